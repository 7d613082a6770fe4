package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import protocol.server.mail.api.response.proto.model.MessageListResponse;

import okhttp3.OkHttpClient;

/**
 * Reads the message centre's messages.
 */
public class Mailbox extends ApiRequest {

    public Mailbox(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<MessageListResponse> request(String start, String count) {
        return post("mailbox", MessageListResponse::parseFrom, "start", start, "count", count);
    }
}
