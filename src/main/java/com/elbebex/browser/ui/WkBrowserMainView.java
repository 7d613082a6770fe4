package com.elbebex.browser.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.elbebex.browser.WkBrowserConfig;
import com.elbebex.browser.WkBrowserWebView;
import com.elbebex.webview.event.WebViewEventListener;
import com.elbebex.webview.event.model.WebViewEvent;

/**
 * The body of a browser page: the web view with a progress line over it. Hands the page's title,
 * history and bar requests to its fragment.
 */
public class WkBrowserMainView extends FrameLayout implements WebViewEventListener {

    private final WkBaseFragment fragment;
    private final WkBrowserWebView webView;
    private final ProgressBar progressBar;

    public WkBrowserMainView(WkBaseFragment fragment, WkBrowserConfig config) {
        super(fragment.getActivity());
        this.fragment = fragment;
        webView = new WkBrowserWebView(getContext());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        webView.addEventListener(this);
        if (config.isDownloadAllowed()) {
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public WkBrowserWebView getWebView() {
        return webView;
    }

    @Override
    public void onEvent(WebViewEvent event) {
        switch (event.getType()) {
            case WebViewEvent.EVENT_ON_PROGRESS_CHANGED:
                int progress = (Integer) event.getExtra();
                progressBar.setProgress(progress);
                progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
                break;
            case WebViewEvent.EVENT_ON_PAGE_STARTED:
            case WebViewEvent.EVENT_ON_PAGE_FINISHED:
                fragment.updateCloseButton(webView.canGoBack());
                break;
            case WebViewEvent.EVENT_ON_RECEIVED_TITLE:
                fragment.onReceivedTitle((String) event.getExtra());
                break;
            case WebViewEvent.EVENT_SHOW_OPTION_MENU:
            case WebViewEvent.EVENT_HIDE_OPTION_MENU:
                fragment.setOptionMenuVisible(event.getType() == WebViewEvent.EVENT_SHOW_OPTION_MENU);
                break;
            case WebViewEvent.EVENT_SHOW_ACTION_BAR:
            case WebViewEvent.EVENT_HIDE_ACTION_BAR:
                fragment.setActionBarVisible(event.getType() == WebViewEvent.EVENT_SHOW_ACTION_BAR);
                break;
            default:
                break;
        }
    }
}
