/*
 * Loads the native library when the class initializes and exposes native entry points next to
 * static Java helpers that read device, network and app-state values and the WkApplication
 * server's ids, public params and parameter signing. If System.loadLibrary fails, the static block
 * falls back to tryLoadLibrary. That method copies the armeabi build of the library out of the
 * installed APK into the app's files directory when the copy there is missing or its CRC32 differs
 * from the APK entry, then loads it by absolute path. Every helper and the fallback take their
 * Context from AppContext.getContext().
 */
package com.elbebex.core;

import android.content.Context;

import com.elbebex.conn.sdk.WkApplication;
import app.common.handler.AppContext;
import app.common.base.Logger;
import com.elbebex.conn.sdk.core.common.DeviceInfoUtils;
import com.zennora.data.open.utils.NetworkInfoUtils;
import app.common.base.FileUtils2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class WkSecretKeyNativeNew {
   static {
      try {
         System.loadLibrary("wifi_core");
      } catch (Throwable error) {
         // Fall back to extracting the library from the APK into the files directory
         if(tryLoadLibrary("libwifi_core.so", "libwifi_core_1.so", AppContext.getContext())) {
            Logger.d("xxxx...sss2");
         } else {
            Logger.d("xxxx...fail2");
         }
      }

   }

   public static String f1() {
      return DeviceInfoUtils.getDeviceId(AppContext.getContext());
   }

   public static String f2() {
      // Concatenating with "" turns a null result into the four-letter string "null" rather than
      // returning null; the same holds for f3 through f7.
      return "" + DeviceInfoUtils.getWifiMacAddress(AppContext.getContext());
   }

   public static String f3() {
      return "" + NetworkInfoUtils.getNetworkType(AppContext.getContext());
   }

   public static String f4() {
      return "" + DeviceInfoUtils.getSdkVersion();
   }

   public static String f5() {
      return "" + AppContext.getAppStatus();
   }

   public static String f6() {
      return "" + AppContext.getAppVersion();
   }

   public static String f7() {
      return "" + AppContext.getAppState();
   }

   public static String getAppId() {
      WkApplication.getInstance();
      return WkApplication.getServer().getAppId();
   }

   public static String getDhid() {
      WkApplication.getInstance();
      return WkApplication.getServer().getDhid();
   }

   public static HashMap<String, String> getPubParams() {
      WkApplication.getInstance();
      return WkApplication.getServer().getPubParams();
   }

   public static String getUhid() {
      WkApplication.getInstance();
      return WkApplication.getServer().getUhid();
   }

   public static HashMap<String, String> signParScmd(HashMap<String, String> params) {
      WkApplication.getInstance();
      // The first argument to signParams is passed as null; only the parameter map is supplied.
      return WkApplication.getServer().signParams(null, params);
   }

   public static native boolean s0(Context context);

   public static native boolean s1(Context context);

   public static native byte[] s10(byte[] data, Context context);

   public static native byte[] s11(byte[] data, Context context);

   public static native byte[] s12(byte[] data, boolean flag, Context context);

   public static native byte[] s13(byte[] data, boolean flag, Context context);

   public static native byte[] s14(byte[] data, String value, Context context);

   public static native byte[] s15(byte[] data, String value, Context context);

   public static native byte[] s16(byte[] data, boolean flag, Context context);

   public static native byte[] s17(byte[] data, boolean flag, Context context);

   public static native String[] s18(String value, Context context);

   public static native String s2(String first, String second, String third, String fourth, String fifth, String sixth, Context context);

   public static native boolean s3(String value, Context context);

   public static native String s4(String first, String second, String third, String fourth, String fifth, String sixth, Context context);

   public static native String s5(String value, Context context);

   public static native String s51(String value, Context context);

   public static native String s6(String first, String second, String third, String fourth, String fifth, byte[] data, Context context);

   public static native String s7(Context context);

   public static native byte[] s8(byte[] data, Context context);

   public static native boolean s9(String value, Context context);

   private static boolean tryLoadLibrary(String libName, String copyName, Context context) {
      Logger.d("loadso tryLoadLibrary");
      File filesDir = context.getFilesDir();
      File libFile = new File(filesDir, copyName);
      long startTime = System.currentTimeMillis();

      try {
         ZipFile apkFile = new ZipFile(context.getPackageCodePath());
         try {
         // Only the lib/armeabi path is looked up, so entry is null when the APK does not carry
         // the library under that folder.
         ZipEntry entry = apkFile.getEntry("lib/armeabi/" + libName);
         boolean crcMismatch;
         if(libFile.exists()) {
            InputStream stream = new BufferedInputStream(new FileInputStream(libFile));
            byte[] buffer = new byte[65536];
            CRC32 crc = new CRC32();
            int read;
            try {
               while((read = stream.read(buffer)) > 0) {
                  crc.update(buffer, 0, read);
               }
            } finally {
               stream.close();
            }
            long value = crc.getValue();
            // A missing entry is compared against -1L, which no CRC32 value (0 to 2^32-1) can
            // equal, so an existing file always counts as mismatched then. With entry null the
            // copy below is skipped, and the existing file is still loaded.
            crcMismatch = value != (entry != null ? entry.getCrc() : -1L);
            Logger.d("loadso lib exists");
         } else {
            // Without a local file there is nothing to checksum; the exists check below triggers
            // the copy on its own.
            crcMismatch = false;
         }

         if(!libFile.exists() || crcMismatch) {
            if(!libFile.exists()) {
               Logger.d("loadso lib not exists");
            } else {
               Logger.d("loadso crc wrong");
            }

            if(entry != null) {
               // Opening the output stream truncates any stale copy before the APK entry is
               // written over it.
               FileOutputStream out = new FileOutputStream(libFile);
               try {
                  FileUtils2.copyStream(apkFile.getInputStream(entry), out);
                  Logger.d("loadso copy y");
               } catch (IOException e) {
                  Logger.d("loadso copy n");
               } finally {
                  out.close();
               }
            }
         }

         } finally {
            apkFile.close();
         }
      } catch (IOException e) {
         Logger.d("loadso " + e.getMessage());
         Logger.e(e);
      }

      Logger.d("loadso crc cost " + (System.currentTimeMillis() - startTime) + "ms");
      // Whatever file exists is loaded, whether it was just copied, left in place after a CRC
      // match, or left after a failed copy.
      if(libFile.exists()) {
         Logger.d("loadso lib.getAbsolutePath()" + libFile.getAbsolutePath());

         try {
            // System.load needs a full path, unlike System.loadLibrary, which takes the bare
            // library name.
            System.load(libFile.getAbsolutePath());
            return true;
         } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            Logger.d("loadso try load failed! " + e.getMessage());
            return false;
         } catch (Exception e) {
            e.printStackTrace();
            Logger.d("loadso try load failed!");
            return false;
         }
      }

      // Reached only when no file exists at the copy path, so there is nothing to load.
      return false;
   }
}
