/*
 * Wraps the response to a reply submission; getReplyId returns an empty string rather than null
 * when result is absent.
 */
package com.elbebex.comment.bean;

public class CommentReplySubmitResult extends CommentBaseResult{
    private CommentReplySubmit result;

    public CommentReplySubmit getResult() {
        return result;
    }

    public void setResult(CommentReplySubmit result) {
        this.result = result;
    }

    public String getReplyId(){
        if(result!=null){
            return result.getReplyId();
        } else {
            return "";
        }
    }
}
