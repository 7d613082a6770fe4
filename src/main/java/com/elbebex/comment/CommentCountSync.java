package com.elbebex.comment;

import java.util.HashMap;
import java.util.Map;

/** The last known comment count of each news item, shared by the screens that show it. */
public class CommentCountSync {

    private static final Map<String, Integer> counts = new HashMap<String, Integer>();

    public static synchronized void updateCount(String newsId, int count) {
        counts.put(newsId, count);
    }
}
