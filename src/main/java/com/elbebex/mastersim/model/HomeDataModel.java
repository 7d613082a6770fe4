/*
 * Loads the home screen's activity data, caches it in a file, and keeps an in-memory copy that the
 * getters expose. When online, getData only fetches from the network; when offline, it emits the
 * file cache first and then the online result. Each online response is written to the file on the
 * IO thread. Every emitted response then refreshes the in-memory fields on the main thread through
 * updateRamCache, which hands the first activity to updateActivityInfoRamCache. The card type name
 * is mirrored into SharedPreferences so getCardTypeName can recover it later, and the upgrade and
 * combo-change requests are pass-throughs with the same thread switching.
 */
package com.elbebex.mastersim.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.protocol.api.message.ApplyComboChangeResponse;
import com.protocol.api.message.DialogItem;
import com.protocol.api.message.ActivityListResponse;
import com.protocol.api.message.ActivityInfo;
import com.protocol.api.message.ProgressElementInfo;
import com.protocol.api.message.ApplyActivityUpgradeResponse;

import com.elbebex.mastersim.model.api.ApplyActivityUpgrade;
import com.elbebex.mastersim.model.api.ApplyComboChange;
import com.elbebex.mastersim.model.api.OperateData;
import com.elbebex.mastersim.model.entitiy.HomeDataCacheEntity;
import com.elbebex.mastersim.tools.FileHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.MeasurementFormatUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.requery.reactivex.ReactiveEntityStore;

import java.util.ArrayList;
import java.util.List;

public class HomeDataModel {

    private static final String CACHE_FILE_NAME = "home_opt.data";
    private static final String SP_KEY_CARD_NAME = "sp_card_name";

    private Context context;
    private OperateData operateData;
    private SharedPreferences sharedPreferences;
    private ApplyComboChange applyComboChange;
    private ApplyActivityUpgrade applyActivityUpgrade;
    private ReactiveEntityStore<Object> database;

    /**
     * Empty means not yet known, and getCardTypeName then falls back to SharedPreferences.
     */
    private String cardTypeName = "";
    private List<DialogItem> dialogList = new ArrayList<>();

    private List<ProgressElementInfo> activityItemList = new ArrayList<>();
    /**
     * Index into activityItemList computed by processActivityItemList; it stays 0 when no item
     * matches its rules.
     */
    private int activityTail = 0;

    private int actType = 0;
    private int applyId = 0;
    private int acquireAmount = 0;

    /**
     * These defaults hold until the first updateActivityInfoRamCache call, and applyStatus keeps
     * its value whenever no progress element matches applyId.
     */
    private int applyType = 5;
    private int applyStatus = 3;
    private int availableCount = 0;
    private int acquiredCount = 0;
    private int acquiredValue = 0;

    /**
     * Set to 0 when any of the three numeric strings in updateActivityInfoRamCache fails to parse;
     * the fields not yet reached before the failing parse keep their older values.
     */
    private int availableValue;
    private int cancelStatus = 0;

    private boolean showRewardVideo = false;

    /**
     * Only the two white-gold card names take the server value; updateRamCache forces every other
     * card type to 1.
     */
    private int upgradeable = 1;

