/*
 * On-demand fetch of one article page that, unlike ContentDownloadTask, checks no preload level
 * and tells listeners through MessageBus on the reportScene channel. One post goes out before the
 * request; after it, listeners get flag 1 with the filled HTML, or flag 0 with null on any other
 * path. The request, template filling and network report follow the same steps as
 * ContentDownloadTask, and the page is also saved through PageCache.writePage when a page
 * directory exists. The constructor needs PageCache.obtain to have run first, since it calls
 * getInstance().getPageDir().
 */
package com.raltarel.feed.cache.download;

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

import org.json.JSONException;
import org.json.JSONObject;

public class ContentFetchTask implements Runnable {
    private String pvid;
    private String newsId;
    private String url;
    /**
     * First argument of each MessageBus.post here, so listeners can tell which screen a result
     * belongs to; protected, so subclasses can read it.
     */
    protected String reportScene;
    private String feedId;

    /**
     * Null when the page directory is unavailable; writePage then drops the page, but listeners
     * still get the HTML.
     */
    private File cacheFile;

    public ContentFetchTask(String reportScene, String url, String newsId, String pvid,String feedId) {
        this.reportScene = reportScene;
        this.url = url;
        this.newsId = newsId;
        this.pvid = pvid;
        this.feedId = feedId;
        // Resolved once at construction, so a directory that appears later is not used by this
        // task.
        File dir = PageCache.getInstance().getPageDir();
        if (dir != null) {
            cacheFile = new File(dir, newsId);
        }
    }

    /**
     * Builds the same signed parameter set as ContentDownloadTask, putting pvid only when it is
     * non-empty.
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

    private byte[] buildRequestBody(String name, String newsId, String pvid) {

        String query = HttpClient.buildQuery(buildParams(name, newsId, pvid));
        Logger.debug(query);
        return query.getBytes();
    }

    @Override
    public void run() {
        String UUID = java.util.UUID.randomUUID().toString();
        // Sent before any network work, even when url turns out empty, so a start notice is always
        // followed by one of the two result posts below unless run throws an uncaught exception.
        MessageBus.post(reportScene, 58202107, 0, 0, newsId);
        byte[] buffer = null;
        int code = 0;
        long duration = 0;
        // Only url emptiness gates the request; the preload level is not consulted.
        if (url != null && url.length() > 0) {
            HttpClient fetcher = new HttpClient(FeedApp.getSingleton().getFeedUrl(feedId));
            long startTime = System.currentTimeMillis();
            HttpClient.HttpResponse ret = null;
            ret = fetcher.postBody(buildRequestBody("cds009004", newsId, pvid));
            // Measures the postBody call alone.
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
                        // Set before the required title and content reads, so a JSONException
                        // there is still reported as 10000, though listeners get the failure post.
                        code = 10000;
                        String content = retObj.getString("content");
                        String title = item.getString("title");
                        String source = item.optString("from");
                        String pubTime = item.optString("pubTime");
                        String template = PageCache.getInstance().getTemplate();
                        if (template != null) {
                            template = template.replace("<!--title-->", title);
                            template = template.replace("<!--source-->", source);
                            template = template.replace("<!--time-->", pubTime);
                            template = template.replace("<!--content-->", content);

                            PageCache.getInstance().writePage(cacheFile, template.getBytes("utf-8"));
                            // Listeners receive the filled page directly, so they need not read
                            // the cache file back.
                            MessageBus.post(reportScene, 58202108, 1, 0, template);
                            FeedReporter.getInstance().reportNetworkEvent(UUID, FeedUtils.mapNewsType("cds009004"), Uri.parse(FeedApp.getSingleton().getFeedUrl(feedId)).getHost(), 10000,
                                    duration);
                            return;
                        }
                    }
                    else {
                        // Marks a response that parsed as JSON but held no item object.
                        code = 100;
                    }
                } catch (JSONException e) {
                    Logger.error(e);
                } catch (UnsupportedEncodingException e) {
                    Logger.error(e);
                }
            }
        }
        // Reached on every outcome that does not return above, including empty url, empty body,
        // missing item, null template and caught parse or encoding errors.
        MessageBus.post(reportScene, 58202108, 0, 0, null);
        FeedReporter.getInstance().reportNetworkEvent(UUID, FeedUtils.mapNewsType("cds009004"), Uri.parse(FeedApp.getSingleton().getFeedUrl(feedId)).getHost(), code,
                duration);
    }
}
