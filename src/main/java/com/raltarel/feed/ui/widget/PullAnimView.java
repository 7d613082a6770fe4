package com.raltarel.feed.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The coloured block that grows out of the right edge of HorizontalPullLayout. Once it is wider
 * than the pull width its left edge bulges out (a bezier curve whose depth is animViewTop), and
 * startReleaseAnim lets the bulge spring back.
 */
public class PullAnimView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float bgRadius;
    private long bezierBackDur = 300;
    private int pullWidth;
    private float animViewTop;

    public PullAnimView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setBgColor(int color) {
        paint.setColor(color);
    }

    public void setBgRadius(float radius) {
        this.bgRadius = radius;
    }

    public void setBezierBackDur(long duration) {
        this.bezierBackDur = duration;
    }

    public void setPullWidth(int pullWidth) {
        this.pullWidth = pullWidth;
    }

    public float getAnimViewTop() {
        return animViewTop;
    }

    public void setAnimViewTop(float top) {
        this.animViewTop = top;
        invalidate();
    }

    public void startReleaseAnim() {
        ValueAnimator animator = ValueAnimator.ofFloat(animViewTop, 0);
        animator.setDuration(bezierBackDur);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAnimViewTop((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // The block keeps pullWidth on the right; what is wider becomes the bulge on the left.
        float left = Math.max(0, w - Math.max(pullWidth, bgRadius * 2));
        float bulge = Math.min(left, animViewTop);
        path.reset();
        path.moveTo(w, 0);
        path.lineTo(left + bgRadius, 0);
        path.quadTo(left, 0, left, bgRadius);
        path.quadTo(left - bulge, h / 2f, left, h - bgRadius);
        path.quadTo(left, h, left + bgRadius, h);
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
