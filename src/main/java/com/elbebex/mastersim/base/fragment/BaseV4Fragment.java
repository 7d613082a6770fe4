/*
 * Plain support-library base fragment running the same one-at-a-time permission flow as the MVI
 * base, with location added. Each step pops one permission name from a stack. Granted or
 * permanently refused names are skipped, and the others get an explanation dialog whose confirm
 * button asks the system through RxPermissions and then recurses on the same stack. A permanently
 * refused last name can instead lead to a dialog pointing at the app's settings page. An emptied
 * stack ends in doAfterPermissionGranted, and injection on attach supplies the activity, context
 * and preferences the flow reads.
 */
package com.elbebex.mastersim.base.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.PermissionLocation;
import com.elbebex.mastersim.dialogs.CommonNotifyType2DialogFragment;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.android.support.AndroidSupportInjection;

import java.util.Stack;

@SuppressWarnings({"unchecked", "FieldCanBeLocal"})
public abstract class BaseV4Fragment extends Fragment {

  // Set by injection in onAttach and null before it. The permission methods dereference
  // parentActivity and sharedPreferences without checks.
  protected Activity parentActivity;
  protected Context activityContext;
  protected SharedPreferences sharedPreferences;
  // The RxPermissions helper is created on first use. Each dialog field holds one reused instance
  // whose text and listeners are replaced on every show.
  protected RxPermissions rxPermissions;
  protected CommonNotifyType2DialogFragment permissionDialogFragment;
  protected CommonNotifyType2DialogFragment rationalPermissionDialogFragment;

  // Holds the texts for coarse location, storage and camera, keyed by the request code plus the
  // offset chosen in showPermissionDialogFragment. A sum that matches no case leaves the reused
  // dialog's previous text.
  private void setDialogContent(int requestCode, CommonNotifyType2DialogFragment dialogFragment) {
    if (dialogFragment != null) {
      switch (requestCode) {
        case PermissionLocation.PERMISSION_LOCATION_WIFI:// wifi
          dialogFragment.setTitleText(getString(R.string.permission_location_wifi));
          dialogFragment.setContentText(getString(R.string.permission_location_wifi_content));
          break;
        case PermissionLocation.PERMISSION_EXTERNAL_AVATAR:
          dialogFragment.setTitleText(getString(R.string.permission_external_avatar));
          dialogFragment.setContentText(getString(R.string.permission_external_avatar_content));
          break;
        case PermissionLocation.PERMISSION_CAMERA_AVATAR:
          dialogFragment.setTitleText(getString(R.string.permission_camera_avatar));
          dialogFragment.setContentText(getString(R.string.permission_camera_avatar_content));
          break;
        default:
          break;

      }
    }
  }

  // Rationale counterpart of setDialogContent, keyed by the rationale offsets.
  private void setDialogContentRational(int requestCode, CommonNotifyType2DialogFragment dialogFragment) {
    if (dialogFragment != null) {
      switch (requestCode) {
        case PermissionLocation.PERMISSION_LOCATION_WIFI_RATIONAL:
          dialogFragment.setTitleText(getString(R.string.permission_location_wifi_rational));
          dialogFragment.setContentText(getString(R.string.permission_location_wifi_rational_content));
          break;
        case PermissionLocation.PERMISSION_EXTERNAL_AVATAR_RATIONAL:
          dialogFragment.setTitleText(getString(R.string.permission_external_avatar_rational));
          dialogFragment.setContentText(getString(R.string.permission_external_avatar_rational_content));
          break;
        case PermissionLocation.PERMISSION_CAMERA_AVATAR_RATIONAL:
          dialogFragment.setTitleText(getString(R.string.permission_camera_avatar_rational));
          dialogFragment.setContentText(getString(R.string.permission_camera_avatar_rational_content));
          break;
        default:
          break;
      }
    }
  }

