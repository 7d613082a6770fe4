package com.raltarel.feed.comment.model;

/**
 * A reply to a comment; it carries its own reply id besides the comment fields.
 */
public class ReplyComment extends Comment {
    private String replyId;

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
