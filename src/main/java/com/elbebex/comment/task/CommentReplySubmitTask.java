package com.elbebex.comment.task;

import com.elbebex.comment.bean.CommentReplySubmitResult;
import com.elbebex.feed.core.callback.FeedCallback;

/** Comment server command "replySubmit". */
public class CommentReplySubmitTask extends CommentTask<CommentReplySubmitResult> {

    public CommentReplySubmitTask(String outId, String newsId, String cmtId, String content, String fromId, int type, FeedCallback callback) {
        super("replySubmit", CommentReplySubmitResult.class, callback);
        params.put("outId", outId);
        params.put("newsId", newsId);
        params.put("cmtId", cmtId);
        params.put("content", content);
        params.put("fromId", fromId);
        params.put("type", String.valueOf(type));
    }
}
