package com.elbebex.webview.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.elbebex.webview.WkWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** What a page gets back from the "wifikey" bridge when it asks for what is not there or passes bad arguments. */
@RunWith(RobolectricTestRunner.class)
public class WkWebViewScriptTest {

    private ShadowWebView shadow;
    private WkWebViewScript wifikey;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WkWebView webView = new WkWebView(activity);
        activity.setContentView(webView);
        shadow = shadowOf(webView);
        wifikey = (WkWebViewScript) shadow.getJavascriptInterface(WkWebView.JS_BRIDGE_NAME);
    }

    private JSONObject answer() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadow.getLastEvaluatedJavascript();
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }

    @Test
    public void checkJsApiAnswersFalseForAnApiTheBridgeDoesNotOffer() throws Exception {
        wifikey.checkJsApi("{\"onResult\":\"onCheck\",\"data\":[\"isAppInstalled\",\"formatDisk\",\"decodeParams\"]}");
        JSONObject result = answer();
        assertEquals(0, result.getInt("retcode"));
        JSONObject offered = result.getJSONObject("retmsg");
        assertEquals(true, offered.getBoolean("isAppInstalled"));
        assertEquals(false, offered.getBoolean("formatDisk"));
        assertEquals(false, offered.getBoolean("decodeParams")); // private, not a bridge method
    }

    @Test
    public void aDownloadWithoutUrlAnswersAnErrorToThePage() throws Exception {
        wifikey.downloadApp("{\"onResult\":\"onDownload\",\"title\":\"app\"}");
        JSONObject result = answer();
        assertEquals(1, result.getInt("retcode"));
        assertEquals(1, result.getJSONObject("retmsg").getInt("code"));
        assertEquals("java.lang.IllegalArgumentException: no url", result.getJSONObject("retmsg").getString("msg"));
    }

    @Test
    public void aCallbackThatIsNotAFunctionNameIsNeverRun() {
        wifikey.isAppInstalled("{\"onResult\":\"alert(document.cookie);x\",\"packageName\":\"com.elbebex.mastersim\"}");
        wifikey.getShareData("{\"onResult\":\"\",\"key\":\"k\"}");
        wifikey.isAppInstalled("not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void aPagesShareDataIsKeptApartFromTheAppsPreferences() {
        wifikey.setShareData("{\"hotwords_show_open\":\"no\"}");
        assertEquals("no", wifikey.getShareData("{\"key\":\"hotwords_show_open\"}"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains("hotwords_show_open"));
    }
}
