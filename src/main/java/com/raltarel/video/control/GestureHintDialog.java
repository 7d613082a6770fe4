package com.raltarel.video.control;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The overlay shown while a gesture on the player changes brightness, volume or position.
 */
public class GestureHintDialog extends Dialog {
    private final TextView textView;
    private final ProgressBar progressBar;

    private GestureHintDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(0xcc000000);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        textView = new TextView(context);
        textView.setTextColor(0xffffffff);
        layout.addView(textView);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(progressBar, new LinearLayout.LayoutParams(pad * 8, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.CENTER);
        }
    }

    public static GestureHintDialog create(Context context) {
        return new GestureHintDialog(context);
    }

    public void showBrightness(int progress) {
        show("Brightness " + progress + "%", progress);
    }

    public void showVolume(int progress) {
        show("Volume " + progress + "%", progress);
    }

    /** direction above 0 seeks forward. */
    public void showSeek(float direction, String current, String total, int progress) {
        show((direction > 0 ? ">> " : "<< ") + current + " / " + total, progress);
    }

    private void show(String text, int progress) {
        textView.setText(text);
        progressBar.setProgress(progress);
        if (!isShowing()) {
            show();
        }
    }
}
