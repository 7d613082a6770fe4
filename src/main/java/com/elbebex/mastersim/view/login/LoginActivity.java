/*
 * Hosts a three-page login flow that the user cannot swipe between: page 0 is quick login, page 1
 * is SIM activation and page 2 is code verification. A toolbar title, a help link and a back
 * button all follow the selected page. onCreate binds the views, builds the pager and its
 * listeners, and loads the quick-login config and operator type before opening page 1. A
 * page-selection subscription keeps currentPage up to date, and back handling, title updates, help
 * analytics and the keyboard listener all read it. The public toQuickLogin, toSimActive and
 * toVerifyCode methods switch pages from outside the pager.
 */
package com.elbebex.mastersim.view.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.MasterSimQuickLogin;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.QuickLoginUtils;
import com.elbebex.mastersim.view.quicklogin.QuickLoginFragment;
import com.elbebex.mastersim.view.simactive.SimActiveFragment;
import com.elbebex.mastersim.view.verifycode.VerifyCodeFragment;
import com.elbebex.mastersim.widget.NonSwipeableViewPager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding3.viewpager.RxViewPager;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
public class LoginActivity extends BaseActivity implements HasSupportFragmentInjector {
    public static final int REQUEST_CODE_LOGIN = 201;

    public static final int RESULT_CODE_LOGIN_SUCCESS = 202;
    public static final String EXTRA_QUICK_LOGIN_PATH = "extra_quick_login_path";
    public static final String EXTRA_QUICK_LOGIN_ENABLE = "extra_quick_login_enable";


    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    Navigator navigator;

    @BindView(R.id.back_button)
    ViewGroup backButton;

    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;

    @BindView(R.id.tool_bar_title_more)
    TextView toolbarTitleMore;

    @BindView(R.id.view_pager)
    NonSwipeableViewPager viewPager;

    private QuickLoginFragment quickLoginFragment;
    private SimActiveFragment simActiveFragment;
    private VerifyCodeFragment verifyCodeFragment;

    private RxPermissions rxPermissions;
    private Unbinder unbinder;
    private String path;

    @Inject
    OnlineConfigModel onlineConfigModel;

    @Inject
    UserModel userModel;

