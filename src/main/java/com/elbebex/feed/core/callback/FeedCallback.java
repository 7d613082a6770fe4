package com.elbebex.feed.core.callback;

/**
 * The answer of a feed request. A failure reaches onError, which hands it to onFailure; callers
 * override the one they use.
 */
public abstract class FeedCallback<T> {

    public abstract void onSuccess(T data);

    public void onError(Throwable error) {
        onFailure(error);
    }

    public void onFailure(Throwable error) {
    }
}
