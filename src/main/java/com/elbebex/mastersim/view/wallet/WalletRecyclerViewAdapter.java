/*
 * Backs the wallet screen's list: row 0 is a summary header with the coin balance and two buttons,
 * and each later row shows one wallet record from the database. performQuery supplies all records,
 * newest first. getItemViewType picks the header or record layout by position, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder hands the record and position to that holder.
 * A record row compares itself with the previous record to decide whether to open a month section.
 * The last row also serves as the load-more footer, driven by walletModel.isEnd() and the
 * showLoading flag set from outside.
 */
package com.elbebex.mastersim.view.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.entitiy.WalletRecordEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.requery.android.QueryRecyclerAdapter;
import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.query.Result;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
public class WalletRecyclerViewAdapter extends QueryRecyclerAdapter<WalletRecordEntity, RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_NORMAL = 2;

    private Context context;
    private WalletModel walletModel;
    private ReactiveEntityStore<Object> database;
    private Navigator navigator;

    /**
     * Read only when the last row is bound; setting it redraws nothing by itself, so it takes
     * effect at the next bind of that row.
     */
    private boolean showLoading = false;


    class WalletHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wallet_info)
        TextView walletInfo;
        @BindView(R.id.wallet_balance)
        TextView walletBalance;
        @BindView(R.id.wallet_exchange_button)
        TextView walletExchangeButton;
        @BindView(R.id.wallet_earn_today)
        TextView walletEarnToday;

        WalletHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the balance and today's earnings from walletModel and hooks up both buttons;
         * throttleFirst lets only the first tap in a 500 ms window through, so a double tap opens
         * one screen.
         */
        public void bindView() {
            walletBalance.setText(String.valueOf(walletModel.getCurrentCoinAmt()));
            walletEarnToday.setText(context.getString(R.string.master_coin_wallet_earn_today, walletModel.getTodayCoinAmt()));
            RxView.clicks(walletInfo).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((unit) -> {
                        navigator.toWeb(context, walletModel.getInfoUrl(), false);
                    });
            RxView.clicks(walletExchangeButton).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((unit) -> {
                AnalyticsHelper.wnk_myCoins_redeem(context);
                navigator.toCoinStore(context);
            });
        }
    }

    class WalletCatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cat)
        RelativeLayout cat;
        @BindView(R.id.cat_title)
        TextView catTitle;

        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_amount)
        TextView itemAmount;
        @BindView(R.id.load_more)
        LinearLayout loadMore;
        @BindView(R.id.load_more_progress)
        ProgressBar loadMoreProgress;
        @BindView(R.id.load_more_text)
        TextView loadMoreText;


        WalletCatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null record leaves the row as it was last bound.
         */
        public void bindView(int position, WalletRecordEntity walletRecord) {
            if (walletRecord == null) {
                return;
            }

            WalletRecordEntity prevWalletRecord = null;
            int prevPosition = position - 1;
            // The previous record is read straight from the adapter's iterator and relies on
            // performQuery's newest-first order, so neighbouring rows can be compared.
            if (getIterator() != null && prevPosition >= 0) {
                prevWalletRecord = (WalletRecordEntity) getIterator().get(prevPosition);
            }

            // Rows whose previous index is below 1, that is positions 0 and 1, open a section;
            // later rows start hidden and may be reopened just below.
            if (prevPosition < 1) {
                cat.setVisibility(View.VISIBLE);
            } else {
                cat.setVisibility(View.GONE);
            }

            // A change of year or month against the previous row starts a new section; for
            // example, a record from month 2 that follows one from month 3 shows its section
            // header.
            if (prevWalletRecord != null && prevWalletRecord.getAcquireYear() != walletRecord.getAcquireYear()) {
                Loge.d("acquireYear show section");
                cat.setVisibility(View.VISIBLE);
            }
            if (prevWalletRecord != null && prevWalletRecord.getAcquireMonth() != walletRecord.getAcquireMonth()) {
                Loge.d("acquireMonth show section");
                cat.setVisibility(View.VISIBLE);
            }

            if (cat.getVisibility() == View.VISIBLE && context != null) {
                Calendar calToday = Calendar.getInstance();

                calToday.setTimeInMillis(System.currentTimeMillis());

                Loge.d("cal: " + walletRecord.getAcquireMonth());
                Loge.d("calToday: " + calToday.get(Calendar.MONTH));
                // The record month is compared directly with Calendar.MONTH, which counts January
                // as 0. When both month and year match, the section is labelled as this month
                // instead of with the record's own month string.
                if (walletRecord.getAcquireMonth() == calToday.get(Calendar.MONTH)
                        && walletRecord.getAcquireYear() == calToday.get(Calendar.YEAR)) {
                    catTitle.setText(R.string.master_coin_wallet_this_month);
                } else {
                    catTitle.setText(walletRecord.getMonthStr());
                }
            }

            itemTitle.setText(walletRecord.getName());
            itemDate.setText(walletRecord.getFullDateStr());

            // Positive amounts get a plus sign, so 20 shows as +20 while 0 and -5 show unchanged;
            // Locale.ENGLISH keeps the digits ASCII whatever the device language.
            if (walletRecord.getCoinAmt() > 0) {
                itemAmount.setText(String.format(Locale.ENGLISH, "+%d", walletRecord.getCoinAmt()));
            } else {
                itemAmount.setText(String.format(Locale.ENGLISH, "%d", walletRecord.getCoinAmt()));
            }

            // Only the last row carries the footer. At the end of the data it shows the end text
            // without a spinner; otherwise it shows the spinner and loading text but stays hidden
            // until showLoading is true.
            if (position == getItemCount() - 1) {
                if (walletModel.isEnd()) {
                    loadMore.setVisibility(View.VISIBLE);
                    loadMoreProgress.setVisibility(View.GONE);
                    loadMoreText.setText(R.string.master_coin_store_full);
                } else {
                    loadMore.setVisibility(showLoading ? View.VISIBLE : View.GONE);
                    loadMoreProgress.setVisibility(View.VISIBLE);
                    loadMoreText.setText(R.string.loading_more);
                }
            } else {
                loadMore.setVisibility(View.GONE);
            }
        }
    }

    public WalletRecyclerViewAdapter(Context context, WalletModel walletModel, Navigator navigator, ReactiveEntityStore<Object> database) {
        this.context = context;
        this.walletModel = walletModel;
        this.navigator = navigator;
        this.database = database;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header is inflated with the parent's context and record rows with the adapter's
        // context; attachToRoot false leaves it to the RecyclerView to add the view.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.widget_wallet_header, parent, false);
            return new WalletHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_wallet_cat_month, parent, false);
            return new WalletCatViewHolder(view);
        }
    }

    @Override
    public Result<WalletRecordEntity> performQuery() {
        Selection query = database.select(WalletRecordEntity.class);

        // Descending acquire time puts the newest record first, and the section logic in bindView
        // depends on this order.
        query.orderBy(WalletRecordEntity.ACQUIRE_LONG_TIME.desc());

        return (Result) ((Return) query).get();
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public void onBindViewHolder(WalletRecordEntity model, RecyclerView.ViewHolder holder, int position) {
        // Both checks run, but a holder matches only one of the types; the header ignores the
        // model.
        if (holder instanceof WalletHeaderViewHolder) {
            ((WalletHeaderViewHolder) holder).bindView();
        }
        if (holder instanceof WalletCatViewHolder) {
            ((WalletCatViewHolder) holder).bindView(position, model);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a record row.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

}
