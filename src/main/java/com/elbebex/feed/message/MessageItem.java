package com.elbebex.feed.message;

import com.elbebex.feed.message.model.MessageBean;

/**
 * A row of the message list: a message (type 1 reply, 2 like, with its bean) or the bottom row
 * (101 load more, 102 loading, 103 no messages, 104 loading failed).
 */
public class MessageItem {

    public final int type;
    public final MessageBean bean;

    public MessageItem(int type, MessageBean bean) {
        this.type = type;
        this.bean = bean;
    }

    @Override
    public String toString() {
        return type + ":" + bean;
    }
}
