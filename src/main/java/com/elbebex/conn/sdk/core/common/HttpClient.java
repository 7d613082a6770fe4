/*
 * Sends GET and POST requests over HttpURLConnection, with attempt counting, optional gzip of the
 * request body, progress callbacks and per-request stats. Each instance holds one URL and its
 * settings. executeGet and postBytes loop up to retryCount times around doRequest, which opens the
 * connection, writes the body (the RequestBodyWriter if set, else the given bytes), and reads the
 * whole response into memory. responseCode, responseMessage and stats live on the instance and are
 * overwritten by every call. The HttpResponse methods reset responseCode and wrap it with the
 * body. Static helpers form-encode maps and post them as UTF-8 text, download into a file, and
 * upload a file as multipart.
 */
package com.elbebex.conn.sdk.core.common;

import app.common.base.FileUtils2;
import app.common.base.Logger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.SecureRandom;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

import app.common.handler.AppContext;
import com.elbebex.conn.sdk.core.wifi.ApCache;

public class HttpClient {

    /**
     * executeGet reports through onStatus and postBytes through onError, once per attempt, with 0
     * when the attempt raised nothing. ERROR_HTTP marks an IOException and ERROR_OTHER any other
     * exception. postBytes also reports ERROR_COMPRESS once when gzip fails.
     */
    public interface ProgressListener {

        static final int ERROR_HTTP = 1;
        static final int ERROR_COMPRESS = 4;
        static final int ERROR_OTHER = 3;

        public void onStatus(int status);
        public void onError(int error);

        /**
         * The upload total is the body stream's available() count at the start. The download total
         * is the Content-Length, or -1 when it is zero or missing.
         */
        public void onUploadProgress(int completed, int total);
        public void onDownloadProgress(int completed, int total);
    }

    /**
     * When set, it replaces the byte body of a POST and must write the whole body to the
     * connection's output stream.
     */
    public interface RequestBodyWriter {
        public void writeTo(OutputStream os) throws IOException;
    }

    /**
     * postBytes calls this only when the error code is still nonzero after its attempt loop,
     * passing the instance's stats object.
     */
    public interface StatsCallback {
        public void onComplete(RequestStats stats);
    }

    /**
     * fillStats fills this object in place. The same object is reused across attempts and calls,
     * so later values overwrite earlier ones.
     */
    public class RequestStats {
        public long timestamp = 0;
        public String protocol = "";
        public String hostIp = "";
        public String networkType = "";
        public String statusCode = "";
        public String errorMessage = "";

        public String localIp = "";
        public String operatorInfo = "";
    }

    private String url;
    private Proxy proxy;
    private Map<String, String> headers = new HashMap<String, String>();
    /**
     * Times are in milliseconds: 30 s to connect and 90 s to read, both changeable through
     * setTimeouts.
     */
    private int connectTimeout = 30 * 1000;
    private int readTimeout = 90 * 1000;
    /**
     * Counts attempts, not extra retries. 1 means a single try; 0 makes executeGet and postBytes
     * send nothing and return null.
     */
    private int retryCount = 1;
    /**
     * -1 leaves the connection's cache default. 1 turns caches on and any other value turns them
     * off.
     */
    private int cacheMode = -1;

    private boolean followRedirects = true;
    /**
     * Status line of the last attempt; responseCode stays -1 when no answer came.
     */
    private int responseCode = -1;
    private String responseMessage;

    private ProgressListener progressListener;
    private RequestBodyWriter bodyWriter;
    private StatsCallback statsCallback;
    private RequestStats stats;

    public HttpClient(String url) {
        this.url = url;
        this.stats = new RequestStats();
    }

    /**
     * A server's answer: its status code and body (body is null when the status was an error).
     * The fields under other names hold the same values.
     */
    public static class HttpResponse {
        public int code;
        public int statusCode;
        public int mCode;
        public String message;
        public byte[] body;
        public byte[] data;
        public byte[] mBody;

        HttpResponse(int code, String message, byte[] body) {
            this.code = this.statusCode = this.mCode = code;
            this.message = message;
            this.body = this.data = this.mBody = body;
        }
    }

    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    /**
     * An answer whose body could not be read still yields a response with a null body. For
     * example, on a 404 getInputStream throws after the status was stored.
     */
    private HttpResponse toResponse(byte[] body) {
        return responseCode > 0 ? new HttpResponse(responseCode, responseMessage, body) : null;
    }

