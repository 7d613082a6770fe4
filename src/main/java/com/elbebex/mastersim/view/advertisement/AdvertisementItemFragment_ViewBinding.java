/*
 * Binds the fragment's adImage view by id and releases it: the constructor finds R.id.ad_image in
 * the inflated layout and casts it, failing if it is missing, and unbind clears the reference.
 */
package com.elbebex.mastersim.view.advertisement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.widget.RoundedCornerImageView;

public class AdvertisementItemFragment_ViewBinding implements Unbinder {
  private AdvertisementItemFragment target;

  public AdvertisementItemFragment_ViewBinding(AdvertisementItemFragment target, View source) {
    this.target = target;

    target.adImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'adImage'", RoundedCornerImageView.class);
  }

  @Override
  public void unbind() {
    AdvertisementItemFragment target = this.target;
    // Unbinding twice throws. Each onCreateView makes a fresh binding, and onDestroyView unbinds
    // it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImage = null;
  }
}
