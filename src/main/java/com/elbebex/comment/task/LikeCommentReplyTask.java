package com.elbebex.comment.task;

import com.elbebex.comment.bean.CommentBaseResult;

/** Comment server command "replyLike". */
public class LikeCommentReplyTask extends CommentTask<CommentBaseResult> {

    public LikeCommentReplyTask(String outId, String newsId, String cmtId, String lastId, int state) {
        super("replyLike", CommentBaseResult.class, null);
        params.put("outId", outId);
        params.put("newsId", newsId);
        params.put("cmtId", cmtId);
        params.put("lastId", lastId);
        params.put("state", String.valueOf(state));
    }
}
