/*
 * Picks one source for the tag style data, turns the bytes into TextStyle objects and posts them
 * to MessageBus under the caller's channel key and tab index. The constructor fields are the only
 * state, and fromFile decides the whole path. The network path runs buildParams through
 * encodeTagsRequest, then posts to the feed URL. Both paths feed the same parseTags, so file and
 * server data must have the same JSON shape.
 */
package com.raltarel.feed.task;

import android.accounts.NetworkErrorException;

import app.common.base.FileUtils2;
import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.common.handler.AppContext;
import app.common.handler.MessageBus;
import com.raltarel.core.android.AndroidUtils;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.model.TextStyle;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads tag styles from the cached tags.json, the bundled asset of the same name, or the feed
 * service. Every failure posts null.
 */
public class TagsLoadTask implements Runnable {

    /**
     * Used as the signing service id and also passed to parseTags as its serviceId argument.
     */
    private static final String SIGN_TAGS_ID = String.format("%s", "cds003001");

    private String channelKey;
    private int tabIndex;
    private int tabIdValue;
    private boolean fromFile;

    /**
     * fromFile true reads local data only. False always makes a network request for tabId.
     */
    public TagsLoadTask(String listKey, int index, int tabId, boolean fromFile) {
        channelKey = listKey;
        tabIndex = index;
        tabIdValue = tabId;
        this.fromFile = fromFile;
    }

    /**
     * Tags always request page 1 for the given tab.
     */
    private static HashMap<String, String> buildParams(int tabId) {
        JSONObject jsonData = new JSONObject();

        try {
            jsonData.put("appInfo", FeedApp.getSingleton().getAppInfo());
            jsonData.put("extInfo", FeedApp.getSingleton().getExtInfo());
            jsonData.put("bTabId", "" + tabId);
            // Each request gets a new 32-character hex serial id with the dashes removed.
            jsonData.put("serialId", UUID.randomUUID().toString().replace("-", ""));
            jsonData.put("pageNo", String.valueOf(1));
            jsonData.put("ts", String.valueOf(System.currentTimeMillis()));
            jsonData.put("loadType", "1");
        } catch (Exception e) {
            Logger.error(e);
        }

        return FeedApp.getSingleton().signParamsWithJson(SIGN_TAGS_ID, jsonData);
    }

    /**
     * Throws NetworkErrorException for null or empty bytes. A missing retCd or malformed JSON
     * throws JSONException, and a nonzero retCd returns null, so run posts null in all of these
     * cases.
     */
    private static ArrayList<TextStyle> parseTags(byte[] data, String serviceId) throws
            NetworkErrorException, UnsupportedEncodingException, JSONException {
        if (null == data || data.length == 0) {
            Logger.warn("Network exception");
            throw new NetworkErrorException("data is null");
        }

        String jsonStr = new String(data, "UTF-8");

        Logger.debug(jsonStr);

        final JSONObject json = new JSONObject(jsonStr);
        int retCode = json.getInt("retCd");

        /** retCd = 0 成功*/
        if (0 != retCode) {
            return null;
        }

        // Unlike the feed parser, an empty result gives null rather than an empty list.
        JSONArray jsonArray = json.getJSONArray("result");

        if (null == jsonArray) {
            return null;
        }

        int count = jsonArray.length();

        if (count == 0) {
            return null;
        }

        ArrayList<TextStyle> items = new ArrayList<TextStyle>();

        // Each entry's raw text goes to the TextStyle constructor in array order, with no
        // filtering.
        for (int i = 0; i < count; i++) {
            items.add(new TextStyle(jsonArray.optString(i)));
        }

        return items;
    }

    /**
     * buildParams runs once, so the logged text and the sent body share one serial id and
     * timestamp. getBytes uses the platform default charset.
     */
    private static byte[] encodeTagsRequest(int tabId) {
        HashMap<String, String> map = buildParams(tabId);
        Logger.debug(HttpClient.encodeParams(map));
        return HttpClient.encodeParams(map).getBytes();
    }

    @Override
    public void run() {
        String url = FeedApp.getSingleton().getFeedUrl();
        // The client is built even when reading from file, but it is used only for the network
        // path.
        HttpClient httpClient = new HttpClient(url);

        byte[] data = null;

        if (fromFile) {
            File cacheFile = new File(FeedApp.getFeedDir(), "tags.json");
            // The cached file wins whenever it exists. The bundled asset is read only when it is
            // absent. This task never writes tags.json.
            if (cacheFile.exists()) {
                Logger.debug("read from file");
                data = FileUtils2.readBytes(cacheFile.getAbsolutePath());
            } else {
                Logger.debug("read from asset");
                data = AndroidUtils.readAssetBytes(AppContext.getContext(), "tags.json");
            }
        } else {
            // The response is not checked here. Null or empty data reaches parseTags, which
            // throws, and null is posted.
            data = httpClient.post(encodeTagsRequest(tabIdValue));
        }

        try {
            ArrayList<TextStyle> styles = parseTags(data, SIGN_TAGS_ID);
            // The third argument marks the source, 1 for file and 0 for network. The refresh type
            // is always 0.
            MessageBus.postFeedResult(channelKey, tabIndex, fromFile ? 1 : 0, 0, styles);
        } catch (NetworkErrorException ef) {
            Logger.error(ef);
            MessageBus.postFeedResult(channelKey, tabIndex, fromFile ? 1 : 0, 0, null);
        } catch (UnsupportedEncodingException eu) {
            Logger.error(eu);
            MessageBus.postFeedResult(channelKey, tabIndex, fromFile ? 1 : 0, 0, null);
        } catch (JSONException ej) {
            Logger.error(ej);
            MessageBus.postFeedResult(channelKey, tabIndex, fromFile ? 1 : 0, 0, null);
        }
    }

}
