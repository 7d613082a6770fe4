/*
 * Holds a retCd status code and a list of RelateResultBean items. Unlike the comment result types,
 * it does not extend CommentBaseResult, so it has no isSuccess check of its own.
 */
package com.elbebex.comment.bean;

import java.util.List;

/**
 * 资讯相关推荐实体
 */
public class RelateResult {

    private int retCd;
    private List<RelateResultBean> result;

    public int getRetCd() {
        return retCd;
    }

    public void setRetCd(int retCd) {
        this.retCd = retCd;
    }

    public List<RelateResultBean> getResult() {
        return result;
    }

    public void setResult(List<RelateResultBean> result) {
        this.result = result;
    }

}
