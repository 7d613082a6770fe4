package com.elbebex.webview.event;

import android.util.SparseArray;

import com.elbebex.webview.WkWebView;
import com.elbebex.webview.event.model.WebViewEvent;

import java.util.Map;

/**
 * The page listeners of one web view, by event name. A page event (type 201, a map with "type"
 * and "data") reaches every listener of that name.
 */
public class EventManager implements WebViewEventListener {

    public interface Listener {
        void onEvent(String eventName, Object data);
    }

    private final SparseArray<String> names = new SparseArray<String>();
    private final SparseArray<Listener> listeners = new SparseArray<Listener>();
    private int nextId = 1;

    public EventManager(WkWebView webView) {
        webView.addEventListener(this);
    }

    public synchronized String addEventListener(String type, Listener listener) {
        int id = nextId++;
        names.put(id, type);
        listeners.put(id, listener);
        return String.valueOf(id);
    }

    public synchronized void removeEventListener(int id) {
        names.remove(id);
        listeners.remove(id);
    }

    @Override
    public void onEvent(WebViewEvent event) {
        if (event.getType() != WebViewEvent.EVENT_PAGE_DISPATCH || !(event.getExtra() instanceof Map)) {
            return;
        }
        Map<?, ?> params = (Map<?, ?>) event.getExtra();
        Object name = params.get("type");
        if (name == null) {
            return;
        }
        SparseArray<Listener> matching = new SparseArray<Listener>();
        synchronized (this) {
            for (int i = 0; i < names.size(); i++) {
                if (name.toString().equals(names.valueAt(i))) {
                    matching.put(names.keyAt(i), listeners.get(names.keyAt(i)));
                }
            }
        }
        for (int i = 0; i < matching.size(); i++) {
            matching.valueAt(i).onEvent(name.toString(), params.get("data"));
        }
    }
}
