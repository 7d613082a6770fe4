/*
 * Builds the browser main view and takes its web view, then picks a top bar style. In style mode
 * 1, a page counts as coming from the feed when its "from" argument is one of seven known sources
 * or its url contains "tt_type". Feed pages keep the base top bar and menu, and ignore page titles
 * and close-button updates. Other pages get a compact top bar, a plain menu, and take the title
 * and close button from the page.
 */
package com.elbebex.browser.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.raltarel.core.ui.MenuImpl;

import com.belvodor.widget.ActionTopBarView;
import com.elbebex.browser.R;
import com.elbebex.browser.WkBrowserWebView;
import com.elbebex.browser.WkBrowserConfig;
import com.elbebex.feed.core.FeedConfig;

public class WkWebFragment extends WkBaseFragment
{
    /**
     * Only set to true, and only inside setupActionTopBar in style mode 1. In any other mode it
     * stays false, so createMenu, onReceivedTitle and updateCloseButton act as for non-feed pages
     * there.
     */
    private boolean fromFeed = false;

    @Override
    protected void createMainView(WkBrowserConfig config)
    {
        this.mainView = new WkBrowserMainView(this, config);
        this.webView = this.mainView.getWebView();
    }

    public WkBrowserWebView getWebView()
    {
        return this.webView;
    }

    public String getUrl()
    {
        // Returns an empty string rather than null when no web view exists yet.
        if (this.webView != null)
            return this.webView.getUrl();
        return "";
    }

    @Override
    protected void setupActionTopBar()
    {
        if (FeedConfig.getStyleMode() == 1)
        {
            Bundle arguments = getArguments();
            if (arguments != null)
            {
                String from = arguments.getString("from");
                // An empty or missing "from" never marks the page as from the feed; any value
                // outside these seven leaves it unset.
                if ((!TextUtils.isEmpty(from)) && (("feed".equals(from)) || ("wkpush".equals(from)) || ("third".equals(from)) || ("relate_news".equals(from)) || ("create_window".equals(from)) || ("notification".equals(from)) || ("favor".equals(from))))
                    this.fromFeed = true;
            }
            // The url check runs only when "from" did not already match, so a url containing
            // "tt_type" turns any other source into a feed page.
            if ((!this.fromFeed) && (!TextUtils.isEmpty(this.url)) && (this.url.contains("tt_type")))
                this.fromFeed = true;
            if (this.fromFeed)
                super.setupActionTopBar();
            else
                configureTopBar();
        }
        else
        {
            super.setupActionTopBar();
        }
    }

    private void configureTopBar()
    {
        ActionTopBarView topBar = getActionTopBar();
        if (topBar != null)
        {
            topBar.setMenuCompactLimit(1);
            topBar.setCloseVisibility(View.GONE);
            topBar.setTitleEnabled(false);
            Button titleButton = (Button)topBar.findViewById(R.id.title_panel);
            if (titleButton != null)
            {
                titleButton.setSingleLine(true);
                titleButton.setEllipsize(TextUtils.TruncateAt.END);
            }
            // The bar is still configured before it is hidden.
            if (!this.showTopBar)
                topBar.setVisibility(View.GONE);
        }
        // A close-style home button takes precedence, and no menu panel is created with it.
        if ((this.useCloseHome) || (this.forceCloseHome))
            setHomeButtonIcon(R.drawable.framework_title_bar_close_button);
        else if (this.showMenu)
            createPanel(this.panelId, createMenu());
    }

    @Override
    protected Menu createMenu()
    {
        // Non-feed pages in style mode 1 get a plain ActionMenu instead of the base menu.
        if ((!this.fromFeed) && (FeedConfig.getStyleMode() == 1))
            return new MenuImpl(this.context);
        return super.createMenu();
    }

    @Override
    public void onReceivedTitle(String title)
    {
        // For feed pages the page title is dropped and the base top bar keeps its own.
        if (!this.fromFeed)
            setTitle(title);
    }

    @Override
    public void updateCloseButton(boolean visible)
    {
        if (!this.fromFeed)
            setCloseButtonVisible(visible);
    }

    private void setCloseButtonVisible(boolean visible)
    {
        // When the home button already closes the page, the separate close button is left
        // untouched.
        if ((this.useCloseHome) || (this.forceCloseHome))
            return;
        ActionTopBarView topBar = getActionTopBar();
        if (topBar != null)
        {
            if (visible)
            {
                topBar.setCloseVisibility(View.VISIBLE);
                topBar.setCloseEnabled(true);
            }
            else
            {
                topBar.setCloseVisibility(View.GONE);
                topBar.setCloseEnabled(false);
            }
        }
    }
}
