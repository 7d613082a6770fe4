package com.zennora.data.open.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * The device state when an event is recorded, as bits: 0 main process, 1 network up, 2 on
 * Wi-Fi, 3 screen on.
 */
public class BitInfoUtils {

    public static BitInfo getRecordBitInfo(Context context) {
        BitInfo info = new BitInfo();
        info.set(0, Utils.isMainProcess(context));
        info.set(1, NetworkInfoUtils.hasNetwork(context));
        info.set(2, "w".equals(NetworkInfoUtils.getNetworkType(context)));
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            info.set(3, pm != null && pm.isInteractive());
        } catch (Throwable ignore) {
        }
        return info;
    }

    public static class BitInfo {
        private int bits;

        void set(int index, boolean value) {
            if (value) {
                bits |= (1 << index);
            } else {
                bits &= ~(1 << index);
            }
        }

        public String toHexString() {
            return Integer.toHexString(bits);
        }
    }
}
