package com.elbebex.core.network.utils;

/**
 * Result of a network call: a tag (1 success, 0 failure, ...), a message and the data.
 */
public interface NECallback {
    void run(int tag, String msg, Object data);
}
