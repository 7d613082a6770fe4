/*
 * FragmentActivity version of the same permission flow, which also acts as the dagger-android host
 * that hands fragmentInjector to its support fragments. onCreate injects fields and then applies
 * the config-driven grey UI; pause and resume are always logged to analytics.
 * requestPermissionOneByOne consumes a caller's Stack of permission names one per pass: it skips
 * granted or already-handled names, shows an explanatory dialog before each system request, and
 * offers a settings dialog for a last refused one. Location, storage and camera map to dialog
 * texts by adding an offset to the location id, and doAfterPermissionGranted runs when a pass
 * finds the stack empty.
 */
package com.elbebex.mastersim.base.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.PermissionLocation;
import com.elbebex.mastersim.dialogs.CommonNotifyType2DialogFragment;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Stack;

import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_CAMERA;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_CAMERA_AVATAR;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_CAMERA_AVATAR_RATIONAL;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_CAMERA_RATIONAL;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_EXTERNAL;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_EXTERNAL_AVATAR;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_EXTERNAL_AVATAR_RATIONAL;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_EXTERNAL_RATIONAL;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_LOCATION;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_LOCATION_RATIONAL;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_LOCATION_WIFI;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_LOCATION_WIFI_RATIONAL;
import static com.elbebex.mastersim.base.PermissionLocation.SP_PERMISSION_REQUEST_TIMES;

