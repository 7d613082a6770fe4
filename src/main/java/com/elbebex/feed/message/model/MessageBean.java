package com.elbebex.feed.message.model;

import com.elbebex.comment.bean.CommentNews;

/** A comment message to the reader: its id, kind (1 reply, 2 like), time, sender and comment. */
public class MessageBean {

    private String id;
    private int type;
    private long createTime;
    private String nickName;
    private String content;
    private CommentNews cmt;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public CommentNews getCmt() {
        return cmt;
    }

    @Override
    public String toString() {
        return id + "," + type + "," + createTime;
    }
}
