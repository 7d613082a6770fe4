/*
 * A web browser screen built on WkWebBrowserActivity that swaps the top bar for a custom title
 * view with a "go login" action. That action opens a confirmation dialog whose confirm button
 * routes to login through the injected Navigator. The screen reports page start and end to
 * analytics, and a TrackerReceiver listens for "VideoRecorderTrackerId" broadcasts from onCreate
 * until onDestroy. Injection must run before super.onCreate. The ButterKnife binding must run
 * before any use of the title views, and onDestroy undoes both the binding and the receiver.
 */
package com.elbebex.mastersim.view.simactive;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodor.widget.ActionTopBarView;
import com.jakewharton.rxbinding2.view.RxView;
import com.elbebex.browser.ui.WkWebBrowserActivity;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.dialogs.CommonNotifyDialog;
import com.elbebex.mastersim.receiver.TrackerReceiver;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.zennora.analytics.AnalyticsAgent;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class SimActiveH5Activity extends WkWebBrowserActivity {
    @Inject
    Navigator presenter;
    private Unbinder unbinder;
    private TrackerReceiver receiver;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.tool_bar_title_more)
    TextView toolbarTitleMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger fills presenter here, ahead of super.onCreate, so the field is set before the
        // base class runs its setup.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        ActionTopBarView topBar = (ActionTopBarView) findViewById(R.id.actiontopbar);
        // The custom view is inflated with topBar as parent but not attached, so its layout params
        // resolve and setCustomView does the attaching.
        View actionTopView = LayoutInflater.from(this).inflate(R.layout.sim_active_h5_action_bar_title, topBar, false);
        actionTopView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The title views live in the inflated bar, not in the activity's content, so binding
        // targets actionTopView; toolbarTitle and toolbarTitleMore stay null until this line, and
        // setupTitleMoreClick and setTitle depend on it.
        unbinder = ButterKnife.bind(this, actionTopView);
        topBar.setCustomView(actionTopView);
        setupTitleMoreClick();

        IntentFilter filter = new IntentFilter();
        filter.addAction("VideoRecorderTrackerId");
        receiver = new TrackerReceiver();
        // Registered for this activity's lifetime; onDestroy unregisters it.
        registerReceiver(receiver, filter);
    }

    private void setupTitleMoreClick() {
        toolbarTitleMore.setText(R.string.sim_active_go_login);
        // Each tap opens the login dialog; stream errors are logged through Loge.w instead of
        // going to RxJava's default error handling.
        RxView.clicks(toolbarTitleMore).subscribe(o -> {
            showLoginDialog();
        }, Loge::w);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Page titles go to the custom toolbar TextView rather than the window title.
        toolbarTitle.setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An analytics failure is only logged, so it cannot break onResume.
        try {
            AnalyticsAgent.onPageStart(getClass().getSimpleName());
            AnalyticsAgent.onResume(SimActiveH5Activity.this);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            AnalyticsAgent.onPageEnd(getClass().getSimpleName());
            AnalyticsAgent.onPause(SimActiveH5Activity.this);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The slide animation is applied after super.finish so it replaces the default exit
        // transition.
        overridePendingTransition(R.anim.framework_slide_left_enter, R.anim.framework_slide_right_exit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
        if (receiver != null) {
            // The field is nulled after unregistering so the null check above never unregisters
            // the same receiver twice.
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Every call builds a new dialog and logs the dialog-shown event. Confirming opens login,
     * dismisses the dialog and logs the login-now event. No cancel listener is set here.
     */
    public void showLoginDialog() {
        CommonNotifyDialog notifyDialog = new CommonNotifyDialog(this);
        notifyDialog.setTitleText(getString(R.string.sim_active_notify_go_login_title));
        notifyDialog.setContentText(getString(R.string.sim_active_notify_go_login_content));
        notifyDialog.setConfirmButtonText(getString(R.string.sim_active_notify_go_login_confirm));
        notifyDialog.setCancelButtonText(getString(R.string.sim_active_notify_go_login_cancel));
        notifyDialog.setConfirmButtonClickListener(() -> {
            presenter.toLogin(this);
            notifyDialog.tryDismissDialog();
            AnalyticsHelper.wnk_activation_loginNow(this);
        });
        notifyDialog.show();
        AnalyticsHelper.wnk_activation_loginDlg(this);
    }
}
