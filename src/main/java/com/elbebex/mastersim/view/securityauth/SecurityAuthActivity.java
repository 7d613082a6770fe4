/*
 * Shows a consent screen before opening a third-party web page, and skips that screen when a
 * stored record says the user already agreed. onCreate reads the intent extras in initData, which
 * either jumps straight to the target or asks thirdPartyAuthModel whether authId was approved.
 * Only an unapproved id builds the layout, fetches the text shown to the user and wires the
 * confirm button. Confirming stores an approved record and then routes through jumpToThirdParty,
 * which opens the page directly or, for PARTNER_LIEXIONG, first fetches two tokens and appends one
 * to the url. Pending requests sit in one CompositeDisposable that onDestroy clears.
 */
package com.elbebex.mastersim.view.securityauth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import proto.api.server.model.AuthItem;
import proto.api.server.model.AuthDetail;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.dialogs.CommonNotifyDialogFragment;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.model.ThirdPartyAuthModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.LieXiongAccessToken;
import com.elbebex.mastersim.model.api.SecureAuth;
import com.elbebex.mastersim.model.api.restful.liexiong.LieXiongApiClient;
import com.elbebex.mastersim.model.entitiy.ThirdPartyAuthEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.schedulers.Schedulers;
public class SecurityAuthActivity extends BaseFragmentActivity {

    public static final String SP_AUTH_THIRD_PARTY = "SP_AUTH_THIRD_PARTY";
    /**
     * Intent extra keys read by initData: the page url, a numeric authorization id, a partner id
     * matched against SecurePartner, a menu flag passed on to the web page, and an origin tag sent
     * with every analytics event.
     */
    public static final String EXTRA_AUTH_URL = "EXTRA_AUTH_URL";
    public static final String EXTRA_AUTH_ID = "EXTRA_AUTH_ID";
    public static final String EXTRA_PARTNER_ID = "EXTRA_PARTNER_ID";
    public static final String EXTRA_SHOW_MENU = "EXTRA_SHOW_MENU";
    public static final String EXTRA_FROM_LOCATION = "EXTRA_FROM_LOCATION";

