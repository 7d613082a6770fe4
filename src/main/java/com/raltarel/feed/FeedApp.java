/*
 * Acts as the feed module's entry component. init stores the app id, AES key and IV, signing key
 * and channel, and onCreate then publishes the instance as the process-wide singleton, builds the
 * caches, reporters and registries, subscribes a message handler to MessageBus and registers
 * broadcast receivers. Device, network, location and account data are mostly fetched from a host
 * component through callHostApp and assembled into JSON by getAppInfo and getExtInfo, while
 * signParamsWithJson encrypts and signs request payloads. Download and package events come in
 * through the bus and the package callback and become report events. onTerminate undoes what
 * onCreate registered.
 */
package com.raltarel.feed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elbebex.conn.sdk.manager.AesCipher;
import core.app.base.BaseActivity2;
import app.common.base.Config2;
import core.app.base.ConfigImpl;
import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import core.app.base.Signer;
import com.raltarel.core.account.Account;
import com.raltarel.core.account.BLAccountManager;
import core.android.app.download.DownloadEvents;
import app.common.handler.AppContext;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import app.prefs.CacheManager;

import com.raltarel.core.android.BrowserUtils;
import com.raltarel.core.android.DeviceInfo;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.PackageUtils2;
import com.raltarel.core.android.SharedPrefs;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.core.android.WifiUtils2;
import com.raltarel.feed.bridge.ViewRegistry;
import com.raltarel.feed.bridge.WebPluginRegistry;
import com.raltarel.feed.cache.PageCache;
import com.raltarel.feed.manager.AdDownloadCache;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.share.ShareCallbackHolder;
import com.raltarel.feed.user.SexPredictor;
import com.raltarel.feed.user.UserStatus;
import com.raltarel.feed.coldstart.AppListUploader;
import com.raltarel.feed.coldstart.ColdStartUploader;
import com.raltarel.feed.coldstart.InfoUploader;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedApp implements BaseActivity2 {
    /**
     * Request identifiers for the pid argument of signParams and signParamsWithJson, where they
     * are sent unchanged as the pid field beside the encrypted payload.
     */
    public static final String SERVER_DISLIKE_PID = "cds005001";
    public static final String SERVER_INTEREST_PID = "cds005002";
    public static final String SERVER_SEARCH_PID = "cds011002";
    public static final String RELATE_NEWS_PID = "cds001005";
    public static final String CMT_REPORT_REASON_PID = "cmt001008";
    public static final String CMT_REPORT_PID = "cmt001006";
    public static final String CMT_LIKE_PID = "cmt001005";
    public static final String CMT_LIST_PID = "cmt001002";
    public static final String CMT_COUNT_PID = "cmt001001";
    public static final String CMT_SUBMIT_PID = "cmt001003";
    public static final String CMT_DELETE_PID = "cmt001004";
    public static final String REPLY_SUBMIT_PID = "cmt002003";
    public static final String REPLY_MSG_PID = "cmt002007";
    public static final String REPLY_LIKE_PID = "cmt002005";
    public static final String REPLY_LIST_PID = "cmt002002";
    public static final String REPLY_COUNT_PID = "cmt002001";
    public static final String REPLY_DELETE_PID = "cmt002004";
    public static final String MSG_SUM_PID = "msg001001";
    public static final String MSG_LIST_PID = "msg001002";
    public static final String MSG_STATE_PID = "msg001003";
    public static final String HONGBAO_MINESHAREINFO_PID = "st001001";
    public static final String HONGBAO_SIGN_INFO_PID = "st001004";
    public static final String HONGBAO_USERINFO_PID = "st001002";
    public static final String HONGBAO_INVITE_PID = "st001009";
    public static final String HONGBAO_SIGN_PID = "st001010";
    public static final String MINE_TASHLIST_PID = "st001006";
    public static final String TASK_LIST_PID = "st002006";
    public static final String HONGBAO_TASK_PID = "st001013";
    public static final String TAB_BUBBLE_INFO_PID = "st001020";
    public static final String TASK_INFO_PID = "st001019";
    public static final String TASK_BANNER_LIST_PID = "st001021";
    public static final String TASK_DAILY_PID = "news001016";
    /**
     * The only message codes dispatchMessage branches on; they are handed to the MessageHandler
     * constructor so the handler is tied to exactly these two codes.
     */
    private static final int[] handledMessageTypes;
    /**
     * Set only in onCreate, not in init, so getSingleton and every static helper that uses it
     * throw until onCreate has run.
     */
    private static FeedApp singleton;
    /**
     * Filled by init from args[2] and args[1] and used as the AES IV and key in
     * signParamsWithJson.
     */
    public String mAESIV;
    public String mAESKey;
    private Context appContext;
    private String appId;
    /**
     * Percentage from the battery receiver; it is only updated below API 21, because the receiver
     * is registered only there.
     */
    private int batteryLevel;
    private Config2 config;
    /**
     * Guarded by this in getColdStartInfo and setColdStartInfo; null means the map has not been
     * built yet or was cleared.
     */
    private HashMap<String, String> coldStartInfo;
    private DownloadEvents downloadManager;
    private ViewRegistry contentManager;
    private ShareCallbackHolder shareManager;
    private WebPluginRegistry jsApiManager;
    /**
     * Built once by buildCommonParams and copied into a new JSONObject on each call, so the values
     * that change per call are never kept here.
     */
    private HashMap<String, String> appInfoCache;
    private HashMap<String, String> extInfoCache;
    private String channelId;
    private String signKey;
    /**
     * Both timestamps stay 0 until first set; uploadDeviceInfo sets this one and getColdStartInfo
     * sets coldStartTime, and each method reports the difference if the other is already set.
     */
    private long uploadStartTime;
    private long coldStartTime;
    /**
     * Free external storage in megabytes, cached once non-zero; a computed value of 0 is computed
     * again on the next call.
     */
    private long sdAvailableSize;
    /**
     * Kept between calls and fetched again only when null or empty, so a non-empty list keeps
     * being reused.
     */
    private List<ScanResult> wifiScanResults;
    private PackageUtils2.Callback monitorCallback;
    private PackageUtils2 networkMonitor;
    private MessageHandler messageHandler;
    private BroadcastReceiver batteryReceiver;
    private BroadcastReceiver connectivityReceiver;

    static {
        handledMessageTypes = new int[]{88801001, 58000100};
    }

    public FeedApp() {
        // Each package event is forwarded to MessageBus with its own code and the package name as
        // the object; an install also reports an event when the package belongs to a cached ad
        // item.
        this.monitorCallback = new PackageUtils2.Callback() {
            @Override
            public void onPackageReplaced(final String packageName) {
                MessageBus.post(58000003, 0, 0, packageName);
            }

            @Override
            public void onPackageRemoved(final String packageName) {
                MessageBus.post(58000002, 0, 0, packageName);
            }

            @Override
            public void onPackageChanged(final String packageName) {
                MessageBus.post(58000004, 0, 0, packageName);
            }

            @Override
            public void onPackageAdded(final String packageName) {
                final AppAdItem appItem = AdDownloadCache.getInstance().findByPackage(packageName);
                if (appItem != null) {
                    // Only packages that match an item in AdDownloadCache are reported, so
                    // installs of other apps produce the bus message alone.
                    FeedReporter.getInstance().reportInstalledEvent(appItem);
                }
                MessageBus.post(58000001, 0, 0, packageName);
            }
        };
        this.messageHandler = new MessageHandler(FeedApp.handledMessageTypes) {
            @Override
            public void dispatchMessage(final Message message) {
                final int what = message.what;
                if (what == 88801001) {
                    // The object is cast without a type check, so messages with this code must
                    // carry a DetailEvent or null; null is ignored.
                    final DownloadEvents.DetailEvent detail = (DownloadEvents.DetailEvent)message.obj;
                    if (detail != null) {
                        final int status = detail.status;
                        if (status == 8) {
                            // On status 8 the file is installed only if auto-install is turned on,
                            // but the download-success event is reported either way when the
                            // download id maps to a cached ad item.
                            if (FeedSettings.isAutoInstall()) {
                                PackageUtils2.installApk(FeedApp.this.appContext, detail.filePath);
                            }
                            final AppAdItem appItem = AdDownloadCache.getInstance().get(detail.downloadId);
                            if (appItem != null) {
                                FeedReporter.getInstance().reportDownloadSuccessEvent(appItem);
                            }
                        }
                        else if (status == 100) {
                            final AppAdItem appItem2 = AdDownloadCache.getInstance().get(detail.downloadId);
                            if (appItem2 != null) {
                                FeedReporter.getInstance().reportDownloadStartEvent(appItem2);
                            }
                        }
                    }
                }
                else if (what == 58000100) {
                    final Object obj = message.obj;
                    // Only the exact string "tpl" reloads the page template; other objects on this
                    // code are ignored.
                    if (obj instanceof String && "tpl".equals(obj)) {
                        PageCache.getInstance().loadTemplate();
                    }
                }
            }
        };
        this.batteryReceiver = new BroadcastReceiver() {
            public void onReceive(final Context context, final Intent intent) {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    final int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    // Turns the raw level into a percentage of the scale: level 45 with scale 50
                    // gives 45 * 100 / 50 = 90. Missing extras default to level 0 and scale 100.
                    FeedApp.this.batteryLevel = level * 100 / scale;
                }
            }
        };
        this.connectivityReceiver = new BroadcastReceiver() {
            public void onReceive(final Context context, final Intent intent) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    final NetworkInfo networkInfo = (NetworkInfo)intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    Logger.debug("extra_network_info:%s", networkInfo);
                    // Only a connected network is posted, with its type as the first integer
                    // argument; disconnections produce no message.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        MessageBus.post(58000005, networkInfo.getType(), 0, null);
                    }
                }
            }
        };
    }

    /**
     * Finds the host component by its fixed name and forwards the call; null comes back when that
     * component is not registered, and each typed getter below then falls back to its default.
     */
    public static Object callHostApp(final String method, final Object... args) {
        final BaseActivity2 hostApp = AppContext.getInstance().getComponent("com.raltarel.app.HostApp");
        if (hostApp != null) {
            return hostApp.call(method, args);
        }
        return null;
    }

    /**
     * Values that stay the same during the process; getAppInfo builds this map once and caches it.
     */
    private HashMap<String, String> buildCommonParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("lang", FeedUtils.getLocaleTag());
        hashMap.put("appId", this.appId);
        hashMap.put("chanId", this.channelId);
        // origChanId is sent with the same value as chanId.
        hashMap.put("origChanId", this.channelId);
        hashMap.put("verCode", String.valueOf(DeviceInfo.getVersionCode(this.appContext)));
        hashMap.put("verName", DeviceInfo.getVersionName(this.appContext));
        hashMap.put("feedVer", "1030");
        return hashMap;
    }

    /**
     * Device description built once for getExtInfo and cached in extInfoCache, so a later change
     * in screen orientation or ISP is not reflected in it.
     */
    private HashMap<String, String> buildDeviceParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("os", "android");
        hashMap.put("osApiLevel", String.valueOf(DeviceInfo.getSdkVersion()));
        hashMap.put("osVersion", Build.VERSION.RELEASE);
        hashMap.put("deviceType", "1");
        hashMap.put("screenWidth", "" + DisplayUtils2.getScreenWidth());
        hashMap.put("screenHeight", "" + DisplayUtils2.getDisplayHeight());
        hashMap.put("deviceVendor", DeviceInfo.getManufacturer());
        hashMap.put("deviceVersion", DeviceInfo.getModel());
        hashMap.put("screenDensity", "" + DisplayUtils2.getDensity());
        hashMap.put("appPkgName", this.appContext.getPackageName());
        hashMap.put("isOpenScreen", "0");
        hashMap.put("isp", BrowserUtils.getIsp(this.appContext));
        hashMap.put("screenOrientation", String.valueOf(this.appContext.getResources().getConfiguration().orientation));
        return hashMap;
    }

    /**
     * Returns at most five entries taken from the start of the scan list, leaving out any with an
     * empty SSID or BSSID; with 5 results of which 2 have no SSID, the array has 3 entries. A JSON
     * error is logged and whatever was built up to then is returned.
     */
    private JSONArray buildScanList() {
        final JSONArray jsonArray = new JSONArray();
        try {
            if (this.wifiScanResults == null || this.wifiScanResults.size() == 0) {
                this.wifiScanResults = WifiUtils2.getWifiScanResults(AppContext.getContext());
            }
            if (this.wifiScanResults == null || this.wifiScanResults.size() <= 0) {
                return jsonArray;
            }
            int count = this.wifiScanResults.size();
            if (count > 5) {
                count = 5;
            }
            for (int i = 0; i < count; ++i) {
                final JSONObject jsonObject = new JSONObject();
                if (!TextUtils.isEmpty(this.wifiScanResults.get(i).SSID) && !TextUtils.isEmpty(this.wifiScanResults.get(i).BSSID)) {
                    jsonObject.put("ssid", this.wifiScanResults.get(i).SSID);
                    jsonObject.put("bssid", this.wifiScanResults.get(i).BSSID);
                    jsonArray.put(jsonObject);
                }
            }
        }
        catch (JSONException ex) {
            Logger.error(ex);
        }
        return jsonArray;
    }

    private static void openDeeplink(final Context context, final String url, final String sid, final String scene, final String item) {
        // A url that does not start with "http" is dropped silently; this check also admits https
        // urls.
        if (url == null || url.length() == 0 || !url.startsWith("http")) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // A url containing "screen=1" puts an int screen extra of 1 in the bundle; otherwise no
        // screen extra is set.
        if (url.contains("screen=1")) {
            bundle.putInt("screen", 1);
        }
        bundle.putString("sid", sid);
        bundle.putString("scene", scene);
        bundle.putString("item", item);
        // The detail activity is chosen by class name, and the fragment to show inside it is named
        // in the bundle.
        bundle.putString("fragment", "com.raltarel.feed.ui.DeeplinkDetailFragment");
        final Intent intent = new Intent();
        intent.setClassName(context, "com.raltarel.feed.ui.DeeplinkDetailActivity");
        intent.putExtras(bundle);
        // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
        // non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Registered only below API 21 by onCreate; onTerminate applies the same version check when
     * unregistering.
     */
    private void registerBatteryReceiver() {
        this.appContext.registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Unlike the other identity getters this one returns null, not an empty string, when the host
     * is missing or gives back a non-string; getAppInfo and getExtInfo wrap it with toStringSafe.
     */
    public static String getAndroidId() {
        final BaseActivity2 hostApp = AppContext.getInstance().getComponent("com.raltarel.app.HostApp");
        String s = null;
        if (hostApp != null) {
            final Object call = hostApp.call("getAndroidId");
            s = null;
            if (call instanceof String) {
                s = (String)call;
            }
        }
        return s;
    }

    /**
     * Returns null when the host is missing or gives back something other than a JSONArray, so
     * callers must handle null.
     */
    public static JSONArray getAppList() {
        final BaseActivity2 hostApp = AppContext.getInstance().getComponent("com.raltarel.app.HostApp");
        JSONArray appList = null;
        if (hostApp != null) {
            final Object call = hostApp.call("getAppList");
            appList = null;
            if (call instanceof JSONArray) {
                appList = (JSONArray)call;
            }
        }
        return appList;
    }

    public static String[] getAppStringList() {
        final BaseActivity2 hostApp = AppContext.getInstance().getComponent("com.raltarel.app.HostApp");
        String[] array = null;
        if (hostApp != null) {
            final Object call = hostApp.call("getAppStringList");
            array = null;
            if (call instanceof String[]) {
                array = (String[])call;
            }
        }
        return array;
    }

    /**
     * Defaults to 0 when the host is missing or does not return an Integer.
     */
    public static int getChildMode() {
        final BaseActivity2 hostApp = AppContext.getInstance().getComponent("com.raltarel.app.HostApp");
        if (hostApp != null) {
            final Object call = hostApp.call("getChildMode");
            if (call instanceof Integer) {
                return (int)call;
            }
        }
        return 0;
    }

    /**
     * Both cold-start timestamps live in the "feedsdk" preferences and read as 0 until a setter
     * has stored one.
     */
    public static long getColdStartTime(final Context context) {
        return SharedPrefs.getLong(context, "feedsdk", "coldstart_time", 0L);
    }

    public static String getDHID() {
        final BaseActivity2 hostApp = AppContext.getInstance().getComponent("com.raltarel.app.HostApp");
        String s = "";
        if (hostApp != null) {
            final Object call = hostApp.call("getDHID");
            s = "";
            if (call instanceof String) {
                s = (String)call;
            }
        }
        return s;
    }

    /**
     * Returns null when external storage is not mounted or the platform has no external files
     * directory; the result of mkdir is not checked, so the directory may still be missing.
     */
    public static File getExternalFeedDir() {
        if ("mounted".equals(Environment.getExternalStorageState())) {
            final File externalFilesDir = getSingleton().appContext.getExternalFilesDir("feed");
            if (externalFilesDir != null && !externalFilesDir.exists()) {
                externalFilesDir.mkdir();
            }
            return externalFilesDir;
        }
        return null;
    }

    /**
     * Creates the "feed" folder under the internal files directory if needed; like the method
     * above it calls getSingleton, so onCreate must have run.
     */
    public static File getFeedDir() {
        final File file = new File(getSingleton().appContext.getFilesDir(), "feed");
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public static String getImei() {
        final BaseActivity2 hostApp = AppContext.getInstance().getComponent("com.raltarel.app.HostApp");
        String s = "";
        if (hostApp != null) {
            final Object call = hostApp.call("getImei");
            s = "";
            if (call instanceof String) {
                s = (String)call;
            }
        }
        return s;
    }

    public static String getMac() {
        final BaseActivity2 hostApp = AppContext.getInstance().getComponent("com.raltarel.app.HostApp");
        String s = "";
        if (hostApp != null) {
            final Object call = hostApp.call("getMac");
            s = "";
            if (call instanceof String) {
                s = (String)call;
            }
        }
        return s;
    }

    public static String getOAID() {
        final BaseActivity2 hostApp = AppContext.getInstance().getComponent("com.raltarel.app.HostApp");
        String s = "";
        if (hostApp != null) {
            final Object call = hostApp.call("getOAID");
            s = "";
            if (call instanceof String) {
                s = (String)call;
            }
        }
        return s;
    }

    public static long getOldUserColdStartTime(final Context context) {
        return SharedPrefs.getLong(context, "feedsdk", "oldusercoldstart_time", 0L);
    }

    /**
     * Throws IllegalArgumentException rather than returning null, so code reached before onCreate
     * fails loudly.
     */
    public static FeedApp getSingleton() {
        if (FeedApp.singleton == null) {
            throw new IllegalArgumentException("FeedClient need init first");
        }
        return FeedApp.singleton;
    }

    private void registerConnectivityReceiver() {
        this.appContext.registerReceiver(this.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void unregisterBatteryReceiver() {
        this.appContext.unregisterReceiver(this.batteryReceiver);
    }

    /**
     * Defaults to false when the host is missing or does not return a Boolean.
     */
    public static boolean isCustomRecommand() {
        final BaseActivity2 hostApp = AppContext.getInstance().getComponent("com.raltarel.app.HostApp");
        if (hostApp != null) {
            final Object call = hostApp.call("isCustomRecommand");
            if (call instanceof Boolean) {
                return (boolean)call;
            }
        }
        return false;
    }

    /**
     * Compares the custom flag of getCustomInfo with 1; the flag comes from the config key
     * custom_news, which defaults to 1.
     */
    public static boolean isCustomerRecommendSupport() {
        return getSingleton().getCustomInfo().optInt("custom", 1) == 1;
    }

    /**
     * A null group counts as "", so with a null group this is true only when the host returns ""
     * for the key; a null result from the host never matches.
     */
    public static boolean isTaiChiGroup(final String key, String group) {
        if (group == null) {
            group = "";
        }
        return group.equals(callHostApp("getTaiChi", key));
    }

    private void unregisterConnectivityReceiver() {
        this.appContext.unregisterReceiver(this.connectivityReceiver);
    }

    public static void setColdStartTime(final Context context, final long time) {
        SharedPrefs.putLong(context, "feedsdk", "coldstart_time", time);
    }

    public static void setOldUserColdStartTime(final Context context, final long time) {
        SharedPrefs.putLong(context, "feedsdk", "oldusercoldstart_time", time);
    }

    /**
     * Only "openDeeplinkUrl" with at least five arguments in the order context, url, sid, scene,
     * item does anything; the casts throw if the types differ, and the result is always null.
     */
    @Override
    public Object call(final String method, final Object... args) {
        if ("openDeeplinkUrl".equals(method) && args != null && args.length > 4) {
            final Context context = (Context)args[0];
            final String url = (String)args[1];
            final String sid = (String)args[2];
            final String scene = (String)args[3];
            final String item = (String)args[4];
            if (context != null && !TextUtils.isEmpty(url)) {
                openDeeplink(context, url, sid, scene, item);
            }
        }
        return null;
    }

    public String getAppID() {
        return this.appId;
    }

    /**
     * Every path in the loop body returns, so it runs once: the cached common params are copied,
     * then values that can change per call are added, such as identifiers, account ids, the
     * current time, location and network.
     */
    public JSONObject getAppInfo() {
        while (true) {
            try {
                if (this.appInfoCache == null) {
                    this.appInfoCache = this.buildCommonParams();
                }
                final JSONObject jsonObject = new JSONObject(this.appInfoCache);
                // Identifier getters fall back to "" or null, and toStringSafe turns the result
                // into a string to put.
                jsonObject.put("imei", (Object)StringUtils2.toStringSafe(getImei()));
                jsonObject.put("mac", (Object)StringUtils2.toStringSafe(getMac()));
                jsonObject.put("androidId", (Object)StringUtils2.toStringSafe(getAndroidId()));
                jsonObject.put("oaid", (Object)StringUtils2.toStringSafe(getOAID()));
                jsonObject.put("uhid", (Object)this.getUHID());
                jsonObject.put("dhid", (Object)getDHID());
                jsonObject.put("openId", (Object)this.getOpenId());
                jsonObject.put("cts", System.currentTimeMillis());
                final String longitude = this.getLongitude();
                final String latitude = this.getLatitude();
                String longi;
                if (longitude == null) {
                    longi = "";
                }
                else {
                    longi = longitude;
                }
                jsonObject.put("longi", (Object)longi);
                String lati;
                if (latitude == null) {
                    lati = "";
                }
                else {
                    lati = latitude;
                }
                jsonObject.put("lati", (Object)lati);
                final String networkType = FeedUtils.getNetworkType(this.appContext);
                jsonObject.put("netModel", (Object)networkType);
                // Wi-Fi SSID and BSSID are filled in only when the network type is "w"; in every
                // other case both keys are present with empty values.
                if ("w".equals(networkType)) {
                    String ssid = null;
                    String bssid = null;
                    final WifiInfo wifiInfo = WifiUtils2.getWifiInfo(this.appContext);
                    if (wifiInfo != null) {
                        ssid = FeedUtils.cleanSsid(wifiInfo.getSSID());
                        bssid = FeedUtils.nonEmptyOrBlank(wifiInfo.getBSSID());
                    }
                    String capSsid;
                    if (ssid == null) {
                        capSsid = "";
                    }
                    else {
                        capSsid = ssid;
                    }
                    String capBssid;
                    if (bssid == null) {
                        capBssid = "";
                    }
                    else {
                        capBssid = bssid;
                    }
                    jsonObject.put("capBssid", (Object)capBssid);
                    jsonObject.put("capSsid", (Object)capSsid);
                    return jsonObject;
                }
                jsonObject.put("capBssid", (Object)"");
                jsonObject.put("capSsid", (Object)"");
                return jsonObject;
            }
            catch (Exception ex) {
                Logger.error(ex);
                return null;
            }
        }
    }

    /**
     * From API 21 the capacity comes straight from BatteryManager. Below that it is the value the battery receiver stores, and that
     * receiver is registered only on those versions.
     */
    public int getBatteryCapacity(final Context context) {
        if (Build.VERSION.SDK_INT < 21) {
            return this.batteryLevel;
        }
        return ((BatteryManager)context.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * Set by init from args[4]; null until init has run.
     */
    public String getChannel() {
        return this.channelId;
    }

    /**
     * The first call stamps coldStartTime; if uploadDeviceInfo already stamped uploadStartTime at
     * 1000 and this runs at 1500, "500" is reported. The stamp happens even when uploading is
     * turned off.
     */
    public HashMap<String, String> getColdStartInfo() {
        if (this.coldStartTime == 0L) {
            this.coldStartTime = System.currentTimeMillis();
            if (this.uploadStartTime > 0L) {
                FeedReporter.getInstance().reportColdStartEvent("coldstart_ts", 0, "" + (this.coldStartTime - this.uploadStartTime));
            }
        }
        if (!FeedSettings.isUploadInfoEnabled()) {
            return null;
        }
        // Synchronized with setColdStartInfo so the map is built at most once even with concurrent
        // callers.
        synchronized (this) {
            // A recent cold start marks the map newuser=1 and an old user newuser=2; in both cases
            // the stored cold-start time and a gender guessed from the app list are added. In
            // neither case the map stays null and null is returned.
            if (UserStatus.isRecentColdStart(this.appContext)) {
                // Once built, the map is reused until setColdStartInfo replaces it; a recent cold
                // start does not rebuild a map made earlier.
                if (this.coldStartInfo == null) {
                    (this.coldStartInfo = new HashMap<String, String>()).put("newuser", "1");
                    this.coldStartInfo.put("dhidts", "" + getColdStartTime(this.appContext));
                    this.coldStartInfo.put("gender", "" + SexPredictor.getSex(this.appContext, getAppList()));
                }
            } else if (UserStatus.isOldUser(this.appContext) && this.coldStartInfo == null) {
                (this.coldStartInfo = new HashMap<String, String>()).put("newuser", "2");
                this.coldStartInfo.put("dhidts", "" + getColdStartTime(this.appContext));
                this.coldStartInfo.put("gender", "" + SexPredictor.getSex(this.appContext, getAppList()));
            }
            return this.coldStartInfo;
        }
    }

    public Config2 getConfig() {
        return this.config;
    }

    public ViewRegistry getContentManager() {
        return this.contentManager;
    }

    /**
     * Gathers three config flags that each default to 1; any exception is logged and null is
     * returned.
     */
    public JSONObject getCustomInfo() {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("custom", this.getConfig().getInt("custom_news", 1));
            jsonObject.put("custom_push", this.getConfig().getInt("custom_push", 1));
            jsonObject.put("custom_ad", this.getConfig().getInt("custom_ad", 1));
            return jsonObject;
        }
        catch (Exception ex) {
            Logger.error(ex);
            return null;
        }
    }

    public DownloadEvents getDownloadManager() {
        return this.downloadManager;
    }

    /**
     * Copies the cached device params and adds values that can change per call. The scan list is
     * added only on a "w" network when longitude or latitude is empty; with both present it is
     * left out.
     */
    public JSONObject getExtInfo() {
        while (true) {
            try {
                if (this.extInfoCache == null) {
                    this.extInfoCache = this.buildDeviceParams();
                }
                final JSONObject jsonObject = new JSONObject(this.extInfoCache);
                jsonObject.put("androidId", (Object)StringUtils2.toStringSafe(getAndroidId()));
                jsonObject.put("androidAdId", (Object)this.getConfig().getString("androidAdId", ""));
                jsonObject.put("sdAvailable", "" + this.getSDAvailableSize());
                final String networkType = FeedUtils.getNetworkType(AppContext.getContext());
                if (!"w".equals(networkType) || (!TextUtils.isEmpty(this.getLongitude()) && !TextUtils.isEmpty(this.getLatitude()))) {
                    return jsonObject;
                }
                jsonObject.put("scanList", this.buildScanList());
                return jsonObject;
            }
            catch (Exception ex) {
                Logger.error(ex);
                return null;
            }
        }
    }

    /**
     * The path is appended as it is, so any separating slash has to be part of path.
     */
    public String getFeedCommentUrl(final String path) {
        return String.format("%s%s", FeedSettings.getFeedCmtHost(), path);
    }

    public String getFeedUrl() {
        return FeedSettings.getFeedHost() + "/feeds.sec";
    }

    /**
     * From API 17 the default user agent comes without a WebView; below that webView is read and
     * must not be null. A fixed product and version suffix is then appended.
     */
    public String getFeedUserAgent(final WebView webView) {
        StringBuilder sb;
        if (Build.VERSION.SDK_INT >= 17) {
            sb = new StringBuilder(WebSettings.getDefaultUserAgent(this.appContext));
        }
        else {
            sb = new StringBuilder(webView.getSettings().getUserAgentString());
        }
        return sb.append(String.format(" %s/%s ", "Appara", "5.0")).append(String.format("(%s; %s; feed/%s; %s %s %s)", this.appContext.getPackageName(), getSingleton().getAppID(), "1.0.210308", "wkbrowser", DeviceInfo.getVersionName(this.appContext), DeviceInfo.getVersionCode(this.appContext))).toString();
    }

    public WebPluginRegistry getJsApiManager() {
        return this.jsApiManager;
    }

    /**
     * Defaults to "" when the host is missing or returns a non-string, so callers see an empty
     * string and never null.
     */
    public String getLatitude() {
        final BaseActivity2 hostApp = AppContext.getInstance().getComponent("com.raltarel.app.HostApp");
        String s = "";
        if (hostApp != null) {
            final Object call = hostApp.call("getLatitude");
            s = "";
            if (call instanceof String) {
                s = (String)call;
            }
        }
        return s;
    }

    public String getLongitude() {
        final BaseActivity2 hostApp = AppContext.getInstance().getComponent("com.raltarel.app.HostApp");
        String s = "";
        if (hostApp != null) {
            final Object call = hostApp.call("getLongitude");
            s = "";
            if (call instanceof String) {
                s = (String)call;
            }
        }
        return s;
    }

    public String getNewsAppHost(final String path) {
        return String.format("%s%s", FeedSettings.getFeedAppHost(), path);
    }

    public String getNewsAppRequestUrl() {
        return this.getNewsAppHost("/tt.sec");
    }

    /**
     * Empty string when no account is signed in; getUHID below follows the same rule.
     */
    public String getOpenId() {
        final Account account = BLAccountManager.getInstance().getAccount();
        if (account != null) {
            return account.getOpenId();
        }
        return "";
    }

    public String getPublicParams() {
        return HttpClient.buildQuery(this.getPublicParamsMap());
    }

    /**
     * Returns a new, empty map on each call, so getPublicParams builds its query from no entries.
     */
    public HashMap<String, String> getPublicParamsMap() {
        return new HashMap<String, String>();
    }

    /**
     * Block size times available blocks, in megabytes: 4096 bytes by 262144 blocks gives
     * 1073741824 / 1024 / 1024 = 1024. The long cast comes first so the product does not overflow
     * int. On error -1 is returned and nothing is cached.
     */
    public long getSDAvailableSize() {
        try {
            if (this.sdAvailableSize == 0L) {
                final StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                this.sdAvailableSize = (long)statFs.getBlockSize() * statFs.getAvailableBlocks() / 1024L / 1024L;
            }
            return this.sdAvailableSize;
        }
        catch (Exception ex) {
            Logger.error(ex);
            return -1L;
        }
    }

    public ShareCallbackHolder getShareManger() {
        return this.shareManager;
    }

    public String getUHID() {
        final Account account = BLAccountManager.getInstance().getAccount();
        if (account != null) {
            return account.getUhid();
        }
        return "";
    }

    public void onConfigurationChanged(final Configuration configuration) {
    }

    /**
     * Needs at least five string arguments in the order app id, AES key, AES IV, sign key,
     * channel; further arguments are ignored and a non-string throws ClassCastException. Call it
     * before onCreate, which passes appId and channelId to the config store.
     */
    @Override
    public BaseActivity2 init(final Object... args) {
        if (args == null) {
            throw new IllegalArgumentException("args is null");
        }
        if (args.length < 5) {
            throw new IllegalArgumentException("args less than 5");
        }
        this.appId = (String)args[0];
        this.mAESKey = (String)args[1];
        this.mAESIV = (String)args[2];
        this.signKey = (String)args[3];
        this.channelId = (String)args[4];
        this.config = new ConfigImpl("");
        return this;
    }

    /**
     * Sets the singleton first, because the components created after it may call back into
     * getSingleton.
     */
    @Override
    public void onCreate() {
        FeedApp.singleton = this;
        this.appContext = AppContext.getContext();
        try {
            // A failing config store is only logged, so the rest of onCreate still runs.
            CacheManager.getInstance().setStore(new FeedConfigStore(this.appContext, this.appId, this.channelId));
        }
        catch (Exception ex) {
            Logger.error(ex);
        }
        FeedReporter.getInstance(this.appContext);
        PageCache.obtain(this.appContext);
        this.networkMonitor = new PackageUtils2(this.appContext, this.monitorCallback);
        this.downloadManager = DownloadEvents.getInstance();
        this.contentManager = new ViewRegistry();
        this.shareManager = new ShareCallbackHolder();
        this.jsApiManager = new WebPluginRegistry();
        MessageBus.register(this.messageHandler);
        Logger.info("FeedApp onCreate");
        // The battery receiver is needed only where getBatteryCapacity cannot query BatteryManager
        // directly.
        if (Build.VERSION.SDK_INT < 21) {
            this.registerBatteryReceiver();
        }
        this.registerConnectivityReceiver();
        this.recordFirstInitTime();
    }

    public void onLowMemory() {
    }

    /**
     * Unregisters what onCreate registered, using the same version check for the battery receiver;
     * unregistering a receiver that was never registered throws, so this depends on onCreate
     * having run.
     */
    public void onTerminate() {
        MessageBus.unregister(this.messageHandler);
        if (Build.VERSION.SDK_INT < 21) {
            this.unregisterBatteryReceiver();
        }
        this.unregisterConnectivityReceiver();
        if (this.networkMonitor != null) {
            this.networkMonitor.release();
        }
    }

    public void onTrimMemory(final int level) {
    }

    /**
     * The first call stores the current time and later calls return that stored value, so it
     * records only the first init on this install.
     */
    public long recordFirstInitTime() {
        long firstInitTime;
        if ((firstInitTime = SharedPrefs.getLong(this.appContext, "feedsdk", "first_init_time", 0L)) == 0L) {
            firstInitTime = System.currentTimeMillis();
            SharedPrefs.putLong(this.appContext, "feedsdk", "first_init_time", firstInitTime);
        }
        return firstInitTime;
    }

    /**
     * Shares the lock on this with getColdStartInfo; passing null makes the next getColdStartInfo
     * call build a new map.
     */
    public void setColdStartInfo(final HashMap<String, String> coldStartInfo) {
        synchronized (this) {
            this.coldStartInfo = coldStartInfo;
        }
    }

    public HashMap<String, String> signParams(final String pid, final HashMap<String, String> params) {
        return this.signParamsWithJson(pid, new JSONObject(params));
    }

    /**
     * The JSON is trimmed, URI-encoded and AES-encrypted into ed; sign is computed over the map at
     * that point, so it covers appId, pid, ed, et and st, and any key added later would not be
     * signed. If a step throws, the map built so far is returned, for example only appId and pid.
     */
    public HashMap<String, String> signParamsWithJson(final String pid, final JSONObject jsonObject) {
        final String jsonStr = jsonObject.toString();
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        try {
            hashMap.put("appId", this.appId);
            hashMap.put("pid", pid);
            hashMap.put("ed", AesCipher.encryptAes(Uri.encode(jsonStr.trim(), "UTF-8"), this.mAESKey, this.mAESIV));
            hashMap.put("et", "a");
            hashMap.put("st", "m");
            hashMap.put("sign", Signer.sign(hashMap, this.signKey));
        }
        catch (Exception ex) {
            Logger.error(ex);
        }
        return hashMap;
    }

    /**
     * Without force, an upload runs only once at least the interval has passed: last upload at
     * 1000 with an interval of 3600000 starts a new one from time 3601000, since the check uses
     * >=.
     */
    public void uploadAppList(final boolean force) {
        if (!FeedSettings.isUploadInfoEnabled()) {
            return;
        }
        if (force) {
            AppContext.getExecutor().execute(new AppListUploader());
        }
        else {
            final long lastUpload = SharedPrefs.getLong(this.appContext, "feedsdk", "last_upload_app", 0L);
            final long uploadAppInterval = FeedSettings.getUploadAppInterval();
            if (System.currentTimeMillis() - lastUpload >= uploadAppInterval) {
                AppContext.getExecutor().execute(new AppListUploader());
            }
            else {
                Logger.warn("interval:%s limit", uploadAppInterval);
            }
        }
    }

    /**
     * force always starts InfoUploader. For a recent cold start it is skipped once
     * last_upload_info is stored; otherwise the upload time is stamped once and the info upload
     * starts. All other users get ColdStartUploader.
     */
    public void uploadDeviceInfo(final boolean force) {
        if (!FeedSettings.isUploadInfoEnabled()) {
            return;
        }
        if (force) {
            AppContext.getExecutor().execute(new InfoUploader());
        }
        else if (UserStatus.isRecentColdStart(this.appContext)) {
            if (SharedPrefs.getLong(this.appContext, "feedsdk", "last_upload_info", 0L) > 0L) {
                return;
            }
            if (this.uploadStartTime == 0L) {
                this.uploadStartTime = System.currentTimeMillis();
                // Same formula as in getColdStartInfo, cold-start time minus upload time: cold
                // start at 1000 and upload at 1500 reports "-500", so the sign shows which
                // happened first.
                if (this.coldStartTime > 0L) {
                    FeedReporter.getInstance().reportColdStartEvent("coldstart_ts", 0, "" + (this.coldStartTime - this.uploadStartTime));
                }
            }
            AppContext.getExecutor().execute(new InfoUploader());
        }
        else {
            AppContext.getExecutor().execute(new ColdStartUploader());
        }
    }

    /**
     * Uses the host's url for the key when it returns a string; otherwise falls back to the
     * default feeds url.
     */
    public String getFeedUrl(final String key) {
        final Object call = callHostApp("getFeedUrl", key);
        if (call instanceof String) {
            return (String)call;
        }
        return this.getFeedUrl();
    }
}
