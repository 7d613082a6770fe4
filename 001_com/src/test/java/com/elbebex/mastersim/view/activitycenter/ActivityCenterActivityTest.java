package com.elbebex.mastersim.view.activitycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The mine tab opens the activity centre, which lists the server's activities; joining one that
 * needs an account asks a logged-out user to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterActivityTest {

    @Test
    public void listsActivitiesAndJoiningAsksForLogin() throws Exception {
        ApiServer api = ApiServer.start();
        WkVerifyManager.setVerifiedForTest(true);
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            home.findViewById(R.id.button_mine).performClick();
            home.findViewById(R.id.activity_center).performClick();
            ShadowLooper.idleMainLooper();
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals(ActivityCenterActivity.class.getName(), open.getComponent().getClassName());

            ActivityCenterActivity activity = Robolectric.buildActivity(ActivityCenterActivity.class, open)
                    .setup().get();
            RecyclerView list = activity.findViewById(R.id.activity_list);
            long end = System.currentTimeMillis() + 10000;
            while (list.getChildCount() < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals(View.GONE, activity.findViewById(R.id.no_activity).getVisibility());

            // the first activity needs an account
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ad_image).performClick();
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        } finally {
            WkVerifyManager.setVerifiedForTest(false);
            api.stop();
        }
    }
}
