package com.zennora.data.open.upload;

import android.content.Context;

import com.zennora.data.open.AnalyticsConfig;
import com.zennora.data.open.AnalyticsServerConfig;
import com.zennora.data.open.Keys;
import com.zennora.data.open.utils.Utils;
import com.zennora.open.data.wknet.http.WkNetworkResponse;
import com.zennora.open.data.wknet.http.WkRequest;
import com.zennora.open.data.wknet.http.WkResponse;
import com.zennora.open.dcpb.DCProtoBufRequest;
import com.zennora.open.dcupload.DCRequest;
import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.UploadProcess;
import com.zennora.open.dcupload.Uploader;
import com.zennora.open.dcupload.process.BytesAdder;
import com.zennora.open.dcupload.process.DeviceAdder;
import com.zennora.open.dcupload.process.MiscAdder;
import com.zennora.open.dcupload.process.MsgAdder;
import com.zennora.open.dcupload.process.NetworkInfoAdder;
import com.zennora.open.dcupload.process.SignatureAdder;
import com.zennora.open.dcupload.process.UHIDAdder;
import com.zennora.open.sec.core.Snail;
import com.zennora.openapi.common.WKCommon;
import com.zennora.openapi.common.WKPermissionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Builds the report requests of the data SDK: the records run through the upload chain (msg,
 * uhid, network, device, misc fields and the sign) and are sent in the form the pid selects —
 * the protobuf frame (00500104), the AES form (00500103) or the plain signed form (00500101).
 * The request carries the event type ("etype") so the server's delay header applies to it.
 */
public class RequestWrapper {

    /**
     * Uploads stored ("o") events once; retry marks a repeated attempt, which goes by IP.
     */
    public static WkResponse<String> doReqForOffline(Context context, JSONArray jsonArray, boolean retry) {
        WkRequest<String> request = getNonOfflineReq(context, jsonArray, Keys.Header.OFFLINE_EVENT, retry, retry);
        if (request == null) {
            return null;
        }
        return request.syncSubmit();
    }

    /**
     * A request for core ("c") or realtime ("r") events; null when there is nothing to send.
     * compress is kept for the retry form; the protobuf frame is always compressed.
     */
    public static WkRequest<String> getNonOfflineReq(Context context, JSONArray jsonArray, String type,
                                                     boolean compress, boolean useIp) {
        return getRequest(context, jsonArray, AnalyticsServerConfig.DC_TYPE_EVENT, type, useIp);
    }

    /**
     * A report request for records of the given dc type (events, app list, Wi-Fi).
     */
    public static WkRequest<String> getRequest(Context context, JSONArray jsonArray, String dcType,
                                               String type, boolean useIp) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        WKCommon common = WKCommon.getInstance();
        final UploadConfig config = new UploadConfig();
        config.context = context;
        config.url = AnalyticsServerConfig.getReportEventUrl(useIp);
        config.pid = AnalyticsServerConfig.getPid();
        config.dcType = dcType;
        config.appId = common.getAppId();
        config.channelId = common.getChannel();
        config.deviceId = Utils.getWifiKeyDHID(context).first;
        config.deviceIdInHostApp = AnalyticsConfig.appDeviceId;
        config.sdkVersion = AnalyticsConfig.SDK_VERSION;
        config.aesKey = common.getAesKey();
        config.aesIv = common.getAesIv();
        config.md5Key = common.getMd5Key();
        config.isOpenData = false;
        config.needImei = WKPermissionConfig.isAllowGrantIMEI();
        config.needWifiInfo = WKPermissionConfig.isallowGrantWifiState();
        config.needMobileLocation = WKPermissionConfig.isAllowGrantLocation();

        final boolean protobuf = "00500104".equals(config.pid);
        Uploader uploader = new Uploader() {
            @Override
            protected List<UploadProcess> getUploadFilterList() {
                List<UploadProcess> list = new ArrayList<UploadProcess>();
                list.add(new MsgAdder());
                list.add(new UHIDAdder());
                list.add(new NetworkInfoAdder());
                list.add(new DeviceAdder());
                list.add(new MiscAdder());
                list.add(new SignatureAdder());
                // The protobuf request frames the fields itself.
                if (!protobuf) {
                    list.add(new BytesAdder());
                }
                return list;
            }
        };
        UploadModel model = uploader.processModel(new UploadModel(jsonArray), config);

        WkRequest<String> request;
        if (protobuf) {
            request = new DCProtoBufRequest(config.url, model.map) {
                @Override
                protected WkResponse<String> parseResponseHeader(WkNetworkResponse response) {
                    return parseDataConfig(this, response);
                }
            };
        } else {
            request = new DCRequest(WkRequest.POST, config.url, model.uploadData) {
                @Override
                protected WkResponse<String> parseResponseHeader(WkNetworkResponse response) {
                    return parseDataConfig(this, response);
                }
            };
            request.headers.put("Content-Type", "application/x-www-form-urlencoded");
        }
        request.headers.put(Keys.Header.EVENT_TYPE, type);
        request.headers.put(Keys.Header.DC_TYPE, dcType);
        return request;
    }

    /**
     * Header "WKOpen-DataConfig" holds entries "type=hours": 0 or -1 accept the upload as done,
     * 1..24 make this event type wait that many hours (Snail).
     */
    private static WkResponse<String> parseDataConfig(WkRequest<String> request, WkNetworkResponse response) {
        if (response.headerFields == null) {
            return null;
        }
        // Header names are case-insensitive; the JVM's connection keeps the server's spelling.
        List<String> values = null;
        for (Map.Entry<String, List<String>> header : response.headerFields.entrySet()) {
            if (Keys.Header.DC_RESPONSE.equalsIgnoreCase(header.getKey())) {
                values = header.getValue();
            }
        }
        if (values == null) {
            return null;
        }
        String type = request.headers.get(Keys.Header.EVENT_TYPE);
        for (String value : values) {
            for (String item : value.split("[,;]")) {
                item = item.trim();
                if (!item.startsWith(type + "=")) {
                    continue;
                }
                int hour;
                try {
                    hour = Integer.parseInt(item.substring(type.length() + 1).trim());
                } catch (NumberFormatException e) {
                    return null;
                }
                if (hour == 0 || hour == -1) {
                    return WkResponse.success(200, null);
                }
                if (hour > 0 && hour <= 24) {
                    Snail.getInstance().delayHour(type, hour);
                }
                return null;
            }
        }
        return null;
    }
}
