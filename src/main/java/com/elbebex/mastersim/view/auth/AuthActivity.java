package com.elbebex.mastersim.view.auth;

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
import com.elbebex.mastersim.model.CacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AuthKey;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;

/**
 * The account's authorization is no longer valid: the page tells the user so, and "Log in again"
 * clears the logged-in user's data (as logout does) and opens login. A user who is not logged in
 * goes to login at once.
 */
public class AuthActivity extends BaseActivity {
    @Inject
    UserModel userModel;
    @Inject
    Navigator navigator;
    @Inject
    AuthKey authKey;
    @Inject
    CacheModel cacheModel;
    @Inject
    ToastHelper toastHelper;

    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.auth_hint)
    TextView authHint;
    @BindView(R.id.confirm_button)
    TextView confirmButton;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        StatusBarUtil.setColor(this, 0xFF000000);
        unbinder = ButterKnife.bind(this);
        toolbarTitle.setText(R.string.auth_title);
        authHint.setText(R.string.auth_hint);
        confirmButton.setText(R.string.auth_login_again);

        if (!userModel.isLogin()) {
            navigator.toLogin(this);
            finish();
            return;
        }
        RxView.clicks(backButton).subscribe(o -> finish(), Loge::w);
        RxView.clicks(confirmButton).subscribe(o -> {
            cacheModel.logoutClearCache();
            toastHelper.showToastShort(R.string.auth_logged_out);
            navigator.toLogin(this);
            finish();
        }, Loge::w);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
