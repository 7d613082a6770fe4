/*
 * A LinearLayout that lets a vertical drag move its content view up or down, then either springs
 * it back to offset 0 or slides it off screen. onInterceptTouchEvent classifies a gesture once it
 * passes twice the scaled touch slop; a mostly vertical one is taken over, and any other is left
 * to the children. onTouchEvent feeds events to a GestureDetector: onScroll moves the content by
 * the finger's offset, and onFling, like ACTION_UP, calls settle, which runs a DragAnimation to
 * the resting or exit position. DragListeners get the offset as it changes, and onDragExit when
 * the content ends off screen. An optional DescTouchHandler sees touches first and claims them
 * while it reports dragging.
 */
package com.elbebex.feed.detail.ui;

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
import com.elbebex.feed.core.utils.ListUtils;
import com.elbebex.feed.detail.photo.view.DescTouchHandler;
import com.elbebex.feed.detail.photo.view.DragListener;
import com.raltarel.core.ui.componet.FlingCalculator;

import java.util.ArrayList;

public class VerticalDragLayout extends LinearLayout {

    private View contentView;
    /**
     * addDragListener keeps this free of null and duplicate entries.
     */
    private ArrayList<DragListener> listeners = new ArrayList<DragListener>();
    private DescTouchHandler scrollListener;
    private PointF downPoint = new PointF();
    /**
     * 0 before any touch, 1 after a down until classified, 2 for a vertical drag this layout
     * handles, 3 for a gesture left to the children.
     */
    private int touchState = 0;
    /**
     * Set by settle and cleared on the animation's final frame, so a second settle, such as the
     * ACTION_UP after a fling, does nothing while one runs.
     */
    private boolean animating;
    /**
     * Computed on the first down as twice the platform's scaled touch slop, so a drag must move
     * further than usual before it is classified.
     */
    private int touchSlop;
    private boolean scrollAble = true;

    public VerticalDragLayout(Context context) {
        super(context);
    }

