/*
 * Fetches the channel tab list for one tab id and delivers it over MessageBus. run either reads a
 * saved response (cache file, then a language-specific asset, then a generic asset) or posts a
 * signed request built by buildRequestBody and buildParams. Both paths feed parseChannels; a
 * non-empty result is written back to the cache file, and the list, or null on failure, is
 * dispatched to channelId. Only network fetches are then reported with timing and an outcome code.
 */
package com.raltarel.feed.task;

import android.accounts.NetworkErrorException;
import android.net.Uri;
import android.text.TextUtils;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DeviceInfo;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.AdItem;
import com.raltarel.feed.model.ChannelTab;
import com.raltarel.feed.model.TrackingInfo;
import com.raltarel.feed.report2.FeedReporter;
import com.elbebex.mastersim.R;

import app.common.base.FileUtils2;
import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.common.handler.AppContext;
import app.common.handler.MessageBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelListTask implements Runnable {

    /**
     * Scene code passed when signing the request params; run uses the same literal for parsing and
     * reporting.
     */
    private static final String channelScene = String.format("%s", "cds001002");
    /**
     * Target of the MessageBus dispatch, paired with requestId, which is echoed back to the
     * receiver.
     */
    private String channelId;
    private int requestId;
    private int tabId;
    /**
     * When true, run never touches the network and skips the network report.
     */
    private boolean useLocalCache;
    public ChannelListTask(String channelId, int requestId, int tabId, boolean useLocalCache) {
        this.channelId = channelId;
        this.requestId = requestId;
        this.tabId = tabId;
        this.useLocalCache = useLocalCache;
    }

    /**
     * Builds the request JSON and hands it to signParamsWithJson under channelScene. pageNo is
     * always "1", and serialId is a random UUID with dashes removed, giving 32 hex characters. A
     * failing put is only logged, so the partially filled JSON is still signed.
     */
    private static HashMap<String, String> buildParams(int tabId) {
        JSONObject json = new JSONObject();
        try {
            json.put("appInfo", FeedApp.getSingleton().getAppInfo());
            json.put("extInfo", FeedApp.getSingleton().getExtInfo());
            json.put("bTabId", tabId + "");
            json.put("serialId", UUID.randomUUID().toString().replace("-", ""));
            json.put("pageNo", String.valueOf(1));
            json.put("ts", String.valueOf(System.currentTimeMillis()));
            json.put("loadType", "1");
            json.put("chm", FeedApp.getChildMode());
        } catch (Exception e) {
            Logger.exception(e);
        }
        return FeedApp.getSingleton().signParamsWithJson(channelScene, json);
    }

    /**
     * Returns null when retCd is non-zero, an empty list when result is empty, and otherwise one
     * entry per element. Null or empty bytes throw NetworkErrorException, and malformed JSON or a
     * missing id or channelTitle throws JSONException; run turns either into a null dispatch.
     */
    private ArrayList<ChannelTab> parseChannels(byte[] res, String scene)
            throws NetworkErrorException, UnsupportedEncodingException, JSONException {
        if (res == null || res.length == 0) {
            Logger.error("Network exception");
            throw new NetworkErrorException("data is null");
        }
        String resJson = new String(res, "UTF-8");
        Logger.debug(resJson);
        JSONObject json = new JSONObject(resJson);
        if (json.getInt("retCd") != 0) {
            return null;
        }
        JSONArray jsonArray = json.getJSONArray("result");
        if (jsonArray == null) {
            return new ArrayList<ChannelTab>();
        }
        int len = jsonArray.length();
        if (len == 0) {
            return new ArrayList<ChannelTab>();
        }
        ArrayList<ChannelTab> channels = new ArrayList<ChannelTab>();
        for (int i = 0; i < len; i++) {
            JSONObject channelJson = jsonArray.getJSONObject(i);
            AdItem adItem = new AdItem();
            int type = channelJson.optInt("type");
            adItem.setType(type);
            // A link entry with a non-empty channelUrl is forced to type 1, overriding the server
            // type; the later type 4 check still tests the original value.
            if (channelJson.optInt("isLink") == 1) {
                if (!TextUtils.isEmpty(channelJson.optString("channelUrl"))) {
                    adItem.setUrl(channelJson.optString("channelUrl"));
                    adItem.setType(1);
                }
            }
            adItem.setId(channelJson.getString("id"));
            adItem.setTitle(channelJson.getString("channelTitle"));
            adItem.setTabId(this.tabId);
            if (type == 4) {
                adItem.setUrl(channelJson.optString("channelUrl"));
            }
            if (channelJson.has("dc")) {
                adItem.setTrackingInfo(new TrackingInfo(channelJson.getJSONObject("dc")));
            }
            Logger.debug(adItem.toString());
            channels.add(adItem);
        }
        if (FeedSettings.isDebugChannels()) {
            // Debug channels are inserted from index 3, so with fewer than three parsed channels
            // addAll throws IndexOutOfBoundsException and run dispatches null.
            channels.addAll(3, loadDebugChannels());
        }
        if (FeedSettings.isDevOption()) {
            channels.add(createDevOptionsChannel());
        }
        return channels;
    }

    private static byte[] buildRequestBody(int tabId) {
        HashMap<String, String> params = buildParams(tabId);
        Logger.debug(HttpClient.encodeParams(params));
        return HttpClient.encodeParams(params).getBytes();
    }

    private static ChannelTab createDevOptionsChannel() {
        ChannelTab tab = new ChannelTab();
        tab.setId("0");
        tab.setType(3);
        tab.setTitle(AppContext.getContext().getString(R.string.appara_dev_options));
        tab.setUrl("fragment://com.raltarel.developer.ui.MainFragment");
        return tab;
    }

    /**
     * Reads debug_channels.json from assets. A missing or empty asset yields an empty list, and an
     * entry lacking id, type, title or url throws JSONException.
     */
    private static ArrayList<ChannelTab> loadDebugChannels() throws JSONException {
        ArrayList<ChannelTab> channels = new ArrayList<>();
        String json = AndroidUtils.readAssetString(AppContext.getContext(), "debug_channels.json");
        if (json != null && json.length() > 0) {
            JSONArray jsonChannels = new JSONArray(json);
            int count = jsonChannels.length();
            for (int i = 0; i < count; i++) {
                JSONObject jsonChannel = jsonChannels.getJSONObject(i);
                ChannelTab tab = new ChannelTab();
                tab.setId(jsonChannel.getString("id"));
                tab.setType(jsonChannel.getInt("type"));
                tab.setTitle(jsonChannel.getString("title"));
                tab.setUrl(jsonChannel.getString("url"));
                channels.add(tab);
            }
        }
        return channels;
    }

    @Override
    public void run() {
        byte[] responseBytes;
        long costMs = 0L;
        HttpClient.HttpResponse httpResponse = null;
        String reqId = UUID.randomUUID().toString();
        final String scene = "cds001002";
        String url = FeedApp.getSingleton().getFeedUrl();
        // A non-empty channel URL from settings overrides the default feed URL for both the
        // request and the reported host.
        String channelUrl = FeedSettings.getFeedChannelUrl();
        if (channelUrl != null && channelUrl.length() > 0) {
            url = channelUrl;
        }
        HttpClient httpClient = new HttpClient(url);
        // Per-tab cache: for example, tabId 5 gives 5_channels.json in the feed dir. It is read
        // when useLocalCache is set and rewritten after any non-empty parse.
        File cacheFile = new File(FeedApp.getFeedDir(), tabId + "_channels.json");
        if (useLocalCache) {
            if (cacheFile.exists()) {
                Logger.debug("read from file");
                responseBytes = FileUtils2.readFile(cacheFile.getAbsolutePath());
            } else {
                Logger.debug("read from asset");
                // The asset fallback tries the device language folder first, for example
                // en/5_channels.json, then the unprefixed 5_channels.json.
                String language = DeviceInfo.getLanguage();
                Logger.info("default language:" + language);
                responseBytes = AndroidUtils.readAssetBytes(AppContext.getContext(), language + "/" + tabId + "_channels.json");
                if (responseBytes == null) {
                    responseBytes = AndroidUtils.readAssetBytes(AppContext.getContext(), tabId + "_channels.json");
                }
            }
        } else {
            // costMs spans building the body and the POST round trip, not parsing.
            long start = System.currentTimeMillis();
            httpResponse = httpClient.postForResponse(buildRequestBody(this.tabId));
            costMs = System.currentTimeMillis() - start;
            if (httpResponse != null) {
                responseBytes = httpResponse.data;
            } else {
                responseBytes = null;
            }
        }
        ArrayList<ChannelTab> tabs = null;
        try {
            tabs = parseChannels(responseBytes, scene);
            if (tabs != null && tabs.size() > 0) {
                // Only a non-empty list replaces the cache, so a failed or empty response keeps
                // the last good copy.
                FileUtils2.writeFile(cacheFile, responseBytes);
            }
            // The third argument is 1 for local reads and 0 for network fetches, so the receiver
            // can tell them apart.
            MessageBus.dispatch(channelId, requestId, useLocalCache ? 1 : 0, 0, tabs);
        } catch (Exception e) {
            Logger.exception(e);
            MessageBus.dispatch(channelId, requestId, useLocalCache ? 1 : 0, 0, null);
        }

        if (useLocalCache) {
            return;
        }

        // report
        String host = Uri.parse(url).getHost();
        // Outcome code for the report: 10000 for a non-empty list and 100 for an empty one. When
        // tabs is null (non-zero retCd or an exception) but a response exists, the HTTP status is
        // used, else 0.
        int size = 0;
        if (tabs != null) {
            size = tabs.size() > 0 ? 10000 : 100;
        } else if (httpResponse != null) {
            size = httpResponse.code;
        }

        FeedReporter.getInstance().reportNetworkEvent(reqId, FeedUtils.mapNewsType(scene), host, size, costMs);
    }

}
