package com.zennora.open.data.wknet.http;

import android.os.Process;

import com.zennora.open.data.log.WKLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Performs one request off the calling thread and hands the parsed result or the failure to
 * mDelivery; run() needs a non-null delivery, while performRequest works without one.
 */
final class WkNetworkDispatcher implements Runnable {
    /**
     * The request to service.
     */
    private WkRequest mRequest;

    private WkResponseDelivery mDelivery;

    /**
     * Creates a dispatcher that performs the given request and delivers its result.
     */
    WkNetworkDispatcher(WkRequest request, WkResponseDelivery delivery) {
        mRequest = request;
        mDelivery = delivery;
    }


    /**
     * Initializes the {@link HttpURLConnection}'s output stream and writes in it the current
     * request body.
     *
     * @param connection The {@link HttpURLConnection} to initialize its output stream.
     * @param request    The current request that holds information about the body to write.
     * @throws IOException if creating the output stream or writing the current body fails.
     */
    private static void addBodyIfExists(HttpURLConnection connection, WkRequest request)
            throws IOException {
        if (request.body != null) {
            // Must be set before getOutputStream(), which HttpURLConnection refuses otherwise;
            // only requests with a non-null body turn output on.
            connection.setDoOutput(true);
            byte[] buffer = new byte[1024];
            DataOutputStream out = null;
            try {
                InputStream is = new ByteArrayInputStream(request.body);
                out = new DataOutputStream(connection.getOutputStream());

                int count;
                while ((count = is.read(buffer, 0, buffer.length)) != -1) {
                    out.write(buffer, 0, count);
                }
                out.flush();
            } finally {
                // Closed even when a write fails, so the connection's output stream is not left
                // open.
                if (null != out) {
                    out.close();
                }
            }
        }
    }

    /**
     * Reads the contents of HttpURLConnection and puts it in a byte array.
     * Falls back to the error stream if the input stream cannot be opened.
     *
     * @param connection The HttpURLConnection.
     * @return bytes of the input stream as they returned in the connection.
     * @throws IOException Reading the input stream failed.
     */
    private byte[] getResponseContents(HttpURLConnection connection) throws IOException {
        InputStream stream;
        try {
            stream = connection.getInputStream();
        } catch (IOException e) {
            stream = connection.getErrorStream();
        }
        return getResponseContents(stream);
    }