    /**
     * GET; returns null when no answer came at all.
     */
    public HttpResponse execute() {
        // Reset first so a status left from an earlier call on this instance is not reported when
        // this call gets no answer.
        responseCode = -1;
        return toResponse(executeGet());
    }

    public HttpResponse request() {
        return execute();
    }

    /**
     * POST of data; returns null when no answer came at all.
     */
    public HttpResponse postBody(byte[] data) {
        responseCode = -1;
        return toResponse(postBytes(data));
    }

    public HttpResponse postForResponse(byte[] data) {
        return postBody(data);
    }

    public HttpResponse postRequest(byte[] data) {
        return postBody(data);
    }

    public HttpResponse newPost(byte[] data) {
        return postBody(data);
    }

    public HttpResponse execute(byte[] data) {
        return postBody(data);
    }

    public byte[] post(byte[] data) {
        return postBytes(data);
    }

    /**
     * Fetches url into the file at path; true when a body came and was written.
     */
    public static boolean download(String url, String path) {
        // Uses a fresh instance with default settings. No answer, an error status or a failed
        // write gives false.
        byte[] data = new HttpClient(url).executeGet();
        return data != null && FileUtils2.writeFile(new File(path), data);
    }

    /**
     * POSTs the text fields and the file as multipart/form-data; returns the response body or
     * null.
     */
    public static byte[] uploadFile(String url, Map<String, String> params, String path, String contentType) {
        // The boundary is four dashes plus the current time in hex, and the trailer is that
        // boundary framed as the closing delimiter. The empty array passed to postBytes is never
        // sent, because doRequest writes through bodyWriter whenever one is set.
        MultipartBodyWriter writer = new MultipartBodyWriter();
        writer.boundary = "----" + Long.toHexString(System.currentTimeMillis());
        writer.trailer = "--" + writer.boundary + "--\r\n";
        writer.formFields = params;
        writer.filePaths = Collections.singletonList(path);
        writer.contentTypes = Collections.singletonList(contentType);
        HttpClient client = new HttpClient(url);
        client.setHeader("Content-Type", "multipart/form-data; boundary=" + writer.boundary);
        client.bodyWriter = writer;
        return client.postBytes(new byte[0]);
    }

    /**
     * Compression is turned on only by an exact, case-sensitive gzip value of the Content-Encoding
     * header set through setHeader.
     */
    private boolean isGzipEncoded() {
        if (this.headers.containsKey("Content-Encoding")) {
            return "gzip".equals(this.headers.get("Content-Encoding"));
        }
        return false;
    }

    /**
     * The address int has its first octet in the low byte, so 0x0101A8C0 becomes 192.168.1.1. Zero
     * means no address and returns an empty string. A missing WifiInfo throws, and the catch
     * leaves the string empty.
     */
    private String localIpAddress() {
        String ip = "";
        try {
            final WifiInfo wifiInfo = ApCache.getWifiInfo(AppContext.getContext());
            final int ipAddress = wifiInfo.getIpAddress();
            if (ipAddress == 0) {
                return "";
            }
            ip = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
                    + ((ipAddress >> 16) & 0xFF) + "."
                    + ((ipAddress >> 24) & 0xFF);
        } catch (final Exception e) {
        }
        return ip;
    }

    /**
     * Leaves the loop as soon as errorCode is 0 and returns the last body read, or null.
     * StatsCallback.onComplete is not called on this path.
     */
    public byte[] executeGet() {
        byte[] responseBytes = null;
        int errorCode = 0;
        for (int i = 0; i < retryCount; i++) {
            try {
                responseBytes = doRequest(url, "GET", null);
            } catch (IOException e) {
                Logger.e(e);
                errorCode = ProgressListener.ERROR_HTTP;
            } catch (Exception e) {
                Logger.e(e);
                errorCode = ProgressListener.ERROR_OTHER;
            }

            if (this.progressListener != null) {
                this.progressListener.onStatus(errorCode);
            }

            if (errorCode == 0) {
                break;
            }
        }

        return responseBytes;
    }

    public void setHeader(String name, String value) {
        this.headers.put(name, value);
    }

