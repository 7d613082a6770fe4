/*
 * Acts as the bottom bar for one news item: tapping the input opens the shared comment editor, the
 * star toggles the favorite, a badge shows the comment count, and the share and bubble areas run
 * whatever listeners are set on them. setNewsData starts a count request whenever the news id
 * changes. The response is dropped if another item has been set since, and otherwise it updates
 * the forbidden state, then commentCount, then the badge, and pushes the count to
 * CommentCountSync. Favorite changes update the icon and FavoriteSync at once and send the server
 * task in the background without waiting. setEditView must be called before an input tap can open
 * anything.
 */
package com.elbebex.comment.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodor.util.JsBridge;
import app.common.base.Logger;
import com.elbebex.comment.CommentCountSync;
import com.elbebex.comment.FavoriteSync;
import com.elbebex.comment.bean.CommentCountResult;
import com.elbebex.comment.bean.CommentRequest;
import com.elbebex.feed.R;
import com.elbebex.feed.core.callback.FeedCallback;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.util.FormatUtil;
import com.elbebex.feed.favoriteNew.FavoriteAddTask;
import com.elbebex.feed.favoriteNew.FavoriteDeleteTask;

import java.util.concurrent.atomic.AtomicBoolean;

public class CommentToolBar extends FrameLayout {
    private Context context;
    private TextView inputView;

    // 收藏、评论、分享
    private View iconsLayout;
    private TextView countView;
    private ImageView bubbleIcon;
    private ImageView favIcon;
    private ImageView shareIcon;
    private View bubbleLayout;
    private View favLayout;
    private View shareLayout;

    private CommentEditView editView;
    private NewsItem newsData;
    /**
     * Holds the last count from a successful, non-forbidden response. It stays 0 until then, and
     * getCommentCount returns it as is.
     */
    private int commentCount;
    private boolean useAltFavIcon;
    /**
     * Holds the last forbid flag seen, so ForbidListener hears only transitions and not every
     * response.
     */
    private boolean forbidden;
    /**
     * Blocks overlapping count requests. It is set when a request starts and cleared by the
     * callback of the matching item, or reset by setNewsData.
     */
    private boolean countRequesting;

    private SubmitListener submitListener;
    private ForbidListener forbidListener;

    /**
     * Read only by refreshCountView, where it stops view and sync updates.
     */
    private AtomicBoolean destroyed = new AtomicBoolean(false);


    public CommentToolBar(Context context) {
        super(context);
        init(context);
    }

