/*
 * Requests one caller-supplied URL. Only a 200 response counts as success. Any other response is
 * reported to FeedReporter under the tag "url".
 */
package com.raltarel.feed.k.beacon;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;

import com.raltarel.feed.report2.FeedReporter;

public class UrlReporter implements Runnable {
    private String url;

    public UrlReporter(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        // A null or empty url is skipped: no request is made and no error is reported.
        if (this.url != null && this.url.length() > 0) {
            HttpClient.HttpResponse response = new HttpClient(this.url).execute();
            if (response != null && response.code == 200) {
                Logger.debug("ok:" + response.body);
            } else if (response != null) {
                FeedReporter.getInstance().reportErrorEvent("url", 10, response.message, null);
            } else {
                FeedReporter.getInstance().reportErrorEvent("url", 21, null, null);
            }
        }
    }
}
