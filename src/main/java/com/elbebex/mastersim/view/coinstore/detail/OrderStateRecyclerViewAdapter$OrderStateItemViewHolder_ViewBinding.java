/*
 * Finds the eight views of one order row inside the given row view and stores them in the holder's
 * fields, and clears those fields again on unbind. All lookups happen in the constructor, which
 * the holder triggers through ButterKnife.bind. Unbind is the only other call and may run just
 * once.
 */
package com.elbebex.mastersim.view.coinstore.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class OrderStateRecyclerViewAdapter$OrderStateItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is null once unbind has run.
     */
    private OrderStateRecyclerViewAdapter.OrderStateItemViewHolder target;

    /**
     * source is the inflated row view that holds every id looked up below.
     */
    public OrderStateRecyclerViewAdapter$OrderStateItemViewHolder_ViewBinding(OrderStateRecyclerViewAdapter.OrderStateItemViewHolder target,
                                                                              View source) {
        this.target = target;

        // Each lookup fails with an exception quoting the given field text if the id is absent
        // from the row or the view has another type.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.cardNumTitle = Utils.findRequiredViewAsType(source, R.id.card_num_title, "field 'cardNumTitle'", TextView.class);
        target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.jumpButton = Utils.findRequiredViewAsType(source, R.id.jump_button, "field 'jumpButton'", TextView.class);
        // The outline id fills jumpOutline, the layout the adapter listens to for taps.
        target.jumpOutline = Utils.findRequiredViewAsType(source, R.id.outline, "field 'jumpOutline'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderStateRecyclerViewAdapter.OrderStateItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        this.target = null;

        // Dropping the view references lets the holder be kept without holding on to its views.
        target.icon = null;
        target.title = null;
        target.cardNumTitle = null;
        target.cardNum = null;
        target.subtitle = null;
        target.amount = null;
        target.jumpButton = null;
        target.jumpOutline = null;
    }
}
