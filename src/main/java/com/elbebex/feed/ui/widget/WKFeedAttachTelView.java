/*
 * Builds a fixed-height button with a background drawable that holds a small phone icon followed
 * by a single-line label. A horizontal LinearLayout is centred in the frame with equal side
 * margins, and both its children are centred vertically inside it; setText changes only the label.
 */
package com.elbebex.feed.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.core.utils.DimenUtils;

public class WKFeedAttachTelView extends FrameLayout {

    private TextView textView;

    public WKFeedAttachTelView(Context context) {
        super(context);
        initView();
    }

    public WKFeedAttachTelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WKFeedAttachTelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.feed_attach_btn_bg);

        // The row wraps its content and is centred by gravity, so icon and text stay together in
        // the middle of the background whenever the frame is wider than them.
        LinearLayout linearLayout = new LinearLayout(getContext());
        LayoutParams llp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_height_attach_btn));
        llp.gravity = Gravity.CENTER;
        llp.leftMargin = DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_margin_attach_btn_left_right);
        llp.rightMargin = DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_margin_attach_btn_left_right);
        addView(linearLayout, llp);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.feed_attach_phone_small);
        LinearLayout.LayoutParams childLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        childLp.gravity = Gravity.CENTER_VERTICAL;
        // Only the icon gets a top margin, which shifts it down relative to the label while both
        // keep CENTER_VERTICAL gravity.
        childLp.topMargin = DimenUtils.getDimensionPixelSize(getContext(), R.dimen.feed_margin_attach_tel_icon_top);
        linearLayout.addView(imageView, childLp);

        textView = new TextView(getContext());
        // Text size is applied in raw pixels from feed_text_size_attach_info_btn, the same
        // resource the framed apply button uses, so both labels match.
        textView.setTextColor(getResources().getColor(R.color.feed_attach_btn_text));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                DimenUtils.getDimension(getContext(), R.dimen.feed_text_size_attach_info_btn));
        textView.setMaxLines(1);
        childLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        childLp.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.addView(textView, childLp);
    }

    public void setText(String text) {
        textView.setText(text);
    }

}
