package com.elbebex.feed.core.model;

/** A reason a reader may give for not liking a news item. */
public class DislikeModel {

    private final String id;
    private final String reason;

    public DislikeModel(String id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
