package com.zennora.open.udid.internal.util;

import java.security.MessageDigest;

/**
 * MD5生成
 */

public class Md5Util {

  /**
   * 将字符串做md5加密并返回字符串的md5值
   * @param  str 要获取md5的字符串
   * @return str 的md5值
   */
  public static String md5(String str) {
    String md5Str = "";
    try {
      // 1.创建对象
      MessageDigest digest = MessageDigest.getInstance("MD5");
      // 2.使用对象进行md5加密
      digest.update(str.getBytes("utf-8"));
      // 获取加密后的MD5转换后的字节数组
      byte[] bs = digest.digest();
      // 3.将byte数组转换为字符串,并返回字符串
      md5Str = HexUtil.toHexString(bs);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return md5Str;
  }
}
