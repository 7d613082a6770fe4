/*
 * Reports whether a runtime permission is granted, assuming yes on Android versions before M.
 */
package com.elbebex.mastersim.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // Before API 23 there is no runtime check to make, so a warning is logged and true
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Loge.w("hasPermissions: API version < M, returning true by default");
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
