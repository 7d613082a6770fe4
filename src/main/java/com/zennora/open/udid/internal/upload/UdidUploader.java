package com.zennora.open.udid.internal.upload;

import android.content.Context;
import android.text.TextUtils;

import com.zennora.open.data.wknet.http.WkResponse;
import com.zennora.open.dcupload.DCRequest;
import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.UploadProcess;
import com.zennora.open.dcupload.Uploader;
import com.zennora.open.dcupload.process.BytesAdder;
import com.zennora.open.dcupload.process.MiscAdder;
import com.zennora.open.dcupload.process.MsgAdder;
import com.zennora.open.dcupload.process.NetworkInfoAdder;
import com.zennora.open.dcupload.process.SignatureAdder;
import com.zennora.open.udid.internal.UdidConfig;
import com.zennora.open.udid.internal.UdidManager;
import com.zennora.open.sec.rdid.internal.wifi.WkServer;

import java.util.ArrayList;
import java.util.List;

public class UdidUploader extends Uploader {

  protected Context context;

  public UdidUploader(Context context) {
    this.context = context;
  }

  private UploadConfig createUploadConfig(String dcType) {
    UploadConfig config = new UploadConfig();
    config.context = context;
    config.pid = "00500103";
    config.dcType = dcType;
    config.appId = WkServer.getInstance().appId;
    config.aesKey = WkServer.getInstance().aesKey;
    config.aesIv = WkServer.getInstance().aesIv;
    config.md5Key = WkServer.getInstance().md5Key;
    config.channelId = UdidConfig.getUdidParams().getChannelId();

    config.needImei = false;
    config.needWifiInfo = false;
    config.needMobileLocation = false;
    config.sdkVersion = "2.1.7";
    config.deviceId = UdidManager.getInstance().dhid;
    config.url = DCRequest.getUrl(config.pid, false, UdidConfig.debug, false);
    return config;
  }

  @Override protected List<UploadProcess> getUploadFilterList() {
    List<UploadProcess> processList = new ArrayList<>();
    processList.add(new MsgAdder());
    processList.add(new MyUHIDAdder());
    processList.add(new NetworkInfoAdder());
    processList.add(new MyDeviceAdder());
    processList.add(new MiscAdder());
    processList.add(new SignatureAdder());
    processList.add(new BytesAdder());
    return processList;
  }

  protected WkResponse<String> upload(String dcType, UploadModel model) {
    return upload(model, createUploadConfig(dcType));
  }

  private class MyUHIDAdder implements UploadProcess {

    @Override public UploadModel process(UploadModel uploadModel, UploadConfig config) {
      String uhid = UdidConfig.getUdidParams().getUHID();
      if (!TextUtils.isEmpty(uhid)) {
        uploadModel.map.put("uhid", uhid);
      }
      return uploadModel;
    }
  }

  public class MyDeviceAdder implements UploadProcess {
    @Override public UploadModel process(UploadModel model, UploadConfig config) {
      model.map.put("mac", UdidConfig.getUdidParams().getMAC());
      model.map.put("imei", UdidConfig.getUdidParams().getIMEI());
      return model;
    }
  }
}
