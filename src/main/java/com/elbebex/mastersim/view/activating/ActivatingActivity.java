package com.elbebex.mastersim.view.activating;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;

/**
 * Shown when the number's card is still being activated (active state 2). "Check again" asks the
 * server for the state: once active (state 1) the activated page opens; "Log in" goes back to
 * login.
 */
public class ActivatingActivity extends BaseActivity {
    public static final String EXTRA_PHONE_NUMBER = "extra_phone_number";
    public static final String EXTRA_RESERVED_NUMBER = "extra_reserved_number";

    @Inject
    RequestVerifyCode requestVerifyCode;
    @Inject
    Navigator navigator;

    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.phone_number)
    TextView phoneNumberText;
    @BindView(R.id.activating_hint)
    TextView activatingHint;
    @BindView(R.id.check_button)
    TextView checkButton;
    @BindView(R.id.login_button)
    TextView loginButton;

    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activating);
        StatusBarUtil.setColor(this, 0xFF000000);
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        String reservedNumber = "";
        if (intent != null) {
            phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER);
            reservedNumber = intent.getStringExtra(EXTRA_RESERVED_NUMBER);
        }
        toolbarTitle.setText(R.string.activating_title);
        phoneNumberText.setText(phoneNumber);
        activatingHint.setText(getString(R.string.activating_hint, reservedNumber == null ? "" : reservedNumber));
        checkButton.setText(R.string.activating_check);
        loginButton.setText(R.string.activating_login);

        compositeDisposable.add(RxView.clicks(backButton).subscribe(o -> finish(), Loge::w));
        compositeDisposable.add(RxView.clicks(loginButton).subscribe(o -> {
            navigator.toLogin(this);
            finish();
        }, Loge::w));
        compositeDisposable.add(RxView.clicks(checkButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> checkState(), Loge::w));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        unbinder.unbind();
    }

    private void checkState() {
        compositeDisposable.add(requestVerifyCode.request(phoneNumber, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getActiveState() == 1) {
                        startActivity(new Intent(this, ActivatedActivity.class));
                        finish();
                    } else {
                        activatingHint.setText(R.string.activating_still);
                    }
                }, error -> {
                    Loge.w(error);
                    activatingHint.setText(R.string.checknetwork_tip);
                }));
    }
}
