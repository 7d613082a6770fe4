/*
 * Loads one page of a feed channel and posts the items to the message bus, keyed by channel tag
 * and position. Page 0 is served from a local JSON cache file. Other pages come from a
 * channel-specific URL, from the local history or favorites store for the two error channels, or
 * from the default feed URL. Network responses are parsed into items, and for page 1 or negative
 * pages the raw response is written to, or merged into, the cache that page 0 later reads.
 * Failures still post a result: null for missing data, an empty list for bad encoding or JSON.
 */
package com.raltarel.feed.task;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import app.common.base.FileUtils2;
import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.common.handler.MessageBus;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.db.FeedDbHelper;
import com.raltarel.feed.manager.AdDownloadCache;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.CardListItem;
import com.raltarel.feed.model.ChannelTab;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.SimpleItem;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds the context of one page request; every field is set in the constructor and
 * afterwards only read.
 */
public class FeedListLoadTask implements Runnable {

    /**
     * Service id used to sign the request body in buildParams; the format call leaves the string
     * unchanged.
     */
    private static final String SIGN_SERVICE_ID = String.format("%s", "cds001001");

    private String channelTag;
    private int position;
    private int tabId;
    private String channelId;
    private int pageNo;
    private String scene;
    private String act;
    private ChannelTab channelInfo;
    private FeedItem2 feedItem;

    /**
     * channelItem must be non-null because its id is read here; item may be null, and when present
     * its feed time is used as the paging cursor in run.
     */
    public FeedListLoadTask(String listTag, int pos, int id, ChannelTab channelItem, int pageIndex, String sc, String at, FeedItem2 item) {
        channelTag = listTag;
        position = pos;
        tabId = id;
        channelId = channelItem.getId();
        pageNo = pageIndex;
        scene = sc;
        act = at;
        channelInfo = channelItem;
        feedItem = item;
    }

    /**
     * Builds the JSON body and signs it with the service id into form parameters. A failing put is
     * only logged, and the partly filled object is still signed. scene and act are sent only when
     * non-empty, and numbers such as tabId and pageNo are sent as strings.
     */
    private HashMap<String, String> buildParams() {
        JSONObject jsonData = new JSONObject();

        try {
            jsonData.put("appInfo", FeedApp.getSingleton().getAppInfo());
            jsonData.put("extInfo", FeedApp.getSingleton().getExtInfo());
            jsonData.put("bTabId", "" + tabId);
            jsonData.put("channelId", channelId);
            // A fresh 32-hex-digit id per request: a random UUID with its four dashes removed.
            jsonData.put("serialId", UUID.randomUUID().toString().replace("-", ""));
            jsonData.put("pageNo", String.valueOf(pageNo));
            jsonData.put("ts", String.valueOf(System.currentTimeMillis()));
            jsonData.put("loadType", "1");
            if (!TextUtils.isEmpty(scene)) {
                jsonData.put("scene", scene);
            }
            if (!TextUtils.isEmpty(act)) {
                jsonData.put("act", act);
            }

            jsonData.put("chm", FeedApp.getChildMode());
        } catch (Exception e) {
            Logger.error(e);
        }

        return FeedApp.getSingleton().signParamsWithJson(SIGN_SERVICE_ID, jsonData);
    }

    /**
     * Turns raw response bytes into items, or returns null when retCd is not 0. Null or empty data
     * throws NetworkErrorException; a missing retCd or result key makes getInt or getJSONArray
     * throw JSONException, which run turns into an empty list.
     */
    private ArrayList<FeedItem2> parseResponse(byte[] data, String serviceId) throws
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

        JSONArray jsonArray = json.getJSONArray("result");

        if (null == jsonArray) {
            return new ArrayList<FeedItem2>();
        }

        int count = jsonArray.length();

        Logger.info("result count:" + count);

        if (count == 0) {
            return new ArrayList<FeedItem2>();
        }

        // One pvid per response is stamped on every parsed item.
        String pvid = json.optString("pvid");

