package com.elbebex.mastersim.view.activitycenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.model.CashTaskModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.entitiy.AdvertisementEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import e.a.g_2;
import e.a.x.a;

import io.requery.o.q;
import io.requery.o.x;
import io.requery.p.b_2;

import java.util.concurrent.Executors;

/**
 * Activity list screen. The list is fed by a database query on AdvertisementEntity. The presenter
 * only drives the loading flag, which decides when the empty view appears.
 */
public class ActivityCenterFragment
        extends BaseMviFragment<ActivityCenterView, ActivityCenterPresenter>
        implements ActivityCenterView {
    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.activity_list)
    RecyclerView recyclerView;
    @BindView(R.id.no_activity)
    LinearLayout emptyView;

    Navigator navigator;

    b_2<Object> database;

    Activity activity;

    UserModel userModel;

    CashTaskModel cashTaskModel;

    ActivityCenterModel activityCenterModel;

    private Unbinder unbinder;
    private ActivityCenterRecyclerViewAdapter activityCenterRecyclerViewAdapter;
    /**
     * onResume pushes true into this subject. onViewCreated and render push false.
     */
    a<Boolean> reloadSubject = a.s0();

    private e.a.r.a compositeDisposable = new e.a.r.a();

    /**
     * messageSize and isLoading together decide whether the empty view shows. Both the query
     * callback and render() update them and recompute it, so whichever runs last decides.
     */
    private int messageSize = 0;
    private boolean isLoading = false;
    private boolean resumeLoad = false;

    @Override
    public com.hannesdorfmann.mosby3.mvi.MviPresenter<ActivityCenterView, ActivityCenterViewState> createPresenter() {
        return new ActivityCenterPresenter(activityCenterModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_center, container, false);

        unbinder = ButterKnife.c(this, view);

        AnalyticsHelper.wnk_hp_refreshOnConfig(activity);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.d();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground requests a reload.
        reloadSubject.d(true);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarTitle.setText(R.string.activity_center_title);

        c.g.a.c.a.a(backButton)
                .c0(v -> this.activity.finish(), Loge::w);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);

        activityCenterRecyclerViewAdapter =
                new ActivityCenterRecyclerViewAdapter(
                        activity,
                        activityCenterModel,
                        cashTaskModel,
                        userModel,
                        navigator,
                        database);

        // A single-thread executor runs its tasks one at a time, in the order they were submitted.
        activityCenterRecyclerViewAdapter.setExecutor(Executors.newSingleThreadExecutor());

        recyclerView.setAdapter(activityCenterRecyclerViewAdapter);

        reloadSubject.d(false);

        x messagesQuery = database.b(AdvertisementEntity.class);

        messagesQuery.p(AdvertisementEntity.SHOW_INDEX.Z());

        // Refresh the empty view and the adapter whenever the advertisement query emits
        e.a.r.b_2 advertisementsDisposable = ((io.requery.p.c_2<AdvertisementEntity>) ((q<x>) messagesQuery)
                .get()).o().M(e -> e.e0())
                .g0(e.a.w.a.b())
                .Q(e.a.q.c.a.a())
                .c0(advertisements -> {
                    // Only the count is kept here. The adapter reloads its own data through
                    // queryAsync instead of taking this list.
                    this.messageSize = advertisements.size();

                    // unbind() clears the bound views in onDestroyView, but this subscription
                    // stays in compositeDisposable until onDestroy. Emissions can therefore arrive
                    // while emptyView is null.
                    if (emptyView != null) {
                        emptyView.setVisibility((this.messageSize == 0 && !this.isLoading) ? View.VISIBLE : View.GONE);
                    }

                    if (activityCenterRecyclerViewAdapter != null) activityCenterRecyclerViewAdapter.queryAsync();
                }, Loge::w);

        compositeDisposable.b(advertisementsDisposable);
    }

    @Override
    public g_2<Boolean> reload() {
        return reloadSubject.A(it -> it);
    }

    @Override
    public void render(ActivityCenterViewState viewState) {
        reloadSubject.d(false);
        // isLoading is stored so that later query emissions also use the latest loading state.
        this.isLoading = viewState.isLoading();
        // The empty view is shown only when there are no items and nothing is loading
        if (emptyView != null) {
            emptyView.setVisibility((this.messageSize == 0 && !this.isLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
