/*
 * Serves the update response for a channel: from a cached file when the last refresh is recent,
 * and from the server otherwise. get compares the elapsed-realtime clock against a stored refresh
 * time, using a 15-minute window. Inside the window, readCache is tried first and the network is
 * used only when the cache emits nothing. Outside it, the request goes straight to the server, and
 * saveCache writes the result to the file before passing it on. clearCache resets the stored time
 * to 0 and deletes the file.
 */
package com.elbebex.mastersim.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import protocol.server.update.api.response.proto.model.UpdateResponse;

import com.elbebex.mastersim.model.api.Update;
import com.elbebex.mastersim.tools.FileHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class UpdateModel {

	public static final String SP_UPDATE_REFRESH_TIME =    "updateRefreshTime";
	private static final String CACHE_FILE_NAME = "update_info.data";

	/**
	 * Cache window: get goes to the network once more than this much time has passed since the
	 * stored refresh time.
	 */
	private static final long TIME_INTERVAL = TimeUnit.MINUTES.toMillis(15);

	private SharedPreferences sharedPreferences;
	private Context context;

	private Update update;

	public UpdateModel(Context context, Update update, SharedPreferences sharedPreferences) {
		this.context = context;
		this.update = update;
		this.sharedPreferences = sharedPreferences;
	}

	/**
	 * Resetting the time to 0 makes the next get treat the cache as stale, unless elapsed realtime
	 * itself is still under 15 minutes since boot.
	 */
	public void clearCache() {
		try {
			if (sharedPreferences != null) {
				sharedPreferences.edit()
						.putLong(SP_UPDATE_REFRESH_TIME, 0)
						.apply();
			}
			// The file is deleted asynchronously and errors are only logged; the preference has
			// already been reset even if deletion fails.
			FileHelper.deleteCache(context, CACHE_FILE_NAME)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(result -> {

					}, Loge::w);
		} catch (Exception e) {
			Loge.w(e);
		}
	}

	public Observable<UpdateResponse> get(String channelId) {
		Observable<UpdateResponse> networkGetter = update
				.request(channelId)
				.flatMap(this::saveCache);

		Observable<UpdateResponse>  localGetter = readCache();
		// elapsedRealtime counts from boot, so a stored value can exceed it, and a negative
		// difference also counts as stale. Example: stored 10 min and now 30 min gives a 20-minute
		// difference, past the window, so the network is used.
		long currentRealTime = SystemClock.elapsedRealtime();
		long previousRealTime = sharedPreferences.getLong(SP_UPDATE_REFRESH_TIME, 0);
        return Observable.just((currentRealTime - previousRealTime < 0 || currentRealTime - previousRealTime > TIME_INTERVAL))
                .flatMap((isRefresh) -> (!isRefresh) ? localGetter.switchIfEmpty(networkGetter) : networkGetter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<UpdateResponse> readCache() {

		return Observable.create((emitter) -> {
			// With a null context neither call runs. On a read or parse failure only a warning is
			// logged and no response reaches emitter.onNext.
			if (context != null) {
				try {
					UpdateResponse result = UpdateResponse.parseFrom(FileHelper.readCacheToByte(context, CACHE_FILE_NAME));
					emitter.onNext(result);
				} catch (Exception e) {
					Loge.w(e);
				}
				emitter.onComplete();
			}
		});
	}

	/**
	 * On subscription this calls FileHelper.saveCacheToFile with the response bytes, then re-emits
	 * the response so the subscriber of get receives it.
	 */
	public Observable<UpdateResponse> saveCache(UpdateResponse result) {

		return Observable.create((emitter) -> {
            // A null result skips the file write but is still passed to emitter.onNext.
            if (result != null) {
				FileHelper.saveCacheToFile(context,
						result.toByteArray(), CACHE_FILE_NAME);
			}
			emitter.onNext(result);
			emitter.onComplete();
		});
	}
}
