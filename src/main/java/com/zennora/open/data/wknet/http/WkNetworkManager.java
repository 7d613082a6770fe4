package com.zennora.open.data.wknet.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs submitted requests on a background pool and delivers their results on the main thread.
 */
public final class WkNetworkManager {
    private static final WkNetworkManager ourInstance = new WkNetworkManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private volatile WkResponseDelivery delivery;

    public static WkNetworkManager getInstance() {
        return ourInstance;
    }

    private WkNetworkManager() {
    }

    public void execute(WkRequest request) {
        if (delivery == null) {
            synchronized (this) {
                if (delivery == null) {
                    delivery = new WkResponseDelivery(new Handler(Looper.getMainLooper()));
                }
            }
        }
        executor.execute(new WkNetworkDispatcher(request, delivery));
    }
}
