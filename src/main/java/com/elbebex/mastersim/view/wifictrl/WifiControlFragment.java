/*
 * Shows the device's Wi-Fi status on one card and opens the Wi-Fi connection screen when the card
 * is tapped. A five-second timer started in onViewCreated and each onResume both call
 * showWifiState. showWifiState reports Wi-Fi off or the connected SSID at once, and otherwise
 * hands off to scanWifi. scanWifi plays a sweep animation while no list is held; when it ends,
 * showScanResult reads the nearby access points into wifiList and shows the first SSID or a
 * not-found state. wifiState records which case was last shown, and getWifiState turns it into an
 * analytics label.
 */
package com.elbebex.mastersim.view.wifictrl;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.PermissionLocation;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.tools.WifiUtils;
import com.elbebex.mastersim.tools.WkAccessPoint;
import com.elbebex.mastersim.tools.WkWifiUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.schedulers.Schedulers;
/**
 * Wi-Fi控制的Fragment
 */
public class WifiControlFragment extends BaseV4Fragment {

    /**
     * Whole card area; its clicks, throttled in onViewCreated, open the connection screen.
     */
    @BindView(R.id.ad_image_layout)
    LinearLayout wifiCtrlLayout;
    @BindView(R.id.wifi_title)
    TextView wifiTitle;
    @BindView(R.id.icon)
    ImageView icon;
    /**
     * Overlay above icon that carries the rotating sweep image during a scan and is hidden once a
     * result is shown.
     */
    @BindView(R.id.icon_mask)
    ImageView iconMask;
    @BindView(R.id.goto_button_text)
    TextView gotoButtonText;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls every
     * bound view field.
     */
    private Unbinder unbinder;

    /**
     * These four fields are set by WifiControlFragment_MembersInjector and stay null until
     * injectMembers runs.
     */
    ToastHelper toastHelper;
    Navigator navigator;
    WebUrls webUrls;
    Activity activity;

    private RxPermissions rxPermissions;

    /**
     * Handle for the repeating status timer, replaced by repeat and disposed in onDestroyView.
     */
    private Disposable disposable;

    /**
     * False only while the sweep animation runs; scanWifi does nothing while it is false, so scans
     * never overlap.
     */
    private boolean animationFinished = true;
    /**
     * Access points from the last scan. It is emptied on every onResume, so the first check after
     * resuming plays the animation; while it is non-empty, later scans skip the animation.
     */
    private ArrayList<WkAccessPoint> wifiList = new ArrayList<>();
    /**
     * Connected SSID with its surrounding double quotes removed, as last set by showWifiState.
     */
    private String connectedSSID = "";
    /**
     * Starts at -1, which getWifiState reports as "".
     */
    private int wifiState = -1;

    public WifiControlFragment() {
        // Required empty public constructor
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_wifi_control, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The status timer is stopped together with the views, since its ticks update them.
        unbinder.unbind();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emptying the list forces an animated scan unless Wi-Fi is off or connected; (true, true)
        // marks the check as user-triggered for analytics and lets the scan run.
        wifiList.clear();
        showWifiState(true, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The timer starts here, not in onResume, so it keeps ticking while the fragment is
        // paused, until onDestroyView.
        super.onViewCreated(view, savedInstanceState);
        // 开启线程，每5秒访问一次Wi-Fi状态
        repeat(5);
        // 注册Wi-Fi相关权限
        if (rxPermissions == null) {
            // Created lazily; doAfterPermissionGranted uses the same lazy creation.
            rxPermissions = new RxPermissions(this);
        }
        // 图片区域的点击事件
        RxView.clicks(wifiCtrlLayout)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(click -> goToConnectSDK()
                , Loge::w);
    }

    /**
     * Logs the tap, then opens the connection screen through the injected navigator and activity,
     * which must already be set.
     */
    private void goToConnectSDK() {
        AnalyticsHelper.clickAdWifiList();
        navigator.toWifiMasterKey(activity);
    }

    /**
     * 开始进行Wi-Fi状态的取得
     * @param seconds 时间间隔，单位秒
     */
    private void repeat(int seconds) {
        // Any earlier timer is disposed first, so at most one runs.
        if (disposable != null) {
            disposable.dispose();
        }

        // timer emits once after the delay and completes, and repeat resubscribes, so with seconds
        // = 5 ticks arrive at about 5, 10, 15 s. Ticks are delivered on the main thread because
        // they touch views. An error is only logged, and it ends the stream.
        disposable = Observable
            .timer(seconds, TimeUnit.SECONDS)
            .repeat()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tick ->
                // 定时触发网络状态更新
                showWifiState(false, false)
                , Loge::w);
    }

