package com.elbebex.conn.sdk.nearby;

import com.elbebex.conn.sdk.connect.query.model.AccessPointKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The keys the query server returned, by SSID, for the nearby-AP notifier. Matchers come best
 * score first.
 */
public class ApManager {
    private static ApManager instance;
    private final Map<String, AccessPointKey> keys = new LinkedHashMap<String, AccessPointKey>();

    public static synchronized ApManager getInstance() {
        if (instance == null) {
            instance = new ApManager();
        }
        return instance;
    }

    public synchronized void putKey(String ssid, AccessPointKey key) {
        keys.put(ssid, key);
    }

    public synchronized int getKeyCount() {
        return keys.size();
    }

    public synchronized List<ApMatcher> getMatchers() {
        List<ApMatcher> matchers = new ArrayList<ApMatcher>();
        for (AccessPointKey key : keys.values()) {
            matchers.add(new ApMatcher(key));
        }
        Collections.sort(matchers, new Comparator<ApMatcher>() {
            @Override
            public int compare(ApMatcher a, ApMatcher b) {
                return getScoredAp(b).getScore() - getScoredAp(a).getScore();
            }
        });
        return matchers;
    }

    public ScoredAp getScoredAp(ApMatcher matcher) {
        AccessPointKey key = (AccessPointKey) matcher.getTarget();
        return new ScoredAp(key.getSSID(), key.getSecurity(), key.state == 1 ? 100 : 0);
    }
}
