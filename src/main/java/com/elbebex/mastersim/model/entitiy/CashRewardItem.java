/*
 * Read-only accessors for a task's cash reward record; the interface holds no state or logic.
 */
package com.elbebex.mastersim.model.entitiy;

public interface CashRewardItem {

    String getTaskName();

    String getFinishTime();

    /**
     * Finish time comes both as text and as a long.
     */
    long getFinishLongTime();

    String getRechargeTime();

    int getRechargeType();

    int getRewardValue();

    String getTaskImg();

    int getTaskStatus();

    String getTaskId();

    String getActivityId();
}
