/*
 * Shows a video above a detail view with comments, plus a full-size comment editor laid over both.
 * It links their actions to reporting, login, favorites and sharing. The player is either created
 * here or passed in by the caller; a passed-in player is left alone by bind and destroy, so its
 * owner keeps control of playback. bind stores the item and id that every listener reads, then
 * loads the player and the detail view. Editor actions go through editListener, toolbar presses go
 * through toolBarListener, and one bus message id starts the same send path as the editor.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.comment.CommentActionListener;
import com.raltarel.feed.comment.ItemLongClickListener;
import com.raltarel.feed.comment.ui.components.CommentEditView;
import com.raltarel.feed.comment.ui.components.CommentToolBar;
import com.raltarel.feed.db.FeedDbHelper;
import com.raltarel.feed.model.VideoItem2;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.share.ShareDialogBase;
import com.raltarel.feed.ui.widget.VideoViewEx;
import com.elbebex.mastersim.R;
import app.common.handler.MessageHandler;
import app.common.handler.MessageBus;
import app.common.base.Logger;
import com.raltarel.core.account.BLAccountManager;

public class VideoCommentView extends FrameLayout {

    private VideoViewEx videoView;
    private FeedDetailView detailContent;
    private CommentToolBar toolBar;
    private CommentEditView editView;

    /**
     * Every listener reads item and itemId. They are set only in bind, so they are null until the
     * first bind.
     */
    private VideoItem2 item;
    private String itemId;
    /**
     * True when the caller passed the player in; this view then never configures, replays or stops
     * it.
     */
    private boolean externalVideo;

    public VideoCommentView(Context context, VideoViewEx videoView) {
        super(context);
        initViews(context, videoView);
    }

    private void initViews(Context context, VideoViewEx videoView) {
        setBackgroundResource(R.color.araapp_framework_white_color);

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (videoView == null) {
            // Video area about 16:9 of the screen width
            float x = DisplayUtils2.getScreenWidth();
            // For a 720 px wide screen the height is 720 / 1.78 = 404.5, truncated to 404 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)x, (int)(x / 1.78F));
            this.videoView = new VideoViewEx(context);
            this.videoView.setUrl("detail");
            this.videoView.setLayoutParams(params);
        } else {
            externalVideo = true;
            this.videoView = videoView;
        }
        if (this.videoView.getControlView() != null) {
            // List mode is switched off only when the player has a control view.
            this.videoView.getControlView().setListMode(false);
        }
        contentLayout.addView(this.videoView);

        detailContent = new FeedDetailView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(detailContent, params);

        if (FeedSettings.isCommentsEnabled()) {
            // toolBar stays null when comments are off; only the toolbar listener uses it, and
            // that listener is attached only here.
            toolBar = detailContent.getCommentToolBar();
            toolBar.setListener(toolBarListener);
        }

        editView = detailContent.getCommentEditView();
        editView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the editor view itself hides it.
                editView.hide();
            }
        });
        editView.setListener(editListener);
        FeedUtils.setVisibilityIfChanged(editView, View.GONE);
        LayoutParams eparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the content layout, so the editor draws above everything when it is visible.
        addView(editView, eparams);

        // The handler receives only this one id. Its field is declared at the bottom but is
        // already set, because field initializers run before the constructor body calls initViews.
        messageHandler.addMessageId(58202017);
        MessageBus.addListener(messageHandler);
    }

    public int getPercent() {
        long t = videoView.getDuration();
        long playTime = videoView.getPlayTime();
        int percent = 0;
        if (t > 0) {
            // With a duration of 200000 and a play time of 50000 the result is 0.25 * 100 = 25. A
            // zero or negative duration gives 0, and anything past the end is capped at 100.
            percent = (int) (playTime * 1.0F / t * 100F);
        }
        return percent > 100 ? 100 : percent;
    }

    public void dispatchMessage(int what, int arg1, int arg2, Object obj) {
        // Only an arg1 of 1 starts a send; other values are ignored.
        if (what == 58202017
                && arg1 == 1) {
            editListener.onReport();
        }
    }

    public boolean handleBackPressed() {
        Logger.debug("onBackPressed");
        if (videoView != null) {
            // The back key is consumed in this order: by the player, then by an open editor, then
            // by the detail view. False means none of them used it.
            if (videoView.onBackPressed()) {
                return true;
            }
        }
        if (editView.getVisibility() == View.VISIBLE) {
            editView.hide();
            return true;
        }
        if (detailContent.onBackPressed()) {
            return true;
        }
        return false;
    }

    public void destroy() {
        MessageBus.removeListener(messageHandler);
        // A player passed in by the caller is left running for its owner.
        if (!externalVideo) {
            videoView.stop();
        }
        detailContent.onDestroy();
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        videoView.play();
    }

    public void bind(VideoItem2 item, long current, String feedid) {
        this.item = item;
        this.itemId = feedid;
        // Resetting the flag lets the first input event for the new item be reported again.
        posted = false;
        if (!externalVideo) {
            videoView.bindItem(item);
            videoView.setResizeMode(0);
            videoView.setControls(true);
            videoView.setLoop(false);
            // The player restarts from the beginning and then jumps to current when it is
            // positive, so 0 plays from the start.
            videoView.replay();
            if (current > 0L) {
                videoView.seekTo(current);
            }
        }
        detailContent.bind(item, feedid);
    }

    /**
     * Makes onLike report at most once until a comment is sent or a new item is bound.
     */
    private boolean posted = false;
    private CommentActionListener editListener = new CommentActionListener() {
        @Override
        public void onLike() {
            if (!posted) {
                FeedReporter.reportCmtBoxInput(itemId, item);
                posted = true;
            }
        }

        @Override
        public void onReply() {
            editView.show();
            FeedReporter.reportWriteComment(itemId, item);
        }

        @Override
        public void onDelete() {
            editView.hide();
        }

        @Override
        public void onReport() {
            FeedReporter.reportClickComment(itemId, item);
            // An empty draft sends nothing, and a logged-out user is taken to login with the draft
            // kept. Only a logged-in user with text gets the comment added, the input hidden and
            // the send reported.
            if (TextUtils.isEmpty(editView.getContent())) {
                return;
            } else if (!BLAccountManager.getInstance().isLogin()) {
                BLAccountManager.getInstance().login(getContext());
            } else {
                detailContent.addComment(editView.getContent());
                editView.hideInput(true);
                AndroidUtils.showToastResId(getContext(), R.string.araapp_feed_news_comment_success);
                // The scroll is posted 300 ms later, after the input has been hidden and the toast
                // shown.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        detailContent.scrollToComments();
                    }
                }, 300);
                FeedReporter.reportSendComment(itemId, item);
                // Clearing the flag lets the first input for the next draft be reported again.
                posted = false;
            }
        }
    };

    private ItemLongClickListener toolBarListener = new ItemLongClickListener() {
        @Override
        public void onItemLongClick(View v) {
            // Branches on the id of the pressed toolbar view; presses on other views do nothing.
            if (v.getId() == R.id.feed_cmt_toolbar_input) {
                editView.show();
                FeedReporter.reportWriteComment(itemId, item);
            } else if (v.getId() == R.id.feed_cmt_toolbar_bubble) {
                // When there are comments, the bubble jumps back through backToTop; with none, it
                // opens the editor instead.
                if (toolBar.getCommentCount() != 0) {
                    detailContent.backToTop();
                } else {
                    editView.show();
                    FeedReporter.reportWriteComment(itemId, item);
                }
            } else if (v.getId() == R.id.feed_cmt_toolbar_share) {
                ShareDialogBase.showShareDialog(v.getContext(), item);
            } else if (v.getId() == R.id.feed_cmt_toolbar_like) {
                // The icon state decides the action: a selected icon removes the favorite,
                // otherwise the item is added, and the icon is flipped to match.
                if (toolBar.isFavSelected()) {
                    toolBar.setFavIcon(false);
                    AndroidUtils.showToastResId(getContext(), R.string.araapp_feed_news_like_cancel);
                    FeedDbHelper.removeFavoriteAsync(item);
                } else {
                    toolBar.setFavIcon(true);
                    AndroidUtils.showToastResId(getContext(), R.string.araapp_feed_news_like_success);
                    FeedDbHelper.addFavoriteAsync(item);
                }
            }
        }
    };

    private MessageHandler messageHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            VideoCommentView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };
}
