/*
 * Shows locally stored invite reward entities as a list whose last row is a load-more footer. Rows
 * come from a requery query over the database, highest SORT_TIME_LONG first. Each reward row shows
 * a phone number and an amount, plus a collect button when the activity status is 4. Tapping the
 * button pushes the entity into the PublishSubject the caller passes in. The footer reads the end
 * and loadingMore flags, set from outside, to choose between a spinner with loading text and an
 * empty footer.
 */
package com.elbebex.mastersim.view.invite.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.entitiy.InviteRewardItemEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.subjects.PublishSubject;

import io.requery.android.QueryRecyclerAdapter;
import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.query.Result;

import com.jakewharton.rxbinding3.view.RxView;
public class InviteRewardRecyclerViewAdapter extends QueryRecyclerAdapter<InviteRewardItemEntity, RecyclerView.ViewHolder> {

    private Context context;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_NORMAL = 2;
    /**
     * Both flags are read only when the footer is bound, so a change shows once that row is
     * rebound.
     */
    private boolean loadingMore;
    private boolean end;
    private ReactiveEntityStore<Object> database;
    /**
     * Receives each entity whose collect button is tapped; the caller owns it, and this adapter
     * only emits into it.
     */
    private PublishSubject<InviteRewardItemEntity> getRewardSubject;

    public InviteRewardRecyclerViewAdapter(Context context, ReactiveEntityStore<Object> database,
                                           PublishSubject<InviteRewardItemEntity> getRewardSubject) {
        super(InviteRewardItemEntity.$TYPE);
        this.context = context;
        this.database = database;
        this.getRewardSubject = getRewardSubject;
    }


    @Override
    public int getItemViewType(int position) {
        // Whichever position is last becomes the footer; for example, a count of 5 gives reward
        // rows 0 to 3 and the footer at 4. The footer ignores the entity at its position, and a
        // count of 0 yields no footer.
        if (getItemCount() > 0) {
            if (position == (getItemCount() - 1)) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_invite, parent, false);
            return new InviteRewardViewHolder(view);
        } else {
            // The footer is inflated with the adapter's own context, while reward rows use the
            // parent's context.
            View view = LayoutInflater.from(this.context).inflate(R.layout.list_footer_view__loadmore ,parent, false);
            return new FooterViewHolder(view);
        }

    }

    @Override
    public Result<InviteRewardItemEntity> performQuery() {
        // Selects every InviteRewardItemEntity row with no filter.
        Selection query = database.select(InviteRewardItemEntity.class);
        query.orderBy(InviteRewardItemEntity.SORT_TIME_LONG.desc());
        return (Result<InviteRewardItemEntity>) ((Return) query).get();
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public void onBindViewHolder(InviteRewardItemEntity data, RecyclerView.ViewHolder viewHolder, int position) {

        // At most one of the two checks matches, and only reward rows receive the entity.
        if(viewHolder instanceof InviteRewardViewHolder) {
            ((InviteRewardViewHolder) viewHolder).bindView(position, data);
        }

        if(viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).bindView(position);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.load_more_progress) ProgressBar loadMoreProgress;
        @BindView(R.id.load_more_text) TextView loadMoreText;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindView(int position) {
            Loge.d("FooterViewHolder bindView end: " + end);
            Loge.d("FooterViewHolder bindView loadingMore: " + loadingMore);
            // With loadingMore and end both false, neither branch runs, so a recycled footer keeps
            // whatever it last showed.
            if(!loadingMore && end) {
               loadMoreProgress.setVisibility(View.GONE);
               loadMoreText.setText("");
            }

            // loadingMore takes precedence over end: when both are true, the spinner still shows.
            if(loadingMore) {
                loadMoreProgress.setVisibility(View.VISIBLE);
                loadMoreText.setText(R.string.loading_more);
            }
        }
    }

    class InviteRewardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reward_phone) TextView rewardPhone;
        @BindView(R.id.reward_amount) TextView rewardAmount;
        @BindView(R.id.reward_divider) View rewardDivider;
        @BindView(R.id.get_reward) View getReward;
        @BindView(R.id.reward_exchanged) View rewardExchanged;

        InviteRewardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindView(int position, InviteRewardItemEntity data) {
            // A null entity leaves the recycled views as they were.
            if(data != null) {
                rewardPhone.setText(data.getPhoneNumber());
                // For example, an amount of 50 renders as +50MB.
                String rewardAmountText = "+" + String.valueOf(data.getRewardAmount()) + "MB";
                rewardAmount.setText(rewardAmountText);
                // Status 4 shows the collect button; any other status shows the exchanged marker
                // instead.
                if(data.getActivityStatus() == 4) {
                    getReward.setVisibility(View.VISIBLE);
                    rewardExchanged.setVisibility(View.GONE);
                } else {
                    getReward.setVisibility(View.GONE);
                    rewardExchanged.setVisibility(View.VISIBLE);
                }

                // Each tap logs an analytics event and then emits this row's entity to
                // getRewardSubject.
                RxView.clicks(getReward)
                        .doOnNext(o -> AnalyticsHelper.wnk_prentice_collect(context))
                        .subscribe(o -> getRewardSubject.onNext(data));
            }
        }
    }

}
