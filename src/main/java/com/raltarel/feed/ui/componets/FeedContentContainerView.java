/*
 * Answers whether vertical scrolling is possible by checking children from the topmost down. The
 * first visible error or loading view answers yes, and the first visible list, recycler or web
 * view answers for itself.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

public class FeedContentContainerView extends FrameLayout {

    public FeedContentContainerView(Context context) {
        super(context);
    }

    public FeedContentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedContentContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean canScrollVertically(int direction) {
        for(int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if(child.getVisibility() == View.VISIBLE) {
                if(child instanceof DetailErrorView || child instanceof DetailLoadingView) {
                    return true;
                } else if(child instanceof ListView || child instanceof RecyclerView || child instanceof WebView) {
                    return child.canScrollVertically(direction);
                }
            }
        }
        // With no matching visible child, scrolling is reported as possible.
        return true;
    }
}
