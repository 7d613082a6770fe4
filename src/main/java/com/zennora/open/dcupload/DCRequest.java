/*
 * Sends one upload body to the collect server and decides from the reply whether it succeeded.
 * parseNetworkResponse reads the body as UTF-8 JSON and reports success only when its retCd field
 * is the string "0". getUrl and getUrlPath build the target address from a pid, a region flag, a
 * test flag and an IP-host flag. Uploader calls getUrl when its config carries no URL.
 */
package com.zennora.open.dcupload;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.wknet.http.WkNetworkResponse;
import com.zennora.open.data.wknet.http.WkRequest;
import com.zennora.open.data.wknet.http.WkResponse;
import com.zennora.open.data.wknet.http.WkResponseListener;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传协议 - 请求体
 */
public class DCRequest extends WkRequest<String> {
  // 日志采集地址
  private static final String ANALYTICS_HOST_NAME = "https://collect.example";
  private static final String ANALYTICS_HOST_NAME_TEST = "http://collect-test.example";
  private static final String ANALYTICS_OVERSEA_HOST_NAME = "https://collect-intl.example";
  private static final String ANALYTICS_OVERSEA_HOST_NAME_TEST = "http://collect-intl-test.example";
  private static final String ANALYTICS_HOST_IP = "http://203.0.113.51";
  private static final String REST_ANALYTICS_EVENT = "/dc/fa.scmd";
  private static final String REST_ANALYTICS_EVENT_SIGNED = "/dc/fa.sec";
  private static final String REST_ANALYTICS_EVENT_PB = "/dc/fcompb.pgs";

  public DCRequest(int method, String url, byte[] data) {
    super(method, url, data);
  }

  public DCRequest(int method, String url, byte[] data, WkResponseListener<String> listener) {
    super(method, url, data, listener);
  }

  /**
   * This hook runs before the body is parsed, and a non-null result is returned without reading
   * the body. Here it yields null, so every response goes through the retCd check.
   */
  protected WkResponse<String> parseResponseHeader(WkNetworkResponse response) {
    return null;
  }

  @Override
  protected WkResponse<String> parseNetworkResponse(WkNetworkResponse response) {
    WkResponse<String> responseHeaderResult = parseResponseHeader(response);
    if (responseHeaderResult != null) {
      return responseHeaderResult;
    }
    String resStr = null;
    try {
      // A null or empty body is a failure with no payload, whatever the status code.
      if (response.data != null && response.data.length > 0) {
        resStr = new String(response.data, "utf-8");

        JSONObject ret = new JSONObject(resStr);
        // getString throws JSONException when retCd is missing, so such a reply lands in the JSON
        // catch rather than the else branch. Any value other than "0" gives an error that still
        // carries the raw body.
        String retCd = ret.getString("retCd");
        if ("0".equals(retCd)) {
          return WkResponse.success(response.statusCode, resStr);
        } else {
          return WkResponse.error(response.statusCode, null, resStr);
        }
      } else {
        return WkResponse.error(response.statusCode, null);
      }
    } catch (UnsupportedEncodingException e) {
      return WkResponse.error(response.statusCode, e);
    } catch (JSONException e) {
      // resStr is set by now, because a JSONException can only follow decoding. Newlines are
      // dropped and the text is cut to 200 chars, so a 350-char error page logs only its first 200
      // chars.
      resStr = resStr.trim().replaceAll("\n", "");
      int DEFAULT_SUBSTRING_MAX_LENGTH = 200;
      if (resStr.length() > DEFAULT_SUBSTRING_MAX_LENGTH) {
        resStr = resStr.substring(0, DEFAULT_SUBSTRING_MAX_LENGTH);
      }
      WKLog.wtf("upload result error, res = %s", resStr);
      return WkResponse.error(response.statusCode, e);
    } catch (Throwable e) {
      return WkResponse.error(response.statusCode, e);
    }
  }

  public static String getUrl(String pid, boolean isOversea, boolean isForceTestUrl, boolean useIpHost) {
    String urlPath = getUrlPath(pid);
    // The host setting (see AnalyticsServerConfig.HOST_SETTING) replaces every collect host.
    String hostSetting = System.getProperty("wk.upload.host");
    // A set wk.upload.host property overrides every flag. It is joined to a path that starts with
    // "/", so it needs a scheme and host with no trailing slash.
    if (hostSetting != null) {
      return hostSetting + urlPath;
    }
    // The IP host applies only to domestic uploads. Example: getUrl("00500104", true, false, true)
    // ignores useIpHost and returns ANALYTICS_OVERSEA_HOST_NAME + "/dc/fcompb.pgs".
    if (!isOversea && useIpHost) {
      return ANALYTICS_HOST_IP + urlPath;
    }
    if (isOversea) {
      if (isForceTestUrl) {
        return ANALYTICS_OVERSEA_HOST_NAME_TEST + urlPath;
      } else {
        return ANALYTICS_OVERSEA_HOST_NAME + urlPath;
      }
    } else {
      if (isForceTestUrl) {
        return ANALYTICS_HOST_NAME_TEST + urlPath;
      } else {
        return ANALYTICS_HOST_NAME + urlPath;
      }
    }
  }

  public static String getUrlPath(String pid) {
    String pathName;
    // equals is called on the literal, so a null pid falls through to the signed path like any
    // unknown pid.
    if ("00500101".equals(pid)) {
      pathName = REST_ANALYTICS_EVENT;
    } else if ("00500104".equals(pid)) {
      pathName = REST_ANALYTICS_EVENT_PB;
    } else {
      pathName = REST_ANALYTICS_EVENT_SIGNED;
    }
    return pathName;
  }
}
