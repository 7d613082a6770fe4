package com.elbebex.mastersim.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.onlineconfig.MasterSimQuickLogin;
import com.elbebex.mastersim.standin.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Login by SMS code: Navigator opens login on the number page, the number asks the stand-in server
 * for a code, and the typed code signs the user in; a wrong code shows the page's error. Back
 * from the number goes to one-tap login where the carrier offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "18912345678";

    private ApiServer api;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        api.issueCard(PHONE, 1);
        LoginFixture fixture = new LoginFixture();
        fixture.navigator.toLogin(fixture.host);
        Intent intent = shadowOf(fixture.host).getNextStartedActivityForResult().intent;
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private EditText requestCode() throws InterruptedException {
        ((EditText) login.findViewById(R.id.phone_number_input)).setText(PHONE);
        login.findViewById(R.id.checkbox_licence).performClick();
        login.findViewById(R.id.next_step_button).performClick();
        ViewPager pages = login.findViewById(R.id.view_pager);
        LoginFixture.await(() -> pages.getCurrentItem() == 2);
        return login.findViewById(R.id.verify_code_edit);
    }

    @Test
    public void signsInWithTheSmsCode() throws Exception {
        requestCode().setText(api.lastSmsCode(PHONE));
        LoginFixture.await(login::isFinishing);
        assertEquals(LoginActivity.RESULT_CODE_LOGIN_SUCCESS, shadowOf(login).getResultCode());
    }

    @Test
    public void backFromTheNumberShowsOneTapLoginOnAUnicomSim() throws Exception {
        // a China Unicom SIM on mobile data, with one-tap login switched on for that carrier
        shadowOf((TelephonyManager) login.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
        api.putConfig("quickLogin", "{\"cuccSwitchOn\":true}");
        login.onlineConfigModel.syncConfig();
        LoginFixture.await(() -> login.onlineConfigModel.getConfig(MasterSimQuickLogin.class).isCuccSwitchOn());
        LoginActivity onUnicom = Robolectric.buildActivity(LoginActivity.class, login.getIntent()).setup().get();
        onUnicom.onBackPressed();
        assertEquals(0, ((ViewPager) onUnicom.findViewById(R.id.view_pager)).getCurrentItem());
        assertFalse(onUnicom.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheError() throws Exception {
        EditText code = requestCode();
        code.setText(api.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000");
        TextView error = login.findViewById(R.id.verify_code_error);
        LoginFixture.await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.sim_active_error), error.getText().toString());
        assertTrue(!login.isFinishing());
    }
}
