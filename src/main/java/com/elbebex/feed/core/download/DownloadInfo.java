package com.elbebex.feed.core.download;

/** The state of an app download of a feed item, by the app's md5: bytes, status (0: unknown) and id. */
public class DownloadInfo {

    private final String md5;
    private final int totalBytes;
    private final int downloadedBytes;
    private final int status;
    private final long downloadId;
    private String downloadUri;

    public DownloadInfo(String md5, int totalBytes, int downloadedBytes, int status, long downloadId, String downloadUri) {
        this.md5 = md5;
        this.totalBytes = totalBytes;
        this.downloadedBytes = downloadedBytes;
        this.status = status;
        this.downloadId = downloadId;
        this.downloadUri = downloadUri;
    }

    public String getMd5() {
        return md5;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public int getDownloadedBytes() {
        return downloadedBytes;
    }

    public int getStatus() {
        return status;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public String getDownloadUri() {
        return downloadUri;
    }

    public void setDownloadUri(String downloadUri) {
        this.downloadUri = downloadUri;
    }
}
