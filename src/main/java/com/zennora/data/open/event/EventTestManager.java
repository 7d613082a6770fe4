/*
 * Detects whether a content provider with a fixed authority is installed and, on request, writes a
 * row describing one upload into it. init checks for the provider on a background thread and
 * stores the answer in enable, which isEnable reads. sendTestEvent does not consult that flag
 * itself and inserts on a background thread. TestEvent gathers the package name, app label, app
 * version, channel and app id when it is built, and toContentValues turns them into the inserted
 * row.
 */
package com.zennora.data.open.event;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import com.zennora.data.open.AsyncManager;
import com.zennora.data.open.SafeRunnable;
import com.zennora.open.data.log.WKLog;
import com.zennora.openapi.common.WKCommon;
import com.zennora.openapi.common.utils.WkUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class EventTestManager {

    private static final String TEST_AUTHORITIES = "com.zennora.opendata.test";

    /**
     * Rows are inserted under the "/event" path of the test authority.
     */
    private static final Uri CONTENT_URI = Uri.parse("content://" + TEST_AUTHORITIES + "/event");

    /**
     * Holder class: the instance is created when getInstance is first called, and class loading
     * makes that single creation thread-safe.
     */
    private static class SingletonHolder {
        private static final EventTestManager INSTANCE = new EventTestManager();
    }

    /**
     * False until init's background check finishes, so isEnable can report false for a short time
     * even when the provider exists.
     */
    private AtomicBoolean enable = new AtomicBoolean(false);

    private EventTestManager() {
    }

    public static EventTestManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * resolveContentProvider returns null when no provider with this authority is installed.
     */
    private boolean isTestAPKExists(Context context) {
        ProviderInfo providerInfo = null;
        providerInfo = context.getPackageManager().resolveContentProvider(
                TEST_AUTHORITIES, PackageManager.GET_META_DATA);
        WKLog.d("test provider info = %s", providerInfo);
        return providerInfo != null;
    }

    public void init(final Context context) {
        AsyncManager.run(new SafeRunnable() {
            @Override
            public void safeRun() {
                enable.set(isTestAPKExists(context));
            }
        });
    }

    public boolean isEnable() {
        return enable.get();
    }

    /**
     * toContentValues is called twice, once for the log line and once for the insert, so each
     * builds its own ContentValues.
     */
    public void sendTestEvent(final Context context, final TestEvent testEvent) {
        AsyncManager.run(new SafeRunnable() {
            @Override
            public void safeRun() {
                WKLog.d("send test event[%s]", testEvent.toContentValues());
                context.getContentResolver().insert(CONTENT_URI, testEvent.toContentValues());
            }
        });
    }

    public static class TestEvent {
        String pkg;
        String appName;
        String appVersion;
        String sdkVersion;
        String uploadUrl;
        String channel;
        String data;
        long timestamp;
        String response;
        String appId;

        /**
         * The cost argument is what ends up in the timestamp field and the "timestamp" column.
         */
        public TestEvent(Context context, String url, String response, long cost) {
            timestamp = cost;
            pkg = context.getPackageName();
            ApplicationInfo appInfo = context.getApplicationInfo();
            // Handles both a string resource label and a literal label.
            appName = appInfo.loadLabel(context.getPackageManager()).toString();
            appVersion = WkUtils.getVersionName(context);
            sdkVersion = "3.5.3";
            this.uploadUrl = url;
            channel = WKCommon.getInstance().getChannel();
            this.response = response;
            appId = WKCommon.getInstance().getAppId();
        }

        /**
         * Keys mirror the field names; the data field is not written to the row.
         */
        ContentValues toContentValues() {
            ContentValues contentValues = new ContentValues();
            contentValues.put("pkg", pkg);
            contentValues.put("appName", appName);
            contentValues.put("appVersion", appVersion);
            contentValues.put("sdkVersion", sdkVersion);
            contentValues.put("uploadUrl", uploadUrl);
            contentValues.put("channel", channel);
            contentValues.put("response", response);
            contentValues.put("timestamp", timestamp);
            contentValues.put("appId", appId);
            return contentValues;
        }
    }
}
