/*
 * Groups three lists of DcBeanItem (inview, show, click) and passes each item's URL to
 * FeedEventBus on request. Each report method returns early when ListUtils.isEmpty reports its
 * list as empty. Otherwise it walks the list, skips null items and items whose URL
 * FormatUtil.isNotEmpty rejects, and posts the rest. reportShowEvents and reportInviewEvents then
 * clear their list, so a second call finds it empty and returns at once. The lists travel through
 * a Parcel in the order inview, show, click.
 */
package com.elbebex.feed.detail.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbebex.feed.core.Keepable;
import com.elbebex.feed.core.event.FeedEventBus;
import com.elbebex.feed.core.util.FormatUtil;
import com.elbebex.feed.core.utils.ListUtils;

import java.util.List;

public class DcBean implements Parcelable, Keepable {
    
    /**
     * Same pattern as the other beans here: the raw overrides forward to readBean and
     * newBeanArray, and a negative size gives null.
     */
    public static final Creator<DcBean> CREATOR = new Creator() {
        
        public DcBean readBean(Parcel parcel) {
            return new DcBean(parcel);
        }
        
        public DcBean[] newBeanArray(int size) {
            if (size >= 0) {
                return new DcBean[size];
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
    
    private List<DcBeanItem> inview;
    
    private List<DcBeanItem> show;
    
    private List<DcBeanItem> click;
    
    public DcBean() {
    }
    
    /**
     * Each list is rebuilt with DcBeanItem's class loader so that its elements can be recreated
     * through DcBeanItem.CREATOR. The read order must match writeToParcel: inview, show, click.
     */
    public DcBean(Parcel parcel) {
        inview = parcel.readArrayList(DcBeanItem.class.getClassLoader());
        show = parcel.readArrayList(DcBeanItem.class.getClassLoader());
        click = parcel.readArrayList(DcBeanItem.class.getClassLoader());
    }
    
    public List<DcBeanItem> getInview() {
        return inview;
    }
    
    public void setInview(List<DcBeanItem> inview) {
        this.inview = inview;
    }
    
    public List<DcBeanItem> getClick() {
        return click;
    }
    
    public void setClick(List<DcBeanItem> click) {
        this.click = click;
    }
    
    public List<DcBeanItem> getShow() {
        return show;
    }
    
    public void setShow(List<DcBeanItem> show) {
        this.show = show;
    }
    
    @Override
    public String toString() {
        // Only sizes are printed, and click comes before show here. For example, inview of size 2,
        // an empty click and a null show give "[inview=2, click=0, null show]".
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (inview == null) {
            sb.append("null inview");
        } else {
            sb.append("inview=");
            sb.append(inview.size());
        }
        if (click == null) {
            sb.append(", null click");
        } else {
            sb.append(", click=");
            sb.append(click.size());
        }
        if (show == null) {
            sb.append(", null show");
        } else {
            sb.append(", show=");
            sb.append(show.size());
        }
        sb.append("]");
        return sb.toString();
    }
    
    public void reportShowEvents() {
        if (ListUtils.isEmpty(show)) {
            return;
        }
        // The bus is fetched again for each URL. Items that are null or have an empty URL are
        // skipped, not removed.
        for (DcBeanItem item : show) {
            if (item != null && FormatUtil.isNotEmpty(item.getUrl())) {
                FeedEventBus.getInstance().onEvent(item.getUrl());
            }
        }
        // Clearing empties the very list this bean holds, including one handed in through setShow.
        // Each URL therefore goes out once per filling of the list.
        show.clear();
    }
    
    public void reportInviewEvents() {
        if (ListUtils.isEmpty(inview)) {
            return;
        }
        for (DcBeanItem item : inview) {
            if (item != null && FormatUtil.isNotEmpty(item.getUrl())) {
                FeedEventBus.getInstance().onEvent(item.getUrl());
            }
        }
        // Same as for show: the inview list is emptied after posting, so a repeated call posts
        // nothing.
        inview.clear();
    }
    
    public void reportClickEvents() {
        if (ListUtils.isEmpty(click)) {
            return;
        }
        // Uses the same null and empty-URL filters as the other two report methods.
        for (DcBeanItem item : click) {
            if (item != null && FormatUtil.isNotEmpty(item.getUrl())) {
                FeedEventBus.getInstance().onEvent(item.getUrl());
            }
        }
    }
    
    // -------- 实现Parcelable --------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element in its Parcelable form. The order inview, show, click must
        // stay in step with the Parcel constructor.
        dest.writeList(inview);
        dest.writeList(show);
        dest.writeList(click);
    }
}
