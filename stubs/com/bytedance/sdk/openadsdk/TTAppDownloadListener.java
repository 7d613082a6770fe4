package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the bytedance (Pangle) open ad SDK, com.bytedance.sdk.openadsdk (not served): progress of
 * an app download an ad starts.
 */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
