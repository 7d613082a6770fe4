/*
 * Shows one feed channel as a pull-to-refresh list: pages are requested through a task executor,
 * and the results are merged into an adapter that also owns two reusable marker rows, one for
 * refresh and one for paging. onCreate reads the channel and scene and registers the message
 * handler. onSelected then asks for page 0, and each page result comes back through
 * dispatchMessage to onPageLoaded, which places the items by position code and may chain a page 1
 * request. Pages pulled above the list get page numbers at or below 1, and pages loaded below it
 * get rising numbers. Bus messages about downloads and installs update both the adapter's items
 * and the visible cells, while video player events drive reporting and keep a single video
 * playing.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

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
import com.elbebex.mastersim.R;

import app.common.base.Logger;
import core.android.app.download.DownloadEvents.DetailEvent;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import app.common.handler.TaskExecutor;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ListPage extends FrameLayout implements FeedComponent {

    /**
     * The handler is built with these ids. dispatchMessage also handles 58202002 and 58202011,
     * which are absent from this list and are sent with the handler's session or directly to the
     * handler.
     */
    private static final int[] messageIds = new int[] {
            88801001,
            88801000,
            58000001,
            58000002,
            58000006
    };

    /**
     * Passed to every FeedPageTask. onCreate falls back to "default" when the arguments give none.
     */
    private String scene;
    /**
     * Lowest page number pulled in above the list: 0 before any pull, 1 after a first-page result,
     * and negative after further pulls. getPullPageNo derives the next pull request from it.
     */
    private int pullPageNo = 0;
    /**
     * Highest page number appended below the list. Load-more requests ask for this value plus one.
     */
    private int loadMorePageNo = 0;

    private FeedAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Parsed in onCreate. Most request paths dereference it without a null check, so onCreate with
     * arguments must run before them.
     */
    private ChannelTab channelItem;

    private SwipeRefreshLayout refreshLayout;
    private DetailErrorView errorView;
    private TextView toastView;

    private FeedView feedView;
    /**
     * Set when a load-more request is sent and cleared only when a result with position code 2
     * arrives. This stops scrolling or clicks from sending a second load-more request meanwhile.
     */
    private boolean loadingMore;

    private TaskExecutor executor = new TaskExecutor(1, 2);

    /**
     * The player currently reporting playback. It is cleared on event 104, so pause, resume, stop
     * and back-press delegation do nothing while it is null.
     */
    private VideoPlayer playingVideo;

    /**
     * Outlives playingVideo after event 104. It gets showPlayback called on it when a player next
     * reports event 1, 101 or 200.
     */
    private VideoPlayer lastVideo;

    /**
     * Receives bus and task messages and forwards what, arg1, arg2 and obj unchanged to
     * dispatchMessage, which does the routing.
     */
    private MessageHandler handler = new MessageHandler(messageIds) {
        @Override
        public void handleMessage(Message msg) {
            ListPage.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    /**
     * Attached to every cell in onCreateViewHolder. A click marks the cell read and then routes
     * the cell's bound item to onItemClick.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Logger.info("onClick:" + view);

            if (view instanceof BaseCell) {
                ((BaseCell) view).markRead();
            }

            if (view instanceof FeedCell) {
                onItemClick(view, ((FeedCell) view).getItem());
            }
        }
    };

    /**
     * Handles clicks on sub-views inside a cell, set per bind in bindItemView. The attach-info and
     * download views act only for AppAdItem items, passing codes 1003 and 1004. The dislike view
     * opens the dislike window for any item.
     */
    private FeedCell.OnCellClickListener childListener = new FeedCell.OnCellClickListener() {
        @Override
        public void onCellClick(View v, FeedCell cell) {

            if (v.getId() == R.id.feed_item_attach_info_layout) {
                FeedItem2 item = cell.getItem();
                if (item instanceof AppAdItem) {
                    FeedItemNavigator.handleItemClick(v.getContext(), 1003, (AppAdItem) item);
                }
            } else if (v.getId() == R.id.feed_item_download) {
                FeedItem2 item = cell.getItem();
                if (item instanceof AppAdItem) {
                    FeedItemNavigator.onDownloadButtonClick(v.getContext(), 1004, (AppAdItem) item);
                }
            } else if (v.getId() == R.id.feed_item_dislike) {
                FeedItem2 item = cell.getItem();
                onDislike(v, item);
            }
        }
    };

    /**
     * Listens to every VideoCell's player. Events 1, 101 and 200 mark that player as the one
     * playing, stopping any other first. Event 104 reports how far playback got and clears the
     * playing player.
     */
    private PlayerEventListener videoEventListener = new PlayerEventListener() {

        @Override
        public void onEvent(VideoPlayer player, int event, int ext1, String ext2, Object obj) {
            Logger.info("onEvent:" + player + " msgid:" + event + " obj:" + obj);

            switch (event) {
                case 1:
                case 101:
                case 200: {

                    // Reporting happens only when the player sits directly inside a FeedCell,
                    // since the item comes from that parent. Event 200 reports nothing and only
                    // switches players.
                    ViewParent parent = ((View) player).getParent();
                    if (parent instanceof FeedCell) {
                        FeedItem2 item = ((FeedCell) parent).getItem();
                        if (event == 1) {
                            FeedReporter.getInstance().reportClick(item, 1001);
                        } else if (event == 101) {
                            FeedReporter.getInstance().reportClick(item, 1002);
                        }
                    }

                    if (lastVideo instanceof VideoViewEx) {
                        ((VideoViewEx) lastVideo).showPlayback();
                    }

                    // player status
                    if (playingVideo != player) {
                        stopVideo();
                        playingVideo = player;
                        lastVideo = playingVideo;
                    }
                    break;
                }

                case 104: {
                    if (playingVideo != null) {
                        ViewParent parent = ((View) player).getParent();
                        if (parent instanceof FeedCell) {
                            FeedItem2 item = ((FeedCell) parent).getItem();
                            long duration = playingVideo.getDuration();
                            long position = playingVideo.getCurrentPosition();
                            // Percentage played, truncated to an int. For example, position 30000
                            // and duration 120000 give 0.25 × 100 = 25. A zero or negative
                            // duration reports 0 to avoid dividing by zero.
                            int progress = duration > 0 ? (int) ((float) position * 1.0f / duration * 100) : 0;
                            FeedReporter.getInstance().reportExit(item, playingVideo.getPlayTime(), progress, 1000);
                        }
                    }

                    playingVideo = null;
                    break;
                }
            }
        }
    };

    public ListPage(Context context) {
        super(context);
        initViews(context);
    }

    public ListPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ListPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every page fetch goes through here with result id 58202002. dispatchMessage sends that id to
     * onPageLoaded with arg1 as the page number and arg2 as the position code.
     */
    private void requestPage(int tabId, String channelId, int pageNo, String reason) {
        executor.execute(new FeedPageTask(handler.getSession(),
                                 58202002, tabId, channelId, pageNo, scene, reason));
    }

    /**
     * Walks up two levels, expecting this page to sit in a ViewPager inside a FeedView. Once
     * found, the result is kept, so later calls do nothing.
     */
    private void findFeedView() {
        if (feedView == null) {
            ViewParent parent = getParent();
            if (parent instanceof ViewPager) {
                parent = parent.getParent();
                if (parent instanceof FeedView) {
                    feedView = (FeedView) parent;
                }
            }
        }
    }

    /**
     * Called on selection, resume and a non-empty cached page. If the error view is showing, it
     * reloads unconditionally. Otherwise it requests page 1 only when the cached channel file is
     * at least the configured expiry old and no refresh is running.
     */
    private void refreshIfStale(String reason) {

        if (channelItem == null) {
            return;
        }

        if (errorView.getVisibility() != View.GONE) {
            reloadPage();
        } else {
            // A missing file reports a lastModified of 0, so its age exceeds any expiry and a
            // refresh is requested.
            File file = new File(FeedApp.getFeedDir(),
                    channelItem.getTabId() + "_" + channelItem.getId() + ".json");
            if (!isRefreshing() && System.currentTimeMillis() - file.lastModified() >=
                    FeedSettings.getCacheExpired()) {
                startRefreshing();
                requestPage(channelItem.getTabId(), channelItem.getId(),
                        1, reason); // first page
            }
        }
    }

    /**
     * Returns the first attached child, in child order, that is a VideoCell whose visible rect
     * starts at its own top edge, meaning its top is not clipped. Returns null when there is none.
     */
    private static View findTopCell(RecyclerView recyclerView) {
        int cnt = recyclerView.getChildCount();
        for (int i = 0; i < cnt; ++i) {
            View child = recyclerView.getChildAt(i);
            Rect rect = new Rect();
            child.getLocalVisibleRect(rect);
            if (rect.top == 0 && child instanceof VideoCell) {
                return child;
            }
        }
        return null;
    }

    /**
     * The animated path fades alpha from 1 to 0 over 300 ms and hides the view only when the
     * animation ends. Without animation, the view is hidden at once.
     */
    private void hideToast(boolean animation) {
        if (animation) {
            // animation
            ObjectAnimator animator = ObjectAnimator.ofFloat(toastView, "alpha", 1, 0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    toastView.setVisibility(View.GONE);
                }
            });
            animator.setDuration(300);
            animator.start();
        } else {
            toastView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the view tree. The SwipeRefreshLayout holds a content container with the list and the
     * error view stacked inside it. The toast is added to this FrameLayout after the refresh
     * layout, so it draws above everything.
     */
    private void initViews(Context context) {

        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setColorSchemeColors(0xff33b5e5, 0xff99cc00, 0xffff4444, 0xffffbb33);

        FrameLayout contentFrameView = new FeedContentContainerView(context);
        refreshLayout.addView(contentFrameView);

        recyclerView = (RecyclerView) LayoutInflater.from(context)
                .inflate(R.layout.araapp_feed_vertical_recycler_view, null);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        {
            // Create a vertical LinearLayoutManager
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);

            recyclerView.setLayoutManager(layoutManager);

            // Autoplay and load-more are checked only when the scroll state changes, not on every
            // scrolled pixel.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Logger.info("onScrolled:" + dx + " " + dy + " state:" + recyclerView.getScrollState());
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Logger.info("onScrollStateChanged:" + newState);
                    if (FeedSettings.isVideoAutoplay() && newState ==
                            RecyclerView.SCROLL_STATE_IDLE) {
                        View topCell = findTopCell(recyclerView);
                        if (topCell != null) {
                            ((VideoCell) topCell).autoPlay();
                        }
                    }

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                                                                                      .getLayoutManager();
                    int total = recyclerView.getAdapter().getItemCount();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    int child = recyclerView.getChildCount();

                    // Triggers when the last visible position is within the final two rows. For
                    // example, with 20 items, positions 18 and 19 qualify and 17 does not. The
                    // paging row is appended in state 0 before the next page is requested.
                    if (!loadingMore && lastVisible > total - 3 && child > 0) {
                        Logger.info("loadmore");
                        loadingMore = true;
                        adapter.appendPagingItem(0);
                        requestPage(channelItem.getTabId(), channelItem.getId(),
                                loadMorePageNo + 1, "loadmore");
                    }
                }
            });

            recyclerView.addOnChildAttachStateChangeListener(
                    new RecyclerView.OnChildAttachStateChangeListener() {
                        @Override
                        public void onChildViewAttachedToWindow(View view) {
                            Rect rect = new Rect();
                            view.getLocalVisibleRect(rect);
                            Logger.info("onChildViewDetachedFromWindow:" + view + " " + rect);
                        }

                        @Override
                        public void onChildViewDetachedFromWindow(View view) {
                            Rect rect = new Rect();
                            view.getLocalVisibleRect(rect);
                            Logger.info("onChildViewAttachedToWindow:" + view + " " + rect);
                        }
                    }
                    );

            adapter = new FeedAdapter(context);
            recyclerView.setAdapter(adapter);
            contentFrameView.addView(recyclerView);

        }

        errorView = new DetailErrorView(context);
        // Hidden until onPageLoaded finds a failed non-initial page and an empty list. A click
        // reloads the first page.
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadPage();
            }
        });
        contentFrameView.addView(errorView);

        // A user pull shows the spinner itself, so unlike the other request paths this listener
        // does not call startRefreshing.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPage(channelItem.getTabId(), channelItem.getId(),
                        getPullPageNo(), "pull");
            }
        });

        addView(refreshLayout);

        {
            toastView = new TextView(context);
            toastView.setVisibility(View.GONE);
            toastView.setBackgroundColor(getResources().getColor(R.color.araapp_feed_top_toast_bg));
            toastView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_top_toast));
            toastView.setTextColor(getResources().getColor(R.color.araapp_feed_top_toast_text));
            toastView.setMaxLines(1);
            toastView.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_top_toast));
            addView(toastView, params);
        }

    }


    private boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    /**
     * Items with no dislike options open no window. On submit, the chosen item is removed from the
     * adapter with notification and a tip is shown.
     */
    private void onDislike(View v, FeedItem2 item) {

        if (item == null || item.getDislikes() == null || item.getDislikes().size() == 0) {
            return;
        }

        FeedDislikeWindow window = new FeedDislikeWindow(getContext());
        window.setAnchor(recyclerView);
        window.setDislikeListener(new FeedDislikeWindow.DislikeSubmitListener() {
            @Override
            public void onSubmit(FeedItem2 item) {
                adapter.removeItem(item, true);
                showTip(getResources().getString(R.string.appara_feed_dislike_tip));
            }
        });
        window.showForItem(v, item);
    }

    /**
     * The adapter's items are updated before the visible cells, so the cells rebind with the new
     * download info.
     */
    private void onUpdateEvent(DetailEvent event) {
        adapter.updateItems(event);
        refreshCellsForUpdate(event);
    }

    /**
     * Assumes the message object is an AppAdItem. Only the visible cell holding this very instance
     * is updated; off-screen rows show the new state when they are next bound.
     */
    private void onDownloadStatusChanged(FeedItem2 item) {
        String id = item.getId();
        Logger.info("onDownloadStatusChanged " + id + " status:" + ((AppAdItem) item)
                .getStatus());
        if (((AppAdItem) item).isInstalled()) {
            markInstalledCell(item);
        } else {
            rebindDownloadCell(item);
        }
    }

    /**
     * Type 100 is the adapter's refresh marker and type 101 is its load-more row; each starts the
     * matching request unless one is already running. Any other item opens its detail view.
     */
    private void onItemClick(View view, final FeedItem2 item) {

        if (item.getType() == 100) {
            if (!isRefreshing()) {
                startRefreshing();
                requestPage(channelItem.getTabId(), channelItem.getId(),
                        getPullPageNo(), "last");
            }

        } else if (item.getType() == 101) {
            if (!loadingMore) {
                loadingMore = true;
                adapter.appendPagingItem(0);
                requestPage(channelItem.getTabId(), channelItem.getId(),
                        loadMorePageNo + 1, "loadmore");
            }
        } else {
            // When the clicked cell hosts the playing video, the current playback position is
            // passed along so the detail view can continue from there.
            if (playingVideo instanceof View && view == ((View) playingVideo).getParent()) {
                long position = playingVideo.getCurrentPosition();
                FeedItemNavigator.openDetail(getContext(), 1000, item, position);
            } else {
                FeedItemNavigator.openDetail(getContext(), 1000, item);
            }
        }
    }

    /**
     * Install and uninstall messages flag the matching items by package name and then redraw the
     * visible cells for that package.
     */
    private void onAppInstalled(String packageName) {
        adapter.updateItemStates(packageName, true);
        updatePackageCells(packageName, true);
    }

    private void onAppUninstalled(String packageName) {
        adapter.updateItemStates(packageName, false);
        updatePackageCells(packageName, false);
    }

    private void pauseVideo() {
        if (playingVideo != null) {
            playingVideo.pause();
        }
    }

    /**
     * Hides the error view and always asks for page 1, discarding the pull and load-more page
     * position.
     */
    private void reloadPage() {
        FeedUtils.setVisibilityIfChanged(errorView, View.GONE);
        startRefreshing();
        requestPage(channelItem.getTabId(), channelItem.getId(),
                1, "reload"); // first page
    }

    /**
     * Used on tab reselection. It behaves like a pull refresh unless the error view is showing, in
     * which case it does a full reload.
     */
    private void refreshPage(String reason) {

        if (errorView.getVisibility() != View.GONE) {
            reloadPage();
        } else {
            startRefreshing();
            requestPage(channelItem.getTabId(), channelItem.getId(),
                    getPullPageNo(), reason); //refresh page
        }
    }

    private void resumeVideo() {
        if (playingVideo != null) {
            playingVideo.play();
        }
    }

    /**
     * Fades the toast in over 300 ms and schedules message 58202011 after 1700 ms. dispatchMessage
     * answers that message with a fade-out.
     */
    private void showTip(String msg) {
        // top toast
        toastView.setText(msg);
        toastView.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(58202011, 1700);

        // animation
        ObjectAnimator animator = ObjectAnimator.ofFloat(toastView, "alpha", 0, 1);
        animator.setDuration(300);
        animator.start();
    }

    private void stopVideo() {
        if (playingVideo != null) {
            playingVideo.stop();
        }
    }

    /**
     * Position code 0 replaces the list, 1 prepends and 2 appends. Page 0 is the initial load and
     * is not reported, and it never stops the spinner. For example, a load-more result for page 3
     * with 10 items and position 2 sets loadMorePageNo to 3, appends the items, then moves the
     * paging row to the end in state 3.
     */
    private void onPageLoaded(int pageNo, int position, final ArrayList<FeedItem2> result) {
        int cnt = 0;

        if (pageNo != 0) {
            stopRefreshing();
        }

        if (pageNo != 0) {
            FeedReporter.getInstance().reportRefresh(pageNo, result);
        }

        if (result != null && result.size() > 0) {
            cnt = result.size();
            // A page 1 result resets both page counters to 1, so the next pull asks for page -1
            // and the next load-more asks for page 2.
            if (pageNo == 1) {
                pullPageNo = pageNo;
                loadMorePageNo = pageNo;
                if (position == 0) {
                    adapter.setItems(result, true);
                } else if (position == 2) {
                    adapter.appendItems(result, true);
                } else if (position == 1) {
                    adapter.prependItems(result, true);
                }
            } else if (pageNo == 0) { // initial first page
                loadMorePageNo = pageNo;
                adapter.setItems(result, true);

                // do auto refresh
                String reason = "auto";
                // Refresh is forced on the first page created under a loaded FeedView, and the
                // flag is then set so other pages don't repeat it. Otherwise the refresh happens
                // only if the cache has expired.
                if (feedView != null && feedView.isLoaded() && !feedView.getFirstPageCreated()) {
                    startRefreshing();
                    requestPage(channelItem.getTabId(), channelItem.getId(),
                            1, reason); // first page
                    if (feedView != null) {
                        feedView.setFirstPageCreated(true);
                    }
                } else {
                    refreshIfStale(reason);
                }
            } else if (pageNo > 1) {
                loadMorePageNo = pageNo;
                adapter.appendItems(result, true);
            } else if (pageNo < 0) { // pull more page
                pullPageNo = pageNo;
                adapter.prependItems(result, true);
            }
        } else {
            // An empty or failed cached page immediately falls through to a network request for
            // page 1. A later failure shows the error view only when nothing is on screen.
            if (pageNo == 0) { // initial first page
                startRefreshing();
                requestPage(channelItem.getTabId(), channelItem.getId(),
                        1, "auto");
            } else if (adapter.items == null || adapter.items.size() == 0) {
                // no items, show network error
                FeedUtils.setVisibilityIfChanged(errorView, View.VISIBLE);
            }
        }

        // The paging row always ends up last after an append result. Its state is 1 for a failed
        // result, 2 for an empty one and 3 when items arrived.
        if (position == 2) {
            loadingMore = false;
            adapter.appendPagingItem(
                    result == null ? 1 :
                            result.size() == 0 ? 2 :
                                    3);
        } else if (position == 1) {
            adapter.insertRefreshItem(cnt);
            recyclerView.scrollToPosition(0);
        }

        // A tip is shown only for visible refresh results, meaning replace or prepend and not the
        // initial page 0. It shows the item count, a no-news text for an empty list, or a failure
        // text for a null result.
        if (pageNo != 0 && (position == 1 || position == 0)) {
            String msg;
            if (cnt <= 0) {
                msg = result == null ? getResources().getString(R.string.araapp_feed_tip_failed) :
                        getResources().getString(R.string.araapp_feed_tip_nonews);
            } else {
                if (FeedApp.isCustomerRecommendSupport()) {
                    msg = getResources().getString(R.string.araapp_feed_tip_update_customer_recommend, cnt);
                } else {
                    msg = getResources().getString(R.string.araapp_feed_tip_update, cnt);
                }
            }
            showTip(msg);
        }
    }

    /**
     * Must run before selection, since the page methods rely on channelItem and scene. With null
     * arguments channelItem stays null, and onSelected and refreshIfStale return early.
     */
    public void onCreate(Bundle args) {

        MessageBus.register(handler);

        if (args != null) {
            String json = args.getString("channelitem");
            channelItem = new ChannelTab(json);
            scene = args.getString("scene");
        }

        if (scene == null || scene.length() == 0) {
            scene = "default";
        }
        Logger.info("onCreate:" + channelItem);
    }

    /**
     * Matches visible download cells by start time only, whatever key the adapter used to match
     * the event.
     */
    private void refreshCellsForUpdate(DetailEvent event) {

        int cnt = recyclerView.getChildCount();
        for (int i = 0; i < cnt; ++i) {
            View child = recyclerView.getChildAt(i);
            if (child instanceof FeedCell && child instanceof DownloadStatusView) {
                FeedItem2 item = ((FeedCell) child).getItem();
                if (item instanceof AppAdItem &&
                        event.startTime == ((AppAdItem) item).getStartTime()) {
                    ((DownloadStatusView) child).bindDownload(((AppAdItem) item).getDownloadInfo());
                }
            }
        }
    }

    /**
     * Compares by identity and stops at the first match, so only one visible cell bound to this
     * exact item is rebound.
     */
    private void rebindDownloadCell(FeedItem2 item) {
        int cnt = recyclerView.getChildCount();
        for (int i = 0; i < cnt; ++i) {
            View child = recyclerView.getChildAt(i);
            if (child instanceof FeedCell && child instanceof DownloadStatusView) {
                FeedItem2 childItem = ((FeedCell) child).getItem();
                if (childItem instanceof AppAdItem && childItem == item) {
                    ((DownloadStatusView) child)
                            .bindDownload(((AppAdItem) childItem).getDownloadInfo());
                    break;
                }
            }
        }
    }

    private void markInstalledCell(FeedItem2 item) {
        int cnt = recyclerView.getChildCount();
        for (int i = 0; i < cnt; ++i) {
            View child = recyclerView.getChildAt(i);
            if (child instanceof FeedCell && child instanceof DownloadStatusView) {
                FeedItem2 childItem = ((FeedCell) child).getItem();
                if (childItem instanceof AppAdItem && childItem == item) {
                    ((DownloadStatusView) child).showInstalled();
                    break;
                }
            }
        }
    }

    /**
     * Unlike the identity-based updates, every visible cell whose item has this package is
     * updated, with no early break.
     */
    private void updatePackageCells(String packageName, boolean installed) {
        int cnt = recyclerView.getChildCount();
        for (int i = 0; i < cnt; ++i) {
            View child = recyclerView.getChildAt(i);
            if (child instanceof FeedCell && child instanceof DownloadStatusView) {
                FeedItem2 childItem = ((FeedCell) child).getItem();
                if (childItem instanceof AppAdItem && packageName.equals(((AppAdItem) childItem).getPkg())) {
                    if (installed) {
                        ((DownloadStatusView) child).showInstalled();
                    } else {
                        ((DownloadStatusView) child)
                                .bindDownload(((AppAdItem) childItem).getDownloadInfo());
                    }
                }
            }
        }
    }

    /**
     * Maps the current top page to the next pull request. pullPageNo 0 gives 1, 1 gives -1, -1
     * gives -2 and -3 gives -4.
     */
    private int getPullPageNo() {
        int pageNo = pullPageNo - 1;
        if (pageNo == 0) {
            // page 0 is the cached first page, pulled pages after page 1 go negative
            pageNo = -1;
        } else if (pageNo == -1) {
            pageNo = 1;
        }
        return pageNo;
    }

    public void startRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        // Playback resumes before the staleness check, so a returning user sees the video continue
        // while any refresh starts.
        resumeVideo();
        refreshIfStale("cacheexpired");
    }

    @Override
    public boolean onBackPressed() {
        Logger.info("onBackPressed:" + channelItem);
        // The playing video may consume the back press, for example to leave its own full-screen
        // state. Otherwise the caller handles it.
        if (playingVideo != null && playingVideo.onBackPressed()) {
            return true;
        }
        return false;
    }

    @Override
    public void onReselected() {
        Logger.info("onReSelected:" + channelItem);
        if (channelItem != null) {
            if (!isRefreshing()) {
                refreshPage("reselect");
            }
        }
    }

    @Override
    public void setUserVisible(boolean visible) {
        if (!visible) {
            stopVideo();
        }
    }

    @Override
    public void onSelected() {

        findFeedView();

        Logger.info("onSelected:" + channelItem);
        if (channelItem == null) {
            return;
        }

        Logger.info("mPullPageNo:" + pullPageNo + " mLoadMorePageNo:" + loadMorePageNo);

        if (pullPageNo == 0 && loadMorePageNo == 0 && (adapter.items == null
                || adapter.items.size() == 0)) {
            FeedUtils.setVisibilityIfChanged(errorView, View.GONE);
            requestPage(channelItem.getTabId(), channelItem.getId(),
                    0, "auto");
        } else {
            refreshIfStale("auto");
        }
    }

    @Override
    public void onUnselected() {
        Logger.info("onUnSelected:" + channelItem);
        stopVideo();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        Logger.info("onDestroy:" + channelItem);

        MessageBus.unregister(handler);

        stopVideo();

        lastVideo = null;
    }

    @Override
    public void onPause() {
        pauseVideo();
    }

    /**
     * Routes each message by id. Page results carry the page number in arg1 and the position code
     * in arg2, and a null object becomes a null list, which onPageLoaded treats as failure. The
     * other ids carry a DetailEvent, a package name or a FeedItem2 in obj.
     */
    public void dispatchMessage(int id, int arg1, int arg2, Object msg) {
        if (id == 58202002) {
            ArrayList<FeedItem2> items = null;
            if (msg != null) {
                items = (ArrayList<FeedItem2>) msg;
            }
            onPageLoaded(arg1, arg2, items);
        } else if (id == 58202011) {
            hideToast(true);
        } else if (id == 88801001 || id == 88801000) {
            onUpdateEvent((DetailEvent) msg);
        } else if (id == 58000001) {
            onAppInstalled((String) msg);
        } else if (id == 58000002) {
            onAppUninstalled((String) msg);
        } else if (id == 58000006) {
            onDownloadStatusChanged((FeedItem2) msg);
        }
    }


    /**
     * Plain holder around a cell. All binding goes through bindItemView on holder.itemView.
     */
    private static class FeedViewHolder extends RecyclerView.ViewHolder {

        public FeedViewHolder(View v) {
            super(v);
        }
    }


    /**
     * Holds the displayed item list and two marker items, one for refresh and one for load-more.
     * Each marker is created once, then removed and re-added to move it, so the list holds at most
     * one of each.
     */
    public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Read directly by the outer class for emptiness checks. setItems can replace it with the
         * caller's own list.
         */
        private ArrayList<FeedItem2> items;

        private FeedItem2 refreshItem;
        private LoadMoreItem loadMoreItem;

        private Context context;

        /**
         * The refresh marker uses type 100 and template 299, and the load-more row uses type 101
         * and template 298. The types steer onItemClick, and the templates choose the cell views.
         */
        public FeedAdapter(Context context) {
            this.context = context;
            items = new ArrayList<FeedItem2>();

            refreshItem = new FeedItem2();
            refreshItem.setType(100);
            refreshItem.setTemplate(299);
            loadMoreItem = new LoadMoreItem();
            loadMoreItem.setType(101);
            loadMoreItem.setTemplate(298);
        }

        /**
         * Gives the marker a new time-based id on each insert. A non-positive position leaves the
         * old marker wherever it already sits.
         */
        private void insertRefreshItem(int pos) {
            if (pos <= 0) {
                return;
            }

            this.items.remove(refreshItem);
            refreshItem.setId(String.valueOf(System.currentTimeMillis()));
            insertItem(pos, refreshItem, true);
        }

        /**
         * Each bind reports a show and, for articles, prefetches the page cache. The divider is
         * hidden when the next row uses template 299 (the refresh marker) or 129.
         */
        private void bindItemView(View view, int position) {
            FeedItem2 item = items.get(position);
            // report show
            FeedReporter.getInstance().reportShow(item, 1000);

            boolean top = false;
            if (position + 1 < this.items.size()) {
                FeedItem2 nextItem = items.get(position + 1);
                top = nextItem != null && (nextItem.getTemplate() == 299 ||
                        nextItem.getTemplate() == 129);
            }

            if (view instanceof BaseCell) {
                ((BaseCell) view).setChildListener(childListener);
                ((BaseCell) view).setDividerVisibility(top ? View.INVISIBLE : View.VISIBLE);
            }

            if (item instanceof ArticleItem) {
                PageCache.getInstance().prefetch((ArticleItem) item);
            }

            if (view instanceof FeedCell) {
                ((FeedCell) view).bindItem(item);
            }
        }

        /**
         * Removing before appending moves the single paging row to the end with its new state
         * instead of duplicating it.
         */
        private void appendPagingItem(int state) {
            this.items.remove(loadMoreItem);
            loadMoreItem.setState(state);
            appendItem(loadMoreItem, true);
        }

        /**
         * Notifies a change for every row from position to the end, since all of them now hold
         * different items. Null items are ignored.
         */
        public void insertItem(int position, FeedItem2 item, boolean notify) {
            if (item != null) {
                this.items.add(position, item);
                if (notify) {
                    notifyItemRangeChanged(position, this.items.size() - position);
                }
            }
        }

        /**
         * Only the new last row is notified.
         */
        public void appendItem(FeedItem2 item, boolean notify) {
            if (item != null) {
                this.items.add(item);
                if (notify) {
                    notifyItemRangeChanged(this.items.size() - 1, 1);
                }
            }
        }

        /**
         * The range starts at the old size. For example, 20 existing rows plus 10 new ones notify
         * rows 20 to 29.
         */
        public void appendItems(ArrayList<FeedItem2> items, boolean notify) {
            if (items != null) {
                int start = this.items.size();
                this.items.addAll(items);
                if (notify) {
                    notifyItemRangeChanged(start, items.size());
                }
            }
        }

        public void prependItems(ArrayList<FeedItem2> items, boolean notify) {
            if (items != null) {
                this.items.addAll(0, items);
                if (notify) {
                    notifyItemRangeInserted(0, items.size());
                }
            }
        }

        /**
         * A position of -1, as returned by indexOf for an absent item, is a no-op. Otherwise the
         * removal is notified along with every row after it, since their indices shifted.
         */
        public void removeItemAt(int pos, boolean notify) {
            if (pos != -1) {
                this.items.remove(pos);
                if (notify) {
                    notifyItemRemoved(pos);
                    notifyItemRangeChanged(pos, this.items.size() - pos);
                }
            }
        }

        public void removeItem(FeedItem2 item, boolean notify) {
            if (item != null) {
                int pos = this.items.indexOf(item);
                removeItemAt(pos, notify);
            }
        }

        /**
         * Keeps the caller's list object itself, so later inserts and removes change that list. A
         * null list is ignored.
         */
        public void setItems(ArrayList<FeedItem2> items, boolean notify) {
            if (items != null) {
                this.items = items;
                if (notify) {
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * Matches are tried in order, and the first usable key wins: an md5 match, then a channel
         * check, then news id against the ad id, and finally start time. Keys that are missing or
         * unparsed stay empty or null and are skipped.
         */
        public void updateItems(DetailEvent event) {
            String md5s = null;
            String cid = null;
            String newsId = null;
            if (!TextUtils.isEmpty(event.body)) {
                try {
                    JSONObject jsonObject = new JSONObject(event.body);
                    md5s = jsonObject.optString("md5");
                    cid = jsonObject.optString("cid");
                    newsId = jsonObject.optString("newsId");
                } catch (JSONException e) {
                    Logger.error(e);
                }
            }

            if (!TextUtils.isEmpty(md5s)) {
                for (int i = 0; i < this.items.size(); i++) {
                    FeedItem2 item = this.items.get(i);
                    if (item instanceof AppAdItem) {
                        String md5 = ((AppAdItem) item).getMd5();
                        if (md5s.equals(md5)) {
                            ((AppAdItem) item).setDownloadInfo(event);
                        }
                    }
                }
                return;
            }

            // An event naming another channel is dropped before news-id or start-time matching.
            if (!TextUtils.isEmpty(cid) && !(channelItem.getId().equals(cid))) {
                return;
            }

            if (!TextUtils.isEmpty(newsId)) {
                for (int i = 0; i < this.items.size(); i++) {
                    FeedItem2 item = this.items.get(i);
                    if (item instanceof AppAdItem) {
                        String itemNewsId = ((AppAdItem) item).getAdsId();
                        if (newsId.equals(itemNewsId)) {
                            ((AppAdItem) item).setDownloadInfo(event);
                        }
                    }
                }
                return;
            }

            // Reached when the body is empty, unparseable or has none of the keys. All ads with
            // the event's start time are updated.
            long startTime = event.startTime;
            for (int i = 0; i < this.items.size(); i++) {
                FeedItem2 item = this.items.get(i);
                if (item instanceof AppAdItem) {
                    long time = ((AppAdItem) item).getStartTime();
                    if (startTime == time) {
                        ((AppAdItem) item).setDownloadInfo(event);
                    }
                }
            }
        }

        public void updateItemStates(String packageName, boolean installed) {
            for (int i = 0; i < this.items.size(); i++) {
                FeedItem2 item = this.items.get(i);
                if (item instanceof AppAdItem) {
                    String pkg = ((AppAdItem) item).getPkg();
                    if (packageName.equals(pkg)) {
                        ((AppAdItem) item).setInstalled(installed);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Uses the position as the id, so ids follow rows rather than items.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The item's template is the view type, so onCreateViewHolder builds the cell kind from
         * it.
         */
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getTemplate();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Logger.info("position:" + position + " " + holder.itemView);

            bindItemView(holder.itemView, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Logger.info("onCreateViewHolder viewType:" + viewType);

            // The content manager builds the cell from the template number. Every cell gets the
            // shared click listener, and video cells also get the player event listener.
            View v = null;
            v = FeedApp.getSingleton().getContentManager()
                                   .createView(parent.getContext(), viewType, 1);

            v.setOnClickListener(ListPage.this.itemClickListener);

            if (v instanceof VideoCell) {
                ((VideoCell) v).setVideoViewEventListener(ListPage.this.videoEventListener);
            }

            return new FeedViewHolder(v);
        }
    }
}
