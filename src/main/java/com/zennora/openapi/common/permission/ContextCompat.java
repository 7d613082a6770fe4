/*
 * Decides whether the app holds a permission and returns PackageManager codes or
 * PERMISSION_DENIED_APP_OP. checkSelfPermission first reads and caches the target SDK, then either
 * uses the platform check or applies ROM-specific and READ_PHONE_STATE rules. Only when none of
 * these rules decides does it fall through to checkPermission, which combines the context's
 * permission check with an AppOps check for the package.
 */
package com.zennora.openapi.common.permission;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

/**
 * 权限检查工具：在 {@link Context#checkPermission(String, int, int)} 的基础上结合 AppOps 及部分 ROM 的特殊处理
 */
final class ContextCompat {
    /**
     * Returned only by checkPermission below API 19 when the proxied app-op is not allowed, so it
     * can be told apart from a plain denial.
     */
    public static final int PERMISSION_DENIED_APP_OP = -2;
    public static final int INVALID_TARGET_SDK_VERSION = -1;
    /**
     * Shared cache of the app's targetSdkVersion; -1 means not read yet or a failed lookup, and a
     * failed lookup is tried again on the next call.
     */
    public static volatile int sTargetVersion = -1;

    /**
     * 校验权限的实现
     */
    public static int checkPermission(Context context, String permission,
                                                    int pid, int uid, String packageName, boolean isLess23) {
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        // 检查 app-ops
        String op = AppOpsManagerCompat.permissionToOp(permission);
        // A permission with no matching app-op is treated as denied, not granted.
        if (op == null) {
            return PackageManager.PERMISSION_DENIED;
        }

        if (packageName == null) {
            String packages[] = context.getPackageManager()
                    .getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }

            // When several packages share the uid, the first one is used for the app-op check.
            packageName = packages[0];
        }

        /**
         * 4.4 及以上使用 AppOpsManager 检查，4.4 以下使用 noteProxyOp 检查
         */
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Any mode other than MODE_ALLOWED, such as ignored or default, counts as denied.
            if (appOpsManager.checkOp(op, uid, packageName) == AppOpsManager.MODE_ALLOWED) {
                return PackageManager.PERMISSION_GRANTED;
            } else {
                return PackageManager.PERMISSION_DENIED;
            }

        } else {
            // 4.4 以下
            int result = AppOpsManagerCompat.noteProxyOp(context, op, packageName);
            if (result != AppOpsManager.MODE_ALLOWED) {
                return PERMISSION_DENIED_APP_OP;
            }

            // On this path isLess23 turns an otherwise granted result into a denial.
            if (isLess23) {
                return PackageManager.PERMISSION_DENIED;
            }
            return PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 检查是否有权限
     */
    public static int checkSelfPermission(Context context, String permission, boolean isLess23) {
        if (context == null) {
            return PackageManager.PERMISSION_DENIED;
        }

        int mTargetSdkVersion = getTargetSdkVersion(context);
        // ture:如果出现异常
        if (mTargetSdkVersion == INVALID_TARGET_SDK_VERSION) {
            return PackageManager.PERMISSION_DENIED;
        }

        // Branch order matters: on API 28 with targetSdk 28 the first branch already returns, so
        // the MIUI READ_PHONE_STATE rule below is reached only when targetSdk is below 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mTargetSdkVersion >= Build.VERSION_CODES.M) {
            // API 23 及以上，并且 targetSdk >= 23：使用系统的 API
            return context.checkSelfPermission(permission);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && RomUtil.isGionee()) {
            // API 23 以下，并且 Gionee 手机上用旧方式检查权限时要特殊处理
            return PackageManager.PERMISSION_DENIED;
        } else if (Build.VERSION.SDK_INT >= 28 && RomUtil.isMiui()
                && Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            // 小米 28 及以上对 Manifest.permission.READ_PHONE_STATE 直接判定为无权限
            return PackageManager.PERMISSION_DENIED;
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && Manifest.permission.READ_PHONE_STATE.equals(permission)
        ) {
            if (RomUtil.isGionee() || RomUtil.isXiaoLajiao()) {
                return PackageManager.PERMISSION_DENIED;
            } else if (isLess23) {
                return PackageManager.PERMISSION_DENIED;
            } else {
                return PackageManager.PERMISSION_GRANTED;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (RomUtil.isOppo()||RomUtil.isVivo())){
            return PackageManager.PERMISSION_DENIED;
        }

        // Reached on API 23 and above with targetSdk below 23 outside the MIUI and OPPO/Vivo
        // cases, or below API 23 for permissions other than READ_PHONE_STATE on non-Gionee
        // devices.
        return checkPermission(context, permission, Process.myPid(), Process.myUid(), context.getPackageName(), isLess23);
    }

    /**
     * @Description 获取app的targetSdkVersion
     * <p>
     */
    private static int getTargetSdkVersion(Context cotext) {
        if (sTargetVersion != INVALID_TARGET_SDK_VERSION) {
            return sTargetVersion;
        }

        try {
            sTargetVersion = cotext.getPackageManager().getPackageInfo(cotext.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return sTargetVersion;
    }
}
