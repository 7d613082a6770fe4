/*
 * Serves device and user values to a caller through the string-keyed call dispatcher. The
 * lifecycle callbacks, init and getConfig do nothing or return null. Values come from shared
 * preferences and device helper classes, all read through AppContext's global context.
 */
package com.raltarel.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import core.app.base.BaseActivity2;
import app.common.base.Config2;
import app.common.handler.AppContext;
import device.identity.DeviceIds;

import com.raltarel.core.android.DeviceInfo;
import com.raltarel.core.android.SharedPrefs;
import com.elbebex.mastersim.tools.InfoUtils;

public class HostApp implements BaseActivity2 {

 private String getAndroidId()
  {
    // Returns whatever DeviceIds.getMacPlaceholder gives for the app context with true. It reads
    // no other identifier itself.
    return DeviceIds.getMacPlaceholder(AppContext.getContext(), true);
  }

  private String getDeviceId()
  {
    return InfoUtils.getDeviceId(AppContext.getContext());
  }
  
  private String getMac() {
    return InfoUtils.getMacAddress(AppContext.getContext());
  }
  
  /**
   * Reads "dhid" from the multi-process "feeddemo" store. When it is missing or empty, a new value
   * is built by concatenating two randomHexId results and is written back, so later calls return
   * the same value.
   */
  private String getDhid() {
    String dhid = SharedPrefs.getStringMultiProcess(AppContext.getContext(), "feeddemo", "dhid", "");
    if (TextUtils.isEmpty(dhid))
    {
      dhid = DeviceInfo.randomHexId() + DeviceInfo.randomHexId();
      SharedPrefs.putStringMultiProcess(AppContext.getContext(), "feeddemo", "dhid", dhid);
    }
    return dhid;
  }
  
  private String getLongitude() {
    return null;
  }
  
  private String getLatitude() {
    return null;
  }
  
  public void onLowMemory() {

  }

  @Override
  public void onCreate() {

  }

  public void onTerminate() {

  }

  public void onConfigurationChanged(Configuration newConfig) {
    }

  public void onTrimMemory(int level) {

  }

  @Override
  public BaseActivity2 init(Object... args) {
    return null;
  }

  @Override
  public Object call(String methodName, Object... args) {
    // Method names must match exactly and are case-sensitive. An unrecognised name returns null.
    Object ret = null;
    if ("getDHID".equals(methodName)) {
      ret = getDhid();
    } else if ("getImei".equals(methodName)) {
      ret = getDeviceId();
    } else if ("getMac".equals(methodName)) {
      ret = getMac();
    } else if ("getAndroidId".equals(methodName)) {
      ret = getAndroidId();
    } else if ("getLongitude".equals(methodName)) {
      ret = getLongitude();
    } else if ("getLatitude".equals(methodName)) {
      ret = getLatitude();
    } else if ("getChildMode".equals(methodName)){
      SharedPreferences sp = AppContext.getContext().getSharedPreferences("MasterSim", Context.MODE_PRIVATE);
      boolean close = sp.getBoolean("sp_youth_mode_state", false);
      // Boxes to Integer 1 when the stored flag is true. When it is false or absent, it boxes to
      // 0, because the default is false.
      ret = close ? 1 : 0;
    }
    return ret;
  }

  public Config2 getConfig() {
    return null;
  }

}
