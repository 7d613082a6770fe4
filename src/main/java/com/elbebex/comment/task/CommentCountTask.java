package com.elbebex.comment.task;

import com.elbebex.comment.bean.CommentCountResult;
import com.elbebex.feed.core.callback.FeedCallback;

/** Comment server command "count". */
public class CommentCountTask extends CommentTask<CommentCountResult> {

    public CommentCountTask(String outId, String source, FeedCallback callback) {
        super("count", CommentCountResult.class, callback);
        params.put("newsId", outId);
        params.put("docId", source);
    }
}
