package com.zennora.open.udid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.udid.internal.UdidConfig;
import com.zennora.open.udid.internal.UdidManager;
import com.zennora.open.udid.internal.appinfo.AppInfo;
import com.zennora.open.udid.internal.appinfo.AppInfoList;
import com.zennora.open.udid.internal.util.SecurityUtils;

/**
 * Shares this app's list of the maker's apps: a query of content://authority/app whose selection
 * is the asking app's AppInfo (encrypted) merges that app into the list and answers the list,
 * encrypted, in the column "udid_info".
 */
public class WKUdidContentProvider extends ContentProvider {
    private static final String COLUMN = "udid_info";
    private static final int SOURCE_PROVIDER = 4;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"app".equals(uri.getLastPathSegment()) || TextUtils.isEmpty(selection)) {
            return null;
        }
        try {
            String aesKey = UdidConfig.getAesKey(getContext());
            String aesIv = UdidConfig.getAesIv(getContext());
            AppInfo other = AppInfo.parse(SecurityUtils.decryptAES(selection, aesKey, aesIv), SOURCE_PROVIDER);
            if (other == null) {
                return null;
            }
            AppInfoList list = UdidManager.getInstance().getAppInfoManager(getContext()).syncAppInfoListFromOtherApp(other);
            MatrixCursor cursor = new MatrixCursor(new String[]{COLUMN});
            cursor.addRow(new Object[]{SecurityUtils.encryptAES(list.toString(), aesKey, aesIv)});
            return cursor;
        } catch (Throwable t) {
            WKLog.e(t);
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
