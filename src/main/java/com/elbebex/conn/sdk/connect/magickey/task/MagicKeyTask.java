package com.elbebex.conn.sdk.connect.magickey.task;

/**
 * The one-key connect task; its progress reports carry a KeyResultInfo.
 */
public class MagicKeyTask {

    /**
     * A step of a one-key connect: its code (30012..30017) and the index of the key tried.
     */
    public static class KeyResultInfo {
        public int code;
        public int keyIndex;
    }
}
