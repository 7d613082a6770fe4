package com.elbebex.mastersim.view.trafficpool;

import com.hannesdorfmann.mosby3.j.b_2;

import e.a.g_2;

/**
 * The traffic-pool screen's intent streams, plus render for each resulting state.
 */
public interface TrafficPoolView extends b_2 {
    g_2<Boolean> loadFirstPage();

    g_2<Boolean> loadMore();

    g_2<Boolean> exchange();

    g_2<Boolean> shareDoneExchange();

    g_2<Boolean> videoDoneExchange();

    /**
     * Receives each new TrafficPoolViewState to draw.
     */
    void render (TrafficPoolViewState state);
}
