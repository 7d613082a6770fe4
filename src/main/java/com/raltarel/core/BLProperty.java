/*
 * Keeps key-value settings in a java.util.Properties set that mirrors the file at path. The
 * constructor loads the file once, if it exists; nothing reloads it later, so changes made to the
 * file elsewhere are not seen. Getters read only memory, turning the stored text into the wanted
 * type or falling back to a default or null. Setters store the String.valueOf text in memory and,
 * when autoCommit is on, call commit, which rewrites the whole file. The shared properties field
 * may be null until a load succeeds or a setter runs, so every method checks it first.
 */
package com.raltarel.core;

import app.common.base.Config2;
import app.common.base.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置类
 */
public class BLProperty implements Config2 {

    /**
     * Null means nothing was loaded or set yet; setters create it on first use, and readers treat
     * null like an empty set.
     */
    private Properties properties;
    private String path;
    /**
     * When true, each setter returns commit's result, so false means the value is in memory but
     * the file write failed.
     */
    private boolean autoCommit;

    /**
     * Starts with autoCommit off, so setters change memory only until commit() is called.
     */
    public BLProperty(String path) {
        this(path, false);
    }

    /**
     * If the file is missing or cannot be read, properties stays null. Reads then return their
     * defaults, and the first setter creates an empty set.
     */
    public BLProperty(String path, boolean autoCommit) {
        this.path = path;
        this.autoCommit = autoCommit;
        File file = new File(path);
        // An existing but empty file loads as an empty set, not null, so setters and clear then
        // act on it normally.
        if (!file.exists()) {
            Logger.i("%s not exsit", path);
        } else {
            load();
            Logger.i("%s init ok", path);
        }
    }

