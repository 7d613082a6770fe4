/*
 * Shows cash reward rows read from a requery store, largest finish time first, and renders the
 * last adapter position as a load-more footer. performQuery supplies the result set to
 * QueryRecyclerAdapter, getItemViewType picks the footer for the final position, and
 * onCreateViewHolder and onBindViewHolder route each position to the matching holder. The host
 * sets end and loadingMore through the setters, and the footer reads them only while it is being
 * bound, so a change shows only after that position is bound again.
 */
package com.elbebex.mastersim.view.cashreward;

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

import com.bumptech.glide.Glide;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.entitiy.CashRewardItemEntity;
import com.elbebex.mastersim.tools.Loge;

import io.requery.android.QueryRecyclerAdapter;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.query.Result;
import io.requery.query.Return;
import io.requery.query.Selection;

/**
 * 现金奖励列表
 */
public class CashRewardRecyclerViewAdapter extends QueryRecyclerAdapter<CashRewardItemEntity, RecyclerView.ViewHolder> {

    /**
     * Only the last position gets TYPE_FOOTER; every other position gets TYPE_NORMAL.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_NORMAL = 2;
    private Context context;
    private ReactiveEntityStore<Object> database;
    /**
     * Read only by FooterViewHolder.bindView; the setters do not refresh any view.
     */
    private boolean end;
    private boolean loadingMore;

    public CashRewardRecyclerViewAdapter(Context context, ReactiveEntityStore<Object> data) {
        // $TYPE tells QueryRecyclerAdapter which entity type the query results hold.
        super(CashRewardItemEntity.$TYPE);
        this.context = context;
        database = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 items, positions 0 to 3 are TYPE_NORMAL and position 4 is TYPE_FOOTER,
        // so the row at the last position is bound through the footer holder rather than as a
        // reward row.
        if (getItemCount() > 0 && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_NORMAL inflates the footer; reward rows inflate with the
        // parent's context, the footer with the adapter's context.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_cash_reward, parent, false);
            return new CashRewardViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).
                    inflate(R.layout.list_footer_view__loadmore, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public Result<CashRewardItemEntity> performQuery() {
        // Selects every CashRewardItemEntity row ordered by FINISH_LONG_TIME descending; the raw
        // Selection is cast to Return so that get() can build the Result.
        Selection select = database.select(CashRewardItemEntity.class);
        select.orderBy(CashRewardItemEntity.FINISH_LONG_TIME.desc());
        return (Result<CashRewardItemEntity>) ((Return) select).get();
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public void onBindViewHolder(final CashRewardItemEntity item, RecyclerView.ViewHolder holder, int position) {
        // Each holder type takes its own bind path, and the footer does not read item.
        if (holder instanceof CashRewardViewHolder) {
            CashRewardViewHolder rewardViewHolder = (CashRewardViewHolder) holder;
            rewardViewHolder.bindView(position, item);
        }
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.bindView(position);
        }
    }

    /**
     * Footer row whose progress bar and text show the paging state; ButterKnife.bind in the
     * constructor fills both fields.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.load_more_progress)
        ProgressBar loadMoreProgress;
        @BindView(R.id.load_more_text)
        TextView loadMoreText;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindView(final int position) {
            Loge.d("FooterViewHolder bindView end: " + end);
            Loge.d("FooterViewHolder bindView loadingMore: " + loadingMore);
            // Finished and idle hides both footer views, though the text is still set. When
            // loadingMore is true the second block applies whatever end is, and when both flags
            // are false the footer keeps the visibility it already had.
            if (!loadingMore && end) {
                loadMoreProgress.setVisibility(View.GONE);
                loadMoreText.setVisibility(View.GONE);
                loadMoreText.setText(R.string.reward_month_full);
            }
            if (loadingMore) {
                loadMoreProgress.setVisibility(View.VISIBLE);
                loadMoreText.setVisibility(View.VISIBLE);
                loadMoreText.setText(R.string.loading_more);
            }
        }
    }

    /**
     * Reward row showing icon, task name, finish time and amount.
     */
    class CashRewardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cash_reward_icon)
        ImageView cashRewardIcon;
        @BindView(R.id.cash_reward_title)
        TextView cashRewardTitle;
        @BindView(R.id.cash_reward_subtitle)
        TextView cashRewardSubtitle;
        @BindView(R.id.cash_reward_amount)
        TextView cashRewardAmount;

        CashRewardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindView(final int position, final CashRewardItemEntity item) {
            Loge.d("CashRewardViewHolder bindView position: " + position);
            // A null item leaves the row's views as they were.
            if (item != null) {
                // With an empty image URL no load starts and the icon view is left unchanged.
                if (!TextUtils.isEmpty(item.getTaskImg())) {
                    Glide.with(context)
                            .load(item.getTaskImg())
                            .placeholder(R.drawable.reward_icon_default)
                            .into(cashRewardIcon);
                }
                cashRewardTitle.setText(item.getTaskName());
                cashRewardSubtitle.setText(item.getFinishTime());
                // The shown amount is the stored reward value divided by 100, with a "+" prefix.
                String amount = "+" + item.getRewardValue() / 100;
                cashRewardAmount.setText(amount);
            }
        }
    }
}
