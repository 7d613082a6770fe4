package com.elbebex.mastersim.view.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Settings check for an update and open the permission centre through Navigator (personal
 * recommendation, unregister and youth mode have tests of their own).
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsActivityTest {

    @Test
    public void opensPermissionCentre() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            MineSettingsActivity activity = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
            activity.findViewById(R.id.permission_center).performClick();
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(PermissionCenterActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            api.stop();
        }
    }

    @Test
    public void checkForUpdateOffersTheServersNewVersion() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            api.publishVersion(900, "9.0", "Faster start", new byte[] {1, 2, 3});
            MineSettingsActivity activity = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
            // the silent check at start marks the version row, the tap asks with a dialog
            android.view.View version = activity.findViewById(R.id.version);
            MineTabTest.waitFor(() -> version.findViewById(R.id.red_dot).getVisibility() == android.view.View.VISIBLE);
            version.performClick();
            MineTabTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("update") != null);
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("update");
            TextView content = dialog.getDialog().findViewById(R.id.dialog_content);
            assertEquals("Faster start", content.getText().toString());
        } finally {
            api.stop();
        }
    }
}
