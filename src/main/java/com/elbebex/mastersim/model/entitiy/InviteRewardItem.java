/*
 * Declares read-only getters for one record holding numeric ids, string-typed times, a status
 * code, an integer amount and a sort key.
 */
package com.elbebex.mastersim.model.entitiy;

public interface InviteRewardItem {
    String getActivityId();

    int getActivityStatus();

    String getApplyTime();

    long getApprenticeId();

    String getFirstRechargeTime();

    int getId();

    long getMasterId();

    String getPhoneNumber();

    String getReceiveTime();

    int getRewardAmount();

    /**
     * The only time-related getter returning a number rather than a String.
     */
    long getSortTimeLong();

    String getUnionId();
}
