package com.elbebex.comment.task;

import com.elbebex.comment.bean.CommentBaseResult;

/** Comment server command "delete". */
public class DeleteCommentTask extends CommentTask<CommentBaseResult> {

    public DeleteCommentTask(String outId, String cmtId, String fromId) {
        super("delete", CommentBaseResult.class, null);
        params.put("newsId", outId);
        params.put("cmtId", cmtId);
        params.put("fromId", fromId);
    }
}
