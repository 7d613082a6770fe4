package com.elbebex.comment.task;

import com.elbebex.comment.bean.CommentBaseResult;

/** Comment server command "report". */
public class ReportCommentTask extends CommentTask<CommentBaseResult> {

    public ReportCommentTask(String outId, String cmtId, String fromId, String type, String reason) {
        super("report", CommentBaseResult.class, null);
        params.put("newsId", outId);
        params.put("cmtId", cmtId);
        params.put("fromId", fromId);
        params.put("type", type);
        params.put("reason", reason);
    }
}
