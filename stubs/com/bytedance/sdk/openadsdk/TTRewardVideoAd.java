package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the bytedance (Pangle) open ad SDK, com.bytedance.sdk.openadsdk (not served): a loaded
 * reward video. The stand-in never loads one.
 */
public interface TTRewardVideoAd {

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showRewardVideoAd(Activity activity);
}
