/*
 * Drives the SMS verification screen as an MVI presenter: view intents for resend, submit and
 * reset are each turned into streams of VerifyCodeViewState, merged, and rendered on the main
 * thread. Resending asks the server for a new code. Submitting logs in with the code, fetches the
 * profile, stores the combined user record through UserModel, and then uploads app trunk info. The
 * phone number, package number and service type are mutable fields that the setters must fill
 * before the view fires intents, because the request methods read them at run time.
 */
package com.elbebex.mastersim.view.verifycode;

import android.content.SharedPreferences;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.config.Errors;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.model.entitiy.UserInfoEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VerifyCodePresenter extends MviBasePresenter<VerifyCodeView, VerifyCodeViewState> {

    private UserModel userModel;
    private Login login;
    private RequestVerifyCode requestVerifyCode;
    private UserProfile userProfile;
    /**
     * Read each time a resend or verify runs, not captured at binding, so a later setPhoneNumber
     * affects the next request.
     */
    private String phoneNumber;
    /**
     * Holds the entity built by the latest verifyOnServer call; each call replaces it.
     */
    private UserInfoEntity userInfoEntity;
    /**
     * Converted by UserModel.convertCarrier into the carrier stored with the user record;
     * setServiceType can overwrite the constructor value.
     */
    private int serviceType;
    private String combNo;
    private AppTrunk appTrunk;
    private SharedPreferences sharedPreferences;

    VerifyCodePresenter(UserModel userModel, Login login,
                        RequestVerifyCode requestVerifyCode, UserProfile userProfile,
                        int serviceType, AppTrunk appTrunk,
                        SharedPreferences sharedPreferences) {
        this.userModel = userModel;
        this.login = login;
        this.requestVerifyCode = requestVerifyCode;
        this.userProfile = userProfile;
        this.serviceType = serviceType;
        this.appTrunk = appTrunk;
        this.sharedPreferences = sharedPreferences;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCombNo(String combNo) {
        this.combNo = combNo;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Only a successful response with result code 1 yields codeSend true. Any other response, or a
     * failed request, yields a state whose error is a bare Throwable, so the view can show a send
     * failure.
     */
    private Observable<VerifyCodeViewState> fetchActiveCode(String phoneNumber) {
        return requestVerifyCode.request(phoneNumber, true)
                .flatMap(r -> {
                    if (r.getSuccess() && r.getResultCode() == 1) {
                        return Observable.just(new VerifyCodeViewState(false, true, false, false, "", null));
                    } else {
                        return Observable.just(new VerifyCodeViewState(false, false, false,
                                false, "", new Throwable()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Observable.just(new VerifyCodeViewState(false, false, false, false,
                        "", new Throwable())));
    }

    /**
     * Final step after the user record is saved. It sends the phone number from UserModel and the
     * push token stored under "umeng_token" (empty if absent). Both outcomes report verifyPass
     * true with the entered code, so a failed upload is only logged and does not block login.
     */
    private Observable<VerifyCodeViewState> uploadAppTrunk(String verifyCode) {
        return appTrunk.request(userModel.getPhoneNumber(), "", "",
                sharedPreferences.getString("umeng_token", "")
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> Observable.just(new VerifyCodeViewState(false, false,
                        false, true, verifyCode, null))
                )
                .onErrorResumeNext(throwable -> {
                    Loge.w(throwable);
                    return Observable.just(new VerifyCodeViewState(false, false,
                            false, true, verifyCode, null));
                });
    }

    /**
     * Chains login, profile fetch, local save and trunk upload, each step starting when the
     * previous one emits. The filter drops a login reply whose phone number differs from the
     * current phoneNumber field; nothing further is then emitted, and the view stays on the
     * loading state. An error in login, profile or save becomes a state with verifyPass false and
     * ServerError(0, "").
     */
    private Observable<VerifyCodeViewState> verifyOnServer(String verifyCode) {
        Loge.d("verifyOnServer phoneNumber: " + phoneNumber);
        Loge.d("verifyOnServer code: " + verifyCode);

        final UserInfoEntity userInfoEntity = new UserInfoEntity();
        this.userInfoEntity = userInfoEntity;
        return login.request(phoneNumber, verifyCode, "", 1)
                .filter(logged -> logged.getPhoneNumber().equals(phoneNumber))
                .flatMap(logged -> {
                    if (userInfoEntity != null) {
                        userInfoEntity.phoneNumber(logged.getPhoneNumber());
                        userInfoEntity.token(logged.getToken());
                        userInfoEntity.uhid(logged.getUhid());
                        // The entity is handed to UserModel here, before the profile arrives; the
                        // profile step below fills in the rest of the same instance.
                        userModel.setUserInfoEntity(userInfoEntity);
                        Loge.d("save phone number: " + userInfoEntity.phoneNumber());
                    }
                    return userProfile.request(logged.getPhoneNumber(), logged.getUhid());
                })
                .flatMap(profile -> {
                    if (userInfoEntity != null) {
                        // The profile uhid replaces the one from login and is also given to
                        // analytics. Carrier and package come from the fields set by
                        // setServiceType and setCombNo.
                        userInfoEntity.uhid(profile.getUhid());
                        userInfoEntity.avatar(profile.getAvatar());
                        userInfoEntity.nickName(profile.getNickName());
                        userInfoEntity.carrier(UserModel.convertCarrier(serviceType));
                        userInfoEntity.carrierPacakge(combNo);
                        AnalyticsHelper.setUHID(profile.getUhid());
                    }
                    return userModel.insertUserInfo(userInfoEntity);
                })
                .flatMap(userInfo -> uploadAppTrunk(verifyCode))
                .onErrorResumeNext(Observable.just(new VerifyCodeViewState(false, false, false,
                        false, verifyCode, new Errors.ServerError(0, ""))));
    }
    
    @Override
    protected void bindIntents() {
        // Each resend first emits a countdown state and then the send result. The outer startWith
        // gives render an all-false initial state as soon as the view binds.
        Observable<VerifyCodeViewState> resendCode = intent(VerifyCodeView::resendVerifyCode)
                .doOnNext(resend -> Loge.d("resendCode: " + resend))
                .flatMap(resend -> fetchActiveCode(phoneNumber)
                        .startWith(new VerifyCodeViewState(false, false, true, false, "", null))
                        .subscribeOn(Schedulers.io())
                )
                .startWith(new VerifyCodeViewState(false, false, false, false, "", null));

        // The loading state carrying the code is emitted before the server chain, so the view
        // shows progress at once. Because this uses flatMap, overlapping submissions run together
        // and their states interleave.
        Observable<VerifyCodeViewState> verifyCode = intent(VerifyCodeView::verifyCode)
                .doOnNext(code -> Loge.d("verify code: " + code))
                .flatMap(code -> verifyOnServer(code)
                        .subscribeOn(Schedulers.io())
                        .startWith(new VerifyCodeViewState(true, false, false, false, code, null))
                        .subscribeOn(Schedulers.io())
                );

        // Emits the same countdown state as a resend but makes no request.
        Observable<VerifyCodeViewState> reset = intent(VerifyCodeView::reset)
                .flatMap(doReset -> Observable
                        .just(new VerifyCodeViewState(false, false, true, false, "", null)));

        // All three streams feed one render pipeline. observeOn moves every state to the main
        // thread, because the io-scheduled branches would otherwise call render off the UI thread.
        Observable<VerifyCodeViewState> s = Observable
                .merge(resendCode, verifyCode, reset)
                .observeOn(AndroidSchedulers.mainThread());

        subscribeViewState(s, VerifyCodeView::render);
    }
}
