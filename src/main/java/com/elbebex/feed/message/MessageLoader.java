package com.elbebex.feed.message;

import android.os.AsyncTask;

import com.elbebex.feed.core.FeedRequest;
import com.elbebex.feed.core.callback.FeedCallback;
import com.elbebex.feed.core.manager.FeedListenerRegistry;
import com.elbebex.feed.message.model.MessageListResult;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/** The reader's comment messages from the feed server (message/list, message/markRead). */
public class MessageLoader {

    /** The page of messages older than time (0: the newest page); the answer comes on the main thread. */
    public static void load(final long time, final FeedCallback<MessageListResult> callback) {
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... voids) {
                try {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("time", String.valueOf(time));
                    return new Gson().fromJson(FeedRequest.get("message/list", params), MessageListResult.class);
                } catch (Exception e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (result instanceof Throwable) {
                    callback.onError((Throwable) result);
                } else {
                    callback.onSuccess((MessageListResult) result);
                }
            }
        }.executeOnExecutor(FeedListenerRegistry.getExecutor(1));
    }

    /** Tells the server the reader has seen the messages. */
    public static void markRead() {
        FeedListenerRegistry.getExecutor(1).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FeedRequest.get("message/markRead", new HashMap<String, String>());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
