package com.elbebex.mastersim.view.bindphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.login.LoginFixture;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A QQ account without a phone number: the login page opens phone binding, where the number and
 * the SMS code the server sent sign the user in and bind the number to the QQ account.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    private static final Intent QQ_ANSWER = new Intent().putExtra("key_response",
            "{\"openid\":\"qq-open-2\",\"access_token\":\"qq-token\",\"expires_in\":\"7776000\"}");

    @Test
    public void qqLoginWithoutNumberBindsOne() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            LoginFixture fixture = new LoginFixture();
            fixture.navigator.toLogin(fixture.host);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                    shadowOf(fixture.host).getNextStartedActivityForResult().intent).setup().visible().get();
            ShadowLooper.idleMainLooper();
            login.getSimActiveFragment().onActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK, QQ_ANSWER);
            LoginFixture.await(() -> shadowOf(login).peekNextStartedActivity() != null);
            BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup().get();

            ((EditText) bind.findViewById(R.id.phone_number_input)).setText("18900005555");
            bind.findViewById(R.id.send_verify_code).performClick();
            LoginFixture.await(() -> api.lastSmsCode("18900005555") != null
                    && !bind.findViewById(R.id.send_verify_code).isEnabled());
            ((EditText) bind.findViewById(R.id.verify_code_edit)).setText(api.lastSmsCode("18900005555"));
            bind.findViewById(R.id.bind_button).performClick();
            LoginFixture.await(bind::isFinishing);
            assertEquals(LoginActivity.RESULT_CODE_LOGIN_SUCCESS, shadowOf(bind).getResultCode());

            // the QQ account now signs the bound number in
            fixture.userModel.logout();
            login.getSimActiveFragment().onActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK, QQ_ANSWER);
            LoginFixture.await(login::isFinishing);
            fixture.userModel.init();
            assertEquals("18900005555", fixture.userModel.getPhoneNumber());
        } finally {
            api.stop();
        }
    }
}