    @BindView(R.id.outline)
    LinearLayout outline;
    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.auth_content_panel)
    LinearLayout authContentPanel;
    @BindView(R.id.confirm_button)
    TextView confirmButton;

    private Unbinder unbinder;
    private ProgressDialogFragment progressDialog;
    private CommonNotifyDialogFragment networkDialogFragment;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Filled once by initData. An authId of 0 means no consent check at all. authTo starts empty
     * and becomes the partner name from the fetched AuthDetail, which is used in analytics and
     * stored as the consent record's name.
     */
    private String partnerId = "";
    private long authId = 0;
    private String authTo = "";
    private String authUrl = "";
    private String fromLocation = "";
    private boolean needShowMenu = false;
    /**
     * Set from the lookup result and read only when the lookup completes; it stays false when no
     * record arrives.
     */
    private boolean authed = false;

    @Inject
    Navigator navigator;
    @Inject
    UserModel userModel;
    @Inject
    LieXiongAccessToken lieXiongAccessToken;
    @Inject
    LieXiongApiClient lieXiongApiClient;
    @Inject
    ToastHelper toastHelper;
    @Inject
    SecureAuth secureAuth;
    @Inject
    ThirdPartyAuthModel thirdPartyAuthModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before the views are bound. initLayout, the only path that touches views,
        // is reached from a callback observed on the main thread, so it runs after onCreate has
        // returned and the binding is in place.
        initData();
        setContentView(R.layout.activity_security_auth);
        unbinder = ButterKnife.bind(this);


    }

    /**
     * Runs only when consent must be asked. The network dialog does not stop the steps below, so
     * the detail request is still sent while offline.
     */
    private void initLayout() {
        Loge.d("initLayout outline： " + outline.getVisibility());
        if (!InfoUtils.isNetworkValid(this)) {
            showNetworkValidDialog();
        }
        outline.setVisibility(View.VISIBLE);
        initActionBar();
        initViews();
        getAuthDetail();
    }

    private void initData() {
        if (getIntent() != null) {
            authUrl = getIntent().getStringExtra(EXTRA_AUTH_URL);
            authId = getIntent().getLongExtra(EXTRA_AUTH_ID, 0);
            partnerId = getIntent().getStringExtra(EXTRA_PARTNER_ID);
            needShowMenu = getIntent().getBooleanExtra(EXTRA_SHOW_MENU, false);
            fromLocation = getIntent().getStringExtra(EXTRA_FROM_LOCATION);
            Loge.d("  authUrl: " + authUrl);
            Loge.d("  authId: " + authId);
            Loge.d("  partnerId: " + partnerId);
            Loge.d("  needShowMenu： " + needShowMenu);
            // With no target url there is nothing to open, so the screen closes and the return
            // skips the consent lookup.
            if (TextUtils.isEmpty(authUrl)) {
                this.finish();
                return;
            }
            // 授权过，直接加载URL, 关闭当前页面。

            isAuth(authId);
        }
    }


    private void initActionBar() {
        toolbarTitle.setText(R.string.auth_security_title);
        RxView.clicks(backButton).subscribe(o -> {
            AnalyticsHelper.wnk_userAuzPg_back(this, fromLocation,authTo);
            finish();
        }, Loge::w);
    }

    private void initViews() {
        // throttleFirst drops taps that come within 500 ms of one that got through, so a quick
        // double tap cannot insert the record and open the page twice.
        RxView.clicks(confirmButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(view -> {
                    AnalyticsHelper.wnk_userAuzPg_clickOk(this, fromLocation,authTo);
                    // Offline taps only show a toast; no record is stored and the screen stays
                    // open.
                    if (InfoUtils.isNetworkValid(SecurityAuthActivity.this)) {
                        insertAuth();
                    } else {
                        toastHelper.showToastShort(R.string.checknetwork_tip);
                    }

                }, Loge::w);

    }

    /**
     * Stores a record keyed by authId, named after authTo, with state 1, the value isAuth treats
     * as approved. The page opens only after the insert succeeds; on failure the error is just
     * logged and the user stays on this screen.
     */
    private void insertAuth() {
        Loge.d("insertAuth");
        ThirdPartyAuthEntity thirdPartyAuthEntity = new ThirdPartyAuthEntity();
        thirdPartyAuthEntity.setName(authTo);
        thirdPartyAuthEntity.setAuthId(authId);
        thirdPartyAuthEntity.setState(1);
        thirdPartyAuthModel.insertAuthInfo(thirdPartyAuthEntity)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    jumpToThirdParty(authUrl, partnerId);
                }, Loge::w);
    }

    /**
     * An authId of 0 skips the stored lookup and opens the target immediately, before any layout
     * is set up.
     */
    private void isAuth(long authId) {
        if (authId == 0) {
            jumpToThirdParty(authUrl, partnerId);
        } else {
            disposables.add(thirdPartyAuthModel.isAuth(authId)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> {
                        Loge.d("r： " + r);
                        // A record counts as approved only when its state is 1, which matches what
                        // insertAuth writes. A null result leaves authed false.
                        if (r != null) authed = r.getState() == 1;
                    }, e -> {
                        Loge.w(e);
                        initLayout();
                    }, () -> {
                        Loge.d("authed： " + authed);
                        if (authed)
                            jumpToThirdParty(authUrl, partnerId);
                        else
                            initLayout();
                    }));
        }

    }

    /**
     * Requests the consent text for the current phone number and authId; nothing is sent for 0.
     * Failures are only logged, leaving the title and panel empty.
     */
    private void getAuthDetail() {
        if (authId != 0) {
            disposables.add(secureAuth.request(userModel.getPhoneNumber(), authId)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(authDetail -> {
                        showAuthDetail(authDetail);
                    }, Loge::w));
        }
    }

    private void showAuthDetail(AuthDetail authDetail) {
        authTo = authDetail.getName();
        AnalyticsHelper.wnk_userAuzPg_open(this, fromLocation,authTo);
        // An empty name keeps the layout's default title, but it is still logged and stored with
        // the record as authTo.
        if (!TextUtils.isEmpty(authTo)) {
            title.setText(getString(R.string.third_party_auth, authTo));
        }
        List<AuthItem> bizAuthItemList = authDetail.getBizAuthItemList();
        if (bizAuthItemList != null) {
            Loge.d("bizAuthItemList.size(): " + bizAuthItemList.size());
            String authContentString = "";

            // Joins the non-empty item names with a full-width comma, adding the separator only
            // once the string already holds a name. For example, names "A", "" and "B" give "A，B".
            for (int i = 0; i < bizAuthItemList.size(); i++) {
                AuthItem authItem = bizAuthItemList.get(i);
                if (!TextUtils.isEmpty(authItem.getName())) {

                    String comma = "";
                    if (!authContentString.isEmpty())
                        comma = "，";
                    authContentString += comma + authItem.getName();
                }
            }
            Loge.d("authContentString: " + authContentString);
            // The row is inflated without attaching it (false) and then added explicitly. A null
            // item list adds no row, while an empty list still adds one row with an empty lead.
            LinearLayout authTypeView =
                    (LinearLayout) LayoutInflater.from(SecurityAuthActivity.this)
                            .inflate(R.layout.widget_auth_type, authContentPanel, false);
            TextView authName = authTypeView.findViewById(R.id.auth_title);
            TextView authContent = authTypeView.findViewById(R.id.auth_content);
            String authTitle = getString(R.string.auth_security_lead, authContentString);
            authName.setText(authTitle);
            authContent.setText(authDetail.getContent());
            authContentPanel.addView(authTypeView);
        }
    }

    private void jumpToThirdParty(String url, String partnerId) {
        Loge.d("partnerId： " + partnerId);
        // The default branch finishes at once after starting the web page. The PARTNER_LIEXIONG
        // branch finishes later, from billBear's callbacks.
        switch (partnerId) {
            case SecurePartner.PARTNER_LIEXIONG: {
                billBear(url);
                break;
            }
            default:
                navigator.toWeb(SecurityAuthActivity.this, url, needShowMenu);
                finish();
                break;
        }

    }

    // LieXiong pages need the user's token appended to the url before opening
    private void billBear(String url) {
        // The progress dialog stays up across both requests and is dismissed in whichever callback
        // ends the chain.
        showProgress();
        disposables.add(lieXiongAccessToken.request(userModel.getPhoneNumber())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(accessToken -> {
                    Loge.d("liexiong access token received");
                    return lieXiongApiClient
                            .getLieXiongUserToken(accessToken.getAccessToken(), userModel.getPhoneNumber(), userModel.getUserId())
                            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
                })
                .subscribe(lieXiongUserToken -> {
                    Loge.d("liexiong user token received");
                    // The user token is added to the url under the name _token before the web page
                    // is opened.
                    String finalUrl = WebUrls.addUrlValueByUri(url, "_token",
                            lieXiongUserToken.getToken());
                    Loge.d("liexiong finalUrl: " + url);
                    navigator.toWeb(SecurityAuthActivity.this,
                            finalUrl, needShowMenu);
                    finish();
                    dismissProgress();
                }, e -> {
                    Loge.w(e);
                    toastHelper.showToastShort(R.string.checknetwork_tip);
                    finish();
                    dismissProgress();
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing first disposes pending lookups and token requests, so their callbacks do not
        // run against the view fields that unbind then nulls.
        disposables.clear();
        unbinder.unbind();
    }

    /**
     * The check repeats each time the screen returns, including from the system settings that the
     * dialog's confirm button opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!InfoUtils.isNetworkValid(this)) {
            showNetworkValidDialog();
        }
    }

    /**
     * Reuses one dialog instance and reapplies its texts and listeners on each call. The dialog
     * cannot be cancelled (setCanBeCancel(false)), so the user must choose: cancel finishes this
     * activity, and confirm opens system settings and dismisses the dialog.
     */
    private void showNetworkValidDialog() {
        if (networkDialogFragment == null)
            networkDialogFragment = CommonNotifyDialogFragment.newInstance();
        networkDialogFragment.setCanBeCancel(false);
        networkDialogFragment.setTitleText(getString(R.string.network_setting));
        networkDialogFragment.setContentText(getString(R.string.checknetwork_tip));
        networkDialogFragment.setConfirmButtonText(getString(R.string.goto_set));
        networkDialogFragment.setCancelButtonText(getString(R.string.cancel));
        networkDialogFragment.setCancelButtonClickListener(() -> {
            finish();
        });
        networkDialogFragment.setConfirmButtonClickListener(() -> {
            try {
                navigator.toSystemSettings(this);
                networkDialogFragment.dismissAllowingStateLoss();
            } catch (Exception e) {
                Loge.w(e);
            }
        });
        // The isAdded guard keeps repeated calls, for example from both initLayout and onResume,
        // from showing the same fragment twice.
        if (!networkDialogFragment.isAdded()) {
            networkDialogFragment.show(getSupportFragmentManager(), "network");
        }
    }

    private void dismissNetworkValidDialog() {
        if (networkDialogFragment != null && !networkDialogFragment.isDetached()) {
            networkDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Creates the dialog lazily and shows it only if it is not already added, so repeated calls
     * leave a single "loading" fragment.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }
        if (!progressDialog.isAdded())
            progressDialog.show(getSupportFragmentManager(), "loading");
    }

    private void dismissProgress() {
        if (progressDialog != null && !progressDialog.isDetached())
            progressDialog.dismissAllowingStateLoss();
    }
}