  // androidx invokes this overload from onAttach(Context), so both overloads run on every attach.
  // The opposite version checks make exactly one of them call inject.
  @Override
  public void onAttach(Activity activity) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      AndroidSupportInjection.inject(this);
    }
    super.onAttach(activity);
  }

  @Override
  public void onPause() {
    AnalyticsHelper.wnk_log_pause_fragment(getClass().getSimpleName());
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsHelper.wnk_log_resume_fragment(getClass().getSimpleName());
  }

  // Starts or continues a run. The caller's stack is consumed in place.
  public void requestPermissionOneByOne(int requestCode, Stack<String> leftPermissionStack, boolean shouldRational) {
    showPermissionDialogFragment(requestCode, leftPermissionStack, shouldRational);
  }

  // Subclass hook called when the stack runs out. A permission denied at the system prompt still
  // lets the run reach here.
  protected void doAfterPermissionGranted(int requestCode) {

  }

  public void showPermissionDialogFragment(int requestCode, Stack<String> leftPermissionStack, boolean shouldRational) {
    Loge.d("left permissions: " + leftPermissionStack);
    if (!leftPermissionStack.empty()) {
      // The top of the stack is handled first, so the last name pushed is asked for first.
      String permissionName = leftPermissionStack.pop();
      if (rxPermissions == null) {
        rxPermissions = new RxPermissions(this);
      }
      Loge.d("permissionName: " + permissionName);
      Loge.d("permissionName isGranted: " + rxPermissions.isGranted(permissionName));
      Loge.d("permissionName isRevoked: " + rxPermissions.isRevoked(permissionName));
      // Defaults to true until the user confirms the explanation dialog for this name.
      boolean isFirst = sharedPreferences.getBoolean(PermissionLocation.SP_PERMISSION_REQUEST_TIMES + permissionName, true);
      // denied before and the system no longer shows a rationale: treat as permanently denied
      boolean isReallyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(parentActivity, permissionName)
          && !isFirst;
      Loge.d("permissionName shouldShowRequestPermissionRationale: " + isReallyDenied);
      // Skipped names move straight on to the next one. The exception is a still-refused last name
      // with shouldRational set: it opens the settings dialog and stops the run.
      if (rxPermissions.isGranted(permissionName) || isReallyDenied) {
        if (shouldRational && leftPermissionStack.empty() && !rxPermissions.isGranted(permissionName)) {
          showRationalPermissionDialogFragment(requestCode, permissionName);
        } else {
          requestPermissionOneByOne(requestCode, leftPermissionStack, shouldRational);
        }
        return;
      }

      if (permissionDialogFragment == null) {
        permissionDialogFragment = CommonNotifyType2DialogFragment.newInstance();
      }
      if (!TextUtils.isEmpty(permissionName)) {
        permissionDialogFragment.setDialogHeaderImageInt(R.drawable.permission_dialog_header);
        switch (permissionName) {
          // Here only coarse location has a case, while the settings dialog matches fine location.
          // The two dialogs therefore pick their location text from different permission names.
          case Manifest.permission.ACCESS_COARSE_LOCATION:
            setDialogContent(requestCode + PermissionLocation.PERMISSION_LOCATION, permissionDialogFragment);
            break;
          case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            setDialogContent(requestCode + PermissionLocation.PERMISSION_EXTERNAL, permissionDialogFragment);
            break;
          case Manifest.permission.CAMERA:
            setDialogContent(requestCode + PermissionLocation.PERMISSION_CAMERA, permissionDialogFragment);
            break;
          default:
            break;
        }
        permissionDialogFragment.setCanBeCancel(false);
        permissionDialogFragment.setCancelButtonText(getString(R.string.permission_dialog_disallow));
        permissionDialogFragment.setConfirmButtonText(getString(R.string.permission_dialog_allow));
        permissionDialogFragment.setConfirmButtonClickListener(() -> {
          if (permissionDialogFragment != null) {
            permissionDialogFragment.dismissAllowingStateLoss();
          }
          AnalyticsHelper.wnk_userAuzDesc_clickOk(activityContext, permissionName, false,
              PermissionLocation.transId(requestCode));
          // Recorded before the request so that a later pass can tell a repeat refusal from a
          // first request.
          sharedPreferences.edit().putBoolean(PermissionLocation.SP_PERMISSION_REQUEST_TIMES + permissionName, false).apply();
          // Whether or not the permission is granted, the callback moves on to the next name.
          // Errors are only logged and halt the run.
          rxPermissions.request(permissionName)
              .subscribe(granted -> {
                requestPermissionOneByOne(requestCode, leftPermissionStack, shouldRational);
                AnalyticsHelper.wnk_permission_check_result(parentActivity, permissionName, granted);
              }, Loge::w);
        });

        // The tag includes the permission name; the isAdded check stops the single reused instance
        // from being shown twice.
        if (!permissionDialogFragment.isAdded()) {
          Loge.d("left permissions show dialog");
          AnalyticsHelper.wnk_userAuzDesc_dlgShow(activityContext, permissionName, false,
              PermissionLocation.transId(requestCode));
          permissionDialogFragment.show(getChildFragmentManager(), "permissionDialogFragment" + permissionName);
        }
      }
    } else {
      // Reached once every name has been popped, or at once for an empty stack.
      doAfterPermissionGranted(requestCode);
    }
  }

  // After this dialog the run does not continue: confirm opens settings and cancel only dismisses.
  public void showRationalPermissionDialogFragment(int requestCode, String permissionName) {
    if (!(TextUtils.isEmpty(permissionName))) {
      if (rationalPermissionDialogFragment == null) {
        rationalPermissionDialogFragment = CommonNotifyType2DialogFragment.newInstance();
      }
      rationalPermissionDialogFragment.setDialogHeaderImageInt(R.drawable.permission_dialog_header);
      switch (permissionName) {
        case Manifest.permission.ACCESS_FINE_LOCATION:
          setDialogContentRational(requestCode + PermissionLocation.PERMISSION_LOCATION_RATIONAL, rationalPermissionDialogFragment);
          break;
        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
          setDialogContentRational(requestCode + PermissionLocation.PERMISSION_EXTERNAL_RATIONAL, rationalPermissionDialogFragment);
          break;
        case Manifest.permission.CAMERA:
          setDialogContentRational(requestCode + PermissionLocation.PERMISSION_CAMERA_RATIONAL, rationalPermissionDialogFragment);
          break;
        default:
          // Unlike the explanation dialog, unlisted permissions return here, so no settings dialog
          // appears and the run simply ends.
          return;
      }
      rationalPermissionDialogFragment.setCanBeCancel(false);
      rationalPermissionDialogFragment.setCancelButtonText(getString(R.string.cancel));
      rationalPermissionDialogFragment.setConfirmButtonText(getString(R.string.goto_set));
      rationalPermissionDialogFragment.setConfirmButtonClickListener(() -> {
        if (rationalPermissionDialogFragment != null) {
          rationalPermissionDialogFragment.dismissAllowingStateLoss();
        }
        AnalyticsHelper.wnk_userAuzDesc_clickOk(activityContext, permissionName, true,
            PermissionLocation.transId(requestCode));
        toPermissionSettings();
      });
      rationalPermissionDialogFragment.setCancelButtonClickListener(() -> {
        if (rationalPermissionDialogFragment != null) {
          rationalPermissionDialogFragment.dismissAllowingStateLoss();
        }
      });
      if (!rationalPermissionDialogFragment.isAdded()) {
        Loge.d("left permissions show dialog");
        AnalyticsHelper.wnk_userAuzDesc_dlgShow(activityContext, permissionName, true,
            PermissionLocation.transId(requestCode));
        rationalPermissionDialogFragment.show(getChildFragmentManager(), "rationalPermissionDialogFragment" + permissionName);
      }
    }
  }

  // Opens this package's page in system settings. Any exception is caught and logged.
  public void toPermissionSettings() {
    try {
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.fromParts("package", parentActivity.getPackageName(), null));
      startActivity(intent);
    } catch (Exception e) {
      Loge.w(e);
    }
  }

  @Override
  public void onAttach(Context activityContext) {
    // Injection on M and later happens here; the Activity overload covers older versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      AndroidSupportInjection.inject(this);
    }
    super.onAttach(activityContext);
  }
}
