package com.elbebex.feed.core.model;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.elbebex.feed.ui.WkFeedPage;

import java.util.ArrayList;
import java.util.List;

/** The pages of the feed home's pager, one per tab, made when first shown and kept until the tabs change. */
public class FeedPagerAdapter extends PagerAdapter {

    private final List<FeedItem> tabs = new ArrayList<FeedItem>();
    private final SparseArray<WkFeedPage> pages = new SparseArray<WkFeedPage>();

    public void setTabs(List<FeedItem> items) {
        destroy();
        tabs.clear();
        if (items != null) {
            tabs.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return pages.indexOfValue((WkFeedPage) object) >= 0 ? POSITION_UNCHANGED : POSITION_NONE;
    }

    /** The page of the tab at that place, made and added to the pager if it has none yet. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WkFeedPage page = pages.get(position);
        if (page == null && position >= 0 && position < tabs.size()) {
            page = WkFeedPage.createPage(container.getContext(), tabs.get(position));
            pages.put(position, page);
        }
        if (page != null && page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public WkFeedPage getPage(int position) {
        return pages.get(position);
    }

    /** The page of the channel, or null. */
    public WkFeedPage getPageById(String channelId) {
        for (int i = 0; i < pages.size(); i++) {
            WkFeedPage page = pages.valueAt(i);
            if (page.getLoader() != null && page.getLoader().getChannelId().equals(channelId)) {
                return page;
            }
        }
        return null;
    }

    /** The page whose list holds the item of that download, or null. */
    public WkFeedPage getPageByDownloadId(long downloadId) {
        for (int i = 0; i < pages.size(); i++) {
            WkFeedPage page = pages.valueAt(i);
            if (page.getLoader() != null && page.getLoader().getItemByDownloadId(downloadId) != null) {
                return page;
            }
        }
        return null;
    }

    /** An app got installed: the lists showing it as a download show it installed. */
    public void onPackageAdded(String packageName) {
        for (int i = 0; i < pages.size(); i++) {
            WkFeedPage page = pages.valueAt(i);
            if (page.getLoader() != null) {
                page.getLoader().markInstalled(packageName);
            }
        }
    }

    public void destroy() {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).destroy();
        }
        pages.clear();
    }
}
