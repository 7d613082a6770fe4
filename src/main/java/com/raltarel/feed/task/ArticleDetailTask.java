/*
 * Fetches the full detail of one feed article and posts it back through the message bus. run
 * builds a signed, form-encoded request from the item, its scene and action, posts it to the feed
 * URL and times the call. parseDetailResponse then fills the same item in place with images,
 * author, original flag, related recommendations and one ad. The caller's tag and request code go
 * out with either the enriched item or null, followed by a network report with the elapsed time
 * and a result code.
 */
package com.raltarel.feed.task;

import android.accounts.NetworkErrorException;
import android.net.Uri;
import android.text.TextUtils;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.common.handler.AppContext;
import app.common.handler.MessageBus;
import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.PackageUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.manager.AdDownloadCache;
import com.raltarel.feed.model.ActionAttach;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.Author;
import com.raltarel.feed.model.FeedItem3;
import com.raltarel.feed.model.FeedTag;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.model2.AppInfo2;
import com.raltarel.feed.model2.FeedInfo;
import com.raltarel.feed.model2.FeedItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取文章详情
 */
public class ArticleDetailTask implements Runnable {

	// sceneid
	private static final String SCENE_ID = String.format("%s", "cds010001");
	/**
	 * Sent as the position argument of each dispatch; nothing in this class assigns it, so
	 * dispatches carry 0.
	 */
	private int position;
	/**
	 * Tag and request code are passed unchanged to both dispatch calls in run.
	 */
	private String tag;
	private int requestCode;
	/**
	 * The article being fetched; parseDetailResponse mutates and returns this same object rather
	 * than a copy.
	 */
	private FeedItem3 item;
	private String scene;
	private String act;

	/**
	 * item must be non-null, since its scene and action are read here; they are captured once, so
	 * later changes to the item do not reach the request.
	 */
	public ArticleDetailTask(String tag, int requestCode, FeedItem3 item) {
		Logger.info("item:%s", item);
		this.tag = tag;
		this.requestCode = requestCode;
		this.item = item;
		this.scene = item.scene;
		this.act = item.action;
	}

	/**
	 * Collects the request fields into a JSON object and hands it to FeedApp for signing under
	 * SCENE_ID, which returns the parameter map. pageNo is fixed to "1", serialId is a fresh UUID
	 * with its four hyphens removed (32 hex characters), and ts is the current epoch milliseconds
	 * as text. pvid, scene and act are added only when non-empty. If any put throws, the exception
	 * is logged and the fields added before it are still signed and sent.
	 */
	private static HashMap<String, String> buildDetailParams(FeedItem3 item, String scene, String act) {
		JSONObject json = new JSONObject();
		try {
			json.put("appInfo", FeedApp.getSingleton().getAppInfo());
			json.put("extInfo", FeedApp.getSingleton().getExtInfo());
			json.put("newsId", item.getId());
			json.put("docId", item.getDocId());
			json.put("channelId", item.chanId);
			json.put("pageNo", "1");
			json.put("serialId", UUID.randomUUID().toString().replace("-", ""));
			json.put("ts", String.valueOf(System.currentTimeMillis()));
			if (!TextUtils.isEmpty(item.getPvid())) {
				json.put("pvid", item.getPvid());
			}
			if (!TextUtils.isEmpty(scene)) {
				json.put("scene", scene);
			}
			if (!TextUtils.isEmpty(act)) {
				json.put("act", act);
			}
			json.put("chm", FeedApp.getChildMode());
		} catch (Exception e) {
			Logger.exception(e);
		}
		Logger.debug(json.toString());
		return FeedApp.getSingleton().signParamsWithJson(SCENE_ID, json);
	}

