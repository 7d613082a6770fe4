/*
 * Declares the traffic-pool screen's inputs as Boolean event streams: first page, load more,
 * exchange, and exchange after share or video. It also declares render, which receives each new
 * view state.
 */
package com.elbebex.mastersim.view.trafficpool;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface TrafficPoolView extends MvpView {
    Observable<Boolean> loadFirstPage();

    Observable<Boolean> loadMore();

    Observable<Boolean> exchange();

    Observable<Boolean> shareDoneExchange();

    Observable<Boolean> videoDoneExchange();

    void render (TrafficPoolViewState state);
}
