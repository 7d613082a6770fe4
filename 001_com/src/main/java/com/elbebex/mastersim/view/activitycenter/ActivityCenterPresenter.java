package com.elbebex.mastersim.view.activitycenter;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.tools.Loge;

import e.a.g_2;
import e.a.q.c.a;

public class ActivityCenterPresenter extends MviBasePresenter<ActivityCenterView, ActivityCenterViewState> {
    private ActivityCenterModel activityCenterModel;

    /**
     * Package-private, so only code in this package can construct it.
     */
    ActivityCenterPresenter(ActivityCenterModel activityCenterModel) {
        this.activityCenterModel = activityCenterModel;
    }

    @Override
    protected void bindIntents() {
        // Each reload fetches the banners, starting with a loading state
        subscribeViewState(
                intent(ActivityCenterView::reload)
                .B(s ->
                        activityCenterModel
                                .fetchBanner()
                                .M(e -> new ActivityCenterViewState(false))
                                .x(Loge::w)
                                .S(g_2.L(new ActivityCenterViewState(false)))
                                .Z(new ActivityCenterViewState(true))
                                .g0(e.a.w.a.b())
                )
                .Q(a.a()), ActivityCenterView::render);
    }
}
