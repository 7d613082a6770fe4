/*
 * Stacks a video player above a web page in one frame, with a loading bar over the top edge and a
 * tap-to-reload error panel. Page events arrive as bus messages: the handler forwards each one to
 * dispatchMessage, which switches on the message id to update the bar, show the error panel or
 * open a link. bindData loads the item's URL and, for video items, sets up the player and starts
 * it. The handler is added to the bus while the views are built and removed only in destroy.
 * Destroy releases the web view and clears its field, so no other method may be called after it.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.LayoutParamsUtils;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.VideoItem;
import com.raltarel.feed.webview.SystemWebView;
import com.raltarel.feed.webview.jsapi.WifikeyJsBridge;
import com.raltarel.video.VideoPlayerView;
import com.elbebex.mastersim.R;
import app.common.handler.MessageHandler;
import app.common.handler.MessageBus;
import app.common.base.Logger;

public class ArticleVideoWebView extends FrameLayout {

    private VideoPlayerView videoView;
    private SystemWebView webView;
    private ProgressBar progressBar;
    private DetailErrorView errorView;
    private WifikeyJsBridge jsBridge;

    /**
     * Unpacks each bus message into plain values so dispatchMessage can also be called directly.
     */
    private MessageHandler handler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            ArticleVideoWebView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    public ArticleVideoWebView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setBackgroundResource(R.color.araapp_framework_white_color);

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout, LayoutParamsUtils.newLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Video area about 16:9 of the screen width
        float x = DisplayUtils2.getScreenWidth();
        // With a screen width of 1080 px the height is 1080 / 1.78 = 606.7, truncated to 606 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)x, (int)(x / 1.78F));
        videoView = new VideoPlayerView(context);
        videoView.setNetworkTipMode(FeedSettings.getVideoNetworkTipMode());
        videoView.setLayoutParams(params);
        contentLayout.addView(videoView);

        webView = new SystemWebView(context);
        // The web view gets this handler's id before the handler is registered on the bus at the
        // end of initViews.
        webView.setHandlerId(handler.getId());
        jsBridge = new WifikeyJsBridge(webView);
        // The bridge is kept in a field so destroy can shut it down before the web view is
        // released.
        webView.addJavascriptInterface(jsBridge, "wifikeyJsBridge");
        webView.getSettings().setUserAgentString(
                FeedApp.getSingleton().getFeedUserAgent(webView));
        Logger.debug(webView.getSettings().getUserAgentString());
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(webView, params);

        LayoutInflater mInflater = LayoutInflater.from(context);
        progressBar = (ProgressBar) mInflater.inflate(R.layout.araapp_browser_progressbar, null);
        LayoutParams fparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Frame children draw in the order they are added. The bar therefore sits over the top of
        // the content, and the error panel, added last, covers everything when it is shown.
        addView(progressBar, fparams);

        errorView = new DetailErrorView(context);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel reloads the current page, and onPageStarted then hides the
                // panel again.
                webView.reload();
            }
        });
        LayoutParams eparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(errorView, eparams);

        MessageBus.addListener(handler);
    }

    private void openUrl(String url) {
        // A URL containing "game" is opened with the flag set to true. Every other URL, including
        // null, gets false.
        if (url != null && url.contains("game")) {
            FeedItemNavigator.openUrl(getContext(), url, true);
        } else {
            FeedItemNavigator.openUrl(getContext(), url, false);
        }
    }

    // Routes web view events delivered through the message bus
    public void dispatchMessage(int what, int arg1, int arg2, Object obj) {
        // Each id maps to one method and unlisted ids are ignored. The page and link ids rely on
        // the sender putting a String in obj.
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

    public void bindData(AppAdItem item) {
        Logger.info("url:" + item.getUrl());
        // The page is loaded for every item; only the player's visibility and setup depend on the
        // item type.
        webView.loadUrl(item.getUrl());

        if (item instanceof VideoItem) {
            videoView.setVisibility(View.VISIBLE);
            // A poster is set only when the item has exactly one image, so with zero or several
            // images the player gets none.
            if (item.getImageCount() == 1) {
                videoView.setPoster(item.getImage(0));
            }
            videoView.setResizeMode(0);
            videoView.setTitle(item.getTitle());
            videoView.setControls(true);
            videoView.setSrc(((VideoItem) item).getSrc());
            videoView.setLoop(false);
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
        }
    }

    public boolean handleBackPressed() {
        Logger.debug("onBackPressed");
        if (videoView != null) {
            // The player gets the first chance at the back key, then the page history. False tells
            // the caller that nothing here used the key.
            if (videoView.onBackPressed()) {
                return true;
            }
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        // Stops playback, then unregisters the handler so no new message arrives while the bridge
        // and web view are torn down.
        videoView.stop();
        MessageBus.removeListener(handler);
        jsBridge.onDestory();
        jsBridge = null;
        webView.release();
        webView = null;
    }

    public void onPageFinished(String url) {
        FeedUtils.setVisibilityIfChanged(progressBar, View.GONE);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public void onPageStarted(String url) {
        FeedUtils.setVisibilityIfChanged(errorView, View.GONE);
        FeedUtils.setVisibilityIfChanged(progressBar, View.VISIBLE);
        // A new load starts the bar at 10, so some progress shows before the first update arrives.
        progressBar.setProgress(10);
    }

    public void pauseMedia() {
        videoView.pause();
        webView.onPause();
    }

    public void updateProgress(int progress) {
        FeedUtils.setVisibilityIfChanged(progressBar, View.VISIBLE);
        progressBar.setProgress(progress);
        // A report of 100 hides the bar through the same path as a finished page.
        if (progress == 100) {
            onPageFinished(webView.getUrl());
        }
    }

    public void showError(Object obj) {
        // Hides the bar so it does not sit over the error panel. The obj argument is not read.
        FeedUtils.setVisibilityIfChanged(progressBar, View.GONE);
        FeedUtils.setVisibilityIfChanged(errorView, View.VISIBLE);
    }

    public void onStatusChanged(int status) {
    }

    public void onPageEvent(String args) {
    }

    public void resumeMedia() {
        // Resumes the player first and then the web view, matching the order used in pauseMedia.
        videoView.play();
        webView.onResume();
    }

    public void setShouldOverrideUrl(boolean flag) {
        webView.setShouldOverrideUrl(flag);
    }

    public int getPercent() {
        return 0;
    }
}
