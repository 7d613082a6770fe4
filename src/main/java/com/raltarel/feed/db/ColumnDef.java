/*
 * Immutable description of one table column, read by the table classes when they build their
 * CREATE TABLE statements.
 */
package com.raltarel.feed.db;

public class ColumnDef {

    public final String name;

    public final String type;

    public final String defaultValue;

    public final boolean primaryKey;

    public ColumnDef(String name, String type, String defaultValue, boolean primaryKey) {
        super();
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.primaryKey = primaryKey;
    }
}
