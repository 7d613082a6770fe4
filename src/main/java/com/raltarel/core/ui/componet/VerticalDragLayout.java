/*
 * Lets one content view be dragged up or down, then either spring back to its origin or slide a
 * full display height off screen. onInterceptTouchEvent classifies each gesture past a slop as a
 * vertical drag or a child dispatch. Drags reach onTouchEvent, where a GestureDetector moves the
 * content on scroll and settles it through ScrollAnimation on fling or release. Offsets and
 * slide-offs are reported to DragListeners. Nothing moves until setContentView has been called.
 */
package com.raltarel.core.ui.componet;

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

import app.common.base.Logger;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DisplayUtils2;

import java.util.ArrayList;

/**
 * <实现一个可以上下滑动并回弹的容器>
 *
 */
public class VerticalDragLayout extends LinearLayout {
    private static final int SLOP_FACTOR = 2;
    private static final int TOUCH_STATE_INIT = 0;
    private static final int TOUCH_STATE_UNKNOWN = 1;
    private static final int TOUCH_STATE_SCROLL = 2;
    private static final int TOUCH_STATE_DISPATCH = 3;
    /**
     * onScroll places the content at the total finger offset since the down event, and onFling
     * turns the vertical velocity into a signed settle distance.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Logger.debug("onFling: " + velocityY + "," + velocityX + " " + e1 + "," + e2);
            int distance = (int) FlingCalculator.splineFlingDistance((int) velocityY);
            distance = velocityY < 0 ? -distance : distance;
            Logger.debug("distance=" + distance);
            settleScroll(distance);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // e2 minus e1 is the absolute displacement, so layout is not accumulated from
            // per-event deltas.
            int y = (int) (e2.getY() - e1.getY());
            layoutContent(y);
            return true;
        }
    });
    private PointF downPoint = new PointF();
    private int touchState = TOUCH_STATE_INIT;
    /**
     * Zero means not yet computed; it is filled lazily on the first down event.
     */
    private int touchSlop;

    /**
     * 支持上下滑动
     */
    private boolean scrollable = true;
    /**
     * Set by settleScroll and cleared on the last animation frame; while true, further settle
     * requests are dropped.
     */
    private boolean animating;
    private View contentView;
    private ArrayList<DragListener> dragListeners = new ArrayList<DragListener>();
    private PartialScrollListener scrollListener;

    public VerticalDragLayout(Context context) {
        super(context);
    }

    /**
     * Keeps the content's size and shifts it by y; listeners receive the unsigned offset.
     */
    private void layoutContent(int y) {
        if (contentView == null) {
            return;
        }
        Logger.debug("layoutOnScroll: " + y);
        contentView.layout(0, y, getWidth(), getHeight() + y);
        if (!AndroidUtils.isEmpty(dragListeners)) {
            for (DragListener dragListener : dragListeners) {
                dragListener.onScrollOffset(Math.abs(y));
            }
        }
    }

    /**
     * The distance is added to the content's current top to pick the animation target.
     */
    private void settleScroll(int distance) {
        if (contentView == null || animating) {
            return;
        }
        Logger.debug("onScrollEnd: " + distance);
        animating = true;
        ScrollAnimation settleScroll = new ScrollAnimation(
                distance, contentView.getTop());
        startAnimation(settleScroll);
    }

