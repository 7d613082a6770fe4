/*
 * Holds one page of replies to a comment: hot replies, regular replies, msgReplys, the parent
 * comment in cmt, and the page size used to decide whether more pages remain.
 */
package com.elbebex.comment.bean;

import java.util.List;

public class CommentReplyListBean {
    private List<CommentReplyBean> hots;
    private List<CommentReplyBean> comments;
    private int pageSize;
    private List<CommentReplyBean> msgReplys;
    private CommentNews cmt;

    public List<CommentReplyBean> getHots() {
        return hots;
    }

    public void setHots(List<CommentReplyBean> hots) {
        this.hots = hots;
    }

    public List<CommentReplyBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentReplyBean> comments) {
        this.comments = comments;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<CommentReplyBean> getMsgReplys() {
        return msgReplys;
    }

    public void setMsgReplys(List<CommentReplyBean> msgReplys) {
        this.msgReplys = msgReplys;
    }

    public CommentNews getCmt() {
        return cmt;
    }

    public void setCmt(CommentNews cmt) {
        this.cmt = cmt;
    }

    /**
     * A null comments list counts as fully loaded. Otherwise, comments plus msgReplys are compared
     * with pageSize, and hots are not counted. For example, pageSize 20 with 15 comments and 3
     * msgReplys gives 18 < 20, so it returns true; 17 plus 3 gives 20, so it returns false.
     */
    public boolean isLoadAll(){
        if(comments == null) return true;
        int msgs = msgReplys!=null ? msgReplys.size() : 0;
        return comments.size() + msgs >= pageSize ? false : true;
    }
}
