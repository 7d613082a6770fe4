package com.zennora.data.open.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.zennora.data.open.Keys;

import java.io.File;

/**
 * Disk figures: what the SDK's event database takes, and the free internal storage.
 */
public class StorageUtils {
    private static final long LOW_FREE_SPACE = 100L * 1024 * 1024;

    /**
     * Size in bytes of the event database and its journal.
     */
    public static long getSdkUsedSpace(Context context) {
        File db = context.getDatabasePath(Keys.DB.DB1);
        long size = db.exists() ? db.length() : 0;
        File journal = new File(db.getPath() + "-journal");
        if (journal.exists()) {
            size += journal.length();
        }
        return size;
    }

    public static long getInternalStorageFreeSpace() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getAvailableBytes();
        } catch (Throwable t) {
            return -1;
        }
    }

    /**
     * Less than 100 MB free counts as low.
     */
    public static boolean isLowInternalStorageFreeSpace() {
        long free = getInternalStorageFreeSpace();
        return free >= 0 && free < LOW_FREE_SPACE;
    }

    public static String formatFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }
}
