/*
 * Shows only a charge button in the usage area, with no balance or data panels. Taps are throttled
 * to one per 500 ms, each accepted tap is recorded for analytics, and the recharge page opens only
 * when the user's carrier is "CUCC". render does nothing, so resuming the fragment leaves the
 * screen as it is.
 */
package com.elbebex.mastersim.view.main.trafficusage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.main.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class TrafficUsageChargeOnlyFragment extends TrafficUsageFragment {
    @BindView(R.id.amount_charge_button)
    TextView amountChargeButton;
    UserModel userModel;
    MainActivity mainActivity;
    Navigator navigator;
    WebUrls webUrls;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_traffic_usage_charge_only, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Only calls the superclass; this fragment holds no subscriptions of its own to release.
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        render();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RxView.clicks(amountChargeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    AnalyticsHelper.wnk_topup(mainActivity);
                    // For any other carrier the tap is recorded but nothing opens.
                    if (userModel.getCarrier().equals("CUCC")) {
                        String chargeUrl = webUrls.getCUCharge(userModel.getPhoneNumber());
                        Loge.d("chargeUrl: " + chargeUrl);
                        navigator.toWeb(mainActivity, chargeUrl, false);
                    }
                }, e -> Loge.w(e));
    }

    /**
     * Empty because this layout has no usage data to refresh; onResume still calls it.
     */
    @Override
    public void render() {

    }
}
