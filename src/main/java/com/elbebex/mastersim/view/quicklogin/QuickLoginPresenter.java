/*
 * Runs the one-tap login flow. A click intent from the view starts the token step in
 * QuickLoginUtils, and the resulting token is exchanged with the server. A profile fetch, a local
 * save of the user record and an upload that never fails the flow follow. Each outcome becomes a
 * QuickLoginViewState, and bindIntents merges these with reset requests into the stream Mosby
 * delivers to QuickLoginView.render. Results from the asynchronous callback enter the stream
 * through resultTrigger, a subject created anew on every auth call.
 */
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

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuickLoginPresenter extends MviBasePresenter<QuickLoginView, QuickLoginViewState> {

    /**
     * Bridges the callback-based login into Rx. The subject is created before login is called, so
     * the callback always has a target, and it is returned for the caller to subscribe to. A null
     * or empty token emits a failure state carrying the callback message. Otherwise the token goes
     * to quickLogin, where operator 3 selects one provider string and any other operator selects
     * the second.
     */
    private Observable<QuickLoginViewState> auth() {
        resultTrigger = PublishSubject.create();
        quickLoginUtils.login((operator, token, key, msg) -> {
            if (TextUtils.isEmpty(token)) {
                // show error ui
                resultTrigger.onNext(new QuickLoginViewState(false, false, true, msg));
            } else {
                // remote verify for token
                quickLogin(
                        operator == 3 ? "CMCC" : "UNICOM",
                        token, key)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> resultTrigger.onNext(state));
            }
        });
        return resultTrigger
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<QuickLoginViewState> quickLogin(String providerType, String token, String key) {
        // A new entity is made for each attempt; both stages below fill this same field, and the
        // insert step saves it.
        userInfoEntity = new UserInfoEntity();
        return quickLogin
                .request(providerType, token, key, "", "")
                .flatMap(quickLoginResponse -> {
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
                .flatMap(profileResponse -> {
                    if (userInfoEntity != null) {
                        userInfoEntity.avatar(profileResponse.getAvatar());
                        userInfoEntity.nickName(profileResponse.getNickName());
                        AnalyticsHelper.setUHID(userInfoEntity.uhid());
                    }
                    return userModel.insertUserInfo(userInfoEntity);
                })
                .flatMap(userInfoEntity1 -> uploadAppTrunk())
                .onErrorResumeNext(Observable.just(new QuickLoginViewState(false, false, true, "")))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Always ends in the success state: a failed upload is logged and replaced by the same success
     * value, so this step can delay the login but never fail it. The last argument is a token read
     * from shared preferences, or an empty string when none is stored.
     */
    private Observable<QuickLoginViewState> uploadAppTrunk() {
        return appTrunk.request(
                userModel.getPhoneNumber(), "", "",
                sharedPreferences.getString("umeng_token", ""))
                .flatMap(response -> Observable.just(new QuickLoginViewState(false, true, false, "")))
                .onErrorResumeNext(throwable -> {
                    Loge.w("uploadAppTrunk fail!! :" + throwable);
                    // ignore error
                    return Observable.just(new QuickLoginViewState(false, true, false, ""));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private UserModel userModel;
    private QuickLogin quickLogin;
    private UserInfoEntity userInfoEntity;
    private UserProfile userProfile;
    private QuickLoginUtils quickLoginUtils;
    private AppTrunk appTrunk;
    private PublishSubject<QuickLoginViewState> resultTrigger;
    private SharedPreferences sharedPreferences;
    /**
     * The fragment's lazy getter builds the presenter from the fragment's injected collaborators.
     */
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
        // The login branch starts with an idle state, so the view renders once on attach. Each
        // click then emits a loading state ahead of auth's result. flatMap lets a later click
        // start a new auth without cancelling an earlier one. Reset requests map straight to the
        // idle state.
        subscribeViewState(Observable.merge(
                intent(QuickLoginView::doLogin)
                        .flatMap(aVoid -> auth()
                                .startWith(new QuickLoginViewState(true, false, false, ""))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                        )
                        .startWith(new QuickLoginViewState(false, false, false, "")),
                intent(QuickLoginView::reset)
                        .flatMap(aBoolean -> Observable.just(new QuickLoginViewState(false, false, false, ""))))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),
                QuickLoginView::render);
    }
}
