/*
 * A FrameLayout with a fixed light background that hosts one feed item view for a NewsItem.
 * bindItem replaces any earlier child with a new view built by
 * WkFeedAbsItemBaseView.createItemView, binds and loads it, posts a FeedEvent with eventType 0 for
 * the channel, and adds the view full width with equal top and bottom margins. stopItem,
 * markVideoFinished and startItem act on that bound view and do nothing until bindItem has run.
 */
package com.elbebex.feed.detail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elbebex.feed.R;
import com.elbebex.feed.core.event.FeedEventBus;
import com.elbebex.feed.core.utils.DimenUtils;
import com.elbebex.feed.core.model.FeedEvent;
import com.elbebex.feed.core.model.NewsBean;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.ui.item.WkFeedAbsItemBaseView;

public class WkVideoBannerLayout extends FrameLayout {

    private String channelId;
    private NewsItem newsData;
    private WkFeedAbsItemBaseView itemView;

    public WkVideoBannerLayout(Context context) {
        super(context);
        setupBackground();
    }

    public WkVideoBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupBackground();
    }

    public WkVideoBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupBackground();
    }

    private void setupBackground(){
        setBackgroundColor(0xfff4f5f6);
    }

    public void bindItem(String channelId, NewsItem newsData, int position) {
        this.channelId = channelId;
        this.newsData = newsData;
        // Removes any earlier item view so that only one is ever shown; the addView at the end
        // requests the new layout.
        this.removeAllViewsInLayout();
        // newsData is cast to NewsBean here and below, so a NewsItem of any other kind throws
        // ClassCastException.
        itemView = WkFeedAbsItemBaseView.createItemView(getContext(), (NewsBean) this.newsData);
        itemView.setChannelId(this.channelId);
        itemView.bindData((NewsBean) this.newsData, position);
        itemView.loadContent();
        itemView.setBackgroundResource(R.drawable.feed_video_item_banner_bg);
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.channelId = this.channelId;
        feedEvent.eventType = 0;
        FeedEventBus.getInstance().post(feedEvent);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DimenUtils.getPixelSize(getContext(), R.dimen.feed_video_banner_margin);
        layoutParams.bottomMargin = DimenUtils.getPixelSize(getContext(), R.dimen.feed_video_banner_margin);
        addView(itemView, layoutParams);
    }

    public void stopItem() {
        if(itemView == null){
            return;
        }
        itemView.pauseContent();
    }

    public void markVideoFinished(long videoId) {
        if(itemView == null){
            return;
        }
        NewsItem news = itemView.getNewsData();
        if(news == null){
            return;
        }
        // Only a matching video id marks the bound item's status as 1 and pauses it; any other id
        // is ignored.
        if (news.getVideoId() == videoId) {
            news.setVideoStatus(1);
            itemView.pauseContent();
        }
    }

    public void startItem() {
        if(itemView != null ){
            // Reloads the content before refreshing, which undoes the pause done by stopItem or
            // markVideoFinished.
            itemView.loadContent();
            itemView.refreshView();
        }
    }


}
