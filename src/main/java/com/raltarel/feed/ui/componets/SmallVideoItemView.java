/*
 * Stacks a full-size video player under a cover view in a frame, hands each bound feed item to
 * both, and maps feed selection and lifecycle callbacks onto player start, play, pause and stop.
 * Only video items configure the player; every item reaches the cover. startProgress and
 * stopProgress run a Timer whose ProgressTask reads the player position every 50 ms and draws it
 * on the cover through the main looper, gated by the shared playing and scrubbing flags. initView
 * runs from the constructor, so an overriding subclass runs before its own field initializers.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.VideoItem;
import com.raltarel.feed.model.VideoItem2;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.ui.cells.FeedCell;
import com.raltarel.video.PlayerEventListener;
import com.raltarel.video.VideoPlayerView;
import com.elbebex.mastersim.R;

import java.util.Timer;
import java.util.TimerTask;

public class SmallVideoItemView extends FrameLayout implements FeedCell, FeedComponent {
    protected SmallVideoCoverView coverView;
    protected VideoPlayerView player;
    protected FeedItem2 item;

    // timer task
    protected Timer progressTimer;
    protected SmallVideoItemView.ProgressTask progressTask;

    /**
     * playing is set by startProgress and cleared by stopProgress, and read on the Timer thread
     * and the main looper; scrubbing is never written in this class, only read by ProgressTask.
     */
    public boolean playing = false;
    public boolean scrubbing = false;

    public SmallVideoItemView(Context context) {
        super(context);
        initView(context);
    }


    @Override
    public void bindItem(FeedItem2 itm) {
        item = itm;
        // Poster, player setup and source are applied only to video items. The cover gets any
        // item.
        if (itm instanceof VideoItem2 || itm instanceof VideoItem) {
            // The count check guards getImage(0), so an item without images keeps whatever poster
            // the player already has.
            if (item.getImageCount() > 0) {
                player.setPoster(item.getImage(0));
            }
            player.setResizeMode(5);
            player.setTitle(item.getTitle());
            player.setControls(false);
            if (itm instanceof VideoItem2) {
                VideoItem2 videoItem = (VideoItem2) item;
                player.setSrc(videoItem.getSourceUrl());
            } else if (itm instanceof VideoItem) {
                VideoItem videoItem = (VideoItem) item;
                player.setSrc(videoItem.getSrc());
            }
        }
        coverView.setData(item);
    }

    public void setChildListener(FeedCell.OnCellClickListener listener) {

    }

    @Override
    public void onSelected() {
        // Showing the page starts playback and reports a show with 3000.
        player.start();
        FeedReporter.getInstance().reportShow(item, 3000);
    }

    @Override
    public void onUnselected() {
        stopPlayer();
    }

    /**
     * Resuming calls play, while onSelected calls start; onPause and setUserVisible(false) differ
     * too, one pausing and the other stopping.
     */
    @Override
    public void onResume() {
        startPlayer();
    }

    @Override
    public void setUserVisible(boolean visible) {
        if (!visible) {
            stopPlayer();
        }
    }

    @Override
    public void onPause() {
        pausePlayer();
    }


    @Override
    public void onReselected() {

    }


    @Override
    public boolean isVisibleToUser() {
        return false;
    }

    private void pausePlayer() {
        player.pause();
    }

    private void startPlayer() {
        player.play();
    }

    private void stopPlayer() {
        player.stop();
    }

    protected void initView(Context context) {
        setBackgroundColor(getResources().getColor(R.color.araapp_framework_black_color));
        player = new VideoPlayerView(context);
        player.setStatId("small");
        player.setPreload(FeedSettings.getPreloadSmallVideoSize());
        player.setId(R.id.feed_item_videoplayer);
        player.setNetworkTipMode(0);
        LayoutParams playerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        player.setLayoutParams(playerParams);
        // The cover is added after the player, so FrameLayout draws it on top.
        addView(player);

        coverView = new SmallVideoCoverView(context);
        coverView.setVideoInterface(player);
        LayoutParams coverParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coverView.setLayoutParams(coverParams);
        addView(coverView);

    }

    @Override
    public FeedItem2 getItem() {
        return item;
    }

    /**
     * Runs on the Timer thread every 50 ms. The flags are checked there, but the player is read
     * and the cover drawn on the main looper.
     */
    protected class ProgressTask extends TimerTask {
        public void run() {
            if (!playing) {
                return;
            }
            if (scrubbing) {
                return;
            }
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!playing) {
                        return;
                    }
                    int total = (int) player.getDuration();
                    int current = (int) player.getCurrentPosition();
                    // A position of 0 is not drawn, so the bar reset by stopProgress is not
                    // overwritten.
                    if (current != 0) {
                        coverView.setProgress(current, total);
                    }
                }
            });

        }
    }

    public void stopProgress() {
        // Cleared first so ticks already queued return early.
        playing = false;

        // With no known duration the bar is left untouched rather than drawn with a zero total.
        if (player.getDuration() > 0) {
            coverView.setProgress(0, (int) player.getDuration());
        }
        // Both are cancelled: cancelling the Timer ends its thread, and cancelling the task stops
        // it from running again.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    public void startProgress() {
        // Cancels any running timer, so only one ticks at a time.
        stopProgress();
        // A cancelled Timer cannot schedule again, so each start builds a fresh Timer and task.
        progressTimer = new Timer();
        progressTask = new ProgressTask();
        // The first run has no delay but playing is only set afterwards, so that first tick may
        // see false and skip; ticks then follow every 50 ms.
        progressTimer.schedule(progressTask, 0, 50);
        playing = true;
    }


    @Override
    public void onDestroy() {
        // The player is stopped before the progress timer, and stopProgress then resets the bar to
        // zero when the duration is known.
        stopPlayer();
        stopProgress();
    }

    public void setLoopPlay(boolean loopPlay) {
        // Loop is set on both, so the cover's state and the player's looping stay in step.
        coverView.setLoopPlay(loopPlay);
        player.setLoop(loopPlay);
    }

    public void setSpeedPlay(boolean speedPlay) {
        coverView.setSpeedPlay(speedPlay);
        // speedRate comes from SmallVideoCoverView; normal speed is 1.0.
        player.setSpeed(speedPlay ? SmallVideoCoverView.speedRate : 1.0f);
    }

    public void setVideoViewEventListener(PlayerEventListener listener) {
        player.setEventListener(listener);
    }

}
