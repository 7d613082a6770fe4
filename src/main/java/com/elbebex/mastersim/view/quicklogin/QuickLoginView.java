/*
 * Declares the login-click and reset intent streams the presenter consumes, plus render, which
 * receives every resulting state.
 */
package com.elbebex.mastersim.view.quicklogin;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import kotlin.Unit;

public interface QuickLoginView extends MvpView {
    Observable<Unit> doLogin();
    Observable<Boolean> reset();
    void render(QuickLoginViewState state);
}
