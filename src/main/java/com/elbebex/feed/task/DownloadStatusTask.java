package com.elbebex.feed.task;

import app.common.handler.AppContext;
import com.elbebex.feed.core.download.DownloadInfo;
import com.elbebex.feed.core.download.DownloadManager;

/** Records a row's download state in the feed's DownloadManager (off the main thread). */
public class DownloadStatusTask implements Runnable {

    private final DownloadInfo info;

    public DownloadStatusTask(DownloadInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        DownloadManager.getInstance(AppContext.getContext()).update(info);
    }
}
