/*
 * Hosts a FeedView as the fragment's whole content and forwards lifecycle events to it. The view
 * is built from the fragment arguments in onCreateView. Once the view exists it is given the
 * activity and fully refreshed. It is marked visible or invisible as the fragment is shown or
 * hidden, and torn down in onDestroyView. feedView is null until onCreateView runs, so the other
 * callbacks assume the view already exists.
 */
package com.raltarel.feed.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.common.base.Logger;

import com.raltarel.core.ui.Fragment;
import com.raltarel.feed.ui.componets.FeedView;

public class FeedGalleryFragment extends Fragment {

    private FeedView feedView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        feedView = new FeedView(context);
        feedView.onCreate(getArguments());
        return feedView;
    }

    @Override
    public void onDestroyView() {
        feedView.onDestroy2();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.info("onHiddenChanged:" + hidden);
        feedView.setCurrentPageUserVisible(!hidden);
        // Each time the fragment is shown again, the current activity is passed back to the view.
        if (!hidden) {
            feedView.setActivity(getActivity());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home action
        if (item.getItemId() == 88880001) {
            // The home action is consumed only when the current page can scroll; otherwise it
            // falls through to the base class.
            if (feedView.canScrollCurrentPage()) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedView.setActivity(getActivity());
        feedView.refreshAll();
    }

}
