/*
 * Shows store commodities as rows in a RecyclerView. setStoreList copies the items into the
 * adapter's own list, onCreateViewHolder inflates one merchant row layout for each row, and
 * MerchantItem.bindView fills a row according to the commodity type: 3 is a coin exchange, 4 to 6
 * are money prices, and 7 is coins plus money. bindView also subscribes to taps on the buy button
 * and on the whole row. Each tap logs an analytics event and then calls CoinStoreActions.buy or
 * CoinStoreActions.authorizeJump. setStoreList does not notify the adapter, so the caller has to
 * trigger a redraw after changing the list.
 */
package com.elbebex.mastersim.view.coinstore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import data.proto.store.model.CommodityItem;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding3.view.RxView;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CoinStoreRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The adapter owns this list. setStoreList copies entries into it rather than keeping the
     * caller's list.
     */
    private List<CommodityItem> storeList = new ArrayList<>();
    private Navigator navigator;
    private CoinStoreActions coinStoreActions;

    public CoinStoreRecyclerViewAdapter(Context context, Navigator navigator, CoinStoreActions coinStoreActions) {
        this.context = context;
        this.navigator = navigator;
        this.coinStoreActions = coinStoreActions;
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A position past the end of the list leaves the holder unbound instead of throwing.
        if (position < storeList.size()) {
            ((MerchantItem) holder).bindView(storeList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_merchant_item, parent,
                false);
        return new MerchantItem(view);
    }

    class MerchantItem extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subtitle)
        TextView subtitle;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.amount_tag)
        TextView amount_tag;
        @BindView(R.id.buy_button)
        TextView buy_button;

        @BindView(R.id.buy_tag)
        TextView buy_tag;
        /**
         * This field hides the superclass's itemView but holds the same root view passed to super.
         */
        private View itemView;

        MerchantItem(View respView) {
            super(respView);
            ButterKnife.bind(this, respView);
            itemView = respView;
        }

        public void bindView(final CommodityItem commodity) {
            // TextUtils.isEmpty also treats null as empty. In that case the pending Glide request
            // is cleared so that a recycled row cannot later receive an earlier commodity's image.
            if (!TextUtils.isEmpty(commodity.getImgUrl())) {
                Glide.with(context)
                        .load(commodity.getImgUrl())
                        .placeholder(R.drawable.merchant_default_item)
                        .into(icon);
            } else {
                Glide.with(context).clear(icon);
                icon.setImageResource(R.drawable.merchant_default_item);
            }

            title.setText(commodity.getTitle());
            subtitle.setText(commodity.getItemDesc());
            // The face amount is stored in hundredths, so 1999 is passed to the format as 19.99.
            String originPriceStr = context.getString(R.string.master_coin_store_origin_price, (1.0 * commodity.getFaceAmt()) / 100);
            SpannableString originPriceSpannable = new SpannableString(originPriceStr);
            // Strikes through from index 3 up to, but not including, the last character. The
            // formatted text must be at least four characters long, or setSpan throws because the
            // end would come before the start.
            originPriceSpannable.setSpan(new StrikethroughSpan(), 3, originPriceStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            content.setText(originPriceSpannable);

            // Types outside 3 to 7 match no case, so the amount, the tags and the button keep
            // whatever a previous binding of this row set.
            switch (commodity.getType()) {
                case 3:
                    // The leading "C" only reserves a character for the coin icon. For example, a
                    // coinAmt of 500 gives "C500", shown as the icon followed by 500. If the
                    // drawable is null, the letter itself stays visible.
                    String priceStr = "C" + commodity.getCoinAmt();
                    SpannableString priceStringSpannable = new SpannableString(priceStr);
                    Drawable priceDrawable = ContextCompat.getDrawable(context, R.drawable.coin);
                    if (priceDrawable != null) {
                        // ImageSpan draws nothing useful without bounds, so the drawable is sized
                        // to its intrinsic dimensions.
                        priceDrawable.setBounds(0, 0, priceDrawable.getIntrinsicWidth(), priceDrawable.getIntrinsicHeight());
                        ImageSpan span = new ImageSpan(priceDrawable, ImageSpan.ALIGN_BASELINE);
                        priceStringSpannable.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    amount.setText(priceStringSpannable);
                    amount_tag.setVisibility(View.VISIBLE);
                    buy_tag.setText(R.string.master_coin_wallet_exchange_free);
                    buy_button.setText(R.string.master_coin_store_exchange_now);
                    buy_tag.setVisibility(View.VISIBLE);
                    break;
                case 4:
                case 5:
                case 6:
                    String pricetTag1 = "";
                    // A zero amount on either side also avoids dividing by zero, and equal amounts
                    // mean there is no discount to show.
                    if (commodity.getUnitAmt() == 0 || commodity.getFaceAmt() == 0) {
                        buy_tag.setVisibility(View.INVISIBLE);
                    } else if (commodity.getUnitAmt() == commodity.getFaceAmt()) {
                        buy_tag.setVisibility(View.INVISIBLE);
                    } else {
                        // For example, unit 800 and face 1000 give a ratio of 0.8, and 8.0 is
                        // passed to the discount string.
                        double discount1 = 1.0 * commodity.getUnitAmt() / commodity.getFaceAmt();
                        Loge.d("CommodityItem discount:" + discount1);
                        buy_tag.setText(context.getString(R.string.master_coin_store_origin_discount, discount1 * 10.0));
                        buy_tag.setVisibility(View.VISIBLE);
                    }
                    // A negative unit amount leaves the price blank. Locale.ENGLISH keeps the
                    // decimal point, so 800 becomes "¥8.00".
                    if (commodity.getUnitAmt() >= 0) {
                        pricetTag1 = pricetTag1 + String.format(Locale.ENGLISH, "¥%.2f", (1.0 * commodity.getUnitAmt()) / 100);
                    }

                    amount.setText(pricetTag1);
                    amount_tag.setVisibility(View.GONE);
                    buy_button.setText(R.string.master_coin_store_buy_now);
                    break;
                case 7:
                    String pricetTag = "";
                    // The discount ratio uses discountAmt over faceAmt, with the same guard
                    // against zero as types 4 to 6.
                    if (commodity.getDiscountAmt() == 0 || commodity.getFaceAmt() == 0 ) {
                        buy_tag.setVisibility(View.INVISIBLE);
                    } else {
                        double discount1 = 1.0 * commodity.getDiscountAmt() / commodity.getFaceAmt();
                        Loge.d("CommodityItem discount:" + discount1);
                        buy_tag.setText(context.getString(R.string.master_coin_store_origin_discount, discount1 * 10.0));
                        buy_tag.setVisibility(View.VISIBLE);
                    }
                    // The coin part and the money part are joined with "+" only when both are
                    // positive. For example, coin 100 and discount 250 give "C100+¥2.50". If both
                    // are zero, the amount is empty.
                    if (commodity.getCoinAmt() > 0) {
                        pricetTag = pricetTag + "C" + commodity.getCoinAmt();
                    }
                    if (commodity.getCoinAmt() > 0 && commodity.getDiscountAmt() > 0) {
                        pricetTag = pricetTag + "+";
                    }
                    if (commodity.getDiscountAmt() > 0) {
                        pricetTag = pricetTag + String.format(Locale.ENGLISH, "¥%.2f", (1.0 * commodity.getDiscountAmt()) / 100);
                    }
                    SpannableString priceStringSpannable1 = new SpannableString(pricetTag);
                    // The icon span goes on index 0 only when a coin part exists, because only
                    // then is "C" the first character.
                    if (commodity.getCoinAmt() > 0) {
                        Drawable priceDrawable1 = ContextCompat.getDrawable(context, R.drawable.coin);
                        if (priceDrawable1 != null) {
                            priceDrawable1.setBounds(0, 0, priceDrawable1.getIntrinsicWidth(), priceDrawable1.getIntrinsicHeight());
                            ImageSpan span = new ImageSpan(priceDrawable1, ImageSpan.ALIGN_BASELINE);
                            priceStringSpannable1.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    amount.setText(priceStringSpannable1);
                    amount_tag.setVisibility(View.GONE);
                    buy_button.setText(R.string.master_coin_store_buy_now);
                    break;
            }


            // throttleFirst passes the first click and then drops any further clicks for 500 ms.
            // The lambda captures the commodity from this bind.
            RxView.clicks(buy_button).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(e -> {
                Loge.d("buy buy buy");
                // Type 3 spends coins through buy. Types 4 to 7 open the partner's item URL
                // through authorizeJump, with the partner name passed as both of its first two
                // arguments. Other types only log.
                switch (commodity.getType()) {
                    case 3:
                        AnalyticsHelper.wnk_selectedGoods_redeemNow(context, String.valueOf(commodity.getType()),String.valueOf(commodity.getId()));
                        coinStoreActions.buy(commodity.getTitle(), commodity.getId(), commodity.getCoinAmt());
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        AnalyticsHelper.wnk_selectedGoods_buy(context, String.valueOf(commodity.getType()),String.valueOf(commodity.getId()));
                        coinStoreActions.authorizeJump(commodity.getPartnerName(),commodity.getPartnerName(),commodity.getItemUrl(),commodity.getType(),commodity.getExtra(),commodity.getExtra2());
                        break;
                }
            });

            // A tap anywhere on the row opens the item through authorizeJump for every type,
            // including type 3, and it logs a details event instead of a buy event.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(e -> {
                AnalyticsHelper.wnk_selectedGoods_details(context, String.valueOf(commodity.getType()),String.valueOf(commodity.getId()));
                coinStoreActions.authorizeJump(commodity.getPartnerName(),commodity.getPartnerName(),commodity.getItemUrl(),commodity.getType(),commodity.getExtra(),commodity.getExtra2());
            });

            // Debug logging of the bound commodity's fields; it does not affect the row.
            Loge.d("CommodityItem getImgUrl:" + commodity.getImgUrl());
            Loge.d("CommodityItem getTitle:" + commodity.getTitle());
            Loge.d("CommodityItem getServicerType:" + commodity.getServicerType());
            Loge.d("CommodityItem getPayByCoin:" + commodity.getPayByCoin());
            Loge.d("CommodityItem getPayByMoney:" + commodity.getPayByMoney());
            Loge.d("CommodityItem getCoinAmt:" + commodity.getCoinAmt());
            Loge.d("CommodityItem getFaceAmt:" + commodity.getFaceAmt());
            Loge.d("CommodityItem getUnitAmt:" + commodity.getUnitAmt());
            Loge.d("CommodityItem getItemUrl:" + commodity.getItemUrl());
            Loge.d("CommodityItem getItemNo:" + commodity.getItemNo());
            Loge.d("CommodityItem getId:" + commodity.getId());
            Loge.d("CommodityItem getItemDesc:" + commodity.getItemDesc());
            Loge.d("CommodityItem getType:" + commodity.getType());
            Loge.d("CommodityItem getPartnerName: " + commodity.getPartnerName());
        }
    }

    /**
     * Synchronized on the adapter and refills the same list in place. A null argument throws in
     * addAll after the old items have already been cleared.
     */
    public synchronized void setStoreList(List<CommodityItem> list) {
        storeList.clear();
        storeList.addAll(list);
    }
}
