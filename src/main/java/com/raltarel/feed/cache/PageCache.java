/*
 * Keeps rendered article pages on disk, named by article id, together with the HTML template used
 * to build them, as one process-wide instance that obtain creates and getInstance returns.
 * prefetch looks for an existing page file and, when there is none, queues a ContentDownloadTask
 * on its executor; that task fills the template and hands the bytes back through writePage.
 * readPage returns stored bytes only while the preload level is non-zero. Page file reads and
 * writes share one lock object, while template loading is serialized on the instance monitor.
 */
package com.raltarel.feed.cache;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.common.base.FileUtils2;
import app.common.base.Logger;
import app.prefs.CacheManager;
import app.common.handler.AppContext;
import app.common.handler.TaskExecutor;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.cache.download.ContentDownloadTask;
import com.raltarel.feed.model.ArticleItem;
import com.raltarel.feed.model.FeedItem;

import java.io.File;

public class PageCache {

    private Context context;

    /**
     * Resolved lazily by getPageDir and left null while external storage is unmounted, so callers
     * treat null as "no page cache".
     */
    private File cacheDir;

    /**
     * Filled by loadTemplate and shared by the download tasks, which copy it and replace
     * placeholders.
     */
    private String template;

    // 正文下载线程池
    private TaskExecutor executor = new TaskExecutor(3, 10);
    /**
     * Lets readPage and writePage run on different threads without a read overlapping a write of
     * the same page file.
     */
    private Object lock = new Object();

    private PageCache(Context context) {
        this.context = context;
    }


    /**
     * Returns null until obtain has run once.
     */
    public static PageCache getInstance() {
        return instance;
    }

    private static PageCache instance;

    /**
     * Stores the application context so the long-lived instance does not hold on to a caller's
     * Activity.
     */
    public static PageCache obtain(Context context) {
        if (instance == null) {
            instance = new PageCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Below KITKAT the internal cache directory is used; from KITKAT on, the external cache
     * directory is used only when storage is mounted. Otherwise the field stays null and the check
     * repeats on the next call. mkdir creates only the last level, and any exception is logged and
     * the current value returned.
     */
    public File getPageDir() {
        try {
            if (cacheDir == null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    cacheDir = new File(context.getCacheDir(), "page");
                } else {
                    String state = Environment.getExternalStorageState();
                    // check if external storage is available
                    if (Environment.MEDIA_MOUNTED.equals(state)) {
                        cacheDir = new File(context.getExternalCacheDir(), "page");
                    }
                }
                if (cacheDir != null && !cacheDir.exists()) {
                    cacheDir.mkdir();
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return cacheDir;
    }

    /**
     * Level 0 turns off readPage and prefetch; ContentDownloadTask downloads only at level 3.
     */
    public int getCacheMode() {
        return FeedSettings.getPreloadLevel();
    }

    public synchronized String getTemplate() {
        if (template == null) {
            loadTemplate();
        }
        return template;
    }

    /**
     * Files of 10 bytes or fewer count as missing, the same threshold writePage uses. Null comes
     * back for level 0, no directory, an empty id or no file.
     */
    public byte[] readPage(String newsId) {
        byte[] data = null;
        int mode = getCacheMode();
        if (mode != 0 && getPageDir() != null) {
            if (!TextUtils.isEmpty(newsId)) {
                File file = new File(getPageDir(), newsId);
                if (file.exists() && file.length() > 10) {
                    synchronized (lock) {
                        data = FileUtils2.readBytes(file.getAbsolutePath());
                    }
                }
            }
        }
        return data;
    }

    /**
     * CacheManager gets the bundled tpl.html asset bytes as its second argument. On failure the
     * template stays null, so getTemplate tries again on its next call.
     */
    public synchronized void loadTemplate() {
        Logger.debug("read tpl");
        try {
            byte[] bytes = CacheManager.getInstance().getBytes(
                    "tpl.html",
                    AndroidUtils.readAssetBytes(AppContext.getContext(), "tpl.html"));
            template = new String(bytes, "UTF-8");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Only ArticleItem instances with a non-empty id are queued, and an existing page over 10
     * bytes skips the download.
     */
    public void prefetch(FeedItem item) {
        int mode = getCacheMode();
        if (mode != 0 && getPageDir() != null) {
            if (item == null || TextUtils.isEmpty(item.getId())) return;
            if (!(item instanceof ArticleItem)) return;
            File file = new File(getPageDir(), item.getId());
            if (file.exists() && file.length() > 10) {
                Logger.debug("file has download!:" + file.length());
                return;
            }
            // item.scene goes in the feedId slot, which the task uses to choose its request URL;
            // mode is passed as the required level.
            ContentDownloadTask task = new ContentDownloadTask(
                    item.getUrl(),
                    item.getId(),
                    item.getPvid(),
                    item.scene,
                    file, mode);
            executor.execute(task);
        }
    }

    /**
     * Payloads of 10 bytes or fewer are dropped silently, and so is any page when there is no
     * page directory (file is null then).
     */
    public void writePage(File file, byte[] bytes) {
        if (file != null && bytes != null && bytes.length > 10) {
            synchronized (lock) {
                FileUtils2.writeBytes(file, bytes);
            }
        }
    }

}
