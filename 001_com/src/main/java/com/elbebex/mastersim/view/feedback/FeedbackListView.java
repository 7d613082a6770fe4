package com.elbebex.mastersim.view.feedback;

import com.hannesdorfmann.mosby3.j.b_2;

import e.a.g_2;

/**
 * The three streams drive first load, paging and refresh; render draws the state they produce.
 */
public interface FeedbackListView extends b_2 {
    g_2<Boolean> loadFirstPage();

    g_2<Boolean> loadMore();

    g_2<Boolean> refreshList();

    void render(FeedbackListViewState viewState);
}
