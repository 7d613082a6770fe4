/*
 * Extends the app-ad item with video data: source, duration, play count and size. These are parsed
 * from the same JSON text after AppAdItem and FeedItem have read theirs, and toJson adds them
 * back. getDisplayTags builds slot 0 of the displayed labels. It starts from the inherited grouped
 * tags, or from the author's name for template 114, then appends play count, comment count and
 * publish time, each only when present.
 */
package com.raltarel.feed.model;

import android.text.TextUtils;
import android.util.SparseArray;

import app.common.base.Logger;
import app.common.handler.AppContext;

import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.manager.TimeFormat;
import com.elbebex.mastersim.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoItem extends AppAdItem {
    protected String src;
    protected long dura;
    protected String playCnt;
    protected long size;

    public VideoItem() {
    }

    public long getSize() {
        return size;
    }

    public long getDura() {
        return dura;
    }

    public String getSrc() {
        return src;
    }

    public void setPlayCnt(String playCnt) {
        this.playCnt = playCnt;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDura(long dura) {
        this.dura = dura;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    @Override
    public SparseArray<List<Label>> getDisplayTags() {
        SparseArray<List<Label>> result = new SparseArray<List<Label>>();
        // Template 114 ignores the parsed labels and starts with the author's name
        if (tagMap == null) {
            if (template == 114) {
                tagMap = new SparseArray<List<Label>>();
            } else {
                tagMap = groupTags(tags);
            }
        }
        List<Label> labels = tagMap.get(0);
        // The empty list put here is replaced at once by the copy below, so result always holds
        // the copy.
        if (labels == null) {
            labels = new ArrayList<Label>();
            result.put(0, labels);
        }
        labels = new ArrayList<Label>(labels);
        result.put(0, labels);
        if (template == 114 && author != null) {
            Label first = new Label();
            // author.getName() must be non-null here, because it is trimmed without a check.
            first.setText(author.getName().trim());
            labels.add(0, first);
        }
        if (!TextUtils.isEmpty(playCnt)) {
            String count = playCnt;
            // Numeric counts are reformatted by FeedUtils.formatCommentCount, and other text is
            // used as it is. A digit string that Integer.valueOf rejects, for example one beyond
            // int range, lands in the catch and keeps its raw text.
            if (StringUtils2.isNumeric(count)) {
                try {
                    count = FeedUtils.formatCommentCount(Integer.valueOf(count));
                } catch (NumberFormatException e) {
                    Logger.d(e);
                }
            }
            // A result of exactly "0" adds no label.
            if (!"0".equals(count)) {
                Label second = new Label();
                second.setText(count + AppContext.getContext().getResources().getString(R.string.araapp_feed_play));
                labels.add(second);
            }
        }
        if (!TextUtils.isEmpty(comment)) {
            String count = comment;
            if (StringUtils2.isNumeric(count)) {
                // This Integer.valueOf is not wrapped in a try, so a NumberFormatException from an
                // out-of-range digit string propagates to the caller.
                count = FeedUtils.formatCommentCount(Integer.valueOf(count));
            }
            if (!"0".equals(count)) {
                Label third = new Label();
                third.setText(count + AppContext.getContext().getResources().getString(R.string.araapp_feed_comment));
                labels.add(third);
            }
        }
        // A pubTime of 0 or below adds no time label. A formatting error is logged and that label
        // is skipped.
        if (pubTime > 0) {
            try {
                Label end = new Label();
                end.setText(TimeFormat.formatTime(pubTime));
                labels.add(end);
            } catch (Exception e) {
                Logger.d(e);
            }
        }
        return result;
    }

    public VideoItem(String json) {
        super(json);
        if (json != null && json.length() > 0) {
            try {
                JSONObject obj = new JSONObject(json);
                src = obj.optString("src");
                dura = obj.optLong("dura");
                playCnt = obj.optString("playCnt");
                // size defaults to 0 when missing, as dura does through optLong.
                size = obj.optLong("size", 0);
            } catch (JSONException e) {
                Logger.d(e);
            }
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("src", src);
            json.put("dura", dura);
            // playCnt is written only when non-empty. src is written without wrapping, so a null
            // src drops that key.
            if (playCnt != null && playCnt.length() > 0) {
                json.put("playCnt", playCnt);
            }
            json.put("size", size);
        } catch (JSONException e) {
            Logger.d(e);
        }
        return json;
    }
}
