package com.raltarel.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;

import app.common.handler.AppContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A player's sessions: each one starts afresh, and stop ends the one running. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {
    private static final String URL = "http://127.0.0.1/video/v1.mp4";
    private final ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(60000, 0);
    private final List<Integer> events = new ArrayList<>();
    private VideoPlayerView player;

    @Before
    public void setUp() {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication(), "test");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), media);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        player = new VideoPlayerView(activity);
        player.setEventListener((p, what, extra, message, data) -> events.add(what));
    }

    @After
    public void tearDown() {
        if (player.isStarted()) {
            player.stop();
        }
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aStopBeforeTheFirstFrameLeavesTheNextSessionItsOwnTenSeconds() {
        player.setStatId("list");
        player.setSrc(URL);
        player.start();
        idleFor(5000);
        player.stop();
        player.start();
        idleFor(6000);

        assertTrue(player.isStarted());
    }

    @Test
    public void withoutAStatIdEachSessionReportsItsFirstFrame() {
        media.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        player.setSrc(URL);
        player.start();
        idleFor(500);
        player.stop();
        player.start();
        idleFor(500);

        assertEquals(2, Collections.frequency(events, 601));
    }

    @Test
    public void stopEndsTheSessionAfterTheSourceWasCleared() {
        player.setSrc(URL);
        player.start();
        idleFor(500);
        player.setSrc(null);
        player.stop();

        assertFalse(player.isStarted());
        assertTrue(events.contains(104));
    }
}
