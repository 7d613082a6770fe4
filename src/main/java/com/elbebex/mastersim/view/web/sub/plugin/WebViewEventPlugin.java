package com.elbebex.mastersim.view.web.sub.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * The page's event listeners: one listener function name per event type (such as "appChange"),
 * which the bridge calls when that event happens.
 */
public class WebViewEventPlugin {
	private final Map<String, String> listeners = new HashMap<>();
	private long lastId;

	/**
	 * Registers the listener for the type, replacing an earlier one, and answers an id for it.
	 */
	public synchronized Long addEventListener(String type, String listener) {
		listeners.put(type, listener);
		return ++lastId;
	}

	public synchronized void removeEventListener(String type, String listener) {
		if (listener != null && listener.equals(listeners.get(type))) {
			listeners.remove(type);
		}
	}

	public synchronized String getCallback(String type) {
		return listeners.get(type);
	}
}
