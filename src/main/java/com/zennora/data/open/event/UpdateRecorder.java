/*
 * Records app version changes: on each trigger it reads the package's install and update times and
 * version, and raises a "$update" event through EventMgr when the app was upgraded since the
 * version code saved last time. It then saves the current version code in private
 * SharedPreferences for the next comparison.
 */
package com.zennora.data.open.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Pair;

import com.zennora.data.open.AsyncManager;
import com.zennora.data.open.SafeRunnable;
import com.zennora.data.open.utils.Utils;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.trigger.Trigger;

import java.util.HashMap;

public class UpdateRecorder implements Trigger {
    private static final String SP_FILE = "__wk_agent_sdk_33";
    private static final String VC_KEY = "ab";

    /**
     * Created on first use under the instance lock; volatile so other threads see the finished
     * object.
     */
    private volatile SharedPreferences _sp;

    private Context mCtx;

    public UpdateRecorder(Context ctx) {
        mCtx = ctx;
    }

    private SharedPreferences getSp() {
        if (_sp == null) {
            synchronized (this) {
                if (_sp == null) {
                    _sp = mCtx.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
                }
            }
        }
        return _sp;
    }

    @Override
    public void trigger(Context context, String trigger, int code) {
        try {
            final HashMap<String, String> map = new HashMap<String, String>();
            final PackageInfo pi = mCtx.getPackageManager().getPackageInfo(mCtx.getPackageName(), 0);
            if (pi == null) {
                return;
            }
            map.put("pkg", pi.packageName);
            map.put("fiTs", String.valueOf(pi.firstInstallTime));
            map.put("luTs", String.valueOf(pi.lastUpdateTime));
            map.put("vn", pi.versionName);
            map.put("vc", String.valueOf(pi.versionCode));
            // -1 when no version code has been saved yet, as on the first trigger after install.
            long lastVC = getSp().getLong(VC_KEY, -1);
            map.put("lvc", String.valueOf(lastVC));
            Pair<String, String> wifiKeyDHID = Utils.getWifiKeyDHID(mCtx);
            map.put("wkcid", wifiKeyDHID.first);
            map.put("wktag", wifiKeyDHID.second);

            final long nowTs = System.currentTimeMillis();
            final String session = AppSessionKeeper.getInstance().getLastAvailableSession();
            // Example: a fresh install has equal times and -1 stored, so no event; an upgrade from
            // version 5 to 6 has lastUpdateTime after firstInstallTime and 5 < 6, so the event
            // fires; running again on 6 stores 6 and finds 6 < 6 false.
            if (pi.firstInstallTime != pi.lastUpdateTime || lastVC != -1) {
                if (pi.firstInstallTime < pi.lastUpdateTime && lastVC != -1 && lastVC < pi.versionCode) {
                    EventMgr.getInstance(mCtx).onEvent("$update", map, session, nowTs);
                }
            }

            AsyncManager.run(new SafeRunnable() {
                @Override
                public void safeRun() {
                    // Written on every trigger, event or not, on a background thread with commit.
                    getSp().edit().putLong(VC_KEY, pi.versionCode).commit();
                }
            });
        } catch (Throwable e) {
            // Any failure, such as the package lookup throwing, is logged and the version code is
            // not saved.
            WKLog.wtf(e);
        }
    }
}
