/*
 * Exposes a JavaScript bridge through which a page in a SystemWebView reads device, app and
 * network data and drives ad app downloads, installs and launches. The page calls the
 * @JavascriptInterface method call with a "__jsi:"-prefixed JSON that names a method; the name
 * resolves either to this object's core list or to the first plugin that claims it, and is then
 * invoked by name. Most handlers reply later by posting a javascript: callback that carries a
 * {status, data} JSON. A MessageBus handler turns download and package events into appChange
 * events for listeners registered with addEventListener. Calls that are gated answer only after
 * init has verified the page's appId and sign.
 */
package com.raltarel.feed.webview.jsapi;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.elbebex.conn.sdk.manager.AesCipher;
import app.common.base.Logger;
import core.app.base.Signer;
import com.raltarel.core.account.Account;
import com.raltarel.core.account.BLAccountManager;
import core.android.app.download.DownloadEvents;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;

import com.raltarel.core.android.BrowserUtils;
import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DeviceInfo;
import com.raltarel.core.android.PackageUtils2;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.core.android.WifiUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.bridge.WebPluginRegistry;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.AppItem;
import com.raltarel.feed.model.TrackingInfo;
import com.raltarel.feed.manager.AdDownloadCache;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.webview.SystemWebView;
import com.elbebex.mastersim.model.api.RemoteApi;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WifikeyJsBridge {

    /**
     * Returned unchanged by getJsApiVersion, so a page that calls it through call gets this string
     * back synchronously instead of through a callback.
     */
    public static final String API_VERSION = "5.1.2";
    public static final String EMPTY_STR = "";

    /**
     * Outer "type" of every event object that dispatchDownloadEvent sends to page listeners; the
     * inner data object carries TYPE_APP_CHANGE instead.
     */
    private static final int TYPE_JS_EVENT = 0xC8; //200
    /**
     * Only listeners registered with exactly this type receive events; addEventListener accepts
     * any nonempty type, but dispatchDownloadEvent skips all others.
     */
    private static final String TYPE_APP_CHANGE = "appChange";

    /**
     * Not used as given: encryptFetchInfo passes each of these through RemoteApi.getReallyKey and
     * encrypts with whatever that returns.
     */
    public static final String AD_AES_KEY_FAKE = "YOUR_AD_AES_KEY_FAKE";
    public static final String AD_AES_IV_FAKE = "YOUR_AD_AES_IV_FAKE";

    private static final String AD_APPID = "YOUR_AD_APP_ID";
    private static final String AD_MD5KEY = "YOUR_AD_MD5_KEY";

    private static final String AD_AESKEY = "YOUR_AD_AES_KEY";
    private static final String AD_AESIV = "YOUR_AD_AES_IV";

    /**
     * Every string passed to call must begin with this prefix; the remainder is parsed as a JSON
     * object with "method" and "param" members, and any other input is answered with an empty
     * string.
     */
    private static final String JSI_PREFIX = "__jsi:";

    /**
     * Names this class serves itself: getSupportJsBridge returns this for them and isSupport
     * reports them true. These are checked before any plugin, so a plugin cannot take over one of
     * these names. Each is invoked with a JSONObject of params and the callback name.
     */
    private static final String[] JSAPI = new String[] {
            "init",
            "getJsApiVersion",
            "checkJsApi",
            "isAppInstalled",
            "fetchInfo",
            "readAppStatus",
            "downloadApp",
            "pauseDownload",
            "resumeDownload",
            "removeDownload",
            "installApp",
            "openApp",
            "addEventListener",
            "removeEventListener",
            "getUserInfo",
            "getDeviceInfo",
            "getPhoneInfo",
    };

    /**
     * Status strings reported by readAppStatus and by appChange events. getDownloadStatus produces
     * only NOT_DOWNLOAD, DOWNLOADING, PAUSED and DOWNLOADED, and INSTALLED is chosen instead
     * whenever the item's package is installed.
     */
    private static final String STATE_NOT_DOWNLOAD = "NOT_DOWNLOAD";
    private static final String STATE_DOWNLOADING = "DOWNLOADING";
    private static final String STATE_PAUSED = "PAUSED";
    private static final String STATE_DOWNLOADED = "DOWNLOADED";
    private static final String STATE_DOWNLOAD_FAIL = "DOWNLOAD_FAIL";
    private static final String STATE_INSTALLING = "INSTALLING";
    private static final String STATE_INSTALLED = "INSTALLED";

    /**
     * Value of "status" in buildResult. Refused actions (page not authenticated, wrong download
     * state, enqueue returning no id) answer with STATUS_CANCEL and no data.
     */
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_ERROR = 1;
    private static final int STATUS_CANCEL = 2;

    /**
     * Set to null by onDestory. Every posted callback checks it again on the UI thread, so work
     * queued before teardown is dropped instead of touching a destroyed view.
     */
    private SystemWebView mWebView;
    /**
     * Copy-on-write, so dispatchDownloadEvent can iterate while calls on the bridge thread add or
     * remove entries without a ConcurrentModificationException.
     */
    private Collection<ListenerEntry> mListeners;
    /**
     * Source of listener ids. It is atomic because addEventListener runs on the JavaScript bridge
     * thread. It starts at 0, so ids read "0", "1" and so on; onDestory sets it to null.
     */
    private AtomicLong mIdCounter;
    // Set by init when the page's appId and sign pass; device, phone and user info, download and install need it.
    private boolean mAuthed;

    /**
     * Plugins created once per bridge by the app's JS API manager. They get onCreate in the
     * constructor and onDestroy in onDestory, and they handle any method name that is not in
     * JSAPI.
     */
    private List<WebPluginRegistry.WebPlugin> mExtJsBridges;

    /**
     * mHandler is already assigned by the time it is registered, because instance field
     * initializers run before the constructor body. Each plugin receives onCreate with the same
     * WebView before the bus registration.
     */
    public WifikeyJsBridge(SystemWebView webView) {
        mWebView = webView;
        mIdCounter = new AtomicLong(0);
        mListeners = new CopyOnWriteArrayList<ListenerEntry>();
        mExtJsBridges = FeedApp.getSingleton().getJsApiManager().createPlugins();
        if (mExtJsBridges != null && mExtJsBridges.size() > 0) {
            for (WebPluginRegistry.WebPlugin plugin : mExtJsBridges) {
                plugin.onCreate(webView);
            }
        }

        MessageBus.register(mHandler);
    }

    /**
     * Encodes the UTF-8 bytes and strips the line breaks that Base64.DEFAULT inserts, so the
     * result fits inside one single-quoted JavaScript literal; for example "hi" becomes aGk=.
     * Encoding failures are rethrown as unchecked exceptions.
     */
    private static String base64(String str) {
        try {
            byte[] buf = Base64.encode(str.getBytes("utf-8"), Base64.DEFAULT);
            return new String(buf, "utf-8").replaceAll("\n", "");
        } catch (Exception e) {
            throw new RuntimeException("encode param error", e);
        }
    }

    /**
     * Builds a javascript: URL that calls the page function with the encoded arguments. For
     * example, callback "cb" with Boolean true gives javascript:cb(true); and with null gives
     * javascript:cb(null);.
     */
    private static String buildCallbackJS(String callback, Object resultObject) {
        return "javascript:" + callback + "(" + buildParamList(resultObject) + ");";
    }

    /**
     * An Object[] becomes a comma-separated argument list, with each element encoded on its own,
     * so one callback can receive several arguments; any other value is passed as a single
     * argument.
     */
    private static String buildParamList(Object obj) {
        if (obj instanceof Object[]) {
            StringBuffer sb = new StringBuffer();
            Object[] params = (Object[]) obj;
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(encode(params[i]));
            }
            return sb.toString();
        } else {
            return encode(obj);
        }
    }

    /**
     * Wraps a status code and a payload as a JSON string. org.json removes a key that is put with
     * null, so buildResult(STATUS_CANCEL, null) yields {"status":2} with no data member. Because
     * the result is a String, encode base64-wraps it before it reaches the page.
     */
    private static String buildResult(int status, Object data) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
            result.put("data", data);
        } catch (Exception e) {
            Logger.error(e);
        }
        return result.toString();
    }

    /**
     * Integers, longs, booleans and characters are inlined as raw JavaScript. Strings and every
     * other object, including JSONObject and Double, are sent as base64 in quotes, so the page
     * must decode those arguments before it parses them.
     */
    private static String encode(Object obj) {
        if (obj == null) {
            return "null";
        } else if (obj.getClass().isPrimitive()) {
            return "" + obj;
        } else if (Integer.class.isInstance(obj)) {
            return "" + obj;
        } else if (Long.class.isInstance(obj)) {
            return "" + obj;
        } else if (Boolean.class.isInstance(obj)) {
            return "" + obj;
        } else if (Character.class.isInstance(obj)) {
            return "" + obj;
        } else if (obj instanceof String) {
            return "'" + base64((String) obj) + "'";
        } else {
            return "'" + base64(obj.toString()) + "'";
        }
    }

    /**
     * Passes each bus message for the ids listed below to handleEvent, with its fields unchanged.
     */
    private MessageHandler mHandler = new MessageHandler(IDs) {
        @Override
        public void handleMessage(Message msg) {
            handleEvent(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    // download status changes, package added, package removed
    private static final int[] IDs = new int[] {
            88801001,
            88801000,
            58000001,
            58000002,
    };

    /**
     * Casts obj according to the id: the two download ids expect a DownloadEvents.DetailEvent, and
     * the two package ids expect a package name String. Any other id is ignored.
     */
    public void handleEvent(int what, int arg1, int arg2, Object obj) {
        if (what == 88801001
                || what == 88801000) {
            onDownloadStatusChanged((DownloadEvents.DetailEvent) obj);
        } else if (what == 58000001) {
            onPackageAdded((String) obj);
        } else if (what == 58000002) {
            onPackageRemoved((String) obj);
        }
    }

    /**
     * Returns the new listener id synchronously through call, or "-1" when type or listener is
     * empty. Ids come from the counter, so the first two registrations get "0" and "1".
     * Registering the same function twice creates two entries, and each receives every event.
     * onSuccess is not used.
     */
    public String addEventListener(JSONObject json, String onSuccess) {
        Logger.info("addEventListener");
        String type = json.optString("type");
        String listener = json.optString("listener");
        ListenerEntry entry;
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(listener)){
            String id = "" + mIdCounter.getAndIncrement();
            entry = new ListenerEntry(id, type, listener);
            mListeners.add(entry);
            return id;
        }
        return String.valueOf(-1);
    }

    /**
     * Builds an AppItem from an ad description sent by the page. It marks the item installed
     * according to the package manager and attaches any existing download found by appHid. A
     * malformed "extra" throws before the item is created, which returns null; a failure after
     * that point returns the partly filled item.
     */
    private AppItem decodeAdItem(JSONObject json) {
        AppItem item = null;
        String appHid = "";
        String pkg = "";
        String apkURL = "";
        String icon = "";
        String title = "";
        String completedURL = "";
        String installedURL = "";
        int autoInstall;
        String sid = "";
        String pos = "";
        String fromSource = "";
        String extra = "";
        try {
            appHid = json.optString("appHid");
            // The id may arrive as "appHid" or, when that is empty, as "hid".
            if (appHid == null || appHid.length() == 0) {
                appHid = json.optString("hid");
            }
            pkg = json.optString("packageName");
            apkURL = json.optString("apkURL");
            icon = json.optString("icon");
            title = json.optString("title");
            completedURL = json.optString("completedURL");
            installedURL = json.optString("installedURL");
            autoInstall = json.optInt("autoInstall");
            fromSource = json.optString("fromSource");
            extra = json.optString("extra");
            // "extra" is itself a JSON string. Only its "sid" and "pos" are read out, while the
            // raw string is kept on the item.
            if (!TextUtils.isEmpty(extra)) {
                JSONObject extJson = new JSONObject(extra);
                sid = extJson.optString("sid");
                pos = extJson.optString("pos");
            }

            item = new AppItem();
            item.setHid(appHid);
            item.setType(4);
            item.setPkg(pkg);
            item.setDownloadUrl(apkURL);
            item.setIcon(icon);
            item.setName(title);
            item.setExtra(extra);
            item.setSource(fromSource);
            // Only the integer 1 turns on auto install; a missing field reads as 0.
            item.setAutoInstall(autoInstall == 1);
            item.setAdsId(sid);
            item.setClickPos(pos);

            // Each URL list is split on the literal %URL_SPLITER% marker. A completedURL of
            // "a%URL_SPLITER%b" becomes {"downloaded":[{"url":"a"},{"url":"b"}]}, and an empty
            // field adds no key.
            JSONObject json_trackings = new JSONObject();
            if (!TextUtils.isEmpty(completedURL)) {
                JSONArray array = new JSONArray();
                String[] urls = completedURL.split("%URL_SPLITER%");
                for (String url : urls) {
                    JSONObject j = new JSONObject();
                    j.put("url", url);
                    array.put(j);
                }
                json_trackings.put("downloaded", array);
            }
            if (!TextUtils.isEmpty(installedURL)) {
                JSONArray array = new JSONArray();
                String[] urls = installedURL.split("%URL_SPLITER%");
                for (String url : urls) {
                    JSONObject j = new JSONObject();
                    j.put("url", url);
                    array.put(j);
                }
                json_trackings.put("installed", array);
            }
            item.addTrackingInfo(new TrackingInfo(json_trackings));

            item.setInstalled(PackageUtils2.isPackageInstalled(mWebView.getContext(), pkg));

            // Looks up a download already enqueued for this appHid using a {"appHid":...} filter,
            // where -1 means none. Callers treat getStartTime() == -1 as meaning the item has no
            // download.
            if (!TextUtils.isEmpty(appHid)) {
                JSONObject json_filter = new JSONObject();
                json_filter.put("appHid", appHid);
                long downloadId = FeedApp.getSingleton().getDownloadManager().queryDownloadId(json_filter.toString());
                if (downloadId != -1) {
                    item.setDownloadInfo(FeedApp.getSingleton().getDownloadManager().queryDownloadInfo(downloadId));
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return item;
    }

    /**
     * The single entry point exposed to page JavaScript. Android runs it on a WebView background
     * thread, which is why the handlers post their callbacks back to the view. For example,
     * "__jsi:{\"method\":\"getJsApiVersion\",\"param\":\"{}\"}" resolves to this object and
     * returns "5.1.2" if invokeMethod hands back the method's result.
     */
    @JavascriptInterface
    public String call(String str) {
        Logger.debug("call:" + str);
        if(mWebView == null){
            Logger.warn("WebView is null");
            return "";
        }
        // A null request, one without the prefix, unparseable JSON and an unknown method all end
        // in EMPTY_STR, so the page cannot tell these cases apart from a method that returns
        // nothing.
        if (str != null && str.startsWith(JSI_PREFIX)) {
            String jsoni_json = str.substring(JSI_PREFIX.length());
            try {
                JSONObject json = new JSONObject(jsoni_json);
                String method = json.optString("method");
                Object target = getSupportJsBridge(method);
                if (target == null) {
                    Logger.warn("method is invalid");
                    return EMPTY_STR;
                }
                String jsonParam = json.optString("param");
                // "param" is a JSON string nested inside the outer JSON, not an object, and an
                // empty value means no params. The callback name is taken from its onResult, and
                // the literal "null" that a page may send counts as no callback.
                JSONObject params = jsonParam == null || jsonParam.length() == 0 ? new JSONObject() : new JSONObject(jsonParam);
                String cbMethod = params.has("onResult") ? params.optString("onResult", "") : "";
                if ("null".equals(cbMethod)) {
                    cbMethod = "";
                }
                // The resolved target, method name, params and callback name go to
                // AndroidUtils.invokeMethod. A null result, such as from the void handlers, is
                // returned as EMPTY_STR.
                Object result = AndroidUtils.invokeMethod(target, method, params, cbMethod);
                if (null != result) {
                    return result.toString();
                }
            } catch (JSONException e) {
                Logger.error(e);
            }
        } else {
            Logger.warn("args is invalid");
        }
        return EMPTY_STR;
    }

    /**
     * Replies asynchronously with checkResult, a JSON string that maps each requested name to
     * isSupport. For jsApiList ["init","foo"], with no plugin claiming foo, it is
     * {"init":true,"foo":false}. A missing data or jsApiList throws in getJSONObject or
     * getJSONArray and is only logged, so no callback is sent; without a callback name nothing is
     * computed.
     */
    public void checkJsApi(JSONObject json, final String onSuccess) {
        try {
            JSONObject json_req = json.getJSONObject("data");
            if (json_req == null) {
                return ;
            }
            JSONArray json_array = json_req.getJSONArray("jsApiList");
            if (json_array == null || json_array.length() == 0) {
                return;
            }
            if (null != onSuccess && onSuccess.length() > 0) {
                JSONObject checkJsApiResult = new JSONObject();
                int len = json_array.length();
                for (int i=0; i<len; i++) {
                    checkJsApiResult.put(json_array.getString(i), isSupport(json_array.getString(i)));
                }
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("checkResult", checkJsApiResult.toString());

                // evaluateJavascript must run on the WebView's UI thread, so the reply is posted
                // there. mWebView is checked again because onDestory may run before the runnable
                // does.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.evaluateJavascript(buildCallbackJS(onSuccess, buildResult(STATUS_SUCCESS, jsonObject)), null);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
    }

    public String getJsApiVersion(JSONObject json, String onSuccess) {
        return API_VERSION;
    }

    /**
     * Maps the download manager's numeric status: 1, 2 and 100 become DOWNLOADING, 4 becomes
     * PAUSED, 8 becomes DOWNLOADED, and any other value becomes NOT_DOWNLOAD. The same 4 and 8
     * guard pauseDownload, resumeDownload and installApp.
     */
    private String getDownloadStatus(int status) {
        String state = STATE_NOT_DOWNLOAD;
        switch (status) {
            case 1:
            case 2:
            case 100:
                state = STATE_DOWNLOADING;
                break;
            case 4:
                state = STATE_PAUSED;
                break;
            case 8:
                state = STATE_DOWNLOADED;
                break;
            default:
                state = STATE_NOT_DOWNLOAD;
                break;
        }
        return state;
    }

    /**
     * First caches the decoded item under its existing download id, so later events can find it. A
     * new download is enqueued only when init authenticated the page, the item has a hid, no
     * download exists for that appHid and the package is not installed. Success answers with the
     * new download id; a non-positive id or any failed condition answers STATUS_CANCEL.
     */
    public void downloadApp(JSONObject json, String onSuccess) {
        Logger.info("downloadApp");
        final String finalOnSuccess = onSuccess;
        final AppItem item = decodeAdItem(json);
        if (item != null && item.getStartTime() != -1L &&
                AdDownloadCache.getInstance().get(item.getStartTime()) == null) {
            AdDownloadCache.getInstance().put(item.getStartTime(), item);
        }
        if (mAuthed && item != null && !TextUtils.isEmpty(item.getHid()) && item.getStartTime() == -1L && !item.isInstalled()) {
            try {
                long downloadId = FeedApp.getSingleton().getDownloadManager().enqueue(item.getDownloadUrl(), AdDownloadCache.buildReportParams("jsapi", item), item.getApkFileName(), null);
                if (downloadId > 0L) {
                    // Registering the item under the new id is what lets onDownloadStatusChanged
                    // match later DetailEvents, since their id is looked up in this cache.
                    AdDownloadCache.getInstance().put(downloadId, item);
                    if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
                        final long finalDownloadId = downloadId;
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mWebView != null) {
                                    mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_SUCCESS, finalDownloadId)), null);
                                }
                            }
                        });
                    }
                } else if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mWebView != null) {
                                mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_CANCEL, null)), null);
                            }
                        }
                    });
                }
                // The click report runs after every enqueue attempt, including one that returned a
                // non-positive id.
                FeedReporter.getInstance().reportClick(item, 5000);
            } catch (Exception e) {
                Logger.error(e);
            }
        } else if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_CANCEL, null)), null);
                    }
                }
            });
        }
    }

    /**
     * Batch reader. data is a JSON array string of {key, method, params} entries, and only
     * getcltInfo and getWifiScanResult may be named; other methods and non-object entries are
     * skipped. Each non-null result is stored under its key, and the whole object is encrypted
     * before the callback. For [{"key":"v","method":"getcltInfo","params":["vcode"]}] the
     * plaintext is {"v":"<version code>"}.
     */
    public void fetchInfo(JSONObject json, final String onSuccess) {
        try {
            String data = json.optString("data");
            JSONArray jsonArray = new JSONArray(data);
            final JSONObject jsonObject = new JSONObject();
            int len = jsonArray.length();

            for (int i=0; i<len; i++) {
                JSONObject te = jsonArray.optJSONObject(i);
                if (te == null) {
                    continue;
                }
                String key = te.optString("key");
                String method = te.optString("method");
                if (TextUtils.isEmpty(method) || !("getcltInfo".equals(method) || "getWifiScanResult".equals(method))) {
                    continue;
                }
                JSONArray paramsJsonArray = te.optJSONArray("params");
                Object[] params = null;
                if (paramsJsonArray != null) {
                    int paramLen = paramsJsonArray.length();
                    if (paramLen > 0) {
                        params = new Object[paramLen];
                        for (int j=0; j<paramLen; j++) {
                            params[j] = paramsJsonArray.opt(j);
                        }
                    }
                }

                Object invokedRet = null;
                // With no params, or an empty params array, the method is invoked by name alone;
                // this is how getWifiScanResult, which takes no arguments, is reached.
                if (params == null) {
                    invokedRet = AndroidUtils.invokeMethod(this, method);
                } else {
                    invokedRet = AndroidUtils.invokeMethod(this, method, params);
                }
                // A later entry with the same key overwrites an earlier one. Empty-string results
                // are kept, since only null is skipped.
                if (invokedRet != null) {
                    jsonObject.put(key, invokedRet);
                }
            }

            // The callback is posted even when no entry matched, in which case it carries an
            // encrypted empty object. A data string that is not a JSON array throws before this
            // point, and nothing is sent.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript(buildCallbackJS(onSuccess, buildResult(STATUS_SUCCESS, encryptFetchInfo(jsonObject.toString()))), null);
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers only after a successful init; otherwise it returns without any callback, so the
     * page's onSuccess never fires. The "imei" and "ii" keys carry the same value, and every field
     * is a string. If an exception occurs part way through, the keys added before it remain and
     * the callback still goes out.
     */
    public void getDeviceInfo(JSONObject json, String onSuccess) {
        Logger.debug("getDeviceInfo");
        if (!mAuthed) {
            return;
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("verCode", "" + DeviceInfo.getVersionCode(mWebView.getContext()));
            jsonObject.put("verName", DeviceInfo.getVersionName(mWebView.getContext()));
            jsonObject.put("lang", DeviceInfo.getLanguage());
            jsonObject.put("chanId", FeedApp.getSingleton().getChannel());
            jsonObject.put("appId", FeedApp.getSingleton().getAppID());

            jsonObject.put("imei", StringUtils2.toStringSafe(FeedApp.getImei()));
            jsonObject.put("ii", StringUtils2.toStringSafe(FeedApp.getImei()));
            jsonObject.put("mac", StringUtils2.toStringSafe(FeedApp.getMac()));
            jsonObject.put("ts", String.valueOf(System.currentTimeMillis()));
            jsonObject.put("osver", String.valueOf(Build.VERSION.SDK_INT));

            jsonObject.put("osvername", Build.VERSION.RELEASE);
            jsonObject.put("manufacturer", Build.MANUFACTURER);
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("device", Build.DEVICE);
            jsonObject.put("brand", Build.BRAND);
            jsonObject.put("product", Build.PRODUCT);

            jsonObject.put("androidid", StringUtils2.toStringSafe(FeedApp.getAndroidId()));
            jsonObject.put("oaid", StringUtils2.toStringSafe(FeedApp.getOAID()));
        } catch (Exception e) {
            Logger.error(e);
        }
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    mWebView.evaluateJavascript(buildCallbackJS(onSuccess, buildResult(STATUS_SUCCESS, jsonObject)), null);
                }
            }
        });
    }

    /**
     * Same gating and failure behaviour as getDeviceInfo, with a smaller set of keys that adds
     * dhid and the network type.
     */
    public void getPhoneInfo(JSONObject json, String onSuccess) {
        Logger.debug("getPhoneInfo");
        if (!mAuthed) {
            return;
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", FeedApp.getSingleton().getAppID());
            jsonObject.put("imei", StringUtils2.toStringSafe(FeedApp.getImei()));
            jsonObject.put("dhid", StringUtils2.toStringSafe(FeedApp.getDHID()));
            jsonObject.put("aid", StringUtils2.toStringSafe(FeedApp.getAndroidId()));
            jsonObject.put("oaid", StringUtils2.toStringSafe(FeedApp.getOAID()));
            jsonObject.put("chanId", FeedApp.getSingleton().getChannel());
            jsonObject.put("verCode", "" + DeviceInfo.getVersionCode(mWebView.getContext()));
            jsonObject.put("verName", DeviceInfo.getVersionName(mWebView.getContext()));
            jsonObject.put("netModel", FeedUtils.getNetworkType(mWebView.getContext()));
            jsonObject.put("manuf", Build.MANUFACTURER);
            jsonObject.put("osVer", String.valueOf(Build.VERSION.SDK_INT));
        } catch (Exception e) {
            Logger.error(e);
        }
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    mWebView.evaluateJavascript(buildCallbackJS(onSuccess, buildResult(STATUS_SUCCESS, jsonObject)), null);
                }
            }
        });
    }

    /**
     * Same lookup order as getSupportJsBridge, but only reports whether a handler exists;
     * checkJsApi uses it. A null name gives false.
     */
    private boolean isSupport(String method) {
        if (null == method) {
            return false;
        }
        for (int i=0; i<JSAPI.length; i++) {
            if (JSAPI[i].equals(method)) {
                return true;
            }
        }

        if (mExtJsBridges != null && mExtJsBridges.size() > 0) {
            for (WebPluginRegistry.WebPlugin plugin : mExtJsBridges) {
                if (plugin.isSupport(method)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns this for core names, otherwise the first plugin whose isSupport accepts the name,
     * otherwise null. The plugin order from createPlugins decides which plugin wins when several
     * accept the same name.
     */
    private Object getSupportJsBridge(String method) {
        if (null == method) {
            return null;
        }
        for (int i=0; i<JSAPI.length; i++) {
            if (JSAPI[i].equals(method)) {
                return this;
            }
        }

        if (mExtJsBridges != null && mExtJsBridges.size() > 0) {
            for (WebPluginRegistry.WebPlugin plugin : mExtJsBridges) {
                if (plugin.isSupport(method)) {
                    return plugin;
                }
            }
        }

        return null;
    }

    /**
     * Trims and URI-encodes the JSON, AES-encrypts it with the key and IV that
     * RemoteApi.getReallyKey returns for the two constants, and prefixes the ciphertext with
     * "AES:0:". A null input gives EMPTY_STR with no prefix.
     */
    private String encryptFetchInfo(String data) {
        if (data == null) {
            return EMPTY_STR;
        }

        data = data.trim();
        String ret = EMPTY_STR;
        ret = AesCipher.encryptAes(Uri.encode(data, "UTF-8"), RemoteApi.getReallyKey(AD_AES_KEY_FAKE), RemoteApi.getReallyKey(AD_AES_IV_FAKE));
        return "AES:0:" + ret;
    }

    /**
     * Nothing is read without a callback name. Each app in "apps" is decoded and reported as
     * {appHid, packageName, status}, with versionCode added for an installed package when a
     * positive one is found. Entries without a hid, including non-object entries that fail to
     * decode, are dropped, so the reply may be shorter than the request. A missing or empty apps
     * list yields an empty array.
     */
    public void readAppStatus(JSONObject json, final String onSuccess) {
        if (TextUtils.isEmpty(onSuccess)) {
            return;
        }
        try {
            final JSONArray jsonArray = new JSONArray();
            final JSONArray appsJoinArray = json.has("apps") ? json.optJSONArray("apps") : null;
            final int len = null == appsJoinArray ? 0 : appsJoinArray.length();

            if (len > 0) {
                for (int i=0; i<len; i++) {
                    final JSONObject joinJson = appsJoinArray.optJSONObject(i);
                    final JSONObject jsonObject = new JSONObject();
                    AppItem item = decodeAdItem(joinJson);
                    if (item == null || TextUtils.isEmpty(item.getHid())) {
                        continue;
                    }
                    // Caching here means download events for apps the page has only queried still
                    // reach its listeners.
                    if (item.getStartTime() != -1L && AdDownloadCache.getInstance().get(item.getStartTime()) == null) {
                        AdDownloadCache.getInstance().put(item.getStartTime(), item);
                    }
                    jsonObject.put("appHid", item.getHid());
                    jsonObject.put("packageName", item.getPkg());
                    String statusPkg;
                    if (item.isInstalled()) {
                        int vc = getAppVersionCode(item.getPkg());
                        if (vc > 0) {
                            jsonObject.put("versionCode", vc);
                        }
                        statusPkg = STATE_INSTALLED;
                    } else {
                        statusPkg = getDownloadStatus(item.getStatus());
                    }
                    jsonObject.put("status", statusPkg);
                    jsonArray.put(jsonObject);
                }
            }

            Logger.info("readAppStatus " + jsonArray.toString());
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript(buildCallbackJS(onSuccess, buildResult(STATUS_SUCCESS, jsonArray)), null);
                    }
                }
            });
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Returns -1 when the lookup throws, for example when the package is not installed;
     * readAppStatus then leaves versionCode out.
     */
    private int getAppVersionCode(String pkg) {
        int vc = -1;
        try {
            PackageInfo pi = mWebView.getContext().getPackageManager().getPackageInfo(pkg, 0);
            vc = pi == null ? -1 : pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vc;
    }

    /**
     * Pauses only an existing download that is neither already paused (4) nor finished (8). Unlike
     * downloadApp, it does not require init authentication. Without a callback name there is no
     * reply in either case.
     */
    public void pauseDownload(JSONObject json, String onSuccess) {
        Logger.info("pauseDownload");
        final String finalOnSuccess = onSuccess;
        final AppItem item = decodeAdItem(json);
        if (item != null && item.getStartTime() != -1L && item.getStatus() != 4 && item.getStatus() != 8) {
            FeedApp.getSingleton().getDownloadManager().pause(item.getStartTime());
            if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_SUCCESS, null)), null);
                        }
                    }
                });
            }
        } else if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_CANCEL, null)), null);
                    }
                }
            });
        }
    }

    /**
     * Resumes only a download whose status is 4 (PAUSED), and no authentication is required.
     */
    public void resumeDownload(JSONObject json, String onSuccess) {
        Logger.info("resumeDownload");
        final String finalOnSuccess = onSuccess;
        final AppItem item = decodeAdItem(json);
        if (item != null && item.getStatus() == 4) {
            FeedApp.getSingleton().getDownloadManager().resume(item.getStartTime());
            if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_SUCCESS, null)), null);
                        }
                    }
                });
            }
        } else if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_CANCEL, null)), null);
                    }
                }
            });
        }
    }

    /**
     * Removes any existing download whatever its status; the cache entry for that id is not
     * touched here.
     */
    public void removeDownload(JSONObject json, String onSuccess) {
        Logger.info("removeDownload");
        final String finalOnSuccess = onSuccess;
        final AppItem item = decodeAdItem(json);
        if (item != null && item.getStartTime() != -1L) {
            FeedApp.getSingleton().getDownloadManager().remove(item.getStartTime());
            if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_SUCCESS, null)), null);
                        }
                    }
                });
            }
        } else if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_CANCEL, null)), null);
                    }
                }
            });
        }
    }

    /**
     * Removes the first entry whose id matches; with copy-on-write iteration, removing inside the
     * loop raises no ConcurrentModificationException. getId returns Object, but it holds the
     * String from addEventListener, so equals compares strings. A missing or unknown id changes
     * nothing, and no reply is sent.
     */
    public void removeEventListener(JSONObject json, String onSuccess) {
        Logger.info("removeEventListener");
        String id = json.optString("id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (ListenerEntry entry : mListeners) {
            if (entry.getId().equals(id)) {
                mListeners.remove(entry);
                break;
            }
        }
    }

    /**
     * Installs only after init has authenticated the page, and only a finished download (status
     * 8), passing its file path to PackageUtils2.installApk. Success is reported right after that
     * call, before any package-added event arrives.
     */
    public void installApp(JSONObject json, String onSuccess) {
        Logger.info("installApp");
        final String finalOnSuccess = onSuccess;
        final AppItem item = decodeAdItem(json);
        if (mAuthed && item != null && item.getStatus() == 8) {
            PackageUtils2.installApk(mWebView.getContext(), item.getFilePath());
            if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_SUCCESS, null)), null);
                        }
                    }
                });
            }
        } else if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_CANCEL, null)), null);
                    }
                }
            });
        }
    }

    /**
     * Launches the package only when decodeAdItem found it installed at decode time; no
     * authentication is required.
     */
    public void openApp(JSONObject json, String onSuccess) {
        Logger.info("openApp");
        final String finalOnSuccess = onSuccess;
        final AppItem item = decodeAdItem(json);
        if (item != null && item.isInstalled()) {
            FeedUtils.launchPackage(mWebView.getContext(), item.getPkg());
            if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_SUCCESS, null)), null);
                        }
                    }
                });
            }
        } else if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_CANCEL, null)), null);
                    }
                }
            });
        }
    }

    /**
     * Plugins are shut down first, then the bus handler is unregistered so no further events are
     * dispatched, and then the bridge state is cleared. Once mWebView is null, call returns
     * EMPTY_STR and callbacks still queued do nothing.
     */
    public void onDestory() {
        if (mExtJsBridges != null && mExtJsBridges.size() > 0) {
            for (WebPluginRegistry.WebPlugin plugin : mExtJsBridges) {
                plugin.onDestroy();
            }
        }

        MessageBus.unregister(mHandler);
        mIdCounter = null;
        mListeners.clear();
        mWebView = null;
    }

    /**
     * Updates only items cached under the event's download id by downloadApp or readAppStatus.
     * Other downloads, and cache entries that are not AppItem, are ignored.
     */
    private void onDownloadStatusChanged(DownloadEvents.DetailEvent evt) {
        AppAdItem item = AdDownloadCache.getInstance().get(evt.id);
        if (item instanceof AppItem) {
            ((AppItem) item).setDownloadInfo(evt);
            dispatchDownloadEvent((AppItem) item);
        }
    }

    /**
     * Finds the cached item by package name and sets its installed flag, so the next event reports
     * INSTALLED. onPackageRemoved clears the flag, and the status falls back to the download
     * mapping.
     */
    private void onPackageAdded(String pkg) {
        AppAdItem aptItem = AdDownloadCache.getInstance().findByPackage(pkg);
        if (aptItem instanceof AppItem) {
            aptItem.setInstalled(true);
            dispatchDownloadEvent((AppItem) aptItem);
        }
    }

    private void onPackageRemoved(String pkg) {
        AppAdItem aptItem = AdDownloadCache.getInstance().findByPackage(pkg);
        if (aptItem instanceof AppItem) {
            aptItem.setInstalled(false);
            dispatchDownloadEvent((AppItem) aptItem);
        }
    }

    /**
     * Returns early when there are no listeners. Progress uses the byte ratio when the downloaded
     * size is between 0 and a positive total: 30 of 120 bytes gives 0.25, so 25, and 199 of 200
     * truncates to 99. Otherwise it uses the download info's own progress, or 0 when there is no
     * download info.
     */
    private void dispatchDownloadEvent(final AppItem item) {
        if (mListeners.isEmpty()) {
            return;
        }
        String statusPkg = item.isInstalled() ? STATE_INSTALLED : getDownloadStatus(item.getStatus());
        int progress = item.getDownloadInfo() != null ? item.getDownloadInfo().progress : 0;

        if (item.getDownloadedSize() >= 0 && item.getTotalSize() > 0 && item.getDownloadedSize() <= item.getTotalSize()) {
            float f = (float) item.getDownloadedSize() / item.getTotalSize();
            progress = (int) (f * 100);
        }

        try {
            // The event has the shape
            // {"type":200,"data":{"type":"appChange",status,packageName,appHid,progress}}. It is
            // passed as a string, so each listener receives it base64-encoded.
            final JSONObject jsonObject = new JSONObject();

            final JSONObject data = new JSONObject();
            data.put("type", TYPE_APP_CHANGE);
            data.put("status", statusPkg);
            data.put("packageName", item.getPkg());
            data.put("appHid", item.getHid());
            data.put("progress", progress);

            jsonObject.put("type", TYPE_JS_EVENT);
            jsonObject.put("data", data);

            // One runnable is posted for each matching listener, each calling that listener's own
            // function name.
            for (final ListenerEntry entry : mListeners) {
                if (entry.getType().equals(TYPE_APP_CHANGE)) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mWebView != null) {
                                String s = buildCallbackJS(entry.listener, jsonObject.toString());
                                mWebView.evaluateJavascript(s, null);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Two independent parts. A "success" callback is called with null. If an "auth" callback is
     * named, appId, timestamp and sign are checked, and the outcome both sets mAuthed and is sent
     * to that callback as a boolean. A later init with a bad sign therefore revokes earlier
     * authentication, while one without "auth" leaves mAuthed unchanged. The literal string "null"
     * counts as no callback.
     */
    public void init(JSONObject json, final String onSuccess) {
        final String onInitSuccess = json.optString("success");
        if (!TextUtils.isEmpty(onInitSuccess) && (onInitSuccess == null || !"null".equals(onInitSuccess))) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript(buildCallbackJS(onInitSuccess, null), null);
                    }
                }
            });
        }

        final String onAuth = json.optString("auth");
        if (!TextUtils.isEmpty(onAuth) && (onAuth == null || !"null".equals(onAuth))) {
            final boolean auth = isAppIdAuthed(json.optString("appId"), json.optString("timestamp"), json.optString("sign"));
            mAuthed = auth;
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript(buildCallbackJS(onAuth, auth), null);
                    }
                }
            });
        }
    }

    /**
     * Passes only when appId equals the fixed id and sign equals Signer.sign over appId, timestamp
     * and the fixed key, concatenated in that order.
     */
    private boolean isAppIdAuthed(String appId, String timestamp, String sign) {
        return ("YOUR_AD_APP_ID".equals(appId) && Signer.sign(appId + timestamp + "YOUR_AD_MD5_KEY").equals(sign));
    }

    /**
     * Needs no authentication. It replies with the installed check for the given package name as a
     * boolean data value; a missing name is checked as an empty name.
     */
    public void isAppInstalled(JSONObject json, String onSuccess) {
        String pkg = json.optString("packageName");
        final boolean isInstalled = PackageUtils2.isPackageInstalled(mWebView.getContext(), pkg);
        final String finalOnSuccess = onSuccess;
        if (null != finalOnSuccess && finalOnSuccess.length() > 0) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript(buildCallbackJS(finalOnSuccess, buildResult(STATUS_SUCCESS, isInstalled)), null);
                    }
                }
            });
        }
    }

    /**
     * Gated like getDeviceInfo. It reads uhid and dhid from the app singleton, whereas getcltInfo
     * takes uhid from the account manager.
     */
    public void getUserInfo(JSONObject json, final String onSuccess) {
        if (!mAuthed) {
            return;
        }
        JSONObject userInfoJson = new JSONObject();
        try {
            userInfoJson.put("uhid", FeedApp.getSingleton().getUHID());
            userInfoJson.put("dhid", FeedApp.getSingleton().getDHID());
        } catch (Exception e) {
            Logger.error(e);
        }

        final JSONObject jsonObject = userInfoJson;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    mWebView.evaluateJavascript(buildCallbackJS(onSuccess, buildResult(STATUS_SUCCESS, jsonObject)), null);
                }
            }
        });
    }

    /**
     * One page listener: the id from mIdCounter as a String, the event type it asked for, and the
     * JavaScript function name that dispatchDownloadEvent calls.
     */
    private static class ListenerEntry {
        private Object id;
        private String type;
        private String listener;

        public ListenerEntry(Object id, String type, String listener) {
            this.id = id;
            this.type = type;
            this.listener = listener;
        }

        public Object getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * A second JavaScript entry point that takes no __jsi: prefix. It takes the params JSON
     * directly and always targets "getImagesInfo", which is not in JSAPI, so it runs only when a
     * plugin claims that name. The result is discarded, and errors are only logged.
     */
    @JavascriptInterface
    public void openPictures(final String jsonparam) {
        try {
            Object target = getSupportJsBridge("getImagesInfo");
            if (target == null) {
                return;
            }

            JSONObject params = jsonparam == null || jsonparam.length() == 0 ? new JSONObject() : new JSONObject(jsonparam);
            String cbMethod = params.has("onResult") ? params.optString("onResult", "") : "";
            if ("null".equals(cbMethod)) {
                cbMethod = "";
            }
            AndroidUtils.invokeMethod(target, "getImagesInfo", params, cbMethod);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Supplies values for fetchInfo's getcltInfo entries: each supported key maps to one app,
     * account, device or network value. An empty or unknown key returns "". userToken and ph
     * always return empty strings, and uhid and nick are empty when the account manager has no
     * account.
     */
    public String getcltInfo(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (key.equals("vcode")) {
            return String.valueOf(DeviceInfo.getVersionCode(mWebView.getContext()));
        } else if (key.equals("vname")) {
            return DeviceInfo.getVersionName(mWebView.getContext());
        } else if (key.equals("chanid")) {
            return FeedApp.getSingleton().getChannel();
        } else if (key.equals("appid")) {
            return FeedApp.getSingleton().getAppID();
        } else if (key.equals("uhid")) {
            Account account = BLAccountManager.getInstance().getAccount();
            if (account != null) {
                return account.getUhid();
            }
            return "";
        } else if (key.equals("dhid")) {
            return StringUtils2.toStringSafe(FeedApp.getDHID());
        } else if (key.equals("userToken")) {
            return "";
        } else if (key.equals("ii")) { // imei
            return StringUtils2.toStringSafe(FeedApp.getImei());
        } else if (key.equals("mac")) {
            return StringUtils2.toStringSafe(FeedApp.getMac());
        } else if (key.equals("ssid")) { // wifiname
            WifiInfo wifiInfo = WifiUtils2.getWifiInfo(mWebView.getContext());
            return wifiInfo != null ? FeedUtils.cleanSsid(wifiInfo.getSSID()) : "";
        } else if (key.equals("bssid")) { // mac
            WifiInfo wifiInfo = WifiUtils2.getWifiInfo(mWebView.getContext());
            return wifiInfo != null ? FeedUtils.nonEmptyOrBlank(wifiInfo.getBSSID()) : "";
        } else if (key.equals("ph")) {
            return EMPTY_STR;
        } else if (key.equals("nick")) { // nick
            Account account = BLAccountManager.getInstance().getAccount();
            if (account != null) {
                return account.getNickName();
            }
            return "";
        } else if ("osver".equals(key)) { // 系统版本
            return String.valueOf(Build.VERSION.SDK_INT);
        } else if ("netmode".equals(key)) { // 网络类型
            return FeedUtils.getNetworkType(mWebView.getContext());
        } else if ("simop".equals(key)) { // 运营商
            return BrowserUtils.getSimOperator(mWebView.getContext());
        } else if ("manufacturer".equals(key)) {
            return Build.MANUFACTURER;
        } else if ("osvername".equals(key)) {
            return Build.VERSION.RELEASE;
        } else if ("model".equals(key)) {
            return Build.MODEL;
        } else if ("device".equals(key)) {
            return Build.DEVICE;
        } else if ("brand".equals(key)) {
            return Build.BRAND;
        } else if ("product".equals(key)) {
            return Build.PRODUCT;

        } else if ("androidid".equals(key)) {
            return StringUtils2.toStringSafe(FeedApp.getAndroidId());
        } else if ("oaid".equals(key)) {
            return StringUtils2.toStringSafe(FeedApp.getOAID());
        }
        return "";
    }

    /**
     * Lists nearby access points as [{"ssid","bssid"}], skipping results whose SSID or BSSID is
     * empty. When nothing qualifies it returns "" rather than "[]", and fetchInfo then stores that
     * empty string under its key.
     */
    public String getWifiScanResult() {
        String resultStr = "";
        try {
            JSONArray jsonArray = new JSONArray();
            List<ScanResult> scanResultList = WifiUtils2.getWifiScanResults(mWebView.getContext());
            if (scanResultList != null && scanResultList.size() > 0) {
                for (ScanResult result : scanResultList) {
                    JSONObject ele = new JSONObject();
                    if (!TextUtils.isEmpty(result.SSID) && !TextUtils.isEmpty(result.BSSID)) {
                        ele.put("ssid", FeedUtils.cleanSsid(result.SSID));
                        ele.put("bssid", FeedUtils.nonEmptyOrBlank(result.BSSID));
                        jsonArray.put(ele);
                    }
                }

                if (jsonArray.length() > 0) {
                    resultStr = jsonArray.toString();
                }
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
        return resultStr;
    }
}
