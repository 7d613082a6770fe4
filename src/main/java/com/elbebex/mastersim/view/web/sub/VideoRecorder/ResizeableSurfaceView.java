/*
 * Provides a SurfaceView whose measured size can be forced from code. Until resize is called, it
 * measures like any SurfaceView; afterwards the stored size replaces the parent's measure specs.
 */
package com.elbebex.mastersim.view.web.sub.VideoRecorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ResizeableSurfaceView extends SurfaceView {

    /**
     * A value of -1 means no size has been forced yet. onMeasure uses the stored pair only when
     * both fields differ from -1.
     */
    private int mwidth = -1;
    private int mheight = -1;

    public ResizeableSurfaceView(Context context) {
        super(context);
    }

    public ResizeableSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeableSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (-1 != mwidth && -1!= mheight){
            setMeasuredDimension(mwidth, mheight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Stores the size that onMeasure will report and sets the surface buffer to the same size.
     * requestLayout then triggers a new measure pass that picks up the stored values.
     */
    public void resize(int width, int height) {
        this.mwidth = width;
        this.mheight = height;
        getHolder().setFixedSize(width,height);
        requestLayout();
        invalidate();
    }
}
