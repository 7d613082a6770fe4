package com.elbebex.comment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.comment.bean.CommentBean;
import com.elbebex.comment.bean.CommentReplyBean;
import com.elbebex.comment.main.CommentListItem;
import com.elbebex.comment.main.CommentViewHolder;
import com.elbebex.feed.R;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.util.FormatUtil;

import java.util.List;

/**
 * The rows of a comment's reply page (CommentListItem types): the comment itself (13), replies
 * (14, and 15 for those of a message), section titles (9), the empty row (4), the failure row (5)
 * and the loading row (7). Comment and reply rows carry their bean as tag; row clicks go to the
 * item click listener.
 */
public class CommentReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<CommentListItem> items;
    private View.OnClickListener itemClickListener;
    private NewsItem newsData;
    private CommentBean commentBean;

    public CommentReplyAdapter(Context context, List<CommentListItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setNewsData(NewsItem newsData) {
        this.newsData = newsData;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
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
            case 13:
            case 14:
            case 15:
                layout = R.layout.feed_comment_reply_item;
                break;
            case 9:
                layout = R.layout.feed_comment_section_title;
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
        if (viewType != 9) {
            view.setOnClickListener(itemClickListener);
        }
        if (viewType == 13) {
            return new CommentViewHolder(view);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentListItem item = items.get(position);
        View view = holder.itemView;
        if (item.type == 13) {
            ((CommentViewHolder) holder).bind((CommentBean) item.data);
        } else if (item.type == 14 || item.type == 15) {
            CommentReplyBean reply = (CommentReplyBean) item.data;
            view.setTag(reply);
            ((TextView) view.findViewById(R.id.comment_nickname)).setText(reply.getNickName());
            ((TextView) view.findViewById(R.id.comment_content)).setText(reply.getContent());
            ((TextView) view.findViewById(R.id.comment_like_count)).setText(FormatUtil.formatCount(reply.getLikeCnt()));
        } else if (item.type == 9) {
            ((TextView) view).setText(String.valueOf(item.data));
        }
    }
}
