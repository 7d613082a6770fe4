/*
 * Downloads an APK for a target package through a DownloadManagerWrapper, checks it, and builds
 * the intent that hands it to the system installer. startDownload reads the remote config (or a
 * built-in fallback), records its version and package name in the "wifi_key" shared preferences,
 * clears the stored path and enqueues the file into the public Downloads folder. When the download
 * ends, handleDownloadComplete checks the file's MD5 and signer, and only a file that passes both
 * has its path stored; canInstallLocalApk, isUpdateRequired and installDownloadedApk all read that
 * stored path. The static downloadId and pendingConfig link enqueueing to completion handling and
 * last only as long as the process.
 */
package com.elbebex.conn.sdk.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.elbebex.conn.sdk.config.ConfigManager;
import app.common.handler.AppContext;
import app.common.base.Logger;
import com.elbebex.conn.sdk.core.common.Md5Utils;
import com.elbebex.dmn.task.DownloadManagerWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * Used to handle all related tasks of downloading wifikey apk.
 */
public class ApkDownloadManager {

    /**
     * Id of the most recent enqueued download, set in enqueueDownload; -1 means nothing was
     * enqueued in this process, which isCurrentDownloadSuccessful treats as false.
     */
    private static long downloadId = -1;
    /**
     * Config used for the running download, so completion checks the MD5 that belongs to the URL
     * that was fetched; after a process restart it is null and handleDownloadComplete re-reads the
     * config instead.
     */
    private static ApkConfig pendingConfig;

    /**
     * Holder for one download target: package name, URL, expected MD5 and a version number that is
     * compared with the version saved at the last download.
     */
    private static class ApkConfig {
        ApkConfig(String packageName, String apkUrl, String apkmd5, long apkVersion) {
            this.packageName = packageName;
            this.apkUrl = apkUrl;
            this.apkMd5 = apkmd5;
            this.apkVersion = apkVersion;
        }
        String packageName;
        String apkUrl;
        String apkMd5;
        long apkVersion;
    }

    /**
     * Fallback used when the remote config is missing, unreadable or lacks a URL or MD5, so
     * getDownloadApkConfig always has a result.
     */
    private static ApkConfig createDefaultApkConfig() {
        // fall back to use default download apk url
        Logger.d("xxxx...createDefaultDownloadAPKConfig masterkey");
        return new ApkConfig("com.snda.wifilocating",
                "http://dl.apk-host.example/download/android/zdlsdklxhyl.apk",
                "8d501103c2079c8a3505f2a1784aaf71", 200520);
    }

