/*
 * Adds to ChannelTab one optional TrackingInfo, stored under the "dc" key, and a finished flag
 * that only markFinished sets. The JSON constructor passes the text to ChannelTab first and then
 * reads "dc" from it. toJson adds "dc" to ChannelTab's output.
 */
package com.raltarel.feed.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class AdItem extends ChannelTab {

	private TrackingInfo trackingInfo;
	private boolean finished;

	public AdItem() {
	}

	@Override
	public JSONObject toJson() {
		JSONObject jo = super.toJson();
		try {
			if (trackingInfo != null) {
				jo.put("dc", trackingInfo.toJson());
			}
		} catch (JSONException e) {
			Logger.d(e);
		}
		return jo;
	}

	/**
	 * Returns a new list on each call, so callers can change it without touching trackingInfo.
	 * Missing info or a null or empty source list gives an empty list, never null.
	 */
	public List<TrackUrl> getClickTrackUrls() {
		List<TrackUrl> urls = new ArrayList<TrackUrl>();
		if (trackingInfo != null) {
			List<TrackUrl> tempUrls = trackingInfo.getClickTracks();
			if (tempUrls != null && tempUrls.size() > 0) {
				urls.addAll(tempUrls);
			}
		}
		return urls;
	}

	public List<TrackUrl> getInviewTrackUrls() {
		List<TrackUrl> urls = new ArrayList<TrackUrl>();
		if (trackingInfo != null) {
			List<TrackUrl> tempUrls = trackingInfo.getInviewTracks();
			if (tempUrls != null && tempUrls.size() > 0) {
				urls.addAll(tempUrls);
			}
		}
		return urls;
	}

	public List<TrackUrl> getShowTrackUrls() {
		List<TrackUrl> urls = new ArrayList<TrackUrl>();
		if (trackingInfo != null) {
			List<TrackUrl> tempUrls = trackingInfo.getShowTracks();
			if (tempUrls != null && tempUrls.size() > 0) {
				urls.addAll(tempUrls);
			}
		}
		return urls;
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * A null argument is ignored, so this method cannot clear info that is already set.
	 */
	public void setTrackingInfo(TrackingInfo ti) {
		if (ti != null) {
			trackingInfo = ti;
		}
	}

	public void markFinished() {
		finished = true;
	}

	public AdItem(String json) {
		super(json);
		if (json != null && json.length() > 0) {
			try {
				JSONObject jo = new JSONObject(json);
				if (jo.has("dc")) {
					// optString returns the "dc" value as JSON text, and TrackingInfo then parses
					// that text again.
					trackingInfo = new TrackingInfo(jo.optString("dc"));
				}
			} catch (JSONException e) {
				Logger.d(e);
			}
		}
	}
}
