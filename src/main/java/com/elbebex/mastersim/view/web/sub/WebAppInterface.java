/*
 * Exposes app functions to the page shown in a WebView through @JavascriptInterface methods. Each
 * call decodes a JSON parameter string into a map, then does app-side work: app downloads and
 * installs through AppStorePlugin, reading device, user and location data, WeChat sharing, or a
 * key-value store for pages. It answers by handing a page-supplied callback and an InvokeResult to
 * scriptBridge. AuthPlugIn is shared across calls: init passes the page's appId, timestamp and
 * sign to it, and the methods that release user identifiers consult its isAuthorized().
 * WebViewEventPlugin keeps the listeners the page registers, and its "appChange" callback is where
 * download status is pushed.
 */
package com.elbebex.mastersim.view.web.sub;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.DHIDHelper;
import com.elbebex.mastersim.tools.ImageHelper;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.web.sub.plugin.AppStorePlugin;
import com.elbebex.mastersim.view.web.sub.plugin.AuthPlugIn;
import com.elbebex.mastersim.view.web.sub.plugin.DevicePlugin;
import com.elbebex.mastersim.view.web.sub.plugin.SecretInfoPlugIn;
import com.elbebex.mastersim.view.web.sub.plugin.WebViewEventPlugin;
import com.elbebex.mastersim.view.web.sub.plugin.WkAppStoreQuery;
import com.elbebex.webview.js.support.InvokeResult;
import com.elbebex.webview.js.support.ScriptBridge;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.bumptech.glide.Glide;
/**
 * WebView JS 脚本接口
 * <p>
 * 需要注意各方法的参数都是JS规范，解码和编码都要调用 JsonUtils
 */
public class WebAppInterface {

	/**
	 * Returned to pages by getJsApiVersion, the only place it is read here.
	 */
	public static final String API_VERSION = "5.1.1"; //JS API 版本号
	/**
	 * Opened in MODE_PRIVATE by both getShareData and setShareData under this one file name.
	 */
	private static final String SHARE_DATA_PREFS = "web_share_data"; // the pages' own store, apart from the app's preferences

	/**
	 * Used for the package manager, preferences, Glide loads and toasts; most bridge methods
	 * return without replying when this or webView is null.
	 */
	private Context context;
	private WebView webView;
	private UserModel userModel;
	private LocationModel locationModel;

	private AppStorePlugin appStorePlugin;
	private WebViewEventPlugin webViewEventPlugin;
	/**
	 * The only channel back to the page. Each reply passes through invoke with a callback the page
	 * supplied.
	 */
	private ScriptBridge scriptBridge;
	/**
	 * Holds authorization state across calls, so init's auth result can affect later getUserInfo,
	 * getDeviceInfo and getcltInfo calls.
	 */
	private AuthPlugIn authPlugIn;

	/**
	 * Replies are enabled from construction, so the page is answered until setAnswering(false) is
	 * called.
	 */
	WebAppInterface(Context context, WebView webView, UserModel userModel,
					LocationModel locationModel) {
		this.context = context;
		this.webView = webView;
		this.scriptBridge = new ScriptBridge();
		scriptBridge.setEnabled(true);

		this.appStorePlugin = new AppStorePlugin();
		this.authPlugIn = new AuthPlugIn();
		this.webViewEventPlugin = new WebViewEventPlugin();

		this.locationModel = locationModel;
		this.userModel = userModel;
	}

	/** Whether the page shown gets the answers of the calls (the web container decides by its site). */
	void setAnswering(boolean answering) {
		// Only the bridge is toggled. The methods below never check this flag, so side effects
		// such as downloads or setShareData writes still run when answering is off.
		scriptBridge.setEnabled(answering);
	}

	/**
	 * Compresses to an in-memory JPEG at quality 100. Recycling happens only after compress has
	 * read the pixels, so the bitmap must not be used again when needRecycle is true.
	 */
	private byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		if (needRecycle) {
			bitmap.recycle();
		}

