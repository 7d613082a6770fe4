/*
 * Spaces RecyclerView items evenly: each item gets spaceSide on its left and right and spaceTop
 * below it. Only the item at adapter position 0 also gets spaceTop above, so the gaps between
 * items are not doubled.
 */
package com.elbebex.mastersim.view.waytoactive;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spaceTop;
    private int spaceSide;

    public SpacesItemDecoration(int spaceTop, int spaceSide) {
        this.spaceTop = spaceTop;
        this.spaceSide = spaceSide;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = outRect.right = spaceSide;
        outRect.bottom = spaceTop;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spaceTop;
        }
    }
}
