package com.elbebex.mastersim.view.cashreward;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import e.a.g_2;

/**
 * MVP view for the cash reward list; render receives each new CashRewardViewState.
 */
public interface CashRewardView extends MvpView {

    g_2<Boolean> loadFirstPage();
    g_2<Boolean> loadMore();

    void render(CashRewardViewState state);
}
