package com.raltarel.feed.ui.cells;

import lib.core.common.download.events.DetailEvent;

/**
 * Views that reflect a download's progress and an installed state.
 */
public interface DownloadStatusView {
    void bindDownload(DetailEvent event);

    void showInstalled();
}
