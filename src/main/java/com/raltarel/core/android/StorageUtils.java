/*
 * Resolves a folder under the external storage root, creating it with one mkdir call. Returns null
 * when storage is not mounted or an exception occurs.
 */
package com.raltarel.core.android;

import android.os.Environment;

import app.common.base.Logger;

import java.io.File;

public class StorageUtils {
    public static File getExternalDir(String folder) {
        try {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                String filePath = folder;
                File file = new File(Environment.getExternalStorageDirectory(), filePath);
                if (!file.exists()) {
                    // mkdir creates only the last path element and its result is ignored. For
                    // example, "a/b" is created only if "a" already exists, so the returned File
                    // may not exist.
                    file.mkdir();
                }
                return file;
            }
        } catch (Exception e) {
            Logger.d(e);
        }

        return null;
    }

}
