/*
 * Shows a cancelable, title-less dialog with caller-supplied reward texts and a single button.
 * Callers set the five strings and the optional listener before showing. onViewCreated copies the
 * strings into the views once, so calling a setter afterwards does not change what is on screen. A
 * button click either dismisses the dialog, when no listener is set, or hands control to the
 * listener, which then has to close the dialog itself. show guards against adding the fragment
 * twice.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
public class SevenRetentionDialogFragment extends DialogFragment {
    public static SevenRetentionDialogFragment newInstance() {
        return new SevenRetentionDialogFragment();
    }

    /**
     * Empty by default, so any text that is not supplied shows as blank.
     */
    private String rewardAmountDescriptionString = "";
    private String rewardAmountMeasurementString = "";
    private String rewardAmountString = "";
    private String rewardHintString = "";
    private String quickLoginButtonTextString = "";

    private ConfirmButtonClickListener confirmButtonClickListener;


    @BindView(R.id.reward_amount_description) TextView rewardAmountDescription;
    @BindView(R.id.reward_amount_measurement) TextView rewardAmountMeasurement;
    @BindView(R.id.reward_amount) TextView rewardAmount;
    @BindView(R.id.reward_hint) TextView rewardHint;
    @BindView(R.id.quick_login_button_text) TextView quickLoginButtonText;
    @BindView(R.id.quick_login_button) FrameLayout quickLoginButton;
    @BindView(R.id.agree_content) LinearLayout agreeContent;
    @BindView(R.id.recommend_divider) View recommendDivider;
    @BindView(R.id.login_recommend) TextView loginRecommend;

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getTheme() {
        return R.style.CommonDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside taps both cancel; setCancelable in onCreateView keeps the
        // fragment's own flag in step with this.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    // clear all resources associate with layout
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so this relies on onDestroyView running once for each
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_seven_retention, container, false);
        unbinder = ButterKnife.bind(this, view);
        setCancelable(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rewardAmountDescription.setText(rewardAmountDescriptionString);
        rewardAmountMeasurement.setText(rewardAmountMeasurementString);
        rewardAmount.setText(rewardAmountString);
        rewardHint.setText(rewardHintString);
        quickLoginButtonText.setText(quickLoginButtonTextString);

        // no use
        agreeContent.setVisibility(View.GONE);
        recommendDivider.setVisibility(View.GONE);
        loginRecommend.setVisibility(View.GONE);

        // throttleFirst passes one click per second, so a quick double tap cannot call the
        // listener twice.
        RxView.clicks(quickLoginButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Without a listener the button just closes the dialog; with one, the dialog
                    // stays open and the listener decides what happens.
                    if (null == confirmButtonClickListener) {
                        dismissAllowingStateLoss();
                    } else {
                        confirmButtonClickListener.onConfirmButtonClicked();
                    }

                }, Loge::w);
    }

    public void setConfirmButtonClickListener(ConfirmButtonClickListener confirmButtonClickListener) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    /**
     * Each setter only stores its string; it takes effect the next time the view is created.
     */
    public void setQuickLoginButtonTextString(String quickLoginButtonTextString) {
        this.quickLoginButtonTextString = quickLoginButtonTextString;
    }

    public void setRewardAmountDescriptionString(String rewardAmountDescriptionString) {
        this.rewardAmountDescriptionString = rewardAmountDescriptionString;
    }

    public void setRewardAmountMeasurementString(String rewardAmountMeasurementString) {
        this.rewardAmountMeasurementString = rewardAmountMeasurementString;
    }

    public void setRewardAmountString(String rewardAmountString) {
        this.rewardAmountString = rewardAmountString;
    }

    public void setRewardHintString(String rewardHintString) {
        this.rewardHintString = rewardHintString;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skipped if the fragment is already added; otherwise it is committed synchronously even
        // after state is saved, and any exception is logged and swallowed.
        try {
            if (isAdded()) {
                return;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitNowAllowingStateLoss();
        } catch (Exception ex) {
            Loge.w(ex);
        }
    }

    /**
     * Implemented by callers that handle the button themselves, including closing the dialog.
     */
    public interface ConfirmButtonClickListener {
        void onConfirmButtonClicked();
    }
}
