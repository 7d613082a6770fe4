package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import protocol.server.business.model.OrderListResponse;

import okhttp3.OkHttpClient;

/**
 * Reads one page of the user's orders of one type.
 */
public class OrderState extends ApiRequest {

    public OrderState(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<OrderListResponse> request(String authIdList, String orderType, int page, int pageSize) {
        return post("orderState", OrderListResponse::parseFrom, "authIdList", authIdList, "orderType", orderType, "page", String.valueOf(page), "pageSize", String.valueOf(pageSize));
    }
}
