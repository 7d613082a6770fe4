package com.zennora.open.data.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennora.data.open.AnalyticsConfig;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.storage.meta.Column;
import com.zennora.open.data.storage.meta.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * A small store for classes marked with @Table/@Column: each class is one SQLite table of the
 * database dbName. Rows the database refuses are kept in a backup store (a preferences file) and
 * come back from queries with their backupKey field set.
 */
public class WKStorage {
    private final MainStorage mainStorage;
    private final BackupStorage backupStorage;
    private final WKStorageConfig config;

    public WKStorage(Context context, String dbName, WKStorageConfig config) {
        this.config = config == null ? new WKStorageConfig() : config;
        this.mainStorage = new MainStorage(context.getApplicationContext(), dbName, this.config.dbVersion);
        this.backupStorage = new BackupStorage(context.getApplicationContext(), dbName);
    }

    public MainStorage getMainStorage() {
        return mainStorage;
    }

    public BackupStorage getBackupStorage() {
        return backupStorage;
    }

    /**
     * Returns 1 when the row was stored (in the database or, failing that, in the backup) and -1
     * when it was not.
     */
    public synchronized int insert(Object obj) {
        if (obj == null) {
            return -1;
        }
        try {
            if (!AnalyticsConfig.dbFailureMock && mainStorage.insert(obj) != -1) {
                return 1;
            }
        } catch (Throwable t) {
            WKLog.e(t);
        }
        if (config.backupEnable && backupStorage.insert(obj)) {
            return 1;
        }
        return -1;
    }

    /**
     * Deletes the given rows, each from the store it came from; returns how many were deleted.
     */
    public synchronized int delete(List<?> objs) {
        int count = 0;
        for (Object obj : objs) {
            try {
                Meta meta = Meta.of(obj.getClass());
                boolean fromBackup = meta.backupField != null && meta.backupField.getBoolean(obj);
                if (fromBackup ? backupStorage.delete(obj) : mainStorage.delete(obj)) {
                    count++;
                }
            } catch (Throwable t) {
                WKLog.e(t);
            }
        }
        return count;
    }

    public synchronized int count(Class<?> clazz, String where) {
        int count = 0;
        try {
            count += mainStorage.count(clazz, where);
        } catch (Throwable t) {
            WKLog.e(t);
        }
        return count + backupStorage.count(clazz);
    }

    /**
     * Up to limit rows of the database (filtered by the where clause, sorted by orderBy), then
     * rows of the backup in primary key order.
     */
    public synchronized <T> List<T> queryForList(Class<T> clazz, String where, String orderBy, int limit) {
        List<T> result = new ArrayList<T>();
        try {
            result.addAll(mainStorage.query(clazz, where, orderBy, limit));
        } catch (Throwable t) {
            WKLog.e(t);
        }
        if (limit <= 0 || result.size() < limit) {
            List<T> backup = backupStorage.query(clazz);
            for (int i = 0; i < backup.size() && (limit <= 0 || result.size() < limit); i++) {
                result.add(backup.get(i));
            }
        }
        return result;
    }

    /**
     * Table name, columns and key fields of a stored class.
     */
    static final class Meta {
        private static final Map<Class<?>, Meta> CACHE = new java.util.HashMap<Class<?>, Meta>();

        final String table;
        final List<Field> fields = new ArrayList<Field>();
        Field primaryField;
        Field backupField;

        static synchronized Meta of(Class<?> clazz) {
            Meta meta = CACHE.get(clazz);
            if (meta == null) {
                meta = new Meta(clazz);
                CACHE.put(clazz, meta);
            }
            return meta;
        }

        private Meta(Class<?> clazz) {
            Table table = clazz.getAnnotation(Table.class);
            if (table == null) {
                throw new IllegalArgumentException(clazz + " has no @Table");
            }
            this.table = table.value();
            for (Field field : clazz.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                if (column.backupKey()) {
                    backupField = field;
                    continue;
                }
                if (column.primaryKey()) {
                    primaryField = field;
                }
                fields.add(field);
            }
        }

        static String name(Field field) {
            return field.getAnnotation(Column.class).value();
        }

