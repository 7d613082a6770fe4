package sdk.feed.core.download;

import java.util.HashMap;

import core.android.app.download.DownloadEvents.DetailEvent;
import core.android.app.download.DownloadEvents.Listener;

/**
 * The host's download implementation behind DownloadEvents.
 */
public interface DownloadProvider {

    long start(String url);

    long start(String url, HashMap<String, String> extra, String saveFilename, Listener listener);

    void stop(long downloadId);

    void pause(long downloadId);

    void resume(long downloadId);

    long queryDownloadId(String url);

    DetailEvent queryDownloadItem(long downloadId);
}
