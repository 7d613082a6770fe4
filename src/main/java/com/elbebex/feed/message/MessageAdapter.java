package com.elbebex.feed.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.feed.R;
import com.elbebex.feed.message.model.MessageBean;

import java.util.List;

/**
 * The rows of the message list (MessageItem types): messages show the sender, the text and the
 * reader's comment; the load-more and failure rows load again through the load click listener.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<MessageItem> items;
    private View.OnClickListener loadClickListener;

    public MessageAdapter(List<MessageItem> items) {
        this.items = items;
    }

    public void setOnLoadClickListener(View.OnClickListener listener) {
        this.loadClickListener = listener;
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
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case 1:
            case 2:
                view = inflater.inflate(R.layout.feed_message_item, parent, false);
                break;
            case 101:
                view = inflater.inflate(R.layout.feed_comment_loadmore, parent, false);
                view.setTag("msg_loadmore");
                view.setOnClickListener(loadClickListener);
                break;
            case 103:
                view = inflater.inflate(R.layout.feed_message_empty, parent, false);
                break;
            case 104:
                view = inflater.inflate(R.layout.feed_comment_retry, parent, false);
                view.setTag("msg_retry");
                view.setOnClickListener(loadClickListener);
                break;
            default:
                view = inflater.inflate(R.layout.feed_comment_loadmore, parent, false);
                break;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageItem item = items.get(position);
        if (item.type == 1 || item.type == 2) {
            MessageBean bean = item.bean;
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.message_nickname)).setText(bean.getNickName());
            ((TextView) view.findViewById(R.id.message_content)).setText(item.type == 2
                    ? view.getContext().getString(R.string.feed_message_liked) : bean.getContent());
            ((TextView) view.findViewById(R.id.message_comment)).setText(bean.getCmt().getContent());
        }
    }
}
