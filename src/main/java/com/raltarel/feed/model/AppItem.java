package com.raltarel.feed.model;

/**
 * An app download started from a web page, known by its hid. setInstalled and setDownloadText
 * have empty bodies, so calling them changes nothing.
 */
public class AppItem extends AppAdItem {
    private String hid;
    private String extra;
    private boolean autoInstall;

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    public void setInstalled(boolean installed) {
    }

    /**
     * @param DownloadText 下载文本
     */
    public void setDownloadText(String DownloadText) {
    }
}
