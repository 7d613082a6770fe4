/*
 * Extends the Option model with a target uri and a list of Label tags. Both are parsed from the
 * same JSON text the superclass receives, and toJson appends them to the superclass's JSON.
 */
package com.raltarel.feed.model2;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.model.Label;
import com.raltarel.feed.model.Option;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class ButtonItem extends Option {

    private String uri;
    private List<Label> tags;

    public ButtonItem() {
    }

    /**
     * The superclass parses value first. A failure in this body is logged and leaves uri and tags
     * at whatever had been set before it.
     */
    public ButtonItem(String value) {
        super(value);
        try {
            JSONObject json = new JSONObject(value);

            this.uri = json.optString("uri");

            JSONArray arr = json.optJSONArray("tags");
            // A missing or empty tags array leaves tags null, and toJson then omits the key, so
            // the absence survives a round trip.
            if (arr != null && arr.length() > 0) {
                int len = arr.length();
                tags = new ArrayList<Label>();
                String _value;
                for (int ii = 0; ii < len; ++ii) {
                    // Each element reaches Label as its text form, whether it was an object or a
                    // string.
                    _value = arr.optString(ii);

                    tags.add(new Label(_value));
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();

        try {
            json.put("uri", StringUtils2.toStringSafe(uri));

            if (!AndroidUtils.isEmpty(tags)) {
                JSONArray arr = new JSONArray();
                for (Label tag : tags) {
                    arr.put(tag.toJson());
                }
                json.put("tags", arr);
            }
        } catch (JSONException e) {
            Logger.error(e);
        }

        return json;
    }

    public String toString() {
        return toJson().toString();
    }

}
