package com.zennora.open.dcupload;

import android.content.Context;

/**
 * Settings of one kind of upload: target, product ids, keys and which device fields to add.
 */
public class UploadConfig {
    public Context context;
    public String url;
    public String pid;
    public String dcType;
    public String appId;
    public String channelId;
    public String deviceId;
    public String deviceIdInHostApp;
    public String sdkVersion;
    public String aesKey;
    public String aesIv;
    public String md5Key;
    public boolean isOpenData;
    public boolean needImei;
    public boolean needWifiInfo;
    public boolean needMobileLocation;
}
