/*
 * Shows short toasts while keeping at most one from each helper on screen: every call cancels the
 * toast this instance showed last before making a new one. The static showToast creates a fresh
 * helper each time, so it never cancels earlier toasts.
 */
package com.elbebex.mastersim.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    private Context context;
    private Toast toast;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public static void showToast(Context context, int id) {
        ToastHelper toastHelper = new ToastHelper(context);
        toastHelper.showToastShort(id);
    }

    public void showToastShort(String text) {
        Loge.d("showToastShort: " + text);
        try {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            // Any exception from building or showing the toast is logged, not thrown.
            Loge.w(e);
        }
    }

    public void showToastShort(int id) {
        Loge.d("showToastShort: " + id);
        try {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, id, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            Loge.w(e);
        }
    }

}
