/*
 * Shows a single web page with a loading bar over its top and an error panel that reloads on tap.
 * It uses the same message routing as the video article view but has no player. Bus messages reach
 * dispatchMessage through the handler, which drives the bar and the panel or opens links. The
 * handler is registered while the views are built and removed in destroy. After destroy, only
 * getTitle and the panel's click still guard against the cleared web view.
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
import com.raltarel.feed.webview.SystemWebView;
import com.raltarel.feed.webview.jsapi.WifikeyJsBridge;
import com.elbebex.mastersim.R;
import app.common.handler.MessageHandler;
import app.common.handler.MessageBus;
import app.common.base.Logger;

public class DetailWebView extends FrameLayout {

	private SystemWebView webView;
	private ProgressBar progressBar;
	private DetailErrorView errorView;
	private WifikeyJsBridge jsBridge;

	private MessageHandler handler = new MessageHandler() {
		@Override
		public void handleMessage(Message msg) {
			// Unpacks each bus message into plain arguments for dispatchMessage.
			DetailWebView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
		}
	};

	public DetailWebView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		setBackgroundResource(R.color.araapp_framework_white_color);
		webView = new SystemWebView(context);
		webView.setHandlerId(handler.getId());
		jsBridge = new WifikeyJsBridge(webView);
		// The bridge stays in a field so destroy can end it before the web view is released.
		webView.addJavascriptInterface(jsBridge, "wifikeyJsBridge");
		webView.getSettings().setUserAgentString(
				FeedApp.getSingleton().getFeedUserAgent(webView));
		Logger.debug(webView.getSettings().getUserAgentString());
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addView(webView, params);

		LayoutInflater mInflater = LayoutInflater.from(context);
		progressBar = (ProgressBar) mInflater.inflate(
				R.layout.araapp_browser_progressbar, null);
		LayoutParams fparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(progressBar, fparams);

		errorView = new DetailErrorView(context);
		errorView.setVisibility(GONE);
		errorView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The null check stops a tap after destroy from touching the cleared web view.
				if (webView != null) {
					webView.reload();
				}
			}
		});
		LayoutParams eparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addView(errorView, eparams);

		MessageBus.addListener(handler);
	}

	private void openUrl(String url) {
		// A URL containing "game" opens with the flag set to true. All others, including null, get
		// false.
		if (url != null && url.contains("game")) {
			FeedItemNavigator.openUrl(getContext(), url, true);
		} else {
			FeedItemNavigator.openUrl(getContext(), url, false);
		}
	}

	// Routes web view events delivered through the message bus
	public void dispatchMessage(int what, int arg1, int arg2, Object obj) {
		// Unlisted ids fall through and are ignored. The page and link ids expect a String in obj.
		if (what == 58202100) {
			onPageStarted((String) obj);
		} else if (what == 58202101) {
			onPageFinished((String) obj);
		} else if (what == 58202104) {
			updateProgress(arg1);
		} else if (what == 58202103) {
			onPageEvent((String) obj);
		} else if (what == 58202105) {
			showError(obj);
		} else if (what == 58202102) {
			onStatusChanged(arg1);
		} else if (what == 58202106) {
			openUrl((String) obj);
		}
	}

	public void loadUrl(String url) {
		Logger.info("url:" + url);
		webView.loadUrl(url);
	}

	public boolean handleBackPressed() {
		Logger.debug("onBackPressed");
		// Steps back in the page history when it can. False lets the caller handle the key.
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	public void destroy() {
		// Removing the listener first stops new messages before the bridge and web view are torn
		// down.
		MessageBus.removeListener(handler);
		jsBridge.onDestory();
		jsBridge = null;
		webView.release();
		webView = null;
	}

	public void onPageFinished(String url) {
		FeedUtils.setVisibilityIfChanged(progressBar, View.GONE);
	}

	public String getTitle() {
		// Returns an empty string once destroy has cleared the web view.
		if (webView != null) {
			return webView.getTitle();
		}
		return "";
	}

	public String getUrl() {
		return webView.getUrl();
	}

	public void onPageStarted(String url) {
		FeedUtils.setVisibilityIfChanged(errorView, View.GONE);
		FeedUtils.setVisibilityIfChanged(progressBar, View.VISIBLE);
		// Starting at 10 shows some progress before the first update arrives.
		progressBar.setProgress(10);
	}

	public void onStatusChanged(int status) {
	}

	public void onPageEvent(String args) {
	}

	public void pause() {
		webView.onPause();
	}

	public void updateProgress(int progress) {
		FeedUtils.setVisibilityIfChanged(progressBar, View.VISIBLE);
		progressBar.setProgress(progress);
		// A report of 100 hides the bar the same way a finished page does.
		if (progress == 100) {
			onPageFinished(webView.getUrl());
		}
	}

	public void showError(Object obj) {
		FeedUtils.setVisibilityIfChanged(progressBar, View.GONE);
		FeedUtils.setVisibilityIfChanged(errorView, View.VISIBLE);
	}

	public void resume() {
		webView.onResume();
	}

	public void reload() {
		Logger.info("reload");
		// Reloads the page in place, and onPageStarted then hides any error panel that is showing.
		webView.reload();
	}

	public void setShouldOverrideUrl(boolean flag) {
		webView.setShouldOverrideUrl(flag);
	}

	public int getPercent() {
		return 0;
	}
}
