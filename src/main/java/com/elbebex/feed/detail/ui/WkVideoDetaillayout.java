/*
 * A frame layout that hosts the video player above WkVideoDetailListView, with a shimmering
 * loading logo, a no-network view and a back button. startVideo replaces the player, sets it up
 * for the news, binds the list and shows the shimmer; when the list's detail request ends it calls
 * setVideoDetailInfo, which hides the shimmer, shows either the list or the no-network view, and
 * starts playback from the header's URL if the news had none. playerStateHolder times playback
 * across start, pause, resume and release so that each discarded player reports its watch
 * duration. The host must forward onResume, onPause, release and configuration changes for this
 * timing and for the player to work.
 */
package com.elbebex.feed.detail.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.common.base.Logger;
import com.elbebex.feed.R;
import com.elbebex.feed.request.FeedRequester;
import com.elbebex.feed.core.player.PlayerStateHolder;
import com.elbebex.feed.core.callback.FeedCallback;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.detail.model.VideoDetailResult;
import com.elbebex.feed.video.JCVideoPlayer;
import com.elbebex.feed.video.JCVideoPlayerStandard;
import com.elbebex.feed.video.VideoActivityHelper;
import com.elbebex.feed.video.VideoPlayerManager;
import com.elbebex.feed.video.ad.VideoAdListener;
import com.elbebex.feed.video.ad.WkVideoAdModel;

import java.util.List;