    public void setTimeouts(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * Streams the input through a GZIPOutputStream in 1 KB chunks. finish writes the gzip trailer,
     * and close also closes the wrapped output stream.
     */
    private static void gzipCompress(InputStream inputStream,
                                     OutputStream outputStream) throws IOException {
        GZIPOutputStream gzipOs = new GZIPOutputStream(outputStream);
        byte[] buffer = new byte[1024];
        while (true) {
            int len = inputStream.read(buffer, 0, 1024);
            if (len == -1) {
                break;
            } else {
                gzipOs.write(buffer, 0, len);
            }
        }
        gzipOs.finish();
        gzipOs.close();
    }

    /**
     * Progress is reported before the first chunk and after each 4 KB chunk. For the
     * ByteArrayInputStream used by postBytes, available() is the full body length, so the total is
     * exact. The output stream is closed at the end, so the body must be written in this one call.
     */
    private void pipeWithProgress(OutputStream outputStream,
                                  InputStream inputStream) throws IOException {
        int total = inputStream.available();
        int completed = 0;
        if (this.progressListener != null) {
            this.progressListener.onUploadProgress(completed, total);
        }

        byte[] buffer = new byte[4096];
        while (true) {
            int bytesRead = inputStream.read(buffer, 0, buffer.length);
            if (bytesRead == -1) {
                break;
            }
            outputStream.write(buffer, 0, bytesRead);
            completed += bytesRead;
            if (this.progressListener != null) {
                this.progressListener.onUploadProgress(completed, total);
            }
        }

        outputStream.flush();
        outputStream.close();
    }

    /**
     * MultipartBodyWriter uses this to copy each file. It flushes the output and closes the input,
     * but leaves the output open for the next part.
     */
    static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[4096];
        while (true) {
            int len = is.read(buffer, 0, buffer.length);
            if (len == -1) {
                break;
            } else {
                os.write(buffer, 0, len);
            }
        }
        os.flush();
        is.close();
    }

    /**
     * The bytes are read from the buffer only after gzipCompress has finished and closed the gzip
     * stream, so they hold the complete gzip data.
     */
    private static byte[] gzipBytes(byte[] data) throws IOException {

        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        gzipCompress(inputStream, outputStream);

        byte[] compressData = outputStream.toByteArray();
        outputStream.flush();
        outputStream.close();
        inputStream.close();

        return compressData;
    }

    /**
     * A length of zero or less is reported as -1, so listeners see either a real length or -1 for
     * unknown.
     */
    private byte[] readResponse(final InputStream inputStream,
                                int contentLength) throws IOException {
        if (contentLength <= 0) {
            contentLength = -1;
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        byte[] buffer = new byte[4096];
        int dataRead = 0;
        if (this.progressListener != null) {
            this.progressListener.onDownloadProgress(dataRead, contentLength);
        }

        while (true) {
            int bytesRead = inputStream.read(buffer);
            if (bytesRead == -1) {
                break;
            }
            outputStream.write(buffer, 0, bytesRead);

            dataRead += bytesRead;
            if (this.progressListener != null) {
                this.progressListener
                        .onDownloadProgress(dataRead, contentLength);
            }
        }

        byte[] responseBytes = outputStream.toByteArray();
        inputStream.close();
        outputStream.close();
        return responseBytes;
    }


    /**
     * Maps the active network to g for mobile and w for Wi-Fi. Any other type, no active network
     * or a failed lookup gives an empty string.
     */
    public String networkType() {
        String net = "";
        try {
            ConnectivityManager connetmgr =
                    (ConnectivityManager) AppContext.getContext()
                            .getSystemService(
                                    Context.CONNECTIVITY_SERVICE);
            if (connetmgr != null) {
                NetworkInfo info = connetmgr.getActiveNetworkInfo();
                if (info != null) {
                    if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        net = "g";
                    } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        net = "w";
                    }
                }
            }
        } catch (Exception e) {
        }

