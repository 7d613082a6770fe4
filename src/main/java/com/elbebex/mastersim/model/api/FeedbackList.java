package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import com.protocol.api.message.FeedbackListResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Reads one page of the user's feedback.
 */
public class FeedbackList extends ApiRequest {

    public FeedbackList(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<FeedbackListResponse> request(String index, int pageNo, int serviceType) {
        return post("feedbackList", FeedbackListResponse::parseFrom, "index", index, "pageNo", String.valueOf(pageNo), "serviceType", String.valueOf(serviceType));
    }
}
