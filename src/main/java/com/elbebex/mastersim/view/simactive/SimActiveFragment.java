/*
 * Drives the phone-number entry screen of an MVI login flow. User actions are exposed to
 * SimActivePresenter as the observables nextStep, reset and thirdPartyLogin, and the presenter's
 * results come back as SimActiveViewState objects through render. QQ login goes through the
 * Tencent SDK and onActivityResult, while WeChat login returns its auth code as an app-local
 * broadcast; both end as a QuickLoginDataBundle pushed into quickLoginSubject. render turns each
 * state into a loading indicator, an inline error, a dialog or a navigation step, and uses
 * shared-preference flags set in nextStep so that one-off screens open once per button press. The
 * licenceAgreed flag, set only from the checkbox, gates the next-step, WeChat and QQ buttons.
 */
package com.elbebex.mastersim.view.simactive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.config.Errors;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.dialogs.CommonNotifyDialog;
import com.elbebex.mastersim.dialogs.CommonNotifyDialogFragment;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.tools.WechatLoginHelper;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.share.QQShareActivity;
import com.elbebex.mastersim.view.waytoactive.WayToActiveActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;
public class SimActiveFragment extends BaseMviFragment<SimActiveView, SimActivePresenter> implements SimActiveView {

    @BindView(R.id.phone_number_input)
    EditText phoneNumberInput;

    @BindView(R.id.clear_input_button)
    ImageButton clearInputButton;

    @BindView(R.id.input_underline)
    View inputUnderline;

    @BindView(R.id.input_error_message)
    TextView inputErrorMessage;

