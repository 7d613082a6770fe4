package com.elbebex.feed.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class WkVideoDetailActivityTest {

    private static final String URL = "https://video.test/harbour.mp4";
    private WkFeedServer server;
    private ActivityController<WkVideoDetailActiviy> controller;

    @Before
    public void setUp() throws Exception {
        server = new WkFeedServer().start();
        server.addVideo("v1", "Harbour at dawn", "Boats leave", URL);
        server.addVideo("v2", "Hills in fog", "Slow climb", "https://video.test/hills.mp4");
        server.addVideo("v3", "City lights", "Night walk", "https://video.test/city.mp4");
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app, "test");
        app.getSharedPreferences("wkfeed", Context.MODE_PRIVATE).edit().putString("feed_host", server.getBaseUrl()).commit();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        NewsItem item = new NewsItem();
        item.setId("v1");
        item.setTitle("Harbour at dawn");
        item.setVideoUrl(URL);
        FeedUtils.setNewsItem(item);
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

    private void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private WkVideoDetailActiviy open() throws Exception {
        controller = Robolectric.buildActivity(WkVideoDetailActiviy.class,
                new Intent(RuntimeEnvironment.getApplication(), WkVideoDetailActiviy.class).putExtra("channelId", "9"));
        WkVideoDetailActiviy activity = controller.setup().get();
        WkVideoDetailListView list = activity.findViewById(R.id.video_detail_recycleview);
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static JCVideoPlayerStandard player(WkVideoDetailActiviy activity) {
        return (JCVideoPlayerStandard) ((ViewGroup) activity.findViewById(R.id.video_play)).getChildAt(0);
    }

    @Test
    public void showsTheVideoWithItsListAndPlaysIt() throws Exception {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        WkVideoDetailActiviy activity = open();
        JCVideoPlayerStandard player = player(activity);

        assertEquals("Harbour at dawn", player.titleListText.getText().toString());
        assertTrue(server.requests.get(0).startsWith("/video/detail?id=v1&cid=9"));
        // head, the two related videos and the divider
        WkVideoDetailListView list = activity.findViewById(R.id.video_detail_recycleview);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        // opening pressed play: the media is prepared and plays
        assertEquals(2, player.currentState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals("00:05", ((TextView) player.findViewById(R.id.current_list)).getText().toString());

        player.startButton.performClick();
        assertEquals(5, player.currentState);
        player.startButton.performClick();
        assertEquals(2, player.currentState);
    }

    @Test
    public void onMobileDataTheWifiTipComesBeforePlaying() throws Exception {
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        WkVideoDetailActiviy activity = open();
        JCVideoPlayerStandard player = player(activity);

        assertEquals(View.VISIBLE, player.wifiTipView.getVisibility());
        assertEquals(0, player.currentState);

        player.findViewById(R.id.wifi_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, player.wifiTipView.getVisibility());
        assertEquals(2, player.currentState);
    }

    /** Opens the detail on Wi-Fi with a video that starts buffering after one second, and waits for it. */
    private JCVideoPlayerStandard openBuffering() throws Exception {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(60000, 0);
        media.scheduleBufferUnderrunAtOffset(1000, 5000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), media);
        JCVideoPlayerStandard player = player(open());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(3, player.currentState);
        return player;
    }

    @Test
    public void leavingWhileBufferingPausesTheVideoAndComingBackPlaysIt() throws Exception {
        JCVideoPlayerStandard player = openBuffering();

        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(5, player.currentState);
        controller.resume();
        assertEquals(2, player.currentState);
    }

    @Test
    public void aSeekBarDragWhileBufferingPlaysFromTheChosenPlace() throws Exception {
        JCVideoPlayerStandard player = openBuffering();

        SeekBar bar = player.findViewById(R.id.bottom_seek_progress_list);
        player.onStartTrackingTouch(bar);
        bar.setProgress(50);
        player.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        String current = ((TextView) player.findViewById(R.id.current_list)).getText().toString();
        assertTrue(current, current.startsWith("00:3"));
    }
}