    public void addDragListener(DragListener listener) {
        if (listener == null || dragListeners.contains(listener)) {
            return;
        }
        dragListeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.set(event.getX(), event.getY());
            touchState = TOUCH_STATE_UNKNOWN;
            // The detector must see the down event here, because onTouchEvent only receives the
            // gesture after interception.
            gestureDetector.onTouchEvent(event);
            if (scrollListener != null) {
                scrollListener.dispatchTouch(event);
            }
            if (touchSlop <= 0) {
                // Doubled platform slop; a scaled slop of 8 px gives 16.
                touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * SLOP_FACTOR;
            }
        }
        // 移动超过阈值后，按方向决定拦截还是分发
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (touchState == TOUCH_STATE_UNKNOWN) {
                float distanceY = Math.abs(event.getY() - downPoint.y);
                float distanceX = Math.abs(event.getX() - downPoint.x);
                if (distanceX > touchSlop || distanceY > touchSlop) {
                    // Vertical wins when dy exceeds 1.5 times dx: dx 10, dy 20 scrolls (20 > 15),
                    // while dx 15, dy 20 dispatches (20 < 22.5).
                    if (distanceY > distanceX * (SLOP_FACTOR * 0.75f)) {
                        touchState = TOUCH_STATE_SCROLL;
                    } else {
                        touchState = TOUCH_STATE_DISPATCH;
                    }
                }
            }
        }
        // Once a gesture is classed as a scroll, later events are intercepted; dispatch stays in
        // effect until the next down.
        return touchState == TOUCH_STATE_SCROLL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down event already went to the partial listener in onInterceptTouchEvent, so it is
        // skipped here to avoid passing it twice.
        if (scrollListener != null && event.getAction() != MotionEvent.ACTION_DOWN) {
            scrollListener.dispatchTouch(event);
            if (scrollListener.canIntercept()) {
                touchState = TOUCH_STATE_SCROLL;
                return true;
            }
        }
        if (!scrollable) {
            return false;
        }
        // On release the detector may fire onFling first and start an animation, which makes the
        // settleScroll(0) below a no-op.
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // With no fling, this settles from the current top alone: back to 0 or off screen.
            settleScroll(0);
        }
        return true;
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    public VerticalDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * onScrollEnd is called only after the content slides off screen, not after it springs back.
     */
    public interface DragListener {

        public void onScrollOffset(float offset);

        public void onScrollEnd();
    }

    private class ScrollAnimation extends Animation {
        private float startPos;
        private float endPos;
        private boolean overshoot;

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation; halfway from 300 to 0 gives 150.
            float y = (startPos * (1f - interpolatedTime) + endPos
                    * interpolatedTime);
            if (interpolatedTime >= 1) {
                // Cleared before the final layout so a new settle can start as soon as this one
                // ends.
                animating = false;
                layoutContent((int) endPos);
                if (!AndroidUtils.isEmpty(dragListeners)) {
                    for (DragListener dragListener : dragListeners) {
                        // Listeners get the signed end position here, after layoutContent has
                        // already reported the unsigned one.
                        dragListener.onScrollOffset(endPos);
                        if (overshoot) {
                            dragListener.onScrollEnd();
                        }
                    }
                }
                cancel();
            } else {
                // Each listener is notified twice per frame: unsigned through layoutContent, then
                // signed in the loop below.
                layoutContent((int) y);
                if (!AndroidUtils.isEmpty(dragListeners)) {
                    for (DragListener dragListener : dragListeners) {
                        dragListener.onScrollOffset(y);
                    }
                }
            }
        }

        private ScrollAnimation(float velocity, float offset) {
            this.startPos = offset;
            // dy is the projected top after the fling. With display height 2000, top 300 and fling
            // 200, dy is 500, and 2500 > 2000 means it slides off.
            float dy = velocity + startPos;
            // 超过屏幕高度的五分之一时滑出屏幕，否则回弹到原位
            overshoot = Math.abs(dy * 5) > DisplayUtils2.getDisplayHeight();
            if (overshoot) {
                if (dy > 0) {
                    this.endPos = DisplayUtils2.getDisplayHeight();
                } else {
                    this.endPos = -DisplayUtils2.getDisplayHeight();
                }
            } else {
                this.endPos = 0;
            }
            final float deltaY = Math.abs((endPos - startPos));
            // Scales with travel, so a full display height takes 200 ms: from 300 to 2000 it is
            // 170 ms, and from 300 back to 0 it is 30 ms.
            final long duration = (long) (deltaY * 200.0f / DisplayUtils2.getDisplayHeight());
            Logger.debug("time=" + duration + ",from=" + offset + ",to=" + endPos + ",dis=" + velocity + ",exit=" + overshoot);
            this.setDuration(duration);
        }
    }

    /**
     * Receives the down event from interception and later events from onTouchEvent; once
     * canIntercept returns true, it takes over the gesture.
     */
    public interface PartialScrollListener {

        public boolean canIntercept();

        public void dispatchTouch(MotionEvent event);
    }

    public void setPartialScrollListener(PartialScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * When false, onTouchEvent returns false without feeding the detector, so the content cannot
     * be dragged.
     */
    public void setScrollAble(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
