/*
 * Shows a title-less dialog in which the user taps a panel to play a scratch animation while an
 * upgrade request runs for the user's phone number. When the response arrives it shows a result
 * chosen by the response code and points the confirm button at the matching next step. onAttach
 * injects the dependencies, onCreateView inflates and binds the views, and onViewCreated sets the
 * starting visibility and subscribes to three click streams. The scratch stream writes
 * upgradeResult, which the confirm and result-image clicks read to choose between the upgrade
 * page, the top-up page or just closing. onDestroyView disposes the request, releases the views
 * and fires the optional cancel callback.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.ApplyActivityUpgrade;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
public class ScratchDialogFragment extends DialogFragment {
    /**
     * Takes no arguments; the entry source and the cancel callback are supplied afterwards through
     * the setters.
     */
    public static ScratchDialogFragment newInstance() {
        return new ScratchDialogFragment();
    }

    /**
     * Injected in onAttach and used as the Context for navigation, analytics and colour lookups.
     */
    @Inject
    Activity activity;

    @BindView(R.id.click_scratch_view) LinearLayout clickScratchView;
    @BindView(R.id.scratch_view) ImageView scratchView;
    @BindView(R.id.result_view) ImageView resultView;
    @BindView(R.id.confirm_button_view) LinearLayout confirmButtonView;
    @BindView(R.id.confirm_button) TextView confirmButton;
    @BindView(R.id.result_view_charge) LinearLayout resultViewCharge;
    @BindView(R.id.result_message_charge) TextView resultMessageCharge;
    @BindView(R.id.result_view_error) LinearLayout resultViewError;
    @BindView(R.id.result_message_error) TextView resultMessageError;

    /**
     * Last response code, read by the confirm and result-image clicks: -1 opens the upgrade page,
     * 0 opens the top-up page, and anything else only logs a close. It starts at 1 and is reset to
     * 1 on a request error, so in those states both clicks just close the dialog.
     */
    private int upgradeResult = 1;
    /**
     * Passed unchanged to every analytics call; if setSource is never called, analytics receive 1.
     */
    private int source = 1;

    @Override
    public void onAttach(Activity activity) {
        // The two SDK checks exclude each other, so exactly one overload injects on any given SDK
        // level, even when both overloads are called during one attach, and it does so before
        // super so the fields are ready before any view work.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getTheme() {
        // DialogFragment builds its dialog with this style, so a style passed to setStyle is not
        // used.
        return R.style.CommonDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, which is why it
        // happens here as the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    // clear all resources associate with layout
    @Override
    public void onDestroyView() {
        // The request subscription is disposed before unbind nulls the view fields, so a late
        // response cannot reach cleared views; the cancel callback then runs on every view
        // teardown, whether the dialog closed by a button, a back press or an outside tap.
        super.onDestroyView();
        if (scratchDisposable != null) {
            scratchDisposable.dispose();
        }
        unbinder.unbind();
        if (cancelEvent != null) {
            cancelEvent.onCancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_scratch, container, false);
        // The Unbinder is kept so onDestroyView can clear exactly these bindings; onViewCreated
        // relies on the bound fields being set here.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    private Unbinder unbinder;
    /**
     * Holds the scratch request subscription so onDestroyView can stop it.
     */
    private Disposable scratchDisposable;

    @Inject
    ApplyActivityUpgrade applyActivityUpgrade;
    @Inject
    UserModel userModel;
    @Inject
    WebUrls webUrls;
    @Inject
    Navigator navigator;

    /**
     * Optional; when null, view teardown skips the callback.
     */
    private CommonNotifyDialogFragment.CancelEvent cancelEvent;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initiate view
        clickScratchView.setVisibility(View.VISIBLE);
        // Only the tap-to-scratch panel starts visible; the animation, result image, charge and
        // error panels and the confirm row stay hidden until the scratch stream changes them.
        scratchView.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
        resultViewCharge.setVisibility(View.GONE);
        confirmButtonView.setVisibility(View.GONE);
        resultViewError.setVisibility(View.GONE);

        // throttleFirst lets one click through per 500 ms window, so a double tap cannot open two
        // web pages or log twice; every branch ends by dismissing the dialog.
        RxView.clicks(confirmButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    switch (upgradeResult) {
                        case -1: {
                            // click apply button
                            navigator.toWeb(activity, webUrls.getUpgrade2Platinum(), false);
                            AnalyticsHelper.wnk_priUpgrade_applyNewCard(activity, source);
                            break;
                        }
                        case 0: {
                            // click charge button
                            String phoneNumber = userModel.getPhoneNumber();
                            String url = webUrls.getCUCharge(phoneNumber);
                            navigator.toWeb(activity, url, false);
                            AnalyticsHelper.wnk_priUpgrade_topup(activity, source);
                            break;
                        }
                        default: {
                            AnalyticsHelper.wnk_priUpgrade_Close(activity, source);
                            break;
                        }
                    }
                    dismissAllowingStateLoss();
                }, Loge::w);
        // Same routing as the confirm button, so tapping the result image acts like confirming;
        // for codes -2 and 0 and for request errors the image is hidden, leaving only the confirm
        // button.
        RxView.clicks(resultView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    switch (upgradeResult) {
                        case -1: {
                            // click apply button
                            navigator.toWeb(activity, webUrls.getUpgrade2Platinum(), false);
                            AnalyticsHelper.wnk_priUpgrade_applyNewCard(activity, source);
                            break;
                        }
                        case 0: {
                            // click charge button
                            String phoneNumber = userModel.getPhoneNumber();
                            String url = webUrls.getCUCharge(phoneNumber);
                            navigator.toWeb(activity, url, false);
                            AnalyticsHelper.wnk_priUpgrade_topup(activity, source);
                            break;
                        }
                        default: {
                            AnalyticsHelper.wnk_priUpgrade_Close(activity, source);
                            break;
                        }
                    }
                    dismissAllowingStateLoss();
                }, Loge::w);

        // Each accepted tap first logs the tap and swaps the panel for the scratch animation on
        // the main thread; flatMap then starts the upgrade request on a new thread and delivers
        // its response back on the main thread. A request error ends the whole stream, so the
        // error handler runs at most once.
        scratchDisposable = RxView.clicks(clickScratchView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> {
                    AnalyticsHelper.wnk_priUpgrade_clickOk(activity, source);

                    // display scratch animation
                    Glide.with(ScratchDialogFragment.this).load(R.raw.scratch).into(scratchView);
                    clickScratchView.setVisibility(View.GONE);
                    scratchView.setVisibility(View.VISIBLE);
                    resultView.setVisibility(View.GONE);
                    resultViewError.setVisibility(View.GONE);
                })
                .flatMap(o -> applyActivityUpgrade.request(userModel.getPhoneNumber(), "")
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(response -> {
                    Loge.d("r: " + response);
                    AnalyticsHelper.wnk_priUpgrade_resultShow(activity, response.getResult(), source);
                    clickScratchView.setVisibility(View.GONE);
                    scratchView.setVisibility(View.GONE);
                    resultView.setVisibility(View.VISIBLE);
                    // Stored before the switch so later clicks follow this response, including
                    // codes the switch does not handle.
                    upgradeResult = response.getResult();

                    // Any code other than 1, -1, -2 and 0 leaves the result image showing
                    // unchanged and the confirm row hidden, so tapping the image, which takes the
                    // close branch, or cancelling the dialog is the way out.
                    switch (response.getResult()) {
                        case 1: {
                            resultView.setImageResource(R.drawable.upgrade_activity_message_success);
                            confirmButton.setText(R.string.confirm);
                            confirmButtonView.setVisibility(View.VISIBLE);
                            resultViewCharge.setVisibility(View.GONE);
                            break;
                        }
                        case -1: {
                            resultView.setImageResource(R.drawable.upgrade_activity_message_not_satisfy);
                            confirmButton.setText(R.string.upgrade_activity_button_apply);
                            confirmButtonView.setVisibility(View.VISIBLE);
                            resultViewCharge.setVisibility(View.GONE);
                            break;
                        }
                        // The image is swapped for the error panel; because upgradeResult is now
                        // -2, the confirm button takes the default branch and only closes.
                        case -2: {
                            resultView.setVisibility(View.GONE);
                            resultViewCharge.setVisibility(View.GONE);
                            resultViewError.setVisibility(View.VISIBLE);
                            resultMessageError.setText(R.string.upgrade_activity_message_fail);
                            confirmButton.setText(R.string.confirm);
                            confirmButtonView.setVisibility(View.VISIBLE);
                            break;
                        }
                        case 0: {
                            resultView.setVisibility(View.GONE);
                            resultViewCharge.setVisibility(View.VISIBLE);

                            // support color format
                            String message = getString(R.string.upgrade_activity_message_charge, response.getChargeAmount());
                            SpannableString spannableString = new SpannableString(message);
                            // The colour span covers the last chargeAmount.length() + 1
                            // characters: for a 20-character message and an amount of "50", it
                            // runs from index 17 to 20.
                            spannableString.setSpan(
                                    new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorError)),
                                    message.length() - response.getChargeAmount().length() - 1,
                                    message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            resultMessageCharge.setText(spannableString);
                            confirmButton.setText(R.string.upgrade_activity_button_charge);
                            confirmButtonView.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    // After any response, the dialog can also be closed by a back press or an
                    // outside tap.
                    setCancelable(true);
                }, error -> {
                    Loge.w(error);
                    // With the code set to 1, the confirm button only logs a close and dismisses.
                    upgradeResult = 1;
                    resultView.setVisibility(View.GONE);
                    resultViewCharge.setVisibility(View.GONE);
                    resultViewError.setVisibility(View.VISIBLE);
                    resultMessageError.setText(R.string.checknetwork_tip);
                    confirmButton.setText(R.string.confirm);
                    confirmButtonView.setVisibility(View.VISIBLE);
                });
    }

    /**
     * Read only in onDestroyView, so it can be set at any time before the view is torn down.
     */
    public void setCancelEvent(CommonNotifyDialogFragment.CancelEvent cancelEvent) {
        this.cancelEvent = cancelEvent;
    }

    /**
     * Read at click time, so it should be set before the user interacts with the dialog.
     */
    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // isAdded stops a repeated show from adding the same fragment twice;
        // commitNowAllowingStateLoss adds it synchronously even after state is saved, and any
        // exception is logged and swallowed so the caller keeps running.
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
}
