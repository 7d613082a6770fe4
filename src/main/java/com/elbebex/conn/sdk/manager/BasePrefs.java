package com.elbebex.conn.sdk.manager;

/**
 * Base of the SDK's static preference accessors.
 */
public class BasePrefs {
}
