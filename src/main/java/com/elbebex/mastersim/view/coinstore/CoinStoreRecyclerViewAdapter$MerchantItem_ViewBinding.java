/*
 * Finds the eight child views of one store row by id under the row's root view and assigns them to
 * the row holder's fields, and unbind nulls them again. The lookups are required and typed, so a
 * row layout that lacks any of these ids, or uses another view class for one, makes construction
 * throw. The row holder reaches this class when it calls ButterKnife.bind in its constructor, and
 * unbind may run only once.
 */
package com.elbebex.mastersim.view.coinstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CoinStoreRecyclerViewAdapter$MerchantItem_ViewBinding implements Unbinder {
  private CoinStoreRecyclerViewAdapter.MerchantItem target;

  @UiThread
  public CoinStoreRecyclerViewAdapter$MerchantItem_ViewBinding(CoinStoreRecyclerViewAdapter.MerchantItem target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.amount_tag = Utils.findRequiredViewAsType(source, R.id.amount_tag, "field 'amount_tag'", TextView.class);
    target.buy_button = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'buy_button'", TextView.class);
    target.buy_tag = Utils.findRequiredViewAsType(source, R.id.buy_tag, "field 'buy_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinStoreRecyclerViewAdapter.MerchantItem target = this.target;
    // Clearing the stored target first makes a repeated unbind throw rather than touch the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.content = null;
    target.amount = null;
    target.amount_tag = null;
    target.buy_button = null;
    target.buy_tag = null;
  }
}
