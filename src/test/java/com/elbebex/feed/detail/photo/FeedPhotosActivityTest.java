package com.elbebex.feed.detail.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.common.handler.AppContext;

import com.elbebex.feed.R;
import com.elbebex.feed.detail.photo.view.WkImagePager;
import com.elbebex.feed.ui.TitleBar;
import com.elbebex.stub.WkFeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedPhotosActivityTest {

    private WkFeedServer server;

    @Before
    public void setUp() throws Exception {
        server = new WkFeedServer().start();
        server.addPhotoSet("p1", "Ann", "Harbour", new String[]{"https://img.test/1.jpg", "https://img.test/2.jpg",
                "https://img.test/3.jpg"}, new String[]{"Boats", "Cranes", "Gulls"});
        server.addPhotoSet("p2", "Bob", "Hills", new String[]{"https://img.test/4.jpg"}, new String[]{"Fog"});
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app, "test");
        app.getSharedPreferences("wkfeed", Context.MODE_PRIVATE).edit().putString("feed_host", server.getBaseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheGalleryFromTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedPhotosActivity.class)
                .putExtra("id", "p1").putExtra("cid", "7");
        FeedPhotosActivity activity = Robolectric.buildActivity(FeedPhotosActivity.class, intent).setup().get();
        WkImagePager pager = activity.findViewById(R.id.viewPager_photos);
        for (int i = 0; i < 250 && pager.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(server.requests.get(0).startsWith("/photo/detail?id=p1&cid=7"));
        assertEquals("Ann", ((TitleBar) activity.findViewById(R.id.titleBar)).getTitle().getText().toString());
        assertEquals("/3", ((TextView) activity.findViewById(R.id.txt_photos_sum)).getText().toString());

        pager.setCurrentItem(1);
        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_photos_index)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.txt_photos_desc)).getText().toString().endsWith("Cranes"));
    }
}
