/*
 * Interprets upload responses. handleResp feeds each outcome into Snail's error and success
 * counters. parseResponseHeader reads a data-config header whose "type=value" entries tell the
 * client, per event type, to treat the upload as done, to drop stored events, or to pause that
 * type for some hours.
 */
package com.zennora.open.sec.core;

import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.wknet.http.HttpException;
import com.zennora.open.data.wknet.http.WkNetworkResponse;
import com.zennora.open.data.wknet.http.WkResponse;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RespHanlder {
    public static final String DC_RESPONSE = "WKOpen-DataConfig";
    public static final String EVENT_TYPE = "etype";
    public static final int PARSE_RESPONSE_ERROR = -100;

    /**
     * A header sent as several values is returned as is; a single value is split on commas and
     * semicolons, so "s=2, a=0" becomes ["s=2", "a=0"], falling back to the raw list if every
     * piece is blank.
     */
    private static List<String> getDcHeaders(WkNetworkResponse response, String dcKey) {
        List<String> result = response.headerFields.get(dcKey);
        if (result.size() != 1) {
            return result;
        }
        String[] arr = result.get(0).split("[,;]");
        List<String> splitResult = new ArrayList<String>();
        for (String item : arr) {
            if (item == null || TextUtils.isEmpty(item.trim())) {
                continue;
            }
            splitResult.add(item.trim());
        }
        if (splitResult.size() < 1) {
            return result;
        }
        return splitResult;
    }

    static WkResponse<String> handleResp(WkResponse<String> response) {
        // Timeouts and HTTP errors always count as error hits; other failures count only when the
        // response carries PARSE_RESPONSE_ERROR.
        if (!response.isSuccess) {
            if (response.error instanceof HttpException) {
                HttpException ex = (HttpException) response.error;
                Snail.getInstance().addErrorHit();
                WKLog.d("Upload error[code = %d]", ex.httpCode);
            } else if (response.error instanceof SocketTimeoutException) {
                Snail.getInstance().addErrorHit();
                WKLog.d(response.error, response.errMsg);
            } else {
                if (response.code == RespHanlder.PARSE_RESPONSE_ERROR) {
                    Snail.getInstance().addErrorHit();
                }
                WKLog.d(response.error, response.errMsg);
            }
        } else {
            Snail.getInstance().addSuccessHit();
        }
        return response;
    }

    public static WkResponse<String> parseResponseHeader(HashMap<String, String> ctx, WkNetworkResponse response) {
        // Header names are case-insensitive; the JVM's connection keeps the server's spelling.
        String dcKey = null;
        // There is no break, so if several spellings match, the last one iterated is used.
        for (String key : response.headerFields.keySet()) {
            if (DC_RESPONSE.equalsIgnoreCase(key)) {
                dcKey = key;
            }
        }
        if (dcKey == null) {
            return null;
        }
        String eType = ctx.get(EVENT_TYPE);
        for (String dcCfg : getDcHeaders(response, dcKey)) {
            if (!dcCfg.startsWith(eType + "=")) {
                continue;
            }
            // The number starts at index 2, which is just past "=" when the event type is one
            // character, such as "s".
            String h = dcCfg.substring(2);
            int hour = -100;
            try {
                hour = Integer.parseInt(h);
            } catch (Throwable t) {
                // A non-numeric value stops the scan, and the method returns null.
                break;
            }
            if (hour == 0) {
                // A non-null result is a 200 success with no body; null means the header gave no
                // such instruction.
                return WkResponse.success(200, null);
            }
            if (hour == -1) {
                if ("s".equals(eType)) {
                    CollectMgr.getInstance().getDcMgr().removeAll(DBEvent.class);
                }
                return WkResponse.success(200, null);
            }
            // For example, "s=3" postpones uploads of type "s" by three hours and returns null;
            // values outside 1 to 24, other than 0 and -1, fall through to the next entry.
            if (hour > 0 && hour <= 24) {
                Snail.getInstance().delayHour(eType, hour);
                break;
            }
        }
        return null;
    }
}
