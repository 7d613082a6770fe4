/*
 * Shows a data-usage web page in an embedded browser for logged-in users and reloads it at most
 * once per refresh interval. onResume and taps on the error overlay call refresh, which checks
 * login and then loadPageIfStale, comparing elapsedRealtime with lastLoadTime. The interval starts
 * at 10 minutes and is replaced from remote config in onConfigUpdated; the fragment registers as
 * config listener in onCreateView and unregisters in onDestroyView. A JavaScript bridge named
 * msAndroid lets the page open other URLs, and the web clients switch between the progress bar,
 * the page and the error overlay.
 */
package com.elbebex.mastersim.view.main.trafficusage;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.browser.WkBrowserWebView;
import com.elbebex.core.config.MasterSimCTdataPlanUsage;
import com.elbebex.core.config.ConfigManager;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.config.UrlConfig;
import com.elbebex.mastersim.PageRouter;
import com.elbebex.mastersim.data.DataPlanManager;
import com.elbebex.mastersim.base.fragment.BaseFragment;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.LogUtil;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.webview.WkWebView;
import com.elbebex.webview.handler.WebChromeClientHandler;
import com.elbebex.webview.handler.WebViewClientHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.disposables.CompositeDisposable;
public class TrafficUsageCTFragment extends BaseFragment implements ConfigManager.ConfigListener {

    private static final long DATA_REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(10);
    private Unbinder unbinder;

    /**
     * Must be set before refresh runs, since refresh calls isLoggedIn on it.
     */
    DataPlanManager dataPlan;

    PageRouter pageRouter;

    @BindView(R.id.web_content)
    WkBrowserWebView webContent;

    @BindView(R.id.web_progress)
    LinearLayout webProgress;

    @BindView(R.id.error_content)
    RelativeLayout errorContent;

    /**
     * Used as the Context for config, analytics, URL building and the JavaScript bridge.
     */
    MainActivity mainActivity;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Milliseconds between allowed reloads; remote config may change it at any time.
     */
    private long refreshIntervalMs = DATA_REFRESH_INTERVAL_MS;

    /**
     * elapsedRealtime of the last load start; writing 0 makes the next check measure staleness
     * from device boot.
     */
    private long lastLoadTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_traffic_usage_ct, container, false);
        unbinder = ButterKnife.bind(this, view);

        // add config listener
        ConfigManager.getInstance(mainActivity).addListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // web settings
        webContent.setWebChromeClient(new WebChromeClientImpl(webContent));
        webContent.setWebViewClient(new CustomWebViewClient(webContent));
        // Methods of WebAppInterface marked @JavascriptInterface become callable from page script
        // through the msAndroid object.
        webContent.addJavascriptInterface(new WebAppInterface(mainActivity), "msAndroid");

        // reload on errorContent events
        RxView.clicks(errorContent)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // throttleFirst drops further taps within 500 ms, so rapid taps give one
                    // reload; zeroing lastLoadTime keeps the last load from holding this reload
                    // back.
                    lastLoadTime = 0;
                    refresh();
                }, LogUtil::logError);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground rechecks staleness, so the page reloads only once the
        // interval has passed.
        refresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // remove config listener
        ConfigManager.getInstance(mainActivity).removeListener(this);
        unbinder.unbind();
    }


    @Override
    public void onConfigUpdated() {
        try {
            // The config value is in seconds: "600" gives 600000 ms. A missing config or
            // non-numeric value throws, is logged, and leaves the previous interval in place.
            refreshIntervalMs = Long.parseLong(ConfigManager.getInstance(mainActivity)
                    .getConfig(MasterSimCTdataPlanUsage.class)
                    .getRefreshInterval()) * 1000;
        } catch (Exception e) {
            LogUtil.logError(e);
        }


    }


    public void refresh() {
        // Nothing is loaded for a logged-out user; the page stays as it was.
        if (dataPlan.isLoggedIn()) {
            LogUtil.log("render");
            loadPageIfStale();
        }
    }

    private void loadPageIfStale() {
        // Example: with the 10-minute default, a last load at 1000000 ms and now at 1500000 ms
        // gives 500000, not above 600000, so no reload happens.
        if (SystemClock.elapsedRealtime() - lastLoadTime > refreshIntervalMs) {
            AnalyticsHelper.wnk_inquire_dataUsage(mainActivity, dataPlan.getPhoneNumber(), true);
            webContent.loadUrl(UrlConfig.getDataUsageUrl(mainActivity));
            // Stamped when loading starts, not when it ends, so a failed load also counts toward
            // the interval until the error overlay is tapped.
            lastLoadTime = SystemClock.elapsedRealtime();

            // show progress when loading
            errorContent.setVisibility(View.GONE);
            // The progress bar shown here is hidden by onProgressChanged once progress passes 90.
            webProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes subscriptions held in disposables when the fragment is destroyed.
        disposables.clear();
    }


    //
    // bridge between js and native
    //
    public class WebAppInterface {

        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }


        @JavascriptInterface
        public void ms_pushWebView(String url) {
            // Zeroing lastLoadTime before opening the URL lets the page reload on this fragment's
            // next onResume.
            lastLoadTime = 0;
            pageRouter.openUrl(mContext, url, false);
        }

        /**
         * Exposed to page script but performs no action.
         */
        @JavascriptInterface
        public void ms_didCTCCLoginFinish() {
            // do nothing
        }
    }

    /**
     * Routes load failures to showErrorView; both onReceivedError signatures are handled, and HTTP
     * errors count only for the main frame so a failing sub-resource does not hide the page.
     */
    private class CustomWebViewClient extends WebViewClientHandler {
        CustomWebViewClient(WkWebView webview) {
            super(webview);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            showErrorView(view);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            showErrorView(view);
        }


        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (request.isForMainFrame()) {
                showErrorView(view);
            }
        }

        private void showErrorView(WebView view) {
            // Loading about:blank replaces the failed page before the overlay is shown; the
            // progress bar is left to onProgressChanged.
            view.loadUrl("about:blank");
            errorContent.setVisibility(View.VISIBLE);
        }
    }

    private class WebChromeClientImpl extends WebChromeClientHandler {

        WebChromeClientImpl(WkWebView webview) {
            super(webview);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogUtil.log("web onProgressChanged newProgress: " + newProgress);
            super.onProgressChanged(view, newProgress);
            if (webProgress != null) {
                // Progress above 90 counts as loaded; the null check covers callbacks after unbind
                // has cleared the field.
                if (newProgress > 90) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
