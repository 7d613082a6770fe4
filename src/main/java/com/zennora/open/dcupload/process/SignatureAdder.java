/*
 * Signs the upload fields with an MD5 digest over sorted values plus a shared key. Pids "00500101"
 * and "00500104" are signed in place. Every other pid is reduced to pid, appId, dhid, verCode, the
 * encryption type and the AES-encrypted JSON of all fields, and then signed.
 */
package com.zennora.open.dcupload.process;

import android.net.Uri;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.UploadProcess;
import com.zennora.open.dcupload.utils.Utils;

import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * 签名
 */
public class SignatureAdder implements UploadProcess {
  public static final String ED = "ed";
  public static final String ET = "et";
  public static final String SIGN = "sign";
  public static final String ST = "st";
  public static final String ENCRYPT_TYPE_MD5 = "m"; //MD5加密
  public static final String ENCRYPT_TYPE_AES = "a"; //AES加密

  /**
   * st is set first, so its "m" is part of the signed text. Values are joined in sorted key order
   * with no keys or separators. For the encrypted map this gives
   * appId+dhid+ed+"a"+pid+"m"+verCode+md5Key.
   */
  private void addSign(HashMap<String, String> map, String md5Key) {
    map.put(ST, ENCRYPT_TYPE_MD5);
    StringBuilder plain = new StringBuilder();
    Object[] objs = map.keySet().toArray();
    Arrays.sort(objs);
    for(Object key : objs) {
      String v = map.get(key);
      plain.append(v);
    }
    plain.append(md5Key);
    map.put(SIGN, Utils.md5(plain.toString()));
  }

  @Override
  public UploadModel process(UploadModel model, UploadConfig config) {
    String md5Key = config.md5Key;
    String aesKey = config.aesKey;
    String aesIv = config.aesIv;
    HashMap<String, String> map = model.map;
    if ("00500101".equals(config.pid) || "00500104".equals(config.pid)) {
      addSign(map, md5Key);
      return model;
    }
    HashMap<String, String> realMap = new HashMap<>();
    realMap.put("pid", map.get("pid"));
    realMap.put("appId", map.get("appId"));
    realMap.put("dhid", map.get("dhid"));
    realMap.put("verCode", map.get("verCode"));
    realMap.put(ET, ENCRYPT_TYPE_AES);
    // Serializes every field from earlier steps, then URI-encodes it so that only ASCII text
    // reaches the cipher.
    String content = new JSONObject(map).toString().trim();
    realMap.put(ED, encryptAES(Uri.encode(content, "UTF-8"), aesKey, aesIv));
    addSign(realMap, md5Key);
    model.map = realMap;
    return model;
  }

  public static String encryptAES(String content, String key, String iv) {
    // Empty content gives "", and a missing key or IV returns the content unencrypted. A cipher
    // failure, such as a key that isn't 16, 24 or 32 bytes, is logged and gives "".
    if (content == null || content.length() == 0) {
      return "";
    } else if (key == null || key.length() == 0 ||
        iv == null || iv.length() == 0) {
      return content;
    } else {
      byte[] raw = key.getBytes();
      IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
      SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
      try {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(padString(content).getBytes());
        return Utils.toHexString(encrypted);
      } catch (Exception e) {
        WKLog.e(e);
      }
    }
    return "";
  }

  /**
   * NoPadding needs whole 16-byte blocks, so spaces are added up to the next multiple of 16, with
   * a full block when the length already is one. Example: 20 chars get 12 spaces and 32 chars get
   * 16.
   */
  private static String padString(String content) {
      int mod = content.length() % 16;

      StringBuilder sb = new StringBuilder(content);
      for (int i = 0; i < 16 - mod; i++) {
        sb.append(' ');
      }

      return sb.toString();
  }
}
