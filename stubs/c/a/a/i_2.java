package c.a.a;

import android.util.Log;

/**
 * Stand-in for the log of the maker's framework SDK (under the name the app's code uses; not
 * served): a() debug, e() error.
 */
public class i_2 {

    private static final String TAG = "framework";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
