/*
 * Holds seventeen TrackUrl lists, one for each tracking event kind (clicks, views, shows, download
 * and install stages, video playback, dial, deep link, attach click). Each list is read from and
 * written to its own JSON array key. Both constructors pass every key through parseTrackUrls, and
 * toJson writes each non-empty list back under the same key, so its output can be parsed again.
 * Only seven lists have getters; the others appear only through toJson.
 */
package com.raltarel.feed.model;

import com.raltarel.core.android.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class TrackingInfo {
	/**
	 * Each list is either null or holds at least one entry, because parseTrackUrls returns null
	 * for a missing or empty array and only the constructors assign these fields.
	 */
	private List<TrackUrl> clickTracks;
	private List<TrackUrl> inviewTracks;
	private List<TrackUrl> showTracks;
	private List<TrackUrl> downloadedTracks;
	private List<TrackUrl> installedTracks;
	private List<TrackUrl> downloadingTracks;

	private List<TrackUrl> videoStartTracks;
	private List<TrackUrl> videoBufferTracks;
	private List<TrackUrl> videoEndTracks;

	private List<TrackUrl> dialTracks;
	private List<TrackUrl> deepTracks;
	private List<TrackUrl> attachClickTracks;

	private List<TrackUrl> downloadStartTracks;
    private List<TrackUrl> downloadProgressTracks;
	private List<TrackUrl> installStartTracks;
	private List<TrackUrl> installPopTracks;
	private List<TrackUrl> tmastDownloadTracks;

	/**
	 * Leaves every list null, so toJson gives an empty object and each getter returns null.
	 */
	public TrackingInfo() {

	}

	/**
	 * Returns null for a null or empty array. Otherwise it returns a new list with one TrackUrl
	 * per element, in array order, and optString gives each object element as JSON text for
	 * TrackUrl to parse. For example, an array of 3 objects gives 3 entries, and a plain string
	 * element still gives an entry, with a null url and a false pos.
	 */
	private List<TrackUrl> parseTrackUrls(JSONArray array) {
		List<TrackUrl> trackUrls = null;
		if (array != null && array.length() > 0) {
			int size = array.length();
			trackUrls = new ArrayList<TrackUrl>();
			for (int i = 0; i < size; i++) {
				trackUrls.add(new TrackUrl(array.optString(i)));
			}
		}
		return trackUrls;
	}

	/**
	 * Each getter returns the stored list itself, which may be null. FeedItem and AdItem check for
	 * null before they use it.
	 */
	public List<TrackUrl> getAttachClickTracks() {
		return attachClickTracks;
	}

	public List<TrackUrl> getClickTracks() {
		return clickTracks;
	}

	public List<TrackUrl> getDownloadedTracks() {
		return downloadedTracks;
	}

	public List<TrackUrl> getDownloadingTracks() {
		return downloadingTracks;
	}

	public List<TrackUrl> getInstalledTracks() {
		return installedTracks;
	}

	public List<TrackUrl> getInviewTracks() {
		return inviewTracks;
	}

	public List<TrackUrl> getShowTracks() {
		return showTracks;
	}

	/**
	 * Builds a new object on each call and writes a list only when AndroidUtils.isEmpty says it is
	 * not empty, so absent lists produce no key. For example, two click URLs and nothing else give
	 * {"click":[{...},{...}]}, with one TrackUrl.toJson object per entry.
	 */
	public JSONObject toJson() {
		JSONObject value = new JSONObject();
		// A single try covers every put, so a JSONException stops at the failing key and every key
		// after it is missing from the result.
		try {
			if (!AndroidUtils.isEmpty(clickTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : clickTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("click", array);
			}
			if (!AndroidUtils.isEmpty(inviewTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : inviewTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("inview", array);
			}
			if (!AndroidUtils.isEmpty(showTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : showTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("show", array);
			}
			if (!AndroidUtils.isEmpty(downloadedTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : downloadedTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("downloaded", array);
			}
			if (!AndroidUtils.isEmpty(installedTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : installedTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("installed", array);
			}
			if (!AndroidUtils.isEmpty(downloadingTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : downloadingTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("downloading", array);
			}
			if (!AndroidUtils.isEmpty(videoStartTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : videoStartTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("videoS", array);
			}
			if (!AndroidUtils.isEmpty(videoBufferTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : videoBufferTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("videoB", array);
			}
			if (!AndroidUtils.isEmpty(videoEndTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : videoEndTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("videoE", array);
			}
			if (!AndroidUtils.isEmpty(dialTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : dialTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("dial", array);
			}
			if (!AndroidUtils.isEmpty(deepTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : deepTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("deep", array);
			}
			if (!AndroidUtils.isEmpty(attachClickTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : attachClickTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("attachClick", array);
			}
			if (!AndroidUtils.isEmpty(downloadStartTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : downloadStartTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("downloadS", array);
			}
			if (!AndroidUtils.isEmpty(downloadProgressTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : downloadProgressTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("downloadP", array);
			}
			if (!AndroidUtils.isEmpty(installStartTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : installStartTracks) {
					array.put(trackUrl.toJson());
				}
				// The key is spelled "installlS" here and in both constructors. Changing one
				// spelling without the others breaks the round trip.
				value.put("installlS", array);
			}
            if (!AndroidUtils.isEmpty(installPopTracks)) {
                JSONArray array = new JSONArray();
                for (TrackUrl trackUrl : installPopTracks) {
                    array.put(trackUrl.toJson());
                }
                value.put("installPS", array);
            }
			if (!AndroidUtils.isEmpty(tmastDownloadTracks)) {
				JSONArray array = new JSONArray();
				for (TrackUrl trackUrl : tmastDownloadTracks) {
					array.put(trackUrl.toJson());
				}
				value.put("tmastDownload", array);
			}
		} catch (JSONException e) {
			Logger.d(e);
		}
		return value;
	}

	@Override
	public String toString() {
		return toJson().toString();
	}

	/**
	 * Catches any exception, so input that is not a JSON object leaves every list null. Failures
	 * inside single array elements are caught in TrackUrl and do not reach this catch.
	 */
	public TrackingInfo(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			// optJSONArray returns null for a missing key or a value that is not an array, and
			// parseTrackUrls turns that into a null list.
			clickTracks = parseTrackUrls(jo.optJSONArray("click"));
			inviewTracks = parseTrackUrls(jo.optJSONArray("inview"));
			showTracks = parseTrackUrls(jo.optJSONArray("show"));
			downloadedTracks = parseTrackUrls(jo.optJSONArray("downloaded"));
			installedTracks = parseTrackUrls(jo.optJSONArray("installed"));
			downloadingTracks = parseTrackUrls(jo.optJSONArray("downloading"));

			videoStartTracks = parseTrackUrls(jo.optJSONArray("videoS"));
			videoBufferTracks = parseTrackUrls(jo.optJSONArray("videoB"));
			videoEndTracks = parseTrackUrls(jo.optJSONArray("videoE"));

			dialTracks = parseTrackUrls(jo.optJSONArray("dial"));
			deepTracks = parseTrackUrls(jo.optJSONArray("deep"));
			attachClickTracks = parseTrackUrls(jo.optJSONArray("attachClick"));

			downloadStartTracks = parseTrackUrls(jo.optJSONArray("downloadS"));
			downloadProgressTracks = parseTrackUrls(jo.optJSONArray("downloadP"));
			installStartTracks = parseTrackUrls(jo.optJSONArray("installlS"));
            installPopTracks = parseTrackUrls(jo.optJSONArray("installPS"));
			tmastDownloadTracks = parseTrackUrls(jo.optJSONArray("tmastDownload"));
		} catch (Exception e) {
			Logger.d(e);
		}
	}

	/**
	 * Uses the same key mapping as the String form but has no try block, so jo must not be null; a
	 * null jo throws NullPointerException at the first optJSONArray.
	 */
	public TrackingInfo(JSONObject jo) {
		clickTracks = parseTrackUrls(jo.optJSONArray("click"));
		inviewTracks = parseTrackUrls(jo.optJSONArray("inview"));
		showTracks = parseTrackUrls(jo.optJSONArray("show"));
		downloadedTracks = parseTrackUrls(jo.optJSONArray("downloaded"));
		installedTracks = parseTrackUrls(jo.optJSONArray("installed"));
		downloadingTracks = parseTrackUrls(jo.optJSONArray("downloading"));

		videoStartTracks = parseTrackUrls(jo.optJSONArray("videoS"));
		videoBufferTracks = parseTrackUrls(jo.optJSONArray("videoB"));
		videoEndTracks = parseTrackUrls(jo.optJSONArray("videoE"));

		dialTracks = parseTrackUrls(jo.optJSONArray("dial"));
		deepTracks = parseTrackUrls(jo.optJSONArray("deep"));
		attachClickTracks = parseTrackUrls(jo.optJSONArray("attachClick"));

		downloadStartTracks = parseTrackUrls(jo.optJSONArray("downloadS"));
		downloadProgressTracks = parseTrackUrls(jo.optJSONArray("downloadP"));
		installStartTracks = parseTrackUrls(jo.optJSONArray("installlS"));
        installPopTracks = parseTrackUrls(jo.optJSONArray("installPS"));
		tmastDownloadTracks = parseTrackUrls(jo.optJSONArray("tmastDownload"));
	}

}
