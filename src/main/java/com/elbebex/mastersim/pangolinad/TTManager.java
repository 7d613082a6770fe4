package com.elbebex.mastersim.pangolinad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Access to the ad SDK's manager, which creates the ad loaders for splash and reward video ads.
 */
public class TTManager {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
