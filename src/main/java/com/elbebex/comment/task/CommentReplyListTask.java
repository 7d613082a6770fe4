package com.elbebex.comment.task;

import com.elbebex.comment.bean.CommentReplyResult;
import com.elbebex.feed.core.callback.FeedCallback;

/** Comment server command "replyList". */
public class CommentReplyListTask extends CommentTask<CommentReplyResult> {

    public CommentReplyListTask(String outId, String newsId, String cmtId, String lastReplyId, int pageNo, FeedCallback callback) {
        super("replyList", CommentReplyResult.class, callback);
        params.put("outId", outId);
        params.put("newsId", newsId);
        params.put("cmtId", cmtId);
        params.put("lastReplyId", lastReplyId);
        params.put("pageNo", String.valueOf(pageNo));
    }
}
