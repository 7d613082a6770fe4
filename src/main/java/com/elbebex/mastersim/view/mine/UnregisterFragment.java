/*
 * Shows the account-security screen with an unregister row, a change-number row and the user's
 * phone number, and turns clicks and resume events into intents for UnregisterPresenter.
 * onCreateView binds the views and handles the back, unregister and change-number clicks directly,
 * while loadPage and cancelRegister feed the presenter, whose states come back through render.
 * render redraws both rows from homeDataModel's cancel status, shows or hides a progress dialog,
 * and shows a one-time notice after a successful cancel. The showCancelNotify flag in
 * sharedPreferences links a cancel click to the later success state.
 */
package com.elbebex.mastersim.view.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.dialogs.CommonNotifyDialog;
import com.elbebex.mastersim.dialogs.CommonNotifyDialogFragment;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.model.CacheModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.UnRegister;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
public class UnregisterFragment extends BaseMviFragment<UnregisterView,
        UnregisterPresenter> implements UnregisterView {
    @BindView(R.id.back_button)
    ViewGroup backButton;

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;

    @BindView(R.id.change_number)
    FrameLayout changeNumber;

    @BindView(R.id.unregister_line)
    FrameLayout unregisterLine;

    @BindView(R.id.banner)
    ImageView banner;

    @BindView(R.id.button_text_cancel_unregister)
    TextView buttonText;

    @BindView(R.id.full_phone_number)
    TextView fullPhoneNumber;

    private Unbinder unbinder;

    /**
     * Created lazily in showProgress and kept for reuse, so repeated loading states reuse one
     * dialog instead of stacking new ones.
     */
    private ProgressDialogFragment progressDialog;
    /**
     * Reused across showLogout calls; its texts and confirm listener are set again each time it is
     * shown.
     */
    private CommonNotifyDialogFragment logoutDialogFragment;

    /**
     * These package-private fields are filled by UnregisterFragment_MembersInjector and must be
     * set before onCreateView, which reads userModel right away and uses the others in click
     * handlers and render.
     */
    Navigator navigator;

    UserModel userModel;

    Activity activity;

    HomeDataModel homeDataModel;

    UnRegister unRegister;

    WebUrls webUrls;

    CacheModel cacheModel;

    /**
     * Carries resume (true) and pause (false) events; loadPage passes on only true, so each resume
     * asks the presenter to reload, and as a PublishSubject it drops events sent while nothing is
     * subscribed.
     */
    private PublishSubject<Boolean> resumeSubject = PublishSubject.create();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unregister, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Must follow bind, because setBannerSize reads the bound banner field.
        setBannerSize();

        RxView.clicks(backButton)
                .subscribe(o -> {
                    activity.finish();
                }, Loge::w);

        toolBarTitle.setText(R.string.mine_unregister);

        // Opens the unregister web page only while the cancel status is 0; throttleFirst keeps the
        // first click in each 500 ms window, so a double tap opens one page.
        RxView.clicks(unregisterLine)
                .filter(o -> homeDataModel.getCancelStatus() == 0)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    navigator.toWeb(activity, webUrls.getUnregisterPage(), false);
                    AnalyticsHelper.wnk_accountSecurity_cancel(activity);
                });

        // Change-number clicks are throttled the same way and lead to the logout confirmation
        // dialog.
        RxView.clicks(changeNumber)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    AnalyticsHelper.wnk_accountSecurity_chgNumber(activity);
                    showLogout();
                });
        // 设置用户手机号
        if (userModel.isLogin()) {
            fullPhoneNumber.setVisibility(View.VISIBLE);
            fullPhoneNumber.setText(userModel.getPhoneNumber());
        } else {
            fullPhoneNumber.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the MVI base to build the presenter; it takes the injected models, so injection
     * must have happened first.
     */
    @Override
    public UnregisterPresenter createPresenter() {
        return new UnregisterPresenter(homeDataModel, userModel, unRegister);
    }

    /**
     * Redraws the rows from scratch on each state, reading the cancel status from homeDataModel
     * rather than from the state; the presenter stores the new status there before emitting, so
     * the rows match the latest successful response.
     */
    @Override
    public void render(UnregisterViewState unregisterViewState) {
        // 已注销状态
        if (homeDataModel.getCancelStatus() == 2) {
            // In status 2 the row gets a button text, which makes updateTwoLineItem show the
            // cancel button; otherwise the null text hides it.
            updateTwoLineItem(unregisterLine,
                    getString(R.string.mine_unregistered_item_title),
                    getString(R.string.mine_unregistered_item_hint),
                    getString(R.string.mine_unregistered_item_cancel_button),
                    R.drawable.unregistered_icon);

        } else {
            updateTwoLineItem(unregisterLine,
                    getString(R.string.mine_unregister_item_title),
                    getString(R.string.mine_unregister_item_hint),
                    null,
                    R.drawable.unregister_icon);
        }

        // Passing an empty button text hides both button views on the change-number row.
        updateTwoLineItem(changeNumber,
                getString(R.string.mine_change_phone_title),
                getString(R.string.mine_change_phone_subtitle),
                "",
                R.drawable.change_phone);

        // A cancelRegister intent first emits a loading state and then a non-loading result, so
        // this branch opens and later closes the dialog.
        if (unregisterViewState.isLoading()) {
            showProgress();
        } else {
            dismissProgress();
        }

        // Both conditions are needed: the success flag comes from the presenter and the preference
        // is set by the click in cancelRegister; clearing it afterwards means a later render with
        // the same success state does not show the notice again.
        if (unregisterViewState.isCancelSuccess() &&
                sharedPreferences.getBoolean("showCancelNotify", false)) {
            showCancelNotify();
            sharedPreferences.edit().putBoolean("showCancelNotify", false).apply();
        }
    }

    /**
     * Fills a reusable two-line row found by child ids. A null item is ignored and any missing
     * child is skipped. A null or empty text hides its view with GONE, and an iconId of 0 leaves
     * the current image. The same buttonText drives both button views: null hides both, while a
     * non-empty string is shown on both.
     */
    public static void updateTwoLineItem(ViewGroup item,
                                         String title,
                                         String hint,
                                         String buttonText,
                                         int iconId) {
        if (item == null) {
            return;
        }
        ImageView leadImage = item.findViewById(R.id.lead_image);
        TextView titleText = item.findViewById(R.id.title);
        TextView hintText = item.findViewById(R.id.hint);
        TextView buttonTextView = item.findViewById(R.id.button_text);
        TextView buttonCancelTextView = item.findViewById(R.id.button_text_cancel_unregister);

        if (leadImage != null && iconId != 0) {
            leadImage.setImageResource(iconId);
        }
        if (titleText != null) {
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
                titleText.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.GONE);
            }
        }
        if (hintText != null) {
            if (!TextUtils.isEmpty(hint)) {
                hintText.setText(hint);
                hintText.setVisibility(View.VISIBLE);
            } else {
                hintText.setVisibility(View.GONE);
            }
        }
        if (buttonCancelTextView != null) {
            if (!TextUtils.isEmpty(buttonText)) {
                buttonCancelTextView.setText(buttonText);
                buttonCancelTextView.setVisibility(View.VISIBLE);
            } else {
                buttonCancelTextView.setVisibility(View.GONE);
            }
        }
        if (buttonTextView != null) {
            if (!TextUtils.isEmpty(buttonText)) {
                buttonTextView.setText(buttonText);
                buttonTextView.setVisibility(View.VISIBLE);
            } else {
                buttonTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Emits true for each click on the cancel-unregister button while the status is 2. The side
     * effects run before the presenter sees the click, so the notify flag is already stored when
     * the success state arrives.
     */
    @Override
    public Observable<Boolean> cancelRegister() {
        return RxView.clicks(buttonText)
                .filter(o -> homeDataModel.getCancelStatus() == 2)
                .doOnNext(o -> {
                    sharedPreferences.edit().putBoolean("showCancelNotify", true).apply();
                    AnalyticsHelper.wnk_accountSecurity_resume(activity);
                })
                .map(o -> true);
    }

    /**
     * Only resume events reach the presenter; pause events are filtered out.
     */
    @Override
    public Observable<Boolean> loadPage() {
        return resumeSubject.filter(aBoolean -> aBoolean);
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.setCancellable(true);
        }
        // isAdded prevents showing the same fragment twice when several loading states arrive in a
        // row.
        if (!progressDialog.isAdded()) {
            progressDialog.show(getChildFragmentManager(), "loading");
        }
    }

    /**
     * Does nothing when no dialog was ever created; allowing state loss lets the dismiss run after
     * onSaveInstanceState instead of throwing.
     */
    private void dismissProgress() {
        if (progressDialog != null && !progressDialog.isDetached()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Shown as a plain dialog rather than a fragment; its confirm button only dismisses it, and
     * the analytics event is logged when it is shown.
     */
    public void showCancelNotify() {
        CommonNotifyDialog commonNotifyDialog = new CommonNotifyDialog(activity);
        commonNotifyDialog.setTitleText(getString(R.string.mine_unregister_cancel_dialog_title));
        commonNotifyDialog.setContentText(getString(R.string.mine_unregister_cancel_dialog_content));
        commonNotifyDialog.setConfirmButtonText(
                getString(R.string.mine_unregister_cancel_dialog_btn));
        commonNotifyDialog.setConfirmButtonClickListener(commonNotifyDialog::tryDismissDialog);
        commonNotifyDialog.show();

        AnalyticsHelper.wnk_accountResume_ok(activity);
    }

    public void showLogout() {
        if (logoutDialogFragment == null) {
            logoutDialogFragment = CommonNotifyDialogFragment.newInstance();
        }
        logoutDialogFragment.setTitleText(getString(R.string.mine_change_phone_title));
        logoutDialogFragment.setDialogBg(R.drawable.common_dialog_bg);
        logoutDialogFragment.setContentText(
                getString(R.string.mine_change_phone_content));
        logoutDialogFragment.setConfirmButtonText(getString(R.string.logout_confirm));
        logoutDialogFragment.setCancelButtonText(getString(R.string.logout_cancel));
        // On confirm, cookies are cleared only for carrier CT, the cache is always cleared, and
        // the activity finishes with RESULT_CODE_BACK_HOME so its caller can react to the result.
        logoutDialogFragment.setConfirmButtonClickListener(() -> {
            if (userModel.getCarrier().equals("CT")) {
                CookieSyncManager.createInstance(activity);
                CookieManager.getInstance().removeAllCookie();
            }
            cacheModel.logoutClearCache();
            if (logoutDialogFragment != null) {
                logoutDialogFragment.dismissAllowingStateLoss();
            }
            activity.setResult(UnregisterActivity.RESULT_CODE_BACK_HOME);
            activity.finish();
        });
        // Guards against showing the reused fragment while it is already added.
        if (!logoutDialogFragment.isAdded()) {
            logoutDialogFragment.show(getChildFragmentManager(), "logout");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume emits true, which triggers a new action-1 request in the presenter.
        resumeSubject.onNext(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeSubject.onNext(false);
    }

    /**
     * Scales the banner height to a 50:360 ratio of the screen width; for a 1080-pixel-wide
     * screen, 1080 * 50 / 360 gives 150. Multiplying before dividing keeps integer precision, and
     * any exception is only logged, so the banner keeps its layout height.
     */
    private void setBannerSize() {
        try {
            if (banner != null) {
                int width = DisplayUtils.getScreenWidth();
                int height = 50;
                int finalHeight = width * height / 360;

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, finalHeight);
                banner.setLayoutParams(lp);
                banner.requestLayout();
            }
        } catch (Exception e) {
            Loge.w(e);
        }
    }
}
