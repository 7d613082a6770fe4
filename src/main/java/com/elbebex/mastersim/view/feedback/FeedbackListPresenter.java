/*
 * Turns the three intents of FeedbackListView into loading-flag view states while paging through
 * the user's feedback with FeedbackListModel. Each intent fetches a page for the user's phone
 * number and emits a loading state first. It then emits an idle state when the fetch ends or
 * fails. pageNum holds the next page to load, or 0 once a fetch came back short. Fetched entities
 * are only counted here, and the merged states are rendered on the main thread.
 */
package com.elbebex.mastersim.view.feedback;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.FeedbackListModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Iterator;

import io.reactivex.schedulers.Schedulers;
public class FeedbackListPresenter extends MviBasePresenter<FeedbackListView, FeedbackListViewState> {

	private static final int PAGE_SIZE = 10;
	private UserModel userModel;
	private FeedbackListModel feedbackListModel;
	/**
	 * Next page for load-more; 0 means no more pages, and load-more intents are then turned away.
	 */
	private int pageNum;
	/**
	 * Set while a load-more fetch is in flight and cleared when it terminates.
	 */
	private boolean loadingMore;

	FeedbackListPresenter(UserModel userModel, FeedbackListModel feedbackListModel) {
		this.userModel = userModel;
		this.feedbackListModel = feedbackListModel;
	}

	/**
	 * Counting consumes the iterator, so it cannot be read again afterwards.
	 */
	public static int getIteratorSize(Iterator iterator){
		int count = 0;
		while (iterator.hasNext()){
			iterator.next();
			count = count + 1;
		}
		return count;
	}
	@Override
	protected void bindIntents() {
		Observable<FeedbackListViewState> loadFirstPageIntent = intent(FeedbackListView::loadFirstPage)
				.flatMap(boolean_ -> {
					// pageNum is reset to 1 before the fetch starts. Example: 11 entities give 11
					// - 1 = 10 == PAGE_SIZE, so pageNum becomes 2; 7 entities set it to 0 and stop
					// paging.
					return feedbackListModel
							.fetchFeedbackList(userModel.getPhoneNumber(), pageNum = 1, PAGE_SIZE)
							.observeOn(AndroidSchedulers.mainThread())
							.map(feedbackInfoEntities -> {
								if (getIteratorSize(feedbackInfoEntities.iterator()) - 1 == PAGE_SIZE) {
									pageNum += 1;
								} else {
									pageNum = 0;
								}
								// A failed fetch is logged and replaced by this same idle state,
								// leaving pageNum at 1.
								return new FeedbackListViewState(false, false);
							})
							.doOnError(Loge::w)
							.onErrorResumeNext(Observable.just(new FeedbackListViewState(false, false)))
							.startWith(new FeedbackListViewState(true, false))
							.subscribeOn(Schedulers.io())
							;
				})
				.observeOn(AndroidSchedulers.mainThread());

		// Same path as the first page, run on each swipe refresh; resetting pageNum to 1 also
		// makes an in-flight load-more ignore its result.
		Observable<FeedbackListViewState> refreshIntent = intent(FeedbackListView::refreshList)
				.flatMap(boolean_ ->
						feedbackListModel
								.fetchFeedbackList(userModel.getPhoneNumber(), pageNum = 1, PAGE_SIZE)
								.observeOn(AndroidSchedulers.mainThread())
								.map(feedbackInfoEntities -> {
									if (getIteratorSize(feedbackInfoEntities.iterator()) - 1 == PAGE_SIZE) {
										pageNum += 1;
									} else {
										pageNum = 0;
									}
									return new FeedbackListViewState(false, false);
								})
								.doOnError(Loge::w)
								.onErrorResumeNext(Observable.just(new FeedbackListViewState(false, false)))
								.startWith(new FeedbackListViewState(true, false))
								.subscribeOn(Schedulers.io())
				)
				.observeOn(AndroidSchedulers.mainThread());

		// Load-more requests are dropped while pageNum is 0 or another load-more is pending.
		Observable<FeedbackListViewState> loadMoreIntent = intent(FeedbackListView::loadMore)
				.filter(boolean_ -> (pageNum > 0 && !loadingMore))
				.flatMap(boolean_ -> {
					// The requested page is captured so the result can be checked against pageNum
					// when it arrives.
					int page = pageNum;
					loadingMore = true;
					return feedbackListModel
								.fetchFeedbackList(userModel.getPhoneNumber(), page, PAGE_SIZE)
								.observeOn(AndroidSchedulers.mainThread())
								.map(feedbackInfoEntities -> {
									// pageNum differs when a refresh ran in the meantime, and the
									// stale result then leaves paging untouched.
									if (pageNum != page) {
										return new FeedbackListViewState(false, false);
									}
									// Later pages carry no placeholder row, so a full page is PAGE_SIZE.
									if (getIteratorSize(feedbackInfoEntities.iterator()) == PAGE_SIZE) {
										pageNum += 1;
									} else {
										pageNum = 0;
									}
									return new FeedbackListViewState(false, false);
								})
								.doOnError(Loge::w)
								.doAfterTerminate(() -> loadingMore = false)
								.onErrorResumeNext(Observable.just(new FeedbackListViewState(false, false)))
								.startWith(new FeedbackListViewState(false, true)) // isMoreLoading
								.subscribeOn(Schedulers.io());
				})
				.observeOn(AndroidSchedulers.mainThread());

		// The three streams merge into one state stream, so the latest emission from any intent is
		// the one rendered.
		subscribeViewState(
				Observable.merge(
						loadFirstPageIntent,
						refreshIntent,
						loadMoreIntent
				)
				.observeOn(AndroidSchedulers.mainThread())
				, FeedbackListView::render);
	}

}
