/*
 * Register appends plugin classes to one list, and createPlugins instantiates each through its
 * no-arg constructor, returning them in registration order.
 */
package com.raltarel.feed.bridge;

import android.webkit.WebView;

import app.common.base.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds plugin classes, not instances, so each call to createPlugins builds a fresh set.
 */
public class WebPluginRegistry {

    private List<Class<?>> plugins = new ArrayList<Class<?>>();
    public interface WebPlugin {
        public void onCreate(WebView webView);
        public boolean isSupport(String url);
        public void onDestroy();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public List<WebPlugin> createPlugins() {
        List<WebPlugin> result = null;
        // With no class registered the result is null, not an empty list.
        if (plugins != null && plugins.size() > 0) {
            result = new ArrayList<WebPlugin>();
            for (Class cls : plugins) {
                try {
                    // A class whose instantiation throws is logged and skipped, so the list can
                    // hold fewer plugins than were registered.
                    result.add((WebPlugin)cls.newInstance());
                } catch (Exception e) {
                    Logger.d(e);
                }
            }
        }
        return result;
    }

    public void register(Class<? extends WebPlugin> cls) {
        // Duplicates are not checked, so a class registered twice yields two instances per call.
        plugins.add(cls);
    }
}
