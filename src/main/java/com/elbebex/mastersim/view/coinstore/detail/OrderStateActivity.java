/*
 * Hosts a four-tab pager of order lists. onCreate sets the layout and a black status bar, binds
 * the views, and then wires the back button, the toolbar title and the pager adapter. The adapter
 * builds one OrderStateFragment per tab, passing type strings "1" to "4" for positions 0 to 3, and
 * gives each tab a state label in the same order. Views must be bound before initViews runs, and
 * the binding is released in onDestroy.
 */
package com.elbebex.mastersim.view.coinstore.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

public class OrderStateActivity extends BaseFragmentActivity {
    /**
     * The number of order state tabs.
     */
    private static final int NUM_PAGES = 4;
    /**
     * Holds the ButterKnife binding created in onCreate so onDestroy can release it.
     */
    private Unbinder unbinder;
    /**
     * The pager widget, which shows one order state list per tab.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.back_button)
    ViewGroup backButton;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.tool_bar_title)
    TextView toolbarText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_state);
        StatusBarUtil.setColor(OrderStateActivity.this,Color.BLACK);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set. It must also come before initViews, which dereferences those fields.
        unbinder = ButterKnife.bind(this);
        initViews();
        // Records the open event only after the screen is fully built.
        AnalyticsHelper.wnk_myGoods_open(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulls the bound view fields; a second unbind would throw, so it runs once per onCreate.
        unbinder.unbind();
    }

    private void initViews() {
        // Each back-button click finishes the activity; errors on the click stream are only
        // logged.
        RxView.clicks(backButton).subscribe(r -> finish(),Loge::w);
        toolbarText.setText(R.string.master_coin_my_benefit);
        // The activity's own support fragment manager owns the tab fragments the adapter creates.
        viewPager.setAdapter(new ScreenSlidePagerAdapter(getSupportFragmentManager()));
    }

    /**
     * Maps pager positions to order-type fragments and tab titles. Only positions 0 to NUM_PAGES-1
     * are requested, because getCount returns NUM_PAGES.
     */
    private class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {

            // Position p yields type string p+1; for example, position 2 builds a fragment of type
            // "3". Any position outside 0..3 falls through to type "0".
            switch (position) {
                case 0:
                    return OrderStateFragment.createOrderStateFragment("1");
                case 1:
                    return OrderStateFragment.createOrderStateFragment("2");
                case 2:
                    return OrderStateFragment.createOrderStateFragment("3");
                case 3:
                    return OrderStateFragment.createOrderStateFragment("4");
                default:
                    break;
            }

            return OrderStateFragment.createOrderStateFragment("0");
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position order as getItem: ordered, used, expired, cancelled.
            switch (position) {
                case 0:
                    return OrderStateActivity.this.getString(R.string.master_coin_state_ordered);
                case 1:
                    return OrderStateActivity.this.getString(R.string.master_coin_state_used);
                case 2:
                    return OrderStateActivity.this.getString(R.string.master_coin_state_expired);
                case 3:
                    return OrderStateActivity.this.getString(R.string.master_coin_state_cancelled);
            }
            // Unmatched positions get the superclass title.
            return super.getPageTitle(position);
        }


        @Override
        public int getCount() {
            // Must stay equal to the number of cases above. A larger count would add tabs of type
            // "0" with the superclass title.
            return NUM_PAGES;
        }
    }


}
