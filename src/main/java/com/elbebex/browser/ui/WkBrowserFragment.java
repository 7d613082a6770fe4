package com.elbebex.browser.ui;

import com.elbebex.browser.WkBrowserConfig;

/** The browser page of feed links and wrapped addresses (shown by WkBrowserActivity). */
public class WkBrowserFragment extends WkBaseFragment
{
  @Override
  protected void createMainView(WkBrowserConfig config)
  {
    this.mainView = new WkBrowserMainView(this, config);
    this.webView = this.mainView.getWebView();
  }
}
