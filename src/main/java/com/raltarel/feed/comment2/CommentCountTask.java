/*
 * Fetches a count for one feed item from the comment service and posts it to MessageBus, keyed by
 * the caller's channel and position. run builds a parameter map through buildParams, encodes it as
 * a query body in encodeRequest, sends it and waits for the response. It then decodes the same
 * response bytes twice: parseCount produces the count and isSuccess produces a 1/0 flag. Any
 * failure along the way is caught and posted as count -1 with flag 0. Every run ends by reporting
 * the elapsed request time and an outcome code to FeedReporter.
 */
package com.raltarel.feed.comment2;

import android.accounts.NetworkErrorException;
import android.net.Uri;
import android.text.TextUtils;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.common.handler.MessageBus;

import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.report2.FeedReporter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentCountTask implements Runnable {
	
	/**
	 * String.format with "%s" yields the literal unchanged; the same literal is repeated in run's
	 * parse and report calls, so all three must agree.
	 */
	private static final String commandCode = String.format("%s", "cmt001001");
	
	private String channelId;
	private int position;
	private FeedItem2 feedItem;
	
	public CommentCountTask(String channelId, int position, FeedItem2 item) {
		Logger.logf("item:%s", item);
		this.channelId = channelId;
		this.position = position;
		this.feedItem = item;
	}
	
	/**
	 * Each optional identifier is added only when non-empty, so an unset one is left out rather
	 * than sent blank. The finished map goes through signParams with the command code, and the map
	 * that call returns, not this one, is what gets encoded and sent.
	 */
	private static HashMap<String, String> buildParams(FeedItem2 item) {
		HashMap<String, String> params = new HashMap<String, String>();
		String uhid = FeedApp.getSingleton().getUHID();
		String dhid = FeedApp.getSingleton().getDHID();
		if (!TextUtils.isEmpty(uhid)) {
			params.put("uhid", uhid);
		}
		String wxOpenId = FeedApp.getSingleton().getOpenId();
		if (!TextUtils.isEmpty(wxOpenId)) {
			params.put("openId", wxOpenId);
		}
		if (!TextUtils.isEmpty(dhid)) {
			params.put("dhid", dhid);
		}
		
		params.put("newsId", item.getId());
		params.put("docId", item.getDocId());
		params.put("longi", StringUtils2.toStringSafe(FeedApp.getSingleton().getLongitude()));
		params.put("lati", StringUtils2.toStringSafe(FeedApp.getSingleton().getLatitude()));
		Logger.d(HttpClient.buildQuery(params));
		return FeedApp.getSingleton().signParams(commandCode, params);
	}

	/**
	 * Both retCd 0 and 1 count as a usable answer. A missing result object gives 0, and a result
	 * without count also gives 0 through optInt's default. Any other retCd gives -1, and a missing
	 * retCd makes getInt throw, which run catches.
	 */
	private int parseCount(byte[] data, String caller) throws NetworkErrorException, UnsupportedEncodingException, JSONException {
		if (data == null || data.length == 0) {
			Logger.e("Network exception");
			throw new NetworkErrorException("data is null");
		}
		String response = new String(data, "UTF-8");
		Logger.d(response);
		
		JSONObject json = new JSONObject(response);
		int retCd = json.getInt("retCd");
		if (retCd == 0 || retCd == 1) {
			JSONObject resultJson = json.optJSONObject("result");
			if (resultJson == null) {
				return 0;
			}
			return resultJson.optInt("count");
		}
		
		return -1;
	}
	
	/**
	 * Returns true only for retCd 1, so a retCd 0 response still yields a count from parseCount
	 * but posts a flag of 0.
	 */
	private boolean isSuccess(byte[] data) throws NetworkErrorException, UnsupportedEncodingException, JSONException {
		if (data == null || data.length == 0) {
			Logger.e("Network exception");
			throw new NetworkErrorException("data is null");
		}
		String response = new String(data, "UTF-8");
		Logger.d(response);
		JSONObject json = new JSONObject(response);
		int retCd = json.getInt("retCd");
		
		return (retCd == 1);
	}
	
	private static byte[] encodeRequest(FeedItem2 item) {
		HashMap<String, String> params = buildParams(item);
		
		String encoded = HttpClient.buildQuery(params);
		Logger.d(encoded);
		// With no charset argument, getBytes uses the platform's default charset.
		return encoded.getBytes();
	}
	
	@Override
	public void run() {
		int position, count = -1;
		byte[] data = null;

		String guid = UUID.randomUUID().toString();
		String url = FeedApp.getSingleton().getFeedCommentUrl("/cmt.sec");
		HttpClient client = new HttpClient(url);
		
		// Only the postBody call is timed; parsing and posting are not included in the reported
		// duration.
		long start = System.currentTimeMillis();
		HttpClient.HttpResponse resp = client.postBody(encodeRequest(feedItem));
		long duration = System.currentTimeMillis() - start;
		
		position = this.position;
		
		// Stays 0 when no response object came back, otherwise holds the response's code. It is
		// replaced by 10000 only after the result has been posted.
		int errorCode = 0;
		try {
			if (resp != null) {
				data = resp.body;
				errorCode = resp.code;
			}
			// A null or empty body throws NetworkErrorException here, which skips the success post
			// and runs the catch block instead.
			count = parseCount(data, "cmt001001");
			int hasVote = isSuccess(data)?1:0;
			MessageBus.post(channelId, position, count, hasVote, null);
			errorCode = 10000;
		} catch (Exception e) {
			Logger.logException(e);
			// A count of -1 lets listeners tell a failed request from a genuine count of zero.
			MessageBus.post(channelId, position, -1, 0, null);
		}
		
		// This runs after either branch, so each request is reported exactly once.
		String host = Uri.parse(url).getHost();
		FeedReporter.getInstance().reportNetworkEvent(guid, FeedUtils.mapNewsType("cmt001001"), host, errorCode, duration);
	}
}
