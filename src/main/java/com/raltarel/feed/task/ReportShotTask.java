/*
 * Files a content report and, when possible, an accompanying screenshot. With a network
 * connection, the given view is drawn into a bitmap, saved under a generated file name, and the
 * bitmap is recycled. The report is posted to the feed host in every case, with the file name as
 * shotId. When the screenshot file exists, it is uploaded to the file host as application/zip with
 * the same shotId and then deleted. Both requests are signed with service id cds007002.
 */
package com.raltarel.feed.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.common.handler.AppContext;
import com.raltarel.core.android.NetworkUtils;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.manager.TimeFormat;
import com.raltarel.feed.model.ReportInfo;
import com.raltarel.feed.report.CaptureUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportShotTask implements Runnable {

    private View shotView;
    private ReportInfo reportInfo;

    public ReportShotTask(ReportInfo info, View sv) {
        reportInfo = info;
        shotView = sv;
    }

    /**
     * Builds the signed report body. Tag ids and texts are joined by commas in list order, e.g.
     * tags (3, abuse) and (7, spam) give reasonId "3,7" and reason "abuse,spam"; both keys are
     * left out when there are no tags. Only the last image URL is sent.
     */
    private HashMap<String, String> buildReportParams(String fileName) {
        JSONObject jsonData = new JSONObject();

        try {
            jsonData.put("appInfo", FeedApp.getSingleton().getAppInfo());
            jsonData.put("shotId", fileName);
            jsonData.put("rptNewsId", reportInfo.id);
            jsonData.put("newsId", reportInfo.newsId);
            if (reportInfo.tags != null && reportInfo.tags.size() > 0) {
                String reasonId = "";
                String reason = "";
                for (int i = 0; i < reportInfo.tags.size(); i++) {
                    reasonId += reportInfo.tags.get(i).getId();
                    reason += reportInfo.tags.get(i).getText();
                    if (i != reportInfo.tags.size() - 1) {
                        reasonId += ",";
                        reason += ",";
                    }
                }
                jsonData.put("reasonId", reasonId);
                jsonData.put("reason", reason);
            }

            //自定义原因
            if (!TextUtils.isEmpty(reportInfo.desc)) {
                jsonData.put("customReason", reportInfo.desc);
            }

            jsonData.put("dhid", FeedApp.getSingleton().getDHID());
            jsonData.put("uhid", FeedApp.getSingleton().getUHID());

            String urls[] = reportInfo.images;
            if (urls != null && urls.length > 0) {
                jsonData.put("url", urls[urls.length - 1]);
            }
            jsonData.put("reportTime", TimeFormat.formatDate(reportInfo.timestamp, "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            Logger.error(e);
        }

        return FeedApp.getSingleton().signParamsWithJson("cds007002", jsonData);
    }

    /**
     * Builds the signed upload metadata. Unlike the report, every image URL goes in as a JSON
     * array, which is empty when there are none, and ts is the raw timestamp as a string.
     */
    private HashMap<String, String> buildShotParams(String fileName) {
        JSONObject jsonData = new JSONObject();

        try {
            jsonData.put("appInfo", FeedApp.getSingleton().getAppInfo());
            jsonData.put("serialId", CaptureUtils.generateUuid());
            jsonData.put("shotId", fileName);
            JSONArray urls = new JSONArray();
            String[] urls1 = reportInfo.images;
            if (urls1 != null && urls1.length > 0) {
                for (int i = 0; i < urls1.length; i++) {
                    urls.put(urls1[i]);
                }
            }
            jsonData.put("url", urls);
            jsonData.put("newsId", reportInfo.newsId);
            jsonData.put("ts", String.valueOf(reportInfo.timestamp));
            jsonData.put("isReport", 1);
            jsonData.put("isEncrypt", true);
        } catch (Exception e) {
            Logger.error(e);
        }

        return FeedApp.getSingleton().signParamsWithJson("cds007002", jsonData);
    }

    /**
     * Returns a copy of what the view draws, or null for a null view or any Throwable during
     * capture, including out-of-memory while allocating the bitmap.
     */
    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                float webScale = webView.getScale();
                // A WebView is drawn at its full scaled content height rather than its visible
                // height, in RGB_565, which uses 2 bytes per pixel instead of 4 for ARGB_8888.
                int height = (int) (webView.getContentHeight() * webScale);
                bitmap = Bitmap.createBitmap(webView.getWidth(), height,
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            } else {
                // Holds whether the drawing cache was already enabled, so that setting can be
                // restored afterwards. The cache bitmap is copied because the view owns it; a null
                // cache makes createBitmap throw, and the method then returns null.
                boolean willNotCache = view.isDrawingCacheEnabled();
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap viewBitmap = view.getDrawingCache();
                bitmap = Bitmap.createBitmap(viewBitmap);
                view.setDrawingCacheEnabled(willNotCache);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }

        return bitmap;
    }

    private byte[] encodeMap(HashMap<String, String> data) {
        String s = HttpClient.encodeParams(data);
        Logger.debug(s);
        return s.getBytes();
    }

    @Override
    public void run() {
        File file = null;
        String fileName = CaptureUtils.generateFileName();
        Bitmap bitmap = null;
        // Without a network connection no screenshot is taken, but the report below is still
        // posted.
        if (NetworkUtils.isNetworkConnected(AppContext.getContext())) {
            bitmap = captureView(shotView);
            if (bitmap != null) {
                file = CaptureUtils.saveCaptureFile(bitmap, fileName);
                // Recycled right after saving, so the bitmap must not be used past this point.
                bitmap.recycle();
            }
        }

        String url1 = FeedSettings.getFeedHost() + "/report.sec";
        HttpClient httpClient1 = new HttpClient(url1);
        HashMap<String, String> params1 = buildReportParams(fileName);
        // The report post's result is not checked, and the upload below runs either way.
        httpClient1.post(encodeMap(params1));

        if (file != null && file.exists()) {
            String url = FeedSettings.getFeedFileHost() + "/rpt.sec";

            HashMap<String, String> params = buildShotParams(fileName);
            // The local screenshot is deleted once the upload call returns, whatever its outcome.
            HttpClient.uploadFile(url, params, file.getAbsolutePath(), "application/zip");
            CaptureUtils.deleteRecursively(file);
        }
    }

}
