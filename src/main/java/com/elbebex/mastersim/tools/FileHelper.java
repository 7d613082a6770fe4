/*
 * Small helpers around the app's private cache directory: writing a byte array to a named file
 * there, reading it back whole, and deleting it through an RxJava Observable. A further helper
 * reads a raw resource into a String. Files are addressed as the cache directory plus "/" plus the
 * given name, so saveCacheToFile and readCacheToByte find the same file when given the same name.
 * Failures are logged with Loge.w rather than thrown, so callers learn of them only from a null
 * result or a missing file.
 */
package com.elbebex.mastersim.tools;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {

    private FileHelper() {

    }

    /**
     * Returns without writing when the context or content is null or the name is empty. An empty
     * array still creates an empty file.
     */
    public static void saveCacheToFile(Context context, byte[] content, String cacheFilename) {
        if (context == null || content == null || TextUtils.isEmpty(cacheFilename)) {
            return;
        }

        FileOutputStream out = null;
        try {
            String cacheDirPath = context.getCacheDir().getPath();
            Loge.d("saveCacheToFile cacheDirPath: " + cacheDirPath);
            File cacheFile = new File(cacheDirPath + "/" + cacheFilename);
            // Any old file is removed first so that the file holds only the new bytes.
            if (cacheFile.exists()) {
                if (cacheFile.delete()) {
                    Loge.d("saveCacheToFile cache file delete success");
                }
            }
            Loge.d("saveCacheToFile cacheFile: " + cacheFile.getPath());
            out = new FileOutputStream(cacheFile);
            out.write(content);
        } catch (Exception e) {
            Loge.w(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Loge.w(e);
                }
            }
        }
    }

    /**
     * Returns null when the arguments are invalid, the file does not exist or reading fails.
     * Otherwise it returns the whole file, gathered in reads of up to 4096 bytes, so a 10,000-byte
     * file typically takes reads of 4096, 4096 and 1808.
     */
    public static byte[] readCacheToByte(Context context, String cacheFilename) {
        byte[] ret = null;
        if (context == null || TextUtils.isEmpty(cacheFilename)) {
            return ret;
        }
        InputStream in = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            String cacheDirPath = context.getCacheDir().getPath();
            Loge.d("readCacheToFile cacheDirPath: " + cacheDirPath);
            File cacheFile = new File(cacheDirPath + "/" + cacheFilename);

            if (cacheFile.exists()) {
                Loge.d("readCacheToFile cacheFile: " + cacheFile.getPath());
                byte[] buffer = new byte[4096];
                byteArrayOutputStream = new ByteArrayOutputStream();

                in = new FileInputStream(cacheFile);
                int n;
                while ((n = in.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, n);
                }

                ret = byteArrayOutputStream.toByteArray();
            }
        } catch (Exception e) {
            Loge.w(e);
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    Loge.w(e);
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Loge.w(e);
                }
            }
        }
        return ret;
    }

    /**
     * Nothing happens until the Observable is subscribed. It never emits an item and completes
     * even when the file is absent or deletion fails, so subscribers can only wait for completion.
     */
    public static Observable<Void> deleteCache(Context context, String cacheFilename) {
        return Observable.create(emitter -> {
            try {
                if (context != null && !TextUtils.isEmpty(cacheFilename)) {
                    final String cacheDirPath = context.getCacheDir().getPath();
                    File cacheFile = new File(cacheDirPath + "/" + cacheFilename);
                    if (cacheFile.exists()) {
                        if (cacheFile.delete()) {
                            Loge.d("deleteCache cache file delete success");
                        }
                    }
                }
            } catch (Exception e) {
                Loge.w(e);
            }
            emitter.onComplete();
        });
    }

    /**
     * Reads the raw resource with the given ID one byte at a time and decodes it with the
     * platform's default charset. A null context gives null.
     */
    public static String readTextFromAsset(Context context, int rawId) {
        if (context==null)
            return null;

        InputStream in = context.getResources().openRawResource(rawId);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int n;
        try {
            n = in.read();
            while (-1 != n) {
                bos.write(n);
                n = in.read();
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toString();
    }
}