public class WkVideoDetaillayout extends FrameLayout
        implements VideoAdListener{

    /**
     * Played on lightingEffect while the shimmer logo is visible, and cleared when it hides.
     */
    private Animation logoAnimation;
    private View shimmerLogo;
    private View lightingEffect;

    private JCVideoPlayerStandard player;
    private FrameLayout playerContainer;
    private WkVideoDetailListView detailList;

    private NewsItem newsData;
    private String sourceId;

    private ImageView backButton;
    /**
     * Passed to the player and to its duration report; showVideo sets it true, showVideoWithReplay
     * false.
     */
    private boolean nemoMode;
    private boolean replayMode;

    private View noNetLayout;

    /**
     * Started when a player is created or the host resumes, stopped on pause and before each
     * duration report, and reset after each report.
     */
    private PlayerStateHolder playerStateHolder = new PlayerStateHolder();

    public WkVideoDetaillayout(Context context) {
        super(context);
        init();
    }

    public WkVideoDetaillayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WkVideoDetaillayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The list gets a back-reference here so it can report detail results. Retry reloads the last
     * request and shows the list and shimmer until the reply; back finishes the activity only when
     * JCVideoPlayer.handleBackPressed returns false.
     */
    private void init() {
        inflate(getContext(), R.layout.feed_video_detail_layout, this);
        playerContainer = (FrameLayout) findViewById(R.id.video_play);
        detailList = (WkVideoDetailListView) findViewById(R.id.video_detail_recycleview);
        detailList.setVideoDetailLayout(this);
        noNetLayout = findViewById(R.id.no_net_lay);
        View lnetRefresh = noNetLayout.findViewById(R.id.error_refresh);
        lnetRefresh.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                detailList.reload();
                showDetailList();
                showShimmer();
            }
        });

        backButton = (ImageView) findViewById(R.id.video_back);
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!JCVideoPlayer.handleBackPressed()) {
                    VideoActivityHelper.getActivity(getContext()).finish();
                }
            }
        });

        shimmerLogo = findViewById(R.id.shimmer_logo);
        logoAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.feed_logo_anim);
        lightingEffect = shimmerLogo.findViewById(R.id.lighting_effect);
    }

    public void showVideoWithReplay(String channelId, NewsItem newsData, boolean replay,
            boolean autoPlay) {
        replayMode = replay;
        startVideo(channelId, newsData, replay, false, autoPlay);
    }

    public void showVideo(String channelId, NewsItem newsData, boolean autoPlay) {
        startVideo(channelId, newsData, false, true, autoPlay);
    }

    /**
     * The news must be non-null, since its URL is read right away. The player is rebuilt before
     * setUp, and nemoMode is assigned only after that, so the old player's report uses the
     * previous video's mode. An empty URL puts the player in state 1 until the detail reply
     * supplies one; otherwise a click on the start button begins playback.
     */
    public void startVideo(String channelId, NewsItem news, boolean replay, boolean nemo,
               boolean autoPlay) {
        Logger.debug("showVideoDetail", new Object[]{});
        replayMode = replay;
        sourceId = channelId;
        newsData = news;

        recreatePlayer();
        player.setOnVideoAdListener(this);
        player.setUp(newsData.getVideoUrl(),
                4, new Object[]{newsData, sourceId,
                        autoPlay});
        nemoMode = nemo;
        player.setIsNemo(nemoMode);
        if (TextUtils.isEmpty(newsData.getVideoUrl())) {
            player.setState(1);
        } else {
            player.startButton.performClick();
        }

        // The first image URL is the thumbnail, or null when there are no images.
        List<String> thumbPicList = newsData.getImageUrls();
        String url = null;
        if (thumbPicList != null && thumbPicList.size() > 0) {
            url = thumbPicList.get(0);
        }
        player.setThumbUrl(url);

        detailList.bindNews(newsData, sourceId);

        showShimmer();
    }

    /**
     * Called by the list with each detail result, null on failure. Playback starts here only while
     * the news still has no URL, so after the first URL is filled in, later reloads do not restart
     * the player. State 7 is set when the reply has no header or the header has no URL.
     */
    public void setVideoDetailInfo(VideoDetailResult detailResult) {
        hideShimmer();
        if (detailResult == null) {
            showNoNet();
        } else {
            showDetailList();
            if (detailList.getVisibility() != View.VISIBLE) {
                detailList.setVisibility(View.VISIBLE);
            }
        }

        if (player != null && TextUtils.isEmpty(newsData.getVideoUrl())) {
            if (detailResult != null && detailResult.header != null) {
                newsData.setVideoUrl(detailResult.header.videoUrl);
                if (!TextUtils.isEmpty(newsData.getVideoUrl())) {
                    Logger.debug("start playvideo", new Object[]{});
                    // Unlike startVideo, this setUp passes no autoPlay flag.
                    player.setUp(newsData.getVideoUrl(),
                            4, new Object[]{newsData,
                                    sourceId});
                    player.startButton.performClick();
                } else {
                    // 异常信息
                    Logger.debug("no video src, error", new Object[]{});
                    player.setState(7);
                }
            } else {
                // 异常信息
                Logger.debug("no video src, error", new Object[]{});
                player.setState(7);
            }
        }
    }

    /**
     * Releases the old player if it is the current global one, reports its duration and removes
     * it, then starts timing for the new player. The height follows a 1.8 width-to-height ratio: a
     * screen 1080 pixels wide gives 600 pixels.
     */
    private void recreatePlayer() {
        if (player != null) {
            if (VideoPlayerManager.getCurrentPlayer() == player) {
                VideoPlayerManager.getCurrentPlayer().release();
            }
            playerStateHolder.stop();
            player.reportPlayDuration(nemoMode, playerStateHolder.getDuration());
            playerContainer.removeView(player);
            player = null;
            playerStateHolder.reset();
        }

        playerStateHolder.start();
        player = new JCVideoPlayerStandard(getContext());
        int width = getResources().getDisplayMetrics().widthPixels;
        int videoHeight = (int) (width / 1.8F);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(width, videoHeight);

        playerContainer.addView(player, params);
    }

    private void showDetailList() {
        if (detailList.getVisibility() != View.VISIBLE) {
            detailList.setVisibility(View.VISIBLE);
        }

        if (noNetLayout != null && noNetLayout.getVisibility() != View.GONE) {
            noNetLayout.setVisibility(View.GONE);
        }
    }

    public void showNoNet() {
        if (noNetLayout.getVisibility() != View.VISIBLE) {
            noNetLayout.setVisibility(View.VISIBLE);
        }
        if (detailList.getVisibility() != View.GONE) {
            detailList.setVisibility(View.GONE);
        }
        if (shimmerLogo.getVisibility() != View.GONE) {
            shimmerLogo.setVisibility(View.GONE);
        }

    }

    private void showShimmer() {
        if (shimmerLogo.getVisibility() != View.VISIBLE) {
            shimmerLogo.setVisibility(View.VISIBLE);
        }
        if (lightingEffect != null) {
            lightingEffect.startAnimation(logoAnimation);
        }
    }

    public void hideShimmer() {
        if (shimmerLogo.getVisibility() != View.GONE) {
            shimmerLogo.setVisibility(View.GONE);
        }
        if (lightingEffect != null) {
            lightingEffect.clearAnimation();
        }
    }

    /**
     * Resumes timing and the player; without a player, only timing restarts.
     */
    public void onResume() {
        playerStateHolder.start();
        if (player != null) {
            player.onActivityResume();
        }
    }

    /**
     * Stops timing so paused time is not counted in the report.
     */
    public void onPause() {
        playerStateHolder.stop();
        if (player != null) {
            player.onActivityPause();
        }
    }

    /**
     * Frees the thumbnail and, if this is the current global player, the playback, then reports
     * the duration with the current mode.
     */
    public void release() {
        if (player != null) {
            player.releaseThumb();
            if (VideoPlayerManager.getCurrentPlayer() == player) {
                VideoPlayerManager.getCurrentPlayer().release();
            }
            playerStateHolder.stop();
            player.reportPlayDuration(nemoMode, playerStateHolder.getDuration());
            // The player view stays in its container and the holder is reset; onResume
            // afterwards only restarts the holder.
            player = null;
            playerStateHolder.reset();
        }
    }

    public void handleConfigurationChanged(Configuration configuration) {
        if (player != null) {
            player.onConfigChanged(configuration);
        }
    }

    /**
     * Clears the stored ad before requesting a new one; on success the player loads it if one
     * still exists, and errors are ignored.
     */
    @Override
    public void reloadVideoAd() {
        // do request
        if (newsData != null) {
            newsData.setVideoAdModel((WkVideoAdModel) null);
            FeedRequester.requestVideoAd(sourceId, 1, newsData, new FeedCallback<WkVideoAdModel>() {
                @Override
                public void onSuccess(WkVideoAdModel result) {
                    if (player != null) {
                        player.loadAd();
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    @Override
    public void hideBackButton() {
        backButton.setVisibility(View.GONE);
    }

    @Override
    public void showBackButton() {
        backButton.setVisibility(View.VISIBLE);
    }
}
