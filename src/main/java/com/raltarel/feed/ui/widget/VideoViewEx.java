/*
 * Wraps a VideoPlayerView in a FrameLayout and overlays a share panel that appears when playback
 * finishes. Most methods forward straight to the inner player. Events from the player are handled
 * here first, which may swap the control view for the share panel, then passed on to one external
 * listener with this wrapper as the source. Replay, showPlayback and bindItem bring the controls
 * back and hide the panel. bindItem fills the player's poster, title, source and stats from a feed
 * item and gives the item to the share panel.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.VideoItem2;
import com.raltarel.feed.ui.componets.VideoFinishShareView;
import com.raltarel.video.PlayerEventListener;
import com.raltarel.video.VideoControlView;
import com.raltarel.video.VideoItem;
import com.raltarel.video.VideoPlayer;
import com.raltarel.video.VideoPlayerView;

public class VideoViewEx extends FrameLayout implements VideoPlayer {
    private VideoPlayerView player;
    private VideoFinishShareView finishShareView;
    private PlayerEventListener eventListener;

    public VideoViewEx(Context context) {
        super(context);
        initViews(context);
    }

    public VideoViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VideoViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Shared by all three constructors; the player is added before the share panel so the panel
     * draws on top of it.
     */
    private void initViews(Context context) {
        player = new VideoPlayerView(context);
        // Reads the network tip mode from settings once at creation; setNetworkTipMode can change
        // it later.
        player.setNetworkTipMode(FeedSettings.getVideoNetworkTipMode());
        player.setEventListener(new PlayerEventListener() {
            @Override
            public void onEvent(VideoPlayer player, int what, int extra, String message, Object data) {
                // 302: playback finished, show the share view if enabled
                if (what == 302 && FeedSettings.isShareEnabled()) {
                    VideoViewEx.this.player.getControlView().setVisibility(GONE);
                    finishShareView.setVisibility(VISIBLE);
                }

                // Forwarded after the local handling and for every event code, with this wrapper
                // as the player argument instead of the inner view.
                if (eventListener != null) {
                    eventListener.onEvent(VideoViewEx.this, what, extra, message, data);
                }
            }
        });
        // Both children are added with the same match-parent params, so the panel covers the
        // player exactly.
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        );
        addView(player, params);

        finishShareView = new VideoFinishShareView(context);
        finishShareView.setVisibility(GONE);
        // Replay restarts the inner player and swaps the panel back out for the controls, the same
        // steps as replay().
        finishShareView.setOnReplayClick(new VideoFinishShareView.OnReplayClickListener() {
            @Override
            public void onReplayClick() {
                player.start();
                player.getControlView().setVisibility(VISIBLE);
                finishShareView.setVisibility(GONE);
            }
        });
        addView(finishShareView, params);
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public boolean onBackPressed() {
        return player.onBackPressed();
    }

    public void setUrl(String url) {
        // Passes the url to setStatId, not setSrc, so it does not change what plays; use setSrc or
        // bindItem for that.
        player.setStatId(url);
    }

    public VideoControlView getControlView() {
        return player.getControlView();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    public VideoItem getItem() {
        return player.getItem();
    }

    @Override
    public long getPlayTime() {
        return player.getPlayTime();
    }

    public void showPlayback() {
        player.getControlView().setVisibility(VISIBLE);
        finishShareView.setVisibility(GONE);
    }

    public void seekTo(long pos) {
        player.seekTo(pos);
    }

    public void replay() {
        player.start();
        showPlayback();
    }

    public void bindItem(FeedItem2 item) {
        // Resets the overlay first, so a view reused after a finished video shows controls again.
        showPlayback();
        // The poster comes from the first image only, and is left unchanged when the item has no
        // images.
        if (item.getImageCount() > 0) {
            player.setPoster(item.getImage(0));
        }
        player.setTitle(item.getTitle());
        // The two video item types expose source and duration through differently named getters.
        // For any other item type only the poster and title change, and the source and stats set
        // earlier stay in place.
        if (item instanceof VideoItem2) {
            player.setSrc(((VideoItem2) item).getSourceUrl());
            player.setVideoStats(((VideoItem2) item).getDuration(), ((VideoItem2) item).getSize());
        } else if (item instanceof com.raltarel.feed.model.VideoItem) {
            player.setSrc(((com.raltarel.feed.model.VideoItem) item).getSrc());
            player.setVideoStats(((com.raltarel.feed.model.VideoItem) item).getDura(), ((com.raltarel.feed.model.VideoItem) item).getSize());
        }

        finishShareView.setShareData(item);
    }

    @Override
    public void onEvent(int what, int extra, String message, Object data) {
        player.onEvent(what, extra, message, data);
    }

    @Override
    public void pause() {
        player.pause();
    }

    public void setAutoPlay(boolean autoPlay) {
        player.setAutoPlay(autoPlay);
    }

    public void setControlView(VideoControlView controlView) {
        player.setControlView(controlView);
    }

    public void setControls(boolean showControls) {
        player.setControls(showControls);
    }

    /**
     * Holds a single listener; a later call replaces it and null stops forwarding.
     */
    public void setEventListener(PlayerEventListener listener) {
        this.eventListener = listener;
    }

    public void setFullscreen(boolean fullscreen) {
        player.setFullscreen(fullscreen);
    }

    @Override
    public void setLoop(boolean loop) {
        player.setLoop(loop);
    }

    public void setMuted(boolean muted) {
        player.setMuted(muted);
    }

    public void setNetworkTipMode(int mode) {
        player.setNetworkTipMode(mode);
    }

    public void setPoster(String posterUrl) {
        player.setPoster(posterUrl);
    }

    public void setPreload(long seconds) {
        player.setPreload(seconds);
    }

    public void setResizeMode(int resizeMode) {
        player.setResizeMode(resizeMode);
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    public void setSrc(String src) {
        player.setSrc(src);
    }

    public void setStopWhenDetached(boolean stopWhenDetached) {
        player.setStopWhenDetached(stopWhenDetached);
    }

    public void setTitle(String title) {
        player.setTitle(title);
    }

    @Override
    public void stop() {
        player.stop();
    }
}
