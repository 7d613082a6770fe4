package com.elbebex.search.task;

import android.content.Context;
import android.os.AsyncTask;

import app.common.handler.AppContext;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** Reads the hot words HotWordsTask last kept (none before the first load). */
public class HistoryWordsTask extends AsyncTask<Void, Void, List<String>> {

    public interface HistoryWordsListener {
        void onHistoryLoaded(List<String> list);
    }

    private final HistoryWordsListener listener;

    public HistoryWordsTask(HistoryWordsListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        List<String> words = new ArrayList<String>();
        try {
            JSONArray array = new JSONArray(AppContext.getContext().getSharedPreferences("wkfeed", Context.MODE_PRIVATE)
                    .getString("search_hot_words", "[]"));
            for (int i = 0; i < array.length(); i++) {
                words.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return words;
    }

    @Override
    protected void onPostExecute(List<String> words) {
        if (listener != null) {
            listener.onHistoryLoaded(words);
        }
    }
}
