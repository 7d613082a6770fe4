/*
 * Article detail page that loads an ArticleItem into an ArticleDetailView and reports page, exit
 * and host-app events under a session id, sid. Back handling has two modes. In single-article mode
 * it closes the whole activity or pops back to the host fragment. Otherwise it finishes the
 * activity once the configured page layer depth is reached, using the layer count that
 * DetailActivity records when the view is created. Repeated taps on one menu id toggle a developer
 * option.
 */
package com.raltarel.feed.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.common.base.Logger;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.ui.Fragment;
import com.raltarel.core.ui.FragmentNavigator;
import com.raltarel.core.ui.MenuImpl;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.model.ArticleItem;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.share.ShareDialogBase;
import com.raltarel.feed.ui.componets.ArticleDetailView;
import com.elbebex.mastersim.R;

public class ArticleDetailFragment extends Fragment {
    protected ArticleDetailView detailView;
    protected ArticleItem item;
    /**
     * Defaults to this instance's hashCode string and may be replaced by the "sid" argument. It is
     * used for the page event, the exit report and loading.
     */
    private String sid;
    /**
     * Counts taps on the 88880004 action for the developer option toggle and is never reset.
     */
    private int clickCount;

    public ArticleDetailFragment() {
        sid = "" + hashCode();
    }

    private FragmentNavigator getNavigator() {
        if (getActivity() instanceof FragmentNavigator) {
            return (FragmentNavigator) getActivity();
        }
        return null;
    }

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
        Bundle args = getArguments();
        if (args != null) {
            // If "sid" is absent, getString's default keeps the hashCode value set in the
            // constructor.
            sid = args.getString("sid", sid);
        }
        FeedReporter.getInstance().reportPageEvent(ArticleDetailFragment.class.getName(), sid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailView = new ArticleDetailView(inflater.getContext());
        View vl = createVerticalLayout(detailView);
        return wrapWithSwipeBack(vl);
    }

    @Override
    public void onDestroy() {
        long duration = getElapsedTime();
        // The percent is read before detailView.destroy below. Here the view is destroyed in
        // onDestroy rather than in onDestroyView.
        int percent = detailView.getPercent();
        FeedReporter.getInstance().reportExitEvent(sid, item, duration, percent, 3000);
        // The host app gets the same item, duration, percent and 3000 as the internal reporter.
        FeedApp.callHostApp("reportItemExit", item, duration, percent, 3000);
        detailView.destroy();        
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        int id = item.getItemId();
        Logger.debug("onOptionsItemSelected id:" + id);

        // Both back ids take the same path. If nothing below handles the event, it falls through
        // to the base class.
        if (id == 88880001 || id == 88880002) {
            // In single-article mode the web view's own back is tried first. Then, if the host
            // fragment is another ArticleDetailFragment, the whole activity finishes. Otherwise
            // the back stack is popped to the host's tag, and flag 0 keeps that tagged entry
            // itself.
            if (FeedSettings.isSingleArticlePage()) {
                // handle for self back mode
                // handle self back
                if (detailView.handleBack()) {
                    return true;
                }
                // close page by pages
                Fragment hf = getHostFragment();
                if (hf != null) {
                    if (hf instanceof ArticleDetailFragment) {
                        // finish activity
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                            return true;
                        }
                    } else {
                        String tag = hf.getFragmentTag();
                        if (tag != null) {
                            boolean r = getFragmentManager().popBackStackImmediate(tag, 0);
                            Logger.info("popBackStackImmediate:" + r);
                            if (r) {
                                return true;
                            }
                        }
                    }
                }
            } else {
                // handle default
                if (detailView.handleBack()) {
                    return true;
                }

                Activity activity = getActivity();
                // handle back count by settings
                // finish current activity
                int maxCount = FeedSettings.getArticlePageLayer();
                // Layer limit example: maxCount 3, item layer 2, and the activity's layer count 4.
                // That count becomes 5, which is above 3 and equals 2 + 3, so the activity
                // finishes. With count 3 it becomes 4, the sum test fails, and the base class
                // handles back.
                if (maxCount > 0 && this.item != null && (activity instanceof DetailActivity)) {
                    int count = ((DetailActivity)activity).getLayerCount();
                    Logger.debug("current layer:" + this.item.getLayer() + " max:" + count);
                    count++;
                    if (count > maxCount && this.item.getLayer() + maxCount == count) {
                        Logger.info("need finish");
                        activity.finish();
                        return true;
                    }
                }
            }
        } else if (id == 1001) {
            ShareDialogBase.showShareDialog(getActivity(), this.item);
            return true;
        } else if (id == 88880004) {
            // Every tap is consumed, but only taps 5, 6 and 7 act. Each of those flips the
            // developer option and shows a toast with 8 - clickCount (3, 2, then 1). So three
            // flips happen over those taps, and taps from 8 on do nothing.
            clickCount++;
            if (clickCount > 4 && clickCount < 8) {
                if (FeedSettings.isDevOption()) {
                    AndroidUtils.showToastText(context,  getResources().getString(R.string.appara_dev_options_close, (8 - clickCount)));
                    FeedSettings.setDevOption(false);
                } else {
                    String tipStr = getResources().getString(R.string.appara_dev_options_open, (8 - clickCount));
                    AndroidUtils.showToastText(context, tipStr);
                    FeedSettings.setDevOption(true);
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean topFrag = isTopFragment();
        Logger.info("isTopFragment:" + topFrag);
        if (topFrag) {
            detailView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean topFrag = isTopFragment();
        Logger.info("isTopFragment:" + topFrag);
        if (topFrag) {
            detailView.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("item")) {
                String strJson = bundle.getString("item");
                item = new ArticleItem(strJson);
                // isDirectLoad chooses loadDirect over load. "place" defaults to 1000.
                if(item.isDirectLoad()) {
                    // The same sid and place value go to either loading path.
                    detailView.loadDirect(sid, item,bundle.getInt("place", 1000));
                } else {
                    detailView.load(sid, item,bundle.getInt("place", 1000));
                }
            }
        }

        // The share menu uses id 1001, handled above with the current item.
        if(FeedSettings.isShareEnabled()) {
            MenuImpl menu = new MenuImpl(context);
            int ACTION_ID_HIDE = 1001;
            menu.addItemWithIcon(ACTION_ID_HIDE, R.drawable.araapp_feed_more_button);
            findActionTopBar().setMenu(menu);
        }

        // Records this page's position in DetailActivity's stack after loading starts, which the
        // layer-limit back check then compares against.
        if (getActivity() instanceof DetailActivity) {
            ((DetailActivity)getActivity()).setLayerCount();
        }
    }

    @Override
    public String toString() {
        // Appends the item's own toString, or "null" when no item was parsed.
        String str = super.toString();
        return str + " " + item;
    }
}
