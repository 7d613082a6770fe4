/*
 * Wraps a CommentCount result; getCount returns its count, or 0 when no result is set.
 */
package com.elbebex.comment.bean;

public class CommentCountResult extends CommentBaseResult {

    private CommentCount result;

    public CommentCount getResult() {
        return result;
    }

    public void setResult(CommentCount result) {
        this.result = result;
    }

    public int getCount() {
        if (null != result) {
            return result.getCount();
        }
        return 0;
    }
}
