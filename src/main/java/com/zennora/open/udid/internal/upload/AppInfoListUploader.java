package com.zennora.open.udid.internal.upload;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.wknet.http.WkResponse;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.utils.DeviceUtils;
import com.zennora.open.udid.internal.appinfo.AppInfo;
import com.zennora.open.udid.internal.appinfo.AppInfoList;
import com.zennora.open.udid.internal.permission.PermissionHelper;
import com.zennora.open.udid.internal.util.Utils;
import com.zennora.open.udid.internal.wifi.WkPlatform;

import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传AppInfoList到服务器
 */
public class AppInfoListUploader extends UdidUploader {

  public AppInfoListUploader(Context context) {
    super(context);
  }

  private String getExt(AppInfoList appInfoList) {
    try {
      String screen = DeviceUtils.getScreenResolution(context);

      String model = WkPlatform.getDeviceModel();
      String manuf = WkPlatform.getDeviceManufacturer();
      String fp = WkPlatform.getDeviceFingerprint();

      long fit = Utils.getAppFirstInstallTime(context); // 本应用首次安装时间: fit
      long bt = Build.TIME; // 系统构建时间: bt

      JSONObject map = new JSONObject();
      map.put("screen", screen);
      map.put("model", model);
      map.put("manuf", manuf);
      map.put("fp", fp);
      map.put("fit", fit);
      map.put("bt", bt);
      if (!TextUtils.isEmpty(appInfoList.oldAndroid)) {
        map.put("aido", appInfoList.oldAndroid);
      }
      if (!PermissionHelper.hasWriteSdcardPermission(context)) {
        map.put("nosd", "1");
      }
      if (!appInfoList.hasStickyBroadcast) {
        map.put("nosb", "1");
      }
      if (appInfoList.sdcardFileError) {
        map.put("sdfe", "1");
      }
      return map.toString();
    } catch (Exception e) {
      WKLog.e(e);
    }
    return "";
  }

  private JSONObject toJSONObject(AppInfoList appInfoList) throws JSONException {
    JSONObject jsonPack = new JSONObject();
    JSONArray jsonApps = new JSONArray();
    // 当前设备应用列表
    Collection<AppInfo> allAppInfo = appInfoList.appInfoMap.values();
    for (AppInfo info : allAppInfo) {
      jsonApps.put(info.toJSONObject());
    }
    jsonPack.put("app_list", jsonApps.toString());

    // 当前设备剩余包列表
    List<String> remainApps = appInfoList.remainApps;
    if (remainApps != null && !remainApps.isEmpty()) {
      JSONArray remainAppArr = new JSONArray();
      for (String s : appInfoList.remainApps) {
        remainAppArr.put(s);
      }
      jsonPack.put("remain_list", remainAppArr.toString());
    }

    jsonPack.put("pkg", Utils.getAppPackageName(context));
    jsonPack.put("sdk_ver", "2.1.7");
    jsonPack.put("cts", "" + System.currentTimeMillis());
    String aid = WkPlatform.getAndroidID(context);
    jsonPack.put("aid", aid);
    jsonPack.put("os_ver", Build.VERSION.SDK_INT + "");
    String ext = getExt(appInfoList);
    if (!TextUtils.isEmpty(ext)) {
      jsonPack.put("ext", ext);
    }
    return jsonPack;
  }

  public UploadModel createUploadModel(AppInfoList appInfoList) {
    try {
      JSONArray jsonArray = new JSONArray();
      // 当前设备及当前应用身份信息
      jsonArray.put(toJSONObject(appInfoList));
      return new UploadModel(jsonArray);
    } catch (Exception e) {
      WKLog.e(e);
    }
    return null;
  }

  public boolean upload(AppInfoList appInfoList) {
    if (appInfoList == null || appInfoList.appInfoMap.isEmpty()){
      //不作任何处理
      return true;
    }
    UploadModel uploadModel = createUploadModel(appInfoList);
    if (uploadModel == null) {
      return false;
    }
    WKLog.d("AppInfoList upload: " + uploadModel.jsonArray.toString());
    WkResponse<String> response = upload("005147", uploadModel);
    if (response == null) return false;
    boolean success = response.isSuccess;
    WKLog.d("AppInfoList upload response: isSuccess = " + success);
    return success;
  }
}
