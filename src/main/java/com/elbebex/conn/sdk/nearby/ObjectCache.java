/*
 * Stores Java-serialized objects or raw bytes as one file per key in a directory, with optional
 * expiry. Instances are shared per directory and process id through a static map, and each hands
 * file naming, recency and size and count limits to a SizeLimitedFileCache. Writes first drop any
 * old file for the key, then write, then register the file so older ones can be evicted. Reads
 * refresh the key's recency, delete expired values and strip the expiry header. I/O and
 * serialization failures are printed and become a null read or a skipped write.
 */
package com.elbebex.conn.sdk.nearby;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ObjectCache {
    private static Map<String, ObjectCache> instances = new HashMap<String, ObjectCache>();
    private SizeLimitedFileCache store;

    private ObjectCache(File baseDir, long maxBytes, int maxFiles) {
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        store = new SizeLimitedFileCache(baseDir, maxBytes, maxFiles);
    }


    /**
     * Opens a cache under the app's files directory with a size cap of 1024 * 1024 * 5 = 5242880
     * bytes and the caller's file count limit.
     */
    public static ObjectCache open(Context context, int limit, String folder) {
        return openInstance(new File(context.getFilesDir(), folder), 1024 * 1024 * 5, limit);
    }

    /**
     * Returns null for a missing, expired or undeserializable entry; readObject succeeds only if
     * the stored object's class can be loaded.
     */
    public Object getObject(String key) {
        byte[] bytes = getBytes(key);
        if (bytes != null) {
            ByteArrayInputStream bais = null;
            ObjectInputStream is = null;
            try {
                bais = new ByteArrayInputStream(bytes);
                is = new ObjectInputStream(bais);
                return is.readObject();
            } catch (Exception e) {
               e.printStackTrace();
            } finally {
                try {
                    if (bais != null) {
                        bais.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                   e.printStackTrace();
                }

            }
        }
        return null;
    }

    public boolean remove(String key) {
        return this.store.remove(key);
    }

    private static String processSuffix() {
        return "_" + android.os.Process.myPid();
    }

    public static ObjectCache openInstance(File baseDir, long maxBytes, int maxFiles) {
        // A repeat call for the same directory in the same process returns the first instance and
        // ignores the new limits.
        ObjectCache instance = instances.get(baseDir.getAbsolutePath() + processSuffix());
        if (instance == null) {
            instance = new ObjectCache(baseDir, maxBytes, maxFiles);
            instances.put(baseDir.getAbsolutePath() + processSuffix(), instance);
        }
        return instance;
    }

    public void put(String key, Serializable o) {
        // -1 is the no-expiry marker, so values stored here get no header and never expire.
        putWithExpiry(key, o, -1);
    }

    public void putWithExpiry(String key, Serializable o, int expirySeconds) {
        ByteArrayOutputStream baos = null;
        ObjectOutputStream os = null;
        try {
            baos = new ByteArrayOutputStream();
            os = new ObjectOutputStream(baos);
            os.writeObject(o);
            byte[] bytes = baos.toByteArray();
            // Any other value goes through the expiry header; 0 makes the value expire as soon as
            // the clock moves past the write time.
            if (expirySeconds != -1) {
                putBytesWithExpiry(key, bytes, expirySeconds);
            } else {
                putBytes(key, bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void putBytesWithExpiry(String key, byte[] bytes, int expirySeconds) {
        byte[] value = CacheValueCodec.wrap(expirySeconds, bytes);
        putBytes(key, value);
    }

    /**
     * The file name comes from the key's hash, so writing an existing key replaces its file; the
     * old file is removed first so the store stops counting it. trackFile runs in finally, so it
     * runs even when the write failed.
     */
    public void putBytes(String key, byte[] bytes) {
        remove(key);
        File file = this.store.fileFor(key);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            os.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.flush();
                    os.close();
                }
            } catch (Exception e) {
              e.printStackTrace();
            }
            this.store.trackFile(file);
        }
    }

    public byte[] getBytes(String key) {
        RandomAccessFile raf = null;
        boolean expired = false;
        byte[] value = null;
        try {
            File fileContainingObject = this.store.touchFile(key);
            // A missing file leaves value null without raising an error.
            if (fileContainingObject.exists()) {
               raf = new RandomAccessFile(fileContainingObject, "r");
                byte[] data = new byte[(int) raf.length()];
               raf.read(data);
                if (CacheValueCodec.isExpired(data)) {
                    expired = true;
                } else {
                    value = CacheValueCodec.unwrap(data);
                }
            }
        } catch (Exception e) {
         e.printStackTrace();
        } finally {
            try {
                if (raf != null) {
                   raf.close();
                }
            } catch (Exception e2) {
              e2.printStackTrace();
            }
        }
        // Deletion waits until the file is closed, and remove also drops the key from the store's
        // counters.
        if (expired) {
            remove(key);
            return null;
        }
        return value;
    }

}
