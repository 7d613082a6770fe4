/*
 * Defines the history table's column names, its schema and the paging queries over it. The layout
 * is the same as the favorite table. readFeedItem reads columns by position in the order of the
 * array below, so the array order and the read order must stay aligned.
 */
package com.raltarel.feed.db;

public class HistoryTable {

    public static final String TABLE_NAME = "history";

    public static final String COLUMN_NEWSID = "newsid";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_AUTHOR = "author";
    public static final String COLUMN_TEMPLATE = "template";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_PICS = "pics";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_DATE = "date";
    // video 有 source, duration
    public static final String COLUMN_EXTRA = "extra";

    // ColumnDef(name, type, default, primarykey)
    private static final ColumnDef[] columns = new ColumnDef[]{
            new ColumnDef(COLUMN_NEWSID, "TEXT", null, false),
            new ColumnDef(COLUMN_TYPE, "INTEGER", null, false),
            new ColumnDef(COLUMN_TEMPLATE, "INTEGER", null, false),
            new ColumnDef(COLUMN_TITLE, "TEXT", null, false),
            new ColumnDef(COLUMN_AUTHOR, "TEXT", null, false),
            new ColumnDef(COLUMN_PICS, "TEXT", null, false),
            new ColumnDef(COLUMN_URL, "TEXT", null, false),
            new ColumnDef(COLUMN_EXTRA, "TEXT", null, false),
            new ColumnDef(COLUMN_DATE, "INTEGER", null, false),
    };

    /**
     * Builds the statement by joining each column as name and type, comma separated, giving for
     * example "CREATE TABLE history (newsid TEXT,type INTEGER,...,date INTEGER)". No column sets a
     * default or primary key, so those branches are skipped.
     */
    public static String buildCreateTableSql() {
        int colCount = columns.length;
        StringBuilder builder = new StringBuilder("CREATE TABLE");
        builder.append(" ");
        builder.append(TABLE_NAME);
        builder.append(" ");
        builder.append("(");

        for (int col = 0; col < colCount; col++) {
            if (col > 0) {
                builder.append(",");
            }

            ColumnDef cell = columns[col];

            builder.append(cell.name);
            builder.append(" ");
            builder.append(cell.type);

            if (cell.defaultValue != null) {
                builder.append(" DEFAULT ");
                builder.append(cell.defaultValue);
            }

            if (cell.primaryKey) {
                builder.append(" ");
                builder.append("PRIMARY KEY");
            }
        }
        builder.append(")");

        return builder.toString();
    }

    /**
     * Compares and sorts on date, the visit time in milliseconds. A pageNo of 0 or more returns
     * rows before ts, newest first, up to count. A negative pageNo picks the count rows right
     * after ts in oldest-first order and re-sorts them newest first; with dates 10, 20, 30, 40, ts
     * 25 and count 1 it yields 30.
     */
    public static String buildQuerySql(int pageNo, int count, long ts) {
        String sql;
        if (pageNo >= 0) {
            sql = String.format("SELECT * FROM %s WHERE date<%s ORDER BY date DESC LIMIT %s",
                    TABLE_NAME, ts, count);
        } else {
            sql = String.format("SELECT * FROM " +
                            "(SELECT * FROM %s WHERE date>%s ORDER BY date ASC LIMIT %s) " +
                            " ORDER BY date DESC",
                    TABLE_NAME, ts, count);
        }

        return sql;
    }

}
