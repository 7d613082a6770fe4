/*
 * Loads activity-dialog data, either straight from the network or from a file cache first and then
 * the network. Each network response is written to the cache file. Every response delivered by
 * getData is then copied into in-memory fields that the getters read. getData subscribes on the io
 * scheduler and delivers results on the Android main thread. clearCache resets part of the
 * in-memory state and deletes the file in the background.
 */
package com.elbebex.mastersim.model;

import android.content.Context;
import android.content.SharedPreferences;

import app.proto.message.api.ActivityDialogResponse;
import app.proto.message.api.DialogItem;

import com.elbebex.mastersim.model.api.ActivityDialog;
import com.elbebex.mastersim.tools.FileHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ActivityDialogModel {
    /**
     * updateRamCache copies the reward value of the dialog item with this activity id into
     * rewardValue.
     */
    public static final String SEVEN_RETENTION_ACTIVITY_ID = "msimActivity4DeviceJoinIn7Days";
    private static final String CACHE_FILE_NAME = "activity_dialog.data";
    public static final String FIRST_CHARGE_ACTIVITY_ID = "msimActivity4NoFirstRecharge";


    /**
     * Stays -1 until a response is applied. clearCache does not reset it.
     */
    private static final int DAY_INIT = -1;
    private boolean canJoin;
    private int dialogsCount;
    private int dayOfDevice = DAY_INIT;
    private String rewardValue = "";
    private Context context;
    private SharedPreferences sharedPreferences;
    private ActivityDialog activityDialog;

    public ActivityDialogModel(Context context, SharedPreferences sharedPreferences, ActivityDialog activityDialog) {
        this.activityDialog = activityDialog;
        this.sharedPreferences = sharedPreferences;
        this.context = context;
    }

    /**
     * The doOnNext sits upstream of getData's updateRamCache, so each network response is saved to
     * file before the in-memory fields change.
     */
    private Observable<ActivityDialogResponse> getOnline(String phone, String os, int channelId) {
        return activityDialog.request(phone, os, channelId)
                .doOnNext(this::saveHomeDataCache);
    }

    /**
     * Emits zero or one item. When the cache is missing or unreadable it just completes, so concat
     * in getData moves on to the network.
     */
    private Observable<ActivityDialogResponse> readCache() {
        return Observable.create(emitter -> {
            ActivityDialogResponse cache = readCacheToFile();
            if (cache != null) {
                emitter.onNext(cache);
            }
            emitter.onComplete();
        });
    }

    /**
     * Returns null when context is null, when the file cannot be read, or when parsing fails. Read
     * and parse errors are only logged.
     */
    private ActivityDialogResponse readCacheToFile() {
        ActivityDialogResponse cache = null;
        if (context == null) return null;
        try {
            byte[] data = FileHelper.readCacheToByte(context, CACHE_FILE_NAME);
            cache = ActivityDialogResponse.parseFrom(data);
        } catch (Exception e) {
            Loge.w(e);
        }
        return cache;
    }

    private void saveHomeDataCache(ActivityDialogResponse homeData) {
        if (homeData != null) {
            FileHelper.saveCacheToFile(context, homeData.toByteArray(), CACHE_FILE_NAME);
        }
    }

    /**
     * Overwrites dayOfDevice, canJoin and dialogsCount with every response. rewardValue changes
     * only when an item carries SEVEN_RETENTION_ACTIVITY_ID; otherwise it keeps its old value. If
     * several items match, the last one wins.
     */
    private synchronized void updateRamCache(ActivityDialogResponse data) {
        dayOfDevice = data.getDayOfDevice();
        canJoin = data.getCanJoin();
        dialogsCount = data.getDialogsCount();
        Loge.d("updateRamCache ,data", data.toString());
        Loge.d("updateRamCache: " + data.getDialogItemsList().size());
        if(data.getDialogItemsList() != null && data.getDialogItemsList().size() > 0){
            for (DialogItem dialogItem : data.getDialogItemsList()) {
                Loge.d("updateRamCache getActivityId: " + dialogItem.getActivityId());
                if(dialogItem.getActivityId().equals(SEVEN_RETENTION_ACTIVITY_ID)){
                    Loge.d("updateRamCache rewardValue: " +rewardValue);
                    rewardValue = dialogItem.getRewardValue();
                }
            }
        }
    }

    /**
     * Resets canJoin and dialogsCount at once but leaves dayOfDevice and rewardValue as they are.
     * The file is deleted on the io scheduler, and failures are logged.
     */
    public void clearCache() {
        try {
            canJoin = false;
            dialogsCount = 0;
            FileHelper.deleteCache(context, CACHE_FILE_NAME)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                    }, Loge::w);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    public Observable<ActivityDialogResponse> getData(
            boolean online,
            String phone,
            String os) {

        // The channel id is fixed at 1.
        Observable<ActivityDialogResponse> onlineSource = getOnline(phone, os, 1);
        // With online false, subscribers may get two items: the cached response first, then the
        // fresh one.
        Observable<ActivityDialogResponse> source = Observable.concat(readCache(), onlineSource);
        // When online is true the cache is skipped. Each item that gets through updates the
        // in-memory fields before it reaches the subscriber on the main thread.
        return Observable.just(online)
                .flatMap(dynamicOnline -> dynamicOnline ? onlineSource : source)
                .doOnNext(this::updateRamCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public boolean isCanJoin() {
        return canJoin;
    }

    public int getDialogsCount() {
        return dialogsCount;
    }

    public int getDayOfDevice() {
        return dayOfDevice;
    }

    public String getRewardValue() {
        return rewardValue;
    }
}
