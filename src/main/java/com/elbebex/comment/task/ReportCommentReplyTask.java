package com.elbebex.comment.task;

import com.elbebex.comment.bean.CommentBaseResult;

/** Comment server command "replyReport". */
public class ReportCommentReplyTask extends CommentTask<CommentBaseResult> {

    public ReportCommentReplyTask(String outId, String newsId, String cmtId, String type, String reason) {
        super("replyReport", CommentBaseResult.class, null);
        params.put("outId", outId);
        params.put("newsId", newsId);
        params.put("cmtId", cmtId);
        params.put("type", type);
        params.put("reason", reason);
    }
}
