package com.zennora.open.dcmgr;

import org.json.JSONObject;

/**
 * A stored record that can be sent as JSON.
 */
public interface Jsonable {
    JSONObject toJson();
}
