/*
 * Static helpers that change an activity's or window's system bars through window flags, system UI
 * visibility bits, and reflection on platform or vendor classes. Fullscreen entry and exit apply
 * the same four flags in the opposite direction. Dark-mode helpers pick a strategy from the SDK
 * level, the manufacturer string or DeviceInfo.isMiuiRom. Reflective failures are caught and
 * logged or printed rather than thrown.
 */
package com.raltarel.core.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.common.base.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    public static void enterFullScreen(Activity activity) {
        // Raw numeric flags: one window flag, then three system UI bits, each OR-ed in.
        // exitFullScreen clears exactly the same values.
        setActivityWindowFlag(activity, 1024, true);
        setSystemUiFlag(activity, 4, true);
        setSystemUiFlag(activity, 4096, true);
        setSystemUiFlag(activity, 2, true);
    }

    public static void exitFullScreen(Activity activity) {
        setActivityWindowFlag(activity, 1024, false);
        setSystemUiFlag(activity, 4, false);
        setSystemUiFlag(activity, 4096, false);
        setSystemUiFlag(activity, 2, false);
    }

    public static void setWindowFlag(Activity activity, int flag, boolean on) {
        if (activity == null) return;
        // Changes the flags on the attributes object, then passes it back to setAttributes so the
        // window applies the change.
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        if (on) {
            attrs.flags |= flag;
        } else {
            attrs.flags &= (~flag);
        }
        activity.getWindow().setAttributes(attrs);
    }

    public static void setActivityWindowFlag(Activity activity, int flag, boolean on) {
        if (activity == null) return;
        if (on) {
            activity.getWindow().addFlags(flag);
        } else {
            activity.getWindow().clearFlags(flag);
        }
    }

    public static void setSystemUiFlag(Activity activity, int flag, boolean on) {
        if (activity == null) return;
        // Read-modify-write keeps the other visibility bits. For example, visibility 6 with flag 4
        // turned off becomes 2.
        int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (on) {
            visibility |= flag;
        } else {
            visibility &= (~flag);
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
    }

    public static void setTranslucentStatusBar(Window window) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // The flag constant is looked up by name at runtime. If the lookup fails, the
                // stack trace is printed and the rest still runs.
                Field field = WindowManager.LayoutParams.class.getField("FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS");
                int flag = field.getInt(null);
                window.addFlags(flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            View decorView = window.getDecorView();
            // Sets the visibility to this single value, so any other system UI bits set earlier
            // are replaced.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            AndroidUtils.invokeMethod(window, "setStatusBarColor", Color.TRANSPARENT);
        }
    }

    public static void addHuaweiDarkFlag(Window window) {
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            int SHOW_TYPE_HIDE_NAV = 0x00010000;
            // The vendor class exists only on some devices. Elsewhere, Class.forName throws and
            // the exception is logged.
            Class LayoutParamsEx = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = LayoutParamsEx.getConstructor(new Class[]{ViewGroup.LayoutParams.class});
            // Wraps the window's current attributes in the vendor helper, then calls addHwFlags
            // with SHOW_TYPE_HIDE_NAV on that wrapper.
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = LayoutParamsEx.getMethod("addHwFlags", new Class[]{int.class});
            method.invoke(layoutParamsExObj, SHOW_TYPE_HIDE_NAV);
        } catch (Exception ex) {
            Logger.d(ex);
        }
    }

    public static void clearHuaweiDarkFlag(Window window) {
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            int SHOW_TYPE_HIDE_NAV = 0x00010000;
            Class LayoutParamsEx = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = LayoutParamsEx.getConstructor(new Class[]{ViewGroup.LayoutParams.class});
            Object layoutParamsExObj = con.newInstance(layoutParams);
            // Mirrors addHuaweiDarkFlag, but calls clearHwFlags with the same SHOW_TYPE_HIDE_NAV
            // value.
            Method method = LayoutParamsEx.getMethod("clearHwFlags", new Class[]{int.class});
            method.invoke(layoutParamsExObj, SHOW_TYPE_HIDE_NAV);
        } catch (Exception ex) {
            Logger.d(ex);
        }
    }

    public static void setWindowStatusBarDarkMode(Window window, boolean isDarkTheme) {
        // SDK 28 and above uses the cutout mode: short edges when dark and default otherwise. SDK
        // 27 uses vendor flags only if the lowercased manufacturer contains the vendor name. Lower
        // SDKs change nothing.
        if (DeviceInfo.getSdkVersion() >= 28) {
            //刘海屏模式
            if (isDarkTheme) {
                setLayoutInDisplayCutoutMode(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            } else {
                setLayoutInDisplayCutoutMode(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT);
            }
        } else if (DeviceInfo.getSdkVersion() >= 27 && DeviceInfo.getManufacturer().toLowerCase().contains("huawei")) {
            if (isDarkTheme) {
                addHuaweiDarkFlag(window);
            } else {
                clearHuaweiDarkFlag(window);
            }
        }
    }

    public static void setLayoutInDisplayCutoutMode(Window window, int mode) {
        if (DeviceInfo.getSdkVersion() >= 28) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            //刘海屏模式
            AndroidUtils.setFieldValue(attrs, WindowManager.LayoutParams.class, "layoutInDisplayCutoutMode", mode);
            window.setAttributes(attrs);
        }
    }

    /**
     * 设置页面状态栏图标黑暗模式，未能设置时返回false
     */
    public static boolean setActivityStatusBarDarkMode(Activity activity, boolean darkMode) {
        if (activity == null) {
            return false;
        }

        // Below M, only a ROM that passes isMiuiRom is handled, and the result is true whether or
        // not the reflective call succeeded. On M and above, the light-status-bar bit is always
        // set or cleared and the result is true.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (DeviceInfo.isMiuiRom(activity)) {
                setMiuiStatusBarDarkMode(activity.getWindow(), darkMode);
                return true;
            }
            return false;
        } else {
            setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, darkMode);
            if (DeviceInfo.isMiuiRom(activity)) {
                setMiuiStatusBarDarkMode(activity.getWindow(), darkMode);
            }
        }
        return true;
    }

    private static boolean setMiuiStatusBarDarkMode(Window window, boolean darkMode) {
        if (window != null) {
            Class<?> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask. Passing (flag, flag) sets the bit, and
                // (0, flag) clears only that bit.
                Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                if (darkMode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏亮色且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                return true;
            } catch (Exception e) {
                Logger.d(e);
            }
        }

        // Reached when the window is null or any reflective step threw.
        return false;
    }
}
