package com.zennora.open.data.trigger;

/**
 * A trigger that is due ("MAX_DELAY") once getMaxDelay ms have passed since getLastValidTimestamp.
 */
public interface Delayable {
    long getLastValidTimestamp();

    long getMaxDelay();
}
