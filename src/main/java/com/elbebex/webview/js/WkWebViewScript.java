package com.elbebex.webview.js;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.common.handler.AppContext;
import app.common.handler.MessageBus;
import app.common.base.Logger;
import device.identity.ProcessUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbebex.feed.core.FeedConfig;
import com.elbebex.feed.core.report.FeedReporter;
import com.elbebex.webview.WkWebView;
import com.elbebex.webview.event.model.WebViewEvent;
import com.elbebex.webview.js.plugin.api.AppInstallChecker;
import com.elbebex.webview.js.plugin.api.AppStoreManager;
import com.elbebex.webview.js.plugin.api.BrowserController;
import com.elbebex.webview.js.plugin.api.JsApiChecker;
import com.elbebex.webview.js.plugin.api.DownloadStatusHandler;
import com.elbebex.webview.js.plugin.api.LocationProvider;
import com.elbebex.webview.js.plugin.api.NetworkStatusProvider;
import com.elbebex.webview.js.plugin.api.SignHelper;
import com.elbebex.webview.js.plugin.api.AnalyticsTracker;
import com.elbebex.webview.js.plugin.api.LoginManager;
import com.elbebex.webview.js.plugin.api.WifiNodeProvider;
import com.elbebex.webview.js.plugin.api.DeviceInfoProvider;
import com.elbebex.webview.js.plugin.api.ComponentLauncher;
import com.elbebex.webview.js.plugin.api.AppActivator;
import com.elbebex.webview.js.support.InvokeResult;
import com.elbebex.webview.js.support.ScriptBridge;
import com.elbebex.webview.support.ServiceLocator;
import com.elbebex.webview.util.ParamCodec;
import com.elbebex.webview.event.EventManager;
import com.elbebex.webview.event.EventDispatcher;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WkWebViewScript {
    private ScriptBridge scriptBridge;
    private WkWebView mWebView;
    private static final int ERROR_CODE_CANCEL = 0;

    public WkWebViewScript(WkWebView webView) {
        this.mWebView = webView;
        scriptBridge = new ScriptBridge();
        scriptBridge.setEnabled(true);
    }

    @JavascriptInterface
    public void init(final String param) {
        Map<String, Object> params = decodeParams(param);
        Object successCallback = params.get("success");
        if (successCallback != null) {
            scriptBridge.invoke(mWebView, successCallback, null);
        }
        Object authCallback = params.get("auth");
        if (authCallback != null) {
            String appId = (String) params.get("appId");
            String timestamp = (String) params.get("timestamp");
            String signature = (String) params.get("sign");
            boolean result = mWebView.getJSAPIAuth().verify(appId, timestamp, signature);
            scriptBridge.invoke(mWebView, authCallback, result);
        }
    }

    @JavascriptInterface
    public void getUserInfo(String json) {
        if (!securityCheck(1)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        LoginManager loginManager = ServiceLocator.getService(LoginManager.class);
        final Object callback = params.get("onResult");
        if (callback == null) {
            return;
        }
        loginManager.getUserInfo(mWebView, new LoginManager.Callback() {
            @Override
            public void onResult(Object result) {
                scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, result));
            }
        });
    }


    @JavascriptInterface
    public void hasUserLogin(String json) {
        if (!securityCheck(1)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final Object callback = params.get("onResult");
        if (callback == null) {
            return;
        }
        LoginManager loginManager = ServiceLocator.getService(LoginManager.class);
        scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, !loginManager.isGuest(mWebView)));
    }

    @JavascriptInterface
    public void isGuest(String json) {
        if (!securityCheck(1)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final Object callback = params.get("onResult");
        if (callback == null) {
            return;
        }
        LoginManager loginManager = ServiceLocator.getService(LoginManager.class);
        scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, loginManager.isGuest(mWebView)));
    }

    @JavascriptInterface
    public void register(String json) {
        if (!securityCheck(1)) {
            return;
        }

        Map<String, Object> params = decodeParams(json);
        if (params == null) {
            return;
        }
        LoginManager loginManager = ServiceLocator.getService(LoginManager.class);
        final Object callback = params.get("onResult");
        if (callback == null) {
            return;
        }
        String source = (String) params.get("fromSource");
        int loginMode = (Integer) params.get("loginMode");
        loginManager.register(mWebView, source, loginMode, new LoginManager.Callback() {
            @Override
            public void onResult(Object result) {
                scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, result));
            }
        });
    }

    @JavascriptInterface
    public void authorizedLogin(String json) {
        if (!securityCheck(1)) {
            return;
        }
        if (TextUtils.isEmpty(json)) {
            return;
        }
        LoginManager loginManager = ServiceLocator.getService(LoginManager.class);
        if (loginManager != null) {
            loginManager.authorizedLogin(mWebView, json);
        }
    }

    @JavascriptInterface
    public void authMobileDirect(String json) {
        if (!securityCheck(1)) {
            return;
        }
        if (TextUtils.isEmpty(json)) {
            return;
        }
        LoginManager loginManager = ServiceLocator.getService(LoginManager.class);
        if (loginManager != null) {
            loginManager.authMobileDirect(mWebView, json);
        }
    }

    @JavascriptInterface
    public void getDeviceInfo(String json) {
        if (!securityCheck(0)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final Object callback = params.get("onResult");
        if (callback == null) {
            return;
        }
        DeviceInfoProvider dip = ServiceLocator.getService(DeviceInfoProvider.class);
        Object result = dip.getDeviceInfo(mWebView);
        scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, result));
    }

    @JavascriptInterface
    public void getDeviceBasicInfo(String json) {
        if (!securityCheck(0)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final Object callback = params.get("onResult");
        if (callback == null) {
            return;
        }
        DeviceInfoProvider dip = ServiceLocator.getService(DeviceInfoProvider.class);
        Object result = dip.getDeviceBasicInfo(mWebView);
        scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, result));
    }

    @JavascriptInterface
    public void getNetworkStatus(String json) {
        if (!securityCheck(2)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final Object callback = params.get("onResult");
        if (callback == null) {
            return;
        }
        NetworkStatusProvider nsp = ServiceLocator.getService(NetworkStatusProvider.class);
        nsp.getNetworkStatus(mWebView, new NetworkStatusProvider.Callback() {
            @Override
            public void onResult(Object result) {
                scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, result));
            }
        });
    }

    @JavascriptInterface
    public void openBrowser(String json) {
        Map<String, Object> params = decodeParams(json);
        final BrowserController browser = ServiceLocator.getService(BrowserController.class);
        Object url = params.get("url");
        browser.openBrowser(mWebView, url != null ? url.toString() : "");
    }

    /**
     * just call the method,nothing to pass to the native.
     */
    @JavascriptInterface
    public void closeBrowser(String json) {
        final BrowserController browser = ServiceLocator.getService(BrowserController.class);
        browser.closeBrowser(mWebView);
    }

    @JavascriptInterface
    public void showOptionMenu(String json) {
        final BrowserController browser = ServiceLocator.getService(BrowserController.class);
        browser.showOptionMenu(mWebView);
    }

    @JavascriptInterface
    public void hideOptionMenu(String json) {
        final BrowserController browser = ServiceLocator.getService(BrowserController.class);
        browser.hideOptionMenu(mWebView);
    }

    @JavascriptInterface
    public void showActionBar(String json) {
        final BrowserController browser = ServiceLocator.getService(BrowserController.class);
        browser.showActionBar(mWebView);
    }

    @JavascriptInterface
    public void hideActionBar(String json) {
        final BrowserController browser = ServiceLocator.getService(BrowserController.class);
        browser.hideActionBar(mWebView);
    }

    @JavascriptInterface
    public void forward(String json) {
        Map<String, Object> params = decodeParams(json);
        Object step = params.get("step");
        int intStep = step != null ? Integer.parseInt(step.toString()) : 1;
        final BrowserController browser = ServiceLocator.getService(BrowserController.class);
        browser.forward(mWebView, intStep);
    }

    @JavascriptInterface
    public void backward(String json) {
        Map<String, Object> params = decodeParams(json);
        Object step = params.get("step");
        int intStep = step != null ? Integer.parseInt(step.toString()) : 1;
        final BrowserController browser = ServiceLocator.getService(BrowserController.class);
        browser.backward(mWebView, intStep);
    }

    @JavascriptInterface
    public void isAppInstalled(String json) {
        if (!securityCheck(1)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final Object callback = params.get("onResult");
        Object pkgName = params.get("packageName");
        if (callback == null) {
            return;
        }
        if (pkgName == null) {
            scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, false));
            return;
        }
        AppInstallChecker aic = ServiceLocator.getService(AppInstallChecker.class);
        boolean result = aic.isAppInstalled(mWebView, (String) pkgName);
        scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, result));
    }

    @JavascriptInterface
    public void openAppStore(String json) {
        final AppStoreManager storeManager = ServiceLocator.getService(AppStoreManager.class);
        if (storeManager != null) {
            try {
                storeManager.openAppStore(mWebView);
            } catch (Exception e) {
                Logger.error("app store open error", e);
            }
        }
    }

    @JavascriptInterface
    public void openAppDetail(String json) {
        if (!securityCheck(1)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final AppStoreManager storeManager = ServiceLocator.getService(AppStoreManager.class);
        if (storeManager != null) {
            try {
                storeManager.openAppDetail(mWebView, params);
            } catch (Exception e) {
                Logger.error("app detal error", e);
            }
        }
    }

    @JavascriptInterface
    public void getDownloadStatus(String json) {

        if (!securityCheck(2)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final Object callback = params.get("onResult");
        if (callback == null) {
            return;
        }
        try {
            Object fromSource = params.get("fromSource");
            String status = "";
            if (fromSource != null) {
                DownloadStatusHandler dsh = ServiceLocator.getService(DownloadStatusHandler.class);
                if (dsh != null) {
                    status = dsh.getDownloadStatus(mWebView, String.valueOf(fromSource));
                }
            }
            scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, status));
        } catch (Exception e) {
            Logger.error("app store read status error", e);
            scriptBridge.invoke(mWebView, callback, new InvokeResult(1, buildError(1, e)));
        }
    }

    @JavascriptInterface
    public void readAppStatus(String json) {
        if (!securityCheck(2)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final Object callback = params.get("onResult");
        if (callback == null) {
            return;
        }
        final AppStoreManager storeManager = ServiceLocator.getService(AppStoreManager.class);
        if (storeManager != null) {
            try {
                List<Object> statusList = storeManager.readAppStatus(mWebView, params);
                scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, statusList));
            } catch (Exception e) {
                Logger.error("app store read status error", e);
                scriptBridge.invoke(mWebView, callback, new InvokeResult(1, buildError(1, e)));
            }
        }
    }

    @JavascriptInterface
    public void downloadApp(String json) {
        if (!securityCheck(2)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final Object callback = params.get("onResult");

        final AppStoreManager storeManager = ServiceLocator.getService(AppStoreManager.class);
        if (storeManager != null) {
            try {
                storeManager.downloadApp(mWebView, params, new AppStoreManager.DownloadCallback() {
                    @Override
                    public void onResult(long id) {
                        if (callback != null) {
                            scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, id));
                        }
                    }
                });

            } catch (Exception e) {
                Logger.error("app store download error", e);
                if (callback != null) {
                    scriptBridge.invoke(mWebView, callback, new InvokeResult(1, buildError(1, e)));
                }
            }
        }
    }

    @JavascriptInterface
    public void pauseDownload(String json) {
        if (!securityCheck(2)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final AppStoreManager storeManager = ServiceLocator.getService(AppStoreManager.class);
        if (storeManager != null) {
            try {
                storeManager.pauseDownload(mWebView, params);
            } catch (Exception e) {
                Logger.error("app store pauseDownload error", e);
            }
        }
    }

    @JavascriptInterface
    public void resumeDownload(String json) {
        if (!securityCheck(2)) {
            return;
        }

        Map<String, Object> params = decodeParams(json);
        final AppStoreManager storeManager = ServiceLocator.getService(AppStoreManager.class);
        if (storeManager != null) {
            try {
                storeManager.resumeDownload(mWebView, params);
            } catch (Exception e) {
                Logger.error("app store resumeDownload error", e);
            }
        }
    }

    @JavascriptInterface
    public void removeDownload(String json) {
        if (!securityCheck(2)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final AppStoreManager storeManager = ServiceLocator.getService(AppStoreManager.class);
        try {
            storeManager.removeDownload(mWebView, params);
        } catch (Exception e) {
            Logger.error("app store resumeDownload error", e);
        }
    }

    @JavascriptInterface
    public void installApp(String json) {
        if (!securityCheck(2)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final AppStoreManager storeManager = ServiceLocator.getService(AppStoreManager.class);
        if (storeManager != null) {
            try {
                storeManager.installApp(mWebView, params);
            } catch (Exception e) {
                Logger.error("app store installApp error", e);
            }
        }
    }

    @JavascriptInterface
    public void openApp(String json) {
        if (!securityCheck(2)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final AppStoreManager storeManager = ServiceLocator.getService(AppStoreManager.class);
        if (storeManager != null) {
            try {
                storeManager.openApp(mWebView, params);
            } catch (Exception e) {
                Logger.error("app store openApp error", e);
            }
        }
    }

    @JavascriptInterface
    public void appointmentDownload(String json) {
        if (!securityCheck(2)) {
            return;
        }
        final DownloadStatusHandler dsh = ServiceLocator.getService(DownloadStatusHandler.class);
        dsh.appointmentDownload(mWebView, json);
    }

    @JavascriptInterface
    public void createShortCut(String json) {
        if (!securityCheck(2)) {
            return;
        }
        try {
            ComponentLauncher im = ServiceLocator.getService(ComponentLauncher.class);
            im.createShortCut(mWebView, json);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @JavascriptInterface
    public String addEventListener(String json) {
        if (!securityCheck(2)) {
            return null;
        }
        Map<String, Object> params = decodeParams(json);
        final String type = (String) params.get("type");
        final String listener = (String) params.get("listener");
        if (type != null && listener != null) {
            EventManager eventManager = mWebView.getWebSupport().getComponent(EventManager.class);
            String listenerId = eventManager.addEventListener(type, new EventManager.Listener() {
                @Override
                public void onEvent(String eventName, Object data) {
                    scriptBridge.invoke(mWebView, listener, data);
                }
            });
            Object callback = params.get("onResult");
            if (callback != null) {
                scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, String.valueOf(listenerId)));
            }
            return listenerId;
        }
        return null;
    }

    @JavascriptInterface
    public void removeEventListener(String json) {
        Map<String, Object> params = decodeParams(json);
        try {
            int id = Integer.valueOf((String) params.get("id"));
            if (id > 0) {
                mWebView.getWebSupport().getComponent(EventManager.class).removeEventListener(Integer.valueOf(id));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void dispatchEvent(String jsonParam) {
        Map<String, Object> params = decodeParams(jsonParam);
        ServiceLocator.getService(EventDispatcher.class).dispatch(new WebViewEvent(WebViewEvent.EVENT_PAGE_DISPATCH, params));
    }

    @JavascriptInterface
    public String getJsApiVersion(String arg) {
        String result = mWebView.getVersion();
        if (!TextUtils.isEmpty(arg)) {
            Map<String, Object> params = decodeParams(arg);
            if (params != null) {
                Object callback = params.get("onResult");
                if (callback != null) {
                    scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, result));
                }
            }
        }

        return result;
    }

    @JavascriptInterface
    public void getLocation(String json) {
        getLalo(json);
    }

    @JavascriptInterface
    public void getLalo(String json) {
        if (!securityCheck(0)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final Object callback = params.get("onResult");
        if (callback == null) {
            return;
        }
        LocationProvider lp = ServiceLocator.getService(LocationProvider.class);
        lp.getLocation(mWebView, new LocationProvider.Callback() {
            @Override
            public void onResult(Object result) {
                scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, result));
            }

            @Override
            public void onError(Object error) {
                scriptBridge.invoke(mWebView, callback, new InvokeResult(1, buildError(1, error)));
            }
        });
    }

    @JavascriptInterface
    public void getWifiNodes(String json) {
        if (!securityCheck(2)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        final Object callback = params.get("onResult");
        if (callback == null) {
            return;
        }
        WifiNodeProvider wnp = ServiceLocator.getService(WifiNodeProvider.class);
        wnp.getWifiNodes(mWebView, new WifiNodeProvider.Callback() {
            @Override
            public void onResult(Object result) {
                scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, result));
            }
        });
    }

    @JavascriptInterface
    public void trace(String json) {
        if (!securityCheck(2)) {
            return;
        }
        Map<String, Object> params = decodeParams(json);
        Object msgName = params.get("type");
        Object msgData = params.get("data");
        AnalyticsTracker at = ServiceLocator.getService(AnalyticsTracker.class);
        at.trace(mWebView, msgName.toString(), msgData.toString());
    }

    @JavascriptInterface
    public void recAnalytics(String json) {
        if (!TextUtils.isEmpty(json)) {
            Type typesList = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> smallJsonMap = (HashMap<String, String>) new Gson().fromJson(json, typesList);
            if (smallJsonMap != null) {
                FeedReporter.getInstance().onEvent(smallJsonMap, false);
            }
        }
    }

    @JavascriptInterface
    public void fetchInfo(String json) {
        if (!securityCheck(2)) {
            return;
        }

        Map<String, Object> params = decodeParams(json);
        final Object callback = params.get("onResult");
        if (callback != null) {
            SignHelper helper = ServiceLocator.getService(SignHelper.class);
            helper.fetchInfo(mWebView, params, new SignHelper.Callback() {
                @Override
                public void onResult(String params) {
                    scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, params));
                }
            });
        }
    }

    @JavascriptInterface
    public void signParams(String arg) {
        if (!securityCheck(2)) {
            return;
        }
        String callback = "";
        String content = "";
        try {
            JSONObject original = new JSONObject(arg);
            callback = original.optString("onResult");
            content = original.optString("data");
        } catch (Exception e) {
            Logger.exception(e);
        }
        if (!TextUtils.isEmpty(callback) && !TextUtils.isEmpty(content)) {
            final String callbackId = callback;
            SignHelper helper = ServiceLocator.getService(SignHelper.class);
            helper.signParams(content, new SignHelper.Callback() {
                @Override
                public void onResult(String params) {
                    scriptBridge.invoke(mWebView, callbackId, new InvokeResult(ERROR_CODE_CANCEL, params));
                }
            });

        }

    }

    @JavascriptInterface
    public void signCustomParams(String arg) {
        if (!securityCheck(2)) {
            return;
        }
        String callback = "";
        String content = "";
        try {
            JSONObject original = new JSONObject(arg);
            callback = original.optString("onResult");
            content = original.optString("data");
        } catch (Exception e) {
            Logger.exception(e);
        }
        if (!TextUtils.isEmpty(callback) && !TextUtils.isEmpty(content)) {
            final String callbackId = callback;
            SignHelper helper = ServiceLocator.getService(SignHelper.class);
            helper.signCustomParams(content, new SignHelper.Callback() {
                @Override
                public void onResult(String params) {
                    scriptBridge.invoke(mWebView, callbackId, new InvokeResult(ERROR_CODE_CANCEL, params));
                }
            });

        }

    }

    @JavascriptInterface
    public void signMd(String arg) {
        if (TextUtils.isEmpty(arg)) {
            return;
        }
        String callback = "";
        String content = "";
        try {
            JSONObject original = new JSONObject(arg);
            callback = original.optString("onResult");
            content = original.optString("data");
        } catch (Exception e) {
            Logger.exception(e);
        }
        if (!TextUtils.isEmpty(callback) && !TextUtils.isEmpty(content)) {
            final String callbackId = callback;
            SignHelper helper = ServiceLocator.getService(SignHelper.class);
            helper.signMd(content, new SignHelper.Callback() {
                @Override
                public void onResult(String params) {
                    scriptBridge.invoke(mWebView, callbackId, new InvokeResult(ERROR_CODE_CANCEL, params));
                }
            });

        }

    }

    @JavascriptInterface
    public void setShareData(String arg) {
        if (TextUtils.isEmpty(arg)) {
            return;
        }
        Map<String, Object> params = ParamCodec.decode(arg);
        Context context = mWebView.getContext();
        SharedPreferences prefs = context.getSharedPreferences("web_share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator(); iterator.hasNext(); ) {
            try {
                Map.Entry<String, Object> entry = iterator.next();
                editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
            } catch (Exception e) {
                // entries that cannot be stored are skipped
            }
        }

        editor.commit();

    }

    @JavascriptInterface
    public String getShareData(String arg) {
        if (!TextUtils.isEmpty(arg)) {
            String result = "";
            try {
                JSONObject json = new JSONObject(arg);
                String callback = json.optString("onResult");
                String key = json.optString("key");
                if (!TextUtils.isEmpty(key)) {
                    key = (String) ParamCodec.decodeAs(key, String.class);
                    SharedPreferences prefs = mWebView.getContext().getSharedPreferences("web_share_data", Context.MODE_PRIVATE);
                    result = prefs.getString(key, "");
                }
                if (callback != null) {
                    scriptBridge.invoke(mWebView, callback, new InvokeResult(ERROR_CODE_CANCEL, result));
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
            return result;
        }
        return "";
    }

    @JavascriptInterface
    public void startComponent(String arg) {
        if (!securityCheck(2)) {
            return;
        }
        ServiceLocator.getService(ComponentLauncher.class).startComponent(mWebView, arg);
    }

    @JavascriptInterface
    public void checkJsApi(String arg) {
        String callback = "";
        String content = "";
        try {
            JSONObject original = new JSONObject(arg);
            callback = original.optString("onResult");
            content = original.optString("data");
        } catch (Exception e) {
            Logger.exception(e);
        }
        if (!TextUtils.isEmpty(callback) && !TextUtils.isEmpty(content)) {
            final String callbackId = callback;
            JsApiChecker helper = ServiceLocator.getService(JsApiChecker.class);
            helper.checkJsApi(mWebView, content, new JsApiChecker.Callback() {
                @Override
                public void onResult(Object params) {
                    scriptBridge.invoke(mWebView, callbackId, new InvokeResult(ERROR_CODE_CANCEL, params));
                }
            });

        }
    }

    @JavascriptInterface
    public void activateApp(String arg) {
        Logger.debug("activateApp " + arg);
        if (!securityCheck(2)) {
            return;
        }
        ServiceLocator.getService(AppActivator.class).activateApp(mWebView, arg);
    }

    @JavascriptInterface
    public void getAppStatus(String arg) {
        Logger.debug("getActivateAppStatus " + arg);
        if (!securityCheck(2)) {
            return;
        }
        String callback = "";
        String data = "";
        try {
            JSONObject json = new JSONObject(arg);
            callback = json.optString("onResult");
            data = json.optString("data");
        } catch (Exception e) {
            Logger.exception(e);
        }
        if (!TextUtils.isEmpty(callback) && !TextUtils.isEmpty(data)) {
            final String callbackId = callback;
            AppActivator appActivator = ServiceLocator.getService(AppActivator.class);
            appActivator.getAppStatus(mWebView, data, new AppActivator.Callback() {
                @Override
                public void onResult(Object params) {
                    scriptBridge.invoke(mWebView, callbackId, new InvokeResult(ERROR_CODE_CANCEL, params));
                }
            });

        }
    }

    private boolean securityCheck(int type) {
        return true;
    }

    private Map<String, Object> buildError(int code, Object msg) {
        Map<String, Object> error = new HashMap<String, Object>();
        error.put("code", code);
        if (msg != null) {
            error.put("msg", msg.toString());
        }
        return error;
    }

    private Map<String, Object> decodeParams(String json) {
        return ParamCodec.decode(json);
    }

    @JavascriptInterface
    public void newsInit(String json) {
        Logger.debug("newsInit");
        if (!securityCheck(2)) {
            return;
        }
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject data = new JSONObject(json);
            if (data != null) {
                mWebView.postEvent(new WebViewEvent(40, data));
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @JavascriptInterface
    public void newsCommand(String json) {
        Logger.debug("newsCommand");
        if (!securityCheck(2)) {
            return;
        }
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject data = new JSONObject(json);
            if (data != null) {
                mWebView.postEvent(new WebViewEvent(42, data));
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }


    @JavascriptInterface
    public void getImagesInfo(String json) {
        Logger.debug("getImagesInfo");
        if (!securityCheck(2)) {
            return;
        }
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject data = new JSONObject(json);
            if (data != null) {
                mWebView.postEvent(new WebViewEvent(41, data));
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @JavascriptInterface
    public void getImageBox(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int x = jsonObject.optInt("x");
            int y = jsonObject.optInt("y");
            int width = jsonObject.optInt("width");
            int height = jsonObject.optInt("height");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void sendMessage(String json) {
        Logger.debug("sendMessage");
        if (!securityCheck(2)) {
            return;
        }
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject != null) {
                String currentWK = mWebView.getContext().getPackageName().equals(ProcessUtils.getProcessName(mWebView.getContext()))
                        ? FeedConfig.getMainProcessComponent() : FeedConfig.getSubProcessComponent();
                ComponentName localComponent = new ComponentName(AppContext.getAppContext().getPackageName(), currentWK);
                int what = jsonObject.optInt("what");
                switch (what) {
                    case 15802014:
                        int arg1 = jsonObject.optInt("arg1");
                        int arg2 = jsonObject.optInt("arg2");
                        Object obj = jsonObject.opt("arg3");
                        MessageBus.dispatch(what, arg1, arg2, obj);
                        MessageBus.dispatchTo(localComponent, what, arg1, arg2, obj);
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

}
