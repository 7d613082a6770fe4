/*
 * Assigns the fragment's swipe layout, list and empty view from its inflated root, and nulls them
 * again on unbind. A missing id or a wrong view type makes binding throw.
 */
package com.elbebex.mastersim.view.coinstore.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class OrderStateFragment_ViewBinding implements Unbinder {
    private OrderStateFragment target;

    @UiThread
    public OrderStateFragment_ViewBinding(OrderStateFragment target, View source) {
        this.target = target;

        target.rewardSwipe = Utils.findRequiredViewAsType(source, R.id.reward_swipe, "field 'rewardSwipe'", SwipeRefreshLayout.class);
        target.rewardList = Utils.findRequiredViewAsType(source, R.id.reward_list, "field 'rewardList'", RecyclerView.class);
        target.noReward = Utils.findRequiredViewAsType(source, R.id.no_reward, "field 'noReward'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStateFragment target = this.target;
        // A second unbind throws; the fragment calls it once per onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fields are null, which is why fragment callbacks null-check views such as
        // noReward.
        target.rewardSwipe = null;
        target.rewardList = null;
        target.noReward = null;
    }
}
