/*
 * Wraps a reply-count response; getCount returns 0 when result is absent, the same value as a real
 * count of zero.
 */
package com.elbebex.comment.bean;

public class CommentReplyCountResult extends CommentBaseResult{
    private CommentReplyCount result;

    public CommentReplyCount getResult() {
        return result;
    }

    public void setResult(CommentReplyCount result) {
        this.result = result;
    }

    public int getCount() {
        if(result!=null){
            return result.getCount();
        }else {
            return 0;
        }
    }
}
