/*
 * Shows the cash reward list, with rows read from the reactive entity store and ordered by finish
 * time, newest first, and feeds paging intents to an MVI presenter. onCreateView binds the views,
 * and onViewCreated builds the layout manager, the adapter and its single-thread executor, then
 * subscribes to the store query. Each query result updates the row count and the empty-state view
 * and asks the adapter to requery. render reacts to presenter state. The fields isLoading and
 * rewardDataSize are written by both render and the query callback, and both decide whether the
 * empty view shows. onDestroyView disposes subscriptions, shuts down the executor and unbinds the
 * views.
 */
package com.elbebex.mastersim.view.cashreward;

import android.app.Activity;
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

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.entitiy.CashRewardItemEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;
import io.requery.reactivex.ReactiveResult;
public class CashRewardDetailFragment extends BaseMviFragment<CashRewardView, CashRewardPresenter>
    implements CashRewardView {

  /**
   * Set in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  @BindView(R.id.back_button)
  ViewGroup backButton;
  @BindView(R.id.tool_bar_title)
  TextView toolbarTitle;
  @BindView(R.id.reward_list)
  RecyclerView rewardRecyclerView;
  @BindView(R.id.no_reward)
  FrameLayout noReward;

  /**
   * Injected; used as the adapter's context and finished when the back button is clicked.
   */
  Activity activity;
  ReactiveEntityStore<Object> database;
  CashRewardModel cashRewardModel;
  UserModel userModel;

  LinearLayoutManager linearLayoutManager;
  CashRewardRecyclerViewAdapter cashRewardRecyclerViewAdapter;
  /**
   * Created anew for each view in onViewCreated, then shut down and nulled in onDestroyView.
   */
  private ExecutorService adapterExecutor;
  CompositeDisposable compositeDisposable = new CompositeDisposable();

  /**
   * Mirrors the presenter's loading flag; it blocks loadMore and hides the empty view while true.
   */
  boolean isLoading = false;

  /**
   * Row count from the most recent query emission, kept so render can decide empty-state
   * visibility without querying again.
   */
  int rewardDataSize = 0;

  @Override
  public CashRewardPresenter createPresenter() {
    // Reads the injected models, so it gives null models if called before injection has run.
    return new CashRewardPresenter(
        cashRewardModel, userModel, 9);
  }

  @Override
  public Observable<Boolean> loadFirstPage() {
    // Emits a single true as soon as it is subscribed, which requests the first page once.
    return Observable.just(true);
  }

  @Override
  public Observable<Boolean> loadMore() {
    // Emits true each time scrolling settles with the last adapter position fully visible and no
    // load running. Example: with 10 items, the last completely visible position 9 equals 10 - 1,
    // so it emits; at position 8, or while isLoading is true, the event is dropped. The null
    // checks drop events that arrive after onDestroyView has cleared the adapter.
    return RxRecyclerView.scrollStateChanges(rewardRecyclerView)
        .doOnNext(event -> {
          Loge.d("loadMore event: " + event);
          Loge.d("loadMore isLoading: " + isLoading);
          Loge.d(
              "loadMore linearLayoutManager.findLastCompletelyVisibleItemPosition(): "
                  + linearLayoutManager.findLastCompletelyVisibleItemPosition());
          Loge.d(
              "loadMore userRewardRecyclerViewAdapter.getItemCount(): "
                  + cashRewardRecyclerViewAdapter.getItemCount());
        })
        .filter(event -> linearLayoutManager != null && cashRewardRecyclerViewAdapter != null)
        .filter(event -> !isLoading)// not loading now
        .filter(event -> event == RecyclerView.SCROLL_STATE_IDLE) // scroll state idle
        .filter(event ->
            linearLayoutManager.findLastCompletelyVisibleItemPosition()
                == cashRewardRecyclerViewAdapter.getItemCount() - 1)
        .map(event -> true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view =
        inflater.inflate(R.layout.fragment_cash_reward_detail, container, false);
    // Binding happens before the view is returned, so the view fields are set by the time
    // onViewCreated runs.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // clear, rather than dispose, leaves the composite usable, so a recreated view can add new
    // subscriptions to it; clearing an empty composite does nothing.
    compositeDisposable.clear();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The store subscription is stopped before the adapter is nulled and the views are unbound, so
    // it stops touching them.
    compositeDisposable.clear();
    if (adapterExecutor != null) {
      // Nulled after shutdown so the next onViewCreated installs a fresh executor.
      adapterExecutor.shutdown();
      adapterExecutor = null;
    }
    // Nulled so render and any late query callback skip their adapter calls.
    cashRewardRecyclerViewAdapter = null;
    // Nulls the bound view fields; the null checks on noReward in render and in the query callback
    // rely on this.
    unbinder.unbind();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    toolbarTitle.setText(R.string.cash_reward_detail_title);
    // Clicking back finishes the host activity; errors are logged with Loge.w.
    RxView.clicks(backButton)
        .subscribe(event -> activity.finish(), Loge::w);

    // Kept in a field because the loadMore filters read the last visible position from it.
    linearLayoutManager = new LinearLayoutManager(activity);
    rewardRecyclerView.setLayoutManager(linearLayoutManager);
    cashRewardRecyclerViewAdapter = new CashRewardRecyclerViewAdapter(activity, database);
    adapterExecutor = Executors.newSingleThreadExecutor();
    // The executor is given to the adapter before the adapter is attached to the list.
    cashRewardRecyclerViewAdapter.setExecutor(adapterExecutor);
    rewardRecyclerView.setAdapter(cashRewardRecyclerViewAdapter);

    // The subscription is kept in compositeDisposable, which is cleared in onDestroyView and
    // onDestroy.
    Selection query = database.select(CashRewardItemEntity.class);
    // Sorted by finish time in descending order, so the newest rewards come first.
    query.orderBy(CashRewardItemEntity.FINISH_LONG_TIME.desc());
    // Each emitted result is turned into a list on the io scheduler and delivered on the main
    // thread, where the views may be touched.
    Disposable disposable = ((ReactiveResult<CashRewardItemEntity>) ((Return) query).get())
        .observableResult()
        .map(queryResult -> queryResult.toList())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          // Only the size is used; the adapter loads its own rows through queryAsync.
          rewardDataSize = result.size();
          Loge.d("Cash rewardDataSize: " + rewardDataSize);
          // The views are checked for null before use.
          if (noReward != null) {
            // Visible only when there are zero rows and nothing is loading. Example: 0 rows and
            // not loading gives VISIBLE; 0 rows while loading, or 3 rows, gives GONE.
            noReward.setVisibility(rewardDataSize == 0 && !isLoading ? View.VISIBLE : View.GONE);
          }
          if (cashRewardRecyclerViewAdapter != null)
            cashRewardRecyclerViewAdapter.queryAsync();
        }, Loge::w);
    compositeDisposable.add(disposable);
  }

  @Override
  public void render(CashRewardViewState state) {
    // Stored first so the empty-view check below and the loadMore filter see the new value.
    isLoading = state.isLoading();
    if (noReward != null) {
      noReward.setVisibility(rewardDataSize == 0 && !isLoading ? View.VISIBLE : View.GONE);
    }

    Loge.d("is loading more: " + state.isLoadingMore());
    if (cashRewardRecyclerViewAdapter != null) {
      // The loading-more and end flags are set before queryAsync, so the adapter's requery sees
      // the current state.
      cashRewardRecyclerViewAdapter.setLoadingMore(state.isLoadingMore());
      cashRewardRecyclerViewAdapter.setEnd(state.isEnd());
      cashRewardRecyclerViewAdapter.queryAsync();
    }
  }
}
