package com.zennora.data.open.utils;

import com.zennora.open.data.log.WKLog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * A lock shared by all processes of the app: an exclusive file lock on path + ".lock".
 */
public class MultipleProcessLock {
    private final File lockFile;
    private RandomAccessFile raf;
    private FileChannel channel;
    private FileLock lock;

    public MultipleProcessLock(String path) {
        this.lockFile = new File(path + ".lock");
    }

    public void lock() {
        try {
            raf = new RandomAccessFile(lockFile, "rw");
            channel = raf.getChannel();
            lock = channel.lock();
        } catch (Throwable t) {
            WKLog.e(t);
            release();
            throw new IllegalStateException("Could not lock " + lockFile, t);
        }
    }

    public void release() {
        try {
            if (lock != null) {
                lock.release();
            }
            if (channel != null) {
                channel.close();
            }
            if (raf != null) {
                raf.close();
            }
        } catch (Throwable t) {
            WKLog.e(t);
        } finally {
            lock = null;
            channel = null;
            raf = null;
        }
    }
}
