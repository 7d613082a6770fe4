package com.elbebex.mastersim.view.quicklogin;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.model.entitiy.UserInfoEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.QuickLoginUtils;

import e.a.x.a;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns a login press into carrier auth, server verification, profile fetch, local save and
 * upload. Each outcome is rendered as a QuickLoginViewState.
 */
public class QuickLoginPresenter extends MviBasePresenter<QuickLoginView, QuickLoginViewState> {

    private Observable<QuickLoginViewState> auth() {
        // Replaced on every auth call. Callbacks read the field when they fire, so they always
        // emit into the most recent one.
        resultTrigger = a.s0();
        quickLoginUtils.login((operator, token, key, msg) -> {
            // TextUtils.isEmpty is true for both null and "". Either way the result is the
            // jump-to-SIM-page state carrying the carrier's message.
            if (TextUtils.isEmpty(token)) {
                // show error ui
                resultTrigger.d(new QuickLoginViewState(false, false, true, msg));
            } else {
                // remote verify for token
                quickLogin(
                        operator == 3 ? "CMCC" : "UNICOM",
                        token, key)
                        .g0(Schedulers.c())
                        .Q(AndroidSchedulers.mainThread())
                        .b0(state -> resultTrigger.d(state));
            }
        });
        return resultTrigger
                .g0(Schedulers.c())
                .Q(AndroidSchedulers.mainThread());
    }

    private Observable<QuickLoginViewState> quickLogin(String providerType, String token, String key) {
        // A fresh entity per attempt. It is filled from the login response, then the profile, then
        // saved.
        userInfoEntity = new UserInfoEntity();
        return quickLogin
                .request(providerType, token, key, "", "")
                .B(quickLoginResponse -> {
                    if (userInfoEntity != null) {
                        userInfoEntity.phoneNumber(quickLoginResponse.getPhoneNumber());
                        userInfoEntity.token(quickLoginResponse.getToken());
                        userInfoEntity.uhid(quickLoginResponse.getUhid());
                        userInfoEntity.carrierPacakge(quickLoginResponse.getCarrierPackage());
                        userInfoEntity.carrier(UserModel.convertCarrier(quickLoginResponse.getCarrier()));
                        userModel.setUserInfoEntity(userInfoEntity);
                    }
                    Loge.d("save phone number: " + userInfoEntity.phoneNumber());
                    return userProfile.request(quickLoginResponse.getPhoneNumber(), quickLoginResponse.getUhid());
                })
                .B(profileResponse -> {
                    if (userInfoEntity != null) {
                        userInfoEntity.avatar(profileResponse.getAvatar());
                        userInfoEntity.nickName(profileResponse.getNickName());
                        AnalyticsHelper.setUHID(userInfoEntity.uhid());
                    }
                    return userModel.insertUserInfo(userInfoEntity);
                })
                .B(userInfoEntity1 -> uploadAppTrunk())
                .S(Observable.L(new QuickLoginViewState(false, false, true, "")))
                .g0(Schedulers.c())
                .Q(AndroidSchedulers.mainThread());
    }


    /**
     * The response path and the throwable path both yield the success state, so a failed upload
     * never blocks login. A missing "umeng_token" is sent as "".
     */
    private Observable<QuickLoginViewState> uploadAppTrunk() {
        return appTrunk.request(
                userModel.getPhoneNumber(), "", "",
                sharedPreferences.getString("umeng_token", ""))
                .B(response -> Observable.L(new QuickLoginViewState(false, true, false, "")))
                .T(throwable -> {
                    Loge.w("uploadAppTrunk fail!! :" + throwable);
                    // ignore error
                    return Observable.L(new QuickLoginViewState(false, true, false, ""));
                })
                .g0(Schedulers.b())
                .Q(AndroidSchedulers.mainThread());
    }

    private UserModel userModel;
    private QuickLogin quickLogin;
    private UserInfoEntity userInfoEntity;
    private UserProfile userProfile;
    private QuickLoginUtils quickLoginUtils;
    private AppTrunk appTrunk;
    private a<QuickLoginViewState> resultTrigger;
    private SharedPreferences sharedPreferences;
    QuickLoginPresenter(UserModel userModel,
                        QuickLogin quickLogin,
                        UserProfile userProfile,
                        QuickLoginUtils quickLoginUtils,
                        AppTrunk appTrunk,
                        SharedPreferences sharedPreferences) {
        this.userModel = userModel;
        this.quickLogin = quickLogin;
        this.userProfile = userProfile;
        this.quickLoginUtils = quickLoginUtils;
        this.appTrunk = appTrunk;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    protected void bindIntents() {
        // Reset intents produce the all-false idle state, which dismisses the progress dialog.
        subscribeViewState(Observable.N(
                intent(QuickLoginView::doLogin)
                        .B(aVoid -> auth()
                                .Z(new QuickLoginViewState(true, false, false, ""))
                                .g0(Schedulers.c())
                                .Q(AndroidSchedulers.mainThread())
                        )
                        .Z(new QuickLoginViewState(false, false, false, "")),
                intent(QuickLoginView::reset)
                        .B(aBoolean -> Observable.L(new QuickLoginViewState(false, false, false, ""))))
                .g0(Schedulers.c())
                .Q(AndroidSchedulers.mainThread()),
                QuickLoginView::render);
    }
}
