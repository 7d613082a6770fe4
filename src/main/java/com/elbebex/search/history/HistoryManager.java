package com.elbebex.search.history;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's search words, newest first, kept in the preferences "feed_search_history"; a word
 * searched again moves to the front.
 */
public class HistoryManager {

    private final SharedPreferences prefs;

    private HistoryManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("feed_search_history", Context.MODE_PRIVATE);
    }

    /** The history of the app the context belongs to (the words live in its preferences). */
    public static HistoryManager getInstance(Context context) {
        return new HistoryManager(context);
    }

    public synchronized void add(HistoryItem item) {
        List<String> words = getAll();
        words.remove(item.getWord());
        words.add(0, item.getWord());
        save(words);
    }

    public synchronized void delete(String word) {
        List<String> words = getAll();
        words.remove(word);
        save(words);
    }

    /** Every word, newest first, in a list the caller may change. */
    public synchronized List<String> getAll() {
        List<String> words = new ArrayList<String>();
        try {
            JSONArray array = new JSONArray(prefs.getString("words", "[]"));
            for (int i = 0; i < array.length(); i++) {
                words.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return words;
    }

    /** The newest count words, in a list the caller may change. */
    public synchronized List<String> getLatest(int count) {
        List<String> words = getAll();
        return words.size() > count ? new ArrayList<String>(words.subList(0, count)) : words;
    }

    private void save(List<String> words) {
        prefs.edit().putString("words", new JSONArray(words).toString()).apply();
    }
}