        static String sqlType(Field field) {
            Class<?> type = field.getType();
            if (type == String.class) {
                return "TEXT";
            }
            if (type == double.class || type == float.class) {
                return "REAL";
            }
            return "INTEGER";
        }

        long primaryValue(Object obj) throws IllegalAccessException {
            return primaryField == null ? 0 : ((Number) primaryField.get(obj)).longValue();
        }

        void setPrimary(Object obj, long value) throws IllegalAccessException {
            if (primaryField == null) {
                return;
            }
            if (primaryField.getType() == int.class) {
                primaryField.setInt(obj, (int) value);
            } else {
                primaryField.setLong(obj, value);
            }
        }

        void set(Object obj, Field field, Object value) throws IllegalAccessException {
            Class<?> type = field.getType();
            if (value == null) {
                if (!type.isPrimitive()) {
                    field.set(obj, null);
                }
                return;
            }
            if (type == String.class) {
                field.set(obj, String.valueOf(value));
            } else if (type == long.class) {
                field.setLong(obj, Long.parseLong(String.valueOf(value)));
            } else if (type == int.class) {
                field.setInt(obj, Integer.parseInt(String.valueOf(value)));
            } else if (type == boolean.class) {
                String s = String.valueOf(value);
                field.setBoolean(obj, "1".equals(s) || "true".equalsIgnoreCase(s));
            } else if (type == double.class) {
                field.setDouble(obj, Double.parseDouble(String.valueOf(value)));
            } else if (type == float.class) {
                field.setFloat(obj, Float.parseFloat(String.valueOf(value)));
            }
        }

        Object get(Object obj, Field field) throws IllegalAccessException {
            Object value = field.get(obj);
            if (value instanceof Boolean) {
                return ((Boolean) value) ? 1 : 0;
            }
            return value;
        }

        <T> T newInstance(Class<T> clazz) throws Exception {
            java.lang.reflect.Constructor<T> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        }
    }

    /**
     * The SQLite database.
     */
    public static class MainStorage extends SQLiteOpenHelper {
        private final Set<String> createdTables = new HashSet<String>();

