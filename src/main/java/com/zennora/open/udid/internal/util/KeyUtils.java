package com.zennora.open.udid.internal.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 写密码或读取密码
 */

public class KeyUtils {

  /**
   * 按位取反并倒序加密
   * @param content 要加密的字节数组
   * @return 加密后的结果
   */
  private static byte[] encrypt(byte[] content) {
    int length = content.length;
    int middle = (length / 2);
    byte[] data = new byte[length];
    for (int i = 0; i <= middle; i++) {
      int temp = length - 1 - i;
      data[temp] = xChange(content[i]);
      data[i] = xChange(content[temp]);
    }
    System.out.println();
    return data;
  }

  public static void main(String[] args) {
    String content = "KEY_PLACEHOLDER";
    byte[] bytes = content.getBytes();
    String dest = "com_zennora_open_sec_xxx_1.png";
    writeKeyToAssets(bytes, dest);

    try {
      //模仿读入资产管理器
      FileInputStream fileInputStream = new FileInputStream(new File(dest));
      byte[] key = readKey(fileInputStream);
      String newFileData = new String(key);;
      System.out.println(newFileData);

    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
  }

  private static byte[] readKey(InputStream inputStream) {
    ByteArrayOutputStream bos = null;
    try {
      bos = new ByteArrayOutputStream();
      byte[] bs = new byte[1024];
      int len = 0;
      while ((len = inputStream.read(bs)) != -1) {
        bos.write(bs, 0, len);
      }
      return encrypt(bos.toByteArray());
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (Throwable e) {
        }
      }
    }
    return null;
  }

  /**
   * 从Assets读取文件
   * @param context 上下文
   * @param name 文件名字
   * @return 文件中保存的数据
   */
  public static byte[] readKeyFromAssets(Context context,String name){
    try {
      return readKey(context.getAssets().open(name));
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 向指定文件中写入byte数组
   * @param content 需要写入的数据
   * @param dest 写入的文件名
   */
  public static void writeKeyToAssets(byte[] content, String dest) {
    byte[] encrypt = encrypt(content);
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(dest);
      fos.write(encrypt);
    } catch (IOException e) {
      e.printStackTrace();
    }finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private static byte xChange(byte hc) {
    hc = (byte) ~hc;
    return hc;
  }
}
