package com.elbebex.mastersim.view.web.sub.plugin;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App downloads a page asks for, through the system DownloadManager: download, remove, retry,
 * install and status. Downloads are remembered by their DownloadManager id.
 */
public class AppStorePlugin {
	private static final String APK_MIME = "application/vnd.android.package-archive";
	private final Map<Long, WkAppStoreQuery> downloads = new HashMap<>();

	/**
	 * Starts the download of the "url" in params; answers its id, or null without a URL.
	 */
	public Long downloadApp(Context context, Map<String, Object> params) {
		WkAppStoreQuery query = new WkAppStoreQuery(params);
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		if (manager == null || TextUtils.isEmpty(query.getUrl())) {
			return null;
		}
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(query.getUrl()));
		request.setTitle(TextUtils.isEmpty(query.getName()) ? query.getPackageName() : query.getName());
		request.setMimeType(APK_MIME);
		request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
				(TextUtils.isEmpty(query.getAppHid()) ? query.getPackageName() : query.getAppHid()) + ".apk");
		removeDownload(context, params);
		long id = manager.enqueue(request);
		synchronized (downloads) {
			downloads.put(id, query);
		}
		return id;
	}

	public WkAppStoreQuery getInfoById(Long downloadId) {
		synchronized (downloads) {
			return downloads.get(downloadId);
		}
	}

	public void removeDownload(Context context, Map<String, Object> params) {
		Long id = findDownload(new WkAppStoreQuery(params));
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		if (id != null && manager != null) {
			manager.remove(id);
			synchronized (downloads) {
				downloads.remove(id);
			}
		}
	}

	/**
	 * A running or paused download goes on by itself; a failed or unknown one starts again.
	 */
	public void resumeDownload(Context context, Map<String, Object> params) {
		Long id = findDownload(new WkAppStoreQuery(params));
		int status = id == null ? -1 : queryStatus(context, id);
		if (status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PAUSED
				|| status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_SUCCESSFUL) {
			return;
		}
		removeDownload(context, params);
		downloadApp(context, params);
	}

	/**
	 * Opens the system installer on the downloaded package of the app in params.
	 */
	public void installApp(Context context, Map<String, Object> params) {
		Long id = findDownload(new WkAppStoreQuery(params));
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		if (id == null || manager == null) {
			return;
		}
		Uri uri = manager.getUriForDownloadedFile(id);
		if (uri == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, APK_MIME);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * One status per app of the "apps" list in params (or of params itself): INSTALLED,
	 * DOWNLOADED, DOWNLOADING, PAUSED, FAILED or NOT_DOWNLOAD.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> readAppStatus(Context context, Map<String, Object> params) {
		List<Map<String, Object>> apps = new ArrayList<>();
		Object list = params.get("apps");
		if (list instanceof List) {
			for (Object app : (List<Object>) list) {
				if (app instanceof Map) {
					apps.add((Map<String, Object>) app);
				}
			}
		} else {
			apps.add(params);
		}
		List<Object> result = new ArrayList<>();
		for (Map<String, Object> app : apps) {
			WkAppStoreQuery query = new WkAppStoreQuery(app);
			Map<String, Object> status = new HashMap<>();
			status.put("appHid", query.getAppHid());
			status.put("packageName", query.getPackageName());
			status.put("status", statusOf(context, query));
			result.add(status);
		}
		return result;
	}

	private String statusOf(Context context, WkAppStoreQuery query) {
		if (!TextUtils.isEmpty(query.getPackageName())) {
			try {
				context.getPackageManager().getPackageInfo(query.getPackageName(), 0);
				return "INSTALLED";
			} catch (Exception e) {
				// not installed
			}
		}
		Long id = findDownload(query);
		if (id == null) {
			return "NOT_DOWNLOAD";
		}
		switch (queryStatus(context, id)) {
			case DownloadManager.STATUS_SUCCESSFUL:
				return "DOWNLOADED";
			case DownloadManager.STATUS_PAUSED:
				return "PAUSED";
			case DownloadManager.STATUS_FAILED:
				return "FAILED";
			case DownloadManager.STATUS_PENDING:
			case DownloadManager.STATUS_RUNNING:
				return "DOWNLOADING";
			default:
				return "NOT_DOWNLOAD";
		}
	}

	private int queryStatus(Context context, long id) {
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		if (manager == null) {
			return -1;
		}
		try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
			}
		}
		return -1;
	}

	private Long findDownload(WkAppStoreQuery query) {
		synchronized (downloads) {
			for (Map.Entry<Long, WkAppStoreQuery> entry : downloads.entrySet()) {
				WkAppStoreQuery known = entry.getValue();
				if ((!TextUtils.isEmpty(query.getAppHid()) && query.getAppHid().equals(known.getAppHid()))
						|| (!TextUtils.isEmpty(query.getPackageName()) && query.getPackageName().equals(known.getPackageName()))) {
					return entry.getKey();
				}
			}
		}
		return null;
	}
}