    /**
     * Reads the given stream fully into a byte array and closes it.
     *
     * @return bytes read from the stream.
     * @throws IOException Reading the input stream failed.
     */
    private byte[] getResponseContents(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = null;
        try {
            byte[] buffers = new byte[1024];
            int count;
            bytes = new ByteArrayOutputStream();
            // Reads until end of stream; the stream is closed in the finally block whether or not
            // reading succeeds.
            while ((count = stream.read(buffers)) != -1) {
                bytes.write(buffers, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            if (null != stream) {
                stream.close();
            }
            if (null != bytes) {
                bytes.close();
            }
        }
    }

    /**
     * 生成一个HttpURLConnection
     */
    private HttpURLConnection openConnection(URL url, WkRequest request) throws IOException {
        // Timeouts are in milliseconds taken from the request (30000 each by default); caching is
        // off so every call reaches the network.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(request.connectTimeout);
        connection.setReadTimeout(request.readTimeout);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        return connection;
    }

    /**
     * Initializes the {@link HttpURLConnection} with relevant HTTP parameters.
     *
     * @param connection HttpURLConnection instance to be initialized.
     * @param request    WkRequest to use.
     * @throws IOException If the protocol doesn't support the request method or writing the body fails.
     */
    private static void setConnectionParametersForRequest(HttpURLConnection connection,
                                                          WkRequest request) throws IOException {
        // The method must be set before the body is written, because writing the body opens the
        // connection and the method cannot change after that. Only POST, PUT and PATCH send a
        // body; for any other method request.body is ignored.
        connection.setRequestMethod(request.getMethodName());

        switch (request.method) {
            case WkRequest.POST:
            case WkRequest.PUT:
            case WkRequest.PATCH: {
                addBodyIfExists(connection, request);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns only for a 2xx status; every other outcome is thrown. Checked exceptions such as
     * IOException and HttpException leave through sneakyThrow undeclared, so callers must catch
     * Throwable.
     */
    public WkNetworkResponse performRequest(WkRequest request) {
        try {
            try {
                if (request.body == null) {
                    WKLog.v("#WKNet# [%s] >>>> %s %s", Thread.currentThread().getId(), request.getMethodName(), request.url);
                } else {
                    if (request.enablePrintRequest) {
                        WKLog.v("#WKNet# [%s] >>>> %s %s\n%s", Thread.currentThread().getId(), request.getMethodName(), request.url, new String(request.body));
                    } else {
                        WKLog.v("#WKNet# [%s] >>>> %s %s request[%s byte]", Thread.currentThread().getId(), request.getMethodName(), request.url, request.body.length);
                    }
                }
            } catch (Throwable logError) {
                // logging failures are ignored
            }

            // Iterates a copy of request.headers, so the loop does not see later changes to the
            // request's map.
            HashMap headerMap = new HashMap(request.headers);
            HttpURLConnection connection = this.openConnection(new URL(request.url), request);
            Iterator headerKeys = headerMap.keySet().iterator();

            while (headerKeys.hasNext()) {
                String key = (String) headerKeys.next();
                // Headers are added before setConnectionParametersForRequest because writing the
                // body connects, after which request properties can no longer be added.
                connection.addRequestProperty(key, (String) headerMap.get(key));
            }

            setConnectionParametersForRequest(connection, request);
            // Connects if still needed; HttpURLConnection returns -1 when the reply is not valid
            // HTTP, and that case is turned into an IOException below.
            int responseCode = connection.getResponseCode();
            if (responseCode == -1) {
                try {
                    String errorContent = new String(this.getResponseContents(connection.getErrorStream()));
                    WKLog.v("#WKNet# [%s] <<<< [%s] %s %s\n%s", Thread.currentThread().getId(), responseCode, request.getMethodName(), request.url, errorContent);
                } catch (Throwable logError) {
                    // logging failures are ignored
                }
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }

            Map responseHeaders = connection.getHeaderFields();
            // Only 200–299 counts as success. Any other code, including a 3xx that
            // HttpURLConnection did not follow, becomes an HttpException carrying the code, error
            // body and headers.
            if (responseCode >= 200 && responseCode <= 299) {
                byte[] responseContents = this.getResponseContents(connection);

                try {
                    if (request.enablePrintResponse) {
                        WKLog.v("#WKNet# [%s] <<<< [%s] %s %s\n%s", Thread.currentThread().getId(), responseCode, request.getMethodName(), request.url, new String(responseContents));
                    } else {
                        WKLog.v("#WKNet# [%s] <<<< [%s] %s %s response[%s byte]", Thread.currentThread().getId(), responseCode, request.getMethodName(), request.url, responseContents.length);
                    }
                } catch (Throwable logError) {
                    // logging failures are ignored
                }

                return new WkNetworkResponse(responseCode, responseContents, responseHeaders);
            } else {
                // Stays null if reading the error stream fails; the HttpException is still thrown.
                String errorContent = null;

                try {
                    errorContent = new String(this.getResponseContents(connection.getErrorStream()));
                    WKLog.v("#WKNet# [%s] <<<< [%s] %s %s\n%s", Thread.currentThread().getId(), responseCode, request.getMethodName(), request.url, errorContent);
                } catch (Throwable logError) {
                    // logging failures are ignored
                }

                throw new HttpException(responseCode, errorContent, responseHeaders);
            }
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void run() {
        // Background priority keeps network work from competing with the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        WkResponse response;

        try {
            WkNetworkResponse networkResponse = performRequest(mRequest);
            // A throw while parsing or posting also lands in the catch below, so the listener gets
            // an error response in place of a result.
            response = mRequest.parseNetworkResponse(networkResponse);
            mDelivery.postResponse(mRequest, response);
        } catch (Throwable e) {
            // IOException and other failures differ only in their log label; both go to postError.
            if (e instanceof IOException) {
                WKLog.e(e, "#WKNet# IOExeception");
            } else {
                WKLog.e(e, "#WKNet# Fatal Error");
            }
            mDelivery.postError(mRequest, e);
        }
    }

    /**
     * Rethrows any throwable, including checked exceptions, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no checked exception is declared.
        // The cast is erased at run time, so the original throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
