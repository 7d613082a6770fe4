package com.elbebex.conn.sdk.manager;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.handler.AppContext;

import java.util.HashSet;
import java.util.Set;

/**
 * Red dots on menu entries. A dot marked "once" is offered only until it was shown one time
 * (remembered in the preference file "wksdk_reddot").
 */
public class RedDotManager {
    private static RedDotManager instance;

    private final Set<RedDotType> shown = new HashSet<RedDotType>();
    private RedDotListener listener;

    public enum RedDotType {
        DOWLAND
    }

    public interface RedDotListener {
        void onRedDotChanged(RedDotType type);
    }

    public static synchronized RedDotManager getInstance() {
        if (instance == null) {
            instance = new RedDotManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("wksdk_reddot", Context.MODE_PRIVATE);
    }

    public boolean shouldShow(RedDotType type, boolean once) {
        return !once || !prefs().getBoolean(type.name(), false);
    }

    public synchronized void show(RedDotType type) {
        shown.add(type);
        prefs().edit().putBoolean(type.name(), true).apply();
        if (listener != null) {
            listener.onRedDotChanged(type);
        }
    }

    public synchronized boolean isShown(RedDotType type) {
        return shown.contains(type);
    }

    public synchronized void setListener(RedDotListener listener) {
        this.listener = listener;
    }

    public synchronized void release() {
        listener = null;
    }
}
