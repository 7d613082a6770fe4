package com.elbebex.comment;

import android.os.Message;

import app.common.handler.MessageBus;

/** A comment was liked (1) or unliked (0): sent on the message bus as message 158020012. */
public class CommentLikeEvent {

    public static final int MSG_COMMENT_LIKE = 158020012;

    public String newsId;
    public String cmtId;
    public int isLike;
    public int likeState;

    public static void post(String newsId, String cmtId, int state) {
        CommentLikeEvent event = new CommentLikeEvent();
        event.newsId = newsId;
        event.cmtId = cmtId;
        event.isLike = state;
        event.likeState = state;
        Message msg = Message.obtain();
        msg.what = MSG_COMMENT_LIKE;
        msg.obj = event;
        MessageBus.dispatch(msg);
    }
}
