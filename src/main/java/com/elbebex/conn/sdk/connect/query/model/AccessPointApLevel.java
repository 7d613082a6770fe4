package com.elbebex.conn.sdk.connect.query.model;

import com.elbebex.conn.sdk.core.model.WkAccessPoint;

/**
 * The share level the query server reports for an access point.
 */
public class AccessPointApLevel extends WkAccessPoint {
    public String apLevel;

    public AccessPointApLevel(WkAccessPoint ap) {
        super(ap);
    }
}
