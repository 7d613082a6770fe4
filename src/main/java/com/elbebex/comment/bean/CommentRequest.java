/*
 * Provides static entry points for each comment and reply operation: counts, list pages, submit,
 * delete, like and report. Every method builds one task object from its arguments and starts it
 * through executeOnExecutor on FeedListenerRegistry.getExecutor(1), so all of them share the same
 * executor index. Count, list and submit calls take a FeedCallback for their result. Delete, like
 * and report take no callback, so the caller gets nothing back from them. The argument order of
 * the ids varies between methods and must match each task's constructor.
 */
package com.elbebex.comment.bean;

import com.elbebex.comment.task.CommentCountTask;
import com.elbebex.comment.task.CommentReplyCountTask;
import com.elbebex.comment.task.CommentListTask;
import com.elbebex.comment.task.CommentReplyListTask;
import com.elbebex.comment.task.CommentSubmitTask;
import com.elbebex.comment.task.CommentReplySubmitTask;
import com.elbebex.comment.task.DeleteCommentTask;
import com.elbebex.comment.task.DeleteCommentReplyTask;
import com.elbebex.comment.task.LikeCommentTask;
import com.elbebex.comment.task.LikeCommentReplyTask;
import com.elbebex.comment.task.ReportCommentTask;
import com.elbebex.comment.task.ReportCommentReplyTask;
import com.elbebex.feed.core.callback.FeedCallback;
import com.elbebex.feed.core.manager.FeedListenerRegistry;

public class CommentRequest {

    public static void getCommentCount(String outId, String source, FeedCallback callback) {
        CommentCountTask task = new CommentCountTask(outId, source, callback);
        task.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

    /**
     * Reply operations identify a reply thread by outId, newsId and cmtId, while top-level comment
     * operations use outId and source.
     */
    public static void getCommentReplyCount(String outId, String newsId, String cmtId, FeedCallback callback) {
        CommentReplyCountTask task = new CommentReplyCountTask(outId, newsId, cmtId, callback);
        task.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

    public static void getComment(String outId, String source, int pageNo, FeedCallback callback) {
        CommentListTask task = new CommentListTask(outId, source, pageNo, callback);
        task.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

    /**
     * lastReplyId and pageNo are both forwarded to the task unchanged.
     */
    public static void getCommentReply(String outId, String newsId, String cmtId, String lastReplyId, int pageNo, FeedCallback callback) {
        CommentReplyListTask task = new CommentReplyListTask(outId, newsId, cmtId, lastReplyId, pageNo, callback);
        task.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

    public static void submitComment(String outId, String source, String content, FeedCallback callback) {
        CommentSubmitTask task = new CommentSubmitTask(outId, source, content, callback);
        task.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

    /**
     * fromId and type are passed straight through to CommentReplySubmitTask.
     */
    public static void submitCommentReply(String outId, String newsId, String cmtId, String content, String fromId, int type, FeedCallback callback) {
        CommentReplySubmitTask task = new CommentReplySubmitTask(outId, newsId, cmtId, content, fromId, type, callback);
        task.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

    public static void deleteComment(String outId, String cmtId, String fromId) {
        DeleteCommentTask task = new DeleteCommentTask(outId, cmtId, fromId);
        task.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

    public static void deleteCommentReply(String outId, String newsId, String cmtId) {
        DeleteCommentReplyTask task = new DeleteCommentReplyTask(outId, newsId, cmtId);
        task.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

    /**
     * Here cmtId comes before newsId, the reverse of the reply methods' newsId, cmtId order.
     */
    public static void likeComment(String outId, String cmtId, String newsId, int state) {
        LikeCommentTask task = new LikeCommentTask(outId, cmtId, newsId, state);
        task.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

    /**
     * lastId and state are forwarded as given, with no checking here.
     */
    public static void likeCommentReply(String outId, String newsId, String cmtId, String lastId, int state) {
        LikeCommentReplyTask task = new LikeCommentReplyTask(outId, newsId, cmtId, lastId, state);
        task.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

    /**
     * type and reason are plain strings handed to the task unchanged.
     */
    public static void reportComment(String outId, String cmtId, String fromId, String type, String reason) {
        ReportCommentTask task = new ReportCommentTask(outId, cmtId, fromId, type, reason);
        task.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

    public static void reportCommentReply(String outId, String newsId, String cmtId, String type, String reason) {
        ReportCommentReplyTask task = new ReportCommentReplyTask(outId, newsId, cmtId, type, reason);
        task.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

}
