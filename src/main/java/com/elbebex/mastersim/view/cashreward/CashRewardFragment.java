/*
 * Shows the cash reward screen: a header with the total reward, a list of stored reward items, an
 * empty view and three throttled buttons. onViewCreated wires the buttons, gives the adapter its
 * own single-thread executor and subscribes to a reactive database query whose row count is kept
 * in rewardDataSize. The MVI presenter delivers states to render, which stores isLoading. The
 * empty view shows only when there are no stored items and the screen is not loading. Views are
 * bound in onCreateView and unbound in onDestroyView, so callbacks that can outlive the view
 * null-check them.
 */
package com.elbebex.mastersim.view.cashreward;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.UserRewardModel;
import com.elbebex.mastersim.model.entitiy.CashRewardItemEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.requery.reactivex.ReactiveResult;
import io.reactivex.disposables.Disposable;
public class CashRewardFragment extends BaseMviFragment<CashRewardView, CashRewardPresenter> implements CashRewardView {
    /**
     * Page size handed to the presenter in createPresenter, so each fetch asks for 3 items.
     */
    public static final int PAGE_SIZE = 3;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.reward_list)
    RecyclerView rewardRecyclerView;
    @BindView(R.id.no_reward)
    FrameLayout noReward;
    @BindView(R.id.amount_value)
    TextView amountValue;
    @BindView(R.id.amount_measurement)
    TextView amountMeasurement;
    @BindView(R.id.amount_description)
    TextView amountDescription;
    @BindView(R.id.cash_reward_more)
    TextView cashRewardMore;
    @BindView(R.id.reward_banner_button)
    ViewGroup rewardBannerButton;

    /**
     * These collaborators are dereferenced in onViewCreated and createPresenter, so they must be
     * set before those run.
     */
    Navigator navigator;
    ReactiveEntityStore<Object> database;
    UserRewardModel userRewardModel;
    CashRewardModel cashRewardModel;
    UserModel userModel;
    WebUrls webUrls;

    CashRewardRecyclerViewAdapter cashRewardRecyclerViewAdapter;
    /**
     * Used to finish the screen, navigate, log analytics and build the layout manager and adapter,
     * so it must be non-null by onViewCreated.
     */
    Activity activity;
    Unbinder unbinder;
    /**
     * Holds the database subscription so onDestroyView and onDestroy can cancel it.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created fresh in each onViewCreated and handed to the adapter; shut down and nulled in
     * onDestroyView so the next view gets a new one.
     */
    ExecutorService adapterExecutor;


    /**
     * Last loading flag from render; the query callback and render both combine it with
     * rewardDataSize on the main thread to decide the empty view.
     */
    boolean isLoading = false;
    /**
     * Row count of the latest database emission; stays 0 until the first emission arrives.
     */
    int rewardDataSize = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_cash_reward, container, false);
        // Binding fills the @BindView fields; the Unbinder is kept so onDestroyView can release
        // them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscriptions are cleared in onDestroyView; the callbacks still null-check views.
        compositeDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the query before unbinding keeps its callback from reaching views after they
        // are released.
        compositeDisposable.clear();
        if (adapterExecutor != null) {
            // shutdown lets a queued task finish but accepts no new ones.
            adapterExecutor.shutdown();
            adapterExecutor = null;
        }
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarTitle.setText(R.string.cash_reward_title);
        // throttleFirst passes the first tap and drops taps in the next 500 ms, so a double tap
        // finishes or navigates only once.
        RxView.clicks(backButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> activity.finish(), Loge::w);

        RxView.clicks(cashRewardMore)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    navigator.toCashRewardDetail(activity);
                    AnalyticsHelper.wnk_myReward_details(activity);
                }, Loge::w);

        RxView.clicks(rewardBannerButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    // The carrier package picks one of two redeem pages; for any other value no
                    // page opens, but the redeem event is still logged.
                    if (userModel.getCarrierPackage().equals("100100001")) {
                        navigator.toWeb(activity, webUrls.getApplyCUCCRedeemRewards(), true);
                    } else if (userModel.getCarrierPackage().equals("100860001") || userModel.getCarrierPackage().equals("100860002")) {
                        navigator.toWeb(activity, webUrls.getApplyCMCCRedeemRewards(), true);
                    }
                    AnalyticsHelper.wnk_myReward_redeem(activity);
                }, Loge::w);
        linearLayoutManager = new LinearLayoutManager(activity);
        rewardRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter reads from the same store as the query below, and its executor is set before
        // it is attached.
        cashRewardRecyclerViewAdapter = new CashRewardRecyclerViewAdapter(activity, database);
        adapterExecutor = Executors.newSingleThreadExecutor();
        cashRewardRecyclerViewAdapter.setExecutor(adapterExecutor);
        cashRewardRecyclerViewAdapter.setLoadingMore(false);
        cashRewardRecyclerViewAdapter.setEnd(true);
        rewardRecyclerView.setAdapter(cashRewardRecyclerViewAdapter);

        // Puts "--" in the header until the first render writes the total; it needs the bound
        // views, so it runs after binding.
        renderTop();

        // Stored cash rewards ordered by finish time; the list size drives the empty view
        Selection cashRewardItemQuery = database.select(CashRewardItemEntity.class);
        cashRewardItemQuery.orderBy(CashRewardItemEntity.FINISH_LONG_TIME.desc());
        // The raw Selection is cast to Return to call get(), and its result to ReactiveResult so
        // observableResult can re-emit the list whenever the table changes; the query runs on io
        // and the callback on the main thread.
        Disposable cashRewardItemEntityDisposable = ((ReactiveResult<CashRewardItemEntity>) ((Return) cashRewardItemQuery).get())
                .observableResult()
                .map(result -> result.toList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cashRewardItemEntities -> {
                    rewardDataSize = cashRewardItemEntities.size();
                    Loge.d("Cash rewardDataSize: " + rewardDataSize);
                    // The views are checked for null before use.
                    if (noReward != null) {
                        noReward.setVisibility(rewardDataSize == 0 && !isLoading ? View.VISIBLE : View.GONE);
                    }
                    if (cashRewardRecyclerViewAdapter != null) {
                        // Each emission makes the adapter reload its own data; the list itself is
                        // only used for its size.
                        cashRewardRecyclerViewAdapter.queryAsync();
                    }
                }, Loge::w);
        compositeDisposable.add(cashRewardItemEntityDisposable);
    }

    @Override
    public CashRewardPresenter createPresenter() {
        // Connects the presenter to the same models with PAGE_SIZE, so it requests pages of 3.
        return new CashRewardPresenter(cashRewardModel, userModel, PAGE_SIZE);
    }

    @Override
    public Observable<Boolean> loadFirstPage() {
        // A single true triggers exactly one first-page fetch when the presenter binds.
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> loadMore() {
        // Emits false, which the presenter's loadMore filter drops, so no further page is
        // requested from here.
        return Observable.just(false);
    }

    @Override
    public void render(CashRewardViewState state) {
        // Example: with rewardDataSize 0, a loading state hides the empty view and a following
        // state with isLoading false shows it.
        isLoading = state.isLoading();
        if (noReward != null) {
            noReward.setVisibility(rewardDataSize == 0 && !isLoading ? View.VISIBLE : View.GONE);
        }
        // Both views are null after unbinding, and a state can arrive after onDestroyView.
        if (amountMeasurement != null && amountValue != null) {
            // Locale.ENGLISH forces a dot separator with two decimals, e.g. a total of 12.5 shows
            // as 12.50; the value comes from userRewardModel, not from the state.
            amountValue.setText(String.format(Locale.ENGLISH, "%.2f", userRewardModel.getTotalReward()));
            amountMeasurement.setText(R.string.measure_yen);
        }
    }

    private void renderTop() {
        amountValue.setTextColor(Color.WHITE);
        amountValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        amountValue.setBackgroundColor(Color.TRANSPARENT);
        amountValue.setText("--");

        amountMeasurement.setTextColor(Color.WHITE);
        amountMeasurement.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        amountMeasurement.setBackgroundColor(Color.TRANSPARENT);
        amountMeasurement.setText(R.string.measure_yen);

        amountDescription.setTextColor(Color.WHITE);
        amountDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        amountDescription.setBackgroundColor(Color.TRANSPARENT);
        amountDescription.setText(R.string.cash_reward_total);
    }
}
