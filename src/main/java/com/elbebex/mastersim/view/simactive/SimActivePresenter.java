/*
 * Turns three view intents into one stream of SimActiveViewState, rendered on the main thread.
 * Next step checks the phone number locally, emits a loading state, then asks requestVerifyCode
 * for activation info. Reset emits a blank state. Third-party login runs quick login, saves the
 * token and phone number to userModel, fetches the profile, stores the user info and emits a final
 * state. Failures on either request path become states carrying the Throwable, so the merged
 * stream keeps running.
 */
package com.elbebex.mastersim.view.simactive;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.model.entitiy.UserInfoEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SimActivePresenter extends MviBasePresenter<SimActiveView, SimActiveViewState> {

    private RequestVerifyCode requestVerifyCode;

    private UserModel userModel;

    private QuickLogin quickLogin;

    private UserProfile userProfile;

    /**
     * Shared by the steps of one login chain; it is replaced each time a login starts. concatMap
     * runs logins one after another, so a second login cannot replace it while the first is still
     * in flight.
     */
    private UserInfoEntity userInfoEntity;

    public SimActivePresenter(RequestVerifyCode requestVerifyCode, QuickLogin quickLogin, UserProfile userProfile, UserModel userModel) {
        this.requestVerifyCode = requestVerifyCode;
        this.userModel = userModel;
        this.quickLogin = quickLogin;
        this.userProfile = userProfile;
    }

    @Override
    protected void bindIntents() {

        // flatMap lets submissions overlap, so states from two quick taps can interleave.
        Observable<SimActiveViewState> nextStepIntent = intent(SimActiveView::nextStep)
                .doOnNext(s -> Loge.d("phone number: " + s))
                .flatMap(s -> {
                    // only 11-digit numbers starting with 1 are accepted
                    if (s.length() != 11 || !s.startsWith("1")) {
                        // Rejected without any network call. For example, "1381234567" has 10
                        // digits and "23812345678" does not start with 1; both produce
                        // loading=false with the error "number error".
                        return Observable.just(
                                new SimActiveViewState(
                                        false,
                                        new Throwable("number error"),
                                        s,
                                        0,
                                        true,
                                        "",
                                        0,
                                        ""
                                ));
                    }
                    // startWith makes the view show loading=true before the request's result
                    // arrives.
                    return fetchActiveInfo(s).startWith(new SimActiveViewState(true, null, s, 0, true, "", 0, "")).subscribeOn(Schedulers.io());
                });

        // The Boolean value is ignored; every emission yields the same blank state with an empty
        // number.
        Observable<SimActiveViewState> resetIntent = intent(SimActiveView::reset)
                .flatMap(b -> Observable.just(new SimActiveViewState(
                        false,
                        null,
                        "",
                        0,
                        true,
                        "",
                        0,
                        ""
                )));

        // concatMap queues login requests instead of running them in parallel.
        Observable<SimActiveViewState> thirdPartyLoginIntent = intent(SimActiveView::thirdPartyLogin)
                .concatMap(this::doThirdPartyLogin);

        // All three paths feed one stream, and observeOn moves every state to the main thread
        // before render.
        Observable<SimActiveViewState> all = Observable.merge(
                nextStepIntent,
                resetIntent,
                thirdPartyLoginIntent
        ).observeOn(AndroidSchedulers.mainThread());

        // Mosby keeps the latest state and hands it to render again when the view reattaches.
        subscribeViewState(all, SimActiveView::render);
    }

    private Observable<SimActiveViewState> fetchActiveInfo(String number) {
        Loge.d("fetchActiveInfo");
        // The server response fills activeState, master-card flag, reserved number, service type
        // and package into a non-loading state.
        return requestVerifyCode.request(number, true)
                .flatMap(r -> {
                    Loge.d("fetchActiveInfo success");
                    Loge.d("fetchActiveInfo ActiveType: " + r.getActiveState());
                    return Observable.just(new SimActiveViewState(false, null, number, r.getActiveState(), r.getMasterCard(), r.getReservedNumber(), r.getServiceType(), r.getComboNo()));
                })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(error -> {
                    // The error becomes part of the state, so the view shows it and the next-step
                    // stream is not terminated.
                    Loge.w(error);
                    return new SimActiveViewState(false, error, number, 0, true, "", 0, "");
                });
    }

    private Observable<SimActiveViewState> doThirdPartyLogin(QuickLoginDataBundle quickLoginDataBundle) {
        Loge.d("doThirdPartyLogin");
        userInfoEntity = new UserInfoEntity();
        return quickLogin.request(
                quickLoginDataBundle.getType(),
                quickLoginDataBundle.getAccessToken(),
                quickLoginDataBundle.getClientId(),
                quickLoginDataBundle.getOpenId(),
                quickLoginDataBundle.getAuthCode()
        ).flatMap(
                r -> {
                    // Token and phone number are written to userModel before the profile call, so
                    // they stay saved even if later steps fail.
                    userModel.setBindToken(r.getToken());
                    userModel.setPhoneNumber(r.getPhoneNumber());
                    if (userInfoEntity != null) {
                        userInfoEntity.phoneNumber(r.getPhoneNumber());
                        userInfoEntity.token(r.getToken());
                        userInfoEntity.uhid(r.getUhid());
                        userInfoEntity.carrierPacakge(r.getCarrierPackage());
                        userInfoEntity.carrier(UserModel.convertCarrier(r.getServiceType()));
                        userModel.setUserInfoEntity(userInfoEntity);
                    }
                    Loge.d("save phone number: " + userInfoEntity.phoneNumber());
                    // Only whether a token is present is logged, never its value.
                    Loge.d("save token: " + (userInfoEntity.token() != null ? "<redacted>" : "null"));
                    Loge.d("save uhid: " + userInfoEntity.uhid());
                    Loge.d("save ComboNo: " + r.getCarrierPackage());
                    Loge.d("save ServicerType: " + r.getServiceType());
                    // The profile lookup uses the phone number and uhid from the login response.
                    return userProfile.request(r.getPhoneNumber(), r.getUhid());
                }
        ).flatMap(profileResult -> {
            if (userInfoEntity != null) {
                userInfoEntity.avatar(profileResult.getAvatar());
                userInfoEntity.nickName(profileResult.getNickName());
                // Carrier and package are taken again from userModel, replacing the values set
                // from the login response.
                userInfoEntity.carrier(UserModel.convertCarrier(userModel.getServiceType()));
                userInfoEntity.carrierPacakge(userModel.getComboNo());
                AnalyticsHelper.setUHID(profileResult.getUhid());
            }
            // The insert result is not used; once it emits, the chain produces a state with the
            // login's phone number and a fixed activeState of 100, unlike the 0 used on error
            // paths.
            return userModel.insertUserInfo(userInfoEntity);
        }).flatMap(r -> Observable.just(
                new SimActiveViewState(
                        false,
                        null,
                        userInfoEntity.phoneNumber(),
                        100,
                        true,
                        "",
                        0,
                        ""
                ))).subscribeOn(Schedulers.io())
                .onErrorReturn(error -> new SimActiveViewState(
                        false,
                        error,
                        "",
                        0,
                        true,
                        "",
                        0,
                        ""
                ));
    }
}
