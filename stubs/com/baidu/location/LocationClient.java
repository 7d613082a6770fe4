package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu location SDK's LocationClient (the SDK is not served). The position is a
 * setting: the system property "baidu.location" as "latitude,longitude". start() reports it to
 * the listeners on the main thread; without the setting it reports null (no fix), as the SDK does
 * when it cannot locate.
 */
public class LocationClient {

    public static final String KEY_LOCATION = "baidu.location";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = null;
            String setting = System.getProperty(KEY_LOCATION);
            if (setting != null) {
                String[] parts = setting.split(",");
                try {
                    location = new BDLocation(Double.parseDouble(parts[0].trim()),
                            Double.parseDouble(parts[1].trim()));
                } catch (RuntimeException e) {
                    location = null;
                }
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
