package com.elbebex.comment.bean;

public class CommentReplyCount {

    private int count;

    public int getCount() {
        return count;
    }
}
