/*
 * Shows a web page in a DetailWebView inside a swipe-back container, with an optional full-screen
 * mode and a share menu entry. Arguments are read in two stages: onCreateView applies the "screen"
 * mode and chooses the layout, then onViewCreated loads the "url" argument and installs the menu,
 * so the web view exists before any URL is loaded. The web view is paused and resumed on hidden
 * changes, and on lifecycle pauses and resumes only while this fragment is the navigator's top
 * fragment. onDestroy undoes any screen mode set at creation.
 */
package com.raltarel.feed.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.common.base.Logger;

import com.raltarel.core.android.StatusBarUtil;
import com.raltarel.core.ui.Fragment;
import com.raltarel.core.ui.FragmentNavigator;
import com.raltarel.core.ui.MenuImpl;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.share.ShareDialogBase;
import com.raltarel.feed.ui.componets.DetailWebView;
import com.elbebex.mastersim.R;

public class WebDetailFragment extends Fragment {

    private DetailWebView detailView;

    private String url;

    /**
     * 0 means the normal layout; any positive value keeps the screen on, and 1 also enters full
     * screen.
     */
    private int screenMode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailView = new DetailWebView(inflater.getContext());
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("screen")) {
            screenMode = arguments.getInt("screen", 0);
            if (screenMode > 0) {
                applyScreenMode(getActivity(), screenMode);
                setKeepScreenOn(getActivity(), true);
            }
        }
        // Mode 0 places the web view inside the vertical layout from createVerticalLayout; other
        // modes wrap the bare web view.
        return screenMode == 0 ? wrapWithSwipeBack(createVerticalLayout(detailView)) : wrapWithSwipeBack(detailView);
    }

    private FragmentNavigator getNavigator() {
        if (getActivity() instanceof FragmentNavigator) {
            return (FragmentNavigator) getActivity();
        }
        return null;
    }

    /**
     * False when the host activity is not a FragmentNavigator, so onPause and onResume then leave
     * the web view alone.
     */
    private boolean isTopFragment() {
        FragmentNavigator host = getNavigator();
        return host != null && host.getTopFragment() == this;
    }

    @Override
    public void onDestroy() {
        // Undoes only what onCreateView changed: when a positive mode was applied, full screen is
        // exited and keep-screen-on is cleared.
        if (screenMode > 0) {
            applyScreenMode(getActivity(), 0);
            setKeepScreenOn(getActivity(), false);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before the base class tears down the view.
        detailView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.debug("onHiddenChanged:" + hidden);
        if (hidden) {
            detailView.pause();
        } else {
            detailView.resume();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 88880001 lets the web view handle the back action and report whether it consumed it.
        // 1001 shares a FeedItem2 built from the page title shown now and the URL argument.
        int id = item.getItemId();
        if (id == 88880001) {
            return detailView.handleBackPressed();
        } else if (id == 1001) {
            FeedItem2 item2 = new FeedItem2();
            item2.setTitle(detailView.getTitle());
            item2.setUrl(url);
            ShareDialogBase.showShareDialog(getContext(), item2);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean isTop = isTopFragment();
        Logger.debug("isTopFragment:" + isTop);
        // Lifecycle pauses apply only to the top fragment, so fragments below it in the navigator
        // are not touched here.
        if (isTop) {
            detailView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isTop =  isTopFragment();
        Logger.debug("isTopFragment:" + isTop);
        if (isTop) {
            detailView.resume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("url")) {
            url = arguments.getString("url");
            detailView.loadUrl(url);
        }
        // The share entry is added only when sharing is enabled, and the menu is set only if an
        // action top bar is found.
        if (FeedSettings.isShareEnabled()) {
            MenuImpl menu = new MenuImpl(context);
            menu.addItemWithIcon(1001, R.drawable.araapp_feed_more_button);
            if (findActionTopBar() != null) {
                findActionTopBar().setMenu(menu);
            }
        }
    }

    private static void setKeepScreenOn(Activity activity, boolean keepOn) {
        if (activity == null) {
            return;
        }
        if (keepOn) {
            StatusBarUtil.setActivityWindowFlag(activity, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, true);
        } else {
            StatusBarUtil.setActivityWindowFlag(activity, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, false);
        }
    }

    /**
     * Mode 1 enters full screen; any other value, including the 0 passed from onDestroy, exits it.
     */
    private static void applyScreenMode(Activity activity, int screenMode) {
        if (activity == null) {
            return;
        }

        if (screenMode == 1) {
            StatusBarUtil.enterFullScreen(activity);
        } else {
            StatusBarUtil.exitFullScreen(activity);
        }
    }
}
