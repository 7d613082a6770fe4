/*
 * Loads one page of feed items for a channel and hands it to the channel's MessageHandler. run
 * reads page 0 from the per-tab, per-channel cache file and fetches every other page by a signed
 * POST. parseFeedItems turns the response into FeedItem objects tagged with tab, channel, page and
 * position. reportRefreshResult records error events and dispatches the list. First pages with at
 * least six items are cached, and only network fetches end with a network report carrying timing
 * and an outcome code.
 */
package com.raltarel.feed.task;

import android.accounts.NetworkErrorException;
import android.net.Uri;
import android.text.TextUtils;

import com.raltarel.core.android.NetworkUtils;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.manager.AdDownloadCache;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.CardListItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.SimpleItem;
import com.raltarel.feed.report2.FeedReporter;

import app.common.base.FileUtils2;
import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.common.handler.AppContext;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedPageTask implements Runnable {

    /**
     * Scene code used only for signing the page request.
     */
    private static final String feedScene = String.format("%s", "cds001001");
    /**
     * Key used to look up the MessageHandler that receives the result; tabIndex is passed through
     * to it.
     */
    private String channelKey;
    private int tabIndex;
    private int tabId;
    private String channelId;
    private int pageNo;
    /**
     * Optional. When either scene or action is set, both are copied onto every parsed item, and
     * each is sent in the request if non-empty. action also selects the dispatch mode in run.
     */
    private String scene;
    private String action;

    public FeedPageTask(String channelKey, int tabIndex, int tabId, String channelId, int pageNo) {
        Logger.infoFormat("channelId:%s pageNo:%s", channelId, pageNo);
        this.channelKey = channelKey;
        this.tabIndex = tabIndex;
        this.tabId = tabId;
        this.channelId = channelId;
        this.pageNo = pageNo;
    }

    public FeedPageTask(String channelKey, int tabIndex, int tabId, String channelId, int pageNo, String scene, String action) {
        this(channelKey, tabIndex, tabId, channelId, pageNo);
        this.scene = scene;
        this.action = action;
    }

    /**
     * pageNo is sent as given, serialId is a dashless random UUID, and ts is the current millis.
     * scene and act are added only when non-empty. Put failures are logged, and the partial JSON
     * is still signed.
     */
    private HashMap<String, String> buildPageParams() {
        JSONObject json = new JSONObject();
        try {
            json.put("appInfo", FeedApp.getSingleton().getAppInfo());
            json.put("extInfo", FeedApp.getSingleton().getExtInfo());
            json.put("customInfo", FeedApp.getSingleton().getCustomInfo());
            json.put("bTabId", tabId + "");
            json.put("channelId", channelId);
            json.put("serialId", UUID.randomUUID().toString().replace("-", ""));
            json.put("pageNo", String.valueOf(pageNo));
            json.put("ts", String.valueOf(System.currentTimeMillis()));
            json.put("loadType", "1");
            if (!TextUtils.isEmpty(scene)) {
                json.put("scene", scene);
            }
            if (!TextUtils.isEmpty(action)) {
                json.put("act", action);
            }
            json.put("chm", FeedApp.getChildMode());
        } catch (Exception e) {
            Logger.exception(e);
        }
        return FeedApp.getSingleton().signParamsWithJson(feedScene, json);
    }

    /**
     * Returns null when retCd is non-zero and an empty list when result is empty; null or empty
     * bytes throw NetworkErrorException. Elements that are not objects, or that the content
     * manager cannot parse, are skipped. The content manager receives each element's raw JSON
     * text, and every item gets the shared pvid.
     */
    private ArrayList<FeedItem2> parseFeedItems(byte[] res, String scene)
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
            return new ArrayList<FeedItem2>();
        }
        int len = jsonArray.length();
        Logger.info("result count:" + len);
        if (len == 0) {
            return new ArrayList<FeedItem2>();
        }
        String pvid = json.optString("pvid");
        ArrayList reslist = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            JSONObject itemJson = jsonArray.optJSONObject(i);
            if (itemJson != null) {
                int contentType = itemJson.optInt("type");
                FeedItem item = FeedApp.getSingleton().getContentManager().parseItem(contentType, jsonArray.optString(i));
                if (item != null) {
                    List items;
                    if (item instanceof AppAdItem) {
                        // App ad items start their download as soon as they are parsed, keyed by
                        // channelId.
                        AdDownloadCache.getInstance().startDownload(channelId, (AppAdItem) item);
                    } else if ((item instanceof CardListItem) && (items = ((CardListItem) item).getItems()) != null) {
                        for (int j = 0; j < items.size(); j++) {
                            // Children of a card list are tagged with their index inside the card,
                            // a fixed channel id and page 1, regardless of the outer page.
                            FeedItem ci = (SimpleItem) items.get(j);
                            ci.tabId = tabId;
                            ci.chanId = "59999";
                            ci.position = j;
                            ci.pageNo = 1;
                            if (this.scene != null || action != null) {
                                ci.scene = this.scene;
                                ci.action = this.action;
                            }
                        }
                    }
                    item.tabId = tabId;
                    item.chanId = channelId;
                    item.pageNo = pageNo;
                    // Position counts only accepted items: for example, if the second of three
                    // elements is skipped, the other two get 0 and 1.
                    item.position = reslist.size();
                    if (this.scene != null || action != null) {
                        item.scene = this.scene;
                        item.action = this.action;
                    }
                    item.setPvid(pvid);
                    reslist.add(item);
                }
            }
        }
        Logger.info("reslist count:" + reslist.size());
        return reslist;
    }

    /**
     * The file name is pageNo_tabId_chanId.json, for example 1000_5_abc.json; returns null when
     * there is no external feed dir.
     */
    public static File buildExternalCacheFile(int pageNo, int tabId, String chanId) {
        File dir = FeedApp.getExternalFeedDir();
        if (dir != null) {
            return new File(dir, pageNo + "_" + tabId + "_" + chanId + ".json");
        }

        return null;
    }

    /**
     * Same naming as buildExternalCacheFile without the page prefix, for example 5_abc.json. run
     * reads it for page 0 and writes it for fresh first pages.
     */
    public static File buildCacheFile(int tabId, String chanId) {
        return new File(FeedApp.getFeedDir(), tabId + "_" + chanId + ".json");
    }

    private byte[] buildPageBody() {
        String body = HttpClient.encodeParams(buildPageParams());
        Logger.debug(body);
        return body.getBytes();
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone; null, empty or unparsable text returns
     * 0 rather than throwing.
     */
    public static long parseDateToMillis(String dateText) {
        if (dateText == null || dateText.length() == 0) {
            return 0;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        try {
            return sdf.parse(dateText).getTime();
        } catch (ParseException e) {
            Logger.exception(e);
        }
        return 0;
    }

    /**
     * For network pages (pageNo != 0), a null list reports code 11 when connected or 10 when
     * offline, and an empty list reports 20. The list is then dispatched to the handler registered
     * under channelKey. If no handler exists and there was data, code 30 is reported instead.
     */
    private static void reportRefreshResult(String reqId, String scene, String action, String channelKey, int tabIndex,
                                            int pageNo, int mode, ArrayList<FeedItem2> resList, String channelId) {
        if (pageNo != 0) {
            // error report
            if (resList == null) { // exception
                if (NetworkUtils.isConnected(AppContext.getContext())) {
                    FeedReporter.getInstance().reportErrorEvent("refresh", 11, channelId, String.valueOf(pageNo));
                } else {
                    FeedReporter.getInstance().reportErrorEvent("refresh", 10, channelId, String.valueOf(pageNo));
                }
            } else if (resList.size() == 0) { // no data
                FeedReporter.getInstance().reportErrorEvent("refresh", 20, channelId, String.valueOf(pageNo));
            }
        }

        MessageHandler mh = AppContext.getHandlerManager().findHandler(channelKey);
        if (mh == null) {
            if (pageNo != 0 && resList != null && resList.size() > 0) {
                FeedReporter.getInstance().reportErrorEvent("refresh", 30, channelId, String.valueOf(pageNo));
            }
        } else {
            MessageBus.dispatchToHandler(mh, tabIndex, pageNo, mode, resList, 0L);
        }
    }

    @Override
    public void run() {
        byte[] responseBytes;
        final String scene = "cds001001";
        HttpClient.HttpResponse httpResponse = null;
        String reqId = UUID.randomUUID().toString();
        long costMs = 0;
        // Page 0 reads the local cache and never hits the network.
        if (this.pageNo == 0) {
            responseBytes = FileUtils2.readFile(buildCacheFile(this.tabId, this.channelId).getAbsolutePath());
        } else {
            String url = FeedApp.getSingleton().getFeedUrl();
            HttpClient httpClient = new HttpClient(url);
            long start = System.currentTimeMillis();
            httpResponse = httpClient.postForResponse(buildPageBody());
            costMs = System.currentTimeMillis() - start;
            if (httpResponse != null) {
                responseBytes = httpResponse.data;
            } else {
                responseBytes = null;
            }
            // In debug mode, every non-empty network response is also copied to external storage
            // under the fixed page prefix 1000.
            if (responseBytes != null && responseBytes.length > 0 && FeedSettings.isDebugMode()) {
                File externalCacheFile = buildExternalCacheFile(1000, this.tabId, this.channelId);
                if (externalCacheFile != null) {
                    FileUtils2.writeFile(externalCacheFile, responseBytes);
                }
            }
        }
        // Mode from action: auto, reload and cacheexpired give 0; pull, last, reselect, top, tab
        // and back give 1; loadmore gives 2; anything else, including null, keeps 100.
        int mode = 100;
        if ("auto".equals(action) || "reload".equals(action) || "cacheexpired".equals(action)) {
            mode = 0;
        } else if ("pull".equals(action) || "last".equals(action) || "reselect".equals(action) || "top".equals(action) || "tab".equals(action) || "back".equals(action)) {
            mode = 1;
        } else if ("loadmore".equals(action)) {
            mode = 2;
        }

        ArrayList<FeedItem2> reslist = null;
        try {
            reslist = parseFeedItems(responseBytes, scene);
            // Only page 1 or negative pages with at least six items are cached, so a thin response
            // does not replace a fuller cached page.
            if (reslist != null && (this.pageNo == 1 || this.pageNo < 0) && reslist.size() >= 6) {
                FileUtils2.writeFile(buildCacheFile(this.tabId, this.channelId), responseBytes);
            }
            reportRefreshResult(reqId, this.scene, action, channelKey, tabIndex, pageNo, mode, reslist, channelId);
        } catch (NetworkErrorException e) {
            Logger.exception(e);
            // A missing response is reported as an exception (null list), while bad encoding or
            // JSON counts as no data (empty list).
            reportRefreshResult(reqId, this.scene, action, channelKey, tabIndex, pageNo, mode, null, channelId);
        } catch (UnsupportedEncodingException e) {
            Logger.exception(e);
            reportRefreshResult(reqId, this.scene, action, channelKey, tabIndex, pageNo, mode, new ArrayList<FeedItem2>(), channelId);
        } catch (JSONException e) {
            Logger.exception(e);
            reportRefreshResult(reqId, this.scene, action, channelKey, tabIndex, pageNo, mode, new ArrayList<FeedItem2>(), channelId);
        }

        if (pageNo == 0) { // local cache
            return;
        }

        // network report
        String host = Uri.parse(FeedApp.getSingleton().getFeedUrl()).getHost();
        int size = 0;
        // Outcome code: 10000 for a non-empty list, 100 for an empty one, otherwise the HTTP
        // status if a response exists, else 0. After a parse exception reslist stays null, so the
        // status is used.
        if (reslist != null) {
            size = reslist.size() > 0 ? 10000 : 100;
        } else if (httpResponse != null) {
            size = httpResponse.code;
        }
        FeedReporter.getInstance().reportNetworkEvent(reqId, FeedUtils.mapNewsType(scene), host, size, costMs);
    }

    @Override
    public String toString() {
        return super.toString() + " channel:" + channelId;
    }

}
