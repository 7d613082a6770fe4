/*
 * Turns a server reply to an access-point query into grouped results. fromResponse passes the
 * given bytes and a version to the application server. On failure it returns a result holding only
 * the error code and message. On success it parses the protobuf reply, stamps the request id and
 * sorts each access-point entry into one of four typed lists by its type, then collects signal
 * levels separately. Each entry is matched against the caller's scanned access points so that
 * existing instances are reused where found. The getters hand out the live lists that fromResponse
 * fills.
 */
package com.elbebex.conn.sdk.connect.query.model;

import proto.wifi.ap.query.key.message.response.ApQueryResponse;

import com.elbebex.conn.sdk.WkApplication;
import com.elbebex.conn.sdk.connect.query.cache.ApTypeChecker;
import com.elbebex.conn.sdk.connect.query.cache.QueryConfig;
import app.common.base.Logger;
import com.elbebex.conn.sdk.core.common.HexCodec;
import com.elbebex.conn.sdk.core.response.ConnectResult;
import com.elbebex.conn.sdk.core.model.BaseApModel;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import java.util.ArrayList;
import java.util.Map;

public class QueryResult extends BaseApModel {

    private long queryTime;
    private String requestId;

    /**
     * Each list starts empty and is filled in place by fromResponse through the getters, so a
     * failed query leaves all of them empty.
     */
    private ArrayList<AccessPointKey> keyAps = new ArrayList<>();
    private ArrayList<AccessPointApLevel> levelAps = new ArrayList<>();
    private ArrayList<AirportAp> airportAps = new ArrayList<>();
    private ArrayList<AwifiAp> awifiAps = new ArrayList<>();
    private ArrayList<GreenTreeAp> greenTreeAps = new ArrayList<>();

    /**
     * True whenever QueryConfig holds a match for the current scan, even with no entries at all. levelAps never count
     * toward the result.
     */
    public boolean hasAps() {
        return keyAps.size() > 0 || airportAps.size() > 0 || awifiAps.size() > 0
                || QueryConfig.getInstance().hasAvailableMatch()
                || greenTreeAps.size() > 0;
    }

    public long getQueryTime() {
        return queryTime;
    }

    public int getKeyApCount() {
        return keyAps.size();
    }

    public String getRequestId() {
        return requestId;
    }

    public ArrayList<AccessPointKey> getKeyAps() {
        return keyAps;
    }

    public ArrayList<AccessPointApLevel> getLevelAps() {
        return levelAps;
    }

    public ArrayList<AirportAp> getAirportAps() {
        return airportAps;
    }

    public ArrayList<AwifiAp> getAwifiAps() {
        return awifiAps;
    }

    public ArrayList<GreenTreeAp> getGreenTreeAps() {
        return greenTreeAps;
    }

    @Override
    public String toString() {
        return keyAps.toString();
    }

    /**
     * Builds a probe from ssid and bssid and looks for an equal scanned instance with indexOf,
     * which relies on WkAccessPoint.equals. When none matches, the probe itself is returned, so
     * the result is never null.
     */
    private static WkAccessPoint resolveAp(ArrayList<WkAccessPoint> aps, String ssid, String bssid) {
        WkAccessPoint result;
        WkAccessPoint ap = new WkAccessPoint(ssid, bssid);
        int i = aps.indexOf(ap);
        if (i >= 0) {
            result = aps.get(i);
        } else {
            result = ap;
        }
        return result;
    }

