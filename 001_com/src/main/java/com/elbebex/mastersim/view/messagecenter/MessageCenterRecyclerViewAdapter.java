package com.elbebex.mastersim.view.messagecenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.g.a.c.a;

import com.bumptech.glide.Glide;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.entitiy.MessageEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import e.a.g_2;

import io.requery.android.QueryRecyclerViewAdapter;
import io.requery.o.q;
import io.requery.o.x;
import io.requery.p.b_2;
import io.requery.query.Result;

/**
 * Shows MessageEntity rows from performQuery; each row is bound through the entity overload of
 * onBindViewHolder.
 */
public class MessageCenterRecyclerViewAdapter extends QueryRecyclerViewAdapter<MessageEntity, MessageCenterRecyclerViewAdapter.MessageCenterViewHolder> {
    private Context context;
    private b_2<Object> database;
    private Navigator navigator;

    public MessageCenterRecyclerViewAdapter(Context context, Navigator navigator, b_2<Object> database) {
        super(MessageEntity.$TYPE);

        this.context = context;
        this.database = database;
        this.navigator = navigator;
    }

    @Override
    public Result<MessageEntity> performQuery() {
        x query = database.b(MessageEntity.class);
        query.p(MessageEntity.DATE.X());
        return (Result<MessageEntity>) ((q) query).get();
    }

    @Override
    public void onBindViewHolder(MessageEntity entity, MessageCenterViewHolder holder,
                                    int position) {
        holder.bindView(entity);
    }

    @Override
    public MessageCenterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.list_item_message, viewGroup, false);
        return new MessageCenterViewHolder(view);
    }

    /**
     * Inner, not static, so clicks can reach the adapter's context, database and navigator.
     */
    class MessageCenterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_time)
        TextView messageTime;
        @BindView(R.id.message_red_dot)
        ImageView redDot;
        @BindView(R.id.message_title)
        TextView messageTitle;
        @BindView(R.id.message_content)
        TextView messageContent;
        @BindView(R.id.message_icon)
        ImageView messageIcon;

        MessageCenterViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; must run before bindView touches any of them.
            ButterKnife.bind(this, itemView);
        }

        void bindView(MessageEntity message) {
            // A null entity leaves the holder's views as they were last bound.
            if (message != null) {
                this.messageTitle.setText(message.getTitle());
                this.messageContent.setText(message.getMessage());
                this.messageTime.setText(message.getDate());

                if (!TextUtils.isEmpty(message.getImageUrl())) {
                    Loge.d("MessageEntity ImageUrl: " + message.getImageUrl());
                    Glide.with(MessageCenterRecyclerViewAdapter.this.context)
                            .load(message.getImageUrl())
                            .W(R.drawable.ic_message_default)
                            .into(this.messageIcon);
                }

                // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not
                // shift when read state changes.
                this.redDot.setVisibility(message.isRead() ? View.INVISIBLE : View.VISIBLE);

                // On click: mark as read, persist the change, then open the message's page
                a.a(itemView).y((aVoid -> message.setRead(true))).B((aVoid -> {
                    // The previous step already set read on this same object, so the entity passed
                    // here carries read = true.
                    return updateReadState(message);
                })).b0(aVoid -> {
                    // Uses the message captured at bind time, so a recycled holder needs bindView
                    // to run again.
                    AnalyticsHelper.wnk_messageList_clickMessage(MessageCenterRecyclerViewAdapter.this.context, message.getId());
                    MessageCenterRecyclerViewAdapter.this.navigator.toWeb(MessageCenterRecyclerViewAdapter.this.context, message.getUrl(), true);
                });
            }
        }

        /**
         * Hands the current field values of message to database, including the read flag.
         */
        g_2<MessageEntity> updateReadState(MessageEntity message) {
            return database.d(message).i();
        }
    }
}
