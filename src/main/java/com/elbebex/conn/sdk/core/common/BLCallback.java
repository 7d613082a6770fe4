package com.elbebex.conn.sdk.core.common;

/**
 * Result callback of the SDK's tasks: code (1 done, 0 failed, 2 cancelled, 3 in progress), a
 * message and the result object.
 */
public interface BLCallback {
    void run(int code, String msg, Object data);
}
