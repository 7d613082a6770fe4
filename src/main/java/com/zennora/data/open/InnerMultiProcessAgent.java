/*
 * Runs in non-main processes and forwards events and activity pause/resume to the main process
 * over a bound service that exposes IRemoteAgentInterface. Each forwarded call is queued on one
 * background thread, where doCallRemote either uses the cached binder or binds to
 * WKDataMultiprocessService and makes the call once connected. A fair one-permit semaphore is held
 * while a bind is pending, so later calls wait for that connection instead of binding again.
 * initWithContext must set the context first; until then queued calls are dropped. The process
 * also runs its own daily-record triggers.
 */
package com.zennora.data.open;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.zennora.data.open.event.DCDAURecorder;
import com.zennora.lifecycle.AppLifecycleDetector;
import com.zennora.lifecycle.AppLifecycleListener;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.trigger.TriggerMgr;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

class InnerMultiProcessAgent {

    private TriggerMgr mTriggerManager;

    /**
     * Null until initWithContext; doCallRemote drops calls while it is null, and MultiProcessAgent
     * reads it for its main-process check.
     */
    Context context;

    /**
     * Cached binder proxy, written by the connection callbacks and read on the executor thread;
     * null means the next call binds again.
     */
    private IRemoteAgentInterface remoteAgent = null;

    private ServiceConnection serviceConnection;

    /**
     * One forwarded operation; on disconnect it is called with null, and each caller here returns
     * at once in that case.
     */
    private interface RemoteCaller {
        void call(IRemoteAgentInterface agent) throws RemoteException;
    }

    /**
     * Held from acquire until the binder is known, the bind fails, or the first connection has
     * made its call; a second caller waits here instead of starting another bind.
     */
    private final Semaphore semaphore = new Semaphore(1, true);

    /**
     * One thread keeps forwarded calls in submission order, and the semaphore waits happen here
     * rather than on the caller's thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Queues the call; a null caller only makes sure a binding exists.
     */
    private void callRemote(final RemoteCaller caller) {
        executor.execute(new SafeRunnable() {
            public void safeRun() {
                doCallRemote(caller);
            }
        });

    }

