/*
 * Describes one HTTP call as a method code, URL, headers, body, timeouts and log switches, and
 * turns its outcome into a WkResponse. syncSubmit performs the call on the calling thread through
 * WkNetworkDispatcher.performRequest and passes a success to the subclass's parseNetworkResponse.
 * Any failure, including a non-2xx status raised as HttpException, goes to parseErrorResponse.
 * submit instead hands the request to the shared WkNetworkManager.
 */
package com.zennora.open.data.wknet.http;

import com.zennora.open.data.log.WKLog;

import java.io.IOException;
import java.util.HashMap;

public abstract class WkRequest<T> {

    /**
     * Method codes stored in method. getMethodName maps each to its HTTP verb, and only POST, PUT
     * and PATCH have their body written.
     */
    public final static int GET = 0;
    public final static int POST = 1;
    public final static int PUT = 2;
    public final static int DELETE = 3;
    public final static int HEAD = 4;
    public final static int OPTIONS = 5;
    public final static int TRACE = 6;
    public final static int PATCH = 7;

    public final int method;
    public final String url;
    public final HashMap<String, String> headers = new HashMap<String, String>();
    public final byte[] body;
    public final WkResponseListener listener;
    /**
     * Milliseconds, applied as the connection's connect and read timeouts, so 30000 is 30 seconds.
     */
    public int connectTimeout = 30000;
    public int readTimeout = 30000;
    public boolean enablePrintResponse = false;
    public boolean enablePrintRequest = false;

    /**
     * Leaves listener null, so an asynchronous result is delivered to no one.
     */
    public WkRequest(int method, String url, byte[] body) {
        this(method, url, body, null);
    }

    protected abstract WkResponse<T> parseNetworkResponse(WkNetworkResponse response);

    public String getMethodName() {
        switch (this.method) {
            case GET:
                return "GET";
            case POST:
                return "POST";
            case DELETE:
                return "DELETE";
            case PUT:
                return "PUT";
            case HEAD:
                return "HEAD";
            case OPTIONS:
                return "OPTIONS";
            case TRACE:
                return "TRACE";
            case PATCH:
                return "PATCH";
            default:
                // Any other code yields UNKNOWN, which HttpURLConnection.setRequestMethod rejects
                // with a ProtocolException, later reported as an error with code -1.
                return "UNKNOWN";
        }
    }

    /**
     * Logs the given failure and converts it into an error response.
     *
     * @param error The failure raised while performing or parsing the request.
     * @return Error response carrying the HTTP code, or -1 if none is known.
     */
    public WkResponse<T> parseErrorResponse(Throwable error) {
        // Only HttpException carries a status. For example, a 404 reply gives code 404 with its
        // error-stream text as errMsg, while timeouts and other failures keep -1 and no message.
        int httpCode = -1;
        if (error instanceof HttpException) {
            final HttpException e = (HttpException) error;
            httpCode = e.httpCode;
            WKLog.e(e, "#WKNet# HttpException");
            return WkResponse.error(httpCode, e, e.errMsg);
        } else if (error instanceof IOException) {
            WKLog.e(error, "#WKNet# IOException");
        } else {
            WKLog.e(error, "#WKNet# Exception");
        }
        return WkResponse.error(httpCode, error);
    }

    /**
     * Constructor.
     */
    public WkRequest(int method, String url, byte[] body, WkResponseListener<T> listener) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.listener = listener;
    }

    public WkResponse<T> syncSubmit() {
        final WkNetworkDispatcher dispatcher = new WkNetworkDispatcher(this, null);
        try {
            final WkNetworkResponse responseNet = dispatcher.performRequest(this);
            return parseNetworkResponse(responseNet);
        } catch (Throwable e) {
            return this.parseErrorResponse(e);
        }
    }

    public void submit() {
        WkNetworkManager.getInstance().execute(this);
    }
}
