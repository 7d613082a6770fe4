/*
 * A vertical layout with a top bar that hosts a channel tab strip, then an optional divider, then
 * a pager with one page per channel. Channel and tag lists come from background tasks that are
 * given the handler's id and a message code, and the handler forwards every message it gets to
 * dispatchMessage, which feeds updateChannels and updateFeeds. The adapter tags each page view
 * with its ChannelTab, so later lookups go through findViewWithTag. Tab taps and swipes both end
 * in the page change listener, which drives the page lifecycle callbacks and reports the
 * selection. onCreate must run before any load, because it stores the args and registers the
 * handler.
 */
package com.raltarel.feed.ui.componets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.AssetConfigCache;
import com.raltarel.core.ui.widget.ActionTopBarView;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.ChannelTab;
import com.raltarel.feed.model.TextStyle;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.manager.ItemListCache;
import com.raltarel.feed.task.ChannelListTask;
import com.raltarel.feed.task.TagsLoadTask;
import com.elbebex.mastersim.R;

import java.util.ArrayList;

import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import app.common.handler.TaskExecutor;
import app.common.base.Config2;
import app.common.base.Logger;

public class FeedView extends LinearLayout {

    /**
     * Within this class, onEvent is only called with code 58202200 when a channel is chosen, with
     * arg1 as the tab position and obj as the ChannelTab.
     */
    public interface FeedEventListener {
        void onEvent(FeedView feedView, int what, int arg1, int arg2, Object obj);
    }

    public class ChannelPagerAdapter extends PagerAdapter {

        private Context context;
        /**
         * setItems stores the caller's list as is, so in updateChannels the adapter and the tab
         * strip hold the same list object.
         */
        private ArrayList<ChannelTab> items;

        public ChannelPagerAdapter(Context context) {
            this.context = context;
            items = new ArrayList<ChannelTab>();
        }

        public ChannelTab getItem(int position) {
            return items.get(position);
        }

        public ArrayList<ChannelTab> getItems() {
            return items;
        }

