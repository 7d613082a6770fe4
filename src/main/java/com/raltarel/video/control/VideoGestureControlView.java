/*
 * A video player overlay that builds its views in code, sends every button click through one
 * shared listener to the attached player, and turns fullscreen drags into seek, brightness or
 * volume gestures shown in a hint dialog. Visible controls hide themselves through a runnable that
 * re-posts itself once a second and hides them on its third tick. The mute flag is static, so all
 * instances share it, and a volume broadcast receiver, registered while the view is attached,
 * clears it. init must build every child view before setIdle and updateFullscreenLayout run,
 * because both methods use the bars and buttons it creates.
 */
package com.raltarel.video.control;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.common.base.Logger;
import app.common.base.FileUtils2;

import app.common.handler.AppContext;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DeviceInfo;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.LayoutParamsUtils;
import com.raltarel.core.android.NetworkUtils;
import com.raltarel.video.VideoControlView;
import com.raltarel.video.VideoItem;
import com.raltarel.video.VideoPlayerView;
import com.elbebex.mastersim.R;

import java.lang.reflect.Field;

public class VideoGestureControlView extends VideoControlView {
    /**
     * Shared by all instances: toggling it on one view changes what the others push to their
     * players the next time they call updateMuteIcon.
     */
    private static boolean muted = false;

    private ImageView bottomPlayButton;
    private ImageView centerPlayIcon;
    private ImageView loadingView;
    private View coverShadow;
    private ImageView muteButton;
    private TextView currentTimeText;
    private TextView durationText;
    private TextView timeOverlayText;
    private SeekBar progressBar;
    private TextView tipText;
    private ImageView enlargeButton;
    private LinearLayout bottomBar;
    private VideoTopBar topBar;
    private WifiTipView endView;

