/*
 * A swipe-refreshable two-column feed page for one channel, shown as a plain or staggered grid,
 * with a load-failure view and a fading tip bar on top. Page requests run as FeedPageTask jobs on
 * a small executor and come back through messageHandler to dispatchMessage, which hands them to
 * onPageLoaded. onPageLoaded then replaces, appends or prepends CellAdapter items and updates
 * pullPageNo and loadMorePageNo, which the next pull or load-more request reads. onCreate must run
 * first: it registers the handler on MessageBus and restores channelItem, which the refresh paths
 * use without a null check. onDestroy unregisters the handler.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.ChannelTab;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.SimpleItem;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.task.FeedPageTask;
import com.raltarel.feed.ui.cells.BaseCell;
import com.raltarel.feed.ui.cells.FeedCell;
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

public class GridPage extends FrameLayout implements FeedComponent {

    /**
     * Message codes the handler is built with; each is acted on in dispatchMessage.
     */
    private final static int[] handledWhats = {
            88801001,
            88801000,
            58000001,
            58000002,
            58202008,
            58202009,
    };

    private ChannelTab channelItem;
    private String channelId;
    private String scene;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DetailErrorView errorView;
    private TextView toastView;

    private CellAdapter adapter;
    private boolean staggeredLayout;

    /**
     * Page counters: pullPageNo counts down into negative pages for pulls, and loadMorePageNo
     * counts up from page 1 for scrolling to the bottom.
     */
    private int pullPageNo = 0;
    private int loadMorePageNo = 0;

    private TaskExecutor requestExecutor = new TaskExecutor(1, 2);

    /**
     * Passes every message it receives to dispatchMessage. Page results and the delayed hide-tip
     * message are sent straight to this handler.
     */
    private MessageHandler messageHandler = new MessageHandler(handledWhats) {
        @Override
        public void handleMessage(Message msg) {
            GridPage.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    /**
     * Marks any BaseCell as read, then opens the detail screen only for FeedCell views.
     */
    private OnClickListener itemClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v instanceof BaseCell) {
                ((BaseCell) v).markRead();
            }
            if (v instanceof FeedCell) {
                openDetail(((FeedCell) v).getItem());
            }
        }
    };

    /**
     * staggeredLayout is set before initViews because initViews reads it to pick the layout
     * manager. The XML constructors leave it false, so they always get a plain grid.
     */
    public GridPage(Context context, boolean isStaggered) {
        super(context);
        staggeredLayout = isStaggered;
        initViews(context);
    }

    public GridPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GridPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * indexOf returns -1 if the item is no longer in the list. The live item list and the current
     * load-more page are passed along.
     */
    private void openDetail(FeedItem2 item) {
        int position = adapter.indexOfItem(item);
        FeedItemNavigator.openDetail(getContext(), 1000, item, position, loadMorePageNo, adapter.getItems());
    }

    /**
     * Hides the error view and always asks for page 1, so it starts from the top rather than
     * continuing the pull sequence.
     */
    private void reload() {
        FeedUtils.setVisibilityIfChanged(errorView, View.GONE);
        startRefreshing();
        requestPage(channelItem.getTabId(), channelItem.getId(), 1, "reload");
    }

    /**
     * While the error view is showing, a refresh turns into a full reload; otherwise it requests
     * the next pull page.
     */
    private void refresh(String more) {
        if (errorView.getVisibility() != View.GONE) {
            reload();
        } else {
            startRefreshing();
            requestPage(channelItem.getTabId(), channelItem.getId(), getPullPageNo(), more);
        }
    }

    // Page number for a pull request; page 0 is skipped
    private int getPullPageNo() {
        // Trace: with pullPageNo 0 (nothing loaded yet) this returns 1. After page 1, pullPageNo
        // is 1, so it returns -1. After page -1 it returns -2, and so on, so pulls never ask for
        // page 0.
        int pageNo = pullPageNo - 1;
        if (pageNo == 0) {
            return -1;
        } else if (pageNo == -1) {
            return 1;
        }
        return pageNo;
    }

    /**
     * Does nothing until a channel is set. A spinner already running blocks a second request.
     */
    private void refreshIfExpired(String from) {
        if (channelItem == null) {
            return;
        }
        if (errorView.getVisibility() != View.GONE) {
            reload();
        } else {
            // File.lastModified returns 0 when the file does not exist, so a missing file always
            // counts as expired.
            File file = new File(FeedApp.getFeedDir(), channelItem.getTabId() + "_" + channelItem.getId() + ".json");
            if (!isRefreshing() && (System.currentTimeMillis() - file.lastModified() >= FeedSettings.getCacheExpired())) {
                startRefreshing();
                requestPage(channelItem.getTabId(), channelItem.getId(), 1, from);
            }
        }
    }

    /**
     * pageNo 0 is the first request made on selection. Its result neither stops the spinner nor is
     * reported or shown as a tip. Any page number other than 0 stops the spinner first.
     */
    private void onPageLoaded(int pageNo, int more, ArrayList<FeedItem2> items) {
        if (pageNo != 0) {
            stopRefreshing();
        }
        int add = 0;
        items = filterCells(items);
        if (pageNo != 0) {
            FeedReporter.getInstance().reportRefresh(pageNo, items);
        }
        if (items != null && items.size() > 0) {
            add = items.size();
            // Page 1 resets both counters to 1, so later pulls go to -1 and later load-mores go to
            // 2. The more flag decides whether the new items replace, follow or precede the
            // current ones.
            if (pageNo == 1) {
                pullPageNo = pageNo;
                loadMorePageNo = pageNo;
                if (more == 0) {
                    adapter.replaceItems(items, true);
                } else if (more == 2) {
                    adapter.appendItems(items, true);
                } else if (more == 1) {
                    adapter.prependItems(items, true);
                }
            } else if (pageNo == 0) {
                loadMorePageNo = pageNo;
                adapter.replaceItems(items, true);
                refreshIfExpired("auto");
            } else if (pageNo > 1) {
                loadMorePageNo = pageNo;
                adapter.appendItems(items, true);
            } else if (pageNo < 0) {
                pullPageNo = pageNo;
                adapter.prependItems(items, true);
            }
            MessageBus.post(58202015, loadMorePageNo, 0);
        } else {
            // An empty page 0 falls through to a page-1 request. Any other empty result shows the
            // error view only when nothing is on screen.
            if (pageNo == 0) {
                startRefreshing();
                requestPage(channelItem.getTabId(), channelItem.getId(), 1, "auto");
            } else if (adapter.items == null || adapter.items.size() == 0) {
                FeedUtils.setVisibilityIfChanged(errorView, View.VISIBLE);
            }
        }

        // more 1 prepends, so the list jumps to the top to show the new items.
        if (more == 1) {
            recyclerView.scrollToPosition(0);
        }

        // Only replace or prepend results show a tip. Example: 5 items left after filtering give
        // the update tip with 5; a null list gives the failed tip; an empty list gives the no-news
        // tip.
        if (pageNo != 0) {
            if (more == 0 || more == 1) {
                String tips = "";
                if (add <= 0) {
                    if (items == null) {
                        tips = getResources().getString(R.string.araapp_feed_tip_failed);
                    } else {
                        tips = getResources().getString(R.string.araapp_feed_tip_nonews);
                    }
                } else {
                    if (FeedApp.isCustomerRecommendSupport()) {
                        tips = getResources().getString(R.string.araapp_feed_tip_update_customer_recommend, add);
                    } else {
                        tips = getResources().getString(R.string.araapp_feed_tip_update, add);
                    }
                }
                showTopToast(tips);
            }
        }
    }

    @Override
    public void onResume() {
        refreshIfExpired("cacheexpired");
    }

    /**
     * Keeps only SimpleItem and AppAdItem entries and returns a new list, or null for null input,
     * so callers can tell a failed load from an empty one.
     */
    private ArrayList<FeedItem2> filterCells(ArrayList<FeedItem2> items) {
        if (items != null) {
            ArrayList<FeedItem2> filterList = new ArrayList<FeedItem2>();
            if (items.size() > 0) {
                for (FeedItem2 item : items) {
                    if (item instanceof SimpleItem || item instanceof AppAdItem) {
                        if (item instanceof AppAdItem) {
                            // Every ad item gets template 123, which getItemViewType then uses as
                            // its view type.
                            item.setTemplate(123);
                        }
                        ((FeedItem) item).position = filterList.size();
                        filterList.add(item);
                    }
                }
            }
            return filterList;
        } else {
            return null;
        }
    }

    @Override
    public boolean onBackPressed() {
        Logger.debug("onBackPressed:" + channelItem);
        return false;
    }

    /**
     * Codes for the channel-scoped messages are checked against channelId because the bus delivers
     * them to every page.
     */
    public void dispatchMessage(int what, int arg1, int arg2, Object obj) {
        Logger.debugFormat("what:%s arg1:%s arg2:%s data:%s", what, arg1, arg2, obj);
        if (what == 58202002) {
            // page request finished
            if (arg2 == 2) {
                loadingMore = false;
            }
            ArrayList<FeedItem2> items = obj == null ? null : (ArrayList<FeedItem2>) obj;
            onPageLoaded(arg1, // page no
                    arg2, // more
                    items // data
            );
        } else if (what == 58202008) {
            Logger.debug("count:" + adapter.getItemCount());
            // Takes the page number from the message and redraws without changing the items. Like
            // the scroll requests, it is broadcast; only the page whose channelId matches acts on it.
            if (obj != null && obj.equals(this.channelId)) {
                loadMorePageNo = arg1;
                adapter.notifyDataSetChanged();
            }
        } else if (what == 58202009) {
            if (obj != null && obj.equals(this.channelId)) {
                /** 滚动到指定位置 **/
                scrollToPositionWithOffset(recyclerView.getLayoutManager(), arg2, 0);
            }
        } else if (what == 58202011) {
            hideToast(true);
        } else if (what == 88801001 || what == 88801000) {
            // Both download-detail codes go to applyResult, which matches the event against the ad
            // items.
            adapter.applyResult((DetailEvent) obj);
        } else if (what == 58000001) {
            // obj must be a non-null package name string, since setItemFlag calls equals on it.
            adapter.setItemFlag((String) obj, true);
        } else if (what == 58000002) {
            adapter.setItemFlag((String) obj, false);
        }
    }

    @Override
    public void onReselected() {
        Logger.debug("onReSelected:" + channelItem);
        // Reselecting while a refresh is in progress is ignored.
        if (channelItem != null && !refreshLayout.isRefreshing()) {
            refresh("reselect");
        }
    }

    @Override
    public void onSelected() {
        Logger.debug("onSelected:" + channelItem);
        if (channelItem == null) {
            return;
        }
        Logger.debug("mPullPageNo:" + pullPageNo + " mLoadMorePageNo:" + loadMorePageNo);
        // Only a page with no counters moved and no items asks for page 0; every later selection
        // just checks whether the data has expired.
        if (pullPageNo == 0 && loadMorePageNo == 0 && (adapter.items == null || adapter.items.size() == 0)) {
            FeedUtils.setVisibilityIfChanged(errorView, View.GONE);
            requestPage(channelItem.getTabId(), channelItem.getId(), 0, "auto");
        } else {
            refreshIfExpired("auto");
        }
    }

    /**
     * Restores channelItem from the JSON string saved under "channelitem". With no saved state,
     * channelItem stays null and scene falls back to "default".
     */
    public void onCreate(Bundle savedInstanceState) {
        MessageBus.register(messageHandler);
        if (savedInstanceState != null) {
            String itemJson = savedInstanceState.getString("channelitem");
            channelItem = new ChannelTab(itemJson);
            channelId = channelItem.getId();

            scene = savedInstanceState.getString("scene");
        }
        if (scene == null || scene.length() == 0) {
            scene = "default";
        }
        Logger.debug("onCreate:" + channelItem);
    }

    @Override
    public void onDestroy() {
        Logger.debug("onDestroy:" + channelItem);
        // Unregistering stops bus messages from reaching a page that is being destroyed.
        MessageBus.unregister(messageHandler);
    }

    @Override
    public void onUnselected() {
        Logger.debug("onUnSelected:" + channelItem);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void setUserVisible(boolean visibleToUser) {

    }

    /**
     * Builds the view tree: refreshLayout holds a container with the RecyclerView and the error
     * view, and the tip TextView is added after it so it draws on top.
     */
    private void initViews(Context context) {
        // SwipeRefreshLayout
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setColorSchemeColors(0xff33b5e5, 0xff99cc00, 0xffff4444, 0xffffbb33);
        FeedContentContainerView container = new FeedContentContainerView(context);
        refreshLayout.addView(container);

        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.araapp_feed_vertical_recycler_view, null);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        if (staggeredLayout) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        }
        recyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils2.dip2px(1.0F), 2));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.debug("onScrollStateChanged:" + newState);
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                final int count = recyclerView.getAdapter().getItemCount();
                final int visiblePosition = findLastVisiblePosition(layoutManager);
                // Trace: with 20 items, a last visible position of 18 or 19 counts as near the
                // bottom. childCount > 0 keeps an empty list from asking for more.
                boolean isAlmostBottom = visiblePosition > count - 3;
                int childCount = recyclerView.getChildCount();
                if (!loadingMore && isAlmostBottom && childCount > 0) {
                    Logger.debug("loadmore");
                    loadingMore = true;
                    // loadingMore is set before the request so that more scroll-state changes do
                    // not queue the same page twice.
                    requestPage(channelItem.getTabId(), channelItem.getId(), loadMorePageNo + 1, "loadmore");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Logger.debug("onScrolled:" + dx + " " + dy + " state:" + recyclerView.getScrollState());
            }

        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Logger.debug("onChildViewDetachedFromWindow:" + view);
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {
                Logger.debug("onChildViewAttachedToWindow:" + view);
                // Reports a show each time a FeedCell is attached, so a cell scrolled out and back
                // in is reported again.
                if (view instanceof FeedCell) {
                    FeedReporter.getInstance().reportShow(((FeedCell) view).getItem(), 1000);
                }
            }
        });

        // The adapter is created before the error view and refresh listener that reach it through
        // reload and onPageLoaded.
        adapter = new CellAdapter(context);
        recyclerView.setAdapter(adapter);
        container.addView(recyclerView);

        /* loading failed */
        errorView = new DetailErrorView(context);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                reload();
            }
        });

        container.addView(errorView);

        // A swipe asks for the next pull page; the layout has already turned its spinner on.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPage(channelItem.getTabId(), channelItem.getId(), getPullPageNo(), "pull");
            }
        });
        addView(refreshLayout);

        /** Tip **/
        toastView = new TextView(context);
        toastView.setVisibility(View.GONE);
        toastView.setBackgroundColor(getResources().getColor(R.color.araapp_feed_top_toast_bg));
        toastView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_top_toast));
        toastView.setTextColor(getResources().getColor(R.color.araapp_feed_top_toast_text));
        toastView.setMaxLines(1);
        toastView.setGravity(Gravity.CENTER);
        // The tip is the full width of the view, at the top, with a fixed height from resources.
        LayoutParams p2 = new LayoutParams(
                LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_top_toast));
        addView(toastView, p2);
    }


    /**
     * Each request reports back to this page's handler with code 58202002. Its page number and
     * more value arrive in arg1 and arg2.
     */
    private void requestPage(int tab, String id, int page, String more) {
        requestExecutor.execute(new FeedPageTask(messageHandler.getHandler(), 58202002, tab, id, page, scene, more));
    }

    private boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    public void startRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Fades the tip in over 300 ms and queues the hide message for 1700 ms later. dispatchMessage
     * then fades it out.
     */
    private void showTopToast(String string) {
        toastView.setText(string);
        toastView.setVisibility(View.VISIBLE);
        messageHandler.sendEmptyMessageDelayed(58202011, 1700);
        ObjectAnimator animator = ObjectAnimator.ofFloat(toastView, "alpha", 0, 1f);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * With animation, the view is set to GONE only when the 300 ms fade-out ends, so it stays
     * clickable-invisible until then.
     */
    private void hideToast(boolean showAnimation) {
        if (showAnimation) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(toastView, "alpha", 1f, 0);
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
     * Throws for any layout manager other than the ones checked here.
     */
    private static int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // A staggered grid gives one last position per span. Example: spans reporting {17, 18}
            // give 18.
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            return maxOf(lastPositions);
        } else {
            throw new RuntimeException("Unsupported LayoutManager used");
        }
    }

    /**
     * Needs at least one element, since ints[0] is read first; here the span count is 2.
     */
    private static int maxOf(int[] ints) {
        int max = ints[0];

        for (int value : ints) {
            if (value > max) {
                max = value;
            }
        }

        return max;
    }

    /**
     * Scrolls so that position sits at the given offset from the top; it throws like
     * findLastVisiblePosition for other managers.
     */
    private static void scrollToPositionWithOffset(RecyclerView.LayoutManager layoutManager, int position, int offset) {
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
        } else if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
        } else {
            throw new RuntimeException("Unsupported LayoutManager used");
        }
    }

    private static class CellViewHolder extends RecyclerView.ViewHolder {
        public CellViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the item list that both the grid and the detail screen use. replaceItems keeps the
     * caller's list itself, so later appends and prepends change that same list.
     */
    public class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private ArrayList<FeedItem2> items;

        public CellAdapter(Context context) {
            this.context = context;
            items = new ArrayList<FeedItem2>();
        }

        public int indexOfItem(FeedItem2 item) {
            return items.indexOf(item);
        }

        public ArrayList<FeedItem2> getItems() {
            return items;
        }

        /**
         * A null list is ignored and the current items stay.
         */
        public void replaceItems(ArrayList<FeedItem2> items, boolean refresh) {
            if (items != null) {
                this.items = items;
                if (refresh) {
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * Adds to the end of the current list; null input is ignored.
         */
        public void appendItems(ArrayList<FeedItem2> items, boolean refresh) {
            if (items != null) {
                this.items.addAll(items);
                if (refresh) {
                    notifyDataSetChanged();
                }
            }
        }

        public void prependItems(ArrayList<FeedItem2> items, boolean refresh) {
            if (items != null) {
                this.items.addAll(0, items);
                if (refresh) {
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * Updates the installed flag on every ad item with that package. It does not redraw.
         */
        public void setItemFlag(String packageName, boolean installed) {
            for (int iIndex = 0; iIndex < items.size(); iIndex++) {
                FeedItem2 item = items.get(iIndex);
                if (item instanceof AppAdItem) {
                    AppAdItem adItem = (AppAdItem) item;
                    if (packageName.equals(adItem.getPkg())) {
                        adItem.setInstalled(installed);
                    }
                }
            }
        }

        /**
         * Matches the event to ad items by md5 first. Without an md5 it checks the channel id,
         * then matches by newsId, then falls back to start time. If the JSON cannot be parsed, all
         * three keys stay null and the start-time path runs.
         */
        public void applyResult(DetailEvent event) {
            String md5 = null;
            String cid = null;
            String newsId = null;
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

            // optString returns an empty string for a missing key, so a missing md5 also takes the
            // else branch.
            if (!TextUtils.isEmpty(md5)) {
                for (int iIndex = 0; iIndex < items.size(); iIndex++) {
                    FeedItem2 item = items.get(iIndex);
                    if (item instanceof AppAdItem) {
                        AppAdItem adItem = (AppAdItem) item;
                        if (md5.equals(adItem.getMd5())) {
                            adItem.setDownloadInfo(event);
                        }
                    }
                }
            } else {
                // A non-empty cid that names another channel drops the event. An empty cid still
                // goes on to matching here.
                if (!TextUtils.isEmpty(cid) && !channelItem.getId().equals(cid)) {
                    // channel id not match, filter it
                    return;
                }

                if (!TextUtils.isEmpty(newsId)) {
                    for (int iIndex = 0; iIndex < items.size(); iIndex++) {
                        FeedItem2 item = items.get(iIndex);
                        if (item instanceof AppAdItem) {
                            AppAdItem adItem = (AppAdItem) item;
                            if (newsId.equals(adItem.getId())) {
                                adItem.setDownloadInfo(event);
                            }
                        }
                    }
                } else {
                    // Last resort: every ad item whose start time equals the event's is updated.
                    long startTime = event.startTime;
                    for (int iIndex = 0; iIndex < items.size(); iIndex++) {
                        FeedItem2 item = items.get(iIndex);
                        if (item instanceof AppAdItem) {
                            AppAdItem adItem = (AppAdItem) item;
                            if (startTime == adItem.getStartTime()) {
                                adItem.setDownloadInfo(event);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the item's template, so cells of the same template can be reused
            // for each other.
            FeedItem2 item = items.get(position);
            return item.getTemplate();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private void bindItem(View v, int position) {
            FeedItem2 item = items.get(position);
            if (v instanceof FeedCell) {
                ((FeedCell) v).bindItem(item);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Logger.debug("onCreateViewHolder viewType:" + viewType);
            // The content manager builds the cell for this template; every cell gets the shared
            // click listener.
            View view = FeedApp.getSingleton().getContentManager().createView(parent.getContext(), viewType, 4);
            view.setOnClickListener(itemClickListener);
            return new CellViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Logger.debug("position:" + position + " " + holder.itemView);
            bindItem(holder.itemView, position);
        }
    }

    /**
     * True from a load-more request until a result with more 2 arrives.
     */
    private boolean loadingMore;

    /**
     * Adds the spacing below every cell and to the left of every cell not in the first column,
     * giving a gap between the two columns.
     */
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        private int spanCount;

        public SpacingItemDecoration(int spacing, int spanCount) {
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = spacing;
            int pos = parent.getChildLayoutPosition(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A staggered grid reports its span index directly. Otherwise pos % spanCount assumes
            // one column per item: position 5 with 2 spans gives column 1, so it gets a left gap.
            int column = lp instanceof StaggeredGridLayoutManager.LayoutParams
                    ? ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex() : pos % spanCount;
            if (column == 0) {
                outRect.left = 0;
            } else {
                outRect.left = spacing;
            }
        }
    }
}
