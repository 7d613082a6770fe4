package com.elbebex.conn.sdk.connect.magickey.model;

/**
 * A key kept by MagicKeyCache.
 */
public class KeyInfo {
}
