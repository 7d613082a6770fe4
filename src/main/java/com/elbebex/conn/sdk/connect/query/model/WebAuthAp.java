/*
 * Extends an access point with an auth token, empty by default, and extra info that toString
 * appends to the base text.
 */
package com.elbebex.conn.sdk.connect.query.model;

import com.elbebex.conn.sdk.core.model.WkAccessPoint;

public class WebAuthAp extends WkAccessPoint {

    public String authToken = "";
    public String extraInfo;

    public WebAuthAp() {
    }

    public WebAuthAp(WkAccessPoint ap) {
        super(ap);
    }

    @Override
    public String toString() {
        return super.toString() + " extra:" + extraInfo;
    }
}
