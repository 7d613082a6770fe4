package com.zennora.open.data.wknet.http;

/**
 * Receives the result of an asynchronously submitted request.
 */
public interface WkResponseListener<T> {
    void onResult(WkResponse<T> response);
}
