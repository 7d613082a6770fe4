package com.elbebex.feed.focus;

import android.os.AsyncTask;

import com.belvodor.core.TaskListener;
import com.elbebex.feed.core.FeedRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Follows or unfollows a media account (GET focus/attention?mediaId=..&attention=1|0); answers 1 when the server took it, else 0. */
public class FocusAttentionTask extends AsyncTask<Void, Void, Boolean> {

    private final String mediaId;
    private final boolean attention;
    private final TaskListener listener;

    public FocusAttentionTask(String mediaId, boolean attention, TaskListener listener) {
        this.mediaId = mediaId;
        this.attention = attention;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("mediaId", mediaId);
            params.put("attention", attention ? "1" : "0");
            return new JSONObject(FeedRequest.get("focus/attention", params)).optInt("retCd", -1) == 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (listener != null) {
            listener.onResult(ok ? 1 : 0, "focus/attention", null);
        }
    }
}
