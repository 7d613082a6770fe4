package com.elbebex.feed.core.manager;

import android.content.Context;

import app.common.handler.AppContext;
import com.elbebex.feed.core.FeedRequest;
import com.elbebex.feed.core.model.AdModel;
import com.elbebex.feed.core.model.CategoryModel;
import com.elbebex.feed.core.model.CategoryParser;
import com.elbebex.feed.core.model.NewsModel;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Loads the feed home's data from the feed server on a worker thread: the channels (GET
 * feed/channels, the channel answer CategoryParser reads) and what to pop up (GET feed/pop:
 * retCd 0 with result.news and result.ad, each optional). The listener hears it on that thread.
 * The channels are cached as the preference "tab" of "wkfeed", which the home starts from.
 */
public class FeedDataManager {

    private volatile FeedDataListener listener;
    private volatile boolean released;

    public void setListener(FeedDataListener listener) {
        this.listener = listener;
    }

    public void load() {
        AppContext.getLoadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                loadCategory();
                loadPopups();
            }
        });
    }

    /** Loads the channels and pop-ups again. */
    public void refresh() {
        load();
    }

    /** Forgets the cached channels, then loads them again. */
    public void reset() {
        AppContext.getContext().getSharedPreferences("wkfeed", Context.MODE_PRIVATE).edit().remove("tab").apply();
        load();
    }

    public void cacheCategory(CategoryModel category) {
        if (category != null && category.getJson() != null) {
            AppContext.getContext().getSharedPreferences("wkfeed", Context.MODE_PRIVATE).edit()
                    .putString("tab", category.getJson()).apply();
        }
    }

    /** Hands the channels to the listener as if loaded. */
    public void notifyCategory(CategoryModel category) {
        FeedDataListener l = listener;
        if (l != null && category != null && !released) {
            l.onCategoryLoaded(category);
        }
    }

    public void release() {
        released = true;
        listener = null;
    }

    private void loadCategory() {
        try {
            CategoryModel model = CategoryParser.parse(FeedRequest.get("feed/channels", new HashMap<String, String>()));
            if (model != null) {
                cacheCategory(model);
                notifyCategory(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPopups() {
        try {
            JSONObject answer = new JSONObject(FeedRequest.get("feed/pop", new HashMap<String, String>()));
            JSONObject result = answer.optInt("retCd", -1) == 0 ? answer.optJSONObject("result") : null;
            FeedDataListener l = listener;
            if (result == null || l == null || released) {
                return;
            }
            if (result.optJSONObject("news") != null) {
                l.onNewsLoaded(new Gson().fromJson(result.getJSONObject("news").toString(), NewsModel.class));
            }
            if (result.optJSONObject("ad") != null) {
                l.onAdLoaded(new Gson().fromJson(result.getJSONObject("ad").toString(), AdModel.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