    /**
     * An IOException discards anything read so far by setting properties to null. A half-read file
     * is therefore never used.
     */
    private void load() {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            properties = new Properties();
            properties.load(fis);
        } catch (IOException e) {
            Logger.e(e);
            properties = null;
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                Logger.e(e);
            }
        }
    }

    /**
     * Changes memory only, even with autoCommit on; the file keeps its entries until commit runs.
     * Returns false only when there is no set to clear.
     */
    public boolean clear() {
        if (null != properties) {
            properties.clear();
            return true;
        }
        return false;
    }

    /**
     * FileOutputStream replaces the file's contents, and store writes every entry plus a timestamp
     * comment line. With no set in memory, nothing is written and the file is left as it was.
     */
    public boolean commit() {
        if (null == properties) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            properties.store(fos, null);
            return true;
        } catch (IOException e) {
            Logger.e(e);
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                Logger.e(e);
            }
        }
        return false;
    }

    @Override
    public boolean contains(String key) {
        return properties != null ? properties.containsKey(key) : false;
    }

    /**
     * The match is case-sensitive and exact: "true" gives true, but "TRUE", "1" or "yes" keep
     * defaultValue, and no error is logged, unlike the numeric getters.
     */
    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        boolean ret = defaultValue;
        if (null != properties && properties.containsKey(key)) {
            String value = properties.getProperty(key);
            if ("true".equals(value)) {
                ret = true;
            } else if ("false".equals(value)) {
                ret = false;
            }
        }
        return ret;
    }

    public float getFloat(String key, float defaultValue) {
        // A stored value that does not parse is logged and defaultValue is returned, for example
        // "1,5" or an empty string.
        float ret = defaultValue;
        if (null != properties && properties.containsKey(key)) {
            String value = properties.getProperty(key);
            try {
                ret = Float.valueOf(Float.parseFloat(value));
            } catch(NumberFormatException nfe) {
                Logger.e(nfe);
            }
        }
        return ret;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        int ret = defaultValue;
        if (null != properties && properties.containsKey(key)) {
            String value = properties.getProperty(key);
            try {
                // "42" gives 42, while "42.0", " 42" or "3000000000" (beyond int range) throw, get
                // logged and keep defaultValue.
                ret = Integer.valueOf(Integer.parseInt(value));
            }catch(NumberFormatException nfe) {
                Logger.e(nfe);
            }
        }
        return ret;
    }

    /**
     * Returns null both for a missing key and for text that is not a JSON array, such as "{}", so
     * callers cannot tell the two apart.
     */
    @Override
    public JSONArray getJSONArray(String key) {
        if (null != properties && properties.containsKey(key)) {
            String value;
            try {
                value = properties.getProperty(key);
                if (null != value) {
                    return new JSONArray(value);
                }
            } catch (JSONException e) {
                Logger.e(e);
            }
        }
        return null;
    }

    @Override
    public JSONObject getJSONObject(String key) {
        if (null != properties && properties.containsKey(key)) {
            String value;
            try {
                value = properties.getProperty(key);
                if (null != value) {
                    return new JSONObject(value);
                }
            } catch (JSONException e) {
                Logger.e(e);
            }
        }
        return null;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        long ret = defaultValue;
        if (null != properties && properties.containsKey(key)) {
            String value = properties.getProperty(key);
            try {
                // Accepts the full long range, so "3000000000", which getInt rejects, parses here.
                ret = Long.valueOf(Long.parseLong(value));
            }catch(NumberFormatException nfe) {
                Logger.e(nfe);
            }
        }
        return ret;
    }

    /**
     * The stored text comes back as it is, empty string included; defaultValue is used only when
     * the key is absent.
     */
    @Override
    public String getString(String key, String defaultValue) {
        String ret = defaultValue;
        if (null != properties && properties.containsKey(key)) {
            ret = properties.getProperty(key);
        }
        return ret;
    }

    /**
     * Returns null, not an empty set, when nothing was loaded or set. Otherwise it returns a new
     * set, so changing it leaves the config untouched.
     */
    @Override
    public Set<String> keySet() {
        if (null != properties) {
            Set<Object> keySet2 = properties.keySet();
            Set<String> keySet = new HashSet<String>();
            for (Object object : keySet2) {
                keySet.add(object.toString());
            }
            return keySet;
        }
        return null;
    }

    /**
     * Returns the removed value, or null when the key is absent. It returns Boolean false when no
     * set exists, and it never writes the file.
     */
    public Object remove(String key) {
        if (null != properties) {
            return properties.remove(key);
        }
        return false;
    }

    @Override
    public boolean setBoolean(String key, boolean value) {
        if (null == properties) {
            properties = new Properties();
        }
        // String.valueOf(true) stores "true", the exact text getBoolean matches when it reads the
        // key back.
        properties.setProperty(key, String.valueOf(value));
        if (autoCommit) {
            return commit();
        }
        return true;
    }

    public boolean setFloat(String key, float value) {
        if (null == properties) {
            properties = new Properties();
        }
        // String.valueOf(1.5f) stores "1.5", which Float.parseFloat reads back to the same value.
        properties.setProperty(key, String.valueOf(value));
        if (autoCommit) {
            return commit();
        }
        return true;
    }

    @Override
    public boolean setInt(String key, int value) {
        if (null == properties) {
            properties = new Properties();
        }
        properties.setProperty(key, String.valueOf(value));
        if (autoCommit) {
            return commit();
        }
        return true;
    }

    public boolean setJSONArray(String key, JSONArray value) {
        if (null == properties) {
            properties = new Properties();
        }
        // A null array is stored as the text "null", which new JSONArray then rejects, so
        // getJSONArray returns null for that key.
        properties.setProperty(key, String.valueOf(value));
        if (autoCommit) {
            return commit();
        }
        return true;
    }

    public boolean setJSONObject(String key, JSONObject value) {
        if (null == properties) {
            properties = new Properties();
        }
        // Stores the object's compact JSON text; as with arrays, a null object becomes "null", and
        // getJSONObject later returns null for it.
        properties.setProperty(key, String.valueOf(value));
        if (autoCommit) {
            return commit();
        }
        return true;
    }

    public boolean setLong(String key, long value) {
        if (null == properties) {
            properties = new Properties();
        }
        properties.setProperty(key, String.valueOf(value));
        if (autoCommit) {
            return commit();
        }
        return true;
    }

    public boolean setString(String key, String value) {
        if (null == properties) {
            properties = new Properties();
        }
        // A null value is stored as the four-letter text "null", so getString returns "null", not
        // defaultValue.
        properties.setProperty(key, String.valueOf(value));
        if (autoCommit) {
            return commit();
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the in-memory entries, which may differ from the file when autoCommit is off and
        // commit has not run.
        if (null != properties) {
            return properties.toString();
        }
        return "empty config";
    }

}
