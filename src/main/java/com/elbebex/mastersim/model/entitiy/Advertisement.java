/*
 * Read-only view of an advertisement record: identifiers, title, picture, schedule times,
 * redirection and task details, a display index and a read flag.
 */
package com.elbebex.mastersim.model.entitiy;

public interface Advertisement {
    long getAuthId();

    String getPartnerId();

    String getCampaignId();

    String getTitle();

    String getPictureUrl();

    String getArgMobile();

    String getStartTime();

    String getEndTime();

    String getRedirection();

    String getTaskCount();

    String getLogin();

    String getTaskFinishedUrl();

    String getSharable();

    int getShowIndex();

    boolean isRead();
}
