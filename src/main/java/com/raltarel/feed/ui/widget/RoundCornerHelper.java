/*
 * Clips a view's drawing to a rounded rectangle. A caller sets the size, calls drawRoundedMask
 * before drawing its content and must restore the canvas twice afterwards, so that the content
 * layer is composited onto the rounded shape with SRC_IN and both layers are merged. setRadius
 * changes the corner radius and invalidates the view so the next draw uses it.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public class RoundCornerHelper {
    /**
     * Empty until setSize is called; with an empty rect the layers and the rounded shape cover
     * nothing.
     */
    private final RectF mRect = new RectF();
    private View view;
    private Context context;
    private float mRadius = 20f;
    private final Paint mMaskPaint = new Paint();
    private final Paint mCornerPaint = new Paint();

    public RoundCornerHelper(View view, Context context) {
        this.view = view;
        this.context = context;
        init();
    }

    /**
     * initial paints
     */
    private void init() {
        mMaskPaint.setAntiAlias(true);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        mCornerPaint.setAntiAlias(true);
        mCornerPaint.setColor(0xFFFFFFFF);
    }

    /**
     * draw the rounded rect on its own layer, then open a SRC_IN layer so
     * that following drawing is clipped to it
     */
    public void drawRoundedMask(Canvas canvas) {
        canvas.saveLayer(mRect, mCornerPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mCornerPaint);
        canvas.saveLayer(mRect, mMaskPaint, Canvas.ALL_SAVE_FLAG);
    }

    /**
     * Should be called with the view's current size, for example from onSizeChanged, before
     * drawing.
     */
    public void setSize(int w, int h) {
        mRect.set(0, 0, w, h);
    }

    public void setRadius(float mRadius) {
        this.mRadius = mRadius;
        if (view != null) {
            view.invalidate();
        }
    }
}
