/*
 * Shows the stored reward records as a RecyclerView list, newest first, with a load-more footer in
 * the last position. Requery's QueryRecyclerAdapter runs performQuery against the injected store
 * and passes each row's entity to onBindViewHolder, which hands it to the matching holder. Each
 * reward row looks back at the previous entity to decide whether to show a month header. The
 * footer reads the end and loadingMore flags, which outside code sets through the setters before
 * the list is bound again.
 */
package com.elbebex.mastersim.view.userreward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.entitiy.UserRewardItemEntity;
import com.elbebex.mastersim.tools.Loge;

import io.requery.android.QueryRecyclerAdapter;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.query.Result;
import io.requery.query.Selection;

public class UserRewardRecyclerViewAdapter extends QueryRecyclerAdapter<UserRewardItemEntity, RecyclerView.ViewHolder> {


    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any type
     * other than TYPE_NORMAL gets a footer holder.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_NORMAL = 2;

    private Context context;
    private ReactiveEntityStore<Object> database;

    /**
     * Both flags are read only by FooterViewHolder.bindView, so changing them does not redraw the
     * footer until it is bound again.
     */
    private boolean end;
    private boolean loadingMore;

    public UserRewardRecyclerViewAdapter(Context context, ReactiveEntityStore<Object> database) {
        super(UserRewardItemEntity.$TYPE);
        this.context = context;
        this.database = database;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, positions 0 to 3 are reward rows and position 4 is the footer; with 0
        // items no position is a footer.
        if (getItemCount() > 0 && position == (getItemCount() - 1)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_reward, parent, false);

            return new UserRewardViewHolder(view);
        }

        // The footer is inflated with the adapter's own context, while reward rows use the
        // parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.list_footer_view__loadmore, parent, false);
        return new FooterViewHolder(view);
    }

    // Rewards ordered by their acquisition time
    @Override
    public Result<UserRewardItemEntity> performQuery() {
        Selection<? extends Result<UserRewardItemEntity>> query = database.select(UserRewardItemEntity.class);
        // desc() puts the largest acquisition time first, so the newest reward is at position 0.
        query.orderBy(UserRewardItemEntity.ACQUIRE_LONG_TIME.desc());
        return query.get();
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public void onBindViewHolder(UserRewardItemEntity userRewardItemEntity, RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class; the footer holder is not given the entity at its position.
        if (holder instanceof UserRewardViewHolder) {
            ((UserRewardViewHolder) holder).bindView(position, userRewardItemEntity);
        }

        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindView(position);
        }
    }

    class UserRewardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reward_section)
        RelativeLayout rewardSection;

        @BindView(R.id.reward_section_date)
        TextView rewardSectionDate;

        @BindView(R.id.reward_section_amount)
        TextView rewardSectionAmount;

        @BindView(R.id.reward_section_amount_claim)
        TextView rewardSectionAmountClaim;

        @BindView(R.id.reward_date)
        TextView rewardDate;

        @BindView(R.id.reward_name)
        TextView rewardName;

        @BindView(R.id.reward_amount)
        TextView rewardAmount;

        @BindView(R.id.reward_divider)
        View rewardDivider;

        UserRewardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        void bindView(int position, UserRewardItemEntity entity) {
            if (entity != null) {
                UserRewardItemEntity formerEntity = null;

                // The previous row's entity, read back through the query iterator, decides whether
                // this row opens a new month section; at position 0 there is no previous row.
                int formerPosition = (position - 1);
                if (getIterator() != null && formerPosition >= 0) {
                    formerEntity = getIterator().get(formerPosition);
                }

                // Position 0 always shows a header. Every later row starts hidden and is shown
                // again only by the month check below, which matters because recycled holders keep
                // their last visibility.
                if (formerPosition < 0) {
                    rewardSection.setVisibility(View.VISIBLE);
                } else {
                    rewardSection.setVisibility(View.GONE);
                }

                Loge.d("formerEntity: " + formerEntity);
                Loge.d("acquireMonth: " + entity.getAcquireMonth());
                if (formerEntity != null) {
                    Loge.d("acquireMonth former: " + formerEntity.getAcquireMonth());
                }

                // A new month starts a new section header
                if (formerEntity != null && formerEntity.getAcquireMonth() != entity.getAcquireMonth()) {
                    Loge.d("acquireMonth show section");
                    rewardSection.setVisibility(View.VISIBLE);
                }

                // Header text is written only when the header is visible, and is skipped when
                // context is null.
                if (rewardSection.getVisibility() == View.VISIBLE && context != null) {
                    // The month is shown one higher than the stored value, e.g. a stored 0 shows
                    // as 1.
                    String date = context.getString(R.string.date_cn, entity.getAcquireYear(), entity.getAcquireMonth() + 1);
                    rewardSectionDate.setText(date);
                    rewardSectionAmountClaim.setText(String.valueOf(entity.getMonthSumFlowValue()));
                    // For an available value of 500 this builds "MB/500MB".
                    String amount = "MB/" + entity.getMonthAvailableFlowValue()  + "MB";
                    rewardSectionAmount.setText(amount);
                }

                rewardDate.setText(entity.getAcquireTime());
                rewardName.setText(entity.getFlowName());

                String flowValue = "";
                // A positive value shows as, for example, "+20MB". Otherwise an acquire count of 1
                // to 5 picks an ordinal string, and any other count leaves the text empty.
                if (entity.getFlowValue() > 0) {
                    flowValue = "+" + entity.getFlowValue() + "MB";
                } else {
                    int times = convertTimes(entity.getAcquireCount());
                    if (times != 0) {
                        flowValue = context.getString(times);
                    }
                }
                rewardAmount.setText(flowValue);
            }
        }

        /**
         * Returns a string resource id for counts 1 to 5 and 0 for anything else; the caller
         * treats 0 as no text.
         */
        private int convertTimes(int acquireTimes) {
            switch (acquireTimes) {
                case 1:
                    return R.string.first;

                case 2:
                    return R.string.second;

                case 3:
                    return R.string.thrid;

                case 4:
                    return R.string.fourth;

                case 5:
                    return R.string.fifth;
            }
            return 0;
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.load_more_progress)
        ProgressBar loadMoreProgress;

        @BindView(R.id.load_more_text)
        TextView loadMoreText;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        void bindView(int position) {
            Loge.d("FooterViewHolder bindView end: " + end);
            Loge.d("FooterViewHolder bindView loadingMore: " + loadingMore);

            // When loading has stopped at the end, the spinner hides and the end-of-list text
            // shows. While loading, the spinner and loading text show whatever end is. In any
            // other case the views keep whatever state they had before.
            if (!loadingMore && end) {
                loadMoreProgress.setVisibility(View.GONE);
                loadMoreText.setText(R.string.reward_month_full);
            }

            if (loadingMore) {
                loadMoreProgress.setVisibility(View.VISIBLE);
                loadMoreText.setText(R.string.loading_more);
            }
        }
    }
}
