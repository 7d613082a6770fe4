/*
 * Keeps a directory of files within a maximum file count and total byte size by evicting the file
 * with the oldest recorded timestamp. The bookkeeping is a map from file to last-use time plus
 * atomic counters of total bytes and file count. The constructor fills these from existing files
 * on a background thread, so checks made right after construction may see zero usage. Callers name
 * files with fileFor, refresh use with touchFile, and call trackFile after writing so the counters
 * and eviction order include the new file.
 */
package com.elbebex.conn.sdk.nearby;

import java.io.File;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class SizeLimitedFileCache {
    /**
     * Each call on the map is synchronized, but iteration also needs the explicit lock that
     * evictOldest takes.
     */
    private final Map<File, Long> fileTimes = Collections.synchronizedMap(new Hashtable<File, Long>());
    private File dir;
    private final long maxSize;
    private final int maxCount;
    private final AtomicLong totalSize;
    private final AtomicInteger fileCount;

    public SizeLimitedFileCache(File dir, long maxSize, int maxCount) {
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        this.totalSize = new AtomicLong();
        this.fileCount = new AtomicInteger();
        loadExisting();
    }

    protected File fileFor(String key) {
        // Files are named by the key's hashCode, so two keys with equal hashes share one file.
        return new File(this.dir, String.valueOf(key.hashCode()));
    }

    protected boolean remove(String key) {
        File file = touchFile(key);
        long size = sizeOf(file);
        boolean deleted = file.delete();
        // Counters shrink only when the delete succeeded and the file was tracked, so removing an
        // unknown key leaves them alone.
        if (deleted && this.fileTimes.remove(file) != null) {
            this.totalSize.addAndGet(-1 * size);
            this.fileCount.addAndGet(-1);
        }
        return deleted;
    }

    private void loadExisting() {
        new Thread(new Runnable() {
            public void run() {
                File[] files = dir.listFiles();
                if (files != null) {

                    int totalSize = 0;
                    int fileCount = 0;
                    for (File file : files) {
                        totalSize = (int) (((long) totalSize) + sizeOf(file));
                        fileCount++;
                        fileTimes.put(file, file.lastModified());
                    }
                    SizeLimitedFileCache.this.totalSize.set((long) totalSize);
                    SizeLimitedFileCache.this.fileCount.set(fileCount);
                }
            }
        }).start();
    }

    /**
     * Returns the size read before deleting, or 0 when nothing is tracked. The map entry is
     * dropped even if the delete fails.
     */
    private long evictOldest() {
        if (fileTimes.isEmpty()) {
            return 0;
        }
        Set<Map.Entry<File, Long>> timestamps = this.fileTimes.entrySet();
        long fileSize;
        synchronized (this.fileTimes) {
            File leastRecentFile = null;
            Long leastRecentTimestamp = null;
            for (Map.Entry<File, Long> timestamp : timestamps) {
                if (leastRecentFile == null) {
                    leastRecentFile = (File) timestamp.getKey();
                    leastRecentTimestamp = (Long) timestamp.getValue();
                } else {
                    Long timestampValue = (Long) timestamp.getValue();
                    if (timestampValue.longValue() < leastRecentTimestamp.longValue()) {
                        leastRecentFile = (File) timestamp.getKey();
                        leastRecentTimestamp = timestampValue;
                    }
                }
            }
            fileSize = sizeOf(leastRecentFile);
            leastRecentFile.delete();
            this.fileTimes.remove(leastRecentFile);
        }

        return fileSize;
    }

    protected void trackFile(File file) {
        long fileCount;
        // Evicts until one more file fits under maxCount. With maxCount 3 and 3 tracked, one
        // eviction drops the count to 2, then adding raises it back to 3.
        while (this.fileCount.get() + 1 > this.maxCount) {
            fileCount = evictOldest();
            this.totalSize.addAndGet(-1 * fileCount);
            this.fileCount.addAndGet(-1);
        }
        this.fileCount.addAndGet(1);
        long requiredSize = sizeOf(file);
        // Then evicts by size until the new file fits or nothing is tracked; a file larger than
        // maxSize empties the map and is still added.
        while (this.totalSize.get() + requiredSize > this.maxSize && !this.fileTimes.isEmpty()) {
            long spaceEvicted = evictOldest();
            this.totalSize.addAndGet(-1 * spaceEvicted);
        }
        this.totalSize.addAndGet(requiredSize);
        long now = System.currentTimeMillis();
        // The file's modification time and its map entry get the same value, so a later rebuild
        // from lastModified keeps this ordering.
        file.setLastModified(now);
        this.fileTimes.put(file, now);
    }

    private long sizeOf(File file) {
        return file.length();
    }

    /**
     * Also used by remove and getBytes. The key gets a fresh timestamp in the map only if its file
     * exists.
     */
    protected File touchFile(String key) {
        File file = fileFor(key);
        Long now = System.currentTimeMillis();
        if (file.exists()) {
            file.setLastModified(now.longValue());
            this.fileTimes.put(file, now);
        }
        return file;
    }
}