        /**
         * A null list is ignored and the current pages stay; otherwise notifyDataSetChanged makes
         * the pager re-check existing pages through getItemPosition.
         */
        public void setItems(ArrayList<ChannelTab> items) {
            if (items != null) {
                this.items = items;
                this.notifyDataSetChanged();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Logger.log("destroyItem position:" + position);
            FeedComponent child = (FeedComponent)object;
            child.onDestroy();
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Logger.log("instantiateItem position:" + position);
            ChannelTab item = items.get(position);
            Bundle bundle = null;
            if (args != null) {
                bundle = new Bundle(args);
            } else {
                bundle = new Bundle();
            }
            bundle.putString("channelitem", item.toString());
            // findViewWithTag matches tags by equals, so a page built earlier for an equal tab is
            // handed back instead of adding a second view.
            View childView = viewPager.findViewWithTag(item);
            if (childView != null) {
                Logger.log("childview has added:" + childView);
                return childView;
            }
            if (item.getType() == 0) {
                if (useNewListPage) {
                    ListPageNew child = new ListPageNew(context);
                    child.onCreate(bundle);
                    child.setTag(item);
                    container.addView(child);
                    return child;
                } else {
                    ListPage child = new ListPage(context);
                    child.onCreate(bundle);
                    child.setTag(item);
                    container.addView(child);
                    return child;
                }
            } else if (item.getType() == 1) {
                WebPage child = new WebPage(context);
                child.readChannel(bundle);
                child.setTag(item);
                container.addView(child);
                return child;
            } else if (item.getType() == 2) {
                GridPage child = new GridPage(context, staggerGrid);
                child.onCreate(bundle);
                child.setTag(item);
                container.addView(child);
                return child;
            } else if (item.getType() == 3) {
                FragmentContainer child = new FragmentContainer(context);
                child.loadFragment(bundle);
                child.setTag(item);
                container.addView(child);
                return child;
            } else if (item.getType() == 4) {
                ListPageStandard child = new ListPageStandard(context);
                child.onCreate(bundle);
                child.setTag(item);
                container.addView(child);
                return child;
            } else {
                ListPage child = new ListPage(context);
                child.setTag(item);
                child.onCreate(bundle);
                container.addView(child);
                return child;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // The page's tag is looked up in the current list. For example, if [A,B,C] is replaced
            // by [B,C], page B moves to index 0 and page A gets POSITION_NONE, which makes the
            // pager destroy it.
            int index = items.indexOf(((View)object).getTag());
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own keys, because instantiateItem returns the view itself.
            return view == object;
        }

    }

    private FeedViewPager viewPager;
    private FeedEventListener eventListener;
    private ChannelPagerAdapter pagerAdapter;
    /**
     * Copied into every page's bundle by instantiateItem.
     */
    private Bundle args; // channel args
    private String channelId;
    private ActionTopBarView actionBar;
    private boolean loaded;
    /**
     * Starts at -1 so that the first onPageSelected(0) takes the new-selection path and not the
     * reselect path.
     */
    private int selectedPosition = -1;
    /**
     * Defaults to 1 and is replaced by the "tabId" arg or by setBottomTabId; it is passed to both
     * load tasks.
     */
    private int bottomTabId = 1;

    private boolean useNewListPage;
    private boolean staggerGrid; // for gridpage
    private boolean firstPageCreated; // first page created
    private TaskExecutor executor = new TaskExecutor(1, 2);

    /**
     * The handler's id goes into each task, so task results arrive here and are unpacked into
     * dispatchMessage.
     */
    protected MessageHandler handler = new MessageHandler() {

        @Override
        public void handleMessage(Message msg) {
            FeedView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }

    };

    /**
     * The pager fires this listener, and updateChannels and showSingleChannel also call it
     * directly.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Swipe progress is passed to the tab strip so that its tab state can follow the drag.
            channelView.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Logger.log("onPageScrollStateChanged:" + state);
        }

        @Override
        public void onPageSelected(int position) {
            Logger.log("onPageSelected:" + position);
            // The same position can be selected again because updateChannels and showSingleChannel
            // call this directly with 0. Re-selection routes to onReselected, as a tab reselect does.
            if (position == selectedPosition) {
                FeedComponent childView = (FeedComponent)viewPager.findViewWithTag(pagerAdapter.getItem(position));
                if (childView != null) {
                    childView.onReselected();
                }
            } else {
                // selectedPosition can be -1, or out of range after a shorter list was set, so it
                // is bounds-checked before getItem.
                if (selectedPosition >= 0 && selectedPosition < pagerAdapter.getCount()) {
                    FeedComponent childView = (FeedComponent)viewPager.findViewWithTag(pagerAdapter.getItem(selectedPosition));
                    if (childView != null) {
                        childView.onUnselected();
                    }
                }
                FeedComponent childView = (FeedComponent)viewPager.findViewWithTag(pagerAdapter.getItem(position));
                if (childView != null) {
                    childView.onSelected();
                }
                // Right after new items are set, the pager may not have built page 0 yet. It is
                // created here so the first page still gets onSelected. instantiateItem returns it
                // rather than a duplicate once the pager lays out.
                if (childView == null && position == 0) {
                    FeedComponent component = ((FeedComponent)viewPager.getAdapter().instantiateItem(viewPager, position));
                    if (component != null) {
                        component.onSelected();
                    }
                }
                // The new position is stored before reporting, so a later call with the same index
                // counts as a reselect.
                selectedPosition = position;
                channelView.setSelected(selectedPosition);
                ChannelTab model = channelView.getTabModel(selectedPosition);
                if (model != null) {
                    FeedReporter.getInstance().reportChannelEvent("click", model);
                    onEvent(58202200, selectedPosition, 0, model);
                }
            }
        }

    };
    /**
     * Built in initChannelView, which runs inside initView before the pager exists.
     */
    protected CategoryTabBar channelView;

    public FeedView(Context context) {
        super(context);
        initView(context);
    }

    public FeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The load is reported even for a null list. When arg1 was 1, the list replaces the current
     * tabs and pages and a second request flagged false follows. A result flagged false is applied
     * only while the adapter is empty, so it never replaces tabs that are already shown.
     */
    private void updateChannels(ArrayList<ChannelTab> items, boolean event) {
        FeedReporter.getInstance().reportChannelLoad(items, event);
        if (items == null) {
            return;
        }
        if (event || pagerAdapter.items == null || pagerAdapter.items.size() == 0) {
            channelView.setCategoryModel(items);
            pagerAdapter.setItems(items);
            // Selects the first tab after every replacement, without moving the pager's current
            // item.
            pageChangeListener.onPageSelected(0);
            if (event) {
                requestChannels(false);
            }
        }
    }

    /**
     * Tags go into ItemListCache. As with channels, a result flagged 1 triggers one more request
     * flagged false.
     */
    private void updateFeeds(ArrayList<TextStyle> items, boolean event) {
        if (items == null) {
            return;
        } else {
            ItemListCache.setItems(items);
            if (event) {
                requestFeeds(false);
            }
        }
    }

    private void requestChannels(boolean event) {
        // Code 58202001 brings the result back into the channel branch of dispatchMessage.
        executor.execute(new ChannelListTask(handler.getId(), 58202001, bottomTabId, event));
    }

    private void requestFeeds(boolean event) {
        // Code 58202010 brings the result back into the tag branch of dispatchMessage.
        executor.execute(new TagsLoadTask(handler.getId(), 58202010, bottomTabId, event));
    }

    /**
     * Resource colors are the defaults. Each non-empty string in feedsdk_config.dat overrides its
     * color, and parseColor gets the default as a fallback. The background color is applied to the
     * action bar as well, so actionBar must already exist.
     */
    private void applyTabColors() {
        int bgColor = getResources().getColor(R.color.araapp_feed_tablabel_bg);
        int textColor = getResources().getColor(R.color.araapp_feed_tab_text_normal);
        int sTextColor = getResources().getColor(R.color.araapp_feed_tab_text_change);
        int indicatorColor = getResources().getColor(R.color.araapp_feed_tab_indicator);
        Config2 config = AssetConfigCache.getConfig(getContext(), "feedsdk_config.dat");
        if (config != null) {
            String bgColorStr = config.getString("channel_bg_color", "");
            String textColorStr = config.getString("channel_text_color", "");
            String sTextColorStr = config.getString("channel_text_color_s", "");
            String indicatorColorStr = config.getString("channel_indicator_color", "");
            if (!TextUtils.isEmpty(bgColorStr)) {
                bgColor = FeedUtils.parseColor(bgColorStr, bgColor);
            }
            if (!TextUtils.isEmpty(textColorStr)) {
                textColor = FeedUtils.parseColor(textColorStr, textColor);
            }
            if (!TextUtils.isEmpty(sTextColorStr)) {
                sTextColor = FeedUtils.parseColor(sTextColorStr, sTextColor);
            }
            if (!TextUtils.isEmpty(indicatorColorStr)) {
                indicatorColor = FeedUtils.parseColor(indicatorColorStr, indicatorColor);
            }
        }
        channelView.setTabColors(bgColor, textColor, sTextColor, indicatorColor);
        actionBar.setBackgroundColor(bgColor);
    }

    public ActionTopBarView getActionBar() {
        return actionBar;
    }

    public CategoryTabBar getChannelView() {
        return channelView;
    }

    public FeedComponent getCurrentPage() {
        // With no page views there may be no items, and getItem would throw. The result can still
        // be null if the current page has not been built.
        if (viewPager.getChildCount() > 0) {
            int currentItem = viewPager.getCurrentItem();
            return  (FeedComponent)viewPager.findViewWithTag(pagerAdapter.getItem(currentItem));
        }
        return null;
    }

    public boolean getFirstPageCreated() {
        return firstPageCreated;
    }

    public void setActivity(Activity act) {
        actionBar.applyStatusBarColor(act);
    }

    /**
     * Codes: 58202001 is a channel list and 58202010 is a tag list. For both, a null obj with arg1
     * 1 retries with a request flagged false. 58202016 opens a channel: a nonzero arg1 is matched
     * against channel types, otherwise obj's string form is matched against channel ids. If
     * nothing matches, including when arg1 is 0 and obj is null, a failure toast is shown.
     */
    public void dispatchMessage(int what, int arg1, int arg2, Object obj) {
        boolean processed = false;
        if (what == 58202001) {
            if (obj != null) {
                updateChannels((ArrayList<ChannelTab>) obj, arg1 == 1);
            } else if (arg1 == 1) {
                requestChannels(false);
            }
        } else if (what == 58202010) {
            if (obj != null) {
                updateFeeds((ArrayList<TextStyle>) obj, arg1 == 1);
            } else if (arg1 == 1) {
                requestFeeds(false);
            }
        } else if (what == 58202016) {
            if (arg1 != 0) {
                processed = selectChannelById(arg1);
            } else if (obj != null && !TextUtils.isEmpty(String.valueOf(obj))) {
                processed = selectChannelByKey(String.valueOf(obj));
            }
            if (!processed) {
                AndroidUtils.showToastText(getContext(), getResources().getString(R.string.araapp_feed_tochannel_fail));
            }
        }
    }

    /**
     * The order matters: the action bar first, then the tab strip, which sets itself as the bar's
     * custom view and colors the bar, then the divider and the pager.
     */
    protected void initView(Context context) {
        setBackgroundResource(R.color.araapp_framework_white_color);
        setOrientation(LinearLayout.VERTICAL);

        actionBar = new ActionTopBarView(context);
        actionBar.setHomeButtonVisibility(View.GONE);
        actionBar.setDividerVisibility(View.GONE);
        addView(actionBar);

        initChannelView(context);

        Config2 config = AssetConfigCache.getConfig(getContext(), "feedsdk_config.dat");
        // The divider is one pixel high and appears only when the config flag channel_divider is
        // true.
        if (config != null && config.getBoolean("channel_divider", false)) {
            View divider = new View(context);
            divider.setBackgroundColor(getResources().getColor(R.color.araapp_framework_list_view_divider_color));
            LayoutParams dlp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
            addView(divider, dlp);
        }

        viewPager = new FeedViewPager(context);
        // The pager keeps one page alive on each side of the current one. Pages farther away go
        // through destroyItem.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter = new ChannelPagerAdapter(context);
        viewPager.setAdapter(pagerAdapter);
        addView(viewPager);

        channelView.setOnTabListener(new CategoryTabBar.OnTabListener() {

            @Override
            public void onTabReselected() {
                scrollCurrentPageToTop();
            }

            @Override
            public void onTabSelected(int position) {
                // A move to another page is reported from onPageSelected.
                if (position == viewPager.getCurrentItem()) {
                    ChannelTab model = channelView.getTabModel(position);
                    FeedReporter.getInstance().reportChannelEvent("click", model);
                    onEvent(58202200, position, 0, model);
                }
                // false switches pages without a smooth-scroll animation.
                viewPager.setCurrentItem(position, false);
            }

        });

        // Read before any page is built, because pages are only built once items are set.
        useNewListPage = FeedSettings.isListViewEnabled();
    }

    protected void initChannelView(Context context) {
        channelView = new CategoryTabBar(context);
        channelView.setId(R.id.feed_head_view);
        actionBar.setCustomView(channelView);
        applyTabColors();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * When re-attached, the tabs are laid out again and every page's position is checked again
     * against the current items.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (channelView != null) {
            channelView.requestLayout();
        }
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public void onEvent(int what, int arg1, int arg2, Object obj) {
        if (eventListener != null) {
            eventListener.onEvent(this, what, arg1, arg2, obj);
        }
    }

    public boolean canScrollCurrentPage() {
        FeedComponent page = getCurrentPage();
        if (page != null) {
            return page.onBackPressed();
        }
        return false;
    }

    /**
     * Adds 58202016 to the handler's message ids before registering it on the bus. A missing or
     * empty "cid" becomes "10000".
     */
    public void onCreate(Bundle args) {
        Logger.log("onCreate");
        handler.addMessageId(58202016);
        MessageBus.register(handler);
        this.args = args;
        if (args != null) {
            bottomTabId = args.getInt("tabId", 1);
            channelId = args.getString("cid");
        }
        if (channelId == null || channelId.length() == 0) {
            channelId = "10000";
        }
    }

    /**
     * Unregisters first so no more results reach dispatchMessage. Every pager child is then cast
     * to FeedComponent and destroyed, but the views are not removed from the pager.
     */
    public void onDestroy2() {
        Logger.log("onDestroy");
        MessageBus.unregister(handler);
        FeedComponent page;
        int size = viewPager.getChildCount();
        for (int i = 0; i < size; i++) {
            page = (FeedComponent)viewPager.getChildAt(i);
            page.onDestroy();
        }
    }

    public void setCurrentPageUserVisible(boolean isVisibleToUser) {
        FeedComponent page = getCurrentPage();
        if (page != null) {
            page.setUserVisible(isVisibleToUser);
        }
    }

    public void setActionTopBarEnable(boolean enabled) {
        actionBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setBottomTabId(int tabid) {
        bottomTabId = tabid;
    }

    public void setEventListener(FeedEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setFirstPageCreated(boolean created) {
        firstPageCreated = created;
    }

    public void setImmersiveMode(boolean enabled) {
        actionBar.setImmersiveMode(enabled);
    }

    public void setStaggerGrid(boolean stagger) {
        staggerGrid = stagger;
    }

    public void onPause() {
        FeedComponent page = getCurrentPage();
        if (page != null) {
            page.onPause();
        }
    }

    public void onResume() {
        FeedComponent page = getCurrentPage();
        if (page != null) {
            page.onResume();
        }
    }

    /**
     * Reselecting a tab maps to the page's onReselected.
     */
    public void scrollCurrentPageToTop() {
        FeedComponent page = getCurrentPage();
        if (page != null) {
            page.onReselected();
        }
    }

    public void refreshAll() {
        requestChannels(true);
        requestFeeds(true);
    }

    public void loadChannels() {
        refreshAll();
    }

    public void refresh() {
        refreshAll();
    }

    /**
     * The current page may consume the press (for example a video leaving fullscreen).
     */
    public boolean onBackPressed() {
        FeedComponent page = getCurrentPage();
        return page != null && page.onBackPressed();
    }

    public void onDestroy() {
        onDestroy2();
    }

    /**
     * Replaces the pager's list with this one tab and hides the top bar, but the tab strip keeps
     * its old model. Tags are then requested with the flag set.
     */
    public void showSingleChannel(ChannelTab model) {
        ArrayList<ChannelTab> items = new ArrayList<ChannelTab>();
        items.add(model);
        actionBar.setVisibility(View.GONE);
        pagerAdapter.setItems(items);
        pageChangeListener.onPageSelected(0);
        requestFeeds(true);
    }

    /**
     * Matches tabId against each channel's type, not its id; for example, 2 selects the first grid
     * channel. The tab click runs through OnTabListener, and the method returns true on a match
     * even when no tab view was found.
     */
    public boolean selectChannelById(int tabId) {
        if (pagerAdapter != null) {
            ArrayList<ChannelTab> items = pagerAdapter.getItems();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (tabId == (items.get(i).getType())) {
                        FrameLayout layout = channelView.getTabView(i);
                        if (layout != null) {
                            layout.performClick();
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Compares the key with each channel's getId; an empty key never matches. The first match is
     * clicked like a user tap.
     */
    public boolean selectChannelByKey(String key) {
        if (pagerAdapter != null) {
            ArrayList<ChannelTab> items = pagerAdapter.getItems();
            if (items != null && items.size() > 0) {
                ChannelTab model = null;
                for (int i = 0; i < items.size(); i++) {
                    model = items.get(i);
                    if (!TextUtils.isEmpty(key) && key.equals(model.getId())) {
                        FrameLayout layout = channelView.getTabView(i);
                        if (layout != null) {
                            layout.performClick();
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