        ArrayList<FeedItem2> items = new ArrayList<FeedItem2>();
        FeedItem feedItem = null;
        List<?> cardList = null;
        SimpleItem simpleItem = null;

        for (int i = 0; i < count; i++) {
            JSONObject itemJson = jsonArray.optJSONObject(i);
            if (itemJson == null) {
                continue;
            }

            int itemType = itemJson.optInt("type");
            // Each entry is parsed from its raw JSON string according to its type; entries for
            // which the content manager returns null are dropped.
            feedItem = FeedApp.getSingleton().getContentManager().parseItem(itemType, jsonArray.optString(i));
            if (feedItem != null) {
                if (feedItem instanceof AppAdItem) {
                    // App ad items start their download at once through the shared download cache,
                    // keyed by this channel id.
                    AdDownloadCache.getInstance().startDownload(channelId, (AppAdItem) feedItem);
                } else if (feedItem instanceof CardListItem) {
                    cardList = ((CardListItem) feedItem).getItems();
                    if (cardList != null) {
                        // Children of a card list get their own position j, a fixed page 1 and a
                        // fixed channel id, independent of the outer item's values.
                        for (int j = 0; j < cardList.size(); j++) {
                            simpleItem = (SimpleItem) cardList.get(j);
                            simpleItem.tabId = tabId;
                            simpleItem.chanId = "59999";
                            simpleItem.position = j;
                            simpleItem.pageNo = 1;
                            // When either scene or act is set, both are copied, so a null one
                            // overwrites whatever value the parsed child had.
                            if (scene != null || act != null) {
                                simpleItem.scene = scene;
                                simpleItem.action = act;
                            }
                        }
                    }
                }

                feedItem.tabId = tabId;
                feedItem.chanId = channelId;
                feedItem.pageNo = pageNo;
                // Position is the index in the returned list, so dropped entries leave no gaps: if
                // entry 1 of 3 fails to parse, the other two get positions 0 and 1.
                feedItem.position = items.size();
                if (scene != null || act != null) {
                    feedItem.scene = scene;
                    feedItem.action = act;
                }
                feedItem.setPvid(pvid);
                items.add(feedItem);
            }
        }

        Logger.info("reslist count:" + items.size());

