package com.elbebex.feed.detail.photo.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.utils.DensityUtils;
import com.elbebex.feed.core.utils.ListUtils;
import com.elbebex.feed.detail.photo.model.ImgListBean;
import com.elbebex.feed.detail.photo.model.NewsBean;
import com.elbebex.feed.detail.photo.model.PhotoDetailResult;
import com.raltarel.core.analytics.BLData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages of a photo detail: one per photo, then a page of related news when the detail has
 * any. A photo tap toggles the bars, a drag goes to the drag listener, and its touches also reach
 * the description panel.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private final Context context;
    private NewsItem newsItem;
    private String channelId;
    private String source;
    private View.OnClickListener toggleListener;
    private View.OnClickListener nextListener;
    private DragListener dragListener;
    private DescTouchHandler descHandler;
    private final List<ImgListBean> photos = new ArrayList<ImgListBean>();
    private final List<NewsBean> related = new ArrayList<NewsBean>();
    private boolean relatedReported;

    public PhotoPagerAdapter(Context context) {
        this.context = context;
    }

    public void setNewsItem(NewsItem newsItem) {
        this.newsItem = newsItem;
    }

    public void setReportParams(String channelId, String source) {
        this.channelId = channelId;
        this.source = source;
    }

    public void setListeners(View.OnClickListener toggleListener, View.OnClickListener nextListener,
                             DragListener dragListener, DescTouchHandler descHandler) {
        this.toggleListener = toggleListener;
        this.nextListener = nextListener;
        this.dragListener = dragListener;
        this.descHandler = descHandler;
    }

    public void setData(PhotoDetailResult detail) {
        photos.clear();
        related.clear();
        if (detail.getResult() != null) {
            if (!ListUtils.isEmpty(detail.getResult().getImgList())) {
                photos.addAll(detail.getResult().getImgList());
            }
            if (!ListUtils.isEmpty(detail.getResult().getRecomInfo())) {
                related.addAll(detail.getResult().getRecomInfo());
            }
        }
        notifyDataSetChanged();
    }

    public boolean isRelatedPage(int position) {
        return !related.isEmpty() && position == photos.size();
    }

    /** The detail carries no ad pages (its ad model has nothing to show here). */
    public boolean isAdPage(int position) {
        return false;
    }

    /** Reports the related page once per detail. */
    public void onRelatedPageShow() {
        if (!relatedReported) {
            relatedReported = true;
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", newsItem != null ? newsItem.getId() : null);
            params.put("cid", channelId);
            params.put("source", source);
            BLData.onEvent("photo_related_show", params);
        }
    }

    public void onAdPageShow() {
    }

    public void release() {
        photos.clear();
        related.clear();
    }

    @Override
    public int getCount() {
        return photos.size() + (related.isEmpty() ? 0 : 1);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = position < photos.size() ? createPhotoPage(position) : createRelatedPage();
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View createPhotoPage(int position) {
        ImgListBean photo = photos.get(position);
        ImageItemView page = new ImageItemView(context);
        page.setImage(photo != null && photo.getImage() != null ? photo.getImage().getUrl() : null, position);
        page.setNews(newsItem);
        page.setOnImageClickListener(toggleListener);
        page.setDragListener(dragListener);
        page.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (descHandler != null) {
                    descHandler.handleTouch(event);
                }
                return false;
            }
        });
        return page;
    }

    /** The titles of the related news; a tap opens one in the app's browser, the last line goes on. */
    private View createRelatedPage() {
        ScrollView scroll = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dp2px(16);
        for (final NewsBean news : related) {
            TextView title = new TextView(context);
            title.setText(news.getTitle());
            title.setTextColor(0xffffffff);
            title.setPadding(padding, padding, padding, padding);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = news.getLandingUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent("wifi.intent.action.BROWSER", Uri.parse(url));
                        intent.setPackage(context.getPackageName());
                        intent.putExtra("from", "relate_news");
                        context.startActivity(intent);
                    }
                }
            });
            list.addView(title);
        }
        scroll.addView(list);
        scroll.setOnClickListener(nextListener);
        return scroll;
    }
}
