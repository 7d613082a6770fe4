package com.elbebex.mastersim.view.mine;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * render draws each state; loadPage asks for the account state and cancelRegister closes the
 * account.
 */
public interface UnregisterView extends MvpView {
    void render(UnregisterViewState unregisterViewState);

    Observable<Boolean> loadPage();

    Observable<Boolean> cancelRegister();
}
