package com.raltarel.video.cache;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.common.base.Logger;
import app.common.handler.AppContext;

/**
 * The one video cache of the process, a folder under the app cache dir with one file per video
 * URL. preload fetches the head of a video into it ahead of playback.
 */
public class VideoCacheManager {
    private static VideoCacheManager instance;
    private final File dir;
    private final Cache cache = new Cache() {
        @Override
        public boolean isCached(String key, long position, long length) {
            File file = fileOf(key);
            return file.exists() && file.length() >= position + length;
        }
    };

    private VideoCacheManager(Context context) {
        dir = new File(context.getCacheDir(), "video");
        dir.mkdirs();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new VideoCacheManager(context.getApplicationContext());
        }
    }

    public static VideoCacheManager getInstance() {
        return instance;
    }

    public Cache getCache() {
        return cache;
    }

    public boolean isCached(String url) {
        return url != null && cache.isCached(url, 0, 1);
    }

    /**
     * Fetches the first preload bytes of url into the cache, in the background.
     */
    public void preload(final String statId, final String url, DataSource.Factory factory, final long preload) {
        if (url == null || isCached(url)) {
            return;
        }
        AppContext.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                File part = new File(dir, fileOf(url).getName() + "." + Thread.currentThread().getId() + ".part");
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestProperty("Range", "bytes=0-" + (preload - 1));
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        long left = preload;
                        int n;
                        while (left > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, left))) > 0) {
                            out.write(buf, 0, n);
                            left -= n;
                        }
                    }
                    part.renameTo(fileOf(url));
                } catch (Exception e) {
                    Logger.debug("preload " + statId + " failed: " + e);
                    part.delete();
                }
            }
        });
    }

    private File fileOf(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }
}
