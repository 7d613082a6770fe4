/*
 * Keeps favorite and history feed items in a local SQLite file, feedsdk.db, at schema version 1,
 * with both tables created in onCreate from the column lists of FavoriteTable and HistoryTable.
 * The public static entry points each build a fresh helper on the application context. The sync
 * ones query on the calling thread and return false or null on any exception. The async ones post
 * inserts and deletes to AppContext.getSlaveExecutor() and only log failures. Each private
 * operation opens the database, does one job and closes it; rows store pics as a JSON array and
 * video data as a JSON object in extra, which cursorToItem turns back into items.
 */
package com.raltarel.feed.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.common.base.Logger;
import app.common.handler.AppContext;
import com.raltarel.feed.model.ExtFeedItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.NewsItem;
import com.raltarel.feed.model.VideoItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The version is fixed at 1 and onUpgrade only logs, so raising it would leave existing tables
     * unchanged.
     */
    public DatabaseHelper(Context context) {
        super(context, "feedsdk.db", null, 1);
    }

    /**
     * Returns true only when at least one row was removed, so clearing an already empty table
     * reports false; the database is closed in the finally block even if delete throws.
     */
    private boolean clearFavorite() {
        SQLiteDatabase sqliteDatabase = getWritableDatabase();
        if (sqliteDatabase == null) {
            return false;
        }
        try {
            int n = sqliteDatabase.delete(FavoriteTable.NAME, null, null);
            return n > 0;
        } finally {
            sqliteDatabase.close();
        }
    }

    /**
     * Same contract as clearFavorite, for the history table.
     */
    private boolean clearHistory() {
        SQLiteDatabase sqliteDatabase = getWritableDatabase();
        if (sqliteDatabase == null) {
            return false;
        }
        try {
            int n = sqliteDatabase.delete(HistoryTable.NAME, null, null);
            return n > 0;
        } finally {
            sqliteDatabase.close();
        }
    }

    /**
     * Removes every favorite row whose newsid equals the item's ID and reports whether any
     * matched; a null item returns false without opening the database.
     */
    private boolean deleteFavorite(FeedItem item) {
        if (item == null) {
            return false;
        }
        SQLiteDatabase sqliteDatabase = getWritableDatabase();
        if (sqliteDatabase == null) {
            return false;
        }
        try {
            int n = sqliteDatabase.delete(FavoriteTable.NAME, "newsid = ?", new String[] {item.getID()});
            return n > 0;
        } finally {
            sqliteDatabase.close();
        }
    }

    /**
     * Same as deleteFavorite but on the history table.
     */
    private boolean deleteHistory(FeedItem item) {
        if (item == null) {
            return false;
        }
        SQLiteDatabase sqliteDatabase = getWritableDatabase();
        if (sqliteDatabase == null) {
            return false;
        }
        try {
            int n = sqliteDatabase.delete(HistoryTable.NAME, "newsid = ?", new String[] {item.getID()});
            return n > 0;
        } finally {
            sqliteDatabase.close();
        }
    }

    /**
     * Reads columns by position, so it depends on SELECT * returning them in the TableField order:
     * newsid 0, type 1, template 2, title 3, pics 5, url 6, extra 7, date 8; author at 4 is
     * skipped. Any parse failure, such as pics text that is not a JSON array, or extra lacking
     * "src" or "dura" for a video type, is logged and yields null, and the list queries then drop
     * that row.
     */
    private FeedItem cursorToItem(Cursor cursor) {
        ExtFeedItem item;
        try {
            String id = cursor.getString(0);
            int type = cursor.getInt(1);
            int tpt = cursor.getInt(2);
            String title = cursor.getString(3);
            String pics = cursor.getString(5);
            String url = cursor.getString(6);
            String extra = cursor.getString(7);
            long date = cursor.getLong(8);
            // types 3 and 1 keep their video data in the extra column
            if (type != 3 && type != 1) {
                item = new NewsItem();
            } else {
                VideoItem videoItem = new VideoItem();
                JSONObject extraJson = new JSONObject(extra);
                videoItem.setVideoUrl(extraJson.getString("src"));
                videoItem.setTotalTime(extraJson.getLong("dura"));
                item = videoItem;
            }
            item.setID(id);
            item.setType(type);
            item.setTemplate(tpt);
            item.setTitle(title);
            item.setURL(url);
            // The stored date is the time the row was written, so feedDate here is when the item
            // was saved or viewed.
            item.setFeedDate(date);

            // Each array entry is added as one picture in order; an empty array gives an item with
            // no pictures.
            JSONArray picsArray = new JSONArray(pics);
            int nsize = picsArray.length();
            for (int i = 0; i < nsize; ++i) {
                item.addPic(picsArray.getString(i));
            }
        } catch (Exception e) {
            Logger.e(e);
            item = null;
        }
        return item;
    }

    /**
     * True when one or more favorite rows share the item's ID; a null item, a null cursor or a
     * query exception all give false.
     */
    private boolean hasFavorite(FeedItem item) {
        if (item == null) {
            return false;
        }
        SQLiteDatabase sqliteDatabase = getReadableDatabase();
        if (sqliteDatabase == null) {
            return false;
        }

        try {
            Cursor cursor = sqliteDatabase.rawQuery("SELECT * FROM " + FavoriteTable.NAME + " WHERE newsid=?", new String[] {item.getID()});
            if (cursor == null) {
                return false;
            }
            int nsize = cursor.getCount();
            cursor.close();
            return nsize > 0;
        } catch (Exception e) {
            Logger.e(e);
            return false;
        } finally {
            sqliteDatabase.close();
        }
    }

    /**
     * Keeps at most one favorite row per ID through this path: if a row with the ID already exists
     * it returns true without inserting. Otherwise it writes a new row stamped with the current
     * time and returns whether the insert gave a positive row id.
     */
    private boolean insertFavorite(FeedItem item) {
        if (item == null) {
            return false;
        }
        SQLiteDatabase sqliteDatabase = getWritableDatabase();
        if (sqliteDatabase == null) {
            return false;
        }
        Cursor cursor = sqliteDatabase.rawQuery("SELECT * FROM " + FavoriteTable.NAME + " WHERE newsid=?", new String[] {item.getID()});
        if (cursor != null) {
            int nsize = cursor.getCount();
            cursor.close();
            if (nsize >= 1) {
                sqliteDatabase.close();
                return true;
            }
        }
        ContentValues values = new ContentValues();
        values.put("newsid", item.getID());
        values.put("type", item.getType());
        int tpt = item.getTemplate();
        // templates 123, 108 and 114 are stored as template 105
        if (tpt == 123 || tpt == 108 || tpt == 114) {
            tpt = 105;
        }
        values.put("template", tpt);
        values.put("title", item.getTitle());
        values.put("url", item.getURL());
        values.put("pics", item.getPicsAsJSONArray().toString());
        // This timestamp, not the item's own feed date, is the key the paged queries sort and
        // filter on.
        values.put("date", System.currentTimeMillis());

        // Only video items fill extra; for other items the column stays empty, which matches
        // cursorToItem reading extra only for types 3 and 1.
        if (item instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) item;
            String videoUrl = videoItem.getVideoUrl();
            long totalTime = videoItem.getTotalTime();
            try {
                JSONObject extramap = new JSONObject();
                extramap.put("src", videoUrl);
                extramap.put("dura", totalTime);
                values.put("extra", extramap.toString());
            } catch (Exception e) {
                Logger.e(e);
            }
        }
        // SQLiteDatabase.insert returns -1 on failure, so result > 0 means a row was written.
        long result = sqliteDatabase.insert(FavoriteTable.NAME, null, values);
        sqliteDatabase.close();
        return result > 0;
    }

    /**
     * Deletes any existing history row for the ID before inserting, so viewing the same item again
     * moves it to the newest date instead of adding a duplicate.
     */
    private boolean insertHistory(FeedItem news) {
        if (news == null) {
            return false;
        }
        SQLiteDatabase sqliteDatabase = getWritableDatabase();
        if (sqliteDatabase == null) {
            return false;
        }

        try {
        sqliteDatabase.delete(HistoryTable.NAME, "newsid = ?", new String[] {news.getID()});
        ContentValues values = new ContentValues();
        values.put("newsid", news.getID());
        values.put("type", news.getType());
        int tpt = news.getTemplate();
        // templates 123, 108 and 114 are stored as template 105
        if (tpt == 123 || tpt == 108 || tpt == 114) {
            tpt = 105;
        }
        values.put("template", tpt);
        values.put("title", news.getTitle());
        values.put("url", news.getURL());
        values.put("pics", news.getPicsAsJSONArray().toString());
        values.put("date", System.currentTimeMillis());

        if (news instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) news;
            String videoUrl = videoItem.getVideoUrl();
            long totalTime = videoItem.getTotalTime();
            try {
                JSONObject extramap = new JSONObject();
                extramap.put("src", videoUrl);
                extramap.put("dura", totalTime);
                values.put("extra", extramap.toString());
            } catch (Exception e) {
                Logger.e(e);
            }
        }
        long result = sqliteDatabase.insert(HistoryTable.NAME, null, values);
        return result > 0;
        } finally {
            sqliteDatabase.close();
        }
    }

    /**
     * pageNo only chooses the direction: 0 or more fetches rows older than lastDate, a negative
     * value fetches rows newer than it; see FavoriteTable.makeQueryCommand. For example pageNo 0,
     * count 20, lastDate 5000 returns up to 20 favorites dated before 5000, newest first. It
     * returns null when there is no database, no cursor or an exception, and an empty list when
     * nothing matches.
     */
    private ArrayList<FeedItem> queryFavoriteList(int pageNo, int count, long lastDate) {
        Logger.d("queryFavoriteList pageNo:%s count:%s ts:%s", pageNo, count, lastDate);
        SQLiteDatabase sqliteDatabase = getReadableDatabase();
        if (sqliteDatabase == null) {
            return null;
        }
        String command = FavoriteTable.makeQueryCommand(pageNo, count, lastDate);
        Logger.d("sql:" + command);
        try {
            Cursor cursor = sqliteDatabase.rawQuery(command, null);
            if (cursor == null) {
                return null;
            }
            ArrayList<FeedItem> newsList = new ArrayList<FeedItem>();
            while (cursor.moveToNext()) { // 遍历出表里面所有的值
                FeedItem result = cursorToItem(cursor);
                if (result != null) {
                    newsList.add(result);
                }
            }
            cursor.close();
            return newsList;
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            sqliteDatabase.close();
        }
        return null;
    }

    /**
     * Same paging and null rules as queryFavoriteList, using HistoryTable's query.
     */
    private ArrayList<FeedItem> queryHistoryList(int pageNo, int count, long lastDate) {
        Logger.d("queryHistoryList pageNo:%s count:%s ts:%s", pageNo, count, lastDate);
        SQLiteDatabase sqliteDatabase = getReadableDatabase();
        if (sqliteDatabase == null) {
            return null;
        }
        String command = HistoryTable.makeQueryCommand(pageNo, count, lastDate);
        Logger.d("sql:" + command);
        try {
            Cursor cursor = sqliteDatabase.rawQuery(command, null);
            if (cursor == null) {
                return null;
            }
            ArrayList<FeedItem> newsList = new ArrayList<FeedItem>();
            while (cursor.moveToNext()) { // 遍历出表里面所有的值
                FeedItem result = cursorToItem(cursor);
                if (result != null) {
                    newsList.add(result);
                }
            }
            cursor.close();
            return newsList;
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            sqliteDatabase.close();
        }
        return null;
    }

    /**
     * Runs the lookup on the calling thread and answers false on any failure, so false means "not
     * found or unknown".
     */
    public static boolean syncQueryFavorite(FeedItem item) {
        try {
            DatabaseHelper db = new DatabaseHelper(AppContext.getAppContext());
            return db.hasFavorite(item);
        } catch (Exception e) {
            Logger.e(e);
            return false;
        }
    }

    /**
     * Blocking call; null means the query failed, while an empty list means no matching rows.
     */
    public static ArrayList<FeedItem> syncQueryFavoriteList(int pageNo, int count, long lastDate) {
        try {
            DatabaseHelper db = new DatabaseHelper(AppContext.getAppContext());
            return db.queryFavoriteList(pageNo, count, lastDate);
        } catch (Exception e) {
            Logger.e(e);
            return null;
        }
    }

    public static ArrayList<FeedItem> syncQueryHistoryList(int pageNo, int count, long lastDate) {
        try {
            DatabaseHelper db = new DatabaseHelper(AppContext.getAppContext());
            return db.queryHistoryList(pageNo, count, lastDate);
        } catch (Exception e) {
            Logger.e(e);
            return null;
        }
    }

    /**
     * Fire-and-forget: the caller gets no result and cannot tell whether the item was already a
     * favorite.
     */
    public static void asyncInsertFavorite(final FeedItem item) {
        AppContext.getSlaveExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DatabaseHelper db = new DatabaseHelper(AppContext.getAppContext());
                    db.insertFavorite(item);
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        });
    }

    /**
     * Queues the delete-then-insert in insertHistory on the slave executor; errors are only
     * logged.
     */
    public static void asyncInsertHistory(final FeedItem item) {
        AppContext.getSlaveExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DatabaseHelper db = new DatabaseHelper(AppContext.getAppContext());
                    db.insertHistory(item);
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        });
    }

    /**
     * Queues deleteFavorite; the boolean it returns is dropped.
     */
    public static void asyncDeleteFavorite(final FeedItem item) {
        AppContext.getSlaveExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DatabaseHelper db = new DatabaseHelper(AppContext.getAppContext());
                    db.deleteFavorite(item);
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        });
    }

    public static void asyncDeleteHistory(final FeedItem item) {
        AppContext.getSlaveExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DatabaseHelper db = new DatabaseHelper(AppContext.getAppContext());
                    db.deleteHistory(item);
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        });
    }

    /**
     * Queues removal of every favorite row.
     */
    public static void asyncDeleteAllFavorite() {
        AppContext.getSlaveExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DatabaseHelper db = new DatabaseHelper(AppContext.getAppContext());
                    db.clearFavorite();
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        });
    }

    /**
     * Queues removal of every history row.
     */
    public static void asyncDeleteAllHistory() {
        AppContext.getSlaveExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DatabaseHelper db = new DatabaseHelper(AppContext.getAppContext());
                    db.clearHistory();
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        });
    }

    /**
     * SQLiteOpenHelper calls this only when the database file is first created, so both tables
     * come into being together.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(HistoryTable.makeCreateTableCommand());
        db.execSQL(FavoriteTable.makeCreateTableCommand());
    }

    /**
     * Leaves downgrade handling to the base class.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
        Logger.i("onDowngrade old:%s new:%s", oldVersion, newVersion);
    }

    /**
     * Only logs the versions; no table is altered or rebuilt here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.i("onUpgrade old:%s new:%s", oldVersion, newVersion);
    }
}
