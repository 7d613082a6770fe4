/*
 * Loads one page of comments for a feed item and posts the parsed list, the page number and a
 * last-page flag to MessageBus. run encodes the signed parameters, sends them, and feeds the same
 * response bytes to two parsers. parseList builds Comment objects recursively through
 * parseComment, and parseCount compares the number of comments returned with the server's
 * pageSize. If anything throws, listeners get the page number with flag 0 and a null list. The
 * request's duration and outcome code are reported to FeedReporter after either branch.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListTask implements Runnable {
	
	private static final String commandCode = String.format("%s", "cmt001002");
	
	private String channelId;
	private int position;
	private FeedItem2 feedItem;
	/**
	 * Sent as a decimal string in the pageNo parameter and echoed in the posted message, so
	 * listeners can tell which page a result belongs to.
	 */
	private int pageNo;
	
	public CommentListTask(String channelId, int position, FeedItem2 item, int pageNo) {
		Logger.logf("item:%s", item);
		this.channelId = channelId;
		this.position = position;
		this.feedItem = item;
		this.pageNo = pageNo;
	}
	
	private static HashMap<String, String> buildParams(FeedItem2 item, int pageNo) {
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
		params.put("pageNo", pageNo + "");
		params.put("longi", StringUtils2.toStringSafe(FeedApp.getSingleton().getLongitude()));
		params.put("lati", StringUtils2.toStringSafe(FeedApp.getSingleton().getLatitude()));
		Logger.d(HttpClient.buildQuery(params));
		return FeedApp.getSingleton().signParams(commandCode, params);
	}

	/**
	 * Returns null for any retCd other than 0. When retCd is 0 it returns an empty list if the
	 * result or its comments array is missing or empty, so callers can tell a rejected request
	 * from an empty page.
	 */
	private ArrayList<Comment> parseList(byte[] data, String caller) throws NetworkErrorException, UnsupportedEncodingException, JSONException {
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
				return new ArrayList<Comment>();
			}
			JSONArray arr = resultJson.optJSONArray("comments");
			if (arr == null || arr.length() == 0) {
				return new ArrayList<Comment>();
			}
			
			int count = arr.length();
			Logger.e("result count:" + count);
			if (count == 0) {
				return new ArrayList<Comment>();
			}
			
			ArrayList<Comment> comments = new ArrayList<Comment>();
			// Keeps the server's order. getJSONObject throws JSONException if an element is not an
			// object, which aborts the whole page and leads run to post a null list.
			for (int i=0; i<count; i++) {
				comments.add(parseComment(arr.getJSONObject(i)));
			}
			return comments;
		}
		return null;
	}
	
	/**
	 * Missing fields fall back to the optString, optInt and optLong defaults. isLike and self
	 * count as true only when their value is exactly 1.
	 */
	private Comment parseComment(JSONObject json) {
		Comment comment = new Comment();
		comment.setCommentId(json.optString("cmtId"));
		comment.setUserId(json.optString("uhid"));
		comment.setContent(json.optString("content"));
		comment.setHeadImg(json.optString("headImg"));
		comment.setNickName(json.optString("nickName"));
		comment.setLikeCount(json.optInt("likeCnt"));
		comment.setReplyCount(json.optInt("replyCnt"));
		comment.setLiked(json.optInt("isLike") == 1);
		comment.setSelf(json.optInt("self") == 1);
		comment.setTime(json.optLong("cmtTime"));
		
		// Nested replies are parsed by this same method, so each quoted or hot reply becomes a
		// Comment that can carry its own nested lists. setQuoteReplies and setHotReplies are
		// called only when the array has at least one entry.
		JSONArray arr = json.optJSONArray("quoteReplys");
		if (arr != null && arr.length() > 0) {
			List<Comment> list = new ArrayList<Comment>();
			for (int i=0; i<arr.length(); i++) {
				list.add(parseComment(arr.optJSONObject(i)));
			}
			comment.setQuoteReplies(list);
		}
		arr = json.optJSONArray("hotReplys");
		if (arr != null && arr.length() > 0) {
			List<Comment> list = new ArrayList<Comment>();
			for (int i=0; i<arr.length(); i++) {
				list.add(parseComment(arr.optJSONObject(i)));
			}
			comment.setHotReplies(list);
		}
		return comment;
	}
	
	private static byte[] encodeRequest(FeedItem2 item, int pageNo) {
		HashMap<String, String> params = buildParams(item, pageNo);
		
		String encoded = HttpClient.buildQuery(params);
		Logger.d(encoded);
		return encoded.getBytes();
	}
	
	// Returns 1 when no further page follows, 0 otherwise.
	private int parseCount(byte[] data) throws NetworkErrorException, UnsupportedEncodingException, JSONException {
		if (data == null || data.length == 0) {
			Logger.e("Network exception");
			throw new NetworkErrorException("data is null");
		}
		String response = new String(data, "UTF-8");
		Logger.d(response);
		
		JSONObject json = new JSONObject(response);
		int retCd = json.getInt("retCd");
		// Worked example: 20 comments with pageSize 20 gives 0, so another page may follow; 7
		// comments with pageSize 20 gives 1. A missing pageSize reads as 0, and because no count
		// is below 0 the result is then 0.
		if (retCd == 0) {
			JSONObject resultJson = json.optJSONObject("result");
			if (resultJson == null) {
				return 1;
			}
			JSONArray arr = resultJson.optJSONArray("comments");
			if (arr == null || arr.length() == 0) {
				return 1;
			}
			
			int count = arr.length();
			int pageSize = resultJson.optInt("pageSize");
			Logger.d("result count:" + count + " pageSize:" + pageSize);
			return ((count < pageSize)?1:0);
		}
		
		// A non-zero retCd gives 0 here, while parseList returns null for the same response.
		return 0;
	}
	
	@Override
	public void run() {
		ArrayList<Comment> result = null;
		int position, page, count = 0;
		byte[] data = null;
		
		String guid = UUID.randomUUID().toString();
		String url = FeedApp.getSingleton().getFeedCommentUrl("/cmt.sec");
		HttpClient client = new HttpClient(url);
		long start = System.currentTimeMillis();
		HttpClient.HttpResponse resp = client.postBody(encodeRequest(feedItem, pageNo));
		long duration = System.currentTimeMillis() - start;
		
		position = this.position;
		page = this.pageNo;
		
		int errorCode = 0;
		try {
			if (resp != null) {
				data = resp.body;
				errorCode = resp.code;
			}
			// parseList runs first, so a body that fails to decode never reaches parseCount.
			result = parseList(data, "cmt001002");
			count = parseCount(data);
			// The arguments after position are the page number, the last-page flag from
			// parseCount, and the list.
			MessageBus.post(channelId, position, page, count, result);
			errorCode = 10000;
		} catch (Exception e) {
			Logger.logException(e);
			// On failure the same page number is posted with flag 0 and a null list.
			MessageBus.post(channelId, position, page, 0, null);
		}

		String host = Uri.parse(url).getHost();
		FeedReporter.getInstance().reportNetworkEvent(guid, FeedUtils.mapNewsType("cmt001002"), host, errorCode, duration);
	}
}
