/*
 * Screen that lists storage and camera rows; tapping a row shows a dialog that offers to open the
 * app's settings through Navigator. onCreate inflates the layout, binds the views and wires the
 * back button, and onResume sets up both rows again each time the screen comes to the front. Each
 * row click passes a 500 ms throttle, then an AnalyticsHelper call keyed by the row's type string,
 * then the shared dialog. The dialog is created once and reused, with fresh texts and listeners on
 * every tap, and the same type string feeds its cancel, confirm and show events.
 */
package com.elbebex.mastersim.view.mine;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.dialogs.CommonNotifyType2DialogFragment;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding3.view.RxView;
public class PermissionCenterActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.storage)
    LinearLayout storage;
    @BindView(R.id.camera)
    LinearLayout camera;

    /**
     * Filled by PermissionCenterActivity_MembersInjector and used only by the dialog's confirm
     * button.
     */
    @Inject
    Navigator navigator;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Created lazily on the first row tap and then kept, so later taps reconfigure the same
     * instance.
     */
    private CommonNotifyType2DialogFragment toSettingsDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission_center);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // window.
        unbinder = ButterKnife.bind(this);
        initViews();

        AnalyticsHelper.wnk_privacyCentre_open(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rows are set up here rather than in onCreate, so their texts and click handling are
        // applied again every time the activity resumes.
        reloadViews();
    }

    private void reloadViews() {
        // The type string serves as the log label and as the key that logClick and the dialog's
        // analytics calls use. The false flag is only logged.
        initListItem(this.storage, "storage", R.string.permission_center_storage_title, R.string.permission_center_storage_subtitle, false);
        initListItem(this.camera, "camera", R.string.permission_center_camera_title, R.string.permission_center_camera_subtitle, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls every bound view field.
        unbinder.unbind();
    }

    private void initViews() {
        // Top Tool Bar
        RxView.clicks(this.backButton).subscribe((o -> finish()), Loge::w);
        this.toolBarTitle.setText(R.string.mine_permission_center);


    }


    /**
     * Sets a row's texts and click behaviour from resource ids. A null layout is skipped entirely,
     * and the texts are set only when all three child views are found.
     */
    private void initListItem(LinearLayout listItemLayout,
                              String type,
                              int title,
                              int subtitle,
                              boolean granted) {


        if (listItemLayout != null) {

            Loge.d("Permission TYPE: " + type +" STATUS: " + granted);

            TextView titleTextView = listItemLayout.findViewById(R.id.permission_title);
            TextView subtitleTextView = listItemLayout.findViewById(R.id.permission_subtitle);
            TextView statusTextView = listItemLayout.findViewById(R.id.permission_switch);

            if (titleTextView != null && subtitleTextView != null && statusTextView != null) {
                titleTextView.setText(title);
                subtitleTextView.setText(subtitle);
            }


            // Resolved once here, so the click lambda captures the localized title for the dialog
            // text.
            String titleString = getString(title);

            Loge.d("initListItem title: " + titleString + "  permitted: " + granted);

            // throttleFirst lets the first click through and drops the rest for 500 ms. For
            // example, taps at 0, 200 and 600 ms open the dialog at 0 and 600 only.
            RxView.clicks(listItemLayout).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((o -> {
                logClick(type);
                showToSettingsDialogFragment(type, titleString);
            }));


        }
    }

    /**
     * Maps the type string to its own AnalyticsHelper call. Unknown types match no case and make
     * no call, and any exception is logged so the click handler keeps going.
     */
    private void logClick(String type) {
        try {
            // A switch on a null String throws NullPointerException, which the catch below also
            // absorbs.
            switch (type) {
                case "storage":
                    AnalyticsHelper.wnk_privacyCentre_storage(this);
                    break;
                case "camera":
                    AnalyticsHelper.wnk_privacyCentre_camera(this);
                    break;

            }
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * Texts and listeners are reassigned on every call, so the reused dialog shows the tapped
     * row's title and reports that row's type.
     */
    private void showToSettingsDialogFragment(String type, String permissionTitle) {
        if (toSettingsDialogFragment == null)
            toSettingsDialogFragment = CommonNotifyType2DialogFragment.newInstance();

        toSettingsDialogFragment.setTitleText(getString(R.string.permission_center_dialog_title));
        // Formats permissionTitle into the content string's placeholder.
        toSettingsDialogFragment.setContentText(getString(R.string.permission_center_dialog_content, permissionTitle));
        toSettingsDialogFragment.setConfirmButtonText(getString(R.string.settings_set_default_wifi_manager_now));
        toSettingsDialogFragment.setCancelButtonText(getString(R.string.cancel));

        toSettingsDialogFragment.setCancelButtonClickListener(() -> {
            AnalyticsHelper.wnk_settingGuide_cancel(this, type);
            // The null check covers the field being unset when the listener runs.
            // dismissAllowingStateLoss does not throw if the activity state has already been
            // saved.
            if (toSettingsDialogFragment != null)
                toSettingsDialogFragment.dismissAllowingStateLoss();
        });

        toSettingsDialogFragment.setConfirmButtonClickListener(() -> {
            // Opens the settings screen first, then records the confirm event with the row type,
            // then dismisses.
            navigator.toAppSettings(this);
            AnalyticsHelper.wnk_settingGuide_clickOk(this, type);
            if (toSettingsDialogFragment != null)
                toSettingsDialogFragment.dismissAllowingStateLoss();
        });


        // Skips show when this instance is already added, because FragmentManager rejects adding
        // the same fragment twice. The show event is recorded only when the dialog is actually
        // shown.
        if (!toSettingsDialogFragment.isAdded()) {
            AnalyticsHelper.wnk_settingGuide_dlgShow(this, type);
            toSettingsDialogFragment.show(getSupportFragmentManager(), "showToSettingsDialogFragment");
        }

    }
}
