package com.elbebex.mastersim.view.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.DialogFragment;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen comes up through the real injection (MainApplication's DaggerAppComponent) with
 * its footer. Pending: joins src/test/java together with the screens' DI knot.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySmokeTest {

    @Test
    public void unverifiedApkClosesHome() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.isFinishing());
        } finally {
            api.stop();
        }
    }

    @Test
    public void policyDialogAtFirstStartStoresAcceptance() throws Exception {
        ApiServer api = ApiServer.start();
        WkVerifyManager.setVerifiedForTest(true);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("policyDialogFragment");
            assertNotNull(dialog);
            dialog.getDialog().findViewById(R.id.agree).performClick();
            ShadowLooper.idleMainLooper();
            SharedPreferences prefs = activity.getSharedPreferences("MasterSim", Context.MODE_PRIVATE);
            assertTrue(prefs.getBoolean(MainActivity.SP_POLICY_ACCEPT, false));
        } finally {
            WkVerifyManager.setVerifiedForTest(false);
            api.stop();
        }
    }

    @Test
    public void homeScreenIsInjectedAndShown() throws Exception {
        ApiServer api = ApiServer.start();
        WkVerifyManager.setVerifiedForTest(true);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            assertNotNull(activity.navigator);
            assertNotNull(activity.findViewById(R.id.button_home));
            assertFalse(activity.isFinishing());
        } finally {
            WkVerifyManager.setVerifiedForTest(false);
            api.stop();
        }
    }
}