        return items;
    }

    /**
     * External copy of a response named source_tabId_channelId.json, e.g. 1000_3_12.json for
     * source 1000, tab 3 and channel "12". Returns null when the external feed directory is
     * unavailable.
     */
    public static File getExternalCacheFile(int source, int tabId, String channelId) {
        File dir = FeedApp.getExternalFeedDir();
        if (dir != null) {
            return new File(dir, source + "_" + tabId + "_" + channelId + ".json");
        } else {
            return null;
        }
    }

    /**
     * Per-channel cache that page 0 reads and that page 1 or negative pages write. For example,
     * tab 3 and channel "12" give 3_12.json in the feed directory.
     */
    public static File getCacheFile(int tabId, String channelId) {
        return new File(FeedApp.getFeedDir(), tabId + "_" + channelId + ".json");
    }

    /**
     * String.getBytes with no charset argument encodes with the platform default charset.
     */
    private byte[] encodeParams() {
        String s = HttpClient.encodeParams(buildParams());
        Logger.debug(s);
        return s.getBytes();
    }

    // 东八区当天零点的毫秒时间
    public static long getDayStartTime() {
        // Adding eight hours shifts to UTC+8 before taking the remainder within a day, which gives
        // the time elapsed since local midnight. Example: at 100,000,000 ms, (100,000,000 +
        // 28,800,000) % 86,400,000 = 42,400,000, so the start time is 57,600,000.
        long startTime;
        long gapDay = 86400000;
        long eightHour = 28800000;
        long milliseconds = System.currentTimeMillis();

        long daySec = (milliseconds + eightHour) % gapDay;
        startTime = milliseconds - daySec;

        return startTime;
    }

    /**
     * Returns the bytes to cache: new results first, then old ones, placed into the old response
     * object so its other top-level fields stay. Example: old [a, b] and new [c] give [c, a, b].
     * With no existing file, the new data is returned unchanged. Returns null when the new data is
     * empty, the old file is empty, or either side fails to parse; the caller then skips writing.
     */
    private static byte[] mergeCache(File file, byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        if (file == null || !file.exists()) {
            return data;
        }

        byte[] olddata = FileUtils2.readBytes(file);
        if (null == olddata || olddata.length == 0) {
            return null;
        }

        try {
            JSONObject oldjson = new JSONObject(new String(olddata, "UTF-8"));
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            JSONArray result1 = oldjson.getJSONArray("result");
            JSONArray result2 = json.getJSONArray("result");
            JSONArray result3 = new JSONArray();
            int count2 = result2.length();
            int count1 = result1.length();
            for (int i = 0; i < count2; i++) {
                result3.put(result2.get(i));
            }
            for (int i = 0; i < count1; i++) {
                result3.put(result1.get(i));
            }

            Logger.debug("after merge count:" + result3.length());

            Logger.debug("oldjson1:" + oldjson.toString());

            oldjson.put("result", result3);

            Logger.debug("oldjson2:" + oldjson.toString());

            return oldjson.toString().getBytes("UTF-8");
        } catch (Exception e) {
            Logger.error(e);
        }

        return null;
    }

    @Override
    public void run() {
        byte[] data = null;

        // Page 0 never touches the network. If the cache yields no bytes, parseResponse throws
        // NetworkErrorException and null is posted.
        if (pageNo == 0) {
            File cacheFile = getCacheFile(tabId, channelId);
            data = FileUtils2.readBytes(cacheFile.getAbsolutePath());
        } else {
            String url = null;
            // Channels with their own http URL get paging info in the query string and still
            // receive the signed body. The timestamp, in seconds, is the start of the previous
            // UTC+8 day, or the passed item's feed time when one is given.
            if (channelInfo.getUrl() != null && channelInfo.getUrl().startsWith("http")) {
                String url1 = channelInfo.getUrl();
                long milliseconds;
                milliseconds = FeedListLoadTask.getDayStartTime() / 1000 - 24 * 60 * 60;
                if (feedItem != null) {
                    Logger.debug("mFeedItem:" + feedItem);
                    milliseconds = feedItem.getFeedTime() / 1000;
                }
                url = String.format("%s?pageNo=%s&timestamp=%s&channelid=%s", url1, pageNo, milliseconds, channelId);
            } else if (channelInfo.isError500()) {
                long feedItemTime = Long.MAX_VALUE;
                if (feedItem != null) {
                    feedItemTime = feedItem.getFeedTime();
                }
                ArrayList<FeedItem2> historys = FeedDbHelper.listHistories(pageNo, 8, feedItemTime);
                if (historys != null) {
                    for (FeedItem2 temItem : historys) {
                        if (temItem instanceof FeedItem) {
                            ((FeedItem) temItem).tabId = tabId;
                            ((FeedItem) temItem).chanId = channelId;
                            ((FeedItem) temItem).pageNo = pageNo;
                            if (scene != null || act != null) {
                                ((FeedItem) temItem).scene = scene;
                                ((FeedItem) temItem).action = act;
                            }
                        }
                    }
                }

                // Same act-to-refreshType mapping as the one used after the network path below.
                int refreshType = 100;
                if ("auto".equals(act) || "reload".equals(act) || "cacheexpired".equals(act)) {
                    //首次加载
                    refreshType = 0;
                } else if ("pull".equals(act) || "last".equals(act) || "reselect".equals(act)
                        || "top".equals(act) || "tab".equals(act) || "back".equals(act)) {
                    //下拉刷新
                    refreshType = 1;
                } else if ("loadmore".equals(act)) {
                    //上拉加载更多
                    refreshType = 2;
                }

                MessageBus.postFeedResult(channelTag, position, pageNo, refreshType, historys);

                return;
            } else if (channelInfo.isError501()) {
                long feedItemTime = Long.MAX_VALUE;
                if (feedItem != null) {
                    feedItemTime = feedItem.getFeedTime();
                }
                ArrayList<FeedItem2> favoriates = FeedDbHelper.listFavorites(pageNo, 8, feedItemTime);
                if (favoriates != null) {
                    for (FeedItem2 temItem : favoriates) {
                        if (temItem instanceof FeedItem) {
                            ((FeedItem) temItem).tabId = tabId;
                            ((FeedItem) temItem).chanId = channelId;
                            ((FeedItem) temItem).pageNo = pageNo;
                            if (scene != null || act != null) {
                                ((FeedItem) temItem).scene = scene;
                                ((FeedItem) temItem).action = act;
                            }
                        }
                    }
                }

                int refreshType = 100;
                if ("auto".equals(act) || "reload".equals(act) || "cacheexpired".equals(act)) {
                    //首次加载
                    refreshType = 0;
                } else if ("pull".equals(act) || "last".equals(act) || "reselect".equals(act)
                        || "top".equals(act) || "tab".equals(act) || "back".equals(act)) {
                    //下拉刷新
                    refreshType = 1;
                } else if ("loadmore".equals(act)) {
                    //上拉加载更多
                    refreshType = 2;
                }

                MessageBus.postFeedResult(channelTag, position, pageNo, refreshType, favoriates);

                return;
            } else {
                url = FeedApp.getSingleton().getFeedUrl();
            }
            // A single POST of the signed form body; null or empty data is left for parseResponse
            // to reject.
            HttpClient httpClient = new HttpClient(url);
            data = httpClient.post(encodeParams());

            if (null != data && data.length > 0) {

                // In debug mode the raw response is also saved to the external directory under
                // source 1000.
                if (FeedSettings.isDebugMode()) {
                    File cacheFile = getExternalCacheFile(1000, tabId, channelId);
                    if (null != cacheFile) {
                        FileUtils2.writeBytes(cacheFile, data);
                    }
                }
            }
        }

        // Maps act to refreshType: auto, reload and cacheexpired give 0; pull, last, reselect,
        // top, tab and back give 1; loadmore gives 2; anything else, including null, gives 100.
        int refreshType = 100;
        if ("auto".equals(act) || "reload".equals(act) || "cacheexpired".equals(act)) {
            //首次加载
            refreshType = 0;
        } else if ("pull".equals(act) || "last".equals(act) || "reselect".equals(act)
                || "top".equals(act) || "tab".equals(act) || "back".equals(act)) {
            //下拉刷新
            refreshType = 1;
        } else if ("loadmore".equals(act)) {
            //上拉加载更多
            refreshType = 2;
        }

        try {
            ArrayList<FeedItem2> items = parseResponse(data, "cds001001");

            // Only page 1 or negative pages update the cache; a non-zero retCd yields null items
            // and leaves the cache untouched.
            if (items != null && (pageNo == 1 || pageNo < 0)) {
                //条目足够时直接覆盖缓存，否则与旧缓存合并
                if (items.size() >= 6) {
                    File cacheFile = getCacheFile(tabId, channelId);
                    FileUtils2.writeBytes(cacheFile, data);
                }
                else if (items.size() > 0) {
                    File cacheFile = getCacheFile(tabId, channelId);
                    byte[] newdata = mergeCache(cacheFile, data);
                    if (newdata != null) {
                        FileUtils2.writeBytes(cacheFile, newdata);
                    }
                }
            }

            // Also posts when items is null (retCd not 0). Listeners get null both here and for
            // missing data, but an empty list for encoding or JSON errors.
            MessageBus.postFeedResult(channelTag, position, pageNo, refreshType, items);
        } catch (NetworkErrorException ef) {
            Logger.error(ef);
            MessageBus.postFeedResult(channelTag, position, pageNo, refreshType, null);
        } catch (UnsupportedEncodingException eu) {
            Logger.error(eu);
            MessageBus.postFeedResult(channelTag, position, pageNo, refreshType, new ArrayList<FeedItem2>());
        } catch (JSONException ej) {
            Logger.error(ej);
            MessageBus.postFeedResult(channelTag, position, pageNo, refreshType, new ArrayList<FeedItem2>());
        }
    }

}
