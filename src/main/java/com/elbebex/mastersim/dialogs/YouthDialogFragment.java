/*
 * Shows a queue dialog that tells the user how many people are ahead and, for TYPE_GET, an
 * estimated wait; it uses the dialog_waiting layout and the CommonDialog theme. Callers configure
 * it through the setters before it is shown, because onViewCreated reads type and queueCount once
 * to fill the texts and choose which views are visible. The confirm and close buttons,
 * cancellation and the back key go to optional listeners; with no listener set, either button just
 * dismisses the dialog.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

public class YouthDialogFragment extends DialogFragment {
    public final static int TYPE_EXCHANGE = 0;
    public final static int TYPE_GET = 1;
    /**
     * Multiplied by queueCount and divided by 60 in onViewCreated to give the waiting time shown
     * for TYPE_GET.
     */
    public final static int WAITING_TIME_PER_PERSON = 3;

    @BindView(R.id.dialog_close_button)
    ImageView dialogCloseButton;

    @BindView(R.id.dialog_content)
    TextView dialogContent;

    @BindView(R.id.dialog_content1)
    TextView dialogContent1;

    @BindView(R.id.dialog_content2)
    TextView dialogContent2;

    @BindView(R.id.confirm_button)
    LinearLayout confirmButton;

    @BindView(R.id.confirm_button_text)
    TextView confirmButtonText;

    @BindView(R.id.confirm_button_hint)
    TextView confirmButtonHint;

    private Unbinder unbinder;
    private CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener;
    private CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener;
    private CommonNotifyDialogFragment.BackButtonClickListener backButtonClickListener;
    /**
     * TYPE_GET shows the waiting-time texts and the free speed-up label; 0 (TYPE_EXCHANGE) or any
     * other value gives the shorter layout.
     */
    private int type = 0;
    /**
     * People ahead in the queue; stays 50 unless setQueueRange runs before the view is created.
     */
    private int queueCount = 50;

    private boolean cancelable = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.dialog_waiting, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; a second call throws IllegalStateException from the binding
        // class.
        unbinder.unbind();
    }

    @Override
    public int getTheme() {
        return R.style.CommonDialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SpannableString span0;
        // 队列信息
        String queueText = getString(R.string.queue_length, queueCount);
        span0 = new SpannableString(queueText);
        String num = "" + queueCount;
        int queueSplitIndex = 4; // 数字在文案中的起始位置
        // Colours the digits of queueCount red, from index 4 for as many characters as the number
        // has: with queueCount 50, num is "50" and characters 4 to 6 are coloured. The formatted
        // queue_length text must place the number at that offset and be long enough, or setSpan
        // throws.
        span0.setSpan(
                new ForegroundColorSpan(0xFFFF0000),
                queueSplitIndex, queueSplitIndex + num.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogContent1.setText(span0);

        if (type != TYPE_GET) {
            confirmButtonText.setText(R.string.video_to_speed_up);
            dialogContent.setVisibility(View.GONE);
            dialogContent2.setVisibility(View.GONE);
            confirmButtonHint.setVisibility(View.GONE);

        } else {
            confirmButtonText.setText(R.string.video_to_speed_up_free);
            dialogContent.setVisibility(View.VISIBLE);
            dialogContent2.setVisibility(View.VISIBLE);
            confirmButtonHint.setVisibility(View.VISIBLE);
            // 等待时间
            int waitingTime = (queueCount * WAITING_TIME_PER_PERSON) / 60;
            if (waitingTime < 1) {
                waitingTime = 1;
            }
            String waitingText = getString(R.string.queuing_waiting_time, waitingTime);
            span0 = new SpannableString(waitingText);
            num = String.valueOf(waitingTime);
            int splitIndex = 6;  // 数字在文案中的起始位置
            // Same highlighting, but from index 6; a waiting time of 2 colours only the character
            // at index 6.
            span0.setSpan(
                    new ForegroundColorSpan(0xFFFF0000),
                    splitIndex, splitIndex + num.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialogContent2.setText(span0);
        }
        // The dialog already exists here, so this replaces the setCancelable(true) made in
        // onCreateDialog.
        setCancelable(false);
        // With a confirm listener set the dialog stays open and closing it is up to the listener;
        // errors from the click stream go to Loge::w.
        RxView.clicks(confirmButton).subscribe((e_) -> {
            if (confirmButtonClickListener == null) {
                dismissAllowingStateLoss();
            } else {
                confirmButtonClickListener.onConfirmButtonClicked();
            }
        }, Loge::w);
        RxView.clicks(dialogCloseButton).subscribe((e_) -> {
            if (cancelButtonClickListener == null) {
                dismissAllowingStateLoss();
            } else {
                cancelButtonClickListener.onCancelButtonClicked();
            }
        }, Loge::w);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!cancelable) {
            // Only the release of BACK is consumed, which keeps the dialog's own back handling
            // from running; the back listener, if any, acts instead, and other keys pass through.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    if (backButtonClickListener != null) {
                        backButtonClickListener.onBackButtonClicked();
                    }
                    return true;
                }
                return false;
            });
        }

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelButtonClickListener != null) {
            cancelButtonClickListener.onCancelButtonClicked();
        }
    }

    /**
     * Has effect only if called before the view is created.
     */
    public void setQueueRange(int queueCount) {
        this.queueCount = queueCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setConfirmButtonClickListener(
            CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener
    ) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    public void setCancelButtonClickListener(
            CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener
    ) {
        this.cancelButtonClickListener = cancelButtonClickListener;
    }

    public void setBackButtonClickListener(
            CommonNotifyDialogFragment.BackButtonClickListener backButtonClickListener
    ) {
        this.backButtonClickListener = backButtonClickListener;
    }
}