        MainStorage(Context context, String dbName, int version) {
            super(context, dbName, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // tables are created on first use of each class
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        private SQLiteDatabase open(Meta meta) {
            SQLiteDatabase db = getWritableDatabase();
            synchronized (createdTables) {
                if (!createdTables.contains(meta.table)) {
                    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(meta.table).append(" (");
                    for (int i = 0; i < meta.fields.size(); i++) {
                        Field field = meta.fields.get(i);
                        if (i > 0) {
                            sql.append(", ");
                        }
                        sql.append(Meta.name(field)).append(' ').append(Meta.sqlType(field));
                        if (field == meta.primaryField) {
                            sql.append(" PRIMARY KEY");
                        }
                    }
                    sql.append(")");
                    db.execSQL(sql.toString());
                    createdTables.add(meta.table);
                }
            }
            return db;
        }

        long insert(Object obj) throws Exception {
            Meta meta = Meta.of(obj.getClass());
            SQLiteDatabase db = open(meta);
            ContentValues values = new ContentValues();
            for (Field field : meta.fields) {
                // A zero primary key is left to SQLite, which hands out the next row id.
                if (field == meta.primaryField && meta.primaryValue(obj) == 0) {
                    continue;
                }
                Object value = meta.get(obj, field);
                if (value == null) {
                    values.putNull(Meta.name(field));
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(Meta.name(field), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(Meta.name(field), ((Number) value).longValue());
                } else {
                    values.put(Meta.name(field), String.valueOf(value));
                }
            }
            long rowId = db.insert(meta.table, null, values);
            if (rowId != -1 && meta.primaryField != null && meta.primaryValue(obj) == 0) {
                meta.setPrimary(obj, rowId);
            }
            return rowId;
        }

        boolean delete(Object obj) throws Exception {
            Meta meta = Meta.of(obj.getClass());
            if (meta.primaryField == null) {
                return false;
            }
            SQLiteDatabase db = open(meta);
            return db.delete(meta.table, Meta.name(meta.primaryField) + " = ?",
                    new String[]{String.valueOf(meta.primaryValue(obj))}) > 0;
        }

        public synchronized int deleteAll(Class<?> clazz) {
            try {
                Meta meta = Meta.of(clazz);
                return open(meta).delete(meta.table, null, null);
            } catch (Throwable t) {
                WKLog.e(t);
                return 0;
            }
        }

        int count(Class<?> clazz, String where) {
            Meta meta = Meta.of(clazz);
            SQLiteDatabase db = open(meta);
            Cursor cursor = db.query(meta.table, new String[]{"count(*)"}, where, null, null, null, null);
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        }

        <T> List<T> query(Class<T> clazz, String where, String orderBy, int limit) throws Exception {
            Meta meta = Meta.of(clazz);
            SQLiteDatabase db = open(meta);
            List<T> result = new ArrayList<T>();
            Cursor cursor = db.query(meta.table, null, where, null, null, null, orderBy,
                    limit > 0 ? String.valueOf(limit) : null);
            try {
                while (cursor.moveToNext()) {
                    T obj = meta.newInstance(clazz);
                    for (Field field : meta.fields) {
                        int index = cursor.getColumnIndex(Meta.name(field));
                        if (index < 0) {
                            continue;
                        }
                        meta.set(obj, field, cursor.isNull(index) ? null : cursor.getString(index));
                    }
                    result.add(obj);
                }
            } finally {
                cursor.close();
            }
            return result;
        }
    }

    /**
     * Rows the database refused, kept as JSON in a preferences file of their own.
     */
    public static class BackupStorage {
        private final SharedPreferences sp;

        BackupStorage(Context context, String dbName) {
            sp = context.getSharedPreferences(dbName + "_backup", Context.MODE_PRIVATE);
        }

        private static String key(Meta meta, long primary) {
            return meta.table + ":" + primary;
        }

        synchronized boolean insert(Object obj) {
            try {
                Meta meta = Meta.of(obj.getClass());
                long primary = meta.primaryValue(obj);
                if (primary == 0) {
                    primary = System.nanoTime();
                    meta.setPrimary(obj, primary);
                    primary = meta.primaryField == null ? primary : meta.primaryValue(obj);
                }
                JSONObject json = new JSONObject();
                for (Field field : meta.fields) {
                    Object value = meta.get(obj, field);
                    if (value != null) {
                        json.put(Meta.name(field), String.valueOf(value));
                    }
                }
                return sp.edit().putString(key(meta, primary), json.toString()).commit();
            } catch (Throwable t) {
                WKLog.e(t);
                return false;
            }
        }

        synchronized boolean delete(Object obj) {
            try {
                Meta meta = Meta.of(obj.getClass());
                String key = key(meta, meta.primaryValue(obj));
                return sp.contains(key) && sp.edit().remove(key).commit();
            } catch (Throwable t) {
                WKLog.e(t);
                return false;
            }
        }

        public synchronized void deleteAll() {
            sp.edit().clear().commit();
        }

        synchronized int count(Class<?> clazz) {
            String prefix = Meta.of(clazz).table + ":";
            int count = 0;
            for (String key : sp.getAll().keySet()) {
                if (key.startsWith(prefix)) {
                    count++;
                }
            }
            return count;
        }

        synchronized <T> List<T> query(Class<T> clazz) {
            final Meta meta = Meta.of(clazz);
            List<T> result = new ArrayList<T>();
            String prefix = meta.table + ":";
            for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
                if (!e.getKey().startsWith(prefix)) {
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(String.valueOf(e.getValue()));
                    T obj = meta.newInstance(clazz);
                    for (Field field : meta.fields) {
                        if (json.has(Meta.name(field))) {
                            meta.set(obj, field, json.getString(Meta.name(field)));
                        }
                    }
                    if (meta.backupField != null) {
                        meta.backupField.setBoolean(obj, true);
                    }
                    result.add(obj);
                } catch (Throwable t) {
                    WKLog.e(t);
                }
            }
            Collections.sort(result, new Comparator<T>() {
                @Override
                public int compare(T a, T b) {
                    try {
                        long x = meta.primaryValue(a);
                        long y = meta.primaryValue(b);
                        return x < y ? -1 : (x == y ? 0 : 1);
                    } catch (IllegalAccessException ex) {
                        return 0;
                    }
                }
            });
            return result;
        }
    }
}
