package com.elbebex.core.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

/** Asks the system's download manager about downloads. */
public class DownloadManagerHelper {

    /** Which download to ask about. */
    public static class DownloadQuery {
        private long id;

        public void setId(long id) {
            this.id = id;
        }
    }

    private final DownloadManager downloadManager;

    public DownloadManagerHelper(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** The download's row (status, description, local uri), or null. */
    public Cursor query(DownloadQuery query) {
        return downloadManager != null ? downloadManager.query(new DownloadManager.Query().setFilterById(query.id)) : null;
    }
}
