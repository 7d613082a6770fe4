package com.elbebex.settings.util;

import android.os.Environment;

/**
 * Paths the settings module works in.
 */
public class SettingsConstants {

    private static final SettingsConstants INSTANCE = new SettingsConstants();

    public static SettingsConstants getInstance() {
        return INSTANCE;
    }

    /**
     * The external storage's path when it is mounted, else "".
     */
    public String getSDCardPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
