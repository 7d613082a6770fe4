/*
 * Adds the device MAC address to the upload fields and, when the config asks for it, the IMEI.
 */
package com.zennora.open.dcupload.process;

import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.UploadProcess;
import com.zennora.open.dcupload.utils.DeviceUtils;
import com.zennora.openapi.common.permission.PermissionConfig;
import com.zennora.openapi.common.utils.IMEIUtil;

/**
 * 设备信息
 */
public class DeviceAdder implements UploadProcess {
  public static final String MAC = "mac";
  public static final String IMEI = "imei";

  @Override
  public UploadModel process(UploadModel model, UploadConfig config) {
    // mac is stored as returned, even if null, and BytesAdder later sends a null value as empty.
    String mac = DeviceUtils.getMac(config.context, false);
    model.map.put(MAC, mac);
    if (config.needImei) {
      // PermissionConfig.enforceGetImei picks the IMEIUtil getter. A null IMEI is stored as "", so
      // the key is always present when needImei is set.
      String imei = PermissionConfig.enforceGetImei ? IMEIUtil.getImei(config.context)
                    : IMEIUtil.getImeiGently(config.context);
      model.map.put(DeviceAdder.IMEI, imei != null ? imei : "");
    }
    return model;
  }
}
