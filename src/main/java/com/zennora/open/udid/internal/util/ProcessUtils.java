package com.zennora.open.udid.internal.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * @description 进程相关工具类
 */
public class ProcessUtils {
  private static String currentProcessName = "";
  private static int isMainProcessCached = -1;

  /**
   * 获取当前进程名
   */
  public static String getCurrProcessName(Context context) {
    if (!TextUtils.isEmpty(currentProcessName)) {
      return currentProcessName;
    }

    String processName = getCurrentProcessNameByActivityThread();
    if (!TextUtils.isEmpty(processName)) {
      currentProcessName = processName;
    } else {
      currentProcessName = getCurrProcessNameDefault(context);
    }
    return currentProcessName;
  }

  public static String getCurrProcessNameDefault(Context context) {
    String processName = "";
    try {
      ActivityManager activityManager = (ActivityManager) context.getSystemService(
          Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> procInfos
          = activityManager.getRunningAppProcesses();
      if (procInfos != null) {
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
          if (pid == procInfo.pid) {
            processName = procInfo.processName;
            break;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return processName;
  }

  public static String getCurrentProcessNameByActivityThread() {
    String processName = null;
    @SuppressLint("PrivateApi") Method declaredMethod = null;
    try {
      declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
          .getDeclaredMethod("currentProcessName");
      declaredMethod.setAccessible(true);
      Object invoke = declaredMethod.invoke(null);
      if (invoke instanceof String) {
        processName = (String) invoke;
      }
    } catch (Throwable e) {
    }
    return processName;
  }

  /**
   * 当前是否运行在app主进程
   */
  public static boolean isMainProcess(Context context) {
    if (isMainProcessCached != -1) {
      return isMainProcessCached == 1;
    }
    String processName = getCurrProcessName(context);
    if (context.getPackageName().equals(processName)) {
      isMainProcessCached = 1;
      return true;
    }
    return false;
  }
}
