package com.zennora.open.sec;

/**
 * Receives the info an asynchronous source collected.
 */
public interface Callback {
    void onInfo(String info);
}
