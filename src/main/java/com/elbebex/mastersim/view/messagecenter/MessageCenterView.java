/*
 * Screen contract: emits first-load and refresh intents, and renders a loading state.
 */
package com.elbebex.mastersim.view.messagecenter;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface MessageCenterView extends MvpView {
    void render(MessageCenterViewState state);

    Observable<Boolean> loadFirstPage();

    Observable<Boolean> refreshMessage();
}