		byte[] result = bos.toByteArray();
		try {
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Error payload of the form {code, msg}. msg is left out when null, and for an exception it is
	 * the exception's toString(), for example a NumberFormatException with its message.
	 */
	private Map<String, Object> buildError(int code, Object msg) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		if (msg != null) {
			map.put("msg", msg.toString());
		}

		return map;
	}

	/**
	 * Unique-per-millisecond id for a WeChat request: "webpage" followed by the current
	 * millisecond count, or only the digits when type is null.
	 */
	private String buildTransaction(String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * Every call that reads parameters decodes them here, keeping JS-format decoding in JsonUtils
	 * as the class comment requires.
	 */
	private Map<String, Object> decodeParams(String params) {
		return JsonUtils.fromJsonAsMap(params);
	}

	/**
	 * Fallback used when no share image is given or it fails to load. Glide delivers the bundled
	 * drawable asynchronously, so the callback has its own try block; the outer one covers only
	 * starting the load.
	 */
	private void shareWebPageDefaultImage(final boolean isShareFriend, final String url, final String shareTitle, final String bodyText) {
		try {
			Glide.with(context)
					.load(R.drawable.share_default_icon)
					.into(new SimpleTarget<Drawable>() {
						@Override
						public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
							try {
								wechatShare(ImageHelper.drawableToBitmap(resource), isShareFriend, url, shareTitle, bodyText);
							} catch (Exception e) {
								Loge.w(e);
							}
						}
					});
		} catch (Exception e) {
			Loge.w(e);
		}
	}

