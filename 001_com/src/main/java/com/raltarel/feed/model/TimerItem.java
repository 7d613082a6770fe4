package com.raltarel.feed.model;

/**
 * Has no fields of its own; all parsing is done by BaseItem.
 */
public class TimerItem extends BaseItem {

    public TimerItem() {
    }

    public TimerItem(String data) {
        super(data);
    }
}