	/**
	 * Turns the response bytes into the enriched item: null or empty data throws
	 * NetworkErrorException, a nonzero retCd returns null, and otherwise the fields are written
	 * into item itself. getInt and getJSONObject throw JSONException when retCd or result is
	 * absent, and run treats that like a network failure. Only when imgList has at least one entry
	 * are author, detailInfo, recomInfo and adInfo read; with no images the item comes back
	 * unchanged.
	 */
	private FeedItem3 parseDetailResponse(byte[] data, String sceneid) throws Exception {
		FeedItem3 result = null;
		if (data == null || data.length == 0) {
			Logger.error("Network exception");
			throw new NetworkErrorException("data is null");
		}

		String json = new String(data, "UTF-8");
		Logger.debug(json);
		JSONObject jsonObject = new JSONObject(json);
		if (jsonObject.getInt("retCd") != 0) {
			return null;
		}
		JSONObject tempJson = jsonObject.getJSONObject("result");
		if (tempJson == null) {
			result = item;
		} else {
			FeedItem3 tempItem = item;
			JSONArray imgArray = tempJson.optJSONArray("imgList");
			if (imgArray != null && imgArray.length() != 0) {
				JSONObject imgObj = null;
				// Each entry must hold image.url, or getString throws; desc is optional and falls
				// back to an empty string.
				for (int i = 0, length = imgArray.length(); i < length; i++) {
					imgObj = imgArray.getJSONObject(i);
					tempItem.addNewsItem(
							imgObj.getJSONObject("image").getString("url"), imgObj.optString("desc"));
				}
				if (tempJson.has("author")) {
					Author author = new Author(tempJson.optString("author"));
					tempItem.setAuthor(author);
				}
				if (tempJson.has("detailInfo")) {
					// optInt gives 0 when original is missing.
					int original = tempJson.optJSONObject("detailInfo").optInt("original");
					tempItem.setOriginFlag(original);
				}

				// 相关推荐信息流数据
				if (tempJson.has("recomInfo")) {
					JSONArray recomArray = tempJson.optJSONArray("recomInfo");
					if (recomArray != null && recomArray.length() > 0) {
						// Each recommendation is a fresh item of datatype 2 that inherits channel
						// and tab from the article. Scene and action are copied together, and only
						// when at least one of them is set.
						ArrayList<FeedItem3> recomItems = new ArrayList<FeedItem3>();
						for (int i = 0; i < recomArray.length(); i++) {
							String oneItemString = recomArray.optString(i);
							FeedInfo oneInfo = new FeedInfo(oneItemString);
							FeedItem3 oneItem = new FeedItem3();
							oneItem.chanId = tempItem.chanId;
							oneItem.tabId = tempItem.tabId;
							if (tempItem.scene != null || tempItem.action != null) {
								oneItem.scene = tempItem.scene;
								oneItem.action = tempItem.action;
							}
							oneItem.setDatatype(2);
							oneItem.setId(oneInfo.getId());
							oneItem.setTitle(oneInfo.getFirstTitle());
							oneItem.setUrl(oneInfo.getFirstUrl());
							oneItem.setDeeplinkUrl(oneInfo.getFirstDeeplink());
							if (oneInfo.getFirstImgSize() > 0) {
								FeedTag ft;
								for (int j = 0; j < oneInfo.getImgs().size(); j++) {
									ft = oneInfo.getImgs().get(j);
									oneItem.addImage(ft.getUrl());
								}
							}
							oneItem.setFromId(oneInfo.getSource());
							oneItem.setTemplate(oneInfo.getTemplate());
							// 保存评论数
							oneItem.setComment(oneInfo.getFirstComment());
							// 保存消重标签
							oneItem.setDislikes(oneInfo.getNewDislikes());
							// 保存一级标签
							oneItem.setTags(oneInfo.getFirstTags());
							// 保存曝光链接
							oneItem.addTrackingInfo(oneInfo.getDc());
							// Exposure tracking gets the top-level dc first, then each sub-item's
							// dc in order.
							if (!AndroidUtils.isEmpty(oneInfo.getItems())) {
								// This loop variable shadows the item field only inside the loop;
								// the setRelativeId call after it reads the field, i.e. the main
								// article's id.
								for (FeedItem item : oneInfo.getItems()) {
									oneItem.addTrackingInfo(item.getSubDc());
								}
							}

							// 保存代入头条id(主文章)
							oneItem.setRelativeId(item.getId());
							// 保存代入pvid
							oneItem.setPvid(tempItem.getPvid());
							// 保存类型
							oneItem.setType(oneInfo.getType());
							recomItems.add(oneItem);
						}
						tempItem.setRelatedItems(recomItems);
					}
				}

				if (tempJson.has("adInfo")) {
					// extractAdInfo removes adInfo from tempJson and uses only its first element;
					// a missing or non-object first element yields null, and then no ad is
					// attached.
					FeedInfo oneInfo = extractAdInfo(tempJson);
					if (oneInfo != null) {
						AppAdItem adItem = new AppAdItem();
						adItem.chanId = tempItem.chanId;
						adItem.tabId = tempItem.tabId;
						if (tempItem.scene != null || tempItem.action != null) {
							adItem.scene = tempItem.scene;
							adItem.action = tempItem.action;
						}
						if (oneInfo.getFirstAttach() != null) {
							ActionAttach actionAttach = oneInfo.getFirstAttach();
							// The attach object from the ad info is modified in place with the
							// dist value before being stored.
							actionAttach.setDist(oneInfo.getFirstDist());
							adItem.setAttach(actionAttach);
						}
						adItem.setActionType(oneInfo.getFirstAction());
						adItem.setDownloadUrl(oneInfo.getFirstDlUrl());
						adItem.setDownloadText(oneInfo.getFirstDlText());
						adItem.setDownloadBtnText(oneInfo.getFirstButtonText());
						adItem.setMd5(oneInfo.getFirstDownloadMd5());
						adItem.setAdsId(oneInfo.getExtKey());
						AppInfo2 appInfo = oneInfo.getFirstApp();
						if (appInfo != null) {
							adItem.setName(appInfo.getName());
							adItem.setPkg(appInfo.getPkg());
							adItem.setAppVersion(appInfo.getVersion());
							// Installed state is read from the device once, during parsing.
							adItem.setInstalled(PackageUtils2.isPackageInstalled(AppContext.getContext(), adItem.getPkg()));
						}
						// The download cache receives the ad after its attach, action, download
						// and app fields are set but before id, title, url, images and tracking
						// are filled in.
						AdDownloadCache.getInstance().startDownload(adItem.chanId, adItem);
						adItem.setDatatype(4);
						adItem.setId(oneInfo.getId());
						adItem.setTitle(oneInfo.getFirstTitle());
						adItem.setUrl(oneInfo.getFirstUrl());
						adItem.setDeeplinkUrl(oneInfo.getFirstDeeplink());
						if (oneInfo.getFirstImgSize() > 0) {
							FeedTag ft;
							for (int j = 0; j < oneInfo.getImgs().size(); j++) {
								ft = oneInfo.getImgs().get(j);
								adItem.addImage(ft.getUrl());
							}
						}
						adItem.setTemplate(oneInfo.getTemplate());
						// 保存评论数
						adItem.setComment(oneInfo.getFirstComment());
						// 保存消重标签
						adItem.setDislikes(oneInfo.getNewDislikes());
						// 保存时间
						adItem.setFeedTime(parseTimestamp(oneInfo.getFirstFeedTime()));
						// 保存一级标签
						adItem.setTags(oneInfo.getFirstTags());
						// 保存rec_info
						adItem.recInfo = oneInfo.getRecInfo();
						// 保存token
						adItem.token = oneInfo.getToken();
						// 保存曝光链接
						adItem.addTrackingInfo(oneInfo.getDc());
						if (!AndroidUtils.isEmpty(oneInfo.getItems())) {
							for (FeedItem item : oneInfo.getItems()) {
								adItem.addTrackingInfo(item.getSubDc());
							}
						}

						// 保存代入头条id(主文章)
						adItem.setRelativeId(item.getId());
						// 保存代入pvid
						adItem.setPvid(tempItem.getPvid());
						// 保存类型
						adItem.setType(oneInfo.getType());
						tempItem.setAdItem(adItem);
					}
				}

				// result is the same object as item, now carrying whichever optional sections were
				// present.
				result = tempItem;
			} else {
				result = item;
			}
		}

		return result;
	}

