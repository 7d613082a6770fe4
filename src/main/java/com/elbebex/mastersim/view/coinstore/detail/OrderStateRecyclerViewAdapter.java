/*
 * Lists the order items of one order type in a RecyclerView, newest first, reading them from a
 * requery reactive store. performQuery supplies the filtered, time-descending result that the
 * QueryRecyclerAdapter base turns into rows; onCreateViewHolder inflates each row, and
 * onBindViewHolder hands the entity to the holder's bindView. The type string given at
 * construction sets the query filter, whether the date range is shown, what a tap does, and the
 * label and color of the action button.
 */
package com.elbebex.mastersim.view.coinstore.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.entitiy.OrderStateItemEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.requery.android.QueryRecyclerAdapter;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.query.Result;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderStateRecyclerViewAdapter extends QueryRecyclerAdapter<OrderStateItemEntity, RecyclerView.ViewHolder> {

    /**
     * Used for string resources, Glide loads and analytics calls when rows are bound.
     */
    private Context context;
    private Navigator navigator;
    /**
     * Store that performQuery reads from; the adapter only selects from it.
     */
    private ReactiveEntityStore<Object> database;
    /**
     * Order type code, used as the ORDER_TYPE filter and compared against "1" to "4" in bindView.
     */
    private String type;
    private OrderStateActions orderStateActions;

    public OrderStateRecyclerViewAdapter(Context context, Navigator navigator, ReactiveEntityStore<Object> database, String type, OrderStateActions orderStateActions) {
        this.context = context;
        this.navigator = navigator;
        this.database = database;
        this.type = type;
        this.orderStateActions = orderStateActions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_state_item, parent, false);
        return new OrderStateItemViewHolder(view);
    }

    @Override
    public Result<OrderStateItemEntity> performQuery() {

        // Rows whose ORDER_TYPE equals type, sorted by TIME descending so the most recent order
        // comes first.
        return  database.select(OrderStateItemEntity.class)
                .where(OrderStateItemEntity.ORDER_TYPE.eq(type))
                .orderBy(OrderStateItemEntity.TIME.desc())
                .get();
    }



    @Override
    public void onBindViewHolder(OrderStateItemEntity entity, RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderStateItemViewHolder) {
            ((OrderStateItemViewHolder) holder).bindView(entity);
        }
    }


    class OrderStateItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.card_num_title)
        TextView cardNumTitle;
        @BindView(R.id.card_num)
        TextView cardNum;
        @BindView(R.id.subtitle)
        TextView subtitle;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.jump_button)
        TextView jumpButton;
        @BindView(R.id.outline)
        LinearLayout jumpOutline;

        OrderStateItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Keeps only the date part of a "yyyy-MM-dd HH:mm:ss" string by parsing it and
         * reformatting it with "yyyy-MM-dd"; Locale.US keeps the digits fixed whatever the device
         * locale. A null or empty input is returned unchanged, and so is one that fails to parse,
         * after the failure is logged.
         */
        private String formatDate(String srcDate) {
            String destDate = srcDate;
            if (!TextUtils.isEmpty(srcDate)) {
                try {
                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(srcDate);

                    destDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
                } catch (Exception ex) {
                    Loge.w(ex);
                }
            }
            return destDate;
        }

        /**
         * Fills the row from the entity, and a null entity leaves the row untouched. Rows are
         * recycled, so the card number, subtitle and image branches each set both the filled and
         * the empty state; this keeps a value from a previous entity from showing.
         */
        public void bindView(OrderStateItemEntity entity) {
            if (entity != null) {
                Loge.d("bindView type: " + type);
                Loge.d("bindView getPartnerThirdOrderId: " + entity.getPartnerThirdOrderId());
                Loge.d("bindView getCardId: " + entity.getCardId());
                Loge.d("bindView getUserCardId: " + entity.getUserCardId());
                Loge.d("bindView getFaceAmt: " + entity.getFaceAmt());
                Loge.d("bindView getPrice: " + entity.getPrice());
                Loge.d("bindView getUnitAmt: " + entity.getUnitAmt());
                Loge.d("bindView getStartDate: " + entity.getStartDate());
                Loge.d("bindView getEndDate: " + entity.getEndDate());
                title.setText(entity.getTitle());
                // The unit amount is in hundredths: for example 1999 becomes 19.99 and shows as
                // ¥19.99. Locale.ENGLISH keeps a dot as the decimal separator.
                amount.setText(String.format(Locale.ENGLISH, "¥%.2f", entity.getUnitAmt() / 100.0));
                if (!TextUtils.isEmpty(entity.getOrderId())) {
                    cardNum.setText(entity.getOrderId());
                    cardNumTitle.setVisibility(View.VISIBLE);
                } else {
                    cardNum.setText("");
                    // INVISIBLE rather than GONE keeps the label's space, so the row layout does
                    // not shift.
                    cardNumTitle.setVisibility(View.INVISIBLE);
                }
                // The date range shows only when both dates are present and the type is not "4";
                // both dates pass through formatDate before they fill the master_coin_till string.
                if (!TextUtils.isEmpty(entity.getStartDate()) && !TextUtils.isEmpty(entity.getEndDate())
                        && !type.equals("4")) {
                    String subTitleForm = context.getString(R.string.master_coin_till, formatDate(entity.getStartDate()), formatDate(entity.getEndDate()));
                    subtitle.setText(subTitleForm);
                } else {
                    subtitle.setText("");
                }
                // Taps act only for type "1": they record analytics with the card id and pass the
                // title, id, item url, partner id and auth id to orderStateActions.jump. Other
                // types ignore the tap, and stream errors are logged.
                RxView.clicks(jumpOutline).subscribe(view -> {
                    switch (type) {
                        case "1":
                            AnalyticsHelper.wnk_myGoods_use(context, entity.getCardId());
                            orderStateActions.jump(entity.getTitle(), entity.getId(), entity.getItemUrl(), entity.getPartnerId(), entity.getAuthId());
                            break;
                    }
                }, Loge::w);
                // With an image URL, Glide shows the default drawable while it loads. Without one,
                // any pending request on this recycled ImageView is cleared first, so a late load
                // for an earlier entity cannot replace the default drawable.
                if (!TextUtils.isEmpty(entity.getImgUrl())) {
                    RequestBuilder glider = Glide.with(context).load(entity.getImgUrl()).placeholder(R.drawable.merchant_default_item);
                    glider.into(icon);
                } else {
                    Glide.with(context).clear(icon);
                    icon.setImageResource(R.drawable.merchant_default_item);
                }
                // The button label and color follow type: "1" gets the use label in blue, and "2",
                // "3" and "4" get the used, expired and cancelled labels in gray.
                switch (type) {
                    case "1":
                        Loge.d("bindView master_coin_state_ordered: " + type);
                        jumpButton.setText(R.string.master_coin_state_use);
                        jumpButton.setTextColor(0xFF0285F1);
                        break;
                    case "2":
                        jumpButton.setText(R.string.master_coin_state_used);
                        jumpButton.setTextColor(0xFF999999);
                        break;
                    case "3":
                        jumpButton.setText(R.string.master_coin_state_expired);
                        jumpButton.setTextColor(0xFF999999);
                        break;
                    case "4":
                        jumpButton.setText(R.string.master_coin_state_cancelled);
                        jumpButton.setTextColor(0xFF999999);
                        break;

                }
            }
        }
    }
}
