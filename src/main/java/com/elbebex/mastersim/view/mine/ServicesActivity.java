/*
 * Service-centre screen with two rows. The hot-line row opens a web page chosen by login state and
 * carrier, and the feedback row goes to the feedback screen. Everything is wired in onCreate after
 * the layout is set and the views are bound, and both rows are drawn through
 * MineParentFragment.updateSettingItem. URLs come from the injected WebUrls, and all navigation
 * goes through the injected Navigator.
 */
package com.elbebex.mastersim.view.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
public class ServicesActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.hot_line)
    FrameLayout hotLine;
    @BindView(R.id.feedback)
    FrameLayout feedback;


    @Inject
    Navigator navigator;
    @Inject
    UserModel userModel;
    @Inject
    WebUrls webUrls;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_services);
        unbinder = ButterKnife.bind(this);
        // Colours the status bar black for this screen.
        StatusBarUtil.setColor(this, Color.BLACK);

        RxView.clicks(this.backButton).subscribe((o -> finish()), Loge::w);
        this.toolBarTitle.setText(R.string.mine_services_center);

        // hot line item
        MineParentFragment.updateSettingItem(hotLine, getString(R.string.mine_hot_line_title), null, R.drawable.action_hot_line, 0, false, false, 0);

        // feedback item
        MineParentFragment.updateSettingItem(feedback, getString(R.string.mine_feedback_title), null, R.drawable.action_feedback, 0, false, false, 0);

        // hot line(customer care) item
        RxView.clicks(this.hotLine).subscribe((o -> {
            // The analytics call runs on every tap, before the login check.
            AnalyticsHelper.wnk_profilecs(this);

            // Logged-out users get the common page; the carrier branches apply only to logged-in
            // users.
            if (this.userModel.isLogin()) {
                Loge.d("userModel.getCarrier(): " + this.userModel.getCarrier());
                // The not-master check on the carrier package is tested first, so it takes
                // precedence over the carrier string comparisons below.
                if (UserModel.isNotMasterCarrier(this.userModel.getCarrierPackage())) {
                    this.navigator.toWeb(this, this.webUrls.getNotMasterCustomerCare(), false);
                } else if (this.userModel.getCarrier().equals("CT")) {
                    this.navigator.toWeb(this, this.webUrls.getCTCustomerCare(), false);
                } else if (this.userModel.getCarrier().equals("CUCC")) {
                    this.navigator.toWeb(this, this.webUrls.getCUTCCustomerCare(), false);
                }
            } else {
                this.navigator.toWeb(this, this.webUrls.getCommonCustomerCare(), false);
            }
        }), Loge::w);

        // feedback item
        RxView.clicks(this.feedback).subscribe((o -> {
            AnalyticsHelper.wnk_cs_feedback(this);
            this.navigator.toFeedback(this);
        }), Loge::w);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the activity is destroyed.
        unbinder.unbind();
    }
}
