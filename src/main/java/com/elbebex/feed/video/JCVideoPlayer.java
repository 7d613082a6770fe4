package com.elbebex.feed.video;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvodor.util.JsBridge;
import com.elbebex.feed.R;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.report.FeedReporter;
import com.elbebex.feed.video.ad.VideoAdListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Base of the feed's video players. One player plays at a time (the current one, see
 * VideoPlayerManager); scrolling it out of a list or stopping the feed releases it.
 * States: 0 normal, 1 preparing, 2 playing, 3 buffering, 5 paused, 6 complete, 7 error; each state
 * change calls its hook (onPrepared, onPlaying, onResume, onCompletion, onPause, onComplete, onStop).
 * Screens: 0 normal, 1 list, 2 full screen, 3 tiny, 4 detail page, 5 full screen from the detail page.
 */
public abstract class JCVideoPlayer extends FrameLayout
        implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    /** Pixels a finger moves before a drag counts as a gesture. */
    private static final int THRESHOLD = 80;

    /** The reader agreed to play on mobile data (the Wi-Fi tip is not shown again). */
    public static boolean wifiTipShowed;
    public static long lastScreenChangeTime;

    public int currentState = -1;
    public int currentScreen = -1;
    public String videoUrl;
    public NewsItem newsItem;
    public boolean isNewsTab;
    public Activity activity;
    public OrientationEventListener orientationListener;
    public boolean isPortrait = true;
    public boolean wifiTipShowing;
    public boolean adClicked;
    public int savedPosition;
    public int playerWidth;
    public int playerHeight;
    public AdListener adListener;

    public ImageView startButton;
    public ImageView fullscreenButton;
    public ViewGroup surfaceContainer;
    public View bottomContainer;
    public View listBottomBar;
    public View fullscreenBottomBar;
    public View maskView;
    public ImageView adBackImage;
    protected SeekBar listSeekBar;
    protected SeekBar fullscreenSeekBar;
    protected TextView currentListText;
    protected TextView totalListText;
    protected TextView currentFullscreenText;
    protected TextView totalFullscreenText;

    protected boolean changingPosition;
    protected boolean changingVolume;
    protected boolean changingBrightness;
    protected int seekTimePosition;
    private float downX;
    private float downY;
    private int downPosition;
    private int downVolume;
    private float downBrightness;
    private String thumbUrl;
    private Object[] setUpObjects = new Object[0];
    private boolean pausedByActivity;
    private boolean nemo;
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer mp = VideoPlayerManager.getMediaPlayer();
            if (mp != null && isCurrentPlayer() && (currentState == 2 || currentState == 3)) {
                int position = mp.getCurrentPosition();
                int duration = getDuration();
                VideoSession.playPosition = position;
                VideoSession.playDuration = duration;
                onProgress(duration > 0 ? position * 100 / duration : 0, 0, position, false);
                progressHandler.postDelayed(this, 300);
            }
        }
    };

    /** What a player's advert overlay tells its host. */
    public interface AdListener {
        void onAdShow();

        void onAdHide();
    }

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /** Inflates the layout and finds the controls this class drives. */
    public void init(Context context) {
        inflate(context, getLayoutId(), this);
        activity = VideoActivityHelper.getActivity(context);
        startButton = findViewById(R.id.start);
        fullscreenButton = findViewById(R.id.fullscreen);
        surfaceContainer = findViewById(R.id.surface_container);
        bottomContainer = findViewById(R.id.layout_bottom);
        listBottomBar = findViewById(R.id.bottom_list_bar);
        fullscreenBottomBar = findViewById(R.id.bottom_fullscreen_bar);
        maskView = findViewById(R.id.video_mask);
        listSeekBar = findViewById(R.id.bottom_seek_progress_list);
        fullscreenSeekBar = findViewById(R.id.bottom_seek_progress_fullscreen);
        currentListText = findViewById(R.id.current_list);
        totalListText = findViewById(R.id.total_list);
        currentFullscreenText = findViewById(R.id.current_fullscreen);
        totalFullscreenText = findViewById(R.id.total_fullscreen);
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        surfaceContainer.setOnTouchListener(this);
        listSeekBar.setOnTouchListener(this);
        fullscreenSeekBar.setOnTouchListener(this);
        listSeekBar.setOnSeekBarChangeListener(this);
        fullscreenSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * @param url     the video's address
     * @param screen  where the player stands (see the class comment)
     * @param objects handed on to the subclass (and to the full-screen copy)
     */
    public void setUp(String url, int screen, Object... objects) {
        videoUrl = url;
        currentScreen = screen;
        setUpObjects = objects;
        setState(0);
    }

    public void setState(int state) {
        currentState = state;
        switch (state) {
            case 0:
                onPrepared();
                break;
            case 1:
                onPlaying();
                break;
            case 2:
                onResume();
                break;
            case 3:
                onCompletion();
                break;
            case 5:
                onPause();
                break;
            case 6:
                onComplete();
                break;
            case 7:
                onStop();
                break;
            default:
                break;
        }
    }

    /** State 0: nothing plays; the progress is cleared. */
    public void onPrepared() {
        progressHandler.removeCallbacks(progressTask);
        resetProgress();
    }

    /** State 1: the media is being prepared. */
    public void onPlaying() {
        resetProgress();
    }

    /** State 2: playing; the progress follows the media. */
    public void onResume() {
        progressHandler.removeCallbacks(progressTask);
        progressHandler.post(progressTask);
    }

    /** State 3: the media is buffering; the progress keeps following it. */
    public void onCompletion() {
        progressHandler.removeCallbacks(progressTask);
        progressHandler.post(progressTask);
    }

    /** State 5: paused where it stands. */
    public void onPause() {
        progressHandler.removeCallbacks(progressTask);
        MediaPlayer mp = VideoPlayerManager.getMediaPlayer();
        if (mp != null && isCurrentPlayer()) {
            savedPosition = mp.getCurrentPosition();
        }
    }

    /** State 6: played to the end. */
    public void onComplete() {
        progressHandler.removeCallbacks(progressTask);
        savedPosition = 0;
        VideoSession.playPosition = VideoSession.playDuration;
        onProgress(100, 100, getDuration(), false);
        updateScreenOn(false);
    }

    /** State 7: the media failed; it is let go. */
    public void onStop() {
        progressHandler.removeCallbacks(progressTask);
        updateScreenOn(false);
        if (isCurrentPlayer()) {
            VideoPlayerManager.releaseMedia();
        }
    }

    public boolean isCurrentPlayer() {
        return VideoPlayerManager.getCurrentPlayer() == this;
    }

    /** Makes this the current player and starts preparing its video; it plays once prepared. */
    public void startVideo() {
        if (!isCurrentPlayer()) {
            VideoPlayerManager.releaseAll();
        }
        VideoPlayerManager.setCurrentPlayer(this);
        setState(1);
        updateScreenOn(true);
        try {
            VideoPlayerManager.prepare(videoUrl);
        } catch (Exception e) {
            e.printStackTrace();
            setState(7);
        }
    }

    /** Plays the video again; with checkNetwork the Wi-Fi tip comes first on mobile data. */
    public void playVideo(boolean checkNetwork) {
        if (checkNetwork && needsWifiTip()) {
            showWifiTip(101);
            return;
        }
        startVideo();
    }

    public void pauseVideo(boolean byNetwork) {
        MediaPlayer mp = VideoPlayerManager.getMediaPlayer();
        if (mp != null && isCurrentPlayer()) {
            mp.pause();
        }
        setState(5);
        updateScreenOn(false);
        if (byNetwork) {
            VideoSession.getInstance().setPauseByNetwork(true);
        }
    }

    public void resumeVideo(boolean byNetwork) {
        MediaPlayer mp = VideoPlayerManager.getMediaPlayer();
        if (mp == null || !isCurrentPlayer()) {
            startVideo();
            return;
        }
        mp.start();
        setState(2);
        updateScreenOn(true);
        if (byNetwork) {
            VideoSession.getInstance().setPauseByNetwork(false);
        }
    }

    /** The media is prepared and started: playing, from the saved position if there is one. */
    void onMediaPrepared() {
        MediaPlayer mp = VideoPlayerManager.getMediaPlayer();
        if (savedPosition > 0 && mp != null) {
            mp.seekTo(savedPosition);
        }
        VideoSession.playDuration = getDuration();
        setState(2);
    }

    void onMediaInfo(int what) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            onRenderingStart();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setState(3);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && currentState == 3) {
            setState(2);
        }
    }

    public void seekTo(int position) {
        MediaPlayer mp = VideoPlayerManager.getMediaPlayer();
        if (mp != null && isCurrentPlayer()) {
            mp.seekTo(position);
        }
    }

    /** The video's length in milliseconds (0 before it is prepared). */
    public int getDuration() {
        MediaPlayer mp = VideoPlayerManager.getMediaPlayer();
        return mp != null && isCurrentPlayer() ? mp.getDuration() : 0;
    }

    public boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The screen is off or locked. */
    public boolean isLocked() {
        KeyguardManager keyguard = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
        PowerManager power = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        return (keyguard != null && keyguard.isKeyguardLocked()) || (power != null && !power.isInteractive());
    }

    /** A remote video on mobile data without the reader's consent. */
    private boolean needsWifiTip() {
        return !TextUtils.isEmpty(videoUrl) && !videoUrl.startsWith("file") && !videoUrl.startsWith("/")
                && !isWifi() && !VideoActivityHelper.isMobilePlayAllowed(getContext()) && !wifiTipShowed;
    }

    /** Reports what the reader or the player did (7 full screen, 16 replay, 101 start, 102 tap...). */
    public void onEvent(int type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("funId", "feed_video_action");
        params.put("type", String.valueOf(type));
        params.put("screen", String.valueOf(currentScreen));
        params.put("state", String.valueOf(currentState));
        params.put("nemo", String.valueOf(nemo));
        if (newsItem != null) {
            params.put("newsId", newsItem.getId());
        }
        FeedReporter.getInstance().onEvent(params, false);
    }

    /** How long the reader watched this player's video (ms), reported when it is left. */
    public void reportPlayDuration(boolean nemo, long duration) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("funId", "feed_video_duration");
        params.put("nemo", String.valueOf(nemo));
        params.put("duration", String.valueOf(duration));
        if (newsItem != null) {
            params.put("newsId", newsItem.getId());
        }
        FeedReporter.getInstance().onEvent(params, false);
    }

    public void setIsNemo(boolean nemo) {
        this.nemo = nemo;
    }

    /** The host learns when an advert shows (it hides its back button) and asks for the next one. */
    public void setOnVideoAdListener(final VideoAdListener listener) {
        adListener = new AdListener() {
            @Override
            public void onAdShow() {
                listener.hideBackButton();
            }

            @Override
            public void onAdHide() {
                listener.showBackButton();
                listener.reloadVideoAd();
            }
        };
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            if (TextUtils.isEmpty(videoUrl)) {
                JsBridge.showToast(getContext(), getResources().getString(R.string.feed_tips_no_url));
                return;
            }
            if (currentState == 0 || currentState == 7 || currentState == -1) {
                if (needsWifiTip()) {
                    showWifiTip(101);
                    return;
                }
                onEvent(101);
                startVideo();
            } else if (currentState == 2 || currentState == 3) {
                onEvent(3);
                pauseVideo(false);
            } else if (currentState == 5) {
                onEvent(4);
                resumeVideo(false);
            } else if (currentState == 6) {
                onEvent(16);
                startVideo();
            }
        } else if (id == R.id.fullscreen) {
            if (currentScreen == 2 || currentScreen == 5) {
                quitFullscreen();
            } else {
                onEvent(7);
                startFullscreen();
            }
        }
    }

    /** In full screen a sideways drag seeks, an upright drag sets the volume (right) or brightness (left). */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() != R.id.surface_container || (currentScreen != 2 && currentScreen != 5)) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                changingPosition = false;
                changingVolume = false;
                changingBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float deltaX = x - downX;
                float deltaY = y - downY;
                if (!changingPosition && !changingVolume && !changingBrightness) {
                    if (Math.abs(deltaX) > THRESHOLD && currentState != 7) {
                        changingPosition = true;
                        MediaPlayer mp = VideoPlayerManager.getMediaPlayer();
                        downPosition = mp != null && isCurrentPlayer() ? mp.getCurrentPosition() : 0;
                    } else if (Math.abs(deltaY) > THRESHOLD) {
                        if (downX > getWidth() / 2f) {
                            changingVolume = true;
                            downVolume = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
                        } else if (activity != null) {
                            changingBrightness = true;
                            float brightness = activity.getWindow().getAttributes().screenBrightness;
                            downBrightness = brightness < 0 ? 0.5f : brightness;
                        }
                    }
                }
                if (changingPosition) {
                    int duration = getDuration();
                    seekTimePosition = (int) (downPosition + deltaX * duration / Math.max(1, getWidth()));
                    seekTimePosition = Math.max(0, Math.min(duration, seekTimePosition));
                    showSeekDialog(deltaX, formatTime(seekTimePosition), seekTimePosition, formatTime(duration), duration);
                }
                if (changingVolume) {
                    AudioManager am = getAudioManager();
                    int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = (int) (downVolume - deltaY * 3 * max / Math.max(1, getHeight()));
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
                    showVolumeDialog(-deltaY, max > 0 ? volume * 100 / max : 0);
                }
                if (changingBrightness) {
                    float brightness = Math.max(0.01f, Math.min(1f, downBrightness - deltaY * 3 / Math.max(1, getHeight())));
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.screenBrightness = brightness;
                    activity.getWindow().setAttributes(lp);
                    showBrightnessDialog((int) (brightness * 100));
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                boolean seeking = changingPosition;
                dismissSeekDialog();
                dismissVolumeDialog();
                dismissBrightnessDialog();
                if (seeking) {
                    seekTo(seekTimePosition);
                    int duration = getDuration();
                    onProgress(seekTimePosition * 100 / (duration == 0 ? 1 : duration), 0, seekTimePosition, true);
                }
                break;
            default:
                break;
        }
        return false;
    }

    private AudioManager getAudioManager() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            int duration = getDuration();
            setTimeText(currentListText, currentFullscreenText, formatTime(progress * duration / 100));
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        progressHandler.removeCallbacks(progressTask);
    }

    /** The dragged position is played from. */
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (currentState == 2 || currentState == 3 || currentState == 5) {
            seekTo(seekBar.getProgress() * getDuration() / 100);
        }
        if (currentState == 2 || currentState == 3) {
            progressHandler.post(progressTask);
        }
    }

    /** Shows where playback stands: percent played and buffered, and the time (ms). */
    public void onProgress(int progress, int secProgress, int currentProgress, boolean fromUser) {
        if (!changingPosition && progress != 0) {
            listSeekBar.setProgress(progress);
            fullscreenSeekBar.setProgress(progress);
        }
        if (secProgress != 0) {
            setBufferProgress(secProgress);
        }
        if (currentProgress != 0) {
            setTimeText(currentListText, currentFullscreenText, formatTime(currentProgress));
        }
        setTimeText(totalListText, totalFullscreenText, formatTime(getDuration()));
    }

    public void setBufferProgress(int bufferProgress) {
        if (bufferProgress != 0) {
            listSeekBar.setSecondaryProgress(bufferProgress);
            fullscreenSeekBar.setSecondaryProgress(bufferProgress);
        }
    }

    public void resetProgress() {
        listSeekBar.setProgress(0);
        listSeekBar.setSecondaryProgress(0);
        fullscreenSeekBar.setProgress(0);
        fullscreenSeekBar.setSecondaryProgress(0);
        setTimeText(currentListText, currentFullscreenText, formatTime(0));
        setTimeText(totalListText, totalFullscreenText, formatTime(0));
    }

    private static void setTimeText(TextView list, TextView full, String text) {
        list.setText(text);
        full.setText(text);
    }

    /** Milliseconds as mm:ss (hh:mm:ss from an hour). */
    static String formatTime(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The first frame is on screen. */
    public void onRenderingStart() {
        onEvent(1);
    }

    /** The tip that playing uses mobile data (101 before playing, 20 when the network turned). */
    public void showWifiTip(int action) {
        wifiTipShowing = true;
    }

    public void showSeekDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime,
                               int totalTimeDuration) {
        changingPosition = true;
    }

    public void dismissSeekDialog() {
        changingPosition = false;
    }

    public void showVolumeDialog(float deltaY, int volumePercent) {
        changingVolume = true;
    }

    public void dismissVolumeDialog() {
        changingVolume = false;
    }

    public void showBrightnessDialog(int brightnessPercent) {
        changingBrightness = true;
    }

    public void dismissBrightnessDialog() {
        changingBrightness = false;
    }

    public abstract void hideControls();

    /** Back to the start: the saved position is dropped. */
    public void onReset() {
        savedPosition = 0;
    }

    /** Stops playing and lets go of the media. */
    public void onRelease() {
        progressHandler.removeCallbacks(progressTask);
        if (VideoPlayerManager.getCurrentPlayer() == null || isCurrentPlayer()) {
            VideoPlayerManager.releaseMedia();
        }
        updateScreenOn(false);
        setState(0);
    }

    /** This player stops being the current one and lets go of the media. */
    public void release() {
        if (isCurrentPlayer()) {
            VideoPlayerManager.setCurrentPlayer(null);
            VideoPlayerManager.releaseMedia();
        }
        onReset();
        onRelease();
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /** The thumbnail is not shown again until a new one is set. */
    public void releaseThumb() {
        thumbUrl = null;
    }

    /** The activity went to the background: a playing video pauses. */
    public void onActivityPause() {
        if (isCurrentPlayer() && (currentState == 2 || currentState == 3)) {
            pausedByActivity = true;
            pauseVideo(false);
        }
    }

    /** The activity is back: a video it paused plays on. */
    public void onActivityResume() {
        if (pausedByActivity && isCurrentPlayer() && currentState == 5) {
            resumeVideo(false);
        }
        pausedByActivity = false;
    }

    public abstract void onConfigChanged(Configuration newConfig);

    protected abstract void updateScreenOn(boolean keepScreenOn);

    public abstract void setAdTime(int time);

    public abstract void onLeaveAd();

    protected abstract void hideAd();

    public abstract void loadAd();

    /**
     * A copy of this player fills the activity's content in landscape (screen 2, or 5 from the
     * detail page) and plays on where this one stood; this one is the list player until it ends.
     */
    public void startFullscreen() {
        if (activity == null || VideoPlayerManager.getFullscreenPlayer() != null) {
            return;
        }
        JCVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        full.setThumbUrl(thumbUrl);
        full.setUp(videoUrl, currentScreen == 4 ? 5 : 2, setUpObjects);
        full.nemo = nemo;
        full.adListener = adListener;
        full.savedPosition = savedPosition;
        VideoPlayerManager.setFullscreen(this, full);
        if (isCurrentPlayer()) {
            VideoPlayerManager.setCurrentPlayer(full);
        }
        full.setState(currentState);
        lastScreenChangeTime = System.currentTimeMillis();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /** Leaves full screen and turns the activity upright. */
    public void quitFullscreen() {
        if (VideoPlayerManager.getFullscreenPlayer() == null) {
            return;
        }
        backFromFullscreen();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** The full-screen copy goes; the list player takes over its state and plays on. */
    public void backFromFullscreen() {
        JCVideoPlayer full = VideoPlayerManager.getFullscreenPlayer();
        JCVideoPlayer list = VideoPlayerManager.getListPlayer();
        if (full == null || list == null) {
            return;
        }
        VideoPlayerManager.setFullscreen(null, null);
        if (full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        if (VideoPlayerManager.getCurrentPlayer() == full) {
            VideoPlayerManager.setCurrentPlayer(list);
        }
        full.progressHandler.removeCallbacks(full.progressTask);
        list.savedPosition = full.savedPosition;
        list.setState(full.currentState);
        lastScreenChangeTime = System.currentTimeMillis();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Back leaves full screen; true when it did. */
    public static boolean handleBackPressed() {
        JCVideoPlayer full = VideoPlayerManager.getFullscreenPlayer();
        if (full != null) {
            full.quitFullscreen();
            return true;
        }
        return false;
    }

    public static void releaseAll() {
        VideoPlayerManager.releaseAll();
    }

    /** A list scrolled: the current player is released once none of it is on screen. */
    public static void onListScrolled() {
        JCVideoPlayer player = VideoPlayerManager.getCurrentPlayer();
        if (player != null && VideoPlayerManager.getFullscreenPlayer() == null
                && !player.getGlobalVisibleRect(new Rect())) {
            releaseAll();
        }
    }
}
