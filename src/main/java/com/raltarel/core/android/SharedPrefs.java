/*
 * Thin static wrappers over SharedPreferences that open the named file on every call and read or
 * write one key. Writes use commit, which saves synchronously and returns whether the write
 * succeeded. The boolean methods and the MultiProcess string methods open the file with
 * MODE_MULTI_PROCESS, while the long methods and the plain string methods use MODE_PRIVATE.
 */
package com.raltarel.core.android;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static boolean getBoolean(Context context, String spf, String key, boolean defValue) {
        // MODE_MULTI_PROCESS makes Android reload the file from disk when another process has
        // changed it, so values written elsewhere become visible here.
        SharedPreferences sp = context.getSharedPreferences(spf, Context.MODE_MULTI_PROCESS);
        return sp.getBoolean(key, defValue);
    }

    public static long getLong(Context context, String spf, String key, long defValue) {
        SharedPreferences sp = context.getSharedPreferences(spf, Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    public static String getStringMultiProcess(Context context, String spf, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(spf, Context.MODE_MULTI_PROCESS);
        return sp.getString(key, defValue);
    }

    public static String getString(Context context, String spf, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(spf, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static boolean putBoolean(Context context, String spf, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(spf, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // commit blocks the calling thread until the file is written, and returns false if the
        // write failed.
        return editor.commit();
    }

    public static boolean putLong(Context context, String spf, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(spf, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean putStringMultiProcess(Context context, String spf, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(spf, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean putString(Context context, String spf, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(spf, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        return editor.commit();
    }
}
