/*
 * Shows one channel's feed as a pull-to-refresh vertical list. Pages load on a background executor
 * and come back as bus messages that this page applies. requestPage queues a FeedListLoadTask
 * carrying this page's handler id and message 58202002. The handler forwards every message to
 * dispatchMessage, which sends load results to handleLoadResult and download or install events to
 * the adapter and the cells on screen. Two counters track page numbers: pulls count down from -1
 * and load-more pages count up from 2. onCreate must set the channel before selection or refresh
 * calls, and starting a different inline video stops the one playing before it.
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
import com.raltarel.feed.task.FeedListLoadTask;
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

/**
 * The view tree is this FrameLayout holding a SwipeRefreshLayout and a top toast. The
 * SwipeRefreshLayout wraps a FeedContentContainerView that stacks the RecyclerView and an error
 * view. The FeedComponent callbacks drive loading and video playback.
 */
public class ListPageStandard extends FrameLayout implements FeedComponent {

    /**
     * Parsed from the "channelitem" JSON in onCreate. Every request path dereferences it, so those
     * paths need onCreate to have run with extras.
     */
    private ChannelTab channelItem;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FeedAdapter adapter;
    private DetailErrorView errorView;
    private TextView toastView;

    private String scene;
    /**
     * Set true just before a load-more request and cleared only when a result arrives with
     * pullmode 2, so scrolling cannot queue a second load-more while one is pending.
     */
    private boolean loadingMore;

    /**
     * The player whose start event was seen last, cleared when it reports event 104. Pause, play,
     * stop and back-press handling all act on this one.
     */
    private VideoPlayer currentVideo;
    /**
     * Keeps the last started player after currentVideo is cleared, so its showPlayback can be
     * called when another video starts.
     */
    private VideoPlayer lastVideo;

    /**
     * Lowest page number a pull has returned so far, starting at 0. getPullPageNo asks for one
     * below it, so the first pull requests -1, then -2, and so on.
     */
    private int pullPageNo = 0;
    /**
     * Highest load-more page returned so far, starting at 1. getLoadMorePageNo asks for one above
     * it, so the first load-more requests page 2.
     */
    private int loadMorePageNo = 1;

