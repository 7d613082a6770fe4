package com.elbebex.feed.core.download;

import java.util.HashSet;
import java.util.Set;

/** Which of the feed's app downloads the reader paused. */
public class DownloadTracker {

    private static final DownloadTracker instance = new DownloadTracker();
    private final Set<Long> paused = new HashSet<Long>();

    public static DownloadTracker getInstance() {
        return instance;
    }

    public synchronized void setPaused(long downloadId, boolean isPaused) {
        if (isPaused) {
            paused.add(downloadId);
        } else {
            paused.remove(downloadId);
        }
    }
}
