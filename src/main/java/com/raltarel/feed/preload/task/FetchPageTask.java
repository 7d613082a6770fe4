/*
 * Runnable that fetches one article by posting a signed JSON request to the feed endpoint. It
 * fills the cached page template with the returned title, source, time and content, writes the
 * page to a per-article cache file and notifies a named handler. run sends a start message, then
 * one finish message: the page text on success, or null on any other outcome. A network report
 * follows the finish message. buildRequestBody turns the map from buildSignedParams into the POST
 * body.
 */
package com.raltarel.feed.preload.task;

import android.net.Uri;
import android.text.TextUtils;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.common.handler.MessageBus;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.cache.PageCache;
import com.raltarel.feed.report2.FeedReporter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchPageTask implements Runnable {
    private String pageUrl;
    private String newsId;
    private String pvid;
    private String feedPath;
    private File cacheFile;
    protected String mHandlerName;

    public FetchPageTask(String handlerName, String pageUrl, String newsId, String pvid, String feedPath) {
        this.mHandlerName = handlerName;
        this.pageUrl = pageUrl;
        this.newsId = newsId;
        this.pvid = pvid;
        this.feedPath = feedPath;

        // The cache file is named by newsId inside the page directory; when that directory is
        // null, cacheFile stays null.
        File cacheDir = PageCache.getInstance().getPageDir();
        if (cacheDir != null) {
            this.cacheFile = new File(cacheDir, newsId);
        }
    }

    /**
     * Builds JSON with app info, extra info, newsId, a millisecond timestamp as a string, and pvid
     * only when non-empty, then passes it with path to the app's signing method; a put failure is
     * logged and the keys already added are still signed.
     */
    private static HashMap<String, String> buildSignedParams(String path, String newsId, String pvid) {
        // params
        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("appInfo", FeedApp.getSingleton().getAppInfo());
            bodyJson.put("extInfo", FeedApp.getSingleton().getExtInfo());
            bodyJson.put("newsId", newsId);
            bodyJson.put("ts", String.valueOf(System.currentTimeMillis()));
            if (!TextUtils.isEmpty(pvid)) {
                bodyJson.put("pvid", pvid);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return FeedApp.getSingleton().signParamsWithJson(path, bodyJson);
    }

    private byte[] buildRequestBody(String path, String newsId, String pvid) {
        String body = HttpClient.convertParam(buildSignedParams(path, newsId, pvid));
        Logger.d(body);
        return body.getBytes();
    }

    @Override
    public void run() {
        // Both start at 0 so the report below still goes out, with code 0 and duration 0, when
        // pageUrl is empty and no request is made.
        int code = 0;
        long duration = 0;
        String requestId = UUID.randomUUID().toString();
        // preload started
        MessageBus.sendRawObject(mHandlerName, 58202107, 0, 0, newsId);

        String api = "cds009004";

        if (pageUrl != null && pageUrl.length() > 0) {
            HttpClient http = new HttpClient(FeedApp.getSingleton().getFeedUrl(this.feedPath));
            long startTime = System.currentTimeMillis();
            HttpClient.HttpResponse response = http.newPost(buildRequestBody(api, newsId, pvid));
            duration = System.currentTimeMillis() - startTime;
            byte[] responseBytes = null;
            if (response != null) {
                responseBytes = response.mBody;
                code = response.mCode;
            }
            // An empty or missing body skips parsing, leaving code as the HTTP status, or 0 when
            // there was no response at all.
            if (responseBytes != null && responseBytes.length > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBytes, "UTF-8"));
                    Logger.d(jsonObject.toString());

                    JSONObject item = jsonObject.optJSONObject("item");
                    if (item != null) {
                        // Once an item is present, code is overwritten with 1, so a parsed page is
                        // reported as 1 rather than its HTTP status.
                        code = 1;

                        // content comes from the top-level object, not from item; a missing
                        // content or title throws JSONException, which leads to the failure
                        // message below.
                        String content = jsonObject.getString("content");
                        String title = item.getString("title");
                        String author = item.optString("from");
                        String time = item.optString("pubTime");

                        String template = PageCache.getInstance().getTemplate();
                        // With no template, control leaves the try block and reaches the failure
                        // message while code is still 1.
                        if (template != null) {
                            String pageFinal = template.replace("<!--title-->", title).replace("<!--source-->", author).replace("<!--time-->", time).replace("<!--content-->", content);
                            PageCache.getInstance().writePage(cacheFile, pageFinal.getBytes("utf-8"));
                            // preload finished successfully
                            MessageBus.sendRawObject(mHandlerName, 58202108, 1, 0, pageFinal);

                            String host = Uri.parse(FeedApp.getSingleton().getFeedUrl(this.feedPath)).getHost();
                            FeedReporter.getInstance().reportNetworkEvent(requestId, FeedUtils.mapNewsType(api), host, code, duration);
                            // Returning here keeps the failure message and the second report below
                            // from also being sent.
                            return;
                        }
                    } else {
                        // A body without an item is reported with code 100.
                        code = 100;
                    }
                } catch (JSONException | UnsupportedEncodingException e) {
                    Logger.e(e);
                }
            }
        }
        // preload failed
        MessageBus.sendRawObject(mHandlerName, 58202108, 0, 0, null);

        String host = Uri.parse(FeedApp.getSingleton().getFeedUrl(this.feedPath)).getHost();
        FeedReporter.getInstance().reportNetworkEvent(requestId, FeedUtils.mapNewsType(api), host, code, duration);
    }
}
