/*
 * Hosts an article page as a stack of three children in one FrameLayout: a web view, a progress
 * bar drawn over its top, and an error view that covers everything while visible. Web view events
 * reach it as MessageBus messages, which messageListener forwards to dispatchMessage, and that
 * method routes each message id to a progress, error, height or navigation handler. loadUrl stores
 * the report context and a start time. The first content-height message with a real height then
 * sends one page-enter report. destroy sends the page-leave report, unregisters the listener and
 * releases the bridge and web view.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.DeepLinkPlan;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.webview.jsapi.WifikeyJsBridge;
import com.elbebex.mastersim.R;

import app.common.base.Logger;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;

/**
 * 包含webView，支持注入JS APi
 * 
 */
public class ArticleView extends FrameLayout {

    private ProgressBar progressBar;
    protected DetailErrorView errorView;
	private AritcleWebView webView;
    private WifikeyJsBridge jsBridge;
    private long loadStartTime;
    private String channelId;
    private String scene;
    private DeepLinkPlan reportParams;
    /**
     * Unpacks each bus message into its what, arg1, arg2 and obj fields for dispatchMessage. Its
     * id list is handed to the web view in initViews, and the handler stays on MessageBus until
     * destroy removes it.
     */
    private MessageHandler messageListener = new MessageHandler() {

        @Override
        public void handleMessage(Message msg) {
            ArticleView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    public ArticleView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setBackgroundResource(R.color.araapp_framework_white_color);

        webView = new AritcleWebView(context);

		// Passes the handler's message id list to the web view, before the handler itself is
		// registered on the bus at the end of initViews.
		webView.addMessageIds(messageListener.getMessageIds());

		// 增加JavascriptInterface
        jsBridge = new WifikeyJsBridge(webView);
		// Page scripts reach the bridge object through the JavaScript global name given here, so
		// that string must match what the pages call.
		webView.addJavascriptInterface(jsBridge, "wifikeyJsBridge");

		webView.getSettings().setUserAgentString(FeedApp.getSingleton().getFeedUserAgent(webView));
        Logger.debug(webView.getSettings().getUserAgentString());

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(webView, lp);

		// The bar is inflated with no parent, so its size comes only from lp1. It is added after
		// the web view, which draws it over the page's top edge.
		progressBar = (ProgressBar) LayoutInflater.from(context)
                .inflate(R.layout.araapp_browser_progressbar, null);
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(progressBar, lp1);
        // The error view is added last, so while visible it hides both the page and the bar.
        // Tapping it reloads the current page, provided destroy has not yet cleared webView.
        errorView = new DetailErrorView(context);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (webView != null) {
                    webView.reload();
                }
            }
        });
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(errorView, lp2);
        MessageBus.addListener(messageListener);
    }

    /**
     * Message ids that match no branch are ignored. The page-start, page-finish, page-error and
     * open-url ids expect a String in object, and the cast fails for any other type.
     */
    public void dispatchMessage(int msgId, int arg1, int arg2, Object object) {

        if (msgId == 58202100) {
            showProgress((String) object);
        } else if (msgId == 58202101) {
            hideProgress((String) object);
        } else if (msgId == 58202104) {
            updateProgress(arg1);
        } else if (msgId == 58202103) {
            onPageError((String) object);
        } else if (msgId == 58202105) {
            showError(object);
        } else if (msgId == 58202102) {
            onContentHeightChanged(arg1);
        } else if (msgId == 58202106) {
            openUrl((String) object);
        }
    }

    private void hideProgress(String url) {
        FeedUtils.setVisibilityIfChanged(progressBar, GONE);
    }

    /**
     * A new page load also hides any error page left from an earlier failure. The bar restarts at
     * 10 so it shows as soon as loading begins.
     */
    private void showProgress(String url) {
        FeedUtils.setVisibilityIfChanged(errorView, GONE);
        FeedUtils.setVisibilityIfChanged(progressBar, VISIBLE);
        progressBar.setProgress(10);
    }
    
    /**
     * Every progress message makes the bar visible again. At exactly 100 the bar is hidden, so a
     * page that never reaches 100 keeps it showing until the page-finish or error message arrives.
     */
    private void updateProgress(int newProgress) {
        FeedUtils.setVisibilityIfChanged(progressBar, VISIBLE);
        progressBar.setProgress(newProgress);

        if (newProgress == 100) {
            hideProgress(webView.getUrl());
        }
    }

    private void onPageError(String url) {
        
    }

    private void showError(Object object) {
        FeedUtils.setVisibilityIfChanged(progressBar, GONE);
        FeedUtils.setVisibilityIfChanged(errorView, VISIBLE);
    }

    /**
     * Content height is only logged and passed on, because it decides when the page counts as
     * displayed for reporting.
     */
    private void onContentHeightChanged(int newHeight) {
        Logger.debug("newHeight:" + newHeight);
        reportPageDisplay(newHeight);
    }

    private void openUrl(String url) {
        // A null url takes the else branch. Any url containing "game" anywhere, for example in a
        // query parameter, takes the true flag.
        if (url != null && url.contains("game")) {
            FeedItemNavigator.openUrl(getContext(), url, true);
        } else {
            FeedItemNavigator.openUrl(getContext(), url, false);
        }
    }

    /**
     * 增加页面的进入事件日志
     */
    private void reportPageDisplay(int newHeight) {
        // loadStartTime is above zero only between loadUrl and the first report. Early returns
        // keep it set, so a later height message can still report. Example: height 5 is logged and
        // skipped, then height 800 with no error page sends the event and resets the time to 0.
        if (loadStartTime > 0) {
            Logger.info("webview H:" + newHeight);
            if (newHeight < 10) {
                Logger.info("webview no content");
                return;
            }
            if (errorView.getVisibility() == View.VISIBLE) {
                Logger.info("webview display error page");
                return;
            }
            long interval = System.currentTimeMillis() - loadStartTime;
            if (interval > 0) {
                FeedReporter.getInstance().reportDpPageEnterEvent(channelId,
                        reportParams, scene);
                // Resetting to 0 limits the enter event to one per loadUrl call.
                loadStartTime = 0;
            }
        }
    }

    /**
     * The channel, scene and plan are stored before loading so that the enter and leave reports
     * describe this page.
     */
    public void loadUrl(String url, String channelId, String scene,
            DeepLinkPlan reportParams) {
        Logger.info("url:" + url);
        loadStartTime = System.currentTimeMillis();
        this.channelId = channelId;
        this.scene = scene;
        this.reportParams = reportParams;
        webView.loadUrl(url);
    }

    /**
     * 尝试处理返回键事件
     * 
     * @return true: 消费了事件，false: 未消费
     */
    public boolean handleBackPressed() {
        Logger.debug("onBackPressed");
        // Steps back through the web view's own history first. It returns false only when there is
        // no history left, so the caller can then close the page.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * The leave report reads channelId, reportParams and scene, which stay null if loadUrl was
     * never called. After this method webView and jsBridge are null, and of the web view methods
     * below, only getTitle checks for that.
     */
    public void destroy() {

        FeedReporter.getInstance().reportDpPageLeaveEvent(this.channelId,
                this.reportParams, this.scene);
		MessageBus.removeListener(messageListener);
        jsBridge.onDestory();
        jsBridge = null;
		webView.release();
        webView = null;
    }

    public String getTitle() {
		// Returns an empty string instead of a title once destroy has cleared the web view.
		return webView != null ? webView.getTitle() : "";
    }

    public String getUrl() {
		return webView.getUrl();
    }
    
    public int getPercent() {
        return 0;
    }

    public void pauseWeb() {
		webView.onPause();
    }

    public void resumeWeb() {
		webView.onResume();
    }

	public void setShouldOverrideUrl(boolean shouldOverride) {
		webView.setShouldOverrideUrl(shouldOverride);
	}
}
