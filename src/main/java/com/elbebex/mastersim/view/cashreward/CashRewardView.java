/*
 * MVP view contract: emits first-page and load-more intents as Boolean streams and renders a
 * CashRewardViewState.
 */
package com.elbebex.mastersim.view.cashreward;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface CashRewardView extends MvpView {

    Observable<Boolean> loadFirstPage();
    Observable<Boolean> loadMore();

    void render(CashRewardViewState state);
}
