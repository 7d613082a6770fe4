/*
 * Plays an ad video page in an ArticleVideoWebView bound to the VideoItem parsed from the "item"
 * argument. Media playback pauses and resumes with hidden state, and with onPause and onResume
 * only while this fragment is the navigator's top fragment. On destroy it reports the exit with
 * the elapsed time. The back action goes to the web view first, and there is no share menu.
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
import com.raltarel.feed.model.VideoItem;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.ui.componets.ArticleVideoWebView;

public class AdVideoDetailFragment extends Fragment {
    private ArticleVideoWebView detailView;
    private VideoItem item;

    public AdVideoDetailFragment() {
    }

    /**
     * Null when the host activity is not a FragmentNavigator, which makes isTopFragment false.
     */
    private FragmentNavigator getNavigator() {
        if (getActivity() instanceof FragmentNavigator) {
            return (FragmentNavigator) getActivity();
        }
        return null;
    }

    /**
     * Identity check against the navigator's top fragment, used to limit pause and resume to the
     * visible page.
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
        // Created here and destroyed in onDestroyView; the other lifecycle methods use it between
        // those points.
        detailView = new ArticleVideoWebView(inflater.getContext());
        View vl = createTopBarFrameLayout(detailView);
        return wrapWithSwipeBack(vl);
    }

    @Override
    public void onDestroy() {
        long eTime = getElapsedTime();
        // item is null when no "item" argument was given.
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
        // Visibility changes pause or resume playback whether or not this is the top fragment.
        if (hidden) {
            detailView.pauseMedia();
        } else {
            detailView.resumeMedia();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 88880001) {
            // The web view's result decides whether the back event is consumed, and otherwise the
            // base class handles it.
            return detailView.handleBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean topFrag = isTopFragment();
        Logger.info("isTopFragment:" + topFrag);
        // Playback is paused only when this page is on top, so covered pages are left as they are.
        if (topFrag) {
            detailView.pauseMedia();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean topFrag = isTopFragment();
        Logger.info("isTopFragment:" + topFrag);
        if (topFrag) {
            detailView.resumeMedia();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("item")) {
                String strJson = bundle.getString("item");
                // The item is parsed from JSON and bound to the view only when the argument
                // exists.
                item = new VideoItem(strJson);
                detailView.bindData(item);
            }
        }
    }
}
