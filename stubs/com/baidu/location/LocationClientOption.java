package com.baidu.location;

/**
 * Stand-in for Baidu location SDK's LocationClientOption (the SDK is not served): the options the
 * app sets. The stand-in client reports the same fix whatever they say.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode locationMode;
    private String coorType;
    private int scanSpan;
    private boolean disableCache;
    private boolean openGps;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void disableCache(boolean disableCache) {
        this.disableCache = disableCache;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
