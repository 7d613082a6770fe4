/*
 * Shows the detail screen for one video feed item: a vertical list of related feed items, then a
 * comment section, with a comment toolbar below and full-screen loading, error and comment-detail
 * overlays stacked on top. bind or reload starts background tasks for the detail list, the first
 * comment page and the comment count; bind also starts a favorite-state lookup. Each task is given
 * the message handler, and dispatchMessage routes each reply by id to a method that updates the
 * adapter and the overlays. The same handler also receives bus messages for download events and
 * package state changes once bind registers it, until onDestroy unregisters it. The adapter reads
 * the outer commentsVisible, loading and endReached flags to decide how many rows exist and which
 * footer to show, so those flags must be set before notifyDataSetChanged runs.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.Logger;
import com.raltarel.core.account.BLAccountManager;
import app.common.handler.AppContext;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import core.android.app.download.DownloadEvents;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.ui.AlertDialog;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.comment.ui.cells.CommentCellListener;
import com.raltarel.feed.comment.ui.cells.CommentCenterCell;
import com.raltarel.feed.comment.ui.cells.CommentItemCell;
import com.raltarel.feed.comment.ui.cells.CommentItemHost;
import com.raltarel.feed.comment.ui.cells.EmptyCommentCell;
import com.raltarel.feed.comment.ui.cells.LoadMoreCell;
import com.raltarel.feed.comment.ui.components.CommentEditView;
import com.raltarel.feed.comment.ui.components.CommentToolBar;
import com.raltarel.feed.comment.ui.components.VideoCommentDetailView;
import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.comment.model.CommentWithLevel;
import com.raltarel.feed.comment2.CommentCountTask;
import com.raltarel.feed.comment2.CommentSubmitTask;
import com.raltarel.core.account.Account;
import com.raltarel.feed.comment2.CommentLikeTask;
import com.raltarel.feed.comment2.CommentListTask;
import com.raltarel.feed.comment2.CommentReportTask;
import com.raltarel.feed.db.FeedDbHelper;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.DetailItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.MoreItem;
import com.raltarel.feed.model.VideoItem2;
import com.raltarel.feed.report.CommentReporter;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.task.FeedLoadTask;
import com.raltarel.feed.task.ReportTask;
import com.raltarel.feed.ui.cells.BaseCell;
import com.raltarel.feed.ui.cells.DownloadStatusView;
import com.raltarel.feed.ui.cells.FeedCell;
import com.raltarel.feed.ui.cells.VideoExpandCell;
import com.raltarel.feed.ui.cells.VideoInfoView;
import com.elbebex.mastersim.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedDetailView extends FrameLayout {
    /**
     * Ids that dispatchMessage maps to download events and package state changes; task replies
     * arrive under their own ids because each task is handed this handler directly.
     */
    private static final int[] MESSAGE_IDS = new int[]{88801001, 88801000, 58000001, 58000002};

    private RecyclerView recyclerView;
    private DetailAdapter adapter;
    private CommentToolBar toolBar;
    private CommentEditView editView;
    private DetailLoadingView loadingView;
    private DetailErrorView errorView;
    private VideoItem2 feedItem;
    private VideoCommentDetailView commentDetailView;
    /**
     * Set from arg2 of the last non-null comment-page reply; when true it stops scroll paging and
     * puts the footer in its end state. Only reload clears it.
     */
    private boolean endReached;
    /**
     * True while a comment-page request is outstanding. It is set before each loadComments call
     * and cleared in onCommentsLoaded, so it both blocks duplicate page requests and selects the
     * footer's loading state.
     */
    private boolean loading;
    private String scene;
    /**
     * When false the adapter shows feed rows only and getItemCount drops the footer row, so this
     * must change together with a notifyDataSetChanged.
     */
    private boolean commentsVisible;
    /**
     * Last page number that returned comments; the next request asks for pageIndex + 1. An empty
     * reply does not advance it, so the next request asks for the same page again.
     */
    private int pageIndex = 0;
    /**
     * -1 until the detail request answers, then 0 for a null result and 1 otherwise;
     * updateLoadingState combines it with commentResult.
     */
    private int attachResult = -1;
    /**
     * Same encoding for the comment-list reply; a 0 here also stops paging in canLoadMore.
     */
    private int commentResult = -1;

    /**
     * Unpacks every message into dispatchMessage; the Android Handler from getHandler is what the
     * background tasks below post their results to.
     */
    private MessageHandler handler = new MessageHandler(MESSAGE_IDS) {
        @Override
        public void handleMessage(Message msg) {
            FeedDetailView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    /**
     * Installed on every row view in onCreateViewHolder, so this method routes a row tap by the
     * row's class rather than by its view type.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Any BaseCell is marked read first, even when it is also one of the cell types
            // handled below.
            if (v instanceof BaseCell) {
                ((BaseCell) v).markRead();
            }
            if (v instanceof FeedCell) {
                FeedCell cell = (FeedCell) v;
                onItemClicked(cell.getItem());
            } else if (v instanceof CommentItemCell) {
                CommentItemCell cell = (CommentItemCell) v;
                showCommentDetail(cell.getItem());
            } else if (v instanceof EmptyCommentCell) {
                // The empty-comments placeholder opens the editor only when comments are enabled
                // in settings.
                if (FeedSettings.isCommentsEnabled()) {
                    editView.show();
                    FeedReporter.reportWriteComment(scene, feedItem);
                }
            } else if (v instanceof CommentCenterCell) {
                // Retry for the comment section: loading is set first so paging is blocked and the
                // footer rebinds in its loading state, then page 1 and the count are fetched
                // again.
                loading = true;
                loadComments(feedItem, 1);
                loadCommentCount(feedItem);
                adapter.notifyDataSetChanged();
            } else if (v instanceof LoadMoreCell) {
                LoadMoreCell cell = (LoadMoreCell) v;
                CommentWithLevel comment = (CommentWithLevel) cell.getItem();
                // Level 1 is what bindCell gives the footer when neither at the end nor loading,
                // so a tap requests the next page only from that idle state.
                if (!loading && comment.getLevel() == 1) {
                    loading = true;
                    loadComments(feedItem, pageIndex + 1);
                    adapter.notifyDataSetChanged();
                }
            } else if (v instanceof VideoExpandCell) {
                // Swaps the truncated list built for paging for the full pendingItems list.
                adapter.showAllItems();
            }
        }
    };

    private FeedCell.OnCellClickListener itemListener = new FeedCell.OnCellClickListener() {
        @Override
        public void onCellClick(View v, FeedCell cell) {
            // Only the attach-info area of an app ad item opens it; other child clicks fall
            // through with no action.
            if (v.getId() == R.id.feed_item_attach_info_layout) {
                FeedItem2 item = cell.getItem();
                if (item instanceof AppAdItem) {
                    FeedItemNavigator.handleItemClick(v.getContext(), 2003, ((AppAdItem) item));
                }
            }
        }
    };

    private CommentCellListener commentListener = new CommentCellListener() {

        @Override
        public void onCellClick(View v, CommentItemHost cell) {
            // Like, report and delete are chosen by the id of the tapped child view inside the
            // comment cell.
            if (v.getId() == R.id.feed_cmt_like) {
                likeComment(feedItem, cell.getItem());
            } else if (v.getId() == R.id.feed_cmt_report) {
                reportComment(cell.getItem());
            } else if (v.getId() == R.id.feed_cmt_delete) {
                confirmDelete(cell.getItem());
            }
        }
    };

    public FeedDetailView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Looks up the item's stored favorite flag on the action executor; the Boolean comes back
     * under id 58202025 and sets the toolbar icon. Nothing runs when favorites are disabled in
     * settings.
     */
    private void requestFavState(FeedItem2 item) {
        if (toolBar == null || !FeedSettings.isFavEnabled()) {
            return;
        }
        AppContext.getActionExecutor().execute(new ReportTask<Boolean>(handler.getHandler(), 58202025) {
            @Override
            protected Boolean compute() {
                return FeedDbHelper.isFavorite(item);
            }
        });
    }

    /**
     * The toolbar count and the list change at once, without waiting for the background task that
     * is then started with the comment.
     */
    private void deleteComment(Comment comment) {
        toolBar.setCommentCount(toolBar.getCommentCount() - 1);
        adapter.removeComment(comment);
        AppContext.getActionExecutor().execute(new CommentReportTask(handler.getHandler(), 58202023, feedItem, comment));
    }

    /**
     * Builds a vertical LinearLayout holding the list and the toolbar, then adds the loading,
     * error and comment-detail overlays to this FrameLayout in that order, so each later overlay
     * draws above the earlier ones.
     */
    private void initViews(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(layout, contentParams);

        // Inflated without a parent, so its size comes only from listParams when it is added
        // below.
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.araapp_feed_vertical_recycler_view, null);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayout.VERTICAL, false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.debug("onScrollStateChanged:" + newState);
                // Impressions are reported once scrolling settles, for every row attached at that
                // moment.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems(recyclerView);
                }

                // Checked on every scroll state change. It fires when the adapter's last position,
                // the footer, is at least partly visible. Example: 10 feed rows and 20 comments
                // give 31 rows, so paging starts once position 30 shows.
                if (canLoadMore()) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                    int childCount = recyclerView.getChildCount();
                    if (lastVisiblePos == itemCount - 1 && childCount > 0) {
                        Logger.debug("loadmore");
                        loading = true;
                        loadComments(feedItem, pageIndex + 1);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Logger.debug("onScrolled:" + dx + " " + dy + " state:" + recyclerView.getScrollState());
                // RecyclerView calls onScrolled with zero deltas after a layout pass, so rows
                // shown on first display are reported here without any scroll.
                if (dx == 0 && dy == 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.info("First access RecyclerView");
                    reportVisibleItems(recyclerView);
                }
            }
        });

        adapter = new DetailAdapter(context);
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take all the height the toolbar leaves.
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        listParams.weight = 1;
        layout.addView(recyclerView, listParams);

        // The toolbar is always created because other methods call it, but it is added to the
        // layout only when comments are enabled.
        toolBar = new CommentToolBar(context);
        if (FeedSettings.isCommentsEnabled()) {
            LinearLayout.LayoutParams toolBarParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(45));
            layout.addView(toolBar, toolBarParams);
        }

        // The edit view is not attached to this layout; getCommentEditView hands it to the caller
        // to place.
        editView = new CommentEditView(context);
        loadingView = new DetailLoadingView(context);
        LayoutParams loadingParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(loadingView, loadingParams);

        errorView = new DetailErrorView(context);
        errorView.setVisibility(View.GONE);
        // Tapping the error overlay restarts every load for the current item.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload(feedItem);
            }
        });
        LayoutParams errorParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(errorView, errorParam);

        // Added last, so when visible it covers the list, the toolbar and the other overlays.
        commentDetailView = new VideoCommentDetailView(context);
        commentDetailView.setVisibility(View.GONE);
        LayoutParams commentsParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(commentDetailView, commentsParams);
    }

    /**
     * Paging needs comments shown, no request in flight, pages left and a last comment reply that
     * was not null. -1 (no reply yet) does not block it; loading normally does at that point.
     */
    private boolean canLoadMore() {
        return commentsVisible && !loading && !endReached && commentResult != 0;
    }

    private void reportComment(Comment comment) {
        CommentReporter reporter = CommentReporter.getInstance();
        reporter.showCommentReport(getContext(), feedItem.getId(), feedItem.chanId, comment.getCommentId(), 1);
    }

    /**
     * Resets both result flags to -1 so updateLoadingState treats them as unanswered, then hides
     * the error overlay and starts the spinner.
     */
    private void showLoading() {
        attachResult = -1;
        commentResult = -1;
        FeedUtils.setVisibilityIfChanged(errorView, View.GONE);
        FeedUtils.setVisibilityIfChanged(loadingView, View.VISIBLE);
        loadingView.startLoading();
    }

    /**
     * The comment is deleted only from the positive button; both buttons dismiss the dialog first.
     */
    private void confirmDelete(final Comment comment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.araapp_feed_download_dlg_title);
        builder.setMessage(R.string.appara_feed_comment_del_msg);
        builder.setPositiveButton(R.string.araapp_browser_download_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteComment(comment);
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
     * Updates the adapter's stored AppAdItem data from the event, then rebinds only the on-screen
     * cells whose item start time matches, with no full notifyDataSetChanged.
     */
    private void onCommentUpdate(DownloadEvents.DetailEvent event) {
        adapter.bindCommentInfo(event);
        refreshCellsWithComment(event);
    }

    private void showCommentDetail(Comment item) {
        if (!FeedSettings.isCommentsEnabled()) {
            return;
        }
        // A null comment is logged and ignored so the overlay never opens without a comment.
        if (item == null) {
            Logger.error("invalid item");
            return;
        }
        commentDetailView.loadComment(feedItem, item);
        commentDetailView.setVisibility(View.VISIBLE);
    }

    /**
     * Both the navigation and the host-app report use source 2000, the same value used for
     * impressions in reportVisibleItems.
     */
    private void onItemClicked(FeedItem2 item) {
        FeedItemNavigator.openDetail(getContext(), 2000, item);
        FeedApp.callHostApp("reportItemClick", item, 2000);
    }

    /**
     * Called after each detail or comment reply. Example: attachResult 1 with commentResult -1
     * takes the else branch, so whichever reply arrives first ends the spinner.
     */
    private void updateLoadingState() {
        // The error view appears when the detail load failed and the comment load failed or
        // comments are hidden. -1 means that request has not answered yet. The loading view is
        // hidden on any answer.
        if (attachResult == 0 && (commentResult == 0 || !commentsVisible)) {
            FeedUtils.setVisibilityIfChanged(loadingView, View.GONE);
            loadingView.stopLoading();
            FeedUtils.setVisibilityIfChanged(errorView, View.VISIBLE);
        } else {
            FeedUtils.setVisibilityIfChanged(loadingView, View.GONE);
            loadingView.stopLoading();
        }
    }

    /**
     * Sets the installed flag on matching adapter items and updates visible cells in place;
     * unmarkFavorite does the reverse.
     */
    private void markFavorite(String pkg) {
        adapter.setFavoriteState(pkg, true);
        updateFavoriteCells(pkg, true);
    }

    private void unmarkFavorite(String pkg) {
        adapter.setFavoriteState(pkg, false);
        updateFavoriteCells(pkg, false);
    }

    /**
     * Reports each attached FeedCell to both the host app and the feed reporter; comment rows are
     * skipped. Attached children include rows only partly on screen, and each settle reports the
     * same rows again.
     */
    private static void reportVisibleItems(RecyclerView recyclerView) {
        for (int i = 0, size = recyclerView.getChildCount(); i < size; i++) {
            View view = recyclerView.getChildAt(i);
            Logger.debugFormat("i:%s view:%s", i, view);
            if (view instanceof FeedCell) {
                FeedApp.callHostApp("reportItemShow", ((FeedCell) view).getItem(), 2000);
                FeedReporter.getInstance().reportShow(((FeedCell) view).getItem(), 2000);
            }
        }
    }

    /**
     * result is the reply's arg1 and count its arg2. A count of exactly 1 hides the comment
     * section and toolbar; any other value shows them, reports the bar display and writes result
     * into the toolbar when it is 0 or more. Example: (12, 0) shows 12, (-1, 0) keeps the previous
     * count, (5, 1) hides the bar.
     */
    private void updateCommentCount(int result, int count) {
        if (count == 1) {
            commentsVisible = false;
            FeedUtils.setVisibilityIfChanged(toolBar, View.GONE);
        } else {
            commentsVisible = true;
            FeedUtils.setVisibilityIfChanged(toolBar, View.VISIBLE);
            FeedReporter.reportCmtBarShow(scene, feedItem);
            if (result >= 0) {
                toolBar.setCommentCount(result);
            }
        }
        // Needed because commentsVisible changes getItemCount.
        adapter.notifyDataSetChanged();
    }

    /**
     * pageNo (the message's arg1) is the page number the request was made for.
     */
    private void onCommentsLoaded(int pageNo, ArrayList<Comment> result) {
        // Cleared first so the footer rebinds into its idle or end state whatever the reply holds.
        loading = false;
        // Only a non-empty page advances pageIndex; page 1 replaces the list and later pages
        // append. A null or empty reply only rebinds so the footer leaves its loading state.
        if (result != null && result.size() > 0) {
            pageIndex = pageNo;
            if (pageNo == 1) {
                adapter.setComments(result, true);
            } else if (pageNo > 1) {
                adapter.appendComments(result, true);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
        // An empty list still counts as answered (1); only null marks a failure, which stops
        // paging and can bring up the error overlay.
        if (result == null) {
            commentResult = 0;
        } else {
            commentResult = 1;
        }
        updateLoadingState();
    }

    /**
     * A null result leaves the adapter's rows as they were, since setFeedItemsWithPaging ignores
     * null, but marks the detail load as failed.
     */
    private void onItemsLoaded(int pageNo, ArrayList<FeedItem2> result, boolean paging) {
        FeedReporter.getInstance().prefetchItemList(result);
        adapter.setFeedItemsWithPaging(result, true, paging);
        if (result == null) {
            attachResult = 0;
        } else {
            attachResult = 1;
        }
        updateLoadingState();
    }

    /**
     * Matches on-screen app ad cells by start time only and rebinds their download status from the
     * updated item.
     */
    private void refreshCellsWithComment(DownloadEvents.DetailEvent event) {
        for (int i = 0, size = recyclerView.getChildCount(); i < size; i++) {
            View view = recyclerView.getChildAt(i);
            if (view instanceof FeedCell && view instanceof DownloadStatusView) {
                FeedItem2 item2 = ((FeedCell) view).getItem();
                if (item2 instanceof AppAdItem) {
                    AppAdItem item = (AppAdItem) item2;
                    if (event.startTime == item.getStartTime()) {
                        ((DownloadStatusView) view).bindDownload(item.getDownloadInfo());
                    }
                }
            }
        }
    }

    /**
     * toFavorite true shows the installed state; false rebinds the cell from the item's stored
     * download info.
     */
    private void updateFavoriteCells(String pkg, boolean toFavorite) {
        for (int i = 0, size = recyclerView.getChildCount(); i < size; i++) {
            View view = recyclerView.getChildAt(i);
            if (view instanceof FeedCell && view instanceof DownloadStatusView) {
                FeedItem2 item2 = ((FeedCell) view).getItem();
                if (item2 instanceof AppAdItem) {
                    AppAdItem item = (AppAdItem) item2;
                    if (pkg.equals(item.getPkg())) {
                        if (toFavorite) {
                            ((DownloadStatusView) view).showInstalled();
                        } else {
                            ((DownloadStatusView) view).bindDownload(item.getDownloadInfo());
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the action executor; the list and the cell are not changed here.
     */
    private void likeComment(FeedItem2 item, Comment comment) {
        AppContext.getActionExecutor().execute(new CommentLikeTask(handler.getHandler(), 58202012, item, comment));
    }

    /**
     * Comment pages and the detail list run on the load executor; like, count, favorite lookup,
     * delete and submit use the action executor.
     */
    private void loadComments(FeedItem2 item, int mPageNo) {
        AppContext.getLoadExecutor().execute(new CommentListTask(handler.getHandler(), 58202004, item, mPageNo));
    }

    /**
     * The reply, id 58202005, carries the list in obj and a paging flag in arg2.
     */
    private void loadDetail(FeedItem2 item) {
        AppContext.getLoadExecutor().execute(new FeedLoadTask(handler.getHandler(), 58202005, item));
    }

    private void loadCommentCount(FeedItem2 item) {
        AppContext.getActionExecutor().execute(new CommentCountTask(handler.getHandler(), 58202019, item));
    }

    /**
     * Routes each reply by id; unknown ids are ignored and the casts rely on each sender's payload
     * type. For the comment list, endReached is updated only on non-null replies, so a failed page
     * keeps the previous value.
     */
    public void dispatchMessage(int id, int arg1, int arg2, Object obj) {
        if (id == 58202005) { // 详情
            if (obj == null) {
                onItemsLoaded(arg1, null, false);
            } else {
                onItemsLoaded(arg1, (ArrayList<FeedItem2>) obj, arg2 == 1);
            }
        } else if (id == 58202004) { // 评论列表
            if (obj == null) {
                onCommentsLoaded(arg1, null);
            } else {
                endReached = arg2 == 1;
                onCommentsLoaded(arg1, (ArrayList<Comment>) obj);
            }
        } else if (id == 88801001
                || id == 88801000) {
            onCommentUpdate((DownloadEvents.DetailEvent) obj);
        } else if (id == 58202019) { // 评论总数
            updateCommentCount(arg1, arg2);
        } else if (id == 58000001) {
            markFavorite((String) obj);
        } else if (id == 58000002) {
            unmarkFavorite((String) obj);
        } else if (id == 58202025) { // 收藏
            toolBar.setFavIcon((Boolean) obj);
        }
    }

    /**
     * Returns true only when the comment-detail overlay is visible and consumes the press;
     * otherwise the caller handles back.
     */
    public boolean onBackPressed() {
        Logger.debug("onBackPressed");
        if (commentDetailView.getVisibility() == View.VISIBLE) {
            return commentDetailView.handleBackPressed();
        }
        return false;
    }

    /**
     * Entry point: registers the handler on the bus, starts the detail load and, when comments are
     * shown by settings and the item's scene is not lockscreen, the first comment page, the count
     * and the favorite lookup. Must be paired with onDestroy.
     */
    public void bind(VideoItem2 item, String scene) {
        MessageBus.register(handler);
        feedItem = item;
        this.scene = scene;
        Logger.debug("onCreate:" + feedItem);
        loadDetail(item);
        commentsVisible = FeedSettings.isCommentsShown() && !"lockscreen".equals(item.scene);
        if (commentsVisible) {
            loading = true;
            loadComments(item, 1);
            loadCommentCount(item);
            requestFavState(item);
        } else {
            FeedUtils.setVisibilityIfChanged(toolBar, View.GONE);
        }
        showLoading();
        adapter.notifyDataSetChanged();
    }

    public void onDestroy() {
        Logger.debug("onDestroy:" + feedItem);
        MessageBus.unregister(handler);
    }

    /**
     * Like bind but clears both lists first, resets endReached, and neither registers the handler
     * again nor asks for favorite state. pageIndex is not reset here; a non-empty page-1 reply
     * sets it back to 1.
     */
    public void reload(VideoItem2 item) {
        feedItem = item;
        endReached = false;
        Logger.debug("reload:" + feedItem);
        adapter.setFeedItems(new ArrayList<FeedItem2>(), true);
        loadDetail(item);
        adapter.setComments(new ArrayList<Comment>(), true);
        commentsVisible = FeedSettings.isCommentsShown() && !"lockscreen".equals(item.scene);
        if (commentsVisible) {
            loading = true;
            loadComments(item, 1);
            loadCommentCount(item);
        } else {
            FeedUtils.setVisibilityIfChanged(toolBar, View.GONE);
        }
        showLoading();
    }

    /**
     * getFeedCount is 0 when there are no comments, so with no comments this scrolls to the top
     * instead.
     */
    public void scrollToComments() {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(adapter.getFeedCount(), 0);
    }

    /**
     * Builds a local comment with a random UUID id and, when signed in, the account's id, nickname
     * and avatar, shows it first in the list at once, then submits it. Null or empty text is
     * ignored, and the toolbar count is not changed here.
     */
    public void addComment(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Comment comment = new Comment();
        comment.setCommentId(UUID.randomUUID().toString());
        comment.setContent(text);
        comment.setSelf(true);
        Account account = BLAccountManager.getInstance().getAccount();
        if (account != null) {
            comment.setUserId(account.getUhid());
            comment.setNickName(account.getNickName());
            comment.setHeadImg(account.getAvatar());
        }
        comment.setTime(System.currentTimeMillis());
        // Index 0 of comments is the first comment row, right after the feed rows; this writes
        // into whatever list setComments last installed.
        adapter.comments.add(0, comment);
        adapter.notifyDataSetChanged();
        AppContext.getActionExecutor().execute(new CommentSubmitTask(handler.getHandler(), 58202021, feedItem, comment));
    }

    /**
     * Toggles: past the first row it jumps to the top, otherwise it goes to the comments.
     */
    public void backToTop() {
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        } else {
            scrollToComments();
        }
    }

    public CommentEditView getCommentEditView() {
        return editView;
    }

    public CommentToolBar getCommentToolBar() {
        return toolBar;
    }

    /**
     * Rows are the feed items first, then the comments, then, when commentsVisible, one footer row
     * at the end. Feed rows use the item's template as view type and comment-section rows use 1,
     * 2, 3 or 4; the content manager turns each type into a cell.
     */
    public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Full list kept while paging shows only its head; showAllItems swaps it in.
         */
        private ArrayList<FeedItem2> pendingItems;
        private Context context;
        private List<FeedItem2> items;
        private ArrayList<Comment> comments;

        public DetailAdapter(Context context) {
            this.context = context;
            items = new ArrayList<FeedItem2>();
            pendingItems = new ArrayList<FeedItem2>();
            comments = new ArrayList<Comment>();
        }

        /**
         * Matches items by package name and writes the value into the item's installed flag;
         * pendingItems is not touched.
         */
        public void setFavoriteState(String pkg, boolean favorite) {
            for (int i = 0; i < items.size(); i++) {
                FeedItem2 item2 = items.get(i);
                if (item2 instanceof AppAdItem) {
                    AppAdItem item = (AppAdItem) item2;
                    if (pkg.equals(item.getPkg())) {
                        item.setInstalled(favorite);
                    }
                }
            }
        }

        /**
         * A null result is ignored; reset true rebinds every row.
         */
        public void appendComments(ArrayList<Comment> result, boolean reset) {
            if (result != null) {
                comments.addAll(result);
                if (reset) {
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        public int getItemCount() {
            // Example: 10 feed rows and 20 comments give 31 rows with comments shown, 10 without.
            int size = items.size();
            if (commentsVisible) { // comments
                return size + comments.size() + 1;
            } else { // only feeds
                return size;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * With comments but no feed rows, the last row is 4 and the others 1. With feed rows but
         * no comments, the row after them is 4 while loading, else 2 at the end, else 3. With
         * both, the final row is 4 and comment rows 1. With neither, the one footer row follows
         * the same loading, end, idle order.
         */
        @Override
        public int getItemViewType(int position) {
            if (items.size() == 0 && comments.size() > 0) { // only comments
                if (position == comments.size()) {
                    return 4;
                } else {
                    return 1;
                }
            } else if (items.size() > 0 && comments.size() == 0) { // only feeds
                if (position == items.size()) {
                    if (loading) {
                        return 4;
                    } else if (endReached) {
                        return 2;
                    } else {
                        return 3;
                    }
                } else {
                    return items.get(position).getTemplate();
                }
            } else if (position < items.size()) {
                return items.get(position).getTemplate();
            } else if (comments.size() > 0) {
                if (position == getItemCount() - 1) {
                    return 4;
                } else {
                    return 1;
                }
            } else if (loading) {
                return 4;
            } else if (endReached) {
                return 2;
            } else {
                return 3;
            }
        }

        /**
         * Removal uses the Comment's equals; a null comment changes nothing.
         */
        public void removeComment(Comment item) {
            if (item != null) {
                comments.remove(item);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Logger.debug("position:" + position + " " + holder.itemView);
            View view = holder.itemView;
            bindCell(view, position);
        }

        /**
         * Chooses the data by the view's class, not its view type. Comment rows index comments at
         * position minus the feed count. The footer gets a new CommentWithLevel: 4 at the end,
         * else 0 while loading, else 1, so the end state wins over loading.
         */
        private void bindCell(View view, int position) {
            if (view instanceof FeedCell) {
                FeedItem2 item = items.get(position);
                ((FeedCell) view).bindItem(item);
                if (view instanceof BaseCell) {
                    ((BaseCell) view).setChildListener(itemListener);
                    ((BaseCell) view).setDividerVisibility(View.INVISIBLE);
                    ((BaseCell) view).setDislikeVisibility(View.GONE);
                }
            } else if (view instanceof CommentItemCell) {
                Comment item = comments.get(position - items.size());
                ((CommentItemCell) view).bindItem(item);
                ((CommentItemCell) view).setChildListener(commentListener);
            } else if (view instanceof LoadMoreCell) {
                CommentWithLevel comment = new CommentWithLevel();
                if (endReached) {
                    comment.setLevel(4);
                } else if (loading) {
                    comment.setLevel(0);
                } else {
                    comment.setLevel(1);
                }
                ((LoadMoreCell) view).bindItem(comment);
            } else if (view instanceof VideoInfoView) {
                FeedItem2 item = items.get(position);
                ((VideoInfoView) view).bind((DetailItem) item);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Logger.debug("onCreateViewHolder viewType:" + viewType);
            // Every created view gets the shared clickListener, so tap routing happens there.
            View view = FeedApp.getSingleton().getContentManager().createView(parent.getContext(), viewType, 2);
            view.setOnClickListener(clickListener);
            return new CellViewHolder(view);
        }

        public void showAllItems() {
            items = pendingItems;
            notifyDataSetChanged();
        }

        /**
         * Returns the feed row count only when comments exist, else 0; scrollToComments uses it as
         * the comment section's first position.
         */
        public int getFeedCount() {
            if (comments == null || comments.size() == 0) {
                return 0;
            } else {
                return items.size();
            }
        }

        /**
         * Keeps the caller's list itself, not a copy, so later adds in addComment go into that
         * list; null is ignored.
         */
        public void setComments(ArrayList<Comment> result, boolean reset) {
            if (result != null) {
                comments = result;
                if (reset) {
                    notifyDataSetChanged();
                }
            }
        }

        public void setFeedItems(ArrayList<FeedItem2> items, boolean reset) {
            setFeedItemsWithPaging(items, reset, false);
        }

        /**
         * With paging, the first headerSize items are shown (11 when the first item's type is 295,
         * otherwise 10), then a MoreItem, then the last item when its type is 4; the whole list
         * waits in pendingItems. subList needs at least headerSize items. Example: 25 items with
         * another first type show items 0 to 9, the more row, and item 24 if its type is 4.
         */
        public void setFeedItemsWithPaging(ArrayList<FeedItem2> items, boolean reset, boolean paging) {
            if (items != null) {
                if (paging) {
                    pendingItems = items;
                    int headerSize = pendingItems.get(0).getType() == 295 ? 11 : 10;
                    // The copy keeps the MoreItem and tail item out of pendingItems.
                    this.items = new ArrayList<FeedItem2>(pendingItems.subList(0, headerSize));
                    this.items.add(new MoreItem());
                    FeedItem2 item2 = pendingItems.get(pendingItems.size() - 1);
                    if (item2.getType() == 4) {
                        this.items.add(item2);
                    }
                } else {
                    this.items = items;
                }
                if (reset) {
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * Reads md5, cid and newsId from the JSON payload; optString gives an empty string for a
         * missing key and a parse failure leaves all three null. Matching goes by md5 when
         * present, else does nothing when cid names a channel other than feedItem's, else by
         * newsId against item id, else by start time. Only AppAdItems in the shown list are
         * updated.
         */
        public void bindCommentInfo(DownloadEvents.DetailEvent event) {
            String key = null;
            String cid = null;
            String newsId = null;
            if (!TextUtils.isEmpty(event.payload)) {
                try {
                    JSONObject object = new JSONObject(event.payload);
                    key = object.optString("md5");
                    cid = object.optString("cid");
                    newsId = object.optString("newsId");
                } catch (JSONException e) {
                    Logger.exception(e);
                }
            }
            if (!TextUtils.isEmpty(key)) {
                for (int i = 0; i < items.size(); i++) {
                    FeedItem2 item2 = items.get(i);
                    if (item2 instanceof AppAdItem) {
                        AppAdItem item = (AppAdItem) item2;
                        if (key.equals(item.getMd5())) {
                            item.setDownloadInfo(event);
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(cid) && !feedItem.chanId.equals(cid)) {
                // otherchannel
            } else {
                if (!TextUtils.isEmpty(newsId)) {
                    for (int i = 0; i < items.size(); i++) {
                        FeedItem2 item2 = items.get(i);
                        if (item2 instanceof AppAdItem) {
                            AppAdItem item = (AppAdItem) item2;
                            if (newsId.equals(item.getId())) {
                                item.setDownloadInfo(event);
                            }
                        }
                    }
                    // Returns so the start-time match below runs only when the event has no
                    // newsId.
                    return;
                }
                long time = event.startTime;
                for (int i = 0; i < items.size(); i++) {
                    FeedItem2 item2 = items.get(i);
                    if (item2 instanceof AppAdItem) {
                        AppAdItem item = (AppAdItem) item2;
                        if (time == item.getStartTime()) {
                            item.setDownloadInfo(event);
                        }
                    }
                }
            }
        }
    }

    /**
     * Plain holder; binding reads holder.itemView directly.
     */
    private static class CellViewHolder extends RecyclerView.ViewHolder {

        public CellViewHolder(View itemView) {
            super(itemView);
        }

    }

}
