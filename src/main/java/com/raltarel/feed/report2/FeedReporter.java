/*
 * Turns feed activity into analytics events and fires ad tracking requests. The public report
 * methods build a string map from a FeedItem's fields and hand it to BLData.onEvent under an event
 * name such as "f_show" or "f_click". When preload is true, or for download, install and channel
 * actions, the private prefetch helpers walk the item's tracking URL lists. They pass each http
 * URL to requestUrl, which queues it on a shared three-thread pool. The single instance must first
 * be created by getInstance(Context), because the no-argument getInstance and the static comment
 * helpers only read the stored field.
 */
package com.raltarel.feed.report2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import app.common.base.Logger;
import com.raltarel.core.analytics.BLData;
import app.common.handler.AppContext;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.NetworkUtils;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.model.AdItem;
import com.raltarel.feed.model.ChannelTab;
import com.raltarel.feed.model.DeepLinkPlan;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.TrackUrl;
import com.raltarel.feed.k.beacon.RdUrlReporter;
import com.raltarel.feed.k.beacon.UrlReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FeedReporter {

    /**
     * Set only by getInstance(Context). Until then getInstance() returns null, so the static
     * comment helpers would fail on their instance call.
     */
    private static FeedReporter instance = null;
    private Context context;
    /**
     * Shared by requestUrl and sendRdUrl. At most three tracking tasks run at once, and any
     * further tasks wait in the pool's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    private FeedReporter(Context context) {
        this.context = context;
    }

    /**
     * Sends the in-view tracking URLs during a show event. Null entries and URLs that
     * StringUtils2.isHttpUrl rejects are skipped. When getPos() is true, the item's pageNo and
     * position are added as the wkpNo and wkpIndex query parameters. For example, pageNo 3 and
     * position 7 add wkpNo 3 and wkpIndex 7.
     */
    private void prefetchShowItems(FeedItem feedItem) {
        List<TrackUrl> urls = feedItem.getInviewUrls();
        if (AndroidUtils.isEmpty(urls)) {
            return;
        }

        for (TrackUrl trackUrl : urls) {
            if (trackUrl == null) {
                continue;
            }
            if (!StringUtils2.isHttpUrl(trackUrl.getUrl())) {
                continue;
            }
            String trackUrlSring = trackUrl.getUrl();
            // Position parameters are added only for TrackUrls flagged by getPos(). Other URLs are
            // sent exactly as stored.
            if (trackUrl.getPos()) {
                trackUrlSring = StringUtils2.appendQueryParameter(trackUrlSring, "wkpNo", "" + feedItem.pageNo);
                trackUrlSring = StringUtils2.appendQueryParameter(trackUrlSring, "wkpIndex", "" + feedItem.position);
            }
            requestUrl(trackUrlSring);
        }
    }

    /**
     * Click counterpart of prefetchShowItems. It reads getClickUrls with the same null, http and
     * position rules.
     */
    private void prefetchClickItems(FeedItem feedItem) {
        List<TrackUrl> urls = feedItem.getClickUrls();
        if (AndroidUtils.isEmpty(urls)) {
            return;
        }

        for (TrackUrl trackUrl : urls) {
            if (trackUrl == null) {
                continue;
            }
            if (!StringUtils2.isHttpUrl(trackUrl.getUrl())) {
                continue;
            }
            String trackUrlSring = trackUrl.getUrl();
            if (trackUrl.getPos()) {
                trackUrlSring = StringUtils2.appendQueryParameter(trackUrlSring, "wkpNo", "" + feedItem.pageNo);
                trackUrlSring = StringUtils2.appendQueryParameter(trackUrlSring, "wkpIndex", "" + feedItem.position);
            }
            requestUrl(trackUrlSring);
        }
    }

    /**
     * Fires the installed tracking URLs unchanged. Unlike the show, click and refresh helpers, it
     * never adds wkpNo or wkpIndex.
     */
    private void prefetchInstalledItems(FeedItem feedItem) {
        List<TrackUrl> urls = feedItem.getInstalledUrls();
        if (AndroidUtils.isEmpty(urls)) {
            return;
        }

        for (TrackUrl trackUrl : urls) {
            if (trackUrl == null) {
                continue;
            }
            if (!StringUtils2.isHttpUrl(trackUrl.getUrl())) {
                continue;
            }
            requestUrl(trackUrl.getUrl());
        }
    }

    /**
     * Fires the downloaded tracking URLs. Null entries and URLs that fail the http check are
     * skipped, and no position parameters are added.
     */
    private void prefetchDownloadSuccessItems(FeedItem feedItem) {
        List<TrackUrl> urls = feedItem.getDownloadedUrls();
        if (AndroidUtils.isEmpty(urls)) {
            return;
        }

        for (TrackUrl trackUrl : urls) {
            if (trackUrl == null) {
                continue;
            }
            if (!StringUtils2.isHttpUrl(trackUrl.getUrl())) {
                continue;
            }
            requestUrl(trackUrl.getUrl());
        }
    }

    /**
     * Fires the downloading tracking URLs when a download starts. The filtering matches the other
     * unpositioned helpers.
     */
    private void prefetchDownloadStartItems(FeedItem feedItem) {
        List<TrackUrl> urls = feedItem.getDownloadingUrls();
        if (AndroidUtils.isEmpty(urls)) {
            return;
        }

        for (TrackUrl trackUrl : urls) {
            if (trackUrl == null) {
                continue;
            }
            if (!StringUtils2.isHttpUrl(trackUrl.getUrl())) {
                continue;
            }
            requestUrl(trackUrl.getUrl());
        }
    }

    /**
     * Fires the attach-click URLs for reportAttachClickEvent. URLs are sent without position
     * parameters.
     */
    private void prefetchAttachItems(FeedItem feedItem) {
        List<TrackUrl> urls = feedItem.getAttachClickUrls();
        if (AndroidUtils.isEmpty(urls)) {
            return;
        }

        for (TrackUrl trackUrl : urls) {
            if (trackUrl == null) {
                continue;
            }
            if (!StringUtils2.isHttpUrl(trackUrl.getUrl())) {
                continue;
            }
            requestUrl(trackUrl.getUrl());
        }
    }

    /**
     * Used both by reportRefreshEvent and prefetchItemList. It reads getShowUrls, not
     * getInviewUrls, and applies the same getPos rule as prefetchShowItems.
     */
    private void prefetchRefreshItems(FeedItem feedItem) {
        List<TrackUrl> urls = feedItem.getShowUrls();
        if (AndroidUtils.isEmpty(urls)) {
            return;
        }

        for (TrackUrl trackUrl : urls) {
            if (trackUrl == null) {
                continue;
            }
            if (!StringUtils2.isHttpUrl(trackUrl.getUrl())) {
                continue;
            }
            String trackUrlSring = trackUrl.getUrl();
            if (trackUrl.getPos()) {
                trackUrlSring = StringUtils2.appendQueryParameter(trackUrlSring, "wkpNo", "" + feedItem.pageNo);
                trackUrlSring = StringUtils2.appendQueryParameter(trackUrlSring, "wkpIndex", "" + feedItem.position);
            }
            requestUrl(trackUrlSring);
        }
    }

    /**
     * Channel-ad helpers read an AdItem's own tracking lists and never add page or position data.
     * reportChannelEvent picks one of them by action name.
     */
    private void prefetchChannelShowItems(AdItem channelAd) {
        List<TrackUrl> urls = channelAd.getShowTrackUrls();
        if (AndroidUtils.isEmpty(urls)) {
            return;
        }

        for (TrackUrl trackUrl : urls) {
            if (trackUrl == null) {
                continue;
            }
            if (!StringUtils2.isHttpUrl(trackUrl.getUrl())) {
                continue;
            }
            requestUrl(trackUrl.getUrl());
        }
    }

    private void prefetchChannelLoadItems(AdItem channelAd) {
        List<TrackUrl> urls = channelAd.getInviewTrackUrls();
        if (AndroidUtils.isEmpty(urls)) {
            return;
        }

        for (TrackUrl trackUrl : urls) {
            if (trackUrl == null) {
                continue;
            }
            if (!StringUtils2.isHttpUrl(trackUrl.getUrl())) {
                continue;
            }
            requestUrl(trackUrl.getUrl());
        }
    }

    private void prefetchChannelClickItems(AdItem channelAd) {
        List<TrackUrl> urls = channelAd.getClickTrackUrls();
        if (AndroidUtils.isEmpty(urls)) {
            return;
        }

        for (TrackUrl trackUrl : urls) {
            if (trackUrl == null) {
                continue;
            }
            if (!StringUtils2.isHttpUrl(trackUrl.getUrl())) {
                continue;
            }
            requestUrl(trackUrl.getUrl());
        }
    }

    /**
     * Queues a RdUrlReporter built from the five values on the shared pool. It returns at once and
     * does not wait for the task to run.
     */
    private void sendRdUrl(String from, String bizCode, String chId, String scene, String act) {
        executor.execute(new RdUrlReporter(from, bizCode, chId, scene, act));
    }

    /**
     * Queues a UrlReporter for one already-built URL. Each URL gets its own task.
     */
    private void requestUrl(String url) {
        executor.execute(new UrlReporter(url));
    }

    public static FeedReporter getInstance() {
        return instance;
    }

    /**
     * Creates the instance on the first call and stores the application context, not the passed-in
     * one. Later calls ignore their argument and return the same object. The null check is not
     * synchronized.
     */
    public static FeedReporter getInstance(Context context) {
        if (instance == null) {
            instance = new FeedReporter(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Sends "f_show" at most once per FeedItem. Items of type 100 to 104 are dropped before any
     * logging or marking. An item that is not a FeedItem still sends "f_show", but with an empty
     * map and no prefetch.
     */
    public void reportShowEvent(FeedItem2 item, int place, boolean preload) {
        if (item.getType() == 100 || item.getType() == 101
                || item.getType() == 102 || item.getType() == 103
                || item.getType() == 104) {
            return;
        }

        // The item is marked before the event is sent. A second call for the same FeedItem logs
        // "has report" and returns, so it sends no duplicate event and no duplicate in-view URLs.
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            if (feedItem.isReported()) {
                Logger.log("has report:" + item.getId());
                return;
            }
            feedItem.markReported();
        }

        Logger.log("Show:" + item);
        HashMap<String, String> args = new HashMap<String, String>();
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            args.put("id", feedItem.getId());
            // "rid" is added only when the item has a relative id. Otherwise the key is absent,
            // not empty.
            if (feedItem.hasRelativeId()) {
                args.put("rid", feedItem.getRelativeId());
            }
            args.put("type", "" + feedItem.getType());
            args.put("template", "" + feedItem.getTemplate());
            args.put("cid", feedItem.chanId);
            args.put("scene", feedItem.scene);
            args.put("act", feedItem.action);
            args.put("pvid", feedItem.getPvid());
            args.put("dtype", "" + feedItem.getDatatype());
            // cts is the wall-clock time in milliseconds when the map is built, not when BLData
            // sends it.
            args.put("cts", "" + System.currentTimeMillis());
            args.put("place", "" + place);
            args.put("pos", "" + feedItem.position);
            args.put("pageno", "" + feedItem.pageNo);
        }
        BLData.onEvent("f_show", args);

        // In-view URLs are fired only when the caller asks for preload. reportShow always passes
        // true.
        if (preload && item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            prefetchShowItems(feedItem);
        }
    }

    /**
     * Sends the same "f_click" event name as reportClickEvent, but without sid or rid. Its
     * prefetch uses the attach-click URL list.
     */
    public void reportAttachClickEvent(FeedItem2 item, int place, boolean preload) {
        Logger.log("AttachClick:" + item);
        HashMap<String, String> args = new HashMap<String, String>();
        boolean isFeedItem = item instanceof FeedItem;
        if (isFeedItem) {
            FeedItem feedItem = (FeedItem) item;
            args.put("id", feedItem.getId());
            args.put("type", "" + feedItem.getType());
            args.put("template", "" + feedItem.getTemplate());
            args.put("cid", feedItem.chanId);
            args.put("scene", feedItem.scene);
            args.put("act", feedItem.action);
            args.put("pvid", feedItem.getPvid());
            args.put("dtype", "" + feedItem.getDatatype());
            args.put("cts", "" + System.currentTimeMillis());
            args.put("place", "" + place);
            args.put("pos", "" + feedItem.position);
            args.put("pageno", "" + feedItem.pageNo);
        }
        BLData.onEvent("f_click", args);

        if (preload && isFeedItem) {
            FeedItem feedItem = (FeedItem) item;
            prefetchAttachItems(feedItem);
        }
    }

    /**
     * Sends "f_click" with the caller's sid. reportClick passes an empty string here. With preload
     * set, a FeedItem's click tracking URLs are fired afterwards.
     */
    public void reportClickEvent(String sid, FeedItem2 item, int place, boolean preload) {
        Logger.log("Click:" + item);
        HashMap<String, String> args = new HashMap<String, String>();
        boolean isFeedItem = item instanceof FeedItem;
        if (isFeedItem) {
            FeedItem feedItem = (FeedItem) item;
            args.put("sid", sid);
            args.put("id", feedItem.getId());
            if (feedItem.hasRelativeId()) {
                args.put("rid", feedItem.getRelativeId());
            }
            args.put("type", "" + feedItem.getType());
            args.put("template", "" + feedItem.getTemplate());
            args.put("cid", feedItem.chanId);
            args.put("scene", feedItem.scene);
            args.put("act", feedItem.action);
            args.put("pvid", feedItem.getPvid());
            args.put("dtype", "" + feedItem.getDatatype());
            args.put("cts", "" + System.currentTimeMillis());
            args.put("place", "" + place);
            args.put("pos", "" + feedItem.position);
            args.put("pageno", "" + feedItem.pageNo);
        }
        BLData.onEvent("f_click", args);

        if (preload) {
            // Only place 1000 sends the extra RdUrlReporter. Type 4 items report
            // "feednative_adclick" with bizCode "wkadsys". Other types get a bizCode built from
            // page and position, so pageNo 2 and position 5 give "p2_5". Click URLs are fired for
            // FeedItems at every place.
            if (place == 1000 && isFeedItem) {
                FeedItem feedItem = (FeedItem) item;
                if (feedItem.getType() == 4) {
                    sendRdUrl("feednative_adclick", "wkadsys", feedItem.chanId, feedItem.scene, feedItem.action);
                } else {
                    sendRdUrl("feednative_news", "p" + feedItem.pageNo + "_" + feedItem.position, feedItem.chanId, feedItem.scene,
                            feedItem.action);
                }
            }
            if (isFeedItem) {
                FeedItem feedItem = (FeedItem) item;
                prefetchClickItems(feedItem);
            }
        }
    }

    /**
     * A null item returns before logging. A non-FeedItem sends "f_exit" with an empty map. The map
     * carries duration and percent, but no pos or pageno.
     */
    public void reportExitEvent(String sid, FeedItem2 item, long duration, int percent, int place) {
        if (item == null) {
            return;
        }
        Logger.log("Exit:" + item);
        HashMap<String, String> args = new HashMap<String, String>();
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            args.put("sid", sid);
            args.put("id", feedItem.getId());
            args.put("type", "" + feedItem.getType());
            args.put("template", "" + feedItem.getTemplate());
            args.put("cid", feedItem.chanId);
            args.put("scene", feedItem.scene);
            args.put("act", feedItem.action);
            args.put("pvid", feedItem.getPvid());
            args.put("dtype", "" + feedItem.getDatatype());
            args.put("cts", "" + System.currentTimeMillis());
            args.put("place", "" + place);
            args.put("dura", "" + duration);
            args.put("percent", "" + percent);
        }
        BLData.onEvent("f_exit", args);
    }

    /**
     * The status argument is sent under the key "preload", and duration under "dura".
     */
    public void reportLoadEvent(String sid, FeedItem2 item, long duration, int status, int place) {
        Logger.log("Load:" + item);
        HashMap<String, String> args = new HashMap<String, String>();
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            args.put("sid", sid);
            args.put("id", feedItem.getId());
            args.put("type", "" + feedItem.getType());
            args.put("template", "" + feedItem.getTemplate());
            args.put("cid", feedItem.chanId);
            args.put("scene", feedItem.scene);
            args.put("act", feedItem.action);
            args.put("pvid", feedItem.getPvid());
            args.put("dtype", "" + feedItem.getDatatype());
            args.put("cts", "" + System.currentTimeMillis());
            args.put("pos", "" + feedItem.position);
            args.put("pageno", "" + feedItem.pageNo);
            args.put("dura", "" + duration);
            args.put("preload", "" + status);
            args.put("place", "" + place);
        }
        BLData.onEvent("f_load", args);
    }

    /**
     * Same map as reportLoadEvent without "dura". It is sent as "f_load_s".
     */
    public void reportLoadStartEvent(String sid, FeedItem2 item, int status, int place) {
        Logger.log("Load start:" + item);
        HashMap<String, String> args = new HashMap<String, String>();
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            args.put("sid", sid);
            args.put("id", feedItem.getId());
            args.put("type", "" + feedItem.getType());
            args.put("template", "" + feedItem.getTemplate());
            args.put("cid", feedItem.chanId);
            args.put("scene", feedItem.scene);
            args.put("act", feedItem.action);
            args.put("pvid", feedItem.getPvid());
            args.put("dtype", "" + feedItem.getDatatype());
            args.put("cts", "" + System.currentTimeMillis());
            args.put("pos", "" + feedItem.position);
            args.put("pageno", "" + feedItem.pageNo);
            args.put("preload", "" + status);
            args.put("place", "" + place);
        }
        BLData.onEvent("f_load_s", args);
    }

    /**
     * Uses the global AppContext, not the stored context, to read the network type. The url
     * argument is sent under the key "host".
     */
    public void reportNetworkEvent(String sid, String operateType, String url, int code, long duration) {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("sid", sid);
        args.put("tag", operateType);
        args.put("host", url);
        args.put("code", "" + code);
        args.put("dura", "" + duration);
        int[] networkTypes = NetworkUtils.getNetworkTypes(AppContext.getContext());
        int ntype = -1;
        int nsubtype = -1;
        // Both values stay -1 unless the array has at least two entries. A null array or a
        // one-element array sends ntype and nsubtype as -1.
        if (networkTypes != null) {
            if (networkTypes.length > 1) {
                ntype = networkTypes[0];
                nsubtype = networkTypes[1];
            }
        }
        args.put("ntype", "" + ntype);
        args.put("nsubtype", "" + nsubtype);
        args.put("osver", "" + Build.VERSION.SDK_INT);
        args.put("brand", Build.BRAND);
        args.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_network", args);
    }

    public void reportPageEvent(String pageName, String sid) {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("name", pageName);
        args.put("sid", sid);
        args.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_page", args);
    }

    /**
     * Sends one "f_refresh" event for a whole page, described by its first item. A null or empty
     * list sends nothing. count is the full list size, including entries that are not FeedItems.
     */
    public void reportRefreshEvent(int pageNo, ArrayList<FeedItem2> feedItem2List, boolean preload) {
        if (feedItem2List == null || feedItem2List.size() == 0) {
            return;
        }
        FeedItem2 firstFeedItem2 = feedItem2List.get(0);
        Logger.log("Refresh:" + firstFeedItem2);
        HashMap<String, String> args = new HashMap<String, String>();
        boolean isFeedItem = firstFeedItem2 instanceof FeedItem;
        if (isFeedItem) {
            FeedItem feedItem = (FeedItem) firstFeedItem2;
            args.put("cid", feedItem.chanId);
            args.put("scene", feedItem.scene);
            args.put("act", feedItem.action);
            args.put("pvid", feedItem.getPvid());
            args.put("pageno", "" + pageNo);
            args.put("count", "" + feedItem2List.size());
            args.put("cts", "" + System.currentTimeMillis());
        }
        BLData.onEvent("f_refresh", args);

        if (preload) {
            if (isFeedItem) {
                FeedItem feedItem = (FeedItem) firstFeedItem2;
                // The branch follows the pageNo argument, while the bizCode for the up and down
                // cases uses the first item's own pageNo field. pageNo 1 reports "pv". Negative
                // values report "feednative_up" and values above 1 report "feednative_down".
                // pageNo 0 sends no RdUrlReporter, but the per-item prefetch below still runs.
                if (pageNo == 1) {
                    sendRdUrl("pv", "feednative", feedItem.chanId, feedItem.scene, feedItem.action);
                } else if (pageNo < 0) {
                    sendRdUrl("feednative_up", "" + feedItem.pageNo, feedItem.chanId, feedItem.scene, feedItem.action);
                } else if (pageNo > 1) {
                    sendRdUrl("feednative_down", "" + feedItem.pageNo, feedItem.chanId, feedItem.scene, feedItem.action);
                }
            }

            // Every FeedItem in the list fires its show URLs, not just the first one. Other
            // FeedItem2 entries are skipped.
            for (FeedItem2 feedItem2 : feedItem2List) {
                if (feedItem2 instanceof FeedItem) {
                    FeedItem feedItem = (FeedItem) feedItem2;
                    prefetchRefreshItems(feedItem);
                }
            }
        }
    }

    /**
     * Enter and leave events carry the same map and differ only in event name. A null plan sends
     * nothing.
     */
    public void reportDpPageEnterEvent(String sid, DeepLinkPlan plan, String scene) {
        if (plan == null) {
            return;
        }
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("sid", sid);
        args.put("dtype", "" + plan.getDtype());
        args.put("app", plan.getApp());
        args.put("uri", plan.getUri());
        args.put("landing", plan.getLandingPage());
        args.put("scene", scene);
        args.put("cts", "" + System.currentTimeMillis());

        BLData.onEvent("dp_page_e", args);
    }

    public void reportDpPageLeaveEvent(String sid, DeepLinkPlan plan, String scene) {
        if (plan == null) {
            return;
        }
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("sid", sid);
        args.put("dtype", "" + plan.getDtype());
        args.put("app", plan.getApp());
        args.put("uri", plan.getUri());
        args.put("landing", plan.getLandingPage());
        args.put("scene", scene);
        args.put("cts", "" + System.currentTimeMillis());

        BLData.onEvent("dp_page_l", args);
    }

    /**
     * The four short lifecycle methods forward unchanged to the matching reportActivity method.
     */
    public void reportCreate(Activity act, String sid) {
        reportActivityCreate(act, sid);
    }

    public void reportResume(Activity act, String sid) {
        reportActivityResume(act, sid);
    }

    public void reportPause(Activity act, String sid, long duration) {
        reportActivityPause(act, sid, duration);
    }

    public void reportDestroy(Activity act, String sid, long duration) {
        reportActivityDestroy(act, sid, duration);
    }

    /**
     * The "sid" key holds the activity's hashCode, so the create, resume, pause and destroy events
     * of one activity instance share a value. The caller's sid goes under "utm_source". A null
     * activity sends nothing.
     */
    public void reportActivityCreate(Activity act, String sid) {
        if (act == null) {
            return;
        }
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("name", act.getClass().getName());
        args.put("sid", "" + act.hashCode());
        args.put("utm_source", sid);
        args.put("cts", "" + System.currentTimeMillis());

        BLData.onEvent("f_create", args);
    }

    /**
     * Adds the caller's duration as "dura" and sends the event name "f_destory" as written.
     */
    public void reportActivityDestroy(Activity act, String sid, long duration) {
        if (act == null) {
            return;
        }
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("name", act.getClass().getName());
        args.put("sid", "" + act.hashCode());
        args.put("utm_source", sid);
        args.put("dura", "" + duration);
        args.put("cts", "" + System.currentTimeMillis());

        BLData.onEvent("f_destory", args);
    }

    public void reportActivityPause(Activity act, String sid, long duration) {
        if (act == null) {
            return;
        }
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("name", act.getClass().getName());
        args.put("sid", "" + act.hashCode());
        args.put("utm_source", sid);
        args.put("dura", "" + duration);
        args.put("cts", "" + System.currentTimeMillis());

        BLData.onEvent("f_pause", args);
    }

    public void reportActivityResume(Activity act, String sid) {
        if (act == null) {
            return;
        }
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("name", act.getClass().getName());
        args.put("sid", "" + act.hashCode());
        args.put("utm_source", sid);
        args.put("cts", "" + System.currentTimeMillis());

        BLData.onEvent("f_resume", args);
    }

    /**
     * A null msg is sent as an empty string. The count is sent under "code" and sid under "name".
     */
    public void reportColdStartEvent(String sid, int count, String msg) {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("name", sid);
        args.put("code", "" + count);
        args.put("msg", msg == null ? "" : msg);
        args.put("cts", "" + System.currentTimeMillis());

        BLData.onEvent("f_coldstart", args);
    }

    /**
     * data is turned into text with toString(). Null data and null errmsg both become empty
     * strings.
     */
    public void reportErrorEvent(String sid, int errno, String errmsg, Object data) {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("name", sid);
        args.put("code", "" + errno);
        args.put("msg", errmsg == null ? "" : errmsg);
        args.put("data", data == null ? "" : data.toString());
        args.put("cts", "" + System.currentTimeMillis());

        BLData.onEvent("f_error", args);
    }

    /**
     * Sends "f_channel" for any tab. channelTab must not be null, because getId is called first.
     * Only AdItem tabs fire tracking URLs, and only for the actions "load", "show" or "click". Any
     * other action sends the event alone.
     */
    public void reportChannelEvent(String action, ChannelTab channelTab) {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("action", action);
        args.put("id", channelTab.getId());
        args.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_channel", args);

        if (channelTab instanceof AdItem) {
            AdItem channelAd = (AdItem) channelTab;
            if ("load".equals(action)) {
                prefetchChannelLoadItems(channelAd);
            } else if ("show".equals(action)) {
                prefetchChannelShowItems(channelAd);
            } else if ("click".equals(action)) {
                prefetchChannelClickItems(channelAd);
            }
        }
    }

    /**
     * Sends nothing for a null or empty list or a failed load. Otherwise each tab gets its own
     * "load" channel event, and AdItem tabs fire their in-view URLs.
     */
    public void reportChannelLoad(ArrayList<ChannelTab> channelList, boolean successful) {
        if (channelList == null || channelList.size() == 0) {
            return;
        }
        if (!successful) {
            return;
        }
        for (ChannelTab channel : channelList) {
            reportChannelEvent("load", channel);
        }
    }

    /**
     * Sends no analytics event, only a log line. FeedItems then fire their downloaded URLs.
     */
    public void reportDownloadSuccessEvent(FeedItem2 item) {
        Logger.log("DownloadSuccess:" + item);
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            prefetchDownloadSuccessItems(feedItem);
        }
    }

    /**
     * Like reportDownloadSuccessEvent, but fires the downloading URL list.
     */
    public void reportDownloadStartEvent(FeedItem2 item) {
        Logger.log("DownloadStart:" + item);
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            prefetchDownloadStartItems(feedItem);
        }
    }

    /**
     * A null item returns early. The action is sent as "name" and sourceName as "sid". The static
     * helpers below pass a fixed action string.
     */
    public void reportCommentEvent(String action, String sourceName, FeedItem2 item) {
        if (item == null) {
            return;
        }
        Logger.log("Comment:" + item);
        HashMap<String, String> args = new HashMap<String, String>();
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            args.put("name", action);
            args.put("sid", sourceName);
            args.put("id", feedItem.getId());
            args.put("type", "" + feedItem.getType());
            args.put("template", "" + feedItem.getTemplate());
            args.put("cid", feedItem.chanId);
            args.put("scene", feedItem.scene);
            args.put("act", feedItem.action);
            args.put("pvid", feedItem.getPvid());
            args.put("dtype", "" + feedItem.getDatatype());
            args.put("cts", "" + System.currentTimeMillis());
        }
        BLData.onEvent("f_comment", args);
    }

    public void reportInstalledEvent(FeedItem2 item) {
        Logger.log("Installed:" + item);
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            prefetchInstalledItems(feedItem);
        }
    }

    /**
     * The event name and message are passed straight through to BLData.
     */
    public void reportEvent(String evt, String msg) {
        BLData.onEvent(evt, msg);
    }

    /**
     * These static helpers depend on getInstance(Context) having run already, since getInstance()
     * only returns the stored field.
     */
    public static void reportCmtBarShow(String sid, FeedItem2 item) {
        getInstance().reportCommentEvent("cmtbarshow", sid, item);
    }

    public static void reportCmtBoxInput(String sid, FeedItem2 item) {
        getInstance().reportCommentEvent("cmtboxinput", sid, item);
    }

    public static void reportSendComment(String sid, FeedItem2 item) {
        getInstance().reportCommentEvent("sendcomment", sid, item);
    }

    public static void reportWriteComment(String sid, FeedItem2 item) {
        getInstance().reportCommentEvent("writecomment", sid, item);
    }

    public static void reportClickComment(String sid, FeedItem2 item) {
        getInstance().reportCommentEvent("clickcomment", sid, item);
    }

    /**
     * The convenience wrappers below always pass preload true. Those without a sid pass an empty
     * string.
     */
    public void reportAttach(FeedItem2 item, int place) {
        reportAttachClickEvent(item, place, true);
    }

    public void reportShow(FeedItem2 item, int place) {
        reportShowEvent(item, place, true);
    }

    public void reportClick(FeedItem2 item, int place) {
        reportClickEvent("", item, place, true);
    }

    public void reportClickWithSid(String sid, FeedItem2 item, int place) {
        reportClickEvent(sid, item, place, true);
    }

    public void reportExit(FeedItem2 item, long duration, int percent, int place) {
        reportExitEvent("", item, duration, percent, place);
    }

    public void reportRefresh(int pageNo, ArrayList<FeedItem2> feedItem2List) {
        reportRefreshEvent(pageNo, feedItem2List, true);
    }

    /**
     * The three URL methods share the "f_url" event, and "evt" is start, progress or end. Only
     * reportUrlEnd fills "msg", with null turned into an empty string.
     */
    public void reportUrlStart(String sid, String trackurl) {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("sid", sid);
        args.put("evt", "start");
        args.put("url", trackurl);
        args.put("msg", "");
        args.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_url", args);
    }

    public void reportUrlProgress(String sid, String trackurl) {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("sid", sid);
        args.put("evt", "progress");
        args.put("url", trackurl);
        args.put("msg", "");
        args.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_url", args);
    }

    public void reportUrlEnd(String sid, String trackurl, String err) {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("sid", sid);
        args.put("evt", "end");
        args.put("url", trackurl);
        args.put("msg", err == null ? "" : err);
        args.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_url", args);
    }

    /**
     * Fires each FeedItem's show URLs the same way reportRefreshEvent does with preload on, but
     * sends no "f_refresh" event or RdUrlReporter.
     */
    public void prefetchItemList(ArrayList<FeedItem2> feedItem2List) {
        if (feedItem2List == null || feedItem2List.size() == 0) {
            return;
        }
        for (FeedItem2 feedItem2 : feedItem2List) {
            if (feedItem2 instanceof FeedItem) {
                FeedItem feedItem = (FeedItem) feedItem2;
                prefetchRefreshItems(feedItem);
            }
        }
    }
}
