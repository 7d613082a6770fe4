package com.elbebex.comment.task;

import com.elbebex.comment.bean.CommentBaseResult;

/** Comment server command "replyDelete". */
public class DeleteCommentReplyTask extends CommentTask<CommentBaseResult> {

    public DeleteCommentReplyTask(String outId, String newsId, String cmtId) {
        super("replyDelete", CommentBaseResult.class, null);
        params.put("outId", outId);
        params.put("newsId", newsId);
        params.put("cmtId", cmtId);
    }
}
