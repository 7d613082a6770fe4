/*
 * Draws two black overlays side by side, split and shaded by setCoverOffset. The left cover runs
 * from the left edge to screenWidth minus offset and the right cover fills the rest. Alpha moves
 * an opacity of 170 from the right cover to the left.
 */
package com.elbebex.feed.detail.photo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elbebex.feed.core.utils.DensityUtils;

public class PhotoCoverLayout extends LinearLayout {
    private View leftCover;
    private View rightCover;
    private int screenWidth;
    private int screenHeight;

    public PhotoCoverLayout(Context context) {
        super(context);
        init(context);
    }

    public PhotoCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoCoverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        leftCover = new View(context);
        rightCover = new View(context);
        addView(leftCover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        addView(rightCover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // screenHeight stays 0 here, so the first setCoverOffset call replaces both dimensions
        // with the view's own width and height.
        this.screenWidth = DensityUtils.getScreenWidth();
    }

    public void setCoverOffset(int offset, float alpha) {
        if (screenWidth <= 0 || screenHeight <= 0) {
            screenWidth = this.getWidth();
            screenHeight = this.getHeight();
        }
        // Clamps offset to 0..screenWidth. At width 1080, an offset of 300 splits the covers at
        // x=780, and an offset of 2000 becomes 1080, which leaves the left cover zero wide.
        offset = Math.min(Math.max(offset, 0), screenWidth);
        alpha = Math.min(Math.max(alpha, 0f), 1f);
        // Alpha 0.25 gives the left cover (int)42.5 = 42 and the right cover (int)127.5 = 127.
        float leftAlpha = alpha * 170f;
        int rightAlpha = (int) (170f - leftAlpha);
        leftCover.setBackgroundColor(Color.argb((int) leftAlpha, 0, 0, 0));
        rightCover.setBackgroundColor(Color.argb(rightAlpha, 0, 0, 0));
        leftCover.layout(0, 0, screenWidth - offset, screenHeight);
        rightCover.layout(screenWidth - offset, 0, screenWidth, screenHeight);
        // Stores the same widths in the layout params, so the next layout pass keeps the positions
        // set just above.
        leftCover.getLayoutParams().width = screenWidth - offset;
        rightCover.getLayoutParams().width = offset;

    }
}
