/*
 * Shows a TimerItem in a CommentPageView, inside a top-bar frame and a swipe-back wrapper. The
 * session id defaults to this instance's hash code and is replaced by the "sid" argument when
 * present. onViewCreated binds the item from the "item" argument with start value 0. Hide and show
 * always pause or resume the view. Fragment pause and resume reach the view only when this
 * fragment is on top of the host's navigator stack. onDestroy reports exit time and percent before
 * destroying the view.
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
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.model.TimerItem;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.share.ShareDialogBase;
import com.raltarel.feed.ui.componets.CommentPageView;

public class H5VideoDetailFragment extends Fragment {

    /**
     * Fallback session id: the decimal string of hashCode().
     */
    private String sessionId = "" + hashCode();
    private CommentPageView detailView;
    private TimerItem item;

    /**
     * Returns null when there is no activity or the activity does not implement FragmentNavigator.
     */
    private FragmentNavigator getNavigator() {
        FragmentNavigator host = null;
        if (getActivity() instanceof FragmentNavigator) {
            host = (FragmentNavigator) getActivity();
        }
        return host;
    }

    private boolean isTopFragment() {
        FragmentNavigator host = getNavigator();
        // False without a navigator, so onPause and onResume then never reach the view.
        return host != null && host.getTopFragment() == this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            sessionId = b.getString("sid", sessionId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailView = new CommentPageView(inflater.getContext());
        return wrapWithSwipeBack(createTopBarFrameLayout(detailView));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // report detail exit
        long time = getElapsedTime();
        // Percent is read before detailView.onDestroy, while the view is still intact.
        int percent = detailView.getPercent();
        FeedReporter.getInstance().reportExit(item, time, percent, 3000);
        FeedApp.callHostApp("reportItemExit", item, time, percent, 3000);
        detailView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.info("onHiddenChanged:" + hidden);
        if (hidden) {
            detailView.onPause();
        } else {
            detailView.onResume();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 88880001: home action, 1001: share menu
        if (item.getItemId() == 88880001) {
            // The home action's result comes entirely from the view's back handling; the base
            // class is not asked.
            return detailView.onBackPressed();
        } else if (item.getItemId() == 1001) {
            // this.item is the TimerItem field, which the MenuItem parameter shadows. It is null
            // when no "item" argument was given.
            ShareDialogBase.showShareDialog(getContext(), this.item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean topFragment = isTopFragment();
        Logger.info("isTopFragment:" + topFragment);
        if (topFragment) {
            detailView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean topFragment = isTopFragment();
        Logger.info("isTopFragment:" + topFragment);
        if (topFragment) {
            detailView.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            if (b.containsKey("item")) {
                item = new TimerItem(b.getString("item"));
                detailView.bindFeed(item, 0L, sessionId);
            }
        }
    }

}
