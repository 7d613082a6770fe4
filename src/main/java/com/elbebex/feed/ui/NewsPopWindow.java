package com.elbebex.feed.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.core.model.NewsModel;

/** A news item popped up over the feed home: its title; a tap opens it. */
public class NewsPopWindow extends PopupWindow {

    private final Context context;

    public NewsPopWindow(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        setOutsideTouchable(true);
    }

    public void show(final NewsModel model) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundResource(R.drawable.feed_tip_bg);
        TextView title = new TextView(context);
        title.setText(model.getTitle());
        title.setTextColor(0xffffffff);
        content.addView(title);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                FeedUtils.openPage(context, model.getUrl(), "newspop", "");
            }
        });
        setContentView(content);
        if (context instanceof Activity) {
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
