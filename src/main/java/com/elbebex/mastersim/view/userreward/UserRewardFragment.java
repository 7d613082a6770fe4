/*
 * Runs the user-reward screen in MVI style. It wires a reward list to a requery-backed adapter,
 * exposes first-page and load-more events to UserRewardPresenter, and applies each
 * UserRewardViewState in render. A reactive database query tracks how many reward rows exist and
 * refreshes the adapter on every emission. render stores the loading flag that both gates
 * load-more events and decides whether the empty panel shows. Views are bound in onCreateView, set
 * up in onViewCreated and released in onDestroyView. Subscriptions and the adapter executor are
 * released in onDestroy.
 */
package com.elbebex.mastersim.view.userreward;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.UserRewardModel;
import com.elbebex.mastersim.model.entitiy.UserRewardItemEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;
import io.requery.reactivex.ReactiveResult;
import io.reactivex.disposables.Disposable;
public class UserRewardFragment extends BaseMviFragment<UserRewardView, UserRewardPresenter>
        implements UserRewardView {

    /**
     * Kept from onCreateView so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    @BindView(R.id.webview)
    RecyclerView rewardRecyclerView;
    LinearLayoutManager linearLayoutManager;
    @Inject
    Activity activity;
    UserRewardRecyclerViewAdapter userRewardRecyclerViewAdapter;
    /**
     * A single-thread executor that setExecutor hands to the adapter; onViewCreated replaces it
     * and onDestroy shuts it down.
     */
    private ExecutorService adapterExecutor;
    @Inject
    ReactiveEntityStore<Object> database;
    @BindView(R.id.title)
    TextView toolbarTitle;
    @Inject
    Navigator navigator;
    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.amount_value)
    TextView amountValue;
    @BindView(R.id.amount_measurement)
    TextView amountMeasurement;
    @BindView(R.id.amount_description)
    TextView amountDescription;
    @BindView(R.id.no_reward)
    FrameLayout noReward;

    @Inject
    UserRewardModel userRewardModel;
    @Inject
    UserModel userModel;
    /**
     * Written only by render. The loadMore stream and the empty-panel checks both read it.
     */
    boolean isLoading = false;
    /**
     * Row count from the latest database emission. render reuses it because render receives no
     * list.
     */
    int userRewardDataSize = 0;

    /**
     * Sets placeholder styling and "--" for the total; render later replaces the value with the
     * model's total flow.
     */
    private void renderTop() {
        amountValue.setTextColor(Color.WHITE);
        amountValue.setTextSize(COMPLEX_UNIT_SP, 32);
        amountValue.setBackgroundColor(Color.TRANSPARENT);
        amountValue.setText("--");

        amountMeasurement.setTextColor(Color.WHITE);
        amountMeasurement.setTextSize(COMPLEX_UNIT_SP, 13);
        amountMeasurement.setBackgroundColor(Color.TRANSPARENT);
        amountMeasurement.setText("MB");

        amountDescription.setTextColor(Color.WHITE);
        amountDescription.setTextSize(COMPLEX_UNIT_SP, 13);
        amountDescription.setBackgroundColor(Color.TRANSPARENT);
        amountDescription.setText(R.string.reward_total_traffic);
    }

    @Override
    public UserRewardPresenter createPresenter() {
        return new UserRewardPresenter(userRewardModel, userModel);
    }

    @Override
    public Observable<Boolean> loadFirstPage() {
        // Emits a single true, so the first page is requested once per subscription.
        return Observable.just(Boolean.TRUE);
    }

    // Emits when scrolling settles on the last item and no load is running.
    @Override
    public Observable<Boolean> loadMore() {
        return RxRecyclerView.scrollStateChanges(rewardRecyclerView)
                .doOnNext(scrollState -> {
                    Loge.d("loadMore event: " + scrollState);
                    Loge.d("loadMore isLoading: " + isLoading);
                    Loge.d("loadMore linearLayoutManager.findLastCompletelyVisibleItemPosition(): " + linearLayoutManager.findLastCompletelyVisibleItemPosition());
                    Loge.d("loadMore userRewardRecyclerViewAdapter.getItemCount(): " + userRewardRecyclerViewAdapter.getItemCount());
                })
                .filter(scrollState -> linearLayoutManager != null && userRewardRecyclerViewAdapter != null)
                .filter(scrollState -> !isLoading)
                .filter(scrollState -> scrollState.intValue() == RecyclerView.SCROLL_STATE_IDLE)
                .filter(scrollState -> linearLayoutManager.findLastCompletelyVisibleItemPosition() == userRewardRecyclerViewAdapter.getItemCount() - 1)
                .map(scrollState -> true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_reward, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the database subscription while leaving the container usable.
        compositeDisposable.clear();
        if (adapterExecutor != null) {
            adapterExecutor.shutdown();
            adapterExecutor = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases views bound in onCreateView, so code reached after this must null-check them,
        // as render and the query callback do.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarTitle.setText(R.string.user_reward);

        // A back-button click finishes the host activity; errors go to the log.
        RxView.clicks(backButton).subscribe(click -> activity.finish(), Loge::w);

        linearLayoutManager = new LinearLayoutManager(activity);
        rewardRecyclerView.setLayoutManager(linearLayoutManager);
        userRewardRecyclerViewAdapter = new UserRewardRecyclerViewAdapter(activity, database);
        // Shuts down any executor left from an earlier view creation before creating a new one, so
        // at most one executor is held.
        if (adapterExecutor != null) {
            adapterExecutor.shutdown();
        }
        adapterExecutor = Executors.newSingleThreadExecutor();
        userRewardRecyclerViewAdapter.setExecutor(adapterExecutor);
        rewardRecyclerView.setAdapter(userRewardRecyclerViewAdapter);

        renderTop();

        Selection query = database.select(UserRewardItemEntity.class);
        query.orderBy(UserRewardItemEntity.ACQUIRE_LONG_TIME.desc());
        // Selects every UserRewardItemEntity newest first. observableResult emits again whenever
        // the query's result changes. Work runs on the io scheduler and results arrive on the main
        // thread.
        Disposable disposable = ((ReactiveResult<UserRewardItemEntity>) ((Return) query).get())
                .observableResult()
                .map(result -> result.toList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userRewardItemEntities -> {
                    // Stores the count for render before updating the empty panel.
                    userRewardDataSize = userRewardItemEntities.size();
                    if (noReward != null) {
                        // The empty panel shows only when there are zero rows and no load is
                        // running; for example, 0 rows while loading keeps it hidden.
                        noReward.setVisibility((userRewardItemEntities.size() == 0 && !isLoading) ? View.VISIBLE : View.GONE);
                    }
                    if (userRewardRecyclerViewAdapter != null) {
                        // Each database change asks the adapter to run its query again.
                        userRewardRecyclerViewAdapter.queryAsync();
                    }
                }, Loge::w);
        compositeDisposable.add(disposable);
    }

    @Override
    public void render(UserRewardViewState mainViewState) {
        // This flag blocks load-more events until a state arrives with loading false.
        isLoading = mainViewState.isLoading();
        if (noReward != null) {
            // Uses the stored row count so this check matches the one in the database callback.
            noReward.setVisibility((userRewardDataSize == 0 && !isLoading) ? View.VISIBLE : View.GONE);
        }
        Loge.d("is loading more: " + mainViewState.isLoadingMore());
        if (userRewardRecyclerViewAdapter != null) {
            userRewardRecyclerViewAdapter.setLoadingMore(mainViewState.isLoadingMore());
            userRewardRecyclerViewAdapter.setEnd(mainViewState.isEnd());
            // The paging flags are set before re-querying, so rebound rows see the new values.
            userRewardRecyclerViewAdapter.queryAsync();
        }

        if (amountMeasurement != null && amountValue != null) {
            // Replaces the "--" placeholder from renderTop with the model's total flow in MB.
            amountValue.setText(String.valueOf(userRewardModel.getTotalFlow()));
            amountMeasurement.setText("MB");
        }
    }
}
