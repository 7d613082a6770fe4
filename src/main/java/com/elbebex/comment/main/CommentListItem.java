package com.elbebex.comment.main;

/**
 * One row of a comment list: its type (3 a comment, 4 no comments yet, 5 loading failed,
 * 7 loading more) and, for a comment, the comment.
 */
public class CommentListItem {

    public final int type;
    public final Object data;

    public CommentListItem(int type) {
        this(type, null);
    }

    public CommentListItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
