/*
 * Static entry point for events in non-main processes. It checks the id and the process, then on
 * an AsyncManager thread copies ext, marks it with SUBPROCESS "1" and hands it to the single
 * InnerMultiProcessAgent, which forwards it to the main process. startWithContext must run before
 * events are sent, because the process check reads the agent's context.
 */
package com.zennora.data.open;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.zennora.data.open.Keys.ExtField;
import com.zennora.data.open.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class MultiProcessAgent {
    private static final String MAIN_PROCESS_TIPS = "Do not use MultiProcessAgent for main process";

    private static final InnerMultiProcessAgent agent = new InnerMultiProcessAgent();

    static void onEvent(final boolean isCustom, String funId, final Map<String, String> ext,
                        final long timestamp, final long duration
    ) {
        if (TextUtils.isEmpty(funId)) {
            return;
        }

        final String myFunId = funId.trim();

        if (TextUtils.isEmpty(myFunId)) {
            return;
        }

        if (Utils.isMainProcess(agent.context)) {
            Log.w("WKData", MAIN_PROCESS_TIPS);
            return;
        }

        AsyncManager.run(new SafeRunnable() {
            public void safeRun() {
                // A new HashMap leaves the caller's ext unchanged and has the map type the remote
                // call takes.
                HashMap<String, String> params = new HashMap<String, String>();

                if (ext != null) {
                    params.putAll(ext);
                }

                params.put(ExtField.SUBPROCESS, "1");

                agent.onEvent(isCustom, myFunId, params, timestamp, duration);
            }
        });
    }

    static void startWithContext(Application context) {
        if (Utils.isMainProcess(context.getApplicationContext())) {
            Log.w("WKData", MAIN_PROCESS_TIPS);
            return;
        }

        agent.initWithContext(context);
    }
}
