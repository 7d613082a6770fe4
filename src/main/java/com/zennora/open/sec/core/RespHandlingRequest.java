/*
 * Protobuf request used for DataUploader uploads; it routes both header parsing and the
 * synchronous submit result through RespHanlder.
 */
package com.zennora.open.sec.core;

import com.zennora.open.data.wknet.http.WkNetworkResponse;
import com.zennora.open.data.wknet.http.WkResponse;
import com.zennora.open.dcpb.DCProtoBufRequest;

import java.util.Map;

class RespHandlingRequest extends DCProtoBufRequest {

    final DataUploader uploader;

    RespHandlingRequest(DataUploader uploader, String url, Map params) {
        super(url, params);
        this.uploader = uploader;
    }

    @Override
    protected WkResponse<String> parseResponseHeader(WkNetworkResponse response) {
        // Passes this request's own headers, including the etype header DataUploader sets.
        return RespHanlder.parseResponseHeader(headers, response);
    }

    @Override
    public WkResponse<String> syncSubmit() {
        return RespHanlder.handleResp(super.syncSubmit());
    }
}
