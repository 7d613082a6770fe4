/*
 * Holds an access point's code, starting at -1, and its state on top of the base model, optionally
 * built from a JSON object.
 */
package com.elbebex.conn.sdk.connect.query.model;

import com.elbebex.conn.sdk.core.model.BaseApModel;

import org.json.JSONObject;

public class ConnectAp extends BaseApModel {
    public int apCode = -1;
    public int apState;

    public ConnectAp() {
        this(null);
    }

    public ConnectAp(JSONObject jsonOb) {
        super(jsonOb);
    }
}
