package com.elbebex.comment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.comment.bean.CommentBean;
import com.elbebex.comment.main.CommentListItem;
import com.elbebex.feed.R;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.util.FormatUtil;

import java.util.List;

/**
 * The rows of a news item's comment list (CommentListItem types): comments (3), the empty row
 * (4), the failure row (5) and the loading row (7). Row clicks go to the item click listener; a
 * comment row carries its CommentBean as its tag.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<CommentListItem> items;
    private NewsItem newsItem;
    private View.OnClickListener itemClickListener;

    public CommentAdapter(Context context, List<CommentListItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setNewsItem(NewsItem newsItem) {
        this.newsItem = newsItem;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case 3:
                layout = R.layout.feed_comment_item;
                break;
            case 4:
                layout = R.layout.feed_comment_empty;
                break;
            case 5:
                layout = R.layout.feed_comment_retry;
                break;
            default:
                layout = R.layout.feed_comment_loadmore;
                break;
        }
        View view = inflater.inflate(layout, parent, false);
        view.setOnClickListener(itemClickListener);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentListItem item = items.get(position);
        if (item.type == 3) {
            CommentBean bean = (CommentBean) item.data;
            View view = holder.itemView;
            view.setTag(bean);
            ((TextView) view.findViewById(R.id.comment_nickname)).setText(bean.getNickName());
            ((TextView) view.findViewById(R.id.comment_content)).setText(bean.getContent());
            ((TextView) view.findViewById(R.id.comment_like_count)).setText(FormatUtil.formatCount(bean.getLikeCnt()));
        }
    }
}
