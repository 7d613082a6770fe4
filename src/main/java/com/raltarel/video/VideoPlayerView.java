/*
 * Hosts one ExoPlayer playback session inside a FrameLayout that stacks a poster image, a video
 * container and a control view. A session exists exactly while textureView is non-null. start
 * gates on the source and the network tip mode. startInternal creates the texture view and the
 * player, arms a start timeout and keeps the screen on. stopWithReason reports stats and tears all
 * of that down. Player callbacks, the timeout message and the network message either lead into
 * that stop path or into onEvent, which relays numeric event codes to the PlayerEventListener.
 * Settings live in the shared VideoItem, so preparePlayer can reapply them to each new player.
 */
package com.raltarel.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.common.base.Logger;
import app.common.core.Stopwatch;
import app.common.handler.AppContext;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import com.raltarel.core.image.ImageLoader;

import com.raltarel.core.android.NetworkUtils;
import com.raltarel.core.android.StatusBarUtil;
import com.raltarel.video.cache.VideoCacheManager;
import com.raltarel.video.control.VideoGestureControlView;
import com.raltarel.video.stats.PlayStatsReporter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.UUID;

public class VideoPlayerView extends FrameLayout implements VideoPlayer {

    private FrameLayout videoContainer;
    /**
     * Non-null exactly while a session runs. isStarted, start, startInternal, stopWithReason and
     * setFullscreen all test it.
     */
    private AspectRatioTextureView textureView;

    private SimpleExoPlayer exoPlayer;
    private Stopwatch timer;
    private String statId;
    private String playerId;
    /**
     * Elapsed timer value stored when a session stops. startInternal resets it to 0, so
     * getPlayTime reads 0 during a session and the last session's time after it stops.
     */
    private long playTime;
    /**
     * Duration stored at the first READY state of a session. getDuration falls back to it when the
     * player is gone or reports 0.
     */
    private long cachedDuration;
    /**
     * Guards the one-time first-frame handling. It also tells stopWithReason whether a plain stop
     * should count as a failure.
     */
    private boolean firstFrameRendered;
    /**
     * Cache-backed factory built by initDataSourceFactory. It is kept across sessions and rebuilt
     * by every non-null setSrc.
     */
    private com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory;
    private PlayerEventListener eventListener;
    private VideoControlView controlView;
    private ImageView posterView;
    /**
     * Static, so every instance shares one bandwidth estimate for track selection and for the
     * upstream data source.
     */
    private static DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    private int resizeMode = 0;
    /**
     * Read by onDetachedFromWindow. setFullscreen turns it off while the video sits in the decor
     * view and back on when the video returns.
     */
    private boolean stopWhenDetached = true;

