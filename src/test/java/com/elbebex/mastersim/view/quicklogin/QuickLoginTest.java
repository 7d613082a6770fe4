package com.elbebex.mastersim.view.quicklogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.login.LoginFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One-tap login from the login guide: on a China Mobile SIM with mobile data the carrier's token
 * signs the SIM's number in at the server, after the user agreed to the carrier's terms; when the
 * carrier gives no token, the guide falls back to the SIM page of login.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {

    private ApiServer api;
    private LoginFixture fixture;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("46000");
        fixture = new LoginFixture();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** The guide as Navigator opens it, with the carrier's terms agreed and one-tap login pressed. */
    private QuickLoginGuideActivity pressOneTapLogin() {
        fixture.navigator.toQuickLoginGuide(fixture.host);
        Intent intent = shadowOf(fixture.host).getNextStartedActivityForResult().intent;
        QuickLoginGuideActivity guide = Robolectric.buildActivity(QuickLoginGuideActivity.class, intent)
                .setup().get();
        guide.findViewById(R.id.agree_checkbox).performClick();
        guide.findViewById(R.id.quick_login_button).performClick();
        return guide;
    }

    @Test
    public void carrierTokenSignsTheSimNumberIn() throws Exception {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number("13800004444");
        QuickLoginGuideActivity guide = pressOneTapLogin();
        assertEquals(guide.getString(R.string.quick_login_auth_auto_agreement_cmcc),
                ((TextView) guide.findViewById(R.id.agree_operation)).getText().toString());
        LoginFixture.await(guide::isFinishing);
        assertEquals(LoginActivity.RESULT_CODE_LOGIN_SUCCESS, shadowOf(guide).getResultCode());
        fixture.userModel.init();
        assertEquals("13800004444", fixture.userModel.getPhoneNumber());
    }

    @Test
    public void carrierRefusalFallsBackToTheSimPage() throws Exception {
        // the carrier's gateway knows no number for this SIM: it gives no token
        QuickLoginGuideActivity guide = pressOneTapLogin();
        LoginFixture.await(guide::isFinishing);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra(LoginActivity.EXTRA_QUICK_LOGIN_ENABLE, true));
    }
}
