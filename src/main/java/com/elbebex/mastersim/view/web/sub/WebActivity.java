package com.elbebex.mastersim.view.web.sub;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;

/**
 * The app's web container: loads the URL in the intent data in a WebView whose pages reach the
 * app through WebAppInterface ("msAndroid"); only pages of that URL's scheme and host get its
 * answers, not those a link or redirect leads to elsewhere. With the "showMenu" extra, the toolbar
 * menu shares the page to WeChat, copies its link or reloads it. Links other than http(s) open in
 * the app that handles them.
 */
public class WebActivity extends BaseFragmentActivity {
    public static final String EXTRA_SHOW_MENU = "showMenu";
    public static final String JS_INTERFACE_NAME = "msAndroid";

    @Inject
    UserModel userModel;
    @Inject
    LocationModel locationModel;
    @Inject
    ToastHelper toastHelper;
    @Inject
    OnlineConfigModel onlineConfigModel;
    @Inject
    Navigator navigator;

    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.tool_bar_menu)
    ImageButton toolbarMenuButton;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.web_view)
    WebView webView;

    private Unbinder unbinder;
    private WebAppInterface webAppInterface;
    private PopupWindow menuPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        StatusBarUtil.setColor(this, 0xFF000000);
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        Uri data = intent != null ? intent.getData() : null;
        if (data == null) {
            finish();
            return;
        }
        boolean showMenu = intent.getBooleanExtra(EXTRA_SHOW_MENU, false);
        toolbarMenuButton.setVisibility(showMenu ? View.VISIBLE : View.GONE);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webAppInterface = new WebAppInterface(this, webView, userModel, locationModel);
        webView.addJavascriptInterface(webAppInterface, JS_INTERFACE_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Loge.w(e);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Uri page = Uri.parse(url);
                webAppInterface.setAnswering(TextUtils.equals(page.getScheme(), data.getScheme())
                        && TextUtils.equals(page.getHost(), data.getHost()));
                webProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webProgress.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webProgress.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbarTitle.setText(title);
            }
        });

        RxView.clicks(backButton).subscribe(o -> onBackPressed(), Loge::w);
        RxView.clicks(toolbarMenuButton).subscribe(o -> showMenu(), Loge::w);

        webView.loadUrl(data.toString());
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        dismissMenu();
        if (webView != null) {
            webView.removeJavascriptInterface(JS_INTERFACE_NAME);
            webView.destroy();
        }
        super.onDestroy();
        unbinder.unbind();
    }

    private String getCurrentUrl() {
        return webView != null ? webView.getUrl() : null;
    }

    private void showMenu() {
        if (menuPopup == null) {
            menuPopup = createMenuPopup();
        }
        menuPopup.showAsDropDown(toolbarMenuButton);
    }

    private void dismissMenu() {
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    private PopupWindow createMenuPopup() {
        View popupLayout = getLayoutInflater().inflate(R.layout.popup_menu_web, null, false);
        LinearLayout pop1 = popupLayout.findViewById(R.id.pop1);
        LinearLayout pop2 = popupLayout.findViewById(R.id.pop2);
        LinearLayout pop3 = popupLayout.findViewById(R.id.pop3);
        LinearLayout pop4 = popupLayout.findViewById(R.id.pop4);
        setupMenuItem(pop1, R.drawable.browser_menu_tofriend, R.string.action_share_wechat);
        setupMenuItem(pop2, R.drawable.browser_menu_towechat, R.string.action_share_friends_stream);
        setupMenuItem(pop3, R.drawable.browser_menu_copylink, R.string.action_url_copy);
        setupMenuItem(pop4, R.drawable.browser_menu_refresh, R.string.action_web_refresh);

        RxView.clicks(pop1).subscribe(o -> {
            shareWebPage(true);
            AnalyticsHelper.wnk_share_sendToWechat(this);
            dismissMenu();
        }, Loge::w);
        RxView.clicks(pop2).subscribe(o -> {
            shareWebPage(false);
            AnalyticsHelper.wnk_share_shareOnMoments(this);
            dismissMenu();
        }, Loge::w);
        RxView.clicks(pop3).subscribe(o -> {
            copyLink();
            toastHelper.showToastShort(R.string.copy_success);
            AnalyticsHelper.wnk_share_copyUrl(this);
            dismissMenu();
        }, Loge::w);
        RxView.clicks(pop4).subscribe(o -> {
            if (!TextUtils.isEmpty(getCurrentUrl())) {
                webView.loadUrl(getCurrentUrl());
            }
            AnalyticsHelper.wnk_share_refresh(this);
            dismissMenu();
        }, Loge::w);
        return new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    private void setupMenuItem(LinearLayout item, int iconRes, int textRes) {
        ImageView icon = item.findViewById(R.id.pop_image);
        TextView text = item.findViewById(R.id.pop_title);
        icon.setImageResource(iconRes);
        text.setText(textRes);
    }

    private void copyLink() {
        String url = getCurrentUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText(getPackageName(), url));
        }
    }

    private void shareWebPage(boolean toFriend) {
        String url = getCurrentUrl();
        if (!TextUtils.isEmpty(url)) {
            webAppInterface.shareWebPage(toFriend, "", url, webView.getTitle(), "");
        }
    }
}
