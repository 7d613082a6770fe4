package com.elbebex.dmn.task;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The app's door to the system DownloadManager.
 */
public class DownloadManagerWrapper {
    private final DownloadManager manager;

    public DownloadManagerWrapper(Context context) {
        manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public long enqueue(DownloadRequest request) {
        return manager.enqueue(request.request);
    }

    public Cursor query(DownloadQuery query) {
        return manager.query(query.query);
    }

    /**
     * Returns the number of downloads removed.
     */
    public int remove(long[] ids) {
        return manager.remove(ids);
    }

    public static class DownloadQuery {
        private final DownloadManager.Query query = new DownloadManager.Query();

        public DownloadQuery setFilterById(long... ids) {
            query.setFilterById(ids);
            return this;
        }

        public DownloadQuery setFilterByStatus(int flags) {
            query.setFilterByStatus(flags);
            return this;
        }
    }

    public static class DownloadRequest {
        private final DownloadManager.Request request;

        public DownloadRequest(Uri uri) {
            request = new DownloadManager.Request(uri);
        }

        public DownloadRequest setAllowedNetworkTypes(int flags) {
            request.setAllowedNetworkTypes(flags);
            return this;
        }

        public DownloadRequest setVisibleInDownloadsUi(boolean visible) {
            request.setVisibleInDownloadsUi(visible);
            return this;
        }

        public DownloadRequest setTitle(CharSequence title) {
            request.setTitle(title);
            return this;
        }

        public DownloadRequest setDestinationInExternalPublicDir(String dirType, String subPath) {
            request.setDestinationInExternalPublicDir(dirType, subPath);
            return this;
        }

        public DownloadRequest setAllowedOverRoaming(boolean allowed) {
            request.setAllowedOverRoaming(allowed);
            return this;
        }

        /**
         * Shows the system notification while the download runs (hidden otherwise).
         */
        public DownloadRequest setShowRunningNotification(boolean show) {
            request.setNotificationVisibility(show ? DownloadManager.Request.VISIBILITY_VISIBLE
                    : DownloadManager.Request.VISIBILITY_HIDDEN);
            return this;
        }
    }
}
