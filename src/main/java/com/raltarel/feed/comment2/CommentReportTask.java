/*
 * Submits a report request about one comment of a feed item and posts whether the server accepted
 * it to MessageBus, keyed by the caller's channel and position. buildParams collects the optional
 * user identifiers, the item ids and the comment id, then signs them with this task's command
 * code. encodeRequest turns the signed map into the request body. run treats only retCd 0 as
 * success, posts 1 or 0, and always finishes by logging the request's duration and outcome code
 * with FeedReporter.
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

public class CommentReportTask implements Runnable {

	private static final String commandCode = String.format("%s", "cmt001004");
	
	private String channelId;
	private int position;
	private FeedItem2 feedItem;
	private Comment commentItem;
	
	public CommentReportTask(String channelId, int position, FeedItem2 feedItem, Comment commentItem) {
		Logger.logf("feedItem:%s, commentItem:%s", feedItem, commentItem);
		this.channelId = channelId;
		this.position = position;
		this.feedItem = feedItem;
		this.commentItem = commentItem;
	}
	
	/**
	 * Unlike the like task there is no op parameter; the comment id alone identifies the target.
	 */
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
	 * A body that is null, empty, not JSON or without retCd throws rather than returning false;
	 * run turns each of these into a posted 0.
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
		
		return (retCd == 0);
	}
	
	private static byte[] encodeRequest(FeedItem2 item, Comment comment) {
		HashMap<String, String> params = buildParams(item, comment);
		
		String encoded = HttpClient.buildQuery(params);
		Logger.d(encoded);
		return encoded.getBytes();
	}
	
	@Override
	public void run() {
		int position, result = 0;
		byte[] data = null;
		
		String guid = UUID.randomUUID().toString();
		String url = FeedApp.getSingleton().getFeedCommentUrl("/cmt.sec");
		HttpClient client = new HttpClient(url);
		long start = System.currentTimeMillis();
		HttpClient.HttpResponse resp = client.postBody(encodeRequest(feedItem, commentItem));
		long duration = System.currentTimeMillis() - start;
		
		position = this.position;
		
		// The reported code is 0 with no response, the response's own code if parsing or posting
		// failed, and 10000 once the result was posted.
		int errorCode = 0;
		try {
			if (resp != null) {
				data = resp.body;
				errorCode = resp.code;
			}
			result = isSuccess(data)?1:0;
			MessageBus.post(channelId, position, result, 0, null);
			errorCode = 10000;
		} catch (Exception e) {
			Logger.logException(e);
			// Uses the same message shape as a rejected report, so listeners see 0 in both cases.
			MessageBus.post(channelId, position, 0, 0, null);
		}
		
		String host = Uri.parse(url).getHost();
		// Uses the same literal as commandCode, so the report is filed under the command that was
		// sent.
		FeedReporter.getInstance().reportNetworkEvent(guid, FeedUtils.mapNewsType("cmt001004"), host, errorCode, duration);
	}
}
