/*
 * Hosts the reply thread of one comment, rebuilding a reduced news item and the comment from its
 * argument bundle and handing both to a CommentReplyContentView. The title bar and reply tool bar
 * are supplied from outside and may arrive before or after the view exists, so each setter stores
 * the value and also forwards it once the content view is there. A non-empty msgId means the
 * screen was opened from a message, which disables the tool bar and enables the show log. As the
 * drag callback it allows dragging from scroll state, reports a touch boundary, and finishes the
 * activity on drag exit.
 */
package com.elbebex.comment.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbebex.comment.bean.CommentBean;
import com.elbebex.comment.bean.CommentReplyBean;
import com.elbebex.feed.R;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.utils.DensityUtils;
import com.elbebex.feed.ui.TitleBar;

public class CommentReplyFragment extends Fragment implements ReplyDragLayout.DragCallback {
    private CommentBean commentBean;
    private NewsItem newsData;

    private CommentReplyContentView contentView;
    private TitleBar titleBar;
    private CommentReplyToolBar commentToolBar;
    private String msgId;

    /**
     * Stores every value as a string, with data type and category turned into text, so that
     * onCreate can parse them back after the system recreates the fragment.
     */
    public static CommentReplyFragment newInstance(NewsItem item, CommentBean commentBean, String msgId, String docId) {
        CommentReplyFragment f = new CommentReplyFragment();
        Bundle args = new Bundle();
        args.putString("newsId", item.getId());
        args.putString("msgId", msgId);
        args.putString("docId", docId);
        args.putString("datatype", String.valueOf(item.getDataType()));
        args.putString("token", item.getToken());
        args.putString("category", String.valueOf(item.getCategory()));
        args.putParcelable("cmt_bean", commentBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the fields stored by newInstance are restored, and the one news id fills both id
        // and newsId. A missing data type or category falls back to "0", which parses to 0.
        Bundle args = getArguments();
        newsData = new NewsItem();
        newsData.setId(args.getString("newsId"));
        newsData.setNewsId(args.getString("newsId"));
        newsData.setToken(args.getString("token"));
        newsData.setDocId(args.getString("docId"));
        newsData.setDataType(Integer.valueOf(args.getString("datatype", "0")));
        newsData.setCategory(Integer.valueOf(args.getString("category", "0")));
        commentBean = args.getParcelable("cmt_bean");
        msgId = args.getString("msgId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_comment_reply_fragment_layout, container, false);
        initContentView(view);
        return view;
    }

    private void initContentView(View view) {
        contentView = (CommentReplyContentView) view.findViewById(R.id.comment_reply_content);
        contentView.setMsgId(msgId);
        contentView.bindComment(newsData, commentBean);
        // Either field may still be null here if its setter has not run yet; the setter forwards
        // the value later, so both call orders work.
        contentView.setTitleBar(titleBar);
        contentView.setCommentToolBar(commentToolBar);
        // Opened from a message: the tool bar stays disabled
        if (!TextUtils.isEmpty(msgId) && commentToolBar != null) {
            commentToolBar.setTooBarEnable(false);
        }
    }

    public void setTitleBar(TitleBar titleBar) {
        this.titleBar = titleBar;
        if (contentView != null) {
            contentView.setTitleBar(titleBar);
        }
    }

    public void setCommentToolBar(CommentReplyToolBar toolBar) {
        commentToolBar = toolBar;
        if (contentView != null) {
            contentView.setCommentToolBar(toolBar);
        }
        // Repeats the message-mode disable for when the tool bar arrives after the view was
        // created.
        if (!TextUtils.isEmpty(msgId) && commentToolBar != null) {
            commentToolBar.setTooBarEnable(false);
        }
    }

    public void addReply(CommentReplyBean replyBean) {
        if (contentView != null) {
            contentView.addReply(replyBean);
        }
    }

    public void resetReplies() {
        if (contentView != null) {
            contentView.scrollToFirstReply();
        }
    }

    public int getReplyCount() {
        // -1 marks a view that is not yet created, so callers can tell it apart from a real count
        // of 0.
        return contentView != null ? contentView.getReplyCount() : -1;
    }

    public void onShow() {
        // The show log fires only for screens opened from a message; the content view is reset on
        // every show.
        if (!TextUtils.isEmpty(msgId)){
            FeedLogger.onMessageReplyShow(newsData.getId());
        }
        if (contentView != null) {
            contentView.reset();
        }
    }

    @Override
    public boolean canDrag() {
        // False while detached or before the view exists; otherwise the content view's scroll
        // state decides.
        return contentView != null && isAdded() ? contentView.hasScrolled() : false;
    }

    @Override
    public int getTouchBoundary() {
        // Detached gives 0. With a view, the boundary is the window y of the content view's top.
        // Before the view exists, it is estimated as the title bar height dimension plus the
        // status bar height.
        if (!isAdded()) {
            return 0;
        } else if (contentView != null) {
            int[] location = new int[2];
            contentView.getLocationInWindow(location);
            return location[1];
        } else {
            return getResources().getDimensionPixelOffset(R.dimen.feed_comment_titlebar_height) + DensityUtils.getStatusBarHeight();
        }
    }

    @Override
    public void onDragExit() {
        // Skipped when detached, because there is then no activity to finish.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        getActivity().finish();
    }
}
