package com.elbebex.core.configuration;

import android.content.Context;
import android.net.Uri;

/** Where the event configurations are kept: the app's ConfigProvider. */
public class ConfigConstant {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".core.config";
    }

    public static Uri getContentURI(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/" + ConfigProvider.TABLE);
    }
}
