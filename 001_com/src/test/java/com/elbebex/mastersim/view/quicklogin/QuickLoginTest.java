package com.elbebex.mastersim.view.quicklogin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.login.LoginFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One-tap login from the login guide: on a China Mobile SIM with mobile data the carrier's token
 * signs the SIM's number in at the server, after the user agreed to the carrier's terms.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {

    @Test
    public void carrierTokenSignsTheSimNumberIn() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(tm).setSimOperator("46000");
            shadowOf(tm).setLine1Number("13800004444");
            LoginFixture fixture = new LoginFixture();
            fixture.navigator.toQuickLoginGuide(fixture.host);
            Intent intent = shadowOf(fixture.host).getNextStartedActivityForResult().intent;
            QuickLoginGuideActivity guide = Robolectric.buildActivity(QuickLoginGuideActivity.class, intent)
                    .setup().get();
            assertEquals(guide.getString(R.string.quick_login_auth_auto_agreement_cmcc),
                    ((TextView) guide.findViewById(R.id.agree_operation)).getText().toString());

            guide.findViewById(R.id.agree_checkbox).performClick();
            guide.findViewById(R.id.quick_login_button).performClick();
            LoginFixture.await(guide::isFinishing);
            assertEquals(LoginActivity.RESULT_CODE_LOGIN_SUCCESS, shadowOf(guide).getResultCode());
            fixture.userModel.init();
            assertEquals("13800004444", fixture.userModel.getPhoneNumber());
        } finally {
            api.stop();
        }
    }
}
