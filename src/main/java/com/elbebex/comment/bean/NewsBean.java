/*
 * Plain holder with public fields for a news item, alongside string key constants such as "id" and
 * "title".
 */
package com.elbebex.comment.bean;

/**
 * 资讯真实对象
 */
public class NewsBean {
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String CONTET = "content";
    public static final String USER_COMMENT_TIME = "user_comment_time";
    public String id;
    public String title;
    public String subTitle;
    public String date;
}
