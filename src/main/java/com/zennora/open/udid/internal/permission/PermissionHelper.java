package com.zennora.open.udid.internal.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionHelper {

  private static boolean hasPermission(Context context, String permission) {
    boolean hasPermission = false;
    try {
      hasPermission =
          context.getPackageManager().checkPermission(permission, context.getPackageName())
              == PackageManager.PERMISSION_GRANTED;
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return hasPermission;
  }

  public static boolean hasReadSdcardPermission(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
    return hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
  }

  public static boolean hasWriteSdcardPermission(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
    return hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
  }
}
