/*
 * A feed ListView that keeps a loading footer at its bottom, starts "load more" near the end of
 * the list and turns loader results into FeedEventBus events. One internal scroll listener fans
 * every scroll callback out to a list of registered listeners. The first of those listeners
 * records the scroll state, loads or pauses visible item content, and checks whether to load more.
 * The started/resumed flags follow the host's lifecycle and decide whether items are paused or
 * video playback is stopped. setLoader must run before the footer is clicked or a load-more check
 * fires, because both use feedLoader without a null check.
 */
package com.elbebex.feed.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.belvodor.util.JsBridge;
import app.common.base.Logger;
import com.elbebex.feed.R;
import com.elbebex.feed.core.utils.DebugLog;
import com.elbebex.feed.core.event.FeedEventBus;
import com.elbebex.feed.core.manager.FeedLoader;
import com.elbebex.feed.core.model.FeedActionEvent;
import com.elbebex.feed.core.model.FeedEvent;
import com.elbebex.feed.core.model.FeedListAdapter;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.utils.DimenUtils;
import com.elbebex.feed.ui.item.WkFeedAbsItemBaseView;
import com.elbebex.feed.ui.item.WkFeedMediaItemView;
import com.elbebex.feed.ui.item.WkFeedVideoItemView;
import com.elbebex.feed.ui.widget.WkFeedLoadingView;
import com.elbebex.feed.video.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class WkFeedListView extends ListView {

    /**
     * Kept for building the footer view and resolving its height in initView.
     */
    private Context context;

    /**
     * Last state passed to onScrollStateChanged, read by onScroll and loadVisibleItems.
     */
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    private FeedListAdapter listAdapter;
    /**
     * Guards against repeated load-more triggers: the footer click, checkLoadMore and showLoading
     * set it, and onMoreNewsReceived and showLoadFailed clear it.
     */
    private boolean loadingMore = false;
    private WkFeedLoadingView loadingView;

    /**
     * Filled lazily by getMyLayouParams; the cast there requires the parent to be a FrameLayout.
     * The collapse animation writes its topMargin.
     */
    private FrameLayout.LayoutParams layoutParams;
    private AnimatorSet collapseAnimator;
    private FeedLoader feedLoader;

    /**
     * Together with resumed this feeds isScrollIdle, which is true only while both flags are true;
     * both start true.
     */
    private boolean started = true;
    private boolean resumed = true;

    /**
     * While true, canScrollVertically reports that the list can scroll in any direction.
     */
    private boolean seeking = false;
    /**
     * Fan-out targets for the single OnScrollListener slot; order of adding is the order of
     * calling.
     */
    private ArrayList<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();

    public WkFeedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public WkFeedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public WkFeedListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Shared setup for all three constructors: the footer, the collapse animation and the scroll
     * and recycle listeners.
     */
    private void initView() {
        loadingView = new WkFeedLoadingView(context);
        loadingView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The footer is only clickable after showLoadFailed, so this handler retries a
                // load that failed.
                if (JsBridge.isConnected(getContext())) {
                    loadingMore = true;
                    feedLoader.logAction("clickmore");
                    FeedActionEvent event = new FeedActionEvent();
                    event.action = "loadmore";
                    // Asks for the page after the loader's current one; current page 2 gives "3".
                    event.value = String.valueOf(feedLoader.getPageNum() + 1);
                    event.channelId = feedLoader.getChannelId();
                    FeedEventBus.getInstance().onEvent(event);
                } else {
                    showLoadFailed(-1);
                }
            }
        });
        // Stays unclickable until a failure is shown, so a tap during loading does nothing.
        loadingView.setClickable(false);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                DimenUtils.getPixelSize(context, R.dimen.feed_height_loading));
        loadingView.setLayoutParams(lp);
        setDivider(new ColorDrawable(getResources().getColor(R.color.feed_transparent)));
        // Added here, before setLoader calls setAdapter, because older ListView releases reject
        // footers added after an adapter is set.
        addFooterView(loadingView);

        collapseAnimator = new AnimatorSet();
        collapseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Pins the margin to exactly 0 at the end, whatever rounding the last frame left;
                // resetTopMargin calling end() also lands here.
                layoutParams.topMargin = 0;
                setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Scales the saved margin from full to zero over 200 ms after a 1500 ms hold; with 120 px
        // saved, a value of 0.5 gives a 60 px margin.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(200L);
        animator.setStartDelay(1500L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                int newMargin = (int)(mSavedTopMargin * value);
                // Skips a layout pass when the truncated margin has not changed between frames.
                if (newMargin != layoutParams.topMargin) {
                    layoutParams.topMargin = newMargin;
                    setLayoutParams(layoutParams);
                }
            }
        });
        collapseAnimator.play(animator);

        // Registered first, so it runs ahead of every listener added later through
        // addScrollListener.
        addScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                WkFeedListView.this.scrollState = scrollState;
                loadVisibleItems();
                DebugLog.debug(
                        "FeedListView", "onScrollStateChanged: " + scrollState);
            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                loadVisibleItems();
                // Load-more is only checked while a finger drags or a fling runs, not on scroll
                // callbacks that arrive while idle.
                if (scrollState == SCROLL_STATE_FLING
                        || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
                }
                JCVideoPlayer.onListScrolled();
            }
        });

        // ListView keeps only one OnScrollListener, so this one forwards each callback to all
        // entries in scrollListeners.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                for (OnScrollListener listener : scrollListeners) {
                    listener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                for (OnScrollListener listener : scrollListeners) {
                    listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });

        setRecyclerListener(new RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                // Lets a feed item release its resources when the list moves it to the scrap heap
                // for reuse.
                if (view instanceof WkFeedAbsItemBaseView) {
                    ((WkFeedAbsItemBaseView) view).onRecycle();
                }
            }
        });
    }

    /**
     * Fetches the layout params once and reuses them; returns null while the view has no params
     * yet.
     */
    private FrameLayout.LayoutParams getMyLayouParams() {
        if (layoutParams == null) {
            layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        }
        return layoutParams;
    }

    /**
     * Null and already-added listeners are ignored, so no listener is called twice per event.
     */
    public void addScrollListener(OnScrollListener l) {
        if (l != null && !scrollListeners.contains(l)) {
            scrollListeners.add(l);
        }

    }

    /**
     * Builds the adapter from the loader and attaches it to the loader so both share the same
     * items.
     */
    public void setLoader(FeedLoader feedLoader) {
        this.feedLoader = feedLoader;
        listAdapter = new FeedListAdapter(this.feedLoader);
        this.feedLoader.attachAdapter(listAdapter);
        setAdapter(listAdapter);
    }

    public void onNewsDataChanged(List<NewsItem> models) {
        Logger.log("onNewsDataChanged models.size():" + models.size());
        // Posts only for a non-empty list whose first item has a non-zero order; an empty list or
        // order 0 posts nothing.
        if (models.size() > 0 && models.get(0).getOrder() != 0) {
            FeedEvent event = new FeedEvent();
            event.channelId = feedLoader.getChannelId();
            event.items = models;
            event.type = 1;
            FeedEventBus.getInstance().post(event);
        }
    }

    public void onLatestNewsReceived(int result, List<NewsItem> models) {
        Logger.log("onLastestNewsReceived models.size():" + result);
        // A zero or negative result posts nothing; a positive result needs a non-empty list,
        // because the order of models.get(0) is read.
        if (result > 0) {
            FeedEvent event = new FeedEvent();
            event.channelId = feedLoader.getChannelId();
            event.items = models;
            event.type = 1;
            FeedEventBus.getInstance().post(event);

            FeedActionEvent event2 = new FeedActionEvent();
            event2.action = "up";
            event2.value = String.valueOf(models.get(0).getOrder());
            event2.channelId = feedLoader.getChannelId();
            FeedEventBus.getInstance().onEvent(event2);
        }
    }

    public void onMoreNewsReceived(int result, List<NewsItem> models) {
        Logger.log("onMoreNewsReceived models.size():" + result);
        // Cleared before checking the result, so an empty reply still allows the next load-more
        // trigger.
        loadingMore = false;
        if (result > 0) {
            FeedEvent event = new FeedEvent();
            event.channelId = feedLoader.getChannelId();
            event.items = models;
            event.type = 1;
            FeedEventBus.getInstance().post(event);

            FeedActionEvent event2 = new FeedActionEvent();
            event2.action = "down";
            event2.value = String.valueOf(models.get(0).getOrder());
            event2.channelId = feedLoader.getChannelId();
            FeedEventBus.getInstance().onEvent(event2);
        }
    }

    /**
     * Returns at once when the params are not available yet; otherwise it finishes any running
     * collapse and ensures a zero margin.
     */
    public void resetTopMargin() {
        if (getMyLayouParams() == null) {
            return;
        }

        if (collapseAnimator.isRunning()) {
            collapseAnimator.end();
        }
        if (layoutParams.topMargin != 0) {
            layoutParams.topMargin = 0;
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Margin the collapse animation scales down from; set by showTopMargin.
     */
    private int mSavedTopMargin;
    /**
     * Shows the given margin at once, then starts the delayed collapse back to zero.
     */
    public void showTopMargin(int topMargin) {
        if (getMyLayouParams() == null) {
            return;
        }

        mSavedTopMargin = topMargin;
        layoutParams.topMargin = mSavedTopMargin;
        setLayoutParams(layoutParams);
        collapseAnimator.start();
    }

    /**
     * In idle or touch-scroll state each item view loads its content; when started and resumed are
     * both true each item is then paused. During a fling with both flags true only the pause runs.
     * The loop runs up to getCount and skips positions where getChildAt returns null.
     */
    private void loadVisibleItems() {
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                || scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                || isScrollIdle()) {
            int childCount = getCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child != null) {
                    if (child instanceof WkFeedAbsItemBaseView) {
                        WkFeedAbsItemBaseView itemView = (WkFeedAbsItemBaseView) child;
                        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                                || scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                            itemView.loadContent();
                        }
                        if (isScrollIdle()) {
                            itemView.pauseContent();
                        }
                    }
                }
            }
            // Posts a type 0 event for the channel only when scrolling has stopped and a loader is
            // set.
            if (feedLoader != null) {
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    FeedEvent event = new FeedEvent();
                    event.type = 0;
                    event.channelId = feedLoader.getChannelId();
                    FeedEventBus.getInstance().post(event);
                }
            }
        }
    }

    private void checkLoadMore(int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {

        // Nothing happens while a load runs or when the list is empty.
        if (loadingMore || totalItemCount == 0) {
            return;
        }

        int currBottomItem = firstVisibleItem + visibleItemCount;

        // 剩余不超过3个item，开始加载
        int leftItemCount = totalItemCount - currBottomItem - 1;
        if (leftItemCount <= 3) {
            if (JsBridge.isConnected(getContext())) {
                loadingMore = true;
                // Only logs the action through the loader; no event is posted from here.
                feedLoader.logAction("pullup");
            } else {
                showLoadFailed(-1);
            }
        }
    }

    public void notifyDataChanged() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks a load as running and shows the footer spinner, with the footer unclickable.
     */
    public void showLoading() {
        loadingMore = true;
        loadingView.setClickable(false);
        loadingView.startLoading();
    }

    /**
     * Makes the footer clickable for retry and clears the loading flag so scrolling can trigger
     * loading again.
     */
    public void showLoadFailed(int reason) {
        loadingView.setClickable(true);
        loadingView.showFailed(reason);
        loadingMore = false;
    }

    /**
     * Finds the first visible item whose news id matches, or whose non-empty app MD5 matches,
     * copies the download status and local URI into it and redraws that item only.
     */
    public void refreshNewsItem(NewsItem feedItem) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof WkFeedAbsItemBaseView) {
                WkFeedAbsItemBaseView videoItem = (WkFeedAbsItemBaseView) child;
                String childAppMd5 = videoItem.getNewsData()
                        .getAppMd5();
                if (videoItem.getNewsData().getId()
                        .equals(feedItem.getId())
                        || (!TextUtils.isEmpty(childAppMd5)
                        && childAppMd5.equals(feedItem.getAppMd5()))) {
                    videoItem.getNewsData().setDownloadStatus(
                            feedItem.getDownloadStatus());
                    videoItem.getNewsData().setLocalUri(
                            feedItem.getLocalUri());
                    videoItem.refreshView();
                    break;
                }
            }
        }
    }

    /**
     * Pauses every item view and posts the idle event when no scroll is running.
     */
    private void pauseVisibleItems() {
        int childCount = getCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                if (child instanceof WkFeedAbsItemBaseView) {
                    ((WkFeedAbsItemBaseView) child).pauseContent();
                }
            }
        }

        if (feedLoader != null) {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                FeedEvent event = new FeedEvent();
                event.type = 0;
                event.channelId = feedLoader.getChannelId();
                FeedEventBus.getInstance().post(event);
            }
        }
    }

    private boolean isScrollIdle() {
        return started && resumed;
    }

    /**
     * Pauses visible content only when the list is also started.
     */
    public void onResumeFeed() {
        resumed = true;
        if (this.started) {
            pauseVisibleItems();
        }
    }

    /**
     * Clears the top margin and stops playback in any visible video or media item.
     */
    public void onPauseFeed() {
        resumed = false;
        resetTopMargin();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof WkFeedVideoItemView) {
                ((WkFeedVideoItemView) child).stopPlayback();
            } else if (child instanceof WkFeedMediaItemView) {
                ((WkFeedMediaItemView) child).stopPlayback();
            }
        }
    }

    /**
     * Pauses visible content only when the list is also resumed.
     */
    public void onStartFeed() {
        started = true;
        if (resumed) {
            pauseVisibleItems();
        }
    }

    /**
     * Like onPauseFeed, but clears the started flag instead.
     */
    public void onStopFeed() {
        started = false;
        resetTopMargin();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof WkFeedVideoItemView) {
                ((WkFeedVideoItemView) child).stopPlayback();
            } else if (child instanceof WkFeedMediaItemView) {
                ((WkFeedMediaItemView) child).stopPlayback();
            }
        }
    }

    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // 拖动进度条时，始终报告可滚动
        if (this.seeking) {
            return true;
        }
        return super.canScrollVertically(direction);
    }

    /**
     * Ignored until a loader is set.
     */
    public void updateLoaderFlag(String newsId, boolean isUpdate) {
        if (feedLoader != null) {
            feedLoader.setFlag(newsId, isUpdate);
        }
    }

    /**
     * A visible matching item is updated in place and the adapter is refreshed only when the
     * status really changed; with no visible match the change goes to the loader.
     */
    public void updateNewsStatus(String newsId, int status) {
        int childCount = getChildCount();
        boolean isCurrent = false;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof WkFeedAbsItemBaseView) {
                WkFeedAbsItemBaseView item = (WkFeedAbsItemBaseView) child;
                if (item.getNewsData().getId().equals(newsId)) {
                    isCurrent = true;
                    if (item.getNewsData().getNewsStatus() != status) {
                        // 当前页面，直接刷新
                        item.getNewsData().setNewsStatus(status);
                        listAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }

        // 非当前页面，更新loader的数据
        if (!isCurrent && feedLoader != null) {
            feedLoader.setStatus(newsId, status);
        }
    }
}
