package com.elbebex.feed.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.common.handler.AppContext;

import com.elbebex.feed.R;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.video.JCVideoPlayer;
import com.elbebex.feed.video.JCVideoPlayerStandard;
import com.elbebex.stub.WkFeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The video detail screen's error paths: a detail the server answers with an error code shows the
 * no-network view (and the player, with no address to play, its error state) and its refresh loads
 * the detail and plays; a media error shows the player's error view and its retry plays again.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailErrorsTest {

    private static final String URL = "https://video.test/harbour.mp4";
    private WkFeedServer server;
    private ActivityController<WkVideoDetailActiviy> controller;
    private ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(60000, 0);

    @Before
    public void setUp() throws Exception {
        server = new WkFeedServer().start();
        server.addVideo("v2", "Hills in fog", "Slow climb", "https://video.test/hills.mp4");
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app, "test");
        app.getSharedPreferences("wkfeed", Context.MODE_PRIVATE).edit().putString("feed_host", server.getBaseUrl()).commit();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), media);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        JCVideoPlayer.releaseAll();
        FeedUtils.setNewsItem(null);
        server.stop();
    }

    private WkVideoDetailActiviy open(String url) {
        NewsItem item = new NewsItem();
        item.setId("v1");
        item.setTitle("Harbour at dawn");
        item.setVideoUrl(url);
        FeedUtils.setNewsItem(item);
        controller = Robolectric.buildActivity(WkVideoDetailActiviy.class,
                new Intent(RuntimeEnvironment.getApplication(), WkVideoDetailActiviy.class).putExtra("channelId", "9"));
        return controller.setup().get();
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static JCVideoPlayerStandard player(WkVideoDetailActiviy activity) {
        return (JCVideoPlayerStandard) ((ViewGroup) activity.findViewById(R.id.video_play)).getChildAt(0);
    }

    @Test
    public void aDetailAnsweredWithAnErrorShowsNoNetworkAndRefreshLoadsAndPlays() throws Exception {
        WkVideoDetailActiviy activity = open(null);
        View noNet = activity.findViewById(R.id.no_net_lay);
        WkVideoDetailListView list = activity.findViewById(R.id.video_detail_recycleview);
        await(() -> noNet.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, list.getVisibility());
        JCVideoPlayerStandard player = player(activity);
        assertEquals(7, player.currentState);
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_net_error).getVisibility());

        server.addVideo("v1", "Harbour at dawn", "Boats leave", URL);
        activity.findViewById(R.id.error_refresh).performClick();
        await(() -> list.getAdapter().getItemCount() == 3);

        assertEquals(View.GONE, noNet.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, server.requests.size());
        // the address came with the detail: the player plays it
        assertEquals(2, player.currentState);
        assertEquals(View.GONE, player.findViewById(R.id.video_net_error).getVisibility());
    }

    @Test
    public void aMediaErrorShowsTheErrorViewAndRetryPlaysAgain() throws Exception {
        media.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        server.addVideo("v1", "Harbour at dawn", "Boats leave", URL);
        WkVideoDetailActiviy activity = open(URL);
        JCVideoPlayerStandard player = player(activity);
        assertEquals(2, player.currentState);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(7, player.currentState);
        View error = player.findViewById(R.id.video_net_error);
        assertEquals(View.VISIBLE, error.getVisibility());

        player.findViewById(R.id.video_load_error_retry).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, player.currentState);
        assertEquals(View.GONE, error.getVisibility());
    }
}
