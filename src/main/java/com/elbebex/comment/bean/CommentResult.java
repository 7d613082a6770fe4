/*
 * Wraps a CommentListBean of top-level comments, and getComments returns null when result is
 * absent.
 */
package com.elbebex.comment.bean;

import java.util.List;

public class CommentResult extends CommentBaseResult {
    private CommentListBean result;

    public CommentListBean getResult() {
        return result;
    }

    public void setResult(CommentListBean result) {
        this.result = result;
    }

    public List<CommentBean> getComments() {
        if (result != null) {
            return result.getComments();
        } else {
            return null;
        }
    }

    /**
     * Returns false on any failed response. On success it returns true if there is no result, no
     * list, or fewer comments than pageSize; for example, 8 comments with pageSize 10 gives true.
     */
    public boolean isLoadAll() {
        return isSuccess() && (result == null || result.getComments() == null || result.getComments().size() < result.getPageSize());
    }
}
