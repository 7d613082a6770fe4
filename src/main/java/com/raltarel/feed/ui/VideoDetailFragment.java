/*
 * Shows a video item with comments in a VideoCommentView, optionally reusing a player view handed
 * over from elsewhere. onCreateView fetches the player from ObjectStore through the "extra"
 * argument and detaches it from its parent without stopping playback. onDestroyView moves it back
 * to the first slot of that parent and switches it to list mode. Home and close actions use back
 * handling that depends on FeedSettings: a single-video-page mode that returns to the host
 * fragment, or a layered mode that finishes the DetailActivity once the stack is deep enough.
 * onDestroy reports exit time and percent.
 */
package com.raltarel.feed.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.common.base.Logger;
import app.common.base.ObjectStore;

import com.raltarel.core.ui.Fragment;
import com.raltarel.core.ui.FragmentNavigator;
import com.raltarel.core.ui.MenuImpl;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.model.VideoItem2;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.share.ShareDialogBase;
import com.raltarel.feed.ui.componets.VideoCommentView;
import com.raltarel.feed.ui.widget.VideoViewEx;
import com.elbebex.mastersim.R;

public class VideoDetailFragment extends Fragment {

    private VideoViewEx player;
    private VideoCommentView detailView;
    private ViewGroup playerParent;
    private VideoItem2 item;
    /**
     * Fallback session id, replaced by the "sid" argument in onCreate.
     */
    private String sessionId = "" + hashCode();

    private FragmentNavigator getNavigator() {
        FragmentNavigator host = null;
        if (getActivity() instanceof FragmentNavigator) {
            host = (FragmentNavigator) getActivity();
        }
        return host;
    }

    private void loadArguments() {
        Bundle b = getArguments();
        if (b != null) {
            if (b.containsKey("extra")) {
                attachPlayer(ObjectStore.get(b.getString("extra")));
            }
        }
    }

    private boolean isTopFragment() {
        FragmentNavigator host = getNavigator();
        return host != null && host.getTopFragment() == this;
    }

    /**
     * Objects that are not a VideoViewEx leave player null. Stop-when-detached is turned off only
     * around the removal and then restored, so this move keeps playing but later detachments stop
     * it. playerParent is remembered so onDestroyView can put the player back.
     */
    public void attachPlayer(Object obj) {
        if (obj instanceof VideoViewEx) {
            player = (VideoViewEx) obj;
            playerParent = (ViewGroup) player.getParent();
            if (playerParent != null) {
                // can't stop video playing
                player.setStopWhenDetached(false);
                playerParent.removeView(player);
                player.setStopWhenDetached(true);
            }
        }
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
        loadArguments();
        detailView = new VideoCommentView(inflater.getContext(), player);
        return wrapWithSwipeBack(createTopBarFrameLayout(detailView));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // report detail exit
        long time = getElapsedTime();
        int percent = detailView.getPercent();
        // The reporter gets freshly read elapsed time and percent, while the host app gets the
        // values captured just above.
        FeedReporter.getInstance().reportExit(item, getElapsedTime(),
                detailView.getPercent(), 3000);
        FeedApp.callHostApp("reportItemExit", item, time, percent, 3000);
    }

    @Override
    public void onDestroyView() {
        // The player is removed from its current parent and reinserted at index 0 of its original
        // parent, then sent event 200. Without an original parent it is only removed. List mode is
        // set on its control view in either case.
        if (player != null) {
            if (player.getParent() != null) {
                // can't stop video playing
                player.setStopWhenDetached(false);
                ((ViewGroup) player.getParent()).removeView(player);
                player.setStopWhenDetached(true);
                if (playerParent != null) {
                    playerParent.addView(player, 0);
                    player.onEvent(200, 0, null, null);
                }
            }
            if (player.getControlView() != null) {
                player.getControlView().setListMode(true);
            }
        }
        // The detail view is destroyed only after the player has been taken back out of it.
        detailView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.info("onHiddenChanged:" + hidden);
        if (hidden) {
            detailView.pause();
        } else {
            detailView.resume();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 88880001: home action, 88880002: close action, 1001: share menu
        if (item.getItemId() == 88880001 || item.getItemId() == 88880002) {
            // Single-video-page mode: the view's back handling goes first. If the host fragment is
            // another VideoDetailFragment, the activity finishes. Otherwise the back stack is
            // popped to the host's tag with flag 0, leaving that entry in place. When none of
            // these succeed, the event falls through to the base class.
            if (FeedSettings.isSingleVideoPage()) {
                if (detailView.handleBackPressed())
                    return true;
                Fragment fragment = getHostFragment();
                if (fragment != null) {
                    if (fragment instanceof VideoDetailFragment) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                            return true;
                        }
                    } else {
                        String name = fragment.getFragmentTag();
                        if (name != null) {
                            boolean popBackStackImmediate = getFragmentManager().popBackStackImmediate(name, 0);
                            Logger.info("popBackStackImmediate:" + popBackStackImmediate);
                            if (popBackStackImmediate) {
                                return true;
                            }
                        }
                    }
                }
            } else {
                if (detailView.handleBackPressed()) {
                    return true;
                }
                Activity activity = getActivity();
                // Layered mode applies only when the limit is positive, an item exists and the
                // host is a DetailActivity. Example: limit 3, layer count 3, item layer 1 gives 4
                // > 3 and 1 + 3 == 4, so the activity finishes. With item layer 2, 5 != 4, so it
                // falls through.
                int maxlayer = FeedSettings.getVideoPageLayer();
                if (maxlayer > 0) {
                    if (this.item != null) {
                        if (activity instanceof DetailActivity) {
                            int curLayer = ((DetailActivity) activity).getLayerCount();
                            Logger.debug("current layer:" + this.item.getLayer() + " max:" + curLayer);
                            if (curLayer + 1 > maxlayer && (this.item.getLayer() + maxlayer == curLayer + 1)) {
                                Logger.info("need finish");
                                activity.finish();
                                return true;
                            }
                        }
                    }
                }
            }
        } else if (item.getItemId() == 1001) {
            // this.item is the VideoItem2 field, which the MenuItem parameter shadows.
            ShareDialogBase.showShareDialog(getContext(), this.item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume reach the view only when this fragment is the navigator's top fragment.
        boolean topFragment = isTopFragment();
        Logger.info("isTopFragment:" + topFragment);
        if (topFragment) {
            detailView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean topFragment = isTopFragment();
        Logger.info("isTopFragment:" + topFragment);
        if (topFragment) {
            detailView.resume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle b = getArguments();
        if (b != null && b.containsKey("item")) {
            item = new VideoItem2(b.getString("item"));
            // "pos" is read as a long, default 0, and passed to bind together with the session id.
            long pos = b.getLong("pos", 0L);
            detailView.bind(item, pos, sessionId);
        }

        if (FeedSettings.isShareEnabled()) {
            // Menu id 1001 is the one onOptionsItemSelected handles as share.
            MenuImpl menu = new MenuImpl(context);
            menu.addItemWithIcon(1001, R.drawable.araapp_feed_more_button_white);
            findActionTopBar().setMenu(menu);
        }
        // Calls setLayerCount on the host DetailActivity, whose getLayerCount the layered back
        // handling reads.
        if (getActivity() instanceof DetailActivity) {
            ((DetailActivity) getActivity()).setLayerCount();
        }
    }
}
