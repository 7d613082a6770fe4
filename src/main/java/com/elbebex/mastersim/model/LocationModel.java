/*
 * Gets one location fix on demand and keeps the last coordinates as strings, persisted in
 * SharedPreferences so they survive restarts. The constructor configures the location client and
 * restores the saved coordinates, and getLocation starts the client. The inner listener stores
 * each fix, notifies the registered LocationListener, then stops the client, so each start yields
 * one callback round.
 */
package com.elbebex.mastersim.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elbebex.mastersim.tools.Loge;

public class LocationModel {

    public static final String MAP_PROVIDER = "b"; // 百度定位
    public static final String SP_LAST_LATITUDE = "last_latitude";
    public static final String SP_LAST_LONGITUDE = "last_longitude";

    private LocationClient locationClient = null;
    private LocationListener locationListener;

    private Context context;
    /**
     * Empty until a fix arrives or the constructor restores a saved value; values are the string
     * form of doubles.
     */
    private String latitude = "";
    private String longitude = "";
    private SharedPreferences sharedPreferences;


    public LocationModel(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;

        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1); // 设置扫描间隔
        option.disableCache(true); // 设置 禁止启用缓存定位
        option.setOpenGps(true); // 设置是否使用gps

        locationClient.setLocOption(option);

        // The listener is an inner-class instance, so it writes straight into this model's fields.
        locationClient.registerLocationListener(new LocationModel.MyLocationListener());

        latitude = sharedPreferences.getString(SP_LAST_LATITUDE, latitude);
        longitude = sharedPreferences.getString(SP_LAST_LONGITUDE, longitude);
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Results arrive later, through MyLocationListener and then the LocationListener set via
     * setLocationListener.
     */
    public void getLocation() {
        if (locationClient != null) {
            locationClient.start();
        }

    }

    public String getLongitude() {
        return longitude;
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Loge.d("onReceiveLocation");

            // A null location leaves the saved coordinates and the listener untouched, but the
            // client is still stopped below.
            if (location != null) {
                // Concatenating with an empty string gives Double.toString output, so 39.9 becomes
                // "39.9".
                latitude = location.getLatitude() + "";
                longitude = location.getLongitude() + "";

                sharedPreferences.edit().putString(SP_LAST_LATITUDE, latitude).apply();
                sharedPreferences.edit().putString(SP_LAST_LONGITUDE, longitude).apply();

                Loge.d("latitude: " + latitude);
                Loge.d("longitude: " + longitude);

                // The notification carries no data; the listener reads getLatitude and
                // getLongitude.
                if (locationListener != null) {
                    locationListener.onLocation();
                }
            }

            if (locationClient != null) {
                locationClient.stop();
            }
        }
    }

    /**
     * Callback without arguments, invoked on each non-null fix.
     */
    public interface LocationListener {
        void onLocation();
    }
}
