/*
 * Shows one channel's feed as a scrolling list of cells inside a pull-to-refresh layout, with an
 * error view stacked over the list for when nothing loads. Each fetch runs as a FeedListLoadTask
 * on a TaskExecutor, and its result returns through a MessageHandler to dispatchMessage and then
 * onFeedLoaded. onFeedLoaded replaces, prepends or appends rows in the inner FeedAdapter according
 * to the result mode and page number, and stores new pull and load-more page counters. Bus
 * messages about downloads, installs and detail events update AppAdItem models and re-bind the
 * visible cells. A player listener tracks which video cell is active, so that lifecycle and
 * selection callbacks can pause, resume or stop it.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.base.Logger;
import core.android.app.download.DownloadEvents.DetailEvent;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import app.common.handler.TaskExecutor;
import com.raltarel.core.ui.AlertDialog;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.cache.PageCache;
import com.raltarel.feed.db.FeedDbHelper;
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
import com.raltarel.feed.ui.widget.VideoViewEx;
import com.raltarel.video.PlayerEventListener;
import com.raltarel.video.VideoPlayer;
import com.elbebex.mastersim.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ListPageLocal extends FrameLayout implements FeedComponent {
    /**
     * The MessageHandler is built with this array. MSG_ID_FEED_LOAD_FINISHED is not in it; that
     * result reaches the handler through the target passed to each load task.
     */
    private static final int MSG_ARTICLE_INDEX_LOADED_EVENT = 88801001;
    private static final int MSG_ARTICLE_PAGE_SHOW_EVENT = 88801000;
    public static final int MSG_ID_FAVORITE_ADD = 58000001;
    public static final int MSG_ID_FAVORITE_DEL = 58000002;
    public static final int MSG_ID_FEED_LOAD_FINISHED = 58202002;
    public static final int MSG_ID_TASK_STATUS_UPDATE = 58000006;
    private static final int[] messageIds = {MSG_ARTICLE_INDEX_LOADED_EVENT, MSG_ARTICLE_PAGE_SHOW_EVENT, MSG_ID_FAVORITE_ADD, MSG_ID_FAVORITE_DEL, MSG_ID_TASK_STATUS_UPDATE};
    private FeedAdapter adapter;
    private ChannelTab channel;
    private String channelId;
    private TaskExecutor executor = new TaskExecutor(1, 2);
    /**
     * Forwards every message, whether from the bus or a load task, to dispatchMessage with its
     * what, arg1, arg2 and obj unchanged.
     */
    private MessageHandler handler = new MessageHandler(messageIds) {
        @Override
        public void handleMessage(Message msg) {
            ListPageLocal.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };
    private SwipeRefreshLayout refreshLayout;
    private NotFoundErrorView emptyView;
    private RecyclerView recyclerView;
    /**
     * Set on every cell view in onCreateViewHolder. It marks a BaseCell read first, then passes a
     * FeedCell's item to onItemClick, so the load-more row and the article rows share this path.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Logger.log("onClick:"+view);
            if (view instanceof BaseCell) {
                ((BaseCell) view).markRead();
            }
            if (view instanceof FeedCell ) {
                ListPageLocal.this.onItemClick(view, ((FeedCell) view).getItem());
            }
        }
    };
    /**
     * Pull requests ask for pullPageNo - 1 and load-more requests ask for loadMorePageNo + 1. So
     * the first pull asks for -1 and the first load-more asks for 2. onFeedLoaded replaces these
     * counters with the result mode when that mode is below 0 or above 1.
     */
    private int pullPageNo =0;
    private int loadMorePageNo=1;
    /**
     * Set before a load-more request so that scrolling or tapping cannot start a second one.
     * onFeedLoaded clears it only when the result's page number is 2.
     */
    private boolean loadingMore=false;

    public ListPageLocal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ListPageLocal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Picks the reference item sent with the request. For a pull (pageNo below 0) or page 1 it is
     * the first row. For pageNo 2 or more with at least two rows it is the second-to-last row,
     * because showLoadMoreItem has already placed the load-more row last. In every other case it
     * is null. Example: with 11 rows, load-more page 2 sends the row at index 9. A pull with 10
     * rows sends row 0.
     */
    private void requestFeed(int tabId, String channelId, int pageNo, String act) {
        FeedItem2 item;
        if (this.adapter.getCount() > 0) {
            if (pageNo < 0 || pageNo == 1) {
                item = (FeedItem2) this.adapter.getItem(0);
            } else if (pageNo <= 1 || this.adapter.getCount() <= 1) {
                item = null;
            } else {
                item = (FeedItem2) this.adapter.getItem(this.adapter.getCount() - 2);
            }
        } else {
            item = null;
        }
        // The task is given this handler's target and the id MSG_ID_FEED_LOAD_FINISHED, which
        // dispatchMessage routes to onFeedLoaded.
        this.executor.execute(new FeedListLoadTask(this.handler.getTarget(), MSG_ID_FEED_LOAD_FINISHED, tabId, this.channel, pageNo, this.channelId, act, item));
    }

    /**
     * Reached after a mode-0 result. If the error view is showing, it does a full reload.
     * Otherwise it refetches page 1 only when the channel's JSON file in the feed directory is at
     * least FeedSettings.getCacheExpired() milliseconds old and no refresh is running.
     * File.lastModified returns 0 for a missing file, so a missing file always counts as expired.
     */
    private void refreshIfExpired(String act) {
        if (channel == null) {
            return;
        }
        if(emptyView.getVisibility()!=GONE){
            reloadFeed();
        }else {
            File js = new File(FeedApp.getFeedDir(), this.channel.getTabId() + "_" + this.channel.getId() + ".json");
            long passTime = System.currentTimeMillis() - js.lastModified();
            Logger.logFormat("passtime:%s expired:%s", new Object[]{Long.valueOf(passTime), Long.valueOf(FeedSettings.getCacheExpired())});
            if (isRefreshing() || passTime < FeedSettings.getCacheExpired()) {
                return;
            }
            this.refreshLayout.setRefreshing(true);
            requestFeed(this.channel.getTabId(), this.channel.getId(), 1, act);
        }
    }

    /**
     * Removes the row and notifies the list at once. Then, depending on the channel's isError501
     * or isError500 flag, it removes the item from favorites or adds it, asynchronously. When
     * neither flag is set, only the list changes.
     */
    private void deleteItem(FeedItem2 item) {
        this.adapter.removeItem(item, true);
        if (channel.isError501()) {
            FeedDbHelper.removeFavoriteAsync(item);
        }else if(channel.isError500()){
            FeedDbHelper.addFavoriteAsync(item);
        }
    }



    /**
     * Scans the attached children in child order. It returns the first VideoCell whose local
     * visible rectangle starts at 0, meaning its top edge is not clipped. It returns null when
     * there is none.
     */
    private static View findTopVideoCell(RecyclerView recyclerView){
        int n = recyclerView.getChildCount();
        for (int i = 0; i < n; i++) {
            View child = recyclerView.getChildAt(i);
            Rect grect = new Rect();
            child.getLocalVisibleRect(grect);
            if (grect.top ==0&& child instanceof VideoCell) {
                return child;
            }
        }
        return null;
    }


    /**
     * Builds the view tree: this view holds the SwipeRefreshLayout, which holds a
     * FeedContentContainerView, which holds the RecyclerView with the error view stacked above it.
     * The adapter must exist before any request, because requestFeed reads its row count.
     */
    private void initViews(Context context) {
        RecyclerView contentView;
        this.refreshLayout = new SwipeRefreshLayout(context);
        this.refreshLayout.setColorSchemeColors(-13388315, -6697984, -48060, -17613);
        FrameLayout feedContentView = new FeedContentContainerView(context);
        this.refreshLayout.addView(feedContentView);
        contentView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.araapp_feed_vertical_recycler_view, null);
        contentView.setVerticalScrollBarEnabled(true);
        contentView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        contentView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.log("onScrollStateChanged:"+newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. When idle with autoplay on, the video
                // in the first unclipped VideoCell is started.
                if(FeedSettings.isVideoAutoplay() &&newState == 0){
                    View topView =findTopVideoCell(recyclerView);
                    if(topView !=null){
                        VideoCell videoCell = (VideoCell) topView;
                        videoCell.autoPlay();
                    }
                }
                // This check runs on every scroll-state change, not only when idle. totalCount
                // includes the load-more row if present. Example: with 20 rows, last visible
                // position 17 gives 20, which is not past 20, so it returns. Position 18 gives 21
                // and loads.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // load the next page once the last three items come into view
                if (loadingMore || lastVisibleItemPosition + 3 <= totalCount || childCount <= 0) {
                    return;
                }
                Logger.log("loadmore");
                loadingMore = true;
                // The load-more row is appended in state 0 before the request, so requestFeed
                // picks the row just above it as its reference item.
                adapter.showLoadMoreItem(0);
                requestFeed(channel.getTabId(), channel.getId(), getLoadMorePageNo(), "loadmore");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Logger.log("onScrolled:"+dx+" "+dy +" state:"+recyclerView.getScrollState());
            }
        });
        // Both callbacks only log the child and its visible rectangle; no state changes here.
        contentView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                Rect rs = new Rect();
                view.getLocalVisibleRect(rs);
                Logger.log("onChildViewDetachedFromWindow:"+view+" "+rs);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Rect rs = new Rect();
                view.getLocalVisibleRect(rs);
                Logger.log("onChildViewAttachedToWindow:"+view+" "+rs);
            }
        });
        this.adapter = new FeedAdapter(context);
        contentView.setAdapter(this.adapter);
        feedContentView.addView(contentView);

        // Starts GONE. It is shown when a non-initial load returns nothing while the list is
        // empty, or when the last row is removed.
        this.emptyView = new NotFoundErrorView(context);
        this.emptyView.setVisibility(View.GONE);
        feedContentView.addView(this.emptyView);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(){
                // As in onSelected, a page without a channel has nothing to request.
                if (ListPageLocal.this.channel == null) {
                    ListPageLocal.this.hideRefreshing();
                    return;
                }
                // The layout already shows its spinner when a swipe starts this. onFeedLoaded
                // hides it for any result mode other than 0.
                ListPageLocal.this.requestFeed(ListPageLocal.this.channel.getTabId(), ListPageLocal.this.channel.getId(), ListPageLocal.this.getPullPageNo(), "pull");
           }
        });
        this.addView(this.refreshLayout);
        // Kept for the visible-cell scans and for scrollToPosition in onFeedLoaded.
        this.recyclerView = contentView;
    }

    private boolean isRefreshing() {
        return this.refreshLayout.isRefreshing();
    }

    /**
     * Only the positive button deletes. Both buttons dismiss the dialog first.
     */
    private void showDeleteDialog(View view, final FeedItem2 item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.araapp_feed_download_dlg_title);
        builder.setMessage(R.string.araapp_feed_delete_item);
        builder.setPositiveButton(R.string.araapp_browser_download_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ListPageLocal.this.deleteItem(item);
            }
        });
        builder.setNegativeButton(R.string.araapp_browser_download_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Updates the row models first, matched by md5, newsId or start time in updateItemStatus. It
     * then re-binds only the attached download cells whose item start time equals the event's.
     */
    private void onCommentUpdated(DetailEvent event) {
        this.adapter.updateItemStatus(event);
        updateCellComments(event);
    }

    /**
     * obj must be an AppAdItem, or the cast throws. Installed items get the installed state on
     * their visible cell; all others are re-bound to their download info. Cells are matched by
     * object identity, so a different instance with equal content is not refreshed.
     */
    private void onDownloadStatusChanged(FeedItem2 item) {
        String id = item.getTitle();
        AppAdItem aItem = (AppAdItem) item;
        Logger.log("onDownloadStatusChanged "+id+" status:"+aItem.getStatus());
        if(aItem.isInstalled()){
            startDownloadCell(item);
        }else {
            resetDownloadCell(item);
        }

    }
    /**
     * Type 101 is the load-more row created in the FeedAdapter constructor. Tapping it starts the
     * same request as scrolling near the end, unless one is already running. Every other item
     * opens its detail screen.
     */
    private void onItemClick(View view, FeedItem2 item) {
        if (item.getType() == 101) {
            if (!loadingMore) {
                loadingMore = true;
                adapter.showLoadMoreItem(0);
                requestFeed(channel.getTabId(), channel.getId(), getLoadMorePageNo(), "loadmore");
            }
            return;
        }
        FeedItemNavigator.openDetail(getContext(), 1000, item);
    }

    /**
     * Handles MSG_ID_FAVORITE_ADD with a package string. It sets the installed flag on every
     * AppAdItem with that package, then shows the installed state on the matching attached cells.
     */
    private void markItemsRead(String id){
        adapter.setItemsFlagged(id, true);
        updateCellsById(id, true);
    }

    /**
     * The reverse for MSG_ID_FAVORITE_DEL: it clears the flag and re-binds the matching cells to
     * their download info.
     */
    private void unmarkItemsRead(String id){
        adapter.setItemsFlagged(id, false);
        updateCellsById(id, false);
    }

    private void pauseVideo() {
        if (playingVideo != null) {
            playingVideo.pause();
        }
    }

    /**
     * Requires a non-null channel. It always asks for page 1 with act "reload" after hiding the
     * error view.
     */
    private void reloadFeed() {
        FeedUtils.setVisibilityIfChanged(emptyView, View.GONE);
        refreshLayout.setRefreshing(true);
        requestFeed(channel.getTabId(), channel.getId(), 1, "reload");
    }

    /**
     * Used by onReselected. When the error view is showing, the page has no rows to pull from, so
     * it does a full reload instead of a pull.
     */
    private void refreshFeed(String act) {
        if(emptyView.getVisibility() != GONE){
            reloadFeed();
        }else {
            this.refreshLayout.setRefreshing(true);
            requestFeed(this.channel.getTabId(), this.channel.getId(), getPullPageNo(), act);
        }
    }

    private void resumeVideo() {
        if (playingVideo != null) {
            playingVideo.play();
        }
    }


    private void stopVideo() {
        if (playingVideo != null) {
            playingVideo.stop();
        }
    }

    private int getLoadMorePageNo() {
        return this.loadMorePageNo + 1;
    }

    private int getPullPageNo() {
        return this.pullPageNo - 1;
    }


    /**
     * resultmode arrives as arg1 and pagerNo as arg2. Mode 1 merges by page: page 0 replaces the
     * list when 6 or more items arrive and prepends otherwise, page 1 prepends, and page 2
     * appends. Mode 0 replaces the list and then checks expiry. Modes above 1 and below 0 become
     * the new load-more and pull counters. Example: mode 3, page 2, 10 items sets loadMorePageNo
     * to 3, so the next load-more asks for page 4.
     */
    private void onFeedLoaded(int resultmode, int pagerNo, ArrayList<FeedItem2> items) {
        int loadMoreState = 2;
        // Mode 0 leaves the spinner as it is, because its branches below either end in a new
        // page-1 request or go through refreshIfExpired.
        if (resultmode != 0) {
            hideRefreshing();
        }
        if (items != null && items.size() > 0) {
            if (resultmode == 1) {
                if (pagerNo == 0) {
                    if(items.size()>=6) {
                        adapter.setItems(items, true);
                    }else {
                        adapter.prependItems(items, true);
                    }
                } else if (pagerNo == 2) {
                    adapter.appendItems(items, true);
                } else if (pagerNo == 1) {
                    adapter.prependItems(items, true);
                }
            } else if (resultmode == 0) {
                adapter.setItems(items, true);
                refreshIfExpired("auto");
            }else if (resultmode > 1) {
                this.loadMorePageNo = resultmode;
                adapter.appendItems(items, true);
            } else if (resultmode < 0) {
                this.pullPageNo = resultmode;
                adapter.prependItems(items, true);
            }
        }else{ // no new feed
            // An empty mode-0 result triggers a network fetch of page 1. For other modes, the
            // error view appears only when the list holds no rows at all.
            if (resultmode == 0) {
                refreshLayout.setRefreshing(true);
                requestFeed(channel.getTabId(), channel.getId(), 1, "auto");
            }else if(adapter.items==null||adapter.items.size()==0){
                FeedUtils.setVisibilityIfChanged(emptyView, View.VISIBLE);
            }
        }
        // The load-more row state ends as 1 when items is null, 2 when the list is empty, and 3
        // when rows arrived. showLoadMoreItem also moves that row below the rows just appended.
        if (pagerNo == 1) {
            this.recyclerView.scrollToPosition(0);
        } else if (pagerNo == 2) {
            this.loadingMore = false;
            if (items != null) {
                if (items.size() != 0) {
                    loadMoreState = 3;
                }
            }else{
                loadMoreState=1;
            }
            adapter.showLoadMoreItem(loadMoreState);
        }
    }

    /**
     * Holds only the cell view; bindCell reads everything from itemView.
     */
    private static class FeedViewHolder extends RecyclerView.ViewHolder {
        public FeedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * playingVideo is the player that last reported a start-type event. It is cleared on event
     * 104. lastVideo keeps the last player made active and survives that clearing, so showPlayback
     * can later be called on it.
     */
    private VideoPlayer playingVideo;
    private VideoPlayer lastVideo;
    /**
     * Set on each BaseCell in bindCell and chosen by the clicked child's id. The attach-info and
     * download views act only for AppAdItem rows; dislike asks before deleting. Other ids are
     * ignored.
     */
    private FeedCell.OnCellClickListener childClickListener = new FeedCell.OnCellClickListener() {
        @Override
        public void onCellClick(View view, FeedCell cell) {
            if (view.getId() == R.id.feed_item_attach_info_layout) {
                FeedItem2 item = cell.getItem();
                if (item instanceof AppAdItem) {
                    FeedItemNavigator.handleItemClick(view.getContext(), 1003, (AppAdItem) item);
                }
            } else if (view.getId() == R.id.feed_item_download) {
                FeedItem2 item = cell.getItem();
                if (item instanceof AppAdItem) {
                    FeedItemNavigator.onDownloadButtonClick(view.getContext(), 1004, (AppAdItem) item);
                }
            } else if (view.getId() == R.id.feed_item_dislike) {
                FeedItem2 item = cell.getItem();
                ListPageLocal.this.showDeleteDialog(view, item);
            }
        }
    };
    private PlayerEventListener videoListener = new PlayerEventListener() {
        @Override
        public void onEvent(VideoPlayer mp, int msgId, int position, String packageName, Object extra) {
            Logger.log("onEvent:"+mp+" msgid:"+msgId+" obj:"+extra);
            // Events 1, 101 and 200 make mp the active player. Only 1 and 101 are reported, as
            // clicks 1001 and 1002, and only when the player's parent is a FeedCell. mp is cast to
            // View, so the player must be a view.
            if (msgId == 1 || msgId == 101|| msgId ==200) {
                ViewParent parent = ((View) mp).getParent();
                if (parent instanceof FeedCell) {
                    FeedCell feedCell = (FeedCell) parent;
                    FeedItem2 item = feedCell.getItem();
                    if (msgId == 1) {
                        FeedReporter.getInstance().reportClick(item, 1001);
                    }else if (msgId == 101){
                        FeedReporter.getInstance().reportClick(item, 1002);
                    }
                }
                if(lastVideo instanceof VideoViewEx){
                    VideoViewEx tp = (VideoViewEx) lastVideo;
                    tp.showPlayback();
                }
                // The old player is stopped before the field is reassigned; in the reverse order
                // stopVideo would stop the new player.
                if (playingVideo != mp) {
                    stopVideo();
                    playingVideo = mp;
                    lastVideo=playingVideo;
                }

            } if(msgId ==104){
                // Reports exit with play time and the percent reached, using the active player's
                // figures and mp's parent cell. Example: position 50000 of duration 200000 gives
                // 0.25, so 25. A zero duration reports 0. The field is cleared even when nothing
                // is reported.
                if(playingVideo!=null ) {
                    ViewParent parent = ((View) mp).getParent();
                    if (parent instanceof FeedCell) {
                        FeedCell feedCell = (FeedCell) parent;
                        FeedItem2 item = feedCell.getItem();
                        long duration = playingVideo.getDuration();
                        long pos = playingVideo.getCurrentPosition();
                        float ratio = pos * (float)1.0/duration;
                        int endRatio = duration > 0 ? (int) (ratio * 100) : 0;
                        FeedReporter.getInstance().reportExit(item, playingVideo.getPlayTime(), endRatio, 1000);
                    }
                }
                playingVideo=null;
            }
        }
    };

    /**
     * Scans only attached children, so rows off screen pick up the new info when they are bound
     * again.
     */
    private void updateCellComments(final DetailEvent event) {
        FeedItem2 item;
        AppAdItem adItem;
        int count = this.recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.recyclerView.getChildAt(i);
            if ((child instanceof FeedCell) && (child instanceof DownloadStatusView)) {
                item = ((FeedCell) child).getItem();
                if (item instanceof AppAdItem) {
                    adItem = (AppAdItem) item;
                    if (event.startTime == adItem.getStartTime()) {
                        ((DownloadStatusView) child).bindDownload(adItem.getDownloadInfo());
                    }
                }
            }
        }
    }

    /**
     * Compares by identity and stops at the first matching cell.
     */
    private void resetDownloadCell(FeedItem2 item){
        int count = this.recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.recyclerView.getChildAt(i);
            if ((child instanceof FeedCell) && (child instanceof DownloadStatusView)) {
                FeedItem2 cellItem = ((FeedCell) child).getItem();
                if (cellItem instanceof AppAdItem&&cellItem == item) {
                    AppAdItem adItem = (AppAdItem) cellItem;
                    ((DownloadStatusView) child).bindDownload(adItem.getDownloadInfo());
                    break;
                }
            }
        }
    }

    /**
     * Same match as resetDownloadCell, but shows the installed state instead of re-binding
     * download info.
     */
    private void startDownloadCell(FeedItem2 item){
        int count = this.recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.recyclerView.getChildAt(i);
            if ((child instanceof FeedCell) && (child instanceof DownloadStatusView)) {
                FeedItem2 cellItem = ((FeedCell) child).getItem();
                if (cellItem instanceof AppAdItem&&cellItem == item) {
                    ((DownloadStatusView) child).showInstalled();
                    break;
                }
            }
        }
    }
    /**
     * Matches by package name and, unlike the identity lookups, updates every matching cell. id
     * must be non-null.
     */
    private void updateCellsById(String id, boolean installed) {
        FeedItem2 item;
        AppAdItem aItem;
        int count = this.recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.recyclerView.getChildAt(i);
            if ((child instanceof FeedCell) && (child instanceof DownloadStatusView)) {
                item = ((FeedCell) child).getItem();
                if (item instanceof AppAdItem) {
                    aItem = (AppAdItem) item;
                    if (id.equals(aItem.getPkg())) {
                        if (installed) {
                            ((DownloadStatusView) child).showInstalled();
                        } else {
                            ((DownloadStatusView) child).bindDownload(aItem.getDownloadInfo());
                        }
                    }
                }
            }
        }
    }

    public void showRefreshing() {
        this.refreshLayout.setRefreshing(true);
    }

    public void hideRefreshing() {
        this.refreshLayout.setRefreshing(false);
    }

    /**
     * Unknown ids are ignored. Each branch casts obj to the type that message carries, so a wrong
     * payload throws here.
     */
    public void dispatchMessage(int what, int arg1, int arg2, Object obj) {
        if (what == MSG_ID_FEED_LOAD_FINISHED) {
            onFeedLoaded(arg1, arg2, obj != null ? (ArrayList) obj : null);
        } else if (what == MSG_ARTICLE_INDEX_LOADED_EVENT || what == MSG_ARTICLE_PAGE_SHOW_EVENT) {
            onCommentUpdated((DetailEvent) obj);
        } else if (what == MSG_ID_FAVORITE_ADD) {
             markItemsRead((String) obj);
        } else if (what == MSG_ID_FAVORITE_DEL) {
            unmarkItemsRead((String) obj);
        }else if(what ==MSG_ID_TASK_STATUS_UPDATE){
            onDownloadStatusChanged((FeedItem2)obj);
        }
    }

    @Override
    public void onResume() {
        resumeVideo();
    }

    @Override
    public void setUserVisible(boolean isVisibleToUser) {
        if(!isVisibleToUser){
           stopVideo();
        }
    }

    @Override
    public boolean isVisibleToUser() {
        Logger.log("onBackPressed:"+channel);
        return playingVideo !=null&& playingVideo.onBackPressed();
    }

    @Override
    public void onSelected() {
        Logger.log("onSelected:"+channel);
        if(channel ==null) {
            return;
        }
        Logger.log("mPullPageNo:" + pullPageNo + " mLoadMorePageNo:" + loadMorePageNo);
        if(adapter.items==null||adapter.items.size()==0){
            FeedUtils.setVisibilityIfChanged(emptyView, View.GONE);
            requestFeed(channel.getTabId(), channel.getId(), 1, "auto");
        }
    }


    @Override
    public void onReselected(){
        Logger.log("onReSelected:"+channel);
        if (channel != null && !isRefreshing()) {
            refreshFeed("reselect");
        }
    }

    @Override
    public void onUnselected(){
        Logger.log("onUnSelected:"+channel);
        stopVideo();
    }

    @Override
    public void onDestroy() {
        Logger.log("onDestroy:"+channel);
        MessageBus.unregister(this.handler);
        stopVideo();
        lastVideo=null;
    }

    @Override
    public void onPause() {
        pauseVideo();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // Turns off the swipe gesture only; code that calls setRefreshing still shows the spinner.
        refreshLayout.setEnabled(enabled);
    }

    /**
     * Each row's template is used as its view type. The placeholder (type 100, template 299) and
     * the load-more row (type 101, template 298) are built once and reused by identity.
     */
    public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private ArrayList<FeedItem2> items;
        private LoadMoreItem loadMoreItem;
        private FeedItem2 placeholderItem;

        public FeedAdapter(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
            this.placeholderItem = new FeedItem2();
            this.placeholderItem.setType(100);
            this.placeholderItem.setTemplate(299);
            this.loadMoreItem = new LoadMoreItem();
            this.loadMoreItem.setType(101);
            this.loadMoreItem.setTemplate(298);
        }

        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public int getCount() {
            return this.items.size();
        }

        /**
         * A null list is ignored. Notification starts at the old size, where the new rows begin.
         */
        public void appendItems(ArrayList<FeedItem2> stories, boolean forceNotify) {
            if (stories != null) {
                int pos = this.items.size();
                this.items.addAll(stories);
                if (forceNotify) {
                    notifyItemRangeInserted(pos, stories.size());
                }
            }
        }

        public void prependItems(ArrayList<FeedItem2> stories, boolean forceNotify) {
            if (stories != null) {
                this.items.addAll(0, stories);
                if (forceNotify) {
                    notifyItemRangeInserted(0, stories.size());
                }
            }
        }

        /**
         * optString returns an empty string for a missing key, so a missing key counts as absent.
         * A non-empty md5 wins. Otherwise a cid naming another channel drops the event. Then
         * newsId matches getId, and without it start time is used. If parsing fails, all three
         * stay null and start time is used. Only models change here; no notify is sent.
         */
        public void updateItemStatus(DetailEvent event){
            String md5 = null;
            String did = null;
            String newsId=null;
            if(!TextUtils.isEmpty(event.jsonData)){
                try {
                    JSONObject jo = new JSONObject(event.jsonData);
                      md5 = jo.optString("md5");
                      did = jo.optString("cid");
                      newsId = jo.optString("newsId");
                } catch (JSONException e) {
                    Logger.logError(e);
                }
            }
            FeedItem2 item;
            if(!TextUtils.isEmpty(md5)){
                for (int i = 0; i < this.items.size(); i++) {
                    item = this.items.get(i);
                    if(item instanceof AppAdItem){
                        AppAdItem appitem = (AppAdItem) item;
                        if(md5.equals(appitem.getMd5())){
                            appitem.setDownloadInfo(event);
                        }
                    }
                }
            }else if(!TextUtils.isEmpty(did) && !channel.getId().equals(did)){
                return;
            }else if(!TextUtils.isEmpty(newsId)){
                for (int i = 0; i < this.items.size(); i++) {
                    item = this.items.get(i);
                    if(item instanceof AppAdItem){
                        AppAdItem appitem = (AppAdItem) item;
                        if(newsId.equals(appitem.getId())){
                            appitem.setDownloadInfo(event);
                        }
                    }

                }
            }else{
                long startTime=event.startTime;
                for (int i = 0; i < this.items.size(); i++) {
                    item = this.items.get(i);
                    if(item instanceof AppAdItem){
                        AppAdItem appitem = (AppAdItem) item;
                        if(startTime==appitem.getStartTime()){
                            appitem.setDownloadInfo(event);
                        }
                    }
                }
            }
        }

        /**
         * Changes models only; the caller refreshes visible cells. id must be non-null.
         */
        public  void setItemsFlagged(String id,boolean flag)
        {
            AppAdItem appitem;
            for (int i = 0; i < this.items.size(); i++) {
                FeedItem2 item = this.items.get(i);
                if(item instanceof AppAdItem){
                    appitem = (AppAdItem) item;
                    if(id.equals(appitem.getPkg())){
                        appitem.setInstalled(flag);
                    }
                }
            }
        }

        /**
         * The index comes from equals. An item not found gives -1, which removeItemAt ignores.
         */
        public void removeItem(FeedItem2 item, boolean forceNotify) {
            if (item != null) {
                removeItemAt(this.items.indexOf(item), forceNotify);
            }
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later appends change that list.
         * Any load-more row in the old list is dropped.
         */
        public void setItems(ArrayList<FeedItem2> stories, boolean forceNotify) {
            if (stories != null) {
                this.items = stories;
                if (forceNotify) {
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * The index is read before removal, for notifyItemRemoved; when the row is absent, remove
         * returns false and nothing is notified. The row is then appended at the end with its new
         * state.
         */
        private void showLoadMoreItem(int state) {
            int pos = this.items.indexOf(loadMoreItem);
            if (this.items.remove(loadMoreItem)) {
                notifyItemRemoved(pos);
            }
            loadMoreItem.setState(state);
            appendItem(this.loadMoreItem, true);
        }

        public void appendItem(FeedItem2 item, boolean forceNotify) {
            if (item != null) {
                this.items.add(item);
                if (forceNotify) {
                    notifyItemRangeInserted(items.size()-1, 1);
                }
            }
        }

        /**
         * When the list becomes empty, the error view is made visible; 0 is View.VISIBLE. The
         * range-changed call re-binds the rows after the gap, whose dividers depend on their next
         * row. Example: removing index 3 of 10 re-binds positions 3 to 8.
         */
        public void removeItemAt(int position, boolean forceNotify) {
            if (position != -1) {
                this.items.remove(position);
                if (this.items.size() == 0) {
                    FeedUtils.setVisibilityIfChanged(ListPageLocal.this.emptyView, 0);
                }
                if (forceNotify) {
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, this.items.size() - position);
                }
            }
        }

        /**
         * A row's divider is hidden when the next row has template 299 or 129. The final row has
         * no next row, so its divider stays visible.
         */
        private void bindCell(View cell, int position) {
            FeedItem2 item = this.items.get(position);
            boolean last = false;
            if (this.items.size() > position + 1) {
                FeedItem2 nextItem = this.items.get(position + 1);
                if (nextItem != null && (nextItem.getTemplate() == 299 || nextItem.getTemplate() == 129)) {
                    last = true;
                }
            }
            if (cell instanceof BaseCell) {
                ((BaseCell) cell).setChildListener(ListPageLocal.this.childClickListener);
                ((BaseCell) cell).setDividerVisibility(last ? View.INVISIBLE : View.VISIBLE);
            }
            if (item instanceof ArticleItem) {
                // Article rows are prefetched into PageCache as soon as they are bound.
                PageCache.getInstance().prefetch((ArticleItem) item);
            }
            if (cell instanceof FeedCell ) {
                ((FeedCell) cell).bindItem(item);
            }
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return this.items.get(position).getTemplate();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Logger.log("position:"+position+" "+viewHolder.itemView);
            bindCell(viewHolder.itemView, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Logger.log("onCreateViewHolder viewType:"+viewType);
            View view = FeedApp.getSingleton().getContentManager().createView(parent.getContext(), viewType, 3);
            view.setOnClickListener(ListPageLocal.this.itemClickListener);
            if(view instanceof VideoCell)
            {
                ((VideoCell)view).setVideoViewEventListener(videoListener);
            }
            return new FeedViewHolder(view);
        }
    }
}
