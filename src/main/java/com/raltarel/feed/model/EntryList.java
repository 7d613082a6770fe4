/*
 * Turns a JSON array into a list of FeedEntry objects, each built from one element's text and the
 * given channel id, and writes them back as a JSON array. A null or empty string, or an array with
 * no elements, leaves the list null, and toJsonArray then returns an empty array. An unparsable
 * string is logged and also leaves the list null.
 */
package com.raltarel.feed.model;

import java.util.ArrayList;
import java.util.List;

import app.common.base.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public class EntryList {
    private List<FeedEntry> entries;

    public EntryList(String json, String channelId) {
        if (json != null && json.length() > 0) {
            try {
                JSONArray nodes = new JSONArray(json);
                if (nodes.length() > 0) {
                    int length = nodes.length();
                    entries = new ArrayList<FeedEntry>();
                    for (int i = 0; i < length; i++) {
                        // Each element is passed as its toString text, so FeedEntry parses it
                        // again.
                        FeedEntry news = new FeedEntry(nodes.get(i).toString(), channelId);
                        entries.add(news);
                    }
                }
            } catch (JSONException e) {
                Logger.d(e);
            }
        }
    }

    public List<FeedEntry> getEntries() {
        return entries;
    }

    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        if (entries == null) {
            return array;
        }
        for (FeedEntry entry : entries) {
            array.put(entry.toJson());
        }
        return array;
    }

    @Override
    public String toString() {
        return toJsonArray().toString();
    }
}
