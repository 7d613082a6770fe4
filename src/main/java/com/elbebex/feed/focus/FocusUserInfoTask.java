package com.elbebex.feed.focus;

import android.os.AsyncTask;

import com.belvodor.core.TaskListener;
import com.elbebex.feed.core.FeedRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/** Loads a media account's card (GET focus/info?mediaId=..: retCd 0 with result); answers 1 with it, else 0 with null. */
public class FocusUserInfoTask extends AsyncTask<Void, Void, FocusUserBean> {

    static class Answer {
        int retCd = -1;
        FocusUserBean result;
    }

    private final String mediaId;
    private final TaskListener listener;

    public FocusUserInfoTask(String mediaId, TaskListener listener) {
        this.mediaId = mediaId;
        this.listener = listener;
    }

    @Override
    protected FocusUserBean doInBackground(Void... voids) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("mediaId", mediaId);
            Answer answer = new Gson().fromJson(FeedRequest.get("focus/info", params), Answer.class);
            return answer != null && answer.retCd == 0 ? answer.result : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(FocusUserBean bean) {
        if (listener != null) {
            listener.onResult(bean != null ? 1 : 0, "focus/info", bean);
        }
    }
}
