package com.elbebex.mastersim.view.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.mine.ServicesActivity;
import com.elbebex.mastersim.view.wallet.WalletAppFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback opened from the services centre of the mine tab is sent, listed under "my feedback" and
 * shown with its reply; an empty feedback is refused: the send button stays off and a press says
 * the text is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            Button commit = activity.findViewById(R.id.commit_button);
            ((EditText) activity.findViewById(R.id.contact_input)).setText("13800000000");
            assertFalse(commit.isEnabled());
            commit.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(activity.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());

            ((EditText) activity.findViewById(R.id.feedback_input)).setText("the map is slow");
            assertTrue(commit.isEnabled());
        } finally {
            api.stop();
        }
    }

    @Test
    public void feedbackIsSentListedAndShownWithItsReply() throws Exception {
        WalletAppFixture app = new WalletAppFixture("13800002222");
        try {
            MainActivity main = app.pressInMineTab(R.id.services_center);
            ServicesActivity services = app.next(main, ServicesActivity.class);
            services.findViewById(R.id.feedback).performClick();
            FeedbackActivity send = app.next(services, FeedbackActivity.class);
            ((EditText) send.findViewById(R.id.feedback_input)).setText("No signal in the lift");
            send.findViewById(R.id.commit_button).performClick();
            WalletAppFixture.await(send::isFinishing);

            services.findViewById(R.id.feedback).performClick();
            FeedbackActivity again = app.next(services, FeedbackActivity.class);
            again.findViewById(R.id.tool_bar_title_more).performClick();
            FeedbackListActivity listScreen = app.next(again, FeedbackListActivity.class);
            RecyclerView list = listScreen.findViewById(R.id.feedback_list);
            WalletAppFixture.await(() -> list.getChildCount() > 1);
            TextView content = list.getChildAt(0).findViewById(R.id.feedback_content);
            assertEquals("No signal in the lift", content.getText().toString());

            // the carrier answers while the user opens the entry
            list.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            Intent open = Shadows.shadowOf(listScreen).getNextStartedActivity();
            app.api.replyFeedback(app.phone, open.getIntExtra(FeedbackDetailsActivity.EXTRA_DETAIL_ID, 0), "Fixed");
            FeedbackDetailsActivity details = Robolectric.buildActivity(FeedbackDetailsActivity.class, open).setup().get();
            TextView reply = details.findViewById(R.id.feedback_reply_content);
            WalletAppFixture.await(() -> "Fixed".contentEquals(reply.getText()));
            assertEquals("No signal in the lift",
                    ((TextView) details.findViewById(R.id.feedback_content)).getText().toString());
        } finally {
            app.close();
        }
    }

    @Test
    public void fullPagesKeepLoadingMore() throws Exception {
        WalletAppFixture app = new WalletAppFixture("13800003333");
        try {
            FeedbackActivity send = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            for (int i = 0; i < 25; i++) {
                send.feedback.request("Feedback " + i, app.phone, "").blockingFirst();
            }
            RecyclerView list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get()
                    .findViewById(R.id.feedback_list);
            // 25 entries come in pages of 10, 10 and 5; the last row is the footer
            for (int shown = 11; shown <= 21; shown += 10) {
                int rows = shown;
                WalletAppFixture.await(() -> list.getAdapter().getItemCount() == rows);
                list.smoothScrollToPosition(rows - 1);
            }
            WalletAppFixture.await(() -> list.getAdapter().getItemCount() == 26);
        } finally {
            app.close();
        }
    }

    @Test
    public void theListScreenKeepsOneListWhenRecreated() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            ActivityController<FeedbackListActivity> screen = Robolectric.buildActivity(FeedbackListActivity.class).setup();
            screen.recreate();
            ShadowLooper.idleMainLooper();
            assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
        } finally {
            api.stop();
        }
    }
}