    private TaskExecutor executor = new TaskExecutor(1, 2);
    /**
     * Registered on the MessageBus in onCreate for the ids in messageIds. It also receives the
     * load results and toast timeouts addressed to it by id, and passes each message's fields to
     * dispatchMessage on the handler's thread.
     */
    private MessageHandler handler = new MessageHandler(messageIds) {
        @Override
        public void handleMessage(Message msg) {
            ListPageStandard.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };
    /**
     * Marks a BaseCell read before acting on it. The action then depends on the FeedCell's item:
     * the end item triggers a pull, the load-more item a load-more, and anything else opens
     * detail.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.debug("onClick:" + v);
            if (v instanceof BaseCell) {
                ((BaseCell) v).markRead();
            }

            if (v instanceof FeedCell) {
                onItemClick(v, ((FeedCell) v).getItem());
            }
        }
    };
    /**
     * Handles clicks on sub-views inside a cell. The attach-info and download buttons act only
     * when the cell holds an AppAdItem, and the dislike button opens the dislike window for any
     * item.
     */
    private FeedCell.OnCellClickListener childListener = new FeedCell.OnCellClickListener() {
        @Override
        public void onCellClick(View v, FeedCell cell) {
            if (v.getId() == R.id.feed_item_attach_info_layout) {
                FeedItem2 item = cell.getItem();
                if (item instanceof AppAdItem) {
                    FeedItemNavigator.handleItemClick(v.getContext(),
                            1003, (AppAdItem) item);
                }
            } else if (v.getId() == R.id.feed_item_download) {
                FeedItem2 item = cell.getItem();
                if (item instanceof AppAdItem) {
                    FeedItemNavigator.onDownloadButtonClick(v.getContext(),
                            1004, (AppAdItem) item);
                }
            } else if (v.getId() == R.id.feed_item_dislike) {
                FeedItem2 item = cell.getItem();
                showDislikeWindow(v, item);
            }
        }
    };
    private PlayerEventListener videoEventListener = new PlayerEventListener() {
        @Override
        public void onEvent(VideoPlayer target, int event, int msgid, String info, Object obj) {
            Logger.debug("onEvent:" + target + " msgid:" + event + " obj:" + obj);
            // Events 1, 101 and 200 all switch currentVideo to the target. Only 1 and 101 are
            // reported as clicks, with codes 1001 and 1002, and only when the player sits directly
            // inside a FeedCell.
            if (event == 1 || event == 101 || event == 200) {
                ViewParent parent = ((View) target).getParent();
                if (parent instanceof FeedCell) {
                    FeedItem2 item2 = ((FeedCell) parent).getItem();
                    if (event == 1) {
                        FeedReporter.getInstance().reportClick(item2, 1001);
                    } else if (event == 101) {
                        FeedReporter.getInstance().reportClick(item2, 1002);
                    }
                }

                // Runs before the switch, so lastVideo here is still the previously started
                // player.
                if (lastVideo instanceof VideoViewEx) {
                    ((VideoViewEx) lastVideo).showPlayback();
                }

                // If the same player starts again, the switch is skipped, so it is never stopped
                // against itself.
                if (currentVideo != target) {
                    stopVideo();
                    currentVideo = target;
                    lastVideo = currentVideo;
                }
            } else if (event == 104) {
                // Event 104 reports how far the current video got, then clears currentVideo even
                // when no FeedCell parent was found.
                if (currentVideo != null) {
                    ViewParent parent = ((View) target).getParent();
                    if (parent instanceof FeedCell) {
                        FeedItem2 item1 = ((FeedCell) parent).getItem();
                        long duration = currentVideo.getDuration();
                        long curPostion = currentVideo.getCurrentPosition();
                        int percent = 0;
                        if (duration > 0L) {
                            // Float math avoids integer truncation. For example, 50000 ms played
                            // of 200000 gives 0.25 * 100 = 25. A zero or negative duration leaves
                            // the percent at 0.
                            percent = (int) (curPostion * 1.0f / duration * 100.0f);
                        }

                        FeedReporter.getInstance().reportExit(item1,
                                currentVideo.getPlayTime(), percent, 1000);
                    }
                }
                currentVideo = null;
            }
        }
    };

    /**
     * Bus message ids this page subscribes to. dispatchMessage routes each one to a handler
     * method, and the two download-detail ids share one path.
     */
    private static final int[] messageIds = new int[] {
            88801001,
            88801000,
            58000001,
            58000002,
            58000006,
    };

    public ListPageStandard(Context context) {
        super(context);
        initViews(context);
    }

    public ListPageStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ListPageStandard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Returns true only when a current video exists and its onBackPressed consumed the press.
     * Otherwise it returns false.
     */
    @Override
    public boolean isVisibleToUser() {
        Logger.debug("onBackPressed:" + channelItem);
        if (currentVideo != null && currentVideo.onBackPressed()) {
            return true;
        }
        return false;
    }

    @Override
    public void onReselected() {
        Logger.debug("onReSelected:" + channelItem);
        if (channelItem == null) {
            return;
        }

        // A pull already in progress is not restarted by reselecting the tab.
        if (!isRefreshing()) {
            reloadPage("reselect");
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
        Logger.debug("onSelected:" + channelItem);
        if (channelItem == null) {
            return;
        }

        Logger.debug("mPullPageNo:" + pullPageNo + " mLoadMorePageNo:" + loadMorePageNo);
        // Nothing loaded yet and both counters at their starting values means a first visit. Page
        // 0 is requested with the error view hidden, and later visits only reload when the cache
        // file has expired.
        if (pullPageNo == 0 && loadMorePageNo == 1
                && (adapter.items == null || adapter.items.size() == 0)) {
            FeedUtils.setVisibilityIfChanged(errorView, GONE);
            requestPage(channelItem.getTabId(), channelItem.getId(),
                    0, "auto");
        } else {
            refreshIfExpired("auto");
        }
    }

    @Override
    public void onUnselected() {
        Logger.debug("onUnSelected:" + channelItem);
        stopVideo();
    }

    @Override
    public void onResume() {
        // Calls play on the current video, if any, before checking whether the cached list has
        // expired.
        releaseVideo();
        refreshIfExpired("cacheexpired");
    }

    @Override
    public void onPause() {
        pauseVideo();
    }

    /**
     * onCreate must run before the lifecycle callbacks below. Without a channel item, onSelected and
     * onReselected do nothing, and the request paths would have no channel to use. A missing or empty
     * scene becomes "default".
     */
    public void onCreate(Bundle extra) {
        // Registering first means bus messages can arrive before the channel is parsed.
        MessageBus.register(handler);
        if (extra != null) {
            String json = extra.getString("channelitem");
            channelItem = new ChannelTab(json);
            scene = extra.getString("scene");
        }
        if (scene == null || scene.length() == 0) {
            scene = "default";
        }
        Logger.debug("onCreate:" + channelItem);
    }

    @Override
    public void onDestroy() {
        Logger.debug("onDestroy:" + channelItem);
        MessageBus.unregister(handler);
        stopVideo();
        lastVideo = null;
    }

    public void setPullRefreshEnabled(boolean enableRefresh) {
        refreshLayout.setEnabled(enableRefresh);
    }

    private void pauseVideo() {
        if (currentVideo != null) {
            currentVideo.pause();
        }
    }

    private void releaseVideo() {
        if (currentVideo != null) {
            currentVideo.play();
        }
    }

    private void stopVideo() {
        if (currentVideo != null) {
            currentVideo.stop();
        }
    }

    private boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    /**
     * While the error view shows, reloading becomes a retry of page 1. Otherwise it pulls the next
     * negative page with the spinner shown.
     */
    private void reloadPage(String action) {
        if (errorView.getVisibility() != GONE) {
            retryLoad();
        } else {
            showRefreshing();
            requestPage(channelItem.getTabId(), channelItem.getId(), getPullPageNo(), action);
        }
    }

    private void refreshIfExpired(String action) {
        if (channelItem == null) {
            return;
        }

        if (errorView.getVisibility() != GONE) {
            retryLoad();
        } else {
            // The cache file's age decides whether the list is reloaded
            String filename = channelItem.getTabId() + "_" + channelItem.getId() + ".json";
            File file = new File(FeedApp.getFeedDir(), filename);
            // File.lastModified returns 0 for a missing file, so with no cache file the age equals
            // the current time and the list is always reloaded.
            long dt = System.currentTimeMillis() - file.lastModified();
            Logger.debugFormat("passtime:%s expired:%s", dt, FeedSettings.getCacheExpired());
            // The reload asks for page 1 and is skipped while a refresh spinner is already
            // showing.
            if (!isRefreshing() && dt >= FeedSettings.getCacheExpired()) {
                showRefreshing();
                requestPage(channelItem.getTabId(), channelItem.getId(), 1, action);
            }
        }
    }

    /**
     * Checks only that the child's visible rect starts at its own top. It returns the first
     * VideoCell in child order that meets this, even if its bottom is clipped.
     */
    private static View findFullyVisibleCell(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = recyclerView.getChildAt(i);
            Rect rect = new Rect();
            v.getLocalVisibleRect(rect);
            if (rect.top == 0 && v instanceof VideoCell) {
                return v;
            }
        }

        return null;
    }

    /**
     * Reports every FeedCell currently attached, so the same item is reported again on each scroll
     * callback while it stays on screen.
     */
    private static void reportVisibleItems(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = recyclerView.getChildAt(i);
            Logger.debugFormat("i:%s view:%s", i, v);
            if (v instanceof FeedCell) {
                FeedItem2 item = ((FeedCell) v).getItem();
                FeedReporter.getInstance().reportShow(item, 1000);
            }
        }
    }

