package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the bytedance (Pangle) open ad SDK, com.bytedance.sdk.openadsdk (not served): the ad
 * manager.
 */
public interface TTAdManager {

    TTAdNative createAdNative(Context context);

    void requestPermissionIfNecessary(Context context);
}
