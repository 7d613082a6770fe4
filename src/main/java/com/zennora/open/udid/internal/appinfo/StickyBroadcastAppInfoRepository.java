package com.zennora.open.udid.internal.appinfo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.udid.internal.UdidConfig;
import com.zennora.open.udid.internal.util.SecurityUtils;

public class StickyBroadcastAppInfoRepository implements AppInfoRepository {

  public static final String ACTION = "com.zennora.open.udid.ACTION_SHARE";
  private static final String KEY_UDID_INFO = "udid_info";

  private final Context context;
  private AppInfoList cacheAppInfoList;

  public StickyBroadcastAppInfoRepository(Context context) {
    this.context = context;
  }

  @Override public void build(AppInfoList appInfoList) {
    if (appInfoList == null) {
      return;
    }
    try {
      IntentFilter filter = new IntentFilter();
      filter.addAction(ACTION);
      Intent intent = context.registerReceiver(null, filter);
      if (intent == null) {
        appInfoList.hasStickyBroadcast = false;
        return;
      }
      if (!ACTION.equalsIgnoreCase(intent.getAction())) {
        return;
      }
      String encrypt = intent.getStringExtra(KEY_UDID_INFO);
      String json = SecurityUtils.decryptAES(encrypt, UdidConfig.getAesKey(context),
          UdidConfig.getAesIv(context));
      cacheAppInfoList = AppInfoList.parse(json, 3);
      WKLog.d("StickyBroadcastAppInfoRepository AppInfoList: " + json + ", encrypt: " + encrypt);
      // android id 发生变化, 清空数据, 需要重新上传
      if (AppInfoUtils.isAndroidIdChanged(context, cacheAppInfoList)) {
        clear();
      } else { // 加入cacheAppInfoList
        appInfoList.mergeList(cacheAppInfoList);
      }
    } catch (Exception e) {
      WKLog.e(e);
    }
  }

  @Override public void clear() {
    try {
      WKLog.d("StickyBroadcastAppInfoRepository clear");
      // 清空数据
      Intent intent = new Intent(ACTION);
      context.removeStickyBroadcast(intent);
    } catch (Exception e) {
      WKLog.e(e);
    }
  }

  @Override public void update(AppInfoList appInfoList) {
    if (appInfoList == null) {
      return;
    }
    try {
      // ignore same appInfoList
      if (cacheAppInfoList != null && cacheAppInfoList.equals(appInfoList)
          && cacheAppInfoList.reportTag == appInfoList.getTag()) {
        WKLog.d("StickyBroadcastAppInfoRepository update ignore");
        return;
      }

      String json = appInfoList.toString();
      WKLog.d("StickyBroadcastAppInfoRepository update: " + json);
      Intent intent = new Intent(ACTION);
      String encrypt =
          SecurityUtils.encryptAES(json, UdidConfig.getAesKey(context),
              UdidConfig.getAesIv(context));
      intent.putExtra(KEY_UDID_INFO, encrypt);
      context.sendStickyBroadcast(intent);
    } catch (Exception e) {
      WKLog.e(e);
    }
  }
}
