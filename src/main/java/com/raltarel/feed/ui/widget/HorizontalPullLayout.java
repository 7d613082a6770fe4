/*
 * Lets a horizontal list be pulled past its right end to reveal a coloured block and a tip text at
 * the right edge. It calls OnRefreshListener when a drag is released after the tip has switched to
 * the release text. It expects a single RecyclerView child and, on the first post, adds a
 * PullAnimView and a tip container beside it. Direct drags widen the block and translate the
 * content, and releaseAnimator shrinks both back. Nested scrolls and flings instead move this
 * layout's own scrollX within -minWidthPx..0, and scrollAnimator returns it to 0.
 */
package com.raltarel.feed.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltarel.core.android.DisplayUtils2;
import com.elbebex.mastersim.R;

/**
 * 横向上拉容器
 */
public class HorizontalPullLayout extends FrameLayout {
    private long animDuration = 400; // 拉动后放手回弹时间
    private long scrollBackDuration = 600; // 嵌套滚动后回弹时间
    private long bezierBackDuration = 400; // 背景色块回弹时间
    private float offsetDp = 12f; // 提示文字与屏幕边界距离
    private float maxPullDp = 100f; // 最大的拉动的距离
    private float tipThresholdDp = 40f;  // 拉动超过此阈值 就显示松手跳转
    private float tipTextSizeDp = 12f;   // 提示文字大小
    private float pullWidthDp = 30f;   //能够生成圆形状态的  宽度
    private float maxAnimTopDp = 20f;   // 背景色块顶部偏移的上限
    private float bgRadiusDp = 6.7f;   // 背景颜色变化的圆角
    private float topMarginDp = 0;  // 背景色块与顶部距离
    private float minWidthDp = 20f;   // 回弹后保留的宽度


    /**
     * Derived from the dp fields in init; the dp fields are read nowhere else, so changing them
     * after construction has no effect.
     */
    private float maxPullPx;   // 最大的拉动距离
    private float minWidthPx;  // 最小的宽度

    private Context context;
    private int grayTextColor = Color.parseColor("#FF707070"); // 提示文字色值
    private int lightBgColor = Color.parseColor("#FFEAEEF1");  // 背景色值
    private int bottomMarginPx = DisplayUtils2.dip2px(0); // 背景色块与底部距离
    private int rightMarginPx; // 提示文字的右边距
    private float tipThresholdPx; // 拉动超过此阈值 就显示松手跳转
    private float tipTextSizePx; // 提示文字大小
    private float pullWidthPx;
    private float maxAnimTopPx;  // 背景色块顶部偏移的上限
    private int topMarginPx;     // 背景色块与顶部距离
    private String pullTip; // 拉动提示
    private String releaseTip;   // 放开提示
    private float bgRadiusPx; // 拉动背景色块突出半径
    private int bgColor = lightBgColor;// 拉动背景色块颜色
    /**
     * Block top captured when releaseAnimator starts; during the release the top is capped at this
     * value.
     */
    private float pullAnimTopStart = 0; // 松手执行动画伊始的top
    private boolean isRefreshing = false;
    private int tipTextColor;  // 提示文字颜色
    private boolean scrollState = false; // 是否在过度的滚动状态
    /**
     * maxLinearOffset (offsetDp + 15 dp, so 27 dp) is the half-offset up to which the tip follows
     * the pull. downX is the x of ACTION_DOWN and lastX the latest move x; their difference drives
     * the pull width.
     */
    private float maxLinearOffset, downX = 0, lastX = 0;

    private View contentView = null; // 内容显示view
    private PullAnimView pullAnimView = null;  // 背景色块view
    private LinearLayout tipContainer = null;  // 提示文字的容器
    private TextView tipTextView = null;     // 提示文字


    private OnRefreshListener refreshListener;
    private android.animation.ValueAnimator releaseAnimator = null;
    private android.animation.ValueAnimator scrollAnimator = null;

