/*
 * Plain data holder for a report: public fields only, with no logic or parsing, read and filled
 * directly by callers.
 */
package com.raltarel.feed.model;

import java.util.List;

public class ReportInfo {
    /**
     * 标题
     **/
    public String title;
    /**
     * 描述
     **/
    public String desc;
    /**
     * 时间戳
     **/
    public long timestamp;
    /**
     * 标签集合
     **/
    public List<Option> tags;
    /**
     * id
     **/
    public String id;
    public String[] images;
    public String newsId;
    public String[] commentIds;

}
