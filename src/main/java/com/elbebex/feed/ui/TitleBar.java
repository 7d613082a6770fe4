package com.elbebex.feed.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.feed.R;

/** The top bar of the older feed's detail pages: back, the author's head icon, title, more. */
public class TitleBar extends LinearLayout {

    private final ImageView back;
    private final ImageView headIcon;
    private final TextView title;
    private final ImageView more;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = getResources().getDimensionPixelSize(R.dimen.feed_title_bar_height);
        back = new ImageView(context);
        back.setId(R.id.img_title_left);
        back.setImageResource(R.drawable.feed_title_bar_back);
        back.setScaleType(ImageView.ScaleType.CENTER);
        addView(back, new LayoutParams(size, size));
        headIcon = new ImageView(context);
        int iconSize = size * 2 / 3;
        addView(headIcon, new LayoutParams(iconSize, iconSize));
        title = new TextView(context);
        title.setSingleLine(true);
        title.setPadding(size / 4, 0, size / 4, 0);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        more = new ImageView(context);
        more.setImageResource(R.drawable.feed_title_bar_more);
        more.setScaleType(ImageView.ScaleType.CENTER);
        addView(more, new LayoutParams(size, size));
    }

    public TextView getTitle() {
        return title;
    }

    public View getBack() {
        return back;
    }

    public View getMore() {
        return more;
    }

    /** White title on a dark, see-through bar (for the photo pages). */
    public void applyDarkMode() {
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        title.setTextColor(Color.WHITE);
    }

    public void setHeadIconVisibility(boolean visible) {
        headIcon.setVisibility(visible ? VISIBLE : GONE);
    }
}
