package com.raltarel.feed.user;

import android.content.Context;

import com.raltarel.core.android.SharedPrefs;

import org.json.JSONArray;

/**
 * The user's gender as the data server judged it from the app list (0 unknown, 1 male, 2 female).
 * InfoUploader stores the judgement; until then it is unknown.
 */
public class SexPredictor {
    public static int getSex(Context context, JSONArray appList) {
        if (appList == null || appList.length() == 0) {
            return 0;
        }
        return (int) SharedPrefs.getLong(context, "feedsdk", "gender", 0L);
    }
}
