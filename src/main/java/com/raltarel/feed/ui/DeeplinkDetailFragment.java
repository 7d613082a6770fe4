/*
 * Shows a deep link page in an ArticleView, with full screen optional. onCreateView builds the
 * view and reads the "screen" argument, which picks both the screen mode and whether a top-bar
 * layout wraps the view. onViewCreated then loads the page from the arguments, and onDestroy
 * restores the normal screen. Web content pauses and resumes when the fragment is hidden or shown,
 * and on pause or resume only while this fragment is the navigator's top one.
 */
package com.raltarel.feed.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.common.base.Logger;

import com.raltarel.core.android.StatusBarUtil;
import com.raltarel.core.ui.Fragment;
import com.raltarel.core.ui.FragmentNavigator;
import com.raltarel.feed.model.DeepLinkPlan;
import com.raltarel.feed.ui.componets.ArticleView;

public class DeeplinkDetailFragment extends Fragment {
    private ArticleView deeplinkView;
    /**
     * 0 uses the top-bar vertical layout. Any positive value skips that layout. 1 enters full
     * screen, and other positive values call exitFullScreen.
     */
    private int screenMode;

    /**
     * Starts at 0, so without a "screen" argument the vertical top-bar layout is used and the
     * screen mode is never touched.
     */
    public DeeplinkDetailFragment() {
        screenMode = 0;
    }

    private FragmentNavigator getNavigator() {
        if (getActivity() instanceof FragmentNavigator) {
            return (FragmentNavigator) getActivity();
        }
        return null;
    }

    /**
     * Returns false when the host is not a FragmentNavigator, so onPause and onResume then leave
     * the web content alone.
     */
    private boolean isTopFragment() {
        FragmentNavigator activity = getNavigator();
        if (activity != null) {
            return activity.getTopFragment() == this;
        }
        return false;
    }

    /**
     * A null activity is ignored.
     */
    private static void setScreenMode(Activity activity, int mode) {
        if (activity == null) {
            return;
        }
        // Only 1 enters full screen. Any other value, including the 0 that onDestroy passes, exits
        // full screen.
        if (mode == 1) {
            StatusBarUtil.enterFullScreen(activity);
        } else {
            StatusBarUtil.exitFullScreen(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        deeplinkView = new ArticleView(inflater.getContext());
        View vl = deeplinkView;

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("screen")) {
            // A negative value applies no mode and also skips the vertical layout, because only 0
            // gets that layout.
            screenMode = bundle.getInt("screen");
            if (screenMode > 0) {
                // Example: screen 2 calls exitFullScreen here, and onDestroy calls it again with
                // 0.
                setScreenMode(getActivity(), screenMode);
            }
        }
        
        // Only mode 0 gets the vertical layout; full screen modes show the view directly.
        if (screenMode == 0) {
            vl = createVerticalLayout(deeplinkView);
        }
        
        return wrapWithSwipeBack(vl);
    }

    @Override
    public void onDestroy() {
        // Restores the normal screen only if a mode was applied at creation.
        if (screenMode > 0) {
            setScreenMode(getActivity(), 0);
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The view is released with the fragment's view, so deeplinkView must not be used after
        // this point.
        deeplinkView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.info("onHiddenChanged:" + hidden);
        if (hidden) {
            deeplinkView.pauseWeb();
        } else {
            deeplinkView.resumeWeb();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The back menu id goes to the view, whose result decides whether the event is consumed.
        if (id == 88880001) {
            return deeplinkView.handleBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean topFrag = isTopFragment();
        Logger.info("isTopFragment:" + topFrag);
        if (topFrag) {
            deeplinkView.pauseWeb();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean topFrag = isTopFragment();
        Logger.info("isTopFragment:" + topFrag);
        if (topFrag) {
            deeplinkView.resumeWeb();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Requires arguments with "url", "sid", "scene" and "item", where "item" holds a
        // DeepLinkPlan as JSON.
        String url = bundle.getString("url");
        String sid = bundle.getString("sid");
        String scene = bundle.getString("scene");
        String json = bundle.getString("item");
        DeepLinkPlan plan = new DeepLinkPlan(json);
        // Loading happens here because deeplinkView exists only after onCreateView.
        deeplinkView.loadUrl(url, sid, scene, plan);
    }
}
