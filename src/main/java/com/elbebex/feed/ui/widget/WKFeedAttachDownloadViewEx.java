/*
 * Builds a one-line strip for a download attachment: a thin coloured divider, a download icon and
 * a label, added in that order so the row lays them out left to right. Each constructor calls
 * initView once, so all three children exist before setText can be used. After construction only
 * the label changes, through setText; the divider and icon keep the look set here. Sizes, margins
 * and colours all come from resources.
 */
package com.elbebex.feed.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.core.utils.DimenUtils;

/**
 * Horizontal row of a divider, a download icon and a label, all vertically centred.
 */
public class WKFeedAttachDownloadViewEx extends LinearLayout {

    /**
     * The only child kept in a field, because changing the label through setText is the one later
     * change this row supports.
     */
    private TextView textView;

    public WKFeedAttachDownloadViewEx(Context context) {
        super(context);
        initView();
    }

    public WKFeedAttachDownloadViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WKFeedAttachDownloadViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Every child gets CENTER_VERTICAL gravity, so the divider, icon and label share one midline
     * whatever their heights.
     */
    private void initView() {
        View v = new View(getContext());
        v.setBackgroundColor(getResources().getColor(R.color.feed_attach_divider));
        LayoutParams lp = new LayoutParams(DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_width_attach_divider),
                DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_height_attach_divider));
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.rightMargin = DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_margin_attach_btn_right);
        addView(v, lp);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.feed_attach_download);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // This right margin is the gap between the icon and the label.
        lp.rightMargin = DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_margin_attach_download_right);
        addView(imageView, lp);

        textView = new TextView(getContext());
        textView.setTextColor(getResources().getColor(R.color.feed_attach_btn_text));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                DimenUtils.getDimension(getContext(), R.dimen.feed_text_size_attach_info_btn_ex));
        textView.setMaxLines(1);
        // A fresh params object is needed because the previous one is held by the icon.
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        addView(textView, lp);
    }

    /**
     * Replaces only the label text; the row's width follows it because the label wraps its
     * content.
     */
    public void setText(String text) {
        textView.setText(text);
    }

}
