package com.elbebex.feed.core.download;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The feed's app downloads as the rows posted them (DownloadStatusTask), by the app's md5; a
 * status of 0 keeps the status known before, byte counts of 0 keep the counts.
 */
public class DownloadManager {

    private static DownloadManager instance;
    private final Map<String, DownloadInfo> downloads = new HashMap<String, DownloadInfo>();

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /** The download of the app with that md5 (the key names the download when there is no md5), or null. */
    public synchronized DownloadInfo getDownloadInfo(String md5, String downloadKey) {
        DownloadInfo info = md5 != null ? downloads.get(md5) : null;
        return info != null || downloadKey == null ? info : downloads.get(downloadKey);
    }

    public synchronized void update(DownloadInfo info) {
        DownloadInfo old = downloads.get(info.getMd5());
        if (old != null) {
            boolean bytes = info.getTotalBytes() != 0;
            info = new DownloadInfo(info.getMd5(), bytes ? info.getTotalBytes() : old.getTotalBytes(),
                    bytes ? info.getDownloadedBytes() : old.getDownloadedBytes(),
                    info.getStatus() != 0 ? info.getStatus() : old.getStatus(),
                    info.getDownloadId() != 0 ? info.getDownloadId() : old.getDownloadId(),
                    info.getDownloadUri() != null ? info.getDownloadUri() : old.getDownloadUri());
        }
        downloads.put(info.getMd5(), info);
    }
}
