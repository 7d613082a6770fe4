/*
 * Follows the same start-up path as CashRewardActivity and differs only in which fragment goes
 * into the container.
 */
package com.elbebex.mastersim.view.cashreward;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;

/**
 * Hosts CashRewardDetailFragment in R.id.container, reusing the same activity_user_reward layout
 * as CashRewardActivity.
 */
public class CashRewardDetailActivity extends BaseFragmentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_reward);
    // 0xFF000000 is opaque black in ARGB, matching CashRewardActivity.
    StatusBarUtil.setColor(this, 0xFF000000);

    // Adding only without saved state avoids a duplicate, since after recreation the restored
    // fragment already sits in R.id.container.
    if (savedInstanceState == null) {
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      ft.add(R.id.container, new CashRewardDetailFragment());
      ft.commit();
    }
  }
}
