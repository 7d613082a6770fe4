package com.elbebex.feed.request;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.elbebex.feed.core.FeedRequest;
import com.elbebex.feed.core.callback.FeedCallback;
import com.elbebex.feed.core.model.NewsBean;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.detail.model.VideoDetailHeader;
import com.elbebex.feed.detail.model.VideoDetailResult;
import com.elbebex.feed.video.ad.WkVideoAdModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests of the video detail page to the feed server, on a worker thread; the answer comes on
 * the main thread. GET video/detail?id=..&cid=..&category=..&source=.. answers
 * {retCd, result: {header, pages: [[news..], ..], banner}}; GET video/ad?id=..&cid=..&num=.. answers
 * a WkVideoAdModel, which becomes the item's advert.
 */
public class FeedRequester {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static class DetailAnswer {
        int retCd;
        DetailBody result;
    }

    private static class DetailBody {
        VideoDetailHeader header;
        List<List<NewsBean>> pages;
        NewsBean banner;
    }

    public static void requestVideoDetail(final String channelId, final String newsId, final String category,
                                          final String source, final FeedCallback<VideoDetailResult> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> params = new LinkedHashMap<String, String>();
                    params.put("id", newsId);
                    params.put("cid", channelId);
                    params.put("category", category);
                    params.put("source", source);
                    DetailAnswer answer = new Gson().fromJson(FeedRequest.get("video/detail", params), DetailAnswer.class);
                    if (answer == null || answer.retCd != 0 || answer.result == null) {
                        throw new IllegalStateException("no video detail for " + newsId);
                    }
                    VideoDetailResult result = new VideoDetailResult();
                    result.header = answer.result.header;
                    result.bannerNews = answer.result.banner;
                    result.pages = new SparseArray<List<NewsItem>>();
                    if (answer.result.pages != null) {
                        for (int i = 0; i < answer.result.pages.size(); i++) {
                            result.pages.put(i, new ArrayList<NewsItem>(answer.result.pages.get(i)));
                        }
                    }
                    answer(callback, result, null);
                } catch (Exception e) {
                    answer(callback, null, e);
                }
            }
        }).start();
    }

    public static void requestVideoAd(final String channelId, final int count, final NewsItem item,
                                      final FeedCallback<WkVideoAdModel> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> params = new LinkedHashMap<String, String>();
                    params.put("id", item.getId());
                    params.put("cid", channelId);
                    params.put("num", String.valueOf(count));
                    WkVideoAdModel ad = new Gson().fromJson(FeedRequest.get("video/ad", params), WkVideoAdModel.class);
                    if (ad == null || ad.getRetCd() != 0 || ad.getResult() == null) {
                        throw new IllegalStateException("no video advert for " + item.getId());
                    }
                    item.setVideoAdModel(ad);
                    answer(callback, ad, null);
                } catch (Exception e) {
                    answer(callback, null, e);
                }
            }
        }).start();
    }

    private static <T> void answer(final FeedCallback<T> callback, final T result, final Exception error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
