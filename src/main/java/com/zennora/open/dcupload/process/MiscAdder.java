/*
 * Adds the common identity fields to every upload: pid, dcType, appId, device id, language and
 * timestamp. It then adds one of two field sets, chosen by config.isOpenData. Version code and
 * name are read from PackageManager and cached in static fields shared by all instances.
 */
package com.zennora.open.dcupload.process;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.UploadProcess;
import com.zennora.open.dcupload.utils.DeviceUtils;

import java.util.Locale;

/**
 * 其它字段
 */
public class MiscAdder implements UploadProcess {
  public static final String PID = "pid";
  public static final String DCTYPE = "dcType";
  public static final String APPID = "appId";
  public static final String DHID = "dhid";
  public static final String LANG = "lang";
  public static final String VERNAME = "verName";
  public static final String VERCODE = "verCode";
  public static final String TS = "ts";
  public static final String CHANID = "chanId";
  public static final String FIXED_MANUF = "longi";
  public static final String FIXED_MODEL = "lati";
  /**
   * These reuse the key strings "chanId" and "verCode", so values stored under them share those
   * keys with CHANID and VERCODE.
   */
  public static final String FIXED_SDK_VERSION = "chanId";
  public static final String FIXED_RESOLUTION = "verCode";

  /**
   * A value of -1 means not read yet, and only a positive code is kept.
   */
  private static int curVersionCode = -1;
  private static String curVersionName = null;

  /**
   * Failures return -1 for no context, -998 for package not found and -999 for any other error.
   * They are not cached, so a later call retries.
   */
  private static int getVersionCode(Context context) {
    if (curVersionCode > 0) {
      return curVersionCode;
    }

    if (context == null) {
      return -1;
    }
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(
          context.getPackageName(), 0);
      curVersionCode = pi.versionCode;
      return curVersionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return -998;
    } catch (Throwable e) {
      return -999;
    }
  }

  private static String getVersionName(Context context) {
    // A null or blank cached name triggers a lookup. An empty result is returned but not cached,
    // and errors return "err2" or "err".
    if (curVersionName == null || TextUtils.isEmpty(curVersionName.trim())) {
      if (context == null) {
        return null;
      }
      try {
        PackageInfo pi = context.getPackageManager().getPackageInfo(
            context.getPackageName(), 0);
        String vn = pi.versionName;
        if (!TextUtils.isEmpty(vn)) {
          curVersionName = vn;
        }
        return vn;
      } catch (PackageManager.NameNotFoundException e) {
        return "err2";
      } catch (Throwable e) {
        return "err";
      }
    }
    return curVersionName;
  }

  @Override
  public UploadModel process(UploadModel model, UploadConfig config) {
    Context context = config.context;
    String appId = config.appId;
    String deviceId = config.deviceId;
    String sdkVersion = config.sdkVersion;
    boolean isOpenData = config.isOpenData;
    String channelId = config.channelId;

    model.map.put(PID, config.pid);
    model.map.put(DCTYPE, config.dcType);
    model.map.put(APPID, appId);
    model.map.put(DHID, deviceId);
    String language = Locale.getDefault().getLanguage();
    if (!TextUtils.isEmpty(language)) {
      model.map.put(LANG, language);
    }
    model.map.put(TS, "" + System.currentTimeMillis());
    // In open-data mode the SDK version goes under chanId, and manufacturer and model go under
    // longi and lati. The screen resolution goes under verCode, since FIXED_RESOLUTION equals that
    // key. Otherwise verName, verCode and chanId carry the app's own version and channel.
    if(isOpenData) {
      if (!TextUtils.isEmpty(sdkVersion)) {
        model.map.put(CHANID, sdkVersion);
      }
      model.map.put(FIXED_MANUF, Build.MANUFACTURER);
      model.map.put(FIXED_MODEL, Build.MODEL);
      model.map.put(FIXED_RESOLUTION, DeviceUtils.getScreenResolution(context));
    } else {
      model.map.put(VERNAME, getVersionName(context));
      model.map.put(VERCODE, "" + getVersionCode(context));
      model.map.put(CHANID, channelId);
    }
    return model;
  }
}
