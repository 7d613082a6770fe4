/*
 * Adds to FeedItem2 the feed placement values (scene, channel, page, position, token, rec info,
 * relative id, layer) and a list of TrackingInfo objects, with JSON parsing and writing for both.
 * The JSON constructor lets FeedItem2 parse first and then reads its own keys, turning each "dc"
 * array element into a TrackingInfo. toJson writes the same keys on top of FeedItem2's output.
 * Each get*Urls method flattens one kind of tracking URL across all the held TrackingInfo objects.
 */
package com.raltarel.feed.model;

import android.text.TextUtils;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class FeedItem extends FeedItem2 {

	public String scene;
	public String action;
	public int tabId;
	public String chanId;
	public int pageNo;
	public int position;
	public String token;
	public String recInfo;
	/**
	 * This initialiser runs after super(json) and before the constructor body, so the list is
	 * empty, never null, in both constructors. Parsed entries keep the order of the "dc" array,
	 * and addTrackingInfo appends after them.
	 */
	protected List<TrackingInfo> trackingInfos = new ArrayList<TrackingInfo>();
	private boolean reported;
	private String relativeId;
	private int layer;
	private boolean visible = true;
	private boolean showDislike;
	private boolean forceDislike;

	public FeedItem() {

	}

	@Override
	public JSONObject toJson() {
		// JSONObject.put with a null value removes the key, so a null scene, action or chanId is
		// left out rather than written as null.
		JSONObject jo = super.toJson();
		try {
			jo.put("scene", scene);
			jo.put("action", action);
			jo.put("tabId", tabId);
			jo.put("chanId", chanId);
			jo.put("pageno", pageNo);
			jo.put("pos", position);
			jo.put("token", StringUtils2.toStringSafe(token));
			jo.put("recinfo", StringUtils2.toStringSafe(recInfo));
			jo.put("relativeId", StringUtils2.toStringSafe(relativeId));
			jo.put("layer", layer);
			// "dc" is written only when there is tracking info. Each element is that
			// TrackingInfo's toJson object, which is the form the constructor reads back.
			if (!AndroidUtils.isEmpty(trackingInfos)) {
				JSONArray array = new JSONArray();
				for (TrackingInfo ti : trackingInfos) {
					array.put(ti.toJson());
				}
				jo.put("dc", array);
			}
		} catch (JSONException e) {
			Logger.d(e);
		}
		return jo;
	}

	public boolean isShowDislike() {
		return showDislike;
	}

	public boolean isForceDislike() {
		return forceDislike;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Null is ignored but duplicates are kept, so the same info added twice adds its URLs twice to
	 * every get*Urls result.
	 */
	public void addTrackingInfo(TrackingInfo ti) {
		if (ti != null) {
			trackingInfos.add(ti);
		}
	}
	
	/**
	 * Joins each TrackingInfo's list, in list order, into a new list. For example, infos holding 2
	 * and 1 attach-click URLs give 3 entries. Null per-info lists are skipped, so the result is
	 * never null.
	 */
	public List<TrackUrl> getAttachClickUrls(){
		List<TrackUrl> urls = new ArrayList<TrackUrl>();
		if (trackingInfos != null && trackingInfos.size() > 0) {
			for (TrackingInfo ti : trackingInfos) {
				List<TrackUrl> tempUrls = ti.getAttachClickTracks();
				if (tempUrls != null && tempUrls.size() > 0) {
					urls.addAll(tempUrls);
				}
			}
		}
		return urls;
	}

	public List<TrackUrl> getClickUrls() {
		List<TrackUrl> urls = new ArrayList<TrackUrl>();
		if (trackingInfos != null && trackingInfos.size() > 0) {
			for (TrackingInfo ti : trackingInfos) {
				List<TrackUrl> tempUrls = ti.getClickTracks();
				if (tempUrls != null && tempUrls.size() > 0) {
					urls.addAll(tempUrls);
				}
			}
		}
		return urls;
	}

	public List<TrackUrl> getDownloadedUrls() {
		List<TrackUrl> urls = new ArrayList<TrackUrl>();
		if (trackingInfos != null && trackingInfos.size() > 0) {
			for (TrackingInfo ti : trackingInfos) {
				List<TrackUrl> tempUrls = ti.getDownloadedTracks();
				if (tempUrls != null && tempUrls.size() > 0) {
					urls.addAll(tempUrls);
				}
			}
		}
		return urls;
	}

	public List<TrackUrl> getDownloadingUrls() {
		List<TrackUrl> urls = new ArrayList<TrackUrl>();
		if (trackingInfos != null && trackingInfos.size() > 0) {
			for (TrackingInfo ti : trackingInfos) {
				List<TrackUrl> tempUrls = ti.getDownloadingTracks();
				if (tempUrls != null && tempUrls.size() > 0) {
					urls.addAll(tempUrls);
				}
			}
		}
		return urls;
	}

	public List<TrackUrl> getInstalledUrls() {
		List<TrackUrl> urls = new ArrayList<TrackUrl>();
		if (trackingInfos != null && trackingInfos.size() > 0) {
			for (TrackingInfo ti : trackingInfos) {
				List<TrackUrl> tempUrls = ti.getInstalledTracks();
				if (tempUrls != null && tempUrls.size() > 0) {
					urls.addAll(tempUrls);
				}
			}
		}
		return urls;
	}

	public List<TrackUrl> getInviewUrls() {
		List<TrackUrl> urls = new ArrayList<TrackUrl>();
		if (trackingInfos != null && trackingInfos.size() > 0) {
			for (TrackingInfo ti : trackingInfos) {
				List<TrackUrl> tempUrls = ti.getInviewTracks();
				if (tempUrls != null && tempUrls.size() > 0) {
					urls.addAll(tempUrls);
				}
			}
		}
		return urls;
	}

	public int getLayer() {
		return layer;
	}

	public String getRelativeId() {
		return relativeId;
	}

	public List<TrackUrl> getShowUrls() {
		List<TrackUrl> urls = new ArrayList<TrackUrl>();
		if (trackingInfos != null && trackingInfos.size() > 0) {
			for (TrackingInfo ti : trackingInfos) {
				List<TrackUrl> tempUrls = ti.getShowTracks();
				if (tempUrls != null && tempUrls.size() > 0) {
					urls.addAll(tempUrls);
				}
			}
		}
		return urls;
	}

	/**
	 * False for null, and also for the empty string that optString gives when "relativeId" is
	 * absent.
	 */
	public boolean hasRelativeId() {
		return !TextUtils.isEmpty(relativeId);
	}

	public boolean isChannel500501() {
		return chanId != null && chanId.equals("500501");
	}

	public boolean isChannel500500() {
		return chanId != null && chanId.equals("500500");
	}

	public boolean isReported() {
		return reported;
	}

	public void setLayer(int layer) {
		this.layer = layer;
	}

	public void setRelativeId(String relativeId) {
		this.relativeId = relativeId;
	}

	public void markReported() {
		this.reported = true;
	}

	@Override
	public String toString() {
		return toJson().toString();
	}

	public FeedItem(String json) {
		super(json);

		// Null or empty input skips parsing, which leaves every field at its default and
		// trackingInfos empty.
		if (json != null && json.length() > 0) {
			try {
				JSONObject jo = new JSONObject(json);
				scene = jo.optString("scene");
				action = jo.optString("action");
				// tabId defaults to 1 when the key is absent, while the other ints default to 0.
				// The no-arg constructor leaves tabId at 0.
				tabId = jo.optInt("tabId", 1);
				chanId = jo.optString("chanId");
				pageNo = jo.optInt("pageno");
				position = jo.optInt("pos");
				token = jo.optString("token");
				recInfo = jo.optString("recinfo");
				relativeId = jo.optString("relativeId");
				layer = jo.optInt("layer");

				// optString turns each object element into JSON text. An element that TrackingInfo
				// cannot parse still adds an entry, and all of that entry's track lists are null.
				final JSONArray array = jo.optJSONArray("dc");
				if (array != null && array.length() > 0) {
					int size = array.length();
					for (int i = 0; i < size; i++) {
						TrackingInfo ti = new TrackingInfo(array.optString(i));
						trackingInfos.add(ti);
					}
				}
			} catch (JSONException e) {
				Logger.d(e);
			}
		}
	}
}
