package com.elbebex.mastersim.view.feedback;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * Feedback list screen contract: emits first-load, load-more and refresh intents as Boolean
 * streams and renders a FeedbackListViewState.
 */
public interface FeedbackListView extends MvpView {
    Observable<Boolean> loadFirstPage();

    Observable<Boolean> loadMore();

    Observable<Boolean> refreshList();

    void render(FeedbackListViewState viewState);
}
