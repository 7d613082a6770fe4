/*
 * A non-cancelable DialogFragment that asks the user to accept the app's agreement and privacy
 * policies. Its body text comes from a string resource, with three marked phrases turned into
 * clickable, colored spans that open SimpleBrowserActivity on a fixed URL. The confirm and cancel
 * buttons call the listeners set by the caller, or simply dismiss when none is set. onStart sizes
 * the window to 85% of the screen width, and show adds the fragment with an immediate commit, as
 * the other dialogs here do.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import com.raltarel.core.android.AndroidUtils;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.SimpleBrowserActivity;
import com.elbebex.mastersim.tools.Loge;

public class NewPolicyDialogFragment extends DialogFragment {

    public NewPolicyDialogFragment() {
    }

    @BindView(R.id.upgrade_content)
    TextView upgardeContent;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.cancel_button)
    TextView cancelButton;

    /**
     * Either listener, when set, replaces the default dismiss for its button, so it must close the
     * dialog itself if that is wanted.
     */
    CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener;
    CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener;
    Unbinder unbinder;

    /**
     * Public so that other code can open the same pages; the three used below are the targets of
     * the clickable spans.
     */
    public static final String AGREEMENT_URL = "https://i.policy.example/h5/agreements.html";
    public static final String PRIVACY_URL = "https://i.policy.example/h5/a_privacy.html";
    public static final String PRIVACY_CHILD_URL = "https://i.policy.example/h5/a_privacy_children.html";
    public static final String COLLECT_USERINFO_EXPLAIN_URL = "https://i.policy.example/h5/list.html";
    public static final String THIRD_SDK_USAGE_URL = "https://i.policy.example/h5/a_sdk.html";


    public static NewPolicyDialogFragment newInstance() {
        return new NewPolicyDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches cannot close the dialog, so a button press is the only
        // way out apart from code dismissing it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_policy_new, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the sizing is skipped
        // then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // The width is truncated to whole pixels: a 1080 px wide screen gives 1080 * 0.85 =
            // 918, and a 720 px screen gives 612. Height follows the content.
            window.setLayout((int) (dm.widthPixels * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //允许 可滚动的tExtView
        upgardeContent.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        //设置点击
        upgardeContent.setText(getClickableSpan(getContext()));
        // Without LinkMovementMethod, taps on the clickable spans would not reach their onClick.
        upgardeContent.setMovementMethod(LinkMovementMethod.getInstance());

        RxView.clicks(confirmButton)
                .subscribe(
                        o -> {
                            if (confirmButtonClickListener != null) {
                                confirmButtonClickListener.onConfirmButtonClicked();
                            } else {
                                dismissAllowingStateLoss();
                            }
                        },
                        Loge::w);

        RxView.clicks(cancelButton)
                .subscribe(
                        o -> {
                            if (cancelButtonClickListener != null) {
                                cancelButtonClickListener.onCancelButtonClicked();
                            } else {
                                // With no cancel listener, cancel just closes the dialog with
                                // state loss allowed, the same as the default for confirm.
                                dismissAllowingStateLoss();
                            }
                        },
                        Loge::w);
    }

    public void setCancelButtonClickListener(CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener) {
        this.cancelButtonClickListener = cancelButtonClickListener;
    }

    public void setConfirmButtonClickListener(CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            if (isAdded()) {
                return;
            }
            // Skips the add if this instance is already added; the synchronous commit makes that
            // flag true immediately, and errors are logged rather than thrown.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    @Override
    public int getTheme() {
        return R.style.CommonDialog;
    }

    //======textview设置部分样式
    private static SpannableString getClickableSpan(final Context mContext) {
        // Builds the spannable from the agreement text; mContext is kept by the spans and used
        // when a link is tapped.
        String text = mContext.getString(R.string.agreement_cn_content);
        //设置文本
        SpannableString spanableInfo = new SpannableString(text);
        //查找特定字符串的位置（注意包括那些特殊字符）
        int start1 = text.indexOf("《软");
        int end1 = text.indexOf("议》") + "议》".length();
        int start2 = text.indexOf("《隐");
        int end2 = text.indexOf("策》") + "策》".length();
        // Adding 1 skips the leading character of that two-character marker, so the span starts at
        // the opening bracket; if the marker sits at index 40, the span starts at 41.
        int start3 = text.indexOf("及《") + 1;
        // Each end adds the marker length, so the exclusive end falls just after the closing
        // bracket.
        int end3 = text.indexOf("）》") + "）》".length();
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //跳转页面
                gotoTargetUrl(mContext, AGREEMENT_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {//设置文件颜色
                // Removes the default underline and paints the text in the paint's link color.
                ds.setUnderlineText(false);
                ds.setColor(ds.linkColor);
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //跳转页面
                gotoTargetUrl(mContext, PRIVACY_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {//设置文件颜色
                ds.setUnderlineText(false);
                ds.setColor(ds.linkColor);
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //跳转页面
                gotoTargetUrl(mContext, PRIVACY_CHILD_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {//设置文件颜色
                ds.setUnderlineText(false);
                ds.setColor(ds.linkColor);
            }
        }, start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Adds a fixed foreground color over the same three ranges that the clickable spans cover.
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#0285F0")), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#0285F0")), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#0285F0")), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }

    /**
     * Opens the URL in SimpleBrowserActivity through an explicit intent limited to this app's
     * package, and sets the showoptionmenu extra to false for that activity.
     */
    private static void gotoTargetUrl(Context context, String url) {
        Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.setData(Uri.parse(url));
        intent.setPackage(context.getPackageName());
        Bundle bd = new Bundle();
        bd.putBoolean("showoptionmenu", false);
        intent.putExtras(bd);
        AndroidUtils.startActivitySafely(context, intent);
    }

}
