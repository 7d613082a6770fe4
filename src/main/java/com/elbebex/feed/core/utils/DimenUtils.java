package com.elbebex.feed.core.utils;

import android.content.Context;

/** Sizes from the resources. */
public class DimenUtils {

    public static float getDimension(Context context, int id) {
        return context.getResources().getDimension(id);
    }

    public static int getDimensionPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static int getPixelSize(Context context, int id) {
        return getDimensionPixelSize(context, id);
    }

    public static int getDimen(Context context, int id) {
        return getDimensionPixelSize(context, id);
    }
}
