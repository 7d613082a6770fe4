/*
 * Shows the one-tap login screen inside LoginActivity and acts as the view half of an MVI pair
 * with QuickLoginPresenter. The presenter reads two intent streams from it: doLogin for accepted
 * button clicks and reset for visibility-driven resets. It pushes QuickLoginViewState objects back
 * through render. opType comes from the activity through QuickLoginUtils, picks the agreement
 * texts and tags every analytics event, and it is kept both here and in the shared
 * quickLoginUtils. The login button is enabled only while the agreement checkbox is checked.
 * render either finishes the activity with a success result or hands over to the manual SIM
 * activation flow.
 */
package com.elbebex.mastersim.view.quicklogin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.QuickLoginUtils;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.jakewharton.rxbinding3.view.RxView;
import kotlin.Unit;
public class QuickLoginFragment extends BaseMviFragment<QuickLoginView, QuickLoginPresenter> implements QuickLoginView {
    /**
     * Host activity, injected rather than taken from getActivity(). It receives results,
     * navigation calls and the analytics context, and render checks it for null before finishing
     * it.
     */
    LoginActivity activity;
    UserModel userModel;
    QuickLogin quickLogin;
    UserProfile userProfile;
    Navigator navigator;
    AppTrunk appTrunk;
    ToastHelper toastHelper;
    /**
     * Shared helper that the presenter also receives. setOpType is called on it whenever opType is
     * recomputed, so both sides use the same value.
     */
    QuickLoginUtils quickLoginUtils;

    /**
     * These view fields are filled by ButterKnife in onCreateView and set back to null in
     * onDestroyView, so they may only be touched while the view exists.
     */
    @BindView(R.id.quick_login_button) RelativeLayout quickLoginButton;
    @BindView(R.id.other_phoneNum_login) TextView otherPhoneNumLogin;
    @BindView(R.id.agree_checkbox) CheckBox agreeCheckbox;
    @BindView(R.id.agree_operation) TextView agreeOperation;
    @BindView(R.id.login_recommend) TextView loginRecommend;

    private Unbinder unbinder;
    private ProgressDialogFragment progressDialog;
    private QuickLoginPresenter quickLoginPresenter;
    /**
     * Feeds the presenter's reset intent. Being a PublishSubject, it delivers only values emitted
     * after the presenter has subscribed; earlier ones are dropped.
     */
    private PublishSubject<Boolean> resetSubject = PublishSubject.create();

    /**
     * Last value passed to setUserVisibleHint. It is read when the presenter is first built, to
     * decide whether to log the open event.
     */
    private boolean onVisible;

