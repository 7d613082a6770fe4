package com.zennora.open.udid.internal.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

  public static void delete(File file) {
    if (file == null || !file.exists()) return;
    if (file.isDirectory()) {
      File[] childFiles = file.listFiles();
      if (childFiles != null) {
        for (File childFile : childFiles) {
          delete(childFile);
        }
      }
    }
    file.delete();
  }

  public static String getFolderName(String filePath) {
    if (TextUtils.isEmpty(filePath)) {
      return filePath;
    }
    int filePosi = filePath.lastIndexOf(File.separator);
    return (filePosi == -1) ? "" : filePath.substring(0, filePosi);
  }

  public static boolean makeDirs(String filePath) {
    String folderName = getFolderName(filePath);
    if (TextUtils.isEmpty(folderName)) {
      return false;
    }

    File folder = new File(folderName);
    if (folder.exists()) {
      if (folder.isDirectory())
        return true;
      else
        folder.delete();

      return folder.mkdirs();
    } else
      return folder.mkdirs();
  }

  public static boolean writeFile(String path, String content) throws IOException {
    return writeFile(path, content, false);
  }



  /**
   * 以utf-8格式读取文件目录下的文件
   */
  public static String readFile(String path) throws IOException {
    return readFile(path, "UTF-8");
  }

  /**
   * 以固定编码读取文件目录下的文件
   *
   * @return 返回值如果为null代表不是文件，为""代表文件为空
   */
  public static String readFile(String path, String charset) throws IOException {
    File file = new File(path);
    if (file.isFile()) {
      StringBuilder sb = new StringBuilder();
      BufferedReader br = null;
      try {
        br = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));
        String tempString = null;
        while ((tempString = br.readLine()) != null) {
          if (!sb.toString().equals(""))
            sb.append("\n");
          sb.append(tempString);
        }
        return sb.toString();
      } catch (IOException e) {
        throw new IOException(e);
      } finally {
        closeQuietly(br);
      }
    }
    return null;
  }


  /**
   * 把数据写入文件
   */
  public static boolean writeFile(String path, String content, boolean append) throws IOException {
    if (TextUtils.isEmpty(content))
      return false;
    FileWriter writer = null;
    try {
      // 建立目录
      makeDirs(path);
      // 写入文件
      writer = new FileWriter(path, append);
      writer.write(content);
      return true;
    } catch (IOException e) {
      throw new IOException(e);
    } finally {
      closeQuietly(writer);
    }
  }

  private static void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException ioe) {
      // ignore
    }
  }

}
