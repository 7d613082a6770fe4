/*
 * Loads the user's reward list page by page into the local TrafficPoolItemEntity table, and
 * exchanges rewards, caching the totals and display strings the server returns. fetchUserReward
 * requests a page and flatMaps into insertMessage. insertMessage empties the table on the first
 * page, copies each RewardItem with its acquire time parsed to millis, adds one marker row on a
 * non-empty first page, and inserts. fetchExchangeReward sends an exchange request, and
 * updateValue overwrites the same cached fields plus the error fields. The getters expose those
 * fields, so the response that completed last decides what they return.
 */
package com.elbebex.mastersim.model;

import protocol.server.business.model.ExchangeRewardResponse;
import protocol.server.business.model.RewardItem;
import protocol.server.business.model.TrafficPoolResponse;

import com.elbebex.mastersim.model.api.ExchangeReward;
import com.elbebex.mastersim.model.api.TrafficPool;
import com.elbebex.mastersim.model.entitiy.TrafficPoolItemEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.requery.reactivex.ReactiveEntityStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TrafficPoolModel {

    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 50;

    private TrafficPool trafficPool;
    private ExchangeReward exchangeReward;
    private ReactiveEntityStore<Object> database;
    /**
     * These totals and display values are shared by both response paths; they stay 0 or empty
     * until the first response arrives.
     */
    private int acquiredValue = 0;
    private int exchangedValue = 0;
    private int canExchangeMinValue = 0;
    private String curExchangedPercent = "";
    private String dailyCanExchangeDisplay = "";
    private String curExchangedDisplay = "";
    /**
     * The two error fields are set only by updateValue, so loading reward pages never clears them.
     */
    private String exchangeErrorMessage = "";
    private int exchangeErrSubType = 0;


    public TrafficPoolModel(TrafficPool trafficPool, ExchangeReward exchangeReward, ReactiveEntityStore<Object> database) {
        this.trafficPool = trafficPool;
        this.exchangeReward = exchangeReward;
        this.database = database;
    }

    /**
     * Empties the whole table; a failure is logged, not thrown.
     */
    private void clearTrafficPoolData() {
        try {
            database.delete(TrafficPoolItemEntity.class).get().value();
        } catch (Exception e) {
            Loge.w(e);
        }
    }



    private Observable<Iterable<TrafficPoolItemEntity>> insertMessage(TrafficPoolResponse trafficPool, int pageNumber) {
        List<TrafficPoolItemEntity> trafficPoolItemEntityList = new ArrayList<>();
        // A null response skips the delete and the field updates, so the old rows and values stay.
        // The list is then empty, so the marker row is skipped too and nothing is inserted.
        if (trafficPool != null) {
            // The delete happens only on page 1, so later pages accumulate on top of it.
            if (pageNumber == FIRST_PAGE) {
                database.delete(TrafficPoolItemEntity.class).get().value();
            }

            acquiredValue = trafficPool.getAcquiredValue();
            exchangedValue = trafficPool.getExchangedValue();
            canExchangeMinValue = trafficPool.getCanExchangeMinValue();
            dailyCanExchangeDisplay = trafficPool.getDailyCanExchangeDisplay();
            curExchangedDisplay = trafficPool.getCurExchangedDisplay();
            curExchangedPercent = trafficPool.getCurExchangedPercent();

                    for (RewardItem poolInfo : trafficPool.getRewardList()) {
                        Loge.d("ActivityId: " + poolInfo.getActivityId());
                        Loge.d("RewardId: " + poolInfo.getRewardId());
                        TrafficPoolItemEntity trafficPoolItemEntity = new TrafficPoolItemEntity();
                        trafficPoolItemEntity.setActivityId(poolInfo.getActivityId());
                        trafficPoolItemEntity.setRewardId(poolInfo.getRewardId());
                        trafficPoolItemEntity.setAcquireTime(poolInfo.getAcquireTime());
                        trafficPoolItemEntity.setExchangeTime(poolInfo.getExchangeTime());
                        trafficPoolItemEntity.setRewardValue(poolInfo.getRewardValue());
                        trafficPoolItemEntity.setRewardName(poolInfo.getRewardName());
                        trafficPoolItemEntity.setRewardStatus(poolInfo.getRewardStatus());

                        // These defaults stay at 0 when the acquire time fails to parse, so such a
                        // row stores 0 as its long time, the same value the marker row uses.
                        long acquireTimeLong = 0;
                        int acquireYear = 0;
                        int acquireMonth = 0;
                        try {
                            // The text must match this 24-hour pattern; a mismatch, or a null
                            // acquire time, goes to the catch below.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                            acquireTimeLong = format.parse(poolInfo.getAcquireTime()).getTime();
                            // The Calendar uses the default time zone. Year and month are only
                            // logged, and the month is zero-based.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(acquireTimeLong);
                            acquireYear = calendar.get(Calendar.YEAR);
                            acquireMonth = calendar.get(Calendar.MONTH);
                            Loge.d("acquireDay: " + calendar.get(Calendar.DATE));
                        } catch (Exception e) {
                            Loge.w(e);
                        }

                        Loge.d("acquireTimeLong: " + acquireTimeLong);
                        Loge.d("acquireYear: " + acquireYear);
                        Loge.d("acquireMonth: " + acquireMonth);


                        trafficPoolItemEntity.setAcquireLongTime(acquireTimeLong);

                        trafficPoolItemEntityList.add(trafficPoolItemEntity);
                    }

        }
        // A non-empty first page appends one extra entity with both ids at Integer.MAX_VALUE, an
        // empty acquire time and a long time of 0 (the key). Pages build on each other, so a
        // 50-item page followed by a 20-item page leaves 71 rows, one of them this entry.
        if (pageNumber == FIRST_PAGE && trafficPoolItemEntityList.size() > 0) {
            TrafficPoolItemEntity trafficPoolItemEntity = new TrafficPoolItemEntity();
            trafficPoolItemEntity.setActivityId(Integer.MAX_VALUE);
            trafficPoolItemEntity.setRewardId(Integer.MAX_VALUE);
            trafficPoolItemEntity.setAcquireTime("");
            trafficPoolItemEntity.setAcquireLongTime(0L);
            trafficPoolItemEntityList.add(trafficPoolItemEntity);
        }
        return database.insert(trafficPoolItemEntityList)
                .toObservable();
    }

    /**
     * Copies every field of the exchange response into the shared state, then emits one value: -1
     * when the exchange state is 1, otherwise the exchanged amount. For example, state 0 with
     * amount 200 emits 200.
     */
    private  Observable<Integer> updateValue(ExchangeRewardResponse result) {
        acquiredValue = result.getAcquiredValue();
        exchangedValue = result.getExchangedValue();
        dailyCanExchangeDisplay  = result.getDailyCanExchangeDisplay();
        curExchangedDisplay = result.getCurExchangedDisplay();
        exchangeErrorMessage = result.getExchangeErrorMessage();
        exchangeErrSubType  = result.getExchangeErrSubType();
        curExchangedPercent = result.getCurExchangedPercent();
        canExchangeMinValue = result.getCanExchangeMinValue();
        return Observable.just((result.getExchangeState() == 1) ? -1 : result.getExchangedAmount());
    }

    /**
     * Runs the delete on io; the subscriber ignores the result, so completion is not reported to
     * the caller.
     */
    public void clearTrafficPool() {
        Observable.create(emitter -> {
            clearTrafficPoolData();
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                }, Loge::w);
    }

    /**
     * Subscribers receive -1 or the exchanged amount, and the getters already hold the new values
     * when that value arrives.
     */
    public Observable<Integer> fetchExchangeReward(String authIdList, boolean isExchangeAll) {
        return exchangeReward.request(authIdList, isExchangeAll)
                .flatMap(result -> updateValue(result));
    }
    /**
     * In insertMessage, pageNumber also decides whether the table is emptied and the marker row is
     * added, so a fresh load must start at FIRST_PAGE.
     */
    public Observable<Iterable<TrafficPoolItemEntity>> fetchUserReward(String authIdList, int pageNumber, int pageSize) {
        return trafficPool.request(authIdList, pageNumber, pageSize)
                .flatMap(trafficPool -> insertMessage(trafficPool, pageNumber));
    }

    /**
     * This getter and those below return the cached values from the most recent response of either
     * fetch.
     */
    public int getAcquiredValue() {
        return acquiredValue;
    }

    public int getExchangedValue() {
        return exchangedValue;
    }

    public int getCanExchangeMinValue() {
        return canExchangeMinValue;
    }

    public String getCurExchangedPercent() {
        return curExchangedPercent;
    }

    public String getDailyCanExchangeDisplay() {
        return dailyCanExchangeDisplay;
    }

    public String getCurExchangedDisplay() {
        return curExchangedDisplay;
    }

    public String getExchangeErrorMessage() {
        return exchangeErrorMessage;
    }

    public int getExchangeErrSubType() {
        return exchangeErrSubType;
    }
}
