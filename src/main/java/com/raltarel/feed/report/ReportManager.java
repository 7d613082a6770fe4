/*
 * Turns feed UI, page and lifecycle events into analytics calls and outbound URL pings. Each
 * public report method builds a String map from its arguments and, for ExtFeedItem or
 * ExtChannelItem inputs, from the item's channel, scene, action, page and position fields. It then
 * hands the map with a fixed event name to BLData.onEvent on the calling thread. Some paths also
 * walk the item's DcItemBean lists, queuing one UrlReportTask per http URL, or queue an
 * RdReportTask with a derived event id; both kinds of task run on one shared pool of three
 * threads. The instance is a process-wide singleton that initSingleton must create before
 * getSingleton or the static comment helpers are used.
 */
package com.raltarel.feed.report;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import app.common.base.Logger;
import com.raltarel.core.analytics.BLData;
import com.raltarel.core.android.NetworkUtils;
import com.raltarel.core.android.BLStringUtil;
import com.raltarel.core.android.BLUtils;
import app.common.handler.AppContext;
import com.raltarel.feed.model.ChannelItem;
import com.raltarel.feed.model.DcItemBean;
import com.raltarel.feed.model.DeeplinkItem;
import com.raltarel.feed.model.ExtChannelItem;
import com.raltarel.feed.model.ExtFeedItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.report.task.RdReportTask;
import com.raltarel.feed.report.task.UrlReportTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Apart from the singleton and its executor, it keeps no state of its own; the only per-item
 * memory is the show-reported flag stored on each ExtFeedItem by reportItemShow.
 */
public class ReportManager {
    /**
     * Public int codes grouped by tens (10-11, 20-21, 30-32); methods here that take a code accept
     * any int and send it as its decimal string.
     */
    public static final int ERROR_EMPTY_DATA = 20;
    public static final int ERROR_EMPTY_RESPONSE = 21;
    public static final int ERROR_NETWORK = 10;
    public static final int ERROR_NETWORK_CONNECTED = 11;
    public static final int ERROR_UI_EXIT = 30;
    public static final int ERROR_UI_PAUSED = 31;
    public static final int ERROR_UI_UNSELECTED = 32;

    /**
     * Set only by the private constructor, which initSingleton calls with the application context,
     * so the singleton does not hold on to an Activity.
     */
    private Context context;

    /**
     * Created lazily by initSingleton and never replaced afterwards.
     */
    private static ReportManager singleton;
    /**
     * All RdReportTask and UrlReportTask work runs here, so report methods return without waiting
     * for network I/O; with three threads, tasks may finish in a different order than they were
     * queued, and extra tasks wait in the pool's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    private ReportManager(Context context) {
        this.context = context;
    }

    /**
     * Returns null until initSingleton has run, so the static reportXxxComment helpers need
     * initialization first or they fail on the null instance.
     */
    public static ReportManager getSingleton() {
        return singleton;
    }

    /**
     * The first call wins: later calls return the existing instance and their context is ignored,
     * whichever Activity or Service supplies it.
     */
    public static ReportManager initSingleton(Context context) {
        if (singleton == null) {
            singleton = new ReportManager(context.getApplicationContext());
        }
        return singleton;
    }

    /**
     * The five static helpers differ only in the name string passed to reportComment, so each one
     * produces an f_comment event with the same fields and the same empty-map behavior for plain
     * FeedItems.
     */
    public static void reportCommentBarShow(String sid, FeedItem mItem) {
        getSingleton().reportComment("cmtbarshow", sid, mItem);
    }

    public static void reportInputComment(String sid, FeedItem mItem) {
        getSingleton().reportComment("cmtboxinput", sid, mItem);
    }

    public static void reportSendComment(String sid, FeedItem mItem) {
        getSingleton().reportComment("sendcomment", sid, mItem);
    }

    public static void reportSubmitComment(String sid, FeedItem mItem) {
        getSingleton().reportComment("clickcomment", sid, mItem);
    }

    public static void reportWriteComment(String sid, FeedItem mItem) {
        getSingleton().reportComment("writecomment", sid, mItem);
    }
    
