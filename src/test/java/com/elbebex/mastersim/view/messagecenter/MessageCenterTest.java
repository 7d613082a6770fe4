package com.elbebex.mastersim.view.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.main.HomeFixture;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.mine.MineTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The message icon of the home screen opens the message centre, which lists the signed-in
 * user's mailbox at the server, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Test
    public void listsTheMailboxFromTheServer() throws Exception {
        ApiServer api = ApiServer.start();
        WkVerifyManager.setVerifiedForTest(true);
        try {
            MainActivity home = HomeFixture.home(null).get();
            ShadowLooper.idleMainLooper();
            MineTabTest.signIn(api, MineTabTest.userModel(home), "18900003333");
            api.sendMessage("18900003333", "Bill ready", "Your bill for May is ready");

            home.findViewById(R.id.tool_bar_action_message).performClick();
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(home).getNextStartedActivity();
            MessageCenterActivity page = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();

            RecyclerView list = page.findViewById(R.id.message_list);
            MineTabTest.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
            TextView first = list.getChildAt(0).findViewById(R.id.message_title);
            assertEquals("Bill ready", first.getText().toString());
        } finally {
            HomeFixture.closeAll();
            WkVerifyManager.setVerifiedForTest(false);
            api.stop();
        }
    }
}
