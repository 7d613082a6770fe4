package com.elbebex.feed.favoriteNew;

import android.os.AsyncTask;

import com.elbebex.feed.core.FeedRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Asks the feed server to add favourites (GET favorite/add?id=.., ids joined by ","); answers 1 when done, 0 otherwise. */
public class FavoriteAddTask extends AsyncTask<Void, Void, Integer> {

    public interface AddCallback {
        void onResult(int status);
    }

    private final String id;
    private final AddCallback callback;

    public FavoriteAddTask(String id, AddCallback callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", id);
            return new JSONObject(FeedRequest.get("favorite/add", params)).optInt("retCd", -1) == 0 ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        if (callback != null) {
            callback.onResult(status);
        }
    }
}
