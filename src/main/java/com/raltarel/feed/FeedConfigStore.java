/*
 * Keeps one named, versioned feed configuration on disk and answers key lookups from its "config"
 * section; it also downloads and reads resource files stored under the same directory.
 * Construction loads the local JSON file and calls refreshConfig, which hands a ConfigSyncTask to
 * the executor. That task fetches the remote JSON, compares each entry with the local one through
 * diffConfigs and needsResUpdate, writes the merged result back to the file, and posts the change
 * codes to CacheManager's putIntMap on the main handler. putIntMap reloads the in-memory section
 * when "config" changed and broadcasts every other changed key on the MessageBus.
 */
package com.raltarel.feed;

import android.content.Context;

import app.common.handler.AppContext;
import app.common.handler.TaskExecutor;
import app.common.handler.MessageBus;
import app.prefs.CacheManager;
import app.prefs.CacheStore;

import app.common.base.Config2;
import app.common.base.FileUtils2;
import com.elbebex.conn.sdk.core.common.HttpClient;
import com.elbebex.conn.sdk.core.common.HttpClient.HttpResponse;
import app.common.base.JsonFileConfig;
import app.common.base.Logger;
import app.common.base.JsonObjectConfig;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedConfigStore implements CacheStore {

    /**
     * Works from the base URL, name and file path handed over by refreshConfig, so it never reads
     * the store's own fields while running.
     */
    private static class ConfigSyncTask implements Runnable {

        private String hostPrefix;
        private String configName;
        private String filePath;

        public ConfigSyncTask(String hostPrefix, String configName, String filePath) {
            this.hostPrefix = hostPrefix;
            this.configName = configName;
            this.filePath = filePath;
        }

        @Override
        public void run() {
            HttpResponse res;
            File configFile = new File(this.filePath);
            // The first request appends the local file's name to the host prefix, for example
            // feed_3.json for name feed and version 3.
            HttpResponse res2 = new HttpClient(this.hostPrefix + configFile.getName()).request();
            // fall back to the unversioned file name when the versioned one is missing
            if (res2 != null && res2.statusCode == 404) {
                // For name feed this requests feed.json.
                res = new HttpClient(this.hostPrefix + this.configName + ".json").request();
            } else {
                res = res2;
            }
            // With no answer or no body, the local file is left as it is.
            if (res == null || res.body == null) {
                Logger.error("network exception");
                return;
            }
            try {
                JSONObject newconfig = new JSONObject(new String(res.body, "utf-8"));
                Logger.debug(newconfig.toString());
                JSONObject oldconfig = null;
                if (configFile.exists()) {
                    // Without a local file oldconfig stays null, and diffConfigs treats every
                    // remote entry as new, so each one that needsResUpdate accepts gets code 2.
                    oldconfig = new JSONObject(new String(FileUtils2.readFile(this.filePath), "UTF-8"));
                    Logger.debug(oldconfig.toString());
                }
                JSONObject merge = new JSONObject();
                final HashMap<String, Integer> needupdate = FeedConfigStore.diffConfigs(oldconfig, newconfig, merge);
                Logger.debug("needupdate:" + needupdate);
                // The file is rewritten only when at least one key changed, was added or was
                // removed; entries marked removed are absent from merge and so drop out of the
                // file.
                if (needupdate != null && needupdate.size() > 0) {
                    Logger.debug("merge:" + merge);
                    FileUtils2.writeFile(configFile, merge.toString().getBytes("UTF-8"));
                    // The change codes are posted only after the merged file has been written, so
                    // anything that re-reads the file when they arrive sees the new content.
                    AppContext.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            CacheManager.getInstance().putIntMap(needupdate);
                        }
                    });
                }
            } catch (JSONException e1) {
                Logger.error("JSONException exception:" + e1.getMessage());
            } catch (UnsupportedEncodingException e2) {
                Logger.error("UnsupportedEncodingException exception:" + e2.getMessage());
            }
        }
    }

    private String configName;
    private File configDir;
    private File configFile;
    private String baseUrl;
    private Config2 config;
    private Object lock = new Object();
    private TaskExecutor executor = new TaskExecutor(1, 1);

    /**
     * mkdir creates only one level, so "feed" must exist before "config" is created. Only the
     * "config" section is loaded into memory, and it is replaced again only when putIntMap
     * reports a "config" key.
     */
    public FeedConfigStore(Context context, String dataName, String dataVersion) {
        File feedDir = new File(context.getFilesDir(), "feed");
        if (!feedDir.exists()) {
            feedDir.mkdir();
        }
        configDir = new File(feedDir, "config");
        if (!configDir.exists()) {
            configDir.mkdir();
        }
        this.configName = dataName;
        this.configFile = new File(configDir, dataName + "_" + dataVersion + ".json");
        Config2 data = new JsonFileConfig(this.configFile.getAbsolutePath());
        this.config = new JsonObjectConfig(data.getJSONObject("config"));
        // baseUrl is read once here; later reloads of the config section in putIntMap do not
        // change it.
        this.baseUrl = this.config.getString("confighost", FeedSettings.getConfigHost());
        refreshConfig();
    }

    @Override
    public boolean contains(String key) {
        return this.config.contains(key);
    }

    @Override
    public boolean containsEncrypted(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        boolean downloaded;
        String targetUrl = this.baseUrl + url;
        // A url that resolves outside the config directory, such as "../other", yields null, and
        // the method returns false without any request.
        File resFile = resolveResFile(url);
        if (resFile == null) {
            return false;
        }
        File parentFile = resFile.getParentFile();
        if (!parentFile.exists()) {
            // mkdirs creates every missing level, so a url with nested folders such as a/b/c.png
            // gets its folders.
            parentFile.mkdirs();
        }
        // This uses the same lock as the read in getBytes, so a resource download and a resource
        // read never run at the same time.
        synchronized (this.lock) {
            // The result reports only whether HttpClient.download succeeded; the file is saved at
            // the resolved path, which is where getBytes looks for the same url.
            downloaded = HttpClient.download(targetUrl, resFile.getAbsolutePath());
        }
        return downloaded;
    }

    @Override
    public byte[] getBytes(String url, byte[] defValue) {
        if (url == null || url.length() == 0) {
            return defValue;
        }
        File resFile = resolveResFile(url);
        // A missing file or a url outside the config directory returns defValue.
        if (resFile != null && resFile.exists()) {
            byte[] data;
            synchronized (this.lock) {
                data = FileUtils2.readFile(resFile.getAbsolutePath());
            }
            return data;
        }
        return defValue;
    }

    @Override
    public void putIntMap(HashMap<String, Integer> updates) {
        // The file is parsed again on each call so that a "config" key picks up whatever
        // ConfigSyncTask last wrote.
        Config2 data = new JsonFileConfig(this.configFile.getAbsolutePath());
        // Each key carries a change code from diffConfigs; keys other than "config" are broadcast
        // with that code and the key, while "config" only swaps the in-memory section.
        for (String key : updates.keySet()) {
            if ("config".equals(key)) {
                this.config = new JsonObjectConfig(data.getJSONObject("config"));
                continue;
            }
            // notify listeners about the changed resource
            MessageBus.dispatch(58000100, updates.get(key).intValue(), 0, key);
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return this.config.getBoolean(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return this.config.getInt(key, defValue);
    }

    @Override
    public JSONArray getJSONArray(String key) {
        return this.config.getJSONArray(key);
    }

    @Override
    public JSONObject getJSONObject(String key) {
        return this.config.getJSONObject(key);
    }

    @Override
    public long getLong(String key, long defValue) {
        return this.config.getLong(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return this.config.getString(key, defValue);
    }

    @Override
    public Set<String> keySet() {
        return this.config.keySet();
    }

    @Override
    public boolean setBoolean(String key, boolean value) {
        return this.config.setBoolean(key, value);
    }

    @Override
    public boolean setInt(String key, int value) {
        return this.config.setInt(key, value);
    }

    public void refreshConfig() {
        // Each call queues a new sync built from the base URL fixed at construction and the
        // current file path.
        this.executor.execute(new ConfigSyncTask(this.baseUrl, this.configName, this.configFile.getAbsolutePath()));
    }

    private File resolveResFile(String url) {
        File resFile = new File(this.configDir, url);
        try {
            // Appending the separator makes a sibling such as a directory named config2 fail the
            // prefix test, and canonical paths resolve ".." segments and symbolic links before the
            // comparison.
            String base = this.configDir.getCanonicalPath() + File.separator;
            if (resFile.getCanonicalPath().startsWith(base)) {
                return resFile;
            }
        } catch (IOException e) {
            Logger.error("IOException exception:" + e.getMessage());
            // A failure while resolving is handled the same way as a path outside the directory.
            return null;
        }
        Logger.error("res path outside config dir:" + url);
        return null;
    }

    private static boolean needsResUpdate(String key, JSONObject local, JSONObject remote) throws JSONException {
        boolean needRes = true;
        Logger.infoFormat("syncRes key:%s old:%s new:%s", key, local, remote);
        // optInt yields 0 for a missing "ver", so two entries that both lack it count as the same
        // version and are not updated.
        if (local != null && local.optInt("ver") == remote.optInt("ver")) {
            Logger.info("res ver is same:" + local.optInt("ver"));
            return false;
        }
        // With no "path" array, an entry whose version differs always needs an update.
        JSONArray array = remote.optJSONArray("path");
        if (array != null) {
            needRes = true;
            for (int i = 0; i < array.length(); i++) {
                // needRes stays true only while every path check returns true; after the first
                // false, the short-circuit skips the remaining checks. For paths [a, b, c] with b
                // failing, c is never checked and the result is false.
                needRes = (!needRes || !CacheManager.getInstance().containsEncrypted(array.getString(i))) ? false : true;
            }
        }
        return needRes;
    }

    // result codes: 1 = changed, 2 = added, 3 = removed
    private static HashMap<String, Integer> diffConfigs(JSONObject local, JSONObject remote, JSONObject merge) throws JSONException {
        // A null remote yields null, which run treats as no change and writes nothing.
        if (remote == null) {
            Logger.info("newres is null");
            return null;
        }
        JSONObject oldres;
        if (local == null) {
            oldres = new JSONObject();
        } else {
            oldres = local;
        }
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        // Entries whose remote value is not a JSON object are skipped, so they never reach merge.
        Iterator it = remote.keys();
        if (it != null) {
            while (it.hasNext()) {
                JSONObject remoteRes;
                String name = (String) it.next();
                JSONObject localRes = oldres.optJSONObject(name);
                remoteRes = remote.optJSONObject(name);
                if (remoteRes != null) {
                    if (needsResUpdate(name, localRes, remoteRes)) {
                        merge.put(name, remoteRes);
                        if (localRes == null) {
                            map.put(name, Integer.valueOf(2));
                        } else {
                            map.put(name, Integer.valueOf(1));
                        }
                    } else if (localRes != null) {
                        merge.put(name, localRes);
                    }
                }
            }
        }
        // Any local key missing from merge gets code 3, including keys dropped by the server and
        // local entries whose remote value is not an object. Example: local {a, b} and remote {a}
        // with a unchanged give merge {a} and the map {b: 3}.
        it = oldres.keys();
        if (it != null) {
            while (it.hasNext()) {
                String oldName = (String) it.next();
                if (!merge.has(oldName)) {
                    map.put(oldName, Integer.valueOf(3));
                }
            }
        }
        return map;
    }
}
