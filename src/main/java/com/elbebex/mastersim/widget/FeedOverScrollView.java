package com.elbebex.mastersim.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * The home page's scroll view: the home cards on top and the news feed below. Scrolling down
 * past the feed trigger distance shows the feed; the listener hears every scroll (and whether
 * the finger was lifted), and a downward fling asks the fling listener to open the feed.
 * Scrolling can be turned off while the layout settles.
 */
public class FeedOverScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(boolean showFeed, boolean touchUp, int scrollY);
    }

    public interface OnFlingListener {
        void onFling();
    }

    private OnScrollListener onScrollListener;
    private OnFlingListener onFlingListener;
    private boolean disableScroll;
    private boolean showFeed;
    private int feedTriggerDistance;

    public FeedOverScrollView(Context context) {
        super(context);
    }

    public FeedOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        this.onFlingListener = onFlingListener;
    }

    public void setDisableScroll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }

    public void setFeedTriggerDistance(int feedTriggerDistance) {
        this.feedTriggerDistance = feedTriggerDistance;
    }

    public boolean isShowFeed() {
        return showFeed;
    }

    public void setShowFeed(boolean showFeed) {
        this.showFeed = showFeed;
    }

    public void scrollToTop() {
        scrollTo(0, 0);
    }

    public void smoothScrollToTop() {
        smoothScrollTo(0, 0);
    }

    public void smoothScrollToBottom() {
        View child = getChildAt(0);
        if (child != null) {
            smoothScrollTo(0, Math.max(0, child.getHeight() - getHeight()));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !disableScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (disableScroll) {
            return false;
        }
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && onScrollListener != null) {
            onScrollListener.onScroll(getScrollY() >= feedTriggerDistance, true, getScrollY());
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t >= feedTriggerDistance, false, t);
        }
    }

    @Override
    public void fling(int velocityY) {
        if (disableScroll) {
            return;
        }
        if (velocityY > 0 && !showFeed && onFlingListener != null) {
            onFlingListener.onFling();
            return;
        }
        super.fling(velocityY);
    }
}
