package com.elbebex.feed.favoriteNew;

import android.os.AsyncTask;

import com.elbebex.feed.core.FeedRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Asks the feed server to delete favourites (GET favorite/delete?id=.., ids joined by ","); answers 1 when done, 0 otherwise. */
public class FavoriteDeleteTask extends AsyncTask<Void, Void, Integer> {

    /** Callers take the answer as onResult or onDeleted. */
    public interface DeleteCallback {
        default void onResult(int status) {
        }

        default void onDeleted(int result) {
        }
    }

    private final String id;
    private final DeleteCallback callback;

    public FavoriteDeleteTask(String id, DeleteCallback callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", id);
            return new JSONObject(FeedRequest.get("favorite/delete", params)).optInt("retCd", -1) == 0 ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        if (callback != null) {
            callback.onResult(status);
            callback.onDeleted(status);
        }
    }
}