    /**
     * Delegates to isDownloadSuccessful, so it reports true only while the last enqueued download
     * has the running status.
     */
    static boolean isCurrentDownloadSuccessful() {
        if (downloadId == -1) {
            return false;
        }
        return isDownloadSuccessful(downloadId);
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, which is turned
     * into false; the package name comes from the current config.
     */
    public static boolean isAppInstalled() {
        try {
            AppContext.getContext().getPackageManager().getApplicationInfo(getTargetPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // fall through
        }
        return false;
    }

    public static long getDownloadId() {
        return downloadId;
    }

    /**
     * 返回已下载的Apk版本与配置版本是否相同
     */
    static boolean isUpdateRequired() {
        // getDownloadApkConfig never returns null in this class, so the first branch is taken only
        // when the config has an empty package name.
        ApkConfig config = getDownloadApkConfig(AppContext.getContext());
        if (config == null || TextUtils.isEmpty(config.packageName)) {
            // The saved version defaults to 0, so this branch returns false only when no valid
            // file is stored or a negative version was saved.
            if (getDownloadedApkPath() == null
                    || getLastDownloadedVersion() < 0) {
                //从没下载过，或者版本不一致都要下载
                return false;
            }
            return true;
        }
        // Returns false when no valid file exists, the stored package differs, or the stored
        // version is older; e.g. stored 200000 against config 200520 gives false, while equal or
        // newer versions with a present file give true.
        if (getDownloadedApkPath() == null
                || !config.packageName.equals(getLastDownloadedPkgName())
                || getLastDownloadedVersion() < config.apkVersion) {
            //从没下载过，或者版本不一致都要下载
            return false;
        }

        return true;
    }

    public static boolean canInstallLocalApk() {
        // True only when the target is not installed and a validated file is still on disk.
        return !isAppInstalled() && getDownloadedApkPath() != null;
    }

    /**
     * The stored path is written only after validation and reset to "" when a new download starts,
     * so an empty value or a missing file both yield null.
     */
    private static String getDownloadedApkPath() {
        String path = getLastDownloadedApkPath();
        if (!TextUtils.isEmpty(path) && (new File(getLastDownloadedApkPath())).exists()) {
            return path;
        }
        return null;
    }

    /**
     * 上一次下载APK的Version
     */
    private static long getLastDownloadedVersion() {
        // Defaults to 0 when no download was ever started; the value is saved at start time, not
        // after validation.
        return AppContext.getContext().getSharedPreferences("wifi_key", Context.MODE_PRIVATE)
                .getLong("wifi_key_last_download_apk_ver", 0);
    }

    private static void saveLastDownloadedVersion(long apkVersion) {
        AppContext.getContext().getSharedPreferences("wifi_key", Context.MODE_PRIVATE).edit()
                .putLong("wifi_key_last_download_apk_ver", apkVersion).apply();
    }

    /**
     * 取得最近一次下载APK文件的路径
     *
     * @return
     */
    private static String getLastDownloadedApkPath() {
        return AppContext.getContext().getSharedPreferences("wifi_key", Context.MODE_PRIVATE)
                .getString("wifi_key_last_download_apk", null);
    }

    /**
     * Written with apply, so the value is stored asynchronously; an empty string marks "no
     * validated file".
     */
    private static void saveDownloadedApkPath(String path) {
        AppContext.getContext().getSharedPreferences("wifi_key", Context.MODE_PRIVATE).edit()
                .putString("wifi_key_last_download_apk", path).apply();
    }

    /**
     * Creates the folder under the public Downloads directory if needed, but returns only the
     * relative name, because callers join it with that directory or pass it to
     * setDestinationInExternalPublicDir.
     */
    private static String getDownloadDirectory() {
        File file = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "wifikey/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return "wifikey/";
    }

    /**
     * Start the download of wifikey apk application.
     *
     * @param context
     * @param wifiOnly selects the download state reported to DownloadNotifier.
     * @return always true
     */
    static boolean startDownload(Context context, boolean wifiOnly, boolean silent) {
        // download apk
        ApkConfig config = getDownloadApkConfig(context);
        // Kept in the static field so handleDownloadComplete can verify against the same MD5;
        // version and package name are saved before the download ends, so they describe the last
        // attempt rather than a finished file.
        pendingConfig = config;
        if (pendingConfig != null) {
            saveLastDownloadedVersion(pendingConfig.apkVersion);
            saveLastDownloadedPkgName(pendingConfig.packageName);
            enqueueApkDownload(context, pendingConfig.apkUrl, wifiOnly, silent);
        }

        // Returns true whether or not a download was enqueued.
        return true;
    }


    private static void saveLastDownloadedPkgName(String pkgName) {
        AppContext.getContext().getSharedPreferences("wifi_key", Context.MODE_PRIVATE).edit()
                .putString("wifi_key_last_download_apk_pkg_name", pkgName).apply();
    }

    private static String getLastDownloadedPkgName() {
        return AppContext.getContext().getSharedPreferences("wifi_key", Context.MODE_PRIVATE)
                .getString("wifi_key_last_download_apk_pkg_name", "");
    }


    /**
     * Always yields a config: a missing config object, a missing apk_url, apk_md5 or apk_pkg_name
     * key (getString throws and the exception is caught), or an empty URL or MD5 all lead to the
     * default; apk_ver falls back to 0.
     */
    private static ApkConfig getDownloadApkConfig(Context context) {


        try {
            // get download url
            ConfigManager cm = ConfigManager.getInstance(AppContext.getContext());
            JSONObject obj = cm.getConfig("wksdk_sdk_download_apk20");
            if (obj != null) {
                Logger.d("xxxx...getDownloadAPKConfig " + obj);
                String apkUrl = obj.getString("apk_url");
                String apkMd5 = obj.getString("apk_md5");
                String apkPkgName = obj.getString("apk_pkg_name");
                long apkVersion = obj.optLong("apk_ver",0);
                if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(apkMd5)) {
                    return createDefaultApkConfig();
                } else {
                    // An empty package name is accepted here; getTargetPackageName and
                    // isUpdateRequired handle that case themselves.
                    return new ApkConfig(apkPkgName, apkUrl,apkMd5 , apkVersion);
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }

        // fall back to use default download apk url
        return createDefaultApkConfig();
    }

    /**
     * A new wrapper is built on every call; no manager instance is cached.
     */
    private static DownloadManagerWrapper getDownloadManager(Context context) {
        return new DownloadManagerWrapper(context);
    }

    /**
     * Stores the path only after the MD5 and signature checks pass; on failure isValidApkFile has
     * already tried to delete the file.
     */
    private static boolean saveDownloadedApkIfValid(String filePath, String md5) {
        if (isValidApkFile(filePath, md5)) {
            saveDownloadedApkPath(filePath);
            return true;
        } else {
            Logger.d("aaa downloaded file is not valid");
            return false;
        }
    }

    private static boolean isSignatureValid(Context context, String apkFilePath) {
        try {
            PackageManager pm = context.getPackageManager();
            // Returns null for a file that cannot be parsed as a package, which counts as an
            // invalid signature.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return false;
            }
            Signature[] arrayOfSignature = packageInfo.signatures;
            // Any exception in this loop, including a null signatures array, ends in the catch
            // below and yields false.
            for (Signature sig : arrayOfSignature) {
                String md5ByteArray = Md5Utils.md5Hex(sig.toByteArray());
                String md5FromStr = Md5Utils.md5Hex(sig.toCharsString());
                int hashcode = sig.hashCode();
                Logger.i("aaa Signature md5ByteArray : " + md5ByteArray);
                Logger.i("aaa Signature md5FromStr : " + md5FromStr);
                Logger.i("aaa Signature hashcode : " + hashcode);

                // Only the MD5 of the raw signature bytes is compared, ignoring case; the
                // character-string hash and hashCode are just logged.
                if ("E25B9A4E4ED5A7810BE03B42CFAA9F39".compareToIgnoreCase(md5ByteArray) == 0) {
                    // the signature is for wifikey application, installation should be allowed.
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        // the file does not have the expected signature: installation is not allowed.
        return false;
    }


    /**
     * Handle the download complete event. The given id should be handled by wifikey.
     *
     * @param downloadId the download's Id
     */
    static boolean handleDownloadComplete(long downloadId) {
        // query the download manager about the finished download

        DownloadManagerWrapper downloadManager = getDownloadManager(AppContext.getContext());
        // Looks up only the given id; the title column is used as the file name because
        // enqueueDownload names the destination file after the title.
        DownloadManagerWrapper.DownloadQuery query = new DownloadManagerWrapper.DownloadQuery().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        try {
            if (cursor.moveToFirst()) {
                String fileName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    // Rebuilds the destination as Downloads/wifikey/<title>, matching the path
                    // passed to setDestinationInExternalPublicDir in enqueueDownload.
                    File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getDownloadDirectory() + fileName);
                    if (destFile.exists()) {
                        String dest = destFile.getAbsolutePath();
                            ApkConfig config = pendingConfig != null ? pendingConfig : getDownloadApkConfig(AppContext.getContext());
                            boolean validated = saveDownloadedApkIfValid(dest, config.apkMd5);

                            // The notifier is told about every completed file that exists, with
                            // the validation result, before the result is returned.
                            DownloadNotifier.showDownloadComplete(AppContext.getContext(), dest, validated);

                            if (validated) {
                                return true;
                            }
                    }
                }
            }
        } finally {
            // Closed in finally so the cursor is released on every return path; the query result
            // is assumed to be non-null here.
            cursor.close();
        }
        return false;
    }

    /**
     * Check the status of the download with the given id.
     *
     * @param downloadId the download id to check
     * @return true if the download is currently running
     */
    private static boolean isDownloadSuccessful(long downloadId) {
        // Despite the name, only the running status makes this true; a finished, paused or unknown
        // download gives false.
        boolean successful = false;

        DownloadManagerWrapper downloadManager = getDownloadManager(AppContext.getContext());
        DownloadManagerWrapper.DownloadQuery query = new DownloadManagerWrapper.DownloadQuery().setFilterById(downloadId);

        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_RUNNING) {
                    successful = true;
                }
            }
            cursor.close();
        }

        return successful;
    }

