/*
 * Uploads batches of core events, or a single realtime event, to the report endpoint with a
 * bounded retry loop. Each entry point builds an UploadRequest, which resolves the domain URL and
 * its host and carries its own RetryPolicy; slow-mode flags shrink that policy to one attempt with
 * longer timeouts. uploadToServer serialises the events and sends them synchronously. On failure
 * it adapts the policy: a connect or read timeout lengthens that timeout by 30 s, and an unknown
 * host moves later attempts to the IP URL with the original Host header. After each upload the
 * last response text goes to EventTestManager when it is enabled.
 */
package com.zennora.data.open.event.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zennora.data.open.AnalyticsConfig;
import com.zennora.data.open.AnalyticsServerConfig;
import com.zennora.open.sec.core.Snail;
import com.zennora.data.open.db.Event;
import com.zennora.data.open.event.DCDAURecorder;
import com.zennora.data.open.event.EventTestManager;
import com.zennora.data.open.upload.RequestWrapper;
import com.zennora.data.open.utils.NetworkInfoUtils;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.monitor.UploadTimeStats;
import com.zennora.open.data.wknet.http.WkRequest;
import com.zennora.open.data.wknet.http.WkResponse;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONObject;

public class CoreEventHttpUtil {

    /**
     * Mutable per-request state: uploadToServer raises the timeouts and records the attempt count
     * in place, so each UploadRequest creates a fresh instance in init.
     */
    static class RetryPolicy {
        static final int DEFAULT_MAX_RETRIES = 1;
        static final int DEFAULT_CONNECT_TIMEOUT = 20000;
        static final int DEFAULT_READ_TIMEOUT = 30000;
        static final int TIMEOUT_ADD_STEP = 30000;

        int connectTimeout;
        int readTimeout;
        int maxTryCount; // 发送总次数, = maxRetries + 1
        int currentRetryCount; // 从1开始

        RetryPolicy() {
            connectTimeout = DEFAULT_CONNECT_TIMEOUT;
            readTimeout = DEFAULT_READ_TIMEOUT;
            // The defaults give two attempts, the first by domain and one retry.
            maxTryCount = 1 + DEFAULT_MAX_RETRIES;
            // Stays 0 during the first attempt; uploadToServer sets it to tryCount + 1 after a
            // failure, and any non-zero value turns on compression for the next request.
            currentRetryCount = 0;
        }
    }

    static class UploadRequest {
        Context context;
        List<Event> events;
        String url;
        String ipUrl;
        String host;
        RetryPolicy retryPolicy;
        /**
         * Overwritten after every attempt with a fixed success JSON or the error message, then
         * passed on as the test event's body.
         */
        String response;

        UploadRequest(Context context, Event event) {
            this.context = context;
            // A null event leaves events null, which uploadCoreEvent rejects before any network
            // work.
            if (event != null) {
                events = new ArrayList<>();
                events.add(event);
            }
            init();
        }

        UploadRequest(Context context, List<Event> events) {
            this.context = context;
            this.events = events;
            init();
        }

        /**
         * Returns null rather than an empty array when nothing serialises, for example three
         * events whose toJson all return null.
         */
        private JSONArray getJsonArray(List<Event> events) {
            if (events == null || events.isEmpty()) {
                return null;
            }
            JSONArray jsonArray = new JSONArray();
            for (Event event : events) {
                JSONObject jsonObject = event.toJson();
                if (jsonObject != null) {
                    jsonArray.put(jsonObject);
                }
            }
            return jsonArray.length() == 0 ? null : jsonArray;
        }

        /**
         * Always starts from the domain URL; ipUrl stays null until an UnknownHostException is
         * seen. If parsing the host throws, host stays null and IP retries carry no Host header.
         */
        private void init() {
            retryPolicy = new RetryPolicy();
            url = AnalyticsServerConfig.getReportEventUrl(false);
            try {
                host = Uri.parse(url).getHost();
            } catch (Throwable throwable) {
                WKLog.e(throwable);
            }
        }
    }

    /**
     * The thread id pairs uploadStart with uploadEnd for the same uploading thread.
     */
    private static String getThreadTimeTag() {
        return Thread.currentThread().getId() + "";
    }

    public static void sendTestEvent(UploadRequest uploadRequest) {
        Context context = uploadRequest.context;
        String head = uploadRequest.url;
        String response = uploadRequest.response;
        long timeStamp = System.currentTimeMillis();
        EventTestManager.TestEvent event = new EventTestManager.TestEvent(context, head, response,
                timeStamp);
        EventTestManager.getInstance().sendTestEvent(context, event);
    }

    /**
     * Returns false for a null or empty event list without contacting the server; otherwise the
     * test event is sent after the upload, whether or not it succeeded.
     */
    private static boolean uploadCoreEvent(UploadRequest uploadRequest, String type) {
        if (uploadRequest == null || uploadRequest.events == null || uploadRequest.events.isEmpty()) {
            return false;
        }
        boolean success = uploadToServer(uploadRequest, type);

        if (EventTestManager.getInstance().isEnable()) {
            sendTestEvent(uploadRequest);
        }
        return success;
    }

