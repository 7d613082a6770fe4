/*
 * Lets the user drag a content view downward and let go to either dismiss it or snap it back.
 * onInterceptTouchEvent watches a gesture from ACTION_DOWN and takes it over only when it becomes
 * a mostly-downward drag outside the callback's protected area. The GestureDetector then moves the
 * content view's top with the finger. On release or fling, settleTo runs a SettleAnimation that
 * slides the view either off the bottom of the screen or back to its start, and calls onDragExit
 * in the first case. setContentView must be called before drags have any effect.
 */
package com.elbebex.comment.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.elbebex.feed.core.utils.DebugLog;
import com.elbebex.feed.core.utils.DensityUtils;
import com.raltarel.feed.ui.componets.FlingCalculator;

/**
 * 可向下拖动关闭的布局
 */
public class ReplyDragLayout extends LinearLayout {

    private View contentView;

    private final static int DRAG_STATE_IDLEL = 0; // 默认状态
    private final static int DRAG_STATE_DOWN = 1;  // 按下状态
    private final static int DRAG_STATE_MOVE = 2;  // 向下拖动状态，拦截事件
    private final static int DRAG_STATE_HORI = 3;  // 不拦截事件的状态

    private PointF touchDownPoint = new PointF();

    private int dragState = DRAG_STATE_IDLEL;

    /**
     * Stays -1 until the first ACTION_DOWN that sees a content view; afterwards it is the lowest
     * top layoutContent allows.
     */
    private int initialContentTop = -1; // 初始开始滑动的top值

    private DragCallback dragCallback;
    
    /**
     * Set lazily on the first ACTION_DOWN to twice the scaled system touch slop.
     */
    private int touchSlop;
    
    private boolean swipeBackEnabled = true;

    /**
     * True while a SettleAnimation runs; settleTo ignores calls while it is set, so after a fling
     * the settleTo(0) from ACTION_UP is dropped.
     */
    private boolean animating;

    private GestureDetector gestureDetector = new GestureDetector(getContext(),
            new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    // e1 is the ACTION_DOWN fed in during interception, so dy is the total drag
                    // since touch-down and the content top follows the finger.
                    final float dy = e2.getY() - e1.getY();
                    layoutContent((int) dy);
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    DebugLog.d("VerticalDrag", "onFling: " + velocityY + "," + velocityX + " " + e1 + "," + e2);

                    // The spline distance is used as a magnitude and given the velocity's sign, so
                    // an upward fling lowers the projected position and favours snapping back.
                    int dy = (int) new FlingCalculator(getContext()).getSplineFlingDistance((int)velocityY);
                    if (velocityY < 0) {
                        dy = -dy;
                    }

                    DebugLog.d("VerticalDrag", "distance=" + dy);
                    settleTo(dy);
                    return true;
                }
            });

    public ReplyDragLayout(Context context) {
        super(context);
    }

    public ReplyDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeBackEnabled) {
            return false;
        }
        
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            if (initialContentTop < 0) {
                if (null != contentView)
                    initialContentTop = contentView.getTop();
            }

            // Touches below the callback's boundary while canDrag() is true are left to child
            // views for the whole gesture.
            if (dragCallback != null && dragCallback.getTouchBoundary() < ev.getY() && dragCallback.canDrag()) {
                dragState = DRAG_STATE_HORI;
            } else {
                dragState = DRAG_STATE_DOWN;
                touchDownPoint.set(ev.getX(), ev.getY());
                // The detector gets the DOWN event here so later scroll and fling events have a
                // starting event.
                gestureDetector.onTouchEvent(ev);
            }

            if (touchSlop <= 0) {
                touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2;
            }
        }

        if (ev.getAction() == MotionEvent.ACTION_MOVE && dragState == DRAG_STATE_DOWN) {
            // deltaH holds the vertical distance and deltaV the horizontal one. Any upward move
            // hands the gesture to the children; otherwise, once either distance passes the slop,
            // vertical must exceed 1.5 times horizontal, so with dy 30 and dx 10 the gesture is
            // intercepted but with dx 25 it is not.
            float deltaH = ev.getY() - touchDownPoint.y;
            if (deltaH < 0) {
                dragState = DRAG_STATE_HORI;
            } else {
                float deltaV = Math.abs(ev.getX() - touchDownPoint.x);
                if (deltaV > touchSlop || deltaH > touchSlop) {
                    if (deltaH > deltaV * 1.5f) {
                        dragState = DRAG_STATE_MOVE;
                    } else {
                        dragState = DRAG_STATE_HORI;
                    }
                }
            }
        }

        // Only the drag state intercepts; the state persists until the next ACTION_DOWN resets it.
        return dragState == DRAG_STATE_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeBackEnabled) {
            return false;
        }
        
        gestureDetector.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Release or cancel always starts a settle with no extra distance, so the view snaps
            // from where the finger left it.
            settleTo(0);
        }
        return true;
    }
    
    public void setSwipeBackEnable(boolean enable) {
        this.swipeBackEnabled = enable;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setDragListener(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    private void layoutContent(int offset) {
        if (null == contentView) return;
        DebugLog.d("VerticalDrag", "layoutOnScroll: " + offset);
        // Clamped so the content never moves above its starting top.
        int content_top = Math.max(offset, initialContentTop);
        contentView.layout(0, content_top, getWidth(), content_top + getHeight());
    }

    private void settleTo(int dis) {
        if (null == contentView || animating) return;
        DebugLog.d("VerticalDrag", "onScrollEnd: " + dis);
        animating = true;
        startAnimation(new SettleAnimation(dis, contentView.getTop()));
    }

    public interface DragCallback {
        int getTouchBoundary();

        void onDragExit();

        boolean canDrag();
    }

    private class SettleAnimation extends Animation {
        private boolean exitRequested;
        private float fromY;
        private float targetY;

        private SettleAnimation(float dis, float fromY) {
            this.fromY = fromY;
            // Exits when the projected top passes one eighth of the screen: with a 1920 px screen
            // the threshold is 240, so a top of 200 plus a fling of 100 gives 300 and dismisses.
            exitRequested = (dis + fromY) * 8 > DensityUtils.getScreenHeight();
            if (exitRequested) {
                targetY = DensityUtils.getScreenHeight();
            } else {
                // The target is 0, but layoutContent clamps it to initialContentTop, so the view
                // returns to its starting top.
                targetY = 0;
            }

            // The duration scales with distance, at 200 ms per full screen height; 300 to 1920 on
            // a 1920 px screen takes about 168 ms.
            long time = (long) (Math.abs(targetY - fromY) * 200f / DensityUtils.getScreenHeight());
            DebugLog.d("VerticalDrag", "time=" + time + ",from=" + fromY + ",to=" + targetY + ",dis=" + dis + ",exit=" + exitRequested);
            setDuration(time);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear blend from fromY to targetY, applied through layoutContent instead of the
            // transformation.
            float y = targetY * interpolatedTime + (fromY) * (1 - interpolatedTime);
            if (interpolatedTime >= 1) {
                // On the last frame the flag is cleared before the final layout and the exit
                // callback, so a new settle can start afterwards.
                animating = false;
                layoutContent((int) targetY);
                if (null != dragCallback && exitRequested) {
                    dragCallback.onDragExit();
                }
                cancel();
            } else {
                layoutContent((int) y);
            }
        }
    }
}
