package com.zennora.open.data.trigger;

/**
 * A trigger that is due ("MAX_COUNT") once getCurrentCount reaches getMaxCount.
 */
public interface Countable {
    int getCurrentCount();

    int getMaxCount();
}
