package com.elbebex.feed.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.core.model.AdModel;
import com.raltarel.core.image.ImageLoader;

/** An advert popped up over the feed home: its picture and title; a tap opens it. */
public class AdPopWindow extends PopupWindow {

    private final Context context;

    public AdPopWindow(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        setOutsideTouchable(true);
    }

    public void show(final AdModel model) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundResource(R.drawable.feed_tip_bg);
        ImageView picture = new ImageView(context);
        content.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.feed_item_pic_height)));
        ImageLoader.getInstance().display(model.getImageUrl(), R.drawable.feed_item_pic_placeholder, picture);
        TextView title = new TextView(context);
        title.setText(model.getTitle());
        title.setTextColor(0xffffffff);
        content.addView(title);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                FeedUtils.openPage(context, model.getUrl(), "adpop", "");
            }
        });
        setContentView(content);
        if (context instanceof Activity) {
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