    @Inject
    WebUrls webUrls;
    /**
     * Index of the selected pager page (0 quick login, 1 SIM activation, 2 verification), written
     * only by the page-selection subscription.
     */
    private int currentPage;
    /**
     * Operator type; isQuickLoginSupport checks only the values 2 and 3 against the config
     * switches.
     */
    private int opType;
    private boolean quickLoginEnable;
    private MasterSimQuickLogin masterSimQuickLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtil.setColor(this, Color.BLACK);
        // Defaults to true when the intent has no such extra.
        quickLoginEnable = getIntent().getBooleanExtra(EXTRA_QUICK_LOGIN_ENABLE, true);
        // Binding must come before initViews, which reads the bound viewPager, backButton and
        // toolbarTitleMore.
        unbinder = ButterKnife.bind(this);
        initExtra();
        initViews();
        showFinishAnimation = false;
        masterSimQuickLogin = onlineConfigModel.getConfig(MasterSimQuickLogin.class);
        opType = QuickLoginUtils.getFlowOpType(this);
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // Runs after the adapter is set, so page 1 exists. The page-selection subscription then
        // records currentPage as 1 and shows the SIM activation title.
        toSimActive();
        // Logs the keyboard analytics event only while page 1 is selected and the keyboard opens;
        // closing events and other pages are ignored.
        KeyboardVisibilityEvent.registerEventListener(this, isOpen -> {
            Loge.d("EventListener currentPage: " + currentPage);
            Loge.d("EventListener isOpen: " + isOpen);
            if (currentPage == 1 && isOpen) {
                AnalyticsHelper.wnk_loginStep1_keyboardDsp(LoginActivity.this);
            }
        });

    }

    private void initExtra() {
        if (getIntent() != null) {
            // Null when the extra is absent; callers read it back through getPath.
            path = getIntent().getStringExtra(EXTRA_QUICK_LOGIN_PATH);
            Loge.d("path: " + path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views. After this, the null checks in the page-switching methods and
        // updatePagerTitle make them do nothing.
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 当前运营商（移动或联通）是否开启一键登录
     */
    private boolean isQuickLoginSupport() {
        // Only opType 3 with the Cmcc switch on, or opType 2 with the Cucc switch on, returns
        // true; any other opType returns false. It needs masterSimQuickLogin, which onCreate
        // loads.
        return (opType == 3 && masterSimQuickLogin.isCmccSwitchOn()) || (opType == 2 && masterSimQuickLogin.isCuccSwitchOn());
    }

    /**
     * Steps back one page: from 2 to 1, and from 1 to 0 only when quick login is supported.
     * Otherwise, including on page 0, the activity finishes; for example, page 1 with opType 2 and
     * the Cucc switch off finishes.
     */
    private void onKeyBack() {
        if (currentPage == 2) {
            toSimActive();
        } else if (currentPage == 1 && isQuickLoginSupport()) {
            toQuickLogin();
        } else {
            finish();
        }
    }

    private void initViews() {
        viewPager.setAdapter(new LoginActivityPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 covers every page, so none of the three fragments is torn down while the
        // user moves between them.
        viewPager.setOffscreenPageLimit(3);
        // Updates currentPage and the toolbar title on each page selection; errors are only
        // logged.
        RxViewPager.pageSelections(viewPager)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    currentPage = integer;
                    updatePagerTitle();
                }, Loge::w);

        RxView.clicks(backButton)
                .subscribe(event -> onKeyBack(), Loge::w);

        // Throttled so that taps within 500 ms open a single help page. Analytics is recorded only
        // on pages 1 and 2, but the help URL for the user's service type opens on any page.
        RxView.clicks(toolbarTitleMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    switch (currentPage) {
                        case 1:
                            AnalyticsHelper.wnk_loginStep1_clickHelp(LoginActivity.this);
                            break;
                        case 2:
                            AnalyticsHelper.wnk_loginStep2_clickHelp(LoginActivity.this);
                            break;
                        default:
                            break;
                    }
                    navigator.toWeb(LoginActivity.this, webUrls.getActiveHelp(userModel.getServiceType()), false);

                }, Loge::w);
    }

    /**
     * The null check skips updates once unbind has cleared the views. Page 0 hides the help link
     * with INVISIBLE, which keeps its layout space.
     */
    private void updatePagerTitle() {
        if (toolBarTitle != null) {
            switch (currentPage) {
                case 0:
                    toolBarTitle.setText(R.string.quick_login_title);
                    toolbarTitleMore.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    toolBarTitle.setText(getString(R.string.sim_active_title));
                    toolbarTitleMore.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    toolBarTitle.setText(getString(R.string.verify_code_title));
                    toolbarTitleMore.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same page logic as the toolbar back button.
        onKeyBack();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Lets the hosted fragments get their injectors from the subcomponents declared in
        // LoginActivityModule.
        return fragmentInjector;
    }

    public String getPath() {
        return path;
    }

    /**
     * Also reloads the quick-login fragment if it was already created, so returning to page 0
     * refreshes it.
     */
    public void toQuickLogin() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
        if (quickLoginFragment != null) {
            quickLoginFragment.reload();
        }
    }

    public void toSimActive() {
        if (viewPager != null) {
            viewPager.setCurrentItem(1);
        }
    }

    public void toVerifyCode() {
        if (viewPager != null) {
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Creates the fragment on first call and then keeps returning that instance, so the adapter
     * and toQuickLogin use the same fragment; the two getters below work the same way.
     */
    public QuickLoginFragment getQuickLoginFragment() {
        if (quickLoginFragment == null) {
            quickLoginFragment = new QuickLoginFragment();
        }
        return quickLoginFragment;
    }

    public SimActiveFragment getSimActiveFragment() {
        if (simActiveFragment == null) {
            simActiveFragment = new SimActiveFragment();
        }
        return simActiveFragment;
    }

    public VerifyCodeFragment getVerifyCodeFragment() {
        if (verifyCodeFragment == null) {
            verifyCodeFragment = new VerifyCodeFragment();
        }
        return verifyCodeFragment;
    }

    /**
     * Maps pager positions 0, 1 and 2 to the three cached fragments.
     */
    private class LoginActivityPagerAdapter extends FragmentStatePagerAdapter {
        LoginActivityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return getQuickLoginFragment();
                case 1:
                    return getSimActiveFragment();
                case 2:
                    return getVerifyCodeFragment();
                default:
                    // Not reached while getCount is 3; it falls back to the quick-login page.
                    return getQuickLoginFragment();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged treat all pages as removed and
            // rebuild them through getItem, which returns the cached fragment instances.
            return POSITION_NONE;
        }
    }
}
