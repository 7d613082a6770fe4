/*
 * Hosts a FeedView like the gallery fragment and also reacts to tab events through
 * LifecycleCallback. Reselecting the tab scrolls the current page to the top, and unselecting or
 * selecting pauses or resumes the view. The fragment's own onPause and onResume are forwarded the
 * same way. Loading goes through loadFeed, which onViewCreated calls once and subclasses override
 * to change what is shown.
 */
package com.raltarel.feed.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.common.base.Logger;

import com.raltarel.core.ui.Fragment;
import com.raltarel.core.ui.LifecycleCallback;
import com.raltarel.feed.ui.componets.FeedView;

public class FeedListFragment extends Fragment implements LifecycleCallback {

    protected FeedView feedView;

    /**
     * Default load: passes the activity and refreshes every page. Subclasses replace this to show
     * other content.
     */
    protected void loadFeed() {
        feedView.setActivity(getActivity());
        feedView.refreshAll();
    }

    @Override
    public void onReselected(Context context, Bundle bundle) {
        if (feedView != null) {
            // Reselecting the tab resets the current page to the top.
            feedView.scrollCurrentPageToTop();
        }
    }

    @Override
    public void onFontScaleChanged(Context context, float scale) {

    }

    @Override
    public void onUnselected(Context context, Bundle bundle) {
        // The tab callbacks check for null because they can arrive while no view has been created.
        if (feedView != null) {
            feedView.onPause();
        }
    }

    @Override
    public void onSelected(Context context, Bundle bundle) {
        if (feedView != null) {
            feedView.onResume();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Takes the context from the container, so a fragment added without a container throws
        // here.
        feedView = new FeedView(container.getContext());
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
        if (!hidden) {
            feedView.setActivity(getActivity());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home action
        if (item.getItemId() == 88880001) {
            // Unlike the gallery fragment, the home action returns the scroll check directly, so
            // the base class is never consulted for this id.
            return feedView.canScrollCurrentPage();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        feedView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        feedView.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so loadFeed can use feedView.
        loadFeed();
    }
}
