/*
 * Holds the body of the response: a DetailInfoBean, a list of NewsBean (recomInfo), a list of
 * ImgListBean, an AuthorBean and a NewsItem (adFadeModel). The accessors do no checks, and
 * PhotoDetailResult's readers do the null handling. Unlike most of the beans it holds, it is not
 * Parcelable.
 */
package com.elbebex.feed.detail.photo.model;

import com.elbebex.feed.core.Keepable;
import com.elbebex.feed.core.model.NewsItem;

import java.util.List;

public class ResultBean implements Keepable {
    
    private DetailInfoBean detailInfo;
    
    private List<NewsBean> recomInfo;
    
    private List<ImgListBean> imgList;
    
    private AuthorBean author;
    
    private NewsItem adFadeModel;

    public DetailInfoBean getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(DetailInfoBean detailInfo) {
        this.detailInfo = detailInfo;
    }

    public List<NewsBean> getRecomInfo() {
        return recomInfo;
    }

    public void setRecomInfo(List<NewsBean> recomInfo) {
        this.recomInfo = recomInfo;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public NewsItem getAdFadeModel() {
        return adFadeModel;
    }

    public void setAdFadeModel(NewsItem adFadeModel) {
        this.adFadeModel = adFadeModel;
    }

    @Override
    public String toString() {
        // Prints author, detailInfo, imgList and recomInfo through their own toString, so each
        // ImgListBean appears in its "desc image=..." form. adFadeModel is left out.
        StringBuilder sb = new StringBuilder();
        sb.append("author=");
        sb.append(author);
        sb.append(",detail=");
        sb.append(detailInfo);
        sb.append(",imgList=");
        sb.append(imgList);
        sb.append(", recommend=");
        sb.append(recomInfo);
        return sb.toString();
    }
}
