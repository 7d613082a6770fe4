/*
 * Contract the presenter binds to: three intent streams for resend, code submission and reset,
 * plus render for each state.
 */
package com.elbebex.mastersim.view.verifycode;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface VerifyCodeView extends MvpView {

    Observable<Boolean> resendVerifyCode();

    Observable<String> verifyCode();

    void render(VerifyCodeViewState state);

    Observable<Boolean> reset();
}
