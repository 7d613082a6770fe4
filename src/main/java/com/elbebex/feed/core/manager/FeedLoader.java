package com.elbebex.feed.core.manager;

import android.app.DownloadManager;
import android.os.Handler;
import android.os.Looper;

import com.elbebex.feed.core.FeedRequest;
import com.elbebex.feed.core.base.NewsLoadListener;
import com.elbebex.feed.core.model.DislikeModel;
import com.elbebex.feed.core.model.FeedListAdapter;
import com.elbebex.feed.core.model.NewsBean;
import com.elbebex.feed.core.model.NewsItem;
import com.raltarel.core.analytics.BLData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a channel's news page by page from the feed server (GET feed/list with the channel id,
 * the load parameters and pageNo: retCd 0 with result.items) on a worker thread, and hands them
 * to its list on the main thread. Request types as in NewsLoadListener; a failed request is
 * reported with count -1, an empty page with 0.
 */
public class FeedLoader implements WkFeedLoaderCallback {

    private final String channelId;
    private final Map<String, String> loadParams;
    private final List<NewsItem> items = new ArrayList<NewsItem>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NewsLoadListener listener;
    private FeedListAdapter adapter;
    private int pageNum;
    /** 1 while a request is out, else 0. */
    private int state;
    private boolean released;

    public FeedLoader(String channelId, Map<String, String> loadParams) {
        this.channelId = channelId;
        this.loadParams = loadParams != null ? loadParams : new HashMap<String, String>();
    }

    /** The server command the loader asks for its pages. */
    protected String getPath() {
        return "feed/list";
    }

    public void setListener(NewsLoadListener listener) {
        this.listener = listener;
    }

    public void attachAdapter(FeedListAdapter adapter) {
        this.adapter = adapter;
    }

    public List<NewsItem> getItems() {
        return items;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    /** The last page loaded (1-based; 0 before the first). */
    public int getPageNum() {
        return pageNum;
    }

    public int getState() {
        return state;
    }

    /** Loads the first page again: "reload" as request type 4, else (auto) as type 0. */
    public void load(String reason) {
        request("reload".equals(reason) ? 4 : 0, 1);
    }

    /** Reports a reader's action on the list; pulling up or tapping "more" loads the next page. */
    public void logAction(String action) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", action);
        params.put("channelId", channelId);
        BLData.onEvent("feed_load", params);
        if ("pullup".equals(action) || "clickmore".equals(action)) {
            request(2, pageNum + 1);
        }
    }

    public void setFlag(String newsId, boolean update) {
        for (NewsItem item : items) {
            if (item.getId().equals(newsId)) {
                item.setUpdated(update);
            }
        }
    }

    public void setStatus(String newsId, int status) {
        for (NewsItem item : items) {
            if (item.getId().equals(newsId)) {
                item.setNewsStatus(status);
            }
        }
    }

    @Override
    public void removeNews(NewsBean news) {
        if (items.remove(news)) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (listener != null) {
                listener.onDeleteNews();
            }
        }
    }

    @Override
    public void onDislike(NewsBean news) {
        if (listener != null) {
            listener.onDislikeNews(news);
        }
    }

    public NewsItem getItemById(String newsId) {
        for (NewsItem item : items) {
            if (item.getId().equals(newsId)) {
                return item;
            }
        }
        return null;
    }

    public NewsItem getItemByDownloadId(long downloadId) {
        for (NewsItem item : items) {
            if (item.getDownloadId() == downloadId) {
                return item;
            }
        }
        return null;
    }

    public NewsItem getItemByAppMd5(String md5) {
        for (NewsItem item : items) {
            if (md5.equals(item.getAppMd5())) {
                return item;
            }
        }
        return null;
    }

    /** Takes the item out of the list (its download was removed). */
    public void removeItem(NewsItem item) {
        if (items.remove(item) && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The item's download finished: the list shows it downloaded. */
    public void saveItem(NewsItem item) {
        setDownloadStatus(item, DownloadManager.STATUS_SUCCESSFUL);
    }

    public void markDownloading(NewsItem item) {
        setDownloadStatus(item, DownloadManager.STATUS_RUNNING);
    }

    public void markFailed(NewsItem item) {
        setDownloadStatus(item, DownloadManager.STATUS_FAILED);
    }

    /** The app of that package got installed: its items show it installed (status 0x100). */
    public void markInstalled(String packageName) {
        for (NewsItem item : new ArrayList<NewsItem>(items)) {
            if (packageName.equals(item.getPackageName())) {
                setDownloadStatus(item, 0x100);
            }
        }
    }

    private void setDownloadStatus(NewsItem item, int status) {
        item.setDownloadStatus(status);
        if (listener != null) {
            listener.onDownloadStatusChanged(item);
        }
    }

    public void release() {
        released = true;
        listener = null;
    }

    private void request(final int reqType, final int page) {
        if (state == 1 || released) {
            return;
        }
        state = 1;
        if (listener != null) {
            listener.onNewsLoadStart(reqType);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<NewsItem> news = fetch(page);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(reqType, page, news);
                    }
                });
            }
        }).start();
    }

    private void deliver(int reqType, int page, List<NewsItem> news) {
        state = 0;
        if (released) {
            return;
        }
        if (news != null) {
            if (reqType != 2) {
                items.clear();
            }
            items.addAll(news);
            pageNum = page;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (listener != null) {
            listener.onNewsLoaded(reqType, news != null ? news.size() : -1, news);
        }
    }

    private List<NewsItem> fetch(int page) {
        try {
            Map<String, String> params = new HashMap<String, String>(loadParams);
            params.put("channelId", channelId);
            params.put("pageNo", String.valueOf(page));
            JSONObject answer = new JSONObject(FeedRequest.get(getPath(), params));
            if (answer.optInt("retCd", -1) != 0) {
                return null;
            }
            JSONArray array = answer.getJSONObject("result").getJSONArray("items");
            List<NewsItem> news = new ArrayList<NewsItem>();
            for (int i = 0; i < array.length(); i++) {
                news.add(parse(array.getJSONObject(i), (page - 1) * 100 + i + 1));
            }
            return news;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static NewsBean parse(JSONObject json, int order) throws Exception {
        NewsBean bean = new NewsBean();
        bean.setId(json.getString("id"));
        bean.setTitle(json.optString("title", null));
        bean.setSource(json.optString("source", null));
        bean.setUrl(json.optString("url", null));
        bean.setType(json.optInt("type", 0));
        bean.setSourceType(json.optInt("sourceType", 1));
        bean.setOrder(order);
        JSONArray imgs = json.optJSONArray("imgs");
        for (int i = 0; imgs != null && i < imgs.length(); i++) {
            bean.getImageUrls().add(imgs.getString(i));
        }
        JSONArray dislike = json.optJSONArray("dislike");
        if (dislike != null) {
            List<DislikeModel> reasons = new ArrayList<DislikeModel>();
            for (int i = 0; i < dislike.length(); i++) {
                JSONObject reason = dislike.getJSONObject(i);
                reasons.add(new DislikeModel(reason.getString("id"), reason.getString("reason")));
            }
            bean.setDislikeReasons(reasons);
        }
        if (json.has("layout")) {
            bean.setLayoutType(NewsBean.LayoutType.valueOf(json.getString("layout")));
        }
        return bean;
    }
}
