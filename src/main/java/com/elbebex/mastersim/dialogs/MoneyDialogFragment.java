/*
 * Shows a reward amount with optional title, subtitle, hint, rule, head and button text, plus
 * confirm and close buttons. A caller creates it with newInstance, stores values and listeners
 * through the setters, then calls show. show adds the fragment in a synchronous transaction.
 * onCreateView inflates the layout and binds the views, onViewCreated wires the buttons and copies
 * the stored values into them once, and onDestroyView releases the bindings. The three callbacks
 * are optional: confirm and close each call their listener and then dismiss, while cancelEvent
 * runs only when the dialog itself is cancelled.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

/**
 * The setters only store values. onViewCreated applies them once, so every setter must run before
 * the view is created. Later calls do not update a dialog that is already shown.
 */
public class MoneyDialogFragment extends DialogFragment implements CellularDialogActions {

    public MoneyDialogFragment() {
    }

    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.content_head)
    TextView contentHead;
    @BindView(R.id.content_data)
    TextView contentData;
    @BindView(R.id.content_mb)
    TextView contentMb;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.close)
    ImageView closeBtn;
    @BindView(R.id.content_hint)
    TextView contentHint;
    @BindView(R.id.content_rule)
    TextView contentRule;

    private CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener;
    private CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener;
    /**
     * Fired only from onCancel. A button press ends in dismissAllowingStateLoss, which dismisses
     * rather than cancels, so it never reaches this callback.
     */
    private CommonNotifyDialogFragment.CancelEvent cancelEvent;
    private String amount;

    /**
     * These stay null until their setters run. TextUtils.isEmpty treats null like "", so an unset
     * value behaves like an empty one in onViewCreated.
     */
    private String dialogSubtitle;
    private String dialogTitle;
    private String dialogHint;
    private String dialogRule;
    private String dialogContentHead;
    private String dialogBtnText;

    /**
     * Set in onCreateView and used in onDestroyView. Each new view gets a fresh binding, so a
     * recreated view never reuses stale references.
     */
    private Unbinder unbinder;


    public static MoneyDialogFragment newInstance() {
        return new MoneyDialogFragment();
    }

    /**
     * super runs first so the fragment does its own cancel handling before the optional callback.
     * With no cancelEvent set, cancelling simply closes the dialog.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelEvent != null) {
            cancelEvent.onCancel();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // This runs on the dialog before the fragment attaches its view, which is the order
        // Android needs for removing the title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_money, container, false);
        // Binding targets the inflated view, not a window, because the fragment builds its view
        // before the dialog receives it.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Confirm always dismisses after the listener runs, even when a listener is set.
        RxView.clicks(confirmButton)
                .subscribe(
                        o -> {
                            // The listener runs while the fragment is still added. The dismiss
                            // after it happens on every click, so a listener never has to close
                            // the dialog itself.
                            if (confirmButtonClickListener != null) {
                                confirmButtonClickListener.onConfirmButtonClicked();
                            }
                            dismissAllowingStateLoss();
                        },
                        Loge::w);
        // Close runs the cancel listener and then dismisses. cancelEvent is not called on this
        // path.
        RxView.clicks(closeBtn)
                .subscribe(
                        o -> {
                            // With a null cancel listener, close only dismisses.
                            if (cancelButtonClickListener != null) {
                                cancelButtonClickListener.onCancelButtonClicked();
                            }
                            dismissAllowingStateLoss();
                        },
                        Loge::w);

        // The amount is shown exactly as given, with no formatting.
        contentData.setText(amount);

        // An empty or null title, subtitle, rule or button text leaves the text from the layout in
        // place.
        if (!TextUtils.isEmpty(dialogTitle)) {
            title.setText(dialogTitle);
        }
        if (!TextUtils.isEmpty(dialogSubtitle)) {
            subtitle.setText(dialogSubtitle);
        }

        // The hint and the head are hidden when empty and shown otherwise, so their visibility
        // depends on each value.
        if (TextUtils.isEmpty(dialogHint)) {
            // For example, a hint of "" or null gives GONE. A hint of "Tip" gives VISIBLE with
            // that text.
            contentHint.setVisibility(View.GONE);
        } else {
            contentHint.setVisibility(View.VISIBLE);
            contentHint.setText(dialogHint);
        }

        if (!TextUtils.isEmpty(dialogRule)) {
            contentRule.setText(dialogRule);
        }
        // The head follows the same rule: null hides it, and "Bonus" shows it with that text.
        if (TextUtils.isEmpty(dialogContentHead)) {
            contentHead.setVisibility(View.GONE);
        } else {
            contentHead.setVisibility(View.VISIBLE);
            contentHead.setText(dialogContentHead);
        }
        if (!TextUtils.isEmpty(dialogHint)) {
            contentHint.setText(dialogHint);
        }

        if (!TextUtils.isEmpty(dialogBtnText)) {
            confirmButton.setText(dialogBtnText);
        }

    }

    @Override
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public void setConfirmButtonClickListener(
            CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    @Override
    public void setCancelButtonClickListener(
            CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener) {
        this.cancelButtonClickListener = cancelButtonClickListener;
    }

    @Override
    public void setCancelEvent(CommonNotifyDialogFragment.CancelEvent cancelEvent) {
        this.cancelEvent = cancelEvent;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            if (isAdded()) {
                return;
            }
            // commitNowAllowingStateLoss runs the add at once, so a second show right after this
            // one stops at the isAdded check. Allowing state loss lets the commit go through even
            // after the host has saved its state.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // A fragment that is already added returns early. Exceptions are logged, not thrown.
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    @Override
    public int getTheme() {
        // DialogFragment reads this theme when it builds the dialog in onCreateDialog, so
        // CommonDialog styles the window.
        return R.style.CommonDialog;
    }

    /**
     * This dialog shows no image, so the value is ignored.
     */
    @Override
    public void setDialogImageContentResId(int rewardImage) {
    }

    @Override
    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    @Override
    public void setDialogSubtitle(String dialogSubtitle) {
        this.dialogSubtitle = dialogSubtitle;
    }

    @Override
    public void setDialogHint(String dialogHint) {
        this.dialogHint = dialogHint;
    }

    @Override
    public void setDialogRule(String dialogRule) {
        this.dialogRule = dialogRule;
    }

    public void setDialogContentHead(String dialogContentHead) {
        this.dialogContentHead = dialogContentHead;
    }

    /**
     * An empty or null value keeps the button label from the layout.
     */
    @Override
    public void setDialogBtnText(String dialogBtnText) {
        this.dialogBtnText = dialogBtnText;
    }

    /**
     * The value is ignored here.
     */
    @Override
    public void setMeasurement(String measurement) {
    }
}
