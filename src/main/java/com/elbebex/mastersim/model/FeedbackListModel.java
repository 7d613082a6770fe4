/*
 * Fetches feedback pages and single feedback details through the two request objects and mirrors
 * the results into the local entity store. fetchFeedbackList chains the list request into
 * insertFeedbackList, which wipes the stored rows when page 1 arrives and then appends the page's
 * rows plus one marker row. fetchFeedbackInfo chains the detail request into updateFeedbackItem,
 * which upserts one row. No scheduler is set here, so the store work runs on whatever thread the
 * request emits on.
 */
package com.elbebex.mastersim.model;

import com.protocol.api.message.FeedbackItem;
import com.protocol.api.message.FeedbackListResponse;
import com.protocol.api.message.FeedbackDetailInfo;

import com.elbebex.mastersim.model.api.FeedbackDetail;
import com.elbebex.mastersim.model.api.FeedbackList;
import com.elbebex.mastersim.model.entitiy.FeedbackInfoEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;

import io.requery.reactivex.ReactiveEntityStore;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListModel {

    private FeedbackList feedbackList;
    private FeedbackDetail feedbackDetail;
    private ReactiveEntityStore<Object> database;

    public FeedbackListModel(FeedbackList feedbackList, FeedbackDetail feedbackDetail, ReactiveEntityStore<Object> database) {
        this.feedbackList = feedbackList;
        this.database = database;
        this.feedbackDetail = feedbackDetail;
    }

    /**
     * The count query exists only for the log line. The delete on page 1 runs before the insert,
     * so page 1 replaces everything while later pages only append. Each call issues one batch
     * insert and emits the inserted entities as a single Iterable.
     */
    private Observable<Iterable<FeedbackInfoEntity>> insertFeedbackList(FeedbackListResponse response, int pageNo) {
        Loge.d("feedbackList size: " + response.getFeedbackItemList().size());
        Loge.d("thread id: " + Thread.currentThread().getId());

        Loge.d("FeedbackInfoEntitiesInDatabase size: " +
                database.select(FeedbackInfoEntity.class).get().toList().size());

        List<FeedbackInfoEntity> feedbackInfoEntities = new ArrayList<>();

        // InviteRewardModel.FIRST_PAGE is 1, so both list models share the same first-page
        // numbering.
        if (pageNo == InviteRewardModel.FIRST_PAGE) {
            database.delete(FeedbackInfoEntity.class).get().value(); // 刚服务器最新数据时，清除本地数据
        }

        for (FeedbackItem listItem : response.getFeedbackItemList()) {
            FeedbackInfoEntity feedbackInfoEntity = new FeedbackInfoEntity();

            feedbackInfoEntity.setDetailId(listItem.getDetailId());
            feedbackInfoEntity.setStatus(listItem.getStatus());
            feedbackInfoEntity.setFeedbackContent(listItem.getFeedbackContent());
            feedbackInfoEntity.setReplyContent(listItem.getReplyContent());
            feedbackInfoEntity.setFeedbackDate(listItem.getFeedbackDate());
            feedbackInfoEntity.setReplyDate(listItem.getReplyDate());

            feedbackInfoEntities.add(feedbackInfoEntity);
        }

        // The marker row is added after the real rows only on a non-empty first page, with
        // detailId Integer.MIN_VALUE and empty strings; an empty first page leaves the table
        // empty.
        if (pageNo == InviteRewardModel.FIRST_PAGE && response.getFeedbackItemList().size() > 0) { // 插入占位item
            FeedbackInfoEntity feedbackInfoEntity = new FeedbackInfoEntity();

            feedbackInfoEntity.setDetailId(Integer.MIN_VALUE);
            feedbackInfoEntity.setStatus(0);
            feedbackInfoEntity.setFeedbackContent("");
            feedbackInfoEntity.setReplyContent("");
            feedbackInfoEntity.setFeedbackDate("");
            feedbackInfoEntity.setReplyDate("");

            feedbackInfoEntities.add(feedbackInfoEntity);
        }

        return database.insert(feedbackInfoEntities).toObservable();
    }

    /**
     * Builds a new entity from the detail response but takes detailId from the argument rather
     * than from the response. It then upserts the entity, so the store chooses between insert and
     * update by the entity's key.
     */
    private Observable<FeedbackInfoEntity> updateFeedbackItem(FeedbackDetailInfo detailItem, int detailId) {
        Loge.d("detailId: " + detailId);
        Loge.d("thread id: " + Thread.currentThread().getId());

        FeedbackInfoEntity feedbackInfoEntity = new FeedbackInfoEntity();

        feedbackInfoEntity.setDetailId(detailId);
        feedbackInfoEntity.setStatus(detailItem.getStatus());
        feedbackInfoEntity.setFeedbackContent(detailItem.getFeedbackContent());
        feedbackInfoEntity.setReplyContent(detailItem.getReplyContent());
        feedbackInfoEntity.setFeedbackDate(detailItem.getFeedbackDate());
        feedbackInfoEntity.setReplyDate(detailItem.getReplyDate());

        return database.upsert(feedbackInfoEntity).toObservable();
    }

    /**
     * The emitted entity is the one written by updateFeedbackItem, not the raw response.
     */
    public Observable<FeedbackInfoEntity> fetchFeedbackInfo(String index, int detailId) {
        return feedbackDetail.request(index, detailId).flatMap(response -> updateFeedbackItem(response, detailId));
    }

    /**
     * pageNo goes both to the request and to insertFeedbackList, where page 1 clears the table
     * first.
     */
    public Observable<Iterable<FeedbackInfoEntity>> fetchFeedbackList(String index, int pageNo, int serviceType) {
        return feedbackList.request(index, pageNo, serviceType).flatMap(response -> insertFeedbackList(response, pageNo));
    }
}
