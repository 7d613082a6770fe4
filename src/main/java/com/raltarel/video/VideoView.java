/*
 * A FrameLayout that plays one video source with ExoPlayer onto a TextureView, stacked over a
 * poster image and under a control view. Callers write settings into the shared VideoItem through
 * setters and then call start, which may stop at a mobile-network prompt before startInternal
 * creates the texture view and player. Teardown goes through stopPlayback, whether it comes from
 * stop, playback end, an error or the first-frame timeout. Whether a texture view exists is the
 * flag for an active session that start, stopPlayback, setFullscreen and the callbacks test.
 * Player callbacks, a delayed timeout message and network-change broadcasts all end in onEvent for
 * the registered listener, and, once enableLog has given a log id, in ReportManager reports keyed
 * by a per-session player id.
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.common.base.Logger;
import app.common.core.Stopwatch;
import com.raltarel.core.android.StatusBarUtil;
import com.raltarel.core.android.NetworkUtils;
import com.raltarel.core.image.ImageLoader;
import app.common.handler.MessageBus;
import app.common.handler.AppContext;
import app.common.handler.MessageHandler;
import com.raltarel.video.impl.VideoControlViewImpl;
import com.raltarel.video.preload.PreloadManager;
import com.raltarel.video.report.ReportManager;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.UUID;

/**
 * Child order sets drawing order: the poster is added first, the video container second and the
 * control view last, so controls draw over video and video draws over the poster.
 */
public class VideoView extends FrameLayout implements VideoInterface {

    /**
     * Static, so one value is shared by every VideoView; start and showNetworkTip read it to
     * choose between a toast that keeps playing and the blocking network view.
     */
    public static boolean sMobileTipsShow = false;

    // network change message
    private static final int[] messageIds = {
            58000005,
    };

    /**
     * Shared by every instance and passed both to the upstream data source factory and to the
     * adaptive track selection factory.
     */
    private static DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    /**
     * Wraps the network source with PreloadManager's SimpleCache, so preloaded bytes and playback
     * reads use the same cache; setSrc rebuilds it, initPlayer builds it only when it is still
     * null.
     */
    private DataSource.Factory cacheDataSourceFactory;

    private SimpleExoPlayer player;
    private FrameLayout videoContainer;
    private VideoControlView controlView;
    private ImageView posterView;
    private VideoTextureView textureView;

    private VideoEventListener eventListener;
    private boolean fullscreen;
    /**
     * Cleared while fullscreen and set again on exit, so onDetachedFromWindow does not stop a
     * fullscreen session.
     */
    private boolean stopWhenDetached = true;
    /**
     * Holds what playTimer.stop returned at the last stopPlayback; startInternal resets it to 0.
     */
    private long playTime;
    /**
     * Captured at the first ready state of a session so getDuration still has a value once the
     * player is released.
     */
    private long lastDuration;
    private String logId;
    /**
     * A fresh "player-" plus random UUID for each logged session; set to an empty string after the
     * stop report.
     */
    private String playerId;
    private Stopwatch playTimer;
    /**
     * Passed to VideoTextureView only when one is created, so a change takes effect at the next
     * startInternal.
     */
    private int resizeMode = 0;
    /**
     * Reset by startInternal and set by the first rendered frame; it limits first-frame work to
     * once per session and decides whether a plain stop uploads network info.
     */
    private boolean firstFrameRendered;

