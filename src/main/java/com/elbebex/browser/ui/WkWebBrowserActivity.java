/*
 * Hosts a single web page fragment, chosen by getFragmentName, and reports entry and exit events.
 * onCreate reads a register flag and a requested orientation from the intent extras. The flag
 * switches to dialog-style open and close transitions. It then adds the fragment with those
 * extras, and finish picks the close transition that matches the flag. Activity results are
 * forwarded to whichever browser fragment is found by its class-name tag.
 */
package com.elbebex.browser.ui;

import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import belvodor.app.Fragment;
import belvodor.app.FragmentActivity;

import app.common.base.Logger;
import com.elbebex.browser.R;
import com.elbebex.feed.notice.FeedNoticeHelper;
import com.elbebex.feed.core.FeedConfig;
import com.elbebex.feed.core.analytics.EventReporter;

public class WkWebBrowserActivity extends FragmentActivity
{
  private boolean isRegister;

  @Override
  protected boolean isStyleEnabled()
  {
    return FeedConfig.isStyleEnabled();
  }

  public WkBaseFragment getWebFragment()
  {
    FragmentManager fragmentManager = getFragmentManager();
    // The browser fragment tag is checked first, then the plain web fragment tag; the result is
    // null if neither is present.
    WkBaseFragment fragment = (WkBaseFragment)fragmentManager.findFragmentByTag(WkBrowserFragment.class.getName());
    if (fragment == null)
      return (WkBaseFragment)fragmentManager.findFragmentByTag(WkWebFragment.class.getName());
    return fragment;
  }

  @Override
  public void finish()
  {
    // The transition is set after super.finish so that it applies to this exit.
    super.finish();
    if (this.isRegister)
      overridePendingTransition(R.anim.framework_dialog_close_enter, R.anim.framework_dialog_close_exit);
    else
      overridePendingTransition(com.elbebex.core.R.anim.framework_slide_left_enter, com.elbebex.core.R.anim.framework_slide_right_exit);
    EventReporter.getInstance().onEvent("broout");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Menu items are never consumed here.
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    Fragment fragment = getWebFragment();
    if (fragment != null)
      fragment.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (FeedConfig.getStyleMode() == 1)
      applyStyleMode();
    // Stays marked active until onDestroy.
    FeedNoticeHelper.setBrowserActive(true);
    Bundle extras = getIntent().getExtras();
    // Defaults to 1 unless the extras carry an orientation; a failure to apply it is logged, not
    // thrown.
    int orientation = 1;
    if (extras != null)
    {
      this.isRegister = extras.getBoolean("isregister", false);
      if (this.isRegister)
        overridePendingTransition(R.anim.framework_dialog_open_enter, R.anim.framework_dialog_open_exit);
      if (extras.containsKey("orientation"))
        orientation = extras.getInt("orientation");
    }
    if (getRequestedOrientation() != orientation)
      try
      {
        setRequestedOrientation(orientation);
      }
      catch (Exception e)
      {
        Logger.error(e);
      }
    Uri data = getIntent().getData();
    // An empty string stands in when the intent has no data URI, for the entry event.
    String url = data != null ? data.toString() : "";
    addFragment(getFragmentName(), extras, false);
    EventReporter.getInstance().onEvent("broin", url);
  }

  /** The browser page this activity shows; WkBrowserActivity shows a WkBrowserFragment. */
  protected String getFragmentName()
  {
    return WkWebFragment.class.getName();
  }

  @Override
  public void onDestroy()
  {
    FeedNoticeHelper.setBrowserActive(false);
    super.onDestroy();
  }
}
