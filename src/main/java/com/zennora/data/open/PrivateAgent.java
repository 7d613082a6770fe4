/*
 * Public pass-through that hands an event unchanged to WKData.onReserveEvent.
 */
package com.zennora.data.open;

import java.util.Map;

public class PrivateAgent {
    public static void onEvent(String funId, Map<String, String> ext) {
        WKData.onReserveEvent(funId, ext);
    }
}
