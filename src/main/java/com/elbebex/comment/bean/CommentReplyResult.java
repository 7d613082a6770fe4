/*
 * Wraps a CommentReplyListBean response, and each list and news accessor returns null when result
 * is absent.
 */
package com.elbebex.comment.bean;

import java.util.List;

public class CommentReplyResult extends CommentBaseResult{
    private CommentReplyListBean result;

    public CommentReplyListBean getResult() {
        return result;
    }

    public void setResult(CommentReplyListBean result) {
        this.result = result;
    }

    public List<CommentReplyBean> getHots() {
        if(result!=null){
            return result.getHots();
        }
        return null;
    }

    public List<CommentReplyBean> getComments() {
        if(result!=null){
            return result.getComments();
        }
        return null;
    }

    public List<CommentReplyBean> getMsgReplies(){
        if(result!=null){
            return result.getMsgReplys();
        }
        return null;
    }

    public CommentNews getNews(){
        if(result!=null){
            return result.getCmt();
        } else {
            return null;
        }
    }

    /**
     * A failed response never reports everything loaded, so paging is not marked finished after an
     * error. A successful response with no result does count as fully loaded.
     */
    public boolean isLoadAll(){
        if(!isSuccess()){
            return false;
        }
        return result==null || result.isLoadAll();
    }
}
