/*
 * Declares the screen's three intent streams (campaign strings for paging, an entity to collect)
 * and render for each state.
 */
package com.elbebex.mastersim.view.invite.reward;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.elbebex.mastersim.model.entitiy.InviteRewardItemEntity;

import io.reactivex.Observable;

public interface InviteRewardView extends MvpView {

    Observable<String> loadFirstPage();

    Observable<String> loadMore();

    Observable<InviteRewardItemEntity> getReward();

    void render(InviteRewardViewState state);
}
