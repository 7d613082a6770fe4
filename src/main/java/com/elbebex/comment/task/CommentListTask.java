package com.elbebex.comment.task;

import com.elbebex.comment.bean.CommentResult;
import com.elbebex.feed.core.callback.FeedCallback;

/** Comment server command "list". */
public class CommentListTask extends CommentTask<CommentResult> {

    public CommentListTask(String outId, String source, int pageNo, FeedCallback callback) {
        super("list", CommentResult.class, callback);
        params.put("newsId", outId);
        params.put("token", source);
        params.put("pageNo", String.valueOf(pageNo));
    }
}
