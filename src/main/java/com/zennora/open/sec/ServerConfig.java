package com.zennora.open.sec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The collector's settings from the server: upload target and frequency, protobuf and diff
 * switches, the risky-app list, disabled tags and per-tag limits per round.
 */
public class ServerConfig {
    private static final int DEFAULT_MAX_COUNT = 24;

    public String uploadUrl;
    public long uploadFreq = 600000L;
    public boolean pbDisable;
    public boolean diffDisable;
    public List<String> blackList;
    public final List<String> disableTags = new ArrayList<String>();
    public final Map<String, Integer> maxCounts = new HashMap<String, Integer>();

    public List<String> getDisableTags() {
        return disableTags;
    }

    public int getRealMaxCount(String tag) {
        Integer max = maxCounts.get(tag);
        return max == null ? DEFAULT_MAX_COUNT : max;
    }
}
