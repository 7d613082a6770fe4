package com.raltarel.feed.ui.cells;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.ui.FeedItemFactory;
import com.raltarel.feed.ui.widget.VideoViewEx;
import com.raltarel.video.VideoPlayerView;
import com.raltarel.stub.FeedServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerCellTest {
    private FeedServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aListVideoShowsItsSizeAndLength() throws Exception {
        server = FeedTestEnv.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));
        // a native video as the feed server sends it: size in MB, length in ms
        JSONObject json = new JSONObject().put("id", "v1").put("type", 1).put("template", 114)
                .put("category", 3).put("isNative", 1).put("item", new JSONArray().put(new JSONObject()
                        .put("title", "A video").put("video", new JSONObject()
                                .put("src", "http://127.0.0.1/video/v1.mp4").put("dura", 125000).put("size", 2))));
        FeedItem item = FeedApp.getSingleton().getContentManager().parseItem(1, json.toString());

        VideoPlayerCell cell = (VideoPlayerCell) FeedApp.getSingleton().getContentManager().createView(activity, 114, 1);
        cell.bindItem(item);

        assertNotNull(FeedTestEnv.findText(cell, "02:05"));
        assertNotNull(FeedTestEnv.findText(cell, "Size 2.0M, length 02:05"));
    }

    @Test
    public void aReusedCellDropsTheLastVideosAuthor() throws Exception {
        server = FeedTestEnv.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));
        JSONObject json = new JSONObject().put("id", "v1").put("type", 1).put("template", 114)
                .put("category", 3).put("isNative", 1).put("author", new JSONObject().put("name", "Channel One"))
                .put("item", new JSONArray().put(new JSONObject().put("title", "A video")));
        VideoPlayerCell cell = (VideoPlayerCell) FeedApp.getSingleton().getContentManager().createView(activity, 114, 1);
        cell.bindItem(FeedApp.getSingleton().getContentManager().parseItem(1, json.toString()));
        assertNotNull(FeedTestEnv.findText(cell, "Channel One"));

        // the list reuses the cell for a video without an author
        json.remove("author");
        cell.bindItem(FeedApp.getSingleton().getContentManager().parseItem(1, json.put("id", "v2").toString()));

        assertNull(FeedTestEnv.findText(cell, "Channel One"));
    }

    @Test
    public void aPlayingCellScrolledAwayStops() throws Exception {
        server = FeedTestEnv.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));
        String src = "http://127.0.0.1/video/v1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), new ShadowMediaPlayer.MediaInfo(1000, 0));
        JSONObject json = new JSONObject().put("id", "v1").put("type", 1).put("template", 114)
                .put("category", 3).put("isNative", 1).put("item", new JSONArray().put(new JSONObject()
                        .put("title", "A video").put("video", new JSONObject().put("src", src))));
        VideoPlayerCell cell = (VideoPlayerCell) FeedApp.getSingleton().getContentManager().createView(activity, 114, 1);
        cell.bindItem(FeedApp.getSingleton().getContentManager().parseItem(1, json.toString()));
        FeedTestEnv.find(cell, VideoViewEx.class).setNetworkTipMode(0);
        cell.autoPlay();
        VideoPlayerView player = FeedTestEnv.find(cell, VideoPlayerView.class);
        assertTrue(player.isStarted());

        cell.stopVideo();

        assertFalse(player.isStarted());
    }
}
