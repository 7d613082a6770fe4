/*
 * Fetches the content that follows one feed item and publishes it. On a worker, run picks a
 * command from the item's type and sceneType, posts a signed JSON body to the channel's feed URL,
 * and parses the response with the parser for that command. The list is posted through MessageBus
 * under channelId and position. Each parser copies the source item's id, scene, action, tab and
 * channel ids and pvid onto the items it builds, so they stay linked to it, and starts
 * AdDownloadCache downloads for ad items as they are parsed. After posting, run reports timing and
 * a response code to FeedReporter.
 */
package com.raltarel.feed.task;

import android.accounts.NetworkErrorException;
import android.net.Uri;
import android.text.TextUtils;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.PackageUtils2;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.manager.AdDownloadCache;
import com.raltarel.feed.model.ActionAttach;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.ArticleItem;
import com.raltarel.feed.model.DetailItem;
import com.raltarel.feed.model.DividerItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.FeedTag;
import com.raltarel.feed.model.VideoItem2;
import com.raltarel.feed.model2.AppInfo2;
import com.raltarel.feed.model2.FeedInfo;
import com.raltarel.feed.model2.FeedSummary;
import com.raltarel.feed.report2.FeedReporter;

import app.common.handler.AppContext;
import app.common.handler.MessageBus;