    static boolean uploadCoreEvents(List<Event> events, Context context) {
        // Checked before the request is built, so a refused "c" upload reads no config and touches
        // no network.
        if (!Snail.getInstance().canUpload("c")) {
            return false;
        }

        UploadRequest uploadRequest = new UploadRequest(context, events);
        // Slow mode allows one attempt with a 30 s connect and 60 s read timeout instead of 20 s
        // and 30 s, so the retry branch never runs.
        if (CoreEventMgr.isSlow) {
            uploadRequest.retryPolicy.maxTryCount = 1;
            uploadRequest.retryPolicy.connectTimeout = 30000;
            uploadRequest.retryPolicy.readTimeout = 60000;
        }
        return uploadCoreEvent(uploadRequest, "c");
    }

    public static boolean uploadRealtimeEvent(Event event, Context context) {
        UploadRequest uploadRequest = new UploadRequest(context, event);
        // Same reduction for realtime uploads, driven by DCDAURecorder instead of
        // CoreEventMgr.isSlow.
        if (DCDAURecorder.getInstance().isSlow()) {
            uploadRequest.retryPolicy.maxTryCount = 1;
            uploadRequest.retryPolicy.connectTimeout = 30000;
            uploadRequest.retryPolicy.readTimeout = 60000;
        }
        return uploadCoreEvent(uploadRequest, "r");
    }

    private static boolean uploadToServer(UploadRequest uploadRequest, String type) {
        RetryPolicy retryPolicy = uploadRequest.retryPolicy;
        // Example: attempt 0 by domain fails with UnknownHostException and ipUrl is filled in.
        // Attempt 1 checks the network, rebuilds the request with findIp true and adds the Host
        // header.
        for (int tryCount = 0; tryCount < retryPolicy.maxTryCount; ++tryCount) {
            // 第一次发送，不需要处理IP,只尝试域名发送一次
            // 发送失败，并且网络状态正常时，根据错误重试，每次重试的时候部分error要改成IP发送。
            // 其他，直接return false;
            final JSONArray jsonArray = uploadRequest.getJsonArray(uploadRequest.events);
            // The JSON array is rebuilt on every pass; compression is off for attempt 0 and on
            // once a failure has set currentRetryCount.
            boolean compress = (uploadRequest.retryPolicy.currentRetryCount > 0);
            boolean findIp = false;
            WkRequest wkRequest = RequestWrapper.getNonOfflineReq(uploadRequest.context, jsonArray,
                    type, compress, findIp);
            if (wkRequest == null) {
                return false;
            }

            // Retries only: with no network the loop ends with false. The IP rebuild happens only
            // after an UnknownHostException has filled ipUrl.
            if (tryCount != 0) {
                if (!NetworkInfoUtils.hasNetwork(uploadRequest.context)) {
                    return false;
                } else if (!TextUtils.isEmpty(uploadRequest.ipUrl)) {
                    // When UPLOAD_SERVER_TYPE is 2, the request built above is kept and only the
                    // Host header is added.
                    findIp = (AnalyticsConfig.UPLOAD_SERVER_TYPE == 2);
                    if (!findIp) {
                        compress = (uploadRequest.retryPolicy.currentRetryCount > 0);
                        wkRequest = RequestWrapper.getNonOfflineReq(uploadRequest.context, jsonArray,
                                type, compress, true);
                    }
                    if (!TextUtils.isEmpty(uploadRequest.host)) {
                        wkRequest.headers.put("Host",uploadRequest.host);
                    }
                }
            }

            // Applied on every attempt so the increments from the previous failure take effect;
            // for example, connect 20000 becomes 50000 after a ConnectTimeoutException.
            wkRequest.connectTimeout = retryPolicy.connectTimeout;
            wkRequest.readTimeout = retryPolicy.readTimeout;

            UploadTimeStats.getInstance().uploadStart(getThreadTimeTag());
            WkResponse response = wkRequest.syncSubmit();
            if (response.isSuccess) {
                // Only isSuccess is checked; the response body is not parsed.
                uploadRequest.response = "{\"retCd\":0}";  // 假设了就是0
                UploadTimeStats.getInstance().uploadEnd(getThreadTimeTag(), true);
                return true;
            } else {
                uploadRequest.response = response.errMsg;
            }

            // Errors of other types leave the timeouts and URL unchanged, so the next attempt
            // differs only by compression.
            retryPolicy.currentRetryCount = tryCount + 1;
            Throwable error = response.error;
            if (error != null) {
                if (error instanceof ConnectTimeoutException) {
                    retryPolicy.connectTimeout += RetryPolicy.TIMEOUT_ADD_STEP;
                } else if (error instanceof SocketTimeoutException) {
                    retryPolicy.readTimeout += RetryPolicy.TIMEOUT_ADD_STEP;
                } else if (error instanceof UnknownHostException) {
                    uploadRequest.ipUrl = AnalyticsServerConfig.getReportEventUrl(true);
                }
            }
        }
        // Reached when every attempt has failed without an early return.
        return false;
    }
}