    /**
     * The sid is the activity's identity hash as a string, so the f_create, f_resume, f_pause and
     * f_destory events of one activity instance share the same sid; a null activity sends nothing.
     */
    public void reportActivityCreate(Activity activity, String utmSource) {
        if (activity == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", activity.getClass().getName());
        params.put("sid", "" + activity.hashCode());
        params.put("utm_source", utmSource);
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_create", params);
    }
    
    /**
     * Same fields as the create event plus dura, the caller-supplied duration sent unchanged as a
     * decimal string.
     */
    public void reportActivityDestory(Activity activity, String utmSource, long duration) {
        if (activity == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", activity.getClass().getName());
        params.put("sid", "" + activity.hashCode());
        params.put("utm_source", utmSource);
        params.put("dura", "" + duration);
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_destory", params);
    }

    /**
     * Mirrors the destroy event, including dura, but under the f_pause event name.
     */
    public void reportActivityPause(Activity activity, String utmSource, long duration) {
        if (activity == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", activity.getClass().getName());
        params.put("sid", "" + activity.hashCode());
        params.put("utm_source", utmSource);
        params.put("dura", "" + duration);
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_pause", params);
    }

    /**
     * Carries no duration; pair it with reportActivityPause, which carries the time the caller
     * measured.
     */
    public void reportActivityResume(Activity activity, String utmSource) {
        if (activity == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", activity.getClass().getName());
        params.put("sid", "" + activity.hashCode());
        params.put("utm_source", utmSource);
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_resume", params);
    }

    /**
     * The f_channel event is sent for every item, and ExtChannelItem inputs also ping one
     * DcItemBean list chosen by action: "load" uses getShowDc, "show" uses getInviewDc and "click"
     * uses getClickDc, while any other action pings nothing.
     */
    public void reportChannel(String action, ChannelItem item) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", action);
        params.put("id", item.getID());
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_channel", params);
        
        if (item instanceof ExtChannelItem) {
            if ("load".equals(action)) {
                sendChannelShowDc((ExtChannelItem) item);
            } else if ("show".equals(action)) {
                sendChannelInviewDc((ExtChannelItem) item);
            } else if ("click".equals(action)) {
                sendChannelClickDc((ExtChannelItem) item);
            }
        }
    }

    /**
     * Nothing is sent unless isMap is true; when it is, each channel produces its own f_channel
     * event plus the show-list pings for ExtChannelItem entries, in list order.
     */
    public void reportChannelLoad(ArrayList<ChannelItem> channels, boolean isMap) {
        if(channels == null || channels.size() == 0) {
            return;
        }
        if(isMap) {
            for (ChannelItem item : channels) {
                reportChannel("load", item);
            }
        }
    }

    /**
     * A null msg is sent as an empty string, so the map never holds a null for msg.
     */
    public void reportColdStart(String name, int code, String msg) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("code", code + "");
        params.put("msg", msg == null ? "" : msg);
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_coldstart", params);
    }

    /**
     * A null item sends nothing, but a FeedItem that is not an ExtFeedItem still sends f_comment
     * with an empty map, because the name and sid are only put inside the instanceof branch.
     */
    public void reportComment(String name, String sid, FeedItem item) {
        if (item == null) {
            return;
        }
        Logger.d("Comment:" + item);
        HashMap<String, String> params = new HashMap<String, String>();
        if (item instanceof ExtFeedItem) {
            ExtFeedItem feedItem = (ExtFeedItem) item;
            params.put("name", name);
            params.put("sid", sid);
            params.put("id", feedItem.getID());
            params.put("type", feedItem.getType() + "");
            params.put("template", feedItem.getTemplate() + "");
            params.put("cid", feedItem.mChannelId);
            params.put("scene", feedItem.mScene);
            params.put("act", feedItem.mAction);
            params.put("pvid", feedItem.getPvId());
            params.put("dtype", feedItem.getDType() + "");
            params.put("cts", "" + System.currentTimeMillis());
        }
        BLData.onEvent("f_comment", params);
    }

    /**
     * Only ExtFeedItem inputs reach the downloading ping list; every other item is just logged,
     * and no analytics event is sent.
     */
    public void reportDownloadStart(FeedItem item) {
        Logger.d("DownloadStart:" + item);
        if (item instanceof ExtFeedItem) {
            sendFeedDownloadingDc((ExtFeedItem) item);
        }
    }

    /**
     * Like reportDownloadStart but pings the downloaded list instead.
     */
    public void reportDownloadSuccess(FeedItem item) {
        Logger.d("DownloadSuccess:" + item);
        if (item instanceof ExtFeedItem) {
            sendFeedDownloadedDc((ExtFeedItem) item);
        }
    }

    /**
     * data is converted with toString at call time, so the map stores a snapshot string and null
     * becomes an empty string.
     */
    public void reportError(String name, int code, String msg, Object data) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("code", code + "");
        params.put("msg", msg == null ? "" : msg);
        params.put("data", data != null ? data.toString() : "");
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_error", params);
    }

    /**
     * Passes the id and tag straight to BLData.onEvent with no map and no timestamp.
     */
    public void reportEvent(String eventId, String tag) {
        BLData.onEvent(eventId, tag);
    }

    /**
     * Pings the installed list of ExtFeedItem inputs; nothing else is sent.
     */
    public void reportInstalled(FeedItem item) {
        Logger.d("Installed:" + item);
        if (item instanceof ExtFeedItem) {
            sendFeedInstalledDc((ExtFeedItem) item);
        }
    }

    /**
     * Convenience form that reports with an empty sid.
     */
    public void reportItemExit(FeedItem item, long duration, int depth, int place) {
        reportItemExit("", item, duration, depth, place);
    }

    /**
     * The depth argument is sent under the key percent and duration under dura; as in
     * reportComment, a plain FeedItem yields f_exit with an empty map, while null sends nothing.
     */
    public void reportItemExit(
            String sid, FeedItem item, long duration, int depth, int place) {
        if (item == null) {
            return;
        }
        Logger.d("Exit:" + item);
        HashMap<String, String> params = new HashMap<String, String>();
        if (item instanceof ExtFeedItem) {
            ExtFeedItem feedItem = (ExtFeedItem) item;
            params.put("sid", sid);
            params.put("id", feedItem.getID());
            params.put("type", feedItem.getType() + "");
            params.put("template", feedItem.getTemplate() + "");
            params.put("cid", feedItem.mChannelId);
            params.put("scene", feedItem.mScene);
            params.put("act", feedItem.mAction);
            params.put("pvid", feedItem.getPvId());
            params.put("dtype", feedItem.getDType() + "");
            params.put("cts", "" + System.currentTimeMillis());
            params.put("place", place + "");
            params.put("dura", duration + "");
            params.put("percent", depth + "");
        }
        BLData.onEvent("f_exit", params);
    }

    /**
     * Unlike reportItemExit there is no null check, so a null item fails the instanceof test and
     * sends f_load with an empty map; here depth is sent under preload, not percent.
     */
    public void reportItemLoad(String sid, FeedItem item, long duration, int depth, int place) {
        Logger.d("Load:" + item);
        HashMap<String, String> params = new HashMap<String, String>();
        if (item instanceof ExtFeedItem) {
            ExtFeedItem feedItem = (ExtFeedItem) item;
            params.put("sid", sid);
            params.put("id", feedItem.getID());
            params.put("type", feedItem.getType() + "");
            params.put("template", feedItem.getTemplate() + "");
            params.put("cid", feedItem.mChannelId);
            params.put("scene", feedItem.mScene);
            params.put("act", feedItem.mAction);
            params.put("pvid", feedItem.getPvId());
            params.put("dtype", feedItem.getDType() + "");
            params.put("cts", "" + System.currentTimeMillis());
            params.put("pos", feedItem.mPos + "");
            params.put("pageno", feedItem.mPageNo + "");
            params.put("dura", duration + "");
            params.put("preload", depth + "");
            params.put("place", place + "");
        }
        BLData.onEvent("f_load", params);
    }

    /**
     * Same fields as reportItemLoad minus dura, under the f_load_s event name, so a load start and
     * its f_load can be matched by sid, id and pvid.
     */
    public void reportItemLoadStart(String sid, FeedItem item, int depth, int place) {
        Logger.d("Load start:" + item);
        HashMap<String, String> params = new HashMap<String, String>();
        if (item instanceof ExtFeedItem) {
            ExtFeedItem feedItem = (ExtFeedItem) item;
            params.put("sid", sid);
            params.put("id", feedItem.getID());
            params.put("type", feedItem.getType() + "");
            params.put("template", feedItem.getTemplate() + "");
            params.put("cid", feedItem.mChannelId);
            params.put("scene", feedItem.mScene);
            params.put("act", feedItem.mAction);
            params.put("pvid", feedItem.getPvId());
            params.put("dtype", feedItem.getDType() + "");
            params.put("cts", "" + System.currentTimeMillis());
            params.put("pos", feedItem.mPos + "");
            params.put("pageno", feedItem.mPageNo + "");
            params.put("preload", depth + "");
            params.put("place", place + "");
        }
        BLData.onEvent("f_load_s", params);
    }

    /**
     * Defaults isReport to true, so the attach-click ping list is also sent.
     */
    public void reportItemAttachClick(FeedItem item, int place) {
        reportItemAttachClick(item, place, true);
    }
    
    /**
     * Sends the same f_click event name as reportItemClick but without sid or rid, so the two are
     * told apart only by field content; the ping list is sent only when isReport is true and the
     * item is an ExtFeedItem.
     */
    public void reportItemAttachClick(FeedItem item, int place, boolean isReport) {
        Logger.d("AttachClick:" + item);
        HashMap<String, String> params = new HashMap<String, String>();
        boolean flag = item instanceof ExtFeedItem;
        if (flag) {
            ExtFeedItem feedItem = (ExtFeedItem) item;
            params.put("id", feedItem.getID());
            params.put("type", feedItem.getType() + "");
            params.put("template", feedItem.getTemplate() + "");
            params.put("cid", feedItem.mChannelId);
            params.put("scene", feedItem.mScene);
            params.put("act", feedItem.mAction);
            params.put("pvid", feedItem.getPvId());
            params.put("dtype", feedItem.getDType() + "");
            params.put("cts", "" + System.currentTimeMillis());
            params.put("place", place + "");
            params.put("pos", feedItem.mPos + "");
            params.put("pageno", feedItem.mPageNo + "");
        }
        BLData.onEvent("f_click", params);
        if (isReport && flag) {
            sendFeedAttachClickDc((ExtFeedItem) item);
        }
    }

    /**
     * Empty sid and isReport true, so both the pings and the place-1000 RD task may fire.
     */
    public void reportItemClick(FeedItem item, int place) {
        reportItemClick("", item, place, true);
    }

    public void reportItemClick(String sid, FeedItem item, int place) {
        reportItemClick(sid, item, place, true);
    }
    
    /**
     * The f_click event is always sent, even with an empty map for plain items; the RD task and
     * the click ping list are sent only when isReport is true.
     */
    public void reportItemClick(String sid, FeedItem item, int place, boolean isReport) {
        Logger.d("Click:" + item);
        HashMap<String, String> params = new HashMap<String, String>();
        boolean isExtFeed = item instanceof ExtFeedItem;
        if (isExtFeed) {
            ExtFeedItem feedItem = (ExtFeedItem) item;
            params.put("sid", sid);
            params.put("id", feedItem.getID());
            // rid is added only for detail items, so consumers must treat it as optional.
            if (feedItem.isDetail()) {
                params.put("rid", feedItem.getRelativeId());
            }
            params.put("type", feedItem.getType() + "");
            params.put("template", feedItem.getTemplate() + "");
            params.put("cid", feedItem.mChannelId);
            params.put("scene", feedItem.mScene);
            params.put("act", feedItem.mAction);
            params.put("pvid", feedItem.getPvId());
            params.put("dtype", feedItem.getDType() + "");
            params.put("cts", "" + System.currentTimeMillis());
            params.put("place", place + "");
            params.put("pos", feedItem.mPos + "");
            params.put("pageno", feedItem.mPageNo + "");
        }
        BLData.onEvent("f_click", params);
        if (isReport) {
            // The RD task fires only for place 1000; e.g. an item with mPageNo 2 and mPos 5 gives
            // eventId feednative_news and extra "p2_5".
            if (place == 1000 && isExtFeed) {
                ExtFeedItem feedItem = (ExtFeedItem) item;
                String extra = "p" + feedItem.mPageNo + "_" + feedItem.mPos;
                String eventId = "feednative_news";
                // For type 4 both values are replaced, giving eventId feednative_adclick and extra
                // "wkadsys" whatever the page and position.
                if (feedItem.getType() == 4) {
                    eventId = "feednative_adclick";
                    extra = "wkadsys";
                }
                sendRdReport(eventId, extra, feedItem.mChannelId,
                        feedItem.mScene, feedItem.mAction);
            }
            // The click pings do not depend on place; any ExtFeedItem gets them when isReport is
            // true.
            if (isExtFeed) {
                sendFeedClickDc((ExtFeedItem) item);
            }
        }
    }

    /**
     * Defaults isReport to true, so the in-view ping list is sent on the first show.
     */
    public void reportItemShow(FeedItem item, int place) {
        reportItemShow(item, place, true);
    }

    /**
     * mItem must be non-null because getType is read before any type check.
     */
    public void reportItemShow(FeedItem mItem, int place, boolean isReport) {
        int type = mItem.getType();
        // Items of types 100 through 104 return here, before any flag is set or event sent.
        if (type == 100 || type == 101 || type == 102 || type == 103 || type == 104) {
            return;
        }
        boolean flag = mItem instanceof ExtFeedItem;
        if (flag) {
            ExtFeedItem item = (ExtFeedItem) mItem;
            // Each ExtFeedItem reports its show once: after the flag is set, later calls return
            // here, including calls with isReport true, so the in-view pings also go out at most
            // once per item object.
            if (item.isReportShow()) {
                Logger.d("has report:" + mItem.getID());
                return;
            }
            // The flag is set before the event is built, so a second call made while this one is
            // still running is already rejected; plain FeedItems have no flag and report every
            // time.
            item.setShowReported();
        }
        Logger.d("Show:" + mItem);
        HashMap<String, String> params = new HashMap<String, String>();
        if (flag) {
            ExtFeedItem item = (ExtFeedItem) mItem;
            params.put("id", item.getID());
            if (item.isDetail()) {
                params.put("rid", item.getRelativeId());
            }
            params.put("type", item.getType() + "");
            params.put("template", item.getTemplate() + "");
            params.put("cid", item.mChannelId);
            params.put("scene", item.mScene);
            params.put("act", item.mAction);
            params.put("pvid", item.getPvId());
            params.put("dtype", item.getDType() + "");
            params.put("cts", "" + System.currentTimeMillis());
            params.put("place", place + "");
            params.put("pos", item.mPos + "");
            params.put("pageno", item.mPageNo + "");
        }
        BLData.onEvent("f_show", params);

        // The in-view list only pings when the caller asked for it and the item is an ExtFeedItem.
        if (isReport && flag) {
            sendFeedInviewDc((ExtFeedItem) mItem);
        }
    }

    /**
     * reason is sent as the decimal of the int passed in; no show flag is read or set, so errors
     * can repeat for one item.
     */
    public void reportItemShowError(FeedItem item, int place, int reason) {
        Logger.d("Show error:" + item);
        HashMap<String, String> params = new HashMap<String, String>();
        if (item instanceof ExtFeedItem) {
            ExtFeedItem feedItem = (ExtFeedItem) item;
            params.put("id", feedItem.getID());
            params.put("type", feedItem.getType() + "");
            params.put("template", feedItem.getTemplate() + "");
            params.put("cid", feedItem.mChannelId);
            params.put("scene", feedItem.mScene);
            params.put("act", feedItem.mAction);
            params.put("pvid", feedItem.getPvId());
            params.put("dtype", feedItem.getDType() + "");
            params.put("cts", "" + System.currentTimeMillis());
            params.put("place", place + "");
            params.put("reason", reason + "");
            params.put("pos", feedItem.mPos + "");
            params.put("pageno", feedItem.mPageNo + "");
        }
        BLData.onEvent("f_show_e", params);
    }

    /**
     * Sends no analytics event; it only pings the show list of each ExtFeedItem, skipping other
     * items, and does nothing for a null or empty list.
     */
    public void reportLoadUrl(ArrayList<FeedItem> items) {
        if (items == null || items.size() == 0) {
            return;
        }

        for (FeedItem item : items) {
            if (item instanceof ExtFeedItem) {
                sendFeedShowDc((ExtFeedItem) item);
            }
        }
    }

    /**
     * Unlike reportColdStart, msg is put as given, with no empty-string substitution.
     */
    public void reportLockScreen(int code, String msg) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("code", code + "");
        params.put("msg", msg);
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_lockscreen", params);
    }

