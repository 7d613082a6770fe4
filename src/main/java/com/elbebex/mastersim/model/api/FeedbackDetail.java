package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import com.protocol.api.message.FeedbackDetailInfo;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Reads one feedback with its reply.
 */
public class FeedbackDetail extends ApiRequest {

    public FeedbackDetail(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<FeedbackDetailInfo> request(String index, int detailId) {
        return post("feedbackDetail", FeedbackDetailInfo::parseFrom, "index", index, "detailId", String.valueOf(detailId));
    }
}
