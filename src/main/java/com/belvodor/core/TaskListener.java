package com.belvodor.core;

/** The answer of a background task: 1 for success, the request address, and the result. */
public interface TaskListener {
    void onResult(int errorCode, String url, Object result);
}
