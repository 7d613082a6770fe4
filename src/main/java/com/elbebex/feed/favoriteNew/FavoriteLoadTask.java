package com.elbebex.feed.favoriteNew;

import android.os.AsyncTask;

import com.elbebex.feed.core.FeedRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads a page of the reader's favourites (GET favorite/list?pageNo=page+1: retCd 0 with items
 * and hasMore); answers the 1-based page, the items (none on failure) and whether more follow.
 */
public class FavoriteLoadTask extends AsyncTask<Void, Void, FavoriteLoadTask.Result> {

    public interface LoadCallback {
        void onLoaded(int page, ArrayList<FavoriteItem> items, boolean hasMoreData);
    }

    static class Result {
        int retCd = -1;
        Page result;
    }

    static class Page {
        ArrayList<FavoriteItem> items;
        boolean hasMore;
    }

    private final int page;
    private LoadCallback callback;

    public FavoriteLoadTask(int page) {
        this.page = page;
    }

    public void setLoadCallback(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Result doInBackground(Void... voids) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("pageNo", String.valueOf(page + 1));
            return new Gson().fromJson(FeedRequest.get("favorite/list", params), Result.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (callback == null) {
            return;
        }
        boolean ok = result != null && result.retCd == 0 && result.result != null;
        callback.onLoaded(page + 1, ok ? result.result.items : null, ok && result.result.hasMore);
    }
}
