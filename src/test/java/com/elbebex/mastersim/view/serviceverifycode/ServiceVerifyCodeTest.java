package com.elbebex.mastersim.view.serviceverifycode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.login.LoginFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The traffic-query code: the screen Navigator opens has the server send an SMS code to the
 * signed-in number, and the typed code is kept for the query and answered as success.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceVerifyCodeTest {

    @Test
    public void keepsTheCodeTheServerSent() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            LoginFixture fixture = new LoginFixture();
            fixture.signIn(api, "18900002222");
            fixture.navigator.toServiceVerifyCode(fixture.host, ServiceVerifyCodeActivity.EXTRA_CODE_TYPE_TRAFFIC_QUERY);
            Intent intent = shadowOf(fixture.host).getNextStartedActivityForResult().intent;
            ServiceVerifyCodeActivity activity = Robolectric.buildActivity(ServiceVerifyCodeActivity.class, intent).setup().get();

            activity.findViewById(R.id.send_button).performClick();
            LoginFixture.await(() -> api.lastSmsCode("18900002222") != null
                    && !activity.findViewById(R.id.send_button).isClickable());
            String code = api.lastSmsCode("18900002222");
            ((EditText) activity.findViewById(R.id.verify_code_input)).setText(code);
            activity.findViewById(R.id.confirm_button).performClick();
            LoginFixture.await(activity::isFinishing);

            assertEquals(ServiceVerifyCodeActivity.RESULT_CODE_SUCCESS, shadowOf(activity).getResultCode());
            assertEquals(code, activity.getSharedPreferences("MasterSim", Context.MODE_PRIVATE)
                    .getString(ServiceVerifyCodeActivity.KEY_CODE_TYPE + 2, null));
        } finally {
            api.stop();
        }
    }
}
