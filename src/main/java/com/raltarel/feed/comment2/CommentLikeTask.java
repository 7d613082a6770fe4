/*
 * Sends a like-state request for a comment, or for one of its replies, and posts a 1/0 outcome to
 * MessageBus under the caller's channel and position. Whether a reply is given decides the
 * request's command code and whether a replyId is sent. run repeats that same choice when it
 * reports the request, so both places must change together. After posting, run records the elapsed
 * time and an outcome code with FeedReporter, whether or not the request succeeded.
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
import com.raltarel.feed.comment.model.ReplyComment;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.report2.FeedReporter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentLikeTask implements Runnable {

	private String channelId;
	private int position;
	private FeedItem2 feedItem;
	private Comment commentItem;
	/**
	 * May be null; the four-argument constructor passes null, which selects the comment-only path
	 * in both buildParams and run.
	 */
	private ReplyComment replyItem;
	
	public CommentLikeTask(String channelId, int position, FeedItem2 feedItem, Comment commentItem, ReplyComment replyItem) {
		Logger.logf("feedItem:%s, commentItem:%s", feedItem, commentItem);
		this.channelId = channelId;
		this.position = position;
		this.feedItem = feedItem;
		this.commentItem = commentItem;
		this.replyItem = replyItem;
	}
	
	public CommentLikeTask(String channelId, int position, FeedItem2 feedItem, Comment commentItem) {
		this(channelId, position, feedItem, commentItem, null);
	}
	
	/**
	 * op is taken from the current isLiked state of the reply when one is given, otherwise from
	 * the comment: liked sends "1", not liked sends "0". cmtId is sent in both cases, so a reply
	 * request still names its parent comment.
	 */
	private static HashMap<String, String> buildParams(FeedItem2 item, Comment comment, ReplyComment reply) {
		String commandCode;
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
		if (reply != null) {
			params.put("op", (reply.isLiked()?"1":"0"));
			params.put("replyId", reply.getReplyId());
			commandCode = "cmt002005";
		} else {
			params.put("op", (comment.isLiked()?"1":"0"));
			commandCode = "cmt001005";
		}
		
		params.put("longi", StringUtils2.toStringSafe(FeedApp.getSingleton().getLongitude()));
		params.put("lati", StringUtils2.toStringSafe(FeedApp.getSingleton().getLatitude()));
		Logger.d(HttpClient.buildQuery(params));
		return FeedApp.getSingleton().signParams(commandCode, params);
	}

	/**
	 * Only retCd 0 counts as success. A null or empty body throws instead of returning false, and
	 * run turns that into a posted 0.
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
	
	private static byte[] encodeRequest(FeedItem2 item, Comment comment, ReplyComment reply) {
		HashMap<String, String> params = buildParams(item, comment, reply);
		
		String encoded = HttpClient.buildQuery(params);
		Logger.d(encoded);
		return encoded.getBytes();
	}
	
	@Override
	public void run() {
		// result starts at 0, so a failed request and a rejected one look the same to listeners.
		int position, result = 0;
		byte[] data = null;
		
		String guid = UUID.randomUUID().toString();
		String url = FeedApp.getSingleton().getFeedCommentUrl("/cmt.sec");
		HttpClient client = new HttpClient(url);
		
		long start = System.currentTimeMillis();
		HttpClient.HttpResponse resp = client.postBody(encodeRequest(feedItem, commentItem, replyItem));
		long duration = System.currentTimeMillis() - start;
		
		position = this.position;
		
		// Holds 0 when there is no response object and the response's code when there is one. It
		// becomes 10000 only once the result has been posted.
		int errorCode = 0;
		try {
			if (resp != null) {
				data = resp.body;
				errorCode = resp.code;
			}

			result = isSuccess(data)?1:0;
			// The fourth argument is always 0 for this task.
			MessageBus.post(channelId, position, result, 0, null);
			errorCode = 10000;
		} catch (Exception e) {
			Logger.logException(e);
			MessageBus.post(channelId, position, 0, 0, null);
		}
		
		// This must match the commandCode chosen in buildParams so that the report describes the
		// request that was actually sent.
		String adid;
		if (replyItem != null) {
			adid = "cmt002005";
		} else {
			adid = "cmt001005";
		}
		String host = Uri.parse(url).getHost();
		FeedReporter.getInstance().reportNetworkEvent(guid, FeedUtils.mapNewsType(adid), host, errorCode, duration);
	}
}
