/*
 * Hosts a full-size DetailWebView as a feed page and maps the page lifecycle callbacks to the web
 * view's resume, pause, reload and destroy. readChannel stores the channel that onSelected uses to
 * load a URL, and that load happens only while the web view has no URL yet. Selecting the page
 * again keeps the current page unless onReselected reloads it.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.raltarel.feed.model.AdItem;
import com.raltarel.feed.model.ChannelTab;
import com.elbebex.mastersim.R;

import app.common.base.Logger;

public class WebPage extends LinearLayout implements FeedComponent {

    private ChannelTab channelInfo;
    private DetailWebView webView;

    public WebPage(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundResource(R.color.araapp_framework_window_background);

        webView = new DetailWebView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView.setShouldOverrideUrl(true);
        addView(webView, layoutParams);
    }

    @Override
    public void onResume() {
        webView.resume();
    }

    @Override
    public boolean isVisibleToUser() {
        return webView != null && webView.handleBackPressed();
    }

    /**
     * Reloads only when a channel was read, so a page that never got a channel ignores
     * reselection.
     */
    @Override
    public void onReselected() {
        Logger.log("onReSelected:" + channelInfo);
        if (channelInfo != null)
            webView.reload();
    }
    /**
     * Showing the page resumes the web view and hiding it pauses it, matching onSelected and
     * onUnselected.
     */
    @Override
    public void setUserVisible(boolean show) {
        if (show) {
            webView.resume();
        } else {
            webView.pause();
        }
    }
    /**
     * Loading is lazy: a channel URL is loaded only when the web view's URL is null or empty.
     * Later selections just resume the page that is already there.
     */
    @Override
    public void onSelected() {
        Logger.log("onSelected:" + channelInfo);
        webView.resume();
        if (channelInfo != null) {
            String url = webView.getUrl();
            if (url == null || url.length() == 0)
                webView.loadUrl(channelInfo.getUrl());
        }
    }

    @Override
    public void onUnselected() {
        Logger.log("onUnSelected:" + channelInfo);
        webView.pause();
    }

    /**
     * Expects the channel JSON under "channelitem". A null bundle leaves channelInfo null, so
     * onSelected never loads a page.
     */
    public void readChannel(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            String infoJson = savedInstanceState
                    .getString("channelitem");
            channelInfo = new AdItem(infoJson);
        }
        Logger.log("onCreate:" + channelInfo);
    }

    /**
     * Destroys the web view. Any later lifecycle call would then act on a destroyed instance.
     */
    @Override
    public void onDestroy() {
        Logger.log("onDestroy:" + channelInfo);
        webView.destroy();
    }
    @Override
    public void onPause() {
        webView.pause();
    }

    public WebPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

}
