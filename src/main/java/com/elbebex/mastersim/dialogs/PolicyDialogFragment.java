/*
 * Shows a non-cancellable dialog with two tabs, a service agreement and a privacy policy, each in
 * its own WebView, plus confirm and cancel buttons. When the view is created both pages are
 * loaded: a remote page if a network is connected, a bundled asset otherwise. A shared
 * WebViewClient falls back to the asset when a load fails, and while offline it sends mapped links
 * to their assets. Tab taps go through select, which swaps visibility and colours, reloads a tab
 * that was hidden and reports the tap to AnalyticsHelper. Button taps go to the caller's listeners
 * when set, and otherwise dismiss the dialog.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import com.raltarel.core.android.NetworkUtils;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.FileHelper;
import com.elbebex.mastersim.tools.Loge;

import java.util.HashMap;

public class PolicyDialogFragment extends DialogFragment {
    CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener;

    CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener;

    @BindView(R.id.user_agreement)
    TextView userAgreement;

    @BindView(R.id.privacy)
    TextView privacy;

    @BindView(R.id.dialog_agreement)
    WebView dialogAgreement;

    @BindView(R.id.dialog_privacy)
    WebView dialogPrivacy;

    @BindView(R.id.confirm_button)
    TextView confirmButton;

    @BindView(R.id.cancel_button)
    TextView cancelButton;

    String policy;

    String agreement;

    Unbinder unbinder;

    /**
     * policyLog and agreementLog start false and are set by the first scroll of the privacy and
     * agreement WebViews, so each swipe is reported once per fragment instance.
     */
    boolean policyLog = false;

    boolean agreementLog = false;

    int currentId = R.id.user_agreement;

    private Context mContext;
    //本地加载的网页路径
    private HashMap<String, String> mLocalHtmlMap = new HashMap<>();

    private String TAG = "PolicyDialogFragment::";


    /**
     * Picks the agreement source by connectivity at the moment of the call: connected loads the
     * remote page, otherwise the bundled asset. Being connected does not ensure the remote load
     * succeeds; that case is handled by onReceivedError.
     */
    private void loadDefaultAgreement() {

        //网络连接正常，走默认网络地址
        if (NetworkUtils.isNetworkConnected(mContext)) {
            Log.d(TAG, "网络正常，走网络地址!!");
            loadUrl(dialogAgreement, "https://pages.example/h5/agreements.html");
        } else {
            Log.d(TAG, "网络异常，走本地文件!!");
            loadUrl(dialogAgreement, "file:///android_asset/agreements.html");
        }

    }

    /**
     * Same connectivity choice as loadDefaultAgreement, applied to the privacy WebView.
     */
    private void loadDefaultPrivacy() {
        //网络连接正常，走默认网络地址
        if (NetworkUtils.isNetworkConnected(mContext)) {
            Log.d(TAG, "网络正常，走网络地址!!");
            loadUrl(dialogPrivacy, "https://pages.example/h5/a_privacy.html");
        } else {
            Log.d(TAG, "网络异常，走本地文件!!");
            loadUrl(dialogPrivacy, "file:///android_asset/a_privacy.html");
        }
    }

    /**
     * Every load in this class goes through here, so the three named JavaScript interfaces are
     * removed from the target WebView before any page, remote or asset, is loaded into it.
     */
    private void loadUrl(WebView dialogAgreement, String url) {
        dialogAgreement.removeJavascriptInterface("searchBoxJavaBridge_");
        dialogAgreement.removeJavascriptInterface("accessibility");
        dialogAgreement.removeJavascriptInterface("accessibilityTraversal");
        dialogAgreement.loadUrl(url);
    }

    public static PolicyDialogFragment newInstance() {
        return new PolicyDialogFragment();
    }

    /**
     * A tab whose WebView was GONE is reloaded from its default source before being shown. Tapping
     * the tab that is already visible does not reload it but still reports the click. Example:
     * with the agreement visible, tapping privacy reloads dialogPrivacy, gives the privacy label
     * the selected colour and the agreement label the other colour, shows dialogPrivacy, hides
     * dialogAgreement and reports a privacy click. Any other id only updates currentId.
     */
    private void select(int id) {
        currentId = id;
        switch (id) {
            case R.id.user_agreement:
                if (dialogAgreement.getVisibility() == View.GONE) {
                    Log.d(TAG, "切换tab，重新加载页面1");
                    loadDefaultAgreement();
                }
                userAgreement.setTextColor(0xff0285f0);
                privacy.setTextColor(0xff666666);
                dialogAgreement.setVisibility(View.VISIBLE);
                dialogPrivacy.setVisibility(View.GONE);

                AnalyticsHelper.wnk_userAUZ_uaClick(getContext());

                break;
            case R.id.privacy:
                if (dialogPrivacy.getVisibility() == View.GONE) {
                    Log.d(TAG, "切换tab，重新加载页面2");
                    loadDefaultPrivacy();
                }
                userAgreement.setTextColor(0xff666666);
                privacy.setTextColor(0xff0285f0);
                dialogPrivacy.setVisibility(View.VISIBLE);
                dialogAgreement.setVisibility(View.GONE);

                AnalyticsHelper.wnk_userAUZ_ppClick(getContext());

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close this dialog; only the button handlers do.
        // mContext is taken here because the connectivity checks in the load methods need it, so
        // no load may run before onCreate.
        setCancelable(false);
        mContext = getActivity();

        //网页与本地assets的网页映射
        mLocalHtmlMap.put("https://pages.example/h5/agreements.html", "file:///android_asset/agreements.html");//服务协议
        mLocalHtmlMap.put("https://pages.example/h5/agreements-children.html", "file:///android_asset/agreements-children.html");//服务协议
        mLocalHtmlMap.put("https://pages.example/h5/a_privacy.html", "file:///android_asset/a_privacy.html");//隐私政策
        mLocalHtmlMap.put("https://pages.example/h5/a_privacy_children.html", "file:///android_asset/a_privacy_children.html");//儿童隐私政策
        mLocalHtmlMap.put("https://pages.example/h5/a_sdk.html", "file:///android_asset/a_sdk.html");//第三方sdk共享个人信息清单
        mLocalHtmlMap.put("https://pages.example/h5/a_sdk_children.html", "file:///android_asset/a_sdk_children.html");//第三方sdk共享个人信息清单
        // Two remote children-privacy addresses map to the same asset file.
        mLocalHtmlMap.put("https://pages.example/h5/privacy-children.html", "file:///android_asset/a_privacy_children.html");//儿童隐私政策

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed here because a window feature has to be requested before the
        // dialog's content view is set, and DialogFragment sets that content only after this
        // method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_policy, container, false);
        unbinder = ButterKnife.bind(this, view);
        policy = FileHelper.readTextFromAsset(getContext(), R.raw.policy);
        agreement = FileHelper.readTextFromAsset(getContext(), R.raw.agreement);

        // Both pages start loading at once; select later reloads whichever tab was GONE when that
        // tab is chosen.
        loadDefaultAgreement();
        loadDefaultPrivacy();


        WebSettings webSettings = dialogAgreement.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript stays off for both WebViews, so page scripts do not run even though window
        // opening is allowed on the line above.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setSupportZoom(true);                                 // 支持缩放
        webSettings.setBuiltInZoomControls(true);                         // 启用内置缩放控件
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);                        // 适应屏幕宽，自由调整网页内容
        webSettings.setAppCacheEnabled(true);                // 启用应用缓存
        webSettings.setDomStorageEnabled(true);                          // 启用存储
        webSettings.setLoadsImagesAutomatically(true);                   //自动加载图片
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setSavePassword(false);

        //隐私
        WebSettings webSettingsPrivacy = dialogPrivacy.getSettings();
        webSettingsPrivacy.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettingsPrivacy.setJavaScriptEnabled(false);
        webSettingsPrivacy.setSupportZoom(true);                                 // 支持缩放
        webSettingsPrivacy.setBuiltInZoomControls(true);                         // 启用内置缩放控件
        webSettingsPrivacy.setUseWideViewPort(true);
        webSettingsPrivacy.setLoadWithOverviewMode(true);                        // 适应屏幕宽，自由调整网页内容
        webSettingsPrivacy.setAppCacheEnabled(true);                // 启用应用缓存
        webSettingsPrivacy.setDomStorageEnabled(true);                          // 启用存储
        webSettingsPrivacy.setLoadsImagesAutomatically(true);                   //自动加载图片
        webSettingsPrivacy.setMediaPlaybackRequiresUserGesture(false);
        dialogPrivacy.getSettings().setSavePassword(false);

        // One client serves both WebViews; each callback tells them apart by the view it receives.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (view == dialogAgreement) {
                    Log.d(TAG, "加载出错，显示默认页面");
                    loadUrl(dialogAgreement, "file:///android_asset/agreements.html");
                } else if (view == dialogPrivacy) {
                    Log.d(TAG, "加载出错，显示默认页面");
                    loadUrl(dialogPrivacy, "file:///android_asset/a_privacy.html");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //网络异常走本地assets路径
                if (!NetworkUtils.isNetworkConnected(mContext)&&mLocalHtmlMap.containsKey(url)) {
                    Log.d(TAG, "网络异常，走本地文件!!");
                    loadUrl(view, mLocalHtmlMap.get(url));
                    return true;
                }

                Log.d(TAG, "网络正常，走网络地址!!");
                loadUrl(view, url);
                return true;
            }
        };
        dialogAgreement.setWebViewClient(webViewClient);
        dialogPrivacy.setWebViewClient(webViewClient);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; after this call the view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With a listener set, the dialog stays open until the listener closes it; with none, the
        // tap dismisses it, allowing state loss. Errors from each click stream are logged through
        // Loge.w.
        RxView.clicks(confirmButton).subscribe(ignored -> {
            if (confirmButtonClickListener != null) {
                confirmButtonClickListener.onConfirmButtonClicked();
            } else {
                this.dismissAllowingStateLoss();
            }
        }, Loge::w);

        RxView.clicks(cancelButton).subscribe(ignored -> {
            if (cancelButtonClickListener != null) {
                cancelButtonClickListener.onCancelButtonClicked();
            } else {
                this.dismissAllowingStateLoss();
            }
        }, Loge::w);

        RxView.clicks(userAgreement).subscribe(ignored -> {
            select(R.id.user_agreement);
        }, Loge::w);

        RxView.clicks(privacy).subscribe(ignored -> {
            select(R.id.privacy);
        }, Loge::w);
        // scrollChangeEvents depends on the view scroll-change listener added in API 23, so on
        // older devices no swipe is reported.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 首次滑动时上报一次
            RxView.scrollChangeEvents(dialogAgreement).subscribe(ignored -> {
                if (!agreementLog) {
                    AnalyticsHelper.wnk_userAUZ_uaSwipe(getContext());
                    agreementLog = true;
                }
            }, Loge::w);

            RxView.scrollChangeEvents(dialogPrivacy).subscribe(ignored -> {
                if (!policyLog) {
                    AnalyticsHelper.wnk_userAUZ_ppSwipe(getContext());
                    policyLog = true;
                }
            }, Loge::w);
        }

    }

    /**
     * The listeners are read at each tap, so they can be set before or after the dialog is shown.
     */
    public void setCancelButtonClickListener(CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener) {
        this.cancelButtonClickListener = cancelButtonClickListener;
    }

    public void setConfirmButtonClickListener(CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adding is skipped when this instance is already added, so repeated show calls do
        // nothing. The commit runs at once and allows state loss, and any exception is logged
        // rather than thrown.
        try {
            if (isAdded()) {
                return;
            }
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
}
