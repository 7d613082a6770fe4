package com.elbebex.mastersim.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.model.entitiy.ThirdPartyAuthEntity;
import com.elbebex.mastersim.tools.Loge;

import e.a.g_2;
import e.a.n;

import io.requery.p.b_2;
import io.requery.p.c_2;

/**
 * Stores third-party authorisation records, looked up and removed by AUTH_ID.
 */
public class ThirdPartyAuthModel {


	public static final int STATE_NOT_AUTHED = 0;
	public static final int STATE_AUTHED = 1;

	private b_2<Object> database;
	private SharedPreferences sharedPreferences;
	private Context context;


	public ThirdPartyAuthModel(Context context, b_2<Object> database, SharedPreferences sharedPreferences) {
		this.context = context;
		this.database = database;
		this.sharedPreferences = sharedPreferences;
	}



	/**
	 * There is no try/catch and no scheduler here, so this runs on the calling thread and
	 * exceptions reach the caller.
	 */
	public void clearAuthInfo() {
		database.a(ThirdPartyAuthEntity.class).get().value();
	}

	public n<Integer>  deleteAuthInfo(long authId) {
		Loge.d("deleteAuthInfo authId: " + authId);
		return database.a(ThirdPartyAuthEntity.class).f(ThirdPartyAuthEntity.AUTH_ID.a(authId)).get().a();
	}

	public g_2<ThirdPartyAuthEntity> insertAuthInfo(ThirdPartyAuthEntity thirdPartyAuthEntity) {
		return database.o(thirdPartyAuthEntity).i();
	}


	/**
	 * Matches on AUTH_ID alone, the same key deleteAuthInfo uses.
	 */
	public g_2<ThirdPartyAuthEntity> isAuth(long authId) {
		c_2<ThirdPartyAuthEntity> queryData = database.b(ThirdPartyAuthEntity.class).f(ThirdPartyAuthEntity.AUTH_ID.a(authId)).get();
		return  queryData.n();
	}
}
