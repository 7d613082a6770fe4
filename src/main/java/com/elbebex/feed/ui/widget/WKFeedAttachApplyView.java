/*
 * Builds a fixed-height button that paints its own background drawable and centres one single-line
 * TextView inside it; setText is the only way callers change what it shows.
 */
package com.elbebex.feed.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.core.utils.DimenUtils;

public class WKFeedAttachApplyView extends FrameLayout {

    private TextView textView;

    public WKFeedAttachApplyView(Context context) {
        super(context);
        initView();
    }

    public WKFeedAttachApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WKFeedAttachApplyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The child is built once from each constructor, with sizes read from dimension resources.
     * Text size is applied with COMPLEX_UNIT_PX, so TextView takes the value from the resource as
     * pixels rather than as sp.
     */
    private void initView() {
        setBackgroundResource(R.drawable.feed_attach_btn_bg);

        textView = new TextView(getContext());
        textView.setTextColor(getResources().getColor(R.color.feed_attach_btn_text));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                DimenUtils.getDimension(getContext(), R.dimen.feed_text_size_attach_info_btn));
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        // Width wraps the text while height is fixed by a resource; the equal left and right
        // margins keep the label clear of the background's edges.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_height_attach_btn));
        lp.leftMargin = DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_margin_attach_btn_left_right);
        lp.rightMargin = DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_margin_attach_btn_left_right);
        addView(textView, lp);
    }

    public void setText(String text) {
        textView.setText(text);
    }

}
