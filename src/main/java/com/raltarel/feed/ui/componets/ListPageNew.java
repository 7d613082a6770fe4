/*
 * Shows one channel's feed as a pull-to-refresh list of cells, fetching pages in the background
 * and merging each result into an in-memory adapter list. Every page request goes through
 * requestFeed to a FeedPageTask, and the result comes back as a message to messageHandler and
 * lands in handleFeedResult, which updates the page counters, the adapter, the loading footer and
 * a top toast. The same handler is registered on the message bus from onCreate to onDestroy and
 * receives download events, which it pushes into both the adapter's items and the cells on screen.
 * A shared currentVideo field tracks the active video cell so that lifecycle, scroll and recycling
 * can pause, resume or stop it.
 */
package com.raltarel.feed.ui.componets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.cache.PageCache;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.ArticleItem;
import com.raltarel.feed.model.ChannelTab;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.LoadMoreItem;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.task.FeedPageTask;
import com.raltarel.feed.ui.cells.BaseCell;
import com.raltarel.feed.ui.cells.DownloadStatusView;
import com.raltarel.feed.ui.cells.FeedCell;
import com.raltarel.feed.ui.cells.VideoCell;
import com.raltarel.feed.ui.widget.FeedDislikeWindow;
import com.raltarel.feed.ui.widget.VideoViewEx;
import com.raltarel.video.PlayerEventListener;
import com.raltarel.video.VideoPlayer;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import app.common.handler.TaskExecutor;
import app.common.base.Logger;
import core.android.app.download.DownloadEvents;
import com.elbebex.mastersim.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ListPageNew extends FrameLayout implements FeedComponent {

    /**
     * Bus message ids passed to messageHandler's constructor; dispatchMessage handles these five
     * plus the page-result and toast-hide ids, which it receives through its own handle.
     */
    private static final int[] handledMessageIds = new int[]{88801001,
            88801000,
            58000001,
            58000002,
            58000006};

    private ChannelTab channelItem;
    private String scene;
    private SwipeRefreshLayout refreshLayout;
    private DetailErrorView errorView;
    private TextView toastView;
    private ListView listView;
    private FeedAdapter adapter;

    private int pullPageNo = 0;//  正数是下拉最后一页  负数是请求最前一页

    private int loadMorePageNo = 0;//  正数是上拉页码

    /**
     * True from the moment a load-more request is sent until handleFeedResult gets a postType 2
     * result, so that onScroll and a footer click cannot send a second request for the same page.
     */
    private boolean loadingMore;

    /**
     * Player of the video cell that most recently reported event 1, 101 or 200; set back to null
     * on event 104. Used by the lifecycle callbacks and the recycler listener.
     */
    private VideoPlayer currentVideo;

    /**
     * Kept after currentVideo is cleared so that the next play event can call showPlayback on it;
     * it is only released in onDestroy.
     */
    private VideoPlayer lastVideo;

    private TaskExecutor taskExecutor = new TaskExecutor(1, 2);

    /**
     * Forwards every message it receives to dispatchMessage on the handler's thread, so result
     * handling and view updates stay off the task executor.
     */
    private MessageHandler messageHandler = new MessageHandler(handledMessageIds) {
        @Override
        public void handleMessage(Message msg) {
            ListPageNew.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    /**
     * Attached to every cell by createView: marks the cell read, then routes its item to
     * onItemClick, which decides between refresh, load more and opening the detail.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.info("onClick:" + v);
            if (v instanceof BaseCell) {
                ((BaseCell) v).markRead();
            }
            if (v instanceof FeedCell) {
                onItemClick(v, ((FeedCell) v).getItem());
            }
        }
    };
    /**
     * Handles clicks inside a cell by view id; the detail and download actions only apply when the
     * cell holds an AppAdItem, while the dislike button works for any item.
     */
    private FeedCell.OnCellClickListener childClickListener = new FeedCell.OnCellClickListener() {
        @Override
        public void onCellClick(View v, FeedCell cell) {
            if (v.getId() == R.id.feed_item_attach_info_layout) {//详情
                FeedItem2 item = cell.getItem();
                if (item instanceof AppAdItem) {
                    FeedItemNavigator.handleItemClick(v.getContext(), 1003, (AppAdItem) item);
                }
            } else if (v.getId() == R.id.feed_item_download) {//下载按钮
                FeedItem2 item = cell.getItem();
                if (item instanceof AppAdItem) {
                    FeedItemNavigator.onDownloadButtonClick(v.getContext(), 1004, (AppAdItem) item);
                }
            } else if (v.getId() == R.id.feed_item_dislike) {//不喜欢弹窗
                FeedItem2 item = cell.getItem();
                showDislikeDialog(v, item);

            }
        }
    };
    /**
     * Reports events from video cells and keeps currentVideo pointing at the one player that last
     * started, so only one video plays at a time.
     */
    private PlayerEventListener videoEventListener = new PlayerEventListener() {
        @Override
        public void onEvent(VideoPlayer player, int msgid, int arg1, String arg2, Object obj) {
            Logger.info("onEvent:" + player + " msgid:" + msgid + " obj:" + obj);
            // The player's parent is expected to be the FeedCell that hosts it; if not, reporting
            // is skipped but the player still becomes current.
            if (msgid == 1 || msgid == 101 || msgid == 200) {
                ViewParent p = ((View) player).getParent();
                if (p instanceof FeedCell) {
                    FeedItem2 item = ((FeedCell) p).getItem();
                    if (msgid == 1) {
                        FeedReporter.getInstance().reportClick(item, 1001);
                    } else if (msgid == 101) {
                        FeedReporter.getInstance().reportClick(item, 1002);
                    }
                }
                // Returns the previous player to its playback state before the new one takes over.
                if (lastVideo instanceof VideoViewEx) {
                    ((VideoViewEx) lastVideo).showPlayback();
                }
                // stopVideo must run before the fields are reassigned, because it acts on the old
                // currentVideo; a repeated event from the same player changes nothing.
                if (currentVideo != player) {
                    stopVideo();
                    currentVideo = player;
                    lastVideo = currentVideo;
                }
            } else if (msgid == 104) {
                // Reports how far the current video got before it exits, then clears currentVideo
                // even when no report could be made.
                if (currentVideo != null) {
                    ViewParent p = ((View) player).getParent();
                    if (p instanceof FeedCell) {
                        FeedItem2 item = ((FeedCell) p).getItem();
                        long maxPos = currentVideo.getDuration();
                        long curPos = currentVideo.getCurrentPosition();
                        // Example: duration 60000 and position 15000 give 0.25 × 100 = 25; a zero
                        // or unknown duration reports 0 rather than dividing by it.
                        int percent = maxPos > 0 ? (int) (curPos * 1.0f / maxPos * 100) : 0;
                        FeedReporter.getInstance().reportExit(item, currentVideo.getPlayTime(), percent, 1000);
                    }
                }
                currentVideo = null;
            }

        }
    };


    public ListPageNew(Context context) {
        super(context);
        initViews(context);
    }

    public ListPageNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ListPageNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Queues one page request; the result comes back to messageHandler as message 58202002 with
     * the page index and post type as arguments. Positive pageNo asks for a page after what is
     * shown, negative for one before, and 0 for the cached page.
     */
    private void requestFeed(int tabId, String channelId, int pageNo, String postType) {
        taskExecutor.execute(new FeedPageTask(messageHandler.getHandle(), 58202002, tabId, channelId, pageNo, scene, postType));
    }

    /**
     * Requests page 1 when the channel's cache file is older than the configured expiry, or
     * reloads when the error view is showing. Needs channelItem from onCreate and returns early
     * without it.
     */
    private void refreshIfExpired(String postType) {
        if (channelItem == null) {
            return;
        }
        if (errorView.getVisibility() != View.GONE) {
            reloadFeed();
            return;
        }

        // The cache file is named by tab id and channel id, e.g. tab 3 and channel 12 give
        // 3_12.json in the feed directory.
        File file = new File(FeedApp.getFeedDir(), channelItem.getTabId() + "_" + channelItem.getId() + ".json");
        // A missing file has lastModified 0, so the age check always counts it as expired; an
        // ongoing refresh suppresses a second request.
        if (!isRefreshing() && //not refreshing
                System.currentTimeMillis() - file.lastModified() >= FeedSettings.getCacheExpired()) {
            startRefreshing();

            requestFeed(channelItem.getTabId(), channelItem.getId(), 1, postType);
        }
    }


    /**
     * Re-tapping the selected tab pulls newer items unless a refresh is already showing.
     */
    @Override
    public void onReselected() {
        Logger.info("onReSelected:" + channelItem);
        if (channelItem == null) {
            return;
        }

        if (!isRefreshing()) {
            refreshFeed("reselect");
        }
    }

    /**
     * Hiding the page stops any video; becoming visible does not restart it.
     */
    @Override
    public void setUserVisible(boolean visible) {
        if (!visible) {
            stopVideo();
        }
    }

    /**
     * Returns the first child VideoCell whose top edge is not clipped, i.e. whose visible
     * rectangle starts at its own top, or null if there is none.
     */
    private static View findTopCell(ViewGroup parent) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = parent.getChildAt(i);
            Rect r = new Rect();
            v.getLocalVisibleRect(r);
            if (r.top == 0 && v instanceof VideoCell) {
                return v;
            }
        }
        return null;
    }

    /**
     * The animated path fades the toast out over 300 ms and only then sets it GONE, so the view
     * keeps its space until the fade ends.
     */
    private void hideToast(boolean anim) {
        if (anim) {
            ObjectAnimator oa = ObjectAnimator.ofFloat(toastView, "alpha", 1.0f, 0.f);
            oa.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    toastView.setVisibility(View.GONE);
                }
            });
            oa.setDuration(300);
            oa.start();
        } else {
            toastView.setVisibility(GONE);
        }
    }

    /**
     * Builds the view tree: this frame holds the SwipeRefreshLayout and the toast; the refresh
     * layout holds a container with the list and the error view stacked on each other.
     */
    private void initViews(Context context) {
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setColorSchemeColors(0xff33b5e5, 0xff99cc00, 0xffff4444, 0xffffbb33);

        FrameLayout rootLayout = new FeedContentContainerView(context);
        refreshLayout.addView(rootLayout);

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(true);
        listView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Logger.debug("onScroll firstVisibleItem:%d visibleItemCount:%d totalItemCount:%d", firstVisibleItem, visibleItemCount, totalItemCount);
                if (!loadingMore) {
                    // Starts loading the next page once the last visible row is within three rows
                    // of the end, e.g. first 15 + visible 3 = 18 > 20 - 3 = 17. The
                    // visibleItemCount check keeps an empty layout pass, where 0 > -3 would hold,
                    // from firing.
                    if (firstVisibleItem + visibleItemCount > totalItemCount - 3 && visibleItemCount > 0) {
                        Logger.info("loadmore");
                        loadingMore = true;
                        adapter.showLoadingFooter(0);

                        requestFeed(channelItem.getTabId(), channelItem.getId(), loadMorePageNo + 1, "loadmore");
                    }
                }

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Logger.info("onScrollStateChanged:" + scrollState);
                // Autoplay only runs once scrolling stops, on the first fully top-aligned video
                // cell.
                if (FeedSettings.isVideoAutoplay() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    View topCell = findTopCell(view);
                    if (topCell != null) {
                        ((VideoCell) topCell).autoPlay();
                    }
                }
            }
        });
        // A cell moved to the scrap heap will be rebound to another item, so the video it hosts
        // must stop first.
        listView.setRecyclerListener(new AbsListView.RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View v) {
                if (currentVideo != null && ((View) currentVideo).getParent() == v) {
                    currentVideo.stop();
                }
            }
        });
        adapter = new FeedAdapter(context);
        listView.setAdapter(adapter);
        rootLayout.addView(listView);

        // Covers the list when a fetch fails with nothing to show; tapping it retries page 1.
        errorView = new DetailErrorView(context);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadFeed();
            }
        });
        rootLayout.addView(errorView);


        // A pull requests the page before the earliest one shown; getPullPageNo skips 0 so the
        // cache page is never asked for again.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                requestFeed(channelItem.getTabId(), channelItem.getId(), getPullPageNo(), "pull");
            }

        });
        // The toast is added after the refresh layout so the frame draws it over the list.
        addView(refreshLayout);

        toastView = new TextView(context);
        toastView.setVisibility(View.GONE);
        toastView.setBackgroundColor(getResources().getColor(R.color.araapp_feed_top_toast_bg));
        toastView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_top_toast));
        toastView.setTextColor(getResources().getColor(R.color.araapp_feed_top_toast_text));
        toastView.setMaxLines(1);
        toastView.setGravity(Gravity.CENTER);
        LayoutParams toastParams = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_top_toast));
        addView(toastView, toastParams);
    }

    private boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    /**
     * Does nothing for items with no dislike reasons; on submit the item is removed from the
     * adapter and a tip toast is shown.
     */
    private void showDislikeDialog(View view, FeedItem2 item) {
        if (item == null || item.getDislikes() == null || item.getDislikes().size() == 0) {
            return;
        }
        FeedDislikeWindow wnd = new FeedDislikeWindow(getContext());
        wnd.setAnchor(listView);
        wnd.setDislikeListener(new FeedDislikeWindow.DislikeSubmitListener() {

            @Override
            public void onSubmit(FeedItem2 item) {
                adapter.removeItem(item, true);
                showToast(getResources().getString(R.string.appara_feed_dislike_tip));
            }
        });
        wnd.showForItem(view, item);
    }

    /**
     * Updates the stored item data and the visible cells separately, since no dataset change is
     * notified here.
     */
    private void onDetailUpdated(DownloadEvents.DetailEvent event) {
        adapter.updateFromDetail(event);
        updateCellsDetail(event);
    }

    /**
     * The item from the event is expected to be an AppAdItem; installed items get the installed
     * state, all others get their progress rebound.
     */
    private void onDownloadStatusChanged(FeedItem2 item) {

        String key = item.getId();
        AppAdItem adItem = (AppAdItem) item;
        Logger.info("onDownloadStatusChanged " + key + " status:" + adItem.getStatus());

        if (adItem.isInstalled()) {
            startCellDownload(item);
        } else {
            refreshCellProgress(item);
        }
    }

    /**
     * Type 100 is the adapter's refresh tip, which asks for the page before the current ones; type
     * 101 is the loading footer, which retries load more. Any other item opens its detail.
     */
    private void onItemClick(View v, FeedItem2 item) {
        if (item.getType() == 100) {
            if (!isRefreshing()) {
                startRefreshing();

                requestFeed(channelItem.getTabId(), channelItem.getId(), getPullPageNo(), "last");

            }
        } else if (item.getType() == 101) {
            if (!loadingMore) {
                loadingMore = true;
                adapter.showLoadingFooter(0);

                requestFeed(channelItem.getTabId(), channelItem.getId(), loadMorePageNo + 1, "loadmore");
            }
        } else {
            FeedItemNavigator.openDetail(getContext(), 1000, item);
        }
    }

    /**
     * Marks matching items in the adapter and updates visible cells with the same package key.
     */
    private void onDownloadStarted(String pkg) {
        adapter.setDownloadingByKey(pkg, true);
        updateCellsByKey(pkg, true);
    }

    private void onDownloadStopped(String pkg) {
        adapter.setDownloadingByKey(pkg, false);
        updateCellsByKey(pkg, false);
    }

    private void pauseVideo() {
        if (currentVideo != null) {
            currentVideo.pause();
        }
    }

    /**
     * Hides the error view and starts again from page 1 with the refresh indicator showing.
     */
    private void reloadFeed() {
        FeedUtils.setVisibilityIfChanged(errorView, View.GONE);
        startRefreshing();

        requestFeed(channelItem.getTabId(), channelItem.getId(), 1, "reload");
    }

    /**
     * While the error view is up a refresh falls back to reloadFeed, since there is no page to
     * pull before.
     */
    private void refreshFeed(String postType) {
        if (errorView.getVisibility() != View.GONE) {
            reloadFeed();
        } else {
            startRefreshing();
            requestFeed(channelItem.getTabId(), channelItem.getId(), getPullPageNo(), postType);
        }
    }

    private void playVideo() {
        if (currentVideo != null) {
            currentVideo.play();
        }
    }

    /**
     * Fades the toast in over 300 ms and schedules message 58202011 to fade it out 1700 ms later.
     */
    private void showToast(String msg) {
        toastView.setText(msg);
        toastView.setVisibility(View.VISIBLE);
        messageHandler.sendEmptyMessageDelayed(58202011, 1700);

        ObjectAnimator oa = ObjectAnimator.ofFloat(toastView, "alpha", 0.0f, 1f);
        oa.setDuration(300);
        oa.start();
    }

    private void stopVideo() {
        if (currentVideo != null) {
            currentVideo.stop();
        }
    }

    /**
     * pageIndex 0 is the cached page, 1 the first fresh page, above 1 later load-more pages, below
     * 0 pulled pages before the first. postType 0 replaces, 1 prepends and 2 appends when the page
     * is 1; null newItems means the request failed and an empty list means no new items.
     */
    private void handleFeedResult(int pageIndex, int postType, ArrayList<FeedItem2> newItems) {
        // The cached page is loaded without the refresh indicator, so only fresh results stop it
        // and are reported.
        if (pageIndex != 0) {
            stopRefreshing();
        }

        if (pageIndex != 0) {
            FeedReporter.getInstance().reportRefresh(pageIndex, newItems);
        }
        int addCount = 0;

        // Each branch keeps the page counters in step with what the adapter holds, because
        // getPullPageNo and load more derive their next page from them.
        if (newItems != null && newItems.size() > 0) {
            addCount = newItems.size();
            if (pageIndex == 1) {//请求第一页数据, 如果缓存有就清除缓存数据, 显示第一页数据, 页码一定是正数, 且从1开始
                pullPageNo = pageIndex;
                loadMorePageNo = pageIndex;

                if (postType == 0) {
                    adapter.replaceItems(newItems, true);
                } else if (postType == 2) {
                    adapter.appendItems(newItems, true);
                } else if (postType == 1) {
                    adapter.prependItems(newItems, true);
                }
            } else if (pageIndex == 0) {//启动加载缓存数据, 如果存在则显示数据, 页码一定为0
                loadMorePageNo = pageIndex;
                adapter.replaceItems(newItems, true);
                refreshIfExpired("auto");//检查是否过期, 如果过期则请求第一页数据
            } else if (pageIndex > 1) {//请求后续分页数据

                loadMorePageNo = pageIndex;
                adapter.appendItems(newItems, true);
            } else if (pageIndex < 0) {
                pullPageNo = pageIndex;
                adapter.prependItems(newItems, true);
            }
        } else {
            // An empty or missing cache starts a fresh fetch of page 1 instead of showing an
            // error.
            if (pageIndex == 0) { //如果当前项没有缓存, 则请求第一页数据
                startRefreshing();

                requestFeed(channelItem.getTabId(), channelItem.getId(), 1, "auto");
            } else if (adapter.items == null || adapter.items.size() == 0) {


                // The error view only appears when a fresh fetch returned nothing and the list is
                // still empty, so a failed refresh keeps existing items visible.
                FeedUtils.setVisibilityIfChanged(errorView, View.VISIBLE);
            }
        }

        // Pull results place a tip after the new items and scroll to the top; load-more results
        // clear loadingMore and set the footer state.
        if (postType == 1) {
            adapter.showRefreshTip(addCount);
            listView.smoothScrollToPosition(0);
        } else if (postType == 2) {//加载更多
            loadingMore = false;
            // Footer state is 1 when the request failed, 2 when it returned no items and 3 when
            // items were added; 0 is set while a request is running.
            adapter.showLoadingFooter(newItems == null ? 1 : (newItems.size() == 0 ? 2 : 3));
        }

        // Only fresh replace or prepend results show a toast: failure text for null, no-news text
        // for an empty list, otherwise the count, e.g. 8 new items give the update text with 8.
        if (pageIndex != 0 && (postType == 0 || postType == 1)) {
            String text;
            if (addCount <= 0) {
                if (newItems == null) {
                    text = getResources().getString(R.string.araapp_feed_tip_failed);
                } else {
                    text = getResources().getString(R.string.araapp_feed_tip_nonews);
                }
            } else {
                if (FeedApp.isCustomerRecommendSupport()) {
                    text = getResources().getString(R.string.araapp_feed_tip_update_customer_recommend, addCount);
                } else {
                    text = getResources().getString(R.string.araapp_feed_tip_update, addCount);
                }
            }
            showToast(text);
        }
    }

    /**
     * Rebinds download info on visible ad cells whose start time matches the event; cells off
     * screen pick it up from the adapter when next bound.
     */
    private void updateCellsDetail(DownloadEvents.DetailEvent event) {
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = listView.getChildAt(i);
            if (child instanceof FeedCell && child instanceof DownloadStatusView) {
                FeedItem2 item = ((FeedCell) child).getItem();
                if (item instanceof AppAdItem) {
                    AppAdItem adItem = (AppAdItem) item;
                    if (event.startTime == adItem.getStartTime()) {
                        ((DownloadStatusView) child).bindDownload(((AppAdItem) item).getDownloadInfo());
                    }
                }
            }
        }
    }

    /**
     * Matches the visible cell by item identity, not id, and stops at the first match.
     */
    private void refreshCellProgress(FeedItem2 item) {
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = listView.getChildAt(i);
            if (child instanceof FeedCell && child instanceof DownloadStatusView) {
                FeedItem2 type = ((FeedCell) child).getItem();
                if (type instanceof AppAdItem) {
                    if (type == item) {
                        AppAdItem adItem = (AppAdItem) type;
                        ((DownloadStatusView) child).bindDownload(adItem.getDownloadInfo());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same identity match as refreshCellProgress, but switches the matching cell to the installed
     * state.
     */
    private void startCellDownload(FeedItem2 item) {
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = listView.getChildAt(i);
            if (child instanceof FeedCell && child instanceof DownloadStatusView) {
                FeedItem2 item2 = ((FeedCell) child).getItem();
                if (item2 instanceof AppAdItem) {
                    if (item2 == item) {
                        ((DownloadStatusView) child).showInstalled();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Updates every visible ad cell with this package name, since the same package may appear in
     * several items.
     */
    private void updateCellsByKey(String key, boolean isInstalled) {
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = listView.getChildAt(i);
            if (child instanceof FeedCell && child instanceof DownloadStatusView) {
                FeedItem2 item = ((FeedCell) child).getItem();
                if (item instanceof AppAdItem) {
                    AppAdItem adItem = (AppAdItem) item;
                    if (key.equals(adItem.getPkg())) {
                        if (isInstalled) {
                            ((DownloadStatusView) child).showInstalled();
                        } else {
                            ((DownloadStatusView) child).bindDownload(((AppAdItem) item).getDownloadInfo());
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: pullPageNo 1 gives -1, then -1 gives -2; pullPageNo 0 gives 1 and 2 gives 1,
     * because 0 would be the cached page.
     */
    private int getPullPageNo() {
        int pageNo = pullPageNo - 1;
        if (pageNo == 0) {
            pageNo = -1;
        } else if (pageNo == -1) {
            pageNo = 1;
        }
        return pageNo;
    }

    /**
     * Runs on the handler's thread; obj carries the page list, a download event, a package name or
     * an item depending on the id, and a null page list is passed on as a failed request.
     */
    public void dispatchMessage(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 58202002: // feed page result
                handleFeedResult(arg1, arg2, obj != null ? (ArrayList<FeedItem2>) obj : null);
                break;
            case 58202011: // hide top toast
                hideToast(true);
                break;
            case 88801001:
            case 88801000:
                onDetailUpdated((DownloadEvents.DetailEvent) obj);
                break;
            case 58000001:
                onDownloadStarted((String) obj);
                break;
            case 58000002:
                onDownloadStopped((String) obj);
                break;
            case 58000006:
                onDownloadStatusChanged((FeedItem2) obj);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the channel JSON and scene from the bundle and registers for bus messages; must come
     * before selection, since the fetching callbacks need channelItem. A missing or empty scene
     * becomes "default".
     */
    public void onCreate(Bundle bundle) {
        MessageBus.register(messageHandler);
        if (bundle != null) {
            String itemJson = bundle.getString("channelitem");
            channelItem = new ChannelTab(itemJson);
            scene = bundle.getString("scene");
        }
        if (scene == null || scene.length() == 0) {
            scene = "default";
        }

        Logger.info("onCreate:" + channelItem);
    }

    public void startRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * On first selection with nothing loaded, loads the cached page 0, whose result may then
     * trigger a fresh page 1; later selections only refresh when the cache has expired.
     */
    @Override
    public void onSelected() {
        Logger.info("onSelected:" + channelItem);
        if (channelItem == null) {
            return;
        }

        Logger.info("mPullPageNo:" + pullPageNo + " mLoadMorePageNo:" + loadMorePageNo);
        if (pullPageNo == 0 && loadMorePageNo == 0 && (adapter.items == null || adapter.items.size() == 0)) {
            FeedUtils.setVisibilityIfChanged(errorView, View.GONE);
            requestFeed(channelItem.getTabId(), channelItem.getId(), 0, "auto");
        } else {
            refreshIfExpired("auto");
        }

    }

    /**
     * Resumes the current video and refreshes if the cache expired while paused.
     */
    @Override
    public void onResume() {
        playVideo();

        refreshIfExpired("cacheexpired");
    }

    /**
     * Returns whether the current video consumed a back press; false when no video is current.
     */
    @Override
    public boolean isVisibleToUser() {
        Logger.info("onBackPressed:" + channelItem);
        return currentVideo != null && currentVideo.onBackPressed();

    }

    @Override
    public void onPause() {
        pauseVideo();
    }

    @Override
    public void onUnselected() {
        Logger.info("onUnSelected:" + channelItem);
        stopVideo();
    }

    /**
     * Unregisters from the bus so no more messages arrive, and drops both video references.
     */
    @Override
    public void onDestroy() {
        Logger.info("onDestroy:" + channelItem);
        MessageBus.unregister(messageHandler);

        stopVideo();
        lastVideo = null;
    }

    /**
     * Holds the item list behind the ListView along with two reusable synthetic rows, the refresh
     * tip and the loading footer, which are moved rather than recreated.
     */
    public class FeedAdapter extends BaseAdapter {

        private Context context;

        /**
         * Replaced wholesale by replaceItems, so the list may be the one handed over by the
         * caller.
         */
        private ArrayList<FeedItem2> items;

        /**
         * Type 100 and template 299, view type 199; clicking it triggers a pull refresh through
         * onItemClick.
         */
        private FeedItem2 tipItem;

        /**
         * Type 101 and template 298, view type 198; its state shows loading, failure, no more
         * items or done.
         */
        private LoadMoreItem loadingItem;

        public FeedAdapter(Context context) {
            this.context = context;
            items = new ArrayList<FeedItem2>();

            tipItem = new FeedItem2();
            tipItem.setType(100);
            tipItem.setTemplate(299);

            loadingItem = new LoadMoreItem();
            loadingItem.setType(101);
            loadingItem.setTemplate(298);
        }

        /**
         * Runs on every getView, so a show report is sent each time a row is bound, including
         * rebinding after scrolling.
         */
        private void bindView(View convertView, int position) {
            FeedItem2 item = items.get(position);
            FeedReporter.getInstance().reportShow(item, 1000);

            // hide the divider when the next item is a tip (299) or view type 129
            boolean nextInstalled = position + 1 < items.size() && items.get(position + 1) != null && (items.get(position + 1).getTemplate() == 299 || items.get(position + 1).getTemplate() == 129);
            // Child listeners and divider are reset on each bind because recycled cells keep
            // values from their previous item.
            if (convertView instanceof BaseCell) {
                ((BaseCell) convertView).setChildListener(childClickListener);
                ((BaseCell) convertView).setDividerVisibility(nextInstalled ? View.INVISIBLE : View.VISIBLE);
            }
            if (item instanceof ArticleItem) {
                PageCache.getInstance().prefetch((ArticleItem) item);
            }
            if (convertView instanceof FeedCell) {
                ((FeedCell) convertView).bindItem(item);
            }
        }


        /**
         * The index must lie between 0 and the list size, or the list throws; null items are
         * ignored.
         */
        public void insertItem(int index, FeedItem2 item, boolean notify) {
            if (item != null) {
                items.add(index, item);
                if (notify) {
                    notifyDataSetChanged();
                }
            }
        }

        public void appendItem(FeedItem2 item, boolean notify) {
            if (item != null) {
                items.add(item);
                if (notify) {
                    notifyDataSetChanged();
                }
            }
        }


        public void appendItems(ArrayList<FeedItem2> added, boolean notify) {
            if (added != null) {
                items.addAll(added);
                if (notify) {
                    notifyDataSetChanged();
                }
            }
        }


        public void prependItems(ArrayList<FeedItem2> added, boolean notify) {
            if (added != null) {
                items.addAll(0, added);
                if (notify) {
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * The second argument is the view type, not a position; adding 100 turns it back into the
         * template, e.g. view type 199 gives 299.
         */
        public View createView(ViewGroup parent, int position) {
            Logger.info("onCreateViewHolder viewType:" + position);

            View itemView = FeedApp.getSingleton().getContentManager().createView(parent.getContext(), position + 100, 1);
            itemView.setOnClickListener(itemClickListener);
            if (itemView instanceof VideoCell) {
                ((VideoCell) itemView).setVideoViewEventListener(videoEventListener);
            }
            return itemView;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Templates must lie in 100..299 so the view type fits the 0..199 range declared by
         * getViewTypeCount.
         */
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getTemplate() - 100;
        }

        @Override
        public int getViewTypeCount() {
            return 200;
        }

        /**
         * A recycled convertView already has the right view type, so only new views are created
         * and every view is rebound.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = createView(parent, getItemViewType(position));
            }
            bindView(convertView, position);
            return convertView;
        }

        /**
         * Removes the footer wherever it is and re-appends it, keeping exactly one footer at the
         * end of the list.
         */
        public void showLoadingFooter(int state) {
            items.remove(loadingItem);
            loadingItem.setState(state);
            appendItem(loadingItem, true);
        }


        /**
         * Places the tip right after the newly prepended items, e.g. 10 new items put it at index
         * 10; a fresh id is set each time, and a count of 0 shows no tip.
         */
        public void showRefreshTip(int count) {
            if (count <= 0) {
                return;
            }
            items.remove(tipItem);
            tipItem.setId(String.valueOf(System.currentTimeMillis()));
            insertItem(count, tipItem, true);
        }

        public void removeItemAt(int toremove, boolean notify) {
            if (toremove != -1) {
                items.remove(toremove);
                if (notify) {
                    notifyDataSetChanged();
                }
            }
        }


        /**
         * indexOf gives -1 for an item not in the list, which removeItemAt ignores.
         */
        public void removeItem(FeedItem2 item, boolean notify) {
            if (item != null) {
                int toremove = items.indexOf(item);
                removeItemAt(toremove, notify);
            }
        }

        /**
         * Adopts the given list instead of copying it; a null list keeps the current items.
         */
        public void replaceItems(ArrayList<FeedItem2> added, boolean notify) {
            if (added != null) {
                items = added;
                if (notify) {
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * The event's JSON picks the match key: md5 first, then newsId if the channel id is absent
         * or equals this channel's, otherwise start time. A parse failure leaves all keys null and
         * falls through to start-time matching; a non-matching cid updates nothing.
         */
        public void updateFromDetail(DownloadEvents.DetailEvent event) {
            String newsId = null;
            String md5 = null;
            String cid = null;
            if (!TextUtils.isEmpty(event.json)) {
                try {
                    JSONObject json = new JSONObject(event.json);
                    md5 = json.optString("md5");
                    cid = json.optString("cid");
                    newsId = json.optString("newsId");
                } catch (JSONException e) {
                    Logger.error(e);
                }
            }

            if (!TextUtils.isEmpty(md5)) {
                for (int i = 0; i < items.size(); i++) {
                    FeedItem2 item = items.get(i);
                    if (item instanceof AppAdItem) {
                        AppAdItem adItem = (AppAdItem) items.get(i);
                        if (md5.equals(adItem.getMd5())) {
                            adItem.setDownloadInfo(event);
                        }
                    }
                }
            } else if (TextUtils.isEmpty(cid) || channelItem.getId().equals(cid)) {
                if (!TextUtils.isEmpty(newsId)) {
                    for (int i = 0; i < items.size(); i++) {
                        FeedItem2 item = items.get(i);
                        if (item instanceof AppAdItem) {
                            AppAdItem adItem = (AppAdItem) items.get(i);
                            if (newsId.equals(adItem.getId())) {
                                adItem.setDownloadInfo(event);
                            }
                        }
                    }
                } else {
                    long startTime = event.startTime;
                    for (int i = 0; i < items.size(); i++) {
                        FeedItem2 item = items.get(i);
                        if (item instanceof AppAdItem) {
                            AppAdItem adItem = (AppAdItem) items.get(i);
                            if (startTime == adItem.getStartTime()) {
                                adItem.setDownloadInfo(event);
                            }
                        }
                    }
                }

            }
        }

        /**
         * Sets the installed flag to the given value on every ad item whose package equals the
         * key.
         */
        public void setDownloadingByKey(String key, boolean downloading) {
            for (int i = 0; i < items.size(); i++) {
                FeedItem2 item = items.get(i);
                if (item instanceof AppAdItem) {
                    AppAdItem adItem = (AppAdItem) items.get(i);
                    if (key.equals(adItem.getPkg())) {
                        adItem.setInstalled(downloading);
                    }
                }
            }

        }
    }
}
