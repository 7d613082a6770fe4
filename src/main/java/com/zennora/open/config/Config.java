package com.zennora.open.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Configuration by domain: each domain holds one JSON object.
 */
public class Config {

    protected final Map<String, JSONObject> configMap = new HashMap<String, JSONObject>();

    public synchronized JSONObject getConfig(String domain) {
        return configMap.get(domain);
    }

    public synchronized Set<String> getAllConfigDomain() {
        return new java.util.HashSet<String>(configMap.keySet());
    }

    /**
     * Takes the other config's domains: all of them when force is set, otherwise those whose value
     * differs from the one held. Returns the domains taken; a null config changes nothing.
     */
    public synchronized List<String> merge(Config other, boolean force) {
        List<String> updated = new ArrayList<String>();
        if (other == null) {
            return updated;
        }
        Map<String, JSONObject> source;
        synchronized (other) {
            source = new HashMap<String, JSONObject>(other.configMap);
        }
        for (Map.Entry<String, JSONObject> e : source.entrySet()) {
            JSONObject current = configMap.get(e.getKey());
            if (force || current == null || !current.toString().equals(String.valueOf(e.getValue()))) {
                configMap.put(e.getKey(), e.getValue());
                updated.add(e.getKey());
            }
        }
        return updated;
    }

    @Override
    public synchronized String toString() {
        return new JSONObject(configMap).toString();
    }
}
