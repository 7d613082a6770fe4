package com.elbebex.mastersim.view.waytoactive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.view.web.sub.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ways to activate a China Telecom number, opened as the SIM number page opens them: the
 * Telecom steps show and their first button opens the carrier's activation page.
 */
@RunWith(RobolectricTestRunner.class)
public class WayToActiveActivityTest {

    @Test
    public void telecomNumberShowsItsStepsAndOpensTheActivationPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WayToActiveActivity.class);
        intent.putExtra("extra_service_type", 1);
        intent.putExtra("extra_phone_number", "19900001111");
        WayToActiveActivity activity = Robolectric.buildActivity(WayToActiveActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.hint1.getVisibility());
        assertEquals(View.GONE, activity.hint3.getVisibility());

        activity.hint1.findViewById(R.id.hint_button).performClick();
        ShadowLooper.idleMainLooper();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Uri.parse("http://a.189.cn/w/huoti"), web.getData());
    }
}
