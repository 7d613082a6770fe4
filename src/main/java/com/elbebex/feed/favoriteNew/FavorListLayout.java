/*
 * Lays out two children by position. Child 0, the empty-state view, is centered horizontally and
 * raised 35dp above the vertical center. Child 1, a ListView, is placed at the top-left at its
 * measured size. setEmptyView then shows or hides that empty view by item count, but only after a
 * layout pass has captured it.
 */
package com.elbebex.feed.favoriteNew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.belvodor.util.JsBridge;

public class FavorListLayout extends FrameLayout {
    private View emptyView;
    private ListView listView;

    public FavorListLayout(Context context) {
        super(context);
        init(context);
    }

    public FavorListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavorListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Any failure here is caught and printed, and the children are left unplaced. Examples are
        // having fewer than two children or child 1 not being a ListView.
        try {
            emptyView = getChildAt(0);
            int emptyW = emptyView.getMeasuredWidth();
            int emptyH = emptyView.getMeasuredHeight();
            int emptyL = (r - l - emptyW) / 2;
            // Example: a 1080-pixel-tall box with a 200-pixel empty view gives (1080 - 200) / 2 =
            // 440, minus 35dp converted to pixels by JsBridge.dip2px.
            int emptyT = (b - t - emptyH) / 2 - JsBridge.dip2px(getContext(), 35.0F);
            emptyView.layout(emptyL, emptyT, emptyL + emptyW, emptyT + emptyH);
            listView = (ListView) getChildAt(1);
            listView.layout(0, 0, listView.getMeasuredWidth(), 0 + listView.getMeasuredHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * set empty view visible when count is 0, invisible otherwise
     */
    public final void setEmptyView(int count) {
        // The field is null until the first onLayout, so calls made earlier do nothing.
        if (emptyView == null) {
            return;
        }
        if (count == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

    }
}
