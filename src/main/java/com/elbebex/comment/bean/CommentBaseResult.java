package com.elbebex.comment.bean;

/** The frame of a comment server answer: retCd 0 is success, 2 means comments are closed for the news. */
public class CommentBaseResult {

    public static final int RET_FORBID = 2;

    private int retCd = -1;

    private String retMsg;

    public boolean isSuccess() {
        return retCd == 0;
    }

    public boolean isForbid() {
        return retCd == RET_FORBID;
    }
}
