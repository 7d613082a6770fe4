package com.elbebex.webview.util;

import android.net.Uri;

/** Reads of web addresses. */
public class WebUtils {

    /** The "url" parameter of the address (a page wrapped for another one), or null. */
    public static String getUrlParam(String url) {
        try {
            Uri uri = Uri.parse(url);
            return uri.isHierarchical() ? uri.getQueryParameter("url") : null;
        } catch (Exception e) {
            return null;
        }
    }
}
