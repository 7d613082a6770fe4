/*
 * Text view that acts as a button whose background fills from left to right as progress grows.
 * Three rounded GradientDrawables are built once: a blue outline for the normal state, a
 * translucent grey track and a solid blue fill. setProgress switches the background to the track
 * and invalidates. onDraw then paints the fill over a width proportional to progress, beneath the
 * text. At maxProgress the solid fill becomes the whole background, and resetProgress goes back to
 * the outline and zero progress.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProgressButton extends TextView {
    private int progress;
    private int maxProgress = 100;
    private int minProgress = 0;

    private GradientDrawable progressDrawable;
    private GradientDrawable progressDrawableBg;
    private GradientDrawable normalDrawable;

    private float cornerRadius;

    public ProgressButton(Context context) {
        super(context);
        initDrawables(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawables(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDrawables(context, attrs);
    }

    private void initDrawables(Context context, AttributeSet attrs) {
        // The get*Drawable factories read this field, so it must be set before they run. The
        // setCornerRadius calls that follow apply the same value again.
        cornerRadius = 10;
        progressDrawable = getProgressDrawable();
        progressDrawableBg = getProgressDrawableBg();
        normalDrawable = getNormalDrawable();
        progressDrawable.setCornerRadius(cornerRadius);
        progressDrawableBg.setCornerRadius(cornerRadius);
        normalDrawable.setCornerRadius(cornerRadius);
        setBackgroundCompat(normalDrawable);
    }
    //由于在设置框架中设置背景后，会重置padding，所以增加了这个方法
    private void setBackgroundCompat(Drawable drawable) {
        int left = this.getPaddingLeft();
        int top = this.getPaddingTop();
        int right = this.getPaddingRight();
        int bottom = this.getPaddingBottom();
        this.setBackgroundDrawable(drawable);
        this.setPadding(left, top, right, bottom);


    }

    public void resetProgress() {
        setBackgroundCompat(normalDrawable);
        progress = 0;
    }

    /**
     * Shows only the grey track and leaves the progress value as it is.
     */
    public void showProgressTrack() {
        setBackgroundCompat(progressDrawableBg);
    }

    protected GradientDrawable getNormalDrawable() {
        GradientDrawable cl = new GradientDrawable();
        cl.setCornerRadius(cornerRadius);
        cl.setStroke(2, Color.argb(255, 2, 133, 240));
        return cl;
    }

    public int getProgress() {
        return progress;
    }


    protected GradientDrawable getProgressDrawable() {
        GradientDrawable cl = new GradientDrawable();
        cl.setCornerRadius(cornerRadius);
        cl.setColor(Color.argb(255, 2, 133, 240));
        return cl;
    }

    protected GradientDrawable getProgressDrawableBg() {
        GradientDrawable cl = new GradientDrawable();
        cl.setCornerRadius(cornerRadius);
        cl.setColor(Color.argb(100, 160, 160, 160));
        return cl;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Progress at or below minProgress, or above maxProgress, draws no fill. For example,
        // progress 40 on a 200px-wide view gives a ratio of 0.4 and a fill 80px wide.
        if (progress > minProgress && progress <= maxProgress) {
            float scaleXRatio = ((float) getProgress()) / maxProgress;
            float width = getMeasuredWidth() * scaleXRatio;
            progressDrawable.setBounds(0, 0, (int) width, getMeasuredHeight());
            progressDrawable.draw(canvas);
            // At maxProgress the fill is also made the background, which matches what setProgress
            // does for the same value.
            if (progress == maxProgress) {
                setBackgroundCompat(progressDrawable);
            }
        }
        // The fill is drawn before super.onDraw so that the text is painted on top of it.
        super.onDraw(canvas);
    }

    /**
     * Only recolours the corners of the three drawables that already exist; the factories are not
     * run again.
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        progressDrawable.setCornerRadius(this.cornerRadius);
        progressDrawableBg.setCornerRadius(this.cornerRadius);
        normalDrawable.setCornerRadius(this.cornerRadius);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Any value of 5 or less, including 0 and negatives, is raised to 5 so the fill is always
        // visible. The maxProgress check below reads the argument, not the stored field.
        if (this.progress <= 5) {
            this.progress = 5;
        }
        setBackgroundCompat(progressDrawableBg);
        invalidate();
        if (progress == maxProgress) {
            setBackgroundCompat(progressDrawable);
        }
    }
}
