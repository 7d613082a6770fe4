/*
 * Background job queued by PageCache.prefetch that, only when the level it was given is 3, posts a
 * signed form-encoded request for one article and stores the filled page template through
 * PageCache.writePage. The page is built from title, source and time taken from the response's
 * item object and content taken from the top level. Runs end with one network event report
 * carrying a random id, the feed URL's host, a result code and the request time. The code becomes
 * 10000 once the response holds an item object, 100 when it parses without one, and otherwise
 * stays the HTTP status, or 0 with no response.
 */
package com.raltarel.feed.cache.download;

import android.net.Uri;
import android.text.TextUtils;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;

import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.cache.PageCache;
import com.raltarel.feed.report2.FeedReporter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentDownloadTask implements Runnable {
    private String pvid;
    private String newsId;
    private String url;
    private String feedId;
    private File cacheFile;
    /**
     * The preload level read when the task was queued; run does nothing but report unless it is 3.
     */
    private int requiredState = 0;

    public ContentDownloadTask(String url, String newsId, String pvid,String feedId, File file, int required) {
        this.url = url;
        this.newsId = newsId;
        this.pvid = pvid;
        this.feedId = feedId;
        this.cacheFile = file;
        this.requiredState = required;
    }

    /**
     * appInfo, extInfo, newsId and a millisecond timestamp string are always put, and pvid only
     * when non-empty. A failed put is logged, and whatever was added is still signed under name.
     */
    private static HashMap<String, String> buildParams(String name, String newsId, String pvid) {
        JSONObject json = new JSONObject();
        try {
            json.put("appInfo", FeedApp.getSingleton().getAppInfo());
            json.put("extInfo", FeedApp.getSingleton().getExtInfo());
            json.put("newsId", newsId);
            json.put("ts", String.valueOf(System.currentTimeMillis()));
            if (!TextUtils.isEmpty(pvid))
                json.put("pvid", pvid);

        } catch (Exception e) {
            Logger.error(e);
        }
        return FeedApp.getSingleton().signParamsWithJson(name, json);
    }

    /**
     * The signed map becomes a query string encoded with the platform default charset.
     */
    private byte[] buildRequestBody(String name, String newsId, String pvid) {

        String query = HttpClient.buildQuery(buildParams(name, newsId, pvid));
        Logger.debug(query);
        return query.getBytes();
    }

    @Override
    public void run() {
        // A fresh id for this run's single network report.
        String UUID = java.util.UUID.randomUUID().toString();
        byte[] buffer = null;
        int code = 0;
        long duration = 0;
        // 仅在预加载级别为 3 时下载正文
        if (url != null && url.length() > 0 && requiredState == 3) {
            HttpClient fetcher = new HttpClient(FeedApp.getSingleton().getFeedUrl(feedId));
            long startTime = System.currentTimeMillis();
            HttpClient.HttpResponse ret = fetcher.postBody(buildRequestBody("cds009004", newsId, pvid));
            // Covers only the postBody call, not parsing or writing the file.
            duration = System.currentTimeMillis() - startTime;
            if (ret != null) {
                buffer = ret.data;
                code = ret.code;
            }
            if (buffer != null && buffer.length > 0) {
                try {
                    JSONObject retObj = new JSONObject(new String(buffer, "UTF-8"));
                    Logger.debug(retObj.toString());
                    JSONObject item = retObj.optJSONObject("item");
                    if (item != null){
                        // Set before title and content are read, so a JSONException from those
                        // reads is still reported as 10000.
                        code = 10000;
                        // title and content are required and throw JSONException when absent; from
                        // and pubTime fall back to empty strings.
                        String content = retObj.getString("content");
                        String title = item.getString("title");
                        String source = item.optString("from");
                        String pubTime = item.optString("pubTime");
                        String template = PageCache.getInstance().getTemplate();
                        if (template != null) {
                            // String.replace swaps every occurrence, so a placeholder repeated in
                            // the template is filled each time.
                            template = template.replace("<!--title-->", title);
                            template = template.replace("<!--source-->", source);
                            template = template.replace("<!--time-->", pubTime);
                            template = template.replace("<!--content-->", content);

                            PageCache.getInstance().writePage(cacheFile, template.getBytes("utf-8"));
                            FeedReporter.getInstance().reportNetworkEvent(UUID, FeedUtils.mapNewsType("cds009004"), Uri.parse(FeedApp.getSingleton().getFeedUrl(feedId)).getHost(), 10000,
                                    duration);
                            // Returning here keeps the fallback report below from sending a second
                            // event.
                            return;
                        }
                    }
                    else {
                        code = 100;
                    }
                } catch (JSONException e) {
                    Logger.error(e);
                } catch (UnsupportedEncodingException e) {
                    Logger.error(e);
                }
            }
        }
        // Reached for level other than 3, empty url, empty body, no item, null template or a
        // caught exception, reporting whatever code is set at that point.
        FeedReporter.getInstance().reportNetworkEvent(UUID, FeedUtils.mapNewsType("cds009004"), Uri.parse(FeedApp.getSingleton().getFeedUrl(feedId)).getHost(), code,
                duration);
    }
}
