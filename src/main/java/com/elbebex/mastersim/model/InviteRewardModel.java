/*
 * Loads paged invite reward records into the entity store and claims individual rewards.
 * fetchInviteReward chains the query into insertMessage, which refreshes the totals, clears stored
 * rows on page 1 and inserts the page plus a marker row. getReward chains the claim request into
 * updateMessage, which updates the entity's status and upserts it. The totals, the last reward
 * amount and the last error message are held in fields that the getters read after the observables
 * emit.
 */
package com.elbebex.mastersim.model;

import com.protocol.api.message.InviteRewardItem;
import com.protocol.api.message.InviteRewardResponse;
import com.protocol.api.message.MasterReceiveRewardResponse;

import com.elbebex.mastersim.model.api.MasterReceiveReward;
import com.elbebex.mastersim.model.api.QueryMasterApprentice;
import com.elbebex.mastersim.model.entitiy.InviteRewardItemEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.requery.reactivex.ReactiveEntityStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InviteRewardModel {

    /**
     * Page numbering starts at 1; FeedbackListModel uses this constant too.
     */
    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 10;

    private QueryMasterApprentice queryMasterApprentice;
    private MasterReceiveReward masterReceiveReward;
    private ReactiveEntityStore<Object> database;

    /**
     * Overwritten by every page response, not accumulated across pages.
     */
    private int totalReward;
    private int apprenticeCount;
    private String rewardAmount;
    private String errorMsg;

    public InviteRewardModel(QueryMasterApprentice queryMasterApprentice, MasterReceiveReward masterReceiveReward, ReactiveEntityStore<Object> database) {
        this.queryMasterApprentice = queryMasterApprentice;
        this.masterReceiveReward = masterReceiveReward;
        this.database = database;
    }

    /**
     * The delete runs first, so if it throws, the counters and strings keep their old values.
     */
    private void clearInviteRewardData() {
        try {
            database.delete(InviteRewardItemEntity.class).get().value();
            totalReward = 0;
            apprenticeCount = 0;

            rewardAmount = "";
            errorMsg = "";
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * Runs on whatever thread the query emits on. The totals are set before the delete and the
     * insert, so they change even if the store write fails.
     */
    private Observable<Iterable<InviteRewardItemEntity>> insertMessage(InviteRewardResponse response, int pageNo) {

        totalReward = response.getTotalReward();
        apprenticeCount = response.getApprenticeCount();

        Loge.d("ItemsList size: " + response.getRewardItemList().size());

        if (pageNo == FIRST_PAGE) {
            database.delete(InviteRewardItemEntity.class).get().value(); // 刚服务器最新数据时，清除本地数据
        }

        List<InviteRewardItemEntity> rewardItemList = new ArrayList<>();
        for (InviteRewardItem item : response.getRewardItemList()) {
            Loge.d("ActivityId: " + item.getActivityId());
            InviteRewardItemEntity entity = new InviteRewardItemEntity();
            entity.setActivityId(item.getActivityId());
            entity.setActivityStatus(item.getActivityStatus());
            entity.setApplyTime(item.getApplyTime());
            entity.setUnionId(item.getUnionId());
            entity.setMasterId(item.getMasterId());
            entity.setApprenticeId(item.getApprenticeId());
            entity.setPhoneNumber(item.getPhoneNumber());
            // A new formatter is created for each item. applyTime is parsed as yyyy-MM-dd into
            // epoch milliseconds, and on a null or unparsable time sortTimeLong stays 0.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long sortTimeLong = 0;
            try {
                sortTimeLong = sdf.parse(item.getApplyTime()).getTime();
            } catch (Exception e) {
                Loge.w(e);
            }
            Loge.d("sortTimeLong: " + sortTimeLong);
            entity.setRewardAmount(item.getRewardAmount());
            entity.setSortTimeLong(sortTimeLong);
            entity.setReceiveTime(item.getReceiveTime());
            entity.setFirstRechargeTime(item.getFirstRechargeTime());
            rewardItemList.add(entity);
        }

        // Like the feedback list, this is added only on a non-empty first page. Its
        // sortTimeLong of 0 equals that of rows whose applyTime failed to parse.
        if (pageNo == FIRST_PAGE && rewardItemList.size() > 0) { // 插入占位item
            InviteRewardItemEntity entity = new InviteRewardItemEntity();
            entity.setSortTimeLong(0L);
            rewardItemList.add(entity);
        }

        return database.insert(rewardItemList).toObservable();
    }

    /**
     * Fire-and-forget: the clear runs on the IO thread and any error is only logged.
     */
    public void clearInviteReward() {

        Observable.create(emitter -> {
            clearInviteRewardData();
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((result) -> {

        }, Loge::w);
    }

    public Observable<Iterable<InviteRewardItemEntity>> fetchInviteReward(String index, String token, int pageIndex, int pageSize) {
        return queryMasterApprentice.request(index, token, pageIndex, pageSize).flatMap(response -> insertMessage(response, pageIndex));
    }

    public int getApprenticeCount() {
        return apprenticeCount;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * rewardAmount and errorMsg are reset when the observable is built, not when it is subscribed.
     * On failure errorMsg holds the throwable's message, which may itself be null.
     */
    public Observable<InviteRewardItemEntity> getReward(InviteRewardItemEntity rewardEntity) {
        rewardAmount = "";
        errorMsg = "";

        return masterReceiveReward.request(rewardEntity.getActivityId(), rewardEntity.getMasterId(), rewardEntity.getApprenticeId())
                .flatMap(response -> updateMessage(rewardEntity, response))
                .doOnError(throwable -> errorMsg = throwable.getMessage());
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public int getTotalReward() {
        return totalReward;
    }

    /**
     * Mutates the caller's entity in place before the upsert, so the passed object shows the new
     * status even if the write fails.
     */
    public Observable<InviteRewardItemEntity> updateMessage(InviteRewardItemEntity rewardEntity, MasterReceiveRewardResponse response) {
        rewardEntity.setActivityStatus(response.getActivityStatus());
        rewardAmount = response.getRewardAmount();

        return database.upsert(rewardEntity).toObservable();
    }
}
