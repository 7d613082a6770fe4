package com.zennora.open.data.monitor;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Times uploads: uploadStart and uploadEnd with the same tag (the thread) measure one upload; the
 * last successful one's duration is kept.
 */
public class UploadTimeStats {
    private static final UploadTimeStats ourInstance = new UploadTimeStats();

    private final ConcurrentHashMap<String, Long> starts = new ConcurrentHashMap<String, Long>();
    private volatile long lastUseTime = -1;

    public static UploadTimeStats getInstance() {
        return ourInstance;
    }

    private UploadTimeStats() {
    }

    public void uploadStart(String tag) {
        starts.put(tag, System.currentTimeMillis());
    }

    public void uploadEnd(String tag, boolean success) {
        Long start = starts.remove(tag);
        if (start != null && success) {
            lastUseTime = System.currentTimeMillis() - start;
        }
    }

    public long getLastUseTime() {
        return lastUseTime;
    }
}
