/*
 * Shows a queue-waiting dialog with the queue length in red, a confirm button and a close button.
 * Setters store the queue count, the type and listeners that reuse CommonNotifyDialogFragment's
 * interfaces. onViewCreated reads these once to build the texts, pick one of two layouts and hook
 * up the clicks, so they must be set before the dialog is shown. The fragment is made
 * non-cancelable in onViewCreated. Back presses then reach the back listener, and the close button
 * reaches the cancel listener.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

public class WaitingDialogFragment extends DialogFragment {
    /**
     * Any type other than TYPE_GET shows the exchange layout, because the switch in onViewCreated
     * falls through to default.
     */
    public static final int TYPE_EXCHANGE = 0;
    public static final int TYPE_GET = 1;
    /**
     * The number of seconds counted for each queued person when the wait is estimated in minutes.
     */
    public static final int WAITING_TIME_PER_PERSON = 3;
    @BindView(R.id.confirm_button)
    LinearLayout confirmButton;
    @BindView(R.id.confirm_button_hint)
    TextView confirmButtonHint;
    @BindView(R.id.confirm_button_text)
    TextView confirmButtonText;
    @BindView(R.id.dialog_close_button)
    ImageView dialogCloseButton;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_content1)
    TextView dialogContent1;
    @BindView(R.id.dialog_content2)
    TextView dialogContent2;

    /**
     * Read only in onCreateDialog, to decide whether the back-key handler is installed. The
     * default of false installs it.
     */
    private boolean cancelable = false;
    private CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener;
    private CommonNotifyDialogFragment.BackButtonClickListener backButtonClickListener;
    private CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener;
    private int type = TYPE_EXCHANGE;
    /**
     * Stays 50 until setQueueRange replaces it.
     */
    private int queueCount = 50;
    private Unbinder unbinder;

    public WaitingDialogFragment() {
    }

    /**
     * A cancel is treated like the close button: the cancel listener is called.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelButtonClickListener != null) {
            cancelButtonClickListener.onCancelButtonClicked();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // hide title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!cancelable) {
            // Back key-up is consumed and forwarded to backButtonClickListener. Back key-down and
            // other keys return false.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (backButtonClickListener != null) {
                        backButtonClickListener.onBackButtonClicked();
                    }
                    return true;
                } else {
                    return false;
                }
            });
        }
        return dialog;
    }

    @Override
    public int getTheme() {
        return R.style.CommonDialog;
    }

    /**
     * View init
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_waiting, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear references
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The red span starts at fixed index 4 of the formatted string and covers as many
        // characters as the count has digits. With a count of 50 it colours indices 4 and 5.
        String text = getString(R.string.queue_length, queueCount);
        SpannableString s = new SpannableString(text);
        String count = "" + queueCount;
        s.setSpan(new ForegroundColorSpan(Color.RED), 4, 4 + count.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogContent1.setText(s);
        switch (type) {
            case TYPE_GET:
                confirmButtonText.setText(R.string.video_to_speed_up_free);
                dialogContent.setVisibility(View.VISIBLE);
                dialogContent2.setVisibility(View.VISIBLE);
                confirmButtonHint.setVisibility(View.VISIBLE);
                // Integer division rounds down, and a result under one minute is raised to 1. For
                // example, 50 people give 150 / 60 = 2, and 10 people give 30 / 60 = 0, which is
                // shown as 1.
                int min = queueCount * WAITING_TIME_PER_PERSON / 60;
                if (min < 1) {
                    min = 1;
                }
                String text2 = getString(R.string.queuing_waiting_time, min);
                SpannableString s2 = new SpannableString(text2);
                // As with the first text, the red span starts at fixed index 6 and covers the
                // digits of min.
                String count2 = "" + min;
                s2.setSpan(new ForegroundColorSpan(Color.RED), 6, 6 + count2.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dialogContent2.setText(s2);
                break;
            // The exchange layout hides the extra content, the wait-time text and the hint under
            // the button.
            default:
                confirmButtonText.setText(R.string.video_to_speed_up);
                dialogContent.setVisibility(View.GONE);
                dialogContent2.setVisibility(View.GONE);
                confirmButtonHint.setVisibility(View.GONE);
                break;
        }
        // Always non-cancelable here, whatever the cancelable field says. Back and outside touches
        // do not cancel; back goes to the back listener set up in onCreateDialog.
        setCancelable(false);
        // Without a confirm listener, the button only closes the dialog.
        RxView.clicks(confirmButton)
                .subscribe(aVoid -> {
                    if (confirmButtonClickListener == null) {
                        dismissAllowingStateLoss();
                    } else {
                        confirmButtonClickListener.onConfirmButtonClicked();
                    }
                }, Loge::w);

        RxView.clicks(dialogCloseButton)
                .subscribe(aVoid -> {
                    if (cancelButtonClickListener == null) {
                        dismissAllowingStateLoss();
                    } else {
                        cancelButtonClickListener.onCancelButtonClicked();
                    }
                }, Loge::w);
    }

    public void setBackButtonClickListener(CommonNotifyDialogFragment.BackButtonClickListener backButtonClickListener) {
        this.backButtonClickListener = backButtonClickListener;
    }

    public void setCancelButtonClickListener(CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener) {
        this.cancelButtonClickListener = cancelButtonClickListener;
    }

    public void setConfirmButtonClickListener(CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    /**
     * Sets the count that is displayed and used for the wait estimate. It is read only in
     * onViewCreated.
     */
    public void setQueueRange(int range) {
        queueCount = range;
    }

    public void setType(int type) {
        this.type = type;
    }
}
