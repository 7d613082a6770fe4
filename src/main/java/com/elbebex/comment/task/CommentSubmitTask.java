package com.elbebex.comment.task;

import com.elbebex.comment.bean.CommentSubmitResult;
import com.elbebex.feed.core.callback.FeedCallback;

/** Comment server command "submit". */
public class CommentSubmitTask extends CommentTask<CommentSubmitResult> {

    public CommentSubmitTask(String outId, String source, String content, FeedCallback callback) {
        super("submit", CommentSubmitResult.class, callback);
        params.put("newsId", outId);
        params.put("token", source);
        params.put("content", content);
    }
}
