package com.elbebex.feed.core.model;

/** A value of a news item that the reader can change (type 2: service items), with its default. */
public class ItemModel {

    private final int type;
    private final String defaultValue;
    private String value;

    public ItemModel(int type, String value, String defaultValue) {
        this.type = type;
        this.value = value;
        this.defaultValue = defaultValue;
    }

    public int getType() {
        return type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
