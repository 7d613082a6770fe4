package com.elbebex.comment.bean;

public class CommentReplySubmit {

    private String replyId;

    public String getReplyId() {
        return replyId;
    }
}
