package com.elbebex.browser;

import android.os.Bundle;

/** What a browser page allows, from its arguments ("allowDownload", default true). */
public class WkBrowserConfig {

    private final boolean downloadAllowed;

    public WkBrowserConfig(Bundle arguments) {
        downloadAllowed = arguments == null || arguments.getBoolean("allowDownload", true);
    }

    public boolean isDownloadAllowed() {
        return downloadAllowed;
    }
}