    @BindView(R.id.next_step_button)
    ViewGroup nextStepButton;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.checkbox_licence)
    CheckBox checkboxLicence;

    @BindView(R.id.text_licence)
    TextView textLicence;

    @Inject
    RequestVerifyCode requestVerifyCode;

    @Inject
    QuickLogin quickLogin;

    @Inject
    UserModel userModel;
    @Inject
    UserProfile userProfile;

    @Inject
    WebUrls webUrls;

    @Inject
    Navigator navigator;

    @BindView(R.id.recommend)
    TextView recommendView;

    @BindView(R.id.login_wechat)
    LinearLayout loginWechat;

    @BindView(R.id.login_qq)
    LinearLayout loginQQ;
    /**
     * Holds the last accepted input of at most 11 characters. The text watcher restores it when
     * the input grows longer, and nextStep emits it trimmed.
     */
    private String number = "";
    private Unbinder unbinder;
    private ProgressDialogFragment progressDialog;
    /**
     * Emits true each time the fragment becomes visible to the user, so the presenter can reset
     * its state.
     */
    private PublishSubject<Boolean> resetSubject = PublishSubject.create();
    private CommonNotifyDialogFragment errorDialog;

    /**
     * Written by the QQ listener, the WeChat broadcast receiver and render. Only bundles with a
     * non-empty type reach the presenter, through thirdPartyLogin.
     */
    private PublishSubject<QuickLoginDataBundle> quickLoginSubject = PublishSubject.create();
    /**
     * Mirrors the checkbox and is updated only by its clicks. It stays false until the user ticks
     * the box.
     */
    private boolean licenceAgreed = false;
    private Tencent tencent;
    private QQLoginListener qqLoginListener = new QQLoginListener();
    /**
     * Set after render sends the user to bind a phone for error code 3, so repeated renders of
     * that error do not navigate again. It is cleared whenever a bundle passes through
     * thirdPartyLogin.
     */
    private boolean bindRest = false;
    private LoginBroadCastReceiver loginBroadCastReceiver;

    @Inject
    Activity activity;

    @Inject
    ToastHelper toastHelper;

    public SimActiveFragment() {

    }

    /**
     * Does nothing when no progress dialog has been created yet. dismissAllowingStateLoss lets the
     * dialog close even after the host's state has been saved.
     */
    private void dismissProgress() {
        if (null != progressDialog && !progressDialog.isDetached()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }


    /**
     * Stores the number, service type and combo number in the shared UserModel, then switches to
     * the verify-code step. The switch happens only when the host is a LoginActivity.
     */
    private void gotoLoginVerifyCode(String number, int serviceType, String comboNo) {
        userModel.setPhoneNumber(number);
        userModel.setServiceType(serviceType);
        userModel.setComboNo(comboNo);
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).toVerifyCode();
        }
    }

    /**
     * Records the third-party type as "2" before login, and creates the Tencent instance once for
     * reuse. The login result reaches qqLoginListener through onActivityResult, and a successful
     * login continues in initOpenIdAndToken.
     */
    public void doQQLogin() {
        userModel.setThirdPartyType("2");
        if (tencent == null) {
            tencent = Tencent.createInstance(QQShareActivity.QQ_APPID, activity.getApplicationContext());
        }
        showProgress();
        tencent.login(SimActiveFragment.this, "all", qqLoginListener);

    }

    /**
     * Records the type as "1". When WeChat is available, the authorization code arrives later
     * through LoginBroadCastReceiver. Otherwise only a toast is shown and no progress dialog
     * opens.
     */
    public void doWechatLogin() {
        userModel.setThirdPartyType("1");
        if (WechatLoginHelper.getInstance().isAvailable()) {
            showProgress();
            WechatLoginHelper.getInstance().authorize(activity);
        } else {
            toastHelper.showToastShort(R.string.not_install_wx_app_tip);
        }
    }

    /**
     * Treats the QQ login response as a JSONObject holding openid, access_token and expires_in. It
     * sets these credentials on the Tencent instance and pushes the open ID and token as a "QQ"
     * bundle. A missing key throws JSONException, which is caught and printed, so no bundle is
     * emitted in that case.
     */
    private void initOpenIdAndToken(Object response) {
        JSONObject jsonObject = (JSONObject) response;

        String openID = null,
                accessToken = null,
                expires = null;

        try {
            openID = jsonObject.getString("openid");
            accessToken = jsonObject.getString("access_token");
            expires = jsonObject.getString("expires_in");
            if (tencent == null) {
                tencent = Tencent.createInstance(QQShareActivity.QQ_APPID, activity.getApplicationContext());
            }
            tencent.setOpenId(openID);
            tencent.setAccessToken(accessToken, expires);
            Loge.d("openID: " + openID);
            // Logs only whether a token arrived, not the token itself.
            Loge.d("accessToken received: " + !TextUtils.isEmpty(accessToken));
            Loge.d("expires: " + expires);
            QuickLoginDataBundle quickLoginDataBundle = new QuickLoginDataBundle();
            quickLoginDataBundle.setType("QQ");
            quickLoginDataBundle.setOpenId(openID);
            quickLoginDataBundle.setAccessToken(accessToken);
            quickLoginSubject.onNext(quickLoginDataBundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the WeChat authorization result. A non-empty code becomes a "WX" bundle for the
     * presenter, while an empty or missing code only closes the progress dialog that doWechatLogin
     * opened.
     */
    public class LoginBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equals("com.elbebex.mastersim.ACTION_AUTH_CODE")) {
                String code = intent.getStringExtra("code");
                Loge.d("wx log in code received: " + !TextUtils.isEmpty(code));
                if (!TextUtils.isEmpty(code)) {
                    QuickLoginDataBundle quickLoginDataBundle = new QuickLoginDataBundle();
                    quickLoginDataBundle.setType("WX");
                    quickLoginDataBundle.setAuthCode(code);
                    quickLoginSubject.onNext(quickLoginDataBundle);
                } else {
                    dismissProgress();
                }
            }
        }
    }

    private void registerReceiver() {
        loginBroadCastReceiver = new LoginBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elbebex.mastersim.ACTION_AUTH_CODE");
        // From API 33 a runtime-registered receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(loginBroadCastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(loginBroadCastReceiver, intentFilter);
        }
    }

    private void unregisterReceiver() {
        // The null check covers the case where registerReceiver never ran. Registering and
        // unregistering are paired across onCreateView and onDestroyView.
        if (loginBroadCastReceiver != null) activity.unregisterReceiver(loginBroadCastReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sim_active, container, false);
        // Views are bound here and released in onDestroyView. The receiver is registered together
        // with the view, so it lives exactly as long as the view.
        unbinder = ButterKnife.bind(this, view);
        registerReceiver();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unregisterReceiver();
    }

    /**
     * Both login items reuse a layout that holds share_icon and share_name. The icon is set to a
     * 42 dp square, converted to pixels for the current density, and any missing child view is
     * skipped.
     */
    private void renderShareItem(LinearLayout target, int resId, int titleResId) {
        if (null != target) {
            ImageView icon = target.findViewById(R.id.share_icon);
            TextView name = target.findViewById(R.id.share_name);

            if (null != icon) {
                int length = DisplayUtils.dpToPixel(activity, 42);
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) icon.getLayoutParams();
                if (null != param) {

                    param.height = length;
                    param.width = length;
                }
                icon.setImageResource(resId);
            }

            if (null != name) {
                name.setText(titleResId);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        renderShareItem(loginWechat, R.drawable.share_wechat, R.string.login_wechat);
        renderShareItem(loginQQ, R.drawable.share_qq, R.string.login_qq);
        recommendView.setText(getString(R.string.login_recommend));

        RxTextView.textChanges(phoneNumberInput)
                .subscribe((input) -> {
                    // Caps the number at 11 characters. A 12th character restores the saved
                    // 11-character text and moves the cursor to its end, which fires this watcher
                    // again with the restored text. Any accepted edit clears the inline error.
                    if (input.length() <= 11) {
                        number = input.toString();
                        showError(false, null);
                    } else {
                        phoneNumberInput.setText(number);
                        phoneNumberInput.setSelection(phoneNumberInput.getText().length());
                    }
                    // The button only looks disabled when the input is empty; its clicks still
                    // reach nextStep.
                    nextStepButton.setBackgroundResource(input.length() == 0 ? R.drawable.common_button_bg_disable
                            : R.drawable.common_button_bg);
                }, Loge::w);

        RxView.clicks(clearInputButton)
                .subscribe((__) -> {
                    phoneNumberInput.setText("");
                }, Loge::w);


        loginWechat.requestFocus();
        // throttleFirst keeps only the first click in each 500 ms window. Analytics and the
        // licence toast run before the filter, so a click made without agreement is counted but
        // starts no login.
        RxView.clicks(loginWechat).throttleFirst(500, TimeUnit.MILLISECONDS).flatMap(o -> {
            AnalyticsHelper.wnk_loginStep1_wechat(activity);
            if (!licenceAgreed) {
                toastHelper.showToastShort(R.string.please_agree_licence);
            }
            return Observable.just(o);
        }).filter((o) -> licenceAgreed).subscribe(o -> {
            doWechatLogin();
        }, Loge::w);

        // Uses the same throttling and licence gating as the WeChat item, but ends in doQQLogin.
        RxView.clicks(loginQQ).throttleFirst(500, TimeUnit.MILLISECONDS).flatMap(o -> {
            AnalyticsHelper.wnk_loginStep1_qq(activity);
            if (!licenceAgreed) {
                toastHelper.showToastShort(R.string.please_agree_licence);
            }
            return Observable.just(o);
        }).filter((o) -> licenceAgreed).subscribe(o -> {
            doQQLogin();
        }, Loge::w);

        String license = getString(R.string.login_licence);
        SpannableString spannable = new SpannableString(license);
        // Makes two links in the licence text. The first starts right after the login_agree prefix
        // and spans 8 characters; the second starts one character later and runs to the end. For
        // example, a 5-character prefix gives links over 5–13 and 14 to the end.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Loge.d("licenceAgreed ClickableSpan");
                navigator.toWeb(activity, webUrls.getAgreement(getContext()), false);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.underlineBlue));
                ds.setUnderlineText(false);
            }
        }, getString(R.string.login_agree).length(), getString(R.string.login_agree).length() + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Loge.d("licenceAgreed ClickableSpan");
                navigator.toWeb(activity, webUrls.getPrivacy(getContext()), false);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.underlineBlue));
                ds.setUnderlineText(false);
            }
        }, getString(R.string.login_agree).length() + 9, license.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textLicence.setText(spannable);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        textLicence.setMovementMethod(LinkMovementMethod.getInstance());

        // Reads isChecked after the click has toggled the box, so licenceAgreed follows the
        // visible checkbox state.
        RxView.clicks(checkboxLicence).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe((o) -> {
            licenceAgreed = checkboxLicence.isChecked();
            Loge.d("licenceAgreed: " + licenceAgreed);
        }, Loge::w);
    }

    @Override
    public Observable<String> nextStep() {
        return RxView.clicks(nextStepButton)
                .flatMap(it -> {
                    if (!licenceAgreed) {
                        toastHelper.showToastShort(R.string.please_agree_licence);
                    }
                    return Observable.just(it);
                })
                .filter(it -> licenceAgreed)
                .doOnNext(it -> sharedPreferences.edit().putBoolean("showActivating", true).apply())
                .doOnNext(it -> sharedPreferences.edit().putBoolean("showNotMasterCard", true).apply())
                .doOnNext(it -> sharedPreferences.edit().putBoolean("toActive", true).apply())
                .doOnNext(it -> AnalyticsHelper.wnk_nextstep(activity, number.trim()))
                .map(it -> number.trim());
    }

    @Override
    public Observable<Boolean> reset() {
        return resetSubject;
    }

    @Override
    public Observable<QuickLoginDataBundle> thirdPartyLogin() {
        return quickLoginSubject.filter(it -> !TextUtils.isEmpty(it.getType()))
                .doOnNext(it -> bindRest = false);
    }

    @Override
    public SimActivePresenter createPresenter() {
        return new SimActivePresenter(requestVerifyCode, quickLogin,
                userProfile,
                userModel);
    }

    @Override
    public void render(SimActiveViewState viewState) {

        Loge.d("render view isLoading:  " + viewState.isLoading());
        Loge.d("render view ActiveState:  " + viewState.getActiveState());
        Loge.d("render view isMasterCard:  " + viewState.isMasterCard());
        Loge.d("render view getNumberInvalidateError:  " + viewState.getNumberInvalidateError());
        Loge.d("render view serviceType:  " + viewState.getServiceType());
        Loge.d("render view comboNo:  " + viewState.getComboNo());

        if (viewState.isLoading()) {
            nextStepButton.setClickable(false);
            clearInputButton.setClickable(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            nextStepButton.setClickable(true);
            clearInputButton.setClickable(true);
            progressBar.setVisibility(View.INVISIBLE);
        }

        if (viewState.getNumberInvalidateError() != null) {
            Throwable error = viewState.getNumberInvalidateError();
            // A version error shows a dialog instead of the inline message.
            if (error instanceof Errors.VersionError) {
                showErrorDialog(error.getMessage());
                dismissProgress();
                return;
            } else if (error instanceof Errors.ServerError) {
                int errorCode = ((Errors.ServerError) error).getCode();
                String bindToken = ((Errors.ServerError) error).getBindToken();
                Loge.d("quick login error code: " + errorCode);
                Loge.d("quick login bind token: " + bindToken);
                // error code 3: the third-party account still needs a bound phone number
                if (errorCode == 3 && !bindRest) {
                    userModel.setBindToken(bindToken);
                    QuickLoginDataBundle quickLoginDataBundle = new QuickLoginDataBundle();
                    quickLoginSubject.onNext(quickLoginDataBundle);
                    navigator.toBindPhone(activity);
                    bindRest = true;
                    dismissProgress();
                    return;
                }
            }

            // Every other error, including code 3 once bindRest is set, is shown inline under the
            // input.
            showError(true, error);
            dismissProgress();
            return;
        } else {
            inputUnderline.setBackgroundColor(0xFFE7E7E7);
            inputErrorMessage.setVisibility(View.INVISIBLE);
        }

        // Only error-free states get here, so this check in effect just excludes loading states.
        if (!viewState.isLoading() && viewState.getNumberInvalidateError() == null) {
            if (!viewState.isMasterCard()) {
                // Each flag is cleared right after it is acted on, so a later render of the same
                // state does nothing until nextStep sets the flag again.
                if (sharedPreferences.getBoolean("showNotMasterCard", false)) {
                    showDialogWrongPhoneNumber();
                    sharedPreferences.edit().putBoolean("showNotMasterCard", false).apply();
                }
            } else {
                if (viewState.getActiveState() == 2) {
                    if (sharedPreferences.getBoolean("showActivating", false)) {
                        navigator.toActivating(activity, viewState.getNumber(), viewState.getReservedNumber());
                        sharedPreferences.edit().putBoolean("showActivating", false).apply();
                    }
                } else if (viewState.getActiveState() == 1) {
                    // Unlike states 2 and 0, state 1 is not gated by a flag, so every such render
                    // goes to the verify-code step.
                    gotoLoginVerifyCode(viewState.getNumber(), viewState.getServiceType(), viewState.getComboNo());
                } else if (viewState.getActiveState() == 0) {
                    if (sharedPreferences.getBoolean("toActive", false)) {
                        showWayToActive(viewState.getServiceType(), viewState.getNumber());
                        AnalyticsHelper.wnk_tryactive(activity);
                        sharedPreferences.edit().putBoolean("toActive", false).apply();
                    }
                } else if (viewState.getActiveState() == 100) {
                    // The toast appears only if youth mode was on. The password and state are
                    // cleared either way before the activity finishes.
                    if (sharedPreferences.getBoolean("sp_youth_mode_state", false)) {
                        toastHelper.showToastShort(R.string.youth_closed);
                    }
                    sharedPreferences.edit().putString("sp_youth_mode_pwd", "").apply();
                    sharedPreferences.edit().putBoolean("sp_youth_mode_state", false).apply();
                    activity.finish();
                }
            }
        }
        dismissProgress();
    }

    /**
     * Reuses one dialog instance and refreshes its texts on each call. It is shown only when not
     * already added, so a repeated error does not stack dialogs.
     */
    public void showErrorDialog(String message) {
        if (null == errorDialog) {
            errorDialog = CommonNotifyDialogFragment.newInstance();
        }

        errorDialog.setContentText(message);
        errorDialog.setTitleText(getString(R.string.sim_active_error_title));
        errorDialog.setConfirmButtonText(getString(R.string.sim_active_error_confirm));
        errorDialog.setCancelButtonVisibility(View.GONE);
        if (!errorDialog.isAdded()) {
            errorDialog.show(getChildFragmentManager(), "showErrorDialog");
        }
    }

    public void showDialogWrongPhoneNumber() {
        // Skipped when the fragment has no activity or is detached. The confirm button opens the
        // login-process page and dismisses the dialog; the cancel button only gets its text here.
        if (null != getActivity() && !isDetached()) {
            AnalyticsHelper.wnk_notwnkpage(activity);
            CommonNotifyDialog dialog = new CommonNotifyDialog(getActivity());
            dialog.setTitleText(getString(R.string.sim_active_notify_error_number_title));
            dialog.setContentText(getString(R.string.sim_active_notify_error_number_content));
            dialog.setConfirmButtonText(getString(R.string.sim_active_notify_error_number_confirm));
            dialog.setCancelButtonText(getString(R.string.sim_active_notify_error_number_cancel));
            dialog.setConfirmButtonClickListener(() -> {
                AnalyticsHelper.wnk_whatwnk(activity);
                navigator.toWeb(activity, webUrls.getApplyLoginProcess(), true);
                dialog.tryDismissDialog();
            });

            dialog.show();

        }
    }

    /**
     * Creates one cancellable progress dialog on first use and shows it only if it is not already
     * added, so repeated calls leave a single dialog.
     */
    private void showProgress() {
        if (null == progressDialog) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.setCancellable(true);
        }

        if (!progressDialog.isAdded()) {
            progressDialog.show(getChildFragmentManager(), "loading");
        }
    }

    /**
     * With hasError set and an empty number, the underline and message visibility stay as they
     * were, but the message text is still updated.
     */
    public void showError(boolean hasError, Throwable error) {
        if (hasError) {
            if (number.length() > 0) {
                inputUnderline.setBackgroundColor(0xFFFF7575);
                inputErrorMessage.setVisibility(View.VISIBLE);
            }
        } else {
            inputUnderline.setBackgroundColor(0xFFE7E7E7);
            inputErrorMessage.setVisibility(View.INVISIBLE);
        }

        // Server codes other than 4 and 5, and all non-server errors, get the generic input error.
        if (error instanceof Errors.ServerError) {
            int code = ((Errors.ServerError) error).getCode();
            // codes 4 and 5 carry a server message meant for the user
            if (code == 4 || code == 5) {
                inputErrorMessage.setText(error.getMessage());
            } else {
                inputErrorMessage.setText(R.string.sim_active_input_error);
            }
        } else {
            inputErrorMessage.setText(R.string.sim_active_input_error);
        }

        // When the network is unavailable, this overrides whichever message was chosen above.
        if (!InfoUtils.isNetworkValid(activity)) {
            inputErrorMessage.setText(R.string.checknetwork_tip);
        }
    }

    public void showWayToActive(int serviceType, String number) {
        // Any failure to start the activity is logged rather than thrown.
        try {
            Intent mIntent = new Intent(getActivity(), WayToActiveActivity.class);
            mIntent.putExtra("extra_service_type", serviceType);
            mIntent.putExtra("extra_phone_number", number);
            startActivity(mIntent);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded guards against running before the views are bound. Each time the page becomes
        // visible, the input is cleared and focused and a reset is sent to the presenter.
        if (isVisibleToUser && isAdded()) {
            phoneNumberInput.setText("");
            phoneNumberInput.requestFocus();
            resetSubject.onNext(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // This forwarding is how the result of tencent.login reaches qqLoginListener.
        Tencent.onActivityResultData(requestCode, resultCode, intent, qqLoginListener);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.wnk_loginStep1_open(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Cancel and error only close the progress dialog; success passes the raw response to
     * initOpenIdAndToken.
     */
    private class QQLoginListener implements IUiListener {
        @Override
        public void onCancel() {
            dismissProgress();
        }

        @Override
        public void onComplete(Object response) {
            initOpenIdAndToken(response);
        }

        @Override
        public void onError(UiError e) {
            dismissProgress();
        }
    }
}