    /**
     * Flow type from QuickLoginUtils.getFlowOpType. In reload, 3 and 2 select different agreement
     * texts, and any other value leaves the layout's texts as they are.
     */
    private int opType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getExtraArgument();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_quick_login, container, false);

        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, fragmentView);

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every @BindView field to null. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public QuickLoginPresenter createPresenter() {
        // Delegates to the lazy getter, so repeated calls return the same presenter.
        return getQuickLoginPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so the ButterKnife fields are already bound when initView
        // subscribes to them.
        initView();
    }

    public void initView() {
        // Checking or unchecking the agreement toggles the login button and logs the new state as
        // "1" or "0".
        RxView.clicks(agreeCheckbox).subscribe(o -> {
            quickLoginButton.setEnabled(agreeCheckbox.isChecked());

            AnalyticsHelper.wnk_quickLogin_agree(activity, opType, agreeCheckbox.isChecked() ? "1" : "0");
        }, Loge::w);

        // Switches the host to the manual SIM activation screen and logs the choice.
        RxView.clicks(otherPhoneNumLogin).subscribe(o -> {
            activity.toSimActive();

            AnalyticsHelper.wnk_quickLogin_manualLogin(activity, opType);
        }, Loge::w);

        // Applies the opType-specific texts and syncs the button with the checkbox's starting
        // state.
        reload();
    }

    private QuickLoginPresenter getQuickLoginPresenter() {
        // Builds the presenter only once. opType is computed here so the quickLoginUtils handed to
        // the presenter already carries it, and the open event is logged only if the fragment was
        // marked visible before this call.
        if (quickLoginPresenter == null) {
            opType = QuickLoginUtils.getFlowOpType(activity);
            quickLoginUtils.setOpType(opType);

            if (onVisible)
                AnalyticsHelper.wnk_quickLogin_open(activity, opType);

            // sharedPreferences is the base fragment's field, filled by the members injector.
            quickLoginPresenter = new QuickLoginPresenter(userModel, quickLogin, userProfile, quickLoginUtils, appTrunk, sharedPreferences);
        }

        return quickLoginPresenter;
    }

    @Override
    public Observable<Boolean> reset() {
        return resetSubject;
    }

    @Override
    public Observable<Unit> doLogin() {
        // Clicks made while the agreement is unchecked are dropped before they reach the
        // presenter. Only clicks that pass are logged, so this guard holds even if the button's
        // enabled state is out of sync with the checkbox.
        return RxView.clicks(quickLoginButton)
                .filter(o -> agreeCheckbox.isChecked())
                .doOnNext(o -> AnalyticsHelper.wnk_quickLogin_authLogin(activity, opType));
    }

    @Override
    public void render(QuickLoginViewState state) {
        // Progress follows isLoading on every render: it is shown when true and dismissed
        // otherwise.
        if (state.isLoading()) {
            showProgress();
        } else {
            dismissProgress();
        }

        // The null and detached checks keep a late success state from acting on a host that is
        // gone.
        if (state.isSuccess() && activity != null && !isDetached()) {
            // 快速登录成功之后，检查青少年模式；若为开，则提示并关闭
            if (sharedPreferences.getBoolean("sp_youth_mode_state", false)) {
                toastHelper.showToastShort(R.string.youth_closed);
            }
            // Both youth-mode keys are cleared after every successful login, whether or not the
            // mode was on. Each key is written in its own asynchronous apply.
            sharedPreferences.edit().putString("sp_youth_mode_pwd", "").apply();
            sharedPreferences.edit().putBoolean("sp_youth_mode_state", false).apply();

            toastHelper.showToastShort(R.string.quick_login_success);

            AnalyticsHelper.wnk_quickLogin_result(activity, opType);

            // A non-empty path from the activity is passed back to the caller under
            // extra_quick_login_path. Otherwise only the result code is set.
            if (!TextUtils.isEmpty(activity.getPath())) {
                Intent intent = new Intent();
                intent.putExtra("extra_quick_login_path", activity.getPath());
                activity.setResult(LoginActivity.RESULT_CODE_LOGIN_SUCCESS, intent);
            } else {
                activity.setResult(LoginActivity.RESULT_CODE_LOGIN_SUCCESS);
            }
            activity.finish();
        }

        // This is checked separately from the success branch, so a state carrying both flags runs
        // both. The failure reason is logged only when the state has a non-empty message.
        if (state.isJumpSimActive()) {
            if (!TextUtils.isEmpty(state.getErrorMsg())) {
                AnalyticsHelper.wnk_quickLogin_authFail(activity, opType, state.getErrorMsg());
            }

            AnalyticsHelper.wnk_quickLogin_result(activity, opType);

            toastHelper.showToastShort(R.string.quick_login_fail);

            activity.toSimActive();
        }
    }

    private void getExtraArgument() {

    }

    private void showProgress() {
        // The dialog is created once and reused. The isAdded check keeps a second loading state
        // from showing it twice under the "loading" tag.
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.setCancellable(true);
        }
        if (!progressDialog.isAdded()) {
            progressDialog.show(getChildFragmentManager(), "loading");
        }
    }

    private void dismissProgress() {
        // dismissAllowingStateLoss avoids an exception when the fragment's state has already been
        // saved.
        if (progressDialog != null && !progressDialog.isDetached()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        try {
            // Stored before any other check, so a later presenter creation sees the current
            // visibility.
            this.onVisible = isVisibleToUser;

            // Acts only when becoming visible while attached. It moves focus to the login button,
            // sends a reset, and hides the soft keyboard from whichever view holds focus.
            if (isVisibleToUser && isAdded() && getActivity() != null) {
                quickLoginButton.requestFocus();

                resetSubject.onNext(true);

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getActivity().getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            // Any exception here is logged and not rethrown, so a visibility change does not
            // propagate an error to the host.
            Loge.w(ex);
        }
    }

    public void reload() {
        // Recomputes opType on each reload and pushes it into quickLoginUtils.
        opType = QuickLoginUtils.getFlowOpType(activity);
        quickLoginUtils.setOpType(opType);

        String loginRecommend = getString(R.string.login_recommend);

        if (opType == 3) {
            agreeOperation.setText(R.string.quick_login_auth_auto_agreement_cmcc);

            // The login_recommend text is appended to the detail text. The clickable span covers
            // characters 5 to 16 of the combined string, so that string must be at least 17
            // characters long or setSpan throws.
            String textStr = getString(R.string.quick_login_auth_auto_agreement_cmcc_detail).concat(loginRecommend);
            SpannableString spannedString = new SpannableString(textStr);
            spannedString.setSpan(new ClickableSpan() {
                @Override public void onClick(View widget) {
                    // Tapping the span opens the agreement page through navigator.toWeb, using the
                    // base fragment's activityContext.
                    navigator.toWeb(activityContext, "https://wap.cmpassport.com/resources/html/contract.html", false);
                }

                @Override public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);

                    // Draws the linked range in underlineBlue with an underline.
                    ds.setColor(ContextCompat.getColor(activityContext, R.color.underlineBlue));
                    ds.setUnderlineText(true);
                }
            }, 5, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.loginRecommend.setText(spannedString);
            // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
            // highlight hides the press background.
            this.loginRecommend.setMovementMethod(LinkMovementMethod.getInstance());
            this.loginRecommend.setHighlightColor(Color.TRANSPARENT);
        } else if (opType == 2) {
            agreeOperation.setText(R.string.quick_login_auth_auto_agreement_cu);

            this.loginRecommend.setText(R.string.login_recommend);
        }

        // Runs at the end of every reload, so the button matches the checkbox even if the checkbox
        // was restored as checked.
        quickLoginButton.setEnabled(agreeCheckbox.isChecked());
    }
}