    /**
     * Set when the list settles at its end or a release passes the tip threshold, and never set
     * back to false in this class. Afterwards a drag's width starts from minWidthPx, because that
     * strip is already showing.
     */
    private boolean isReleased = false;
    /**
     * True while nested scrolling or the intercept path has moved this layout's scrollX. It is
     * cleared when the scroll-back animation ends or the list goes idle, and it decides whether
     * onStopNestedScroll animates back.
     */
    private boolean isNestedPulling = false;

    /**
     * Factor 10 gives 1 - (1 - t)^20, which rises very steeply: t = 0.1 already yields about 0.88,
     * so interpolated distances track the raw ones almost one to one except at small fractions.
     */
    private DecelerateInterpolator interpolator = new DecelerateInterpolator(10);


    public HorizontalPullLayout(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalPullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalPullLayout(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public int getNestedScrollAxes() {
        // Only the horizontal axis is reported, although onStartNestedScroll accepts any non-zero
        // axes.
        return View.SCROLL_AXIS_HORIZONTAL;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return nestedScrollAxes != 0;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returning true takes the fling away from the child. That happens for a leftward fling
        // (negative velocity) while scrollX is at or above -minWidthPx and the list is at its
        // right end, and whenever the scroll-back animation is running.
        boolean animatorRunning = scrollAnimator != null ? scrollAnimator.isRunning() : false;
        return (velocityX < 0 && getScrollX() >= -(int) minWidthPx && !canScrollRight())
                || animatorRunning;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // 列表已越过前几个item时按已消费处理
        if (target instanceof RecyclerView && velocityX > 0) {
            RecyclerView recyclerView = (RecyclerView) target;
            consumed = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 3;
        }

        if (!consumed) {
            animateScrollBack(velocityX, computeDuration(0), consumed);
        } else {
            animateScrollBack(velocityX, computeDuration(velocityX), consumed);
        }

        return true;
    }


    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // canPull needs a negative dx, scrollX above -minWidthPx, the list at its end and a block
        // with non-zero laid-out width. The block starts at width 0, so pulling only begins after
        // a drag, a release or the idle listener has widened it. canPush needs a positive dx, a
        // negative scrollX and the list at its end.
        boolean canPull = dx < 0 && getScrollX() > -(int) minWidthPx && !canScrollRight() && pullAnimView != null && pullAnimView.getWidth() != 0;
        boolean canPush = dx > 0 && getScrollX() < 0 && !canScrollRight();
        if (canPull || canPush) {
            isNestedPulling = true;
            scrollBy(dx, 0);
            // The whole dx is reported as consumed even when scrollTo clamps the actual movement
            // at a range edge, so the child does not scroll by the remainder.
            consumed[0] = dx; // 标记横向距离已被消费
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        // Only a nested scroll that actually moved this layout gets the full scrollBackDuration
        // return animation.
        if (isNestedPulling) {
            animateScrollBack(0, (int) scrollBackDuration, false);
        }
    }

    /**
     * 根据速度和剩余距离计算回弹时间
     */
    private int computeDuration(float velocity) {
        // For positive velocity the distance runs from scrollX to +minWidthPx; otherwise the
        // expression reduces to abs(scrollX). With minWidthPx 60 and scrollX -30, velocity 3000
        // gives distance 90, then 90 / 3000 * 1000 = 30, times 3 = 90 ms. Velocity 0 gives
        // distance 30, and for a 1080 px width, (30 / 1080 + 1) * 150 ≈ 154 ms. animateScrollBack
        // caps either result at scrollBackDuration.
        int distance;
        if (velocity > 0) {
            distance = Math.abs((int) minWidthPx - getScrollX());
        } else {
            distance = Math.abs((int) minWidthPx - ((int) minWidthPx - getScrollX()));
        }
        float absVelocity = Math.abs(velocity);
        return absVelocity > 0
                ? Math.round(distance / absVelocity * 1000f) * 3
                : (int) (((float) distance / getWidth() + 1f) * 150f);
    }


    /**
     * 初始化一些必要的变量
     */
    private void init(Context context, AttributeSet attrs) {

        this.context = context;

        bottomMarginPx = DisplayUtils2.dip2px(0);
        // The tip margin is negated, so the tip container starts partly beyond the right edge and
        // is then moved in by translation.
        rightMarginPx = -DisplayUtils2.dip2px(offsetDp);
        maxLinearOffset = DisplayUtils2.dip2px(offsetDp + 15);
        tipThresholdPx = DisplayUtils2.dip2px(tipThresholdDp);
        tipTextColor = grayTextColor;
        tipTextSizePx = DisplayUtils2.dip2px(tipTextSizeDp);
        pullTip = getResources().getString(R.string.araapp_feed_hotsoonvideo_pull_tip);
        releaseTip = getResources().getString(R.string.araapp_feed_hotsoonvideo_pull_release_tip);
        minWidthPx = DisplayUtils2.dip2px(minWidthDp);
        maxPullPx = DisplayUtils2.dip2px(maxPullDp);
        topMarginPx = DisplayUtils2.dip2px(topMarginDp); // PullAnimView顶部距离
        pullWidthPx = DisplayUtils2.dip2px(pullWidthDp);
        maxAnimTopPx = DisplayUtils2.dip2px(maxAnimTopDp);
        bgColor = lightBgColor;
        bgRadiusPx = DisplayUtils2.dip2px(bgRadiusDp);

        // Deferred with post because children declared in layout XML are added only after the
        // constructor returns, and getChildAt(0) is the content only from then on. The block and
        // tip are added after the content, so FrameLayout draws them above it.
        post(new Runnable() {
            @Override
            public void run() {
                contentView = getChildAt(0);

                // 添加移动事件
                if (contentView instanceof RecyclerView) {
                    ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);

                            // When the list settles at its right end, the content is shifted by
                            // minWidthPx, the block gets minWidthPx width and isReleased is set,
                            // leaving a narrow strip visible. scrollX is then animated back to 0.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (!canScrollRight()) {
                                    isReleased = true;
                                    if (contentView != null)
                                        contentView.setTranslationX(-minWidthPx);
                                    if (pullAnimView != null) {
                                        ViewGroup.LayoutParams params = pullAnimView.getLayoutParams();
                                        if (params != null) {
                                            params.width = (int) minWidthPx;
                                        }

                                        pullAnimView.requestLayout();
                                    }

                                    updateTipLayout(minWidthPx, false);
                                    animateScrollBack(0, (int) scrollBackDuration, false);
                                    isNestedPulling = false;
                                }
                            }
                        }
                    });
                }

