/*
 * Asks the server for the reward items recorded under taskId for the current user's phone number.
 * It reports true only when exactly taskCount items come back. setTaskId and setTaskCount should
 * be called before isTaskFinish, since the defaults are an empty id and 3.
 */
package com.elbebex.mastersim.model;

import com.elbebex.mastersim.model.api.QueryBannerBiz;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CashTaskModel {
    private UserModel userModel;
    private QueryBannerBiz queryBannerBiz;
    private String taskId = "";
    /**
     * Compared for exact equality. With the default of 3, a list of 2 or 4 items both give false.
     */
    private int taskCount = 3;

    public CashTaskModel(QueryBannerBiz queryBannerBiz, UserModel userModel) {
        this.queryBannerBiz = queryBannerBiz;
        this.userModel = userModel;
    }

    /**
     * The request is subscribed on the io scheduler. The map runs on the main thread after
     * observeOn and returns false for a null list.
     */
    public Observable<Boolean> isTaskFinish(){
        return queryBannerBiz.request(userModel.getPhoneNumber(), taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(queryBannerResponse -> {
                    List<?> taskItems = queryBannerResponse.getRewardItemsList();
                    Loge.d("isTaskFinished taskItems: " + taskItems);
                    return taskItems != null && taskItems.size() == taskCount;
                });
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
