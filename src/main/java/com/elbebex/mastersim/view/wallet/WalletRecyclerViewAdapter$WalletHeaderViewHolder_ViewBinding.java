/*
 * Binds a WalletHeaderViewHolder's fields to views in an inflated header row and clears them on
 * unbind. The constructor stores the holder in target, which unbind uses both as its single-use
 * guard and as the object whose fields it nulls.
 */
package com.elbebex.mastersim.view.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

/**
 * Looks up the four header TextViews by id. The header layout must contain all four ids as
 * TextViews.
 */
public class WalletRecyclerViewAdapter$WalletHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as cleared.
     */
    private WalletRecyclerViewAdapter.WalletHeaderViewHolder target;

    public WalletRecyclerViewAdapter$WalletHeaderViewHolder_ViewBinding(WalletRecyclerViewAdapter.WalletHeaderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is absent or has
        // another view type.
        target.walletInfo = Utils.findRequiredViewAsType(source, R.id.wallet_info, "field 'walletInfo'", TextView.class);
        target.walletBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'walletBalance'", TextView.class);
        target.walletExchangeButton = Utils.findRequiredViewAsType(source, R.id.wallet_exchange_button, "field 'walletExchangeButton'", TextView.class);
        target.walletEarnToday = Utils.findRequiredViewAsType(source, R.id.wallet_earn_today, "field 'walletEarnToday'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException because target has already been cleared.
     */
    @Override
    public void unbind() {
        WalletRecyclerViewAdapter.WalletHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeat call stop at the guard above.
        this.target = null;

        target.walletInfo = null;
        target.walletBalance = null;
        target.walletExchangeButton = null;
        target.walletEarnToday = null;
    }
}