    /**
     * Adds device context to each network sample: OS SDK level, brand, and the network type pair.
     */
    public void reportNetwork(String sid, String tag, String host, int code, long duration) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sid", sid);
        params.put("tag", tag);
        params.put("host", host);
        params.put("code", code + "");
        params.put("dura", duration + "");
        // Both stay -1 when the network info is null or has fewer than two entries, so -1 marks an
        // unknown network in the event.
        int mNetworkType = -1;
        int mNetworkSubType = -1;
        // Reads through AppContext rather than the stored context field, so it depends on
        // AppContext being set up.
        int[] networkInfo = NetworkUtils.getCurrentNetworkInfo(AppContext.getAppContext());
        if (networkInfo != null && networkInfo.length > 1) {
            mNetworkType = networkInfo[0];
            mNetworkSubType = networkInfo[1];
        }
        params.put("ntype", mNetworkType + "");
        params.put("nsubtype", mNetworkSubType + "");
        params.put("osver", Build.VERSION.SDK_INT + "");
        params.put("brand", Build.BRAND);
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_network", params);
    }

    public void reportPageCreate(String name, String sid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("sid", sid);
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_page", params);
    }

    /**
     * A null item sends nothing; the fields are the same as reportPageLoad, only the event name
     * differs (dp_page_e against dp_page_l).
     */
    public void reportPageEnd(String sid, DeeplinkItem item, String scene) {
        if (item == null) { 
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sid", sid);
        params.put("dtype", item.getDType() + "");
        params.put("app", item.getApp());
        params.put("uri", item.getUri());
        params.put("landing", item.getLandingPage());
        params.put("scene", scene);
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("dp_page_e", params);
    }

    /**
     * Sends the page-load counterpart of reportPageEnd with identical fields, so the two events
     * pair up by sid and uri.
     */
    public void reportPageLoad(String sid, DeeplinkItem item, String scene) {
        if (item == null) { 
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sid", sid);
        params.put("dtype", item.getDType() + "");
        params.put("app", item.getApp());
        params.put("uri", item.getUri());
        params.put("landing", item.getLandingPage());
        params.put("scene", scene);
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("dp_page_l", params);
    }

    /**
     * Single-item form: count comes from the caller, not from a list; a null item sends nothing,
     * while a plain FeedItem sends f_refresh with an empty map and no RD task.
     */
    public void reportRefresh(int pageNo, FeedItem item, int count, boolean isReport) {
        if (item == null) {
            return;
        }
        Logger.d("Refresh:" + item);
        HashMap<String, String> params = new HashMap<String, String>();
        boolean isExtFeed = item instanceof ExtFeedItem;
        if (isExtFeed) {
            ExtFeedItem feedItem = (ExtFeedItem) item;
            params.put("cid", feedItem.mChannelId);
            params.put("scene", feedItem.mScene);
            params.put("act", feedItem.mAction);
            params.put("pvid", feedItem.getPvId());
            params.put("pageno", pageNo + "");
            params.put("count", count + "");
            params.put("cts", "" + System.currentTimeMillis());
        }
        BLData.onEvent("f_refresh", params);

        if (isReport && isExtFeed) {
            ExtFeedItem feedItem = (ExtFeedItem) item;
            String extra = "";
            String eventId = "";
            // pageNo 1 yields eventId pv with extra "feednative"; pageNo -1 yields feednative_up
            // and pageNo 3 yields feednative_down, both with the item's own mPageNo as extra, e.g.
            // "3".
            if (pageNo == 1) {
                extra = "feednative";
                eventId = "pv";
            } else if (pageNo < 0) {
                extra = feedItem.mPageNo + "";
                eventId = "feednative_up";
            } else if (pageNo > 1) {
                extra = feedItem.mPageNo + "";
                eventId = "feednative_down";
            } else {
                return;
            }
            sendRdReport(eventId, extra, feedItem.mChannelId,
                    feedItem.mScene, feedItem.mAction);
        }
    }

    /**
     * Defaults isReport to true, so RD and show pings are both sent.
     */
    public void reportRefresh(int pageNo, ArrayList<FeedItem> items) {
        reportRefresh(pageNo, items, true);
    }

    /**
     * List form: the first item stands for the whole page and count is the list size, e.g. 12
     * items give count "12".
     */
    public void reportRefresh(int pageNo, ArrayList<FeedItem> items, boolean isReport) {
        if (items == null || items.size() == 0) {
            return;
        }
        // Only the first item's channel, scene, action and pvid are sent, so the list is assumed
        // to come from one request.
        FeedItem firstItem = items.get(0);
        Logger.d("Refresh:" + firstItem);
        HashMap<String, String> params = new HashMap<String, String>();
        boolean flag = firstItem instanceof ExtFeedItem;
        if (flag) {
            ExtFeedItem feedItem = (ExtFeedItem) firstItem;
            params.put("cid", feedItem.mChannelId);
            params.put("scene", feedItem.mScene);
            params.put("act", feedItem.mAction);
            params.put("pvid", feedItem.getPvId());
            params.put("pageno", pageNo + "");
            params.put("count", items.size() + "");
            params.put("cts", "" + System.currentTimeMillis());
        }
        BLData.onEvent("f_refresh", params);
        // With isReport true the RD choice matches the single-item form (1 → pv, below 0 →
        // feednative_up, above 1 → feednative_down, 0 → none), but here pageNo 0 does not return
        // early.
        if (isReport) {
            if (flag) {
                ExtFeedItem feedItem = (ExtFeedItem) firstItem;
                if (pageNo == 1) {
                    sendRdReport("pv", "feednative", feedItem.mChannelId,
                            feedItem.mScene, feedItem.mAction);
                } else if (pageNo < 0) {
                    sendRdReport("feednative_up", feedItem.mPageNo + "", feedItem.mChannelId,
                            feedItem.mScene, feedItem.mAction);
                } else if (pageNo > 1) {
                    sendRdReport("feednative_down", feedItem.mPageNo + "", feedItem.mChannelId,
                            feedItem.mScene, feedItem.mAction);
                }
            }

            // The show pings go out for every ExtFeedItem in the list, even when the first item is
            // not an ExtFeedItem or pageNo is 0.
            for (FeedItem item : items) {
                if (item instanceof ExtFeedItem) {
                    sendFeedShowDc((ExtFeedItem) item);
                }
            }
        }
    }

    /**
     * Paired with reportRequestStart through sid; only the end event carries count.
     */
    public void reportRequestEnd(String sid, String scene, String action, String channelId, int pageNo,
			int count) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sid", sid);
        params.put("scene", scene);
        params.put("act", action);
        params.put("cid", channelId);
        params.put("pageno", pageNo + "");
        params.put("count", count + "");
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_request_e", params);
    }

    /**
     * Sends the request-start counterpart; matching sid, scene, act, cid and pageno let it pair
     * with f_request_e.
     */
    public void reportRequestStart(String sid, String scene, String action, String channelId,
            int pageNo) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sid", sid);
        params.put("scene", scene);
        params.put("act", action);
        params.put("cid", channelId);
        params.put("pageno", pageNo + "");
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_request_s", params);
    }

    /**
     * The three URL methods share the f_url event and differ only in evt (start, progress, end);
     * only end carries a caller message, and null becomes empty.
     */
    public void reportUrlEnd(String sid, String url, String msg) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sid", sid);
        params.put("evt", "end");
        params.put("url", url);
        params.put("msg", msg == null ? "" : msg);
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_url", params);
    }

    /**
     * msg is always empty for progress, keeping the same key set as the other f_url events.
     */
    public void reportUrlProgress(String sid, String url) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sid", sid);
        params.put("evt", "progress");
        params.put("url", url);
        params.put("msg", "");
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_url", params);
    }

    public void reportUrlStart(String sid, String url) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sid", sid);
        params.put("evt", "start");
        params.put("url", url);
        params.put("msg", "");
        params.put("cts", "" + System.currentTimeMillis());
        BLData.onEvent("f_url", params);
    }

    /**
     * Every send…Dc helper follows the same shape: return on an empty list, skip null entries and
     * URLs that BLStringUtil.isHttp rejects, then queue one UrlReportTask per remaining URL in
     * list order.
     */
    private void sendChannelClickDc(ExtChannelItem item) {
        List<DcItemBean> ds = item.getClickDc();
        if (BLUtils.isEmpty(ds))
            return;

        for (DcItemBean d : ds) {
            if (d == null || !BLStringUtil.isHttp(d.getUrl()))
                continue;
            sendUrlReport(d.getUrl());
        }
    }

    private void sendChannelInviewDc(ExtChannelItem item) {
        List<DcItemBean> ds = item.getInviewDc();
        if (BLUtils.isEmpty(ds))
            return;

        for (DcItemBean d : ds) {
            if (d == null || !BLStringUtil.isHttp(d.getUrl()))
                continue;
            sendUrlReport(d.getUrl());
        }
    }

    private void sendChannelShowDc(ExtChannelItem item) {
        List<DcItemBean> ds = item.getShowDc();
        if (BLUtils.isEmpty(ds))
            return;

        for (DcItemBean d : ds) {
            if (d == null || !BLStringUtil.isHttp(d.getUrl()))
                continue;
            sendUrlReport(d.getUrl());
        }
    }

    private void sendFeedAttachClickDc(ExtFeedItem item) {
        List<DcItemBean> ds = item.getAttachClickDc();
        if (BLUtils.isEmpty(ds))
            return;

        for (DcItemBean d : ds) {
            if (d == null || !BLStringUtil.isHttp(d.getUrl()))
                continue;
            sendUrlReport(d.getUrl());
        }
    }

    /**
     * Like the plain helpers, but entries whose isPos is true get the item's page and position
     * appended before sending.
     */
    private void sendFeedClickDc(ExtFeedItem item) {
        List<DcItemBean> ds = item.getClickDc();
        if (BLUtils.isEmpty(ds))
            return;

        for (DcItemBean d : ds) {
            if (d == null || !BLStringUtil.isHttp(d.getUrl()))
                continue;

            String url = d.getUrl();
            // E.g. mPageNo 2 and mPos 7 append wkpNo=2 and then wkpIndex=7 through
            // BLStringUtil.appendParameter; entries with isPos false are sent unchanged.
            if (d.isPos()) {
                url = BLStringUtil.appendParameter(url, "wkpNo", item.mPageNo + "");
                url = BLStringUtil.appendParameter(url, "wkpIndex", item.mPos + "");
            }
            sendUrlReport(url);
        }
    }

    private void sendFeedDownloadedDc(ExtFeedItem item) {
        List<DcItemBean> ds = item.getDownloadedDc();
        if (BLUtils.isEmpty(ds))
            return;

        for (DcItemBean d : ds) {
            if (d == null || !BLStringUtil.isHttp(d.getUrl()))
                continue;
            sendUrlReport(d.getUrl());
        }
    }

    private void sendFeedDownloadingDc(ExtFeedItem item) {
        List<DcItemBean> ds = item.getDownloadingDc();
        if (BLUtils.isEmpty(ds))
            return;

        for (DcItemBean d : ds) {
            if (d == null || !BLStringUtil.isHttp(d.getUrl()))
                continue;
            sendUrlReport(d.getUrl());
        }
    }

    private void sendFeedInstalledDc(ExtFeedItem item) {
        List<DcItemBean> ds = item.getInstalledDc();
        if (BLUtils.isEmpty(ds))
            return;

        for (DcItemBean d : ds) {
            if (d == null || !BLStringUtil.isHttp(d.getUrl()))
                continue;
            sendUrlReport(d.getUrl());
        }
    }

    /**
     * Uses the same position appending as the click list, so in-view pings also carry page and
     * index when isPos is set.
     */
    private void sendFeedInviewDc(ExtFeedItem item) {
        List<DcItemBean> ds = item.getInviewDc();
        if (BLUtils.isEmpty(ds))
            return;

        for (DcItemBean d : ds) {
            if (d == null || !BLStringUtil.isHttp(d.getUrl()))
                continue;

            String url = d.getUrl();
            if (d.isPos()) {
                url = BLStringUtil.appendParameter(url, "wkpNo", item.mPageNo + "");
                url = BLStringUtil.appendParameter(url, "wkpIndex", item.mPos + "");
            }
            sendUrlReport(url);
        }
    }

    /**
     * Called from reportLoadUrl and the list form of reportRefresh, so one item can be pinged from
     * both paths.
     */
    private void sendFeedShowDc(ExtFeedItem item) {
        List<DcItemBean> ds = item.getShowDc();
        if (BLUtils.isEmpty(ds))
            return;

        for (DcItemBean d : ds) {
            if (d == null || !BLStringUtil.isHttp(d.getUrl()))
                continue;

            String url = d.getUrl();
            if (d.isPos()) {
                url = BLStringUtil.appendParameter(url, "wkpNo", item.mPageNo + "");
                url = BLStringUtil.appendParameter(url, "wkpIndex", item.mPos + "");
            }
            sendUrlReport(url);
        }
    }

    /**
     * Only queues the task; eventId and extra arrive already derived by the click and refresh
     * methods.
     */
    private void sendRdReport(String eventId, String extra, String channelId,
            String scene, String action) {
        executor.execute(new RdReportTask(eventId, extra, channelId, scene, action));
    }

    /**
     * Queues one task per URL, so a list with three valid URLs produces three independent tasks on
     * the shared pool.
     */
    private void sendUrlReport(String url) {
        executor.execute(new UrlReportTask(url));
    }

}