	/**
	 * Removing adInfo changes the parsed response object; it is called once per parse, after
	 * recomInfo has been read.
	 */
	private FeedInfo extractAdInfo(JSONObject jsonObject) {
		FeedInfo oneInfo = null;
		if (jsonObject != null) {
			Object adInfo = jsonObject.remove("adInfo");
			if (adInfo instanceof JSONArray) {
				JSONArray array = (JSONArray) adInfo;
				JSONObject adJson = array.optJSONObject(0);
				if (adJson != null) {
					oneInfo = new FeedInfo(adJson.toString());
				}
			}
		}
		return oneInfo;
	}

	private static byte[] buildDetailRequestBody(FeedItem3 item, String scene, String act) {
		String body = HttpClient.encodeParams(buildDetailParams(item, scene, act));
		Logger.debug(body);
		return body.getBytes();
	}

	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone into epoch milliseconds;
	 * null, empty or non-matching text gives 0. A new formatter is made per call, so no
	 * SimpleDateFormat state is shared between task threads.
	 */
	private static long parseTimestamp(String formatTimestamp) {
		if (formatTimestamp == null || formatTimestamp.length() == 0) {
			return 0L;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
		try {
			Date date = format.parse(formatTimestamp);
			return date.getTime();
		} catch (ParseException e) {
			Logger.exception(e);
		}
		return 0L;
	}

	@Override
	public void run() {
		// traceId ties this call to its network report and is not sent with the request.
		String traceId = UUID.randomUUID().toString();
		String feedUrl = FeedApp.getSingleton().getFeedUrl();
		HttpClient hc = new HttpClient(feedUrl);
		long startTime = System.currentTimeMillis();
		// postRequest may return null; data then stays null, parseDetailResponse throws, and a
		// null result is dispatched.
		HttpClient.HttpResponse response = hc.postRequest(buildDetailRequestBody(item, scene, act));
		long duration = System.currentTimeMillis() - startTime;
		byte[] data = response != null ? response.data : null;
		int resultCode = 0;
		FeedItem3 result = null;
		try {
			// Any exception from parsing results in a null dispatch instead of propagating out of
			// the runnable.
			result = parseDetailResponse(data, SCENE_ID);
			MessageBus.dispatch(tag, requestCode, position, 0, result);
		} catch (Exception e) {
			Logger.exception(e);
			MessageBus.dispatch(tag, requestCode, position, 0, null);
		}

		// The report's result code is 10000 when the parsed item has at least one news item, 100
		// when it parsed but has none, the response's code when parsing yielded nothing, and 0
		// when there was no response. For example, a nonzero retCd in a reply whose code is 200
		// reports 200.
		String host = Uri.parse(feedUrl).getHost();
		if (result != null) {
			resultCode = result.getNewsItems() != null && result.getNewsItems().size() > 0 ? 10000 : 100;
		} else if (response != null) {
			resultCode = response.code;
		}
		// The literal matches SCENE_ID, so the report is filed under the same scene as the
		// request.
		FeedReporter.getInstance().reportNetworkEvent(traceId, FeedUtils.mapNewsType("cds010001"), host, resultCode, duration);
	}
}
