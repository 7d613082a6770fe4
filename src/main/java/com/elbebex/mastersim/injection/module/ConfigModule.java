/*
 * Builds the configuration helpers, each wrapping the OnlineConfigModel passed in. ShareConfig
 * also receives the application.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.config.SdkSwitch;
import com.elbebex.mastersim.config.ShareConfig;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

public class ConfigModule {

    /**
     * Nothing is cached here: every call of these methods constructs a new object.
     */
    ShareConfig provideShareConfig(MainApplication application, OnlineConfigModel onlineConfigModel) {
        return new ShareConfig(application, onlineConfigModel);
    }

    WebUrls provideWebUrls(OnlineConfigModel onlineConfigModel) {
        return new WebUrls(onlineConfigModel);
    }

    /**
     * Follows the same pattern as WebUrls and reads only the online config model.
     */
    SdkSwitch provideSdkSwitch(OnlineConfigModel onlineConfigModel) {
        return new SdkSwitch(onlineConfigModel);
    }

}
