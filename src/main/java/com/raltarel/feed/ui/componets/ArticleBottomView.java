/*
 * Builds the list shown under an article: related feed rows first, then the article's comments,
 * then one footer row whose state follows comment loading. Comment, count, like, delete, submit,
 * related-list and favorite requests run as tasks on the shared TaskExecutor. Each task gets the
 * message handler's name and a message id, and handleEvent routes incoming messages to callbacks
 * that update the adapter and the comment toolbar. The flags commentBarShown, loadingComments and
 * commentsEnded are read by the view and its ItemAdapter alike and decide both the row count and
 * the footer type. load must come first, since it sets the article and registers the handler that
 * onDestroy removes, and setContainerHeight must be kept current for the on-screen checks.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.Logger;
import com.raltarel.core.account.Account;
import com.raltarel.core.account.BLAccountManager;
import com.raltarel.core.android.BLDensity;
import com.raltarel.core.android.BLStringUtil;
import com.raltarel.core.download.BLDownloadManager;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import app.common.handler.TaskExecutor;
import com.raltarel.core.ui.AlertDialog;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedConfig;
import com.raltarel.feed.R;
import com.raltarel.feed.Utils;
import com.raltarel.feed.comment.model.CommentItem;
import com.raltarel.feed.comment.model.CommentLoadingItem;
import com.raltarel.feed.comment.task.CommentCountTask;
import com.raltarel.feed.comment.task.CommentDeleteTask;
import com.raltarel.feed.comment.task.CommentLikeTask;
import com.raltarel.feed.comment.task.CommentListTask;
import com.raltarel.feed.comment.task.CommentSubmitTask;
import com.raltarel.feed.comment.ui.cells.CommentCell;
import com.raltarel.feed.comment.ui.cells.CommentEmptyCell;
import com.raltarel.feed.comment.ui.cells.CommentErrorCell;
import com.raltarel.feed.comment.ui.cells.CommentLoadingCell;
import com.raltarel.feed.comment.ui.cells.ICommentCell;
import com.raltarel.feed.comment.ui.cells.ICommentCellChild;
import com.raltarel.feed.comment.ui.components.CommentEditView;
import com.raltarel.feed.comment.ui.components.CommentToolBar;
import com.raltarel.feed.database.DatabaseHelper;
import com.raltarel.feed.jubao.WkFeedReportHelper;
import com.raltarel.feed.model.AdItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.NewsItem;
import com.raltarel.feed.model.RelateTitleItem;
import com.raltarel.feed.preload.PreloadManager;
import com.raltarel.feed.report.ReportManager;
import com.raltarel.feed.task.RelativeFeedListTask;
import com.raltarel.feed.task.SimpleAsyncTask;
import com.raltarel.feed.ui.cells.BaseCell;
import com.raltarel.feed.ui.cells.ICell;
import com.raltarel.feed.ui.cells.IDownloadCell;

import java.util.ArrayList;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleBottomView {
    protected Context mContext;
    private ItemAdapter itemAdapter;
    protected DetailRecyclerView mListView;
    private TaskExecutor executor;
    private CommentToolBar commentToolBar;
    private CommentEditView commentEditView;
    /**
     * Last comment page that came back non-empty; load-more asks for this plus one. It starts at 0
     * and changes only in onCommentListLoaded, so reload leaves the old value until a page
     * returns.
     */
    private int commentPage = 0;
    private boolean commentsEnded;
    private boolean commentBarShown;
    private boolean loadingComments;
    /**
     * -1 until a comment result arrives, 0 after a failed load (null list), 1 after any other
     * result; canLoadMore refuses scroll paging while it is 0.
     */
    private int commentListState = -1;
    /**
     * First and last adapter positions of the related rows, -1 until getItemCount sees related
     * items; checkRelateVisible does nothing while either is -1.
     */
    private int firstVisiblePos = -1;
    private int lastVisiblePos = -1;

    protected NewsItem mItem;
    protected String mSid;
    protected int mNativeMode;
    /**
     * Height of the container that holds the list, used to work out how much of the list is on
     * screen when the list does not start at the container top.
     */
    protected int mContainerHeight;

    /**
     * Builds the list, adapter, toolbar and editor at once; no article is shown until load is
     * called.
     */
    public ArticleBottomView(Context context, TaskExecutor executor) {
        mContext = context;
        this.executor = executor;

        init(context);
    }

    protected void init(Context context) {
        mListView = new DetailRecyclerView(context);
        // Drives comment paging: each scroll event checks canLoadMore and asks for the next page
        // once the last adapter row is visible.
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.d("onScrollStateChanged:" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Logger.d("onScrolled:" + dx + " " + dy + " state:" + recyclerView.getScrollState());

                if (canLoadMore()) {
                    // load more
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int totalCount = recyclerView.getAdapter().getItemCount();

                    int lastPos = layoutManager.findLastVisibleItemPosition();
                    int childCount = recyclerView.getChildCount();

                    // Only when the very last row, the footer, is visible and the list has
                    // attached children. loadingComments is set before the request so later scroll
                    // events fail canLoadMore and the same page is not asked for twice;
                    // notifyDataSetChanged rebinds the footer with its loading state.
                    if (lastPos == totalCount - 1 && childCount > 0) {
                        Logger.d("loadmore");
                        loadingComments = true;
                        loadCommentList(mItem, commentPage + 1);
                        itemAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        itemAdapter = new ItemAdapter(context);
        mListView.setAdapter(itemAdapter);

        // The toolbar and editor are only created here and handed out by the getters; this class
        // adds neither to a layout.
        commentToolBar = new CommentToolBar(context);
        commentEditView = new CommentEditView(context);
    }

    public CommentEditView getCommentEditView() {
        return commentEditView;
    }

    public CommentToolBar getCommentToolBar() {
        return commentToolBar;
    }

    public DetailRecyclerView getListView() {
        return mListView;
    }

    /**
     * Gives -1 when no row is visible, as LinearLayoutManager does.
     */
    private int getFirstVisiblePosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        return firstVisibleItemPosition;
    }

    /**
     * When the list does not start at the container top, the last visible row is found by summing
     * row heights from row 0 until they reach the container bottom. For example, with a container
     * of 1000, a list top of 600 and rows 150 high, the sums are 150, 300 and 450, and 450 first
     * passes 400 at row 2. When all rows together are shorter than the visible part, the last row
     * is returned, or -1 when there are no rows.
     */
    private int findLastVisiblePosition() {
        // When the list sits at the container top, the layout manager already knows the last
        // visible row.
        if (mListView.getTop() == 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
            return layoutManager.findLastVisibleItemPosition();
        }

        // The part of the list that fits inside the container below the list's top edge.
        int screenBottom = mContainerHeight - mListView.getTop();
        int sumHeight = 0;
        for (int i=0;i<itemAdapter.getItemCount();i++) {
            sumHeight += mListView.getItemHeight(i);

            if (screenBottom <= sumHeight) {
                return i;
            }
        }

        return itemAdapter.getItemCount() - 1;
    }

    /**
     * Tells whether the first comment row is on screen. A list whose top is at or below the
     * container bottom shows nothing. With no comments getFirstCommentPos gives 0, so the checks
     * fall on row 0.
     */
    public boolean isCommentInScreen() {
        if (mListView.getTop() >= mContainerHeight) {
            return false;
        }
        int firstCommentPos = itemAdapter.getFirstCommentPos();
        if (firstCommentPos < 0) {
            return false;
        }

        // get position top
        int pos = firstCommentPos;
        int sumHeight = sumItemHeight(pos);

        // When the rows above the first comment are shorter than the container, the comment shows
        // if the visible part of the list is taller than them: container 1000, list top 300 and
        // 500 of rows above gives 700 > 500, true; a top of 600 gives 400 > 500, false.
        if (sumHeight < mContainerHeight) {
            if (mContainerHeight - mListView.getTop() > sumHeight) {
                return true;
            }

            return false;
        }

        // compare with list view top
        if (mListView.getTop() <= 0) {
            // Otherwise the list must have reached the container top and the layout manager's last
            // visible row must reach the first comment.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
            if (layoutManager.findLastVisibleItemPosition() >= itemAdapter.getFirstCommentPos()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sums heights of rows 0 to count-1, so a count of 0 gives 0.
     */
    private int sumItemHeight(int count) {
        int sumHeight = 0;
        for (int i=0;i<count;i++) {
            sumHeight += mListView.getItemHeight(i);
        }
        return sumHeight;
    }

    /**
     * Binds the view to an article. Comments show only when the URL has comment=1, FeedConfig
     * enables them and the scene is not "lockscreen"; then page 1, the comment count and the
     * favorite flag are all requested. Otherwise the toolbar is hidden and an empty comment list
     * set. Related rows load only when the URL has related=1. The three position fields are reset
     * so related show reporting restarts.
     */
    public void load(NewsItem newsItem, int nativeMode, String sid) {
        mItem = newsItem;
        mNativeMode = nativeMode;
        mSid = sid;

        // Each call to load calls addListener; onDestroy is the matching removeListener.
        MessageBus.addListener(msgHandler);

        commentBarShown = isCommentUrl(newsItem.getURL())
                && FeedConfig.isCommentsShowEnable()
                && !"lockscreen".equals(newsItem.mScene);

        if (commentBarShown) {
            loadingComments = true;
            loadCommentList(newsItem, 1);
            // Notifies before any result so the footer rebinds in its loading state.
            itemAdapter.notifyDataSetChanged();

            // load comment count
            loadCommentCount(newsItem);

            queryFavorite(newsItem);
        } else {
            Utils.setViewVisibale(commentToolBar, View.GONE);
            itemAdapter.setCommentList(new ArrayList<>(), true);
        }

        if (isRelatedUrl(newsItem.getURL())) {
            // The _wksspno=1 check is passed to RelativeFeedListTask as isHonorNotRecommend.
            loadRelativeList(newsItem, nativeMode, hasWkSspNoParam(mItem.getURL()));
        } else {
            itemAdapter.setRelativeList(new ArrayList<>(), true);
        }

        firstVisiblePos = -1;
        lastVisiblePos = -1;
        commentListState = -1;
    }

    /**
     * True only when the URL parameter _wksspno equals "1"; a missing parameter gives false.
     */
    private boolean hasWkSspNoParam(String url) {
        String wkSspNo = BLStringUtil.getParamFromUrl(url, "_wksspno");
        if (!TextUtils.isEmpty(wkSspNo) && wkSspNo.equals("1")) {
            return true;
        }

        return false;
    }

    public void onDestroy() {
        MessageBus.removeListener(msgHandler);
    }

    /**
     * Called by the owner as the page scrolls; reports related rows that are in view.
     */
    public void onScrolled() {
        checkRelateVisible();
    }

    /**
     * Swaps in a new article without touching the handler, comment count or favorite icon. Both
     * lists are cleared first so old rows do not linger while new ones load; commentsEnded is
     * cleared so paging can go on, while commentPage keeps its old value until a page returns.
     */
    public void reload(NewsItem newsItem) {
        mItem = newsItem;
        commentsEnded = false;
        itemAdapter.setCommentList(new ArrayList<>(), true);

        commentBarShown = isCommentUrl(newsItem.getURL())
                && FeedConfig.isCommentsShowEnable()
                && !"lockscreen".equals(newsItem.mScene);

        if (commentBarShown) {
            loadingComments = true;
            loadCommentList(mItem, 1);
        }

        itemAdapter.setRelativeList(new ArrayList<>(), true);
        if (isRelatedUrl(mItem.getURL())) {
            loadRelativeList(mItem, mNativeMode, hasWkSspNoParam(mItem.getURL()));
        }

        firstVisiblePos = -1;
        lastVisiblePos = -1;
        commentListState = -1;
    }

    /**
     * Needed by the on-screen checks; while it is 0, findLastVisiblePosition gives row 0 for a
     * list not at the top, since the first row's height already passes a negative screenBottom.
     */
    public void setContainerHeight(int containerHeight) {
        mContainerHeight = containerHeight;
    }

    /**
     * Routes messages by id. For comment lists arg1 is the page and arg2 of 1 marks the last page;
     * for the comment bar arg1 is the count and arg2 the state. Submit results (58202021) change
     * nothing here, as submitComment has already inserted the comment.
     */
    public void handleEvent(int what, int arg1, int arg2, Object obj) {
        if (what == 58202003) {
            if (obj != null) {
                onRelativeListLoaded(arg1, (ArrayList<FeedItem>) obj);
            }
        } else if (what == 58202004) {
            // A null list marks a failed load; commentsEnded keeps its old value.
            if (obj == null) {  // error
                onCommentListLoaded(arg1, null);
            } else {
                commentsEnded = arg2 == 1;
                onCommentListLoaded(arg1, (ArrayList<CommentItem>) obj);
            }
        } else if (what == 58202019) {
            onCommentBarState(arg1, arg2);
        } else if (what == 58202021) {

        } else if (what == 88801001
                || what == 88801000) {
            onDownloadUpdate((BLDownloadManager.DownloadItem) obj);
        } else if (what == 58000001) {
            onAppInstalled((String) obj);
        } else if (what == 58000002) {
            onAppUninstalled((String) obj);
        } else if (what == 58202025) {
            commentToolBar.setFavIcon((Boolean) obj);
        }
    }

    /**
     * Registered under MSG_IDS; its name is also given to every task together with the id
     * handleEvent checks.
     */
    private MessageHandler msgHandler = new MessageHandler(MSG_IDS) {
        @Override
        public void handleMessage(Message msg) {
            handleEvent(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    /**
     * One listener for every row made in onCreateViewHolder. BaseCell rows first get onClicked,
     * then the view's class picks the action: related rows open the item, comment rows open the
     * comment, the empty row opens the editor when comments are enabled, and the error row asks
     * again for page 1 and the count.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view instanceof BaseCell) {
                ((BaseCell) view).onClicked();
            }
            if (view instanceof ICell) {
                openItem(((ICell) view).getItem());
            } else if (view instanceof CommentCell) {
                openComment(((CommentCell) view).getItem());
            } else if (view instanceof CommentEmptyCell) {
                if (FeedConfig.isCommentsEnable()) {
                    commentEditView.show();
                    ReportManager.reportWriteComment(mSid, mItem);
                }
            } else if (view instanceof CommentErrorCell) {
                loadingComments = true;
                loadCommentList(mItem, 1);

                // load comment count
                loadCommentCount(mItem);
                itemAdapter.notifyDataSetChanged();
            } else if (view instanceof CommentLoadingCell) {
                CommentLoadingItem item = (CommentLoadingItem) ((CommentLoadingCell) view).getItem();
                // A footer tap loads the next page only when no load is running and bindCell gave
                // it state 1, which happens when comments are neither ended nor loading.
                if (!loadingComments && item.getState() == 1) {
                    loadingComments = true;
                    loadCommentList(mItem, commentPage + 1);
                    itemAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    private ICell.ICellChild cellChildListener = new ICell.ICellChild() {
        @Override
        public void onClick(View view, ICell iCell) {
            // Only the attach area of an ad row is handled; other child clicks and non-ad items do
            // nothing here.
            if (view.getId() == R.id.feed_item_attach_info_layout) {
                FeedItem item = iCell.getItem();
                if (item instanceof AdItem) {
                    OpenHelper.clickAttachButton(view.getContext(), 2003, (AdItem) item);
                }
            }
        }
    };

    private ICommentCellChild commentChildListener = new ICommentCellChild() {
        @Override
        public void onCellChildClickListener(View view, ICommentCell iCommentCell) {
            // Like, report and delete buttons of a comment row; delete asks for confirmation
            // first.
            if (view.getId() == R.id.feed_cmt_like) {
                likeComment(mItem, iCommentCell.getItem());
            } else if (view.getId() == R.id.feed_cmt_report) {
                reportComment2(iCommentCell.getItem());
            } else if (view.getId() == R.id.feed_cmt_delete) {
                confirmDeleteComment(iCommentCell.getItem());
            }
        }
    };

    /**
     * Title rows of the related list are not opened. The value 2000 passed here is the same one
     * used for related show reports.
     */
    private void openItem(FeedItem item) {
        if (item instanceof RelateTitleItem) {
            return;
        }

        OpenHelper.open(mContext, 2000, item);

        FeedApp.callHostApp("reportItemClick", item, 2000);
    }

    private void openComment(CommentItem item) {
        if (FeedConfig.isCommentsEnable()) {
            OpenHelper.openComment(mContext, 3000, mItem, item);
        }
    }

    /**
     * Each loader runs on the shared executor; the second argument is the message id that the
     * handler's messages carry.
     */
    private void loadRelativeList(FeedItem newsItem, int nativeMode, boolean isHonorNotRecommend) {
        executor.execute(new RelativeFeedListTask(msgHandler.getName(), 58202003, newsItem, nativeMode, isHonorNotRecommend));
    }

    /**
     * True only when the URL parameter related equals "1".
     */
    private boolean isRelatedUrl(String url) {
        String related = BLStringUtil.getParamFromUrl(url, "related");
        if (!TextUtils.isEmpty(related) && related.equals("1")) {
            return true;
        }

        return false;
    }

    private boolean isCommentUrl(String url) {
        String comment = BLStringUtil.getParamFromUrl(url, "comment");
        if (!TextUtils.isEmpty(comment) && comment.equals("1")) {
            return true;
        }

        return false;
    }

    private void loadCommentList(FeedItem newsItem, int page) {
        executor.execute(new CommentListTask(msgHandler.getName(), 58202004, newsItem, page));
    }

    private void loadCommentCount(FeedItem newsItem) {
        executor.execute(new CommentCountTask(msgHandler.getName(), 58202019, newsItem));
    }

    private void sendComment(FeedItem newsItem, CommentItem item) {
        executor.execute(new CommentSubmitTask(msgHandler.getName(), 58202021, newsItem, item));
    }

    /**
     * handleEvent has no branch for the like (58202012) or delete (58202023) ids.
     */
    private void likeComment(FeedItem newsItem, CommentItem item) {
        executor.execute(new CommentLikeTask(msgHandler.getName(), 58202012, newsItem, item));
    }

    private void deleteComment(FeedItem newsItem, CommentItem item) {
        executor.execute(new CommentDeleteTask(msgHandler.getName(), 58202023, newsItem, item));
    }

    /**
     * The error argument is not read; an empty list still replaces the related rows.
     */
    private void onRelativeListLoaded(int error, ArrayList<FeedItem> items) {
        ReportManager.getSingleton().reportLoadUrl(items);
        itemAdapter.setRelativeList(items, true);
    }

    /**
     * The ad model is updated first so rows bound later see it, then rows already attached are
     * refreshed.
     */
    private void onDownloadUpdate(BLDownloadManager.DownloadItem item) {
        itemAdapter.updateDownloadItem(item);
        refreshDownloadCells(item);
    }

    /**
     * A non-empty page sets commentPage and replaces the list (page 1) or appends (later pages).
     * An empty or null result keeps the comments and only rebinds, so the footer leaves its
     * loading state; if comments ended with none at all, item heights are measured again. Example:
     * page 3 with 10 comments appends them and sets commentPage to 3; page 4 with none and arg2 1
     * keeps 3 and has set commentsEnded.
     */
    private void onCommentListLoaded(int page, ArrayList<CommentItem> commentItems) {
        loadingComments = false;
        if (commentItems != null && commentItems.size() > 0) {
            commentPage = page;
            if (page == 1) {
                itemAdapter.setCommentList(commentItems, true);
            } else if (page > 1) {
                itemAdapter.addCommentListBottom(commentItems, true);
            }
        } else {    // no comment
            itemAdapter.notifyDataSetChanged();

            if (commentsEnded && itemAdapter.commentItems.size() == 0) {
                mListView.statItemHeight();
            }
        }

        if (commentItems == null) {
            commentListState = 0;
        } else {
            commentListState = 1;
        }
    }

    /**
     * State 1 hides the toolbar and clears commentBarShown, which also drops the comment rows and
     * footer from getItemCount. Any other state shows the toolbar, reports the show and sets the
     * count unless it is negative.
     */
    private void onCommentBarState(int commentCount, int state) {
        boolean shouldShowComment = false;
        if (state == 1) {
            commentBarShown = false;
            Utils.setViewVisibale(commentToolBar, View.GONE);
        } else {
            commentBarShown = true;
            shouldShowComment = true;
        }

        if (shouldShowComment) {
            ReportManager.reportCommentBarShow(mSid, mItem);

            Utils.setViewVisibale(commentToolBar, View.VISIBLE);
            if (commentCount >= 0) {
                commentToolBar.updateCommentCount(commentCount);
            }
        }

        itemAdapter.notifyDataSetChanged();
    }

    /**
     * The model is updated first, then any attached download rows.
     */
    private void onAppInstalled(String pkg) {
        itemAdapter.updateItemInstallStatus(pkg, true);
        updateDownloadCells(pkg, true);
    }

    private void onAppUninstalled(String pkg) {
        itemAdapter.updateItemInstallStatus(pkg, false);
        updateDownloadCells(pkg, false);
    }

    /**
     * Only attached children are walked; rows off screen pick up the model change when bound
     * again. A row must be both ICell and IDownloadCell and hold an AdItem with the same package.
     * An uninstall refreshes the row from the ad's stored download item.
     */
    private void updateDownloadCells(String pkg, boolean installed) {
        int count = mListView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mListView.getChildAt(i);
            if (!(child instanceof ICell) || !(child instanceof IDownloadCell)) {
                continue;
            }

            FeedItem item = ((ICell) child).getItem();
            if (!(item instanceof AdItem)) {
                continue;
            }
            AdItem adItem = (AdItem) item;
            if (pkg.equals(adItem.getPackageName())) {
                IDownloadCell downloadCell = (IDownloadCell) child;
                if (installed) {
                    downloadCell.onAppInstalled();
                } else {
                    downloadCell.onDownloadStatusChanged(adItem.getDownloadItem());
                }
            }
        }
    }

    /**
     * Same walk as updateDownloadCells, matching on download id instead of package name.
     */
    private void refreshDownloadCells(BLDownloadManager.DownloadItem downloadItem) {
        int count = mListView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mListView.getChildAt(i);
            if (!(child instanceof ICell) || !(child instanceof IDownloadCell)) {
                continue;
            }

            FeedItem item = ((ICell) child).getItem();
            if (!(item instanceof AdItem)) {
                continue;
            }
            AdItem adItem = (AdItem) item;
            if (downloadItem.mDownloadId == adItem.getDownloadId()) {
                IDownloadCell downloadCell = (IDownloadCell) child;
                downloadCell.onDownloadStatusChanged(adItem.getDownloadItem());
            }
        }
    }

    private void reportComment2(CommentItem item) {

        WkFeedReportHelper.getInstance().reportComment(mContext, mItem.getID(), mItem.getDocId(), item.getCmtId(), 1);
    }

    /**
     * Deletion runs only from the positive button; the negative button only dismisses.
     */
    private void confirmDeleteComment(CommentItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.araapp_feed_download_dlg_title);
        builder.setMessage(R.string.appara_feed_comment_del_msg);
        builder.setPositiveButton(R.string.araapp_browser_download_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteComment2(item);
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
     * The count and list change at once, before the delete task runs, and no delete result changes
     * them back.
     */
    private void deleteComment2(CommentItem item) {
        commentToolBar.updateCommentCount(commentToolBar.getCommentCount() - 1);
        itemAdapter.deleteComment(item);
        deleteComment(mItem, item);
    }

    /**
     * Runs the database lookup on the executor; the Boolean comes back under 58202025 and
     * handleEvent hands it to the toolbar's favorite icon. Nothing is asked when favorites are
     * disabled.
     */
    private void queryFavorite(FeedItem item) {
        if (commentToolBar == null) {
            return;
        }
        // favorite
        if (FeedConfig.isFavoriteEnable()) {
            executor.execute(new SimpleAsyncTask(msgHandler.getName(), 58202025) {
                protected Boolean queryFavoriteItem() {
                    return DatabaseHelper.syncQueryFavorite(item);
                }

                @Override
                protected Object doInBackground() {
                    return queryFavoriteItem();
                }
            });
        }
    }

    /**
     * Builds the comment locally with a random UUID as its id, the current account's user data and
     * the current time, sends it, and shows it at the top with the count raised by one without
     * waiting for the submit result. Null or empty content is ignored.
     */
    public void submitComment(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        CommentItem item = new CommentItem();
        item.setCmtId(UUID.randomUUID().toString());
        item.setContent(content);
        item.setSelf(true);

        Account account = BLAccountManager.getInstance().getAccount();
        item.setUserId(account.getUserId());
        item.setUserAvatar(account.getAvatar());
        item.setUserName(account.getNickName());

        item.setDate(System.currentTimeMillis());

        sendComment(mItem, item);

        commentToolBar.updateCommentCount(commentToolBar.getCommentCount() + 1);
        itemAdapter.addCommentTop(item, true);
    }

    /**
     * Scrolls the first comment row to the top; with no comments getFirstCommentPos gives 0, so
     * this scrolls to the very top.
     */
    public void showCommentList() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(itemAdapter.getFirstCommentPos(), 0);
    }

    /**
     * Lays out related items, then comments, then one footer when commentBarShown. For 3 related
     * items and 5 comments the count is 9: positions 0 to 2 are related, 3 to 7 comments and 8 the
     * footer. The list setters keep the passed list itself, so later appends change that list.
     */
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private ArrayList<FeedItem> relativeItems;
        private ArrayList<CommentItem> commentItems;
        /**
         * Weak keys let an entry go once its view is no longer referenced elsewhere.
         */
        private final WeakHashMap<View, Integer> basePaddingTops = new WeakHashMap<>();

        public ItemAdapter(Context context) {
            super();
            this.context = context;

            relativeItems = new ArrayList<FeedItem>();
            commentItems = new ArrayList<CommentItem>();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Logger.d("position:" + position + " " + holder.itemView);
            bindCell(holder.itemView, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Logger.d("onCreateViewHolder viewType:" + viewType);

            // The type from getItemViewType is turned into a view by the content manager; every
            // row shares itemClickListener.
            View child = FeedApp.getSingleton().getContentManager().createView(viewGroup.getContext(), viewType, 2);
            child.setOnClickListener(itemClickListener);
            return new CellHolder(child);
        }

        /**
         * Related rows use their item's template and comment rows return 1. Once any comment is
         * loaded the footer is always 4; only while the comment list is empty does the footer pick
         * 4 while loading, 2 when ended, or 3 otherwise.
         */
        @Override
        public int getItemViewType(int position) {
            // No related rows: positions 0 to n-1 are comments and position n is the footer.
            if (relativeItems.size() == 0 && commentItems.size() > 0) {
                if (position == commentItems.size()) {
                    return 4;
                } else {
                    return 1;
                }
            } else if (relativeItems.size() > 0 && commentItems.size() == 0) {
                // Related rows but no comments: the row right after them is the footer.
                if (position == relativeItems.size()) {
                    if (loadingComments) {
                        return 4;
                    } else if (commentsEnded) {
                        return 2;
                    }
                    return 3;
                }
                return relativeItems.get(position).getTemplate();
            } else if (relativeItems.size() > 0 && position < relativeItems.size()) {
                return relativeItems.get(position).getTemplate();
            } else if (commentItems.size() > 0) {
                if (position == getItemCount() - 1) {
                    return 4;
                } else {
                    return 1;
                }
            }

            // Both lists empty: position 0 is the footer.
            if (loadingComments) {
                return 4;
            } else if (commentsEnded) {
                return 2;
            }

            return 3;
        }

        /**
         * Besides counting, records the related rows' range for show reports: with 4 related items
         * it sets firstVisiblePos to 0 and lastVisiblePos to 3.
         */
        @Override
        public int getItemCount() {
            int count = 0;

            count += relativeItems.size();
            if (count > 0) {
                firstVisiblePos = 0;
                lastVisiblePos = count - 1;
            }
            if (commentBarShown) {
                count += commentItems.size() + 1;
            }

            return count;
        }

        /**
         * Picks data by the view's class, so a view's class must match the row kind
         * getItemViewType gave its position. Related positions index relativeItems directly,
         * comment positions are offset by the related count, and the footer gets a new
         * CommentLoadingItem on each bind.
         */
        private void bindCell(View view, int position) {
            if (view instanceof ICell) {
                FeedItem item = relativeItems.get(position);
                ((ICell) view).updateItem(item);
                if (view instanceof BaseCell) {
                    ((BaseCell) view).setChildListener(cellChildListener);
                    ((BaseCell) view).setDividerVisibility(View.INVISIBLE);
                    ((BaseCell) view).setDislikeVisibility(View.GONE);
                }
                // Ad rows get 10dp added to the view's original top padding.
                Integer basePaddingTop = basePaddingTops.get(view);
                // Padding is recorded once per view; reading getPaddingTop on each rebind would
                // grow a reused ad row by another 10dp every time.
                if (basePaddingTop == null) {
                    basePaddingTop = view.getPaddingTop();
                    basePaddingTops.put(view, basePaddingTop);
                }
                if (item instanceof AdItem) {
                    view.setPadding(view.getPaddingLeft(), basePaddingTop
                            + BLDensity.dp2px(10.0f), view.getPaddingRight(), view.getPaddingBottom());
                }

                // request article
                if (item instanceof NewsItem) {
                    // Each bound news row asks PreloadManager for its article.
                    PreloadManager.getSingleton().request((NewsItem) item);
                }
            } else if (view instanceof CommentCell) {
                CommentItem item = commentItems.get(position - relativeItems.size());
                CommentCell cell = (CommentCell) view;
                cell.updateItem(item);
                cell.setChildListener(commentChildListener);
            } else if (view instanceof CommentLoadingCell) {
                // Footer state is 4 when comments have ended, 0 while loading and 1 otherwise; the
                // click listener pages only on 1.
                CommentLoadingItem item = new CommentLoadingItem();
                if (commentsEnded) {
                    item.setState(4);
                } else {
                    item.setState(loadingComments ? 0 : 1);
                }
                ((CommentLoadingCell) view).updateItem(item);
            }
        }

        /**
         * A null list is ignored. With refresh true the adapter is notified and item heights are
         * measured again.
         */
        public void setRelativeList(ArrayList<FeedItem> relativeItems, boolean refresh) {
            if (relativeItems != null) {
                this.relativeItems = relativeItems;
                if (refresh) {
                    notifyDataSetChanged();
                    mListView.statItemHeight();
                }
            }
        }

        public void setCommentList(ArrayList<CommentItem> commentItems, boolean refresh) {
            if (commentItems != null) {
                this.commentItems = commentItems;
                if (refresh) {
                    notifyDataSetChanged();
                    mListView.statItemHeight();
                }
            }
        }

        public void addCommentListBottom(ArrayList<CommentItem> commentItems, boolean refresh) {
            if (commentItems != null) {
                this.commentItems.addAll(commentItems);
                if (refresh) {
                    notifyDataSetChanged();
                    mListView.statItemHeight();
                }
            }
        }

        public void addCommentListTop(ArrayList<CommentItem> commentItems, boolean refresh) {
            if (commentItems != null) {
                this.commentItems.addAll(0, commentItems);
                if (refresh) {
                    notifyDataSetChanged();
                    mListView.statItemHeight();
                }
            }
        }

        public void addCommentTop(CommentItem item, boolean refresh) {
            if (item != null) {
                commentItems.add(0, item);
                if (refresh) {
                    notifyDataSetChanged();
                    mListView.statItemHeight();
                }
            }
        }

        /**
         * Removes by equals; unlike the other mutators it does not measure heights again.
         */
        public void deleteComment(CommentItem item) {
            if (item != null) {
                commentItems.remove(item);
                notifyDataSetChanged();
            }
        }

        /**
         * Gives 0, not -1, when there are no comments.
         */
        public int getFirstCommentPos() {
            if (commentItems == null || commentItems.size() == 0) {
                return 0;
            }

            return relativeItems.size();
        }

        /**
         * Covers related positions only; a comment or footer position beyond relativeItems throws
         * IndexOutOfBoundsException.
         */
        public Object getItem(int position) {
            return relativeItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Matches a download to ad rows by the first rule that applies: an md5 in the JSON extra
         * matches the app md5; else a cid that differs from the article's channel ends the search;
         * else a newsId matches the item id; else the download id is compared. optString gives ""
         * for a missing key, counted as empty; unparsable extra leaves all three null and falls to
         * the download id. Several ads may match.
         */
        public void updateDownloadItem(BLDownloadManager.DownloadItem downloadItem) {
            String md5 = null;
            String cid = null;
            String nid = null;
            if (!TextUtils.isEmpty(downloadItem.mExtra)) {
                try {
                    JSONObject extra = new JSONObject(downloadItem.mExtra);
                    md5 = extra.optString("md5");
                    // ads item from other channel
                    cid = extra.optString("cid");    // ads channel id
                    nid = extra.optString("newsId"); // ads item id
                } catch (JSONException e) {
                    Logger.e(e);
                }
            }

            if (!TextUtils.isEmpty(md5)) {
                for (int i = 0; i < relativeItems.size(); i++) {
                    FeedItem item1 = (FeedItem) relativeItems.get(i);
                    if (item1 instanceof AdItem) {
                        AdItem adItem = (AdItem) item1;
                        if (md5.equals(adItem.getAppMd5())) {
                            adItem.setDownloadItem(downloadItem);
                        }
                    }
                }
                return;
            } else if (!TextUtils.isEmpty(cid) && !mItem.mChannelId.equals(cid)) {
                return; // the ads item not in the channel
            } else if (!TextUtils.isEmpty(nid)) {
                for (int i = 0; i < relativeItems.size(); i++) {
                    FeedItem item1 = (FeedItem) relativeItems.get(i);
                    if (item1 instanceof AdItem) {
                        AdItem adItem = (AdItem) item1;
                        if (nid.equals(adItem.getID())) {
                            adItem.setDownloadItem(downloadItem);
                        }
                    }
                }
                return;
            }

            // validate download id finally
            long downloadId = downloadItem.mDownloadId;
            for (int i = 0; i < relativeItems.size(); i++) {
                FeedItem item1 = (FeedItem) relativeItems.get(i);
                if (item1 instanceof AdItem) {
                    AdItem adItem = (AdItem) item1;
                    if (downloadId == adItem.getDownloadId()) {
                        adItem.setDownloadItem(downloadItem);
                    }
                }
            }
        }

        /**
         * Marks each related ad with the package as installed or not; the rows themselves are
         * refreshed by updateDownloadCells.
         */
        public void updateItemInstallStatus(String pkg, boolean installed) {
            for (int i = 0; i < relativeItems.size(); i++) {
                FeedItem item = (FeedItem) relativeItems.get(i);
                if (item instanceof AdItem) {
                    AdItem adItem = (AdItem) item;
                    if (pkg.equals(adItem.getPackageName())) {
                        adItem.setInstalled(installed);
                    }
                }
            }
        }
    }

    /**
     * Paging needs the comment section shown, no load running, more pages possible and the last
     * load not failed.
     */
    private boolean canLoadMore() {
        return commentBarShown
                && !loadingComments
                && !commentsEnded
                && commentListState != 0;
    }

    /**
     * Only download and install ids are registered with the handler.
     */
    private static final int[] MSG_IDS = {
            88801001,
            88801000,
            58000001,
            58000002
    };

    /**
     * Reports only when the visible rows overlap the related range: the first visible row must not
     * be past the last related row, nor the last visible row before the first.
     */
    private void checkRelateVisible() {
        if (firstVisiblePos == -1 || lastVisiblePos == -1) {
            return;
        }

        int firstPos = getFirstVisiblePosition();
        if (firstPos == -1 || firstPos > lastVisiblePos) {
            return;
        }

        int lastPos = findLastVisiblePosition();
        if (lastPos == -1 || lastPos < firstVisiblePos) {
            return;
        }

        reportRelateShow(firstPos, lastPos);
    }

    /**
     * Turns visible positions into indexes of relativeItems, capped at its size. With 5 related
     * items (lastVisiblePos 4) and rows 3 to 7 visible, startPos is 3 and endPos 5, so items 3 and
     * 4 are reported to the host app and to ReportManager.
     */
    private void reportRelateShow(int firstVisiblePosition, int lastVisiblePosition) {
        Logger.d("relate show report");
        if (itemAdapter.relativeItems != null && itemAdapter.relativeItems.size() > 0) {
            // do report
            int startPos = firstVisiblePosition < firstVisiblePos ? 0 : firstVisiblePosition - firstVisiblePos;
            int endPos = lastVisiblePosition <= lastVisiblePos ? (lastVisiblePosition - firstVisiblePos + 1) : itemAdapter.relativeItems.size();
            for (int i=startPos;i<endPos;i++) {
                FeedApp.callHostApp("reportItemShow", itemAdapter.relativeItems.get(i), 2000);
                ReportManager.getSingleton().reportItemShow(itemAdapter.relativeItems.get(i), 2000);
            }
        }
    }

    /**
     * Plain holder; all binding happens in bindCell through holder.itemView.
     */
    private static class CellHolder extends  RecyclerView.ViewHolder {
        public CellHolder(View view) {
            super(view);
        }
    }

}
