/*
 * Shows one article in a web view stacked over a comment list, with an optional comment toolbar, a
 * comment editor, and loading and error overlays, and reports how long the page took to appear.
 * load or loadDirect sets the current item, scene and start time, then shows the page from the
 * page cache, from a background fetch, or from its URL. Web view events and fetch results come
 * back as messages on the shared handler, and dispatchMessage routes them to the callbacks that
 * switch the overlays. A content height of at least 10, while the error view is hidden, reports
 * the load time. destroy ends the view's use by unregistering the handler and releasing the web
 * view and comment controller.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.cache.PageCache;
import com.raltarel.feed.cache.download.ContentFetchTask;
import com.raltarel.feed.comment.CommentActionListener;
import com.raltarel.feed.comment.ItemLongClickListener;
import com.raltarel.feed.comment.ui.components.CommentEditView;
import com.raltarel.feed.comment.ui.components.CommentToolBar;
import com.raltarel.feed.db.FeedDbHelper;
import com.raltarel.feed.model.ArticleItem;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.share.ShareDialogBase;
import com.raltarel.feed.webview.jsapi.WifikeyJsBridge;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import app.common.handler.TaskExecutor;
import app.stats.StatsReporter;
import app.common.base.Logger;
import com.raltarel.core.account.BLAccountManager;
import com.elbebex.mastersim.R;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class ArticleDetailView extends FrameLayout {

    private ArticleItem item;
    /**
     * Wall-clock milliseconds when the current load began; zero means the load time was already
     * reported, so reportRenderTime does nothing.
     */
    private long startTime;
    // 0: direct request, 1: preloaded cache, 2: downloaded content
    private int loadMode;
    private DetailErrorView errorView;
    private DetailLoadingView loadingView;
    private AritcleWebView webView;
    /**
     * Overwritten by every load call and only passed through to the load reports.
     */
    private int requestTimeout = 1000;
    private WifikeyJsBridge jsBridge;
    private CommentFeedPage commentController;
    private CommentToolBar toolBar;
    private String sceneId;
    /**
     * Cleared by the first load-time report or the first error; if it is still set at destroy, a
     * network check is run for the scene.
     */
    private boolean reportPending = true;

    /**
     * Heights under 10 count as no content, and a visible error page blocks the report. With
     * startTime 1000 and a current time of 1450, it reports 450 ms and then zeroes startTime so
     * later height changes don't report again. An elapsed time of zero leaves the report armed.
     */
    private void reportRenderTime(int newHeight) {
        if (startTime > 0) {
            Logger.debug("webview H:" + newHeight);
            if (newHeight < 10) {
                Logger.debug("webview no content");
                return;
            }
            if (errorView.getVisibility() == VISIBLE) {
                Logger.debug("webview display error page");
                return;
            }
            long loadTime = System.currentTimeMillis() - startTime;
            if (loadTime > 0) {
                reportPending = false;
                FeedReporter.getInstance().reportLoadEvent(sceneId, item, loadTime, loadMode, requestTimeout);
                startTime = 0;
            }
        }
    }

    /**
     * Editor callbacks; commentSent makes onLike report the comment box input only once until a
     * comment is sent or a new article is loaded.
     */
    private CommentActionListener commentListener = new CommentActionListener() {
        @Override
        public void onLike() {
            if (!commentSent) {
                FeedReporter.reportCmtBoxInput(sceneId, item);
                commentSent = true;
            }
        }

        @Override
        public void onReply() {
            editView.show();
            FeedReporter.reportWriteComment(sceneId, item);
        }

        @Override
        public void onDelete() {
            editView.hide();
        }

        @Override
        public void onReport() {
            FeedReporter.reportClickComment(sceneId, item);
            // An empty editor aborts the send before any login check.
            if (TextUtils.isEmpty(editView.getContent())) {
                return;
            }
            // When the user is logged out, only login starts; the text stays in the editor and
            // must be sent again.
            if (!BLAccountManager.getInstance().isLogin()) {
                BLAccountManager.getInstance().login(getContext());
            } else {
                commentController.addComment(editView.getContent());
                editView.hideInput(true);
                AndroidUtils.showToastResId(getContext(), R.string.araapp_feed_news_comment_success);
                postDelayed(new Runnable() {
                    public void run() {
                        detailLayout.collapseWebView();
                    }
                }, 300);

                FeedReporter.reportSendComment(sceneId, item);
                // Re-arms the one-time input report for the next comment.
                commentSent = false;
            }
        }
    };
    /**
     * Dispatches on the id of the toolbar child that was clicked.
     */
    private ItemLongClickListener toolBarListener = new ItemLongClickListener() {
        @Override
        public void onItemLongClick(View view) {
            if (view.getId() == R.id.feed_cmt_toolbar_input) {
                editView.show();
                FeedReporter.reportWriteComment(sceneId, item);
            } else if (view.getId() == R.id.feed_cmt_toolbar_bubble) {
                // With zero comments there is nothing to reveal, so the editor opens instead of
                // toggling the web view.
                if (toolBar.getCommentCount() != 0) {
                    detailLayout.toggleWebView();
                } else {
                    editView.show();
                    FeedReporter.reportWriteComment(sceneId, item);
                }
            } else if (view.getId() == R.id.feed_cmt_toolbar_share) {
                ShareDialogBase.showShareDialog(view.getContext(), item);
            } else if (view.getId() == R.id.feed_cmt_toolbar_like) {
                // The favorite is flipped from the toolbar's current icon state rather than from
                // the database.
                if (toolBar.isFavSelected()) {
                    toolBar.setFavIcon(false);
                    AndroidUtils.showToastResId(getContext(), R.string.araapp_feed_news_like_cancel);
                    FeedDbHelper.removeFavoriteAsync(item);
                } else {
                    toolBar.setFavIcon(true);
                    AndroidUtils.showToastResId(getContext(), R.string.araapp_feed_news_like_success);
                    FeedDbHelper.addFavoriteAsync(item);
                }
            }
        }
    };
    private CommentEditView editView;
    private boolean commentSent = false;
    /**
     * Runs ContentFetchTask off the UI thread and is also handed to the comment controller.
     */
    private TaskExecutor executor;
    /**
     * Forwards every message to dispatchMessage, so web view callbacks, fetch results and bus
     * messages all pass through one switch.
     */
    private MessageHandler handler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            ArticleDetailView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };
    private DetailWrapperLayout detailLayout;

    public ArticleDetailView(Context context) {
        super(context);
        executor = new TaskExecutor(1, 10);
        initViews(context);
    }

    /**
     * Children are added in stacking order: the content column first, then the editor, the loading
     * view and the error view. Later FrameLayout children draw above earlier ones, so the error
     * view covers the loading view, which covers the content.
     */
    private void initViews(Context context) {
        setBackgroundResource(R.color.araapp_framework_white_color);
        detailLayout = new DetailWrapperLayout(context);
        if (webView == null) {
            webView = new AritcleWebView(context);
            // The web view posts its events to the handler's callback, and the JS bridge is
            // exposed to pages under the name wifikeyJsBridge.
            webView.setHandlerId(handler.getCallback());
            webView.setShouldOverrideUrl(true);
            webView.getSettings().setUserAgentString(FeedApp.getSingleton().getFeedUserAgent(webView));
            jsBridge = new WifikeyJsBridge(webView);
            webView.addJavascriptInterface(jsBridge, "wifikeyJsBridge");
        }
        FrameLayout.LayoutParams webParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        detailLayout.addView(webView, webParams);

        commentController = new CommentFeedPage(context, executor);
        LayoutParams rvParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        detailLayout.addView(commentController.getRecyclerView(), rvParams);
        detailLayout.attachViews(webView, commentController, commentController.getRecyclerView());

        LinearLayout vlinear = new LinearLayout(context);
        vlinear.setOrientation(LinearLayout.VERTICAL);
        addView(vlinear, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Weight 1 gives detailLayout all the height left over after the 45 dp toolbar.
        viewParams.weight = 1;
        vlinear.addView(detailLayout, viewParams);
        // When comments are disabled, toolBar stays null and its listener is never attached, so
        // toolBarListener cannot fire.
        if (FeedSettings.isCommentsEnabled()) {
            toolBar = commentController.getCommentToolBar();
            toolBar.setListener(toolBarListener);
            LinearLayout.LayoutParams toolParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(45));
            vlinear.addView(toolBar, toolParams);
        }

        editView = commentController.getCommentEditView();
        editView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.hide();
            }
        });
        editView.setListener(commentListener);
        // The editor starts hidden and covers the whole view when it is shown.
        FeedUtils.setVisibilityIfChanged(editView, GONE);
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(editView, editParams);

        loadingView = new DetailLoadingView(context);
        LayoutParams loadingParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(loadingView, loadingParams);

        errorView = new DetailErrorView(context);
        errorView.setVisibility(GONE);
        // Tapping the error page retries both the page and the comments for the current item.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
                commentController.refresh(item);
            }
        });
        LayoutParams errorParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(errorView, errorParam);
        // Also subscribes the handler to bus messages of this type, which dispatchMessage turns
        // into a comment send when arg1 is 1.
        handler.addMessageType(58202017);
        MessageBus.register(handler);
    }

    private void openUrl(String url) {
        FeedItemNavigator.openUrl(getContext(), url, false);
    }

    public int getPercent() {
        return detailLayout.getViewedPercent();
    }

    /**
     * obj carries a URL, content or error JSON depending on the code, and arg1 carries progress,
     * height or the fetch result flag. Unknown codes are ignored.
     */
    public void dispatchMessage(int what, int arg1, int arg2, Object obj) {
        if (what == 58202100) {
            // page load started
            onLoadStart((String) obj);
        } else if (what == 58202101) {
            // page load finished
            onLoadFinished((String) obj);
        } else if (what == 58202104) {
            onProgressChanged(arg1);
        } else if (what == 58202103) {
            onUrlChanged((String) obj);
        } else if (what == 58202105) {
            onReceivedError(obj);
        } else if (what == 58202102) {
            onContentHeightChanged(arg1);
        } else if (what == 58202106) {
            openUrl((String) obj);
        } else if (what == 58202017) {
            // Uses the same send path as the editor's send action, including the empty-text and
            // login checks.
            if (arg1 == 1) {
                commentListener.onReport();
            }
        } else if (what == 58202107) {
            onPageRefresh((String) obj);
        } else if (what == 58202108) {
            reloadContent(arg1, (String) obj);
        }
    }

    /**
     * Cached bytes longer than 10 are rendered at once as UTF-8 HTML, with the article URL as the
     * base so relative links resolve. Otherwise a non-zero cache mode starts a background fetch
     * whose result comes back through reloadContent, and cache mode zero loads the URL. Every path
     * reports the load start with the chosen mode.
     */
    public void load(String sceneId, ArticleItem item, int requestTimeout) {
        startTime = System.currentTimeMillis();
        this.requestTimeout = requestTimeout;
        this.item = item;
        this.sceneId = sceneId;
        commentSent = false;
        byte[] cacheBytes = PageCache.getInstance().readPage(item.getId());

        // A cached entry of 10 bytes or fewer, for example 8, is treated as missing.
        if (cacheBytes == null || cacheBytes.length <= 10) {
            if (PageCache.getInstance().getCacheMode() != 0) {
                loadMode = 2;
                // 获取网页内容，重新加载
                executor.execute(new ContentFetchTask(handler.getCallback(), item.getUrl(), item.getId(), item.getPvid(), item.scene));
            } else {
                loadMode = 0;
                webView.loadUrl(this.item.getUrl());
                commentController.bindData(item, loadMode, this.sceneId);
            }
        } else {
            Logger.info("preload:" + item.getId());
            loadMode = 1;
            // Local content needs no spinner, so the loading overlay is hidden right away.
            loadingView.setVisibility(GONE);
            try {
                webView.loadDataWithBaseURL(item.getUrl(), new String(cacheBytes, "utf-8"), "text/html", "utf-8", null);
            } catch (UnsupportedEncodingException e) {
                Logger.error(e);
            }
            commentController.bindData(item, loadMode, this.sceneId);
        }
        FeedReporter.getInstance().reportLoadStartEvent(this.sceneId, this.item, loadMode, this.requestTimeout);
    }

    /**
     * Same bookkeeping as load, but it skips the cache and always uses mode 0.
     */
    public void loadDirect(String sceneId, ArticleItem item, int requestTimeout) {
        startTime = System.currentTimeMillis();
        this.requestTimeout = requestTimeout;
        this.item = item;
        this.sceneId = sceneId;
        commentSent = false;
        loadMode = 0;
        webView.loadUrl(item.getUrl());
        commentController.bindData(item, loadMode, this.sceneId);
        FeedReporter.getInstance().reportLoadStartEvent(this.sceneId, this.item, loadMode, this.requestTimeout);
    }

    /**
     * Returns true when the back press was used to close the editor.
     */
    public boolean handleBack() {
        if (editView.getVisibility() == VISIBLE) {
            editView.hide();
            return true;
        }
        return false;
    }

    /**
     * The handler is unregistered first, so no message reaches this view after webView and
     * commentController are nulled. After this only onPause and onResume tolerate the null web
     * view, and reloadContent ignores a result that arrives after it.
     */
    public void destroy() {
        MessageBus.unregister(handler);
        jsBridge.onDestory();
        jsBridge = null;
        webView.release();
        webView = null;
        commentController.unregister();
        commentController = null;
        if (reportPending) {
            StatsReporter.getInstance().runNetworkCheck(sceneId, "article");
        }
    }

    /**
     * what 1 with non-null content renders the fetched HTML and keeps the current mode. Any other
     * result falls back to loading the URL and sets mode 0, so the load-time report records the
     * direct path.
     */
    public void reloadContent(int what, String content) {
        if (webView == null) {
            return;
        }
        FeedUtils.setVisibilityIfChanged(loadingView, GONE);
        loadingView.stopLoading();
        if (what == 1 && content != null) {
            webView.loadDataWithBaseURL(item.getUrl(), content, "text/html", "utf-8", null);
            commentController.bindData(item, loadMode, sceneId);
        } else {
            loadMode = 0;
            webView.loadUrl(item.getUrl());
            commentController.bindData(item, loadMode, sceneId);
        }
    }

    /**
     * Shows the spinner exactly as a load start does, hiding any error page.
     */
    public void onPageRefresh(String url) {
        FeedUtils.setVisibilityIfChanged(errorView, GONE);
        FeedUtils.setVisibilityIfChanged(loadingView, VISIBLE);
        loadingView.startLoading();
    }

    public void onLoadFinished(String url) {
        FeedUtils.setVisibilityIfChanged(loadingView, GONE);
        loadingView.stopLoading();
        detailLayout.onPageFinished();
    }

    public void onLoadStart(String url) {
        FeedUtils.setVisibilityIfChanged(errorView, GONE);
        FeedUtils.setVisibilityIfChanged(loadingView, VISIBLE);
        loadingView.startLoading();
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void onProgressChanged(int newProgress) {
        // Progress 100 is treated as finished even if no finished message arrives.
        if (newProgress == 100) {
            onLoadFinished(webView.getUrl());
        }
    }

    /**
     * A non-JSON obj is reported with code 0 and null message and URL. The network check runs only
     * if no load time or earlier error has cleared reportPending.
     */
    public void onReceivedError(Object objJson) {
        Logger.debug("onReceivedError:" + objJson);
        int errorCode = 0;
        String errorMsg = null;
        String errorUrl = null;
        if (objJson instanceof JSONObject) {
            JSONObject json = (JSONObject) objJson;
            errorCode = json.optInt("code");
            errorMsg = json.optString("msg");
            errorUrl = json.optString("url");
        }
        StatsReporter.getInstance().sendEvent(sceneId, "article", "error", errorCode, errorMsg, errorUrl);
        if (reportPending) {
            reportPending = false;
            StatsReporter.getInstance().runNetworkCheck(sceneId, "article");
        }
        FeedUtils.setVisibilityIfChanged(loadingView, GONE);
        loadingView.stopLoading();
        FeedUtils.setVisibilityIfChanged(errorView, VISIBLE);
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void onContentHeightChanged(int newHeight) {
        Logger.info("newHeight:" + newHeight);
        reportRenderTime(newHeight);
        detailLayout.onWebContentHeightChanged(newHeight);
        // Content at least as tall as this view hides the spinner before the page finishes
        // loading.
        if (newHeight >= getMeasuredHeight()) {
            if (loadingView.getVisibility() != GONE) {
                FeedUtils.setVisibilityIfChanged(loadingView, GONE);
                loadingView.stopLoading();
            }
        }
    }

    /**
     * Intentionally does nothing.
     */
    public void onUrlChanged(String newUrl) {

    }

}