    private void doCallRemote(final RemoteCaller caller) {
        try {
            this.semaphore.acquire();

            if (this.context == null) {
                this.semaphore.release();
                return;
            }

            // With a live binder the permit is returned at once and the call runs on the cached
            // proxy.
            if (this.remoteAgent != null) {
                this.semaphore.release();
                if (caller != null) {
                    WKLog.d("RemoteAgent invoke");
                    try {
                        caller.call(this.remoteAgent);
                    } catch (RemoteException e) {
                        WKLog.d("RemoteAgent invoke failed: %s", e);
                        // A dead binder is dropped so the call is made again on a new binding.
                        this.remoteAgent = null;
                        doCallRemote(caller);
                    }
                }
                return;
            }

            // Any earlier connection is unbound before a new one is created.
            if (this.serviceConnection != null) {
                try {
                    this.context.unbindService(this.serviceConnection);
                } catch (Throwable t) {
                    WKLog.d("RemoteAgent unbind failed: %s", t);
                }
            }

            this.serviceConnection = new ServiceConnection() {
                // Separates the first connection, which runs the pending call and releases the
                // permit, from later reconnects, which only replace the binder.
                private boolean connected = false;

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    if (connected) {
                        // A reconnect after a service restart only refreshes the binder.
                        remoteAgent = IRemoteAgentInterface.Stub.asInterface(service);
                        return;
                    }
                    connected = true;
                    try {
                        WKLog.d("RemoteAgent connection success");
                        remoteAgent = IRemoteAgentInterface.Stub.asInterface(service);
                        if (caller != null) {
                            WKLog.d("RemoteAgent invoke");
                            caller.call(remoteAgent);
                        }
                    } catch (Throwable t) {
                        WKLog.d("RemoteAgent invoke failed: %s", t);
                    }

                    // Released only after the first call, so the next queued call finds
                    // remoteAgent set and takes the cached path.
                    semaphore.release();
                }

                // Clears the binder so the next call binds again; the captured caller is called
                // with null, which each caller here ignores.
                @Override
                public void onServiceDisconnected(ComponentName name) {
                    try {
                        WKLog.d("RemoteAgent disconnect");
                        remoteAgent = null;
                        if (caller != null) {
                            caller.call(null);
                        }
                    } catch (Throwable t) {

                    }

                }
            };

            Intent intent = new Intent(context, WKDataMultiprocessService.class);

            // When bindService returns false no callback will arrive, so the permit is returned
            // here and this call is not retried.
            if (!this.context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE)) {
                this.semaphore.release();
            }
        } catch (Throwable t) {
            // Any other failure is logged and the permit is returned.
            WKLog.d("RemoteAgent call failed: %s", t);
            this.semaphore.release();
        }
    }

    /**
     * Empty activity names are not forwarded; endTime and duration are sent as measured in this
     * process.
     */
    private void onPause(final String activityName, final int activityHash, final long endTime, final long duration) {
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        callRemote(new RemoteCaller() {
            @Override
            public void call(IRemoteAgentInterface agent) throws RemoteException {
                if (agent == null) {
                    return;
                }
                agent.onPause(activityName, activityHash, endTime, duration);
            }
        });
    }

    private void onResume(final String activityName, final int activityHash, final long startTime) {
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        callRemote(new RemoteCaller() {
            @Override
            public void call(IRemoteAgentInterface agent) throws RemoteException {
                if (agent == null) {
                    return;
                }
                agent.onResume(activityName, activityHash, startTime);
            }
        });
    }

    //------------------------Application Triggers-----------------------
    synchronized void initWithContext(final Application application) {
        // Registers lifecycle forwarding and stores the context, then queues callRemote(null) to
        // start binding before the first real call.
        AppLifecycleDetector.initialize(application);
        LifecycleListener listener = new LifecycleListener();
        AppLifecycleDetector.getInstance().registerListener(listener);
        WKLog.d("initWithContext context = %s", application);
        this.context = application;
        this.mTriggerManager = TriggerMgr.getInstance();
        callRemote(null);

        if (AnalyticsConfig.ENABLE_DAILY_RECORD) {
            DCDAURecorder dar = DCDAURecorder.getInstance();

            dar.initWithContext(application);

            // Same daily-record triggers as the main process except ACTIVITY_DESTROY.
            this.mTriggerManager.registerTrigger(dar,
                    "PROCESS_START",
                    "MAX_DELAY",
                    "USER_PRESENT",
                    "NETWORK_CONNECT",
                    "SCREEN_ON",
                    "SCREEN_OFF",
                    "APP_BACKGROUND"
            );
        }

        this.mTriggerManager.start(application);
    }

    /**
     * Forwards through onEventAll; ext already carries the sub-process flag added by
     * MultiProcessAgent.
     */
    public void onEvent(final boolean isCustom, final String funId, final HashMap<String, String> ext, final long timestamp, final long duration) {
        callRemote(new RemoteCaller() {
            @Override
            public void call(IRemoteAgentInterface agent) throws RemoteException {
                if (agent == null) {
                    return;
                }
                agent.onEventAll(isCustom, funId, ext, timestamp, duration);
            }
        });
    }

    /**
     * Only page start and end are forwarded; they call onPause/onResume directly because
     * callRemote already moves the work off this thread.
     */
    private class LifecycleListener implements AppLifecycleListener {
        @Override
        public void onActivityDestroyed(String activityName, int activityHash) {

        }

        @Override
        public void onSwitchToBackground(long endTs, long endRealTs, long duration) {

        }

        @Override
        public void onSwitchToForeground(long startTs, boolean isFirstTime) {

        }

        @Override
        public void onLastAbnormalSwitchToBackground(long endTs, long endRealTs, long duration) {

        }

        @Override
        public void onPageEnd(String activityName, int activityHash, long startTs, long endTs, long duration) {
            onPause(activityName, activityHash, endTs, duration);
        }

        @Override
        public void onPageStart(String activityName, int activityHash, long startTs) {
            onResume(activityName, activityHash, startTs);
        }
    }
}
