package com.elbebex.browser.ui;

/**
 * The browser for feed links and wrapped addresses (BrowserActivity routes them here): the same
 * shell as WkWebBrowserActivity, showing a WkBrowserFragment.
 */
public class WkBrowserActivity extends WkWebBrowserActivity
{
  @Override
  protected String getFragmentName()
  {
    return WkBrowserFragment.class.getName();
  }
}
