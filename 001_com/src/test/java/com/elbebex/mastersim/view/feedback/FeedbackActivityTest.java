package com.elbebex.mastersim.view.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * An empty feedback is refused: the send button stays off and a press says the text is missing.
 * Pending: joins src/test/java together with the screens' DI knot.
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
}
