package com.elbebex.core;

/**
 * Public parameters that the event (MDA) SDK attaches to every report and the addresses it
 * reports to. The app supplies them (MdaPubParams).
 */
public abstract class AbsPubParams {

    public abstract String getChanId();

    public abstract String getProcessId();

    public abstract String getSessionId();

    public abstract String getIMEI();

    public abstract String getBssid();

    public abstract String getSsid();

    public abstract String getUHID();

    public abstract String getDHID();

    public abstract String getAndroidId();

    public abstract String getMac();

    public abstract String getOid();

    public abstract String getAesKey();

    public abstract String getAesIv();

    public abstract long getExpId();

    public abstract long getGroupId();

    public abstract long getBuketId();

    public abstract long getVersionNun();

    public abstract String getSN();

    public abstract String getSR();

    public abstract String getPid();

    public abstract String getAraCode();

    public abstract String getLati();

    public abstract String getLongi();

    public abstract String getAppId();

    public abstract String getOrigChanId();

    public abstract boolean isForceground();

    public abstract String getMapSp();

    public abstract String getUserToken();

    public abstract boolean isUseLimit();

    public abstract String getProcessName();

    public abstract boolean openDbError();

    public abstract String getInstEventUrl();

    public abstract String getOfflineEventUrl();

    public abstract String getOnceEventUrl();

    public abstract String getWifiEventUrl();

    public abstract String getConfigUrl();
}
