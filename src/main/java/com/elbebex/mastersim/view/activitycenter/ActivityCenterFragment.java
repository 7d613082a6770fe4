/*
 * Shows the activity center list: a RecyclerView whose adapter works on a single-thread executor,
 * plus an empty view driven by a reactive query over AdvertisementEntity ordered by SHOW_INDEX.
 * reloadSubject carries both triggers and resets. onResume pushes true, which reload() hands to
 * the presenter, while onViewCreated and each render push false, which the filter drops. Each
 * query emission stores the row count and each render stores the loading flag, and both recompute
 * the empty view from those two fields. Subscriptions live in compositeDisposable, which is
 * cleared when the view and the fragment are destroyed.
 */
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

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.requery.reactivex.ReactiveResult;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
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

    ReactiveEntityStore<Object> database;

    Activity activity;

    UserModel userModel;

    CashTaskModel cashTaskModel;

    ActivityCenterModel activityCenterModel;

    private Unbinder unbinder;
    private ActivityCenterRecyclerViewAdapter activityCenterRecyclerViewAdapter;
    private ExecutorService adapterExecutor;
    /**
     * A PublishSubject keeps no value, so an emission made before the presenter subscribes to
     * reload() is lost.
     */
    PublishSubject<Boolean> reloadSubject = PublishSubject.create();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Last row count from the advertisement query; together with isLoading it decides whether the
     * empty view shows.
     */
    private int messageSize = 0;
    private boolean isLoading = false;
    private boolean resumeLoad = false;

    @Override
    public ActivityCenterPresenter createPresenter() {
        return new ActivityCenterPresenter(activityCenterModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_center, container, false);

        // Binds the four @BindView fields; the Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        AnalyticsHelper.wnk_hp_refreshOnConfig(activity);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes the query subscription but leaves the container usable, so a recreated
        // view can add to it again.
        compositeDisposable.clear();
        if (adapterExecutor != null) {
            // shutdown lets queued adapter tasks finish but accepts no new ones; nulling the field
            // lets the next onViewCreated build a fresh executor.
            adapterExecutor.shutdown();
            adapterExecutor = null;
        }
        // Unbinding sets the bound views to null, which is why the query callback and render check
        // emptyView before using it.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // true passes the filter in reload(), so each resume asks the presenter to load.
        reloadSubject.onNext(true);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarTitle.setText(R.string.activity_center_title);

        // A click ends the host activity; errors are only logged.
        RxView.clicks(backButton)
                .subscribe(v -> this.activity.finish(), Loge::w);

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

        // A single thread makes the adapter's background work run one task at a time, in
        // submission order.
        adapterExecutor = Executors.newSingleThreadExecutor();
        activityCenterRecyclerViewAdapter.setExecutor(adapterExecutor);

        recyclerView.setAdapter(activityCenterRecyclerViewAdapter);

        // false is filtered out by reload(), so this emission never starts a load.
        reloadSubject.onNext(false);

        Selection messagesQuery = database.select(AdvertisementEntity.class);

        // Ascending SHOW_INDEX fixes the order in which rows come back.
        messagesQuery.orderBy(AdvertisementEntity.SHOW_INDEX.asc());

        // Refresh the empty view and the adapter whenever the advertisement query emits
        Disposable advertisementsDisposable = ((ReactiveResult<AdvertisementEntity>) ((Return) messagesQuery)
                .get()).observableResult().map(e -> e.toList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(advertisements -> {
                    // Example: 0 rows while isLoading is true hides the empty view; a later render
                    // with isLoading false shows it.
                    this.messageSize = advertisements.size();

                    // The views are checked for null before use.
                    if (emptyView != null) {
                        emptyView.setVisibility((this.messageSize == 0 && !this.isLoading) ? View.VISIBLE : View.GONE);
                    }

                    // Every emission, including the first, makes the adapter query again; the list
                    // here is used only for its size.
                    if (activityCenterRecyclerViewAdapter != null) activityCenterRecyclerViewAdapter.queryAsync();
                }, Loge::w);

        compositeDisposable.add(advertisementsDisposable);
    }

    @Override
    public Observable<Boolean> reload() {
        // Only true values pass, so the false pushed by render cannot trigger a new load from the
        // presenter.
        return reloadSubject.filter(it -> it);
    }

    @Override
    public void render(ActivityCenterViewState viewState) {
        reloadSubject.onNext(false);
        // This flag is stored so that later query emissions use the latest loading state.
        this.isLoading = viewState.isLoading();
        // The empty view is shown only when there are no items and nothing is loading
        if (emptyView != null) {
            emptyView.setVisibility((this.messageSize == 0 && !this.isLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
