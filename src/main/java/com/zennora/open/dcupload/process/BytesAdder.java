/*
 * Turns the model's field map into a URL-encoded form body and stores its bytes as uploadData. As
 * the last step of the default chain, its output is what gets posted.
 */
package com.zennora.open.dcupload.process;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.UploadProcess;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 构建上传数组
 */
public class BytesAdder implements UploadProcess {

  @Override
  public UploadModel process(UploadModel model, UploadConfig config) {
    model.uploadData = convertMapToUrlParam(model.map).getBytes();
    return model;
  }


  /**
   * Each key and value is URL-encoded in UTF-8 and joined as key=value pairs with "&", in the
   * map's iteration order. Example: {"a b": "x&y"} gives "a+b=x%26y". A null value becomes empty,
   * and a null map gives an empty body.
   */
  private String convertMapToUrlParam(Map<String, String> map) {
    String result = "";
    if (map != null) {
      StringBuilder sbXml = new StringBuilder();
      int itemCount = 0;
      for (String key : map.keySet()) {
        if (itemCount > 0) {
          sbXml.append("&");
        }
        String value = map.get(key);
        try {
          key = URLEncoder.encode(key, "UTF-8");
          if (value == null) {
            value = "";
          }
          value = URLEncoder.encode(value, "UTF-8");
          sbXml.append(key);
          sbXml.append("=");
          sbXml.append(value);
        } catch (UnsupportedEncodingException e) {
          WKLog.e(e);
        }
        itemCount++;
      }
      result = sbXml.toString();
    }

    return result;
  }
}
