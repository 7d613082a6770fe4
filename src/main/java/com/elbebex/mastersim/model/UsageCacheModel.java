/*
 * Keeps the last user usage response in a local cache file, alongside a refresh-time preference
 * stored under SP_TRAFFIC_USAGE_REFRESH_TIME. readCache parses the file and emits the response if
 * there is one. saveCache writes a response and passes it on. clearCache resets the preference to
 * 0 and deletes the file.
 */
package com.elbebex.mastersim.model;

import android.content.Context;
import android.content.SharedPreferences;

import protocol.server.business.model.UserUsageResponse;

import com.elbebex.mastersim.tools.FileHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UsageCacheModel {
	public static final String SP_TRAFFIC_USAGE_REFRESH_TIME =    "usageRefreshTime";
	private static final String CACHE_FILE_NAME = "user_usage.data";

	private SharedPreferences sharedPreferences;
	private Context context;


	public UsageCacheModel(Context context, SharedPreferences sharedPreferences) {
		this.context = context;
		this.sharedPreferences = sharedPreferences;
	}


	/**
	 * The preference is reset even if the asynchronous file deletion on io fails; a null
	 * preferences object just skips that step.
	 */
	public void clearCache() {
		try {
			if (sharedPreferences != null) {
				sharedPreferences.edit()
						.putLong(SP_TRAFFIC_USAGE_REFRESH_TIME, 0)
						.apply();
			}
			FileHelper.deleteCache(context, CACHE_FILE_NAME)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(result -> {

					}, Loge::w);
		} catch (Exception e) {
			Loge.w(e);
		}
	}

	/**
	 * An unreadable cache makes the stream complete empty rather than fail, so a subscriber sees
	 * completion with no item.
	 */
	public Observable<UserUsageResponse> readCache() {
		return Observable.create((emitter) -> {
			// result stays null if the file is missing or unparsable; then nothing reaches
			// emitter.onNext.
			UserUsageResponse result = null;

			if (context != null) {
				try {
					result = UserUsageResponse.parseFrom(FileHelper.readCacheToByte(context, CACHE_FILE_NAME));
				} catch (Exception e) {
					Loge.w(e);
				}

				if (result != null) {
					emitter.onNext(result);
				}
				emitter.onComplete();
			}
		});
	}

	/**
	 * Emits the same response it was given, after calling FileHelper.saveCacheToFile for non-null
	 * input.
	 */
	public Observable<UserUsageResponse> saveCache(UserUsageResponse result) {

		return Observable.create((emitter) -> {
			// For a null result no file is written, but emitter.onNext and emitter.onComplete still run.
			if (result != null) {
				FileHelper.saveCacheToFile(context,
						result.toByteArray(), CACHE_FILE_NAME);
			}
			emitter.onNext(result);
			emitter.onComplete();
		});
	}
}