    /**
     * Builds the view tree and wires its listeners. It runs from every constructor, so
     * refreshLayout, recyclerView, adapter, errorView and toastView are never null afterwards.
     */
    private void initViews(Context context) {
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setColorSchemeColors(0xFF33B5E5, 0xFF99CC00, 0xFFFF4444,
                0xFFFFBB33);
        // The content container is the SwipeRefreshLayout's single child. The list and the error
        // view are stacked inside it so the error view can cover the list.
        FrameLayout containerView = new FeedContentContainerView(context);
        refreshLayout.addView(containerView);

        recyclerView = (RecyclerView) LayoutInflater.from(context).
                inflate(R.layout.araapp_feed_vertical_recycler_view, null);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.debug("onScrollStateChanged:" + newState);
                // With autoplay on, when scrolling stops, the first VideoCell whose top is not
                // clipped starts its video.
                if (FeedSettings.isVideoAutoplay() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View itemView = findFullyVisibleCell(recyclerView);
                    if (itemView != null) {
                        VideoCell videoCell = (VideoCell) itemView;
                        videoCell.autoPlay();
                    }
                }

                reportVisibleItems(recyclerView);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();

                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();

                // Load-more starts when the last visible position is within the final two rows.
                // For example, with 20 items, position 18 passes because 18 > 17. The
                // visible-child check keeps an empty list from triggering it.
                if (!loadingMore
                        && lastVisibleItemPosition > totalItemCount - 3 && visibleItemCount > 0) {
                    Logger.debug("loadmore");
                    loadingMore = true;
                    // Moves the load-more row to the end in state 0 before the request.
                    // requestPage then reads the last real item at count - 2.
                    adapter.refreshLoadMoreItem(0);
                    requestPage(channelItem.getTabId(), channelItem.getId(),
                            getLoadMorePageNo(), "loadmore");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Logger.debug("onScrolled:" + dx + " " + dy + " state:" + recyclerView.getScrollState());
                reportVisibleItems(recyclerView);
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Rect rect = new Rect();
                view.getLocalVisibleRect(rect);
                Logger.debug("onChildViewDetachedFromWindow:" + view + " " + rect);
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {
                Rect rect = new Rect();
                view.getLocalVisibleRect(rect);
                Logger.debug("onChildViewAttachedToWindow:" + view + " " + rect);
            }
        });
        adapter = new FeedAdapter(context);
        recyclerView.setAdapter(adapter);
        containerView.addView(recyclerView);

