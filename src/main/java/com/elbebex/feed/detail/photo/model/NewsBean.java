/*
 * Holds one recommended entry: ints and strings, a DcBean, an AuthorBean, and lists of
 * NewsContentBean, NewsComment and DislikeBean. getTitle, getImgUrl, getLandingUrl and
 * getFirstItem read only element 0 of item. getTitle, getImgUrl and getLandingUrl fall back to ""
 * when the list or that element is missing, and getFirstItem falls back to null. The Parcel form
 * writes the ints and strings first, then dc and author, then the three lists, and the constructor
 * reads them back in the same order.
 */
package com.elbebex.feed.detail.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbebex.feed.core.Keepable;
import com.elbebex.feed.core.util.FormatUtil;
import com.elbebex.feed.core.utils.ListUtils;

import java.util.List;

public class NewsBean implements Parcelable, Keepable {
    
    /**
     * The raw overrides forward to readBean and newBeanArray. A negative array size yields null.
     */
    public static final Creator<NewsBean> CREATOR = new Creator() {
        
        public NewsBean readBean(Parcel parcel) {
            return new NewsBean(parcel);
        }
        
        public NewsBean[] newBeanArray(int size) {
            if (size >= 0) {
                return new NewsBean[size];
            } else {
                return null;
            }
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return readBean(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newBeanArray(size);
        }
    };
    
    private int type;
    
    private int template;
    
    private String bgTemp;
    
    private DcBean dc;
    
    private String id;
    
    /**
     * Has a setter but no getter. It is carried through the Parcel as the int 1 or 0.
     */
    private boolean repeat;
    
    private String token;
    
    private String recinfo;

    private int mdaType;
    
    private int forceLoad;
    
    private int validPeriod;
    
    private int contentType;
    
    private int isNative;

    private List<NewsContentBean> item;
    
    private List<NewsComment> comments;
    
    private List<DislikeBean> dislike;
    
    private AuthorBean author;
    
    private int category;
    
    private int imgCnt; // 图片数量
    
    private String fromId;

    public NewsBean() {
    }
    
    /**
     * Must mirror writeToParcel field for field. Of the fifteen leading primitives and strings,
     * the kinds alternate, so a swapped pair silently misreads values rather than failing. Nested
     * beans and lists come last.
     */
    public NewsBean(Parcel parcel) {
        type = parcel.readInt();
        template = parcel.readInt();
        bgTemp = parcel.readString();
        id = parcel.readString();
        // Only the int 1 reads back as true.
        repeat = (parcel.readInt() == 1 ? true : false);
        token = parcel.readString();
        recinfo = parcel.readString();
        mdaType = parcel.readInt();
        forceLoad = parcel.readInt();
        validPeriod = parcel.readInt();
        contentType = parcel.readInt();
        isNative = parcel.readInt();
        category = parcel.readInt();
        imgCnt = parcel.readInt();
        fromId = parcel.readString();
        // Class loaders let readParcelable find the CREATOR of DcBean and AuthorBean. A null
        // written earlier reads back as null.
        dc = parcel.readParcelable(DcBean.class.getClassLoader());
        author = parcel.readParcelable(AuthorBean.class.getClassLoader());
        // readArrayList returns an ArrayList, rebuilding each element with the given class's
        // loader. A null list written by writeList comes back as null.
        item = parcel.readArrayList(NewsContentBean.class.getClassLoader());
        comments = parcel.readArrayList(NewsComment.class.getClassLoader());
        dislike = parcel.readArrayList(DislikeBean.class.getClassLoader());
    }
    
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public String getBgTemp() {
        return bgTemp;
    }

    public void setBgTemp(String bgTemp) {
        this.bgTemp = bgTemp;
    }

    public DcBean getDc() {
        return dc;
    }
    
    public void setDc(DcBean dc) {
        this.dc = dc;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }
    
    public List<NewsContentBean> getItem() {
        return item;
    }
    
    public void setItem(List<NewsContentBean> item) {
        this.item = item;
    }
    
    public List<NewsComment> getComments() {
        return comments;
    }
    
    public void setComments(List<NewsComment> comments) {
        this.comments = comments;
    }
    
    public List<DislikeBean> getDislike() {
        return dislike;
    }
    
    public void setDislike(List<DislikeBean> dislike) {
        this.dislike = dislike;
    }
    
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
    
    public String getRecinfo() {
        return recinfo;
    }
    
    public void setRecinfo(String recinfo) {
        this.recinfo = recinfo;
    }

    public int getMdaType() {
        return mdaType;
    }

    public void setMdaType(int mdaType) {
        this.mdaType = mdaType;
    }

    public int getForceLoad() {
        return forceLoad;
    }

    public void setForceLoad(int forceLoad) {
        this.forceLoad = forceLoad;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public AuthorBean getAuthor() {
        return author;
    }
    
    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getIsNative() {
        return isNative;
    }

    public void setIsNative(int isNative) {
        this.isNative = isNative;
    }
    
    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
    
    public int getImgCnt() {
        return imgCnt;
    }
    
    public void setImgCnt(int imgCnt) {
        this.imgCnt = imgCnt;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public NewsContentBean getFirstItem() {
        // Returns null, not "", when ListUtils.isEmpty reports item as empty. Callers must check
        // for null before using the result.
        if (ListUtils.isEmpty(item)) {
            return null;
        } else {
            return item.get(0);
        }
    }

    @Override
    public String toString() {
        // For example, type 1, template 2, id "x", a null dc and a null item give "1,2,x,dc=null
        // null item". A non-null item adds its size and then the list's own text in brackets.
        StringBuilder sb = new StringBuilder();
        sb.append(type);
        sb.append(",");
        sb.append(template);
        sb.append(",");
        sb.append(id);
        sb.append(",dc=");
        sb.append(dc);
        if (item == null) {
            sb.append(" null item");
        } else {
            sb.append(" item=");
            sb.append(item.size());
            sb.append("[");
            sb.append(item);
            sb.append("]");
        }
        return sb.toString();
    }
    
    public String getTitle() {
        // Returns "" when the list is empty or its first element is null. Only element 0 is
        // consulted, even when later elements exist.
        if (ListUtils.isEmpty(item)) {
            return "";
        }
        NewsContentBean newsItem = item.get(0);
        if (newsItem == null) {
            return "";
        }
        // The raw title goes through FormatUtil.format before it is returned.
        return FormatUtil.format(newsItem.getTitle());
    }
    
    public String getImgUrl() {
        // Walks two levels, the first content item and then that item's first image. A missing
        // list or a null at either level returns "".
        if (ListUtils.isEmpty(item)) {
            return "";
        }
        NewsContentBean newsItem = item.get(0);
        if (newsItem == null || ListUtils.isEmpty(newsItem.getImgs())) {
            return "";
        }
        // getImgs() is called again here, after the emptiness check above.
        ImageBean image = newsItem.getImgs().get(0);
        if (image == null) {
            return "";
        }
        return FormatUtil.format(image.getUrl());
    }
    
    public String getLandingUrl() {
        // Shares getTitle's empty and null fallbacks to "".
        if (ListUtils.isEmpty(item)) {
            return "";
        }
        NewsContentBean newsItem = item.get(0);
        if (newsItem == null) {
            return "";
        }
        // Returns the first item's URL as it is, without the FormatUtil.format step that getTitle
        // and getImgUrl apply.
        return newsItem.getUrl();
    }
    
    // -------- 实现Parcelable --------
 
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeInt(template);
        out.writeString(bgTemp);
        out.writeString(id);
        // The boolean goes out as 1 or 0, matching the constructor's comparison with 1.
        out.writeInt(repeat ? 1 : 0);
        out.writeString(token);
        out.writeString(recinfo);
        out.writeInt(mdaType);
        out.writeInt(forceLoad);
        out.writeInt(validPeriod);
        out.writeInt(contentType);
        out.writeInt(isNative);
        out.writeInt(category);
        out.writeInt(imgCnt);
        out.writeString(fromId);
        // writeParcelable accepts null and records it so the read side gets null back.
        out.writeParcelable(dc, flags);
        out.writeParcelable(author, flags);
        // Each list is written with writeList, which the constructor's readArrayList calls undo.
        out.writeList(item);
        out.writeList(comments);
        out.writeList(dislike);
    }
}
