/*
 * Mosby view contract: intent streams for the first page and the next page, plus rendering one
 * UserRewardViewState.
 */
package com.elbebex.mastersim.view.userreward;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface UserRewardView extends MvpView {

    Observable<Boolean> loadFirstPage();

    Observable<Boolean> loadMore();

    void render(UserRewardViewState userRewardViewState);
}
