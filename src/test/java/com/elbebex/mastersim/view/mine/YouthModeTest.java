package com.elbebex.mastersim.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.onlineconfig.MasterSimYouthConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.mine.youth.YouthModeActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Youth mode from settings: a password is set (typed twice), then asked for to turn the mode off.
 */
@RunWith(RobolectricTestRunner.class)
public class YouthModeTest {

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static YouthModePwdActivity typePwd(YouthModeActivity youth, String... pwds) {
        youth.findViewById(R.id.youth_mode_button).performClick();
        YouthModePwdActivity pwd = next(youth, YouthModePwdActivity.class);
        for (String p : pwds) {
            ((EditText) pwd.findViewById(R.id.verify_code_edit)).setText(p);
            ShadowLooper.idleMainLooper();
        }
        return pwd;
    }

    @Test
    public void passwordIsSetThenAskedFor() throws Exception {
        ApiServer api = ApiServer.start();
        // the button's guard counts its 500 ms on this clock
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            // the entry shows when the online config turns youth mode on
            api.putConfig("youth_model", "{\"switchValue\":true}");
            OnlineConfigModel config = Robolectric.buildActivity(MineSettingsActivity.class).setup().get().onlineConfigModel;
            config.syncConfig();
            MineTabTest.waitFor(() -> config.getConfig(MasterSimYouthConf.class).isSwitchValue());
            MineSettingsActivity settings = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
            assertEquals(View.VISIBLE, settings.findViewById(R.id.youth).getVisibility());
            SharedPreferences prefs = settings.getSharedPreferences("MasterSim", Context.MODE_PRIVATE);
            settings.findViewById(R.id.youth).performClick();
            YouthModeActivity youth = next(settings, YouthModeActivity.class);

            YouthModePwdActivity set = typePwd(youth, "1234", "1234");
            assertTrue(set.isFinishing());
            assertTrue(prefs.getBoolean(YouthModePwdFragment.SP_YOUTH_MODE_STATE, false));

            clock.advanceTimeBy(500, TimeUnit.MILLISECONDS); // the button takes one tap per 500 ms
            YouthModePwdActivity ask = typePwd(youth, "4321");
            assertEquals(ask.getString(R.string.youth_mode_pwd_input),
                    ((TextView) ask.findViewById(R.id.youth_mode_pwd_title)).getText().toString());
            assertFalse(ask.isFinishing());
            assertTrue(prefs.getBoolean(YouthModePwdFragment.SP_YOUTH_MODE_STATE, false));
            ((EditText) ask.findViewById(R.id.verify_code_edit)).setText("1234");
            ShadowLooper.idleMainLooper();
            assertTrue(ask.isFinishing());
            assertFalse(prefs.getBoolean(YouthModePwdFragment.SP_YOUTH_MODE_STATE, false));
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
            api.stop();
        }
    }

    @Test
    public void differentConfirmationStartsAgain() throws Exception {
        YouthModeActivity youth = Robolectric.buildActivity(YouthModeActivity.class).setup().get();
        SharedPreferences prefs = youth.getSharedPreferences("MasterSim", Context.MODE_PRIVATE);
        YouthModePwdActivity pwd = typePwd(youth, "1234", "5678");
        assertFalse(pwd.isFinishing());
        assertFalse(prefs.getBoolean(YouthModePwdFragment.SP_YOUTH_MODE_STATE, false));
        assertEquals(pwd.getString(R.string.youth_mode_pwd_mismatch),
                ((TextView) pwd.findViewById(R.id.verify_code_error)).getText().toString());
        assertEquals(pwd.getString(R.string.youth_mode_pwd_set),
                ((TextView) pwd.findViewById(R.id.youth_mode_pwd_title)).getText().toString());

        // the next entry is a new first one, and its confirmation sets it
        for (String p : new String[] {"5678", "5678"}) {
            ((EditText) pwd.findViewById(R.id.verify_code_edit)).setText(p);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(pwd.isFinishing());
        assertTrue(prefs.getBoolean(YouthModePwdFragment.SP_YOUTH_MODE_STATE, false));
    }
}
