package com.elbebex.comment.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.comment.main.CommentListItem;
import com.elbebex.feed.R;
import com.elbebex.feed.core.model.NewsBean;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.detail.model.VideoDetailHeader;
import com.elbebex.feed.detail.ui.WkVideoBannerLayout;
import com.elbebex.feed.detail.ui.WkVideoInfoLayout;
import com.elbebex.feed.ui.item.WkFeedAbsItemBaseView;

import java.util.List;

/**
 * The rows of a video detail page (CommentListItem types): the head (11, a VideoDetailHeader), a
 * related news item (12, shown by the feed's row for its layout), the "more" row (16, id
 * video_loadmore), the banner item (17) and a divider (18). Clicks on items and "more" go to the
 * item click listener; while the list flings, item rows hold back their pictures.
 */
public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NEWS_BASE = 1000;

    private final Context context;
    private final List<CommentListItem> items;
    private final SparseArray<NewsBean> newsOfType = new SparseArray<NewsBean>();
    private String channelId;
    private NewsItem newsData;
    private boolean flinging;
    private View.OnClickListener itemClickListener;

    public DetailAdapter(Context context, List<CommentListItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /** The video the page shows (its play count goes into the head). */
    public void setNewsData(NewsItem newsData) {
        this.newsData = newsData;
    }

    public void setFlinging(boolean flinging) {
        this.flinging = flinging;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        CommentListItem item = items.get(position);
        if (item.type == 12) {
            NewsBean news = (NewsBean) item.data;
            int type = TYPE_NEWS_BASE + news.getLayoutType().ordinal();
            newsOfType.put(type, news);
            return type;
        }
        return item.type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType >= TYPE_NEWS_BASE) {
            view = WkFeedAbsItemBaseView.createItemView(context, newsOfType.get(viewType));
            view.setOnClickListener(itemClickListener);
        } else if (viewType == 11) {
            view = new WkVideoInfoLayout(context);
        } else if (viewType == 16) {
            TextView more = new TextView(context);
            more.setId(R.id.video_loadmore);
            more.setText(R.string.feed_video_load_more);
            more.setGravity(android.view.Gravity.CENTER);
            more.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.feed_video_loadmore_height));
            more.setOnClickListener(itemClickListener);
            view = more;
        } else if (viewType == 17) {
            view = new WkVideoBannerLayout(context);
        } else {
            view = new View(context);
            view.setBackgroundColor(0xffe5e5e5);
            view.setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.feed_video_divider_height));
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentListItem item = items.get(position);
        View view = holder.itemView;
        if (item.type == 12) {
            WkFeedAbsItemBaseView itemView = (WkFeedAbsItemBaseView) view;
            itemView.setChannelId(channelId);
            itemView.bindData((NewsBean) item.data, position);
            if (flinging) {
                itemView.pauseContent();
            } else {
                itemView.loadContent();
            }
        } else if (item.type == 11 && item.data != null) {
            VideoDetailHeader header = (VideoDetailHeader) item.data;
            WkVideoInfoLayout info = (WkVideoInfoLayout) view;
            info.bindTitleAndCount(header.title, newsData != null ? newsData.getPlayCount() : 0);
            info.bind(header, newsData);
        } else if (item.type == 17) {
            ((WkVideoBannerLayout) view).bindItem(channelId, (NewsItem) item.data, position);
        }
    }
}
