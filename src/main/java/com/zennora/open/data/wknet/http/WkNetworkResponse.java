package com.zennora.open.data.wknet.http;

import java.util.List;
import java.util.Map;

/**
 * A 2xx reply as read from the connection: status, body and header fields.
 */
public class WkNetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, List<String>> headerFields;

    public WkNetworkResponse(int statusCode, byte[] data, Map<String, List<String>> headerFields) {
        this.statusCode = statusCode;
        this.data = data;
        this.headerFields = headerFields;
    }
}
