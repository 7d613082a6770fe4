package com.raltarel.feed.share;

import java.util.ArrayList;

/**
 * Exposes a ResultCallback through getListener; nothing in this class assigns it.
 */
public class ShareCallbackHolder {
    private ResultCallback listener;

    public ShareCallbackHolder() {
        new ArrayList<>();
        new ArrayList<>();
    }

    public ResultCallback getListener() {
        return this.listener;
    }
}
