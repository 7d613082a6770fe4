/*
 * Image view kept square: its measured height is forced to equal the width it is offered.
 */
package com.raltarel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquireImageView extends ImageView {

    public SquireImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquireImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the width spec is used. Its mode and the whole height spec are ignored,
        // and ImageView's own measuring is skipped.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

}
