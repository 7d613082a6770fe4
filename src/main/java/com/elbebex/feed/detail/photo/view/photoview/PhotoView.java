/*
 * An ImageView that hands its scale type, image matrix and click and long-click listeners to an
 * ImageAttacher, while the ImageView itself always draws in MATRIX mode. Every change of image
 * (drawable, resource or URI) and every change of frame calls attacher.update() so the attacher
 * can recompute its matrix. A scale type set before the attacher exists, as can happen while the
 * superclass constructor runs, is kept in pendingScaleType and applied once setup builds the
 * attacher.
 */
package com.elbebex.feed.detail.photo.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private ImageAttacher attacher;
    private ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs,
                     int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        attacher = new ImageAttacher(this);
        // Calling super bypasses this class's override, which would route the value to the
        // attacher instead of fixing the ImageView in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX);
        // Applies a scale type that arrived before the attacher existed, then clears it so it is
        // not applied twice.
        if (pendingScaleType != null) {
            attacher.setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }


    public ImageAttacher getAttacher() {
        return attacher;
    }


    @Override
    public ScaleType getScaleType() {
        return attacher.getScaleType();
    }

    @Override
    public Matrix getImageMatrix() {
        return attacher.getDisplayMatrix();
    }


    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        attacher.setOnLongClickListener(l);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        attacher.setOnClickListener(l);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (attacher == null) {
            pendingScaleType = scaleType;
            return;
        }
        attacher.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // attacher can still be null here when the superclass constructor sets an image before
        // setup has run, hence the check below.
        super.setImageDrawable(drawable);
        // Update attacher
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Update attacher
        attacher.update();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // Update attacher
        attacher.update();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Only a real change of bounds triggers update, so a relayout at the same size costs
        // nothing.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            attacher.update();
        }
        return changed;
    }


}
