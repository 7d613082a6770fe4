package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import com.protocol.api.message.ApplyComboChangeResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Applies for a change of the card's combo.
 */
public class ApplyComboChange extends ApiRequest {

    public ApplyComboChange(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<ApplyComboChangeResponse> request(String applyId) {
        return post("applyComboChange", ApplyComboChangeResponse::parseFrom, "applyId", applyId);
    }
}
