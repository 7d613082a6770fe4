/*
 * Shows an article item's page in a DetailWebView inside a swipe-back vertical layout, with a
 * share entry. onViewCreated turns the "item" argument string into an ArticleItem, loads its URL,
 * and keeps it as the object the share entry sends. The web view is paused and resumed on hidden
 * changes, and on lifecycle pauses and resumes only while this fragment is the navigator's top
 * fragment.
 */
package com.raltarel.feed.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.common.base.Logger;

import com.raltarel.core.ui.Fragment;
import com.raltarel.core.ui.FragmentNavigator;
import com.raltarel.core.ui.MenuImpl;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.model.ArticleItem;
import com.raltarel.feed.share.ShareDialogBase;
import com.raltarel.feed.ui.componets.DetailWebView;
import com.elbebex.mastersim.R;

public class WenDaDetailFragment extends Fragment {

    private DetailWebView detailView;

    /**
     * Set from the "item" argument in onViewCreated; stays null when that argument is absent.
     */
    ArticleItem item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailView = new DetailWebView(inflater.getContext());
        return wrapWithSwipeBack(createVerticalLayout(detailView));
    }

    private FragmentNavigator getNavigator() {
        if (getActivity() instanceof FragmentNavigator) {
            return (FragmentNavigator) getActivity();
        }
        return null;
    }

    private boolean isTopFragment() {
        FragmentNavigator host = getNavigator();
        return host != null && host.getTopFragment() == this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Destroys the web view created in onCreateView before the base class tears down the view.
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
        int id = item.getItemId();
        // 88880001 lets the web view handle the back action; 1001 shares the item parsed from the
        // arguments.
        if (id == 88880001) {
            return detailView.handleBackPressed();
        } else if (id == 1001) {
            ShareDialogBase.showShareDialog(getContext(), this.item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean isTop = isTopFragment();
        Logger.debug("isTopFragment:" + isTop);
        // Only the top fragment pauses on the lifecycle; if the host is not a FragmentNavigator,
        // nothing is paused here.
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
        if (arguments != null && arguments.containsKey("item")) {
            this.item = new ArticleItem(arguments.getString("item"));
            detailView.loadUrl(this.item.getUrl());
        }
        // The share entry is added only when sharing is enabled.
        if (FeedSettings.isShareEnabled()) {
            MenuImpl menu = new MenuImpl(context);
            menu.addItemWithIcon(1001, R.drawable.araapp_feed_more_button);
            findActionTopBar().setMenu(menu);
        }
    }
}