        return net;
    }

    @SuppressWarnings("deprecation")
    private byte[] doRequest(String urlAddr, String method,
                             InputStream inputStream) throws IOException {

        Logger.i("%s %s", method, urlAddr);
        URL url = new URL(urlAddr);
        String protocol = url.getProtocol();
        // The message is also put into stats so a StatsCallback can see why the attempt failed.
        if (protocol == null || protocol.length() == 0) {
            stats.errorMessage = "protocol is null";
            throw new IOException("protocol is null");
        }

        HttpURLConnection connection = null;
        // Only http and https get a connection. Any other scheme the URL class accepts, such as
        // ftp, leaves connection null and ends in the IOException below. A set proxy applies to
        // both schemes.
        if (protocol.equals("http")) {
            if (proxy != null) {
                connection = (HttpURLConnection) url.openConnection(proxy);
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }
        } else if (protocol.equals("https")) {
            HttpsURLConnection httpsConn;
            if (proxy != null) {
                httpsConn = (HttpsURLConnection) url.openConnection(proxy);
            } else {
                httpsConn = (HttpsURLConnection) url.openConnection();
            }
            try {
                // The empty key manager array means no client certificate is offered. setDefault
                // replaces the process-wide default SSLContext, not just this connection's socket
                // factory. Host names are checked with the strict verifier. A failure is logged
                // and put into stats, and the connection goes on with its existing factory.
                SSLContext ctx = SSLContext.getInstance("TLS");
                // null trust managers: the platform's default certificate validation is used
                ctx.init(new KeyManager[0],
                        null,
                        new SecureRandom());
                SSLContext.setDefault(ctx);
                httpsConn.setSSLSocketFactory(ctx.getSocketFactory());
                httpsConn.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            } catch (KeyManagementException e) {
                Logger.e(e);
                stats.errorMessage = e.getMessage();
            } catch (Exception e) {
                Logger.e(e);
                stats.errorMessage = e.getMessage();
            }
            connection = httpsConn;
        }
        if (connection == null) {
            stats.errorMessage = "connection is null";
            throw new IOException("connection is null");
        }
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setInstanceFollowRedirects(followRedirects);
        connection.setRequestMethod(method);
        if (cacheMode != -1) {
            connection.setUseCaches(cacheMode == 1 ? true : false);
        }
        connection.setDoInput(true);

        // Every header from setHeader is logged and sent, including Content-Encoding, which
        // postBytes reads to decide on gzip.
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            Logger.i("%s=%s", key, value);
            connection.setRequestProperty(key, value);
        }

        // Only POST sends a body. bodyWriter takes precedence over inputStream; otherwise the
        // stream is piped with progress. With a StatsCallback set, a write failure is put into
        // stats as status -10 with its message, then rethrown wrapped in a new IOException.
        if ("POST".equals(method)) {
            connection.setDoOutput(true);
            if (this.bodyWriter != null) {
                this.bodyWriter.writeTo(connection.getOutputStream());
            } else {
                if (inputStream != null) {
                    if (statsCallback == null) {
                        pipeWithProgress(connection.getOutputStream(),
                                inputStream);
                        inputStream.close();
                    } else {
                        if (statsCallback != null) {
                            try {
                                pipeWithProgress(connection.getOutputStream(),
                                        inputStream);
                                inputStream.close();
                            } catch (final IOException e) {
                                if (statsCallback != null) {
                                    fillStats(-10, e.getMessage(), url);
                                }

                                throw new IOException(e);
                            } finally {
                                if (inputStream != null) {
                                    inputStream.close();
                                }

                            }

                        }
                    }
                }
            }
        }

        // The status is stored on the instance before the body is read, so toResponse sees it even
        // when reading the body throws. disconnect in the finally block runs on both paths.
        try {
            connection.connect();

            responseCode = connection.getResponseCode();
            responseMessage = connection.getResponseMessage();
            Logger.i("responseCode:%d responseMessage:%s", responseCode,
                    responseMessage);
            if (statsCallback != null) {
                fillStats(responseCode, responseMessage, url);
            }

            // The error stream is used only when getInputStream returns null rather than throwing.
            InputStream responseStream = connection.getInputStream();
            if (responseStream == null) {
                responseStream = connection.getErrorStream();
            }

            return readResponse(responseStream,
                    connection.getContentLength());
        } finally {
            connection.disconnect();
        }

    }

    /**
     * Records the status and message, keeping the earlier error message when the new one is null.
     * It also records the time, the host resolved to an IP, the network type, a telephony summary
     * and the local Wi-Fi IP. Each lookup has its own guard, so one failure leaves the other
     * fields as they were.
     */
    private void fillStats(int responseCode, String responseMessage, URL url) {
        if (statsCallback != null) {
            stats.statusCode = String.valueOf(responseCode);
            stats.errorMessage = responseMessage != null ? responseMessage
                    : stats.errorMessage;
            stats.timestamp = System.currentTimeMillis();

            if (url != null) {
                try {
                    String host = url.getHost();
                    InetAddress inetAddr = InetAddress.getByName(host);
                    stats.hostIp = inetAddr.getHostAddress();
                } catch (final Exception e) {
                    Logger.e(e);
                }
            }

            try {
                stats.networkType = networkType();
            } catch (final Exception e) {
                Logger.e(e);
            }

            try {
                TelephonyManager mgr = (TelephonyManager) AppContext.getContext()
                        .getApplicationContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (mgr != null) {
                    int type = mgr.getPhoneType();
                    // The result reads as spType:<SIM
                    // operator>,phoneType:<int>,operatorName:<name>,networkType:<int>.
                    stats.operatorInfo = String.format(
                            "spType:%s,phoneType:%s,operatorName:%s,networkType:%s",
                            new Object[] { mgr.getSimOperator(), type,
                                    mgr.getNetworkOperatorName(),
                                    mgr.getNetworkType() });
                }
            } catch (final Exception e) {
            }

            stats.localIp = localIpAddress();
        }

    }

    /**
     * If gzip fails, ERROR_COMPRESS is reported and the header is removed. The uncompressed bytes
     * are then sent without claiming gzip.
     */
    public byte[] postBytes(byte[] data) {
        int errorCode = 0;
        if (isGzipEncoded()) {
            try {
                data = gzipBytes(data);
            } catch (Exception e) {
                Logger.e(e);
                errorCode = ProgressListener.ERROR_COMPRESS;
                if (this.progressListener != null) {
                    this.progressListener
                            .onError(ProgressListener.ERROR_COMPRESS);
                }
                headers.remove("Content-Encoding");
            }
        }
        byte[] responseBytes = null;
        // Each attempt wraps data in a new ByteArrayInputStream, because the previous stream was
        // read to its end and closed by the upload.
        for (int i = 0; i < retryCount; i++) {
            try {
                responseBytes = doRequest(url, "POST",
                        new ByteArrayInputStream(data));
            } catch (IOException e) {
                Logger.e(e);
                errorCode = ProgressListener.ERROR_HTTP;
            } catch (Exception e) {
                Logger.e(e);
                errorCode = ProgressListener.ERROR_OTHER;
            }

            if (this.progressListener != null) {
                this.progressListener.onError(errorCode);
            }

            if (errorCode == 0) {
                break;
            }
        }

        // onComplete fires only when errorCode is nonzero after the loop. A success never calls
        // it.
        if (errorCode != 0 && statsCallback != null) {
            statsCallback.onComplete(stats);
        }

        return responseBytes;
    }

    /**
     * Sends param as the UTF-8 POST body with the given number of attempts. Returns the response
     * text, or an empty string when nothing came back.
     */
    public static String fetchText(String url, String param, int retryCount) {
        HttpClient req = new HttpClient(url);
        req.retryCount = retryCount;
        return req.postString(param);
    }

    /**
     * Joins URL-encoded key=value pairs with & in the map's iteration order. A null value becomes
     * an empty value and a null map an empty string. For {a: "1 2", b: null} the result is
     * a=1+2&b=.
     */
    public static String buildQuery(Map<String, String> params) {
        String query = "";
        if (params != null) {
            StringBuffer queryBuffer = new StringBuffer();
            int i = 0;
            for (String key : params.keySet()) {
                if (i > 0) {
                    queryBuffer.append("&");
                }
                String value = params.get(key);
                try {
                    String encodedKey = URLEncoder.encode(key, "UTF-8");
                    String encodedValue = URLEncoder.encode(
                            value == null ? "" : value, "UTF-8");
                    queryBuffer.append(encodedKey);
                    queryBuffer.append("=");
                    queryBuffer.append(encodedValue);
                } catch (UnsupportedEncodingException e) {
                    Logger.e(e);
                }
                i++;
            }

            query = queryBuffer.toString();
        }
        return query;
    }

    /**
     * A null or empty response body gives an empty string rather than null.
     */
    public String postString(String query) {
        byte[] responseBytes = null;
        try {
            byte[] dataBytes = query.getBytes("UTF-8");
            responseBytes = postBytes(dataBytes);
        } catch (UnsupportedEncodingException e1) {
            Logger.e(e1);
        }

        String responseStr = "";
        if (responseBytes != null && responseBytes.length != 0) {
            try {
                responseStr = new String(responseBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger.e(e);
            }
        }
        return responseStr;
    }

    /**
     * Sends the form-encoded map as the POST body, not as a URL query, with one attempt.
     */
    public static String postForm(String url, Map<String, String> params) {
        return fetchWithParams(url, params, 1);
    }

    public static String encodeParams(Map<String, String> params) {
        return buildQuery(params);
    }

    public static String convertParam(Map<String, String> params) {
        return buildQuery(params);
    }

    public static String fetchWithParams(String url, Map<String, String> params) {
        return fetchWithParams(url, params, 1);
    }

    public static String fetchWithParams(String url,
                                         Map<String, String> params, int retryCount) {
        String query = buildQuery(params);
        return fetchText(url, query, retryCount);
    }
}
