package com.elbebex.conn.sdk.connect.linksure;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells LinkSure access points: those that announce the LinkSure vendor tag "[LINKSURE]" in
 * their capabilities.
 */
public class LinkSureChecker {

    public static Map<String, Object> getAccessPointInfo(String ssid, String bssid, String capabilities) {
        if (ssid == null || bssid == null) {
            return null;
        }
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("isLinkSure", capabilities != null && capabilities.contains("[LINKSURE]"));
        return info;
    }
}
