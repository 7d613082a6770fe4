/*
 * Wires the views of a wallet list row into WalletCatViewHolder and releases them again.
 * ButterKnife.bind in the holder's constructor reaches this class. Its constructor looks up each
 * view by id in the row's root view and stores it in the matching holder field, and unbind later
 * sets those fields back to null. The calls pair up as one binding followed by at most one unbind.
 */
package com.elbebex.mastersim.view.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class WalletRecyclerViewAdapter$WalletCatViewHolder_ViewBinding implements Unbinder {
    private WalletRecyclerViewAdapter.WalletCatViewHolder target;

    /**
     * Each lookup fails with an exception naming the field if the id is absent from the row layout
     * or the view has another type, so a layout edit that drops one of these ids breaks row
     * creation.
     */
    public WalletRecyclerViewAdapter$WalletCatViewHolder_ViewBinding(WalletRecyclerViewAdapter.WalletCatViewHolder target, View source) {
        this.target = target;

        target.cat = Utils.findRequiredViewAsType(source, R.id.cat, "field 'cat'", RelativeLayout.class);
        target.catTitle = Utils.findRequiredViewAsType(source, R.id.cat_title, "field 'catTitle'", TextView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
        target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", TextView.class);
        target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", LinearLayout.class);
        target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", ProgressBar.class);
        target.loadMoreText = Utils.findRequiredViewAsType(source, R.id.load_more_text, "field 'loadMoreText'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletRecyclerViewAdapter.WalletCatViewHolder target = this.target;
        // Clearing target before the fields are nulled makes a second unbind throw instead of
        // quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cat = null;
        target.catTitle = null;
        target.itemTitle = null;
        target.itemDate = null;
        target.itemAmount = null;
        target.loadMore = null;
        target.loadMoreProgress = null;
        target.loadMoreText = null;
    }
}