    public CommentToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor calls this after super, so the child views exist before any setter runs.
     * Only the input and favorite clicks are handled here; share and bubble wait for their
     * setters.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.feed_comment_tool_bar, this);
        inputView = (TextView) findViewById(R.id.txt_commentBar_input);
        iconsLayout = findViewById(R.id.layout_comment_icons);

        countView = (TextView) findViewById(R.id.txt_commentBar_num);
        bubbleIcon = (ImageView) findViewById(R.id.img_commentBar_bubble);
        favIcon = (ImageView) findViewById(R.id.img_commentBar_fav);
        shareIcon = (ImageView) findViewById(R.id.img_commentBar_share);

        bubbleLayout = findViewById(R.id.layout_comment_bubble);
        favLayout = findViewById(R.id.layout_comment_fav);
        shareLayout = findViewById(R.id.layout_comment_share);

        inputView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startComment("content");
                if (newsData != null) {
                    FeedLogger.onCommentInputClick("content", newsData);
                }
            }
        });

        favLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleFavorite();
            }
        });

        // Runs after the super constructor has applied the XML attributes, so it replaces any
        // background given there.
        setBackgroundResource(R.drawable.feed_comment_tool_bar_bg);
    }

    public void setNewsData(NewsItem item) {
        boolean refreshCount;
        // The count is reloaded only when the news id changes. Clearing countRequesting lets the
        // new item's request start even while one for the old item is pending. item must be
        // non-null.
        if (newsData == null || !newsData.getId().equals(item.getId())) {
            refreshCount = true;
            countRequesting = false;
        } else {
            refreshCount = false;
        }

        // Assigned before loadCommentCount because that method reads the ids from newsData, and
        // its callbacks compare against it. Example: switching from A to B clears countRequesting,
        // sets newsData to B and starts B's request. A's late response then sees A not equal to B
        // and returns.
        newsData = item;

        if (refreshCount) {
            loadCommentCount();
        }
    }

    public void setOnSubmitListener(SubmitListener listener) {
        submitListener = listener;
    }

    public void setOnForbidListener(ForbidListener listener) {
        forbidListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always consumes touches so they do not reach views beneath the bar.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Replaces any earlier listener. The bar does nothing on a share tap by itself.
     */
    public void setShareListener(View.OnClickListener listener) {
        shareLayout.setOnClickListener(listener);
    }

    /**
     * Same as the share hook: a bubble tap does nothing until a listener is set.
     */
    public void setBubbleListener(View.OnClickListener listener) {
        bubbleLayout.setOnClickListener(listener);
    }

    public int getCommentCount() {
        return commentCount;
    }

    private void toggleFavorite() {
        if (favIcon.isSelected()) {
            removeFavorite();
        } else {
            addFavorite();
        }
    }

    public void setEditView(CommentEditView editView) {
        this.editView = editView;
    }

    /**
     * The action string goes to the editor unchanged. The input tap passes "content".
     */
    public void startComment(String action) {
        // A tap before setEditView opens nothing.
        if (editView != null) {
            editView.showEditor(action);
        }
    }

    private void addFavorite() {
        // The offline check comes before any change, so with no network the icon, toast and server
        // are all left as they were.
        if (!JsBridge.isNetworkAvailable(getContext())) {
            // Returns before the toast, so the user sees only the no-network tip.
            FeedUtils.showNoNetworkTip();
            return;
        }

        String tip = getResources().getString(R.string.feed_news_like_success);
        JsBridge.showToast(getContext(), tip);

        // The icon is set before the task runs, and onResult ignores its status, so a failed task
        // does not revert it.
        favIcon.setSelected(true);
        favIcon.setImageResource(R.drawable.feed_star_fav_selector);

        if (newsData != null) {
            // The local favorite state is updated right away, ahead of the background task.
            FavoriteSync.addFavorite(newsData);
            // THREAD_POOL_EXECUTOR lets the task run in parallel instead of waiting behind other
            // AsyncTasks on the default serial executor.
            new FavoriteAddTask(newsData.getId(), new FavoriteAddTask.AddCallback() {

                @Override
                public void onResult(int status) {
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            FeedLogger.onFavoriteAction("Favor", newsData.getToken(), newsData.getId(), newsData.getDataType(),
                    newsData.getCategory());
        }
    }

    private void removeFavorite() {
        if (!JsBridge.isNetworkAvailable(getContext())) {
            FeedUtils.showNoNetworkTip();
            return;
        }

        String tip = getResources().getString(R.string.feed_news_like_cancel);
        JsBridge.showToast(getContext(), tip);

        favIcon.setSelected(false);
        // useAltFavIcon chooses between two unselected drawables. The selected drawable is the
        // same either way.
        if (useAltFavIcon) {
            favIcon.setImageResource(R.drawable.feed_star_unfav_selector);
        } else {
            favIcon.setImageResource(R.drawable.feed_icon_star_selector);
        }

        if (newsData != null) {
            // The unfavorite path marks the item false through setFavorite, while the add path
            // uses addFavorite.
            FavoriteSync.setFavorite(newsData, false);

            new FavoriteDeleteTask(newsData.getId(), new FavoriteDeleteTask.DeleteCallback() {

                @Override
                public void onResult(int status) {

                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            FeedLogger.onFavoriteAction("Unfavor", newsData.getToken(), newsData.getId(),
                    newsData.getDataType(), newsData.getCategory());
        }
    }

    public void loadCommentCount() {
        // countRequesting prevents overlapping count requests. Both callbacks clear it, so a later
        // call can retry.
        if (!countRequesting && newsData != null) {
            countRequesting = true;
            // Captures the item as it is at request time. Both callbacks compare its id with the
            // current newsData to find a stale response. A stale one returns without touching
            // countRequesting, which setNewsData has already reset for the new item.
            final NewsItem requestItem = newsData;
            CommentRequest
                    .getCommentCount(newsData.getId(), newsData.getDocId(),
                            new FeedCallback<CommentCountResult>() {

                                @Override
                                public void onError(Throwable tr) {
                                    if (!requestItem.getId().equals(newsData.getId())) {
                                        return;
                                    }
                                    countRequesting = false;
                                }

                                @Override
                                public void onSuccess(CommentCountResult data) {
                                    if (!requestItem.getId().equals(newsData.getId())) {
                                        return;
                                    }
                                    countRequesting = false;
                                    if (data != null) {
                                        // When forbidden, the listener hears only a change of
                                        // state, and the stored count is left untouched. A success
                                        // count is applied only when not forbidden.
                                        if (data.isForbid()) {
                                            // Example: two forbidden responses in a row. The first
                                            // flips false to true and calls the listener with
                                            // true. The second finds forbidden already true and
                                            // does nothing.
                                            if (!forbidden) {
                                                forbidden = true;
                                                if (forbidListener != null) {
                                                    forbidListener.onForbidChanged(forbidden);
                                                }
                                            }
                                        } else {
                                            // Any response that is not forbidden clears the flag
                                            // first, even if isSuccess turns out false below, so a
                                            // failed count can still lift the forbidden state.
                                            if (forbidden) {
                                                forbidden = false;
                                                if (forbidListener != null) {
                                                    forbidListener.onForbidChanged(forbidden);
                                                }
                                            }

                                            if (data.isSuccess()) {
                                                Logger.log("CommentToolBar", "---" + data.getCount());
                                                // Only this successful, non-forbidden branch changes
                                                // commentCount, so an error or a forbidden response
                                                // keeps the badge as it was.
                                                commentCount = data.getCount();
                                                refreshCountView();
                                            }
                                        }
                                    }
                                }
                            });
        }
    }

    private void refreshCountView() {
        // Once destroyed is set, neither the views nor CommentCountSync are updated.
        if (destroyed.get()) {
            return;
        }

        // A zero count hides the badge and shows the empty prompt. Zero is still pushed to
        // CommentCountSync.
        if (commentCount == 0) {
            countView.setVisibility(GONE);
            inputView.setText(R.string.feed_news_comment_sofa);
        } else {
            // Uses the formatted text for the badge, while the raw int is what goes to
            // CommentCountSync.
            countView.setText(FormatUtil.formatCount(commentCount));
            countView.setVisibility(VISIBLE);
            inputView.setText(R.string.feed_news_comment);
        }

        if (newsData != null) {
            // Publishes the count under the news id. It is skipped when newsData is null, though
            // the views are still updated.
            CommentCountSync.updateCount(newsData.getId(), commentCount);
        }
    }

    /**
     * Sets the icon only, with no toast, request or sync, so it reflects state that already
     * exists.
     */
    public void setFavorState(boolean fav) {
        // Uses the same drawables as addFavorite and removeFavorite, so an icon set here matches
        // one set by a user tap.
        if (fav) {
            favIcon.setSelected(true);
            favIcon.setImageResource(R.drawable.feed_star_fav_selector);
        } else {
            favIcon.setSelected(false);
            if (useAltFavIcon) {
                favIcon.setImageResource(R.drawable.feed_star_unfav_selector);
            } else {
                favIcon.setImageResource(R.drawable.feed_icon_star_selector);
            }
        }
    }

    public interface SubmitListener {
    }

    /**
     * Called from the count callback with the new forbidden value, and only when that value
     * changes.
     */
    public interface ForbidListener {
        void onForbidChanged(boolean forbid);
    }
}
