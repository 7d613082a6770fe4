/*
 * Shows one feed tab as a web page, with a logo loading view, a progress bar, a pull-to-refresh
 * wrapper and an error view with a retry button. A page is loaded in one of two ways: inline HTML
 * from the tab model is loaded straight into the web view, while a URL tab asks a background
 * handler thread to resolve the redirect URL and then posts it to a main-thread handler that shows
 * the web view and loads it. Web view events drive the progress bar, a 15-second load timeout, the
 * pageFinished flag and the error view. Tab lifecycle calls pause, resume or reload the web view,
 * and destroy stops the worker thread and unregisters from the message bus.
 */
package com.elbebex.feed.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.common.base.Logger;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.elbebex.feed.R;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.core.model.FeedItem;
import com.elbebex.webview.WkWebView;
import com.elbebex.webview.config.WebViewOptions;
import com.elbebex.webview.event.WebViewEventListener;
import com.elbebex.webview.event.model.WebViewEvent;
import com.elbebex.webview.support.WebViewListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own WebViewListener, so link clicks, new-window requests and the host activity
 * lookup of the web view all come back to this page.
 */
public class WkFeedWebPage extends WkFeedPage implements WebViewListener {

    /**
     * Codes for mainHandler: a resolved URL to load, a load timeout or error, and a tab with no
     * URL; MSG_LOAD_ERROR and MSG_LOAD_EMPTY both end in showErrorPage.
     */
    private static final int MSG_LOAD_URL = 2;
    private static final int MSG_LOAD_ERROR = 3;
    private static final int MSG_LOAD_EMPTY = 4;
    private Context context;
    private WkWebView webView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout refreshLayout;
    private ImageView logoImage;
    private RelativeLayout loadingView;
    private RelativeLayout errorView;
    private Animation logoAnimation;
    private Handler mainHandler;
    /**
     * Set only by destroy; both handlers check it so that queued results arriving after destroy
     * touch no views.
     */
    private boolean destroyed;
    /**
     * Cleared when a new load or page start begins and set on event type 5 or page finished;
     * shouldOverrideUrlLoading uses it to tell page-driven navigation from user clicks.
     */
    private boolean pageFinished;
    /**
     * Runs on the "feed_web" HandlerThread and handles only MSG_GET_REDIRECT_URL.
     */
    private Handler workerHandler;

    private static final int MSG_GET_REDIRECT_URL = 1;

