package com.elbebex.conn.sdk.connect.query.model;

import com.elbebex.conn.sdk.core.model.WkAccessPoint;

/**
 * An access point the user connects to, with the password (and EAP identity) typed in.
 */
public class AccessPoint extends WkAccessPoint {
    private String password;
    private String identity;

    public AccessPoint(WkAccessPoint ap) {
        super(ap);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
