/*
 * Holds one event's rule: id, level, availability time, limit and an op code, with limit -1 when
 * none is given.
 */
package com.elbebex.core.configuration;

public class Configuration {
    private String eventId;
    /**
     * ConfigManager neither writes nor reads op, so it does not survive a round trip through the
     * provider.
     */
    private int op;
    private int level;
    private long availableTime;
    private int limit = -1;

    public long getAvailableTime() {
        return availableTime;
    }

    public String getEventId() {
        return eventId;
    }

    public int getLevel() {
        return level;
    }

    public int getLimit() {
        return limit;
    }

    public int getOp() {
        return op;
    }

    public void setAvailableTime(long availableTime) {
        this.availableTime = availableTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public Configuration() {
    }

    /**
     * Delegates with limit -1, matching the field default.
     */
    public Configuration(String eventId, int level, long availableTime) {
        this(eventId, level, availableTime, -1);
    }

    public Configuration(String eventId, int level, long availableTime, int limit) {
        this.eventId = eventId;
        this.level = level;
        this.availableTime = availableTime;
        this.limit = limit;
    }
}
