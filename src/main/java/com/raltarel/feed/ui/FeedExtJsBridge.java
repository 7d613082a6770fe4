/*
 * Exposes one JavaScript call, getImagesInfo, to a WebView as a plugin. The registry asks
 * isSupport whether a call name is handled, and onCreate stores the WebView. getImagesInfo turns
 * the page's image list into a native picture preview. It reads mWebView.getContext(), so it
 * relies on being called between onCreate and onDestroy.
 */
package com.raltarel.feed.ui;

import android.webkit.WebView;

import app.common.base.Logger;

import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.bridge.WebPluginRegistry;
import com.raltarel.feed.ui.componets.FeedItemNavigator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedExtJsBridge implements WebPluginRegistry.WebPlugin {

    private static final String[] JSAPI = {
            "getImagesInfo"
    };

    private WebView mWebView;

    /**
     * Returns early when browser picture viewing is disabled or the payload carries a "code" key.
     * Otherwise it copies "imagesUrls" into a list and opens the preview at "curIndex", which
     * optInt turns into 0 when absent. A missing "imagesUrls" makes getJSONArray throw a
     * JSONException, which is logged and not rethrown.
     */
    public void getImagesInfo(JSONObject jsonObject, String s) {
        if (!FeedSettings.isBrowserPicsEnabled()) {
            return ;
        }
        try {
            if (jsonObject.has("code")) {
                return;
            }
            JSONArray jsonArray = jsonObject.getJSONArray("imagesUrls");

            if (null != jsonArray) {
                int size = jsonArray.length();
                ArrayList<String> imagesUrls = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    imagesUrls.add(jsonArray.getString(i));
                }
                int currentPage = jsonObject.optInt("curIndex");
                FeedItemNavigator.openPicturePreview(mWebView.getContext(), imagesUrls, currentPage);
            }
        } catch (JSONException e) {
            Logger.error(e);
        }

    }

    @Override
    public void onCreate(WebView webView) {
        this.mWebView = webView;
    }

    @Override
    public boolean isSupport(String jsAPI) {
        if (jsAPI == null) {
            return false;
        }
        // Linear scan over JSAPI; names must match exactly, including case.
        for (String api : JSAPI) {
            if (api.equals(jsAPI)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        mWebView = null;
    }


}
