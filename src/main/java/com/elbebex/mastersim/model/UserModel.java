/*
 * Holds the logged-in user's record and session values, backed by a requery store and
 * SharedPreferences. init() reads the first stored UserInfoEntity and must run before isLogin()
 * can report true. insertUserInfo() replaces the record on login and logout() deletes it, and each
 * announces the change with a package-scoped broadcast carrying ACTION_LOGIN or ACTION_LOGOUT.
 * Getters fall back to empty strings, or DEFAULT_UHID, when no record is loaded, and the avatar,
 * carrier and plan setters write the changed record back asynchronously. Static helpers map
 * carrier codes and card type names to carrier labels, display names and card groupings.
 */
package com.elbebex.mastersim.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.common.handler.MessageBus;

import com.elbebex.mastersim.model.entitiy.UserInfoEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserModel {

    /**
     * Broadcast action sent by sendLoginStatusChangeBroadcast; receivers read EXTRA_USER_ACTION to
     * tell ACTION_LOGIN from ACTION_LOGOUT.
     */
    public static final String ACTION_USER_STATUS_CHANGE = "user_status_change";
    public static final String EXTRA_USER_ACTION = "user_action";

    /**
     * Preference key holding the local-midnight millis of the day of first login; it is written
     * only while unset, and logout() does not reset it.
     */
    public static final String SP_FIRST_LOGIN_TIME = "SP_FIRST_LOGIN_TIME";
    public static final String SP_USER_ID = "SP_USER_ID";

    public static final int ACTION_LOGOUT = 0;
    public static final int ACTION_LOGIN = 1;

    public static final String UNKNOWN = "unknown";

    public static final String CT = "CT";
    public static final String CU = "CUCC";
    public static final String CMCC = "CMCC";

    public static final String GOLDEN_CARD_NAME_CT = "5000003201100221";
    public static final String WHITE_GOLD_CARD_NAME_CT = "5000003201100244";
    public static final String BLACK_GOLD_CARD_NAME_CT = "5000003201100224";
    public static final String EXPERIENCE_CARD_NAME_CT = "5000003201100243";
    public static final String CARD_CT_SIGN = "5000003201100238";
    public static final String WHITE_GOLD_CARD_NAME_CT_UPGRADE = "5000003201100230";
    public static final String GOLDEN_CARD_NAME_CU = "90377658";
    public static final String WHITE_GOLD_CARD_NAME_CU = "90377660";
    public static final String WHITE_GOLD_CARD_NAME_CU_2 = "91022137";
    public static final String NOT_MASTER_CARD_NAME_CT = "100000001";
    public static final String NOT_MASTER_CARD_NAME_CMCC = "100860001";
    public static final String NOT_MASTER_CARD_NAME_CU = "100100001";
    public static final String NOT_MASTER_CARD_NAME_CMCC_WITH_TRAFFIC = "100860002";
    /**
     * Returned by getUHID() whenever there is no record or its uhid is empty.
     */
    public static final String DEFAULT_UHID = "a0000000000000000000000000000001";

    private Context context;

    private ReactiveEntityStore<Object> database;
    private SharedPreferences sharedPreferences;
    private UserInfoEntity userInfoEntity;
    /**
     * Set at the end of init(), even when loading failed; isLogin() needs it, and insertUserInfo()
     * does not set it.
     */
    private boolean isInitialized = false;

    /**
     * When non-empty, this in-memory number takes precedence over the stored record's number in
     * getPhoneNumber().
     */
    private String phoneNumber = "";

    private int serviceType = 0;

    private String comboNo = "";

    private String bindToken = "";

    private String thirdPartyType = "";

    private String userId = "";

    /**
     * Kept in memory only; it is not written to preferences or the store.
     */
    private boolean policyAccepted = false;

    private boolean preGetDialogShowed = false;

    public UserModel(Context context, ReactiveEntityStore<Object> database, SharedPreferences sharedPreferences) {
        this.context = context;
        this.database = database;
        this.sharedPreferences = sharedPreferences;
    }

    private void clearUserInfo() {
        // Deletes every UserInfoEntity row; value() waits for the result, so this runs
        // synchronously on the caller's thread.
        database.delete(UserInfoEntity.class).get().value();
    }

    /**
     * Maps the numeric carrier code 1 to CT, 2 to CU (whose value is "CUCC") and 3 to CMCC; any
     * other value, including 0, gives UNKNOWN.
     */
    public static String convertCarrier(int carrier) {
        Loge.d("convertCarrier: " + carrier);
        switch (carrier) {
            case 1:
                return CT;
            case 2:
                return CU;
            case 3:
                return CMCC;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Each card type constant maps to exactly one carrier, and unrecognised names give UNKNOWN. As
     * with any String switch, a null name throws NullPointerException.
     */
    public static String convertCarrierByCardType(String cardTypeName) {
        Loge.d("convertCarrierByCardType cardTypeName: " + cardTypeName);
        switch (cardTypeName) {
            case GOLDEN_CARD_NAME_CT:
            case WHITE_GOLD_CARD_NAME_CT:
            case BLACK_GOLD_CARD_NAME_CT:
            case WHITE_GOLD_CARD_NAME_CT_UPGRADE:
            case EXPERIENCE_CARD_NAME_CT:
            case CARD_CT_SIGN:
            case NOT_MASTER_CARD_NAME_CT:
                return CT;
            case GOLDEN_CARD_NAME_CU:
            case WHITE_GOLD_CARD_NAME_CU_2:
            case WHITE_GOLD_CARD_NAME_CU:
            case NOT_MASTER_CARD_NAME_CU:
                return CU;
            case NOT_MASTER_CARD_NAME_CMCC:
            case NOT_MASTER_CARD_NAME_CMCC_WITH_TRAFFIC:
                return CMCC;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Only the master card types have display names; the NOT_MASTER names and unknown names both
     * return "".
     */
    public static String convertCarrierPackage(String cardTypeName) {
        switch (cardTypeName) {
            case GOLDEN_CARD_NAME_CT:
                return "星河通金卡(电信)";
            case EXPERIENCE_CARD_NAME_CT:
                return "星河通体验卡(电信)";
            case BLACK_GOLD_CARD_NAME_CT:
                return "星河通黑金卡(电信)";
            case WHITE_GOLD_CARD_NAME_CT:
                return "星河通白金卡(电信)";
            case WHITE_GOLD_CARD_NAME_CT_UPGRADE:
            case CARD_CT_SIGN:
                return "星河通金卡超爽版(电信)";
            case GOLDEN_CARD_NAME_CU:
                return "星河通金卡(联通)";
            case WHITE_GOLD_CARD_NAME_CU:
                return "星河通白金卡(联通)";
            case WHITE_GOLD_CARD_NAME_CU_2:
                return "星河通白金卡乐享版(联通)";
            default:
                return "";
        }
    }

    private boolean isInitialized() {
        return isInitialized;
    }

    /**
     * A card counts as normal only for these three types; CARD_CT_SIGN and the CU white gold cards
     * fall in none of the three groupings below.
     */
    public static boolean isNormalCarrier(String cardTypeName) {
        switch (cardTypeName) {
            case GOLDEN_CARD_NAME_CT:
            case GOLDEN_CARD_NAME_CU:
            case BLACK_GOLD_CARD_NAME_CT:
                return true;
            default:
                return false;
        }
    }



    public static boolean isNotMasterCarrier(String cardTypeName) {
        switch (cardTypeName) {
            case NOT_MASTER_CARD_NAME_CT:
            case NOT_MASTER_CARD_NAME_CMCC:
            case NOT_MASTER_CARD_NAME_CU:
            case NOT_MASTER_CARD_NAME_CMCC_WITH_TRAFFIC:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only these three card types, all CT types, count as single-carrier.
     */
    public static boolean isSingleCarrier(String cardTypeName) {
        switch (cardTypeName) {
            case EXPERIENCE_CARD_NAME_CT:
            case WHITE_GOLD_CARD_NAME_CT:
            case WHITE_GOLD_CARD_NAME_CT_UPGRADE:
                return true;
            default:
                return false;
        }
    }

    private void sendLoginStatusChangeBroadcast(int action) {
        Intent intent = new Intent(ACTION_USER_STATUS_CHANGE);
        // Limiting the Intent to this app's package keeps the login/logout broadcast from reaching
        // receivers in other apps.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_USER_ACTION, action);
        context.sendBroadcast(intent);
    }

    public void changePhoneNumberDisplay() {
        // The default is true, so numbers start masked and the first call makes them shown in
        // full.
        boolean isHide = sharedPreferences.getBoolean("isPhoneNumberHide", true);
        sharedPreferences.edit().putBoolean("isPhoneNumberHide", !isHide).apply();
    }

    public String getAvatar() {
        return userInfoEntity != null && userInfoEntity.avatar() != null ? userInfoEntity.avatar() : "";
    }

    public String getBindToken() {
        return bindToken;
    }

    public String getCarrier() {
        return userInfoEntity != null && userInfoEntity.carrier() != null ? userInfoEntity.carrier() : "";
    }

    public String getCarrierPackage() {
        return userInfoEntity != null && userInfoEntity.carrierPacakge() != null ? userInfoEntity.carrierPacakge() : "";
    }

    public String getComboNo() {
        return comboNo;
    }

    public String getDisplayPhoneNumber() {
        if (userInfoEntity != null) {
            String phoneNumber = userInfoEntity.phoneNumber();
            // Masking applies only to 11-character numbers; any other length, or a missing record,
            // yields "". For example, with hiding on, "12345678901" becomes "123" + "****" +
            // "8901".
            if (phoneNumber != null && phoneNumber.length() == 11) {
                boolean isHide = sharedPreferences.getBoolean("isPhoneNumberHide", true);
                if (isHide) {
                    StringBuilder displayBuilder = new StringBuilder(phoneNumber.substring(0, 3));
                    displayBuilder.append("****").append(phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length()));
                    return displayBuilder.toString();
                } else {
                    return phoneNumber;
                }
            }
        }
        return "";
    }

    /**
     * Prefers the value from setPhoneNumber(), then the record's number with null mapped to "".
     * With neither available, the empty in-memory value is returned.
     */
    public String getPhoneNumber() {
        if (!TextUtils.isEmpty(this.phoneNumber)) {
            return this.phoneNumber;
        } else if (userInfoEntity != null) {
            return userInfoEntity.phoneNumber() == null ? "" : userInfoEntity.phoneNumber();
        } else {
            return this.phoneNumber;
        }
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public String getToken() {
        if (userInfoEntity != null) {
            // Unlike the other getters, this passes the record's token through unchanged, so it
            // can be null.
            return userInfoEntity.token();
        }
        return "";
    }

    public String getUHID() {
        return (userInfoEntity == null || TextUtils.isEmpty(userInfoEntity.uhid()) ? DEFAULT_UHID : userInfoEntity.uhid());
    }

    public synchronized String getUserId() {
        // Lazily loads the id from preferences while the cached value is empty; synchronized
        // together with setUserId() so the cache and the preference stay consistent.
        if (TextUtils.isEmpty(userId)) {
            userId = sharedPreferences.getString(SP_USER_ID, "");
        }
        Loge.d("get user id: " + userId);
        return userId;
    }

    public void init() {
        try {
            ReactiveResult<UserInfoEntity> query = database.select(UserInfoEntity.class).get();
            // Any exception from here to the end of the outer try, including from analytics or
            // preferences, is caught below and leaves no record loaded.
            userInfoEntity = query.first();
            Loge.d("init number: " + userInfoEntity.phoneNumber());


            // These go through the getters, so analytics receives "" instead of null for missing
            // fields.
            AnalyticsHelper.setMobile(getPhoneNumber());
            AnalyticsHelper.setCarrier(getCarrier());
            AnalyticsHelper.setCarrierPlan(getCarrierPackage());

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long firstLoginTime = sharedPreferences.getLong(SP_FIRST_LOGIN_TIME, 0);
            if (firstLoginTime == 0) {
                try {
                    long nowLong = System.currentTimeMillis();
                    // Formatting to "yyyy-MM-dd" and parsing back drops the time of day, giving
                    // midnight of the current day in the default time zone; a call at 15:30 stores
                    // the millis for 00:00 of that day.
                    Date day = format.parse(format.format(nowLong));
                    Loge.d("login Current: " + nowLong);
                    Loge.d("login Day: " + day.getTime());
                    sharedPreferences.edit().putLong(SP_FIRST_LOGIN_TIME, day.getTime()).apply();
                } catch (Exception e) {
                    Loge.w(e);
                }
            }

        } catch (Exception e) {
            Loge.w(e);
            // On any failure the model behaves as logged out: isLogin() returns false and getters
            // use their fallbacks.
            userInfoEntity = null;
        }
        isInitialized = true;
    }

    public Observable<UserInfoEntity> insertUserInfo(UserInfoEntity userInfoEntity) {
        // The in-memory record, analytics and the login broadcast change immediately, before the
        // store write; the upsert runs through the returned Observable, which the caller
        // subscribes to.
        this.userInfoEntity = userInfoEntity;

        AnalyticsHelper.setMobile(userInfoEntity.phoneNumber());
        AnalyticsHelper.setCarrier(userInfoEntity.carrier());
        AnalyticsHelper.setCarrierPlan(userInfoEntity.carrierPacakge());

        sendLoginStatusChangeBroadcast(ACTION_LOGIN);
        // The SDKs hear of the login on the bus (the older feed's comment box goes on with it).
        MessageBus.dispatch(128202);

        long firstLoginTime = sharedPreferences.getLong(SP_FIRST_LOGIN_TIME, 0);
        // Same midnight truncation as in init(), recorded only if no first-login day is stored
        // yet.
        if (firstLoginTime == 0) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                long nowLong = System.currentTimeMillis();
                Date day = format.parse(format.format(nowLong));
                Loge.d("login Current: " + nowLong);
                Loge.d("login Day: " + day.getTime());
                sharedPreferences.edit().putLong(SP_FIRST_LOGIN_TIME, day.getTime()).apply();
            } catch (Exception e) {
                Loge.w(e);
            }
        }

        return database.upsert(userInfoEntity).toObservable();
    }

    public boolean isLogin() {
        // True only when a record is held and init() has already run; a login through
        // insertUserInfo() before init() still reports false.
        return userInfoEntity != null && isInitialized();
    }

    public synchronized boolean isPolicyState() {
        return policyAccepted;
    }

    public boolean isPreGetDialogShowed() {
        return preGetDialogShowed;
    }

    /**
     * All steps share one try block, so if deleting the stored record throws, the in-memory reset,
     * the broadcast and the preference resets after it are skipped.
     */
    public void logout() {
        try {
            AnalyticsHelper.clearUserInfo();

            clearUserInfo();
            userInfoEntity = null;
            phoneNumber = "";
            userId = "";
            sendLoginStatusChangeBroadcast(ACTION_LOGOUT);
            // Resets per-user preference flags and timestamps to their logged-out values;
            // SP_FIRST_LOGIN_TIME and isPhoneNumberHide are left untouched.
            sharedPreferences.edit().putLong("showVideoSuccessTime", 0).apply();
            sharedPreferences.edit().putLong("SP_RECHARGE_DIALOG_SHOW_TIME", 0).apply();
            sharedPreferences.edit().putBoolean("sp_traffic_pool_flag", true).apply();
            sharedPreferences.edit().putBoolean("gift_reminder", true).apply();
            sharedPreferences.edit().putLong("opt_reminder_long_time_new", 0L).apply();
            sharedPreferences.edit().putBoolean("autoAcquireTraffic_by_param_dialog", true).apply();
            sharedPreferences.edit().putBoolean("SP_VIP_DIALOG", false).apply();
            sharedPreferences.edit().putString(SP_USER_ID, "").apply();
            preGetDialogShowed = false;
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    public void setAvatar(String avatar) {
        // Does nothing when no record is loaded; otherwise it updates the record in memory and
        // starts a background upsert without waiting for it, and errors are only logged.
        if (userInfoEntity != null) {
            userInfoEntity.avatar(avatar);
            Loge.d("UserModel avatar: " + avatar);
            database.upsert(userInfoEntity).toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userInfoEntity1 -> {
                    }, Loge::w);
        }
    }

    public void setBindToken(String bindToken) {
        this.bindToken = bindToken;
    }

    public void setCarrier(String carrier) {
        // Analytics is updated on every call, but the store is written only when a record exists
        // and the value differs from getCarrier(), which treats a null stored carrier as "".
        AnalyticsHelper.setCarrier(carrier);
        if (userInfoEntity != null && !getCarrier().equals(carrier)) {
            userInfoEntity.carrier(carrier);
            Loge.d("UserModel carrier: " + carrier);
            database.upsert(userInfoEntity).toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userInfoEntity1 -> {
                    }, Loge::w);
        }
    }

    public void setCarrierPackage(String carrierPackage) {
        // Same rule as setCarrier(): analytics always, and a background upsert only when a record
        // exists and the plan actually changed.
        AnalyticsHelper.setCarrierPlan(carrierPackage);
        if (userInfoEntity != null && !getCarrierPackage().equals(carrierPackage)) {
            userInfoEntity.carrierPacakge(carrierPackage);
            Loge.d("UserModel carrierPackage: " + carrierPackage);
            database.upsert(userInfoEntity).toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userInfoEntity1 -> {
                    }, Loge::w);
        }
    }

    public void setComboNo(String comboNo) {
        this.comboNo = comboNo;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPolicyAccepted(boolean policyAccepted) {
        this.policyAccepted = policyAccepted;
    }

    public void setPreGetDialogShowed(boolean preGetDialogShowed) {
        this.preGetDialogShowed = preGetDialogShowed;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
        Loge.d("set user id: " + userId);
        // Writes through to preferences so getUserId() can reload the id after the in-memory value
        // is cleared.
        sharedPreferences.edit().putString(SP_USER_ID, userId).apply();
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        // Replaces the held record only; unlike insertUserInfo(), it does not persist it, update
        // analytics or broadcast.
        this.userInfoEntity = userInfoEntity;
    }
}
