package com.raltarel.feed.model;

/**
 * Has no fields of its own; all parsing is done by VideoItem2.
 */
public class TimerItem extends VideoItem2 {

    public TimerItem() {
    }

    public TimerItem(String data) {
        super(data);
    }
}
