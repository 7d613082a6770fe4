/*
 * Describes the favorite table as an ordered array of TableField columns and builds SQL strings
 * from it. The order of that array matters because DatabaseHelper.cursorToItem reads SELECT *
 * results by position, so adding or moving a column shifts those reads. DatabaseHelper uses the
 * create statement and the paged query; the other builders turn a row id or a key-value map into
 * raw SQL text.
 */
package com.raltarel.feed.database;

import java.util.HashMap;
import java.util.Set;

public class FavoriteTable {

    public static final String NAME = "favorite";

    /**
     * No column is a primary key or has a default, so the schema itself allows several rows with
     * the same newsid; DatabaseHelper.insertFavorite checks for duplicates before inserting.
     */
    private static final TableField[] columns = new TableField[] {
        new TableField("newsid", "TEXT", null, false), // string
        new TableField("type", "INTEGER", null, false), // int32
        new TableField("template", "INTEGER", null, false),
        new TableField("title", "TEXT", null, false),
        new TableField("author", "TEXT", null, false), // string
        new TableField("pics", "TEXT", null, false), // string
        new TableField("url", "TEXT", null, false),
        new TableField("extra", "TEXT", null, false),
        new TableField("date", "INTEGER", null, false), // int64
        };

    /**
     * Linear, case-sensitive lookup by exact name; -1 when no column matches, which
     * makeUpdateCommand treats as invalid input.
     */
    public static int findColumnIndex(String name) {
        int n = columns.length;
        for (int i = 0; i < n; i++) {
            if (columns[i].mName.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Yields "CREATE TABLE favorite (newsid TEXT,type INTEGER,...,date INTEGER)"; the default and
     * primary-key branches add nothing for the current columns.
     */
    public static String makeCreateTableCommand() {
        int n = columns.length;
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE");
        sql.append(" ");
        sql.append(NAME);
        sql.append(" ");
        sql.append("(");
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                sql.append(",");
            }
            TableField col = columns[i];
            sql.append(col.mName);
            sql.append(" ");
            sql.append(col.mType);
            if (col.mDefault != null) {
                sql.append(" DEFAULT ");
                sql.append(col.mDefault);
            }
            if (col.mPrimaryKey) {
                sql.append(" ");
                sql.append("PRIMARY KEY");
            }
        }
        sql.append(")");
        return sql.toString();
    }

    public static String makeDeleteCommand(int id) {
        return "DELETE FROM " + NAME + " WHERE rowid=" + id;
    }

    /**
     * Produces a format template rather than finished SQL: INTEGER columns get %s and TEXT columns
     * get '%s', in column order, for the caller to fill.
     */
    public static String makeInsertCommand() {
        // Build SQL insert command
        int n = columns.length;
        StringBuilder query = new StringBuilder();
        query.append("INSERT INTO ");
        query.append(NAME);
        query.append(" ");
        query.append("(");
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                query.append(",");
            }
            query.append(columns[i].mName);
        }
        query.append(") ");
        query.append("VALUES (");
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                query.append(",");
            }
            String type = columns[i].mType;
            if (type == "INTEGER") {
                query.append("%s");
            } else if (type == "TEXT") {
                query.append("'%s'");
            }
        }
        query.append(")");
        return query.toString();
    }

    /**
     * A positive id selects that one row by rowid; 0 or less returns the newest 2000 rows.
     */
    public static String makeQueryCommand(int id) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT * FROM ");
        query.append(NAME);
        if (id > 0) {
            query.append(" WHERE rowid=");
            query.append(id);
        } else {
            query.append(" ORDER BY date DESC LIMIT 2000 OFFSET 0");
        }
        return query.toString();
    }

    /**
     * Both branches use strict comparisons, so a row dated exactly lastDate is never returned.
     * With pageNo -1, count 20 and lastDate 5000, the inner query takes the 20 rows just after
     * 5000 in ascending order and the outer query flips them to newest first, matching the order
     * of the older-page branch.
     */
    public static String makeQueryCommand(int pageNo, int count, long lastDate) {
        if (pageNo>=0) {
            return String.format("SELECT * FROM %s WHERE date<%s ORDER BY date DESC LIMIT %s", NAME, lastDate, count);
        } else {
            return String.format("SELECT * FROM (SELECT * FROM %s WHERE date>%s ORDER BY date ASC LIMIT %s) "
                    + " ORDER BY date DESC", NAME, lastDate, count);
        }
    }

    /**
     * Returns an empty string for an empty map or for any key that is not a column. INTEGER values
     * are inserted as given, and a null TEXT value becomes NULL. For example {"title": "it's"}
     * with id 7 gives UPDATE favorite SET title='it''s' WHERE rowid=7.
     */
    public static String makeUpdateCommand(int id, HashMap<String, String> kvm) {
        // Build SQL update command
        if (kvm.size() == 0) return "";
        StringBuilder query = new StringBuilder();
        query.append("UPDATE ");
        query.append(NAME);
        query.append(" ");
        query.append("SET ");
        Set<String> keys = kvm.keySet();
        int i = 0;
        for (String key: keys) {
            if (i > 0) {
                query.append(",");
            }
            int c = findColumnIndex(key);
            if (c == -1) {
                return "";
            }
            TableField col = columns[c];
            query.append(col.mName);
            query.append("=");
            if (col.mType == "INTEGER") {
                query.append(kvm.get(key));
            } else if (col.mType == "TEXT") {
                String value = kvm.get(key);
                // single quotes are doubled so the value stays inside the SQL literal
                query.append(value == null ? "NULL" : "'" + value.replace("'", "''") + "'");
            }
            ++i;
        }
        query.append(" WHERE rowid=").append(id);
        return query.toString();
    }

}
