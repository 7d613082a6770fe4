package com.zennora.data.open;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Map;

/**
 * Runs in the main process; other processes bind to it (InnerMultiProcessAgent) and their events
 * and pages are recorded here by the main process's agent.
 */
public class WKDataMultiprocessService extends Service {

    private final IRemoteAgentInterface.Stub binder = new IRemoteAgentInterface.Stub() {
        @Override
        public void onResume(String pageName, int mode, long time) {
            WKData.getAgent().onResume(pageName, mode, time, true);
        }

        @Override
        public void onPause(String pageName, int mode, long time, long duration) {
            WKData.getAgent().onPause(pageName, mode, time, duration, true);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onEventAll(boolean isCustom, String eventId, Map map, long timestamp, long duration) {
            WKData.getAgent().onEvent(isCustom, eventId, (Map<String, String>) map, timestamp, duration);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
