package com.elbebex.comment.task;

import android.os.AsyncTask;

import com.elbebex.feed.core.FeedRequest;
import com.elbebex.feed.core.callback.FeedCallback;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the comment server: GET comment/&lt;command&gt; with the task's parameters, the
 * JSON answer read as the result class and handed to the callback (if any) on the main thread.
 */
abstract class CommentTask<T> extends AsyncTask<Void, Void, T> {

    private final String command;
    private final Class<T> resultClass;
    private final FeedCallback<T> callback;
    protected final Map<String, String> params = new LinkedHashMap<String, String>();
    private Throwable error;

    CommentTask(String command, Class<T> resultClass, FeedCallback<T> callback) {
        this.command = command;
        this.resultClass = resultClass;
        this.callback = callback;
    }

    @Override
    protected T doInBackground(Void... voids) {
        try {
            return new Gson().fromJson(FeedRequest.get("comment/" + command, params), resultClass);
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.onError(error);
        } else {
            callback.onSuccess(result);
        }
    }
}
