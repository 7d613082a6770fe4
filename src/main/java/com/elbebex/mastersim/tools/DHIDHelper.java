/*
 * Returns a per-install random ID. It is generated once as a UUID with its hyphens removed, stored
 * in the PREF_UNIQUE_ID preferences file and kept in a static field for later calls.
 */
package com.elbebex.mastersim.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class DHIDHelper {

    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";

    private static String uniqueID;
    public static final String DEFAULT_UNIQUE_ID = "";

    private DHIDHelper() {
    }

    /**
     * Synchronized so that two first calls cannot each generate and store a different ID. With a
     * null context and nothing cached yet, it returns null.
     */
    public static synchronized String id(Context context) {
        if (TextUtils.isEmpty(uniqueID)) {
            if (context != null) {
                final SharedPreferences prefs = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
                uniqueID = prefs.getString(PREF_UNIQUE_ID, null);
                if (TextUtils.isEmpty(uniqueID)) {
                    // The UUID's 36-character text loses its four hyphens and becomes 32 hex
                    // characters.
                    uniqueID = UUID.randomUUID().toString().replace("-", "").toLowerCase();
                    saveUUIDinSharedPreferences(context, uniqueID);
                }
            }
        }
        Loge.d("uniqueID: " + uniqueID);
        return uniqueID;
    }

    private static synchronized void saveUUIDinSharedPreferences(Context context, String uID) {
        if (!TextUtils.isEmpty(uID)) {
            final SharedPreferences prefs = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(PREF_UNIQUE_ID, uID);
            // apply writes in the background, so later calls in this process read the in-memory
            // field rather than the file.
            editor.apply();
        }
    }
}
