/*
 * Getter-only contract for a reward record: its ids, its flow value and name, the acquire time in
 * several forms, and monthly flow totals.
 */
package com.elbebex.mastersim.model.entitiy;

public interface UserRewardItem {

    int getRewardId();

    int getFlowValue();

    String getFlowName();

    String getAcquireTime();

    long getAcquireLongTime();

    int getAcquireYear();

    int getAcquireMonth();

    int getAcquireCount();

    int getMonthSumFlowValue();

    int getMonthAvailableFlowValue();

    int getActivityId();
}
