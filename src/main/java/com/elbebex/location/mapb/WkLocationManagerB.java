/*
 * Wraps a Baidu location client behind BaseLocation and answers location requests from three
 * sources in order: a cache keyed by the connected Wi-Fi access point, a fix kept from the last 30
 * seconds, and a fresh request to the client. Waiting LocationCallBack listeners collect in
 * mHookCb, and locationChanged notifies them once and then empties the list. The client listener
 * stops the client on each fix, passes the fix to locationChanged, and caches a POI-bearing
 * LocationBean under the current access point. mLock is held around cache map access, listener
 * list changes and the saved-fix update.
 */
package com.elbebex.location.mapb;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import app.common.base.Logger;
import com.elbebex.core.LocationStore;
import com.elbebex.core.wifi.WifiUtils;
import com.elbebex.core.location.BaseLocation;
import com.elbebex.core.location.LocationBean;
import com.elbebex.core.location.LocationCallBack;
import com.elbebex.core.location.LocationType;
import com.elbebex.core.location.PoiItem;
import com.elbebex.core.model.WkAccessPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class WkLocationManagerB extends BaseLocation {

    private Context mAppContext;

    /**
     * Keyed by the access point connected when a fix arrived; entries are only added or replaced
     * here, so a hit returns that fix however old it is.
     */
    private HashMap<WkAccessPoint, LocationBean> mCaches;

    private LocationClient mBaiduLocClient;

    // 百度定位是否正在定位中
    private boolean mLocating = false;

    /**
     * Last accepted raw fix, written only in locationChanged while mSaveData is true;
     * startLocation replays it within 30 seconds of mLocTime and getLocationBean copies it.
     */
    private BDLocation mLocData = null;

    // 定位时间
    private long mLocTime = 0;
    // 是否需要刷新数据
    private boolean mSaveData = true;

    /**
     * Listeners waiting for the next result; locationChanged swaps in an empty list after
     * notifying, so each registered callback is called once and then dropped.
     */
    private ArrayList<LocationCallBack> mHookCb = new ArrayList<>();
    private ReentrantLock mLock = new ReentrantLock();

    public WkLocationManagerB(Context ctx) {
        mAppContext = ctx.getApplicationContext();
        mCaches = new HashMap<>();
        initLocation();
    }

    /**
     * Copies coordinates, address and the non-null POI entries into a bean of type Baidu; null in
     * gives null out, and a missing or empty POI list leaves the bean's POI list unset.
     */
    private static LocationBean convert(BDLocation location) {
        if (location == null)
            return null;
        LocationBean locationBean = new LocationBean();
        locationBean.setLat(location.getLatitude());
        locationBean.setLon(location.getLongitude());
        locationBean.setAddress(location.getAddrStr());
        locationBean.setType(LocationType.Baidu);

        if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
            List<PoiItem> poiList = new ArrayList<>();
            for (int i = 0; i < location.getPoiList().size(); i++) {
                PoiItem item = new PoiItem();
                Poi poi = location.getPoiList().get(i);
                if (poi != null) {
                    item.setId(poi.getId());
                    item.setName(poi.getName());
                    item.setRank(poi.getRank());
                    poiList.add(item);
                }
            }
            locationBean.setPoiList(poiList);
        } else {
            Logger.log("poi is empty");
        }

        return locationBean;
    }

    /**
     * Returns the fix saved for the currently connected access point; with no connection or no
     * entry it returns null, and startLocation goes on to the other sources.
     */
    private LocationBean findCache(LocationCallBack callBack) {
        WkAccessPoint ap = WifiUtils.getConnectedAccessPoint(mAppContext);
        if (ap == null)
            return null;
        LocationBean locationBean = null;

        mLock.lock();
        if (mCaches.containsKey(ap)) {
            locationBean = mCaches.get(ap);
            Logger.logf("found cache ap:%s, loc:%s", ap, locationBean);
        }
        mLock.unlock();

        return locationBean;
    }

    /**
     * Does nothing when no access point is connected or the bean is null, so nothing is cached
     * while off Wi-Fi.
     */
    private void putCache(LocationBean locationBean) {
        WkAccessPoint ap = WifiUtils.getConnectedAccessPoint(mAppContext);
        if (ap == null)
            return;
        if (locationBean == null)
            return;
        mLock.lock();
        mCaches.put(ap, locationBean);
        mLock.unlock();
    }

    /**
     * Creates the client, registers its single listener and sets its options; any exception is
     * logged and swallowed.
     */
    private void initLocation() {
        Logger.trace("----initLocation---");
        try {
            mBaiduLocClient = new LocationClient(mAppContext);
            mBaiduLocClient.registerLocationListener(new BDLocationListener() {

                @Override
                public void onReceiveLocation(BDLocation location) {
                    Logger.trace("----onReceiveLocation---");
                    // Stopping first makes each start yield one fix; locationChanged then notifies
                    // waiting callbacks with it, or with null when the SDK passes null.
                    stopLocation();
                    locationChanged(location);

                    LocationBean locationBean = convert(location);
                    // Coordinates must exceed 1 on both axes, so a fix at 0,0 is neither published
                    // to LocationStore nor cached; LocationStore gets longitude first, then
                    // latitude, as strings.
                    if (locationBean != null && location.getLatitude() > 1 && location.getLongitude() > 1) {
                        LocationStore.getInstance().setLocationType("b");
                        LocationStore.getInstance().setLocation(String.valueOf(locationBean.getLon()), String.valueOf(locationBean.getLat()));

                        putCache(locationBean);
                    }
                }

                @Override
                public void onConnectHotSpotMessage(String arg0, int arg1) {

                }

            });

            final LocationClientOption option = new LocationClientOption();
            // bd09ll sets the coordinate type of returned fixes, and the POI list option below is
            // what gives convert a list to copy.
            option.setAddrType("all");
            option.setCoorType("bd09ll");
            option.setScanSpan(1);
            option.disableCache(true);
            option.setIsNeedLocationPoiList(true);
            mBaiduLocClient.setLocOption(option);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Sets the flag read by isLocating(); startLocation sets it true before a request, and
     * stopLocation or the 30-second replay sets it false.
     */
    public void isLocating(boolean isLocating) {
        this.mLocating = isLocating;
    }

    public boolean isLocating() {
        return mLocating;
    }

    /**
     * A cache hit calls back at once without registering callBack; otherwise callBack is
     * registered and later served by a replay of a recent fix or by the client.
     */
    @Override
    public void startLocation(LocationCallBack callBack) {
        LocationBean locationBean = findCache(callBack);
        if (locationBean != null) {
            callBack.callback(locationBean);
            return;
        }

        isLocating(true);
        addLocationCallBack(callBack);

        // 30秒定位数据不更新
        if (mLocData != null && System.currentTimeMillis() - mLocTime < 30 * 1000) {
            // Example: a fix saved at 100000 ms and a call at 125000 ms gives 25000 < 30000, so
            // the saved fix is replayed; mSaveData is cleared first so the replay does not renew
            // mLocTime.
            Logger.trace("----startLocation---111");
            mSaveData = false;
            locationChanged(mLocData);
            isLocating(false);
            return;
        }

        Logger.trace("----startLocation---333");

        // Re-arming mSaveData lets the next valid fix from the client replace mLocData and restart
        // the 30-second window.
        mSaveData = true;
        if (mBaiduLocClient != null && mBaiduLocClient.isStarted()) {
            boolean ret = true;
            // A running client is asked for a new fix; a nonzero return code counts as failure and
            // every waiting callback gets null at once.
            int rc = mBaiduLocClient.requestLocation();
            if (rc != 0) {
                ret = false;
            }
            if (!ret) {
                locationChanged(null);
            }
            Logger.trace("----startLocation---444");
        } else if (mBaiduLocClient != null) {
            Logger.trace("----startLocation---555");
            // A stopped client is started; the fix then arrives in onReceiveLocation, which stops
            // it again.
            mBaiduLocClient.start();
        } else if (mBaiduLocClient == null) {
            // With no client, one is built before starting.
            initLocation();
            mBaiduLocClient.start();
        }
    }

    /**
     * Also called from the listener on every fix, so the client runs only until its next result.
     */
    public void stopLocation() {
        if (mBaiduLocClient != null) {
            mBaiduLocClient.stop();
        }
        isLocating(false);
    }

    /**
     * Saves the fix when mSaveData allows and both coordinates exceed 1, then gives every waiting
     * callback the same bean built from coordinates and address only, without POIs, or null; the
     * list is then emptied so later results do not reach these callbacks.
     */
    private void locationChanged(BDLocation location) {
        mLock.lock();
        if (mSaveData && location != null && location.getLatitude() > 1 && location.getLongitude() > 1) {
            mLocTime = System.currentTimeMillis();
            // 定位成功后，数据保存下来
            this.mLocData = location;
            mSaveData = false;
        }
        if (null != mHookCb) {
            int cnt = mHookCb.size();
            if (cnt > 0) {
                if (null == location) {
                    for (int i = 0; i < cnt; i++) {
                        mHookCb.get(i).callback(null);
                    }
                } else {
                    LocationBean locationBean = new LocationBean();
                    locationBean.setLat(location.getLatitude());
                    locationBean.setLon(location.getLongitude());
                    locationBean.setAddress(location.getAddrStr());
                    locationBean.setType(LocationType.Baidu);
                    for (int i = 0; i < cnt; i++) {
                        mHookCb.get(i).callback(locationBean);
                    }
                }
                clearCallBack();
            }
        }
        mLock.unlock();
    }

    @Override
    public void addLocationCallBack(LocationCallBack callBack) {
        if (callBack == null) {
            return;
        }
        mLock.lock();

        boolean b = false;
        //判断list中是否包含当前的callback
        int size = mHookCb.size();
        for (int i = 0; i < size; i++) {
            if (mHookCb.get(i) == callBack) {
                b = true;
            }
        }
        //如果不包含，则将callback加入到list中
        if (!b) {
            this.mHookCb.add(callBack);
        }
        mLock.unlock();
    }

    @Override
    public void removeLocationCallBack(LocationCallBack callBack) {
        if (callBack == null) {
            return;
        }
        mLock.lock();

        int size = mHookCb.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (mHookCb.get(i) == callBack) {
                index = i;
            }
        }
        if (index != -1) {
            mHookCb.remove(index);
        }
        mLock.unlock();
    }

    /**
     * Called from locationChanged while mLock is held.
     */
    private void clearCallBack() {
        mHookCb = new ArrayList<LocationCallBack>();
    }

    @Override
    public LocationType getLocationType() {
        return LocationType.Baidu;
    }

    @Override
    public LocationBean getLocationBean() {
        LocationBean locationBean = new LocationBean();
        if (mLocData != null) {
            locationBean.setLat(mLocData.getLatitude());
            locationBean.setLon(mLocData.getLongitude());
            locationBean.setAddress(mLocData.getAddrStr());
        }
        locationBean.setType(LocationType.Baidu);
        return locationBean;
    }

}
