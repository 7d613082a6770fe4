/*
 * Shows stored feedback records in a RecyclerView, fed by a requery query over FeedbackInfoEntity
 * rows in descending detail-id order. Positions map to two view types: the last position gets a
 * footer holder whose visibility follows the isLoadingMore flag, and every other position gets a
 * row holder. A row holder shows status, content and date, and opens the feedback detail screen on
 * click. onCreateViewHolder picks the holder class from the view type, and onBindViewHolder
 * dispatches on that class.
 */
package com.elbebex.mastersim.view.feedback;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.entitiy.FeedbackInfoEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;

import io.requery.android.QueryRecyclerAdapter;
import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.query.Result;
import io.requery.reactivex.ReactiveEntityStore;

public class FeedbackListRecyclerViewAdapter
    extends QueryRecyclerAdapter<FeedbackInfoEntity, RecyclerView.ViewHolder> {

    /**
     * Any type other than TYPE_NORMAL is treated as the footer in onCreateViewHolder.
     */
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_FOOTER = 1;
    /**
     * Read only when a footer is bound, so changing it through setLoadingMore shows up the next
     * time the footer is rebound.
     */
    private boolean isLoadingMore;
    private ReactiveEntityStore<Object> database;
    private Navigator navigator;
    private Context context;

    public FeedbackListRecyclerViewAdapter(Context context,
                                           ReactiveEntityStore<Object> data,
                                           Navigator navigator) {
        // Passes the entity type so QueryRecyclerAdapter knows which entity its query results
        // hold.
        super(FeedbackInfoEntity.$TYPE);
        this.database = data;
        this.context = context;
        this.navigator = navigator;
    }

    /**
     * With getItemCount() of 5, position 4 is TYPE_FOOTER and positions 0 to 3 are TYPE_NORMAL.
     * With a count of 0, no position becomes the footer.
     */
    @Override public int getItemViewType(int position) {
        if (getItemCount() > 0 &&
            position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType) {
        if (viewType == TYPE_NORMAL) {
            // Inflate the custom layout
            View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_feedback, parent, false);
            // Return a new holder instance
            return new FeedbackListViewHolder(
                contactView);
        } else {
            // The footer uses the adapter's stored context, while rows inflate from the parent's
            // context.
            LayoutInflater inflater = LayoutInflater.from(context);
            View loadView = inflater.inflate(
                R.layout.list_footer_view__loadmore,
                parent, false);
            return new FooterViewHolder(loadView);
        }
    }

    /**
     * Runs on every requery and selects all FeedbackInfoEntity rows, ordered by the DETAIL_ID
     * expression passed to orderBy().
     */
    @Override public Result<FeedbackInfoEntity> performQuery() {
        Selection select = database.select(FeedbackInfoEntity.class);
        select.orderBy(FeedbackInfoEntity.DETAIL_ID.desc());
        return ((Return<Result<FeedbackInfoEntity>>) select).get();
    }

    public void setLoadingMore(boolean loadingMore) {
        isLoadingMore = loadingMore;
    }

    /**
     * The entity is also passed for the footer position but is ignored there.
     */
    @Override
    public void onBindViewHolder(FeedbackInfoEntity currentItem,
                                 RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedbackListViewHolder) {
            ((FeedbackListViewHolder) holder).bindView(currentItem);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindView();
        }
    }

    /**
     * Inner (non-static) class so bindView can read the adapter's isLoadingMore.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View view) {
            super(view);
        }

        void bindView() {
            if (isLoadingMore) {
                itemView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the footer keeps its space while hidden.
                itemView.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * The bound fields have package visibility so the generated ViewBinding class can assign them.
     */
    class FeedbackListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.feedback_status)
        TextView feedbackStatus;

        @BindView(R.id.feedback_content)
        TextView feedbackContent;

        @BindView(R.id.feedback_time)
        TextView feedbackTime;

        FeedbackListViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }

        void bindView(final FeedbackInfoEntity currentRecord) {
            // A status of 0 or 1 shows the "doing" text, and 2 or more shows "done". Both strings
            // pass through Html.fromHtml so markup in the resources is rendered.
            if (currentRecord.getStatus() < 2) {
                feedbackStatus.setText(
                    Html.fromHtml(context.getString(R.string.feedback_list_doing)));
            } else {
                feedbackStatus.setText(
                    Html.fromHtml(context.getString(R.string.feedback_list_done)));
            }
            feedbackContent.setText(currentRecord.getFeedbackContent());
            feedbackTime.setText(currentRecord.getFeedbackDate());
            // Each bind subscribes a click stream on itemView. The lambda captures the record of
            // this bind, so a click logs an analytics event and opens details for that record's
            // detail id.
            RxView.clicks(itemView)
                .subscribe(click -> {
                    AnalyticsHelper.wnk_myFeedback_clickOne(context);
                    navigator.toFeedbackDetails(context,
                        currentRecord.getDetailId());
                });
        }
    }
}
