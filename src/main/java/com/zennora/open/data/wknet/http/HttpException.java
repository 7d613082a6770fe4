package com.zennora.open.data.wknet.http;

import java.util.List;
import java.util.Map;

/**
 * A reply whose status is not 2xx, with its error body and headers.
 */
public class HttpException extends Exception {
    public final int httpCode;
    public final String errMsg;
    public final Map<String, List<String>> headerFields;

    public HttpException(int httpCode, String errMsg, Map<String, List<String>> headerFields) {
        super("http code " + httpCode + (errMsg == null ? "" : ": " + errMsg));
        this.httpCode = httpCode;
        this.errMsg = errMsg;
        this.headerFields = headerFields;
    }
}
