/*
 * Shows the items of one order type as a paged, pull-to-refresh list. A reactive query on the
 * local requery store, filtered by type and sorted newest first, toggles the empty view and makes
 * the adapter requery on every change. Network loads through orderStateModel.getData fetch pages
 * of 10: initData loads page 1 on open and on swipe, and loadMore runs when scrolling stops on the
 * last row. Both paths end in reloadData. isLoading, pageNo and dataSize are shared by these paths
 * and are only changed on the main thread.
 */
package com.elbebex.mastersim.view.coinstore.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;
import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.model.OrderStateModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.LieXiongAccessToken;
import com.elbebex.mastersim.model.api.restful.liexiong.LieXiongApiClient;
import com.elbebex.mastersim.model.entitiy.OrderStateItemEntity;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.feedback.FeedbackListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.requery.reactivex.ReactiveEntityStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class OrderStateFragment extends BaseV4Fragment implements OrderStateActions{
    @Inject
    OrderStateModel orderStateModel;
    @Inject
    LieXiongApiClient lieXiongApiClient;
    @Inject
    LieXiongAccessToken lieXiongAccessToken;
    @Inject
    UserModel userModel;
    @Inject
    ToastHelper toastHelper;
    @Inject
    Navigator navigator;
    @BindView(R.id.reward_swipe)
    SwipeRefreshLayout rewardSwipe;
    @BindView(R.id.reward_list)
    RecyclerView rewardList;
    @BindView(R.id.no_reward)
    LinearLayout noReward;

    private Unbinder unbinder;
    /**
     * Order type used for the store query, the adapter and the network requests. It stays "1"
     * unless arguments say otherwise.
     */
    private String type = "1";
    private ProgressDialogFragment progressDialog;
    private LinearLayoutManager linearLayoutManager;
    private OrderStateRecyclerViewAdapter orderStateRecyclerViewAdapter;
    /**
     * Single worker thread given to the adapter; created in initViews and shut down in
     * onDestroyView.
     */
    private ExecutorService adapterExecutor;
    /**
     * Holds the store watch and network subscriptions so they can be cleared together when the
     * view goes away.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Row count from the latest store emission. It decides the empty view when a load fails or
     * when no page has yet advanced pageNo.
     */
    private int dataSize = 0;
    /**
     * True while a network load is in flight; it blocks loadMore and keeps the empty view hidden
     * on store updates.
     */
    private boolean isLoading = false;
    /**
     * Next page to request. initData resets it to 1, and it advances only when a page returns
     * items.
     */
    private int pageNo = 1;
    @Inject
    OnlineConfigModel onlineConfigModel;

    @Inject
    ReactiveEntityStore<Object> database;


    private void getExtraArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With arguments but no type key, type becomes "0"; with no arguments at all it stays
            // "1".
            type = bundle.getString(EXTRA_TYPE, "0");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads type before any view exists, since initViews filters and builds the adapter with
        // it.
        getExtraArgument();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_state, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop pending loads so their callbacks do not touch the unbound views.
        compositeDisposable.clear();
        // initViews creates a new executor each time the view is built, so it is shut down and
        // nulled here to avoid leaving an idle thread per view.
        if (adapterExecutor != null) {
            adapterExecutor.shutdown();
            adapterExecutor = null;
        }

        // Unbinding last keeps the view fields valid while the cleanup above runs.
        unbinder.unbind();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because initData drives rewardSwipe and reloadData needs the
        // adapter.
        initViews();
        initData();
    }

    private void initViews() {
        linearLayoutManager = new LinearLayoutManager(activityContext);
        rewardList.setLayoutManager(linearLayoutManager);
        rewardSwipe.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Passing this lets the adapter call jump through OrderStateActions.
        orderStateRecyclerViewAdapter = new OrderStateRecyclerViewAdapter(activityContext, navigator, database, type,this);
        // A fresh single-thread executor is made for each view instance and handed to the adapter
        // before it is attached.
        adapterExecutor = Executors.newSingleThreadExecutor();
        orderStateRecyclerViewAdapter.setExecutor(adapterExecutor);
        rewardList.setAdapter(orderStateRecyclerViewAdapter);

        // Watch the locally stored items of this order type and refresh the list on every change.
        Disposable disposable = database.select(OrderStateItemEntity.class)
                .where(OrderStateItemEntity.ORDER_TYPE.eq(type))
                .orderBy(OrderStateItemEntity.TIME.desc()).get().observableResult()
                .map(result -> result.toList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    dataSize = it.size();
                    Loge.d("data type: " + type);
                    Loge.d("data size: " + dataSize);
                    Loge.d("isLoading: " + isLoading);
                    if (noReward != null) {

                        // During a load the empty view stays hidden, even if the store holds no
                        // rows of this type yet.
                        noReward.setVisibility((dataSize == 0 && !isLoading? View.VISIBLE: View.GONE));
                    }
                    if (orderStateRecyclerViewAdapter != null) {

                        // Every store emission, including the first, makes the adapter requery its
                        // own data.
                        orderStateRecyclerViewAdapter.queryAsync();
                    }

                }, Loge::w);
        // Registered so onDestroyView stops this watch before the views are unbound.
        compositeDisposable.add(disposable);

        // Load the next page once scrolling stops on the last item.
        RxRecyclerView.scrollStateChanges(rewardList)
                .filter(it -> linearLayoutManager != null && orderStateRecyclerViewAdapter !=null )
                .filter(it -> !isLoading)
                .filter(it -> it == RecyclerView.SCROLL_STATE_IDLE)
                .filter(it -> linearLayoutManager
                        .findLastVisibleItemPosition() == orderStateRecyclerViewAdapter.getItemCount() - 1)
                .map(it -> Boolean.TRUE)
                .doOnNext(v -> {
                    // Reached only when scrolling goes idle with the last row visible and no load
                    // running. For example, with 20 rows, row 19 must be the last visible item;
                    // isLoading then blocks a second request until this one ends.
                    Loge.d("load more, pageNo: " + pageNo);
                    Loge.d("load more, loading: " + isLoading);
                })
                .subscribe(v -> loadMore(), Loge::w);


        // Each pull-to-refresh restarts paging from page 1 through initData.
        RxSwipeRefreshLayout.refreshes(rewardSwipe)
                .subscribe(v -> {
                    initData();
                }, Loge::w);
    }

    /**
     * isLoading is set before the request starts, so further idle scroll events are filtered out
     * until a callback clears it.
     */
    private void loadMore() {
        isLoading = true;
        Disposable disposable = orderStateModel.getData(userModel.getPhoneNumber(), type, pageNo, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    isLoading = false;
                    // pageNo advances only on a non-empty page, so an empty page is asked for
                    // again next time; for example, if page 3 returns nothing, pageNo stays 3.
                    if (FeedbackListPresenter.getIteratorSize(items.iterator()) > 0) {
                        pageNo++;
                    }
                    // While pageNo is still 1, no page has returned items, so the stored row count
                    // decides the empty view.
                    if (pageNo == 1) {
                        if (noReward != null) {
                            noReward.setVisibility(dataSize == 0 ? View.VISIBLE: View.GONE);
                        }
                    }
                    // Success and failure both end here, stopping the spinner and refreshing the
                    // adapter.
                    reloadData();
                }, throwable -> {
                    isLoading = false;
                    if (pageNo == 1) {
                        if (noReward != null) {

                            noReward.setVisibility(dataSize == 0 ? View.VISIBLE: View.GONE);
                        }
                    }
                    Loge.w(throwable);
                    // Each failed load shows a short network hint.
                    toastHelper.showToastShort(R.string.checknetwork_tip);
                    reloadData();

                });
        compositeDisposable.add(disposable);
    }

    /**
     * Runs only once the adapter exists, that is after initViews. It stops the refresh spinner and
     * makes the adapter requery.
     */
    private void reloadData() {
        if (orderStateRecyclerViewAdapter != null) {
            rewardSwipe.setRefreshing(false);
            orderStateRecyclerViewAdapter.queryAsync();
        }
    }

    /**
     * Restarts paging by requesting page 1. If that page has items, pageNo is left at 2 for the
     * next loadMore.
     */
    public void initData() {
        Loge.d("initData");
        isLoading = true;
        pageNo = 1;
        // Shows the spinner; reloadData hides it when the request finishes either way.
        rewardSwipe.setRefreshing(true);
        Disposable disposable = orderStateModel.getData(userModel.getPhoneNumber(), type, 1, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    isLoading = false;
                    if (noReward != null) {
                        Loge.d("type: " + type + "  dataSize: "+FeedbackListPresenter.getIteratorSize(items.iterator()));
                        // On success the empty view follows the returned page rather than the
                        // store. For example, an empty first page shows it even when older rows
                        // are stored.
                        noReward.setVisibility(FeedbackListPresenter.getIteratorSize(items.iterator()) == 0 ? View.VISIBLE: View.GONE);
                    }
                    if (FeedbackListPresenter.getIteratorSize(items.iterator()) > 0) {
                        pageNo++;
                    }
                    reloadData();
                }, throwable -> {
                    isLoading = false;
                    Loge.d("error dataSize: "+dataSize);
                    if (noReward != null) {
                    // On failure it falls back to the stored row count, so cached rows keep the
                    // list visible.
                    noReward.setVisibility(dataSize == 0 ? View.VISIBLE: View.GONE);
                    }
                    Loge.w(throwable);
                    toastHelper.showToastShort(R.string.checknetwork_tip);
                    reloadData();
                });
        compositeDisposable.add(disposable);
    }


    @Override
    public void jump(String type, Long id, String token, String appId, long channelType) {
        Loge.d("type = " + this.type);
        Loge.d("authId = " + channelType);
        navigator.toSecurityAuth(activityContext, token, channelType, appId, false, "mySelectedPage");
    }


    /**
     * A null or empty type attaches no arguments, so the new fragment keeps its default type "1".
     */
    public static Fragment createOrderStateFragment(final String type) {
        Fragment fragment = new OrderStateFragment();
        if (!TextUtils.isEmpty(type)) {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_TYPE, type);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Bundle key under which createOrderStateFragment stores the type and getExtraArgument reads
     * it.
     */
    public static final String EXTRA_TYPE = "extra_type";
}
