package com.raltarel.feed.comment.model;

/**
 * A comment with its depth in a reply thread.
 */
public class CommentWithLevel extends Comment {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
