/*
 * Requests a count scoped to one comment of a feed item and posts it to MessageBus under the
 * caller's channel and position. buildParams gathers and signs the parameters, encodeRequest turns
 * them into a query body, and run sends it and waits for the response. parseCount turns the reply
 * into a number, where -1 means the server answered with a non-zero retCd. Any exception also
 * posts -1. The request's duration and an outcome code are reported to FeedReporter at the end of
 * every run.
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
import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.report2.FeedReporter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyCountTask implements Runnable {
	
	private static final String commandCode = String.format("%s", "cmt002001");
	
	private String channelId;
	private int position;
	private FeedItem2 feedItem;
	private Comment commentItem;
	
	public ReplyCountTask(String channelId, int position, FeedItem2 feedItem, Comment commentItem) {
		Logger.logf("feedItem:%s, commentItem:%s", feedItem, commentItem);
		this.channelId = channelId;
		this.position = position;
		this.feedItem = feedItem;
		this.commentItem = commentItem;
	}
	
	private static HashMap<String, String> buildParams(FeedItem2 item, Comment comment) {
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
		params.put("cmtId", comment.getCommentId());
		params.put("longi", StringUtils2.toStringSafe(FeedApp.getSingleton().getLongitude()));
		params.put("lati", StringUtils2.toStringSafe(FeedApp.getSingleton().getLatitude()));
		Logger.d(HttpClient.buildQuery(params));
		return FeedApp.getSingleton().signParams(commandCode, params);
	}

	/**
	 * Only retCd 0 is accepted, unlike CommentCountTask, which also accepts 1. For example, retCd
	 * 0 with result {"count":5} gives 5, retCd 0 with no result gives 0, and retCd 2 gives -1.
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
		if (retCd == 0) {
			JSONObject resultJson = json.optJSONObject("result");
			if (resultJson == null) {
				return 0;
			}
			return resultJson.optInt("count");
		}
		
		return -1;
	}
	
	private static byte[] encodeRequest(FeedItem2 item, Comment comment) {
		HashMap<String, String> params = buildParams(item, comment);
		
		String encoded = HttpClient.buildQuery(params);
		Logger.d(encoded);
		return encoded.getBytes();
	}
	
	@Override
	public void run() {
		// count starts at -1, but the value actually posted always comes from parseCount or from
		// the catch block.
		int position, count = -1;
		byte[] data = null;
		
		String guid = UUID.randomUUID().toString();
		String url = FeedApp.getSingleton().getFeedCommentUrl("/cmt.sec");
		HttpClient client = new HttpClient(url);
		long start = System.currentTimeMillis();
		HttpClient.HttpResponse resp = client.postBody(encodeRequest(feedItem, commentItem));
		long duration = System.currentTimeMillis() - start;
		
		position = this.position;

		int errorCode = 0;
		try {
			if (resp != null) {
				data = resp.body;
				errorCode = resp.code;
			}
			count = parseCount(data, "cmt002001");
			// The fourth argument is fixed at 0 here; only CommentCountTask fills it.
			MessageBus.post(channelId, position, count, 0, null);
			errorCode = 10000;
		} catch (Exception e) {
			Logger.logException(e);
			// -1 marks failure, distinct from a real count of 0.
			MessageBus.post(channelId, position, -1, 0, null);
		}
		
		String host = Uri.parse(url).getHost();
		// The report is sent even when parsing threw.
		FeedReporter.getInstance().reportNetworkEvent(guid, FeedUtils.mapNewsType("cmt002001"), host, errorCode, duration);
	}
}
