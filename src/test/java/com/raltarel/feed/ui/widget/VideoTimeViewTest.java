package com.raltarel.feed.ui.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoTimeViewTest {

    @Test
    public void aShownLabelGrowsToTheTimeItIsGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoTimeView time = new VideoTimeView(activity);
        FrameLayout box = new FrameLayout(activity);
        box.addView(time, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(box);
        shadowOf(Looper.getMainLooper()).idle();

        time.setText("02:05");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(time.getWidth() > 0 && time.getHeight() > 0);
    }
}
