package com.raltarel.core.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows an icon: either a glyph given as text, sized with setIconSize, or an image drawable.
 */
public class IconFontTextView extends TextView {

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
    }

    /**
     * Glyph size in dp.
     */
    public void setIconSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    /**
     * Replaces the glyph with the drawable, centered.
     */
    public void setImageDrawable(Drawable drawable) {
        SpannableString image = new SpannableString(" ");
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            image.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(image);
    }

    public void setImageResource(int resId) {
        setImageDrawable(getResources().getDrawable(resId));
    }

    /**
     * Tints the glyph and the image with the color.
     */
    public void setColorFilter(int color) {
        setTextColor(color);
        CharSequence text = getText();
        if (text instanceof Spanned) {
            for (ImageSpan span : ((Spanned) text).getSpans(0, text.length(), ImageSpan.class)) {
                span.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
