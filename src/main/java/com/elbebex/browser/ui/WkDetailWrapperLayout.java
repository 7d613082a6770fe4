/*
 * Stacks a web view above a bottom list inside one frame and scrolls them as one continuous page.
 * Vertical drags are intercepted here, and each step's delta goes through scrollLayout. That
 * method either scrolls the web content, moves both children by laying them out again, or scrolls
 * the list. Flings take the same path through an Animation that feeds per-frame deltas. bindViews
 * must run before any touch, size or content callback, since those use the bound children and
 * their layout params. Scroll bar size and position, read-progress tracking and page-height
 * fitting all share those two layout params objects.
 */
package com.elbebex.browser.ui;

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

import com.belvodor.util.JsBridge;
import com.elbebex.browser.WebViewUtils;
import com.elbebex.feed.core.utils.DebugLog;
import com.elbebex.feed.core.utils.DensityUtils;
import com.elbebex.feed.core.utils.FlingMath;
import com.elbebex.feed.core.util.FormatUtil;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.webview.WkWebView;
import com.elbebex.webview.event.WebViewEventListener;
import com.elbebex.webview.event.model.WebViewEvent;

import org.json.JSONObject;

public class WkDetailWrapperLayout extends FrameLayout
        implements WKDetailBottomRecyclerView.HeightChangedListener, WkWebView.ContentChangeListener {

    private static final int TOUCH_MODE_TAP = 1;
    private static final int TOUCH_MODE_DOWN = 2;
    /**
     * Stays TAP until the finger passes the slop; only after that are events intercepted and
     * routed to onTouchEvent.
     */
    private int touchMode = TOUCH_MODE_TAP;
    /**
     * Set lazily on the first down to twice the platform's scaled slop; it is zero until then.
     */
    private int touchSlop;
    private PointF downPoint = new PointF();

    private WKDetailBottomRecyclerView recyclerView;
    WkWebView webView;
    private WKScrollBar scrollBar;

    /**
     * Its height is the web view's box height, which resizeToRatio may shrink below the container;
     * its topMargin mirrors the web view's current top.
     */
    FrameLayout.LayoutParams webViewLayoutParams;
    private FrameLayout.LayoutParams recyclerLayoutParams;
    private FrameLayout.LayoutParams scrollBarLayoutParams;

    private FlingAnimation scrollAnimation = new FlingAnimation();
    /**
     * True from startFlingAnimation until the fling reaches its end or is cancelled; a new fling
     * cannot start while it is set.
     */
    private boolean animating;

    /**
     * Deepest web scroll offset reached. Integer.MAX_VALUE marks that the web view was slid aside
     * to show the list, which getViewedPercent reads as fully viewed.
     */
    private int maxScrollY;

    private boolean webViewLoadFinished;

    public WkDetailWrapperLayout(Context context) {
        super(context);
    }

    public WkDetailWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WkDetailWrapperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNewsData(NewsItem news) {
        recyclerView.setNewsData(news);
        syncTabId();
    }

    /**
     * Loads related items for the list, keyed by the web view's tabId parameter turned into text.
     */
    public void syncTabId() {
        String id = String.valueOf(webView.getParam("tabId"));
        recyclerView.loadRelate(id);
    }

    public void setWebViewLoadFinish(boolean finished) {
        webViewLoadFinished = finished;
    }

    public void refreshRecycler() {
        recyclerView.reset();
    }

    public void pauseWebView() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void resumeWebView() {
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * The scroll position is saved negated before destroying, so the page-loaded handler can
     * replay it as an upward delta; any error from destroy is swallowed.
     */
    public void destroyWebView() {
        if (webView != null) {
            WebViewUtils.saveScrollOffset(webView, -webView.getScrollY());
            try {
                webView.destroy();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /**
     * Clears read-progress state so a new article starts from zero.
     */
    public void reset() {
        if (recyclerView != null) {
            recyclerView.resetViewedOffset();
        }
        maxScrollY = 0;
        webViewLoadFinished = false;
    }

    /**
     * The children must already be attached with FrameLayout params, because their params are cast
     * and kept for all later layout math. The scroll bar is created only on the first bind, so
     * binding again does not add a second bar.
     */
    public void bindViews(WkWebView webView, WKDetailBottomRecyclerView recyclerView) {
        this.webView = webView;
        this.webView.setOnContentChangeListener(this);
        this.recyclerView = recyclerView;
        this.recyclerView.setInitialFinishedListener(this);

        webViewLayoutParams = (LayoutParams) this.webView.getLayoutParams();
        recyclerLayoutParams = (LayoutParams) this.recyclerView.getLayoutParams();

        if (scrollBar == null) {
            scrollBar = new WKScrollBar(getContext());
            scrollBarLayoutParams = new LayoutParams(DensityUtils.dpToPx(4.0f), DensityUtils.dpToPx(60.0f));
            scrollBarLayoutParams.gravity = Gravity.RIGHT;
            addView(scrollBar, scrollBarLayoutParams);
        }

        webView.addEventListener(eventListener);

        // Runs after the current layout pass, when the measured height is known: both children
        // take the container height, and the list starts just below the web view's initial box.
        post(new Runnable() {
            @Override
            public void run() {
                DebugLog.d("DetailWrapper", "onLayout OnChanged");
                webViewLayoutParams.height = getMeasuredHeight();
                recyclerLayoutParams.height = getMeasuredHeight();
                recyclerLayoutParams.topMargin = getMeasuredHeight();
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real resize between two laid-out heights relays out, keeping the web view's
        // current top; the first layout, with an old height of 0, is skipped.
        if (h > 0 && oldh > 0 && h != oldh) {
            DebugLog.d("DetailWrapper", "onSizeChanged: " + w + "-" + h + "," + oldw + "-" + oldh);
            layoutContent(webView.getTop(), false);
        }

        if (recyclerView != null) {
            recyclerView.setContainerHeight(h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without both children there is nothing to coordinate, so touches pass through untouched.
        if (ev == null || getChildCount() < 2) {
            return false;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            DebugLog.d("DetailWrapper", "=============MotionEvent START=========");
            DebugLog.d("DetailWrapper", getChildrenLocInfos());
            downPoint.set(ev.getX(), ev.getY());
            // The detector must see the down here, because later events reach it only through
            // onTouchEvent once interception begins.
            gestureDetector.onTouchEvent(ev);
            touchMode = TOUCH_MODE_TAP;
            if (touchSlop <= 0) {
                touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2;
            }
            // A new touch stops a running fling; the bar is then shown again, since cancelling
            // fades it out.
            boolean animStarted = animating;
            cancelEdgeAnimation();
            if (animStarted) {
                scrollBar.showBar();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (touchMode == TOUCH_MODE_TAP) {
                float dy = Math.abs(ev.getY() -  downPoint.y);
                float dx = Math.abs(ev.getX() -  downPoint.x);
                // Crossing the slop on either axis starts interception; only a mostly vertical
                // move also asks the ancestors not to intercept.
                if (dx > touchSlop || dy > touchSlop) {
                    touchMode = TOUCH_MODE_DOWN;
                    if (dy > dx) {
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }

        return touchMode == TOUCH_MODE_DOWN;
    }

    private GestureDetector gestureDetector = new GestureDetector(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is the previous position minus the current one, so negating it makes a
            // downward finger move positive, which is the pull-down case in scrollLayout.
            int scrollAmount = (int) -distanceY;
            scrollLayout(scrollAmount);
            scrollBar.showBar();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // FlingMath gives an unsigned distance; it takes the velocity's sign so a downward
            // fling yields a positive, pull-down delta.
            int v = (int) velocityY;
            int distance = (int) FlingMath.getFlingDistance(v);
            int signedDistance = velocityY < 0 ? -distance : distance;

            int duration = FlingMath.getFlingDuration(v);

            startFlingAnimation(signedDistance, duration);
            return true;
        }
    });

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        // The bar is hidden when the finger lifts unless a fling is still moving the page; in that
        // case the fling hides it when it ends.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (!animating)
                scrollBar.fadeOut();
        }
        return true;
    }

    /**
     * A positive deltaY pulls content toward the page start, and a negative one pushes it on. Each
     * call spends the delta in one place only, and any part that place cannot take is dropped. For
     * example, deltaY -50 with the web view in place and 20px left to scroll scrolls 20px; the
     * next step then moves the children.
     */
    final void scrollLayout(int deltaY) {
        if (deltaY == 0) {
            DebugLog.d("DetailWrapper", "layoutOnScroll deltaY=0 RETURN");
            return;
        }

        // Despite the name, this holds the web view's bottom edge. It equals the box height while
        // the web view sits at top 0 and is 0 or less once the web view has left the screen.
        int top = webView.getBottom();
        int webViewHeight = webViewLayoutParams.height;
        if (deltaY > 0) { // pull down
            int canScrollUp = webView.getScrollEdge(true);
            DebugLog.d("DetailWrapper", "layoutOnScroll PULL_DOWN: edge=" + canScrollUp);
            // Web view fully in place: the page scrolls toward its start by at most what it can
            // still scroll. A zero result means the page top was hit, which ends any fling.
            if (top >= webViewHeight) {
                int scroll = Math.max(-canScrollUp, -deltaY);
                DebugLog.d("DetailWrapper", "layoutOnScroll WebView ScrollBy:" + scroll);
                webView.scrollBy(0, scroll);
                if (scroll >= 0) {
                    cancelEdgeAnimation();
                }
            } else if ((top < webViewHeight && top > 0)
                    || (recyclerView.isAtTop() && top <= 0)) {
                int newTop = Math.min(0, webView.getTop() + deltaY);
                layoutContent(newTop, true);
                // Marks that the list area was reached, for getViewedPercent.
                maxScrollY = Integer.MAX_VALUE;
            } else {
                // Otherwise the list scrolls its own rows back toward its first row.
                DebugLog.d("DetailWrapper", "layoutOnScroll mRecyclerView ScrollBy: " + (-deltaY));
                recyclerView.scrollBy(0, -deltaY);
            }
        } else { // pull up
            int canScrollDown = webView.getScrollEdge(false);
            DebugLog.d("DetailWrapper", "layoutOnScroll PULL_UP: edge=" + canScrollDown);
            // Web view gone above the screen: the list scrolls on, and reaching its end stops a
            // fling.
            if (top <= 0) {
                DebugLog.d("DetailWrapper", "layoutOnScroll mRecyclerView ScrollBy: " + (-deltaY));
                recyclerView.scrollBy(0, -deltaY);
                if (recyclerView.isAtBottom()) {
                    cancelEdgeAnimation();
                }
            } else if (top >= webViewHeight && canScrollDown > 0) {
                int scroll = Math.min(canScrollDown, -deltaY);
                DebugLog.d("DetailWrapper", "layoutOnScroll webView ScrollBy: " + scroll);
                webView.scrollBy(0, scroll);
                // Tracks the deepest page scroll for read progress.
                if (webView.getScrollY() > maxScrollY) {
                    maxScrollY = webView.getScrollY();
                }
            } else {
                // Page at its end: both children slide up by at most one container height, and the
                // short-list clamp in layoutContent applies.
                int newTop = Math.max(-getHeight(), webView.getTop() + deltaY);
                layoutContent(newTop, false);
                maxScrollY = Integer.MAX_VALUE;
            }
        }
        // Runs after every step, whichever branch took the delta.
        recyclerView.maybeShowRelate();
        updateScrollBar();
    }

    /**
     * Places the web view at newTop with its params height and the list directly below it. Both
     * tops are stored in topMargin so later layout passes keep them. Unless recyclerOnly is true,
     * a list shorter than the container limits how far up the pair can move. With container 1000,
     * web view 1000 and list 400, newTop is clamped to -400..0, so the list bottom stops at the
     * container bottom.
     */
    private void layoutContent(int newTop, boolean recyclerOnly) {
        if (!recyclerOnly && recyclerLayoutParams.height < getHeight()) {
            DebugLog.d("DetailWrapper", "relayout: original TOP=" + newTop);
            newTop = Math.min(0, Math.max(newTop,
                    getHeight() - recyclerLayoutParams.height - (webViewLayoutParams.height)));
        }
        final int newBottom = newTop + webViewLayoutParams.height;
        DebugLog.d("DetailWrapper", "relayout: " + newTop + "," + newBottom);
        webView.layout(0, newTop, getRight(), newBottom);
        // The list box always reaches at least the container bottom.
        recyclerView.layout(0, newBottom, getRight(),
                Math.max(getHeight(), newBottom + recyclerLayoutParams.height));
        webViewLayoutParams.topMargin = newTop;
        recyclerLayoutParams.topMargin = newBottom;
        webView.invalidate();
        recyclerView.invalidate();
    }

    /**
     * Does nothing unless a fling is running; FlingAnimation.cancel clears the animating flag.
     */
    private void cancelEdgeAnimation() {
        if (animating) {
            scrollAnimation.cancel();
            clearAnimation();
            scrollBar.fadeOut();
            DebugLog.d("DetailWrapper", "Cancel AT EDGE");
        }
    }

    /**
     * Ignored while a fling runs or when the duration is zero. The duration is capped at 3
     * seconds, and the animation set on this view then calls applyTransformation every frame.
     */
    private void startFlingAnimation(int distance, int duration) {
        if (!animating && duration > 0) {
            DebugLog.d("DetailWrapper", "****onScrollEnd: distance=" + distance + ",duration=" + duration);
            duration = Math.min(duration, 3000);
            animating = true;
            scrollAnimation.setDuration(duration);
            scrollAnimation.setInterpolator(new DecelerateInterpolator(2.0f));
            scrollAnimation.start(distance);
            startAnimation(scrollAnimation);
        }
    }

    @Override
    public void onWebContentHeightChanged(int height) {
        if (webView == null) {
            return;
        }

        DebugLog.d("DetailWrapper", "onWebContentHeightChanged: " + getChildrenLocInfos());
        // If the list lies below the container edge or the web view is shifted up, the page is
        // scrolled to the new content height minus the view height, which is its last screenful.
        if (recyclerView.getTop() > getBottom() || webView.getBottom() < webView.getHeight()) {
            DebugLog.d("DetailWrapper", "onWebContentHeightChanged WebView scrollToBottom");
            webView.scrollTo(webView.getScrollX(), height - webView.getHeight());
        }
        // A web view that was shrunk for a short page gets back the full container height once the
        // content outgrows the container.
        if (webViewLayoutParams.height < getHeight() && height > getHeight()) {
            webViewLayoutParams.height = getHeight();
            layoutContent(webView.getTop(), true);
        }

        updateScrollBar();
    }

    @Override
    public void onHeightChanged(int newHeight) {
        DebugLog.d("DetailWrapper", "onInitFinished: " + newHeight);
        if (newHeight < getHeight()) {
            if (recyclerLayoutParams.height != newHeight) {
                recyclerLayoutParams.height = newHeight;
                layoutContent(webView.getTop(), true);
            }
        } else {
            if (recyclerLayoutParams.height != getHeight()) {
                recyclerLayoutParams.height = getHeight();
                layoutContent(webView.getTop(), true);
            }
        }
        updateScrollBar();
    }

    /**
     * Web content plus list height are treated as one range, and the bar is hidden below 1.1
     * container heights. The thumb length is container height squared over the range, at least
     * 30dp: a 1000px container and a 5000 range give 200px.
     */
    private void updateScrollBar() {
        float totalScrollRange = recyclerView.getTotalHeight() + webView.getContentHeight();
        float factor = 1.1f;
        if (totalScrollRange <= (getHeight() * factor)) {
            scrollBar.setVisibility(GONE);
            return;
        }
        int scrollBarHeight = Math.max((int) (getHeight() * getHeight() / totalScrollRange),
                DensityUtils.dpToPx(30.0f));
        float scrollY;
        // Web view off-screen: the position is all web content plus how far the list has scrolled.
        // Partly shifted: it is the web scroll adjusted by the shift. Otherwise it is the web
        // scroll alone, divided by scale to match content-height units.
        if (webView.getBottom() <= 0) {
            scrollY = webView.getContentHeight() + recyclerView.getViewedY();
        } else if (webView.getBottom() < webViewLayoutParams.height) {
            scrollY = webView.getScrollY() / webView.getScale()
                    - webView.getTop() * getHeight() / totalScrollRange;
        } else {
            scrollY = webView.getScrollY() / webView.getScale();
        }
        // Maps the position in the range onto container pixels.
        scrollY *= getHeight();
        scrollY /= totalScrollRange;

        scrollBarLayoutParams.height = scrollBarHeight;
        // Keeps the thumb inside the container.
        if (scrollY + scrollBarHeight > getHeight()) {
            scrollY = getHeight() - scrollBarHeight;
        }
        scrollBar.layout(scrollBar.getLeft(), (int) scrollY,
                scrollBar.getRight(), (int) (scrollY + scrollBarHeight));
    }

    /**
     * Viewed height is the visible web height plus the deepest scroll, compared with the scaled
     * content height and rounded half up. A 1000px view, deepest scroll 500 and total 3000 give
     * 50. The MAX_VALUE mark always yields 100.
     */
    public String getViewedPercent() {
        int viewedHeight;
        if (maxScrollY == Integer.MAX_VALUE) {
            viewedHeight = maxScrollY;
        } else {
            viewedHeight = webView.getHeight() + Math.max(maxScrollY, webView.getScrollY());
        }
        float total = (int) (webView.getContentHeight() * webView.getScale());

        int percent;
        if (viewedHeight >= total) {
            percent = 100;
        } else if (viewedHeight <= 0) {
            percent = 0;
        } else {
            percent = (int) ((viewedHeight * 100) / total + 0.5f);
        }
        DebugLog.d("DetailWrapper", "getViewedPercent: " + percent + "%,vH=" + viewedHeight + ",total=" + total);
        return String.valueOf(percent);
    }

    /**
     * Builds a debug snapshot of both children's positions; it relies on the list having an
     * adapter whenever it has children.
     */
    final String getChildrenLocInfos() {
        StringBuilder builder = new StringBuilder();
        builder.append("Locations: H=").append(getHeight()).append(",mH=").append(getMeasuredHeight())
                .append("\nWebView[SY=")
                .append(webView.getScrollY()).append(",H=").append(webView.getHeight())
                .append(",mH=").append(webView.getMeasuredHeight())
                .append(",CH=").append(webView.getContentHeight())
                .append(",scale=").append(webView.getScale())
                .append(",EDGE=").append(webView.getScrollEdge(false))
                .append(",LOC=").append(webView.getTop()).append("~").append(webView.getBottom()).append("]")
                .append("\nRecycler[").append(recyclerView.getTop()).append("~")
                .append(recyclerView.getBottom()).append(",H=").append(recyclerView.getHeight())
                .append(",mH=").append(recyclerView.getMeasuredHeight());
        int count = recyclerView.getChildCount();
        if (count > 0) {
            View lastChild = recyclerView.getChildAt(count - 1);
            if (recyclerView.getChildAdapterPosition(lastChild) < recyclerView.getAdapter().getItemCount() - 1) {
                builder.append(",isBottom=false,lastB=").append(lastChild.getBottom());
            } else {
                builder.append(",isBottom=true,lastB=").append(lastChild.getBottom());
            }
        } else {
            builder.append(",Empty");
        }

        builder.append("]");
        return builder.toString();
    }

    private WebViewEventListener eventListener = new PageEventListener();

    /**
     * Handles page events: it replays a saved scroll offset after loading and fits the web view's
     * height to pages shorter than the container.
     */
    private class PageEventListener implements WebViewEventListener
    {
      // Set while the page height is expected back through a news command
      private boolean awaitingHeight;

      @Override
      public void onEvent(WebViewEvent event)
      {
        int i = event.getType();
        switch (i)
        {
        default:
          break;
        case 2:
          DebugLog.d("DetailWrapper", new StringBuilder().append("EVENT_PAGE_LOADED: ").append(event.getExtra()).toString());
          // A negative saved offset comes from destroyWebView. It is replayed only if the page is
          // now tall enough, and it is posted so it runs after layout, as an upward delta through
          // scrollLayout.
          i = WebViewUtils.getScrollOffset(webView);
          if ((i < 0) && (webView.getContentHeight() * webView.getScale() >= -i))
            post(new ScrollOffsetRestorer(i));
          break;
        case 42:
          // Command events are ignored unless a height ratio was requested through the script path
          // below.
          if (!this.awaitingHeight)
            break;
          Object extra = event.getExtra();
          DebugLog.d("DetailWrapper", new StringBuilder().append("EVENT_NEWS_COMMAND: ").append(extra).toString());
          if ((extra instanceof JSONObject))
          {
            JSONObject json = (JSONObject)extra;
            if (FormatUtil.isEqual(json.optString("action"), "WebViewHeightFixed"))
            {
              resizeToRatio(json.optDouble("params"));
              this.awaitingHeight = false;
            }
          }
          break;
        case WebViewEvent.EVENT_ON_PAGE_FINISHED:
          DebugLog.d("DetailWrapper", new StringBuilder().append("EVENT_PAGE_FINISHED: ").append(getChildrenLocInfos()).toString());
          // Short page: a script measures body offset height over scroll height. On API 19 and
          // later the value comes back through evaluateJavascript called via JsBridge. Older
          // versions run the script through a javascript: URL that posts the ratio as a command,
          // which comes back as the command event above.
          if (webView.getContentHeight() * webView.getScale() <= getHeight())
            if (Build.VERSION.SDK_INT >= 19)
            {
              DebugLog.d("DetailWrapper", "evaluateJavascript 1");
              JsBridge.invoke(webView, "evaluateJavascript", "(function() {var percent = window.document.body.offsetHeight / window.document.body.scrollHeight; return percent})()", new HeightRatioCallback());
              DebugLog.d("DetailWrapper", "evaluateJavascript 2");
            }
          else
          {
            this.awaitingHeight = true;
            StringBuilder builder = new StringBuilder();
            builder.append("var percent = window.document.body.offsetHeight / window.document.body.scrollHeight;");
            builder.append("var message = {'action':'WebViewHeightFixed','params':percent};");
            builder.append("wifikey.newsCommand(message);");
            try
            {
              String js = "javascript:(function(){" + builder.toString() + "})()";
              webView.loadUrl(js);
            }
            catch (Throwable e)
            {
            }
          }
          else if (webViewLayoutParams.height < getHeight())
          {
            // Tall page after an earlier shrink: the full container height is restored.
            webViewLayoutParams.height = getHeight();
            layoutContent(webView.getTop(), true);
          }
          break;
        }
      }

      /**
       * Only ratios strictly between 0 and 1 shrink the web view; for example, 0.4 in a 1000px
       * container gives 400px. Anything else, including NaN from optDouble, leaves the height
       * alone.
       */
      final void resizeToRatio(double ratio)
      {
        DebugLog.d("DetailWrapper", new StringBuilder().append("resize: ").append(getChildrenLocInfos()).toString());
        if ((ratio > 0.0D) && (ratio < 1.0D))
        {
          webViewLayoutParams.height = ((int)(ratio * getHeight()));
          layoutContent(webView.getTop(), false);
        }
      }

      private class ScrollOffsetRestorer implements Runnable {
          /**
           * Holds the offset until the posted run executes.
           */
          final int offset;

          ScrollOffsetRestorer(int offset) {
              this.offset = offset;
          }

          @Override
          public void run() {
              scrollLayout(this.offset);
          }
      }

      private class HeightRatioCallback implements ValueCallback<String> {
          @Override
          public void onReceiveValue(String value) {
              DebugLog.d("DetailWrapper", new StringBuilder().append("onReceiveValue: ").append(value).toString());
              // An unparsable result falls back to 1.0, which resizeToRatio ignores.
              resizeToRatio(FormatUtil.parseDouble(value, 1.0D));
          }
      }
    }

    /**
     * Turns a fling distance into per-frame deltas: each frame passes the growth in interpolated
     * progress, times the distance, to scrollLayout. With distance 1000, previous progress 0.3 and
     * current 0.5, the frame scrolls 200. Fractions are truncated on each frame.
     */
    private class FlingAnimation extends Animation {
        private int distance;
        private float lastInterpolated;

        public void start(int distance) {
            this.distance = distance;
            lastInterpolated = 0;
            DebugLog.d("DetailWrapper", "animation： " + distance);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // A frame whose progress did not advance ends the fling.
            if (interpolatedTime > 0 && interpolatedTime <= lastInterpolated) {
                cancel();
                return;
            }
            float endLine = 1.0f;
            float d = Math.min(interpolatedTime, endLine) - lastInterpolated;
            int scrollAmount = (int) (d * this.distance);
            scrollLayout(scrollAmount);
            // At full progress the fling ends and the bar fades.
            if (interpolatedTime >= endLine) {
                animating = false;
                scrollBar.fadeOut();
            }
            lastInterpolated = interpolatedTime;
        }

        @Override
        public void cancel() {
            DebugLog.d("DetailWrapper", "cancel");
            super.cancel();
            clearAnimation();
            animating = false;
        }
    }
}
