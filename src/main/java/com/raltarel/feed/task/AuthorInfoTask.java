/*
 * Fetches the media account behind a feed item and posts the item back with its author set. run
 * posts a request signed under FOLLOW_SCENE_ID to the news app URL. parseAuthorResponse reads
 * mediaName and headPortrait into a new Author on the same item. The result or null is then
 * dispatched under the caller's tag and request code.
 */
package com.raltarel.feed.task;

import android.accounts.NetworkErrorException;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.common.handler.MessageBus;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.model.Author;
import com.raltarel.feed.model.FeedItem3;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorInfoTask implements Runnable {

	// sceneid
	private static final String FOLLOW_SCENE_ID = String.format("%s", "flw001006");
	/**
	 * Nothing in this class assigns position, so dispatches carry 0.
	 */
	private int position;
	private String tag;
	private int requestCode;
	private FeedItem3 item;

	public AuthorInfoTask(String tag, int requestCode, FeedItem3 item) {
		Logger.info("item:%s", item);
		this.tag = tag;
		this.requestCode = requestCode;
		this.item = item;
	}

	/**
	 * Same envelope as the article detail request, plus mediaId taken from the item's source id. A
	 * failing put is logged, and what was added before it is still signed.
	 */
	private static HashMap<String, String> buildFollowParams(FeedItem3 item) {
		JSONObject json = new JSONObject();
		try {
			json.put("appInfo", FeedApp.getSingleton().getAppInfo());
			json.put("extInfo", FeedApp.getSingleton().getExtInfo());
			json.put("newsId", item.getId());
			json.put("mediaId", item.getFromId());
			json.put("docId", item.getDocId());
			json.put("channelId", item.chanId);
			json.put("pageNo", "1");
			json.put("serialId", UUID.randomUUID().toString().replace("-", ""));
			json.put("ts", String.valueOf(System.currentTimeMillis()));

		} catch (Exception e) {
			Logger.exception(e);
		}
		Logger.debug(json.toString());
		return FeedApp.getSingleton().signParamsWithJson(FOLLOW_SCENE_ID, json);
	}

	/**
	 * A missing retCd counts as success, since optInt yields 0; a missing result object returns
	 * null. On success the item itself is mutated and returned, and a missing name or portrait
	 * becomes an empty string.
	 */
	private FeedItem3 parseAuthorResponse(byte[] data, String sceneid) throws NetworkErrorException, UnsupportedEncodingException, JSONException {
		if (data == null || data.length == 0) {
			Logger.error("Network exception");
			throw new NetworkErrorException("data is null");
		}

		String json = new String(data, "UTF-8");
		Logger.debug(json);
		JSONObject jsonObject = new JSONObject(json);
		if (jsonObject.optInt("retCd") != 0) {
			return null;
		}
		JSONObject tempJson = jsonObject.optJSONObject("result");
		if (tempJson == null) {
			return null;
		}
		String mediaName = tempJson.optString("mediaName");
		String headPortrait = tempJson.optString("headPortrait");
		// 自媒体信息
		Author author = new Author();
		author.setName(mediaName);
		author.setHead(headPortrait);
		item.setAuthor(author);

		return item;

	}

	private static byte[] buildFollowRequestBody(FeedItem3 item) {
		String body = HttpClient.encodeParams(buildFollowParams(item));
		Logger.debug(body);
		return body.getBytes();
	}

	@Override
	public void run() {
		String serverUrl = FeedApp.getSingleton().getNewsAppRequestUrl();
		HttpClient hc = new HttpClient(serverUrl);
		// post returns only the body bytes; null or empty data ends in a null dispatch by way of
		// NetworkErrorException.
		byte[] data = hc.post(buildFollowRequestBody(item));
		try {
			FeedItem3 result = parseAuthorResponse(data, FOLLOW_SCENE_ID);
			MessageBus.dispatch(tag, requestCode, position, 0, result);
			// Returning here keeps the null dispatch below for the failure paths only.
			return;
		} catch (NetworkErrorException e) {
			Logger.exception(e);
		} catch (UnsupportedEncodingException e) {
			Logger.exception(e);
		} catch (JSONException e) {
			Logger.exception(e);
		}
		MessageBus.dispatch(tag, requestCode, position, 0, null);

	}
}
