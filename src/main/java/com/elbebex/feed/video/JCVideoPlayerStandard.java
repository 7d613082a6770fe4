/*
 * Extends the base player view with the feed's standard chrome: top bars for list and fullscreen,
 * a thin bottom progress bar, a mobile-data tip, a finish overlay, seek, volume and brightness
 * gesture dialogs, and an ad panel shown after playback ends. Most playback callbacks from the
 * base class pick one of the show…Layout methods, and these all set views through
 * setViewVisibilities and often updateControlState, keyed on currentState and currentScreen. A
 * static Timer hides the controls 2.5 s after each interaction. A MessageBus handler reacts to
 * network messages by showing the data tip or resuming a player held in VideoSession. Orientation
 * follows an OrientationEventListener plus an observer on the auto-rotate setting, while
 * showAdLayout and hideAd keep VideoSession's adShowing, adStartTime and remaining-time fields in
 * step with the ad panel.
 */
package com.elbebex.feed.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.NetworkInfo;
import android.os.Message;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.common.base.Logger;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import com.belvodor.util.JsBridge;
import com.elbebex.feed.R;
import com.elbebex.feed.core.base.ScreenOnHelper;
import com.elbebex.feed.core.utils.DensityUtils;
import com.elbebex.feed.core.util.FormatUtil;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.event.FeedEventBus;
import com.elbebex.feed.core.report.FeedReporter;
import com.elbebex.feed.core.util.DateUtil;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.ui.item.NewsItemView;
import com.elbebex.feed.ui.widget.WkImageView;
import com.elbebex.feed.video.ad.DigitalTextView;
import com.elbebex.feed.video.ad.WkVideoAdModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通的视频控件
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    /**
     * Public view handles looked up by init from this class's layout; they stay null until init
     * has run, and setUp, the layout methods and the battery receiver all write to them.
     */
    public ImageView backButton;
    public WkImageView thumbImage;
    public ImageView batteryLevelImage;
    public TextView currentTimeText;
    public TextView titleFullText, titleListText;
    public TextView durationText;
    public ProgressBar bottomProgressBar, loadingBar;
    public View topListBar, topFullBar;
    public ViewGroup wifiTipView;
    public View netErrorView;
    public ViewGroup playFinishView; // 播放完成浮层
    public TextView playCountText;
    public LinearLayout batteryTimeLayout;

    /**
     * Widgets of the seek, volume and brightness dialogs; each group is inflated the first time
     * its dialog is shown and reused afterwards.
     */
    protected ProgressBar volumeProgressBar , brightnessProgressBar , durationProgressBar;
    protected ImageView durationTipImage , volumeTipImage;
    protected TextView durationCurrentText , durationTotalText ,  volumeText , brightnessText;
    protected Dialog progressDialog , volumeDialog , brightnessDialog;
    /**
     * Static, so one Timer is shared by every instance of this class: starting the hide timer on
     * one player cancels the pending hide of any other.
     */
    protected static Timer hideTimer;
    /**
     * Task currently scheduled on hideTimer, kept so cancelHideTimer can cancel it as well as the
     * timer.
     */
    protected HideControlsTask hideTask;

    /**
     * Set by onActivityPause and cleared by onActivityResume; handleNetworkChange reads it and
     * does not start playback on reconnect while it is set.
     */
    private boolean paused;
    private ImageView adCloseImage, fullScreenAdImage;
    private WkImageView adImage;
    private DigitalTextView adTimeText;
    private TextView adCloseText, openDetailText, adTitleText;
    private TextView infoTipText;
    /**
     * Second setUp extra, sent as the tag in play-failure reports; reportWithReason falls back to
     * "1" when it is empty or was never set.
     */
    private String sourceTag;
    private RelativeLayout adCloseLayout, adFinishLayout;

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    /**
     * Calls super first, then looks up this layout's views and routes every clickable one to the
     * same onClick, which dispatches on view id.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        // activity is assigned only when the context is an Activity; enableOrientationListener,
        // restoreOrientation and setFullScreen check it for null before touching the window.
        if (getContext() != null && (getContext() instanceof Activity)) {
            activity = (Activity) getContext();
        }
        batteryTimeLayout = findViewById(R.id.battery_time_layout);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        topListBar = findViewById(R.id.top_list);
        topFullBar = findViewById(R.id.top_full);
        titleListText = findViewById(R.id.title_list);
        titleFullText = findViewById(R.id.title_full);
        playCountText = findViewById(R.id.video_play_count);
        durationText = findViewById(R.id.video_duration);
        backButton = findViewById(R.id.back);
        thumbImage = findViewById(R.id.thumb);
        loadingBar = findViewById(R.id.loading);
        findViewById(R.id.video_finish_replay_lay).setOnClickListener(this);
        findViewById(R.id.video_load_error_retry).setOnClickListener(this);
        batteryLevelImage = findViewById(R.id.battery_level);
        currentTimeText = findViewById(R.id.video_current_time);
        netErrorView = findViewById(R.id.video_net_error);
        playFinishView = findViewById(R.id.video_play_finish);
        wifiTipView = findViewById(R.id.video_wifi_tip);
        findViewById(R.id.wifi_play).setOnClickListener(this);
        infoTipText = findViewById(R.id.video_info_tip);
        thumbImage.setOnClickListener(this);
        backButton.setOnClickListener(this);
        netErrorView.setOnClickListener(this);
        playFinishView.setOnClickListener(this);
        wifiTipView.setOnClickListener(this);
        // The listener reports the device angle in degrees, or -1 when the angle is unknown (for
        // example, lying flat), which matches neither branch below.
        orientationListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Near upright or upside down: 0–30, 330–359 or 150–210 degrees, since && binds
                // tighter than ||. With isPortrait set, the activity is handed back to the sensor
                // only in state 2, and the listener is disabled either way, so this fires once.
                if (((rotation >= 0) && (rotation <= 30)
                        || (rotation >= 330) || (rotation >= 150)
                        && (rotation <= 210))) {
                    if (isPortrait) {
                        if (currentState == 2) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                        orientationListener.disable();
                    }
                } else if (((rotation >= 90) && (rotation <= 120) || (rotation >= 240)
                        && (rotation <= 300))) {
                    // Near sideways: 90–120 or 240–300 degrees. Ignored while isPortrait holds,
                    // and ignored when the auto-rotate setting reads 0 or cannot be found, since
                    // rotationSet then stays 0.
                    if (isPortrait) {
                        return;
                    }
                    int rotationSet = 0;
                    try {
                        rotationSet = Settings.System.getInt(activity.getContentResolver(),
                                Settings.System.ACCELEROMETER_ROTATION);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (rotationSet == 0) {
                        return;
                    }
                    // 触发横屏的角度 大于2秒 才能触发
                    if (System.currentTimeMillis() - lastScreenChangeTime > 2000) {
                        // 当系统已经触发之后，该监听就没有用了
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        // If the 2000 ms wait has not passed yet, the listener stays enabled and a
                        // later callback can still trigger the switch.
                        orientationListener.disable();
                    }
                }

            }
        };

        // Ad panel views shown by showAdLayout; the five clickable ones route through onClick as
        // well.
        adFinishLayout = findViewById(R.id.video_play_finish_ad);
        adImage = findViewById(R.id.video_ad_img);
        adBackImage = findViewById(R.id.video_ad_back_img);
        fullScreenAdImage = findViewById(R.id.full_screen_ad_img);
        adCloseImage = findViewById(R.id.video_ad_close_img);
        adTimeText = findViewById(R.id.video_ad_time_txt);
        adCloseText = findViewById(R.id.video_ad_close_txt);
        openDetailText = findViewById(R.id.open_detail_ad_txt);
        adTitleText = findViewById(R.id.video_ad_title_txt);
        adCloseLayout = findViewById(R.id.video_ad_close_layout);
        adImage.setOnClickListener(this);
        adCloseLayout.setOnClickListener(this);
        fullScreenAdImage.setOnClickListener(this);
        adBackImage.setOnClickListener(this);
        openDetailText.setOnClickListener(this);
    }

    /**
     * @param url   视频的url
     * @param mode  视频播放的模式（普通小窗口，全屏等）
     * @param objects   NEWS_ITEM、sourceTag、资讯tab标识
     */
    @Override
    public void setUp(String url, int mode, Object... objects) {
        // Returns right after super when no extras are passed; when the first extra is not a
        // NewsItem, none of the views below are touched.
        super.setUp(url, mode, objects);
        if (objects.length == 0) {
            return;
        }
        if (objects[0] instanceof NewsItem) {
            newsItem = ((NewsItem) objects[0]);
            // Optional extras are read by position and type: a String at index 1 becomes sourceTag
            // and a Boolean at index 2 becomes isNewsTab; a wrong type leaves the old value.
            if (objects.length > 1 && objects[1] instanceof String) {
                sourceTag = ((String) objects[1]);
            }
            if (objects.length >= 3 && objects[2] instanceof Boolean) {
                isNewsTab = ((Boolean) objects[2]);
            }
            Spanned span = FeedUtils.toSpanned(newsItem.getTitle());
            titleListText.setText(span , TextView.BufferType.SPANNABLE);
            titleFullText.setText(span);
            // Example: 12000 plays shows FormatUtil.formatCount(12000) followed by "次播放"; zero or
            // a negative count hides the label.
            if (newsItem.getPlayCount() > 0) {
                FeedUtils.setVisibility(playCountText, VISIBLE);
                playCountText.setText(FormatUtil.formatCount(newsItem.getPlayCount())
                        + "次播放");
            } else {
                FeedUtils.setVisibility(playCountText, GONE);
            }
            if (newsItem.getVideoDuration() > 0) {
                // The duration badge shows only while currentState is 0; setState hides it again
                // for any other state, and showNormalLayout brings it back.
                if (currentState == 0)
                    FeedUtils.setVisibility(durationText, VISIBLE);
                else
                    FeedUtils.setVisibility(durationText, GONE);
                durationText.setText(DateUtil.formatDuration(newsItem.getVideoDuration()));
            } else {
                FeedUtils.setVisibility(durationText, GONE);
            }
            FeedUtils.setVisibility(wifiTipView, GONE);
            // Screens 2 and 5 get the full top bar, the fullscreen bottom bar and the larger start
            // button. The other screens use the list bottom bar and the normal size, and differ
            // only in which top bar shows.
            if (currentScreen == 2
                    || currentScreen == 5) {
                FeedUtils.setVisibility(topFullBar, VISIBLE);
                FeedUtils.setVisibility(topListBar, GONE);
                FeedUtils.setVisibility(fullscreenBottomBar, VISIBLE);
                FeedUtils.setVisibility(listBottomBar, GONE);
                setStartButtonSize((int) getResources().getDimension(R.dimen.feed_jc_start_button_w_h_fullscreen));
            } else {
                FeedUtils.setVisibility(fullscreenBottomBar, GONE);
                FeedUtils.setVisibility(listBottomBar, VISIBLE);
                thumbImage.setBackgroundResource(R.drawable.feed_video_image_bg);
                if (currentScreen == 0) {
                    FeedUtils.setVisibility(topFullBar, GONE);
                    FeedUtils.setVisibility(topListBar, GONE);
                    setStartButtonSize((int) getResources().getDimension(R.dimen.feed_jc_start_button_w_h_normal));
                } else if (currentScreen == 1) {
                    FeedUtils.setVisibility(topFullBar, GONE);
                    FeedUtils.setVisibility(topListBar, VISIBLE);
                    setStartButtonSize((int) getResources().getDimension(R.dimen.feed_jc_start_button_w_h_normal));
                }  else if (currentScreen == 4) {
                    // Screen 4 clears the thumbnail background that was set just above.
                    thumbImage.setBackgroundResource(0);
                    FeedUtils.setVisibility(topFullBar, GONE);
                    FeedUtils.setVisibility(topListBar, GONE);
                    setStartButtonSize((int) getResources().getDimension(R.dimen.feed_jc_start_button_w_h_normal));
                } else if (currentScreen == 3) {
                    // Screen 3 hides every core view and the battery and clock row, and leaves the
                    // start-button size unchanged.
                    setViewVisibilities(GONE, GONE, GONE, GONE,
                            GONE, GONE, GONE);
                    FeedUtils.setVisibility(batteryTimeLayout, GONE);
                }
            }

            // Refreshes the clock text and, unless a receiver is already pending, asks for one
            // battery update.
            showClock();
        }
    }

    /**
     * Gives the start button and the loading spinner the same square size in pixels, so the
     * spinner takes the button's place; setUp passes a dimension resource chosen per screen.
     */
    public void setStartButtonSize(int size) {
        ViewGroup.LayoutParams params = startButton.getLayoutParams();
        params.height = size;
        params.width = size;

        ViewGroup.LayoutParams loadingParams = loadingBar.getLayoutParams();
        loadingParams.height = size;
        loadingParams.width = size;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feed_video_layout_standard;
    }


    /**
     * Ties the duration badge to state 0: any other state hides it.
     */
    @Override
    public void setState(int state) {
        super.setState(state);
        if (currentState != 0) {
            FeedUtils.setVisibility(durationText, GONE);
        }
    }

    /**
     * Shows the idle layout; onComplete also calls this on screen 0 to return the player to that
     * look.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        showNormalLayout();
    }

    /**
     * Shows the spinner over the thumbnail and arms the auto-hide timer.
     */
    @Override
    public void onPlaying() {
        super.onPlaying();
        showPreparingLayout();
        startHideTimer();
    }

    /**
     * Shows the controls again, rearms auto-hide and re-registers for network messages. The
     * orientation listener is enabled only when auto-rotate is on, and the settings observer
     * follows later changes to that setting.
     */
    @Override
    public void onResume() {
        super.onResume();
        showPlayingLayout();
        startHideTimer();
        MessageBus.getInstance().register(messageHandler);
        enableOrientationListener();
        registerRotationObserver();
    }

    /**
     * The MessageBus handler stays registered here; only onStop, onComplete, onRelease and
     * onDetachedFromWindow drop it. restoreOrientation requests portrait outside screens 2 and 5.
     */
    @Override
    public void onPause() {
        super.onPause();
        showPreparedLayout();
        cancelHideTimer();
        restoreOrientation();
        unregisterRotationObserver();
    }

    /**
     * Shows the bottom bar with the spinner, while the start button and thumbnail are hidden.
     */
    @Override
    public void onCompletion() {
        super.onCompletion();
        showBufferingLayout();
    }

    /**
     * Leaves only the start button visible and stops handling network messages.
     */
    @Override
    public void onStop() {
        super.onStop();
        showWifiLayout();
        MessageBus.getInstance().unregister(messageHandler);
    }

    /**
     * The data tip is dropped, the auto-hide timer is cancelled so the end state stays on screen,
     * the thin bar is pinned at 100, and network messages are no longer handled.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        showCompletedLayout();

        if (wifiTipView != null && wifiTipView.getVisibility() == VISIBLE) {
            FeedUtils.setVisibility(wifiTipView, GONE);
        }
        // Screen 0 goes back to the idle layout; other screens try the ad panel, leave fullscreen
        // when no ad was shown, and show the finish overlay.
        if (currentScreen == 0) {
            onPrepared();
        } else {
            // showAdLayout runs first and has side effects; the exit happens only when it returned
            // false on screen 2 or 5, so a shown ad keeps the fullscreen view.
            if (!showAdLayout() && isFullscreenAd()) {
                quitFullscreen(); // 切换到小窗口
            }

            // 显示播放完成浮层
            FeedUtils.setVisibility(playFinishView, VISIBLE);
            FeedUtils.setVisibility(netErrorView, GONE);
        }
        cancelHideTimer();
        bottomProgressBar.setProgress(100);
        MessageBus.getInstance().unregister(messageHandler);
    }

    /**
     * Acts on lifting a finger and then always passes the event to the base class, whose
     * changingPosition and changingVolume flags are read here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.surface_container) {
            // 播放页面单击显示或者隐藏控制栏
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    startHideTimer();
                    // After a seek drag, the thin bar jumps to the target at once. Example:
                    // seekTimePosition 30000 of duration 120000 gives 25; a zero duration divides
                    // by 1 instead.
                    if (changingPosition) {
                        int duration = getDuration();
                        int progress = seekTimePosition * 100 / (duration == 0 ? 1 : duration);
                        bottomProgressBar.setProgress(progress);
                    }
                    // A plain tap with no seek or volume drag reports event 102 and toggles the
                    // controls.
                    if (!changingPosition && !changingVolume) {
                        onEvent(102);
                        refreshControlsForTouch();
                    }
                    break;
            }
        } else if (id == R.id.bottom_seek_progress_list
                || id == R.id.bottom_seek_progress_fullscreen) {
            // While the seek bar is pressed, the hide timer is stopped so the controls stay up;
            // releasing it restarts the 2.5 s countdown.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelHideTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    startHideTimer();
                    break;
            }
        }
        return super.onTouch(v, event);
    }


    /**
     * The base class handles the click first; each branch here matches one id wired in init.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.thumb) {
            // Tapping a player that is not current releases all players, makes this one current
            // and starts handling network messages.
            if (!isCurrentPlayer()) {
                VideoPlayerManager.releaseAll();
                VideoPlayerManager.setCurrentPlayer(this);
                MessageBus.getInstance().register(messageHandler);
            }
            // An empty URL is reported with reason 3 and shown as a toast, and nothing plays.
            if (TextUtils.isEmpty(videoUrl)) {
                reportWithReason(3);
                JsBridge.showToast(getContext(),
                        getResources().getString(R.string.feed_tips_no_url));
                return;
            }
            // The network checks apply only from state 0 or 6, and only to remote URLs; a URL
            // starting with "file" or "/" skips them. Example: "/sdcard/a.mp4" goes straight to
            // playback without a connection.
            if ((currentState == 0 || currentState == 6)
                    && !videoUrl.startsWith("file")
                    && !videoUrl.startsWith("/")) { // 本地视频不处理
                // With no connection, reason 1 is reported and the tap does nothing more.
                if (!JsBridge.isNetworkConnected(getContext())) {
                    reportWithReason(1);
                    JsBridge.showToast(getContext(),
                            getResources().getString(R.string.feed_tips_no_net));
                    return;
                }
                // On Wi-Fi the accepted flag is cleared, so after moving back to mobile data the
                // tip appears again.
                if (isWifi()) { // WIFI情况
                    wifiTipShowed = false;
                }
                // On mobile data, the tip blocks playback unless mobile play is allowed in
                // settings or the user already accepted the tip on this player.
                if (!VideoActivityHelper.isMobilePlayAllowed(getContext())
                        && !wifiTipShowed) {
                    showWifiTip(101);
                    return;
                }
            }
            // State 0 always starts. State 6 restarts only on screen 0; other screens just toggle
            // the controls.
            if (currentState == 0) {
                onEvent(101);
                startVideo();// 开始播放
            } else if (currentState == 6) {
                if (currentScreen == 0) {
                    onEvent(101);
                    startVideo();// 开始播放
                } else {
                    refreshControlsForTouch();
                }
            }
        } else if (id == R.id.back) {
            quitFullscreen();// 切换到小窗口
        } else if (id == R.id.video_finish_replay_lay) {
            // Replay clears savedPosition and seeks to 0 before clicking start, then reports event
            // 16.
            resetPlayback();
            startButton.performClick(); // 继续播放
            onEvent(16);
        } else if (id == R.id.video_load_error_retry
                || id == R.id.video_net_error) {
            startButton.performClick(); // 继续播放
        } else if (id == R.id.wifi_play) { // 非WIFI继续播放
            // Accepting the tip on mobile data sets wifiTipShowed, which suppresses the tip on
            // later taps; on Wi-Fi the flag is cleared instead. The report source is "detail" on
            // screen 4 or for nemo items, else "lizard".
            wifiTipShowing = false;
            FeedUtils.setVisibility(wifiTipView, GONE);
            if (isWifi()) { // WIFI情况
                wifiTipShowed = false;
            } else {
                wifiTipShowed = true;
            }
            startVideo();

            FeedReporter.reportWifiTip(currentScreen != 4
                    && !newsItem.isNemo() ? "lizard" : "detail",
                    newsItem);
        } else if (id == R.id.video_ad_img || id == R.id.open_detail_ad_txt) {
            // adClicked stops showNormalLayout from hiding the finish overlay later. The ad is
            // hidden on the list player if one exists, else on the fullscreen player, else on this
            // one.
            adClicked = true;
            // 广告封面
            if (VideoPlayerManager.getListPlayer() != null) {
                VideoPlayerManager.getListPlayer().hideAd();
            } else if (VideoPlayerManager.getFullscreenPlayer() != null) {
                VideoPlayerManager.getFullscreenPlayer().hideAd();
            } else {
                hideAd(); // 隐藏广告
            }

            // The detail URL opens only when it is set, and both click tracking URLs are then
            // posted to FeedEventBus; VideoSession is told of the click either way.
            WkVideoAdModel adItem = newsItem.getVideoAd();
            if (adItem != null) {
                String detailUrl = adItem.getDetailUrl();
                if (!TextUtils.isEmpty(detailUrl)) {
                    FeedUtils.openUrl(getContext(), detailUrl);
                    FeedEventBus.getInstance().post(adItem.getDcClickUrl());
                    FeedEventBus.getInstance().post(adItem.getSubDcClickUrl());
                }
            }

            VideoSession.getInstance().onAdClick();
        } else if (id == R.id.full_screen_ad_img) {
            // Switches between screens 2 or 5 and the others, but only while VideoSession reports
            // an ad showing.
            if (!VideoSession.getInstance().adShowing) { // 广告未显示时不处理
                return;
            }
            if (currentScreen == 2 || currentScreen == 5) {
                quitFullscreen();
            } else {
                // 全屏
                startFullscreen();
            }
        } else if (id == R.id.video_ad_close_layout) {
            // Closing tells VideoSession first, hides the panel on the first player found, in the
            // same order as a click, and leaves fullscreen on screen 2 or 5.
            VideoSession.getInstance().closeAd();
            if (VideoPlayerManager.getListPlayer() != null) {
                VideoPlayerManager.getListPlayer().hideAd();
            } else if (VideoPlayerManager.getFullscreenPlayer() != null) {
                VideoPlayerManager.getFullscreenPlayer().hideAd();
            } else {
                hideAd(); // 隐藏广告
            }
            if (isFullscreenAd()) {
                quitFullscreen();
            }
        } else if (id == R.id.video_ad_back_img) {
            if (!VideoSession.getInstance().adShowing) { // 广告未显示时不处理
                return;
            }
            quitFullscreen();
        }
    }

    /**
     * Reports a play failure only when a NewsItem is set. The source is "nemo" for nemo items,
     * "detail" on screens 4 and 5, else "lizard". Percent uses VideoSession's static position and
     * duration: 30000 of 120000 gives 0.25, sent as 25, and a zero duration sends 0. The reason
     * travels as a JSON string such as {"reason":3}.
     */
    private void reportWithReason(int reason) {
        if (newsItem != null) { // 上报打点
            String tag = sourceTag;
            if (TextUtils.isEmpty(tag)) {
                tag = "1";
            }
            String videoSource = newsItem.isNemo()
                    ? "nemo"
                    : (currentScreen == 4 || currentScreen == 5)
                    ? "detail"
                    : "lizard";
            float percent = 0;
            if (VideoSession.playDuration > 0) {
                percent = VideoSession.playPosition / (float) VideoSession.playDuration;
            }

            JSONObject object = new JSONObject();
            try {
                object.put("reason", reason);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            FeedReporter.reportPlayFailed(videoSource, tag, newsItem,
                    (int) (percent * 100), object.toString());
        }
    }

    /**
     * 重置播放位置
     */
    private void resetPlayback() {
        // Clears savedPosition along with the seek; onReset and the replay button both go through
        // here.
        savedPosition = 0;
        seekTo(0);
    }

    /**
     * Called with action 101 from a thumbnail tap and action 20 from the network message handler.
     * The finish overlay is hidden first, and a tip that is already visible returns early, so
     * registration and reporting are not repeated.
     */
    @Override
    public void showWifiTip(int action) {
        super.showWifiTip(action);
        Logger.debug("action: " + action);
        if (playFinishView != null && playFinishView.getVisibility() == VISIBLE) { // 隐藏播放完成浮层
            playFinishView.setVisibility(GONE);
        }
        if (wifiTipView != null && wifiTipView.getVisibility() == VISIBLE) { // 提示已显示
            return;
        }
        Logger.debug(
                "WIFI_TIP_DIALOG_SHOWED: " + wifiTipShowed + " currentState:" + currentState);
        // Nothing is shown once the user has accepted the tip on this player.
        if (!wifiTipShowed) {
            MessageBus.getInstance().register(messageHandler);
            String text = "";
            // Builds the info line: a size of 12.5 gives "流量约12.5M | " with the formatted duration
            // appended; when neither value is above 0, the line is hidden.
            double size = newsItem.getVideoSize(); // 流量
            if (size > 0) {
                text = "流量约" + size + "M | ";
            }
            int duration = newsItem.getVideoDuration(); // 时长
            if (duration > 0) {
                text += "时长" + DateUtil.formatDuration(newsItem.getVideoDuration());
            }
            if (!TextUtils.isEmpty(text)) {
                infoTipText.setText(text);
                infoTipText.setVisibility(VISIBLE);
            } else {
                infoTipText.setVisibility(GONE);
            }

            FeedUtils.setVisibility(wifiTipView, VISIBLE);
            wifiTipShowing = true;
            FeedReporter.reportWifiTip(currentScreen != 4
                    && !newsItem.isNemo() ? "lizard" : "detail",
                    newsItem);
            // Action 20 also stops playback. In state 2 on screen 2 or 5, fullscreen is exited and
            // the list player shows its own tip; on other screens the video is paused. In state 5
            // the session is marked as paused by network, and any other state returns without
            // pausing.
            if (action == 20) {
                if (currentState == 2) {
                    if (currentScreen == 2 || currentScreen == 5) {
                        quitFullscreen();
                        if (VideoPlayerManager.getListPlayer() != null) { // 恢复列表播放器
                            VideoPlayerManager.getListPlayer().showWifiTip(action);
                        }
                        return;
                    } else  {
                        pauseVideo(true);
                    }
                } else {
                    if (currentState == 5) {
                        VideoSession.getInstance().setPauseByNetwork(true);
                    }
                    return;
                }
            }
            Logger.debug("show wifi dialog" );

        }
    }


    /**
     * 开始滑动
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A seek-bar drag keeps the controls on screen until the drag ends, when
        // onStopTrackingTouch restarts the 2.5 s countdown.
        super.onStartTrackingTouch(seekBar);
        cancelHideTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        startHideTimer();
    }


    /**
     * 点击时根据播放状态切换控制栏的显示
     */
    public void refreshControlsForTouch() {
        // Toggles on bottomContainer visibility: if it is visible, the controls for the state are
        // hidden; if not, they are shown. Example for state 5: visible → hideAllLayout, hidden →
        // showPreparedLayout. Other states only refresh the clock.
        if (bottomContainer.getVisibility() != VISIBLE) {
            showClock();
        }
        if (currentState == 1) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                showPausedLayoutNormal();
            } else {
                showPreparingLayout(); // 准备loading
                showClock();
            }
        } else if (currentState == 2) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                showPausedLayout();
            } else {
                showPlayingLayout(); // 播放控制
            }
        } else if (currentState == 5) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                hideAllLayout(); // 隐藏控制
            } else {
                showPreparedLayout(); // 播放控制
            }
        } else if (currentState == 3) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                showErrorLayout();
            } else {
                showBufferingLayout();
            }
        }
    }

    /**
     * Formats the current time in 24-hour HH:mm, e.g. 14:05. ACTION_BATTERY_CHANGED is a sticky
     * broadcast, so registering delivers the current level at once; the receiver then unregisters
     * itself, and each call yields one battery update.
     */
    public void showClock() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date time = new Date();
        currentTimeText.setText(format.format(time)); // 顶栏时间
        if (!batteryReceiverRegistered) {
            try {
                getContext().registerReceiver(batteryReceiver,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED)); // 电量
                batteryReceiverRegistered = true;
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }


    /**
     * The hiding half of refreshControlsForTouch, also covering state 6; it acts only when
     * bottomContainer is visible. The gesture dialogs call it so the controls clear while a dialog
     * is up.
     */
    public void hideControlsIfShown() {
        if (currentState == 1) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                showPausedLayoutNormal();
            }
        } else if (currentState == 2) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                showPausedLayout();
            }
        } else if (currentState == 5) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                hideAllLayout(); // 隐藏控制
            }
        }else if (currentState == 6) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                showCompletedLayout();
            }
        }  else if (currentState == 3) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                showErrorLayout();
            }
        }
    }

    /**
     * A progress of 0 is ignored, so a zero update never empties the thin bar; resetProgress is
     * the path that clears it.
     */
    @Override
    public void onProgress(int progress, int secProgress, int currentProgress,
                           boolean fromUser) {
        super.onProgress(progress, secProgress, currentProgress, fromUser);
        if (progress != 0) {
            bottomProgressBar.setProgress(progress);
        }
    }

    /**
     * Same rule for the buffered amount: 0 leaves the secondary progress unchanged.
     */
    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        if (bufferProgress != 0) {
            bottomProgressBar.setSecondaryProgress(bufferProgress);
        }
    }

    /**
     * Clears both layers of the thin bar along with the base class's progress.
     */
    @Override
    public void resetProgress() {
        super.resetProgress();
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);
    }

    /**
     * Idle look: mask, start button and thumbnail are visible, while the bottom bar and spinner
     * are hidden. The duration badge returns when the item has a duration, the finish overlay
     * stays if an ad was clicked, and the data tip and ad panel are hidden. Screen 3 gets no
     * visibility update.
     */
    public void showNormalLayout() {
        maskView.setBackgroundResource(R.drawable.feed_thr_shadow_video);
        if (newsItem != null && newsItem.getVideoDuration() > 0) {
            FeedUtils.setVisibility(durationText, VISIBLE);
        }

        if (!adClicked) {
            FeedUtils.setVisibility(playFinishView, GONE);
        }
        FeedUtils.setVisibility(wifiTipView, GONE);
        FeedUtils.setVisibility(adFinishLayout, GONE); // 隱藏广告
        switch (currentScreen) {
            case 0:
            case 1:
            case 4:
                setViewVisibilities(VISIBLE, GONE, VISIBLE, GONE,
                        VISIBLE, VISIBLE, GONE);// 隐藏loading
                updateControlState();
                break;
            case 2:
            case 5:
                setViewVisibilities(VISIBLE, GONE, VISIBLE, GONE,
                        VISIBLE, VISIBLE, GONE);// 隐藏loading
                updateControlState();

                break;
        }
    }

    /**
     * Spinner over the thumbnail, with the mask and start button; screen 4 hides the mask. Screen
     * 3 only loses the duration badge.
     */
    public void showPreparingLayout() {
        FeedUtils.setVisibility(durationText, GONE);
        switch (currentScreen) {
            case 0:
            case 1:
                setViewVisibilities(VISIBLE, GONE, GONE, VISIBLE,
                        VISIBLE, VISIBLE, GONE);
                break;
            case 2:
            case 5:
                setViewVisibilities(VISIBLE, GONE, GONE, VISIBLE,
                        VISIBLE, VISIBLE, GONE);
                break;
            case 4:
                setViewVisibilities(GONE, GONE, GONE, VISIBLE,
                        VISIBLE, VISIBLE, GONE);
                break;
        }
    }

    /**
     * Same visibilities as showPreparingLayout, but the duration badge is left alone.
     */
    public void showPausedLayoutNormal() {
        switch (currentScreen) {
            case 0:
            case 1:
                setViewVisibilities(VISIBLE, GONE, GONE, VISIBLE,
                        VISIBLE, VISIBLE, GONE);
                break;
            case 2:
            case 5:
                setViewVisibilities(VISIBLE, GONE, GONE, VISIBLE,
                        VISIBLE, VISIBLE, GONE);
                break;
            case 4:
                setViewVisibilities(GONE, GONE, GONE, VISIBLE,
                        VISIBLE, VISIBLE, GONE);
                break;
        }
    }

    /**
     * Once rendering starts, only the mask and the thin bottom bar stay visible on every screen;
     * the thumbnail, spinner and controls go, and the hide timer then runs.
     */
    @Override
    public void onRenderingStart() {
        super.onRenderingStart();
        setViewVisibilities(VISIBLE, GONE, GONE, GONE,
                GONE, GONE, VISIBLE);
        startHideTimer();
    }

    /**
     * Mask, bottom controls and start button are visible and the thumbnail is hidden; the data tip
     * is hidden outright. Screen 1 also syncs the play-count label with the item.
     */
    public void showPlayingLayout() {
        maskView.setBackgroundResource(R.drawable.feed_video_mask_down);
        wifiTipView.setVisibility(GONE);
        switch (currentScreen) {
            case 0:
            case 4:
                setViewVisibilities(VISIBLE, VISIBLE, VISIBLE, GONE,
                        GONE, GONE, GONE); // 隐藏loading
                updateControlState();
                break;
            case 1:
                if (newsItem.getPlayCount() > 0) {
                    FeedUtils.setVisibility(playCountText, VISIBLE);
                } else {
                    FeedUtils.setVisibility(playCountText, View.GONE);
                }
                setViewVisibilities(VISIBLE, VISIBLE, VISIBLE, GONE,
                        GONE, GONE, GONE); // 隐藏loading
                updateControlState();
                break;
            case 2:
            case 5:
                setViewVisibilities(VISIBLE, VISIBLE, VISIBLE, GONE,
                        GONE, GONE, GONE); // 隐藏loading
                updateControlState();
                break;
        }
    }

    /**
     * Leaves only the thin bottom progress bar visible; screen 3 is not changed.
     */
    public void showPausedLayout() {
        switch (currentScreen) {
            case 0:
            case 1:
            case 4:
                setViewVisibilities(View.GONE, View.GONE, View.GONE,
                        View.GONE,
                        View.GONE, View.GONE, VISIBLE); // 隐藏loading
                break;
            case 2:
            case 5:
                setViewVisibilities(View.GONE, View.GONE, View.GONE,
                        View.GONE,
                        View.GONE, View.GONE, VISIBLE); // 隐藏loading
                break;
        }
    }

    /**
     * Same visibilities as showPlayingLayout, but without touching the play count or the data tip.
     */
    public void showPreparedLayout() {
        switch (currentScreen) {
            case 0: // 显示控制
            case 1:
            case 4:
                setViewVisibilities(VISIBLE, VISIBLE, VISIBLE, GONE,
                        GONE, GONE, GONE); // 隐藏loading
                updateControlState();
                break;
            case 2:
            case 5:
                setViewVisibilities(VISIBLE, VISIBLE, VISIBLE, GONE,
                        GONE, GONE, GONE); // 隐藏loading
                updateControlState();
                break;
        }
    }

    /**
     * Hides all the core views, including the thin bar; screen 3 is not changed.
     */
    public void hideAllLayout() { // 隐藏全屏幕所有布局
        switch (currentScreen) {
            case 0: // 隐藏全部
            case 1:
            case 4:
                setViewVisibilities(GONE, GONE, GONE, GONE,
                        GONE, GONE, GONE); // 隐藏loading
                break;
            case 2:
            case 5:
                setViewVisibilities(GONE, GONE, GONE, GONE,
                        GONE, GONE, GONE); // 隐藏loading
                break;
        }
    }

    /**
     * Mask, bottom bar and spinner are visible; the start button and thumbnail are hidden.
     */
    public void showBufferingLayout() { // 缓存中
                switch (currentScreen) {
                    case 0:
                    case 1:
                    case 4:
                        setViewVisibilities(VISIBLE, VISIBLE, GONE, VISIBLE,
                                GONE, GONE, GONE);
                        break;
                    case 2:
                    case 5:
                        setViewVisibilities(VISIBLE, VISIBLE, GONE, VISIBLE,
                                GONE, GONE, GONE);
                        break;
                }
            }

            /**
             * Spinner and thin bar are visible; updateControlState then decides whether the net
             * error view shows.
             */
            public void showErrorLayout() {
                switch (currentScreen) {
                    case 0:
                    case 1:
                    case 4:
                        setViewVisibilities(GONE, GONE, GONE, VISIBLE,
                                GONE, GONE, VISIBLE);
                        updateControlState();
                        break;
                    case 2:
                    case 5:
                        setViewVisibilities(GONE, GONE, GONE, VISIBLE,
                                GONE, GONE, VISIBLE);
                        updateControlState();
                        break;
                }
            }

            /**
             * Only the thumbnail stays; updateControlState shows the finish overlay when the state
             * is 6.
             */
            public void showCompletedLayout() { // "播放完成"， "重新播放"
                switch (currentScreen) {
                    case 0:
                    case 1:
                    case 4:
                        setViewVisibilities(GONE, GONE, GONE, GONE,
                                VISIBLE, GONE, GONE);

                        updateControlState();
                        break;
                    case 2:
                    case 5:
                        setViewVisibilities(GONE, GONE, GONE, GONE,
                                VISIBLE, GONE, GONE);
                        updateControlState();
                        break;
                }
            }

            /**
             * Only the start button stays visible among the core views.
             */
            public void showWifiLayout() {
                switch (currentScreen) {
                    case 0:
                    case 1:
                    case 4:
                        setViewVisibilities(GONE, GONE, VISIBLE, GONE,
                                GONE, VISIBLE, GONE);// 隐藏loading
                        updateControlState();
                        break;
                    case 2:
                    case 5:
                        setViewVisibilities(GONE, GONE, VISIBLE, GONE,
                                GONE, VISIBLE, GONE);// 隐藏loading
                        updateControlState();
                        break;
                }
            }

    /**
     * The one place where the layout methods set the core views: mask, bottom control bar, start
     * button, spinner and thumbnail, with the last argument driving the thin progress bar. Hiding
     * the mask also clears VideoSession.controlsVisible; showing it does not set the flag, which
     * startHideTimer does.
     */
    public void setViewVisibilities(int startBg,
                                    int bottomProgress,
                                    int startVideo,
                                    int loading,
                                    int thumb, // 首帧
                                    int shadow1,
                                    int shadow) {
        if (startBg == GONE) {
            VideoSession.getInstance().controlsVisible = false;
        }
        FeedUtils.setVisibility(maskView, startBg);
        FeedUtils.setVisibility(bottomContainer, bottomProgress); // 底部控制栏
        FeedUtils.setVisibility(startButton, startVideo); // 播放按钮
        FeedUtils.setVisibility(loadingBar, loading);  //loading图
        FeedUtils.setVisibility(thumbImage, thumb); // 首帧
        FeedUtils.setVisibility(bottomProgressBar, shadow); // 浅色底端进度条
    }

    /**
     * 根据当前播放状态显示播放和暂停的按钮
     */
    public void updateControlState() {
        // State 2 shows the pause icon and clears the error view and data tip. State 7 shows the
        // net error view over the thumbnail with the button hidden. State 6 shows the finish
        // overlay. Every other state shows the play icon. The ad panel is hidden whenever
        // VideoSession reports no ad showing.
        if (currentState == 2) {
            startButton.setImageResource(R.drawable.feed_video_pause);
            FeedUtils.setVisibility(netErrorView, View.GONE);
            FeedUtils.setVisibility(wifiTipView, View.GONE);
        } else if (currentState == 7) {
            startButton.setImageResource(R.drawable.feed_video_play);
            FeedUtils.setVisibility(netErrorView, View.VISIBLE);
            FeedUtils.setVisibility(startButton, View.GONE);
            FeedUtils.setVisibility(playFinishView, View.GONE);
            FeedUtils.setVisibility(thumbImage, View.VISIBLE);
        } else if (currentState == 6) {
            startButton.setImageResource(R.drawable.feed_video_play);
            FeedUtils.setVisibility(netErrorView, View.GONE);
            FeedUtils.setVisibility(playFinishView, View.VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.feed_video_play);
            FeedUtils.setVisibility(netErrorView, View.GONE);
        }
        if (VideoSession.getInstance().adShowing == false) {
            FeedUtils.setVisibility(adFinishLayout, View.GONE);
        }
    }

    /**
     * 滑动控制进度条
     * @param deltaX   滑动距离
     * @param seekTime  新的时间
     * @param seekTimePosition  新的进度
     * @param totalTime 总时间
     * @param totalTimeDuration 总时长
     */
    @Override
    public void showSeekDialog(float deltaX,
                               String seekTime,
                               int seekTimePosition,
                               String totalTime,
                               int totalTimeDuration) {
        // The dialog is inflated once and reused. Example: seekTimePosition 45000 of
        // totalTimeDuration 180000 fills 25%, and a total of 0 or less shows 0. The arrow points
        // forward for deltaX > 0 and backward otherwise, including 0.
        super.showSeekDialog(deltaX, seekTime, seekTimePosition, totalTime,
                totalTimeDuration);
        if (progressDialog == null) {
            View localView = LayoutInflater.from(getContext()).inflate(
                    R.layout.feed_video_dialog_progress, null);
            durationProgressBar = localView.findViewById(
                    R.id.duration_progressbar);
            durationCurrentText = localView.findViewById(
                    R.id.tv_current);
            durationTotalText = localView.findViewById(
                    R.id.tv_duration);
            durationTipImage = localView.findViewById(
                    R.id.duration_image_tip);
            progressDialog = createDialog(localView);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        durationCurrentText.setText(seekTime);
        durationTotalText.setText(" / " + totalTime);
        durationProgressBar.setProgress(totalTimeDuration <= 0 ? 0
                : (seekTimePosition * 100 / totalTimeDuration));
        if (deltaX > 0) {
            durationTipImage
                    .setBackgroundResource(R.drawable.feed_video_forward);
        } else {
            durationTipImage
                    .setBackgroundResource(R.drawable.feed_video_backward);
        }
        hideControlsIfShown();
    }

    /**
     * 隐藏滑动控制进度条
     */
    @Override
    public void dismissSeekDialog() {
        // The dialog stays allocated after dismiss and is shown again by the next seek gesture.
        super.dismissSeekDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showVolumeDialog(float deltaY, int volumePercent) {
        super.showVolumeDialog(deltaY, volumePercent);
        if (volumeDialog == null) {
            View localView = LayoutInflater
                    .from(getContext())
                    .inflate(
                            R.layout.feed_video_dialog_volume,
                            null);
            volumeTipImage = localView.findViewById(
                    R.id.volume_image_tip);
            volumeText = localView.findViewById(
                    R.id.tv_volume);
            volumeProgressBar = localView
                    .findViewById(R.id.volume_progressbar);
            volumeDialog = createDialog(localView);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        // The icon is chosen before clamping: -5 shows the mute icon and "0%", and 130 shows
        // "100%".
        if (volumePercent <= 0) {
            volumeTipImage
                    .setBackgroundResource(R.drawable.feed_icon_mute);
        } else {
            volumeTipImage
                    .setBackgroundResource(R.drawable.feed_video_volume);
        }
        if (volumePercent > 100) {
            volumePercent = 100;
        } else if (volumePercent < 0) {
            volumePercent = 0;
        }
        volumeText.setText(volumePercent + "%");
        volumeProgressBar.setProgress(volumePercent);
        hideControlsIfShown();
    }

    @Override
    public void dismissVolumeDialog() {
        super.dismissVolumeDialog();
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
    }

    @Override
    public void showBrightnessDialog(int brightnessPercent) {
        super.showBrightnessDialog(brightnessPercent);
        if (brightnessDialog == null) {
            View localView = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.feed_video_dialog_brightness,
                            null);
            brightnessText = localView
                    .findViewById(R.id.tv_brightness);
            brightnessProgressBar = localView
                    .findViewById(R.id.brightness_progressbar);
            brightnessDialog = createDialog(localView);
        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }
        // Clamped to 0–100 before display; for example, 120 shows "100%".
        if (brightnessPercent > 100) {
            brightnessPercent = 100;
        } else if (brightnessPercent < 0) {
            brightnessPercent = 0;
        }
        brightnessText.setText(brightnessPercent + "%");
        brightnessProgressBar.setProgress(brightnessPercent);
        hideControlsIfShown();
    }

    @Override
    public void dismissBrightnessDialog() {
        super.dismissBrightnessDialog();
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
    }

    /**
     * NOT_TOUCH_MODAL together with NOT_TOUCHABLE lets touches fall through the dialog window, so
     * the drag that opened it keeps reaching the player. The window wraps its content and is
     * centred.
     */
    public Dialog createDialog(View view) {
        Dialog dialog = new Dialog(getContext(), R.style.video_style_dialog_progress);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * 开始隐藏任务
     */
    public void startHideTimer() {
        // Marks the controls visible and hides the duration badge and finish overlay, then
        // replaces the shared timer. A cancelled java.util.Timer cannot schedule again, so a new
        // one is created each time, and hideControls runs 2500 ms later unless it is cancelled or
        // restarted.
        VideoSession.getInstance().controlsVisible = true;

        FeedUtils.setVisibility(durationText, GONE);
        FeedUtils.setVisibility(playFinishView, GONE);
        cancelHideTimer();
        hideTimer = new Timer();
        hideTask = new HideControlsTask();
        hideTimer.schedule(hideTask, 2500);
    }

    /**
     * Either field is null before the first start. Both are cancelled, so neither the old timer
     * thread nor the old task outlives a restart.
     */
    public void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        if (hideTask != null) {
            hideTask.cancel();
        }
    }

    /**
     * Hides the mask, controls and start button and shows the thin bar instead, except on screen
     * 3, where the bar is left as it is.
     */
    @Override
    public void hideControls() {
        // 隐藏控制
        VideoSession.getInstance().controlsVisible = false;
        FeedUtils.setVisibility(bottomContainer, View.GONE);
        FeedUtils.setVisibility(maskView, View.GONE);
        FeedUtils.setVisibility(startButton, View.GONE);
        if (currentScreen != 3) {
            FeedUtils.setVisibility(bottomProgressBar, View.VISIBLE);
        }
    }

    /**
     * 触摸动作隐藏浮层任务
     */
    public class HideControlsTask extends TimerTask {

        /**
         * Runs on the Timer's background thread; states 0, 6 and 7 keep their controls.
         */
        @Override
        public void run() {
            if (currentState != 0
                    && currentState != 7
                    && currentState != 6) {
                // View changes are posted to the UI thread; when the context is not an Activity,
                // nothing is hidden.
                if (getContext() != null && getContext() instanceof Activity) {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 隐藏控制
                            hideControls();
                        }
                    });
                }
            }
        }
    }


    /**
     * Stops auto-hide, rewinds to 0 and, outside screens 2 and 5 with isPortrait set, requests
     * portrait again.
     */
    @Override
    public void onReset() {
        super.onReset();
        cancelHideTimer();
        resetPlayback();
        restoreOrientation();
    }

    /**
     * Stops auto-hide, stops handling network messages, drops a visible data tip and restores
     * portrait as in onReset.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        cancelHideTimer();
        MessageBus.getInstance().unregister(messageHandler);
        if (wifiTipView != null && wifiTipView.getVisibility() == VISIBLE) {
            FeedUtils.setVisibility(wifiTipView, View.GONE);
        }
        restoreOrientation();
    }


    /**
     * Dropping the handler here means a detached view no longer receives network messages.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MessageBus.getInstance().unregister(messageHandler);
    }

    /**
     * Stores the URL and loads it at the feed item image size; an empty URL skips loading and
     * leaves the previous image.
     */
    @Override
    public void setThumbUrl(String imageUrl) {
        super.setThumbUrl(imageUrl);
        this.imageUrl = imageUrl;
        setImageUrl(this.imageUrl);
    }

    private String imageUrl = null;

    private void setImageUrl(String imageUrl) {
        if (thumbImage != null && !TextUtils.isEmpty(imageUrl)) {
            thumbImage.loadImage(imageUrl, NewsItemView.imageWidth, NewsItemView.imageHeight);
        }
    }

    @Override
    public void releaseThumb() {
        super.releaseThumb();
        thumbImage.setImageDrawable(null); // release bitmap
    }

    /**
     * Shows the thumbnail again and hides the bottom bar while the activity is paused; the paused
     * flag then blocks playback on reconnect in handleNetworkChange.
     */
    @Override
    public void onActivityPause() {
        super.onActivityPause();
        paused = true;
        FeedUtils.setVisibility(thumbImage, VISIBLE); //恢复首帧
        FeedUtils.setVisibility(bottomContainer, GONE);
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        paused = false;
    }



    /**
     * Prevents batteryReceiver from being registered twice; showClock sets it and the receiver
     * clears it when it unregisters itself.
     */
    private boolean batteryReceiverRegistered = false;
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // Missing extras default to a level of 0 and a scale of 100. Example: level 50 of
                // 100 gives 50 and the third icon, and level 10 gives the first.
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                // 电量
                int progress = level * 100 / scale;
                if (progress < 15) {
                    batteryLevelImage
                            .setBackgroundResource(R.drawable.feed_video_battery_01);
                } else if (progress >= 15 && progress < 40) {
                    batteryLevelImage
                            .setBackgroundResource(R.drawable.feed_video_battery_02);

                } else if (progress >= 40 && progress < 60) {
                    batteryLevelImage
                            .setBackgroundResource(R.drawable.feed_video_battery_03);
                } else if (progress >= 60 && progress < 80) {
                    batteryLevelImage
                            .setBackgroundResource(R.drawable.feed_video_battery_04);
                } else if (progress >= 80 && progress < 95) {
                    batteryLevelImage
                            .setBackgroundResource(R.drawable.feed_video_battery_05);
                } else if (progress >= 95 && progress <= 100) {
                    batteryLevelImage
                            .setBackgroundResource(R.drawable.feed_video_battery_05);
                }
                // Unregisters after one update; the next showClock registers again.
                try {
                    getContext().unregisterReceiver(batteryReceiver);
                    batteryReceiverRegistered = false;
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
    };


    /**
     * Only the current player reacts, and only to the CONNECTED state of the networkInfo extra. If
     * waitingForNetwork (set in the 158020008 branch) is set and VideoSession has a pendingPlayer,
     * that player resumes and the flag is cleared. A visible data tip is then removed, and unless
     * the activity is paused, state 5 resumes while other states start playback.
     */
    private void handleNetworkChange(Intent intent) {
        if (isCurrentPlayer()) {
            NetworkInfo info = intent
                    .getParcelableExtra("networkInfo");
            NetworkInfo.DetailedState state = info.getDetailedState();
            Logger.debug("state:" + state);
            if (state == NetworkInfo.DetailedState.CONNECTED) {
                if (VideoSession.waitingForNetwork
                        && VideoSession.getInstance().pendingPlayer != null) {
                    VideoSession.getInstance().pendingPlayer.resumeVideo(true);
                    VideoSession.waitingForNetwork = false;
                }
                if (wifiTipView != null
                        && wifiTipView.getVisibility() == VISIBLE) {
                    FeedUtils.setVisibility(wifiTipView, View.GONE);
                    if (!paused) {
                        if (currentState == 5) {
                            resumeVideo(true);
                        } else {
                            playVideo(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Built with the two codes it handles. 128005 carries an Intent that goes to
     * handleNetworkChange. For the current player only, 158020008 sets waitingForNetwork and shows
     * the data tip with action 20, which pauses or leaves fullscreen.
     */
    private MessageHandler messageHandler = new MessageHandler(
            new int[]{
                    128005
                    , 158020008
            }) {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 128005:
                    handleNetworkChange((Intent) msg.obj);
                    break;
                case 158020008:
                    if (isCurrentPlayer()) {
                        VideoSession.waitingForNetwork = true;
                        showWifiTip(20);
                    }
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * isPortrait is set only here from the new configuration; the orientation listener and
     * restoreOrientation read it.
     */
    @Override
    public void onConfigChanged(Configuration newConfig) { // 系统旋屏
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        applyOrientation(isPortrait);
    }

    /**
     * Landscape enters fullscreen and portrait leaves it, both through setFullScreen.
     */
    private void applyOrientation(boolean isPortrait) {
        // 如果为true 则是显示竖屏
        setFullScreen(!isPortrait);
    }


    public void disableOrientationListener() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Entering requires this player to be current, in state 2 and on a screen other than 2, 3 or
     * 5; it reports event 7, adds FLAG_FULLSCREEN and calls startFullscreen. Leaving keeps the
     * list player's screen on and, only when a fullscreen player exists, clears the flag and calls
     * backFromFullscreen. oldFullScreen captures controlsVisible before the switch: if the
     * controls were hidden, the now-current player hides its own too.
     */
    private void setFullScreen(boolean full) {
        if (activity != null) {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            boolean oldFullScreen = VideoSession.getInstance().controlsVisible;
            if (full) {
                if (isCurrentPlayer() && currentState == 2) {
                    if (currentScreen != 2
                            && currentScreen != 5
                            && currentScreen != 3) {
                        onEvent(7);
                        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        activity.getWindow().setAttributes(attrs);
                        startFullscreen(); // 切换到全屏幕
                        if (!oldFullScreen) {
                            VideoPlayerManager.getCurrentPlayer().hideControls();
                        }
                    }
                }
            } else {
                if (VideoPlayerManager.getListPlayer() != null) {
                    VideoPlayerManager.getListPlayer().updateScreenOn(true);
                }
                if (VideoPlayerManager.getFullscreenPlayer() != null) {
                    attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    activity.getWindow().setAttributes(attrs);
                    backFromFullscreen(); // 退出全屏播放
                    if (!oldFullScreen) {
                        VideoPlayerManager.getCurrentPlayer().hideControls();
                    }
                }
            }
        }
    }


    /**
     * Called from onResume; it checks the auto-rotate setting once, and the rotation observer
     * follows changes afterwards.
     */
    private void enableOrientationListener() {
        // The listener is not enabled while locked, without an activity, or when auto-rotate is off.
        if (isLocked() || activity == null) { // 锁定
            return;
        }
        try {
            int rotation = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
            if (orientationListener != null && rotation == 1) {
                orientationListener.enable();
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only outside screens 2 and 5 with isPortrait set: it requests portrait and, when
     * auto-rotate is on, disables the orientation listener. With auto-rotate off, the listener is
     * left as it is.
     */
    private void restoreOrientation() {
        if (currentScreen != 2 && currentScreen != 5) {
            if (isPortrait) {
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                try {
                    int rotationSet = Settings.System.getInt(getContext().getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION);
                    if (orientationListener != null && rotationSet == 1) {
                        orientationListener.disable();
                    }
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Watches the auto-rotate setting, including descendant URIs; onPause unregisters it.
     */
    private void registerRotationObserver() {
        getContext().getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true,
                rotationObserver);
    }

    private void unregisterRotationObserver() {
        getContext().getApplicationContext().getContentResolver().unregisterContentObserver(rotationObserver);
    }

    /**
     * Acts only in state 2 and while not locked: auto-rotate turning on enables the orientation
     * listener, and turning it off disables it. A missing setting is logged and ignored.
     */
    private ContentObserver rotationObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (currentState != 2) {
                return;
            }
            if (isLocked()) {
                return;
            }
            try {
                int rotation = Settings.System.getInt(getContext().getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION);
                if (orientationListener != null) {
                    if (rotation == 1) {
                        orientationListener.enable();
                    } else {
                        orientationListener.disable();
                    }
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Screen-on is held or released through ScreenOnHelper; setFullScreen calls this on the list
     * player with true when leaving fullscreen.
     */
    @Override
    protected void updateScreenOn(boolean keepScreenOn) {
        if (keepScreenOn) {
            ScreenOnHelper.acquire(getContext());
        } else {
            ScreenOnHelper.release(getContext());
        }
    }


    /**
     * 广告相关控制
     */
    private boolean showAdLayout() {
        // Returns true only after the ad panel has been shown. It returns false when locked, when
        // the item has no ad, or within 20 s of the last ad start while no ad is showing; for
        // example, an ad that started 12 s ago and is already hidden blocks this one.
        if (isLocked()) { // 锁屏不处理
            return false;
        }
        WkVideoAdModel adModel = newsItem.getVideoAd();
        if (adModel == null) {
            return false;
        }
        int adDuration = adModel.getDura();

        // adStartTime is refreshed only in the zero-duration branch below.
        if (System.currentTimeMillis() - VideoSession.getInstance().adStartTime < 20000
                && VideoSession.getInstance().adShowing == false) {  //广告间隔20秒
            return false;
        }

        RelativeLayout.LayoutParams closeLp = (RelativeLayout.LayoutParams) adCloseLayout
                .getLayoutParams();
        // A duration of 0 means no countdown: the close area shrinks to 34×22 dp around the icon,
        // and adShowing and adStartTime are set here. Otherwise a 107×22 dp area holds the close
        // text and a countdown, which starts at the full duration for a new ad or at
        // adRemainingTime while one is showing, and a message with what 3 carrying the duration
        // goes to VideoSession's handler.
        if (adDuration == 0) {
            adCloseText.setVisibility(GONE);
            adTimeText.setVisibility(GONE);
            closeLp.width = DensityUtils.dp2px(34f);
            closeLp.height = DensityUtils.dp2px(22f);
            adCloseLayout.setLayoutParams(closeLp);
            RelativeLayout.LayoutParams closeImgLp =
                    (RelativeLayout.LayoutParams) adCloseImage.getLayoutParams();
            closeImgLp.leftMargin = 0;
            closeImgLp.rightMargin = 0;
            adCloseImage.setLayoutParams(closeImgLp);
            VideoSession.getInstance().adShowing = true; // 广告正在播放
            VideoSession.getInstance().adStartTime = System.currentTimeMillis(); // 开始广告时间
        } else {
            adCloseText.setVisibility(VISIBLE);
            adTimeText.setVisibility(VISIBLE);
            closeLp.width = DensityUtils.dp2px(107f);
            closeLp.height = DensityUtils.dp2px(22f);
            adCloseLayout.setLayoutParams(closeLp);
            if (VideoSession.getInstance().adShowing == false) { // 刚播第一个广告，重新计时
                this.setAdTime(adDuration);
            } else {
                this.setAdTime(VideoSession.getInstance().adRemainingTime);
            }
            Message msg = VideoSession.getInstance().handler.obtainMessage();
            msg.what = 3;
            msg.obj = adDuration;
            VideoSession.getInstance().handler.sendMessage(msg);
        }


        // Loads the ad image at the player's size, with in-view tracking on load.
        FeedUtils.setVisibility(adFinishLayout, VISIBLE);
        loadAdImage(playerWidth, playerHeight, true);

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) adTitleText.getLayoutParams();
        // Screens 2, 4 and 5 show the back icon and pull the title left by 7.3 dp, with 17 sp text
        // in fullscreen and 16 sp on screen 4. Other screens hide the back icon and indent the
        // title by 15 dp, pinning it left when there is no countdown.
        if (isFullscreenAd()) { //全屏动态调整UI
            FeedUtils.setVisibility(adBackImage, VISIBLE);
            adTitleText.setTextSize(17);
            params.leftMargin = DensityUtils.dp2px(-7.3f);
            adTitleText.setLayoutParams(params);
        } else {
            if (currentScreen == 4) {
                FeedUtils.setVisibility(adBackImage, VISIBLE);
                adTitleText.setTextSize(16);
                params.leftMargin = DensityUtils.dp2px(-7.3f);
                adTitleText.setLayoutParams(params);
            } else {
                FeedUtils.setVisibility(adBackImage, GONE);
                adTitleText.setTextSize(16);
                if (adDuration == 0) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                params.leftMargin = DensityUtils.dp2px(15f);
                adTitleText.setLayoutParams(params);
            }
        }

        String adTitle = adModel.getTitle();
        if (!TextUtils.isEmpty(adTitle)) {
            adTitleText.setText(adModel.getTitle());
            FeedUtils.setVisibility(adTitleText, VISIBLE);
        } else {
            FeedUtils.setVisibility(adTitleText, GONE);
        }

        // The icon shows the opposite mode, matching what a tap on it does in onClick.
        if (isFullscreenAd()) {
            fullScreenAdImage.setImageResource(R.drawable.feed_video_ad_unfullscreen);
        } else {
            fullScreenAdImage.setImageResource(R.drawable.feed_video_ad_fullscreen);
        }
        if (adListener != null) {
            adListener.onAdShow();
        }

        return true;
    }

    /**
     * Pads to two digits: 7 shows "07" and 12 shows "12".
     */
    @Override
    public void setAdTime(int time) {
        if (time < 10) {
            adTimeText.setText("0" + String.valueOf(time));
        } else {
            adTimeText.setText(String.valueOf(time));
        }
    }

    /**
     * Hides the panel and drops back from screens 2 and 5 to the smaller view.
     */
    @Override
    public void onLeaveAd() {
        hideAd();
        if (isFullscreenAd()) {
            quitFullscreen(); // 退出全屏幕
        }
    }

    /**
     * Screens 2 and 5 are the ones treated as fullscreen throughout this class.
     */
    private boolean isFullscreenAd() {
        return (currentScreen == 2
                || currentScreen == 5);
    }

    /**
     * Clears adShowing, so the 20 s gap in showAdLayout applies again; it also empties the
     * countdown and notifies the listener.
     */
    @Override
    protected void hideAd() {
        FeedUtils.setVisibility(adFinishLayout, GONE);
        VideoSession.getInstance().adShowing = false;
        adTimeText.setText("");
        if (adListener != null) {
            adListener.onAdHide();
        }
    }

    /**
     * Preloads the ad image at feed item size and posts the show tracking URLs immediately.
     */
    @Override
    public void loadAd() {
        loadAdImage(NewsItemView.imageWidth,
                NewsItemView.imageHeight, false);
    }

    /**
     * When advalid is false, both show URLs are posted at once. When it is true, as in
     * showAdLayout, the in-view URLs are posted from the load callback instead. Returns when the
     * item has no ad and skips loading for an empty image URL; the old image is cleared first so
     * it does not linger while the new one loads.
     */
    public void loadAdImage(int width, int height, final boolean advalid) {
        if (newsItem.getVideoAd() == null) {
            return;
        }

        if (!advalid) {
            FeedEventBus.getInstance().post(newsItem.getVideoAd().getDcShowUrl());
            FeedEventBus.getInstance().post(newsItem.getVideoAd().getSubDcShowUrl());
        }
        String url = newsItem.getVideoAd().getImageUrl();
        if (!TextUtils.isEmpty(url)) {
            adImage.setImageDrawable(null); // ad需要重置
            WkImageView.OnLoadListener callback = null;
            if (advalid) {
                callback = new WkImageView.OnLoadListener() {

                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onLoaded(String url) {
                        try {
                            // In-view is counted once per ad: only when the panel is visible, the
                            // loaded URL still matches the ad's image, and mVideoAdShow is not yet
                            // set.
                            if (adFinishLayout.getVisibility() == VISIBLE) {
                                WkVideoAdModel ad_ = newsItem.getVideoAd();
                                if (ad_ != null
                                        && url.equals(ad_.getImageUrl())
                                        && !ad_.mVideoAdShow) {
                                    ad_.mVideoAdShow = true;
                                    FeedEventBus.getInstance().post(ad_.getDcInviewUrl());
                                    FeedEventBus.getInstance().post(ad_.getSubDcInviewUrl());
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                };
            }
            adImage.loadImage(url, width, height, callback);
        }

    }

}
