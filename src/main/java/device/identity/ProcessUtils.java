/*
 * Works out the current process name and whether it is the app's main process, caching both in
 * static fields. getProcessName tries Application.getProcessName on API 28+, then ActivityThread
 * through reflection, then a scan of ActivityManager's running processes for this pid, stopping at
 * the first non-empty answer. isMainProcess compares that name with the package name, since the
 * default process carries the package's name.
 */
package device.identity;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

public class ProcessUtils {

    /**
     * Boxed so that null means "not decided yet". It stays null, and isMainProcess answers false,
     * until both names are non-empty.
     */
    private static Boolean mainProcess;
    private static String processName;

    /**
     * A null or empty result is not treated as cached, so the next call retries all three sources.
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getProcessNameApi28();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getProcessNameReflect();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getProcessNameFromActivityManager(context);
        return processName;
    }

    /**
     * Matches the running process entries by this process's pid. A null context, a missing service
     * or list, or any exception gives null.
     */
    public static String getProcessNameFromActivityManager(Context context) {
        if (context == null) {
            return null;
        }

        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                if (appProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                        if (appProcess.pid == pid) {
                            return appProcess.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // no-op
        }
        return null;
    }

    public static String getProcessNameReflect() {
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            // API 18+ uses the hidden static currentProcessName. Older versions call
            // currentPackageName, which returns the package rather than the process name. Catching
            // Throwable covers a missing class or method and any invoke error.
            Method method = clazz.getDeclaredMethod(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? "currentProcessName" : "currentPackageName");
            return (String) method.invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getProcessNameApi28() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        if (mainProcess == null) {
            if (context != null) {
                String processName = getProcessName(context);
                String packageName = context.getPackageName();
                if (!TextUtils.isEmpty(processName) && !TextUtils.isEmpty(packageName)) {
                    mainProcess = TextUtils.equals(processName, packageName);
                }
            }
        }

        return mainProcess != null ? mainProcess.booleanValue() : false;
    }
}
