package com.raltarel.feed.comment;

/**
 * Actions of the comment edit box: like, reply, delete and report (send).
 */
public interface CommentActionListener {
    void onLike();

    void onReply();

    void onDelete();

    void onReport();
}
