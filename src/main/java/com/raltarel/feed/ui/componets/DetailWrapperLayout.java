/*
 * Stacks an article web view above a comment list inside one frame and moves them as a single
 * scrolling surface, with a scroll bar it adds itself. Once a drag passes the slop, touches are
 * intercepted and fed to a gesture detector. Each scroll step goes to layoutOnScroll, which
 * scrolls the web content, slides both children through relayout, or scrolls the list. Flings
 * replay that same path frame by frame through FlingAnimation. Child heights live in their layout
 * params and are updated by the page, content and list size callbacks. attachViews must run before
 * touch, size or content callbacks, since they read the children and params it stores.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import app.common.base.Logger;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.ui.widget.ScrollBar;

public class DetailWrapperLayout extends FrameLayout implements DetailRecyclerView.OnTotalHeightChangedListener {

    // 触摸状态: 未滑动 / 已超过滑动阈值
    private static final int TOUCH_STATE_REST = 1;
    private static final int TOUCH_STATE_SCROLL = 2;

    private AritcleWebView webView;
    private DetailRecyclerView recyclerView;
    private ScrollBar scrollBar;
    private FrameLayout.LayoutParams webLayoutParams;
    private FrameLayout.LayoutParams recyclerLayoutParams;
    private FrameLayout.LayoutParams scrollBarLayoutParams;
    /**
     * Zero until the first ACTION_DOWN, which sets it to twice the system's scaled touch slop.
     */
    private int touchSlop;

    // 处理滚动相关变量
    private int touchState = TOUCH_STATE_REST;
    private PointF touchDown = new PointF();
    /**
     * Told onShow whenever the list's top is inside the frame and setTopOffset on every size
     * change, and asked whether the comment bar is visible when toggling.
     */
    private CommentFeedPage detailCallback;
    private FlingCalculator flingHelper;
    private FlingAnimation flingAnimation = new FlingAnimation();
    /**
     * True while FlingAnimation runs; it blocks a second fling from starting and stops the scroll
     * bar from fading on ACTION_UP.
     */
    private boolean animating;

    // 记录最大滚动位置便于判断阅读记录
    private int maxScrollOffset;
    // 收起网页时记录之前网页阅读的位置
    private int savedScrollY;

    public DetailWrapperLayout(Context context) {
        super(context);
        initFlingHelper(context);
    }

    public DetailWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlingHelper(context);
    }

    public DetailWrapperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFlingHelper(context);
    }

    /**
     * Builds a text snapshot of both children's positions, heights and scroll state for the logs;
     * it reads the list adapter's item count, so an adapter has to be set.
     */
    private String getChildrenLocInfos() {
        StringBuilder sb = new StringBuilder();
        sb.append("Locations: H=" + getHeight()).append(",mH=" + getMeasuredHeight());
        sb.append("\nWebView[SY=" + webView.getScrollY()).append(",H=" + webView.getHeight()).append(",mH=" + webView.getMeasuredHeight());
        sb.append(",CH="+webView.getContentHeight()).append(",scale="+webView.getScale()).append(",EDGE="+webView.getScrollOffset(false));
        sb.append(",LOC=" + webView.getTop()).append("~" + webView.getBottom()).append("]");
        sb.append("\nRecycler[").append(recyclerView.getTop()).append("~" + recyclerView.getBottom()).append(",H=" + recyclerView.getHeight()).append(",mH=" + recyclerView.getMeasuredHeight());
        int childSize = recyclerView.getChildCount();
        if(childSize > 0) {
            View child = recyclerView.getChildAt(childSize - 1);
            // The list counts as at its bottom when its last laid-out child is the adapter's last
            // item.
            if(recyclerView.getChildAdapterPosition(child) < recyclerView.getAdapter().getItemCount() - 1) {
                sb.append(",isBottom=false,lastB=" + child.getBottom());
            } else {
                sb.append(",isBottom=true,lastB=" + child.getBottom());
            }
        } else {
            sb.append(",Empty");
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Does nothing unless a fling is running; FlingAnimation.cancel also resets animating to
     * false.
     */
    private void cancelEdgeAnimation() {
        if(animating) {
            flingAnimation.cancel();
            clearAnimation();;
            scrollBar.fadeOut();
            Logger.log("Cancel AT EDGE");
        }
    }

    private void initFlingHelper(Context context) {
        flingHelper = new FlingCalculator(context);
    }

    /**
     * A positive deltaY moves content down and shows earlier content. In each direction the web
     * view's bottom picks one of three targets: the web content, the children's position, or the
     * list. With no movement it returns early, so the scroll bar is not relaid out.
     */
    private void layoutOnScroll(int deltaY) {

        if(deltaY == 0) {
            Logger.log("layoutOnScroll deltaY=0 RETURN");
            return;
        }
        int webBottom = webView.getBottom();
        int webHeight = webLayoutParams.height;
        Logger.log("layoutOnScroll webBottom="+webBottom+" webHeight="+webHeight);
        if(deltaY > 0) {
            int edge = webView.getScrollOffset(true);
            Logger.log("layoutOnScroll PULL_DOWN: edge="+edge);
            if(webBottom >= webHeight) { // 下拉往回滚动 // 离底部全文部分显示回滚一段
                // Scrolls the web content back by at most the remaining edge, e.g. edge=30,
                // deltaY=50 gives delta=-30. A delta of 0 or more means the content is already at
                // its edge, so a running fling is stopped.
                int delta = Math.max(-edge, -deltaY);
                Logger.log("layoutOnScroll WebView ScrollBy:"+delta);
                webView.scrollBy(0, delta);
                if(delta >= 0) {
                    cancelEdgeAnimation();
                }
            } else if((webBottom < webHeight && webBottom > 0) || (recyclerView.isAtTop() && webBottom <= 0)) { // 底部遮挡部分划入
                // Clamped at 0 so the web view never slides below the frame's top.
                int webTop = Math.min(0, webView.getTop() + deltaY);
                relayout(webTop, true);
                // Moving the children sets the sentinel, so getViewedPercent then reports 100.
                maxScrollOffset = Integer.MAX_VALUE;
            } else {
                Logger.log("layoutOnScroll mRecyclerView ScrollBy: " + (-deltaY));
                recyclerView.scrollBy(0, -deltaY);
            }
        } else {
            int edge = webView.getScrollOffset(false);
            Logger.log("layoutOnScroll PULL_UP: edge="+edge);
            if(webBottom <= 0) { // 底部已经滚满, 继续推动recycler列表
                Logger.log("layoutOnScroll mRecyclerView ScrollBy: " + (-deltaY));
                // The web view is fully off screen, so the remaining movement is passed on to the
                // list; reaching its end stops the fling.
                recyclerView.scrollBy(0, -deltaY);
                if(recyclerView.isAtBottom()) {
                    cancelEdgeAnimation();
                }
            } else if(webBottom >= webHeight && edge > 0) { // 底部全文部分显示下拉一段
                int delta = Math.min(edge, -deltaY);
                Logger.log("layoutOnScroll webView ScrollBy: " + delta);
                webView.scrollBy(0, delta);
                // Flag 记录最后阅读的位置
                if(webView.getScrollY() > maxScrollOffset) {
                    maxScrollOffset = webView.getScrollY();
                }
            } else {
                // Slides both children up, but never further than one frame height above the top.
                int webTop = Math.max(-getHeight(), webView.getTop() + deltaY);
                relayout(webTop, false);
                maxScrollOffset = Integer.MAX_VALUE;
            }
        }
        // Fires on every step while any part of the list is inside the frame, not only on the
        // first appearance.
        if(recyclerView.getTop() < getHeight()) {
            detailCallback.onShow();
        }
        layoutScrollBar();
    }

    /**
     * Sizes and places the scroll bar against the unscaled web content height plus the list's
     * total height. It hides the bar when everything fits within 110% of the frame height, e.g. a
     * total of 1100 in a 1000 px frame.
     */
    private void layoutScrollBar() {
        int recyclerTotalHeight = recyclerView.getTotalHeight();
        float webContentHeight = webView.getContentHeight(); // 这个webContentHeight乘scale值才是webview实际的高度
        float totalHeight = recyclerTotalHeight + webContentHeight;;
        if(totalHeight <= getHeight()*1.1f) {
            scrollBar.setVisibility(View.GONE);
            return;
        }

        // The bar takes the visible share of the frame, at least 30dp; for a 1000 px frame and a
        // 4000 total, 1000*1000/4000 gives 250 px.
        int barHeight = Math.max((int)(getHeight()*getHeight()/totalHeight), DisplayUtils2.dip2px(30));
        float topRatio;
        if(webView.getBottom() <= 0) { // 资讯部分已经隐藏了
            // topRatio is an offset in content units; it is mapped to pixels below as
            // height*topRatio/total.
            topRatio = webContentHeight + recyclerView.getViewedY();
        } else if(webView.getBottom() < webLayoutParams.height) { // 资讯部分未完全显示
            topRatio = webView.getScrollY()/webView.getScale() - (webView.getTop()*getHeight())/totalHeight;
        } else {
            topRatio = webView.getScrollY()/webView.getScale();
        }
        float top = (getHeight()*topRatio)/totalHeight;
        scrollBarLayoutParams.height = barHeight;
        // Keeps the bar from running past the frame's bottom.
        if(top + barHeight > getHeight()) {
            top = getHeight() - barHeight;
        }
        scrollBar.layout(scrollBar.getLeft(), (int)top, scrollBar.getRight(), (int)(top + barHeight));
    }

    /**
     * Ignored while a fling runs or when the duration is 0. The duration is capped at 3000 ms, and
     * the animation then hands its per-frame deltas to layoutOnScroll.
     */
    private void onScrollEnd(int distance, int duration) {
        if(!animating && duration > 0) {
            Logger.log("****onScrollEnd: distance=" + distance + ",duration=" + duration);
            duration = Math.min(duration, 3000);
            animating = true;
            flingAnimation.setDuration(duration);
            flingAnimation.setInterpolator(new DecelerateInterpolator(2));
            flingAnimation.start(distance);
            startAnimation(flingAnimation);
        }
    }

    /**
     * Puts the web view at webTop with its params height and the list right below it, with the
     * list's bottom at least at the frame's bottom. When not stable and the list is shorter than
     * the frame, webTop is clamped so the list never rises above the frame's bottom. For example,
     * frame 1000, web 1000 and list 400 limit webTop to -400, so the list covers 600 to 1000.
     */
    private void relayout(int webTop, boolean stable) {
        if(!stable && recyclerLayoutParams.height < getHeight()) {
            Logger.log("relayout: original TOP="+webTop+" Recycler height:"+recyclerLayoutParams.height);
            webTop = Math.min(0, Math.max(webTop, getHeight() - recyclerLayoutParams.height - webLayoutParams.height));
        }
        int listTop = webTop + webLayoutParams.height;
        Logger.log("relayout: " + webTop + ","+ listTop);
        webView.layout(0, webTop, getRight(), listTop);
        recyclerView.layout(0, listTop, getRight(), Math.max(getHeight(), listTop + recyclerLayoutParams.height));
        // FrameLayout places children by their top margins, so writing them keeps the next layout
        // pass from snapping the children back.
        webLayoutParams.topMargin = webTop;
        recyclerLayoutParams.topMargin = listTop;
        webView.invalidate();
        recyclerView.invalidate();
    }



    /**
     * Takes the page's visible-to-total body height ratio and shrinks the web view to that share
     * of the frame. Values outside (0, 1) are ignored, including the default of 1 used when
     * parsing fails.
     */
    private void resize(double newWebHeightPercent) {
        Logger.log("resize: " + getChildrenLocInfos());
        if(newWebHeightPercent > 0.0 && newWebHeightPercent < 1.0) {
            webLayoutParams.height = (int)(newWebHeightPercent*getHeight());
            relayout(webView.getTop(), false);
        }
    }

    /**
     * Runs a 200 ms animation on the web view. The reverse direction slides its top from -height
     * to 0 as (t-1)*height. The forward direction goes from 0 to targetTop as targetTop*t, then
     * scrolls the web content to its bottom when done. Frames at time 0 are skipped.
     */
    private void animateRelayout(int targetTop, boolean isReverse) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime <= 0) {
                    return;
                }
                if(isReverse) {
                    relayout((int)((interpolatedTime - 1)*webLayoutParams.height), true);
                } else {
                    relayout((int)(targetTop*Math.min(1, interpolatedTime)), false);
                    if(interpolatedTime >= 1) {
                        int bottomScrollY = webView.getScrollBottom();
                        webView.scrollTo(0, bottomScrollY);
                    }
                }
            }
        };
        // webView滚动必须重置
        maxScrollOffset = Integer.MAX_VALUE;
        animation.setDuration(200);
        webView.startAnimation(animation);
    }

    /**
     * Makes the list as tall as its content but no taller than the frame, and relayouts only when
     * that height actually changes.
     */
    @Override
    public void onTotalHeightChanged(int totalHeight) {
        Logger.log("onInitFinished: " + totalHeight);
        if(totalHeight < getHeight()) {
            if(recyclerLayoutParams.height != totalHeight) {
                recyclerLayoutParams.height = totalHeight;
                relayout(webView.getTop(), true);
            }
        } else {
            if(recyclerLayoutParams.height != getHeight()) {
                recyclerLayoutParams.height = getHeight();
                relayout(webView.getTop(), true);
            }
        }
        Logger.log("onInitFinished Recycler height:" + recyclerLayoutParams.height);
        layoutScrollBar();
    }

    /**
     * Viewed height is the furthest scroll offset plus the web view height, over the scaled
     * content height, rounded. For example, 1500+1000 over 5000 gives 50. The MAX_VALUE sentinel
     * skips the sum and yields 100.
     */
    public int getViewedPercent() {
        int viewedHeight = maxScrollOffset;
        if(viewedHeight != Integer.MAX_VALUE) {
            viewedHeight = Math.max(maxScrollOffset, webView.getScrollY()) + webView.getHeight();
        }
        float total = (int)(webView.getContentHeight()*webView.getScale());
        int percent;
        if(viewedHeight >= total) {
            percent = 100;
        } else if(viewedHeight <= 0) {
            percent = 0;
        } else {
            percent = (int)(viewedHeight * 100 / total + 0.5f);
        }
        Logger.log("getViewedPercent: " + percent + "%,vH="+viewedHeight+",total="+total);
        return percent;
    }

    /**
     * Content height in on-screen pixels after applying the web view's scale.
     */
    public int getWebViewContentHegiht() {
        return (int)(webView.getContentHeight()*webView.getScale());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Nothing is intercepted until the children are attached and the list has laid out at
        // least one item.
        if(event == null || getChildCount() < 2 || recyclerView.getChildCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Logger.log("=============MotionEvent START=========");
            Logger.log(getChildrenLocInfos());
            touchDown.set(event.getX(), event.getY());
            // The detector also sees the down event here, because once interception starts only
            // later events reach onTouchEvent.
            gestureDetector.onTouchEvent(event);
            touchState = TOUCH_STATE_REST;
            if (touchSlop <= 0) {
                touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2;
            }
            // A touch stops a running fling, but the scroll bar stays shown because the user is
            // still scrolling.
            boolean isAnimating = animating;
            cancelEdgeAnimation();
            if(isAnimating) {
                scrollBar.show();
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (touchState == TOUCH_STATE_REST) {
                float incY = Math.abs(event.getY() - touchDown.y);
                float incX = Math.abs(event.getX() - touchDown.x);
                // Passing the slop on either axis starts interception; only a mainly vertical drag
                // also asks ancestors not to take the gesture.
                if (incX > touchSlop || incY > touchSlop) {
                    touchState = TOUCH_STATE_SCROLL;
                    if(incY > incX) {
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }
        return touchState == TOUCH_STATE_SCROLL;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Children whose height followed the old frame height follow the new one. The relayout is
        // posted so it runs after the current layout pass.
        if(h > 0 && oldh > 0 && h != oldh) {
            Logger.log("onSizeChanged: " + w+"-"+h+","+oldw+"-"+oldh);
            if(webLayoutParams.height == oldh) {
                webLayoutParams.height = h;
            }
            if(recyclerLayoutParams.height == oldh) {
                recyclerLayoutParams.height = h;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    relayout(webView.getTop(), false);
                }
            });
        }
        if(detailCallback != null) {
            detailCallback.setTopOffset(h);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onFling is delivered during this call on ACTION_UP, so animating is already set when
        // checked below. Returning true keeps the rest of the gesture coming here.
        gestureDetector.onTouchEvent(event);
        if(event.getAction() == MotionEvent.ACTION_UP) {
            if(!animating) {
                scrollBar.fadeOut();
            }
        }
        return true;
    }

    /**
     * If the scaled content fits in the frame, it asks the page for its body
     * offsetHeight/scrollHeight ratio so the web view can shrink. If the content is taller and the
     * web view is shorter than the frame, it grows the web view to full height.
     */
    public void onPageFinished() {
        Logger.log("EVENT_PAGE_FINISHED: " + getChildrenLocInfos());
        if(webView.getContentHeight()*webView.getScale() <= getHeight()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Logger.log("evaluateJavascript 1");
                webView.evaluateJavascript("(function() {var percent = window.document.body.offsetHeight / window.document.body.scrollHeight; return percent})()",
                        new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String percent) {
                        Logger.log("onReceiveValue: " + percent);
                        resize(StringUtils2.parseDoubleOrDefault(percent, 1));
                    }
                });
                Logger.log("evaluateJavascript 2");
            } else {
                StringBuilder script = new StringBuilder();
                script.append("var percent = window.document.body.offsetHeight / window.document.body.scrollHeight;");
                script.append("var message = {'action':'WebViewHeightFixed','params':percent};");
                // Before KitKat there is no evaluateJavascript, so the ratio is sent as a message
                // through a page-side bridge object instead of a callback; its handling lies
                // outside this class.
                script.append("wifikey.newsCommand(message);");
                try {
                    script.insert(0, "javascript:(function(){").append("})()");
                    webView.loadUrl(script.toString());
                } catch (Throwable e) {
                }
            }
        } else if(webLayoutParams.height < getHeight()) {
            webLayoutParams.height = getHeight();
            relayout(webView.getTop(), true);
        }
    }

    public void onWebContentHeightChanged(int contentHegiht) {
        if(webView == null)
            return;
        Logger.log("onWebContentHeightChanged: " + getChildrenLocInfos());
        // When the web view is partly pushed above the top, its content is kept scrolled to the
        // end, so the visible strip shows the article's last part next to the list.
        if(webView.getBottom() < webView.getHeight()) {
            Logger.log("onWebContentHeightChanged WebView scrollToBottom");
            webView.scrollTo(webView.getScrollX(), contentHegiht - webView.getHeight());
        }
        // A short web view grows to the frame height once the content exceeds the frame; otherwise
        // it takes the content height.
        if(webLayoutParams.height < getHeight() && contentHegiht > getHeight()) {
            webLayoutParams.height = getHeight();
            relayout(webView.getTop(), true);
        } else if(webLayoutParams.height < getHeight()) {
            webLayoutParams.height = contentHegiht;
            relayout(webView.getTop(), false);
        }

        layoutScrollBar();
    }

    /**
     * Stores the children and their params and registers for list height changes. The scroll bar
     * is added only on the first call.
     */
    public void attachViews(final AritcleWebView webView, final CommentFeedPage detailHandler, DetailRecyclerView recyclerView) {
        this.webView = webView;
        this.detailCallback = detailHandler;
        this.recyclerView = recyclerView;
        recyclerView.setInitialFinishedListener(this);
        webLayoutParams = (FrameLayout.LayoutParams)this.webView.getLayoutParams();
        recyclerLayoutParams = (FrameLayout.LayoutParams)this.recyclerView.getLayoutParams();
        if(scrollBar == null) {
            scrollBar = new ScrollBar(getContext());
            scrollBar.setVisibility(View.GONE);
            scrollBarLayoutParams = new LayoutParams(DisplayUtils2.dip2px(4), DisplayUtils2.dip2px(60));
            scrollBarLayoutParams.gravity = Gravity.RIGHT;
            addView(scrollBar, scrollBarLayoutParams);
        }
        // Posted so the frame is measured first. Both children become one frame tall, and the
        // list's margin places it just below the web view.
        post(new Runnable() {
            @Override
            public void run() {
                Logger.log("onLayout OnChanged");
                webLayoutParams.height = getMeasuredHeight();
                recyclerLayoutParams.height = getMeasuredHeight();
                recyclerLayoutParams.topMargin = getMeasuredHeight();
                Logger.log("registerChildren Recycler height:" + recyclerLayoutParams.height);
            }
        });
    }

    public void collapseWebView() {
        detailCallback.scrollToComments();
        int marginTop = webView.getTop();
        // Animates only when the web view is not already fully above the top.
        if(marginTop > -webLayoutParams.height) {
            animateRelayout(-webLayoutParams.height, false);
        }
    }

    /**
     * With the comment bar visible, it slides the article back, restores the saved reading
     * position and resets the list to its first item. Otherwise it saves the position and
     * collapses the article.
     */
    public void toggleWebView() {
        cancelEdgeAnimation();
        if(detailCallback.isCommentBarVisible()) {
            animateRelayout(0, true);
            webView.scrollTo(0, savedScrollY);
            recyclerView.scrollToPosition(0);
        } else {
            detailCallback.scrollToComments();
            savedScrollY = webView.getScrollY();
            animateRelayout(-webLayoutParams.height, false);
        }
    }

    /**
     * Field initializers run after the superclass constructor, so getContext() is already
     * available here.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The spline distance comes back unsigned, so the velocity's sign is applied to match
            // layoutOnScroll's convention that positive moves content down.
            int distance = (int)flingHelper.getSplineFlingDistance((int)velocityY);
            if(velocityY < 0) {
                distance = -distance;
            }
            int duration = flingHelper.getSplineFlingDuration((int)velocityY);
            onScrollEnd(distance, duration);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is the previous Y minus the current Y, so negating it gives a positive
            // delta when the finger moves down.
            layoutOnScroll((int)(-distanceY));
            scrollBar.show();
            return true;
        }
    });

    /**
     * Turns interpolated progress into per-frame deltas of (progress - lastProgress)*distance. For
     * example, distance 1000 from 0.2 to 0.35 gives 150.
     */
    private class FlingAnimation extends Animation {
        private int distance;
        private float lastProgress;

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Progress that fails to advance past the last frame cancels the fling instead of
            // replaying a step.
            if(interpolatedTime > 0 && interpolatedTime <= lastProgress) {
                cancel();
                return;
            }
            int deltaY = (int)((Math.min(interpolatedTime, 1) - lastProgress)*distance);
            layoutOnScroll(deltaY);
            if(interpolatedTime >= 1) {
                animating = false;
                scrollBar.fadeOut();
            }
            lastProgress = interpolatedTime;
        }

        public void start(int distance) {
            this.distance = distance;
            lastProgress = 0;
            Logger.log("animation： " + distance);
        }

        @Override
        public void cancel() {
            Logger.log("cancel");
            super.cancel();
            // Clears the animation from the layout itself and resets animating so a new fling can
            // start.
            clearAnimation();
            animating = false;
        }
    }
}
