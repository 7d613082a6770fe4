/*
 * MVP view contract: render draws a state, and reload emits requests to load again.
 */
package com.elbebex.mastersim.view.activitycenter;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface ActivityCenterView extends MvpView {
    void render(ActivityCenterViewState viewState);

    Observable<Boolean> reload();

}
