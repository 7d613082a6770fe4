package com.elbebex.mastersim.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.login.LoginFixture;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The answers of WeChat and QQ to a login the login page asked for: WeChat's code reaches the
 * page through WXEntryActivity, QQ's open id through the page's activity result, and the server
 * signs in the number bound to that account.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    private static final String PHONE = "18900006666";

    private ApiServer api;
    private LoginFixture fixture;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        fixture = new LoginFixture();
        fixture.navigator.toLogin(fixture.host);
        login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(fixture.host).getNextStartedActivityForResult().intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private void assertSignedIn() throws InterruptedException {
        LoginFixture.await(login::isFinishing);
        fixture.userModel.init();
        assertTrue(PHONE.equals(fixture.userModel.getPhoneNumber()));
    }

    @Test
    public void weChatCodeSignsTheBoundNumberIn() throws Exception {
        api.bindThirdParty("WX", "wx-code-1", PHONE);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // as WeChat sends its answer: the message, its sender and their checksum
        String content = "weixin://sendresp?appid=" + WeChatConfig.WX_APP_ID;
        int sdkVersion = 638058496;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(entry.isFinishing());
        assertSignedIn();
    }

    @Test
    public void qqOpenIdSignsTheBoundNumberIn() throws Exception {
        api.bindThirdParty("QQ", "qq-open-1", PHONE);
        Intent answer = new Intent().putExtra("key_response",
                "{\"openid\":\"qq-open-1\",\"access_token\":\"qq-token\",\"expires_in\":\"7776000\"}");
        login.getSimActiveFragment().onActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK, answer);
        assertSignedIn();
    }
}
