package com.elbebex.comment.bean;

import java.util.List;

/** One page of comments and the server's page size. */
public class CommentListBean {

    private List<CommentBean> comments;

    private int pageSize;

    public List<CommentBean> getComments() {
        return comments;
    }

    public int getPageSize() {
        return pageSize;
    }
}
