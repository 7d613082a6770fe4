/*
 * Retrofit interface for two form-encoded POST calls, each returning an RxJava Observable. One
 * fetches an app access token from appId and secret; the other fetches a user token and sends an
 * authorization header.
 */
package com.elbebex.mastersim.model.api.restful.liexiong;

import com.elbebex.mastersim.model.api.restful.liexiong.entity.LieXiongAccessToken;
import com.elbebex.mastersim.model.api.restful.liexiong.entity.LieXiongUserToken;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The leading slash in "/user/login" resolves from the host root, unlike the relative
 * "secret/authorize".
 */
public interface LieXiongApiClient {

    /**
     * 利雄接口access token
     */
    @FormUrlEncoded
    @POST("secret/authorize")
    Observable<LieXiongAccessToken> getLieXiongAccessToken(@Field("appId") String appId, @Field("secret") String secret);

    /**
     * 利雄接口user access token
     */
    @FormUrlEncoded
    @POST("/user/login")
    Observable<LieXiongUserToken> getLieXiongUserToken(@Header("authorization") String authorization, @Field("phone") String phone, @Field("userId") String userId);
}
