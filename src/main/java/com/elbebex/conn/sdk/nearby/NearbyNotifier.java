/*
 * Decides when to point the user at a nearby Wi-Fi access point that matches one of ApManager's
 * matchers, and shows it as a status-bar notification plus a floating overlay at the top of the
 * screen. Codes 206 or 128205 arriving on msgHandler call onScreenOn, which queues msgFoundDelayed
 * on handler after 5 seconds; that case gates on network, foreground, hour and frequency, then
 * either runs an AutoQueryTask for keys or calls searchAndQuery. searchAndQuery and checkNearbyAp
 * match ApManager's matchers against ApCache on worker threads and post hits back to handler,
 * which shows the notice (msgNotice) and refreshes it every 10 seconds (msgCheckAp) while the
 * access point stays scanned. The handler queue, checkCount, waitingQuery, apByBssid and
 * notifyView are shared by these paths, and removeNotify clears the queue, overlay and
 * notification when the notice ends. destroy must be called to undo the registrations the
 * constructor makes.
 */
package com.elbebex.conn.sdk.nearby;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elbebex.conn.sdk.R;
import com.elbebex.conn.sdk.analytics.AnalyticsAgent;
import com.elbebex.conn.sdk.connect.query.task.AutoQueryTask;
import com.elbebex.conn.sdk.connect.query.model.AccessPointKey;
import com.elbebex.conn.sdk.connect.query.model.QueryResult;
import app.common.handler.AppContext;
import app.common.handler.MessageHandler;
import com.elbebex.conn.sdk.core.common.BLCallback;
import app.common.base.Logger;
import com.elbebex.conn.sdk.core.common.IntentUtils;
import com.raltarel.core.android.NetworkUtils;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;
import com.elbebex.conn.sdk.core.wifi.ApCache;
import com.elbebex.conn.sdk.ui.WkSDKNotificationJumpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class NearbyNotifier {
    /**
     * Codes for handler: 100 runs the gate and search, 101 shows a found access point, 102 is the
     * 10-second refresh tick and 103 hides the overlay; they only need to differ from each other
     * within this handler.
     */
    private final int msgFoundDelayed = 100;
    private final int msgNotice = 101;
    private final int msgCheckAp = 102;
    private final int msgHideView = 103;
    private WifiManager wifiManager;
    private NotificationManager notificationManager = null;
    private BroadcastReceiver cancelReceiver = null;
    private Context context;
    private WindowManager windowManager;
    /**
     * Single notification id: every showNotification call reuses it, so a new notification
     * replaces the previous one and removeNotify cancels exactly that one.
     */
    private int notificationId = 593;
    //记录当前请求的RequestCode
    private AtomicInteger pendingRequestCode = null;
    /**
     * Signal floor in dBm; an access point counts only when its RSSI is strictly greater, so a
     * reading of exactly -75 is rejected.
     */
    private static int rssiThreshold = -75;
    private static int reservedValue = 18;
    private static int defaultCountBase = 30;
    /**
     * Ticks of the refresh loop; onScreenOn resets it to 1 and each msgCheckAp adds 1 before
     * comparing with defaultCount.
     */
    private AtomicInteger checkCount = new AtomicInteger(0);
    /**
     * Refresh limit for msgCheckAp; it starts at defaultCountBase but the constructor replaces it
     * with NearbyApConfig.notifyShowTime.
     */
    private AtomicInteger defaultCount = new AtomicInteger(defaultCountBase);
    private View notifyView;
    /**
     * Set while an auto query started by searchAndQuery is outstanding; autoQueryResultCallback
     * re-searches only if it is still set, so removeNotify, onScreenOn, the cancel receiver and
     * destroy, which all clear it, make a late result skip its search.
     */
    private AtomicBoolean waitingQuery = new AtomicBoolean(false);
    private AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set by destroy; autoQueryCallback checks it to drop results that arrive afterwards.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Codes passed to MessageHandler; the switch below has cases only for 206, 128205, 128005,
     * 100007 and 128204, so the other three do nothing here.
     */
    private int[] handledWhats = {
            100007,
            128205,
            128005,
            128001,
            128030,
            128100,
            128204,
            206
    };

    /**
     * Receives app-wide messages once the constructor registers it with AppContext: two codes
     * start the detection cycle, the others remove whatever is shown.
     */
    private MessageHandler msgHandler = new MessageHandler(handledWhats) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            Logger.i("handle what:" + what);
            switch (what) {
                case 206: {
                    onScreenOn();
                    break;
                }

                case 128205: {
                    onScreenOn();
                    break;
                }
                case 128005: {//网络状态变化

                    // The message carries the broadcast Intent; its EXTRA_NETWORK_INFO gives the
                    // new state, and a missing extra leaves everything as it is.
                    Intent intent = (Intent) msg.obj;
                    NetworkInfo networkInfo = intent
                            .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (networkInfo != null) {
                        NetworkInfo.DetailedState state = networkInfo
                                .getDetailedState();

                        // On failure or disconnect the notice is removed only when Wi-Fi is off;
                        // without ACCESS_WIFI_STATE the enabled state is not read, so the notice
                        // is removed anyway.
                        if (state == NetworkInfo.DetailedState.FAILED
                                || state == NetworkInfo.DetailedState.DISCONNECTED) {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                                if (!wifiManager.isWifiEnabled()) {
                                    Logger.d("nearby !mWifiManager.isWifiEnabled()");
                                    removeNotify();
                                }
                            } else {
                                Logger.d("nearby !mWifiManager.isWifiEnabled()");
                                removeNotify();
                            }
                        } else if (state == NetworkInfo.DetailedState.CONNECTED) {
                            // Connected over Wi-Fi: the notice is removed, the same Wi-Fi
                            // condition under which msgFoundDelayed declines to start.
                            if (NetworkUtils.isWifiNetwork(context)) {
                                Logger.d("nearby BLNetwork.isWifiNetwork(mContext)");
                                removeNotify();
                            }
                        }
                    }
                    break;
                }

                case 100007: {
                    removeNotify();// 清除状态栏通知
                    break;
                }

                case 128204: {// 检测附近热点失败
                    removeNotify();// 清除状态栏通知
                    break;
                }
            }
        }
    };

    /**
     * Result of the auto query started from msgFoundDelayed when no keys were stored: code 1 with
     * a QueryResult stores each returned key by SSID in ApManager and, if any keys exist
     * afterwards, searches again with allowQuery false so a miss cannot start another query.
     */
    private BLCallback autoQueryCallback = new BLCallback() {
        @Override
        public void run(int code, String msg, Object obj) {
            if (destroyed.get()) {
                return;
            }
            if (code == 1) {
                if (obj instanceof QueryResult) {
                    Logger.d("nearby mNoApAutoQueryCallBack  auto query success ");
                    List<AccessPointKey> apList = ((QueryResult) obj).getKeyAps();
                    for (AccessPointKey apKey : apList) {
                        Logger.d("nearby auto query:" + apKey);
                        ApManager.getInstance().putKey(apKey.getSSID(), apKey);
                    }
                    //检测附近热点
                    if (ApManager.getInstance().getKeyCount() > 0) {
                        searchAndQuery(false);
                    }
                }
            } else {
                Logger.d("nearby mNoApAutoQueryCallBack  auto query not success ");
            }
        }
    };

	/**
	 * Result of the query that searchAndQuery starts after a miss; it stores the keys, re-searches
	 * with allowQuery false only when keys came back and waitingQuery is still set, and clears
	 * waitingQuery whatever the outcome.
	 */
	private BLCallback autoQueryResultCallback = new BLCallback() {
        @Override
        public void run(int code, String msg, Object obj) {
            if (code == 1) {
				if (obj instanceof QueryResult) {
                    Logger.d("nearby mNoApAutoQueryCallBack  auto query success ");
                    List<AccessPointKey> apList = ((QueryResult) obj).getKeyAps();
                    for (AccessPointKey apKey : apList) {
                        ApManager.getInstance().putKey(apKey.getSSID(), apKey);
                    }
                    if(apList.size() > 0 && waitingQuery.get()) {
                        searchAndQuery(false);
                    }
				}
			} else {
                Logger.d("nearby mNoApAutoQueryCallBack  auto query not success ");
			}
            waitingQuery.set(false);
        }
    };

    /**
     * Drives the notice lifecycle on the thread whose Looper was current when this object was
     * created; the worker threads of searchAndQuery and checkNearbyAp post their hits here, and
     * the notification and overlay are shown from these cases.
     */
    private Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // Gate before any search: it stops when there is no context, when already on
                // Wi-Fi, when offline or when the app is in the foreground, then during quiet
                // hours, then within freIntervalMs of the last attempt.
                case msgFoundDelayed: {
                    Logger.d("nearby MSG_20SEC_FOUND  ");

                    boolean isForeground = false;
                    if(ForegroundTracker.getInstance().isForeground()) {
                        isForeground = true;
                    }

                    if (context == null
                            || NetworkUtils.isWifiNetwork(context)
                            || !NetworkUtils.isNetworkConnected(context)
                            || isForeground) {
                        return;
                    }
                    Logger.d("nearby MSG_20SEC_FOUND  foundaplogic");
                    if (isQuietHour()) {

                        return;
                    }


                    // The time is stored before the search runs, so a cycle that finds nothing
                    // still counts against freIntervalMs. Example: with freIntervalMs of 3600000,
                    // a second cycle 20 minutes later returns here.
                    long curTime = System.currentTimeMillis();
                    long lastViewTime = NearbyApNotifyPrefs
                            .getLastViewShowTime(context);
                    long freInterval = NearbyApConfig.getInstance().freIntervalMs;
                    if ((curTime - lastViewTime < freInterval)) {
                        Logger.d("freInterval return");
                        return;
                    }
                    AnalyticsAgent.getInstance().onEvent("nearby_needpush");
                    NearbyApNotifyPrefs.setLastViewShowTime(context, curTime);

                    // No scanned access points: only an analytics event. With scans but no stored
                    // keys, an auto query fetches keys first if autoQuery is on and searches from
                    // its callback; with keys, the search runs now and may start one follow-up
                    // query.
                    ArrayList<WkAccessPoint> apCache = ApCache.getAccessPoints(context);
                    if (apCache == null || apCache.size() == 0) {
                        AnalyticsAgent.getInstance().onEvent("nearby_noap");
                        Logger.d("nearby MSG_20SEC_FOUND  return2 ");
                    } else {
                        AnalyticsAgent.getInstance().onEvent("nearby_hasap");
                        if (ApManager.getInstance().getKeyCount() == 0) {
                            //自动query
                            Logger.d("nearby MSG_20SEC_FOUND  auto query ");
                            if (NearbyApConfig.getInstance().autoQuery) {
                                Logger.d("nearby MSG_20SEC_FOUND  auto query true");
                                AutoQueryTask task = new AutoQueryTask(apCache, "201", autoQueryCallback);
                                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        } else {
                            Logger.d("nearby MSG_20SEC_FOUND  foundApLogic ");
                            searchAndQuery(true);
                        }
                    }
                    break;
                }

                case msgNotice: {//匹配到并展示
                    // A hit from searchAndQuery: the score is worked out once, the notification is
                    // shown as dismissable, the overlay appears, and the first refresh is queued
                    // 10 seconds later with the score in arg1 and the access point in obj.
                    WkAccessPoint wkAp = (WkAccessPoint)msg.obj;
                    Logger.d("nearby MSG_NOTICE ssid is " + wkAp.getSSID());
                    int signalsore = signalScore(wkAp);
                    AnalyticsAgent.getInstance().onEvent("nnshow");
                    showNotification(wkAp, true, signalsore);
                    showPopupView(wkAp, signalsore);
                    handler.removeMessages(msgCheckAp);
                    Message message = Message.obtain();
                    message.what = msgCheckAp;
                    message.arg1 = signalsore;
                    message.obj = wkAp;
                    handler.removeMessages(msgCheckAp);
                    //立即显示一次通知，10秒后更新第一次
                    handler.sendMessageDelayed(message, 10000);
                    break;
                }

                case msgCheckAp: {//刷新
                    // Example: onScreenOn sets checkCount to 1, so with defaultCount 30 the ticks
                    // that count 2 through 30 refresh the notification (29 ticks, about 290
                    // seconds) and the tick that counts 31 removes it. checkNearbyAp also posts
                    // here with a replacement access point.
                    WkAccessPoint wkAp = (WkAccessPoint) msg.obj;
                    checkCount.addAndGet(1);
                    if (checkCount.get() <= defaultCount.get()) {
                        boolean inCache = false;
                        inCache = isInCache(wkAp);
                        // Still scanned: redraw as an ongoing notification and requeue a copy of
                        // this message, so arg1 and obj carry over to the next tick 10 seconds on.
                        if (inCache) {
                            Logger.d("nearby MSG_CHECKAP true " + "apSsid " + wkAp.getSSID() + " defaultCount " + defaultCount.get());
                            showNotification(wkAp, false, msg.arg1);
                            Message message1 = Message
                                    .obtain();
                            message1.copyFrom(msg);
                            message1.what = msgCheckAp;
                            handler.removeMessages(msgCheckAp);
                            handler.sendMessageDelayed(message1, 10000);
                        } else {
                            // Gone from the scan: all pending work is dropped; off Wi-Fi a
                            // replacement is searched for with the old score, and checkNearbyAp
                            // either posts msgCheckAp with it or sends 128204 to msgHandler, which
                            // removes the notice.
                            Logger.d("nearby MSG_CHECKAP false  ");
                            handler.removeCallbacksAndMessages(null);
                            if (context == null
                                    || NetworkUtils.isWifiNetwork(context)) {
                                removeNotify();
                            } else {
                                checkNearbyAp(msg.arg1);
                            }
                        }
                    } else {
                        Logger.d("nearby MSG_CHECKAP remove notify");
                        removeNotify();
                    }
                    break;
                }

                case msgHideView: {
                    // Posted by showPopupView after viewShowTimeMs; it removes only the overlay
                    // and leaves the notification.
                    removeView();
                    break;
                }
            }
        }
    };

    /**
     * Explicit intent for WkSDKNotificationJumpActivity in this package, carrying the access
     * point, the Connect tab and a source tag ("notify" from the notification, "view" from the
     * overlay); FLAG_ACTIVITY_NEW_TASK is needed because it starts from a PendingIntent or a
     * non-Activity context.
     */
    private Intent buildJumpIntent(WkAccessPoint wkAp, String view) {
        Intent intent = new Intent(context, WkSDKNotificationJumpActivity.class);
        intent.setPackage(context.getPackageName());
        intent.putExtra("extra_jump_tab",
                "Connect");
        intent.putExtra("extra_jump_connect_ap", wkAp);
        intent.putExtra("source", view);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * Registers msgHandler with AppContext and cancelReceiver on AppContext's context; both stay
     * registered until destroy. The receiver fires when the notification is swiped away, because
     * showNotification sets a delete intent with the same action.
     */
    public NearbyNotifier(Context context) {
        this.context = context;
        AppContext.addListener(msgHandler);
        wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // 清理通知栏的滑动删除
        cancelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.d("nearby cancel notif ---");
                // Swipe-away stops the refresh ticks and any pending gate run, and makes a late
                // query result skip its re-search.
                waitingQuery.set(false);
                handler.removeCallbacksAndMessages(null);
            }
        };
        IntentFilter intentFilter = new IntentFilter("NOTIFICATION_CANCEL_NEARBY");
        AppContext.getContext().registerReceiver(cancelReceiver, intentFilter);
        windowManager = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        // notifyShowTime caps the number of 10-second refresh ticks in msgCheckAp.
        defaultCount.set(NearbyApConfig.getInstance().notifyShowTime);
    }

    /**
     * Restarts the cycle when the user setting allows: all pending messages are dropped so at most
     * one msgFoundDelayed is queued, and the refresh counter and query flag are reset. When the
     * setting is off it only stops pending work; a notification already shown stays.
     */
    private synchronized void onScreenOn() {
        Logger.d("nearby MSG_WIFIKEY_SCREEN_ON  ");
        AnalyticsAgent.getInstance().onEvent("nearby_keysurvl");
        if (NearbyApNotifyPrefs.isNotifyEnabled(context)) {
            Logger.d("nearby MSG_WIFIKEY_SCREEN_ON  nearby true");
            // 用户开关打开
            handler.removeCallbacksAndMessages(null);
            Message message1 = Message.obtain();
            message1.what = msgFoundDelayed;
            waitingQuery.set(false);
            checkCount.set(1);
            // 5秒后发送msgFoundDelayed
            handler.sendMessageDelayed(message1, 5 * 1000);
        } else {
            Logger.d("nearby MSG_WIFIKEY_SCREEN_ON  nearby false");
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Full teardown used by msgHandler, the refresh limit and destroy: pending handler work, the
     * overlay and the notification go, and waitingQuery is cleared only if cancel does not throw.
     */
    private void removeNotify() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        removeView();
        if (notificationManager != null) {
            Logger.d("nearby removeNotify");
            try {
                notificationManager.cancel(notificationId);
                waitingQuery.set(false);
            }catch (Exception e) {
                Logger.e(e);
            }
        }
    }

    /**
     * Synchronized because it runs from handler cases and from the overlay's click; after a
     * successful removal the field is null, so a second call does nothing. WindowManager errors
     * are logged, not thrown.
     */
    private synchronized void removeView() {

        try {
            if(notifyView != null) {
                notifyView
                        .setOnClickListener(null);
            }
            if (notifyView != null) {
                windowManager.removeView(notifyView);
                notifyView = null;
            }
        }catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * 已配置热点，按SSID索引
     */
    private Map<String, WkAccessPoint> apByBssid;

    /**
     * Builds the saved-network map that classifyAp reads; a null list yields an empty map, and
     * saved entries sharing an SSID keep only the last one.
     */
    private Map<String, WkAccessPoint> loadConfiguredAps() {
        List<WifiConfiguration> configurations = WifiUtils2.getConfiguredList(wifiManager);
        Map<String, WkAccessPoint> apMap = new HashMap<>();
        if (configurations != null) {
            for (WifiConfiguration configuration : configurations) {
                WkAccessPoint ap = new WkAccessPoint(configuration);
                apMap.put(ap.getSSID(), ap);
            }
        }
        return apMap;
    }


    /**
     * Local hours 22:00 through 06:59 count as quiet: hour 22 or 6 returns true, hour 7 returns
     * false.
     */
    private boolean isQuietHour() {
        int hour = java.util.Calendar.getInstance().get(
                java.util.Calendar.HOUR_OF_DAY);
        Logger.d("nearby hour of day " + hour);
        if (hour < 7 || hour >= 22) {
            return true;
        }
        return false;
    }

    /**
     * Turns RSSI into the percent shown in the overlay: 99 minus rssi squared over 562.5 for a
     * magnitude of 1 to 75, else 99. Example: -60 gives 3600 / 562.5 = 6.4, so 92; -75 gives 10,
     * so 89; 0 or anything beyond -75 gives 99.
     */
    private int signalScore(WkAccessPoint ap) {
        int rssi = Math.abs(ap.getRssi());
        int signalScore = 0;
        if (rssi > 0 && rssi <= 75) {
            signalScore = (int) (99 - (rssi * rssi / 562.5));
        } else {
            signalScore = 99;
        }
        return signalScore;
    }

    /**
     * Breadth-first walk of the view tree; the last TextView met whose color is not -1 (opaque
     * white as an int) wins, and 0 comes back when the group is null or holds no such view.
     */
    private static int findTextColor(ViewGroup group) {
        int colorFound = 0;
        LinkedList<ViewGroup> list = new LinkedList<ViewGroup>();
        if(group != null) {
            list.add(group);
        }
        while (list.size() > 0) {
            ViewGroup ele = list.getFirst();
            for (int i = 0; i < ele.getChildCount(); i++) {
                if (ele.getChildAt(i) instanceof ViewGroup) {
                    list.add((ViewGroup) ele.getChildAt(i));
                } else if (ele.getChildAt(i) instanceof TextView) {
                    if (((TextView) ele.getChildAt(i)).getCurrentTextColor() != -1) {
                        colorFound = ((TextView) ele.getChildAt(i))
                                .getCurrentTextColor();
                    }
                }

            }
            list.remove(ele);
        }
        return colorFound;
    }

    /**
     * Reads the default notification text color by inflating the platform layout of an empty
     * Notification: the title view's color when there is one, otherwise the one findTextColor
     * finds; any exception yields opaque black.
     */
    public static int getNotificationTextColor(Context context) {
        try {
            // Looper.prepare throws on a thread that already has a Looper, so it is called only
            // when this thread has none.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            Notification mNotify = new Notification.Builder(context)
                    .getNotification();
            RemoteViews views;
            ViewGroup localView = null;
            // No content view or layout id means nothing to inflate; findTextColor(null) then
            // returns 0.
            if (mNotify.contentView == null || mNotify.contentView.getLayoutId() == 0) {
                views = null;
            } else {
                views = mNotify.contentView;
                localView = (ViewGroup) LayoutInflater.from(context).inflate(views.getLayoutId(), null, false);
            }
            if(localView != null && localView.findViewById(android.R.id.title) != null) {
                return ((TextView) localView.findViewById(android.R.id.title))
                        .getCurrentTextColor();
            }
            return findTextColor(localView);
        } catch (Exception e) {
            return 0xff000000;
        }
    }

    //颜色比较，此亮度容差180
    private static boolean isColorClose(int src, int target) {
        // Alpha is forced to opaque so only RGB counts, and the test is Euclidean distance.
        // Example: 0x333333 against black is sqrt(3 × 51²) ≈ 88, so close; white against black is
        // ≈ 442, so not close.
        src = 0xff000000 | src;
        target = 0xff000000 | target;
        int redDiff = Color.red(src) - Color.red(target);
        int greenDiff = Color.green(src) - Color.green(target);
        int blueDiff = Color.blue(src) - Color.blue(target);
        double bigPower = Math.pow(redDiff, 2) + Math.pow(greenDiff, 2)
                + Math.pow(blueDiff, 2);
        return Math.sqrt(bigPower) < 180;
    }

    /**
     * True when the default notification text is at least 180 away from black; a failure or a 0
     * color reads as black and gives false.
     */
    public static boolean isLightTheme(Context context) {
        return !isColorClose(0xff000000, getNotificationTextColor(context));
    }



    /**
     * Worker-thread search for a replacement after the shown access point left the scan. It walks
     * the matchers like searchAndQuery, but a hit goes to msgCheckAp with the previous score, and
     * a miss sends 128204 to msgHandler instead of starting a query.
     */
    private void checkNearbyAp(final int signalSore) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                // classifyAp reads apByBssid, so it is reloaded before the loop.
                apByBssid = loadConfiguredAps();

                // 获取附近热点信息
                ArrayList<WkAccessPoint> apCache = ApCache.getAccessPoints(context);
                // 获取加密热点配置支持
                List<ApMatcher> matchers = ApManager.getInstance().getMatchers();
                Logger.d("nearby aps size is "
                        + apCache.size());
                // Matchers come from ApManager in its order; the first one scoring below scanLimit
                // ends the loop, so the ones after it are skipped whatever their score.
                for (int i = 0; i < matchers.size(); i++) {
                    ApMatcher matcher = matchers.get(i);
                    ScoredAp scoredAp = ApManager.getInstance()
                            .getScoredAp(matcher);
                    Logger.d("AP : " + scoredAp.getSsid());
                    if (scoredAp.getScore() < NearbyApConfig
                            .getInstance().scanLimit) {
                        Logger.d("分数过少");
                        break;
                    }

                    // classifyAp returns 1 for an unsaved SSID, 2 for a saved one and 3 for
                    // security 0; classes 1 and 2 are offered only when their config flag is on.
                    if (classifyAp(scoredAp) == 1 && !NearbyApConfig.getInstance().noConfigRec) {//无config弹配置
                        Logger.d("无config热点配置false不推荐");
                        continue;
                    }
                    if (classifyAp(scoredAp) == 2 && !NearbyApConfig.getInstance().hasConfig) {//有config弹配置
                        Logger.d("有config热点配置false不推荐");
                        continue;
                    }

                    // The first scanned access point this matcher accepts with RSSI above
                    // rssiThreshold ends the thread; weaker matches are skipped and the next
                    // matcher is tried.
                    for (int j = 0; j < apCache.size(); j++) {
                        WkAccessPoint ap = apCache.get(j);
                        if (matcher.matches(ap)) {
                            // 当前上下文有效ap
                            if (ap.getRssi() > rssiThreshold) {
                                AnalyticsAgent.getInstance().onEvent("nearby_aprssi");
                                Logger.d("nearby foundApLogic apCache ap ssid  "
                                        + matcher.toString());
                                handler.obtainMessage(msgCheckAp,
                                        signalSore, 0, ap).sendToTarget();
                                return;
                            }
                        }
                    }

                }
                Logger.d("nearby not match ");
                msgHandler.sendEmptyMessage(128204);
            }
        }).start();
    }

    /**
     * Posts or replaces the single notification: tapping its layout opens buildJumpIntent with
     * source "notify", and swiping it away broadcasts NOTIFICATION_CANCEL_NEARBY to
     * cancelReceiver. isNotification false, used by the refresh ticks, adds FLAG_ONGOING_EVENT so
     * the refreshed notice cannot be swiped away.
     */
    private void showNotification(WkAccessPoint wkAccessPoint, boolean isNotification, int percent) {
        Logger.d("showNotificationLogic");
        Notification.Builder builder ;

        // A fresh counter on every call, so the request code is always 594 and FLAG_UPDATE_CURRENT
        // swaps the extras of that one PendingIntent to the current access point.
        pendingRequestCode = new AtomicInteger(notificationId);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                pendingRequestCode.incrementAndGet(), buildJumpIntent(wkAccessPoint, "notify"),
                PendingIntent.FLAG_UPDATE_CURRENT);


        // Request code 0 and the fixed action make this the same delete PendingIntent on every
        // call.
        Intent cancelItn = new Intent("NOTIFICATION_CANCEL_NEARBY");
        PendingIntent deleteIntent = PendingIntent.getBroadcast(context, 0,
                cancelItn, PendingIntent.FLAG_UPDATE_CURRENT);

        builder = new Notification.Builder(context);
        int iconId;

        builder.setSmallIcon(context.getApplicationInfo().icon);
        builder.setAutoCancel(true);

        RemoteViews rv = new RemoteViews(context.getPackageName(),
                R.layout.wksdk_connect_notifiy_ap);
        rv.setImageViewResource(R.id.connect_image,
                R.drawable.wksdk_ap_noti_large_icon);
        rv.setTextViewText(R.id.connect_text1,
                context.getString(R.string.wksdk_connect_notify_nearby_ap_tip1));
        String summary = String.format(context.getString(R.string.wksdk_connect_notify_nearby_ap_can_connect1),
                wkAccessPoint.getSSID());
        rv.setTextViewText(R.id.connect_text2,
                summary);
        // Text color follows isLightTheme: one color resource when the default notification text
        // is near black, the other when it is not.
        if (!isLightTheme(context)){
            rv.setTextColor(R.id.connect_text1, context.getResources().getColor(R.color.wksdk_neu_333333));
            rv.setTextColor(R.id.connect_text2, context.getResources().getColor(R.color.wksdk_neu_333333));
        } else {
            rv.setTextColor(R.id.connect_text1, context.getResources().getColor(R.color.wksdk_neu_cccccc));
            rv.setTextColor(R.id.connect_text2, context.getResources().getColor(R.color.wksdk_neu_cccccc));
        }

        rv.setOnClickPendingIntent(R.id.linear_layout, pendingIntent);

        String tickText;

        // The two branches differ only in the small icon resource; either one overrides the app
        // icon set above.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            iconId = R.drawable.wksdk_ap_noti_small_icon_2;
            builder.setContent(rv)
                    .setTicker(String.format(context.getString(R.string.wksdk_connect_notify_nearby_ap_tip),
                            wkAccessPoint.getSSID()))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(iconId)
                    .setDeleteIntent(deleteIntent);

            Notification notify = builder.getNotification();
            if (!isNotification)
                notify.flags |= Notification.FLAG_ONGOING_EVENT;

            // Auto-cancel makes a tap on the notification dismiss it.
            notify.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notificationId, notify);
        } else {
            iconId = R.drawable.wksdk_ap_noti_small_icon_1;
            tickText = String.format(context.getString(R.string.wksdk_connect_notify_nearby_ap_tip),
                    wkAccessPoint.getSSID());

            builder.setContent(rv)
                    .setTicker(tickText)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(iconId)
                    .setDeleteIntent(deleteIntent);

            Notification notify = builder.getNotification();
            if (!isNotification)
                notify.flags |= Notification.FLAG_ONGOING_EVENT;

            notify.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notificationId, notify);
        }
    }


    /**
     * Shows the floating overlay with the SSID and percent, replacing any earlier one; its button
     * removes it and opens the jump activity with source "view", and msgHideView removes it after
     * viewShowTimeMs. Any exception from inflating or adding the window is logged and the
     * notification stays.
     */
    private void showPopupView(WkAccessPoint wkAccessPoint,int percent) {
        Logger.d("showNotificView11");
        if (context == null) {
            return;
        }
        try {

            View view = null;
            //展示数据
            view = View.inflate(context, R.layout.wksdk_connect_notifiy_ap_pop2,
                    null);
            ((TextView) view.findViewById(R.id.connect_text1))
                    .setText(String.format(context.getString(R.string.wksdk_connect_notify_nearby_ap_tip),
                            wkAccessPoint.getSSID()));
            ((TextView) view.findViewById(R.id.connect_text2))
                    .setText((String.format(context.getString(R.string.wksdk_connect_notify_nearby_ap_can_connect),
                            percent + "%")));

            // The old overlay is removed before notifyView is reassigned; otherwise its reference
            // would be lost while it is still attached.
            removeView();
            notifyView = view;

            notifyView
                    .findViewById(R.id.push_layout_btn)
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            try {
                                removeView();
                                Intent jumpIntent = buildJumpIntent(wkAccessPoint, "view");
                                IntentUtils.startActivity(context, jumpIntent);
                            } catch (Exception e) {
                                Logger.e(e);
                            }
                        }
                    });
            // TYPE_TOAST from KitKat on and TYPE_PHONE before; FLAG_NOT_FOCUSABLE keeps the window
            // from taking key focus.
            int key = WindowManager.LayoutParams.TYPE_PHONE;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                key = WindowManager.LayoutParams.TYPE_TOAST;
            }
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    key,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
            lp.gravity = Gravity.TOP;
            lp.windowAnimations = R.style.ap_notice_top;
            windowManager.addView(notifyView, lp);
            Logger.d("nearby windowmanger add view ");
            AnalyticsAgent.getInstance().onEvent("nvvshow");
            int delay = NearbyApConfig.getInstance().viewShowTimeMs;
            handler.sendEmptyMessageDelayed(
                    msgHideView, delay);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * True when any access point in the current ApCache equals the given one under
     * WkAccessPoint.equals; each refresh tick uses it to decide whether to keep the notice.
     */
    private boolean isInCache(WkAccessPoint wkAccessPoint) {
        boolean inCache = false;
        ArrayList<WkAccessPoint> cacheAps = ApCache
                .getAccessPoints(context);
        for (int j = 0; j < cacheAps.size(); j++) {
            WkAccessPoint cacheAp = cacheAps.get(j);
            if (wkAccessPoint.equals(cacheAp)) {
                inCache = true;
                break;
            }
        }
        return inCache;
    }

    /**
     * Runs the match on a new thread; a hit posts msgNotice with the access point, a miss may
     * start one auto query. allowQuery is true only from msgFoundDelayed and both callbacks pass
     * false, so a search triggered by a query result never queries again.
     */
    private void searchAndQuery(final boolean allowQuery) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }

                // 获取附近热点信息
                ArrayList<WkAccessPoint> apCache = ApCache.getAccessPoints(context);

                // Nothing scanned means nothing can match, and no query is started.
                if (apCache == null || apCache.size() == 0) {
                    Logger.d("nearby aps size is "
                            + (apCache == null ? 0 : apCache.size()));
                    AnalyticsAgent.getInstance().onEvent("nearby_noap");
                    return;
                }
                apByBssid = loadConfiguredAps();
                // 获取加密热点配置支持
                List<ApMatcher> matchers = ApManager.getInstance().getMatchers();
                Logger.d("nearby aps size is "
                        + apCache.size());
                for (int i = 0; i < matchers.size(); i++) {
                    ApMatcher matcher = matchers.get(i);
                    ScoredAp scoredAp = ApManager.getInstance()
                            .getScoredAp(matcher);
                    Logger.d("AP : " + scoredAp.getSsid());
                    if (scoredAp.getScore() < NearbyApConfig
                            .getInstance().scanLimit) {
                        Logger.d("分数过少");
                        break;
                    }


                    if (classifyAp(scoredAp) == 1 && !NearbyApConfig.getInstance().noConfigRec) {//无config弹配置
                        Logger.d("无config热点配置false不推荐");
                        continue;
                    }
                    if (classifyAp(scoredAp) == 2 && !NearbyApConfig.getInstance().hasConfig) {//有config弹配置
                        Logger.d("有config热点配置false不推荐");
                        continue;
                    }
                    for (int j = 0; j < apCache.size(); j++) {
                        WkAccessPoint ap = apCache.get(j);
                        if (matcher.matches(ap)) {
                            // 当前上下文有效ap
                            if (ap.getRssi() > rssiThreshold) {
                                AnalyticsAgent.getInstance().onEvent("nearby_aprssi");
                                // Class 3 (security 0) skips the has-key event.
                                if(classifyAp(scoredAp) != 3) {
                                    AnalyticsAgent.getInstance().onEvent("nearby_aphaskey");//弹窗前最后一步
                                }
                                Logger.d("nearby foundApLogic apCache ap ssid  "
                                        + matcher.toString());
                                handler.obtainMessage(msgNotice,
                                        0, 0, ap).sendToTarget();
                                return;
                            }
                        }
                    }
                }

                Logger.d("nearby not match ");
                // waitingQuery is set before the task starts so its callback sees it; anything
                // that clears it meanwhile makes the result skip its re-search.
                if(NetworkUtils.isNetworkConnected(context)
                        && allowQuery
                        && NearbyApConfig.getInstance().autoQuery) {
                    waitingQuery.set(true);
                    AutoQueryTask task = new AutoQueryTask(apCache, "202", autoQueryResultCallback);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }).start();

    }


    /**
     * Security 0 returns 3 before the saved-network lookup; otherwise 2 when the SSID is in
     * apByBssid and 1 when it is not. The caller must load apByBssid first.
     */
    private int classifyAp(ScoredAp scoredAp) {
        if (scoredAp.getSecurity() == 0) {
            return 3;
        }
        WkAccessPoint ap = apByBssid.get(scoredAp.getSsid());
        if (ap != null) {
            return 2;
        }
        return 1;
    }


    /**
     * Marks the object destroyed first so a late autoQueryCallback returns early, then removes the
     * notice and undoes both registrations from the constructor.
     */
    public void destroy() {
        destroyed.set(true);
        removeNotify();
        waitingQuery.set(false);
        AppContext.removeListener(msgHandler);
        AppContext.getContext().unregisterReceiver(cancelReceiver);
    }

}
