package com.elbebex.feed.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.core.model.DislikeModel;
import com.elbebex.feed.core.model.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The dislike panel of a feed row: the news item's reasons to tick and a confirm button, shown in
 * the row's popup window. Confirming marks the item disliked and closes the window.
 */
public class WkFeedDislikeLayout extends LinearLayout {

    private PopupWindow popWindow;
    private String channelId;
    private boolean disliked;
    private final List<DislikeModel> selected = new ArrayList<DislikeModel>();

    public WkFeedDislikeLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
    }

    public void setPopWindow(PopupWindow popWindow) {
        this.popWindow = popWindow;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /** Fills the panel with the item's reasons; anchor is the button that opened it. */
    public void setData(NewsBean news, View anchor) {
        removeAllViews();
        selected.clear();
        disliked = false;
        for (final DislikeModel model : news.getDislikeReasons()) {
            CheckBox box = new CheckBox(getContext());
            box.setText(model.getReason());
            box.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(android.widget.CompoundButton button, boolean checked) {
                    if (checked) {
                        selected.add(model);
                    } else {
                        selected.remove(model);
                    }
                }
            });
            addView(box);
        }
        TextView confirm = new TextView(getContext());
        confirm.setText(R.string.feed_dislike_confirm);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                disliked = true;
                dismiss();
            }
        });
        addView(confirm);
    }

    public boolean isDisliked() {
        return disliked;
    }

    public List<DislikeModel> getSelectedModels() {
        return selected;
    }

    public void dismiss() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }
}
