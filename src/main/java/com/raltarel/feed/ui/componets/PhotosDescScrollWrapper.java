/*
 * Resizes a bound ScrollView between a collapsed and an expanded height in response to vertical
 * drags and flings. A parent drag layout feeds touches through dispatchTouch, which decides
 * whether a gesture belongs here and records the scroll view's bounds and content height on
 * ACTION_DOWN. A GestureDetector then turns the events into onScroll and onFling calls.
 * computeScrollOffsets splits each movement into a part that changes the scroll view's height and
 * a part left for its own scrolling. bindScrollView must run before any touch arrives.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.ui.componet.VerticalDragLayout;

import app.common.base.Logger;

public class PhotosDescScrollWrapper extends RelativeLayout implements VerticalDragLayout.PartialScrollListener {

    /**
     * Both limits are fixed once when the class loads. For a 2000 px display, expandedHeight is
     * 840 and collapsedHeight is 560.
     */
    public static final int expandedHeight = (int) (DisplayUtils2.getDisplayHeight() * 0.42F);
    public static final int collapsedHeight = (int) (DisplayUtils2.getDisplayHeight() * 0.28F);

    private GestureDetector gestureDetector;

    /**
     * touchState is PENDING after an accepted ACTION_DOWN and becomes ACCEPTED or NOT_ACCEPTED on
     * the first ACTION_MOVE. Rejected touches set it straight to NOT_ACCEPTED.
     */
    private static final int STATE_PENDING = 1;
    private static final int STATE_ACCEPTED = 2;
    private static final int STATE_NOT_ACCEPTED = 3;

    private float touchDownX;
    private float touchDownY;
    private int touchState;
    private int scrollLeft;
    private int scrollRight;
    private int contentHeight;

    private ScrollView scrollView;
    private View contentView;
    private LayoutParams scrollLayoutParams;

    public PhotosDescScrollWrapper(Context context) {
        super(context);
        initGestureDetector(context);
    }

    /**
     * Returning true for every event keeps all touches away from the children. Scrolling is driven
     * only through dispatchTouch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    // Returns {offset left for the scroll view's own scrolling, new height of the scroll view (0 = unchanged)}
    private int[] computeScrollOffsets(float requestedDy,
                                       boolean isFling) {
        int[] result = new int[2];
        result[0] = (int) requestedDy;

        int curHeight = scrollLayoutParams.height;

        // Content no taller than the collapsed height is never resized. The whole offset is passed
        // through as scrolling.
        if (contentHeight <= collapsedHeight) {
            return result;
        }

        // During a drag, the height changes only while the scroll view is at its top. Otherwise
        // the drag just scrolls the content. Flings skip this check.
        if (!isFling) {
            if (scrollView.getScrollY() != 0) {
                return result;
            }
        }

        int realExpandHeight = Math.min(expandedHeight, contentHeight);
        int realCollapseHeight = collapsedHeight;

        // Shrinking, worked example: with curHeight 600, collapse limit 560 and requestedDy -100,
        // only 40 px of shrink are available, so the result is {-60, 560}.
        if (requestedDy < 0 && curHeight > realCollapseHeight) {
            float availableDecreaseOffset = curHeight - realCollapseHeight;
            if (availableDecreaseOffset < -requestedDy) {
                result[0] = (int) (requestedDy + availableDecreaseOffset);
                result[1] = realCollapseHeight;
            } else {
                result[0] = 0;
                result[1] = (int) (curHeight + requestedDy);
            }
        } else if (requestedDy > 0 && curHeight < realExpandHeight) {
            float availableIncreaseOffset = realExpandHeight - curHeight;
            if (availableIncreaseOffset >= requestedDy) {
                result[0] = 0;
                result[1] = (int) (curHeight + requestedDy);
            } else {
                result[0] = (int) (requestedDy - availableIncreaseOffset);
                result[1] = realExpandHeight;
            }
        }

        return result;
    }

    private void initGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    public PhotosDescScrollWrapper(final Context context,
                                   final AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public PhotosDescScrollWrapper(final Context context,
                                   final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector(context);
    }


    /**
     * The bounds check uses on-screen coordinates and measured size, so it must be given raw event
     * coordinates.
     */
    private boolean isPointInView(View v, float x, float y) {
        if (v == null) {
            return false;
        }
        int[] l = new int[2];
        v.getLocationOnScreen(l);
        int left = l[0];
        int top = l[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();

        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    /**
     * A height of 0 means "unchanged". The scroll view is laid out immediately with its bottom
     * kept at expandedHeight, so resizing moves only its top edge.
     */
    private void applyScrollHeight(int newScrollHeight) {
        if (newScrollHeight > 0) {
            scrollLayoutParams.height = newScrollHeight;
            scrollView.layout(scrollLeft, expandedHeight - newScrollHeight,
                    scrollRight, expandedHeight);
        }
    }

    private class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2,
                               final float velocityX, final float velocityY) {
            Logger.logWithTag("DescWrapper", "onFling: " + velocityX + "," + velocityY + "--" + e2);

            // A negative velocityY is an upward fling. It is negated into a positive grow request,
            // and whatever the resize does not use becomes the scroll view's fling velocity.
            // Downward flings only fling the content and never shrink the view.
            if (velocityY < 0) {
                int[] offArray = computeScrollOffsets(-velocityY, true);
                applyScrollHeight(offArray[1]);
                scrollView.fling(offArray[0]);
            } else {
                scrollView.fling((int) -velocityY);
            }

            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {

            // With GestureDetector, distanceY is positive when the finger moves up, which here
            // means grow.
            int[] offArray = computeScrollOffsets(distanceY, false);
            applyScrollHeight(offArray[1]);
            if (offArray[0] != 0) {
                scrollView.scrollBy(0, offArray[0]);
            }

            return true;
        }
    }

    /**
     * Pending and accepted gestures both count, so the parent can hand over a gesture before its
     * direction is known.
     */
    @Override
    public boolean canIntercept() {
        return touchState == STATE_ACCEPTED || touchState == STATE_PENDING;
    }

    public int getViewTop() {
        return getTop();
    }

    @Override
    public void dispatchTouch(MotionEvent event) {
        if (this.getVisibility() != View.VISIBLE) {
            touchState = STATE_NOT_ACCEPTED;
            return;
        }

        if (!isPointInView(this, event.getRawX(), event.getRawY())) {
            touchState = STATE_NOT_ACCEPTED;
            return;
        }

        Logger.logWithTag("DescWrapper", "onTouchEvent: " + event);
        int top = getViewTop();

        // A down touch at or above the scroll view's top edge is rejected. Scroll bounds and
        // content height are captured here, and both computeScrollOffsets and applyScrollHeight
        // rely on them later.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int scrollViewTouchTop = top + scrollView.getTop();
            if (event.getY() <= scrollViewTouchTop) {
                touchState = STATE_NOT_ACCEPTED;
                return;
            } else {
                touchState = STATE_PENDING;
            }

            scrollLeft = scrollView.getLeft();
            scrollRight = scrollView.getRight();

            touchDownX = event.getX();
            touchDownY = event.getY();


            // The scroll view's padding is added because the content's measured height excludes
            // it.
            contentHeight = contentView.getMeasuredHeight() + scrollView.getPaddingBottom() + scrollView.getPaddingTop();
            if (contentHeight <= collapsedHeight) {
                touchState = STATE_NOT_ACCEPTED;
                return;
            }
        }

        // A gesture is rejected when the horizontal travel is more than twice the vertical. For
        // example, dx 30 against dy 10 gives 30 > 20, so it is rejected.
        if ((touchState == STATE_PENDING) && (event.getAction() == MotionEvent.ACTION_MOVE)) {
            touchState = STATE_ACCEPTED;

            if (Math.abs(event.getX() - touchDownX) > Math.abs(event.getY() - touchDownY) * 2) {
                Logger.logWithTag("DescWrapper", "onTouch not accept!!!");
                touchState = STATE_NOT_ACCEPTED;
            }
        }

        this.gestureDetector.onTouchEvent(event);
    }

    /**
     * The scroll view's params are cast to RelativeLayout.LayoutParams, so it must be a child laid
     * out with them. This view must already have layout params, which get the expanded height.
     */
    public void bindScrollView(ScrollView scrollView, View fullContentView) {
        this.scrollView = scrollView;
        this.contentView = fullContentView;

        this.scrollLayoutParams = (LayoutParams) scrollView.getLayoutParams();

        this.getLayoutParams().height = expandedHeight;
    }
}
