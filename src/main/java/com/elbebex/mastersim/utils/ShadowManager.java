package com.elbebex.mastersim.utils;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * Reads device settings the SDK reports.
 */
public class ShadowManager {

    public static String getAndroidId(ContentResolver resolver, String name) {
        return Settings.Secure.getString(resolver, name);
    }
}
