package com.elbebex.conn.sdk.core.common;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.common.base.Logger;

/**
 * Starts activities without letting a missing target crash the caller, and shows one toast at a
 * time (a new toast replaces the shown one; release cancels it).
 */
public class IntentUtils {
    private static Toast toast;

    /**
     * Returns false when no activity takes the intent.
     */
    public static boolean startActivity(Context context, Intent intent) {
        try {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.e(e);
            return false;
        }
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static synchronized void showToast(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static synchronized void release() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
