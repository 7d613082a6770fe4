/*
 * Fetches one news item with a signed POST to the feed URL, fills the shared page template with
 * its title, source, time and content, and writes the page to the cache file. A request is made
 * only when url is non-empty and fetchType is 3, and failures are only logged.
 */
package com.raltarel.feed.preload.task;

import android.text.TextUtils;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.cache.PageCache;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Does the same fetch and render as FetchPageTask but sends no messages or reports. It writes to
 * the cache file given by the caller.
 */
public class FetchUrlTask implements Runnable {
	private String url;
	private String newsId;
	private String pvid;
	private String feedPath;
	private File cacheFile;
	private int fetchType;

	public FetchUrlTask(String url, String newsId, String pvid, String feedPath, File cacheFile, int fetchType) {
		this.fetchType = 0;
		this.url = url;
		this.newsId = newsId;
		this.pvid = pvid;
		this.feedPath = feedPath;
		this.cacheFile = cacheFile;
		this.fetchType = fetchType;
	}

	/**
	 * The timestamp is added as a string before signing; a put that throws is only logged, and the
	 * fields set up to that point are still signed.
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
		// 1.判断url是否存在
		if (TextUtils.isEmpty(url) || url.length() <= 0 || (fetchType != 3)) {
			// Any fetchType other than 3, such as the default 0, ends the run here without a
			// request.
			return;
		}
		// 2.请求接口返回数据
		HttpClient http = new HttpClient(FeedApp.getSingleton().getFeedUrl(this.feedPath));
		// post returns only the body bytes, so no status code is available here.
		byte[] responseBytes = http.post(buildRequestBody("cds009004", newsId, pvid));
		// A null or empty body skips parsing, so nothing is written.
		if (responseBytes != null && responseBytes.length > 0) {
			// 3.整理数据

			try {
				JSONObject jsonObject = new JSONObject(new String(responseBytes, "UTF-8"));
				Logger.d(jsonObject.toString());

				// A missing or non-object item throws JSONException, which is caught and logged
				// below, so no page is written.
				JSONObject item = jsonObject.getJSONObject("item");
				if (item == null) {
					return;
				}

				// Content comes from the top level, not from item; a missing title or content
				// throws, while from and pubTime default to empty strings.
				String content = jsonObject.getString("content");
				String title = item.getString("title");
				String author = item.optString("from");
				String time = item.optString("pubTime");

				// 4.保存数据到缓存文件
				String template = PageCache.getInstance().getTemplate();
				// Without a loaded template the fetched item is dropped.
				if (template != null) {
					// Content is substituted last, so marker text inside the article body is left
					// as it is.
					String pageFinal = template.replace("<!--title-->", title).replace("<!--source-->", author).replace("<!--time-->", time).replace("<!--content-->", content);
					PageCache.getInstance().writePage(cacheFile, pageFinal.getBytes("utf-8"));
				}
			} catch (JSONException | UnsupportedEncodingException e) {
				// Only JSON and encoding errors are caught here; other exceptions leave run.
				Logger.e(e);
			}
		}
	}
}
