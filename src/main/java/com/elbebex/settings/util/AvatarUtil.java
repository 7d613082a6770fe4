package com.elbebex.settings.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The avatar picture cached on the device under the avatar's address, so the new avatar shows
 * without downloading it again.
 */
public class AvatarUtil {

    private static final String AVATAR_DIR = "avatar";

    /**
     * The cache file of an avatar address.
     */
    public static File getCacheFile(Context context, String avatarUrl) {
        File dir = new File(context.getCacheDir(), AVATAR_DIR);
        return new File(dir, Integer.toHexString(String.valueOf(avatarUrl).hashCode()));
    }

    /**
     * Copies the local picture into the cache of the avatar address; false when it cannot.
     */
    public static boolean saveToCacheFromLocal(Context context, String avatarUrl, String localPath) {
        File target = getCacheFile(context, avatarUrl);
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(localPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            BLLog.e(e.toString());
            return false;
        }
    }
}
