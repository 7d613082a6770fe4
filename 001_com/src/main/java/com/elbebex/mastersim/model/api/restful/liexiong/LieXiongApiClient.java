package com.elbebex.mastersim.model.api.restful.liexiong;

import com.elbebex.mastersim.model.api.restful.liexiong.entity.LieXiongAccessToken;
import com.elbebex.mastersim.model.api.restful.liexiong.entity.LieXiongUserToken;

import e.a.g_2;

import retrofit2.x.b_2;
import retrofit2.x.d_2;
import retrofit2.x.h_2;
import retrofit2.x.l;

public interface LieXiongApiClient {

    /**
     * 利雄接口access token
     */
    @d_2
    @l("secret/authorize")
    g_2<LieXiongAccessToken> getLieXiongAccessToken(@b_2("appId") String appId, @b_2("secret") String secret);

    /**
     * 利雄接口user access token
     */
    @d_2
    @l("/user/login")
    g_2<LieXiongUserToken> getLieXiongUserToken(@h_2("authorization") String authorization, @b_2("phone") String phone, @b_2("userId") String userId);
}
