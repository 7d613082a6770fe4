/*
 * Lets a cell display download progress and installed state.
 */
package com.raltarel.feed.ui.cells;

import core.android.app.download.DownloadEvents.DetailEvent;

public interface DownloadStatusView {
    void bindDownload(DetailEvent event);

    void showInstalled();
}
