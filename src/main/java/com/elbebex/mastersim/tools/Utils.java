/*
 * Opens a URL inside the app's WebActivity with its menu shown, passing the URL as the intent
 * data.
 */
package com.elbebex.mastersim.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.raltarel.core.android.AndroidUtils;
import com.elbebex.mastersim.view.web.sub.WebActivity;

public class Utils {

    /**
     * @param context
     * @param targetUrl 跳转地址
     */
    public static void gotoTargetUrl(Context context, String targetUrl) {
        // Null or empty URLs are ignored.
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("showMenu", true);
        // NEW_TASK allows starting from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(targetUrl));
        AndroidUtils.startActivitySafely(context, intent);
    }

}
