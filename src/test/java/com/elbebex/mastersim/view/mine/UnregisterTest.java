package com.elbebex.mastersim.view.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The unregister screen, opened from settings, asks the server for the account's state and shows
 * a waiting unregistration; its cancel button takes it back at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UnregisterTest {

    @Test
    public void showsTheWaitingUnregistrationAndTakesItBack() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            MineSettingsActivity first = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
            MineTabTest.signIn(api, first.userModel, "18900002222");
            api.unregister("18900002222");

            MineSettingsActivity settings = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
            assertEquals(View.VISIBLE, settings.findViewById(R.id.unregister).getVisibility());
            settings.findViewById(R.id.unregister).performClick();
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
            assertEquals(UnregisterActivity.REQUEST_CODE_BACK_HOME, next.requestCode);
            UnregisterActivity page = Robolectric.buildActivity(UnregisterActivity.class, next.intent).setup().get();

            View line = page.findViewById(R.id.unregister_line);
            TextView title = line.findViewById(R.id.title);
            TextView cancel = page.findViewById(R.id.button_text_cancel_unregister);
            // the layout shows the cancel button until the first render: wait for the rendered row
            MineTabTest.waitFor(() -> title.length() > 0 && cancel.getVisibility() == View.VISIBLE);
            assertEquals(page.getString(R.string.mine_unregistered_item_title), title.getText().toString());

            cancel.performClick();
            String noticeTitle = page.getString(R.string.mine_unregister_cancel_dialog_title);
            MineTabTest.waitFor(() -> {
                Dialog notice = ShadowDialog.getLatestDialog();
                TextView dialogTitle = notice == null ? null : notice.findViewById(R.id.dialog_title);
                return dialogTitle != null && notice.isShowing() && noticeTitle.equals(dialogTitle.getText().toString());
            });
            assertEquals(page.getString(R.string.mine_unregister_item_title), title.getText().toString());
            assertEquals(View.GONE, cancel.getVisibility());
        } finally {
            api.stop();
        }
    }
}
