package com.elbebex.feed.core.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elbebex.feed.core.manager.FeedLoader;
import com.elbebex.feed.ui.item.WkFeedAbsItemBaseView;

/** The rows of a channel's list: the loader's news, each in the item view of its layout. */
public class FeedListAdapter extends BaseAdapter {

    private final FeedLoader loader;

    public FeedListAdapter(FeedLoader loader) {
        this.loader = loader;
    }

    @Override
    public int getCount() {
        return loader.getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return loader.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return NewsBean.LayoutType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return ((NewsBean) getItem(position)).getLayoutType().ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsBean bean = (NewsBean) getItem(position);
        WkFeedAbsItemBaseView view = convertView instanceof WkFeedAbsItemBaseView
                ? (WkFeedAbsItemBaseView) convertView
                : WkFeedAbsItemBaseView.createItemView(parent.getContext(), bean);
        view.setLoader(loader);
        view.bindData(bean, position);
        return view;
    }
}
