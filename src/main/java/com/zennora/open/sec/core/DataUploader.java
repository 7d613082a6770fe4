/*
 * Uploads the sec records and is created in CollectMgr with the "s" event type.
 * getUploadFilterList gives the chain of steps that fill an UploadModel's params, ending with a
 * signature step and then an encoding step chosen by Global.isPBEnable. getRequest runs that chain
 * through processModel and wraps the result in a RespHandlingRequest, while uploadRawModel submits
 * the model's params as they stand. The event type is added to each request's "etype" header.
 */
package com.zennora.open.sec.core;

import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.wknet.http.WkRequest;
import com.zennora.open.data.wknet.http.WkResponse;
import com.zennora.open.dcpb.ProtoBufBytesAdder;
import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.UploadProcess;
import com.zennora.open.dcupload.Uploader;
import com.zennora.open.dcupload.process.BytesAdder;
import com.zennora.open.dcupload.process.DeviceAdder;
import com.zennora.open.dcupload.process.DuDeviceIdAdder;
import com.zennora.open.dcupload.process.MiscAdder;
import com.zennora.open.dcupload.process.MsgAdder;
import com.zennora.open.dcupload.process.NetworkInfoAdder;
import com.zennora.open.dcupload.process.SignatureAdder;
import com.zennora.open.dcupload.process.UHIDAdder;
import com.zennora.open.sec.Global;
import com.zennora.open.sec.WKDuWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataUploader extends Uploader {

    private final String eventType;

    /**
     * CollectMgr uses this value both for its uploader and for its Snail.canUpload check.
     */
    public static final String SEC_EVENT_TYPE = "s";
    public static final String APP_TYPE = "app";

    public static final String EVENT_TYPE = "etype";
    public static final String DC_TYPE = "dctype";

    public DataUploader(String type) {
        super();
        this.eventType = type;
    }

    public WkRequest<String> getRequest(UploadModel model, UploadConfig config) {
        return doGetRequest(processModel(model, config), config);
    }


    @Override
    protected List<UploadProcess> getUploadFilterList() {
        // A new list is built on each call and keeps the order added, with SignatureAdder placed
        // before the encoding step.
        List<UploadProcess> filters = new ArrayList<>();

        filters.add(new MsgAdder());
        filters.add(new UHIDAdder());
        filters.add(new NetworkInfoAdder());
        filters.add(new DeviceAdder());
        filters.add(new MiscAdder());
        filters.add(new DuDeviceIdAdder() {
            @Override
            protected String getDuDeviceId() {
                // Any non-empty id sets Global.isDudidExists to true; nothing here sets it back to
                // false.
                String id = WKDuWrapper.getDeviceId();
                if (!TextUtils.isEmpty(id)) {
                    Global.isDudidExists.set(true);
                }

                return id;
            }
        });
        filters.add(new SignatureAdder());

        // isPBEnable is read when the list is built, so a later setServerConfig change only
        // affects lists built after it.
        if (Global.isPBEnable) {
            filters.add(new ProtoBufBytesAdder());
        } else {
            filters.add(new BytesAdder());
        }

        return filters;
    }

    /**
     * Unlike getRequest, this does not call processModel. The tag loop only logs, and any error in
     * it, such as getString throwing on a missing "tag" key, is dropped so that the submit still
     * happens.
     */
    protected WkResponse<String> uploadRawModel(UploadModel model, UploadConfig config) {
        try {
            List<String> tags = new ArrayList<>();
            JSONArray jarray = model.jsonArray;
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jobj = jarray.getJSONObject(i);
                String tag = jobj.getString("tag");
                if (!TextUtils.isEmpty(tag)) {
                    tags.add(tag);
                }
            }
            WKLog.d("Do upload for tags %s", Arrays.toString(tags.toArray()));
        } catch (Throwable e) {
        }
        // The submit goes through RespHandlingRequest and therefore through
        // RespHanlder.handleResp.
        return doGetRequest(model, config).syncSubmit();
    }

    /**
     * Uses the model's params as they stand (getRequest fills them through processModel first) and
     * the config's url. The event type goes in the header RespHanlder reads the server's delay for.
     */
    private WkRequest<String> doGetRequest(final UploadModel model, UploadConfig config) {
        WkRequest<String> req = new RespHandlingRequest(this, config.url, model.params);
        req.headers.put(EVENT_TYPE, eventType);
        return req;
    }
}