    public HomeDataModel(Context context, ReactiveEntityStore<Object> database, OperateData operateData,
                         ApplyComboChange applyComboChange, ApplyActivityUpgrade applyActivityUpgrade,
                         SharedPreferences sharedPreferences) {
        this.context = context;
        this.database = database;
        this.operateData = operateData;
        this.applyComboChange = applyComboChange;
        this.applyActivityUpgrade = applyActivityUpgrade;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * This doOnNext sits upstream of the subscribeOn and observeOn in getData. The file write and
     * the preference write therefore happen on the IO thread, before the main-thread RAM update.
     */
    private Observable<ActivityListResponse> getOnline(String cardTypeId) {
        return operateData.request(cardTypeId).doOnNext(this::saveHomeDataCache);
    }

    /**
     * Builds the display list from the raw progress elements by summing amounts as a running
     * total. Unless the card is one of the two white-gold names, each item shows that running
     * total formatted by formatTraffic instead of its own amount; for example, amounts 100, 200
     * and 300 give totals 100, 300 and 600. A non-numeric amount throws out of the loop, and the
     * exception is logged while the items built so far are returned.
     */
    private List<ProgressElementInfo> processActivityItemList(List<ProgressElementInfo> activityItemListRecv, String cardTypeName, int applyId) {
        List<ProgressElementInfo> activityItemList = new ArrayList<>();

        try {
            int total = 0;
            activityTail = 0;

            ProgressElementInfo.Builder elementBuilder = ProgressElementInfo.newBuilder();
            // The leading element always has amount 0 and copies only the status of the first
            // received item.
            elementBuilder.setAmount(String.valueOf(0));

            for (int i = 0; i < activityItemListRecv.size(); i++) {

                ProgressElementInfo item = activityItemListRecv.get(i);
                total += Integer.parseInt(item.getAmount());

                // Only single or normal carriers get the leading element, so for them every later
                // position in the result is shifted by one.
                if (i == 0) {
                    if (UserModel.isSingleCarrier(cardTypeName) || UserModel.isNormalCarrier(cardTypeName)) { // 起始元素，数量为0
                        elementBuilder.setStatus(item.getStatus());
                        activityItemList.add(elementBuilder.build());
                    }
                }

                ProgressElementInfo.Builder builder = ProgressElementInfo.newBuilder();
                builder.setLabel(item.getLabel());
                builder.setSubtitle(item.getSubtitle());

                if (cardTypeName.equals(UserModel.WHITE_GOLD_CARD_NAME_CU)
                        || cardTypeName.equals(UserModel.WHITE_GOLD_CARD_NAME_CU_2)) {

                    builder.setAmount(item.getAmount());
                } else {
                    builder.setAmount(MeasurementFormatUtils.formatTraffic(total));
                }

                builder.setTip(item.getTip());
                builder.setTitle(item.getTitle());
                builder.setStatus(item.getStatus());
                builder.setRemark(item.getRemark());
                builder.setIcon(item.getIcon());
                builder.setApplyId(item.getApplyId());

                Loge.d("activityItem.getApplyId()： " + item.getApplyId());

                // Each item with status 0 or 1 moves the tail to i + 2, so the last such item
                // wins. With items at i = 0 and i = 2 in that status, the tail ends at 4.
                if (item.getStatus() == 0 || item.getStatus() == 1) {
                    activityTail = i + 2;
                }

                // This is checked after the status rule. For white-gold or non-master card types,
                // an item matching applyId overrides the tail with i + 1.
                if (applyId == item.getApplyId() && (cardTypeName.equals(UserModel.WHITE_GOLD_CARD_NAME_CU)
                        || cardTypeName.equals(UserModel.WHITE_GOLD_CARD_NAME_CU_2)
                        || UserModel.isNotMasterCarrier(cardTypeName))) {
                    activityTail = i + 1;
                }

                activityItemList.add(builder.build());
            }

        } catch (Exception e) {
            Loge.w(e);
        }

        return activityItemList;
    }

    /**
     * Returns null when context is null or when reading or parsing fails, for example before any
     * cache file has been written.
     */
    private ActivityListResponse readCacheToFile() {
        if (context != null) {
            try {
                byte[] readData = FileHelper.readCacheToByte(context, HomeDataModel.CACHE_FILE_NAME);
                return ActivityListResponse.parseFrom(readData);
            } catch (Exception e) {
                Loge.w(e);
            }
        }
        return null;
    }

    /**
     * Also stores the card type name, so it reaches SharedPreferences even before the RAM cache is
     * refreshed.
     */
    private void saveHomeDataCache(ActivityListResponse response) {
        if (response != null) {
            setCardTypeName(response.getCardTypeName());
            FileHelper.saveCacheToFile(context, response.toByteArray(), HomeDataModel.CACHE_FILE_NAME);
        }
    }

    /**
     * This method and updateActivityInfoRamCache are synchronized on the same lock, which this
     * method still holds when it calls the other. cardTypeName is assigned before the activity
     * update because processActivityItemList reads it through that field. Only the first activity
     * entry is used, and an empty list leaves the previous activity fields in place.
     */
    private synchronized void updateRamCache(ActivityListResponse response) {
        if (response != null) {

            dialogList.clear();
            if (response.getDialogList() != null && response.getDialogList().size() > 0) {
                dialogList.addAll(response.getDialogList());
            }

            cancelStatus = response.getCancelStatus();

            cardTypeName = response.getCardTypeName();
            // Only the value 1 turns this on.
            showRewardVideo = response.getShowRewardVideo() == 1;

            if (getCardTypeName().equals(UserModel.WHITE_GOLD_CARD_NAME_CU) || getCardTypeName().equals(UserModel.WHITE_GOLD_CARD_NAME_CU_2)) {
                upgradeable = response.getUpgradeable();
            } else {
                upgradeable = 1;
            }

            Loge.d("upgradeable: " + upgradeable);

            if (response.getActivityInfoList() != null && response.getActivityInfoList().size() > 0) { // 处理第一套活动信息
                updateActivityInfoRamCache(response.getActivityInfoList().get(0));
            }
        }
    }

    public Observable<ApplyActivityUpgradeResponse> applyActivityUpgrade(String applyId, String cardTypeId) {
        return applyActivityUpgrade.request(applyId, cardTypeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ApplyComboChangeResponse> applyComboChange(String applyId) {
        return applyComboChange.request(applyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Resets two preference flags and the card name and deletes the stored entity rows
     * synchronously. It then deletes the cache file asynchronously, with any error only logged.
     */
    public void clearHomeDataCache() {
        try {
            sharedPreferences.edit().putBoolean("new_comer_benefit", true).apply();
            sharedPreferences.edit().putLong("show_invite_reward", 0L).apply();
            setCardTypeName("");

            database.delete(HomeDataCacheEntity.class).get().value();

            FileHelper.deleteCache(context, HomeDataModel.CACHE_FILE_NAME)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((result) -> {

                    }, Loge::w);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    public int getAcquireAmount() {
        return acquireAmount;
    }

    public int getAcquiredCount() {
        return acquiredCount;
    }

    public int getAcquiredValue() {
        return acquiredValue;
    }

    public int getActType() {
        return actType;
    }

    public List<ProgressElementInfo> getActivityItemList() {
        return activityItemList;
    }

    public int getActivityTail() {
        return activityTail;
    }

    public int getApplyId() {
        return applyId;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public int getApplyType() {
        return applyType;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public int getAvailableValue() {
        return availableValue;
    }

    public int getCancelStatus() {
        return cancelStatus;
    }

    public String getCardTypeName() {
        // Reloads from preferences on every call while the field is empty; with no preferences it
        // yields an empty string.
        if (TextUtils.isEmpty(cardTypeName)) {
            cardTypeName = sharedPreferences != null ? sharedPreferences.getString(SP_KEY_CARD_NAME, cardTypeName) : "";
        }
        return cardTypeName;
    }

    /**
     * When offline, readCache completes without emitting if the file is missing, so concat moves
     * straight on to the online request. Only online responses are saved to the file; cached
     * emissions only reach updateRamCache.
     */
    public Observable<ActivityListResponse> getData(boolean isNetworkAvailable, String cardTypeId) {

        Observable<ActivityListResponse> online = getOnline(cardTypeId);

        // 无网络时先发出缓存数据，再请求网络
        Observable<ActivityListResponse> observable = Observable.concat(readCache(), online);

        return Observable.just(isNetworkAvailable).flatMap(avilable -> avilable ? online : observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(this::updateRamCache);
    }

    public List<DialogItem> getDialogList() {
        return dialogList;
    }

    public int getUpgradeable() {
        return upgradeable;
    }

    public boolean isShowRewardVideo() {
        return showRewardVideo;
    }

    /**
     * Reads on subscription; a missing or unreadable cache completes with no items rather than an
     * error.
     */
    public Observable<ActivityListResponse> readCache() {
        return Observable.create(emitter -> {
            ActivityListResponse response = readCacheToFile();
            if (response != null) {
                emitter.onNext(response);
            }
            emitter.onComplete();
        });
    }

    public void setCancelStatus(int cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    /**
     * clearHomeDataCache passes an empty string here, which is also stored, so getCardTypeName
     * then reads back an empty value.
     */
    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(SP_KEY_CARD_NAME, cardTypeName).apply();
        }
    }

    /**
     * Clears activityItemList even when activityInfo is null, leaving the other activity fields
     * unchanged. applyStatus takes the status of the last progress element whose applyId equals
     * the new applyId. processActivityItemList receives the cardTypeName field directly, so a
     * direct caller gets whatever name was last stored in that field.
     */
    public synchronized void updateActivityInfoRamCache(ActivityInfo activityInfo) {

        activityItemList.clear();

        if (activityInfo != null) {
            actType = activityInfo.getActType();
            applyId = activityInfo.getApplyId();
            applyType = activityInfo.getApplyType();
            availableCount = activityInfo.getAvailableCount();
            acquiredCount = activityInfo.getAcquiredCount();

            try {
                availableValue = Integer.valueOf(activityInfo.getAvailableValue());
                acquireAmount = Integer.parseInt(activityInfo.getAcquireAmount());
                acquiredValue = Integer.parseInt(activityInfo.getAcquiredValue());
                Loge.d("acquireAmount: " + acquireAmount);
                Loge.d("acquiredValue: " + acquiredValue);
            } catch (Exception e) {
                Loge.w(e);
                availableValue = 0;
            }

            for (ProgressElementInfo item : activityInfo.getProgressElementList()) {
                if (applyId == item.getApplyId()) {
                    applyStatus = item.getStatus();
                }
            }

            activityItemList.addAll(processActivityItemList(activityInfo.getProgressElementList(), cardTypeName, applyId));
        }
    }
}
