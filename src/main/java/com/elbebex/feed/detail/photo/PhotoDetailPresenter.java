package com.elbebex.feed.detail.photo;

import android.os.Handler;
import android.os.Looper;

import com.elbebex.feed.core.FeedRequest;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.detail.photo.model.PhotoDetailResult;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads a photo detail from the feed server (GET {feed host}/photo/detail?id=..&cid=..&datatype=..,
 * a JSON PhotoDetailResult, retCd 0 on success) on a worker thread and answers on the main thread.
 * After release no answer is given.
 */
public class PhotoDetailPresenter {

    public interface Callback {
        void onLoaded(PhotoDetailResult photoDetailResult);

        void onFailed();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void load(final String channelId, final NewsItem item) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PhotoDetailResult result = null;
                try {
                    Map<String, String> params = new LinkedHashMap<String, String>();
                    params.put("id", item.getId());
                    params.put("cid", channelId != null ? channelId : "");
                    params.put("datatype", String.valueOf(item.getDataType()));
                    result = new Gson().fromJson(FeedRequest.get("photo/detail", params), PhotoDetailResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final PhotoDetailResult loaded = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback target = callback;
                        if (target == null) {
                            return;
                        }
                        if (loaded != null && loaded.getRetCd() == 0 && loaded.getResult() != null) {
                            target.onLoaded(loaded);
                        } else {
                            target.onFailed();
                        }
                    }
                });
            }
        }).start();
    }

    public void release() {
        callback = null;
    }
}
