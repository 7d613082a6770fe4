package com.elbebex.feed.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elbebex.feed.R;
import com.elbebex.feed.core.base.NewsLoadListener;
import com.elbebex.feed.core.manager.FeedLoader;
import com.elbebex.feed.core.model.FeedInfo;
import com.elbebex.feed.core.model.FeedItem;
import com.elbebex.feed.core.model.NewsItem;

import java.util.List;

/** A channel's news list: its loader's pages in a WkFeedListView, loaded when the page is made. */
public class WkFeedListPage extends WkFeedPage {

    private final WkFeedListView listView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WkFeedListPage(Context context, FeedItem model) {
        super(context, model);
        inflate(context, R.layout.feed_list_page, this);
        listView = (WkFeedListView) findViewById(R.id.feed_list);
        loader = new FeedLoader(model.getTabId(), model.getLoadParams());
        loader.setListener(new NewsLoadListener() {
            public void onDeleteNews() {
            }

            public void onNewsLoadStart(final int reqType) {
                handler.post(new Runnable() {
                    public void run() {
                        if (reqType == 2) {
                            listView.showLoading();
                        }
                    }
                });
            }

            public void onNewsLoaded(final int reqType, final int count, final List<NewsItem> data) {
                handler.post(new Runnable() {
                    public void run() {
                        if (reqType == 2) {
                            listView.onMoreNewsReceived(count, data);
                        } else if (count > 0) {
                            listView.onNewsDataChanged(data);
                        }
                        listView.showLoadFailed(count);
                    }
                });
            }

            public void onDownloadStatusChanged(NewsItem newsItem) {
                listView.refreshNewsItem(newsItem);
            }

            public void onDislikeNews(NewsItem newsItem) {
            }

            public void onTextsLoaded(List<String> texts) {
            }

            public void onFeedInfoLoaded(FeedInfo info) {
            }

            public void onFeedInfoChanged(FeedInfo info) {
            }
        });
        listView.setLoader(loader);
        loader.load("auto");
    }

    @Override
    public void resume() {
        super.resume();
        listView.onResumeFeed();
    }

    @Override
    public void pause() {
        super.pause();
        listView.onPauseFeed();
    }

    @Override
    public void destroy() {
        super.destroy();
        loader.setListener(null);
        loader.release();
    }
}
