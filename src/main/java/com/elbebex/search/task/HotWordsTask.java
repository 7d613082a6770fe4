package com.elbebex.search.task;

import android.content.Context;
import android.os.AsyncTask;

import app.common.handler.AppContext;
import com.belvodor.core.TaskListener;
import com.elbebex.feed.core.FeedRequest;
import com.elbebex.search.hot.bean.HotWords;
import com.google.gson.Gson;

import org.json.JSONArray;

import java.util.HashMap;

/**
 * Loads the hot words (GET search/hot: retCd 0 with result, a list of words) and keeps them for
 * HistoryWordsTask; answers 1 with the HotWords, else 0 with null.
 */
public class HotWordsTask extends AsyncTask<Void, Void, HotWords> {

    static class Answer {
        int retCd = -1;
        HotWords result;
    }

    private final TaskListener listener;

    public HotWordsTask(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    protected HotWords doInBackground(Void... voids) {
        try {
            Answer answer = new Gson().fromJson(FeedRequest.get("search/hot", new HashMap<String, String>()), Answer.class);
            if (answer == null || answer.retCd != 0 || answer.result == null) {
                return null;
            }
            AppContext.getContext().getSharedPreferences("wkfeed", Context.MODE_PRIVATE).edit()
                    .putString("search_hot_words", new JSONArray(answer.result.getResult()).toString()).apply();
            return answer.result;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(HotWords hotWords) {
        if (listener != null) {
            listener.onResult(hotWords != null ? 1 : 0, "search/hot", hotWords);
        }
    }
}
