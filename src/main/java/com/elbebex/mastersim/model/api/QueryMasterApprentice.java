package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import com.protocol.api.message.InviteRewardResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Reads one page of the users the user invited.
 */
public class QueryMasterApprentice extends ApiRequest {

    public QueryMasterApprentice(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<InviteRewardResponse> request(String index, String inviteToken, int page, int pageSize) {
        return post("queryMasterApprentice", InviteRewardResponse::parseFrom, "index", index, "inviteToken", inviteToken, "page", String.valueOf(page), "pageSize", String.valueOf(pageSize));
    }
}
