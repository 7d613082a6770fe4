/*
 * Shows stored messages as a list, newest first, in a RecyclerView backed by a requery query. The
 * base adapter runs performQuery to get its rows and inflates one holder per row. It passes each
 * entity to onBindViewHolder, which hands it to the holder's bindView. bindView fills the title,
 * body, date, icon and unread dot, then subscribes to clicks on the row. A click marks the message
 * read, writes it back through the shared store, then logs the click and opens the message URL.
 */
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

import com.jakewharton.rxbinding3.view.RxView;

import com.bumptech.glide.Glide;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.entitiy.MessageEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;

import io.requery.android.QueryRecyclerAdapter;
import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.query.Result;

public class MessageCenterRecyclerViewAdapter extends QueryRecyclerAdapter<MessageEntity, MessageCenterRecyclerViewAdapter.MessageCenterViewHolder> {
    private Context context;
    private ReactiveEntityStore<Object> database;
    private Navigator navigator;

    public MessageCenterRecyclerViewAdapter(Context context, Navigator navigator, ReactiveEntityStore<Object> database) {
        super(MessageEntity.$TYPE);

        this.context = context;
        this.database = database;
        this.navigator = navigator;
    }

    @Override
    public Result<MessageEntity> performQuery() {
        Selection query = database.select(MessageEntity.class);
        // Descending DATE puts the most recent message at position 0.
        query.orderBy(MessageEntity.DATE.desc());
        // The raw Selection has to be cast to Return to call get(), and the result cast to the
        // typed Result the base class expects.
        return (Result<MessageEntity>) ((Return) query).get();
    }

    @Override
    public void onBindViewHolder(MessageEntity entity, MessageCenterViewHolder holder,
                                    int position) {
        holder.bindView(entity);
    }

    @Override
    public MessageCenterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.list_item_message, viewGroup, false);
        return new MessageCenterViewHolder(view);
    }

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
            // Fills the @BindView fields from the row layout before any bindView call reads them.
            ButterKnife.bind(this, itemView);
        }

        void bindView(MessageEntity message) {
            // A null entity leaves the row showing whatever it held before.
            if (message != null) {
                this.messageTitle.setText(message.getTitle());
                this.messageContent.setText(message.getMessage());
                this.messageTime.setText(message.getDate());

                // A non-empty URL loads the image, with the default icon shown until it arrives.
                if (!TextUtils.isEmpty(message.getImageUrl())) {
                    Loge.d("MessageEntity ImageUrl: " + message.getImageUrl());
                    Glide.with(MessageCenterRecyclerViewAdapter.this.context)
                            .load(message.getImageUrl())
                            .placeholder(R.drawable.ic_message_default)
                            .into(this.messageIcon);
                } else {
                    // Clearing first cancels any Glide load still pending for this recycled row,
                    // so it cannot later overwrite the default icon.
                    Glide.with(MessageCenterRecyclerViewAdapter.this.context).clear(this.messageIcon);
                    this.messageIcon.setImageResource(R.drawable.ic_message_default);
                }

                // INVISIBLE rather than GONE keeps the dot's space in the layout.
                this.redDot.setVisibility(message.isRead() ? View.INVISIBLE : View.VISIBLE);

                // On click: mark as read, persist the change, then open the message's page
                RxView.clicks(itemView).doOnNext((aVoid -> message.setRead(true))).flatMap((aVoid -> {
                    // The read flag is set in memory first, so the update persists it; analytics
                    // and navigation run only after the update emits.
                    return updateReadState(message);
                })).subscribe(aVoid -> {
                    AnalyticsHelper.wnk_messageList_clickMessage(MessageCenterRecyclerViewAdapter.this.context, message.getId());
                    MessageCenterRecyclerViewAdapter.this.navigator.toWeb(MessageCenterRecyclerViewAdapter.this.context, message.getUrl(), true);
                });
            }
        }

        Observable<MessageEntity> updateReadState(MessageEntity message) {
            return database.update(message).toObservable();
        }
    }
}