import app.common.base.FileUtils2;
import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedLoadTask implements Runnable {

    /**
     * channelId and position only address the MessageBus result. channelKey, channelExtra and
     * depth are copied from a FeedItem source and otherwise stay null, null and 0.
     */
    private String channelId;
    private int position;
    private FeedItem2 item;
    private String channelKey, channelExtra;
    private int depth;
    /**
     * A non-zero sceneType selects the recommendation command. enabled adds "_wksspno" to the
     * request body.
     */
    private int sceneType;
    private boolean enabled;


    /**
     * This form leaves sceneType at 0 and enabled false, so the command depends only on the item's
     * type.
     */
    public FeedLoadTask(String id, int pos, FeedItem2 i) {
        Logger.info("item:%s", i);
        channelId = id;
        position = pos;
        item = i;

        // For a source that is not a FeedItem, getFeedUrl receives a null key, and parsed items
        // get layer 1 and no scene or action.
        if (item instanceof FeedItem) {
            FeedItem tmp = (FeedItem) item;
            channelKey = tmp.scene;
            channelExtra = tmp.action;
            depth = tmp.getLayer();
        }
    }

    public FeedLoadTask(String id, int pos, FeedItem2 i, int sceneType, boolean enabled) {
        Logger.info("item:%s", i);
        channelId = id;
        position = pos;
        item = i;

        if (item instanceof FeedItem) {
            FeedItem tmp = (FeedItem) item;
            channelKey = tmp.scene;
            channelExtra = tmp.action;
            depth = tmp.getLayer();
        }
        this.sceneType = sceneType;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // The uuid only ties together this request's network report.
        String uuid = UUID.randomUUID().toString();
        // Type 1 selects the detail command "cds009001". Otherwise a non-zero sceneType or type 9
        // selects "cds001007", and anything else "cds001005". For example, type 9 with sceneType 0
        // gives "cds001007".
        String cmd = "cds001005";
        if (item.getType() == 1) {
            cmd = "cds009001";
        } else if (sceneType != 0 || item.getType() == 9) {
            cmd = "cds001007";
        }
        String url = FeedApp.getSingleton().getFeedUrl(channelKey);
        HttpClient client = new HttpClient(url);

        // elapsed covers only the postBody call, not the parsing below.
        long start = System.currentTimeMillis();
        HttpClient.HttpResponse hresp = client.postBody(buildRequestBody(item, cmd, channelKey, channelExtra, enabled));
        long elapsed = System.currentTimeMillis() - start;
        // When hresp is null or has no data, the parser throws NetworkErrorException, and the
        // catch posts a null result.
        byte[] response = hresp != null ? hresp.data : null;
        if (response != null && response.length > 0) {
            // In debug mode the raw response is also written to an external cache file named from
            // the tab and channel ids.
            if (FeedSettings.isDebugMode() && item instanceof FeedItem) {
                File file = FeedPageTask.buildExternalCacheFile(2000, ((FeedItem) item).tabId, ((FeedItem) item).chanId);
                if (file != null) {
                    FileUtils2.writeBytes(file, response);
                }
            }
        }
        // hasMore can only become true for the detail command. It stays false for the other two.
        ArrayList<FeedItem2> result = null;
        boolean hasMore = false;
        try {
            if ("cds009001".equals(cmd)) {
                result = parseDetail(response, cmd);
                if (result != null && result.size() > 10) {
                    // With more than 10 items, hasMore is false only for exactly 11 items whose
                    // last one has type 4, the type parseDetail gives its bottom ad. For example,
                    // 11 items ending in the bottom ad means 10 entries and false, 12 items gives
                    // true, and 11 items without the ad gives true.
                    hasMore = result.get(result.size() - 1).getType() != 4 || result.size() != 11;
                }
            } else if ("cds001005".equals(cmd)) {
                result = parseFeedList(response, cmd);
            } else if ("cds001007".equals(cmd)) {
                result = parseRecommendList(response, cmd);
            }
            // Exactly one result is posted per run. A non-zero retCd reaches this line with a null
            // list, so it posts the same null and 0 as the failure path in the catch.
            MessageBus.postFeedResult(channelId, position, 1, hasMore ? 1 : 0, result);
        } catch (Exception e) {
            Logger.exception(e);
            MessageBus.postFeedResult(channelId, position, 1, 0, null);
        }

        // The code is 10000 for a non-empty list and 100 for an empty one. With no list it falls
        // back to the HTTP code, or 0 when there was no response at all. Because a parse exception
        // leaves result null, such a failure reports the HTTP code.
        int responseCode = 0;
        if (result != null) {
            responseCode = result.size() > 0 ? 10000 : 100;
        } else if (hresp != null) {
            responseCode = hresp.code;
        }
        String domain = Uri.parse(url).getHost();
        FeedReporter.getInstance().reportNetworkEvent(uuid, FeedUtils.mapNewsType(cmd), domain, responseCode, elapsed);
    }

    /**
     * Form-encodes the signed params and returns them as bytes in the platform default charset.
     */
    private static byte[] buildRequestBody(FeedItem2 item, String cmd, String scene, String act, boolean enabled) {
        HashMap<String, String> params = buildSignedParams(item, cmd, scene, act, enabled);
        String bodyContent = HttpClient.encodeParams(params);
        Logger.debug(bodyContent);
        return bodyContent.getBytes();
    }

    private static HashMap<String, String> buildSignedParams(FeedItem2 item, String cmd, String scene, String act, boolean enabled) {
        // A failure while filling the JSON is logged, and whatever was built up to that point is
        // still signed and sent.
        JSONObject body = new JSONObject();
        try {
            body.put("appInfo", FeedApp.getSingleton().getAppInfo());
            body.put("extInfo", FeedApp.getSingleton().getExtInfo());
            body.put("newsId", item.getId());
            body.put("docId", item.getDocId());
            // The page is always "1", which matches the pageNo of 1 set on every parsed item.
            body.put("pageNo", "1");

            if (item instanceof FeedItem) {
                body.put("channelId", ((FeedItem) item).chanId);
            }

            // serialId is a random UUID without hyphens, 32 hex characters. Both it and ts are
            // fresh for every request.
            body.put("serialId", UUID.randomUUID().toString().replace("-", ""));
            body.put("ts", String.valueOf(System.currentTimeMillis()));
            if (!TextUtils.isEmpty(item.getPvid())) {
                body.put("pvid", item.getPvid());
            }

            if (!TextUtils.isEmpty(scene)) {
                body.put("scene", scene);
            }
            if (!TextUtils.isEmpty(act)) {
                body.put("act", act);
            }
            if (enabled) {
                body.put("_wksspno", "1");
            }
            body.put("chm", FeedApp.getChildMode());

        } catch (Exception e) {
            Logger.exception(e);
        }
        // Signing is the last step, so every field above is included in what gets signed.
        return FeedApp.getSingleton().signParamsWithJson(cmd, body);
    }

    /**
     * Throws on an empty response, returns null when retCd is non-zero, and returns an empty list
     * when "result" has no entries. A missing "result" key makes getJSONArray throw.
     */
    private ArrayList<FeedItem2> parseFeedList(byte[] response, String cmd) throws Exception {
        if (response == null || response.length == 0) {
            Logger.error("Network exception");
            throw new NetworkErrorException("data is null");
        }
        String responseString = new String(response, "UTF-8");
        Logger.debug(responseString);
        JSONObject json = new JSONObject(responseString);
        int retCd = json.getInt("retCd");
        if (retCd != 0) {
            return null;
        }

        JSONArray jsonArray = json.getJSONArray("result");
        if (jsonArray == null) {
            return new ArrayList<>();
        } else {
            int count = jsonArray.length();
            Logger.error("result count:" + count);
            if (count == 0) {
                return new ArrayList<>();
            } else {
                ArrayList<FeedItem2> list = new ArrayList<>();
                // One divider goes before the first entry that has a URL and is then nulled, so it
                // is added once. If no entry has a URL the list stays empty and has no divider.
                DividerItem divider = new DividerItem();
                for (int i = 0; i < count; i++) {
                    FeedSummary summary = new FeedSummary(jsonArray.optString(i));
                    // Entries with an empty URL are dropped entirely.
                    if (!TextUtils.isEmpty(summary.getUrl())) {
                        if (divider != null) {
                            list.add(divider);
                            divider = null;
                        }
                        ArticleItem item;
                        String url = summary.getUrl();
                        // URLs starting with the fixed site prefix get type 5. All others get type
                        // 0.
                        if (url != null && url.startsWith("https://www.zhimawenda.com")) {
                            item = new ArticleItem();
                            item.setType(5);
                        } else {
                            item = new ArticleItem();
                            item.setType(0);
                        }
                        item.setId(summary.getId());
                        item.setTitle(summary.getTitle());
                        item.setUrl(url);

                        if (summary.getImgCount() > 0) {
                            for (FeedTag tag : summary.getImgs()) {
                                item.addImage(tag.getUrl());
                            }
                        }
                        // The summary's template is used only when the item has none set yet (0).
                        if (item.getTemplate() == 0) {
                            item.setTemplate(summary.getTemplate());
                        }
                        item.setComment(summary.getComment());
                        item.setTags(summary.getTags());
                        item.addTrackingInfo(summary.getDc());
                        item.setRelativeId(this.item.getId());
                        item.setLayer(depth + 1);
                        item.pageNo = 1;
                        // position is the index the item will have, counting the divider. The
                        // divider sits at 0, so the first article gets 1 and the second gets 2.
                        item.position = list.size();
                        if (channelKey != null) {
                            item.scene = channelKey;
                            item.action = channelExtra;
                        }
                        if (this.item instanceof FeedItem) {
                            item.tabId = ((FeedItem) this.item).tabId;
                            item.chanId = ((FeedItem) this.item).chanId;
                        }
                        item.setPvid(this.item.getPvid());
                        // datatype is the number before the first '~' of the id. See
                        // parseLeadingInt.
                        item.setDatatype(parseLeadingInt(summary.getId()));
                        list.add(item);
                    }

                }
                return list;
            }
        }
    }

    /**
     * A missing "result" object makes getJSONObject throw, which counts as a failure. A missing
     * "recomInfo" just yields no entries.
     */
    private ArrayList<FeedItem2> parseRecommendList(byte[] response, String cmd) throws Exception {
        if (response == null || response.length == 0) {
            Logger.error("Network exception");
            throw new NetworkErrorException("data is null");
        }
        String responseString = new String(response, "UTF-8");
        Logger.debug(responseString);
        JSONObject json = new JSONObject(responseString);
        int retCd = json.getInt("retCd");
        if (retCd != 0) {
            return null;
        }

        JSONObject jResult = json.getJSONObject("result");
        JSONArray jsonArray = jResult.optJSONArray("recomInfo");
        int count = jsonArray != null ? jsonArray.length() : 0;
        Logger.error("result count:" + count);
        ArrayList<FeedItem2> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JSONObject jrecominfo = jsonArray.optJSONObject(i);
            if (jrecominfo == null) {
                continue;
            }
            int type = jrecominfo.optInt("type");
            // The content manager receives the entry's type and its raw JSON string. Entries it
            // returns null for are dropped.
            FeedItem item = FeedApp.getSingleton().getContentManager().parseItem(type, jsonArray.optString(i));
            if (item != null) {
                // Articles with template 102 are rewritten to template 101.
                if (item instanceof ArticleItem && item.getTemplate() == 102) {
                    item.setTemplate(101);
                }
                item.setRelativeId(this.item.getId());
                if (channelKey != null) {
                    item.scene = channelKey;
                    item.action = channelExtra;
                }
                if (this.item instanceof FeedItem) {
                    item.tabId = ((FeedItem) this.item).tabId;
                    item.chanId = ((FeedItem) this.item).chanId;
                }

                if (item instanceof AppAdItem) {
                    AdDownloadCache.getInstance().startDownload(item.chanId, (AppAdItem) item);
                }
                item.setPvid(this.item.getPvid());
                list.add(item);
            }
        }
        // Array "202" contributes at most its first ad. Array "201" contributes up to maxad ads,
        // which is 3, or 1 for a type 9 source, skipping any that isSameAd matches to the chosen
        // 202 ad. For example, 201 = [A,B,C,D] with 202 = [B'] where B matches B' gives ads =
        // [A,C,D] and ads202 = [B'].
        List<AppAdItem> ads = null;
        List<AppAdItem> ads202 = null;
        JSONObject jadsObject = jResult.optJSONObject("ads");
        if (jadsObject != null) {
            List<AppAdItem> dis = parseAds(jadsObject.optJSONArray("201"));
            List<AppAdItem> ds = parseAds(jadsObject.optJSONArray("202"));
            if ((dis != null && dis.size() > 0) || (ds != null && ds.size() > 0)) {
                if (ds != null && ds.size() > 0) {
                    Logger.debug("202 size:" + ds.size());
                    ads202 = new ArrayList<>();
                    ads202.add(ds.get(0));
                }
                int maxad = 3;
                if (this.item.getType() == 9)
                    maxad = 1;
                if (dis != null && dis.size() > 0) {
                    Logger.debug("202 size:" + dis.size());
                    ads = new ArrayList<>();

                    // skip 201 ads that duplicate the chosen 202 ad
                    if (ads202 != null && ads202.size() > 0) {
                        for (AppAdItem iad201 : dis) {
                            boolean inlist = false;
                            for (AppAdItem iad202 : ads202) {
                                if (isSameAd(iad202, iad201)) {
                                    inlist = true;
                                    break;
                                }
                            }
                            if (!inlist) {
                                ads.add(iad201);
                            }
                            // The limit is checked after each candidate, so the loop stops once
                            // maxad ads have been kept.
                            if (ads.size() >= maxad)
                                break;
                        }
                    } else {
                        // Without a 202 ad, the first maxad entries of 201 are copied into ads.
                        ads.addAll(dis.subList(0, Math.min(dis.size(), maxad)));

                    }
                }
            }
        }

        // The divider goes in front only when there are recommendations and the source is not type
        // 9. The 201 ads then follow, and the 202 ad comes last.
        if (list.size() > 0 && this.item.getType() != 9) {
            list.add(0, new DividerItem());
        }

        if (ads != null && ads.size() > 0) {
            list.addAll(ads);
        }
        if (ads202 != null && ads202.size() > 0) {
            list.addAll(ads202);
        }
        // Layer, pageNo and position are set here over the final list, so ads get them too.
        // Positions count only FeedItem instances, starting at 0. Entries that are not FeedItem
        // are skipped and do not advance pos.
        int pos = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof FeedItem) {
                FeedItem item = (FeedItem) list.get(i);
                item.setLayer(depth + 1);
                item.pageNo = 1;
                item.position = pos++;
            }
        }
        return list;
    }

    /**
     * Ads with different templates never match. Equal non-empty titles mean a match. Otherwise the
     * images at each index up to the shorter list are compared, and every pair must have equal
     * non-empty md5s. For example, titles that differ with images [m1,m2] and [m1] compare one
     * pair and match. When either side has no images, the ads do not match.
     */
    private boolean isSameAd(AppAdItem ad202, AppAdItem ad201) {
        if (ad202.getTemplate() != ad201.getTemplate()) {
            return false;
        }
        if (!TextUtils.isEmpty(ad202.getTitle()) && !TextUtils.isEmpty(ad201.getTitle()) && ad202.getTitle().equals(ad201.getTitle())) {
            return true;
        }
        if (ad202.getImages() != null && ad201.getImages() != null) {
            int val = Math.min(ad202.getImages().size(), ad201.getImages().size());
            if (val > 0) {
                // all shared image positions must match
                for (int i = 0; i < val; i++) {
                    FeedTag mia2 = ad202.getImages().get(i);
                    FeedTag mia1 = ad201.getImages().get(i);
                    if (TextUtils.isEmpty(mia2.getMd5()) || TextUtils.isEmpty(mia1.getMd5()) || !mia2.getMd5().equals(mia1.getMd5())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a null or empty array, so callers check for null. Otherwise the list may
     * still be empty. Entries with template 0 are skipped, and only category 2 entries become
     * AppAdItem.
     */
    private List<AppAdItem> parseAds(JSONArray jsonArray) {
        List<AppAdItem> adList = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            adList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                AppAdItem item = null;
                FeedInfo ad = new FeedInfo(jsonArray.optString(i));
                if (ad.getTemplate() == 0) {
                    continue;
                }
                if (ad.getCategory() == 2) {
                    item = new AppAdItem();
                    item.setType(4);
                    if (ad.getFirstAttach() != null) {
                        ActionAttach attach = ad.getFirstAttach();
                        attach.setDist(ad.getFirstDist());
                        item.setAttach(attach);
                    }
                    item.setActionType(ad.getFirstAction());
                    item.setDownloadUrl(ad.getFirstDlUrl());
                    item.setDownloadText(ad.getFirstDlText());
                    item.setDownloadBtnText(ad.getFirstButtonText());
                    item.setMd5(ad.getFirstDownloadMd5());
                    item.setAdsId(ad.getExtKey());
                    AppInfo2 info2 = ad.getFirstApp();
                    if (info2 != null) {
                        item.setIcon(info2.getIcon());
                        item.setName(info2.getName());
                        item.setPkg(info2.getPkg());
                        // Whether the app is installed is checked once, when the ad is parsed.
                        item.setInstalled(PackageUtils2.isPackageInstalled(AppContext.getContext(), item.getPkg()));
                    }
                    item.setId(ad.getId());
                    item.setTitle(ad.getFirstTitle());
                    item.setUrl(ad.getFirstUrl());
                    item.setDeeplinkUrl(ad.getFirstDeeplink());
                    if (ad.getFirstImgSize() > 0) {
                        for (FeedTag tag : ad.getImgs()) {
                            item.addImage(tag.getUrl());
                        }
                    }
                    // The image tags, with their md5s, are stored in addition to the URLs added
                    // above. isSameAd compares these md5s.
                    item.setImages(ad.getImgs());
                    item.setTemplate(ad.getTemplate());
                    item.setComment(ad.getFirstComment());
                    item.setDislikes(ad.getNewDislikes());
                    item.setFeedTime(FeedPageTask.parseDateToMillis(ad.getFirstFeedTime()));
                    item.setTags(ad.getFirstTags());
                    item.recInfo = ad.getRecInfo();
                    item.token = ad.getToken();
                    item.addTrackingInfo(ad.getDc());
                    // Tracking data comes from the ad itself and from each of its sub-items.
                    if (!AndroidUtils.isEmpty(ad.getItems())) {
                        for (com.raltarel.feed.model2.FeedItem fitem : ad.getItems()) {
                            item.addTrackingInfo(fitem.getSubDc());
                        }
                    }
                    item.setRelativeId(this.item.getId());
                    if (channelKey != null) {
                        item.scene = channelKey;
                        item.action = channelExtra;
                    }
                    if (this.item instanceof FeedItem) {
                        item.tabId = ((FeedItem) this.item).tabId;
                        item.chanId = ((FeedItem) this.item).chanId;
                    }
                    // The download starts for every parsed ad, including 201 ads that
                    // parseRecommendList later drops for the limit or as duplicates.
                    AdDownloadCache.getInstance().startDownload(item.chanId, item);
                    item.setPvid(this.item.getPvid());
                    item.setDatatype(ad.getType());
                }
                if (item != null) {
                    adList.add(item);
                }
            }
        }
        return adList;
    }

    /**
     * The list starts with an optional DetailItem, then the recommendations, then an optional
     * bottom ad. run's hasMore check depends on that bottom ad being last.
     */
    private ArrayList<FeedItem2> parseDetail(byte[] response, String cmd) throws Exception {
        if (response == null || response.length == 0) {
            Logger.error("Network exception");
            throw new NetworkErrorException("data is null");
        }
        String responseString = new String(response, "UTF-8");
        Logger.debug(responseString);
        JSONObject json = new JSONObject(responseString);
        int retCd = json.getInt("retCd");
        if (retCd != 0) {
            return null;
        }

        JSONObject jResult = json.getJSONObject("result");

        ArrayList<FeedItem2> list = new ArrayList<>();

        JSONObject jInfo = jResult.optJSONObject("detailInfo");
        if (jInfo != null) {
            // The head item takes its pubTime and desc from the response, and its title, URL and
            // first image from the source item.
            DetailItem item = new DetailItem();
            item.setPubTime(jInfo.optLong("pubTime"));
            item.setDesc(jInfo.optString("desc"));
            item.setTitle(this.item.getTitle());
            item.setUrl(this.item.getUrl());
            item.addImageUrl(this.item.getImage(0));
            if (this.item instanceof VideoItem2) {
                item.setPlayCount(((VideoItem2) this.item).getPlayCount());
            }
            list.add(item);
        }

        JSONArray jsonArray = jResult.optJSONArray("recomInfo");
        int count = jsonArray != null ? jsonArray.length() : 0;
        Logger.error("result count:" + count);
        for (int i = 0; i < count; i++) {
            JSONObject jrecominfo = jsonArray.optJSONObject(i);
            if (jrecominfo == null) {
                continue;
            }
            int type = jrecominfo.optInt("type");
            FeedItem item = FeedApp.getSingleton().getContentManager().parseItem(type, jsonArray.optString(i));
            if (item != null) {
                if (item instanceof ArticleItem && item.getTemplate() == 102) {
                    item.setTemplate(101);
                }
                item.setRelativeId(this.item.getId());
                item.setLayer(depth + 1);
                item.pageNo = 1;
                // position equals the item's index, which already counts the DetailItem when there
                // is one.
                item.position = list.size();
                if (channelKey != null) {
                    item.scene = channelKey;
                    item.action = channelExtra;
                }
                if (this.item instanceof FeedItem) {
                    item.tabId = ((FeedItem) this.item).tabId;
                    item.chanId = ((FeedItem) this.item).chanId;
                }

                if (item instanceof AppAdItem) {
                    AdDownloadCache.getInstance().startDownload(item.chanId, (AppAdItem) item);
                }
                item.setPvid(this.item.getPvid());
                list.add(item);
            }
        }

        // optString returns an empty string when "bottomAd" is missing, so no ad is built in that
        // case. Only a category 2 ad becomes an item.
        String strAd = jResult.optString("bottomAd");
        if (!TextUtils.isEmpty(strAd)) {
            FeedInfo ad = new FeedInfo(strAd);
            if (ad.getCategory() == 2) {
                AppAdItem item = new AppAdItem();
                item.setType(4);
                if (ad.getFirstAttach() != null) {
                    ActionAttach attach = ad.getFirstAttach();
                    attach.setDist(ad.getFirstDist());
                    item.setAttach(attach);
                }
                item.setActionType(ad.getFirstAction());
                item.setDownloadUrl(ad.getFirstDlUrl());
                item.setDownloadText(ad.getFirstDlText());
                item.setDownloadBtnText(ad.getFirstButtonText());
                item.setMd5(ad.getFirstDownloadMd5());
                item.setAdsId(ad.getExtKey());
                AppInfo2 info2 = ad.getFirstApp();
                if (info2 != null) {
                    item.setIcon(info2.getIcon());
                    item.setName(info2.getName());
                    item.setPkg(info2.getPkg());
                    item.setInstalled(PackageUtils2.isPackageInstalled(AppContext.getContext(), item.getPkg()));
                }
                item.setId(ad.getId());
                item.setTitle(ad.getFirstTitle());
                item.setUrl(ad.getFirstUrl());
                item.setDeeplinkUrl(ad.getFirstDeeplink());
                if (ad.getFirstImgSize() > 0) {
                    for (FeedTag tag : ad.getImgs()) {
                        item.addImage(tag.getUrl());
                    }
                }
                item.setTemplate(ad.getTemplate());
                item.setComment(ad.getFirstComment());
                item.setDislikes(ad.getNewDislikes());
                item.setFeedTime(FeedPageTask.parseDateToMillis(ad.getFirstFeedTime()));
                item.setTags(ad.getFirstTags());
                item.recInfo = ad.getRecInfo();
                item.token = ad.getToken();
                item.addTrackingInfo(ad.getDc());
                if (!AndroidUtils.isEmpty(ad.getItems())) {
                    for (com.raltarel.feed.model2.FeedItem fitem : ad.getItems()) {
                        item.addTrackingInfo(fitem.getSubDc());
                    }
                }
                item.setRelativeId(this.item.getId());
                item.setLayer(depth + 1);
                item.pageNo = 1;
                // As the last entry, the bottom ad's position equals its index in the list.
                item.position = list.size();
                if (channelKey != null) {
                    item.scene = channelKey;
                    item.action = channelExtra;
                }
                if (this.item instanceof FeedItem) {
                    item.tabId = ((FeedItem) this.item).tabId;
                    item.chanId = ((FeedItem) this.item).chanId;
                }
                AdDownloadCache.getInstance().startDownload(item.chanId, item);
                item.setPvid(this.item.getPvid());
                item.setDatatype(ad.getType());
                list.add(item);
            }
        }

        return list;
    }

    // number before the first '~' of the id, 1 when there is none
    private static int parseLeadingInt(String str) {
        // indexOf must be greater than 0, so "~5" gives 1. A non-numeric prefix also falls back to
        // 1 through parseIntOrDefault. For example, "3~abc" gives 3.
        try {
            if (!TextUtils.isEmpty(str) && str.indexOf('~') > 0) {
                return StringUtils2.parseIntOrDefault(str.substring(0, (str.indexOf('~'))), 1);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return 1;
    }
}
