package com.zennora.data.open.legacy.applist;

import android.content.Context;

import com.zennora.data.open.AnalyticsServerConfig;
import com.zennora.data.open.upload.RequestWrapper;
import com.zennora.data.open.legacy.EventItem;
import com.zennora.open.data.trigger.Countable;
import com.zennora.open.data.trigger.Trigger;
import com.zennora.open.data.wknet.http.WkRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the stored app lists (dc type "app") and removes each one the server accepted.
 */
public class UploadAppTask implements Trigger, Countable {
    private final Context context;
    private final AppStore appStore;

    UploadAppTask(Context context, AppStore appStore) {
        this.context = context;
        this.appStore = appStore;
    }

    @Override
    public int getCurrentCount() {
        return appStore.appLogList().size();
    }

    @Override
    public int getMaxCount() {
        return 1;
    }

    @Override
    public void trigger(Context ctx, String condition, int code) {
        List<EventItem> items = appStore.appLogList();
        for (EventItem item : items) {
            try {
                JSONArray array = new JSONArray();
                array.put(new JSONObject(item.mContent));
                WkRequest<String> request = RequestWrapper.getRequest(context, array,
                        AnalyticsServerConfig.DC_TYPE_APP, "app", false);
                if (request == null || !request.syncSubmit().isSuccess) {
                    return;
                }
                appStore.removeAppLog(item.mUniqueId);
            } catch (Throwable t) {
                return;
            }
        }
    }
}
