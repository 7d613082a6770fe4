package com.elbebex.comment.task;

import com.elbebex.comment.bean.CommentBaseResult;

/** Comment server command "like". */
public class LikeCommentTask extends CommentTask<CommentBaseResult> {

    public LikeCommentTask(String outId, String cmtId, String newsId, int state) {
        super("like", CommentBaseResult.class, null);
        params.put("outId", outId);
        params.put("cmtId", cmtId);
        params.put("newsId", newsId);
        params.put("state", String.valueOf(state));
    }
}
