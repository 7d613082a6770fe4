/*
 * Models a request to be sent over the network: a method code, URL, optional body, timeouts, print
 * flags, a header map and an optional listener. Subclasses supply parseResponse to turn a
 * WkNetworkResponse into a typed WkResponse. syncSubmit passes the WkNetworkResponse returned by
 * cl.a straight to parseResponse, and sends any throwable to parseErrorResponse instead. submit
 * passes the request to cm_2.aQ().b.
 */
package com.zennora.open.net.http;

import com.zennora.data.open.bm;
import com.zennora.data.open.ck;
import com.zennora.data.open.cl;
import com.zennora.data.open.cm_2;
import com.zennora.data.open.co;

import java.io.IOException;
import java.util.HashMap;

public abstract class WkRequest<T> {

    /**
     * Both defaults are 30000; each new request starts from them in its mutable connectTimeout and
     * readTimeout fields.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 30000;
    public static final int DEFAULT_READ_TIMEOUT = 30000;

    /**
     * getMethodName maps each code to its verb; any other value yields "UNKNOWN" rather than an
     * exception.
     */
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;
    public static final int DELETE = 3;
    public static final int HEAD = 4;
    public static final int OPTIONS = 5;
    public static final int TRACE = 6;
    public static final int PATCH = 7;

    public final int method;
    public final String url;
    public final byte[] body;

    public int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
    public int readTimeout = DEFAULT_READ_TIMEOUT;

    public boolean enablePrintResponse = false;
    public boolean enablePrintRequest = false;

    /**
     * The map reference is final but its contents are not, so headers can be added after
     * construction.
     */
    public final HashMap<String, String> headers = new HashMap<String, String>();
    public final co listener;

    public WkRequest(int method, String url, byte[] body) {
        this(method, url, body, null);
    }

    public WkRequest(int method, String url, byte[] body, co<T> listener) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.listener = listener;
    }

    public String getMethodName() {
        switch (method) {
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
                return "UNKNOWN";
        }
    }

    public abstract WkResponse<T> parseResponse(WkNetworkResponse response);

    /**
     * A ck keeps its own fA code and errMsg; any other error becomes code -1 after logging, e.g.
     * an IOException gives error(-1, e).
     */
    public WkResponse<T> parseErrorResponse(Throwable error) {
        if (error instanceof ck) {
            ck httpException = (ck) error;
            bm.a(httpException, "#WKNet# HttpException");
            return WkResponse.error(httpException.fA, httpException, httpException.errMsg);
        } else if (error instanceof IOException) {
            bm.a(error, "#WKNet# IOException");
        } else {
            bm.a(error, "#WKNet# Exception");
        }
        return WkResponse.error(-1, error);
    }

    public void submit() {
        cm_2.aQ().b(this);
    }

    /**
     * Any throwable from cl.a or parseResponse is caught, so callers always get a WkResponse back.
     */
    public WkResponse<T> syncSubmit() {
        new cl(this, null);
        try {
            return parseResponse(cl.a(this));
        } catch (Throwable e) {
            return parseErrorResponse(e);
        }
    }
}
