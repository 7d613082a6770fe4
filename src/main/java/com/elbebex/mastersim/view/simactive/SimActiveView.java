/*
 * Contract between the fragment and SimActivePresenter: three intent streams the presenter
 * subscribes to, and render, which receives each state.
 */
package com.elbebex.mastersim.view.simactive;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface SimActiveView extends MvpView {

    Observable<String> nextStep();

    Observable<Boolean> reset();

    void render(SimActiveViewState viewState);

    Observable<QuickLoginDataBundle> thirdPartyLogin();

}
