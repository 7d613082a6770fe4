/*
 * Base activity that injects its dependencies, applies a config-driven grey UI at creation, logs
 * page pause and resume to analytics, and walks a stack of runtime permissions one at a time. A
 * caller passes a location id and a Stack of permission names to requestPermissionOneByOne. Each
 * pass pops one name and does one of three things: skips it, shows an explanatory dialog whose
 * confirm button triggers the system request, or, for a last permission already requested and not
 * granted, offers a settings dialog. The same Stack object is mutated across asynchronous dialog
 * and permission callbacks, and doAfterPermissionGranted runs when a pass finds it empty.
 */
package com.elbebex.mastersim.base.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.PermissionLocation;
import com.elbebex.mastersim.dialogs.CommonNotifyType2DialogFragment;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.android.AndroidInjection;

import java.util.Stack;

import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_CAMERA;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_CAMERA_AVATAR;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_CAMERA_AVATAR_RATIONAL;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_CAMERA_RATIONAL;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_EXTERNAL;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_EXTERNAL_AVATAR;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_EXTERNAL_AVATAR_RATIONAL;
import static com.elbebex.mastersim.base.PermissionLocation.PERMISSION_EXTERNAL_RATIONAL;
import static com.elbebex.mastersim.base.PermissionLocation.SP_PERMISSION_REQUEST_TIMES;

