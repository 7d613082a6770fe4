/*
 * Shows the line's remaining balance and data in two panels and refreshes them whenever the
 * fragment resumes. render calls refreshTrafficView, which queries online when the time since the
 * last successful query is negative or exceeds refreshTimeGap, and otherwise reads the cache; that
 * time is kept in shared preferences, and onConfigLoaded may change the gap after the online
 * config syncs. The result flows through renderItems into renderTrafficViewBalanceItem for each
 * panel, and a low balance opens a recharge dialog at most once per calendar day. The charge
 * button and both panels open the recharge page, except that the button opens an upgrade page when
 * the upgrade bubble applies.
 */
package com.elbebex.mastersim.view.main.trafficusage;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.dialogs.SingleImageDialogFragment;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UsageCacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Balance;
import com.elbebex.mastersim.model.onlineconfig.MasterSimBubbleConf;
import com.elbebex.mastersim.model.onlineconfig.MasterSimCUCCdataPlanUsage;
import com.elbebex.mastersim.model.onlineconfig.MasterSimRechargeConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.main.MainActivity;
import protocol.server.business.model.UserUsageResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TrafficUsageCUFragment extends TrafficUsageFragment
        implements OnlineConfigModel.ConfigLoadCallback {
    /**
     * Preference key for the wall-clock time the recharge dialog was last shown;
     * showRechargeDialogFragment checks whether that time falls on today.
     */
    public static final String SP_RECHARGE_DIALOG_SHOW_TIME = "SP_RECHARGE_DIALOG_SHOW_TIME";
    private static final int MINIMAL_BALANCE_AMOUNT = 10;
    /**
     * Default minimum gap between online usage queries, 600000 ms, used until the online config
     * supplies another value.
     */
    private static final long TIME_INTERVAL = TimeUnit.MINUTES.toMillis(10);
    Balance balance;
    UsageCacheModel usageCacheModel;
    HomeDataModel homeDataModel;
    @BindView(R.id.amount_charge_button)
    TextView amountChargeButton;
    UserModel userModel;
    @BindView(R.id.widget_amount_panel1)
    LinearLayout amountPanel1;
    @BindView(R.id.widget_amount_panel2)
    LinearLayout amountPanel2;
    MainActivity mainActivity;
    Navigator navigator;
    WebUrls webUrls;
    OnlineConfigModel onlineConfigModel;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Unbinder unbinder;
    private SingleImageDialogFragment rechargeDialogFragment;
    /**
     * Minimum milliseconds between online queries; refreshTrafficView reads it and onConfigLoaded
     * may overwrite it.
     */
    private long refreshTimeGap = TIME_INTERVAL;
    /**
     * Whether the upgrade bubble is enabled in the online config; read when the view is created
     * and again on every render, and checked by the charge button's click handler.
     */
    private boolean isHpFunBubble = false;

    @Override
    public void onConfigLoaded() {
        try {
            MasterSimCUCCdataPlanUsage config = onlineConfigModel.getConfig(MasterSimCUCCdataPlanUsage.class);
            // The config value is in seconds, so "300" becomes 300000 ms; a missing config or a
            // non-numeric value throws and is only logged, leaving the previous gap in place.
            refreshTimeGap = Long.parseLong(config.getInqMinInterval()) * 1000;
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_traffic_usage_cu, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers this fragment for onConfigLoaded so the refresh gap follows the online config.
        onlineConfigModel.syncConfig(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, so code touching the panels after this must expect null;
        // renderTrafficViewBalanceItem checks for that.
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

        MasterSimBubbleConf masterSimBubbleConf = onlineConfigModel.getConfig(MasterSimBubbleConf.class);
        isHpFunBubble = masterSimBubbleConf.isHpFunBubble();
        // The label depends on the upgrade flag and the bubble config; the same test is repeated
        // in renderItems and in the click handler below so that label and action agree.
        if (homeDataModel.getUpgradeable() == 0 && isHpFunBubble) {
            AnalyticsHelper.wnk_hp_priUpgradeShow(activityContext, 1);
            amountChargeButton.setText(R.string.upgrade_combo_9);
        } else {
            amountChargeButton.setText(R.string.charge_with_discount);
        }

        // throttleFirst passes the first tap and drops further taps within 500 ms, so a double tap
        // opens one page.
        RxView.clicks(amountChargeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The test is evaluated at tap time, but the upgrade URL comes from the config
                    // object read when the view was created.
                    if (homeDataModel.getUpgradeable() == 0 && isHpFunBubble) {
                        AnalyticsHelper.wnk_hp_priUpgradeClick(activityContext, 1);
                        navigator.toWeb(activityContext, masterSimBubbleConf.getHpFunBubbleUrl(), false);
                    } else {
                        toCharge();
                    }
                }, e -> Loge.w(e));
        // Tapping either panel opens the recharge page regardless of the upgrade bubble.
        RxView.clicks(amountPanel1)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> toCharge(), e -> Loge.w(e));
        RxView.clicks(amountPanel2)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> toCharge(), e -> Loge.w(e));

        // Double.MIN_VALUE marks a value that has not been loaded yet
        renderTrafficViewBalanceItem(amountPanel1, Double.MIN_VALUE, getString(R.string.measure_yen), getString(R.string.left_amount));
        String description = getString(R.string.left_traffic);
        // For these two carrier package codes the data description gets an extra suffix;
        // renderItems applies the same rule when real data arrives.
        if (userModel.getCarrierPackage().equals("90377660") || userModel.getCarrierPackage().equals("91022137")) {
            description += getString(R.string.left_traffic_not_include);
        }
        // Both panels show the placeholder until refreshTrafficView delivers usage.
        renderTrafficViewBalanceItem(amountPanel2, Double.MIN_VALUE, "MB", description);
    }

    public void toCharge() {
        // The recharge URL is built from the user's phone number.
        navigator.toWeb(mainActivity, webUrls.getCUCharge(userModel.getPhoneNumber()), false);
    }

    @Override
    public void render() {
        // Nothing is queried or rendered until the user is logged in; the panels keep what they
        // already show.
        if (!userModel.isLogin()) {
            return;
        }
        Loge.d("render");
        refreshTrafficView();
    }

    private Observable<UserUsageResponse> getOnline() {
        AnalyticsHelper.wnk_inquire_dataUsage(mainActivity, true);
        // Records an analytics event, then requests usage for the phone number and the stored
        // traffic code.
        return balance.request(userModel.getPhoneNumber(),  getTrafficCode()
                )
                .doOnNext(i -> sharedPreferences.edit().putLong("usageRefreshTime", SystemClock.elapsedRealtime()).apply())
                .onErrorResumeNext(usageCacheModel.readCache())
                .flatMap(i -> usageCacheModel.saveCache(i)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    private String getTrafficCode() {
        // The code is read from the preference key "codeType2".
        return sharedPreferences.getString("codeType" + String.valueOf(2), "");
    }

    private void refreshTrafficView() {
        Loge.d("refreshTrafficView in");
        // With the default gap of 600000 ms, 700000 ms since the last successful query leads to an
        // online query and 300000 ms to the cache; elapsedRealtime counts from boot, so a stamp
        // from before a reboot makes the gap negative.
        long refreshGap = SystemClock.elapsedRealtime() - sharedPreferences.getLong("usageRefreshTime", 0);
        Loge.d("refreshTrafficView refreshGap: " + refreshGap);
        // Query online when the last refresh is too old or the clock was reset, otherwise use the cache
        boolean isRefresh = refreshGap < 0 || refreshGap > refreshTimeGap;

        TrafficUsageCUFragment self = this;
        // The choice runs on the io scheduler and the result is rendered on the main thread;
        // errors are only logged.
        Observable.just(isRefresh)
                .flatMap(b -> b ? getOnline() : usageCacheModel.readCache())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(self::renderItems, Loge::w);
    }

    private void renderItems(UserUsageResponse usage) {
        // The bubble flag is read again because the online config may have synced since the view
        // was created.
        isHpFunBubble = onlineConfigModel.getConfig(MasterSimBubbleConf.class).isHpFunBubble();
        if (homeDataModel.getUpgradeable() == 0 && isHpFunBubble) {
            AnalyticsHelper.wnk_hp_priUpgradeShow(activityContext, 1);
            amountChargeButton.setText(R.string.upgrade_combo_9);
        } else {
            amountChargeButton.setText(R.string.charge_with_discount);
        }
        if (usage != null) {
            // The balance is divided by 100 for display, so 1234 becomes 12.34.
            double amountYen = (float) usage.getBalanceAmount() / 100;
            renderTrafficViewBalanceItem(amountPanel1, amountYen, getString(R.string.measure_yen), getString(R.string.left_amount));
            // A balance below the configured threshold opens the recharge dialog, which limits
            // itself to once per day.
            if (amountYen < onlineConfigModel.getConfig(MasterSimRechargeConf.class).getCuccRestrict()) {
                showRechargeDialogFragment();
            }
            // Divided by 1024 to give MB: 3145728 gives 3072, which is over 1024 and so shown as
            // 3.0 GB, while 524288 gives 512, shown as 512 MB.
            double amountMb = (float) usage.getTotalBalanceAvailable() / 1024;
            Loge.d("getTotalBalanceAvailable: " + amountMb);
            String description = getString(R.string.left_traffic);
            if (userModel.getCarrierPackage().equals("90377660") || userModel.getCarrierPackage().equals("91022137")) {
                description += getString(R.string.left_traffic_not_include);
            }
            if (amountMb > 1024) {
                renderTrafficViewBalanceItem(amountPanel2, amountMb / 1024, "GB", description);
            } else {
                renderTrafficViewBalanceItem(amountPanel2, amountMb, "MB", description);
            }
        }
    }

    private void renderTrafficViewBalanceItem(LinearLayout layout, double value, String measurement, String description) {
        Loge.d("renderTrafficViewBalanceItem description: " + description);
        // The panels are null after onDestroyView unbinds them, so results arriving later are
        // dropped here.
        if (layout == null) {
            return;
        }
        TextView amountValue = layout.findViewById(R.id.amount_value);
        TextView amountMeasurement = layout.findViewById(R.id.amount_measurement);
        TextView amountDescription = layout.findViewById(R.id.amount_description);

        amountValue.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorAccent));

        // GB values get one decimal and other non-negative values none; negative values become the
        // placeholder.
        if (value >= 0) {
            if (measurement.equals("GB")) {
                amountValue.setText(String.format(Locale.ENGLISH, "%.1f", value));
            } else {
                amountValue.setText(String.format(Locale.ENGLISH, "%.0f", value));
            }
        } else {
            amountValue.setText("--");
            amountValue.setTextColor(Color.parseColor("#666666"));
        }

        // This runs after the branch above and replaces its text with two decimals, such as 12.34;
        // a balance below 9 is drawn in red.
        if (measurement.equals(getString(R.string.measure_yen))) {
            amountValue.setText(String.format(Locale.ENGLISH, "%.2f", value));
            Loge.d("renderTrafficViewBalanceItem yen: " + value);
            if (value < 9) {
                amountValue.setTextColor(Color.RED);
            }
        }

        // This check runs last, so the not-loaded marker overrides any formatting above and the
        // placeholder always wins.
        if (value == Double.MIN_VALUE) {
            amountValue.setText("--");
            amountValue.setTextColor(Color.parseColor("#666666"));
        }

        amountMeasurement.setText(measurement);
        amountDescription.setText(description);
    }

    private void showRechargeDialogFragment() {
        // If the stored show time falls on today the call ends here, which limits the dialog to
        // one showing per calendar day.
        if (DateUtils.isToday(sharedPreferences.getLong(SP_RECHARGE_DIALOG_SHOW_TIME, 0L))) {
            return;
        }
        // One dialog instance is kept and reused; its image and all three listeners are set again
        // on every call.
        if (rechargeDialogFragment == null) {
            rechargeDialogFragment = SingleImageDialogFragment.newInstance();
        }
        rechargeDialogFragment.setDialogImageResId(R.drawable.recharge_bg);
        // Tapping the image opens the recharge page and then dismisses the dialog;
        // dismissAllowingStateLoss does not fail when the fragment state was already saved.
        rechargeDialogFragment.setImageClickListener(() -> {
            AnalyticsHelper.wnk_InsufficientCost_dlgOk(activityContext);
            String chargeUrl = webUrls.getCUCharge(userModel.getPhoneNumber());
            Loge.d("chargeUrl: " + chargeUrl);
            navigator.toWeb(mainActivity, chargeUrl, false);
            if (rechargeDialogFragment != null) {
                rechargeDialogFragment.dismissAllowingStateLoss();
            }
        });
        rechargeDialogFragment.setCancelButtonClickListener(() -> {
            AnalyticsHelper.wnk_InsufficientCost_close(activityContext);
            if (rechargeDialogFragment != null) {
                rechargeDialogFragment.dismissAllowingStateLoss();
            }
        });
        rechargeDialogFragment.setCancelEvent(() -> AnalyticsHelper.wnk_InsufficientCost_cancel2(activityContext));
        // The show time is stored only when the dialog is actually shown, so a dialog that is
        // already added neither logs an event nor moves the daily limit.
        if (!rechargeDialogFragment.isAdded()) {
            AnalyticsHelper.wnk_InsufficientCost_dlgShow(activityContext);
            sharedPreferences.edit().putLong(SP_RECHARGE_DIALOG_SHOW_TIME, System.currentTimeMillis()).apply();
            rechargeDialogFragment.show(getChildFragmentManager(), "RechargeDialogFragment");
        }
    }
}
