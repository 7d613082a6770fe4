/*
 * Read-only view of one reward entry, with its acquire time both as text and as a long.
 */
package com.elbebex.mastersim.model.entitiy;

public interface TrafficPoolItem {
    int getRewardId();

    String getAcquireTime();

    long getAcquireLongTime();

    String getExchangeTime();

    int getRewardValue();

    int getRewardStatus();

    String getRewardName();

    int getActivityId();
}
