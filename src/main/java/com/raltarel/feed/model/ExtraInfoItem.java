package com.raltarel.feed.model;

/**
 * Fixed-layout item holding a tag, extra text and a timestamp.
 */
public class ExtraInfoItem extends FeedItem2 {
    private String tag;
    private String extra;
    /**
     * 时间戳
     **/
    private long timestamp;


    public ExtraInfoItem() {
        // Fixed pair 104/295. Tag, extra and timestamp are not overridden into toJson, so they are
        // lost in serialization.
        setType(104);
        setTemplate(295);
    }

    /**
     * @return {@link ExtraInfoItem#tag} 的值
     */
    public String getTag() {
        return tag;
    }

    /**
     * 根据 {@link ExtraInfoItem#tag} 字段设置给定的{@code String}值。
     *
     * @param tag 字符串类型的值
     */

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * @return {@link ExtraInfoItem#extra} 的值
     */
    public String getExtra() {
        return extra;
    }

    /**
     * 根据 {@link ExtraInfoItem#extra} 字段设置给定的{@code String}值。
     *
     * @param extra 字符串类型的值
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * @return {@link ExtraInfoItem#timestamp} 的值
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 根据 {@link ExtraInfoItem#timestamp} 字段设置给定的{@code long}值。
     *
     * @param timestamp 长整数类型的值
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
