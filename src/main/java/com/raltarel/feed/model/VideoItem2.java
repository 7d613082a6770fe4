package com.raltarel.feed.model;

import android.text.TextUtils;
import android.util.SparseArray;

import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.manager.TimeFormat;
import com.elbebex.mastersim.R;

import app.common.handler.AppContext;
import app.common.base.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Video feed entry. It reads "src", "dura", "playCnt" and "size" from the same JSON as the base
 * item, and toJson writes them back under the same keys.
 */
public class VideoItem2 extends FeedItem {
	protected String sourceUrl;
	protected long duration;
	protected String playCount;
	protected long size;

	public VideoItem2() {
	}

	public VideoItem2(String json) {
		super(json);
		if (json != null && json.length() > 0) {
			try {
				JSONObject jo = new JSONObject(json);
				sourceUrl = jo.optString("src");
				duration = jo.optLong("dura");
				playCount = jo.optString("playCnt");
				size = jo.optLong("size" ,0);
			} catch (JSONException e) {
				Logger.d(e);
			}
		}
	}

	@Override
	public JSONObject toJson() {
		JSONObject jo = super.toJson();
		try {
			jo.put("src", sourceUrl);
			jo.put("dura", duration);
			// A null or empty play count is left out. A missing "playCnt" is read back as an empty
			// string.
			if (playCount != null && playCount.length() > 0) {
				jo.put("playCnt", playCount);
			}
			jo.put("size", size);
		} catch (JSONException e) {
			Logger.d(e);
		}
		return jo;
	}

	public String getPlayCount() {
		return playCount;
	}

	public long getSize() {
		return size;
	}

	public long getDuration() {
		return this.duration;
	}

	public String getSourceUrl() {
		return this.sourceUrl;
	}

	public void setPlayCount(String playCount) {
		this.playCount = playCount;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	@Override
	public SparseArray<List<Label>> getDisplayTags() {
		SparseArray<List<Label>> itemAll = new SparseArray<List<Label>>();

		// item type 114 starts from an empty section and shows the author name as the first label
		if (tagMap == null) {
			if (template == 114) {
				tagMap = new SparseArray<List<Label>>();
			} else {
				tagMap = groupTags(tags);
			}
		}
		List<Label> items = tagMap.get(0);
		if (items == null) {
			items = new ArrayList<Label>();
			itemAll.put(0, items);
		}
		// This is a copy, so the labels appended below never build up in the cached tagMap
		// across repeated calls.
		List<Label> itemsNew = new ArrayList<Label>(items);
		itemAll.put(0, itemsNew);

		if (template == 114 && author != null) {
			Label label = new Label();
			label.setText(author.getName().trim());
			// Inserted at index 0, so the author name comes before every section label.
			itemsNew.add(0, label);
		}

		if (!TextUtils.isEmpty(comment)) {
			String count = comment;
			if (StringUtils2.isNumeric(count)) {
				count = FeedUtils.formatCommentCount(Integer.valueOf(count));
			}
			// A count that formats to "0" adds no label at all.
			if (!"0".equals(count)) {
				Label label = new Label();
				label.setText(count
						+ AppContext.getContext().getResources()
								.getString(R.string.araapp_feed_comment));
				itemsNew.add(label);
			}
		}

		// An unset pubTime of 0 adds no time label. If formatting fails, the error is logged
		// and the time label is skipped.
		if (pubTime > 0) {
			try {
				Label label = new Label();
				label.setText(TimeFormat.formatTime(pubTime));
				itemsNew.add(label);
			} catch (Exception e) {
				Logger.d(e);
			}
		}

		return itemAll;
	}
}
