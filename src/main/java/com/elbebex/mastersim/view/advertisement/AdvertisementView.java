/*
 * Contract between the presenter and the banner screen: the view emits load requests and renders
 * each state it gets back.
 */
package com.elbebex.mastersim.view.advertisement;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface AdvertisementView extends MvpView {
    Observable<Boolean> loadData();
    void render(AdvertisementViewState viewState);
}
