package com.elbebex.feed.core.manager;

import android.net.Uri;

import app.common.handler.AppContext;
import com.elbebex.feed.core.model.NewsItem;

import java.io.File;

/** Whether an app item's downloaded file can be installed: it is there and is an app package. */
public class FeedInstallChecker {

    public static boolean isInstallable(NewsItem item) {
        Uri uri = item.getDownloadUri();
        if (uri == null || uri.getPath() == null || !new File(uri.getPath()).isFile()) {
            return false;
        }
        return AppContext.getContext().getPackageManager().getPackageArchiveInfo(uri.getPath(), 0) != null;
    }
}