	/**
	 * Builds a WeChat webpage message and sends it. The description falls back to the title when
	 * bodyText is empty, and nothing is sent when MainApplication.sWXAPI is null.
	 */
	private void wechatShare(Bitmap bitmap, boolean isShareFriend, String webpageUrl, String shareTitle, String bodyText) {
		WXWebpageObject webpageObject = new WXWebpageObject();
		webpageObject.webpageUrl = webpageUrl;

		WXMediaMessage msg = new WXMediaMessage(webpageObject);
		msg.title = shareTitle;
		msg.description = TextUtils.isEmpty(bodyText) ? shareTitle : bodyText;

		// The thumbnail is scaled to 100x100 and then compressed, with the scaled bitmap recycled
		// afterwards.
		msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 100, 100, true), true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// isShareFriend selects the chat session scene. Otherwise the message goes to the
		// timeline.
		req.scene = isShareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		if (MainApplication.sWXAPI != null) {
			MainApplication.sWXAPI.sendReq(req);
		}
	}

	// --------------------------------------------------------------- 下面是插件

	@JavascriptInterface
	public void init(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);
		// "success" is invoked at once with no data, before any auth check, and does not depend on
		// the auth outcome.
		final Object successCallback = paramMap.get("success");
		if (successCallback != null) {
			scriptBridge.invoke(webView, successCallback, null);
		}

		// The auth check runs only when the page passes an "auth" callback. appId, timestamp and
		// sign must arrive as JSON strings for the casts.
		final Object authCallback = paramMap.get("auth");
		if (authCallback != null) {
			String appId = (String) paramMap.get("appId");
			String timestamp = (String) paramMap.get("timestamp");
			String sign = (String) paramMap.get("sign");

			boolean auth = authPlugIn.auth(appId, timestamp, sign);
			// The page receives the boolean result of authPlugIn.auth as the callback's argument.
			scriptBridge.invoke(webView, authCallback, auth);
		}
	}

	/**
	 * 添加事件监听函数
	 *
	 * @param params 事件类型和监听函数
	 */
	@JavascriptInterface
	public void addEventListener(String params) {
		// Both "type" and "listener" must be strings. A missing one ends the call with no reply.
		Map<String, Object> paramMap = decodeParams(params);
		String type = (String) paramMap.get("type");
		String listener = (String) paramMap.get("listener");
		if (type == null || listener == null) {
			return;
		}

		// The plugin's Long id is sent to onResult as a string, with code 0.
		Long result = webViewEventPlugin.addEventListener(type, listener);
		final Object onResult = paramMap.get("onResult");
		if (onResult != null) {
			scriptBridge.invoke(webView, onResult, new InvokeResult(0, String.valueOf(result)));
		}
	}

	/**
	 * 通过 下载id 推送下载状态
	 *
	 * @param downloadId 下载id
	 * @param status     下载状态
	 */
	public void dispatchDownloadEvent(Long downloadId, String status) {
		// App-side entry point with no @JavascriptInterface. It pushes a download state change to
		// the page's "appChange" listener, looking up packageName and appHid by downloadId;
		// progress is always sent as 0.
		String callback = webViewEventPlugin.getCallback("appChange");
		WkAppStoreQuery appStoreQuery = appStorePlugin.getInfoById(downloadId);
		Map<String, Object> params = new HashMap<>();
		params.put("type", "appChange");
		params.put("status", status);
		params.put("packageName", appStoreQuery.getPackageName());
		params.put("appHid", appStoreQuery.getAppHid());
		params.put("progress", 0);
		scriptBridge.invoke(webView, callback, new InvokeResult(0, params));
	}

	@JavascriptInterface
	public void downloadApp(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);

		// 执行下载请求
		Long id = appStorePlugin.downloadApp(context, paramMap);
		if (id == null) {
			return;
		}

		String callback = webViewEventPlugin.getCallback("appChange");
		// Without a registered "appChange" listener the download still runs, but the page is not
		// told.
		if (callback == null) {
			return;
		}

		// The package name and appHid are read back from the same parameters that started the
		// download, so the event matches the request.
		WkAppStoreQuery appStoreQuery = new WkAppStoreQuery(paramMap);
		Map<String, Object> map = new HashMap<>();
		map.put("type", "appChange");
		map.put("status", "DOWNLOADING");
		map.put("packageName", appStoreQuery.getPackageName());
		map.put("appHid", appStoreQuery.getAppHid());
		map.put("progress", 0);

		// 主动推送 appChange downloading
		scriptBridge.invoke(webView, callback, new InvokeResult(0, map));
	}

	@JavascriptInterface
	public void removeDownload(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);
		// No reply is sent; the page learns of changes only through appChange events.
		appStorePlugin.removeDownload(context, paramMap);
	}

	@JavascriptInterface
	public void openApp(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);
		WkAppStoreQuery appStoreQuery = new WkAppStoreQuery(paramMap);

		String packageName = appStoreQuery.getPackageName();
		if (TextUtils.isEmpty(packageName)) {
			return;
		}

		PackageInfo packageInfo = null;
		try {
			// getPackageInfo throws when the package is not installed. The catch leaves
			// packageInfo null, which leads to the toast below.
			packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (Exception e) {
			Loge.w(e);
		}

		if (packageInfo != null) {
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
			// An installed package with no launch intent is skipped with no message.
			if (intent != null) {
				context.startActivity(intent);
			}
		} else {
			Toast.makeText(context, R.string.app_not_installed, Toast.LENGTH_SHORT).show();
		}
	}

	@JavascriptInterface
	public void installApp(String params) {
		// Unlike its neighbours, this method has no null guard and passes context to the plugin as
		// it is.
		Map<String, Object> paramMap = decodeParams(params);
		appStorePlugin.installApp(context, paramMap);
	}

	@JavascriptInterface
	public void resumeDownload(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);
		appStorePlugin.resumeDownload(context, paramMap);
	}

	@JavascriptInterface
	public void readAppStatus(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);
		final Object callback = paramMap.get("onResult");
		// Without onResult the status is not read at all.
		if (callback == null) {
			return;
		}

		try {
			List<Object> status = appStorePlugin.readAppStatus(context, paramMap);
			scriptBridge.invoke(webView, callback, new InvokeResult(0, status));
		} catch (Exception e) {
			// A failure is reported through the same callback with code 1 and the exception text.
			scriptBridge.invoke(webView, callback, new InvokeResult(1, buildError(1, e)));
		}
	}

	@JavascriptInterface
	public void fetchInfo(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);
		final Object callback = paramMap.get("onResult");
		if (callback != null) {
			// Both the shared auth state and this bridge are handed to SecretInfoPlugIn, which
			// builds the returned string.
			String result = SecretInfoPlugIn.fetchInfo(authPlugIn, this, paramMap);
			scriptBridge.invoke(webView, callback, new InvokeResult(0, result));
		}

	}

	@JavascriptInterface
	public void getLocation(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);
		final Object callback = paramMap.get("onResult");

		Map<String, Object> paramsMap = new HashMap<>();
		// Coordinates come straight from locationModel. "mapsp" is a fixed "b" and accuracy is
		// empty.
		paramsMap.put("latitude", locationModel.getLatitude());
		paramsMap.put("longitude", locationModel.getLongitude());
		paramsMap.put("mapsp", "b");
		paramsMap.put("accuracy", "");

		Loge.d("getLocation locInfo: " + paramsMap);
		// 请求JS 执行回调
		scriptBridge.invoke(webView, callback, new InvokeResult(0, paramsMap));
	}

	@JavascriptInterface
	public void getNetworkStatus(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramsMap = decodeParams(params);
		Object callback = paramsMap.get("onResult");
		if (callback == null) {
			return;
		}

		Map<String, Object> resultMap = new HashMap<>();
		// Only onLine and netModel carry data; capSsid and capBssid are always empty.
		resultMap.put("onLine", InfoUtils.isNetworkValid(context));
		resultMap.put("netModel", InfoUtils.getNetworkType(context));
		resultMap.put("capSsid", "");
		resultMap.put("capBssid", "");

		scriptBridge.invoke(webView, callback, new InvokeResult(0, resultMap));
	}

	@JavascriptInterface
	public void isWXSupported(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);
		final Object callback = paramMap.get("onResult");
		if (callback == null) {
			return;
		}

		// True only when WeChat is installed and its supported API level reaches the SDK's
		// timeline-sharing level.
		boolean support = MainApplication.sWXAPI.isWXAppInstalled() &&
				MainApplication.sWXAPI.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT;

		scriptBridge.invoke(webView, callback, new InvokeResult(0, support));
	}

	@JavascriptInterface
	public String getShareData(final String params) {
		String data = "";
		if (webView == null || context == null || TextUtils.isEmpty(params)) {
			return data;
		}

		try {
			JSONObject jsonObject = new JSONObject(params);
			String onResult = jsonObject.optString("onResult");
			String keyJson = jsonObject.optString("key");
			if (!TextUtils.isEmpty(keyJson)) {
				// The key arrives JSON-encoded and is decoded again, so "key":"\"token\"" reads
				// the preference named token.
				String key = JsonUtils.fromJson(keyJson, String.class);
				SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_DATA_PREFS, Context.MODE_PRIVATE);
				data = sharedPreferences.getString(key, "");
			}
			if (onResult != null) {
				scriptBridge.invoke(webView, onResult, new InvokeResult(0, data));
			}
		} catch (Exception e) {
			Loge.w(e);
		}
		return data;
	}

	@JavascriptInterface
	public void setShareData(String params) {
		if (webView == null || context == null || TextUtils.isEmpty(params)) {
			return;
		}
		// Each top-level entry is stored as String.valueOf of its decoded value. A nested object
		// is therefore saved in its Java string form rather than as JSON.
		Map<String, Object> paramsMap = JsonUtils.fromJsonAsMap(params);

		SharedPreferences sharedPreferences = webView.getContext().getSharedPreferences(SHARE_DATA_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
			try {
				editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
			} catch (Exception e) {
				// do nothing
			}
		}

		// All entries are written in one commit, which blocks until they reach storage.
		editor.commit();
	}

	@JavascriptInterface
	public void getDeviceBasicInfo(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);
		final Object callback = paramMap.get("onResult");
		if (callback == null) {
			return;
		}
		// Unlike getDeviceInfo, this answer is sent without any auth filtering.
		scriptBridge.invoke(webView, callback, new InvokeResult(0, DevicePlugin.getDeviceBasicInfo(context)));
	}

	@JavascriptInterface
	public void getUserInfo(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramsMap = decodeParams(params);
		Object callback = paramsMap.get("onResult");
		if (callback == null) {
			return;
		}
		// An unauthorized page gets code 1 with msg "denied" instead of any identifiers.
		if (!authPlugIn.isAuthorized()) {
			scriptBridge.invoke(webView, callback, new InvokeResult(1, buildError(1, "denied")));
			return;
		}

		Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("uhid", userModel.getUHID());
		resultMap.put("dhid", DHIDHelper.id(context));
		resultMap.put("userToken", userModel.getToken());
		resultMap.put("ph", userModel.getPhoneNumber());
		// nick and avatar are always sent empty.
		resultMap.put("nick", "");
		resultMap.put("avatar", "");

		scriptBridge.invoke(webView, callback, new InvokeResult(0, resultMap));
	}

	@JavascriptInterface
	public void hasUserLogin(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);
		final Object callback = paramMap.get("onResult");
		if (callback == null) {
			return;
		}
		scriptBridge.invoke(webView, callback, new InvokeResult(0, userModel.isLogin()));
	}

	@JavascriptInterface
	public void getDeviceInfo(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);
		final Object callback = paramMap.get("onResult");
		if (callback == null) {
			return;
		}
		Map<String, Object> info = DevicePlugin.getDeviceInfo(context, userModel, locationModel);
		// An unauthorized page still gets the device info, with only dhid, uhid and ph removed.
		if (!authPlugIn.isAuthorized()) {
			info.remove("dhid");
			info.remove("uhid");
			info.remove("ph");
		}
		scriptBridge.invoke(webView, callback, new InvokeResult(0, info));
	}

	@JavascriptInterface
	public void signParams(String params) {
		if (webView == null || context == null) {
			return;
		}

		String onResult = "";
		String encryptData = "";
		// A parse failure leaves both values empty, and then no reply is sent.
		try {
			JSONObject jsonObject = new JSONObject(params);
			onResult = jsonObject.optString("onResult");
			encryptData = jsonObject.optString("data");
		} catch (Exception e) {
			Loge.w(e);
		}

		if (!TextUtils.isEmpty(onResult) && !TextUtils.isEmpty(encryptData)) {
			// The page's "data" string is passed as is to SecretInfoPlugIn.signParams, which uses
			// the user and location models.
			String result = SecretInfoPlugIn.signParams(context, encryptData, userModel, locationModel);
			scriptBridge.invoke(webView, onResult, new InvokeResult(0, result));
		}
	}

	@JavascriptInterface
	public void getJsApiVersion(String params) {
		// Empty params mean no reply at all, because there is no callback to answer.
		if (webView == null || context == null || TextUtils.isEmpty(params)) {
			return;
		}

		Map<String, Object> paramsMap = decodeParams(params);
		if (paramsMap == null) {
			return;
		}

		final Object callback = paramsMap.get("onResult");
		if (callback == null) {
			return;
		}

		scriptBridge.invoke(webView, callback, new InvokeResult(0, API_VERSION));
	}

	@JavascriptInterface
	public void getWifiNodes(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramMap = decodeParams(params);
		final Object callback = paramMap.get("onResult");
		if (callback == null) {
			return;
		}

		// The answer is always code 1 "denied", whatever the parameters.
		scriptBridge.invoke(webView, callback, new InvokeResult(1, buildError(1, "denied")));
	}

	@JavascriptInterface
	public void shareInfo(String params) {
		if (webView == null || context == null) {
			return;
		}

		Map<String, Object> paramsMap = decodeParams(params);
		Object onResult = paramsMap.get("onResult");
		if (onResult == null) {
			return;
		}

		Object typeValue = paramsMap.get("type");
		int type;
		try {
			// type may be a JSON number or a numeric string. A missing type becomes "null", fails
			// parseInt and is reported as an error to onResult.
			type = typeValue instanceof Number ? ((Number) typeValue).intValue() : Integer.parseInt(String.valueOf(typeValue));
		} catch (NumberFormatException e) {
			scriptBridge.invoke(webView, onResult, new InvokeResult(1, buildError(1, e)));
			return;
		}
		String title = (String) paramsMap.get("title");
		String image = (String) paramsMap.get("image");
		String content = (String) paramsMap.get("content");
		String url = (String) paramsMap.get("url");

		// type 0 shares to a chat session, and any other number shares to the timeline. A
		// successful share sends no reply to onResult.
		this.shareWebPage(type == 0, image, url, title, content);
	}

	/**
	 * 该功能使用“微信开放”插件
	 */
	public void shareWebPage(final boolean isShareFriend, final String shareImage, final String url, final String shareTitle, final String bodyText) {
		try {
			Loge.d("shareWebPage shareImage: " + shareImage);

			if (!TextUtils.isEmpty(shareImage)) {
				Glide.with(context)
						.load(shareImage)
						.into(new SimpleTarget<Drawable>() {

							@Override
							public void onLoadFailed(Drawable errorDrawable) {
								super.onLoadFailed(errorDrawable);
								// The default image is used when the given URL cannot be loaded.
								shareWebPageDefaultImage(isShareFriend, url, shareTitle, bodyText);
							}

							@Override
							public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
								try {
									wechatShare(ImageHelper.drawableToBitmap(resource), isShareFriend, url, shareTitle, bodyText);
								} catch (Exception e) {
									Loge.w(e);
								}
							}
						});

			} else {
				shareWebPageDefaultImage(isShareFriend, url, shareTitle, bodyText);
			}

		} catch (Exception e) {
			Loge.w(e);
		}
	}

	@JavascriptInterface
	public String getcltInfo(String key) {
		if (TextUtils.isEmpty(key)) {
			return "";
		}

		if (key.equals("vcode")) {
			String version = "";
			try {
				// versionCode of this app's own package, as a decimal string. If the lookup fails
				// it falls back to an empty string.
				version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
			} catch (Exception e) {
				Loge.w(e);
			}
			return version;

		} else if (key.equals("vname")) {
			String vname = "";
			try {
				vname = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).
						versionName;
			} catch (Exception e) {
				Loge.w(e);
			}
			return vname;

		} else if (key.equals("chanid")) {
			return InfoUtils.getChannel(context);

		} else if (key.equals("appid")) {
			return "A0012";

		} else if (key.equals("uhid")) {
			return authPlugIn.isAuthorized() ? userModel.getUHID() : "";

		} else if (key.equals("dhid")) {
			return authPlugIn.isAuthorized() ? DHIDHelper.id(context) : "";

		} else if (key.equals("userToken")) {
			return authPlugIn.isAuthorized() ? userModel.getToken() : "";

		} else if (key.equals("ii")) {
			return "";

		} else if (key.equals("mac")) {
			return "";

		} else if (key.equals("ssid")) {
			return "";

		} else if (key.equals("bssid")) {
			return "";

		} else if (key.equals("ph")) {
			return authPlugIn.isAuthorized() ? userModel.getPhoneNumber() : "";

		} else if (key.equals("nick")) {
			return "";

		} else if ("osver".equals(key)) {
			// The API level number as a string, such as "29".
			return String.valueOf(Build.VERSION.SDK_INT);

		} else if ("netmode".equals(key)) {
			return "";

		} else if ("simop".equals(key)) {
			return "";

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
			return InfoUtils.getAndroidID(context);

		}

		return "";
	}

	@JavascriptInterface
	public String getLaLo() {
		// The result has the form "b,<latitude>,<longitude>", for example "b,12.5,34.25".
		return "b" + "," + locationModel.getLatitude() + "," + locationModel.getLongitude();
	}


	@JavascriptInterface
	public void removeEventListener(String params) {
		// There is no null guard and no reply. Both "type" and "listener" must be present for a
		// listener to be removed.
		Map<String, Object> paramMap = decodeParams(params);
		String type = (String) paramMap.get("type");
		String listener = (String) paramMap.get("listener");
		if (type == null || listener == null) {
			return;
		}

		webViewEventPlugin.removeEventListener(type, listener);
	}

}
