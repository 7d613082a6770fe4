/*
 * Getters for a message's id, title, text, read flag, URLs and date string.
 */
package com.elbebex.mastersim.model.entitiy;

public interface Message {
    String getId();

    String getTitle();

    String getMessage();

    boolean isRead();

    String getUrl();

    String getImageUrl();

    String getDate();
}