                addPullView();
                addTipView();
                initReleaseAnimator();
            }
        });
    }

    private void initReleaseAnimator() {
        // Without content no release animator exists; onTouchEvent checks contentView before
        // starting it.
        if (contentView == null) {
            return;
        }

        releaseAnimator = android.animation.ValueAnimator.ofFloat(maxPullPx, 0f);
        releaseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // onRefresh fires at the start of the release rather than its end, and only when
                // ACTION_UP saw the release tip.
                if (isRefreshing) {
                    if (refreshListener != null)
                        refreshListener.onRefresh();
                }

                pullAnimTopStart = pullAnimView.getAnimViewTop();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end of the release restores the pull tip and clears isRefreshing, which
                // re-enables touch handling.
                tipTextView.setText(pullTip);
                isRefreshing = false;

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        releaseAnimator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                float curOffset = (float) animation.getAnimatedValue();

                // curOffset is the animated translation, running from the released translation
                // down to 0; distance is the interpolated value used for the block's top.
                float distance = curOffset * interpolator.getInterpolation(curOffset / getHeight());

                // In the narrow phase the width shrinks by the interpolation but never below
                // minWidthPx. With pullWidthPx 30 dp, 15 dp stays about 15 dp and is then raised
                // to 20 dp, so the final value 0 still leaves block and content translation at
                // minWidthPx. In the wide phase the top follows distance, capped at the top
                // recorded at start.
                if (curOffset <= pullWidthPx) {
                    curOffset *= interpolator.getInterpolation(curOffset / pullWidthPx);

                    if (curOffset <= minWidthPx) {
                        curOffset = minWidthPx;
                    }

                    if (pullAnimView != null) {
                        ViewGroup.LayoutParams params = pullAnimView.getLayoutParams();
                        if (params != null)
                            params.width = (int) (curOffset);
                        pullAnimView.requestLayout();
                    }
                } else {

                    if (distance >= pullAnimTopStart) {
                        distance = pullAnimTopStart;
                    }

                    if (pullAnimView != null) {
                        pullAnimView.setAnimViewTop(distance);
                        ViewGroup.LayoutParams params = pullAnimView.getLayoutParams();
                        if (params != null)
                            params.width = (int) (curOffset);
                        pullAnimView.requestLayout();
                    }


                }

                updateTipLayout(curOffset, false);

                if (contentView != null) {
                    contentView.setTranslationX(-curOffset);
                }
            }
        });

        releaseAnimator.setDuration(animDuration);
    }

    private void updateTipLayout(float curTranslationX, boolean pulling) {
        // Tip placement uses half the translation. The tip becomes visible at 11 dp (a 22 dp
        // translation), follows the pull up to maxLinearOffset and then stays put. It switches to
        // the release text once the half passes tipThresholdPx: a 90 dp pull gives 45 dp, above 40
        // dp, so releaseTip is shown.
        float curOffset = curTranslationX / 2;
        tipContainer.setVisibility(curOffset >= DisplayUtils2.dip2px(11) ? VISIBLE : INVISIBLE);


        if (curOffset <= tipThresholdPx) {
            if (tipContainer != null && curOffset <= maxLinearOffset) {
                tipContainer.setTranslationX(-curOffset);
            }

            setTipText(pullTip);
        } else {
            setTipText(releaseTip);
        }
    }

    /**
     * 是否放开
     */
    private boolean isTipReleased() {
        // The release decision reads the tip text itself, so whichever text updateTipLayout set
        // last decides whether ACTION_UP starts a refresh.
        return TextUtils.equals(releaseTip,
                tipTextView.getText().toString());
    }

    private boolean setTipText(String text) {
        // Skips setText and returns false when the text already matches, which happens on most
        // move events.
        if (tipTextView != null) {
            // 如果不发生改变 不设置文字...
            if (TextUtils.equals(text, tipTextView.getText().toString())) {
                return false;
            }
            tipTextView.setText(text);
        }

        return true;
    }

    private void setScrollState(boolean isScroll) {
        if (scrollState == isScroll) {
            return;
        }

        scrollState = isScroll;
    }


    private void addPullView() {
        // The block starts with width 0 at the right edge, and later only its layout-param width
        // changes. Its bottom margin is the top margin plus bottomMarginPx.
        LayoutParams params = new FrameLayout.LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        params.topMargin = topMarginPx;
        params.bottomMargin = params.topMargin + bottomMarginPx;
        params.gravity = Gravity.RIGHT;
        pullAnimView = new PullAnimView(context);

        pullAnimView.setLayoutParams(params);
        pullAnimView.setBgColor(bgColor);
        pullAnimView.setBgRadius(bgRadiusPx);
        pullAnimView.setBezierBackDur(bezierBackDuration);
        pullAnimView.setPullWidth((int) pullWidthPx);
        addViewInternal(pullAnimView);
    }

    /**
     * 显示文案的layout
     */
    private void addTipView() {
        // A 26 dp container holds a text view 12 dp wide, the same as the 12 dp text size, so the
        // tip lays out as a narrow column. It stays invisible until updateTipLayout shows it.
        LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils2.dip2px(26), LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.setMargins(0, 0, rightMarginPx, bottomMarginPx);
        tipContainer = new LinearLayout(context);
        tipContainer.setLayoutParams(params);

        tipTextView = new TextView(context);
        tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipTextSizePx);
        tipTextView.setTextColor(tipTextColor);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                DisplayUtils2.dip2px(12),
                LayoutParams.WRAP_CONTENT);

        params2.setMargins(DisplayUtils2.dip2px(6), DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(0));
        tipContainer.addView(tipTextView, params2);
        tipContainer.setVisibility(INVISIBLE);
        addViewInternal(tipContainer);
    }

    private void addViewInternal(View cc) {
        // Goes straight to FrameLayout, bypassing the one-child check in addView, so the block and
        // tip can sit beside the content.
        super.addView(cc);
    }

    /**
     * 内容是否还能向右滚动
     */
    private boolean canScrollRight() {
        if (contentView != null) {
            // Direction 1 asks whether the content can still scroll toward its right end; with no
            // content this reports false.
            return contentView.canScrollHorizontally(1);
        }

        return false;
    }

    private void animateScrollBack(float velocity, final int duration, boolean consumed) {
        // Nothing animates while the list can still scroll right. The animator is created once and
        // reused, and a running one is cancelled before retargeting. The duration is capped at
        // scrollBackDuration, and the target is always scrollX 0, except that a negative velocity
        // with consumed set starts nothing.
        if (canScrollRight()) {
            return;
        }

        int currentScrollX = getScrollX();

        if (scrollAnimator == null) {
            scrollAnimator = new android.animation.ValueAnimator();
            scrollAnimator
                    .addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isNestedPulling = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

            scrollAnimator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                    if (animation.getAnimatedValue() instanceof Integer) {
                        // Goes through the overridden scrollTo, so every frame is clamped.
                        scrollTo((int) animation.getAnimatedValue(), 0);
                    }
                }
            });
        } else {
            scrollAnimator.cancel();
        }

        scrollAnimator.setDuration(Math.min(duration, (int) scrollBackDuration));

        if (velocity >= 0) {
            scrollAnimator.setIntValues(currentScrollX, 0);
            scrollAnimator.start();
        } else {
            if (!consumed) {
                scrollAnimator.setIntValues(currentScrollX, 0);
                scrollAnimator.start();
            }
        }

    }

    /**
     * 滚动值为负数 限制在 -minWidthPx 到 0 之间
     */
    @Override
    public void scrollTo(int x, int y) {
        // Clamps to -minWidthPx..0: with minWidthPx 60, x -100 becomes -60 and x 15 becomes 0.
        // View.scrollBy calls scrollTo, so scrollBy calls are clamped too, and super is skipped
        // when the position would not change.
        int cur = x;
        if (x >= 0) {
            cur = 0;
        }

        if (x <= -minWidthPx) {
            cur = -(int) minWidthPx;
        }

        if (cur != getScrollX()) {
            super.scrollTo(cur, y);
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, every event is intercepted so the list receives nothing, and
        // onTouchEvent passes them to FrameLayout's default handling.
        if (isRefreshing) { // 所有逻辑都不执行...
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = event.getX();
                setScrollState(false);
                break;

            case MotionEvent.ACTION_MOVE:

                float curX = event.getX();
                // curX is positive when the finger has moved left since ACTION_DOWN and negative
                // when it has moved right.
                curX = downX - curX;

                // 右往左拉动会被拦截
                if (curX > DisplayUtils2.dip2px(3.5f)) {
                    // A leftward drag beyond 3.5 dp is taken over only when the list is at its end
                    // and scrollX is not negative. Ancestors are told not to intercept, and later
                    // events go to onTouchEvent.
                    if (!canScrollRight() && getScrollX() >= 0) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        setScrollState(true); // 拦截
                        return true;
                    }
                }

                if (curX < 0) { // 向右拉动
                    // A rightward drag is capped at minWidthPx, any running scroll-back is
                    // stopped, and the amount is applied through the clamped scrollBy.
                    if (Math.abs(curX) >= minWidthPx) {
                        curX = -minWidthPx;
                    }

                    if (scrollAnimator != null && scrollAnimator.isRunning()) {  // 中止滑行动画
                        scrollAnimator.cancel();
                    }

                    boolean isLeftToRight = curX < 0 && getScrollX() > -(int) minWidthPx &&
                            !canScrollRight() && pullAnimView != null && pullAnimView.getWidth() != 0;

                    boolean isRightToLeft = curX > 0 && getScrollX() < 0
                            && !canScrollRight();

                    if (!(isLeftToRight || isRightToLeft)) {
                        break;
                    }

                    isNestedPulling = true;
                    scrollBy((int) curX, 0);
                }

                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isRefreshing) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                lastX = event.getX();

                if (contentView == null) {
                    return true;
                }

                // 移动距离...
                float movedDistance = Math.max(0, Math.min(maxPullPx * 2, downX - lastX)) / 2;
                float summise = interpolator.getInterpolation(movedDistance / maxPullPx) * movedDistance;
                float canCircle = interpolator.getInterpolation(movedDistance / getHeight()) * movedDistance - tipThresholdPx;
                if (canCircle >= maxAnimTopPx) {
                    canCircle = maxAnimTopPx;
                }

                // After a release the minWidthPx strip is already showing, so the new width is
                // added on top of it.
                if (isReleased) {
                    summise += minWidthPx;
                }

                pullAnimView.getLayoutParams().width = (int) (summise);
                pullAnimView.setAnimViewTop(canCircle);
                pullAnimView.requestLayout();

                // 更新显示文字...
                updateTipLayout(summise, true);

                // getWidth is the last laid-out width, not the one just requested. Beyond
                // pullWidthPx only half of the extra width moves the content: a 70 dp width with
                // pullWidthPx 30 dp gives 70 - 20 = 50 dp.
                if (pullAnimView.getWidth() >= (int) (pullWidthPx)) {
                    int distance = pullAnimView.getWidth() - (pullAnimView.getWidth() - (int) (pullWidthPx)) / 2;
                    contentView.setTranslationX(-distance);
                } else {
                    contentView.setTranslationX(-pullAnimView.getWidth());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (contentView != null) {
                    if (contentView.getTranslationX() >= 0) { // 到头了 不需要处理了
                        return true;
                    }

                    // The release animates from the current translation back to 0. If the tip
                    // showed the release text, isRefreshing is set first so the animator's start
                    // listener fires onRefresh. The block's own release animation runs only if the
                    // pull reached pullWidthPx.
                    float curTranslationX = Math.abs(contentView.getTranslationX());

                    if (isTipReleased()) {
                        isReleased = true;
                        isRefreshing = true;
                    }


                    releaseAnimator.setFloatValues(
                            curTranslationX, 0);
                    releaseAnimator.start();

                    // 已经拉动到pullWidth 宽度 执行拉动动画
                    if (curTranslationX >= pullWidthPx) {
                        pullAnimView.startReleaseAnim();
                    }

                    setScrollState(false);
                }
                // Up and cancel are always reported as handled.
                return true;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void addView(View child) {
        // Only this overload enforces a single child, and the child is cast to RecyclerView, so
        // any other view type throws ClassCastException here.
        if (getChildCount() >= 1) {
            throw new RuntimeException("only can attach one child");
        }
        contentView = (RecyclerView) child;
        super.addView(child);
    }

    /**
     * Called once per release that passed the release threshold, at the start of releaseAnimator.
     */
    public static interface OnRefreshListener {
        public void onRefresh();
    }

}