/**
 * @Name: BaseFragmentActivity
 * @Desc: A class that can reduce duplication of code.
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements HasSupportFragmentInjector {

    /**
     * Returned by supportFragmentInjector, so support fragments that inject through this host use
     * whatever injector this field holds.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Package-private so the members injection in this package can set it; onCreate reads it right
     * after injection.
     */
    OnlineConfigModel onlineConfigModel;
    /**
     * Keys of the form SP_PERMISSION_REQUEST_TIMES plus a permission name hold false once this
     * flow has sent a system request for that permission; an absent key reads as true.
     */
    protected SharedPreferences sharedPreferences;

    /**
     * Both dialogs are built lazily and reused across permissions, so texts and listeners from a
     * previous permission remain until overwritten.
     */
    protected CommonNotifyType2DialogFragment permissionDialogFragment;
    protected CommonNotifyType2DialogFragment rationalPermissionDialogFragment;
    /**
     * Created on first use in showPermissionDialogFragment.
     */
    protected RxPermissions rxPermissions;
    /**
     * Subclasses clear this to drop the slide transition in finish.
     */
    protected boolean showFinishAnimation = true;

    /**
     * 权限弹窗的文字内容
     *
     * @param requestId
     */
    private void setDialogContent(int requestId, CommonNotifyType2DialogFragment dialogFragment){
        // The id is the location id plus a per-permission offset. Matched sums are 201 (wifi 200 +
        // location 1), 603 (avatar 600 + external 3) and 604 (600 + camera 4); any other sum
        // leaves the text unchanged.
        Loge.d("requestId: " + requestId);
        if (dialogFragment != null) {
            switch (requestId){
                case PERMISSION_LOCATION_WIFI://wifi-访问位置信息权限
                    dialogFragment.setTitleText(getString(R.string.permission_location_wifi));
                    dialogFragment.setContentText(getString(R.string.permission_location_wifi_content));
                    break;
                case PERMISSION_EXTERNAL_AVATAR://更换头像-访问存储空间权限
                    dialogFragment.setTitleText(getString(R.string.permission_external_avatar));
                    dialogFragment.setContentText(getString(R.string.permission_external_avatar_content));
                    break;
                case PERMISSION_CAMERA_AVATAR://更换头像-访问相机权限
                    dialogFragment.setTitleText(getString(R.string.permission_camera_avatar));
                    dialogFragment.setContentText(getString(R.string.permission_camera_avatar_content));
                    break;
            }
        }
    }

    /**
     * 权限弹窗的文字内容2nd
     *
     * @param requestId
     */
    private void setDialogContentRational(int requestId, CommonNotifyType2DialogFragment dialogFragment){
        // Rationale offsets give 205 (200 + 5), 606 (600 + 6) and 607 (600 + 7); unmatched sums
        // leave the text as it was.
        Loge.d("requestId: " + requestId);
        if (dialogFragment != null) {
            switch (requestId){
                case PERMISSION_LOCATION_WIFI_RATIONAL://wifi-访问位置信息权限-2nd
                    dialogFragment.setTitleText(getString(R.string.permission_location_wifi_rational));
                    dialogFragment.setContentText(getString(R.string.permission_location_wifi_rational_content));
                    break;
                case PERMISSION_EXTERNAL_AVATAR_RATIONAL://更换头像-访问存储空间权限-2nd
                    dialogFragment.setTitleText(getString(R.string.permission_external_avatar_rational));
                    dialogFragment.setContentText(getString(R.string.permission_external_avatar_rational_content));
                    break;
                case PERMISSION_CAMERA_AVATAR_RATIONAL://更换头像-访问相机权限-2nd
                    dialogFragment.setTitleText(getString(R.string.permission_camera_avatar_rational));
                    dialogFragment.setContentText(getString(R.string.permission_camera_avatar_rational_content));
                    break;
            }
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void finish() {
        // Overriding after super.finish makes the slide pair apply to this closing transition.
        super.finish();
        if (showFinishAnimation) {
            overridePendingTransition(R.anim.framework_slide_left_enter, R.anim.framework_slide_right_exit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so that onlineConfigModel is available to the call
        // below and sharedPreferences to later permission flows.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        DisplayUtils.setUiComponentGrey(onlineConfigModel,this);
    }

    @Override
    protected void onPause() {
        // Unlike the AppCompat base, this class has no flag to opt out, so every subclass is
        // logged under its simple class name.
        AnalyticsHelper.wnk_log_pause_activity(this, getClass().getSimpleName());
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.wnk_log_resume_activity(this, getClass().getSimpleName());
    }

    /**
     * Activity和Fragment的权限请求, 上级调用时才用该方法
     *
     * @param requestId
     * @param permissions
     * @param needRequestRational
     */
    public void requestPermissionOneByOne(int requestId, Stack<String> permissions, boolean needRequestRational){
        // Entry point, re-entered after each step; the Stack is shared with pending callbacks and
        // its top is handled first, so callers should not reuse it.
        showPermissionDialogFragment(requestId, permissions, needRequestRational);
    }

    public void showPermissionDialogFragment(int requestId, Stack<String> permissions, boolean needRequestRational){
        Loge.d("left permissions: " + permissions);
        // An empty stack ends the chain at doAfterPermissionGranted. Grant callbacks continue the
        // chain even after a denial, so reaching it does not mean every permission was granted.
        if (!permissions.empty()) {
            //pop出来的权限名
            String permissionName = permissions.pop();
            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(this);
            }
            // The stored flag stays true until the confirm button writes false. maybeAskRational
            // is true only when that flag is false and the system reports no rationale to show,
            // meaning this flow already requested the permission. A permission in that state, or
            // one already granted, skips the explanatory dialog.
            Loge.d("permissionName: " + permissionName);
            Loge.d("permissionName isGranted: " + rxPermissions.isGranted(permissionName));
            Loge.d("permissionName isRevoked: " + rxPermissions.isRevoked(permissionName));
            //是否已请求过该权限
            boolean isNeverRequestPermission = sharedPreferences.getBoolean(SP_PERMISSION_REQUEST_TIMES + permissionName, true);
            //是否可能显示出RATIONAL弹窗了
            boolean maybeAskRational =
                    !(ActivityCompat.shouldShowRequestPermissionRationale(this,permissionName)
                            || isNeverRequestPermission);
            Loge.d("permissionName shouldShowRequestPermissionRationale: " + maybeAskRational);
            //已授权或已不能再请求时，不弹自定义弹窗
            if (rxPermissions.isGranted(permissionName) || maybeAskRational) {
                // The settings dialog is offered only for the last permission popped, when the
                // caller asked for it and the permission is still not granted. An earlier
                // permission in that state falls to the else branch and the chain moves on.
                if (needRequestRational && permissions.empty()
                        && !rxPermissions.isGranted(permissionName)) {
                    //弹RATIONAL弹窗
                    showRationalPermissionDialogFragment(requestId, permissionName);
                } else {
                    requestPermissionOneByOne(requestId, permissions, needRequestRational);
                }
            } else {
                //弹自定义弹窗
                if (permissionDialogFragment == null) {
                    // Built once and reused for every later permission.
                    permissionDialogFragment = CommonNotifyType2DialogFragment.newInstance();
                }
                if (!TextUtils.isEmpty(permissionName)) {
                    //设置弹窗内容
                    permissionDialogFragment.setDialogHeaderImageInt(R.drawable.permission_dialog_header);
                    // Example: requestId 200 with ACCESS_COARSE_LOCATION gives 201, the wifi
                    // location texts. Other permission names get only the header image and
                    // buttons.
                    switch (permissionName) {
                        case Manifest.permission.ACCESS_COARSE_LOCATION:
                            setDialogContent(requestId + PERMISSION_LOCATION, permissionDialogFragment);
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            setDialogContent(requestId + PERMISSION_EXTERNAL, permissionDialogFragment);
                            break;
                        case Manifest.permission.CAMERA:
                            setDialogContent(requestId + PERMISSION_CAMERA, permissionDialogFragment);
                            break;
                    }
                    //是否可取消
                    permissionDialogFragment.setCanBeCancel(false);
                    //设置取消按钮文字，可以用来拒绝授权
                    permissionDialogFragment.setCancelButtonText(getString(R.string.permission_dialog_disallow));
                    //设置确认按钮文字和点击事件，可以用来授权
                    permissionDialogFragment.setConfirmButtonText(getString(R.string.permission_dialog_allow));
                    // Confirm marks the permission as requested before the system request. The
                    // chain advances only from the result callback, so each system prompt waits
                    // for the previous answer.
                    permissionDialogFragment.setConfirmButtonClickListener(() -> {
                        if (permissionDialogFragment != null) {
                            permissionDialogFragment.dismissAllowingStateLoss();
                        }
                        AnalyticsHelper.wnk_userAuzDesc_clickOk(this, permissionName,false,PermissionLocation.transId(requestId));
                        sharedPreferences.edit().putBoolean(SP_PERMISSION_REQUEST_TIMES + permissionName, false).apply();
                        // An error from the request is logged through Loge.w and does not advance
                        // the chain.
                        rxPermissions.request(permissionName)
                                .subscribe(granted -> {
                                    requestPermissionOneByOne(requestId, permissions, needRequestRational);
                                    AnalyticsHelper.wnk_permission_check_result(this, permissionName, granted);
                                }, Loge::w);
                    });
                    //展示Fragment
                    if (!permissionDialogFragment.isAdded()) {
                        Loge.d("left permissions show dialog");
                        AnalyticsHelper.wnk_userAuzDesc_dlgShow(this, permissionName,false,PermissionLocation.transId(requestId));
                        // Skipped if this instance is already added; the tag carries the
                        // permission name.
                        permissionDialogFragment.show(
                                getSupportFragmentManager(),
                                "permissionDialogFragment" + permissionName);
                    }
                }
            }
        } else {
            //权限已全部授予
            doAfterPermissionGranted(requestId);
        }
    }

    /**
     * Neither button here continues the chain, so doAfterPermissionGranted is not reached through
     * this path.
     */
    public void showRationalPermissionDialogFragment(int requestId, String permissionName) {
        if (!TextUtils.isEmpty(permissionName)) {
            if (rationalPermissionDialogFragment == null) {
                rationalPermissionDialogFragment = CommonNotifyType2DialogFragment.newInstance();
            }
            rationalPermissionDialogFragment.setDialogHeaderImageInt(R.drawable.permission_dialog_header);
            Loge.d("permissionName: " + permissionName);
            // Example: requestId 200 with ACCESS_COARSE_LOCATION gives 205, the wifi location
            // rationale texts; unmatched names keep the previous text.
            switch (permissionName) {
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    setDialogContentRational(requestId + PERMISSION_LOCATION_RATIONAL, rationalPermissionDialogFragment);
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    setDialogContentRational(requestId + PERMISSION_EXTERNAL_RATIONAL, rationalPermissionDialogFragment);
                    break;
                case Manifest.permission.CAMERA:
                    setDialogContentRational(requestId + PERMISSION_CAMERA_RATIONAL, rationalPermissionDialogFragment);
                    break;
            }
            //是否可取消
            rationalPermissionDialogFragment.setCanBeCancel(false);
            //设置取消按钮文字和点击事件
            rationalPermissionDialogFragment.setCancelButtonText(getString(R.string.cancel));
            //设置确认按钮文字和点击事件，用来跳转设置
            rationalPermissionDialogFragment.setConfirmButtonText(getString(R.string.goto_set));
            rationalPermissionDialogFragment.setConfirmButtonClickListener(() -> {
                if (rationalPermissionDialogFragment != null) {
                    rationalPermissionDialogFragment.dismissAllowingStateLoss();
                }
                //跳转系统的应用详情设置界面
                AnalyticsHelper.wnk_userAuzDesc_clickOk(this, permissionName,true,PermissionLocation.transId(requestId));
                // Leaves the app for its system details page; nothing here re-checks the
                // permission on return.
                toPermissionSettings();
            });
            rationalPermissionDialogFragment.setCancelButtonClickListener(() -> {
                if (rationalPermissionDialogFragment != null) {
                    rationalPermissionDialogFragment.dismissAllowingStateLoss();
                }
            });
            //展示Fragment
            if (!rationalPermissionDialogFragment.isAdded()) {
                Loge.d("left permissions show dialog");
                AnalyticsHelper.wnk_userAuzDesc_dlgShow(this, permissionName,true,PermissionLocation.transId(requestId));
                rationalPermissionDialogFragment.show(
                        getSupportFragmentManager(),
                        "rationalPermissionDialogFragment" + permissionName);
            }
        }
    }

    public void toPermissionSettings() {
        try {
            // Opens this package's details page; a failure to start it is caught and logged
            // instead of propagating.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * Hook for subclasses, run when showPermissionDialogFragment finds the stack empty; the
     * default only logs requestId.
     */
    protected void doAfterPermissionGranted(int requestId) {
        Loge.d("doAfterPermissionGranted requestId: " + requestId);
    }

}
