package com.elbebex.mastersim.model.entitiy;

/**
 * One feedback of the user and the reply to it, as stored in the main database.
 */
public interface FeedbackInfo {

    int getDetailId();

    int getStatus();

    String getFeedbackContent();

    String getReplyContent();

    String getFeedbackDate();

    String getReplyDate();
}
