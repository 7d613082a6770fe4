package com.raltarel.feed.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.ui.componets.VideoFinishShareView;
import com.raltarel.stub.FeedServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoViewExTest {
    private static final String URL = "http://127.0.0.1/video/v1.mp4";
    private FeedServer server;

    @After
    public void tearDown() {
        FeedApp.getSingleton().getConfig().setBoolean("enable_share", false);
        server.stop();
    }

    @Test
    public void replayAfterTheEndShowsThePlaybackAgain() throws Exception {
        server = FeedTestEnv.start();
        FeedApp.getSingleton().getConfig().setBoolean("enable_share", true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoViewEx video = new VideoViewEx(Robolectric.buildActivity(Activity.class).setup().get());
        video.setNetworkTipMode(0);
        video.setSrc(URL);
        video.replay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        VideoFinishShareView share = FeedTestEnv.find(video, VideoFinishShareView.class);
        assertEquals(View.VISIBLE, share.getVisibility());

        video.replay();

        assertEquals(View.GONE, share.getVisibility());
        assertEquals(View.VISIBLE, video.getControlView().getVisibility());
    }
}
