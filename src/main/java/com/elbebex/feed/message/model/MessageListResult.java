package com.elbebex.feed.message.model;

import com.elbebex.comment.bean.CommentBaseResult;

import java.util.List;

/** A page of the reader's messages (older than the time asked), whether any is unread, and the page size. */
public class MessageListResult extends CommentBaseResult {

    private Result result;

    public static class Result {
        private List<MessageBean> messages;
        private int pageSize;
        private int unread;

        public int getPageSize() {
            return pageSize;
        }
    }

    public Result getResult() {
        return result;
    }

    public List<MessageBean> getMessages() {
        return result != null ? result.messages : null;
    }

    public boolean hasUnread() {
        return result != null && result.unread > 0;
    }

    /** Fewer messages than a page: nothing older is left. */
    public boolean isAllLoaded() {
        return result == null || result.messages == null || result.messages.size() < result.pageSize;
    }
}
