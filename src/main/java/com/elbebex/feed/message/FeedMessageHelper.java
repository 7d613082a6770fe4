package com.elbebex.feed.message;

/**
 * The reader's unread comment messages and notices as the feed shows them (count, latest text and
 * icon), and how many pages the message list loaded in this visit.
 */
public class FeedMessageHelper {

    public static int loadCount;

    private static int unreadCount;
    private static int unreadMessages;
    private static String messageText = "";
    private static String messageIcon = "";
    private static int unreadNotices;
    private static String noticeText = "";
    private static String noticeIcon = "";

    public static synchronized void setUnreadCount(int count) {
        unreadCount = count;
    }

    public static synchronized void setUnreadMessage(int count, String text, String icon) {
        unreadMessages = count;
        messageText = text;
        messageIcon = icon;
    }

    public static synchronized void setUnreadNotice(int count, String text, String icon) {
        unreadNotices = count;
        noticeText = text;
        noticeIcon = icon;
    }
}
