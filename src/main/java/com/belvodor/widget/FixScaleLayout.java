/*
 * Sizes itself so that its height follows its width at a fixed ratio: height equals width divided
 * by the scaleRadio attribute, which defaults to 1. The children are then measured again against
 * that exact height.
 */
package com.belvodor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.belvodor.framework.R;

public class FixScaleLayout extends FrameLayout {
    /**
     * Every constructor ends in the three-argument one, which always overwrites this value from
     * the attribute.
     */
    private float aspectRatio = 9f / 16f;

    public FixScaleLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixScaleLayout(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FixScaleLayout, defStyle, 0);
        aspectRatio = a.getFloat(R.styleable.FixScaleLayout_scaleRadio, 1);
        a.recycle();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec,
            final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a width of 1080 px with a ratio of 0.5625 gives a height of 1920.
        int exactWidth = getExactSize(widthMeasureSpec);

        int exactHeight = (int) (exactWidth / aspectRatio);
        // 用真实期望的Height重测一次
        measureChildren(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(exactHeight,
                MeasureSpec.EXACTLY));
        // Overrides the dimensions that super.onMeasure recorded earlier.
        setMeasuredDimension(exactWidth, exactHeight);
    }

    /**
     * AT_MOST is treated like EXACTLY, so a wrap_content width still takes all the space offered.
     * An UNSPECIFIED width yields 0, and therefore a height of 0.
     */
    private int getExactSize(final int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST
                || specMode == MeasureSpec.EXACTLY) {
            return specSize;
        } else {
            return 0;
        }
    }
}