    // 58000005: network change message
    private static final int[] messageWhats = new int[] {
            58000005
    };
    /**
     * Holds the playback settings. Setters write here even before a session, so start and
     * preparePlayer can apply them later.
     */
    private VideoItem item;
    private boolean fullscreen;

    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Logger.debugFormat("onSurfaceTextureAvailable:%s %s", width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            Logger.debug("onSurfaceTextureDestroyed");
            return false;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            Logger.debug("onSurfaceTextureSizeChanged");
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            Logger.debug("onSurfaceTextureUpdated");
        }
    };

    /**
     * Every message this handler receives goes to dispatchMessage, including the delayed start
     * timeout that startInternal posts to it.
     */
    private MessageHandler timeoutHandler = new MessageHandler(messageWhats) {
        @Override
        public void handleMessage(Message msg) {
            VideoPlayerView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    /**
     * The order of added children sets the drawing order: the poster at the bottom, then the video
     * container, then the control view that setControlView adds on top.
     */
    public VideoPlayerView(Context context) {
        super(context);
        item = new VideoItem();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        posterView = new ImageView(context);
        posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(posterView, params);
        videoContainer = new FrameLayout(context);
        addView(videoContainer, params);
        setControlView(new VideoGestureControlView(context));
        timer = new Stopwatch(VideoPlayerView.class.getSimpleName() + '-' + hashCode());

        // The cache manager is created on first use by any instance, because initDataSourceFactory
        // needs its cache.
        if (VideoCacheManager.getInstance() == null) {
            VideoCacheManager.init(getContext());
        }
    }

    private VideoListener videoListener = new VideoListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            Logger.debugFormat("onVideoSizeChanged:width:%s height:%s pixelWidthHeightRatio:%s", width, height, pixelWidthHeightRatio);

            // The display ratio is frame width times pixel ratio over height. For example,
            // 1280x720 with pixel ratio 1.0 gives 1.778. A zero height falls back to 1 so nothing
            // divides by zero.
            float aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
            textureView.setAspectRatio(aspectRatio);
            // When the video will not fill the parent, a black container background covers the
            // poster in the empty bars.
            textureView.setVideoSize(width, height);
            if (textureView.isAspectMismatch()) {
                Logger.debug("need set black bg");
                videoContainer.setBackgroundColor(0xff000000);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            Logger.debug("onRenderedFirstFrame");
            // Only the first frame of a session counts. startInternal resets this flag for each
            // session.
            if (!firstFrameRendered) {
                firstFrameRendered = true;
                // Without a stat id no timeout was armed, so there is nothing to report or cancel.
                if (statId != null) {
                    PlayStatsReporter.report(statId, playerId, "first", 0, null, null);
                    timeoutHandler.removeMessages(10000);
                }
                notifyEvent(601, item);
                if(controlView != null) {
                    controlView.setBuffering(false);
                }

            }
        }
    };


    /**
     * Static, so one consent to use mobile data covers every player. start and handleNetworkChange
     * read it in tip mode 1.
     */
    public static boolean mobileDataAllowed = false;
    private Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onTracksChanged(TrackGroupArray ignored, TrackSelectionArray selection) {
            Logger.debug("onTracksChanged");
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Logger.debug("onLoadingChanged:" + isLoading);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Logger.exception(error);

            // Errors that arrive after a stop are ignored, so they neither report nor stop a
            // second time.
            if (!isStarted()) {
                /** stopped */
                return;
            }
            // The session is ending, so the pending start timeout must not also fire and report.
            timeoutHandler.removeMessages(10000);
            if (statId != null) {
                // While disconnected, the report uses code 2001. Otherwise it uses the error type
                // plus 1000, with the two network state values joined by an underscore ({1, 2}
                // becomes 1_2), and reportFailure is called.
                if (!NetworkUtils.isConnected(getContext())) {
                    PlayStatsReporter.report(statId, playerId, "error",
                            2001, error.getCause().getMessage(), null);
                } else {
                    int[] resolution = NetworkUtils.getNetworkState(AppContext.getContext());
                    String desc = null;
                    if (null != resolution && resolution.length == 2) {
                        desc = resolution[0] + "_" + resolution[1];
                    }
                    PlayStatsReporter.report(statId, playerId, "error",
                            error.type + 1000, error.getCause().getMessage(), desc);
                    PlayStatsReporter.getInstance(AppContext.getContext()).reportFailure(statId, playerId);
                }
            }
            // Listeners get 500 with the error type before the stop path sends its own 104.
            onEvent(500, error.type, error.getCause().getMessage(), null);
            stopWithReason("error");
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Logger.debug("onPlayerStateChanged:" + playWhenReady + " " + playbackState);

            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    notifyEvent(303, item);
                    break;
                // A natural end first runs the plain stop path, so listeners see 104 before 302.
                case Player.STATE_ENDED:
                    stop();
                    notifyEvent(302, item);
                    break;
                case Player.STATE_READY:
                    // Only the first READY state of a session stores the duration, and
                    // startInternal sets it back to 0.
                    if (cachedDuration == 0) {
                        cachedDuration = exoPlayer.getDuration();
                    }
                    notifyEvent(301, item);
                    break;
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            Logger.debug("onTimelineChanged");
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onSeekProcessed() {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }
    };

    private void notifyEvent(int what, Object extra) {
        onEvent(what, 0, null, extra);
    }

    /**
     * reason is null for a plain stop, or "error" or "timeout" from the failure paths. Those paths
     * already call reportFailure themselves, so here it is called only for a null reason with no
     * frame shown.
     */
    private void stopWithReason(String reason) {
        // Without a source and a session to end, listeners get 404 instead.
        if (item.src == null && textureView == null) {
            Logger.error("invalid video src");
            notifyEvent(404, item);
            return;
        }
        // The play button is hidden even when no session is running.
        if (controlView != null) {
            controlView.setShowPlay(false);
        }
        if (textureView == null) {
            Logger.error("called stop twice!!");
            return;
        }
        if (statId != null) {
            PlayStatsReporter.report(statId, playerId, "stop", 0, reason, null);
            if (reason == null && !firstFrameRendered) {
                PlayStatsReporter.getInstance(AppContext.getContext()).reportFailure(statId, playerId);
            }
            // Clearing playerId ends this stats session, and startInternal makes a new id.
            playerId = "";
        }
        playTime = timer.getElapsed();
        notifyEvent(104, item);

        // Fullscreen must be left while textureView is still set. setFullscreen returns early
        // without it, and the container would then stay in the decor view.
        if (fullscreen) {
            setFullscreen(false);
        }

        // Drops the black background set for an aspect mismatch or for fullscreen.
        videoContainer.setBackgroundResource(0);
        if (textureView != null) {
            videoContainer.removeView(textureView);
            textureView = null;
        }
        if (exoPlayer != null) {
            exoPlayer.removeVideoListener(videoListener);
            exoPlayer.removeListener(playerListener);
            exoPlayer.stop();
            if (!("LON-AL00".equals(Build.MODEL))) { // release() is skipped on this device model
            	exoPlayer.release();
            }
            exoPlayer = null;
        }
        // A start timeout that is still pending is dropped, so it cannot reach the next session.
        timeoutHandler.removeMessages(10000);
        // Pairs with the register call in startInternal.
        MessageBus.unregister(timeoutHandler);
        if (controlView != null) {
            controlView.setBuffering(false);
            controlView.setIdle(true);
        }
        // Pairs with the keep-screen-on flag added in startInternal.
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Adds only a texture view that has no parent yet, so repeat calls do not add it twice.
     * Centering places the box that onMeasure shrinks in the middle of the container.
     */
    private void addTextureView() {
        if (textureView != null && textureView.getParent() == null) {
            Logger.debug("addTextureView:" + textureView);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            videoContainer.addView(textureView, params);
        }
    }

    /**
     * For 58000005, an arg1 of 0 is read as a mobile connection, and handleNetworkChange ignores
     * any other value. The 10000 timeout acts only while a session runs. It reports 2002 with the
     * network state and stops with reason "timeout".
     */
    private void dispatchMessage(int what, int arg1, int arg2, Object obj) {
        if (what == 58000005) {
            if (item.networkTipMode == 0) {
                // no network tip
                return;
            }
            boolean mobileConnected = (arg1 == 0);
            handleNetworkChange(mobileConnected);
        } else if (what == 10000 && isStarted()) {
            if (statId != null) {
                int[] resolution = NetworkUtils.getNetworkState(AppContext.getContext());
                String desc = null;
                if(null != resolution && resolution.length == 2) {
                    desc = resolution[0] + "_" + resolution[1];
                }
                PlayStatsReporter.report(statId, playerId, "error",
                        2002, null, desc);
                PlayStatsReporter.getInstance(AppContext.getContext()).reportFailure(statId, playerId);
            }
            stopWithReason("timeout");
        }
    }

    /**
     * In mode 1 with mobile data allowed, the confirm prompt shows and playback continues. Mode 1
     * without consent and mode 999 pause and show the play button. Any other mode does nothing.
     */
    private void handleNetworkChange(boolean mobileConnected) {
        if (!mobileConnected) {
            return;
        }
        if (!isStarted()) {
            // stopped
            return;
        }
        switch (item.networkTipMode) {
            case 1:
                if (mobileDataAllowed) {
                    if (controlView != null) {
                        controlView.showConfirm(item);
                    }
                } else {
                    pause();
                    if (controlView != null) {
                        controlView.setShowPlay(true);
                    }
                }
                break;
            case 999:
                pause();
                if (controlView != null) {
                    controlView.setShowPlay(true);
                }
                break;
        }
    }

    /**
     * Returns at once if a player exists, so a session builds at most one player.
     */
    private void preparePlayer(Context context) {
        if (exoPlayer != null) {
            return;
        }

        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        exoPlayer = ExoPlayerFactory.newSimpleInstance(AppContext.getContext(), trackSelector);
        // stopWithReason removes both listeners again before it releases the player.
        exoPlayer.addVideoListener(videoListener);
        exoPlayer.addListener(playerListener);
        exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        Uri uri = Uri.parse(item.src);

        // The factory is built here only when setSrc has never run with a non-null source.
        if (dataSourceFactory == null) {
            initDataSourceFactory(context);
        }
        com.google.android.exoplayer2.source.ExtractorMediaSource videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
        // Loop and mute are read from the item, so values set before start reach each new player.
        // setMuted has to run after exoPlayer is assigned, because it changes the volume only when
        // a player exists.
        if (item.loop) {
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        } else {
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        }
        setMuted(item.muted);
        exoPlayer.prepare(videoSource);
        // initTextureView created this view earlier in startInternal.
        exoPlayer.setVideoTextureView(textureView);
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * Reads go through the VideoCacheManager cache, with the default factory as upstream when the
     * cache has no data.
     */
    private void initDataSourceFactory(Context context) {
        DefaultDataSourceFactory dataSourceFactoryInner = new DefaultDataSourceFactory(context.getApplicationContext(),
                Util.getUserAgent(context.getApplicationContext(), context.getPackageName()), bandwidthMeter);
        dataSourceFactory = new com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory(VideoCacheManager.getInstance().getCache(), dataSourceFactoryInner);
        // A preload starts only if setPreload ran before this call. It is tagged with the statId
        // present now, so a stat id set later is not used.
        if (item.preload > 0) {
            VideoCacheManager.getInstance().preload(statId, item.src, dataSourceFactory, item.preload);
        }
    }

    private void initTextureView() {
        if (textureView == null) {
            Logger.debug("initTextureView");
            // The resize mode is fixed when the view is created, so setResizeMode takes effect at
            // the next session.
            textureView = new AspectRatioTextureView(getContext(), resizeMode);
            textureView.setSurfaceTextureListener(surfaceListener);
        }
    }

    public boolean isStarted() {
        return textureView != null;
    }

    /**
     * The value is passed unchanged to the player's seekTo, which works in milliseconds. Without a
     * player nothing happens.
     */
    public void seekTo(long usPosition) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(usPosition);
        }
    }

    public void setVideoStats(long videoDuration, long videoSize) {
        item.duration = videoDuration;
        item.size = videoSize;
        if (controlView != null) {
            controlView.setVideoInfo(item);
        }
    }

    /**
     * A missing source sends 401, and a running session is left alone. 101 fires before the
     * network check. On a mobile network with a nonzero tip mode, mode 1 starts only when mobile
     * data is allowed, after showing the confirm prompt. Mode 999 only shows the play button, and
     * any other mode starts nothing.
     */
    public void start() {
        Logger.debug("start:" + item.title + " " + item.src);
        if (item.src == null) {
            Logger.error("invalid video src");
            notifyEvent(401, item);
            return;
        }
        if (textureView != null) {
            Logger.error("called start twice!!");
            return;
        }
        notifyEvent(101, item);
        if (item.networkTipMode != 0 && NetworkUtils.isMobileNetwork(getContext())) {
            switch (item.networkTipMode) {
                case 1:
                    if (mobileDataAllowed) {
                        if (controlView != null) {
                            controlView.showConfirm(item);
                        }
                        startInternal();
                    } else {
                        if (controlView != null) {
                            controlView.setShowPlay(true);
                        }
                    }
                    break;
                case 999:
                    if (controlView != null) {
                        controlView.setShowPlay(true);
                    }
                    break;
            }
        } else {
            startInternal();
        }
    }

    /**
     * Skips the source and network checks of start, but refuses to run over an existing session.
     */
    public void startInternal() {
        if (textureView != null) {
            Logger.error("called startInternal twice!!");
            return;
        }
        firstFrameRendered = false;
        // With a stat id, each session gets a random playerId and a start report flagged 1 when
        // the source is cached. It also gets a 10000 ms timeout, which the first frame, an error
        // or a stop cancels.
        if (statId != null) {

            playerId = "player-" + UUID.randomUUID().toString();
            boolean isCached = VideoCacheManager.getInstance().isCached(item.src);
            PlayStatsReporter.report(statId, playerId, "start",
                    isCached ? 1 : 0, null, item.src);
            // message 10000 reports a start timeout
            timeoutHandler.sendEmptyMessageDelayed(10000, 10000L);
        }

        playTime = 0;
        cachedDuration = 0;
        // play and pause restart and pause this same timer, and stopWithReason reads its elapsed
        // time.
        timer.start();
        // The texture view comes first: isStarted turns true here, and preparePlayer attaches the
        // player's output to it.
        initTextureView();
        addTextureView();
        preparePlayer(getContext());
        MessageBus.register(timeoutHandler);
        if (controlView != null) {
            controlView.setBuffering(true);
            controlView.setIdle(false);
        }
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Does nothing until startInternal has made a player. A session begins through start.
     */
    @Override
    public void play() {
        if (exoPlayer != null) {
            timer.start();
            exoPlayer.setPlayWhenReady(true);
            if (controlView != null) {
                controlView.onPlay();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (isFullscreen()) {
            setFullscreen(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any exception from the player is logged, and 0 is returned.
     */
    public int getBufferPercent() {
        try {
            if (exoPlayer != null) {
                return exoPlayer.getBufferedPercentage();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return 0;
    }

    public VideoControlView getControlView() {
        return controlView;
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0L;
    }

    @Override
    public long getDuration() {
        // Falls back to the duration stored at READY. After a stop, the last session's length
        // stays readable until the next startInternal.
        long duration = exoPlayer != null ? exoPlayer.getDuration() : 0L;
        if (duration == 0L) {
            duration = cachedDuration;
        }
        return duration;
    }

    public VideoItem getItem() {
        return item;
    }

    @Override
    public long getPlayTime() {
        return playTime;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * A started session stops when the view leaves the window, unless fullscreen has turned
     * stopWhenDetached off.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (stopWhenDetached) {
            if (isStarted()) {
                stop();
            }
        }
        if (controlView != null) {
            controlView.setShowPlay(false);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onEvent(int what, int msg, String s1, Object extra) {
        if (eventListener != null) {
            eventListener.onEvent(this, what, msg, s1, extra);
        }
    }

    @Override
    public void pause() {
        if (exoPlayer != null) {
            timer.pause();
            exoPlayer.setPlayWhenReady(false);
            if (controlView != null) {
                controlView.onPause();
            }
        }
    }

    public void setStatId(String statId) {
        this.statId = statId;
    }

    public void setAutoPlay(boolean autoPlay) {
        item.autoPlay = autoPlay;
    }

    /**
     * A null view is ignored. The control view stays hidden until setControls(true), and it is
     * added last so it draws above the poster and the video.
     */
    public void setControlView(VideoControlView controlView) {
        if (controlView != null) {
            this.controlView = controlView;
            this.controlView.setPlayer(this);
            this.controlView.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(this.controlView, params);
        }
    }

    public void setControls(boolean controls) {
        item.controls = controls;
        if (controlView != null) {
            controlView.setVisibility(controls ? VISIBLE : GONE);
        }
    }

    public void setEventListener(PlayerEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Needs an Activity context and a running session, or it does nothing. Entering moves the
     * container and the controls into the window's decor view at full size. Leaving moves them
     * back in the same order, so the controls stay on top, and always requests portrait.
     */
    public void setFullscreen(boolean fullscreen) {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }

        if (textureView == null) {
            return;
        }
        Activity activity = (Activity) context;
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        if (fullscreen) {
            this.fullscreen = true;
            // Detaching this view must not stop playback while the video lives in the decor view.
            setStopWhenDetached(false);
            StatusBarUtil.enterFullScreen(activity);
            // Landscape is requested only for a video wider than tall. The control view is told
            // whether the video is portrait.
            if (textureView.isLandscape()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            removeView(videoContainer);
            if (controlView != null) removeView(controlView);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            videoContainer.setBackgroundColor(0xff000000);
            decorView.addView(videoContainer, params);
            if (controlView != null) {
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                decorView.addView(controlView, params2);
                controlView.updateFullscreenLayout(true, !textureView.isLandscape());
            }
        } else {
            this.fullscreen = false;
            setStopWhenDetached(true);
            StatusBarUtil.exitFullScreen(activity);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            decorView.removeView(videoContainer);
            if (controlView != null) {
                decorView.removeView(controlView);
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(videoContainer, params);
            if (controlView != null) {
                addView(controlView, params);
                controlView.updateFullscreenLayout(false, true);
            }
        }
    }

    @Override
    public void setLoop(boolean loop) {
        item.loop = loop;
        if (exoPlayer != null) {
            if (loop) {
                exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            } else {
                exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
        }
    }

    /**
     * The control view hears about mute only when a player exists. Before that, the value waits in
     * the item for preparePlayer.
     */
    public void setMuted(boolean muted) {
        item.muted = muted;
        if (exoPlayer != null) {
            if (muted) {
                exoPlayer.setVolume(0.0f);
            } else {
                exoPlayer.setVolume(1.0f);
            }

            if (controlView != null) {
                controlView.setMuted(muted);
            }
        }
    }

    public void setNetworkTipMode(int networkTipMode) {
        item.networkTipMode = networkTipMode;
    }

    public void setPoster(String poster) {
        item.poster = poster;
        if(posterView!=null) {
            ImageLoader.getInstance().loadImage(item.poster, posterView);
        }
    }

    public void setPreload(long duration) {
        item.preload = duration;
    }

    /**
     * Applies to texture views created later, so a running session keeps its mode.
     */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    /**
     * Pitch stays 1. The speed is not stored, so a new player starts at normal speed.
     */
    @Override
    public void setSpeed(float speed) {
        if (exoPlayer != null) {
            PlaybackParameters params = new PlaybackParameters(speed, 1f);
            exoPlayer.setPlaybackParameters(params);
        }
    }

    /**
     * Each non-null source rebuilds the data source factory. A null source keeps the old factory,
     * and start then answers with 401.
     */
    public void setSrc(String src) {
        item.src = src;
        if (src != null) {
            initDataSourceFactory(getContext());
        }
    }

    public void setStopWhenDetached(boolean stopWhenDetached) {
        this.stopWhenDetached = stopWhenDetached;
    }

    public void setTitle(String title) {
        item.title = title;
        if (controlView != null) {
            controlView.setTitle(title);
        }
    }

    /**
     * A plain stop with a null reason. In the stats it counts as a failure only when no frame was
     * shown.
     */
    @Override
    public void stop() {
        stopWithReason(null);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * True whenever playback is requested, including while buffering.
     */
    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

}
