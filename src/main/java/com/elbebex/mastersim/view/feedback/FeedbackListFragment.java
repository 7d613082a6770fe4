/*
 * Shows the user's feedback list as an MVI view. User actions become three Boolean intent streams:
 * one first-page load on start, swipe refreshes, and load-more when scrolling stops at the last
 * item. FeedbackListPresenter turns these into view states that carry only loading flags. The rows
 * themselves come from a reactive database query on FeedbackInfoEntity, which reruns the adapter's
 * query on a single-thread executor after each change. The isLoading flag, written by render, is
 * shared by the intent filters and the empty-state image.
 */
package com.elbebex.mastersim.view.feedback;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.model.FeedbackListModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.entitiy.FeedbackInfoEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import io.requery.query.Result;
import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;
import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;
import io.requery.reactivex.ReactiveResult;
import io.reactivex.disposables.Disposable;
public class FeedbackListFragment extends BaseMviFragment<FeedbackListView, FeedbackListPresenter> implements FeedbackListView {
	@BindView(R.id.back_button)
	ViewGroup backButton;
	@BindView(R.id.tool_bar_title)
	TextView toolbarTitle;
	@BindView(R.id.feedback_list_swipe)
	SwipeRefreshLayout feedbackListSwipe;
	@BindView(R.id.feedback_list)
	RecyclerView feedbackListRecyclerView;
	@BindView(R.id.no_feedback)
	ImageView noFeedback;

	private Unbinder unbinder;
	private LinearLayoutManager linearLayoutManager;
	private FeedbackListRecyclerViewAdapter feedbackListAdapter;
	/**
	 * Row count of the latest database result, read by render for the empty-state image; it stays
	 * 0 until the first emission.
	 */
	private int feedbackInfoDataSize = 0; // default size
	private CompositeDisposable compositeDisposable = new CompositeDisposable();
	/**
	 * Lives with the fragment rather than its view: the adapter runs its queries here, and it is
	 * shut down only in onDestroy, so a recreated view reuses it.
	 */
	private final ExecutorService queryExecutor = Executors.newSingleThreadExecutor();
	/**
	 * True while a refresh or load-more state is rendered; it blocks new refresh and load-more
	 * intents.
	 */
	private boolean isLoading = false;

	/**
	 * These five are read in createPresenter and onViewCreated, so they need values before those
	 * run.
	 */
	Activity activity;
	Navigator navigator;
	ReactiveEntityStore<Object> database;
	FeedbackListModel feedbackListModel;
	UserModel userModel;

	@Override
	public FeedbackListPresenter createPresenter() {
		return new FeedbackListPresenter(userModel, feedbackListModel);
	}

	@Override
	public Observable<Boolean> loadFirstPage() {
		return Observable.just(true);
	}

	@Override
	public Observable<Boolean> loadMore() {
		return RxRecyclerView.scrollStateChanges(feedbackListRecyclerView)
				.filter(integer -> linearLayoutManager != null)
				.filter(integer -> !isLoading)
				.filter(integer -> integer == RecyclerView.SCROLL_STATE_IDLE)
				// scrolled to the end of the list
				.filter(integer -> linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1)
				.map(integer -> true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_feedback_list, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		compositeDisposable.clear();
		// After shutdown the executor accepts no new adapter queries.
		queryExecutor.shutdown();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		compositeDisposable.clear();
		unbinder.unbind();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		toolbarTitle.setText(R.string.feedback_list_title);
		RxView.clicks(backButton)
				.filter(e_ -> activity != null && !isDetached())
				.subscribe(e_ -> activity.finish(), Loge::w);

		feedbackListSwipe.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
		// Kept in a field because loadMore compares its last fully visible position with the item
		// count.
		this.linearLayoutManager = new LinearLayoutManager(activity);
		feedbackListRecyclerView.setLayoutManager(this.linearLayoutManager);
		DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
		Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.feedback_list_divider);
		// The custom divider is applied only when the drawable resolves; otherwise the decoration
		// keeps its default.
		if (null != drawable) {
			itemDecoration.setDrawable(drawable);
		}
		feedbackListRecyclerView.addItemDecoration(itemDecoration);

		feedbackListAdapter = new FeedbackListRecyclerViewAdapter(this.activity, database, navigator);
		feedbackListAdapter.setExecutor(queryExecutor);
		feedbackListRecyclerView.setAdapter(feedbackListAdapter);

		// update list on every change
		Selection query = database.select(FeedbackInfoEntity.class);
		query.orderBy(FeedbackInfoEntity.DETAIL_ID.desc());
		// Subscribed on the io scheduler and observed on the main thread; each emission is the
		// full list ordered by DETAIL_ID descending.
		Disposable subscribe = ((ReactiveResult<FeedbackInfoEntity>) ((Return) query).get()).observableResult()
				.map(Result::toList)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer -> {
					feedbackInfoDataSize = observer.size();
					if (null != noFeedback) {
						// Visible only when there are no rows and nothing is loading; for example,
						// 0 rows during a refresh keep it hidden.
						noFeedback.setVisibility((feedbackInfoDataSize == 0 && !isLoading) ? View.VISIBLE : View.GONE);
					}
					if (null != feedbackListAdapter) {
						feedbackListAdapter.queryAsync();
					}
				}, Loge::w);
		// Disposed in onDestroyView, so each recreated view holds only its own subscription. The
		// null checks above cover late emissions.
		compositeDisposable.add(subscribe);
	}

	@Override
	public Observable<Boolean> refreshList() {
		return RxSwipeRefreshLayout.refreshes(feedbackListSwipe)
				.filter(e_ -> !isLoading)
				.map(e_ -> true)
				;
	}

	@Override
	public void render(FeedbackListViewState feedbackListViewState) {
		// Example: state (true, false) sets isLoading, shows the swipe spinner and passes false to
		// setLoadingMore; (false, false) clears all three.
		isLoading = feedbackListViewState.isRefreshing() || feedbackListViewState.isMoreLoading();
		feedbackListSwipe.setRefreshing(feedbackListViewState.isRefreshing());
		feedbackListAdapter.setLoadingMore(feedbackListViewState.isMoreLoading());
		feedbackListAdapter.notifyDataSetChanged();
		if (null != noFeedback) {
			noFeedback.setVisibility((feedbackInfoDataSize == 0 && !isLoading) ? View.VISIBLE : View.GONE);
		}
	}

}
