package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import proto.server.common.api.base.response.PbBaseResponse;

import okhttp3.OkHttpClient;

/**
 * Sends a feedback text.
 */
public class Feedback extends ApiRequest {

    public Feedback(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<PbBaseResponse> request(String content, String phone, String contact) {
        return post("feedback", PbBaseResponse::parseFrom, "content", content, "phone", phone, "contact", contact);
    }
}
