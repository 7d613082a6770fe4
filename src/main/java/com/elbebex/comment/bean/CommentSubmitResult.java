/*
 * Wraps a comment submission response; getCmtId returns an empty string instead of null when
 * result is absent.
 */
package com.elbebex.comment.bean;

public class CommentSubmitResult extends CommentBaseResult {
    private CommentSubmit result;

    public CommentSubmit getResult() {
        return result;
    }

    public void setResult(CommentSubmit result) {
        this.result = result;
    }

    public String getCmtId() {
        if (result != null) {
            return result.getCmtId();
        } else {
            return "";
        }
    }
}
