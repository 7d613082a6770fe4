/*
 * Saves an image that ImageLoader has already cached into a "pics" folder under the app's external
 * storage, then shows a toast with the result. run does the file copy on its own thread, asks
 * MediaScanner to index the copy, and posts the toast to AppContext's handler. The success toast
 * shows the folder path.
 */
package com.raltarel.feed.task;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.MediaScanner;

import app.common.handler.AppContext;

import app.common.base.FileUtils2;
import app.common.base.Logger;
import com.raltarel.core.image.ImageLoader;

import com.elbebex.mastersim.R;

import java.io.File;

public class PictureSaveTask implements Runnable {

    private String imageUrl;

    public PictureSaveTask(String url) {
        imageUrl = url;
    }

    /**
     * Returns the folder path, not the file path. Returns null for an empty URL, a missing
     * external dir, an image not in the cache, or a failed copy. Only cached images are copied,
     * and nothing is downloaded.
     */
    private static String copyToPicsDir(String url) {
        String filePath = null;
        if (url != null && url.length() != 0) {
            File mediaStorageDir = AppContext.getStorage().getExternalDir();
            if (mediaStorageDir == null) {
                Logger.error("getExternalDir is null");
                return null;
            }
            File destDir = new File(mediaStorageDir, "pics");
            if (!destDir.exists()) {
                destDir.mkdir();
            }
            // The suffix is the text from the last '.' when it is at most 5 characters and has no
            // '/', otherwise
            // ".jpg". Example: "b.png" gives ".png", and "x.com/img?id=123456" gives ".jpg". The
            // name is the md5 of the URL, so saving the same URL again overwrites the same file.
            int slashIndex = url.lastIndexOf(".");
            String fileName = AndroidUtils.md5(url);
            String fileSuffix = slashIndex >= 0 && url.substring(slashIndex).length() <= 5 && url.indexOf('/', slashIndex) < 0 ? url.substring(slashIndex) : ".jpg";
            File dest = new File(destDir, fileName + fileSuffix);
            File src = ImageLoader.getInstance().getCacheFile(url);
            // The copy needs the cache file to exist already. Without it the method falls through
            // and returns null.
            if (src != null && src.exists()) {
                if (FileUtils2.copyFile(src, dest)) {
                    MediaScanner.scanFile(dest.getAbsolutePath());
                    return destDir.getAbsolutePath();
                } else {
                    Logger.error("copy failed:" + dest);
                    return null;
                }
            } else {
                Logger.error("f is invalid:" + src);
            }
        }

        return filePath;
    }

    @Override
    public void run() {
        final String path = copyToPicsDir(imageUrl);
        // The toast is posted to the handler rather than shown from run's thread. path is final so
        // the inner Runnable can read it.
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (path == null) {
                    AndroidUtils.showToastResId(AppContext.getContext(), R.string.appara_save_failed);
                } else {
                    AndroidUtils.showToastText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.appara_save_success, path));
                }
            }
        });
    }
}