    // Forwards media focus changes to the page as a web view event
    private app.common.handler.MessageHandler messageReceiver = new app.common.handler.MessageHandler(new int[]{
            15802014
    }) {
        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            Logger.debug("what:" + what);
            if (what == 15802014) {
                int arg = message.arg1;
                Bundle data = message.getData();
                // The media id may come either as the message object or under the "obj" key of the
                // bundle; the object wins when both are present.
                String mediaId = message.obj != null ? String.valueOf(message.obj) : data.getString("obj");
                // Any nonzero arg1 counts as focused, so arg1 of 1 or -1 both give true.
                boolean focused = arg != 0;
                Map<String, Object> event = new HashMap<>();
                event.put("type", "focus");
                event.put("mediaId", mediaId);
                event.put("focused", focused);
                if (webView != null) {
                    webView.dispatchEvent(new WebViewEvent(200, event));
                }
            }
        }
    };

    /**
     * Each constructor inflates the views, which also starts the first load, and only then joins
     * the message bus, so focus messages can reach a web view that already exists.
     */
    public WkFeedWebPage(Context context, FeedItem tabModel) {
        super(context, tabModel);
        this.context = context;
        initViews();
        app.common.handler.MessageBus.getInstance().addListener(messageReceiver);
    }

    public WkFeedWebPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        app.common.handler.MessageBus.getInstance().addListener(messageReceiver);
    }

    public WkFeedWebPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
        app.common.handler.MessageBus.getInstance().addListener(messageReceiver);
    }

    private void initViews() {

        inflate(getContext(), R.layout.feed_webview_page, this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.feed_content);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            public void onRefreshFinish() {
            }
        });

        loadingView = (RelativeLayout) findViewById(R.id.feed_loading);
        logoAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.feed_logo_anim);
        logoImage = (ImageView) findViewById(R.id.lighting_effect);
        logoImage.startAnimation(logoAnimation);

        errorView = (RelativeLayout) findViewById(R.id.feed_error_layout);
        findViewById(R.id.error_refresh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("reload");
                // With no model, or an inline page, the retry is handed to the message bus rather
                // than reloading the stored content here.
                if (tabModel == null || tabModel.isInlinePage()) {
                    app.common.handler.MessageBus.dispatch(158020015);
                } else {
                    loadPage();
                }
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.feed_webview_progressbar);
        webView = (WkWebView) findViewById(R.id.feed_webview);
        initWebView();
    }

    /**
     * The order matters: the options and listeners are set before any load, and both handlers must
     * exist before loadPage posts to the worker, whose reply goes to mainHandler.
     */
    private void initWebView() {

        // Drop script interfaces that older WebViews expose by default
        try {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Throwable e) {
            Logger.error(e.getMessage());
        }

        WebViewOptions webViewOptions = new WebViewOptions();
        webViewOptions.setJavaScriptEnabled(true);
        webViewOptions.setDomStorageEnabled(true);
        webViewOptions.setZoomEnabled(false);
        webViewOptions.setCacheMode(2);
        webViewOptions.setSource("wkfeed");
        webView.setWebViewOptions(webViewOptions);
        webView.setWebViewListener(this);
        initWebEvents();

        // The thread is started before its looper is read, because getLooper blocks until the
        // thread has one; it lives until destroy quits that looper.
        HandlerThread thread = new HandlerThread("feed_web");
        thread.start();
        workerHandler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_GET_REDIRECT_URL) {
                    // A missing model or an empty URL ends the request at once with
                    // MSG_LOAD_EMPTY, which mainHandler turns into the error view.
                    if (tabModel == null || TextUtils.isEmpty(tabModel.getUrl())) {
                        mainHandler.sendEmptyMessage(MSG_LOAD_EMPTY);
                        return false;
                    }

                    // The redirect lookup runs on the worker thread; its result is posted only if
                    // the page was not destroyed while it ran.
                    String url = FeedUtils.getRedirectUrl(tabModel);
                    if (!destroyed) {
                        Message message = new Message();
                        message.what = MSG_LOAD_URL;
                        message.obj = url;
                        mainHandler.sendMessage(message);
                        Logger.debug("MSG_GET_REDIRECT_URL " + url);
                    }

                }
                return false;
            }
        });

        // Every view change happens on this main-looper handler, whether the message came from the
        // worker thread or from the load timeout.
        mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_LOAD_URL:
                        Logger.debug("MSG_LOAD_URL " + msg.obj);
                        if (!destroyed) {
                            if (webView.getVisibility() != VISIBLE) {
                                webView.setVisibility(VISIBLE);
                            }

                            if (loadingView.getVisibility() != GONE) {
                                loadingView.setVisibility(GONE);
                                logoImage.clearAnimation();
                            }

                            // A fresh load resets pageFinished so that navigation during the load
                            // goes through FeedUtils.overrideUrlLoading and is not opened as a new
                            // page.
                            pageFinished = false;
                            webView.loadUrl((String) msg.obj);
                        }
                        break;
                    case MSG_LOAD_EMPTY:
                    case MSG_LOAD_ERROR:
                        if (!destroyed) {
                            showErrorPage();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });


        // The first load starts here, at the end of construction; it returns at once when tabModel
        // is still null.
        loadPage();
    }

    /**
     * Maps web view events to UI state: progress updates, page start (which arms the timeout),
     * type 5, page finished, and type 6, which shows the error view.
     */
    private void initWebEvents() {

        webView.addEventListener(new WebViewEventListener() {
            @Override
            public void onEvent(WebViewEvent event) {
                int eventType = event.getType();
                if (eventType == WebViewEvent.EVENT_ON_PROGRESS_CHANGED) {
                    // The extra is cast to Integer; a bad cast throws inside the try and is only
                    // logged.
                    int progress = (Integer) event.getExtra();
                    try {
                        // A progress of 10 or more shows the page is loading, so the pending
                        // timeout is cancelled; at 100 the bar is hidden, below that it is shown.
                        if (progress >= 10) {
                            mainHandler.removeMessages(MSG_LOAD_ERROR);
                        }

                        progressBar.setProgress(progress);
                        if (progress >= 100) {
                            if (progressBar.getVisibility() != GONE) {
                                progressBar.setVisibility(GONE);
                            }
                        } else {
                            if (progressBar.getVisibility() != VISIBLE) {
                                progressBar.setVisibility(VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        Logger.printException(e);
                    }

                } else if (event.getType() == WebViewEvent.EVENT_ON_PAGE_STARTED) {
                    Logger.debug("EVENT_ON_PAGE_STARTED " + event.getExtra());
                    // Treat a page that does not progress within 15 seconds as failed
                    mainHandler.removeMessages(MSG_LOAD_ERROR);
                    mainHandler.sendEmptyMessageDelayed(MSG_LOAD_ERROR, 15 * 1000);
                    // The blank page loaded by showErrorPage still rearms the timer above, but it
                    // skips the progress bar so the error view is not covered by a loading bar.
                    if ("about:blank".equals(event.getExtra())) {
                        return;
                    }

                    if (progressBar.getVisibility() != VISIBLE) {
                        progressBar.setVisibility(VISIBLE);
                    }
                    progressBar.setProgress(10);
                    pageFinished = false;

                } else if (event.getType() == 5) {
                    pageFinished = true;

                } else if (event.getType() == WebViewEvent.EVENT_ON_PAGE_FINISHED) {
                    mainHandler.removeMessages(MSG_LOAD_ERROR);
                    Logger.debug("EVENT_ON_PAGE_FINISHED " + event.getExtra());

                    if (progressBar.getVisibility() != GONE) {
                        progressBar.setVisibility(GONE);
                    }
                    refreshLayout.setRefreshing(false);

                    hideLoading();

                    pageFinished = true;
                } else if (eventType == 6) {

                    Logger.debug("EVENT_ON_RECEIVE_ERROR " + event.getExtra().toString());
                    showErrorPage();
                }
            }
        });
    }

    /**
     * Compares the old and new URLs to decide between refreshing and a full load.
     */
    @Override
    public void setTabModel(FeedItem tabModel) {
        FeedItem oldModel = this.tabModel;
        super.setTabModel(tabModel);
        // For example, an old URL "a" and a new URL "b" refresh; the same URL on a non-inline page
        // does nothing, and the same URL on an inline page reloads its content.
        if (oldModel != null && !oldModel.getUrl().equals(tabModel.getUrl())) {
            refresh();
        } else if (oldModel == null || this.tabModel.isInlinePage()) {
            loadPage();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Selecting the tab resumes the web view and retries at once if the tab was left on the error
     * view.
     */
    @Override
    public void select() {
        super.select();
        if (webView != null) {
            webView.onResume();
        }

        if (errorView != null && errorView.getVisibility() == VISIBLE) {
            loadPage();
        }
    }

    @Override
    public void unselect() {
        super.unselect();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void tabReselect() {
        super.tabReselect();
        refresh();
    }

    @Override
    public void reselect() {
        super.reselect();
        refresh();
    }

    /**
     * The timeout is cancelled and destroyed set before the looper quits, so any message already
     * queued on the main thread is ignored.
     */
    @Override
    public void destroy() {
        super.destroy();

        mainHandler.removeMessages(MSG_LOAD_ERROR);

        destroyed = true;
        // Quitting discards any queued redirect request and ends the "feed_web" thread.
        workerHandler.getLooper().quit();
        try {
            webView.destroy();
        } catch (Exception e) {
            Logger.printException(e);
        }
        if (messageReceiver != null) {
            app.common.handler.MessageBus.getInstance().removeListener(messageReceiver);
        }
    }

    /**
     * Reloads only from a visible error view or web view; while the loading view is still showing,
     * nothing happens.
     */
    public void refresh() {

        if (errorView != null && errorView.getVisibility() == VISIBLE) {
            loadPage();
        } else if (webView != null && webView.getVisibility() == VISIBLE) {

            if (progressBar.getVisibility() != VISIBLE) {
                progressBar.setVisibility(VISIBLE);
            }

            progressBar.setProgress(10);
            refreshLayout.setRefreshing(true);
            // Removing before sending keeps at most one redirect request queued, so repeated pulls
            // trigger one lookup.
            workerHandler.removeMessages(MSG_GET_REDIRECT_URL);
            workerHandler.sendEmptyMessage(MSG_GET_REDIRECT_URL);
        }
    }

    /**
     * Clears any error state first, then picks the inline path only when the tab is inline and has
     * content; an inline tab with empty content falls through to the URL path.
     */
    private void loadPage() {

        if (tabModel == null) {
            return;
        }

        hideErrorPage();

        if (tabModel.isInlinePage() && !TextUtils.isEmpty(tabModel.getContent())) {

            if (webView.getVisibility() != VISIBLE) {
                webView.setVisibility(VISIBLE);
            }

            if (loadingView.getVisibility() != GONE) {
                loadingView.setVisibility(GONE);
                logoImage.clearAnimation();
            }

            pageFinished = false;
            // Pull-to-refresh is turned off for inline content and turned back on for the URL path
            // below.
            refreshLayout.setEnabled(false);
            try {
                webView.clearView();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The tab URL serves as the base URL, so relative links in the inline HTML resolve
            // against it.
            webView.loadDataWithBaseURL(tabModel.getUrl(), tabModel.getContent(), "text/html", "utf-8", null);

        } else {
            refreshLayout.setEnabled(true);
            workerHandler.removeMessages(MSG_GET_REDIRECT_URL);
            workerHandler.sendEmptyMessage(MSG_GET_REDIRECT_URL);
        }
    }

    /**
     * Loading about:blank replaces the failed content behind the error view; the timeout is
     * cancelled first so it cannot fire a second time.
     */
    public void showErrorPage() {

        Logger.debug("showErrorPage");

        mainHandler.removeMessages(MSG_LOAD_ERROR);
        webView.loadUrl("about:blank");

        if (progressBar.getVisibility() != GONE) {
            progressBar.setVisibility(GONE);
        }

        refreshLayout.setRefreshing(false);

        hideLoading();

        if (errorView.getVisibility() != VISIBLE) {
            errorView.setVisibility(VISIBLE);
        }
    }

    /**
     * Ends by showing the loading view, which stays up until a URL is loaded, the inline branch of
     * loadPage hides it, or the page finishes.
     */
    public void hideErrorPage() {

        Logger.debug("hideErrorPage");

        if (progressBar.getVisibility() != GONE) {
            progressBar.setVisibility(GONE);
        }

        refreshLayout.setRefreshing(false);

        if (errorView != null && errorView.getVisibility() != GONE) {
            errorView.setVisibility(GONE);
        }

        showLoading();
    }

    /**
     * The animation is restarted only when the view was hidden, so repeated calls do not restart
     * it.
     */
    public void showLoading() {
        if (loadingView != null && loadingView.getVisibility() != VISIBLE) {
            loadingView.setVisibility(VISIBLE);
            logoImage.startAnimation(logoAnimation);
        }
    }

    private void hideLoading() {
        if (loadingView.getVisibility() != GONE) {
            loadingView.setVisibility(GONE);
            logoImage.clearAnimation();
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {

    }

    /**
     * Before the page has finished, every URL goes to FeedUtils.overrideUrlLoading; afterwards,
     * URLs that FeedUtils.shouldOpenNewPage accepts open as a new page with source "href" and are
     * consumed.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (!pageFinished) {
            return FeedUtils.overrideUrlLoading(this.webView, url);
        }

        try {
            if (!TextUtils.isEmpty(url)) {
                // A click is logged only when the tab model asks for it, before the page opens.
                if (FeedUtils.shouldOpenNewPage(url)) {
                    if (tabModel.shouldLogClick()) {
                        FeedLogger.logClick();
                    }
                    FeedUtils.openPage(getContext(), url, "href", tabModel.getSource());
                    return true;
                } else {
                    return FeedUtils.overrideUrlLoading(this.webView, url);
                }
            }
        } catch (Exception e) {
            Logger.printException(e);
        }
        // An empty URL, or an exception from the helpers, returns false and lets the web view load
        // the URL itself.
        return false;
    }

    @Override
    public void onHideCustomView() {

    }

    @Override
    public void onRequestFocus() {

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onCloseWindow() {
    }

    /**
     * A helper web view is handed back through the transport, and sendToTarget passes it to the
     * requesting view; its client catches the first URL and opens it as a page instead of loading
     * it.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

        WkWebView newWebView = new WkWebView(view.getContext());
        newWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (tabModel.shouldLogClick()) {
                    FeedLogger.logClick();
                }
                // Window requests open with source "createwindow" and an empty tab source, unlike
                // in-page links.
                FeedUtils.openPage(getContext(), url, "createwindow", "");
                return true;
            }
        });

        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

    }

    /**
     * Returns null when the page was built with a context that is not an Activity.
     */
    @Override
    public Activity getActivity() {
        if (context instanceof Activity) {
            return (Activity) context;
        }

        return null;
    }
}
