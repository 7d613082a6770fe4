package core.android.app.download;

import android.net.Uri;

import java.util.HashMap;

import sdk.feed.core.download.DownloadProvider;

/**
 * The app's downloads, run by the host's DownloadProvider (set with setDownloadImpl). Without a
 * provider nothing starts: enqueue and queryDownloadId return -1 and the queries null.
 * Download progress goes out on the MessageBus as 88801000 (running) and 88801001 (started or
 * finished), with a DetailEvent as obj.
 */
public class DownloadEvents {

    /** One download's state. status holds DownloadManager STATUS_* values (100: just queued). */
    public static class DetailEvent {
        /** The download id; id and startTime are the same value. */
        public long downloadId;
        public long id;
        public long startTime;
        public String url;
        /** The description given when the download started (a JSON text); the other names hold it too. */
        public String extra;
        public String json;
        public String jsonData;
        public String data;
        public String body;
        public String payload;
        public int status;
        public long currentSize;
        public long totalSize;
        public int progress;
        public String localUri;
        public String filePath;

        public DetailEvent(long downloadId, String url, String extra, int status, String localUri) {
            this.downloadId = this.id = this.startTime = downloadId;
            this.url = url;
            this.extra = this.json = this.jsonData = this.data = this.body = this.payload = extra;
            this.status = status;
            this.localUri = localUri;
            this.filePath = localUri != null ? Uri.parse(localUri).getPath() : null;
        }

        public DetailEvent(long downloadId, String url, String extra, long currentSize, long totalSize) {
            this(downloadId, url, extra, 0, null);
            this.currentSize = currentSize;
            this.totalSize = totalSize;
            this.progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
        }
    }

    public interface Listener {
        void onProgress(DetailEvent event);

        void onComplete(DetailEvent event);
    }

    private static final DownloadEvents instance = new DownloadEvents();

    private volatile DownloadProvider impl;

    private DownloadEvents() {
    }

    public static DownloadEvents getInstance() {
        return instance;
    }

    public void setDownloadImpl(DownloadProvider impl) {
        this.impl = impl;
    }

    /** Starts a download of url into fileName (null: the name in the url); returns its id or -1. */
    public long enqueue(String url, HashMap<String, String> extra, String fileName, Listener listener) {
        return impl != null ? impl.start(url, extra, fileName, listener) : -1;
    }

    public long addDownload(String url, HashMap<String, String> extra, String fileName, Listener listener) {
        return enqueue(url, extra, fileName, listener);
    }

    public void pauseDownload(long downloadId) {
        if (impl != null) {
            impl.pause(downloadId);
        }
    }

    public void pause(long downloadId) {
        pauseDownload(downloadId);
    }

    public void resumeDownload(long downloadId) {
        if (impl != null) {
            impl.resume(downloadId);
        }
    }

    public void resume(long downloadId) {
        resumeDownload(downloadId);
    }

    public void remove(long downloadId) {
        if (impl != null) {
            impl.stop(downloadId);
        }
    }

    public long queryDownloadId(String key) {
        return impl != null ? impl.queryDownloadId(key) : -1;
    }

    public DetailEvent queryDownloadInfo(long downloadId) {
        return impl != null ? impl.queryDownloadItem(downloadId) : null;
    }

    public DetailEvent getDownloadInfo(long downloadId) {
        return queryDownloadInfo(downloadId);
    }
}
