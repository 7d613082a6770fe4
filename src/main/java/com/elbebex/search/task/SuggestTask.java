package com.elbebex.search.task;

import android.os.AsyncTask;

import com.elbebex.feed.core.FeedRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the suggestions for a query (GET search/suggest?q=..: retCd 0 with result, a list of
 * words); answers them, or null on failure. The query is the constructor's, or the one execute is
 * given.
 */
public class SuggestTask extends AsyncTask<String, Void, String[]> {

    public interface SuggestListener {
        void onSuggestionsLoaded(String[] sugs);
    }

    static class Answer {
        int retCd = -1;
        String[] result;
    }

    private final String query;
    private final SuggestListener listener;

    public SuggestTask(String query, SuggestListener listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    protected String[] doInBackground(String... queries) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("q", queries.length > 0 ? queries[0] : query);
            Answer answer = new Gson().fromJson(FeedRequest.get("search/suggest", params), Answer.class);
            return answer != null && answer.retCd == 0 ? answer.result : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String[] sugs) {
        if (listener != null) {
            listener.onSuggestionsLoaded(sugs);
        }
    }
}
