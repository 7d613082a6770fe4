/*
 * Hosts a two-page ViewPager of web top-up pages for one phone number. onCreate inflates the
 * layout, binds the views and reads the number from the launching intent into phoneNumber. It then
 * sets up the back button and the pager. The inner adapter appends phoneNumber to each page's URL
 * when it builds a fragment, so the number must be read before the adapter is installed. The pager
 * opens on the second page, and onDestroy releases the view bindings.
 */
package com.elbebex.mastersim.view.phonecharge;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

import com.jakewharton.rxbinding3.view.RxView;
public class PhoneChargeActivity extends AppCompatActivity {
    /**
     * Intent extra key under which callers pass the phone number to charge.
     */
    public static final String EXTRA_NUMBER = "extra_number";
    /**
     * Must equal the number of positions that getItem and getPageTitle handle.
     */
    private static final int NUM_PAGES = 2;
    private Unbinder unbinder;
    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarText;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Stays empty when no number is passed, so the page URLs end with an empty phone parameter.
     */
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_charge);
        // opaque black status bar
        StatusBarUtil.setColor(this, 0xFF000000);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        initExtra();
        initViews();
    }

    private void initExtra() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, in which case the empty
            // default is kept.
            String number = getIntent().getStringExtra(EXTRA_NUMBER);
            if (number != null) {
                phoneNumber = number;
            }
            Loge.d("phoneNumber: " + phoneNumber);
        }
    }

    private void initViews() {
        // Each click closes the activity; errors from the click stream are logged rather than
        // thrown.
        RxView.clicks(backButton).subscribe(e -> {
            finish();
        }, Loge::w);
        toolbarText.setText(R.string.phone_charge);
        viewPager.setAdapter(new ScreenSlidePagerAdapter(getSupportFragmentManager()));
        // A failure while switching pages is only logged, so the activity still starts.
        try {
            // open on the second tab
            viewPager.setCurrentItem(1, false);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; they are null from here on.
        unbinder.unbind();
    }

    /**
     * Builds each page's fragment on demand from its position. The state-saving base class may
     * drop off-screen fragments and later rebuild them through getItem, reading phoneNumber again
     * each time.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Position 0 is the amount top-up page. When phoneNumber holds a number, the
                    // URL ends in phone= followed by that number.
                    return PhoneChargeWebFragment.createPhoneChargeWebFragment(
                            "https://e.189.cn/store/wap/recharge.do?t=YOUR_CHANNEL_ID&css=client&tab=n&phone=" + phoneNumber)
                    ;
                case 1:
                    // Position 1 adds type=flow to the query, giving the traffic top-up page.
                    return PhoneChargeWebFragment.createPhoneChargeWebFragment(
                            "https://e.189.cn/store/wap/recharge.do?type=flow&t=YOUR_CHANNEL_ID&css=client&tab=n&phone=" + phoneNumber)
                    ;

            }
            // Any other position gets the amount page with no number appended.
            return PhoneChargeWebFragment.createPhoneChargeWebFragment(
                    "https://e.189.cn/store/wap/recharge.do?t=YOUR_CHANNEL_ID&css=client&tab=n&phone=")
            ;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.amount_charge);
                case 1:
                    return getString(R.string.traffic_charge);
            }
            // Positions without a title fall back to the base class, which returns null.
            return super.getPageTitle(position);
        }
    }
}
