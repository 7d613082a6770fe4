package com.raltarel.feed.comment2;

import android.text.TextUtils;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.common.handler.MessageBus;

import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.model.FeedItem2;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Runnable that posts a new comment on a feed item (cmt001003). It posts 1 to the requester when
 * the server answers retCd 0, with the server's comment id set on the comment, and 0 otherwise.
 */
public class CommentSubmitTask implements Runnable {

	private String channelId;
	private int position;
	private FeedItem2 feedItem;
	private Comment commentItem;

	public CommentSubmitTask(String channelId, int position, FeedItem2 feedItem, Comment commentItem) {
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
		params.put("content", comment.getContent());
		params.put("longi", StringUtils2.toStringSafe(FeedApp.getSingleton().getLongitude()));
		params.put("lati", StringUtils2.toStringSafe(FeedApp.getSingleton().getLatitude()));
		return FeedApp.getSingleton().signParams(FeedApp.CMT_SUBMIT_PID, params);
	}

	@Override
	public void run() {
		int result = 0;
		try {
			HttpClient client = new HttpClient(FeedApp.getSingleton().getFeedCommentUrl("/cmt.sec"));
			HttpClient.HttpResponse resp = client.postBody(HttpClient.buildQuery(buildParams(feedItem, commentItem)).getBytes());
			if (resp != null && resp.body != null) {
				JSONObject json = new JSONObject(new String(resp.body, "UTF-8"));
				if (json.optInt("retCd", -1) == 0) {
					JSONObject res = json.optJSONObject("result");
					if (res != null && res.has("cmtId")) {
						commentItem.setCommentId(res.optString("cmtId"));
					}
					result = 1;
				}
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		MessageBus.post(channelId, position, result, 0, commentItem);
	}
}
