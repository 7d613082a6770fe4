package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.QueryBannerBizResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Reads the reward items of a task.
 */
public class QueryBannerBiz extends ApiRequest {

    public QueryBannerBiz(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<QueryBannerBizResponse> request(String phone, String taskId) {
        return post("queryBannerBiz", QueryBannerBizResponse::parseFrom, "phone", phone, "taskId", taskId);
    }
}
