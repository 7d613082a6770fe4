package com.elbebex.feed.favoriteNew;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elbebex.feed.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the favourites list: each favourite's title (with a check box in edit mode that
 * marks it for deletion), and the footer (template -1 loading, -2 tap to load more). A tap on a
 * favourite outside edit mode opens it in the app's browser. The list layout shows the empty view
 * when there are no rows.
 */
public class FavoriteAdapter extends BaseAdapter {

    public interface ItemChangeListener {
        void onItemChanged(FavoriteItem item);
    }

    public interface PageListener {
        void onLoadMore();
    }

    private final Context context;
    private final FavorListLayout listLayout;
    private final PageListener pageListener;
    private ItemChangeListener itemChangeListener;
    private List<FavoriteItem> items = new ArrayList<FavoriteItem>();

    public FavoriteAdapter(Context context, FavorListLayout listLayout, PageListener pageListener) {
        this.context = context;
        this.listLayout = listLayout;
        this.pageListener = pageListener;
    }

    public void setItemChangeListener(ItemChangeListener listener) {
        this.itemChangeListener = listener;
    }

    public void setItems(List<FavoriteItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (listLayout != null) {
            listLayout.setEmptyView(items.size());
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FavoriteItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getTemplate() < 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FavoriteItem item = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (item.getTemplate() < 0) {
            TextView footer = (TextView) (convertView != null ? convertView
                    : inflater.inflate(R.layout.feed_comment_loadmore, parent, false));
            boolean loading = item.getTemplate() == -1;
            footer.setText(loading ? R.string.feed_comment_loading_more : R.string.feed_fav_load_more);
            footer.setOnClickListener(loading ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageListener.onLoadMore();
                }
            });
            return footer;
        }
        View view = convertView != null ? convertView : inflater.inflate(R.layout.feed_fav_item, parent, false);
        ((TextView) view.findViewById(R.id.fav_title)).setText(item.getTitle());
        final CheckBox check = view.findViewById(R.id.fav_check);
        check.setVisibility(FavoriteNewFragment.isEditMode ? View.VISIBLE : View.GONE);
        check.setOnCheckedChangeListener(null);
        check.setChecked(item.cancelCollection);
        check.setOnCheckedChangeListener((button, checked) -> {
            item.cancelCollection = checked;
            if (itemChangeListener != null) {
                itemChangeListener.onItemChanged(item);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FavoriteNewFragment.isEditMode) {
                    check.toggle();
                } else if (!TextUtils.isEmpty(item.getUrl())) {
                    Intent intent = new Intent("wifi.intent.action.BROWSER", Uri.parse(item.getUrl()));
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("from", "favor");
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }
}
