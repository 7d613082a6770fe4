package com.elbebex.core.network;

import com.elbebex.core.network.utils.NECallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking POST of a protobuf frame. Returns the reply body of a 2xx answer, else null; a failure
 * is also reported to the callback as run(0, url, code), code being the HTTP status or -1.
 */
public class NEHttp {
    private static final int TIMEOUT = 30000;

    public static byte[] post(String url, byte[] data, NECallback callback) {
        int code = -1;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(data);
            } finally {
                out.close();
            }
            code = connection.getResponseCode();
            if (code >= 200 && code <= 299) {
                InputStream in = connection.getInputStream();
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, n);
                    }
                    return bytes.toByteArray();
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (callback != null) {
            callback.run(0, url, code);
        }
        return null;
    }
}
