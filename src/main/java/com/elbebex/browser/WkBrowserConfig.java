package com.elbebex.browser;

import android.os.Bundle;

/** What a browser page allows, from its arguments ("allowdownload", WkIntent.WK_BROWSER_EXTRA_DOWNLOAD, default true). */
public class WkBrowserConfig {

    private final boolean downloadAllowed;

    public WkBrowserConfig(Bundle arguments) {
        downloadAllowed = arguments == null || arguments.getBoolean("allowdownload", true);
    }

    public boolean isDownloadAllowed() {
        return downloadAllowed;
    }
}
