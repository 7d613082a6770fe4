/*
 * A RecyclerView that shows the detail page under a playing video: a header row, up to two pages
 * of related videos, an optional row that expands the second page, and an optional banner item,
 * all built as CommentListItem rows for DetailAdapter. bindNews stores the news and channel,
 * rebuilds rows at once, and requests the detail through FeedRequester; the response updates
 * pagedItems, bannerNews and detailHeader, rebuilds rows again and is passed to the owning
 * WkVideoDetaillayout through setVideoDetailInfo. While the view is attached, two broadcast
 * receivers turn download and package-install broadcasts into calls to updateItemStatus, which
 * changes the matching item's app status, posts a FeedEvent and refreshes that item's on-screen
 * row. Tapping a related item asks the layout to play it, which binds this list again.
 */
package com.elbebex.feed.detail.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.Logger;
import com.elbebex.comment.main.CommentListItem;
import com.elbebex.comment.ui.DetailAdapter;
import com.elbebex.core.download.DownloadManagerHelper;
import com.elbebex.feed.R;
import com.elbebex.feed.request.FeedRequester;
import com.elbebex.feed.core.callback.FeedCallback;
import com.elbebex.feed.core.event.FeedEventBus;
import com.elbebex.feed.core.manager.FeedInstallChecker;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.model.FeedEvent;
import com.elbebex.feed.core.model.FeedModel;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.detail.model.VideoDetailHeader;
import com.elbebex.feed.detail.model.VideoDetailResult;
import com.elbebex.feed.ui.item.WkFeedAbsItemBaseView;
import com.elbebex.feed.ui.item.NewsItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WkVideoDetailListView extends RecyclerView {

    /**
     * Built over listItems; refreshList clears and refills that same list instance, so the adapter
     * sees the new rows once notifyDataSetChanged runs.
     */
    private DetailAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Flat copy of the related items placed in rows by the last refreshList; cleared at the start
     * of each request and on item clicks.
     */
    private List<NewsItem> videoItems = new ArrayList<>();
    /**
     * Related pages keyed by page index; only keys 0 and 1 are read. Replaced wholesale by the
     * response's pages, so it can become null after a reply with no pages.
     */
    private SparseArray<List<NewsItem>> pagedItems = new SparseArray<>();
    /**
     * Set to null by bindNews; if still null when refreshList runs, it is rebuilt from
     * currentNews's title and subtitle.
     */
    private VideoDetailHeader detailHeader;
    private NewsItem bannerNews;
    private List<CommentListItem> listItems = new ArrayList<>();
    private WkVideoDetaillayout detailLayout;
    private String newsId;
    private String channelId;
    private String category;
    private String source;

    private NewsItem currentNews;

    /**
     * True once the load-more row was tapped, which shows the second page in place of that row;
     * reset to false by bindNews.
     */
    private boolean loadMoreShown;

    private BroadcastReceiver downloadReceiver;
    private BroadcastReceiver packageReceiver;

    /**
     * Running sum of vertical scroll deltas since construction, never reset by bindNews;
     * maxScrollOffset keeps the largest value it has reached. Both are public and read directly by
     * callers.
     */
    public int scrollOffset = 0;

    public int maxScrollOffset = 0;

    public WkVideoDetailListView(Context context) {
        super(context);
        init(context);
    }

    public WkVideoDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WkVideoDetailListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setVideoDetailLayout(WkVideoDetaillayout videoDetaillayout) {
        detailLayout = videoDetaillayout;
    }

    /**
     * Shared by all three constructors: wires the layout manager, the adapter over listItems, the
     * row click listener and a scroll listener.
     */
    private void init(Context context) {
        setFocusableInTouchMode(false);
        layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
        adapter = new DetailAdapter(getContext(), listItems);
        setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener());
        // The adapter is told it is flinging only while the list settles; each return to idle also
        // posts a type 0 FeedEvent carrying the channel.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        adapter.setFlinging(false);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        adapter.setFlinging(true);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        adapter.setFlinging(false);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            FeedEvent scrollEvent = new FeedEvent();
                            scrollEvent.type = 0;
                            scrollEvent.channelId = channelId;
                            FeedEventBus.getInstance().post(scrollEvent);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: scrolls of +300, +200 and -400 leave scrollOffset at 100 and
                // maxScrollOffset at 500.
                scrollOffset += dy;
                if (scrollOffset > maxScrollOffset) {
                    maxScrollOffset = scrollOffset;
                }
            }
        });
        // Receivers are registered on attach, on the application context, and unregistered
        // on detach.
    }

    /**
     * Creates fresh download and package receivers on each call and registers both on the
     * application context; onDetachedFromWindow unregisters them.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        filter.addAction("android.intent.action.DOWNLOAD_STATUS_CHANGED");
        filter.addAction("android.intent.action.DOWNLOAD_REMOVE");
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }

                String action = intent.getAction();
                // A broadcast without the id extra gives 0, and one without a status gives -1.
                long downloadId = intent.getLongExtra("extra_download_id", 0L);
                int status = intent.getIntExtra("status", -1);
                Logger.debug("downloadReceiver action:" + action + " id:" + downloadId, new Object[0]);
                // Removals are matched by download id against visible rows only, without querying
                // the download store.
                if ("android.intent.action.DOWNLOAD_REMOVE".equals(action)) {
                    onDownloadRemoved(downloadId);
                    return;
                }

                // The download store is queried by id because its row holds the item reference in
                // the description column and the store's own status.
                DownloadManagerHelper downloadHelper = new DownloadManagerHelper(context);
                DownloadManagerHelper.DownloadQuery query = new DownloadManagerHelper.DownloadQuery();
                query.setId(downloadId);
                Cursor cursor = downloadHelper.query(query);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int sysStatus = cursor.getInt(cursor.getColumnIndex("status"));
                        String newsId = cursor.getString(cursor.getColumnIndex("description"));
                        if (!TextUtils.isEmpty(newsId)) {
                            try {
                                // The description is JSON whose newsId field names the item; if
                                // parsing fails, the raw description is kept as the id and the
                                // error is only logged, and a missing field gives an empty id,
                                // which matches no item.
                                newsId = new JSONObject(newsId).optString("newsId");
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                            int aStatus = 0;
                            String path = "";
                            // For a completion broadcast only store status 8 leads to status 4
                            // with the local_uri path; any other store status leaves 0, so nothing
                            // is updated.
                            if ("android.intent.action.DOWNLOAD_COMPLETE".equals(action)) {
                                if (sysStatus == 8) {
                                    aStatus = 4;
                                    int columnIndex = cursor.getColumnIndex("local_uri");
                                    if (columnIndex != -1) {
                                        path = cursor.getString(columnIndex);
                                    }
                                }
                            } else {
                                // map the broadcast download status to the item's app status
                                if (status == 190 || status == 192) {
                                    // Other broadcasts map 190 or 192 to status 2, 200 or -1 to no
                                    // change, and any other value to status 3.
                                    aStatus = 2;
                                } else if (status == 200 || status == -1) {
                                    // nothing to do
                                } else {
                                    aStatus = 3;
                                }
                            }
                            // Zero means no change, for example a status broadcast carrying 200.
                            if (aStatus != 0) {
                                updateItemStatus(aStatus, newsId, path, "");
                            }
                        }
                    }
                }

                // Closed after every branch, including when the query returned no row.
                if (cursor != null) {
                    cursor.close();
                }
            }
        };
        app.common.handler.AppContext.getAppContext().registerReceiver(downloadReceiver, filter);

        IntentFilter pkgFilter = new IntentFilter();
        pkgFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: URI, so the filter needs that data scheme to match
        // them.
        pkgFilter.addDataScheme("package");
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }

                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    Uri uri = intent.getData();
                    String pkg = uri.getSchemeSpecificPart();
                    // Status 5 is matched by package name, so the news id and path are passed
                    // empty.
                    updateItemStatus(5, "", "", pkg);
                }
            }
        };
        app.common.handler.AppContext.getAppContext().registerReceiver(packageReceiver, pkgFilter);
    }

    /**
     * Resets detail state and pushes the channel and news to the adapter before requesting. The
     * immediate refreshList shows a header from the news title before the reply; with a null news,
     * the previous newsId is kept and requested again.
     */
    public void bindNews(NewsItem news, String channel) {
        channelId = channel;
        currentNews = news;
        if (currentNews != null) {
            newsId = currentNews.getId();
        }
        detailHeader = null;
        bannerNews = null;
        loadMoreShown = false;
        adapter.setChannelId(channelId);
        adapter.setNewsData(news);
        category = "";
        if (news != null) {
            category = String.valueOf(news.getCategory());
        }
        source = "";
        if (news != null) {
            source = news.getSource();
        }
        requestDetail(newsId, channel, category, source);
        refreshList();
    }

    /**
     * Repeats the last request with the stored id, channel, category and source; the layout's
     * retry button calls it.
     */
    public void reload() {
        requestDetail(newsId, channelId, category, source);
    }

    /**
     * Pages are cleared before the request, so any refreshList before the reply shows only the
     * header and banner. An error and a null result both pass null to the layout, which shows the
     * no-network view.
     */
    private void requestDetail(String newsId, String channelId, String category, String source) {
        if (pagedItems != null) {
            pagedItems.clear();
        }
        videoItems.clear();
        FeedRequester.requestVideoDetail(channelId, newsId, category, source, new FeedCallback<VideoDetailResult>() {
            @Override
            public void onError(Throwable e) {
                if (detailLayout != null) {
                    detailLayout.setVideoDetailInfo(null);
                }
            }

            @Override
            public void onSuccess(VideoDetailResult result) {
                if (detailLayout != null) {
                    detailLayout.setVideoDetailInfo(result);
                }
                if (result == null) {
                    return;
                }
                detailHeader = result.header;
                bannerNews = result.bannerNews;
                // Posts a type 1 FeedEvent for the first page and, when present, the second page;
                // later pages are neither posted nor shown.
                pagedItems = result.pages;
                if (result.pages != null && result.pages.size() > 0) {
                    List<NewsItem> firstPage = result.pages.get(0);

                    // first page
                    FeedEvent event = new FeedEvent();
                    event.channelId = WkVideoDetailListView.this.channelId;
                    event.type = 1;
                    event.newsList = firstPage;
                    FeedEventBus.getInstance().post(event);

                    if (result.pages.size() > 1) {
                        List<NewsItem> secondPage = result.pages.get(1);

                        // second page
                        FeedEvent event2 = new FeedEvent();
                        event2.channelId = WkVideoDetailListView.this.channelId;
                        event2.type = 1;
                        event2.newsList = secondPage;
                        FeedEventBus.getInstance().post(event2);
                    }
                }
                refreshList();
                onCallback();
            }

            // Empty hook called after each successful rebuild.
            public void onCallback() {
            }
        });
    }

    /**
     * Rebuilds every row from pagedItems, bannerNews and detailHeader. Example: pages of 3 and 4
     * items plus a banner, not expanded, give header, 3 items, load-more row, type 18, banner,
     * type 18, which is 8 rows; after expanding, the 4 items replace the load-more row, giving 11
     * rows.
     */
    private synchronized void refreshList() {
        listItems.clear();
        videoItems.clear();
        // With no header and no current news, the header row is added with a null payload.
        if (null == detailHeader) {
            if (currentNews != null) {
                detailHeader = new VideoDetailHeader();
                detailHeader.title = currentNews.getTitle();
                detailHeader.subtitle = currentNews.getSubtitle();
            }
        }
        // add header
        listItems.add(new CommentListItem(11,
                detailHeader));

        if (pagedItems != null && pagedItems.size() > 0) {
            // first page
            List<NewsItem> firstPage = pagedItems.get(0);
            if (firstPage != null) {
                for (NewsItem item : firstPage) {
                    videoItems.add(item);
                    listItems.add(
                            new CommentListItem(12, item));
                }
            }

            if (pagedItems.size() > 1) {
                if (loadMoreShown) {
                    List<NewsItem> secondPage = pagedItems.get(1);
                    if (secondPage != null) {
                        for (NewsItem item : secondPage) {
                            videoItems.add(item);
                            listItems.add(
                                    new CommentListItem(12, item));
                        }
                    }
                } else {
                    // add more button
                    listItems.add(new CommentListItem(16));
                }
            }

            // A type 18 row closes the page block, and a second one follows the banner.
            listItems.add(new CommentListItem(18));
        }

        if (bannerNews != null) {
            listItems.add(new CommentListItem(17, bannerNews));
            listItems.add(new CommentListItem(18));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Looks only at attached children, so an item scrolled off screen gives null and its row picks
     * up the new status when it is bound again. Rows match by news id.
     */
    private View findViewForNews(NewsItem news) {
        if (news == null) {
            return null;
        }
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = this.getChildAt(i);
            if (v instanceof NewsItemView) {
                NewsItemView view = (NewsItemView) v;
                NewsItem item = view.getNewsData();
                if (item != null && news.getId().equals(item.getId())) {
                    return v;
                }
            } else if (v instanceof WkVideoBannerLayout) {
                WkVideoBannerLayout layout = (WkVideoBannerLayout) v;
                // Any banner child matches when the news is the banner item; the banner's own data
                // is not read. A banner row can outlive bindNews until the next layout.
                if (bannerNews != null && news.getId().equals(bannerNews.getId())) {
                    return layout;
                }
            }
        }

        return null;
    }

    /**
     * Collects the first two pages plus the banner and updates the matching item. Status 5 matches
     * by package name and updates every match; other statuses match by news id, handle only the
     * first match, and return at once if the item already has that status.
     */
    private void updateItemStatus(int aStatus, String newsId, String path, String pkg) {
        Logger.info("aStatus:" + aStatus + " newsId:" + newsId + " path:" + path + " pkg:" + pkg);
        List<NewsItem> allItems = new ArrayList<>();
        if (pagedItems != null && pagedItems.size() > 0) {
            // first page
            List<NewsItem> firstPage = pagedItems.get(0);
            if (firstPage != null) {
                allItems.addAll(firstPage);
            }

            if (pagedItems.size() > 1) {
                List<NewsItem> secondPage = pagedItems.get(1);
                if (secondPage != null) {
                    allItems.addAll(secondPage);
                }
            }
        }
        if (bannerNews != null) {
            allItems.add(bannerNews);
        }
        for (NewsItem newsItem : allItems) {
            View view = null;
            if (aStatus == 5) {
                Logger.debug("item:" + newsItem.getTitle() + " pkg:" + newsItem.getPackageName()
                        + ", installed pkg:" + pkg, new Object[0]);
                // The event is posted and the row refreshed only when the status actually changes,
                // so a repeated install broadcast does nothing.
                if (!TextUtils.isEmpty(pkg) && pkg.equals(newsItem.getPackageName())) {
                    if (aStatus != newsItem.getAppStatus()) {
                        newsItem.setAppStatus(aStatus);
                        FeedEvent event = new FeedEvent();
                        event.channelId = channelId;
                        event.newsItem = newsItem;
                        event.type = 5;
                        FeedEventBus.getInstance().post(event);

                        view = findViewForNews(newsItem);
                        if (view instanceof WkVideoBannerLayout) {
                            WkVideoBannerLayout layout = (WkVideoBannerLayout) view;
                            layout.stopItem();
                        } else if (view instanceof NewsItemView) {
                            NewsItemView itemView = (NewsItemView) view;
                            itemView.refreshDownloadStatus();
                        }
                    }
                }
            } else {
                Logger.info("item:" + newsItem.getTitle() + " id:" + newsItem.getId());
                if (!TextUtils.isEmpty(newsId) && newsId.equals(newsItem.getId())) {
                    if (aStatus == newsItem.getAppStatus()) {
                        return;
                    }
                    if (aStatus == 4) {
                        try {
                            // The path is stored as the download URI before
                            // FeedInstallChecker.isInstallable, which decides whether status 4 is
                            // set and the type 4 event posted; a failure anywhere here is only
                            // logged.
                            newsItem.setDownloadUri(Uri.parse(path));
                            if (FeedInstallChecker.isInstallable(newsItem)) {
                                newsItem.setAppStatus(aStatus);
                                FeedEvent event = new FeedEvent();
                                event.channelId = channelId;
                                event.newsItem = newsItem;
                                event.type = 4;
                                FeedEventBus.getInstance().post(event);

                                view = findViewForNews(newsItem);
                                if (view instanceof WkVideoBannerLayout) {
                                    WkVideoBannerLayout layout = (WkVideoBannerLayout) view;
                                    layout.stopItem();
                                } else if (view instanceof NewsItemView) {
                                    NewsItemView itemView = (NewsItemView) view;
                                    itemView.refreshDownloadStatus();
                                }
                            }
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                    } else {
                        // Status 3 posts a type 15 event. Status 2 posts a type 14 event only when
                        // the item was at 3, for example going from 3 to 2, so the old status must
                        // be read before setAppStatus below.
                        if (aStatus == 3) {
                            FeedEvent event = new FeedEvent();
                            event.type = 15;
                            event.channelId = channelId;
                            event.newsItem = newsItem;
                            FeedEventBus.getInstance().post(event);
                        } else if (aStatus == 2) {
                            if (newsItem.getAppStatus() == 3) {
                                FeedEvent event = new FeedEvent();
                                event.type = 14;
                                event.channelId = channelId;
                                event.newsItem = newsItem;
                                FeedEventBus.getInstance().post(event);
                            }
                        }
                        newsItem.setAppStatus(aStatus);
                        view = findViewForNews(newsItem);
                        if (view instanceof WkVideoBannerLayout) {
                            WkVideoBannerLayout layout = (WkVideoBannerLayout) view;
                            layout.stopItem();
                        } else if (view instanceof NewsItemView) {
                            NewsItemView itemView = (NewsItemView) view;
                            itemView.refreshDownloadStatus();
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only visible rows are checked: an item view whose download id matches goes back to status 1
     * and redraws, and every banner row gets the id to handle itself.
     */
    private void onDownloadRemoved(long downloadId) {
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                if (view instanceof WkFeedAbsItemBaseView) {
                    WkFeedAbsItemBaseView itemBaseView = (WkFeedAbsItemBaseView) view;
                    NewsItem newsItem = itemBaseView.getNewsData();
                    if (newsItem != null && newsItem.getDownloadId() == downloadId) {
                        newsItem.setAppStatus(1);
                        itemBaseView.refreshDownloadStatus();
                    }
                } else if (view instanceof WkVideoBannerLayout) {
                    WkVideoBannerLayout layout = (WkVideoBannerLayout) view;
                    layout.markVideoFinished(downloadId);
                }
            }
        }
    }

    /**
     * Each attach registers a new pair of receivers; a failure to unregister on detach is only
     * logged.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerReceivers();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            app.common.handler.AppContext.getAppContext().unregisterReceiver(downloadReceiver);
            app.common.handler.AppContext.getAppContext().unregisterReceiver(packageReceiver);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The load-more row expands the second page. Tapping a related item logs the click, with the
     * id of the video being left in the extra field, plays the item through the layout, which
     * binds this list again, then fires the item's callback URLs.
     */
    class ItemClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.video_loadmore) {
                loadMoreShown = true;
                refreshList();
            } else if (v instanceof NewsItemView) {
                NewsItem newsData = ((NewsItemView) v).getNewsData();
                if (newsData != null &&  detailLayout != null) {
                    // Pages are cleared before showVideo, so a refresh before the new reply cannot
                    // show the old related items.
                    if (pagedItems != null) {
                        pagedItems.clear();
                    }

                    videoItems.clear();

                    HashMap<String, String> exInfoMap = new HashMap<String, String>();
                    exInfoMap.put("datatype",
                            newsData.getDataType() + "");
                    exInfoMap.put("pos", String.valueOf(newsData.getPosition()));
                    exInfoMap.put("extra", "{\"nid\":\""
                            + newsId + "\"}");

                    FeedLogger.logClick("nemo", "",
                            "", newsData.getId(), exInfoMap,
                            3);

                    detailLayout.showVideo(channelId, newsData, false);

                    List<FeedModel> callbackList = newsData.getCallbackList(3);
                    if (callbackList != null && callbackList.size() > 0) {
                        String url = null;
                        for (FeedModel model : callbackList) {
                            url = model.getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                // Page parameters are appended only when the model asks for them
                                // and the URL lacks wkpNo. Example: page 2, position 5 turns cb
                                // into cb?wkpNo=2&wkpIndex=5, and cb?a=1 into
                                // cb?a=1&wkpNo=2&wkpIndex=5.
                                if (model.needsPageParams() && !url.contains("wkpNo")) {
                                    if (url.contains("?")) {
                                        url += ("&wkpNo="
                                                + newsData.getPageNo() + "&wkpIndex=" +
                                                newsData.getPosition());
                                    } else {
                                        url += ("?wkpNo="
                                                + newsData.getPageNo() + "&wkpIndex=" +
                                                newsData.getPosition());
                                    }
                                }
                                FeedEventBus.getInstance().onEvent(url);
                            }
                        }
                    }
                }
            }
        }
    }

}
