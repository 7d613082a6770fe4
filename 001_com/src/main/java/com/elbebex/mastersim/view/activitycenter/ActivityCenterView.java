package com.elbebex.mastersim.view.activitycenter;

import com.hannesdorfmann.mosby3.j.b_2;

import e.a.g_2;

/**
 * The view draws a state and emits reload requests.
 */
public interface ActivityCenterView extends b_2 {
    void render(ActivityCenterViewState viewState);

    g_2<Boolean> reload();

}
