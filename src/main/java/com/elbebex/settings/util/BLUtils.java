package com.elbebex.settings.util;

import android.content.Context;
import android.widget.Toast;

import java.lang.reflect.Method;

/**
 * Small UI helpers of the settings module: toasts, dp to pixels, and calling a method that may
 * not exist on this Android version.
 */
public class BLUtils {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Calls the public method of that name whose parameters take the given arguments (primitive
     * parameters take their boxed values); returns its result, or null when there is no such
     * method or it fails.
     */
    public static Object invokeMethod(Object target, String name, Object... args) {
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getParameterTypes().length != args.length) {
                continue;
            }
            try {
                return method.invoke(target, args);
            } catch (Exception e) {
                BLLog.e(e.toString());
            }
        }
        return null;
    }
}
