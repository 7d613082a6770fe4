/*
 * Fetches paged cash-reward records and turns each into a CashRewardItemEntity. Each finish time
 * is parsed from yyyy-MM-dd into epoch milliseconds. The entities are then stored in the database.
 * Fetching page one deletes all stored rows first, so later pages add to what is there.
 */
package com.elbebex.mastersim.model;

import app.proto.message.api.CashRewardItem;
import app.proto.message.api.CashRewardResponse;

import com.elbebex.mastersim.model.api.CashReward;
import com.elbebex.mastersim.model.entitiy.CashRewardItemEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.requery.reactivex.ReactiveEntityStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CashRewardModel {
    public static final int FIRST_PAGE = 1;
    /**
     * Not read inside this class; fetchCashReward takes its page size as an argument.
     */
    public static final int PAGE_SIZE = 9;

    private CashReward cashReward;
    private ReactiveEntityStore<Object> database;

    public CashRewardModel(CashReward cashReward, ReactiveEntityStore<Object> database) {
        this.cashReward = cashReward;
        this.database = database;
    }

    /**
     * Failures are logged rather than thrown.
     */
    private void clearCashRewardData(){
        try {
            database.delete(CashRewardItemEntity.class).get().value();
        }catch (Exception e){
            Loge.w(e);
        }
    }

    private Observable<Iterable<CashRewardItemEntity>> insertMessage(CashRewardResponse cashRewardMessage, int pageNum) {
        Loge.d("CashRewardModel size: " + cashRewardMessage.getRewardItemsList().size());
        // Only page one wipes the table. Any other page number appends, so fetching the same later
        // page twice stores its rows twice.
        if(pageNum == CashRewardModel.FIRST_PAGE){
            database.delete(CashRewardItemEntity.class).get().value();
        }
        List<CashRewardItemEntity> cashRewardItemEntities = new ArrayList<>();
        CashRewardItemEntity invitationItemEntity;
        for(CashRewardItem rewardItem: cashRewardMessage.getRewardItemsList()){
            invitationItemEntity = new CashRewardItemEntity();
            invitationItemEntity.setActivityId(rewardItem.getActivityId());
            invitationItemEntity.setTaskId(rewardItem.getTaskId());
            invitationItemEntity.setRechargeTime(rewardItem.getRechargeTime());
            invitationItemEntity.setRechargeType(rewardItem.getRechargeType());
            invitationItemEntity.setRewardValue(rewardItem.getRewardValue());
            invitationItemEntity.setTaskImg(rewardItem.getTaskImg());
            invitationItemEntity.setTaskName(rewardItem.getTaskName());
            invitationItemEntity.setTaskStatus(rewardItem.getTaskStatus());
            // Locale.US keeps parsing of the digits independent of the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long taskResult = 0;
            try {
                // The format is lenient by default, so out-of-range month or day values roll over
                // instead of failing. The date parses to midnight in the device's default time
                // zone. A null or unparsable string is logged, leaving finishLongTime at 0 and
                // finishTime unset.
                Date date = sdf.parse(rewardItem.getFinishTime());
                taskResult = date.getTime();
                invitationItemEntity.setFinishTime(sdf.format(date));
            }catch (Exception e){
                Loge.w(e);
            }
            invitationItemEntity.setFinishLongTime(taskResult);
            cashRewardItemEntities.add(invitationItemEntity);
        }
        // A non-empty first page gets one extra entry with both ids set to "2147483647" and
        // finishLongTime 0. An empty page adds nothing.
        if(pageNum == FIRST_PAGE && cashRewardItemEntities.size() > 0) {
            invitationItemEntity = new CashRewardItemEntity();
            invitationItemEntity.setActivityId(String.valueOf(Integer.MAX_VALUE));
            invitationItemEntity.setTaskId(String.valueOf(Integer.MAX_VALUE));
            invitationItemEntity.setFinishLongTime(0L);
            cashRewardItemEntities.add(invitationItemEntity);
        }
        return database.insert(cashRewardItemEntities).toObservable();
    }

    /**
     * Returns before the deletion happens, because the work runs on the io scheduler and errors
     * are only logged.
     */
    public void clearCashReward(){
        Observable.create(emitter -> {
            clearCashRewardData();
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {}, Loge::w);
    }

    /**
     * No scheduler is applied here, so the blocking delete in insertMessage runs on the thread
     * that delivers the response.
     */
    public Observable<Iterable<CashRewardItemEntity>> fetchCashReward(String phone, int page, int pageSize){
        return cashReward.request(phone, page, pageSize)
                .flatMap(cashRewardResponse -> insertMessage(cashRewardResponse, page));
    }

}
