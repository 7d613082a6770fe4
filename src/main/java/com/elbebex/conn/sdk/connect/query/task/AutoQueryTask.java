package com.elbebex.conn.sdk.connect.query.task;

import android.os.AsyncTask;

import app.common.base.Logger;
import com.elbebex.conn.sdk.connect.query.cache.AccessPointKeyCache;
import com.elbebex.conn.sdk.connect.query.cache.AirportApCache;
import com.elbebex.conn.sdk.connect.query.cache.ApLevelQuery;
import com.elbebex.conn.sdk.connect.query.cache.AwifiApCache;
import com.elbebex.conn.sdk.connect.query.cache.GreenTreeApCache;
import com.elbebex.conn.sdk.connect.query.model.AccessPointApLevel;
import com.elbebex.conn.sdk.connect.query.model.AccessPointKey;
import com.elbebex.conn.sdk.connect.query.model.AirportAp;
import com.elbebex.conn.sdk.connect.query.model.AwifiAp;
import com.elbebex.conn.sdk.connect.query.model.GreenTreeAp;
import com.elbebex.conn.sdk.connect.query.model.QueryResult;
import com.elbebex.conn.sdk.core.common.BLCallback;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import java.util.ArrayList;

import proto.wifi.ap.query.key.message.request.ApQueryRequest;

/**
 * Asks the key-query server for the keys of the given access points. The answer fills the query
 * caches; the callback gets 1 and the QueryResult on success, 0 with the server's code otherwise.
 */
public class AutoQueryTask extends AsyncTask<Void, Void, QueryResult> {
    private final ArrayList<WkAccessPoint> aps;
    private final String version;
    private final BLCallback callback;

    public AutoQueryTask(ArrayList<WkAccessPoint> aps, String version, BLCallback callback) {
        this.aps = new ArrayList<WkAccessPoint>(aps);
        this.version = version;
        this.callback = callback;
    }

    @Override
    protected QueryResult doInBackground(Void... params) {
        ApQueryRequest.Builder request = ApQueryRequest.newBuilder();
        for (WkAccessPoint ap : aps) {
            request.addAp(ApQueryRequest.Ap.newBuilder()
                    .setSsid(ap.getSSID())
                    .setBssid(ap.getBSSID() != null ? ap.getBSSID() : "")
                    .setSecurity(ap.getSecurity()));
        }
        try {
            QueryResult result = QueryResult.fromResponse(aps, request.build().toByteArray(), version);
            if ("0".equals(result.getCode())) {
                for (AccessPointKey key : result.getKeyAps()) {
                    AccessPointKeyCache.getInstance().put(key.getSSID(), key);
                }
                for (AccessPointApLevel level : result.getLevelAps()) {
                    ApLevelQuery.getInstance().put(level.getSSID(), level);
                }
                for (AirportAp ap : result.getAirportAps()) {
                    AirportApCache.getInstance().put(ap.getSSID(), ap);
                }
                for (AwifiAp ap : result.getAwifiAps()) {
                    AwifiApCache.getInstance().put(ap.getSSID(), ap);
                }
                for (GreenTreeAp ap : result.getGreenTreeAps()) {
                    GreenTreeApCache.getInstance().put(ap.getSSID(), ap);
                }
            }
            return result;
        } catch (Exception e) {
            Logger.e(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(QueryResult result) {
        if (callback == null) {
            return;
        }
        if (result != null && "0".equals(result.getCode())) {
            callback.run(1, null, result);
        } else {
            callback.run(0, result != null ? result.getCode() : null, result);
        }
    }
}
