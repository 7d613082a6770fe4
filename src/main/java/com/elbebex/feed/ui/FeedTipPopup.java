package com.elbebex.feed.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbebex.feed.R;

/** A short tip over the feed, in the middle of the screen; a tap closes it. */
public class FeedTipPopup extends PopupWindow {

    private final Context context;

    public FeedTipPopup(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        setOutsideTouchable(true);
    }

    public void show(String tip) {
        TextView text = new TextView(context);
        text.setText(tip);
        text.setBackgroundResource(R.drawable.feed_tip_bg);
        text.setTextColor(0xffffffff);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        setContentView(text);
        if (context instanceof android.app.Activity) {
            showAtLocation(((android.app.Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
