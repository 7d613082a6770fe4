/*
 * Displays stored traffic-pool reward rows from a requery query, newest first, and treats the last
 * adapter position as a load-more footer. The host pushes paging state in through setLoadingMore
 * and setEnd, and the footer reads those flags when it is bound. Each reward row shows a section
 * title only at the top, and shows an exchangeable icon only for rewards marked by a fixed phrase
 * that have no exchange time yet.
 */
package com.elbebex.mastersim.view.trafficpool;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.entitiy.TrafficPoolItemEntity;
import com.elbebex.mastersim.tools.Loge;

import io.requery.android.QueryRecyclerAdapter;
import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.query.Result;
import io.requery.reactivex.ReactiveEntityStore;

/**
 * QueryRecyclerAdapter runs performQuery and hands each result entity to the three-argument
 * onBindViewHolder below.
 */
public class TrafficPoolRecyclerViewAdapter extends QueryRecyclerAdapter<TrafficPoolItemEntity, RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_NORMAL = 2;
    private Context context;
    /**
     * Paging flags are only read when a footer is bound, so a change appears after that position
     * is rebound.
     */
    private boolean loadingMore;
    private boolean end;
    private ReactiveEntityStore<Object> database;

    public TrafficPoolRecyclerViewAdapter(Context context, ReactiveEntityStore<Object> database) {
        super(TrafficPoolItemEntity.$TYPE);
        this.context = context;
        this.database = database;
    }

    // The last position is rendered as the load-more footer.
    @Override
    public int getItemViewType(int position) {
        if (getItemCount() > 0 && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than TYPE_NORMAL produces a footer. The footer inflates with the
        // adapter's stored context, while rows use the parent's context.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_traffic_pool, viewGroup, false);
            return new UserRewardViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.list_footer_view__loadmore, viewGroup, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public Result<TrafficPoolItemEntity> performQuery() {
        // Selects every TrafficPoolItemEntity row, ordered by ACQUIRE_LONG_TIME descending so the
        // latest reward comes first.
        Selection query = database.select(TrafficPoolItemEntity.class);
        query.orderBy(TrafficPoolItemEntity.ACQUIRE_LONG_TIME.desc());
        return (Result<TrafficPoolItemEntity>) ((Return) query).get();
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public void onBindViewHolder(TrafficPoolItemEntity trafficPoolItemEntity, RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's class, chosen from the view type, decides the binding. A footer ignores the
        // entity and uses only the paging flags.
        if (viewHolder instanceof UserRewardViewHolder) {
            ((UserRewardViewHolder) viewHolder).bindView(position, trafficPoolItemEntity);
        }

        if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).bindView(position);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.load_more_progress)
        ProgressBar loadMoreProgress;
        @BindView(R.id.load_more_text)
        TextView loadMoreText;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindView(int position) {
            Loge.d("FooterViewHolder bindView end: " + end);
            Loge.d("FooterViewHolder bindView loadingMore: " + loadingMore);

            // The end text shows only when no load is running. If loadingMore and end are both
            // false, neither branch runs and the footer keeps whatever it showed before.
            if (!loadingMore && end) {
                loadMoreProgress.setVisibility(View.GONE);
                loadMoreText.setText(R.string.traffic_pool_exchange_reward_month);
            }

            // Loading takes priority: it shows the spinner and the loading text regardless of end.
            if (loadingMore) {
                loadMoreProgress.setVisibility(View.VISIBLE);
                loadMoreText.setText(R.string.loading_more);
            }
        }
    }

    class UserRewardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.reward_list_title)
        TextView rewardListTitle;
        @BindView(R.id.reward_title)
        TextView rewardTitle;
        @BindView(R.id.reward_date)
        TextView rewardDate;
        @BindView(R.id.reward_amount)
        TextView rewardAmount;
        @BindView(R.id.reward_exchangeable)
        ImageView rewardExchangeable;
        @BindView(R.id.reward_divider)
        View rewardDivider;

        UserRewardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindView(int position, TrafficPoolItemEntity trafficPoolItemEntity) {
            // A null entity leaves the recycled row showing its previous content.
            if (trafficPoolItemEntity == null) {
                return;
            }

            TrafficPoolItemEntity formerEntity = null;
            // The previous row's entity is read from the adapter's iterator only when one exists
            // and the position is above zero. For position 0 it stays null.
            if (getIterator() != null && (position - 1) >= 0) {
                formerEntity = (TrafficPoolItemEntity) getIterator().get(position - 1);
            }
            // The list title is visible only on the first row; for example, position 0 shows it
            // and position 1 hides it.
            if ((position - 1) < 0) {
                rewardListTitle.setVisibility(View.VISIBLE);
            } else {
                rewardListTitle.setVisibility(View.GONE);
            }

            rewardTitle.setText(trafficPoolItemEntity.getRewardName());
            Loge.d("formerEntity: " + formerEntity);
            rewardDate.setText(trafficPoolItemEntity.getAcquireTime());

            // A reward value of 50 becomes the text "+50MB".
            String amount = "+" + trafficPoolItemEntity.getRewardValue() + "MB";
            rewardAmount.setText(amount);
            // The exchangeable icon needs both a reward name containing the fixed phrase and an
            // empty exchange time. Every other case hides it.
            if (!TextUtils.isEmpty(trafficPoolItemEntity.getRewardName())
                    && trafficPoolItemEntity.getRewardName().contains("好友申领获赠流量")) {
                if (TextUtils.isEmpty(trafficPoolItemEntity.getExchangeTime())) {
                    rewardExchangeable.setVisibility(View.VISIBLE);
                } else {
                    rewardExchangeable.setVisibility(View.GONE);
                }
            } else {
                rewardExchangeable.setVisibility(View.GONE);
            }
        }
    }
}
