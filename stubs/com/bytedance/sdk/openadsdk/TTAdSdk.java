package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the bytedance (Pangle) open ad SDK, com.bytedance.sdk.openadsdk (not served). No ad
 * server is reachable, so every load ends the way the SDK reports an empty fill: the listener's
 * onError(NO_AD, ...) on the main thread. No ad is ever shown and no permission is asked.
 */
public class TTAdSdk {

    /** The SDK's error code for "no ad to fill the slot". */
    public static final int NO_AD = 20001;

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new EmptyAdNative();
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    };

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static class EmptyAdNative implements TTAdNative {

        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            main.post(() -> listener.onError(NO_AD, "no ad for " + adSlot.getCodeId()));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad for " + adSlot.getCodeId()));
        }
    }
}
