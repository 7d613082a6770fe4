/*
 * A DialogFragment form of the common notify dialog, with an optional title, a message, confirm
 * and cancel buttons and a checkbox. Every option is kept in fields that setters fill on the new
 * instance. onCreateView picks the vertical or horizontal-button layout, onViewCreated pushes the
 * stored values into the bound views and wires the clicks, and onDestroyView releases the
 * bindings. Buttons without listeners dismiss the fragment, and a non-cancelable dialog routes the
 * back key to a listener.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.main.MainActivity;

public class CommonNotifyDialogFragment extends DialogFragment {

    @BindView(R.id.check_box)
    AppCompatCheckBox appCompatCheckBox;
    private BackButtonClickListener backButtonClickListener;

    @BindView(R.id.cancel_button)
    TextView cancelButton;
    private CancelButtonClickListener cancelButtonClickListener;
    private String cancelButtonText = "";
    /**
     * -1 means keep the text color from the layout; any other value is used as a color int.
     */
    private int cancelButtonTextColor = -1;
    /**
     * Passed unchanged to setVisibility; if never set it stays 0.
     */
    private int cancelButtonVisibility;
    private CheckChangeListener checkChangeListener;

    @BindView(R.id.confirm_button)
    TextView confirmButton;
    private ConfirmButtonClickListener confirmButtonClickListener;
    /**
     * -1 means keep the layout's button background; any other value is used as a drawable resource
     * id.
     */
    private int confirmButtonBackground = -1;
    private String confirmButtonText = "";
    private String contentText = "";

    @BindView(R.id.dialog_content)
    TextView dialogContent;
    /**
     * 0 means keep the layout's root background; any other value is used as a drawable resource
     * id.
     */
    private int dialogBg = 0;

    @BindView(R.id.dialog_root)
    LinearLayout dialogRoot;

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    private String titleText = "";
    private String checkButtonText = "";
    private boolean checked = false;
    /**
     * Defaults to 8 and is passed unchanged to the checkbox's setVisibility.
     */
    private int checkButtonVisibility = 8;
    /**
     * When false, onCreateDialog installs the back-key handler and onViewCreated passes false to
     * setCancelable.
     */
    private boolean cancelable = true;
    /**
     * Chooses the layout in onCreateView, so it has to be set before the view is created.
     */
    private boolean useHorizontalButtons = false;
    /**
     * Set again by each onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public interface BackButtonClickListener {
        void onBackButtonClicked();
    }

    public interface CancelButtonClickListener {
        void onCancelButtonClicked();
    }

    public interface CancelEvent {
        void onCancel();
    }

    public interface CheckChangeListener {
        void onCheckChange(boolean isChecked);
    }

    public interface ConfirmButtonClickListener {
        void onConfirmButtonClicked();
    }

    /**
     * No arguments Bundle is used and every option lives in instance fields, so a fragment
     * re-created by the FragmentManager starts from the field defaults.
     */
    public static CommonNotifyDialogFragment newInstance() {
        return new CommonNotifyDialogFragment();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Loge.d("onCancel");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The default DialogFragment implementation builds the dialog with the style returned by
        // getTheme.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(1);
        // The dialog starts out cancelable; the cancelable field is applied later through
        // setCancelable in onViewCreated.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!this.cancelable) {
            // Consume the back key release and forward it to the listener
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // Any other key, and the back key's ACTION_DOWN, return false so normal handling
                // goes on. For example, one back press delivers DOWN, which returns false, then
                // UP, which calls the listener and returns true.
                if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                BackButtonClickListener backButtonClickListener = this.backButtonClickListener;
                if (backButtonClickListener != null) {
                    backButtonClickListener.onBackButtonClicked();
                }
                // The release is consumed even when no listener is set.
                return true;
            });
        }
        // Reads a static field of MainActivity, and the grey styling step is skipped while that
        // field is null.
        OnlineConfigModel allOnlineConfigModel = MainActivity.allOnlineConfigModel;
        if (allOnlineConfigModel != null) {
            DisplayUtils.setUiComponentGrey(allOnlineConfigModel, dialog);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts must contain all six bound ids, because binding throws on a missing one.
        View view = inflater.inflate(this.useHorizontalButtons ? R.layout.dialog_common_notify_horizontal_btns : R.layout.dialog_common_notify, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, so code that touches them after this point sees
        // null.
        this.unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int dialogBg = this.dialogBg;
        if (dialogBg != 0) {
            this.dialogRoot.setBackgroundResource(dialogBg);
        }
        // An empty or null title hides the title view altogether.
        if (TextUtils.isEmpty(this.titleText)) {
            this.dialogTitle.setVisibility(View.GONE);
        } else {
            this.dialogTitle.setText(this.titleText);
        }
        int confirmButtonBackground = this.confirmButtonBackground;
        if (confirmButtonBackground != -1) {
            this.confirmButton.setBackgroundResource(confirmButtonBackground);
        }
        // Applies the stored flag through DialogFragment.setCancelable, after onCreateDialog made
        // the dialog cancelable.
        setCancelable(this.cancelable);
        this.dialogContent.setText(this.contentText);
        this.confirmButton.setText(this.confirmButtonText);
        this.cancelButton.setText(this.cancelButtonText);
        int cancelButtonTextColor = this.cancelButtonTextColor;
        if (cancelButtonTextColor != -1) {
            this.cancelButton.setTextColor(cancelButtonTextColor);
        }
        this.cancelButton.setVisibility(this.cancelButtonVisibility);
        this.appCompatCheckBox.setText(this.checkButtonText);
        this.appCompatCheckBox.setVisibility(this.checkButtonVisibility);
        // The checked state is set before the listener below is attached, so the initial value
        // does not reach onCheckChange.
        this.appCompatCheckBox.setChecked(this.checked);
        // Without a listener a button click simply closes the dialog
        RxView.clicks(this.confirmButton).subscribe(object -> {
            ConfirmButtonClickListener confirmButtonClickListener = this.confirmButtonClickListener;
            if (confirmButtonClickListener == null) {
                // dismissAllowingStateLoss lets the click close the dialog even after the host has
                // saved its state.
                dismissAllowingStateLoss();
            } else {
                confirmButtonClickListener.onConfirmButtonClicked();
            }
        }, Loge::w);
        RxView.clicks(this.cancelButton).subscribe(object -> {
            CancelButtonClickListener cancelButtonClickListener = this.cancelButtonClickListener;
            if (cancelButtonClickListener == null) {
                dismissAllowingStateLoss();
            } else {
                cancelButtonClickListener.onCancelButtonClicked();
            }
        }, Loge::w);
        this.appCompatCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            CheckChangeListener checkChangeListener = this.checkChangeListener;
            if (checkChangeListener != null) {
                checkChangeListener.onCheckChange(isChecked);
            }
        });
    }

    public void setBackButtonClickListener(BackButtonClickListener backButtonClickListener) {
        this.backButtonClickListener = backButtonClickListener;
    }

    public void setCanBeCancel(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCancelButtonClickListener(CancelButtonClickListener cancelButtonClickListener) {
        this.cancelButtonClickListener = cancelButtonClickListener;
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public void setCancelButtonTextColor(int cancelButtonTextColor) {
        this.cancelButtonTextColor = cancelButtonTextColor;
    }

    public void setCancelButtonVisibility(int cancelButtonVisibility) {
        this.cancelButtonVisibility = cancelButtonVisibility;
    }

    public void setCheckButtonText(String checkButtonText) {
        this.checkButtonText = checkButtonText;
    }

    public void setCheckButtonVisibility(int checkButtonVisibility) {
        this.checkButtonVisibility = checkButtonVisibility;
    }

    public void setCheckChangeListener(CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setConfirmButtonBackground(int confirmButtonBackground) {
        this.confirmButtonBackground = confirmButtonBackground;
    }

    public void setConfirmButtonClickListener(ConfirmButtonClickListener confirmButtonClickListener) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    /**
     * The only setter that also updates a live view. While the fragment is added and still bound,
     * the button text changes at once; before creation, or after onDestroyView has nulled the
     * field, only the stored text changes.
     */
    public void setConfirmButtonText(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
        if (isAdded()) {
            TextView textView = this.confirmButton;
            if (textView != null) {
                textView.setText(confirmButtonText);
            }
        }
    }

    /**
     * Like the other plain setters, this only affects the next onViewCreated.
     */
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setDialogBg(int dialogBg) {
        this.dialogBg = dialogBg;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setUseHorizontalButtons(boolean use) {
        this.useHorizontalButtons = use;
    }

    /**
     * Replaces DialogFragment.show with a synchronous add that tolerates a saved host state.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A second show on an instance that is already added returns here instead of adding it
            // again.
            if (isAdded()) {
                return;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // Commits at once, so the dialog exists before show returns, and does not fail if the
            // host state has been saved.
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            // Any failure is logged and swallowed, so callers get no signal that the dialog did
            // not appear.
            Loge.w(e);
        }
    }

    /**
     * Used by the default onCreateDialog as the dialog style.
     */
    @Override
    public int getTheme() {
        return R.style.CommonDialog;
    }
}
