package com.raltarel.core.android;

import android.media.MediaScannerConnection;

import app.common.handler.AppContext;

/**
 * Makes a saved file visible to the gallery.
 */
public class MediaScanner {
    public static void scanFile(String path) {
        MediaScannerConnection.scanFile(AppContext.getContext(), new String[]{path}, null, null);
    }
}
