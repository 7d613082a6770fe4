package com.elbebex.comment.task;

import com.elbebex.comment.bean.CommentReplyCountResult;
import com.elbebex.feed.core.callback.FeedCallback;

/** Comment server command "replyCount". */
public class CommentReplyCountTask extends CommentTask<CommentReplyCountResult> {

    public CommentReplyCountTask(String outId, String newsId, String cmtId, FeedCallback callback) {
        super("replyCount", CommentReplyCountResult.class, callback);
        params.put("outId", outId);
        params.put("newsId", newsId);
        params.put("cmtId", cmtId);
    }
}