        errorView = new DetailErrorView(context);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLoad();
            }
        });
        containerView.addView(errorView);

        // A swipe pulls the next negative page, just like reselecting the tab.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPage(channelItem.getTabId(), channelItem.getId(),
                        getPullPageNo(), "pull");
            }
        });

        addView(refreshLayout);

        // Added after refreshLayout, so it draws above the list as a fixed-height strip at the
        // top. It stays GONE until showTopToast.
        toastView = new TextView(context);
        toastView.setVisibility(GONE);
        toastView.setBackgroundColor(getResources().getColor(R.color.araapp_feed_top_toast_bg));
        toastView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_top_toast));
        toastView.setTextColor(getResources().getColor(R.color.araapp_feed_top_toast_text));
        toastView.setMaxLines(1);
        toastView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams toastLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_top_toast));
        addView(toastView, toastLayoutParams);
    }

    /**
     * Opens only for items with a non-empty dislike list. Submitting removes the item from the
     * adapter and shows a tip toast.
     */
    private void showDislikeWindow(View parent, FeedItem2 item) {
        if (item != null && item.getDislikes() != null && item.getDislikes().size() != 0) {
            FeedDislikeWindow dislikeWindow = new FeedDislikeWindow(getContext());
            dislikeWindow.setAnchor(recyclerView);
            dislikeWindow.setDislikeListener(new FeedDislikeWindow.DislikeSubmitListener() {
                @Override
                public void onSubmit(FeedItem2 item) {
                    adapter.removeItem(item, true);
                    showTopToast(getResources().getString(R.string.appara_feed_dislike_tip));
                }
            });
            dislikeWindow.showForItem(parent, item);
        }
    }

    /**
     * Applies one load result. pageNo is the page the request asked for and pullmode is arg2 of
     * the message. A null data list and an empty one are treated differently, in the toast text
     * and in the load-more row state.
     */
    private void handleLoadResult(int pageNo, int pullmode, ArrayList<FeedItem2> data) {
        // The spinner is left alone for page 0, because that result either leads to another
        // request or is followed by an expiry check.
        if (pageNo != 0) {
            hideRefreshing();
        }

        if (pageNo != 0) {
            FeedReporter.getInstance().reportRefresh(pageNo, data);
        }

        int count = 0;
        if (data != null && data.size() > 0) {
            count = data.size();
            if (pageNo == 1) {
                if (pullmode == 0) {
                    // For page 1 with pullmode 0, six or more items replace the list; fewer are
                    // added on top. For example, 4 items are prepended to what is shown.
                    if (data.size() >= 6) {
                        adapter.setItems(data, true);
                    } else {
                        adapter.prependItems(data, true);
                    }
                } else if (pullmode == 2) {
                    adapter.appendItems(data, true);
                } else if (pullmode == 1) {
                    adapter.prependItems(data, true);
                }
            } else if (pageNo == 0) {
                // The page 0 list replaces the adapter's list, then an expiry check may start a
                // page 1 reload.
                adapter.setItems(data, true);
                refreshIfExpired("auto");
            } else if (pageNo > 1) {
                // Counters advance only when a page actually brought items, so a failed or empty
                // page is requested again next time.
                loadMorePageNo = pageNo;
                adapter.appendItems(data, true);
            } else if (pageNo < 0) {
                pullPageNo = pageNo;
                adapter.prependItems(data, true);
            }
        } else {
            // An empty page 0 falls straight through to a network request for page 1 with the
            // spinner shown.
            if (pageNo == 0) {
                showRefreshing();
                requestPage(channelItem.getTabId(), channelItem.getId(), 1, "auto");
            } else {
                // The error view appears only when a non-zero page comes back empty and the list
                // has nothing to show.
                if (adapter.items == null || adapter.items.size() == 0) {
                    FeedUtils.setVisibilityIfChanged(errorView, VISIBLE);
                }
            }
        }

        // The end item is placed right after the newly added rows, and the list scrolls to the
        // top. With no new rows, addEndItem does nothing.
        if (pullmode == 1) {
            adapter.addEndItem(count);
            recyclerView.scrollToPosition(0);
        } else if (pullmode == 2) {
            // The load-more row's state is 1 when the result is null, 2 when it is empty and 3
            // when items arrived.
            loadingMore = false;
            adapter.refreshLoadMoreItem(data == null ? 1
                    : (data.size() == 0 ? 2 : 3));
        }

        // A toast follows pages other than 0 in pullmode 0 or 1. It shows the failure text for
        // null data, the no-news text for an empty list, or the update text with the item count.
        if (pageNo != 0 && (pullmode == 0 || pullmode == 1)) {
            String text = null;
            if (count <= 0) {
                if (data == null) {
                    text = getResources().getString(R.string.araapp_feed_tip_failed);
                } else {
                    text = getResources().getString(R.string.araapp_feed_tip_nonews);
                }
            } else {
                if (FeedApp.isCustomerRecommendSupport()) {
                    text = getResources().getString(R.string.araapp_feed_tip_update_customer_recommend, count);
                } else {
                    text = getResources().getString(R.string.araapp_feed_tip_update, count);
                }
            }

            showTopToast(text);
        }
    }

    /**
     * Called on the handler's thread for each message it receives. The casts assume each id
     * carries the object type used in its branch, and message 58202002 carries the page in arg1
     * and the pullmode in arg2.
     */
    public void dispatchMessage(int what, int arg1, int arg2, Object obj) {
        if (what == 58202002) {
            ArrayList<FeedItem2> items = null;
            if (obj != null) {
                items = (ArrayList<FeedItem2>) obj;
            }
            handleLoadResult(arg1, arg2, items);
        } else if (what == 58202011) {
            hideToast(true);
        } else if (what == 88801001
                || what == 88801000) {
            DetailEvent ev = (DetailEvent) obj;
            onDataUpdated(ev);
        } else if (what == 58000001) {
            String mId = (String) obj;
            onItemCollected(mId);
        } else if (what == 58000002) {
            String mId = (String) obj;
            onItemUncollected(mId);
        } else if (what == 58000006) {
            FeedItem2 item = (FeedItem2) obj;
            onDownloadStatusChanged(item);
        }
    }

    /**
     * The pullmode argument is the page number being requested. A reference item is picked from
     * the list and sent with the request.
     */
    private void requestPage(int tabId, String categoryId, int pullmode, String loadType) {
        FeedItem2 lastItem = null;
        if (adapter.getCount() > 0) {
            // Negative pages and page 1 use the first row as the reference item.
            if (pullmode < 0 || pullmode == 1) {
                lastItem = (FeedItem2) adapter.getItem(0);
            } else if (pullmode > 1) {
                // Load-more pages use the row before the last, because the load-more row is always
                // last at this point.
                lastItem = (FeedItem2) adapter.getItem(adapter.getCount() - 2);
            }
        }
        // Results are posted back to this page's handler as message 58202002.
        executor.execute(new FeedListLoadTask(handler.getId(),
                58202002, tabId,
                channelItem, pullmode, scene, loadType, lastItem));
    }

    /**
     * Matches by object identity, not by id, and stops at the first matching cell on screen.
     */
    private void updateDownloadCell(FeedItem2 item) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = recyclerView.getChildAt(i);
            if (v instanceof FeedCell && v instanceof DownloadStatusView) {
                FeedItem2 ci = ((FeedCell) v).getItem();
                // Only cells that are both a FeedCell and a DownloadStatusView are checked.
                if (ci instanceof AppAdItem && ci == item) {
                    AppAdItem adapp = (AppAdItem) ci;
                    ((DownloadStatusView) v).bindDownload(adapp.getDownloadInfo());
                    break;
                }
            }
        }
    }

    /**
     * Matches AppAdItems on screen by package name. A true flag shows the installed state; a false
     * flag rebinds the cell to its download info. Every matching cell is updated, not just the
     * first.
     */
    private void updateDownloadByKey(String key, boolean collected) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = recyclerView.getChildAt(i);
            if (v instanceof FeedCell && v instanceof DownloadStatusView) {
                FeedItem2 ci = ((FeedCell) v).getItem();
                if (ci instanceof AppAdItem) {
                    AppAdItem adapp = (AppAdItem) ci;
                    if (key.equals(adapp.getPkg())) {
                        if (collected) {
                            ((DownloadStatusView) v).showInstalled();
                        } else {
                            ((DownloadStatusView) v).bindDownload(adapp.getDownloadInfo());
                        }
                    }
                }
            }
        }
    }

    private void onDownloadStatusChanged(FeedItem2 item) {
        String key = item.getId();
        // The cast assumes message 58000006 always carries an AppAdItem. Any other FeedItem2 would
        // throw here.
        AppAdItem adapp = (AppAdItem) item;
        Logger.debug("onDownloadStatusChanged " + key
                + " status:" + adapp.getStatus());
        if (adapp.isInstalled()) {
            showInstalledCell(item);
        } else {
            updateDownloadCell(item);
        }
    }

    /**
     * Finds the on-screen cell by object identity, like updateDownloadCell, and shows it as
     * installed.
     */
    private void showInstalledCell(FeedItem2 item) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = recyclerView.getChildAt(i);
            if (v instanceof FeedCell && v instanceof DownloadStatusView) {
                FeedItem2 ci = ((FeedCell) v).getItem();
                if (ci instanceof AppAdItem && ci == item) {
                    ((DownloadStatusView) v).showInstalled();
                    break;
                }
            }
        }
    }

    /**
     * Updates the adapter's items first, so the cell rebinds from current data. Then it refreshes
     * the matching cells on screen.
     */
    private void onItemCollected(String mId) {
        adapter.updateLikeStatus(mId, true);
        updateDownloadByKey(mId, true);
    }

    private void onItemUncollected(String mId) {
        adapter.updateLikeStatus(mId, false);
        updateDownloadByKey(mId, false);
    }

    /**
     * Hides the error view and requests page 1 as a reload with the spinner shown. The list is
     * kept until new data arrives.
     */
    private void retryLoad() {
        FeedUtils.setVisibilityIfChanged(errorView, GONE);
        showRefreshing();
        requestPage(channelItem.getTabId(), channelItem.getId(), 1, "reload");
    }

    private void onItemClick(View view, FeedItem2 item) {
        // Type 100 is the adapter's end item; clicking it pulls the next negative page unless a
        // refresh is already running.
        if (item.getType() == 100) {
            if (!isRefreshing()) {
                showRefreshing();
                requestPage(channelItem.getTabId(), channelItem.getId(),
                        getPullPageNo(), "last");
            }
        } else if (item.getType() == 101) {
            // Type 101 is the load-more row. Clicking it follows the same guarded path as the
            // scroll trigger.
            if (!loadingMore) {
                loadingMore = true;
                adapter.refreshLoadMoreItem(0);
                requestPage(channelItem.getTabId(), channelItem.getId(),
                        getLoadMorePageNo(), "loadmore");
            }
        } else {
            FeedItemNavigator.openDetail(getContext(), 1000, item);
        }
    }

    /**
     * Updates the adapter's items first, then rebinds the visible cells, because the cells read
     * their download info from those items.
     */
    private void onDataUpdated(DetailEvent ev) {
        adapter.applyUpdate(ev);
        updateCellProgress(ev);
    }

    private void updateCellProgress(DetailEvent ev) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = recyclerView.getChildAt(i);
            if (v instanceof FeedCell && v instanceof DownloadStatusView) {
                FeedItem2 ci = ((FeedCell) v).getItem();
                if (ci instanceof AppAdItem) {
                    AppAdItem adapp = (AppAdItem) ci;
                    // A cell matches when the event's download id equals its AppAdItem's start
                    // time, the same key applyUpdate uses when no md5 or newsId is given.
                    if (ev.downloadId == adapp.getStartTime()) {
                        ((DownloadStatusView) v).bindDownload(adapp.getDownloadInfo());
                    }
                }
            }
        }
    }

    /**
     * Fades the toast in over 300 ms and schedules the hide message for 1700 ms later. That
     * message comes back through dispatchMessage to hideToast.
     */
    private void showTopToast(String text) {
        toastView.setText(text);
        toastView.setVisibility(VISIBLE);

        // Each call schedules its own hide, so a toast shown shortly after another is hidden by
        // the earlier timer.
        handler.sendEmptyMessageDelayed(58202011, 1700L);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(toastView, "alpha", 0f, 1f);
        alpha.setDuration(300);
        alpha.start();
    }

    /**
     * The animated path fades out over 300 ms and sets GONE only when the animation ends. The
     * other path hides the toast at once.
     */
    private void hideToast(boolean animated) {
        if (animated) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(toastView, "alpha", 1f, 0f);
            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    toastView.setVisibility(GONE);
                }
            });
            alpha.setDuration(300);
            alpha.start();
        } else {
            toastView.setVisibility(GONE);
        }
    }

    private int getLoadMorePageNo() {
        return loadMorePageNo + 1;
    }

    private int getPullPageNo() {
        return pullPageNo - 1;
    }

    private static class ContentViewHolder extends RecyclerView.ViewHolder {

        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the rows for the list. It has two marker items: an end item with template 299 placed
     * after newly pulled rows, and a load-more row with template 298 kept at the tail. The view
     * type of each row is its item's template.
     */
    public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        private ArrayList<FeedItem2> items;

        /**
         * Both marker items are created once and moved around with remove and re-insert, so the
         * list never holds two copies of either.
         */
        private FeedItem2 endItem;
        private LoadMoreItem loadMoreItem;

        public FeedAdapter(Context context) {
            this.context = context;
            this.items = new ArrayList<FeedItem2>();

            endItem = new FeedItem2();
            endItem.setType(100);
            endItem.setTemplate(299);

            loadMoreItem = new LoadMoreItem();
            loadMoreItem.setType(101);
            loadMoreItem.setTemplate(298);
        }

        /**
         * Removing before appending keeps the load-more row last, even after new items were
         * appended behind it.
         */
        private void refreshLoadMoreItem(int newState) {
            items.remove(loadMoreItem);
            loadMoreItem.setState(newState);
            addItem(loadMoreItem, true);
        }

        /**
         * A zero or negative count leaves the end item where it was. Otherwise it is inserted at
         * index count, right under the rows just prepended.
         */
        private void addEndItem(int count) {
            if (count <= 0) {
                return;
            }

            items.remove(endItem);
            // A fresh id on each placement makes each placement carry a new id.
            endItem.setId(String.valueOf(System.currentTimeMillis()));
            insertItem(count, endItem, true);
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Logger.debug("onCreateViewHolder viewType:" + viewType);

            // The content manager builds a cell for the template given as viewType. Each cell gets
            // the item click listener, and video cells also get the player event listener.
            View view = FeedApp.getSingleton().getContentManager().createView(parent.getContext(), viewType, 1);
            view.setOnClickListener(itemClickListener);
            if (view instanceof VideoCell) {
                VideoCell videoCell = (VideoCell) view;
                videoCell.setVideoViewEventListener(videoEventListener);
            }

            RecyclerView.ViewHolder holder = new ContentViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Logger.debug("position:" + position + " " + holder.itemView);
            bindCell(holder.itemView, position);
        }

        /**
         * Binds the item at a position. The cell's divider turns invisible when the next row is
         * the end item (template 299) or template 129. Article items are passed to PageCache for
         * prefetch as they bind.
         */
        private void bindCell(View view, int position) {
            FeedItem2 item = items.get(position);
            boolean showDivider = false;
            // The last row has no next item, so its divider stays visible.
            if (items.size() > position + 1) {
                FeedItem2 nextItem = items.get(position + 1);
                if (nextItem != null
                        && (nextItem.getTemplate() == 299
                        || nextItem.getTemplate() == 129)) {
                    showDivider = true;
                }
            }
            if (view instanceof BaseCell) {
                BaseCell cell = (BaseCell) view;
                cell.setChildListener(childListener);
                cell.setDividerVisibility(showDivider ? INVISIBLE : VISIBLE);
            }

            if (item instanceof ArticleItem) {
                ArticleItem a = (ArticleItem) item;
                PageCache.getInstance().prefetch(a);
            }

            if (view instanceof FeedCell) {
                ((FeedCell) view).bindItem(item);
            }
        }

        public int getCount() {
            return items.size();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getTemplate();
        }

        /**
         * A null item is ignored. The refresh covers every row from the insert point to the end
         * because later positions shift down.
         */
        public void insertItem(int index, FeedItem2 item, boolean updateNotifyImmediatly) {
            if (item != null) {
                items.add(index, item);
                if (updateNotifyImmediatly) {
                    notifyItemRangeChanged(index, items.size() - index);
                }
            }
        }

        public void addItem(FeedItem2 item, boolean updateNotifyImmediatly) {
            if (item != null) {
                items.add(item);
                if (updateNotifyImmediatly) {
                    notifyItemRangeChanged(items.size() - 1, 1);
                }
            }
        }

        /**
         * An index of -1, as returned by indexOf for an item not in the list, is ignored.
         */
        public void removeAt(int index, boolean updateNotifyImmediatly) {
            if (index != -1) {
                items.remove(index);

                if (updateNotifyImmediatly) {
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, items.size() - index);
                }
            }
        }

        public void removeItem(FeedItem2 item, boolean updateNotifyImmediatly) {
            if (item != null) {
                int index = items.indexOf(item);
                removeAt(index, updateNotifyImmediatly);
            }
        }

        /**
         * The adapter keeps the given list itself and does not copy it, so later appends and
         * removals change that same list. A null list is ignored.
         */
        public void setItems(ArrayList<FeedItem2> items, boolean updateNotifyImmediatly) {
            if (items != null) {
                this.items = items;
                if (updateNotifyImmediatly) {
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * Adds after the current last row, which can leave the load-more row in the middle until
         * refreshLoadMoreItem moves it back to the end.
         */
        public void appendItems(ArrayList<FeedItem2> items, boolean updateNotifyImmediatly) {
            if (items != null) {
                int index = this.items.size();
                this.items.addAll(items);
                if (updateNotifyImmediatly) {
                    notifyItemRangeChanged(index, items.size());
                }
            }
        }

        /**
         * New rows go above everything shown, and the count of inserted rows is the size of the
         * given list.
         */
        public void prependItems(ArrayList<FeedItem2> items, boolean updateNotifyImmediatly) {
            if (items != null) {
                this.items.addAll(0, items);
                if (updateNotifyImmediatly) {
                    notifyItemRangeInserted(0, items.size());
                }
            }
        }

        // Items are matched by md5 first, then by news id, then by download id
        public void applyUpdate(DetailEvent ev) {
            String md5 = null;
            String cid = null;
            String newsId = null;

            // optString returns an empty string for a missing key, so absent fields fail the
            // isEmpty checks below just like a missing extra does.
            if (!TextUtils.isEmpty(ev.extra)) {
                try {
                    JSONObject jsonObject = new JSONObject(ev.extra);
                    md5 = jsonObject.optString("md5");
                    cid = jsonObject.optString("cid");
                    newsId = jsonObject.optString("newsId");
                } catch (JSONException e) {
                    Logger.error(e);
                }
            }

            // An md5 match updates every AppAdItem with that md5 in any channel and ends the
            // method, so cid is never checked on this path.
            if (!TextUtils.isEmpty(md5)) {
                for (int i = 0; i < items.size(); i++) {
                    FeedItem2 item2 = items.get(i);
                    if (item2 instanceof AppAdItem) {
                        AppAdItem appAdItem = (AppAdItem) item2;
                        if (md5.equals(appAdItem.getMd5())) {
                            appAdItem.setDownloadInfo(ev);
                        }
                    }
                }

                return;
            }

            // A cid naming another channel stops the update before the newsId or download id
            // matching.
            if (!TextUtils.isEmpty(cid) && !channelItem.getId().equals(cid)) {
                return;
            }

            if (!TextUtils.isEmpty(newsId)) {
                for (int i = 0; i < items.size(); i++) {
                    FeedItem2 item2 = items.get(i);
                    if (item2 instanceof AppAdItem) {
                        AppAdItem appAdItem = (AppAdItem) item2;
                        if (newsId.equals(appAdItem.getId())) {
                            appAdItem.setDownloadInfo(ev);
                        }
                    }
                }
            } else {
                // With neither md5 nor newsId, items are matched by the download id against their
                // start time.
                long id = ev.downloadId;
                for (int i = 0; i < items.size(); i++) {
                    FeedItem2 item2 = items.get(i);
                    if (item2 instanceof AppAdItem) {
                        AppAdItem appAdItem = (AppAdItem) item2;
                        if (id == appAdItem.getStartTime()) {
                            appAdItem.setDownloadInfo(ev);
                        }
                    }
                }
            }
        }

        /**
         * Sets the installed flag on every AppAdItem whose package equals the given string. Items
         * of other types are skipped.
         */
        public void updateLikeStatus(String packageName, boolean status) {
            for (int i = 0; i < items.size(); i++) {
                FeedItem2 item2 = items.get(i);
                if (item2 instanceof AppAdItem) {
                    AppAdItem appAdItem = (AppAdItem) item2;
                    if (packageName.equals(appAdItem.getPkg())) {
                        appAdItem.setInstalled(status);
                    }
                }
            }
        }
    }
}
