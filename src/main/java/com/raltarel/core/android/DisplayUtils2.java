/*
 * Converts dp and sp to pixels and reports the screen size. density and scaledDensity are cached
 * from the application context's display metrics on the first conversion, while the screen size
 * methods query fresh metrics on every call. getScreenHeight uses the real display height, which
 * includes system bars, only on screens whose long side is at least 1.97 times the short side.
 */
package com.raltarel.core.android;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.common.handler.AppContext;

public class DisplayUtils2 {

    private static DisplayMetrics displayMetrics = null;
    /**
     * Zero until init runs. getDensity does not call ensureInit, so it returns 0 before the first
     * dp or sp conversion or an explicit init.
     */
    private static float density = 0f;
    private static float scaledDensity = 0f;

    public static int dip2px(final float dp) {
        ensureInit();
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 0.5 + 27.5 = 28 pixels.
        return (int)(0.5F + dp * density);
    }

    public static void ensureInit() {
        // A non-null displayMetrics marks initialization. If the resources yield no metrics, it
        // stays null and init is tried again on each call.
        if (displayMetrics == null) {
            init(AppContext.getContext());
        }
    }

    public static float getDensity() {
        return density;
    }

    public static int getScreenHeight() {
        if (!isTallScreen()) {
            return getDisplayHeight();
        }

        return getRealDisplayHeight();
    }

    public static int getDisplayHeight() {
        DisplayMetrics dm = AppContext.getContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    private static int getRealDisplayHeight() {
        // getRealMetrics needs API 17, so older versions fall back to the resource height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getDisplayHeight();
        }

        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return getDisplayHeight();
        }

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // 这个方法 4.2以下不可用
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = AppContext.getContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static void init(Context context) {
        Resources res = context.getResources();
        if (res != null) {
            displayMetrics = res.getDisplayMetrics();
            if (displayMetrics != null) {
                density = displayMetrics.density;
                scaledDensity = displayMetrics.scaledDensity;
            }
        }
    }

    private static boolean isTallScreen() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // 这个方法 4.2以下不可用
        display.getRealMetrics(dm);
        // Comparing the long side with the short side makes the test independent of orientation:
        // 1080x2160 gives 2.0 and counts as tall, while 1080x1920 gives about 1.78 and does not.
        int longViewSide = dm.widthPixels < dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        int shortViewSide = dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
        float ratio = (float)longViewSide / (float)shortViewSide;
        float tallScreenRatio = 1.97f;
        return ratio >= tallScreenRatio;
    }

    public static int sp2px(final float spValue) {
        ensureInit();
        return (int)(0.5F + spValue * scaledDensity);
    }

}
