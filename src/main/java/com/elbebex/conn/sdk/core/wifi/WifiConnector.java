/*
 * Drives Wi-Fi connect, disconnect and forget operations and reports each outcome through a
 * callback. connect stores the target configuration and callback, registers the handler and starts
 * a worker thread. That thread disables the current network, adds or updates the target, toggles
 * Wi-Fi once if that fails, then enables the target and schedules a timeout. System events,
 * timeouts and failures all arrive as messages on one handler, which checks the SSID and ends the
 * operation with a coded result. targetConfig, the callbacks and cancelled are shared by caller,
 * worker and handler, so each new operation overwrites the previous one's state.
 */
package com.elbebex.conn.sdk.core.wifi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.elbebex.conn.sdk.core.common.BLCallback;
import app.common.base.Logger;
import app.common.handler.AppContext;
import app.common.handler.MessageHandler;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WifiConnector {

    private WifiManager wifiManager;
    /**
     * When true, a connect timeout is reported as POOR_SIGNAL (10006) instead of TIME_OUT if
     * ApCache judges the current access point weak.
     */
    private boolean poorSignal = false;
    private Context context;

    /**
     * Normalized SSID of the network last enabled by a connect. It is cleared on any CONNECTED or
     * DISCONNECTED event, so cancel only disables a network whose connection never settled.
     */
    private String connectedSsid;
    private WifiConfiguration targetConfig;
    private BLCallback connectCallback;
    private BLCallback disconnectCallback;
    private BLCallback forgetCallback;
    private WkAccessPoint currentAp;
    /**
     * Written by cancel on the caller's thread and read twice by the worker thread, hence
     * volatile. When it is set, the worker stops before changing networks or before enabling the
     * target.
     */
    private volatile boolean cancelled;
    /**
     * Set by connectAp: when true, an already saved network is rewritten with updateNetwork
     * instead of being reused by its id.
     */
    private boolean needUpdate;
    private boolean toggled = false;

    /**
     * Event ids the handler is registered for. The handler also receives its own ids 100
     * (timeout), 101 (forget done) and 102 (abnormal failure), which this class sends.
     */
    private final int[] wifiMessages = new int[]{
            128005,
            128001,
            128004
    };


    /**
     * Single place where every operation ends. Callback status 0 means failure, 1 success, 2
     * cancel and 3 progress. Each terminal branch clears its callback, so a later event cannot
     * report the same operation twice.
     */
    private MessageHandler eventHandler = new MessageHandler(wifiMessages) {

        @Override
        public void handleMessage(Message msg) {
            int eventId = msg.what;
            Logger.i("handle what:" + eventId);

            if (eventId == 128004) {
                Intent intent = (Intent) msg.obj;
                // An authentication error from the supplicant ends the connect as ERRORPWD with
                // code 10003. Other supplicant events are passed on as progress with the new
                // state's name.
                int suppErr = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                if (suppErr == WifiManager.ERROR_AUTHENTICATING) {
                    if (connectCallback != null) {
                        unregisterReceiver();
                        removeTimeoutMessage();
                        connectCallback.run(0, "ERRORPWD",
                                newResult(10003));
                        connectCallback = null;
                    }
                } else {
                    SupplicantState supState =
                            intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                    if (connectCallback != null && supState != null) {
                        connectCallback.run(3,
                                supState.toString(), null);
                    }
                }
            } else if (eventId == 128005) {
                Intent intent = (Intent) msg.obj;
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                NetworkInfo.DetailedState detailedState = info.getDetailedState();
                // Either settled state means the network enabled by connect is no longer pending,
                // so cancel will not disable it.
                if (detailedState == NetworkInfo.DetailedState.CONNECTED
                        || detailedState == NetworkInfo.DetailedState.DISCONNECTED) {
                    connectedSsid = null;
                }
                if (connectCallback != null) {
                    if (detailedState == NetworkInfo.DetailedState.CONNECTED) {
                        // CONNECTED only counts when the connected SSID matches the target. A
                        // mismatch returns without a report, leaving the connect to a later event
                        // or to the timeout.
                        String realName = ApCache.normalizeSsid(info.getExtraInfo());
                        if (!ApCache.isValidSsid(realName)) {
                            // A non-empty name that ApCache rejects is ignored outright. Only an
                            // empty or null name falls back to asking WifiManager for the current
                            // connection.
                            if (realName != null && realName.length() > 0) {
                                return;
                            }
                            WifiInfo wifiInfo = null;
                            // Without ACCESS_WIFI_STATE no connection info is read, and the event
                            // is ignored.
                            if (ContextCompat.checkSelfPermission(context,
                                    "android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED) {
                                wifiInfo = ApCache.getConnectionInfo(wifiManager);
                            }
                            Logger.i("info:" + wifiInfo);
                            if (wifiInfo != null && wifiInfo.getSSID() != null) {
                                realName = ApCache.normalizeSsid(wifiInfo.getSSID());
                                if (!ApCache.isSameSsid(realName, targetConfig.SSID)) {
                                    Logger.i("diff1:" + String.format("%s_%s", targetConfig.SSID, realName));
                                    return;
                                }
                            } else {
                                return;
                            }
                        }

                        // This check covers the case where the extra info was already a valid name
                        // and skipped the block above.
                        if (!ApCache.isSameSsid(realName, targetConfig.SSID)) {
                            Logger.i("diff2:" + String.format("%s_%s", targetConfig.SSID, realName));
                            return;
                        }

                        // Unregistering and dropping the timeout before reporting means no timeout
                        // or later event follows the success.
                        unregisterReceiver();
                        removeTimeoutMessage();
                        connectCallback.run(1, "CONNECTED",
                                newResult(10001));
                        connectCallback = null;
                    } else if (detailedState == NetworkInfo.DetailedState.FAILED) {
                        unregisterReceiver();
                        removeTimeoutMessage();
                        connectCallback.run(0, "FAILED", newResult(10000));
                        connectCallback = null;
                    } else if (Build.VERSION.SDK_INT >= 14
                            && detailedState == NetworkInfo.DetailedState.BLOCKED) {
                        unregisterReceiver();
                        removeTimeoutMessage();
                        connectCallback.run(0, "BLOCKED", newResult(10000));
                        connectCallback = null;
                    } else {
                        // Any other state, such as CONNECTING, is reported as progress without
                        // ending the connect.
                        connectCallback.run(3,
                                detailedState.toString(), null);
                    }

                }
                // The same network event also serves a pending disconnect: DISCONNECTED ends it
                // with 20001, and other states are reported as progress.
                if (disconnectCallback != null) {
                    if (detailedState == NetworkInfo.DetailedState.DISCONNECTED) {
                        unregisterReceiver();
                        removeTimeoutMessage();
                        disconnectCallback.run(1, "DISCONNECTED",
                                newResult(20001));
                        disconnectCallback = null;
                    } else {
                        disconnectCallback.run(3,
                                detailedState.toString(), null);
                    }

                }
            } else if (eventId == 100) {
                // Timeout message: arg1 is 1 for a connect and 2 for a disconnect, as set by
                // sendTimeout. A disconnect timeout always reports TIME_OUT 10007.
                unregisterReceiver();
                int id = msg.arg1;
                if (id == 1 && connectCallback != null) {
                    int code = 10007;
                    String fail = "TIME_OUT";
                    // Example: with setPoorSignal(true) and a weak current access point the result
                    // is 0, POOR_SIGNAL, 10006; otherwise it is 0, TIME_OUT, 10007.
                    if (poorSignal && currentAp != null
                            && ApCache.isWeakSignal(context, currentAp)) {
                        code = 10006;
                        fail = "POOR_SIGNAL";
                    }
                    connectCallback.run(0, fail, newResult(code));
                    connectCallback = null;
                } else if (id == 2 && disconnectCallback != null) {
                    disconnectCallback.run(0, "TIME_OUT",
                            newResult(10007));
                    disconnectCallback = null;
                }
            } else if (eventId == 101) {
                // Sent by forgetNetwork when removal and save both succeed; reports 1, FORGETED,
                // 30001.
                if (forgetCallback != null) {
                    forgetCallback.run(1, "FORGETED",
                            newResult(30001));
                    forgetCallback = null;
                }
            } else if (eventId == 102) {
                // An abnormal failure ends every pending operation, each with code 10008.
                unregisterReceiver();
                removeTimeoutMessage();
                if (connectCallback != null) {
                    connectCallback.run(0, "WIFI_ABNORMAL",
                            newResult(10008));
                    connectCallback = null;
                }
                if (disconnectCallback != null) {
                    disconnectCallback.run(0, "WIFI_ABNORMAL",
                            newResult(10008));
                    disconnectCallback = null;
                }
                if (forgetCallback != null) {
                    forgetCallback.run(0, "WIFI_ABNORMAL",
                            newResult(10008));
                    forgetCallback = null;
                }
            }
        }
    };


    /**
     * The context is kept for permission checks and configuration lookups.
     */
    public WifiConnector(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    // Disables the network that was last being connected, if it is still configured.
    private void forgetLastNetwork() {
        if (TextUtils.isEmpty(connectedSsid)) {
            return;
        }
        WifiConfiguration config = ApCache.findConfiguration(context, connectedSsid);
        if (config == null) {
            return;
        }
        // Disabling rather than removing keeps the saved configuration, and saveConfiguration
        // persists the change.
        wifiManager.disableNetwork(config.networkId);
        wifiManager.saveConfiguration();
    }

    private void registerReceiver() {
        AppContext.register(eventHandler);
    }

    /**
     * Clears every pending message on the handler, timeouts included, before unregistering.
     */
    private void unregisterReceiver() {
        Handler handler = eventHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        AppContext.unregister(eventHandler);
    }

    private void removeTimeoutMessage() {
        eventHandler.removeMessages(100);
    }

    /**
     * Blocks the calling thread; it is called only from the worker threads started by connectAsync
     * and connectAsyncApi28.
     */
    private void toggleWifi() {
        Logger.i("addOrUpdateWifi invalid, need toggle wifi");

        wifiManager.setWifiEnabled(false);
        int times = 0;
        // Polls every 500 ms, and the 11th pass breaks. So it waits at most about 5 s for Wi-Fi to
        // turn off, then enables it regardless.
        while (wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
            times++;
            if (times <= 10) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    Logger.e("Error while waiting for the WifiDisable" + e.getMessage());
                }
            } else {
                break;
            }
        }
        Logger.d("disable wifi result,isDisabled:%s,times:%s",
                (wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED), times);
        wifiManager.setWifiEnabled(true);
        times = 0;
        // Same polling with up to 18 sleeps, waiting at most about 9 s for Wi-Fi to come back.
        while (!wifiManager.isWifiEnabled()) {
            times++;
            if (times <= 18) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    Logger.e("Error while waiting for the WifiEnable" + e.getMessage());
                }
            } else {
                break;
            }
        }
        Logger.d("enable wifi result,isEnabled:%s,times:%s", wifiManager.isWifiEnabled(), times);
    }

    /**
     * Callback payload: the result code paired with the current target configuration, which
     * getConfigFrom reads back.
     */
    private CodedConfig newResult(int code) {
        return new CodedConfig(code, targetConfig);
    }

    public void setPoorSignal(boolean poorSignal) {
        this.poorSignal = poorSignal;
    }

    /**
     * Pre-P worker: runs the whole connect sequence off the caller's thread and hands its outcome
     * to the handler as messages.
     */
    private void connectAsync(final long timeout) {
        Runnable connectRunnable = new Runnable() {

            @Override
            public void run() {
                // Disables the currently connected network first, open or secured alike, and saves
                // the change.
                WifiConfiguration ce = ApCache.getCurrentConfiguration(context);
                if (cancelled) {
                    return;
                }
                if (ce != null && ce.networkId != -1) {
                    if (ApCache.getSecurity(ce) == 0) {
                        final boolean res = wifiManager.disableNetwork(ce.networkId);
                        Logger.i("disableNetwork open ap:%s res:%s", ce.SSID, res);
                    } else {
                        final boolean res = wifiManager.disableNetwork(ce.networkId);
                        Logger.i("disableNetwork sec ap:%s res:%s", ce.SSID, res);
                    }
                    wifiManager.saveConfiguration();
                }
                int netId = -1;
                boolean exist = false;
                // A networkId other than -1 means the target is already saved: it is rewritten
                // when needUpdate is set, otherwise reused as is. A new target is added.
                if (targetConfig.networkId != -1) {
                    exist = true;
                    if (needUpdate) {
                        netId = wifiManager.updateNetwork(targetConfig);
                    } else {
                        netId = targetConfig.networkId;
                    }
                } else {
                    netId = wifiManager.addNetwork(targetConfig);
                }
                Logger.d("networkId:" + netId);
                boolean toggle = false;
                if (netId == -1) {
                    // Before M any failure triggers a Wi-Fi toggle and retry. On M and later, a
                    // failed update of an existing network is not retried and ends with 102.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !exist) {
                        toggle = true;
                    }
                }
                if (toggle) {
                    toggleWifi();
                    // After the toggle, if the SSID is no longer found, networkId is reset so that
                    // the retry adds the network instead of updating a missing id.
                    if (exist) {
                        if (ApCache.findConfiguration(context,
                                ApCache.normalizeSsid(targetConfig.SSID)) == null) {
                            // config is gone
                            Logger.d("need update, but configuration is gone!");
                            targetConfig.networkId = -1;
                        }
                    }
                    if (targetConfig.networkId != -1) {
                        if (needUpdate) {
                            netId = wifiManager.updateNetwork(targetConfig);
                        } else {
                            netId = targetConfig.networkId;
                        }
                    } else {
                        netId = wifiManager.addNetwork(targetConfig);
                    }
                    Logger.d("after toggle networkId:" + netId);
                }
                // A cancel during the slow steps above stops here, before the target is enabled.
                if (cancelled) {
                    return;
                }

                if (netId != -1) {
                    // Stores the id so that newResult and later lookups carry the live network id.
                    targetConfig.networkId = netId;

                    boolean ok = false;
                    // On Lollipop and later, the service's enableNetwork is tried through
                    // reflection first. The public WifiManager call is the fallback when no such
                    // method is found.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Method method = findEnableNetworkMethod();
                        if (method != null) {
                            ok = enableNetworkByMethod(method, netId);
                            wifiManager.saveConfiguration();
                        } else {
                            ok = wifiManager.enableNetwork(netId, true);
                            wifiManager.saveConfiguration();
                        }
                    } else {
                        ok = wifiManager.enableNetwork(netId, true);
                        wifiManager.saveConfiguration();
                    }
                    Logger.d("enableNetwork res:" + ok);
                    // A refused enable fails at once with 102. Success schedules the connect
                    // timeout (id 1) and records the SSID for cancel.
                    if (!ok) {
                        eventHandler.sendEmptyMessage(102);
                    } else {
                        if (ok) {
                            sendTimeout(timeout, 1);
                            connectedSsid = ApCache.normalizeSsid(targetConfig.SSID);
                        }

                    }
                } else {
                    // No usable network id, even after any toggle, ends the connect as
                    // WIFI_ABNORMAL.
                    eventHandler.sendEmptyMessage(102);
                }
            }
        };
        // Each call starts a new thread.
        Thread t = new Thread(connectRunnable);
        t.start();
    }

    /**
     * Removes a saved network synchronously, with no receiver or timeout. The result is posted to
     * the handler as 101 on success or 102 otherwise, including for an unsaved config with id -1.
     */
    public void forgetNetwork(WifiConfiguration config, BLCallback callback, long timeout) {
        Logger.d("config:%s", (config == null ? "null" : config.toString()));
        this.targetConfig = config;
        this.forgetCallback = callback;
        if (config == null) {
            eventHandler.sendEmptyMessage(102);
            return;
        }

        if (config != null && config.networkId != -1) {

            final boolean res = wifiManager.removeNetwork(config.networkId);
            Logger.d("forget res:" + res);
            if (res) {
                boolean stored = wifiManager.saveConfiguration();
                if (stored) {
                    eventHandler.sendEmptyMessage(101);
                    return;
                }
            }
        }
        eventHandler.sendEmptyMessage(102);
    }

    /**
     * Calls enableNetwork on the WifiManager's internal service through reflection.
     */
    private boolean enableNetworkByMethod(Method enableNetworkMethod, int netId){
        // Reads WifiManager's private mService field and invokes the given method on it with
        // (netId, true). Any reflection failure returns false, which the caller treats as a failed
        // enable.
        try{
            Field wifiManagerService = wifiManager.getClass().getDeclaredField("mService");
            wifiManagerService.setAccessible(true);
            Object wmService = wifiManagerService.get(wifiManager);
            if (enableNetworkMethod != null) {
                enableNetworkMethod.setAccessible(true);
                return (Boolean)enableNetworkMethod.invoke(wmService, netId, true);
            }
            return false;
        } catch(NoSuchFieldException nsfe){
            nsfe.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first method declared by the service's class whose name equals enableNetwork
     * ignoring case, or null if none matches or reflection fails. Overloads are not told apart.
     */
    private Method findEnableNetworkMethod(){
        try {
            Field wifiManagerService = wifiManager.getClass().getDeclaredField("mService");
            wifiManagerService.setAccessible(true);
            Object wmService = wifiManagerService.get(wifiManager);
            Method[] allMethods = wmService.getClass().getDeclaredMethods();
            for (Method method : allMethods) {
                if (method.getName().equalsIgnoreCase("enableNetwork")){
                    return method;
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return null;
    }

    /**
     * Worker for Android P and later: it follows connectAsync but prepares the configuration
     * first, skips reflection, and toggles Wi-Fi whenever adding or updating returns -1.
     */
    private void connectAsyncApi28(final long timeout) {
        Runnable connectRunnable = new Runnable() {

            @Override
            public void run() {
                WifiConfiguration ce = ApCache.getCurrentConfiguration(context);
                if (cancelled) {
                    return;
                }
                if (ce != null && ce.networkId != -1) {
                    if (ApCache.getSecurity(ce) == 0) {
                        final boolean res = wifiManager.disableNetwork(ce.networkId);
                        Logger.i("disableNetwork open ap:%s res:%s", ce.SSID, res);
                    } else {
                        final boolean res = wifiManager.disableNetwork(ce.networkId);
                        Logger.i("disableNetwork sec ap:%s res:%s", ce.SSID, res);
                    }
                    wifiManager.saveConfiguration();
                }
                int netId = -1;
                boolean exist = false;
                // Runs before addNetwork or updateNetwork so that both see the prepared
                // configuration.
                ApCache.prepareConfiguration(targetConfig);
                if (targetConfig.networkId != -1) {
                    exist = true;
                    if (needUpdate) {
                        netId = wifiManager.updateNetwork(targetConfig);
                    } else {
                        netId = targetConfig.networkId;
                    }
                } else {
                    netId = wifiManager.addNetwork(targetConfig);
                }
                Logger.d("networkId:" + netId);
                boolean toggle = false;
                if (netId == -1) {
                    toggle = true;
                }
                if (toggle) {
                    toggleWifi();
                    if (exist) {
                        if (ApCache.findConfiguration(context,
                                ApCache.normalizeSsid(targetConfig.SSID)) == null) {
                            // config is gone
                            Logger.d("need update, but configuration is gone!");
                            targetConfig.networkId = -1;
                        }
                    }
                    if (targetConfig.networkId != -1) {
                        if (needUpdate) {
                            netId = wifiManager.updateNetwork(targetConfig);
                        } else {
                            netId = targetConfig.networkId;
                        }
                    } else {
                        netId = wifiManager.addNetwork(targetConfig);
                    }
                    Logger.d("after toggle networkId:" + netId);
                }
                if (cancelled) {
                    return;
                }

                if (netId != -1) {
                    targetConfig.networkId = netId;

                    boolean ok = false;
                    ok = wifiManager.enableNetwork(netId, true);
                    wifiManager.saveConfiguration();

                    Logger.d("enableNetwork res:" + ok);
                    if (!ok) {
                        eventHandler.sendEmptyMessage(102);
                    } else {
                        if (ok) {
                            sendTimeout(timeout, 1);
                            connectedSsid = ApCache.normalizeSsid(targetConfig.SSID);
                        }

                    }
                } else {
                    eventHandler.sendEmptyMessage(102);
                }
            }
        };
        Thread t = new Thread(connectRunnable);
        t.start();
    }

    /**
     * Builds a configuration for the access point and password through ApCache, starts connect and
     * returns the configuration at once. The outcome arrives later through the callback.
     */
    public WifiConfiguration connectAp(WkAccessPoint ap, String pwd, BLCallback callback, long timeout) {
        this.currentAp = new WkAccessPoint(ap);
        final WifiConfiguration config = ApCache.createConfiguration(context, ap, pwd);
        // Example: a saved network with id 5 and password "abc" sets needUpdate, so the new
        // password is written. The same network with an empty or null password is reused
        // unchanged, as is any new network.
        if (config.networkId != -1 && pwd != null && pwd.length() > 0) {
            needUpdate = true;
        } else {
            needUpdate = false;
        }
        Logger.i("need update pwd:" + needUpdate);
        connect(config, callback, timeout);
        return config;
    }

    /**
     * A disconnect waits for a DISCONNECTED network event for up to timeout ms (timeout id 2). A
     * failed disable or disconnect call ends it at once with 102.
     */
    public void disconnect(WifiConfiguration config, BLCallback callback, long timeout) {
        this.targetConfig = config;
        this.disconnectCallback = callback;

        if (config == null) {
            eventHandler.sendEmptyMessage(102);
            return;
        }

        // This method will schedule a timer to handle the operation result
        registerReceiver();
        sendTimeout(timeout, 2);

        if (config != null && config.networkId != -1) {

            final boolean res = wifiManager.disableNetwork(config.networkId);
            wifiManager.saveConfiguration();
            if (res) {
                // Both calls must succeed; the result then comes from the handler, not from here.
                final boolean result = wifiManager.disconnect();
                if (result) {

                    return;
                }
            }
        }
        eventHandler.sendEmptyMessage(102);
    }


    /**
     * Starts a connect and returns at once. A null config fails through the handler with 102.
     */
    public void connect(WifiConfiguration config, BLCallback callback, long timeout) {
        this.targetConfig = config;
        this.connectCallback = callback;

        // Reset so that a cancel from an earlier connect does not stop this one.
        cancelled = false;

        if (config == null) {
            eventHandler.sendEmptyMessage(102);
            return;
        }
        // Drops any pending timeout or failure message from a previous operation so that it cannot
        // end this one.
        eventHandler.removeCallbacksAndMessages(null);

        registerReceiver();

        Logger.d("-----start a connect,ssid:%s", config.SSID);
        // Android P and later use the worker without reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            connectAsyncApi28(timeout);
        } else {
            connectAsync(timeout);
        }
    }

    /**
     * Stops a pending connect: it sets the flag the worker checks and disables the last enabled
     * network if no settled event cleared it. It then reports 2, CANCEL, 10009, leaving any
     * pending disconnect or forget callback in place.
     */
    public void cancel() {
        cancelled = true;
        forgetLastNetwork();
        unregisterReceiver();
        if (connectCallback != null) {
            connectCallback.run(2, "CANCEL", newResult(10009));
            connectCallback = null;
        }
    }

    /**
     * Posts message 100 with arg1 set to id after timeout ms. removeTimeoutMessage or
     * unregisterReceiver cancels it.
     */
    private void sendTimeout(long timeout, int id) {
        Message msg = eventHandler.obtainMessage(100, id, 0);
        eventHandler.sendMessageDelayed(msg, timeout);
    }

    /**
     * Returns the configuration from a callback payload, or null for anything that is not a
     * CodedConfig, null included.
     */
    public static WifiConfiguration getConfigFrom(Object param) {
        if (param instanceof CodedConfig) {
            return ((CodedConfig) param).config;
        } else {
            return null;
        }
    }

    /**
     * Callback payload pairing a result code with the configuration it concerns.
     */
    public static class CodedConfig {
        public int code;
        public WifiConfiguration config;

        public CodedConfig(int code, WifiConfiguration config) {
            this.code = code;
            this.config = config;
        }
    }

}
