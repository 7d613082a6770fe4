package com.elbebex.mastersim.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;

import com.elbebex.mastersim.model.onlineconfig.MasterSimThemeConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

/**
 * Screen sizes and the grey theme (online config "theme": the whole window drawn without colour).
 */
public class DisplayUtils {

    public static int dpToPixel(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static void setUiComponentGrey(OnlineConfigModel onlineConfigModel, Activity activity) {
        setGrey(onlineConfigModel, activity.getWindow());
    }

    public static void setUiComponentGrey(OnlineConfigModel onlineConfigModel, Dialog dialog) {
        setGrey(onlineConfigModel, dialog.getWindow());
    }

    private static void setGrey(OnlineConfigModel onlineConfigModel, Window window) {
        MasterSimThemeConf theme = onlineConfigModel.getConfig(MasterSimThemeConf.class);
        if (window == null || theme == null || !theme.isGrey()) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
