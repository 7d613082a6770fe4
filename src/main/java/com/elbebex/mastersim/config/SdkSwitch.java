/*
 * Reads the online-config entry for the Wi-Fi connect SDK and turns its switch string into a
 * boolean. getConnectStatus returns true only for exactly "1"; null, empty, "0" or " 1" all give
 * false.
 */
package com.elbebex.mastersim.config;

import android.text.TextUtils;

import com.elbebex.mastersim.model.onlineconfig.MasterSimWifiConnSdk;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

public class SdkSwitch {
    private OnlineConfigModel onlineConfigModel;

    public SdkSwitch(OnlineConfigModel onlineConfigModel) {
        this.onlineConfigModel = onlineConfigModel;
    }

    public boolean getConnectStatus() {
        MasterSimWifiConnSdk prop = onlineConfigModel.getConfig(MasterSimWifiConnSdk.class);
        String sdkSwitch = prop.getSdkSwitch();
        if (TextUtils.isEmpty(sdkSwitch)) {
            return false;
        } else {
            return sdkSwitch.equals("1");
        }
    }
}
