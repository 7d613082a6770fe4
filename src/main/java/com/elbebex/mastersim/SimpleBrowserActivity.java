/*
 * Shows one web page, whose URL comes from the launching intent's data, inside an in-app WebView
 * with a toolbar title, a back button and a close button. onCreate reads the URL and calls
 * initView. initView finds the views, wires throttled click streams, applies the WebView settings
 * and installs a client that keeps link navigation inside the WebView, then starts the load. Back
 * steps through WebView history before leaving, and onDestroy detaches and destroys the WebView.
 */
package com.elbebex.mastersim;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.common.base.Logger;
import com.elbebex.settings.util.BLUtils;

import java.util.concurrent.TimeUnit;

public class SimpleBrowserActivity extends AppCompatActivity {

    /**
     * Appended to the app's private files directory to form one path, "<filesDir>/webcache", which
     * is used for both the WebView database and the app cache.
     */
    private static final String APP_CACHE_DIRNAME = "/webcache";

    private TextView mTitleView;

    private ImageView mBackButton;
    private ImageView mCloseButton;

    private WebView mWebView;

    private ViewGroup mWebViewParent;

    /**
     * Set in onCreate from the intent data before initView loads it.
     */
    String url;

    private void initView() {
        mTitleView = findViewById(R.id.tool_bar_title);
        mCloseButton = findViewById(R.id.close_button_image);
        mBackButton = findViewById(R.id.back_button_image);

        if (mCloseButton != null) {
            // throttleFirst keeps only the first click in each 500 ms window, so a quick double
            // tap calls finish once.
            RxView.clicks(mCloseButton)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> finish());
        }

        if (mBackButton != null) {
            // Same 500 ms throttling; routing through onBackPressed makes the button step back
            // through page history before closing.
            RxView.clicks(mBackButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( v -> onBackPressed());
        }
        mWebView = findViewById(R.id.web_view);
        mWebViewParent = findViewById(R.id.web_view_parent);

        setWebViewAllow(mWebView.getSettings());

        // 滚动条
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // The settings have to be in place before the loadUrl call below so that the first page
        // load already uses them.
        initmWebView();
        // Exceptions raised while installing the client or starting the load are caught here and
        // not logged.
        try {
            mWebView.setWebViewClient(new WebViewClient() {
                /**
                 * 页面加载结束后掉掉用
                 */
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // The toolbar shows the title of each page once it has finished loading.
                    mTitleView.setText(view.getTitle());
                    // The close button appears only once there is history to go back to, so on the
                    // first page the back button is the only way out.
                    mCloseButton.setVisibility((mWebView != null && mWebView.canGoBack()) ? View.VISIBLE : View.GONE);
                }

                /**
                 * 链接在本应用内打开。
                 */
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL here and returning true keeps every followed link inside
                    // this WebView instead of handing it to another app.
                    mWebView.loadUrl(url);
                    return true;
                }

            });
            mWebView.loadUrl(url);
        } catch (Exception e) {
        }

    }


    private void initmWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
        // LOAD_CACHE_ELSE_NETWORK uses cached content even when it is stale and goes to the
        // network only when nothing is cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);

        String cacheDirPath = getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;

        mWebView.getSettings().setDatabasePath(cacheDirPath);
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        // Failures in these calls are logged, and the WebView setup carries on.
        try {
            mWebView.getSettings().setSavePassword(false);
            // The file-URL access setters exist from API 16 (JELLY_BEAN).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
                mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // From API 11 these named JavaScript interfaces are removed, so page scripts
                // cannot call them.
                mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                mWebView.removeJavascriptInterface("accessibility");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }


    /**
     * Calls the two file-URL setters by name through BLUtils.invokeMethod, passing Boolean.FALSE.
     * A failure is logged, and the same settings object is returned so calls can be chained.
     */
    public static WebSettings setWebViewAllow(WebSettings webSettings) {
        try {
            // JELLY_BEAN，禁止文件访问漏洞：file域内执行任意js
            BLUtils.invokeMethod(webSettings, "setAllowFileAccessFromFileURLs", Boolean.FALSE);
            BLUtils.invokeMethod(webSettings, "setAllowUniversalAccessFromFileURLs", Boolean.FALSE);
        } catch (Exception e) {
            Logger.e(e);
        }
        return webSettings;
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so the slide animations replace the default exit
        // transition for every way of closing, including the close button.
        overridePendingTransition(R.anim.framework_slide_left_enter, R.anim.framework_slide_right_exit);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while there is history; the activity closes only when no
        // history is left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.jaeger.library.StatusBarUtil.setColor(this, Color.BLACK);
        setContentView(R.layout.simple_browser);
        // Requires a data URI on the launching intent; getData() returning null would throw here
        // before any view is set up.
        url = getIntent().getData().toString();
        initView();
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy(), and the field is nulled so that
        // the null checks in onBackPressed and onPageFinished skip it afterwards.
        if (mWebView != null && mWebViewParent != null) {
            mWebViewParent.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
