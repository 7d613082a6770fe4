/*
 * Hosts a description ScrollView and lets vertical drags first grow or shrink it between minHeight
 * and maxHeight, and only then scroll its content. attach must come before any touch, because it
 * stores the ScrollView, its layout params and the PhotoDescLayout, and sets this wrapper's height
 * to maxHeight. handleTouch tracks gestureState and feeds accepted events to a GestureDetector.
 * Its callbacks use computeScrollSplit to divide each movement into a new height, applied by
 * setScrollHeight, and a rest that scrolls the ScrollView. Children get no touches directly,
 * because onInterceptTouchEvent returns true.
 */
package com.elbebex.feed.detail.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.elbebex.feed.core.utils.DebugLog;
import com.elbebex.feed.core.utils.DensityUtils;

public class PhotosDescScrollWrapper extends RelativeLayout implements DescTouchHandler {
    /**
     * Computed once, when the class loads. A screen height of 2000px gives maxHeight 840 and
     * minHeight 560.
     */
    public static final int maxHeight = (int) (DensityUtils.getScreenHeight() * 0.42f);
    public static final int minHeight = (int) (DensityUtils.getScreenHeight() * 0.28f);
    private GestureDetector gestureDetector;
    private ScrollView scrollView;
    private RelativeLayout.LayoutParams scrollLayoutParams;
    private View descView;
    private int touchDownLeft;
    private int touchDownRight;
    private float touchDownX;
    private float touchDownY;

    /**
     * 0-not start
     * 1-touch down
     * 2-touch moved
     * 3-not accept
     */
    private int gestureState;
    /**
     * The description height plus the ScrollView's vertical padding, recorded at touch down. At or
     * below minHeight there is nothing to expand.
     */
    private int contentHeight;

    public PhotosDescScrollWrapper(Context context) {
        super(context);
        init(context);
    }

    public PhotosDescScrollWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotosDescScrollWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    public void attach(ScrollView wrapper, PhotoDescLayout scrollView) {
        this.scrollView = wrapper;
        scrollView.setScrollView(this.scrollView);
        this.descView = scrollView;
        this.scrollLayoutParams = (LayoutParams) this.scrollView.getLayoutParams();
        this.getLayoutParams().height = maxHeight;
    }

    @Override
    public void handleTouch(MotionEvent event) {
        if (this.getVisibility() != View.VISIBLE) {
            gestureState = 3;
            return;
        }
        DebugLog.d("DescWrapper", "onTouchEvent: " + event);
        int top = getWrapperTop();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Adds the wrapper's own top to the ScrollView's top, so the event y is compared in
            // the coordinates of the wrapper's parent. A press at or above that line rejects the
            // gesture until the next down event.
            if (event.getY() <= this.scrollView.getTop() + top) {
                gestureState = 3;
                return;
            }
            gestureState = 1;
            touchDownLeft = scrollView.getLeft();
            touchDownRight = scrollView.getRight();
            touchDownX = event.getX();
            touchDownY = event.getY();
            contentHeight = descView.getMeasuredHeight() + scrollView.getPaddingBottom() + scrollView.getPaddingTop();
            if (contentHeight <= minHeight) {
                gestureState = 3;
                return;
            }
        }
        // Direction is decided on the first move only. With dx 50 and dy 20, 50 exceeds 40, so the
        // gesture is rejected and isDragging turns false. Later moves skip this check because the
        // state is no longer 1.
        if (gestureState == 1 && event.getAction() == MotionEvent.ACTION_MOVE) {
            //判断水平滚动
            gestureState = 2;
            float offsetX = event.getX() - touchDownX;
            float offsetY = event.getY() - touchDownY;
            if (Math.abs(offsetX) > Math.abs(offsetY) * 2) {
                DebugLog.d("DescWrapper", "onTouch not accept!!!");
                gestureState = 3;
            }
        }

        if (gestureState != 3) {
            gestureDetector.onTouchEvent(event);
        }
    }

    @Override
    public boolean isDragging() {
        return gestureState == 2 || gestureState == 1;
    }

    public int getWrapperTop() {
        return this.getTop();
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is the previous y minus the current y, so an upward finger gives a
            // positive value, which grows the height.
            int[] scrollDistances = computeScrollSplit(distanceY, false);
            setScrollHeight(scrollDistances[1]);
            if (scrollDistances[0] != 0) {
                scrollView.scrollBy(0, scrollDistances[0]);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            DebugLog.d("DescWrapper", "onFling: " + velocityX + "," + velocityY + "--" + e2);
            // Only an upward fling, with negative velocity, resizes the view. -velocityY is split
            // as if it were a distance: velocity -3000 at height 600 with an 840 limit sets the
            // height to 840 and flings with 2760.
            if (velocityY < 0) {
                //scroll down
                int[] scrollDistances = computeScrollSplit(-velocityY, true);
                setScrollHeight(scrollDistances[1]);
                scrollView.fling(scrollDistances[0]);
            } else {
                scrollView.fling((int) -velocityY);
            }
            return true;
        }
    }

    /**
     * scrollDirection  + 向下
     * 返回结果[0]滚动,[1]改变height
     */
    private int[] computeScrollSplit(float distance, boolean onFling) {
        // result[0] is what is left for the ScrollView to scroll, and result[1] is the new height.
        // A result[1] of 0 means keep the current height, and setScrollHeight ignores it.
        int[] result = new int[2];
        //默认全部用于滚动
        result[0] = (int) distance;
        //判断内容高度
        if (contentHeight <= minHeight) {
            return result;
        }
        //判断是否需要scrollView自己滚动
        if (onFling || scrollView.getScrollY() == 0) {
            //不超过内容高度与最大
            int maxContentHeight = Math.min(maxHeight, contentHeight);
            // Resizing happens only while flinging or while the ScrollView sits at its top. The
            // upper bound is the smaller of maxHeight and contentHeight.
            int defaultHeight = minHeight;
            if (distance < 0) {
                //向下滚动
                if (scrollLayoutParams.height > defaultHeight) {
                    // Shrink example: at height 600 with minHeight 560, a distance of -100 has
                    // only 40 to shrink. The height becomes 560 and -60 goes to scrolling.
                    if (scrollLayoutParams.height - defaultHeight >= -distance) {
                        //不满足默认,全部用于改变ScrollViewHeight
                        result[0] = 0;
                        result[1] = (int) (scrollLayoutParams.height + distance);
                    } else {
                        result[1] = defaultHeight;
                        result[0] = (int) (distance + (scrollLayoutParams.height - defaultHeight));
                    }
                }
            } else if (distance > 0) {
                //向上滚动
                if (scrollLayoutParams.height < maxContentHeight) {
                    // Grow example: at height 600 with a limit of 840, a distance of 100 fits in
                    // the 240 that is left. The height becomes 700 and nothing scrolls.
                    if (maxContentHeight - scrollLayoutParams.height >= distance) {
                        result[0] = 0;
                        result[1] = (int) (scrollLayoutParams.height + distance);
                    } else {
                        result[0] = (int) (distance - (maxContentHeight - scrollLayoutParams.height));
                        result[1] = maxContentHeight;
                    }
                }
            }
        }
        return result;
    }

    //修改scrollViewLayout
    private void setScrollHeight(int height) {
        if (height > 0) {
            scrollLayoutParams.height = height;
            // Lays the ScrollView out at once with its bottom at maxHeight. A height of 700 with
            // maxHeight 840 spans y 140 to 840, using the left and right edges saved at touch
            // down.
            scrollView.layout(touchDownLeft, maxHeight - height, touchDownRight, maxHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
