package com.elbebex.mastersim.view.simactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.waytoactive.WayToActiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The SIM number page on its own: a master card number that is not active yet leads to the ways
 * to activate it, for the number's carrier.
 */
@RunWith(RobolectricTestRunner.class)
public class SimActiveActivityTest {

    @Test
    public void inactiveMasterCardOpensTheWaysToActivate() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            api.issueCard("18900001111", 0);
            SimActiveActivity activity = Robolectric.buildActivity(SimActiveActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            ((EditText) activity.findViewById(R.id.phone_number_input)).setText("18900001111");
            activity.findViewById(R.id.checkbox_licence).performClick();
            activity.findViewById(R.id.next_step_button).performClick();

            Intent next = null;
            long end = System.currentTimeMillis() + 10000;
            while (next == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull(next);
            assertEquals(WayToActiveActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("18900001111", next.getStringExtra(WayToActiveActivity.EXTRA_PHONE_NUMBER));
            assertEquals(2, next.getIntExtra(WayToActiveActivity.EXTRA_SERVICE_TYPE, 0));
        } finally {
            api.stop();
        }
    }
}
