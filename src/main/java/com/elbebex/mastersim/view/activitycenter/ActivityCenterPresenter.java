/*
 * Turns each reload request from the view into a loading state followed by a finished state, based
 * on the banner fetch of ActivityCenterModel, and delivers every state to render on the main
 * thread.
 */
package com.elbebex.mastersim.view.activitycenter;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;
public class ActivityCenterPresenter extends MviBasePresenter<ActivityCenterView, ActivityCenterViewState> {
    private ActivityCenterModel activityCenterModel;

    /**
     * Package-private, so only code in this package can construct it.
     */
    ActivityCenterPresenter(ActivityCenterModel activityCenterModel) {
        this.activityCenterModel = activityCenterModel;
    }

    /**
     * For example, onResume pushes true, so render first gets isLoading true and hides the empty
     * view. When fetchBanner emits an item, or fails and is logged, render gets false. flatMap
     * lets several reloads run at once.
     */
    @Override
    protected void bindIntents() {
        // Each reload fetches the banners, starting with a loading state
        subscribeViewState(
                intent(ActivityCenterView::reload)
                .flatMap(s ->
                        activityCenterModel
                                .fetchBanner()
                                .map(e -> new ActivityCenterViewState(false))
                                .doOnError(Loge::w)
                                .onErrorResumeNext(Observable.just(new ActivityCenterViewState(false)))
                                .startWith(new ActivityCenterViewState(true))
                                .subscribeOn(Schedulers.io())
                )
                .observeOn(AndroidSchedulers.mainThread()), ActivityCenterView::render);
    }
}
