/*
 * A RelativeLayout that hands its drawing to a RoundCornerHelper. onLayout gives the helper the
 * laid-out width and height after every layout pass. draw passes the canvas to the helper's
 * drawRoundedMask before the normal drawing, then restores the canvas. setCornerRadius forwards
 * the radius to the helper.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

//带圆角的RelativeLayout
public class RoundRelativeLayout extends RelativeLayout {
    private RoundCornerHelper roundHelper;

    public RoundRelativeLayout(Context context) {
        super(context);
        if (roundHelper == null) {
            roundHelper = new RoundCornerHelper(this, getContext());
        }
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (roundHelper == null) {
            roundHelper = new RoundCornerHelper(this, getContext());
        }
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (roundHelper == null) {
            roundHelper = new RoundCornerHelper(this, getContext());
        }
    }


    @Override
    public void draw(Canvas canvas) {
        // The restore after super.draw pops every canvas state the helper saved, so this call and
        // that restore must stay paired around the children's drawing.
        int saveCount = canvas.getSaveCount();
        roundHelper.drawRoundedMask(canvas);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int w = getWidth();
        int h = getHeight();
        // The size is sent even when changed is false, so the helper always has the current
        // dimensions before the next draw.
        roundHelper.setSize(w, h);
    }

    public void setCornerRadius(float radius) {
        // The guard lets the radius be set without a null check failing if the helper has not been
        // created.
        if (roundHelper != null) {
            roundHelper.setRadius(radius);
        }
    }
}
