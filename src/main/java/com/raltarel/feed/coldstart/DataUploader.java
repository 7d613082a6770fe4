package com.raltarel.feed.coldstart;

import com.raltarel.feed.FeedSettings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.common.base.Logger;

/**
 * Posts one JSON document to the data host and returns the answer, or null on failure.
 */
abstract class DataUploader implements Runnable {

    protected String post(String json) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(FeedSettings.getDataHost()).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = conn.getOutputStream()) {
                os.write(json.getBytes("UTF-8"));
            }
            if (conn.getResponseCode() != 200) {
                return null;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    bos.write(buf, 0, n);
                }
            }
            return bos.toString("UTF-8");
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }
}