    /**
     * Setters write here even before a player exists; initPlayer, start and showNetworkTip read
     * the stored values later.
     */
    private VideoItem item = new VideoItem();
    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Logger.d("onSurfaceTextureAvailable:%s %s", width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            Logger.d("onSurfaceTextureDestroyed");
            return false;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            Logger.d("onSurfaceTextureSizeChanged");
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            Logger.d("onSurfaceTextureUpdated");
        }
    };

    /**
     * The same handler receives bus broadcasts for the listed ids and the self-posted timeout
     * message; both go through dispatchMessage. It joins the MessageBus only between startInternal
     * and stopPlayback.
     */
    private MessageHandler messageHandler = new MessageHandler(messageIds) {
        @Override
        public void handleMessage(Message msg) {
            VideoView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    private VideoListener videoListener = new VideoListener() {
        @Override
        public void onRenderedFirstFrame() {
            Logger.d("onRenderedFirstFrame");
            // The flag keeps the report, the event and the hiding of the loading view to once per
            // session, even if the callback fires again.
            if (!firstFrameRendered) {
                firstFrameRendered = true;
                // The timeout is only scheduled when a log id exists, so it only needs cancelling
                // then.
                if (logId != null) {
                    ReportManager.reportPlayer(logId, playerId, "first", 0, null, null);
                    // cancel the start timeout
                    messageHandler.removeMessages(10000);
                }
                notifyEvent(601, item);
                if (controlView != null) {
                    controlView.showLoadingView(false);
                }
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotation, float pixelWidthHeightRatio) {
            Logger.d("onVideoSizeChanged:width:%s height:%s pixelWidthHeightRatio:%s", width, height, pixelWidthHeightRatio);
            // Folds the pixel aspect into the ratio, e.g. 1920x1080 with pixel ratio 1.0 gives
            // 1.777; a height of 0 falls back to 1 and so avoids dividing by zero.
            float ratio = height == 0 ? 1 : width * pixelWidthHeightRatio / height;
            textureView.setAspectRatio(ratio);
            textureView.setVideoSize(width, height);
            if (textureView.isNeedBlackBg()) {
                Logger.d("need set black bg");
                // stopPlayback undoes this with setBackgroundResource(0).
                videoContainer.setBackgroundColor(0xff000000);
            }
        }

    };

    private Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            Logger.d("onTimelineChanged");
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Logger.d("onTracksChanged");
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Logger.d("onLoadingChanged:" + isLoading);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Logger.d("onPlayerStateChanged:" + playWhenReady + " " + playbackState);
            switch (playbackState) {
                case 3: // ready
                    // Only the first ready state of a session sets it, since startInternal resets
                    // it to 0.
                    if (lastDuration == 0) {
                        lastDuration = player.getDuration();
                    }
                    notifyEvent(301, item);
                    break;
                case 4: // ended
                    // Stopping before the event means the listener already sees isPlaying false
                    // when it gets the end notice.
                    stop();
                    notifyEvent(302, item);
                    break;
                case 2: // buffering
                    notifyEvent(303, item);
                    break;
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Logger.e(error);
            // Errors that arrive after a stop are ignored, because isPlaying is false once the
            // texture view is gone.
            if (isPlaying()) {
                messageHandler.removeMessages(10000);
                if (logId != null) {
                    // While connected the report carries error.a plus 1000 and a network string,
                    // e.g. info {1, 13} becomes "1_13"; without a connection it carries the fixed
                    // code 2001 and no network string.
                    if (NetworkUtils.isNetworkConnected(getContext())) {
                        int[] networkInfo = NetworkUtils.getCurrentNetworkInfo(AppContext.getAppContext());
                        String networkInfoStr = null;
                        if (networkInfo != null && networkInfo.length == 2) {
                            networkInfoStr = networkInfo[0] + "_" + networkInfo[1];
                        }
                        ReportManager.reportPlayer(logId, playerId, "error", error.a+1000, error.getCause().getMessage(), networkInfoStr);
                        ReportManager.initSingleton(AppContext.getAppContext()).uploadNetworkInfo(logId, playerId);
                    } else {
                        // no network
                        ReportManager.reportPlayer(logId, playerId, "error", 2001, error.getCause().getMessage(), null);
                    }
                }
                onEvent(500, error.a, error.getCause().getMessage(), null);
                // The reason is non-null, so stopPlayback does not upload network info again.
                stopPlayback("error");
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onSeekProcessed() {
        }

    };

    public VideoView(Context context) {
        super(context);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        posterView = new ImageView(context);
        posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(posterView, params);

        videoContainer = new FrameLayout(context);
        addView(videoContainer, params);

        // Goes through setControlView, which attaches this view, hides the control and adds it as
        // the top child.
        setControlView(new VideoControlViewImpl(context));

        // Names the timer with the class name and this instance's hashCode so each view's timer is
        // told apart.
        playTimer = new Stopwatch(VideoView.class.getSimpleName() + "-" + hashCode());

        // initDataSource calls getSingleton without a null check, so the singleton must exist
        // before setSrc runs.
        if (PreloadManager.getSingleton() == null) {
            PreloadManager.initSingleton(getContext());
        }
    }

    private void addTextureView() {
        // The parent check keeps the view from being added twice; Android throws if a child that
        // already has a parent is added again.
        if (textureView != null && textureView.getParent() == null) {
            Logger.d("addTextureView:" + textureView);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            videoContainer.addView(textureView, params);
        }
    }

    private void dispatchMessage(int what, int arg1, int arg2, Object obj) {
        if (what == 58000005) {
            // network changed; arg1 == 0 means a mobile network
            if (item.mNeworkTipMode != 0) {
                // arg1 == 0 passes true; showNetworkTip ignores false, so a change back to a
                // non-mobile network neither resumes nor hides anything.
                showNetworkTip(arg1 == 0);
            }
        } else if (what == 10000) {
            // first frame did not arrive in time
            if (isPlaying()) {
                if (logId != null) {
                    int[] networkInfo = NetworkUtils.getCurrentNetworkInfo(AppContext.getAppContext());
                    String networkInfoStr = null;
                    if (networkInfo != null && networkInfo.length == 2) {
                        networkInfoStr = networkInfo[0] + "_" + networkInfo[1];
                    }
                    // Code 2002 marks the timeout and carries no message; the network string is
                    // built the same way as in onPlayerError.
                    ReportManager.reportPlayer(logId, playerId, "error", 2002, null, networkInfoStr);
                    ReportManager.initSingleton(AppContext.getAppContext()).uploadNetworkInfo(logId, playerId);
                }
                stopPlayback("timeout");
            }
        }
    }

    private void notifyEvent(int what, Object item) {
        // Internal events always carry extra 0 and a null message.
        onEvent(what, 0, null, item);
    }

    private void initDataSource(Context context) {
        // The user agent is built from the package name; the bandwidth meter lets the shared meter
        // see these transfers.
        DefaultDataSourceFactory upstreamFactory = new DefaultDataSourceFactory(context.getApplicationContext(), Util.getUserAgent(context.getApplicationContext(), context.getPackageName()), bandwidthMeter);
        cacheDataSourceFactory = new CacheDataSourceFactory(PreloadManager.getSingleton().getSimpleCache(), upstreamFactory);
        // Reads mPreloadSize at the moment setSrc runs, so setPreload must be called before
        // setSrc; a size set afterwards is not preloaded, because initPlayer only rebuilds a null
        // factory.
        if (item.mPreloadSize > 0) {
            PreloadManager.getSingleton().preload(logId, item.mSrc, cacheDataSourceFactory, item.mPreloadSize);
        }
    }

    private void stopPlayback(String reason) {
        // A null source sends event 404 and still tears down a running session if a texture view
        // exists.
        if (item.mSrc == null) {
            Logger.e("invalid video src");
            notifyEvent(404, item);
            if (textureView == null) {
                return;
            }
        }
        if (controlView != null) {
            controlView.showNetworkView(false);
        }
        // A second stop finds no texture view and returns after hiding the network view.
        if (textureView == null) {
            Logger.e("called stop twice!!");
            return;
        }
        messageHandler.removeMessages(10000);
        if (logId != null) {
            ReportManager.reportPlayer(logId, playerId, "stop", 0, reason, null);
            // Only a stop with a null reason, from stop(), before any frame was shown uploads
            // network info; the error and timeout paths send it themselves.
            if (reason == null && !firstFrameRendered) {
                ReportManager.initSingleton(AppContext.getAppContext()).uploadNetworkInfo(logId, playerId);
            }
            playerId = "";
        }
        playTime = playTimer.stop();
        notifyEvent(104, item);
        // Must run while textureView is still set, because setFullscreen returns early when it is
        // null and would leave the container on the decor view.
        if (fullscreen) {
            setFullscreen(false);
        }
        videoContainer.setBackgroundResource(0);
        if (textureView != null) {
            videoContainer.removeView(textureView);
            textureView = null;
        }
        // Listeners are removed before release so no further callbacks reach a view whose session
        // has ended.
        if (player != null) {
            player.removeVideoListener(videoListener);
            player.removeListener(playerListener);
            player.i();
            // this model is skipped on release
            if (!"LON-AL00".equals(Build.MODEL)) {
                player.release();
            }
            // The reference is dropped even when release is skipped, so the next startInternal
            // builds a new player.
            player = null;
        }
        MessageBus.removeListener(messageHandler);
        if (controlView != null) {
            controlView.showLoadingView(false);
            controlView.showIdleController(true);
        }

        Context context = getContext();
        // Undoes the keep-screen-on flag that startInternal added.
        if (context instanceof Activity) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void showNetworkTip(boolean needTips) {
        if (!needTips) {
            return;
        }
        if (!isPlaying()) {
            return;
        }
        // Mode 1 with sMobileTipsShow set shows a toast and keeps playing; mode 1 otherwise and
        // mode 999 pause and show the network view; any other mode does nothing.
        switch (item.mNeworkTipMode) {
            case 1:
                if (sMobileTipsShow) {
                    if (controlView != null) {
                        controlView.showNetworkToast(item);
                    }
                } else {
                    pause();
                    if (controlView != null) {
                        controlView.showNetworkView(true);
                    }

                }
                break;
            case 999:
                pause();
                if (controlView != null) {
                    controlView.showNetworkView(true);
                }
                break;
        }
    }

    private void initTextureView() {
        // Creates the view only once per session; resizeMode is fixed at creation time.
        if (textureView == null) {
            Logger.d("initTextureView");
            textureView = new VideoTextureView(getContext(), resizeMode);
            textureView.setSurfaceTextureListener(surfaceListener);
        }
    }

    private void initPlayer(Context context) {
        // Does nothing when a player exists, so the settings below apply only when a session
        // starts.
        if (player == null) {
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            player = ExoPlayerFactory.newSimpleInstance(AppContext.getAppContext(), trackSelector);
            player.addVideoListener(videoListener);
            player.addListener(playerListener);
            player.a(2);
            Uri uri = Uri.parse(item.mSrc);
            // Built here when setSrc has not done so, e.g. when mSrc was set straight on the item
            // returned by getItem.
            if (cacheDataSourceFactory == null) {
                initDataSource(context);
            }
            com.google.android.exoplayer2.source.e_2 mediaSource = new com.google.android.exoplayer2.source.e_2.b_2(cacheDataSourceFactory).a(uri);
            // In ExoPlayer's repeat modes, 1 repeats the current item and 0 turns repeating off;
            // setLoop changes it later on a live player.
            if (item.mLoop) {
                player.setRepeatMode(1);
            } else {
                player.setRepeatMode(0);
            }
            // Called only now, since setMuted applies volume and updates the control view only
            // when a player exists.
            setMuted(item.mMuted);
            player.prepare(mediaSource);
            // Needs the view that initTextureView made just before, which is why startInternal
            // creates the texture view first.
            player.setVideoTextureView(textureView);
            player.b(true);
        }
    }

    @Override
    public void enableLog(String id) {
        this.logId = id;
    }

    /**
     * Returns whatever player.b() reports, or 0 when there is no player or the call throws; the
     * exception is logged.
     */
    public int getBufferPercent() {
        try {
            if (player != null) {
                return player.b();
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return 0;
    }

    @Override
    public VideoControlView getControlView() {
        return controlView;
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        long duration = 0;
        if (player != null) {
            duration = player.getDuration();
        }
        return duration == 0 ? lastDuration : duration;
    }

    @Override
    public VideoItem getItem() {
        return item;
    }

    @Override
    public long getPlayTime() {
        return playTime;
    }

    @Override
    public boolean isFullscreen() {
        return fullscreen;
    }

    @Override
    public boolean isPaused() {
        // With no player this returns false, so a stopped view reports neither paused nor playing.
        if (player != null) {
            return !player.a();
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        return textureView != null;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public boolean onBackPressed() {
        if (isFullscreen()) {
            setFullscreen(false);
            return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The network view is hidden even when playback is kept running.
        if (stopWhenDetached && isPlaying()) {
            stop();
        }
        if (controlView != null) {
            controlView.showNetworkView(false);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onEvent(int what, int extra, String message, Object item) {
        if (eventListener != null) {
            eventListener.onEvent(this, what, extra, message, item);
        }
    }

    @Override
    public void pause() {
        // Does nothing without a player, so calling it before start leaves the timer and controls
        // as they were.
        if (player != null) {
            playTimer.end();
            player.b(false);
            if (controlView != null) {
                controlView.showPausedController();
            }
        }
    }

    @Override
    public void resume() {
        if (player != null) {
            playTimer.start();
            player.b(true);
            if (controlView != null) {
                controlView.showResumedController();
            }
        }
    }

    @Override
    public void seekTo(long msec) {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.item.mAutoPlay = autoPlay;
    }

    @Override
    public void setControlView(VideoControlView controlView) {
        // A null control is ignored and the current one stays. The new control starts GONE until
        // setControls(true) shows it.
        if (controlView != null) {
            this.controlView = controlView;
            controlView.attachVideoView(this);
            this.controlView.setVisibility(GONE);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(this.controlView, params);
        }
    }

    @Override
    public void setControls(boolean controls) {
        this.item.mControls = controls;
        if (controlView != null) {
            // The flag is also stored on the item even when no control view exists.
            controlView.setVisibility(controls ? VISIBLE : GONE);
        }
    }

    public void setEventListener(VideoEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void setFullscreen(boolean enable) {
        Context context = getContext();
        // Needs an Activity context to reach the decor view and an active session, since it reads
        // the texture view's orientation.
        if (!(context instanceof Activity)) {
            return;
        }
        if (textureView == null) {
            return;
        }
        Activity activity = (Activity) context;
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        LayoutParams params;

        if (enable) {
            fullscreen = true;
            // The control view and video container now belong to the decor view; clearing this
            // flag stops a detach from ending playback.
            setStopWhenDetached(false);
            StatusBarUtil.enterFullScreen(activity);
            // Only landscape videos rotate the screen; portrait videos keep the current
            // orientation, and the control view is told through its second argument.
            if (textureView.isLandscapeVideo()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            removeView(videoContainer);
            if (controlView != null) {
                removeView(controlView);
            }
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            videoContainer.setBackgroundColor(0xff000000);
            decorView.addView(videoContainer, params);
            if (controlView != null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                decorView.addView(controlView, params);
                controlView.setFullScreen(true, !textureView.isLandscapeVideo());
            }
        } else {
            // Exit always asks for portrait and re-adds the container and then the control view,
            // so controls stay on top of the video. Callers in this class only pass false when
            // fullscreen is set.
            fullscreen = false;
            setStopWhenDetached(true);
            StatusBarUtil.exitFullScreen(activity);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            decorView.removeView(videoContainer);
            if (controlView != null) {
                decorView.removeView(controlView);
            }
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(videoContainer, params);
            if (controlView != null) {
                addView(controlView, params);
                controlView.setFullScreen(false, true);
            }
        }
    }

    @Override
    public void setInfo(long size, long duration) {
        // Stored for the control view only; getDuration does not read mDuration.
        this.item.mSize = size;
        this.item.mDuration = duration;
        if (controlView != null) {
            controlView.setVideoInfo(item);
        }
    }

    @Override
    public void setLoop(boolean loop) {
        this.item.mLoop = loop;

        if (player != null) {
            player.setRepeatMode(loop ? 1 : 0);
        }
    }

    @Override
    public void setMuted(boolean muted) {
        // Always stored, but applied only to a live player; initPlayer applies the stored value
        // when the next session starts.
        this.item.mMuted = muted;
        if (player != null) {
            player.setVolume(muted ? 0.0F : 1.0F);
            if (controlView != null) {
                controlView.setMuted(muted);
            }
        }
    }

    @Override
    public void setNetworkTipMode(int mode) {
        this.item.mNeworkTipMode = mode;
    }

    @Override
    public void setPoster(String poster) {
        this.item.mPoster = poster;

        if (posterView != null) {
            // The poster sits under the video container, so it shows where the video does not
            // cover it.
            ImageLoader.getInstance().loadImage(item.mPoster, posterView);
        }
    }

    @Override
    public void setPreload(long preload) {
        this.item.mPreloadSize = preload;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    @Override
    public void setSpeed(float speed) {
        // Not stored on the item, so the speed is lost when the next session builds a new player;
        // pitch stays at 1.
        if (player != null) {
            PlaybackParameters param = new PlaybackParameters(speed, 1);
            player.setPlaybackParameters(param);
        }
    }

    @Override
    public void setSrc(String src) {
        this.item.mSrc = src;
        // Each non-null source rebuilds the factory and may preload; null leaves the previous
        // factory in place.
        if (src != null) {
            initDataSource(getContext());
        }
    }

    @Override
    public void setStopWhenDetached(boolean stopWhenDetach) {
        this.stopWhenDetached = stopWhenDetach;
    }

    @Override
    public void setTitle(String title) {
        this.item.mTitle = title;
        if (controlView != null) {
            controlView.setTitle(title);
        }
    }

    @Override
    public void start() {
        Logger.d("start:" + item.mTitle + " " + item.mSrc);
        // Invalid source sends 401 and nothing starts; a second start while a session runs is
        // ignored before any event.
        if (item.mSrc == null) {
            Logger.e("invalid video src");
            notifyEvent(401, item);
            return;
        }
        if (textureView != null) {
            Logger.e("called start twice!!");
            return;
        }
        notifyEvent(101, item);
        // Mode 0, or any network that is not mobile, starts at once; event 101 has already been
        // sent either way.
        if (item.mNeworkTipMode == 0 || !NetworkUtils.isMobileNetwork(getContext())) {
            startInternal();
            return;
        }
        switch (item.mNeworkTipMode) {
            case 1:
                // With sMobileTipsShow set, mode 1 only shows a toast; otherwise it shows the
                // network view and playback does not start here.
                if (sMobileTipsShow) {
                    if (controlView != null) {
                        controlView.showNetworkToast(item);
                    }
                    startInternal();
                } else {
                    if (controlView == null) {
                        return;
                    }
                    controlView.showNetworkView(true);
                }
                break;
            // Mode 999 never starts from here on a mobile network; with no control view it returns
            // without showing anything.
            case 999:
                if (controlView == null) {
                    return;
                }
                controlView.showNetworkView(true);
                break;
        }
    }

    @Override
    public void startInternal() {
        // Public and skips the network check in start; the texture-view guard alone prevents a
        // double session.
        if (textureView != null) {
            Logger.e("called startInternal twice!!");
            return;
        }
        firstFrameRendered = false;
        if (logId != null) {
            // The session id and 10-second timeout are only set up when logging was enabled
            // through enableLog.
            playerId = "player-" + UUID.randomUUID().toString();
            // 1 when the cache already holds the source, else 0; sent with the start report along
            // with the source.
            int preloadStatus = PreloadManager.getSingleton().hasCache(item.mSrc) ? 1 : 0;
            ReportManager.reportPlayer(logId, playerId, "start", preloadStatus, null, item.mSrc);
            // report a timeout if the first frame is not rendered within 10 seconds
            messageHandler.sendEmptyMessageDelayed(10000, 10000L);
        }
        playTime = 0;
        lastDuration = 0;
        playTimer.start();
        // Order matters: the texture view must exist and be attached before initPlayer hands it to
        // the player.
        initTextureView();
        addTextureView();
        initPlayer(getContext());
        // Registers for network-change broadcasts only while the session runs; stopPlayback
        // removes it.
        MessageBus.addListener(messageHandler);
        if (controlView != null) {
            controlView.showLoadingView(true);
            controlView.showIdleController(false);
        }
        Context context = getContext();
        // Keeps the screen on during the session; stopPlayback clears the flag.
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void stop() {
        // The null reason is the only stop reason that can upload network info when no frame was
        // rendered.
        stopPlayback(null);
    }

}
