/*
 * Shows an ad article's URL in a DetailWebView. The page takes its item from the JSON "item"
 * argument in onViewCreated. The web view is paused or resumed as the fragment is hidden, shown,
 * paused or resumed, but the pause and resume calls act only while it is the navigator's top
 * fragment. On destroy it reports the exit with the elapsed time. An optional share button comes
 * from FeedSettings.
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
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.share.ShareDialogBase;
import com.raltarel.feed.ui.componets.DetailWebView;
import com.elbebex.mastersim.R;

public class AdDetailFragment extends Fragment {
    private DetailWebView detailView;
    private ArticleItem item;

    public AdDetailFragment() {
    }

    /**
     * Returns null when the host activity does not implement FragmentNavigator.
     */
    private FragmentNavigator getNavigator() {
        if (getActivity() instanceof FragmentNavigator) {
            return (FragmentNavigator) getActivity();
        }
        return null;
    }

    /**
     * Counts as top only when the navigator reports this exact instance, so a page covered by
     * another fragment does not pause or resume the web view.
     */
    private boolean isTopFragment() {
        FragmentNavigator activity = getNavigator();
        if (activity != null) {
            return activity.getTopFragment() == this;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Created here and destroyed in onDestroyView, so every other lifecycle call that touches
        // detailView depends on the view existing.
        detailView = new DetailWebView(inflater.getContext());
        View vl = createVerticalLayout(detailView);
        return wrapWithSwipeBack(vl);
    }

    @Override
    public void onDestroy() {
        long eTime = getElapsedTime();
        // item is still null here if the arguments had no "item" entry.
        FeedReporter.getInstance().reportExit(item, eTime, 0, 3000);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        detailView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.info("onHiddenChanged:" + hidden);
        // Hiding pauses the web view and showing resumes it, following fragment visibility rather
        // than the activity lifecycle.
        if (hidden) {
            detailView.pause();
        } else {
            detailView.resume();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // This back action goes to the web view, and its return value decides whether the event
        // counts as handled.
        if (id == 88880001) {
            return detailView.handleBackPressed();
        }
        // Same id as the share menu item added in onViewCreated.
        if (id == 1001) {
            ShareDialogBase.showShareDialog(getContext(), this.item);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean topFrag = isTopFragment();
        Logger.info("isTopFragment:" + topFrag);
        // Only the visible top fragment pauses its web view, so the navigator's other fragments
        // leave theirs alone.
        if (topFrag) {
            detailView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean topFrag = isTopFragment();
        Logger.info("isTopFragment:" + topFrag);
        if (topFrag) {
            detailView.resume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without an "item" argument, no URL is loaded and item stays null.
            if (bundle.containsKey("item")) {
                String strJson = bundle.getString("item");
                item = new ArticleItem(strJson);
                detailView.loadUrl(item.getUrl());
            }
        }

        // The share button is added only when sharing is enabled, and its id 1001 is routed to
        // onOptionsItemSelected.
        if(FeedSettings.isShareEnabled()) {
            MenuImpl menu = new MenuImpl(context);
            int ACTION_ID_HIDE = 1001;
            menu.addItemWithIcon(ACTION_ID_HIDE, R.drawable.araapp_feed_more_button);
            findActionTopBar().setMenu(menu);
        }
    }
}
