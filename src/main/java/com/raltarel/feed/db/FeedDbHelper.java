/*
 * Stores the user's favorites and reading history in a local SQLite database with two tables of
 * the same layout, built from FavoriteTable and HistoryTable. Each public static method makes a
 * new helper on the app context and calls one private method. That method opens the database, runs
 * a single query, insert or delete, and closes the database again. Adding and removing run on
 * AppContext.executor() and only log exceptions. The membership check and the two list methods run
 * on the calling thread and return false or null when anything throws.
 */
package com.raltarel.feed.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.common.base.Logger;

import com.raltarel.feed.model.ArticleItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.VideoItem2;

import app.common.handler.AppContext;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedDbHelper extends SQLiteOpenHelper {
    public FeedDbHelper(Context context) {
        // Version 1 of the feedsdk.db file; onCreate builds both tables and onUpgrade only logs.
        super(context, "feedsdk.db", null, 1);
    }

    /**
     * True when at least one favorite row has this item's id. A null item, a null database or any
     * query error gives false, and once opened the database is closed in every case.
     */
    private boolean hasFavorite(FeedItem2 feedItem) {
        if (null == feedItem) return false;

        SQLiteDatabase database = getReadableDatabase();
        if (null == database) return false;

        try {
            Cursor cursor = database.rawQuery("SELECT * FROM favorite WHERE newsid=?",
                    new String[]{feedItem.getId()});
            if (null == cursor) return false;

            int count = cursor.getCount();
            cursor.close();

            return count > 0;
        } catch (Exception ex) {
            Logger.logException(ex);
        } finally {
            database.close();
        }

        return false;
    }

    /**
     * Returns true without writing when a row with the same newsid already exists, so favoriting
     * an item twice keeps its first date. Otherwise it returns whether insert produced a row id
     * above 0; insert gives -1 when it fails.
     */
    private boolean insertFavorite(FeedItem2 feedItem) {
        if (null == feedItem) return false;

        SQLiteDatabase database = getWritableDatabase();
        if (null == database) return false;

        Cursor cursor = database.rawQuery("SELECT * FROM favorite WHERE newsid=?",
                new String[]{feedItem.getId()});
        if (null != cursor && cursor.getCount() >= 1) {
            cursor.close();
            database.close();
            return true;
        }
        if (null != cursor) cursor.close();

        ContentValues values = new ContentValues();
        values.put(FavoriteTable.COLUMN_NEWSID, feedItem.getId());
        values.put(FavoriteTable.COLUMN_TYPE, feedItem.getType());
        int template = feedItem.getTemplate();
        // 这几种模板统一按 105 存储
        if (template == 123
                || template == 108
                || template == 114) {
            template = 105;
        }
        values.put(FavoriteTable.COLUMN_TEMPLATE, template);
        values.put(FavoriteTable.COLUMN_TITLE, feedItem.getTitle());
        values.put(FavoriteTable.COLUMN_URL, feedItem.getUrl());
        // The image list is stored as the JSON text of getImageArray(), which readFeedItem parses
        // back with JSONArray.
        values.put(FavoriteTable.COLUMN_PICS, feedItem.getImageArray().toString());
        // This save time is the value the paging queries compare against ts and sort on.
        values.put(FavoriteTable.COLUMN_DATE, System.currentTimeMillis());

        // Only video items get an extra value, a JSON object with src and dura; other items leave
        // the column null.
        if (feedItem instanceof VideoItem2) {
            VideoItem2 videoItem = (VideoItem2) feedItem;

            String src = videoItem.getSourceUrl();
            long dura = videoItem.getDuration();

            try {
                JSONObject json = new JSONObject();
                json.put("src", src);
                json.put("dura", dura);
                values.put(FavoriteTable.COLUMN_EXTRA, json.toString());
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }

        long lval = database.insert(FavoriteTable.TABLE_NAME, null, values);
        database.close();

        return lval > 0;
    }

    /**
     * Runs the favorite paging query and converts each row. It returns null when the database or
     * cursor is null or an exception occurs, and an empty list when no row matches. Rows that
     * readFeedItem cannot convert are skipped, so the list can be shorter than count.
     */
    private ArrayList<FeedItem2> queryFavorites(int pageNo, int count, long ts) {
        Logger.trace("queryFavoriteList pageNo:%s count:%s ts:%s", pageNo, count, ts);

        SQLiteDatabase database = getReadableDatabase();
        if (null == database) return null;

        String sql = FavoriteTable.buildQuerySql(pageNo, count, ts);

        Logger.debug("sql:" + sql);

        try {
            Cursor cursor = database.rawQuery(sql, null);
            if (null == cursor) return null;

            ArrayList<FeedItem2> favorites = new ArrayList<FeedItem2>();
            while (cursor.moveToNext()) {
                FeedItem2 item = readFeedItem(cursor);
                if (null != item) favorites.add(item);
            }

            cursor.close();

            return favorites;
        } catch (Exception ex) {
            Logger.logException(ex);
        } finally {
            database.close();
        }
        return null;
    }

    /**
     * Works the same way as queryFavorites, but over the history table.
     */
    private ArrayList<FeedItem2> queryHistories(int pageNo, int count, long ts) {
        Logger.trace("queryHistoryList pageNo:%s count:%s ts:%s", pageNo, count, ts);

        SQLiteDatabase database = getReadableDatabase();
        if (null == database) return null;

        String sql = HistoryTable.buildQuerySql(pageNo, count, ts);

        Logger.debug("sql:" + sql);

        try {
            Cursor cursor = database.rawQuery(sql, null);
            if (null == cursor) return null;

            ArrayList<FeedItem2> histories = new ArrayList<FeedItem2>();
            while (cursor.moveToNext()) {
                FeedItem2 item = readFeedItem(cursor);
                if (null != item) histories.add(item);
            }

            cursor.close();

            return histories;
        } catch (Exception ex) {
            Logger.logException(ex);
        } finally {
            database.close();
        }

        return null;
    }

    /**
     * Reads columns by position, so it depends on SELECT * returning them in the order of the
     * table's column array: newsid, type, template, title, author, pics, url, extra, date. Any
     * parse failure, such as extra or pics that are not valid JSON, is logged and gives null.
     */
    private FeedItem2 readFeedItem(Cursor cursor) {
        try {
            int columnIndex = 0;

            String newsid = cursor.getString(columnIndex++);
            int type = cursor.getInt(columnIndex++);
            int template = cursor.getInt(columnIndex++);
            String title = cursor.getString(columnIndex++);

            // 跳过 author 列
            columnIndex++;

            String pics = cursor.getString(columnIndex++);
            String url = cursor.getString(columnIndex++);
            String extra = cursor.getString(columnIndex++);
            long date = cursor.getLong(columnIndex++);

            FeedItem item;
            // Types 3 and 1 are rebuilt as VideoItem2 and need an extra holding src and dura.
            // Every other type becomes an ArticleItem, and extra is ignored.
            if (type == 3 || type == 1) {
                VideoItem2 videoItem = new VideoItem2();
                item = videoItem;
                // 解析extra

                JSONObject json = new JSONObject(extra);
                String sourceUrl = json.getString("src");
                long duration = json.getLong("dura");

                videoItem.setSourceUrl(sourceUrl);
                videoItem.setDuration(duration);
            } else {
                item = new ArticleItem();
            }
            item.setId(newsid);
            item.setType(type);
            item.setTemplate(template);
            item.setTitle(title);
            item.setUrl(url);
            // The stored save time comes back as the item's feed time.
            item.setFeedTime(date);

            JSONArray array = new JSONArray(pics);
            int size = array.length();
            for (int i = 0; i < size; i++) {
                item.addImage(array.getString(i));
            }

            return item;
        } catch (Exception ex) {
            Logger.logException(ex);
        }

        return null;
    }

    /**
     * Deletes any earlier row for this newsid before inserting, so each item appears once and a
     * repeat visit moves it to the newest date. Returns whether insert produced a row id above 0.
     * The database is closed in the finally block even if a step throws.
     */
    private boolean insertHistory(FeedItem2 feedItem) {
        if (null == feedItem) return false;

        SQLiteDatabase database = getWritableDatabase();
        if (null == database) return false;

        try {
        database.delete(HistoryTable.TABLE_NAME, "newsid = ?",
                new String[]{feedItem.getId()});

        ContentValues values = new ContentValues();
        values.put(HistoryTable.COLUMN_NEWSID, feedItem.getId());
        values.put(HistoryTable.COLUMN_TYPE, feedItem.getType());
        int template = feedItem.getTemplate();
        // 这几种模板统一按 105 存储
        if (template == 123
                || template == 108
                || template == 114) {
            template = 105;
        }
        values.put(HistoryTable.COLUMN_TEMPLATE, template);
        values.put(HistoryTable.COLUMN_TITLE, feedItem.getTitle());
        values.put(HistoryTable.COLUMN_URL, feedItem.getUrl());
        values.put(HistoryTable.COLUMN_PICS, feedItem.getImageArray().toString());
        values.put(HistoryTable.COLUMN_DATE, System.currentTimeMillis());

        if (feedItem instanceof VideoItem2) {
            VideoItem2 videoItem = (VideoItem2) feedItem;

            String src = videoItem.getSourceUrl();
            long dura = videoItem.getDuration();

            try {
                JSONObject json = new JSONObject();
                json.put("src", src);
                json.put("dura", dura);
                values.put(HistoryTable.COLUMN_EXTRA, json.toString());
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }

        long lval = database.insert(HistoryTable.TABLE_NAME, null, values);

        return lval > 0;
        } finally {
            database.close();
        }
    }

    /**
     * True when at least one row was removed; the database is closed even if delete throws.
     */
    private boolean deleteFavorite(FeedItem2 feedItem) {
        if (null == feedItem) return false;

        SQLiteDatabase database = getWritableDatabase();
        if (null == database) return false;

        try {
            int numOfRows = database.delete(FavoriteTable.TABLE_NAME,
                    FavoriteTable.COLUMN_NEWSID + " = ?",
                    new String[]{feedItem.getId()});
            return numOfRows > 0;
        } finally {
            database.close();
        }
    }

    /**
     * True when at least one history row for this newsid was removed.
     */
    private boolean deleteHistory(FeedItem2 feedItem) {
        if (null == feedItem) return false;

        SQLiteDatabase database = getWritableDatabase();
        if (null == database) return false;

        try {
            int numOfRows = database.delete(HistoryTable.TABLE_NAME,
                    HistoryTable.COLUMN_NEWSID + " = ?",
                    new String[]{feedItem.getId()});
            return numOfRows > 0;
        } finally {
            database.close();
        }
    }

    /**
     * Runs deleteFavorite on the shared executor and returns at once. The outcome shows only
     * through a later query, and exceptions are only logged.
     */
    public static void removeFavoriteAsync(final FeedItem2 feedItem) {
        AppContext.executor().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    FeedDbHelper dbHelper = new FeedDbHelper(AppContext.context());
                    dbHelper.deleteFavorite(feedItem);
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        });
    }

    /**
     * Async wrapper for deleteHistory; exceptions are logged and the result is dropped.
     */
    public static void removeHistoryAsync(final FeedItem2 feedItem) {
        AppContext.executor().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    FeedDbHelper dbHelper = new FeedDbHelper(AppContext.context());
                    dbHelper.deleteHistory(feedItem);
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        });
    }

    /**
     * Async wrapper for insertFavorite; an item that is already saved is left unchanged.
     */
    public static void addFavoriteAsync(final FeedItem2 feedItem) {
        AppContext.executor().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    FeedDbHelper dbHelper = new FeedDbHelper(AppContext.context());
                    dbHelper.insertFavorite(feedItem);
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        });
    }

    /**
     * Async wrapper for insertHistory, which moves an item that is already recorded to the current
     * time.
     */
    public static void addHistoryAsync(final FeedItem2 feedItem) {
        AppContext.executor().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    FeedDbHelper dbHelper = new FeedDbHelper(AppContext.context());
                    dbHelper.insertHistory(feedItem);
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        });
    }

    /**
     * Synchronous check on the calling thread; it returns false for a null item or on any error.
     */
    public static boolean isFavorite(FeedItem2 feedItem) {
        try {
            FeedDbHelper dbHelper = new FeedDbHelper(AppContext.context());
            return dbHelper.hasFavorite(feedItem);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return false;
    }

    /**
     * @param pageNo 页码：小于 0 时取 ts 之后的记录，否则取 ts 之前的记录
     * @param count  每页数量
     * @param ts     时间戳
     */
    public static ArrayList<FeedItem2> listFavorites(int pageNo, int count, long ts) {
        // Returns null on failure and an empty list when nothing matches. In either direction the
        // results come newest first.
        try {
            FeedDbHelper dbHelper = new FeedDbHelper(AppContext.context());
            return dbHelper.queryFavorites(pageNo, count, ts);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return null;
    }

    /**
     * @param pageNo 页码：小于 0 时取 ts 之后的记录，否则取 ts 之前的记录
     * @param count  每页数量
     * @param ts     时间戳
     */
    public static ArrayList<FeedItem2> listHistories(int pageNo, int count, long ts) {
        // Returns null on failure and an empty list when nothing matches, ordered newest first.
        try {
            FeedDbHelper dbHelper = new FeedDbHelper(AppContext.context());
            return dbHelper.queryHistories(pageNo, count, ts);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables are created together on first open. Neither has a unique constraint, so a
        // single row per newsid depends on insertFavorite's check and insertHistory's delete.
        db.execSQL(HistoryTable.buildCreateTableSql());
        db.execSQL(FavoriteTable.buildCreateTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no migration here: with version 1 fixed in the constructor, this method only
        // logs.
        Logger.info("onUpgrade old:%s new:%s", oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
        Logger.info("onDowngrade old:%s new:%s", oldVersion, newVersion);
    }
}
