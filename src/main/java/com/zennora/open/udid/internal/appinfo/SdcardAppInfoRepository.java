/*
 * Stores record lists as AES-encrypted JSON files in one shared directory on external storage, one
 * file per app, each named by the MD5 of its package name. build reads every file in that
 * directory, so it picks up lists written by other apps, while update and clear touch only this
 * app's own file. readAppInfoList caches the list parsed from the own file. update compares
 * against that cache to skip writing when storage already holds the same reported list, so the
 * skip applies only after build has run.
 */
package com.zennora.open.udid.internal.appinfo;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.udid.internal.UdidConfig;
import com.zennora.open.udid.internal.util.FileUtils;
import com.zennora.open.config.util.Md5Util;
import com.zennora.open.udid.internal.util.SecurityUtils;
import com.zennora.open.udid.internal.util.Utils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * SD卡 AppInfo 存储器
 */
public class SdcardAppInfoRepository implements AppInfoRepository {

    /**
     * app上下文
     */
    private final Context context;
    /**
     * sdcard存储目录
     */
    private static final String FILE_DIR = ".wku0d2i2d8";
    /**
     * sdcard文件路径
     */
    private String selfFilePath;
    /**
     * 从当前App文件中读取的AppInfoList缓存
     */
    private AppInfoList cacheAppInfoList;

    public SdcardAppInfoRepository(Context context) {
        this.context = context;
    }

    /**
     * Computed once per instance and reused, so every later read and write for this app goes to
     * this path.
     */
    private String getSelfFilePath() {
        if (selfFilePath == null) {
            String selfPackageName = Md5Util.md5(Utils.getAppPackageName(context));
            selfFilePath = Environment.getExternalStorageDirectory() + File.separator + FILE_DIR + File.separator + selfPackageName;
        }
        return selfFilePath;
    }

    private AppInfoList readAppInfoList(File sdcardFile) {
        if (sdcardFile == null) {
            return null;
        }
        String filePath = sdcardFile.getAbsolutePath();
        String selfFilePath = getSelfFilePath();
        WKLog.d("readAppInfoList, file AbsolutePath = " + filePath + ", selfFilePath = " + selfFilePath);
        String encData = null;
        String fileContents = null;

        try {
            final String aesKey = UdidConfig.getAesKey(context);
            final String aesIv = UdidConfig.getAesIv(context);
            encData = FileUtils.readFile(filePath);
            // Read or decryption errors are logged and leave fileContents empty, so the file
            // yields null.
            fileContents = SecurityUtils.decryptAES(encData, aesKey, aesIv);
            WKLog.d("SdcardAppInfoRepository get encrypt data: " + encData);
        } catch (Exception e) {
            WKLog.e(e);
        }
        if (TextUtils.isEmpty(fileContents)) {
            return null;
        }
        WKLog.d("SdcardAppInfoRepository AppInfoList: " + fileContents);
        AppInfoList appInfoList = AppInfoList.parse(fileContents, 2);
        // Only the own file fills the cache, since update writes only that file.
        if (filePath.equals(selfFilePath)) {
            cacheAppInfoList = appInfoList;
        }
        return appInfoList;
    }

    @Override
    public void build(AppInfoList appInfoList) {
        if (appInfoList == null) {
            return;
        }
        try {
            File sdcardFile = new File(Environment.getExternalStorageDirectory(), FILE_DIR);
            if (!sdcardFile.exists() || !sdcardFile.isDirectory()) {
                //文件不存在或者不是一个目录
                return;
            }

            File[] files = sdcardFile.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return true;
                }
            });

            if (files != null) {
                for (File file : files) {
                    AppInfoList contentAppInfoList = readAppInfoList(file);
                    // A file whose record for this package carries another Android ID is deleted
                    // instead of merged. A null result from an unreadable file counts as
                    // unchanged, and mergeList ignores it.
                    if (AppInfoUtils.isAndroidIdChanged(context, contentAppInfoList)) {
                        // android id发生了变化，需要删除旧数据
                        WKLog.d("SdcardAppInfoRepository clear");
                        file.delete();
                    } else {
                        appInfoList.mergeList(contentAppInfoList);
                        // A file that decrypted but failed to parse still merges the records read
                        // before the error, and flags sdcardFileError on the target list.
                        if (contentAppInfoList != null && contentAppInfoList.parseError) {
                            appInfoList.sdcardFileError = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            WKLog.d(e);
        }
    }

    @Override
    public void update(AppInfoList appInfoList) {
        if (appInfoList == null) {
            return;
        }
        // Skips only when the cached content matches and the cached reportTag equals the current
        // tag; a list whose stored copy lacks the current tag is always written.
        if (this.cacheAppInfoList != null &&
                this.cacheAppInfoList.equals(appInfoList) &&
                this.cacheAppInfoList.reportTag == appInfoList.getTag()) {
            // 对比内存缓存，相同则不做写入
            WKLog.d("SdcardAppInfoRepository update ignore");
            return;
        }
        String json = appInfoList.toString();
        WKLog.d("SdcardAppInfoRepository update: " + json);
        try {
            final String aesKey = UdidConfig.getAesKey(context);
            final String aesIv = UdidConfig.getAesIv(context);
            String encryptStr = SecurityUtils.encryptAES(json, aesKey, aesIv);
            WKLog.d("SdcardAppInfoRepository save encrypt: " + encryptStr);
            String path = getSelfFilePath();
            WKLog.d("SdcardAppInfoRepository save file: " + path);
            FileUtils.writeFile(path, encryptStr);
        } catch (Exception e) {
            WKLog.d(e);
        }
    }

    @Override
    public void clear() {
        // Deletes only this app's file; other apps' files stay.
        WKLog.d("SdcardAppInfoRepository clear");
        try {
            File file = new File(getSelfFilePath());
            file.delete();
        } catch (Exception e) {
            WKLog.e(e);
        }
    }

}