/**
 * @Name: BaseActivity
 * @Desc: A class that can reduce duplication of code.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Keys of the form SP_PERMISSION_REQUEST_TIMES plus a permission name hold false once this
     * flow has sent a system request for that permission; an absent key reads as true, meaning
     * never requested.
     */
    protected SharedPreferences sharedPreferences;
    /**
     * Package-private so the members injector in this package can assign it; onCreate reads it
     * right after injection.
     */
    OnlineConfigModel onlineConfigModel;
    /**
     * Both dialogs are created lazily and reused for every permission, so texts and listeners set
     * for one permission stay until the next permission overwrites them.
     */
    protected CommonNotifyType2DialogFragment permissionDialogFragment;
    protected CommonNotifyType2DialogFragment rationalPermissionDialogFragment;
    /**
     * Created on first use in showPermissionDialogFragment and kept for later permissions.
     */
    protected RxPermissions rxPermissions;
    /**
     * Subclasses clear this to skip the slide transition in finish.
     */
    protected boolean showFinishAnimation = true;
    /**
     * Subclasses clear this to stop pause and resume analytics logging.
     */
    protected boolean trackPage = true;

    /**
     * 权限弹窗的文字内容
     *
     * @param requestId
     */
    private void setDialogContent(int requestId, CommonNotifyType2DialogFragment dialogFragment){
        // The id is the location id plus a per-permission offset. Only 603 (avatar 600 + external
        // 3) and 604 (600 + camera 4) are matched; any other sum leaves the dialog text unchanged.
        if (dialogFragment != null) {
            switch (requestId){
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
        // Same scheme with the rationale offsets: 606 (600 + 6) and 607 (600 + 7) get the avatar
        // texts, and other sums leave the text unchanged.
        if (dialogFragment != null) {
            switch (requestId){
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
    public void finish() {
        // The transition override comes after super.finish so that it applies to this closing
        // animation.
        super.finish();
        if (showFinishAnimation) {
            overridePendingTransition(R.anim.framework_slide_left_enter, R.anim.framework_slide_right_exit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that onlineConfigModel is set for the call below
        // and sharedPreferences is ready for any permission flow.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        DisplayUtils.setUiComponentGrey(onlineConfigModel,this);
    }

    @Override
    protected void onPause() {
        if (trackPage) {
            AnalyticsHelper.wnk_log_pause_activity(this, getClass().getSimpleName());
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (trackPage) {
            AnalyticsHelper.wnk_log_resume_activity(this, getClass().getSimpleName());
        }
    }

    /**
     * Activity和Fragment的权限请求, 上级调用时才用该方法
     *
     * @param requestId
     * @param permissions
     * @param needRequestRational
     */
    public void requestPermissionOneByOne(int requestId, Stack<String> permissions, boolean needRequestRational){
        // Entry point, also re-entered after each step to continue with the rest of the stack.
        // Callers should pass a mutable Stack they no longer use; its top element is handled
        // first.
        showPermissionDialogFragment(requestId,permissions,needRequestRational);
    }

    public void showPermissionDialogFragment(int requestId, Stack<String> permissions, boolean needRequestRational){
        Loge.d("left permissions: " + permissions);
        // An empty stack ends the chain at doAfterPermissionGranted. The grant callback continues
        // the chain whether or not the system request was granted.
        if (!permissions.empty()) {
            //pop出来的权限名
            String permissionName = permissions.pop();
            if (rxPermissions == null)
                rxPermissions = new RxPermissions(this);
            // The stored flag defaults to true until the confirm button writes false.
            // maybeAskRational is true only when that flag is false and
            // shouldShowRequestPermissionRationale is false, meaning this flow already requested
            // the permission and the system offers no rationale for it. Such a permission, like a
            // granted one, gets no explanatory dialog.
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
                // Only the last permission popped, if not granted and the caller asked for it,
                // leads to the settings dialog, and the chain stops there. An earlier permission
                // in the same state is skipped and the chain moves on.
                if (needRequestRational && permissions.empty()
                        && !rxPermissions.isGranted(permissionName)) {
                    showRationalPermissionDialogFragment(requestId, permissionName);
                    return;
                }
                requestPermissionOneByOne(requestId,permissions,needRequestRational);
            } else {
                //弹自定义弹窗
                if (permissionDialogFragment == null) {
                    // Created once and reused for later permissions and later calls.
                    permissionDialogFragment = CommonNotifyType2DialogFragment.newInstance();
                }
                if (!TextUtils.isEmpty(permissionName)) {
                    //设置弹窗内容
                    permissionDialogFragment.setDialogHeaderImageInt(R.drawable.permission_dialog_header);
                    // Example: requestId 600 with CAMERA gives 604 and selects the avatar camera
                    // texts. Other permission names get only the header image and button texts.
                    switch (permissionName) {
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
                    // Confirm marks the permission as requested, logs the click, then issues the
                    // system request. The chain resumes only from the result callback, so the next
                    // permission waits for the user's answer.
                    permissionDialogFragment.setConfirmButtonClickListener(() -> {
                        if (permissionDialogFragment != null) {
                            permissionDialogFragment.dismissAllowingStateLoss();
                        }
                        sharedPreferences.edit().putBoolean(SP_PERMISSION_REQUEST_TIMES + permissionName, false).apply();
                        AnalyticsHelper.wnk_userAuzDesc_clickOk(this, permissionName,false,PermissionLocation.transId(requestId));
                        // A failed request is logged through Loge.w and does not continue the
                        // chain.
                        rxPermissions.request(permissionName)
                                .subscribe(granted -> {
                                    requestPermissionOneByOne(requestId,permissions,needRequestRational);
                                    AnalyticsHelper.wnk_permission_check_result(this, permissionName, granted);
                                }, Loge::w);
                    });
                    //展示Fragment
                    if (!permissionDialogFragment.isAdded()) {
                        Loge.d("left permissions show dialog");
                        AnalyticsHelper.wnk_userAuzDesc_dlgShow(this, permissionName,false,PermissionLocation.transId(requestId));
                        // Skipped if this instance is already added, so a repeated call while it
                        // is showing does not add it twice; the tag includes the permission name.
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
     * No button of this dialog continues the chain, so doAfterPermissionGranted is not reached
     * through this path.
     */
    public void showRationalPermissionDialogFragment(int requestId, String permissionName) {
        if (!TextUtils.isEmpty(permissionName)) {
            if (rationalPermissionDialogFragment == null)
                rationalPermissionDialogFragment = CommonNotifyType2DialogFragment.newInstance();
            rationalPermissionDialogFragment.setDialogHeaderImageInt(R.drawable.permission_dialog_header);
            // Example: requestId 600 with WRITE_EXTERNAL_STORAGE gives 606, the avatar storage
            // rationale texts.
            switch (permissionName) {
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
                // Opens the app's system details page; the permission state is not re-checked
                // afterwards here.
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
            // Targets this package's details page; any failure to start it, such as no matching
            // activity, is logged instead of thrown.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * Hook for subclasses, run when showPermissionDialogFragment finds the stack empty; requestId
     * identifies which flow finished. The default does nothing.
     */
    protected void doAfterPermissionGranted(int requestId) {

    }

}
