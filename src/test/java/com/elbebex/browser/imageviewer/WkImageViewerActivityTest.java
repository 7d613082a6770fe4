package com.elbebex.browser.imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.elbebex.browser.R;
import com.elbebex.feed.detail.photo.view.WkImagePager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WkImageViewerActivityTest {

    @Test
    public void pagesThroughTheGivenImageUrlsSkippingEmptyOnes() {
        WkImageViewerActivity.setImageUrls(new ArrayList<String>(Arrays.asList(
                "https://img.test/1.jpg", "", "https://img.test/2.jpg", "https://img.test/3.jpg")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WkImageViewerActivity.class).putExtra("index", 1);
        WkImageViewerActivity activity = Robolectric.buildActivity(WkImageViewerActivity.class, intent).setup().get();

        TextView number = activity.findViewById(R.id.number);
        WkImagePager pager = activity.findViewById(R.id.image_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", number.getText().toString());

        pager.setCurrentItem(2);
        assertEquals("3/3", number.getText().toString());
    }

    @Test
    public void closesAtOnceWhenNoGivenUrlIsUsable() {
        WkImageViewerActivity.setImageUrls(new ArrayList<String>(Arrays.asList("", "")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WkImageViewerActivity.class);
        WkImageViewerActivity activity = Robolectric.buildActivity(WkImageViewerActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
