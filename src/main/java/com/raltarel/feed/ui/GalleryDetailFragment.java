/*
 * Shows one article's detail in a NewsDetailView wrapped in a VerticalDragLayout. onViewCreated
 * parses the "item" argument, and loadItem runs ArticleDetailTask on the shared executor. The
 * result returns through the MessageBus-registered handler as message 58202006. handleResult then
 * either offers a retry or fills the view and enables dragging. Short drags make the next fragment
 * visible, the end of a drag goes back, and onDestroy unregisters the handler and reports elapsed
 * time and read percent.
 */
package com.raltarel.feed.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.base.Logger;

import app.common.handler.AppContext;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.StatusBarUtil;
import com.raltarel.core.ui.Fragment;
import com.raltarel.core.ui.componet.VerticalDragLayout;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.model.FeedItem3;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.task.ArticleDetailTask;
import com.raltarel.feed.ui.componets.NewsDetailView;

public class GalleryDetailFragment extends Fragment {

    private NewsDetailView detailView;
    private FeedItem3 item;
    private VerticalDragLayout dragLayout;

    // Handle message
    protected MessageHandler handler = new MessageHandler() {
        // Unpacks the message fields into handleResult, which carries the actual result logic.
        @Override
        public void handleMessage(Message msg) {
            GalleryDetailFragment.this.handleResult(msg.what, msg.arg1, msg.arg2,
                    msg.obj);
        }
    };

    /**
     * Shows the loading state, then queues the task with the handler id and code 58202006, the
     * code handleResult checks. The result arrives later through the handler.
     */
    private void loadItem(FeedItem3 item) {
        // load item detail
        detailView.showLoading();
        AppContext.getExecutor().execute(
                new ArticleDetailTask(handler.getId(), 58202006, item));
    }

    protected void handleResult(int what, int arg1, int arg2, Object obj) {
        // article detail loaded
        if (what == 58202006) {
            FeedItem3 item = null;
            if (obj instanceof FeedItem3) {
                item = (FeedItem3) obj;
            }
            // A null result, one that is not a FeedItem3, or one with no news items all count as
            // failure. The retry listener reloads the fragment's item field, not this local.
            if (item == null || item.getNewsItems() == null || item.getNewsItems().size() <= 0) {
                detailView.showLoadingRetry(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        loadItem(GalleryDetailFragment.this.item);
                    }
                });
                return;
            }
            // Drag-to-close is disabled in onCreateView and enabled only once content has arrived.
            dragLayout.setScrollAble(true);
            detailView.setNews(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageBus.register(handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        detailView = new NewsDetailView(context);

        dragLayout = new VerticalDragLayout(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dragLayout.addView(detailView, params);
        dragLayout.setScrollAble(false);
        dragLayout.setContentView(detailView.getDragContentView());
        dragLayout.setPartialScrollListener(detailView.getPartialScrollListener());
        dragLayout.addDragListener(new VerticalDragLayout.DragListener() {

            @Override
            public void onScrollOffset(float scrollRate) {
                Logger.info("onScroll:" + scrollRate);

                // scroll prev page to visible
                float ratio = Math.abs(scrollRate * 3 / DisplayUtils2.getDisplayHeight());
                if (ratio > 1) {
                    ratio = 1;
                }
                if (ratio < 1) {
                    android.app.Fragment frag = getNextFragment();
                    if (frag != null) {
                        frag.getView().setVisibility(View.VISIBLE);
                    }
                }

                detailView.applyScrollOffset(scrollRate);
            }

            @Override
            public void onScrollEnd() {
                goBack();
            }

        });
        return dragLayout;
    }

    @Override
    public void onDestroy() {
        detailView.onDetach();
        MessageBus.unregister(handler);
        super.onDestroy();
        // report detail exit
        long time = getElapsedTime();
        int percent = detailView.getPercent();
        FeedReporter.getInstance().reportExit(item, time, percent, 3000);
        FeedApp.callHostApp("reportItemExit", item, time, percent,
                3000);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setActivityStatusBarDarkMode(getActivity(), false);
        Bundle b = getArguments();
        if (b != null) {
            // Kept in the field so the retry listener can reload the same item.
            item = new FeedItem3(b.getString("item"));
            loadItem(item);
        }
    }

}