    static void installDownloadedApk(Context context) {
        // Uses the raw stored path, which may be "" or point to a deleted file;
        // createInstallIntent does not check it.
        launchInstaller(context, getLastDownloadedApkPath());
    }

    private static void launchInstaller(Context context, String path) {
        Intent intent = createInstallIntent(context, path);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Cancel the downloads that are pending, running or paused
     */
    static void cancelSilentDownloads(Context context) {
        DownloadManagerWrapper downloadManager = getDownloadManager(AppContext.getContext());
        // The status values are bit flags, so OR-ing them selects pending, running and paused
        // downloads in one query.
        DownloadManagerWrapper.DownloadQuery query = new DownloadManagerWrapper.DownloadQuery().setFilterByStatus(
                DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED);

        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                Logger.d("aaa cancelSilentDownload id " + id);

                // Each matching id is removed one at a time while iterating the cursor.
                Logger.d("aaa cancelSilentDownload removed  " + downloadManager.remove(new long[]{id}));
            }
            cursor.close();
        }
    }

    public static Intent createInstallIntent(Context context, String path) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        Logger.i("sdk_target version is " + targetSdkVersion);
        // from Android N on, apps targeting N must share the file through a content uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && targetSdkVersion >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context,
                    "com.elbebex.conn.sdk.mastersim.downloadsn.provider", new File(path));
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // setFlags replaces the flag set from the previous line, so the read grant is repeated
            // here to keep the installer able to open the content Uri.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Records a notifier state from the wifi argument, sets the network restriction only when
     * execute is true, hides the entry from the Downloads UI and saves the returned id in the
     * static field.
     */
    private static long enqueueDownload(Context context, Uri uri, String title, boolean wifi, boolean execute) {
        if (wifi) {
            DownloadNotifier.setDownloadState(1);
        } else {
            DownloadNotifier.setDownloadState(2);
        }
        DownloadManagerWrapper downloadManager = getDownloadManager(context);
        DownloadManagerWrapper.DownloadRequest request = new DownloadManagerWrapper.DownloadRequest(uri);
        if (execute) {
            request.setAllowedNetworkTypes(2);
        }
        request.setVisibleInDownloadsUi(false);
        request.setTitle(title);
        // The title doubles as the file name, which handleDownloadComplete relies on to find the
        // file again.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getDownloadDirectory() + title);
        request.setAllowedOverRoaming(true);
        request.setShowRunningNotification(true);
        long downloadId = downloadManager.enqueue(request);
        ApkDownloadManager.downloadId = downloadId;
        return downloadId;
    }

    private static boolean checkFileMd5(File file, String md5) {
        // A null file or empty expected MD5 fails; a null computed MD5 (read error) also fails
        // because equalsIgnoreCase(null) is false.
        if (file != null && !TextUtils.isEmpty(md5)) {
            String fileMd5 = computeFileMd5(file);
            if (md5.equalsIgnoreCase(fileMd5)) {
                return true;
            }
            Logger.d("aaa fileMd5:" + fileMd5);
            Logger.d("aaa md5:" + md5);
        } else {
            Logger.d("aaa empty md5");
        }
        return false;
    }

    /**
     * Reads the file in 1 KB chunks into an MD5 digest; any exception returns null, and the stream
     * is closed in finally on every path.
     */
    private static String computeFileMd5(File file) {
        MessageDigest digest;
        InputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            in = new FileInputStream(file);
            digest = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer)) != -1) {
                if (len > 0) {
                    digest.update(buffer, 0, len);
                }
            }
            return bytesToHex(digest.digest());
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String bytesToHex(byte[] bytes) {
        String ret = "";
        for (byte aByte : bytes) {
            // Adding 0x100 forces three hex digits so the leading one can be dropped: 0x0A gives
            // 266, "10a", "0a"; -1 gives 255 + 256 = 511, "1ff", "ff".
            ret += Integer.toString((aByte & 0xff) + 0x100, 16).substring(1);
        }
        // Uppercased, but checkFileMd5 compares without case, so the config MD5 may use either
        // case.
        return ret.toUpperCase();
    }

    private static boolean isValidApkFile(String path, String md5) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        Logger.d("aaa return path " + path);
        // re-calculate the md5 of the file
        File file = new File(path);
        // MD5 is checked before the signature, so a corrupted file is rejected without being
        // parsed as a package.
        if (!checkFileMd5(file, md5)) {
            Logger.d("aaa md5 incorrect");
            // A rejected file is deleted so a later check cannot pick it up; a failed delete is
            // only logged.
            if (!file.delete()) {
                // log deleted failed!
                Logger.d("file deleted failed!");
            }
            return false;
        }

        // re-check the signature of the new found package
        if (!isSignatureValid(AppContext.getContext(), path)) {
            Logger.d("aaa invalid apk");
            if (!file.delete()) {
                // log deleted failed!
                Logger.d("file deleted failed!");
            }
            return false;
        }

        // should be valid
        return true;
    }

    private static void enqueueApkDownload(Context context, String url, boolean wifiOnly, boolean execute) {
        // clear the saved apk path first
        saveDownloadedApkPath("");

        Uri uri = Uri.parse(url);
        // The fixed title becomes the file name inside the wifikey folder, so each new download
        // targets the same file name.
        enqueueDownload(context, uri, "wifikey.apk", wifiOnly, execute);
    }

    public static String getTargetPackageName() {
        ApkConfig config = getDownloadApkConfig(AppContext.getContext());
        // Falls back to the default package name when the config gives an empty one, matching the
        // package in createDefaultApkConfig.
        if (config == null || TextUtils.isEmpty(config.packageName)) {
            return "com.snda.wifilocating";
        }
        return config.packageName;
    }
}
