/*
 * Shows the user's wallet records. A requery observable on the local WalletRecordEntity table
 * drives the list adapter, while WalletModel fetches server pages of 10, starting at page 1 on
 * create or swipe refresh and moving on when the list is scrolled to the bottom. The server
 * response itself is only counted, never handed to the adapter; each request ends in reloadData,
 * which asks the adapter to requery. The scroll filter, loadMore and initData share isLoading and
 * pageNo, and they update them in main-thread callbacks. The database, page-request and
 * back-button subscriptions, together with the single-thread executor shared with the adapter, are
 * torn down in onDestroy.
 */
package com.elbebex.mastersim.view.wallet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.entitiy.WalletRecordEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.feedback.FeedbackListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.reactivex.ReactiveResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.jakewharton.rxbinding3.view.RxView;
import io.requery.reactivex.ReactiveEntityStore;
/**
 * Lists wallet records from the local database and pages more from the server, 10 per page.
 */
public class WalletActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ViewGroup backButton;

    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;

    @BindView(R.id.reward_swipe)
    SwipeRefreshLayout rewardSwipe;

    @BindView(R.id.reward_list)
    RecyclerView rewardList;

    @BindView(R.id.no_reward)
    ImageView noReward;


    /**
     * Injected fields are package-visible because the members injector assigns them directly;
     * userModel supplies the phone number for every page request.
     */
    UserModel userModel;

    Navigator navigator;

    WalletModel walletModel;

    /**
     * Queried for WalletRecordEntity rows in initViews and also passed to the adapter.
     */
    ReactiveEntityStore<Object> database;

    ToastHelper toastHelper;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Single thread handed to the adapter through setExecutor, so its async queries run one at a
     * time.
     */
    private final ExecutorService queryExecutor = Executors.newSingleThreadExecutor();

    /**
     * Row count from the latest database emission, read only for the empty-image check and the
     * log.
     */
    private int dataSize = 0;
    /**
     * True while a server page request is in flight; the scroll filter reads it to drop further
     * load-more triggers.
     */
    private boolean isLoading = false;

    /**
     * Next server page to request, counting from 1; initData resets it to 1 and leaves it at 2 on
     * success.
     */
    private int pageNo = 1;

    private Unbinder unbinder;

    private WalletRecyclerViewAdapter walletRecyclerViewAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        AnalyticsHelper.wnk_myCoins_open(this);
        // Views must be bound before initViews and initData use them. initData also needs the
        // adapter created in initViews.
        unbinder = ButterKnife.bind(this);

        initActionBar();
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the database observer and pending page requests before their callbacks
        // can reach views that unbind is about to clear.
        compositeDisposable.dispose();
        queryExecutor.shutdown();
        // After this the @BindView fields are null, which is why the callbacks check noReward and
        // rewardSwipe.
        unbinder.unbind();
    }

    private void initActionBar() {
        toolbarTitle.setText(R.string.master_coin_wallet_title);

        Consumer<Object> listener = click -> {
            // The return event is logged before the activity closes.
            AnalyticsHelper.wnk_myCoins_return(this);
            finish();
        };
        RxView.clicks(backButton).subscribe(listener, Loge::w);
    }

    private void initViews() {
        linearLayoutManager = new LinearLayoutManager(this);
        rewardList.setLayoutManager(linearLayoutManager);
        rewardSwipe.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        walletRecyclerViewAdapter = new WalletRecyclerViewAdapter(this, walletModel, navigator, database);
        // Must follow construction and come before any queryAsync call, since the adapter runs its
        // queries on this executor.
        walletRecyclerViewAdapter.setExecutor(queryExecutor);

        rewardList.setAdapter(walletRecyclerViewAdapter);

        // The database subscription re-runs on every change to the wallet table. It updates the
        // empty image and requeries the adapter.
        Selection query = database.select(WalletRecordEntity.class);
        // Newest records first, by acquire time.
        query.orderBy(WalletRecordEntity.ACQUIRE_LONG_TIME.desc());

        Disposable disposable = ((ReactiveResult<WalletRecordEntity>) ((Return) query).get()).observableResult()
                .map(result -> result.toList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wallets -> {
                    dataSize = wallets.size();
                    Loge.d("data size: " + dataSize);
                    Loge.d("isLoading: " + isLoading);
                    // Null checks guard callbacks that arrive after unbind has cleared the views.
                    if (noReward != null) {
                        // Example: 1 row while isLoading is false shows the image; 0 or 5 rows
                        // hide it, and any count hides it while a request runs.
                        noReward.setVisibility(dataSize == 1 && !isLoading ? View.VISIBLE : View.GONE);
                    }
                    if (walletRecyclerViewAdapter != null) {
                        walletRecyclerViewAdapter.queryAsync();
                    }
                }, Loge::w);

        compositeDisposable.add(disposable);
        
        // 加载更多
        RxRecyclerView
                .scrollStateChanges(rewardList)
                .filter(state -> linearLayoutManager != null && walletRecyclerViewAdapter != null)
                .filter(state -> !isLoading)
                .filter(state -> state == RecyclerView.SCROLL_STATE_IDLE)
                .filter(state -> linearLayoutManager.findLastCompletelyVisibleItemPosition() == walletRecyclerViewAdapter.getItemCount() - 1)
                .map(state -> true)
                .doOnNext(load -> {
                    // Reached only when the list is idle, no request is running and the last
                    // adapter position is fully visible, e.g. position 9 of 10 items.
                    Loge.d("load more, pageNo: " + pageNo);
                    Loge.d("load more, loading: " + isLoading);
                })
                .subscribe(load -> loadMore(), Loge::w);

        // A pull-to-refresh reruns initData, so paging restarts from page 1.
        RxSwipeRefreshLayout
                .refreshes(rewardSwipe)
                .subscribe(click -> initData(), Loge::w);
    }

    /**
     * The isLoading flag keeps a second scroll from starting another request before this one
     * returns.
     */
    private void loadMore() {
        isLoading = true;
        // The adapter's loading row stays up until reloadData clears it on success or failure.
        walletRecyclerViewAdapter.setShowLoading(true);
        // Requests page pageNo with 10 records for the current user's phone number, off the main
        // thread, with results delivered on main.
        Disposable disposable = walletModel.getData(userModel.getPhoneNumber(), pageNo, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feedbacks -> {
                    isLoading = false;
                    // pageNo advances only when the page is non-empty, so an empty or failed page
                    // retries the same number next time.
                    if (FeedbackListPresenter.getIteratorSize(feedbacks.iterator()) > 0 )
                        pageNo++;
                    reloadData();
                }, error -> {
                    isLoading = false;
                    Loge.w(error);
                    // Failure still goes through reloadData, so the loading row and spinner do not
                    // stay up.
                    toastHelper.showToastShort(R.string.checknetwork_tip);
                    reloadData();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Also runs on swipe refresh. It restarts at page 1 and always moves to page 2 on success,
     * even if the page is empty.
     */
    private void initData() {
        // Set first so the scroll filter ignores load-more while page 1 is loading.
        isLoading = true;
        pageNo = 1;
        walletRecyclerViewAdapter.setShowLoading(true);
        // Shows the spinner in code too, so it appears on the first load from onCreate and not
        // only after a pull.
        rewardSwipe.setRefreshing(true);

        Disposable disposable = walletModel.getData(userModel.getPhoneNumber(),pageNo, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feedbacks ->  {
                    if (noReward != null) {
                        // Here visibility follows the server page size: exactly 1 item in page 1
                        // shows the image, while 0 or 10 hide it. The database observer can later
                        // overwrite this.
                        noReward.setVisibility(FeedbackListPresenter.getIteratorSize(feedbacks.iterator()) == 1 ? View.VISIBLE : View.GONE);
                    }
                    isLoading = false;
                    pageNo++;
                    reloadData();
                }, error -> {
                    isLoading = false;
                    Loge.w(error);
                    toastHelper.showToastShort(R.string.checknetwork_tip);
                    reloadData();
                });
        
        compositeDisposable.add(disposable);
    }

    /**
     * Clears both the swipe spinner and the adapter's loading row, then requeries from the
     * database.
     */
    private void reloadData() {
        // No adapter means nothing to clear or requery, so both steps are skipped together.
        if (walletRecyclerViewAdapter != null) {
            if (rewardSwipe != null) {
                rewardSwipe.setRefreshing(false);
            }
            walletRecyclerViewAdapter.setShowLoading(false);
            // The list shows whatever the database now holds.
            walletRecyclerViewAdapter.queryAsync();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
