/*
 * Keeps third-party authorization records in the local database, keyed by AUTH_ID. Each method is
 * a single query against ThirdPartyAuthEntity: delete all rows, delete by id, upsert one record,
 * or select by id.
 */
package com.elbebex.mastersim.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.model.entitiy.ThirdPartyAuthEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

public class ThirdPartyAuthModel {


	public static final int STATE_NOT_AUTHED = 0;
	public static final int STATE_AUTHED = 1;

	private ReactiveEntityStore<Object> database;
	private SharedPreferences sharedPreferences;
	private Context context;


	public ThirdPartyAuthModel(Context context, ReactiveEntityStore<Object> database, SharedPreferences sharedPreferences) {
		this.context = context;
		this.database = database;
		this.sharedPreferences = sharedPreferences;
	}



	public void clearAuthInfo() {
		// value() runs the delete synchronously on the calling thread.
		database.delete(ThirdPartyAuthEntity.class).get().value();
	}

	public Single<Integer>  deleteAuthInfo(long authId) {
		Loge.d("deleteAuthInfo authId: " + authId);
		// The Single emits the number of rows removed, which is 0 when no record has this authId.
		return database.delete(ThirdPartyAuthEntity.class).where(ThirdPartyAuthEntity.AUTH_ID.eq(authId)).get().single();
	}

	public Observable<ThirdPartyAuthEntity> insertAuthInfo(ThirdPartyAuthEntity thirdPartyAuthEntity) {
		// Upsert inserts or updates, so saving the same entity key twice still leaves one row.
		return database.upsert(thirdPartyAuthEntity).toObservable();
	}


	/**
	 * The observable emits each matching record; an empty stream means no record exists for
	 * authId.
	 */
	public Observable<ThirdPartyAuthEntity> isAuth(long authId) {
		ReactiveResult<ThirdPartyAuthEntity> queryData = database.select(ThirdPartyAuthEntity.class).where(ThirdPartyAuthEntity.AUTH_ID.eq(authId)).get();
		return  queryData.observable();
	}
}
