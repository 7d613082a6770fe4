/*
 * Holds the cmtId returned after a comment is submitted.
 */
package com.elbebex.comment.bean;

public class CommentSubmit {
    private String cmtId;

    public String getCmtId() {
        return cmtId;
    }

    public void setCmtId(String cmtId) {
        this.cmtId = cmtId;
    }
}
