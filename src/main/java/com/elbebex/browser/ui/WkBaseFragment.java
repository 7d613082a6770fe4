package com.elbebex.browser.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import belvodor.app.Fragment;

import com.belvodor.widget.ActionTopBarView;
import com.elbebex.browser.R;
import com.elbebex.browser.WkBrowserConfig;
import com.elbebex.browser.WkBrowserWebView;
import com.raltarel.core.ui.MenuImpl;

/**
 * A browser page: its main view with the web view, the top bar (title, close, menu) and loading
 * the address the activity was started with (its data, else the "url" argument). Arguments:
 * showTopBar (default true), useCloseHome, forceCloseHome, showMenu.
 */
public abstract class WkBaseFragment extends Fragment
{
  private static final int MENU_REFRESH = 1;
  private static final int MENU_OPEN_IN_BROWSER = 2;
  private static final int MENU_COPY_LINK = 3;

  protected WkBrowserMainView mainView;
  protected WkBrowserWebView webView;
  protected String url;
  protected boolean showTopBar = true;
  protected boolean useCloseHome;
  protected boolean forceCloseHome;
  protected boolean showMenu;
  protected int panelId = 0;

  protected abstract void createMainView(WkBrowserConfig config);

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null)
    {
      this.showTopBar = arguments.getBoolean("showTopBar", true);
      this.useCloseHome = arguments.getBoolean("useCloseHome", false);
      this.forceCloseHome = arguments.getBoolean("forceCloseHome", false);
      this.showMenu = arguments.getBoolean("showMenu", false);
      this.url = arguments.getString("url");
    }
    Uri data = getActivity() != null ? getActivity().getIntent().getData() : null;
    if (data != null)
      this.url = data.toString();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    createMainView(new WkBrowserConfig(getArguments()));
    return this.mainView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    setupActionTopBar();
    if (!TextUtils.isEmpty(this.url))
      loadUrl(this.url);
  }

  protected void setupActionTopBar()
  {
    setActionBarVisible(this.showTopBar);
    if ((this.useCloseHome) || (this.forceCloseHome))
      setHomeButtonIcon(R.drawable.framework_title_bar_close_button);
    if (this.showMenu)
      createPanel(this.panelId, createMenu());
  }

  protected Menu createMenu()
  {
    MenuImpl menu = new MenuImpl(this.context);
    menu.add(0, MENU_REFRESH, 0, getString(R.string.browser_menu_refresh));
    menu.add(0, MENU_OPEN_IN_BROWSER, 1, getString(R.string.browser_menu_open_in_browser));
    menu.add(0, MENU_COPY_LINK, 2, getString(R.string.browser_menu_copy_link));
    return menu;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    String current = this.webView != null ? this.webView.getUrl() : null;
    switch (item.getItemId())
    {
    case MENU_REFRESH:
      if (this.webView != null)
        this.webView.reload();
      return true;
    case MENU_OPEN_IN_BROWSER:
      if (!TextUtils.isEmpty(current))
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(current)));
      return true;
    case MENU_COPY_LINK:
      if (!TextUtils.isEmpty(current))
        ((ClipboardManager)this.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url", current));
      return true;
    default:
      return super.onOptionsItemSelected(item);
    }
  }

  public void onReceivedTitle(String title)
  {
    setTitle(title);
  }

  /** The close button shows once the page has history to go back through. */
  public void updateCloseButton(boolean visible)
  {
    ActionTopBarView topBar = getActionTopBar();
    if (topBar != null)
      topBar.setCloseVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setOptionMenuVisible(boolean visible)
  {
    createPanel(this.panelId, visible ? createMenu() : new MenuImpl(this.context));
  }

  public void setActionBarVisible(boolean visible)
  {
    ActionTopBarView topBar = getActionTopBar();
    if (topBar != null)
      topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void loadUrl(String url)
  {
    this.url = url;
    if (this.webView != null)
      this.webView.loadUrl(url);
  }

  @Override
  public void onDestroy()
  {
    if (this.webView != null)
      this.webView.destroy();
    super.onDestroy();
  }
}
