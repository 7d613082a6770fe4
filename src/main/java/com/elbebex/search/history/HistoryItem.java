package com.elbebex.search.history;

/** One word the reader searched for. */
public class HistoryItem {

    private final String word;

    public HistoryItem(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
