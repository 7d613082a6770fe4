package com.raltarel.feed.ui.cells;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.model.DetailItem;
import com.raltarel.stub.FeedServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoInfoViewTest {
    private FeedServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPlayCountBeyondIntIsShownAsGiven() throws Exception {
        server = FeedTestEnv.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoInfoView header = new VideoInfoView(activity);
        DetailItem item = new DetailItem();
        item.setTitle("A video");
        item.setPlayCount("3000000000");

        header.bind(item);

        assertNotNull(FeedTestEnv.findText(header, "3000000000次播放"));
    }
}
