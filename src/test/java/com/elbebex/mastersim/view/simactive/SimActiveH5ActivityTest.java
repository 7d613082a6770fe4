package com.elbebex.mastersim.view.simactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elbebex.browser.ui.WkWebFragment;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.config.SdkSwitch;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The activation page that Navigator.toSimActiveH5 opens comes up through the app's injector and
 * loads, and its "go login" asks first, then opens login.
 */
@RunWith(RobolectricTestRunner.class)
public class SimActiveH5ActivityTest {

    @Test
    public void opensThroughTheInjectorAndGoesToLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = host.getApplicationContext();
        new Navigator(new SdkSwitch(new OnlineConfigModel(context, null)), null)
                .toSimActiveH5(host, "http://127.0.0.1/active.html");
        Intent intent = shadowOf(host).getNextStartedActivity();
        SimActiveH5Activity activity = Robolectric.buildActivity(SimActiveH5Activity.class, intent).setup().get();
        assertNotNull(activity.presenter);
        assertEquals("http://127.0.0.1/active.html",
                shadowOf(((WkWebFragment) activity.getWebFragment()).getWebView()).getLastLoadedUrl());
        assertEquals(activity.getString(com.elbebex.mastersim.R.string.sim_active_go_login),
                activity.toolbarTitleMore.getText().toString());

        activity.toolbarTitleMore.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
