package com.elbebex.comment.bean;

public class CommentCount {

    private int count;

    public int getCount() {
        return count;
    }
}
