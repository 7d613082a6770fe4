package com.zennora.openapi.common.permission;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op helpers over AppOpsManager.
 */
public class AppOpsManagerCompat {

    /**
     * The app-op guarding a permission, or null if it has none.
     */
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static int noteProxyOp(Context context, String op, String proxiedPackageName) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return appOps.noteProxyOpNoThrow(op, proxiedPackageName);
    }
}
