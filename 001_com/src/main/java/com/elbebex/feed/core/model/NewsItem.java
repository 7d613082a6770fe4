package com.elbebex.feed.core.model;

/** A news article of the older feed. */
public class NewsItem {

    private String id;
    private String newsId;
    private String docId;
    private String token;
    private String requestParam;
    private String fromId;
    private int dataType;
    private int category;
    private int imgCnt;
    private int pageNo;
    private int pos;
    private int mdaType;
    private int showRank;
    private int template;
    private int batch;
    private NewsContent content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setImgCnt(int imgCnt) {
        this.imgCnt = imgCnt;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setMdaType(int mdaType) {
        this.mdaType = mdaType;
    }

    public void setShowRank(int showRank) {
        this.showRank = showRank;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public void setContent(NewsContent content) {
        this.content = content;
    }
}
