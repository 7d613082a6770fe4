package com.raltarel.feed.model;

/**
 * Adds no state to AppAdItem. Both setters have empty bodies, so calling them changes nothing.
 */
public class AppItem extends AppAdItem {
    public void setInstalled(boolean installed) {
    }

    /**
     * @param DownloadText 下载文本
     */
    public void setDownloadText(String DownloadText) {
    }
}
