/*
 * A small label that shows a picture count. All constructors lead to the three-argument one, which
 * sets the 10sp white text, a square 10dp leading icon, the padding and the background once. After
 * that, setPhotoSum only changes the text and the visibility.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.elbebex.mastersim.R;

public class PhotoSumTextView extends TextView {
    public PhotoSumTextView(Context context) {
        this(context, null);
    }

    public PhotoSumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public PhotoSumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(getResources().getColor(R.color.araapp_feed_white));
        setGravity(Gravity.CENTER_VERTICAL);

        Drawable drawable = context.getResources().getDrawable(R.drawable.araapp_feed_picture_icon);
        int widthHeight = DisplayUtils2.dip2px(10.0F);
        // setCompoundDrawables draws a drawable using the bounds it already has, so the square
        // bounds must be set first or the icon would not appear.
        drawable.setBounds(0, 0, widthHeight, widthHeight);
        setCompoundDrawables(drawable, null, null, null);
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time_mid));
        int padding = getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_video_time_left_right);
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(R.drawable.araapp_feed_video_time_bg);

    }

    public void setPhotoSum(int allImage) {
        // A zero or negative count hides the view with GONE, which frees its space. A count of 3
        // is passed into the string resource's placeholder and the view is shown.
        if (allImage > 0) {
            this.setText(this.getResources().getString(R.string.appara_feed_pic_count, allImage));
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }
}