    public static QueryResult fromResponse(ArrayList<WkAccessPoint> wkAps, byte[] response, String... extras)
            throws com.google.protobuf.InvalidProtocolBufferException {

        // At least one extra is required: the first is passed to the server as the version, and
        // calling with none throws ArrayIndexOutOfBoundsException.
        String version = extras[0];
        ConnectResult mResponse = WkApplication.getServer().request(version, response);

        // A failed server call yields a result carrying the server's code and message with all
        // lists empty, rather than an exception.
        if (!mResponse.isSuccess()) {
            QueryResult result = new QueryResult();
            result.setCode(mResponse.getCode());
            result.setMessage(mResponse.getMessage());
            Logger.d("mResponse:" + mResponse);
            return result;
        }

        byte[] data = mResponse.getData();

        HexCodec.bytesToHex(data);
        // A malformed payload makes parseFrom throw InvalidProtocolBufferException out of this
        // method.
        ApQueryResponse resultResponse = ApQueryResponse.parseFrom(data);


        WkAccessPoint ap;
        QueryResult result = new QueryResult();
        ArrayList<AccessPointKey> keyAps = result.getKeyAps();
        ArrayList<AccessPointApLevel> levelAps = result.getLevelAps();
        ArrayList<AirportAp> airportAps = result.getAirportAps();
        ArrayList<AwifiAp> awifiAps = result.getAwifiAps();
        ArrayList<GreenTreeAp> greenTreeAps = result.getGreenTreeAps();

        result.requestId = resultResponse.getRequestId();
        // Code "0" marks a parsed reply, even one that lists no access points.
        result.setCode("0");



        AccessPointKey keyAp;
        // Map keys are used as the BSSID; values carry the SSID and the type, key and token data.
        for (Map.Entry<String, ApQueryResponse.ApEntry> entry : resultResponse.getApsMap().entrySet()) {
            ApQueryResponse.ApEntry apEntry = entry.getValue();
            if (apEntry == null) {
                continue;
            }
            Logger.d("xxxx...add apInfo:" + apEntry.getSsid() + " apType:" + apEntry.getApType());
            // The else-if chain puts each entry in at most one list, in priority order:
            // key-bearing entries first, then the green-tree, airport and awifi types, and entries
            // matching none are dropped. For example, an entry of type 8 that also has a valid key
            // type lands in keyAps, not in greenTreeAps.
            if (ApTypeChecker.isType1(apEntry.getApType()) || ApTypeChecker.isValidKeyType(apEntry.getKeyType())) {
                ap = resolveAp(wkAps, apEntry.getSsid(), entry.getKey());
                keyAp = new AccessPointKey(ap);
                // Each key entry gets state 1 and copies the key fields plus this reply's request
                // id.
                keyAp.state = 1;
                keyAp.keyId = apEntry.getKeyId();
                keyAp.key = apEntry.getKey();
                keyAp.extra = apEntry.getExtra();
                keyAp.requestId = result.requestId;
                keyAp.keyType = apEntry.getKeyType();
                keyAps.add(keyAp);
                Logger.d("xxxx...add greenkey:" + keyAp.toJSON());
            } else if (ApTypeChecker.isType8(apEntry.getApType())) {
                ap = resolveAp(wkAps, apEntry.getSsid(), entry.getKey());
                GreenTreeAp greenTreeAp = new GreenTreeAp(ap);
                greenTreeAp.authToken = apEntry.getAuthToken();
                greenTreeAps.add(greenTreeAp);
                Logger.d("xxxx...add greenopen:" + greenTreeAp.toJSON());
            } else if (ApTypeChecker.isType13(apEntry.getApType())) {
                ap = resolveAp(wkAps, apEntry.getSsid(), entry.getKey());
                AirportAp awAp = new AirportAp(ap);
                awAp.authToken = apEntry.getAuthToken();
                airportAps.add(awAp);
                Logger.d("xxxx...add airport:" + awAp.toJSON());
            } else if (ApTypeChecker.isType9Or10(apEntry.getApType())) {
                ap = resolveAp(wkAps, apEntry.getSsid(), entry.getKey());
                AwifiAp awnw = new AwifiAp(ap);
                awnw.authToken = apEntry.getAuthToken();
                awifiAps.add(awnw);
                Logger.d("xxxx...add awifi:" + awnw.toJSON());
            }

        }

        AccessPointApLevel level;
        // Signal levels come from a separate map and go to levelAps whether or not the same BSSID
        // also appeared in the typed lists above.
        for (Map.Entry<String, ApQueryResponse.ApLevelEntry> entry : resultResponse.getApLevelsMap().entrySet()) {
            ApQueryResponse.ApLevelEntry apEntry = entry.getValue();
            ap = resolveAp(wkAps, apEntry.getSsid(), entry.getKey());
            level = new AccessPointApLevel(ap);
            level.apLevel = apEntry.getLevel();
            levelAps.add(level);
        }

        return result;
    }
}
