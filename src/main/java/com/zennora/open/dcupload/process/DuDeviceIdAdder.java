/*
 * Base step that merges a subclass-supplied id into the JSON text held under the "uhid" field,
 * under the key "dudid".
 */
package com.zennora.open.dcupload.process;

import android.text.TextUtils;

import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.UploadProcess;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息
 */
public abstract class DuDeviceIdAdder implements UploadProcess {
  public static final String DU_DEVICE_ID = "dudid";

  @Override
  public UploadModel process(UploadModel model, UploadConfig config) {
    String dudid = getDuDeviceId();
    if (TextUtils.isEmpty(dudid)) {
      return model;
    }

    try {
      // "uhid" must already hold JSON object text, so this step runs after whatever fills it. If
      // the text does not parse, the error is printed and the map stays unchanged.
      String uhidStr = model.map.get("uhid");
      JSONObject uhidInfo = new JSONObject(uhidStr);
      uhidInfo.put(DU_DEVICE_ID, dudid);
      model.map.put("uhid", uhidInfo.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return model;
  }

  protected abstract String getDuDeviceId();
}
