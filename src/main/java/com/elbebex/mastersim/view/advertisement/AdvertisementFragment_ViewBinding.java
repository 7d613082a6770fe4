/*
 * Binds the advertisement fragment's frame, pager and tab views from its inflated layout and
 * clears them again. onCreateView gets an instance through ButterKnife.bind, and onDestroyView
 * calls unbind. After that the three fields stay null until the view is created again.
 */
package com.elbebex.mastersim.view.advertisement;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elbebex.mastersim.R;

public class AdvertisementFragment_ViewBinding implements Unbinder {
  private AdvertisementFragment target;

  public AdvertisementFragment_ViewBinding(AdvertisementFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, when the fragment's view is created.
    target.adImageLayout = Utils.findRequiredViewAsType(source, R.id.ad_image_layout, "field 'adImageLayout'", FrameLayout.class);
    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AdvertisementFragment target = this.target;
    // The first unbind clears target, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImageLayout = null;
    target.adViewpager = null;
    target.tabLayout = null;
  }
}
