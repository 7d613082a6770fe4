package com.elbebex.mastersim.view.bindphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.model.entitiy.UserInfoEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

/**
 * After a QQ or WeChat login whose account has no phone number yet (the bind token is already in
 * UserModel), the user binds a phone number: an SMS code is sent to it, and the number and code
 * log in as on the verify-code page. A successful bind returns the login success result.
 */
public class BindPhoneActivity extends BaseActivity {
    public static final int PHONE_LENGTH = 11;
    public static final long SMS_COUNTDOWN = 60L;

    @Inject
    UserModel userModel;
    @Inject
    RequestVerifyCode requestVerifyCode;
    @Inject
    Login login;
    @Inject
    UserProfile userProfile;
    @Inject
    ToastHelper toastHelper;

    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.phone_number_input)
    EditText phoneNumberInput;
    @BindView(R.id.clear_input)
    ImageButton clearInput;
    @BindView(R.id.input_error_message)
    TextView inputErrorMessage;
    @BindView(R.id.input_underline)
    View inputUnderline;
    @BindView(R.id.verify_code_edit)
    EditText verifyCodeEdit;
    @BindView(R.id.send_verify_code)
    Button sendVerifyCode;
    @BindView(R.id.input_error_message_code)
    TextView inputErrorMessageCode;
    @BindView(R.id.bind_button)
    RelativeLayout bindButton;
    @BindView(R.id.bind_button_text)
    TextView bindButtonText;

    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        StatusBarUtil.setColor(this, 0xFF000000);
        unbinder = ButterKnife.bind(this);
        toolbarTitle.setText(R.string.bind_phone_title);
        bindButtonText.setText(R.string.bind_phone_button);
        sendVerifyCode.setText(R.string.bind_phone_send_code);

        compositeDisposable.add(RxView.clicks(backButton).subscribe(o -> finish(), Loge::w));
        compositeDisposable.add(RxTextView.textChanges(phoneNumberInput).subscribe(text -> {
            clearInput.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
            inputErrorMessage.setVisibility(View.GONE);
        }, Loge::w));
        compositeDisposable.add(RxTextView.textChanges(verifyCodeEdit)
                .subscribe(text -> inputErrorMessageCode.setVisibility(View.GONE), Loge::w));
        compositeDisposable.add(RxView.clicks(clearInput).subscribe(o -> phoneNumberInput.setText(""), Loge::w));
        compositeDisposable.add(RxView.clicks(sendVerifyCode)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> sendCode(), Loge::w));
        compositeDisposable.add(RxView.clicks(bindButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> bind(), Loge::w));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        unbinder.unbind();
    }

    private String getPhoneNumber() {
        String phone = phoneNumberInput.getText().toString().trim();
        if (phone.length() != PHONE_LENGTH) {
            inputErrorMessage.setText(R.string.bind_phone_number_error);
            inputErrorMessage.setVisibility(View.VISIBLE);
            return null;
        }
        return phone;
    }

    private void sendCode() {
        String phone = getPhoneNumber();
        if (phone == null) {
            return;
        }
        sendVerifyCode.setEnabled(false);
        compositeDisposable.add(requestVerifyCode.request(phone, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getSuccess() && response.getResultCode() == 1) {
                        toastHelper.showToastShort(R.string.bind_phone_code_sent);
                        startCountdown();
                    } else {
                        showCodeError(R.string.bind_phone_code_send_fail);
                        sendVerifyCode.setEnabled(true);
                    }
                }, error -> {
                    Loge.w(error);
                    showCodeError(R.string.bind_phone_code_send_fail);
                    sendVerifyCode.setEnabled(true);
                }));
    }

    /**
     * The send button stays off for SMS_COUNTDOWN seconds and shows the seconds left.
     */
    private void startCountdown() {
        compositeDisposable.add(Observable.intervalRange(0L, SMS_COUNTDOWN, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> sendVerifyCode.setText(String.valueOf(SMS_COUNTDOWN - i)), Loge::w, () -> {
                    sendVerifyCode.setText(R.string.bind_phone_send_code);
                    sendVerifyCode.setEnabled(true);
                }));
    }

    private void bind() {
        String phone = getPhoneNumber();
        if (phone == null) {
            return;
        }
        String code = verifyCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showCodeError(R.string.bind_phone_code_empty);
            return;
        }
        UserInfoEntity userInfoEntity = new UserInfoEntity();
        compositeDisposable.add(login.request(phone, code, "", 1)
                .flatMap(logged -> {
                    userInfoEntity.phoneNumber(logged.getPhoneNumber());
                    userInfoEntity.token(logged.getToken());
                    userInfoEntity.uhid(logged.getUhid());
                    userModel.setUserInfoEntity(userInfoEntity);
                    return userProfile.request(logged.getPhoneNumber(), logged.getUhid());
                })
                .flatMap(profile -> {
                    userInfoEntity.uhid(profile.getUhid());
                    userInfoEntity.avatar(profile.getAvatar());
                    userInfoEntity.nickName(profile.getNickName());
                    AnalyticsHelper.setUHID(profile.getUhid());
                    return userModel.insertUserInfo(userInfoEntity);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    userModel.setBindToken("");
                    setResult(LoginActivity.RESULT_CODE_LOGIN_SUCCESS);
                    finish();
                }, error -> {
                    Loge.w(error);
                    showCodeError(R.string.bind_phone_fail);
                }));
    }

    private void showCodeError(int message) {
        inputErrorMessageCode.setText(message);
        inputErrorMessageCode.setVisibility(View.VISIBLE);
    }
}
