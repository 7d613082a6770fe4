package com.elbebex.mastersim.view.feedback;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.FeedbackListModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.Loge;

import e.a.g_2;
import e.a.q.c.a;

import java.util.Iterator;

/**
 * Pages feedback PAGE_SIZE entries per request. pageNum holds the next page to load, or 0 when no
 * further pages will be requested.
 */
public class FeedbackListPresenter extends MviBasePresenter<FeedbackListView, FeedbackListViewState> {

	private static final int PAGE_SIZE = 10;
	private UserModel userModel;
	private FeedbackListModel feedbackListModel;
	private int pageNum;

	FeedbackListPresenter(UserModel userModel, FeedbackListModel feedbackListModel) {
		this.userModel = userModel;
		this.feedbackListModel = feedbackListModel;
	}

	/**
	 * Consumes the iterator while counting, so it cannot be reused. Example: 3 remaining elements
	 * give 3.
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
		g_2<FeedbackListViewState> loadFirstPageIntent = intent(FeedbackListView::loadFirstPage)
				.B(boolean_ -> {
					// First load and refresh both restart from page 1 by assigning pageNum inline.
					return feedbackListModel
							.fetchFeedbackList(userModel.getPhoneNumber(), pageNum = 1, PAGE_SIZE)
							.M(feedbackInfoEntities -> {
								// Only a result of exactly PAGE_SIZE + 1 entries (11) advances
								// pageNum. Any other count, including 10, sets it to 0 and stops
								// load-more.
								if (getIteratorSize(feedbackInfoEntities.iterator()) - 1 == PAGE_SIZE) {
									pageNum += 1;
								} else {
									pageNum = 0;
								}
								return new FeedbackListViewState(false, false);
							})
							.x(Loge::w)
							.S(g_2.L(new FeedbackListViewState(false, false)))
							.Z(new FeedbackListViewState(true, false))
							.g0(e.a.w.a.b())
							;
				})
				.Q(a.a());

		g_2<FeedbackListViewState> refreshIntent = intent(FeedbackListView::refreshList)
				.B(boolean_ ->
						feedbackListModel
								.fetchFeedbackList(userModel.getPhoneNumber(), pageNum = 1, PAGE_SIZE)
								.M(feedbackInfoEntities -> {
									if (getIteratorSize(feedbackInfoEntities.iterator()) - 1 == PAGE_SIZE) {
										pageNum += 1;
									} else {
										pageNum = 0;
									}
									return new FeedbackListViewState(false, false);
								})
								.x(Loge::w)
								.S(g_2.L(new FeedbackListViewState(false, false)))
								.Z(new FeedbackListViewState(true, false))
								.g0(e.a.w.a.b())
				)
				.Q(a.a());

		// Load-more requests are dropped while pageNum is 0.
		g_2<FeedbackListViewState> loadMoreIntent = intent(FeedbackListView::loadMore)
				.A(boolean_ -> (pageNum > 0))
				.B(boolean_ ->
						feedbackListModel
								.fetchFeedbackList(userModel.getPhoneNumber(), pageNum, PAGE_SIZE)
								.M(feedbackInfoEntities -> {
									if (getIteratorSize(feedbackInfoEntities.iterator()) - 1 == PAGE_SIZE) {
										pageNum += 1;
									} else {
										pageNum = 0;
									}
									return new FeedbackListViewState(false, false);
								})
								.x(Loge::w)
								.S(g_2.L(new FeedbackListViewState(false, false)))
								.Z(new FeedbackListViewState(false, true)) // isMoreLoading
								.g0(e.a.w.a.b())
				)
				.Q(a.a());

		subscribeViewState(
				g_2.O(
						loadFirstPageIntent,
						refreshIntent,
						loadMoreIntent
				)
				.Q(a.a())
				, FeedbackListView::render);
	}

}
