/*
 * Fetches pages of a user's reward history through UserReward and mirrors them into the
 * UserRewardItemEntity table of a requery store. fetchUserReward() requests a page and passes the
 * response to insertMessage(). That method updates the totals, wipes the table when the page is
 * FIRST_PAGE, converts each reward into an entity with its parsed acquire date and a per-month
 * counter, and inserts the batch. getTotalFlow() and getTotalReward() return the totals from the
 * last processed response, and clearUserReward() empties the table and zeroes them on an IO
 * thread.
 */
package com.elbebex.mastersim.model;

import proto.api.reward.response.RewardActivityInfo;
import proto.api.reward.response.UserRewardResponse;

import com.elbebex.mastersim.model.api.UserReward;
import com.elbebex.mastersim.model.entitiy.UserRewardItemEntity;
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

public class UserRewardModel {

    public static final int PAGE_SIZE = 10;
    public static final int FIRST_PAGE = 1;


    private UserReward userReward;
    private ReactiveEntityStore<Object> database;
    /**
     * Overwritten by every processed page, so it reflects the latest response, not a sum across
     * pages.
     */
    private int totalFlow;

    private double totalReward;

    public UserRewardModel(UserReward userReward, ReactiveEntityStore<Object> database) {
        this.userReward = userReward;
        this.database = database;
    }


    private void clearUserRewardData() {
        try {
            database.delete(UserRewardItemEntity.class).get().value();
            totalFlow = 0;
            totalReward = 0;
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    private Observable<Iterable<UserRewardItemEntity>> insertMessage(UserRewardResponse messageResponse, int pageNum) {
        totalFlow = messageResponse.getTotalFlow();
        // The response value is divided by 100, so 1234 becomes 12.34.
        totalReward = messageResponse.getTotalReward() / 100.0;
        Loge.d("UserRewardModel pageNum: " + pageNum);
        Loge.d("UserRewardModel size: " + messageResponse.getRewardList().size());

        if (pageNum == FIRST_PAGE) {
            // Only a first-page fetch clears earlier rows; later pages append to what is already
            // stored.
            database.delete(UserRewardItemEntity.class).get().value();
        }
        List<UserRewardItemEntity> entities = new ArrayList<>();
        if (messageResponse.getRewardList() != null && messageResponse.getRewardList().size() > 0) {
            // Track the month and day of the previously converted item; count numbers distinct
            // acquire days within a month.
            int acquireMonthFormer = 0, acquireDayFormer = 0, count = 0;
            // Walks the response list from last to first, so rows are built, and the counter runs,
            // in reverse of the response order.
            for (int i = messageResponse.getRewardList().size() - 1; i >= 0; i--) {
                RewardActivityInfo monthlyResponseActivityInfo = messageResponse.getRewardList().get(i);
                Loge.d("ActivityId: " + monthlyResponseActivityInfo.getActivityId());
                Loge.d("RewardId: " + monthlyResponseActivityInfo.getRewardId());

                UserRewardItemEntity item = new UserRewardItemEntity();
                item.setActivityId(monthlyResponseActivityInfo.getActivityId());
                item.setRewardId(monthlyResponseActivityInfo.getRewardId());
                item.setMonthSumFlowValue(monthlyResponseActivityInfo.getMonthSumFlowValue());
                item.setAcquireTime(monthlyResponseActivityInfo.getAcquireTime());
                item.setFlowValue(monthlyResponseActivityInfo.getFlowValue());
                item.setMonthAvailableFlowValue(monthlyResponseActivityInfo.getMonthAvailableFlowValue());
                item.setFlowName(monthlyResponseActivityInfo.getFlowName());


                long acquireTimeLong = 0;
                int acquireYear = 0, acquireMonth = 0, acquireDay = 0;

                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    // If the time does not parse as "yyyy-MM-dd", the millis, year, month and day
                    // all stay 0 and the row is still added.
                    acquireTimeLong = format.parse(monthlyResponseActivityInfo.getAcquireTime()).getTime();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(acquireTimeLong);
                    acquireYear = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, so January is 0, the same as the initial
                    // acquireMonthFormer.
                    acquireMonth = calendar.get(Calendar.MONTH);
                    acquireDay = calendar.get(Calendar.DAY_OF_MONTH);
                    Loge.d("acquireDay: " + calendar.get(Calendar.DAY_OF_MONTH));
                } catch (Exception e) {
                    Loge.w(e);
                }

                Loge.d("acquireMonthFormer: " + acquireMonthFormer);
                Loge.d("acquireDayFormer: " + acquireDayFormer);
                // Only the month is compared, not the year. Days (3,5), (3,5), (3,9), (4,1) in
                // walk order get counts 1, 1, 2, 1: a month change restarts at 1, and a repeated
                // day keeps the count.
                if (acquireMonthFormer != acquireMonth) {
                    count = 1;
                } else if (acquireDayFormer != acquireDay) {
                    count++;
                }
                Loge.d("acquireTimeLong: " + acquireTimeLong);
                Loge.d("acquireYear: " + acquireYear);
                Loge.d("acquireMonth: " + acquireMonth);
                Loge.d("acquireDay: " + acquireDay);
                Loge.d("count: " + count);

                item.setAcquireLongTime(acquireTimeLong);
                item.setAcquireMonth(acquireMonth);
                item.setAcquireYear(acquireYear);
                item.setAcquireCount(count);

                acquireMonthFormer = acquireMonth;
                acquireDayFormer = acquireDay;
                entities.add(item);
            }
        }

        // A non-empty first page gets one extra trailing row with MAX_VALUE ids and an empty time.
        // An empty page adds nothing.
        if (pageNum == FIRST_PAGE && entities.size() > 0) {
            UserRewardItemEntity item = new UserRewardItemEntity();
            item.setActivityId(Integer.MAX_VALUE);
            item.setRewardId(Integer.MAX_VALUE);
            item.setMonthSumFlowValue(0);
            item.setAcquireTime("");
            item.setFlowValue(0);

            item.setAcquireLongTime(0);
            item.setAcquireMonth(0);
            item.setAcquireYear(0);
            entities.add(item);
        }
        // Inserts the new rows without touching the existing ones; the observable emits the
        // inserted entities.
        return database.insert(entities).toObservable();
    }

    public void clearUserReward() {
        // The delete and the zeroing of the totals run on an IO thread; subscribers only log
        // errors.
        Observable.create((emitter -> {
            clearUserRewardData();
            emitter.onNext(true);
            emitter.onComplete();
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteNumber -> {
                }, Loge::w);
    }

    public Observable<Iterable<UserRewardItemEntity>> fetchUserReward(String uhid, int pageNum, int pageSize) {
        // Each emitted response is stored before the entities are passed on, so callers see rows
        // that are already in the table.
        return userReward.request(uhid, pageNum, pageSize)
                .flatMap(response -> insertMessage(response, pageNum));
    }

    public int getTotalFlow() {
        return totalFlow;
    }

    public double getTotalReward() {
        return totalReward;
    }
}