    /**
     * Tracks whether the bars and play button are showing, so toggleControls knows which way to
     * switch.
     */
    private boolean controlsVisible;
    private GestureHintDialog gestureDialog;
    /**
     * Exactly one of these three gesture modes is chosen per drag by checkGestureStart, and all
     * three are cleared on each ACTION_DOWN.
     */
    private boolean seeking;
    private boolean adjustingVolume;
    private boolean adjustingBrightness;
    private int screenWidth;
    private int screenHeight;
    private float touchDownX;
    private float touchDownY;
    private long seekPosition;
    /**
     * Playback position when a seek drag began; adjustSeek adds the drag offset to this value
     * rather than to the live position.
     */
    private long seekStartPosition;
    /**
     * Used to ignore moves during the first 200 ms after a touch goes down.
     */
    private long touchDownTime;
    private AudioManager audioManager;
    private int startVolume;
    /**
     * Kept on the 0..255 system brightness scale, whether it was read from the window or from the
     * system setting.
     */
    private float originalBrightness;
    private VolumeChangeReceiver volumeReceiver;
    /**
     * Single dispatcher for every clickable child and for the view itself; the forwarding
     * listeners pass their view here and it is matched by identity.
     */
    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Clicks that arrive before a player is attached do nothing.
            if (player == null) {
                return;
            }
            if (v == bottomPlayButton && !player.isPlaying()) {
                player.onEvent(2, 0, null, null);
                player.pause();
            } else if (v == bottomPlayButton && player.isPlaying()) {
                player.onEvent(3, 0, null, null);
                player.play();
            } else if (v == enlargeButton) {
                player.onEvent(5, 0, null, null);
                player.setFullscreen(!player.isFullscreen());
            } else if (v == topBar.getBackBtn()) {
                player.onEvent(6, 0, null, null);
                player.setFullscreen(false);
            } else if (v == VideoGestureControlView.this) {
                // Once playback has started, a tap on the surface only shows or hides the
                // controls; before that it is the request to start.
                if (player.isStarted()) {
                    toggleControls();
                } else {
                    // Applies the shared mute flag to the player before playback starts, so a new
                    // video starts in the current mute state.
                    updateMuteIcon();
                    player.onEvent(1, 0, null, null);
                    // The network checks only apply when the item has a non-zero tipType and the
                    // device is on mobile data; otherwise playback starts straight away.
                    if (player.getItem().tipType != 0 && NetworkUtils.isMobileConnected(getContext())) {
                        if (player.getItem().tipType == 1) {
                            // With tipType 1 and mobile data not yet allowed, the end view with
                            // its play button is shown and the start is skipped; once allowed, a
                            // toast with the item size is shown and playback starts.
                            if (!VideoPlayerView.mobileDataAllowed) {
                                setShowPlay(true);
                                return;
                            } else {
                                String msg = getContext().getString(R.string.appara_video_wifi_tip) + " " + FileUtils2.formatSize(player.getItem().size);
                                AndroidUtils.showToastText(AppContext.getContext(), msg);
                            }
                        } else if (player.getItem().tipType == 999) {
                            setShowPlay(true);
                            return;
                        }
                    }
                    player.startInternal();
                }
            } else if (v == endView.getPlayBtn()) {
                // The flag is static on VideoPlayerView, so after this one tap later tipType 1
                // starts on mobile data skip the end view and only show the toast.
                VideoPlayerView.mobileDataAllowed = true;
                setShowPlay(false);
                if (player.isPlaying()) {
                    player.play();
                } else {
                    if (!player.isStarted()) {
                        player.startInternal();
                    }
                }
            } else if (v == muteButton) {
                muted = !muted;
                updateMuteIcon();
            }
        }
    };

    public VideoGestureControlView(Context context) {
        super(context);
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity is found; returns
     * null if the chain ends without one.
     */
    private static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Sets the icon and the player's mute state from the shared static flag; either part is
     * skipped while its target is still null.
     */
    private void updateMuteIcon() {
        if (muteButton != null) {
            muteButton.setImageResource(muted ? R.drawable.araapp_feed_video_volume_mute : R.drawable.araapp_feed_video_volume_open);
        }
        if (player != null) {
            player.setMuted(muted);
        }
    }

    /**
     * Controls are hidden whenever a gesture hint shows, so the dialog does not sit over the bars.
     */
    private void showBrightnessDialog(int progress) {
        getVideoDialog().showBrightness(progress);
        hideControls();
    }

    private void toggleControls() {
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    private void updatePlayIcon(boolean isPlay) {
        bottomPlayButton.setImageResource(
                isPlay ? R.drawable.araapp_video_click_pause_selector : R.drawable.araapp_video_click_play_selector);
    }

    /**
     * Besides showing or hiding the shadow, bars and play button, this recomputes the play button
     * icon from the player state each time.
     */
    private void setControlsVisible(boolean visible) {
        coverShadow.setVisibility(visible ? VISIBLE : GONE);
        topBar.setVisibility(visible ? VISIBLE : GONE);
        bottomBar.setVisibility(visible ? VISIBLE : GONE);
        bottomPlayButton.setVisibility(visible ? VISIBLE : GONE);
        if (player != null) {
            updatePlayIcon(!player.isPlaying());
        }
        this.controlsVisible = visible;
    }

    private void showSeekDialog(float direction, String current, long currentMs, String total, long totalMs) {
        // Percent of the total for the dialog bar, e.g. 90000 of 360000 ms gives 25; a zero or
        // negative total gives 0.
        int progress = totalMs <= 0 ? 0 : (int) (currentMs * 100 / totalMs);
        getVideoDialog().showSeek(direction, current, total, progress);
        hideControls();
    }

    private void showVolumeDialog(int progress) {
        getVideoDialog().showVolume(progress);
        hideControls();
    }

    /**
     * Values of zero or less, or of 24 hours or more, print as 00:00. Example: 3725000 ms is 3725
     * s, printed 1:02:05; 65000 ms prints 01:05.
     */
    private static String formatTime(long ms) {
        if (ms <= 0 || ms >= 24 * 60 * 60 * 1000) {
            return "00:00";
        } else {
            long totalSeconds = ms / 1000;
            int seconds = (int) (totalSeconds % 60);
            int minutes = (int) (totalSeconds / 60 % 60);
            int hours = (int) (totalSeconds / 3600);

            return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds).toString() : String.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Removing the pending task first means repeated taps never leave two hide tasks running
     * together.
     */
    private void showControls() {
        removeCallbacks(hideControlsTask);
        setControlsVisible(true);
        updateProgress();
        postDelayed(hideControlsTask, 1000);
    }

    private void updateProgress() {
        long currentPosition = player.getCurrentPosition();
        long duration = player.getDuration();
        currentTimeText.setText(formatTime(currentPosition));
        durationText.setText(formatTime(duration));
        // A zero duration is replaced by 1 to avoid dividing by zero; the result is a percent that
        // matches the bar's max of 100, e.g. 30000 of 120000 ms gives 25.
        progressBar.setProgress((int) (currentPosition * 100 / (duration == 0 ? 1 : duration)));
        setBufferProgress(player.getBufferPercent());

        // The battery level shown in the top bar is refreshed on each progress update.
        setBatteryLevel(DeviceInfo.getBatteryLevel(getContext()));
    }

    /**
     * Counts hide task ticks; reset to 0 by hideControls and onPause.
     */
    private int hideCounter = 0;

    // Refreshes the progress every second and hides the controls after a few ticks
    private Runnable hideControlsTask = new Runnable() {

        @Override
        public void run() {
            VideoGestureControlView.this.updateProgress();
            hideCounter++;
            // Each tick is 1000 ms apart, so counts 1 and 2 re-post and count 3 hides, about three
            // seconds after the first post when the count starts at 0.
            if (hideCounter > 2) {
                hideControls();
            } else {
                postDelayed(hideControlsTask, 1000);
            }
        }
    };

    /**
     * A negative window brightness means the window follows the system level, so the system
     * setting (0..255) is read instead; if that lookup fails, the previous value is kept.
     */
    private void getCurrentBright() {
        float brightness = findActivity(getContext()).getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            try {
                originalBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                Logger.debug("current system brightness: " + originalBrightness);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Window brightness is 0..1, scaled to 0..255 so adjustBrightness works on one scale
            // for both sources.
            originalBrightness = 255 * brightness;
            Logger.debug("current activity brightness: " + originalBrightness);
        }
    }

    private void getCurrentVolume() {
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Created lazily on first use and reused for every later gesture.
     */
    private GestureHintDialog getVideoDialog() {
        if (gestureDialog == null) {
            gestureDialog = GestureHintDialog.create(getContext());
        }
        return gestureDialog;
    }

    private void adjustBrightness(float delta) {
        // Three screen widths of drag span the full 0..255 range, e.g. with screenWidth 1080 a 360
        // px drag gives 255 * 360 * 3 / 1080 = 255.
        int brightnessDelta = (int) (255 * delta * 3 / this.screenWidth);
        WindowManager.LayoutParams lp = findActivity(getContext()).getWindow().getAttributes();
        // Clamped so the window never goes above 1 or below 0.01.
        if ((originalBrightness + brightnessDelta) / 255 >= 1) {
            lp.screenBrightness = 1;
        } else if ((originalBrightness + brightnessDelta) / 255 <= 0) {
            lp.screenBrightness = (float) 0.01;
        } else {
            lp.screenBrightness = (originalBrightness + brightnessDelta) / 255;
        }
        findActivity(getContext()).getWindow().setAttributes(lp);
        // Percent for the hint dialog, e.g. originalBrightness 127.5 and a 180 px drag on a 1080
        // px width give 50 + 50 = 100.
        int progress = (int) (originalBrightness * 100 / 255 + delta * 3 * 100 / this.screenWidth);
        showBrightnessDialog(progress);
    }

    private void setBatteryLevel(int progress) {
        topBar.setBatteryLevel(progress);
    }

    private void adjustSeek(float delta) {
        long duration = player.getDuration();
        // Offset is scaled by duration over screenHeight, so a drag the length of the screen
        // height moves the whole duration, e.g. a 600000 ms video, 1080 px height and 108 px drag
        // move 60000 ms; the result is clamped to 0..duration.
        seekPosition = (int) (seekStartPosition + duration * delta / screenHeight);
        if (seekPosition > duration) {
            seekPosition = duration;
        } else if (seekPosition < 0) {
            seekPosition = 0;
        }
        String seekValue = formatTime(seekPosition);
        String total = formatTime(duration);
        showSeekDialog(delta, seekValue, seekPosition, total, duration);
    }

    private void adjustVolume(float delta) {
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Three screen widths of drag span the full stream range, e.g. max 15, width 1080 and a
        // 180 px drag give (int) 7.5 = 7 steps.
        int deltaV = (int) (maxVolume * delta * 3 / this.screenWidth);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, startVolume + deltaV, 0);
        // Dialog percent, e.g. startVolume 5 of 15 gives 33 (integer division) plus 180 * 300 /
        // 1080 = 50, so 83.
        showVolumeDialog((int) ((startVolume * 100 / maxVolume) + delta * 3 * 100 / this.screenWidth));
    }

    /**
     * Also resets the tick count and cancels the pending task, so the next showControls starts a
     * fresh three-tick cycle.
     */
    private void hideControls() {
        setControlsVisible(false);
        hideCounter = 0;
        removeCallbacks(hideControlsTask);
    }

    /**
     * Any system volume change clears the shared mute flag and reapplies it to the icon and
     * player.
     */
    private class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (muted) {
                muted = false;
            }
            updateMuteIcon();
        }
    }

    /**
     * Builds the bottom row left to right: mute button, current time, seek bar taking the
     * remaining width, duration, a hidden tip text and the enlarge button, then pins the 50 dp row
     * to the bottom.
     */
    private void initBottomBar(Context context) {
        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setBackgroundResource(R.drawable.araapp_video_bottom_bg);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        muteButton = new ImageView(context);
        // These params object is used only by the mute button.
        barParams.setMargins(DisplayUtils2.dip2px(10), 0, 0, 0);
        muteButton.setLayoutParams(barParams);
        // Called as soon as the mute button exists so it shows the shared state; the player may
        // still be null here.
        updateMuteIcon();
        muteButton.setPadding(DisplayUtils2.dip2px(4), 0, DisplayUtils2.dip2px(4), 0);
        muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
        bottomBar.addView(muteButton);

        currentTimeText = new TextView(context);
        currentTimeText.setText("00:00");
        currentTimeText.setTextSize(12.3f);
        currentTimeText.setIncludeFontPadding(false);
        currentTimeText.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams currentTimeParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        currentTimeParams.setMargins(DisplayUtils2.dip2px(13), 0, 0, 0);
        bottomBar.addView(currentTimeText, currentTimeParams);

        progressBar = new SeekBar(context);
        int padding = DisplayUtils2.dip2px(10);
        int vPadding = DisplayUtils2.dip2px(8);
        // Shrink the track height of the seek bar through the private ProgressBar field
        try {
            // progressBar is a plain SeekBar, so two getSuperclass steps reach ProgressBar, whose
            // private field sets the track height; on failure the error is logged and the default
            // height stays.
            Field field = progressBar.getClass().getSuperclass().getSuperclass()
                    .getDeclaredField("mMaxHeight");
            field.setAccessible(true);
            field.set(progressBar, DisplayUtils2.dip2px(1));
        } catch (Exception e) {
            Logger.error(e);
        }
        progressBar.setPadding(padding, vPadding, padding, vPadding);
        progressBar.setBackgroundResource(0);
        progressBar.setMinimumHeight(DisplayUtils2.dip2px(1));
        // The bar works in percent, matching updateProgress and the seek mapping below.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.araapp_video_bottom_seek_progress));
        progressBar.setThumb(getResources().getDrawable(R.drawable.araapp_video_bottom_seek_thumb));
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, e.g. progress 25 on a 200000 ms video seeks to 50000 ms;
                // updates from updateProgress are ignored here.
                if (fromUser) {
                    long duration = player.getDuration();
                    player.seekTo(progress * duration / 100);
                }
            }
        });
        LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        seekParams.weight = 1f;
        bottomBar.addView(progressBar, seekParams);

        durationText = new TextView(context);
        durationText.setTextSize(12.3f);
        durationText.setIncludeFontPadding(false);
        durationText.setText("00:00");
        durationText.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams durationParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        durationParams.setMargins(0, 0, 0, 0);
        bottomBar.addView(durationText, durationParams);

        tipText = new TextView(context);
        tipText.setVisibility(View.GONE);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bottomBar.addView(tipText, tipParams);

        enlargeButton = new ImageView(context);
        enlargeButton.setImageResource(R.drawable.araapp_video_enlarge);
        enlargeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
        LinearLayout.LayoutParams enlargeParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        enlargeParams.leftMargin = DisplayUtils2.dip2px(18);
        enlargeParams.rightMargin = DisplayUtils2.dip2px(18);
        bottomBar.addView(enlargeButton, enlargeParams);
        // On API level 26 exactly, the enlarge button is hidden, so fullscreen can't be toggled
        // from this bar.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            enlargeButton.setVisibility(GONE);
        }

        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(50));
        bottomParams.gravity = Gravity.BOTTOM;
        addView(bottomBar, bottomParams);
    }

    /**
     * Adds the play toggle button at the centre; it is part of the group that setControlsVisible
     * shows and hides.
     */
    private void initCenterPlay(Context context) {
        bottomPlayButton = new ImageView(context);
        bottomPlayButton.setImageResource(R.drawable.araapp_video_click_play_selector);
        FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        playParams.gravity = Gravity.CENTER;
        bottomPlayButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
        addView(bottomPlayButton, playParams);
    }

    private void initTopBar(Context context) {
        topBar = new VideoTopBar(context);
        topBar.getBackBtn().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topParams.gravity = Gravity.TOP;
        addView(topBar, topParams);
    }

    /**
     * Tracks a drag from down to up: down records the start point and time, moves pick and apply a
     * gesture, up closes the hint and commits a seek.
     */
    private OnTouchListener surfaceTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            Logger.debug("onTouch v:" + view);
            if (view == VideoGestureControlView.this) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP: {
                        Logger.debug("onTouch surfaceContainer actionUp [" + this.hashCode() + "] ");
                        if (gestureDialog != null) {
                            gestureDialog.dismiss();
                        }
                        // The seek is applied only once on release; during the drag adjustSeek
                        // updates just the dialog.
                        if (seeking) {
                            player.seekTo(seekPosition);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        Logger.debug("onTouch surfaceContainer actionDown [" + this.hashCode() + "] ");
                        // Clearing all three modes means each drag picks its gesture anew.
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        adjustingVolume = false;
                        seeking = false;
                        adjustingBrightness = false;
                        touchDownTime = System.currentTimeMillis();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        Logger.debug("onTouch surfaceContainer actionMove [" + this.hashCode() + "] ");
                        float deltaX = event.getX() - touchDownX;
                        float deltaY = event.getY() - touchDownY;
                        float absDeltaX = Math.abs(deltaX);
                        float absDeltaY = Math.abs(deltaY);
                        // Gestures only begin in fullscreen, and once one is chosen it is not
                        // re-evaluated for the rest of the drag.
                        if (player.isFullscreen() && !seeking && !adjustingVolume && !adjustingBrightness) {
                            checkGestureStart(absDeltaX, absDeltaY);
                        }
                        // Moves in the first 200 ms are not applied, though a gesture may already
                        // have been chosen above.
                        if (System.currentTimeMillis() - touchDownTime < 200) {
                            break;
                        }
                        if (seeking) {
                            adjustSeek(deltaX);
                        }
                        if (adjustingVolume) {
                            // Y grows downward, so the delta is negated to make an upward drag
                            // raise volume and brightness.
                            adjustVolume(-deltaY);
                        }
                        if (adjustingBrightness) {
                            adjustBrightness(-deltaY);
                        }
                        break;
                    }
                }
            }
            // Returning false lets the view's click listener still receive the tap.
            return false;
        }
    };

    // Horizontal drags seek; vertical drags below the top area change brightness on the left half, volume on the right
    private void checkGestureStart(float deltaX, float deltaY) {
        // A gesture starts only after either offset passes 80 px; a horizontal offset of 80 or
        // more wins, e.g. dx 90 and dy 120 starts a seek.
        if (deltaX > 80 || deltaY > 80) {
            if (deltaX >= 80) {
                seeking = true;
                seekStartPosition = player.getCurrentPosition();
            } else {
                // Vertical drags that begin in the top tenth of the screen height, e.g. above 108
                // px on a 1080 px screen, start no gesture.
                boolean barSeeking = touchDownY >= screenHeight * 0.1;
                if(barSeeking) {
                    if (touchDownX < screenHeight * 0.5f) {
                        adjustingBrightness = true;
                        getCurrentBright();
                    } else {
                        adjustingVolume = true;
                        getCurrentVolume();
                    }
                }
            }
        }
    }

    /**
     * Child views are added in stacking order, so later ones draw above earlier ones and the end
     * view sits on top of everything.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        // Screen size is read once here; the gesture math uses these values for the life of the
        // view.
        this.screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        this.audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        coverShadow = new View(context);
        coverShadow.setBackgroundResource(R.drawable.araapp_video_cover_shadow);
        FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(coverShadow, shadowParams);

        loadingView = new ImageView(context);
        loadingView.setImageResource(R.drawable.araapp_video_loading_roate);
        // When supported, the loading drawable is set to 36 frames of 20 ms each through
        // reflective calls.
        if (DeviceInfo.isFrameAnimationSupported()) {
            Drawable loadingDrawable = loadingView.getDrawable();
            AndroidUtils.invokeMethod(loadingDrawable, "setFramesCount", 36);
            AndroidUtils.invokeMethod(loadingDrawable, "setFramesDuration", 20);
        }
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(DisplayUtils2.dip2px(44), DisplayUtils2.dip2px(44));
        loadingParams.gravity = Gravity.CENTER;
        loadingView.setVisibility(GONE);
        addView(loadingView, loadingParams);

        centerPlayIcon = new ImageView(context);
        centerPlayIcon.setImageResource(R.drawable.araapp_video_click_play_selector);
        FrameLayout.LayoutParams playIconParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        playIconParams.gravity = Gravity.CENTER;
        addView(centerPlayIcon, playIconParams);

        timeOverlayText = new TextView(context);
        timeOverlayText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_video_text_size_video_time));
        timeOverlayText.setTextColor(getResources().getColor(R.color.araapp_framework_white_color));
        timeOverlayText.setGravity(Gravity.CENTER);
        timeOverlayText.setVisibility(View.GONE);
        timeOverlayText.setBackgroundResource(R.drawable.araapp_video_time_bg);
        timeOverlayText.setPadding(getResources().getDimensionPixelSize(R.dimen.araapp_video_padding_time_left_right),
                0,
                getResources().getDimensionPixelSize(R.dimen.araapp_video_padding_time_left_right),
                0);
        FrameLayout.LayoutParams timeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_video_height_time));
        timeParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        timeParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_video_margin_time);
        timeParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_video_margin_time);
        addView(timeOverlayText, timeParams);

        initTopBar(context);

        initCenterPlay(context);

        initBottomBar(context);

        endView = new WifiTipView(context);
        endView.setVisibility(GONE);
        endView.getPlayBtn().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
        addView(endView, LayoutParamsUtils.newFrameLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        // These calls touch the bars, play icon, shadow and enlarge button, so they must stay
        // after all the init methods above.
        setIdle(true);
        updateFullscreenLayout(false, true);

        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
        // Forwards to the gesture listener field, so the whole drag flow lives in one place.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (surfaceTouchListener != null) {
                    return surfaceTouchListener.onTouch(view, event);
                }
                return false;
            }
        });
    }

    /**
     * In fullscreen, status bar height pads the bars, top and bottom when idle, left and right
     * otherwise; in portrait only a 12 dp top margin remains. The enlarge icon flips to shrink in
     * fullscreen.
     */
    @Override
    public void updateFullscreenLayout(boolean fullscreen, boolean isIdle) {
        int padding = 0;
        if (fullscreen) {
            if (isIdle) {
                padding = AndroidUtils.getStatusBarHeight(getContext());
                topBar.setPadding(0, padding, 0, 0);
                bottomBar.setPadding(0, 0, 0, padding);
            } else {
                padding = AndroidUtils.getStatusBarHeight(getContext());
                topBar.setPadding(padding, DisplayUtils2.dip2px(12), padding, 0);
                bottomBar.setPadding(padding, 0, padding, 0);
            }
        } else {
            topBar.setPadding(0, DisplayUtils2.dip2px(12), 0, 0);
            bottomBar.setPadding(0, 0, 0, 0);
        }
        boolean isPortrait = !fullscreen;
        topBar.setPortrait(isPortrait);
        enlargeButton.setImageResource(
                isPortrait ? R.drawable.araapp_video_enlarge : R.drawable.araapp_video_shrink);
    }

    /**
     * Idle hides the controls first, then shows the shadow and top bar again along with the centre
     * icon and time overlay.
     */
    @Override
    public void setIdle(boolean isIdle) {
        if (isIdle) {
            setControlsVisible(false);
        }
        coverShadow.setVisibility(isIdle ? VISIBLE : GONE);
        centerPlayIcon.setVisibility(isIdle ? VISIBLE : GONE);
        topBar.setVisibility(isIdle ? VISIBLE : GONE);
        timeOverlayText.setVisibility(isIdle ? VISIBLE : GONE);
    }

    @Override
    public void setBuffering(boolean isBuffering) {
        loadingView.setVisibility(isBuffering ? VISIBLE : GONE);
    }

    /**
     * Only shows a toast with the item size; it does not start or block playback.
     */
    @Override
    public void showConfirm(VideoItem item) {
        String msg = getContext().getString(R.string.appara_video_wifi_tip) + " " + FileUtils2.formatSize(item.size);
        AndroidUtils.showToastText(AppContext.getContext(), msg);
    }

    @Override
    public void setShowPlay(boolean showPlay) {
        endView.setVisibility(showPlay ? VISIBLE : GONE);
    }

    /**
     * Cancels auto-hide and resets the tick count so the controls stay up while paused, with a
     * fresh progress reading.
     */
    @Override
    public void onPause() {
        removeCallbacks(hideControlsTask);
        hideCounter = 0;
        setControlsVisible(true);
        updateProgress();
    }

    /**
     * Starts the three-tick auto-hide cycle and shows the pause icon.
     */
    @Override
    public void onPlay() {
        postDelayed(hideControlsTask, 1000);
        updatePlayIcon(true);
    }

    /**
     * The volume receiver is active only while the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerVolumeReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterVolumeReceiver();
    }

    /**
     * Guards against registering twice; it is reset only when unregistering succeeds.
     */
    private boolean receiverRegistered = false;

    public void registerVolumeReceiver() {
        if (!receiverRegistered) {
            this.volumeReceiver = new VolumeChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            // Registered on the application context, so it must be removed through the same
            // context, as unregisterVolumeReceiver does.
            AppContext.getContext().registerReceiver(volumeReceiver, filter);
            receiverRegistered = true;
        }
    }

    public void unregisterVolumeReceiver() {
        if (receiverRegistered && volumeReceiver != null) {
            try {
                AppContext.getContext().unregisterReceiver(volumeReceiver);
                receiverRegistered = false;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * A buffer value of 0 is ignored, so the bar keeps its last secondary progress.
     */
    public void setBufferProgress(int progress) {
        if (progress != 0) {
            progressBar.setSecondaryProgress(progress);
        }
    }

    @Override
    public void setListMode(boolean isListMode) {
        topBar.setListMode(isListMode);
    }

    /**
     * Changes only the icon; the shared flag and the player's mute state are left as they are.
     */
    @Override
    public void setMuted(boolean isMuted) {
        if (muteButton != null) {
            muteButton.setImageResource(isMuted ? R.drawable.araapp_feed_video_volume_mute : R.drawable.araapp_feed_video_volume_open);
        }
    }

    @Override
    public void setTitle(CharSequence text) {
        topBar.setText(text);
    }

    @Override
    public void setVideoInfo(VideoItem item) {
        Resources resStr = getResources();
        int resId = R.string.appara_video_play_info;
        // Duration is in milliseconds and formatElapsedTime takes seconds, hence the divide by
        // 1000; the overlay uses formatTime on the raw milliseconds.
        String formatValue = resStr.getString(resId, FileUtils2.formatSize(item.size),
                DateUtils.formatElapsedTime(item.duration / 1000));
        endView.getVideoInfo().setText(formatValue);

        timeOverlayText.setText(formatTime(item.duration));
    }
}