    public VerticalDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPartialScrollListener(DescTouchHandler listener) {
        scrollListener = listener;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down is fed to the GestureDetector and the DescTouchHandler here, because once this
        // layout intercepts, onTouchEvent never sees that down; the detector needs it as e1 for
        // onScroll and onFling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.set(ev.getX(), ev.getY());
            touchState = 1;
            gestureDetector.onTouchEvent(ev);
            if (scrollListener != null) {
                scrollListener.handleTouch(ev);
            }
            if (touchSlop <= 0) {
                touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2;
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (touchState == 1) {
                float deltaY = Math.abs(ev.getY() - downPoint.y);
                float deltaX = Math.abs(ev.getX() - downPoint.x);
                if (deltaX > touchSlop || deltaY > touchSlop) {
                    // Vertical needs the Y movement to exceed 1.5 times the X movement. Example:
                    // deltaX 10 with deltaY 16 is vertical, while deltaY 15 is not.
                    if (deltaY > deltaX * 1.5f) {
                        touchState = 2;
                    } else {
                        touchState = 3;
                    }
                }
            }
        }
        // Returning true steals the rest of the gesture from the children only for a vertical
        // drag.
        return touchState == 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollListener != null) {
            // The down is skipped because onInterceptTouchEvent already passed it to the handler.
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                scrollListener.handleTouch(event);
                // While the handler is dragging, the event returns before reaching the
                // GestureDetector, so the content view is not moved by the same touch.
                if (scrollListener.isDragging()) {
                    touchState = 2;
                    return true;
                }
            }
        }
        // When scrolling is disabled, false leaves the event unhandled and the content stays put.
        if(!scrollAble){
            return false;
        }
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Releasing without a fling settles from the current offset; if a fling has already
            // started an animation, settle returns at once.
            settle(0);
        }
        return true;
    }



    public void setScrollAble(boolean scrollAble) {
        this.scrollAble = scrollAble;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }


    public void addDragListener(DragListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void layoutContent(int dis) {
        if (contentView == null) {
            return;
        }
        DebugLog.d("VerticalDrag", "layoutOnScroll: " + dis);
        // The content keeps this layout's size and is shifted by dis; listeners get the distance
        // without its sign.
        contentView.layout(0, dis, getWidth(), getHeight() + dis);
        if (!ListUtils.isEmpty(listeners)) {
            for (DragListener listener : listeners) {
                listener.onDrag(Math.abs(dis));
            }
        }
    }

    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Uses the total offset from the down event rather than the incremental distanceY, so
            // the content stays under the finger.
            float dy = e2.getY() - e1.getY();
            layoutContent((int) dy);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            DebugLog.d("VerticalDrag", "onFling: " + velocityY + "," + velocityX + " " + e1 + "," + e2);
            int dis = (int) FlingCalculator.splineFlingDistance((int) velocityY);
            // FlingCalculator gives a magnitude; the sign comes from the velocity.
            if (velocityY < 0) {
                dis = -dis;
            }
            DebugLog.d("VerticalDrag", "distance=" + dis);
            settle(dis);
            return true;
        }
    });

    private void settle(final int flingDistance) {
        // Without a content view there is nothing to move, and a running animation is never
        // restarted.
        if (contentView == null || animating) {
            return;
        }
        DebugLog.d("VerticalDrag", "onScrollEnd: " + flingDistance);

        animating = true;
        // Starts from the content's current top, which layoutContent left at the dragged offset.
        final DragAnimation animation = new DragAnimation(flingDistance, contentView.getTop());
        // The animation runs on this layout and leaves its Transformation untouched; it serves
        // only as a per-frame callback that relayouts the content.
        startAnimation(animation);


    }

    private class DragAnimation extends Animation {
        private float fromY;
        private float toY;
        private boolean exitFlag;

        private DragAnimation(float flingDistance, float top) {
            fromY = top;
            float mToY = flingDistance + top;
            // Exits when the projected position passes one fifth of getScreenHeight(). Example: with
            // 1000, any position beyond ±200 exits.
            exitFlag = Math.abs(mToY * 5) > DensityUtils.getScreenHeight();
            // An exit moves the content a full screen height in the direction of the projected
            // position, which is enough to leave the screen.
            if (exitFlag) {
                if (mToY > 0) {
                    toY = DensityUtils.getScreenHeight();
                } else {
                    toY = -DensityUtils.getScreenHeight();
                }
            } else {
                toY = 0;
            }

            // Allows 200 ms per getScreenHeight() of travel. Example: with 1000, moving from 100 to 0
            // takes 20 ms.
            long duration = (long) (200.0f * Math.abs(toY - fromY) / DensityUtils.getScreenHeight());
            DebugLog.d("VerticalDrag", "time=" + duration + ",from=" + fromY + ",to=" + toY + ",dis=" + flingDistance + ",exit=" + exitFlag);
            setDuration(duration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {

            // Linear blend between fromY and toY at the animation's interpolated progress.
            float dy = fromY * (1 - interpolatedTime) + toY * interpolatedTime;
            // On the final frame the content is placed exactly at toY, animating is cleared so a
            // later release can settle again, and listeners learn about an exit.
            if (interpolatedTime >= 1) {
                animating = false;
                layoutContent((int) toY);
                if (!ListUtils.isEmpty(listeners)) {
                    for (DragListener listener : listeners) {
                        listener.onDrag(toY);
                        if (exitFlag) {
                            listener.onDragExit();
                        }
                    }
                }
                cancel();
            } else {
                // Intermediate frames move the content and report the signed offset to listeners,
                // after layoutContent has already reported its absolute value.
                layoutContent((int) dy);
                if (!ListUtils.isEmpty(listeners)) {
                    for (DragListener listener : listeners) {
                        listener.onDrag(dy);
                    }
                }
            }
        }
    }
}