    /**
     * 弹出地理位置权限申请
     */
    private void requestPermission() {
        // Builds a stack holding only the coarse-location permission and passes it to
        // requestPermissionOneByOne under the Wi-Fi request code.
        Stack<String> permissions = new Stack<>();
        permissions.push(Manifest.permission.ACCESS_COARSE_LOCATION);
        requestPermissionOneByOne(PermissionLocation.PERMISSION_WIFI, permissions, true);
    }

    /**
     * Does nothing unless isForeground is true and no animation is running. From a timer tick,
     * isForeground is true only when the last shown state was connected (0) or off (3). Searching,
     * found and not-found displays are therefore not rescanned on each tick.
     */
    private void scanWifi(boolean isTriggeredByOperation, boolean isForeground) {
        Loge.d("scanWifi");
        if (animationFinished && isForeground) {
            // Marked searching (1); the result then overwrites it with 2 or 4.
            wifiState = 1;
            // An empty list means no result is shown yet, so the sweep plays first; otherwise the
            // list is re-read at once.
            if (wifiList.size() == 0) {
                if (isTriggeredByOperation) {
                    AnalyticsHelper.wnk_wifi_searching(activity);
                }
                // Full turns about the view's centre. At 2000 ms each with a repeat count of 3,
                // there are four turns, about 8 s before onAnimationEnd shows the result.
                RotateAnimation rotateAnimation = new RotateAnimation(0,
                    360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(2000);
                rotateAnimation.setRepeatCount(3);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                showWifiInfo(getString(R.string.wifi_scanning),
                    false, false);
                iconMask.setVisibility(View.VISIBLE);
                // 蒙版动画显示
                iconMask.setImageResource(R.drawable.wifi_swep);
                icon.setImageResource(R.drawable.wifi_normal);
                gotoButtonText.setText(R.string.free_connect);
                iconMask.clearAnimation();
                iconMask.startAnimation(rotateAnimation);
                // animationFinished blocks new scans for the whole animation, and onAnimationEnd
                // shows the result before releasing the block.
                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        animationFinished = false;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        showScanResult(isTriggeredByOperation);
                        animationFinished = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {
                // A list is already held, so it is refreshed immediately without animation.
                showScanResult(isTriggeredByOperation);
                animationFinished = true;
            }
        }
    }

    private void showScanResult(boolean isTriggeredByOperation) {
        try {
            // If fetching throws, the list stays empty and the catch below shows the not-found state.
            wifiList.clear();
            // Fills the list from the nearby access points; the first entry's SSID is the one
            // displayed.
            wifiList.addAll(WkWifiUtils.getNearbyApList(activityContext));
            Loge.d("wifiList: " + wifiList.size());
            if (wifiList.size() > 0) {
                wifiState = 2;
                // Only entry 0 updates the title; with three entries the loop runs three times but
                // shows the first SSID only.
                int loop = 0;
                for (WkAccessPoint wifiAccessPoint : wifiList) {
                    if (loop == 0) {
                        showWifiInfo(wifiAccessPoint.getSSID(),
                            false, true);
                    }
                    loop++;
                }
                if (isTriggeredByOperation) {
                    AnalyticsHelper.wnk_wifi_found(activity);
                }
                // Also restores the idle icon and hides the mask when no animation ran.
                animationFinished = true;
                iconMask.clearAnimation();
                iconMask.setVisibility(View.INVISIBLE);
                icon.setImageResource(R.drawable.wifi_normal);
                gotoButtonText.setText(R.string.free_connect);
            } else {
                if (isTriggeredByOperation) {
                    AnalyticsHelper.wnk_wifi_notFound(activity);
                }
                showNotFound();
            }
        } catch (Exception e) {
            // Any failure while reading the list is logged and shown as not found, with wifiState
            // 4.
            Loge.w(e);
            showNotFound();
        }
    }

    /**
     * Shared end state for an empty or failed scan: stops the sweep, shows the not-found icon and
     * the rescan label, and records state 4.
     */
    private void showNotFound() {
        animationFinished = true;
        iconMask.clearAnimation();
        iconMask.setVisibility(View.INVISIBLE);
        icon.setImageResource(R.drawable.wifi_not_found);
        gotoButtonText.setText(R.string.wifi_scan_apply_new);
        wifiState = 4;
        showWifiInfo(getString(R.string.wifi_not_found), false, false);
    }

    /**
     * Wi-Fi off (state 3) and a connected network (state 0) are shown at once; otherwise the
     * nearby networks are scanned.
     */
    public void showWifiState(boolean isShowSearching, boolean isFromScan) {
        // Returns before onCreateView binds the views or after onDestroyView unbinds them, and
        // also while the context is not injected.
        if (wifiTitle == null || activityContext == null) {
            return;
        }
        // Checked first, so with Wi-Fi off neither the SSID lookup nor a scan happens.
        if (!WifiUtils.isWifiEnabled(activityContext)) {
            wifiState = 3;
            icon.setImageResource(R.drawable.wifi_not_found);
            showWifiInfo(getString(R.string.wifi_disabled), false, false);
            return;
        }
        // A non-null SSID means connected; it is shown without quotes and the scan is skipped.
        String ssid = WkWifiUtils.getCurrentConnectedApSSID(activityContext, 0);
        if (ssid != null) {
            wifiState = 0;
            connectedSSID = WkWifiUtils.removeDoubleQuotes(ssid);
            icon.setImageResource(R.drawable.wifi_normal);
            showWifiInfo(getString(R.string.wifi_connected, connectedSSID), true, true);
            return;
        }
        // Coming from off or connected, the shown state is stale: the nearby networks are shown
        // at once.
        scanWifi(isShowSearching, isFromScan || wifiState == 0 || wifiState == 3);
    }

    /**
     * Only the text is applied, and the null check skips the update once the views are unbound.
     */
    private void showWifiInfo(String info, boolean isConnected, boolean connectedVisible) {
        if (wifiTitle != null) {
            wifiTitle.setText(info);
        }
    }

    @Override
    protected void doAfterPermissionGranted(int requestCode) {
        // With Wi-Fi off, the user goes to system settings. With Wi-Fi on, the connection screen
        // opens only if coarse location is granted; otherwise state 5 is logged and a toast asks
        // for the permission.
        super.doAfterPermissionGranted(requestCode);
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        //check if wifi turn on
        if (WifiUtils.isWifiEnabled(activityContext)) {
            // 验证定位权限是否授予
            if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                navigator.toWifiMasterKey(activity);
            } else {
                wifiState = 5;
                // Logs "noLocPmsn", since wifiState was just set to 5.
                AnalyticsHelper.wnk_wifi_noLocPmsn(activity, getWifiState(wifiState));
                toastHelper.showToastShort(R.string.request_permission_toast);
            }
        } else {
            // Labels the state last shown, for example "off" when showWifiState last found Wi-Fi
            // disabled.
            AnalyticsHelper.wnk_wifi_turnOn(activity, getWifiState(wifiState));
            navigator.toSystemSettings(activityContext);
        }
    }

    /**
     * Maps the codes to analytics labels: 0 connected, 1 searching, 2 found, 3 off, 4 notFound, 5
     * noLocPmsn. Any other code gives an empty string.
     */
    private String getWifiState(int wifiState) {
        switch (wifiState) {
            case 0:
                return "connected";
            case 1:
                return "searching";
            case 2:
                return "found";
            case 3:
                return "off";
            case 4:
                return "notFound";
            case 5:
                return "noLocPmsn";
            default:
                return "";
        }
    }
}
