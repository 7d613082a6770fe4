/*
 * Runs an upload model through a fixed chain of steps that fill, sign and encode its fields, then
 * posts the resulting bytes. The chain is built once per Uploader and reused. processModel only
 * runs the chain, while upload runs it and then sends uploadData through DCRequest.
 */
package com.zennora.open.dcupload;

import android.text.TextUtils;

import com.zennora.open.data.wknet.http.WkResponse;
import com.zennora.open.dcupload.process.BytesAdder;
import com.zennora.open.dcupload.process.DeviceAdder;
import com.zennora.open.dcupload.process.MiscAdder;
import com.zennora.open.dcupload.process.MsgAdder;
import com.zennora.open.dcupload.process.NetworkInfoAdder;
import com.zennora.open.dcupload.process.SignatureAdder;
import com.zennora.open.dcupload.process.UHIDAdder;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传器
 */
public class Uploader {
  private List<UploadProcess> cachedReqFilterList = new ArrayList<UploadProcess>();

  private synchronized List<UploadProcess> getCachedReqFilterList() {
    // An empty list is taken as not built yet, so a subclass whose getUploadFilterList returns
    // nothing rebuilds it on every call.
    if (!cachedReqFilterList.isEmpty()) {
      return cachedReqFilterList;
    }
    cachedReqFilterList = getUploadFilterList();
    return cachedReqFilterList;
  }

  /**
   * Order matters. The field adders run first, then SignatureAdder signs the finished map and, for
   * most pids, replaces it. BytesAdder stays last because it turns model.map into uploadData, the
   * bytes that are sent.
   */
  protected List<UploadProcess> getUploadFilterList() {
    List<UploadProcess> filterList = new ArrayList<UploadProcess>();
    filterList.add(new MsgAdder());
    filterList.add(new UHIDAdder());
    filterList.add(new NetworkInfoAdder());
    filterList.add(new DeviceAdder());
    filterList.add(new MiscAdder());
    filterList.add(new SignatureAdder());
    filterList.add(new BytesAdder());
    return filterList;
  }

  public UploadModel processModel(UploadModel model, UploadConfig uploadConfig) {
    for(UploadProcess process : getCachedReqFilterList()) {
      model = process.process(model, uploadConfig);
    }
    return model;
  }

  public WkResponse<String> upload(UploadModel model, UploadConfig uploadConfig) {
    return upload(getCachedReqFilterList(), model, uploadConfig);
  }

  protected WkResponse<String> uploadRawModel(UploadModel uploadModel, UploadConfig uploadConfig) {
    return uploadRowData(uploadModel.uploadData, uploadConfig);
  }

  protected WkResponse<String> uploadRowData(byte[] uploadData, UploadConfig uploadConfig) {
    DCRequest request;
    // 1 为 POST
    if (TextUtils.isEmpty(uploadConfig.url)) {
      request = new DCRequest(1, DCRequest.getUrl("00500103", false, false, false), uploadData);
    } else {
      request = new DCRequest(1, uploadConfig.url, uploadData);
    }
    return request.syncSubmit();
  }

  private WkResponse<String> upload(List<UploadProcess> processList,
                                    UploadModel model,
                                    UploadConfig config) {
    for(UploadProcess process : processList) {
      model = process.process(model, config);
    }
    return uploadRawModel(model, config);
  }
}
