/*
 * Builds the news feed screen. It inflates a pager, keeps an optional tab label in step with it,
 * and creates a FeedDataManager whose category, news and ad results are posted to a handler under
 * what codes 1, 2 and 3. The handler applies new categories through refreshCategory or opens one
 * of two popups, and an ad popup takes priority over a news popup. setTabLayout stores the label,
 * shows a saved or built-in category list and only then starts the manager's load. MessageBus
 * codes can refresh or reset the manager, apply a pushed category, or select a page by index or by
 * tab title, and onDestroy removes the registrations made in initView.
 */
package com.elbebex.feed.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belvodor.prefs.SharedPrefs;
import app.common.base.Logger;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import com.elbebex.feed.R;
import com.elbebex.feed.core.FeedConfig;
import com.elbebex.feed.core.manager.FeedChannelListener;
import com.elbebex.feed.core.manager.FeedDataListener;
import com.elbebex.feed.core.manager.FeedDataManager;
import com.elbebex.feed.core.analytics.EventReporter;
import com.elbebex.feed.core.model.AdModel;
import com.elbebex.feed.core.model.CategoryModel;
import com.elbebex.feed.core.model.CategoryParser;
import com.elbebex.feed.core.model.FeedItem;
import com.elbebex.feed.core.model.NewsModel;
import com.elbebex.feed.message.FeedMessageHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Hosts the news pager and its popups. It relays data-manager results to the handler and listens
 * on MessageBus. The host must forward the lifecycle calls below and call setTabLayout once to
 * start loading.
 */
public class WkFeedView extends FrameLayout implements FeedChannelListener {
    /**
     * Found in initView from the inflated layout, so it is set before any other method runs.
     */
    private WkFeedNewsViewPager newsViewPager;
    /**
     * Created on the first ad shown in the foreground and reused for every later ad.
     */
    private AdPopWindow adPopWindow;
    /**
     * Created on the first news item shown in the foreground and reused for every later item.
     */
    private NewsPopWindow newsPopWindow;

    /**
     * Null until setTabLayout. Every use outside loadTabs checks for null, so the pager works
     * without a label.
     */
    private WkFeedTabLabel tabLabel;

    /**
     * Each constructor runs initView, so every instance registers on MessageBus as soon as it is
     * built and needs a matching onDestroy.
     */
    public WkFeedView(Context context) {
        super(context);

        initView();
    }

    public WkFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public WkFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Used by the MessageBus cases that select a page by index and by tab title, and also callable
     * by the host.
     */
    public void selectPage(int page) {
        if (newsViewPager != null) {
            newsViewPager.onTabSelected(page);
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the view,
     * so results are applied on that thread. Codes 1, 2 and 3 carry a category, a news item and an
     * ad. Any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    CategoryModel model = (CategoryModel) msg.obj;

                    refreshCategory(model);
                    break;
                }
                case 2: {
                    showNewsPopup((NewsModel) msg.obj);
                    break;
                }
                case 3: {
                    showAdPopup((AdModel) msg.obj);
                    break;
                }
            }
        }
    };

    private FeedDataManager feedDataManager;

    /**
     * Applies a category pushed over MessageBus: the manager caches and broadcasts it, then the
     * pager is told its tabs changed. This path does not call tabLabel itself, unlike
     * refreshCategory.
     */
    private void onCategoryMessage(Message msg){
        CategoryModel category = (CategoryModel) msg.obj;
        if (feedDataManager != null) {
            feedDataManager.cacheCategory(category);
            feedDataManager.notifyCategory(category);
        }
        if (newsViewPager != null) {
            newsViewPager.notifyTabsChanged();
        }
    }

    /**
     * The layout is inflated first so that findViewById can find feed_page. The pager listener and
     * the data listener are wired before any load starts.
     */
    private void initView() {
        inflate(getContext(), R.layout.feed_news_fragment, this);

        newsViewPager = (WkFeedNewsViewPager) findViewById(R.id.feed_page);
        // Scroll offsets reach the label continuously, the index reaches it on selection, and the
        // highlight moves only once the pager settles to idle.
        newsViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (tabLabel != null) {
                    tabLabel.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                Logger.debug("onPageSelected " + position);
                newsViewPager.selectPage(position, true);
                if (tabLabel != null) {
                    tabLabel.setSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (tabLabel != null) {
                        tabLabel.highlightTab(newsViewPager.getCurrentItem());
                    }
                }
            }
        });

        feedDataManager = new FeedDataManager();
        // Results may arrive off the UI thread, so they are handed over to the handler.
        feedDataManager.setListener(new FeedDataListener() {
            @Override
            public void onCategoryLoaded(CategoryModel model) {
                Message message = new Message();
                message.what = 1;
                message.obj = model;
                handler.sendMessage(message);
            }

            @Override
            public void onNewsLoaded(NewsModel model) {
                Message message = new Message();
                message.what = 2;
                message.obj = model;
                handler.sendMessage(message);
            }

            @Override
            public void onAdLoaded(AdModel model) {
                Message message = new Message();
                message.what = 3;
                message.obj = model;
                handler.sendMessage(message);
            }
        });
        // messageListener is a field initializer, which Java runs before the constructor body, so
        // it is already set here. removeListener in onDestroy is the only place this registration
        // is undone.
        MessageBus.getInstance().addListener(messageListener);
    }

    /**
     * Shows a list before any network result arrives. Example: nothing is saved, so isEmpty is
     * true and model stays null. It becomes an empty CategoryModel, its item list is empty, and
     * the embedded JSON is parsed instead.
     */
    private void loadTabs() {
        tabLabel.setListener(this);
        String saved = SharedPrefs.getString(getContext(), "wkfeed", "tab", "");
        CategoryModel model = null;
        if (!TextUtils.isEmpty(saved)) {
            model = CategoryParser.parse(saved);
        }
        // Covers both cases: nothing saved, and a saved string that CategoryParser could not turn
        // into a model.
        if (model == null) {
            model = new CategoryModel();
        }
        // Fall back to the built-in channel list when nothing usable was saved.
        if (model.getItems() == null || model.getItems().size() == 0) {
            // The embedded JSON holds two keyed lists, each with retCd 0 and a result array of id
            // and channelTitle entries, plus a top-level retCd. CategoryParser decides which list
            // the model gets.
            model = CategoryParser.parse("{\n" +
                    "\t\"cds008003\": {\n" +
                    "\t\"retCd\": 0,\n" +
                    "\t\"result\": [{\n" +
                    "\t\t\"id\": 1,\n" +
                    "\t\t\"channelTitle\": \"推荐\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10001,\n" +
                    "\t\t\"channelTitle\": \"体育\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10002,\n" +
                    "\t\t\"channelTitle\": \"娱乐\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10004,\n" +
                    "\t\t\"channelTitle\": \"彩票\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10005,\n" +
                    "\t\t\"channelTitle\": \"房产\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10006,\n" +
                    "\t\t\"channelTitle\": \"教育\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10007,\n" +
                    "\t\t\"channelTitle\": \"时尚\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10009,\n" +
                    "\t\t\"channelTitle\": \"星座\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10010,\n" +
                    "\t\t\"channelTitle\": \"游戏\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10011,\n" +
                    "\t\t\"channelTitle\": \"社会\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10012,\n" +
                    "\t\t\"channelTitle\": \"科技\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10013,\n" +
                    "\t\t\"channelTitle\": \"股票\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10014,\n" +
                    "\t\t\"channelTitle\": \"财经\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10015,\n" +
                    "\t\t\"channelTitle\": \"军事\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10016,\n" +
                    "\t\t\"channelTitle\": \"汽车\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10017,\n" +
                    "\t\t\"channelTitle\": \"旅游\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10018,\n" +
                    "\t\t\"channelTitle\": \"文化\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10019,\n" +
                    "\t\t\"channelTitle\": \"健康\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10020,\n" +
                    "\t\t\"channelTitle\": \"美食\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10021,\n" +
                    "\t\t\"channelTitle\": \"搞笑\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10022,\n" +
                    "\t\t\"channelTitle\": \"情感\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10023,\n" +
                    "\t\t\"channelTitle\": \"国际\"\n" +
                    "\t}]\n" +
                    "\t},\n" +
                    "\t\"cds001002\": {\n" +
                    "\t\"retCd\": 0,\n" +
                    "\t\"result\": [{\n" +
                    "\t\t\"id\": 1,\n" +
                    "\t\t\"channelTitle\": \"推荐\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10002,\n" +
                    "\t\t\"channelTitle\": \"娱乐\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10001,\n" +
                    "\t\t\"channelTitle\": \"体育\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10012,\n" +
                    "\t\t\"channelTitle\": \"科技\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10016,\n" +
                    "\t\t\"channelTitle\": \"汽车\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": 10021,\n" +
                    "\t\t\"channelTitle\": \"搞笑\"\n" +
                    "\t}]\n" +
                    "\t},\n" +
                    "\t\"retCd\": 0\n" +
                    "}");
        }
        // The local flag is set on saved and built-in lists alike.
        model.setLocal(true);
        // The pager and the label get the same model. Only then does load start the fetch, whose
        // result returns through handler code 1 into refreshCategory.
        newsViewPager.onTabLoaded(model);
        tabLabel.setCategoryModel(model);

        feedDataManager.load();
    }

    /**
     * tabLayout must be non-null, because loadTabs uses it without a check. Each call reruns
     * loadTabs, which sets the label's listener again and calls load again.
     */
    public void setTabLayout(WkFeedTabLabel tabLayout) {
        tabLabel = tabLayout;
        loadTabs();
    }

    /**
     * Swaps the category list but keeps a page selected. The old model (null when there is no
     * label) and the new one go to the pager, which returns the index to select. The label's
     * selection changes only when that index differs from the current one.
     */
    public void refreshCategory(CategoryModel model) {
        CategoryModel oldModel = null;
        if (tabLabel != null) {
            oldModel = tabLabel.getCategoryModel();
            tabLabel.setCategoryModel(model);
        }
        int selected = newsViewPager.onTabLoaded(oldModel, model);
        if (tabLabel != null && selected != tabLabel.getSelected()) {
            tabLabel.setSelected(selected);
        }
    }

    /**
     * Called by the label, which gets this view as its listener in loadTabs. The item argument is
     * not used.
     */
    @Override
    public void onTabSelected(int position, FeedItem item) {
        if (newsViewPager != null) {
            newsViewPager.onTabSelected(position);
        }
    }

    /**
     * Scroll offsets reported by the label are ignored.
     */
    @Override
    public void onScrollChanged(int dx, int dy) {
    }

    /**
     * In the background no popup is shown; an nfwdshow event with the id and reason background is
     * reported instead. In the foreground, an open ad popup wins and this news item is dropped,
     * not queued.
     */
    private void showNewsPopup(NewsModel newsModel) {
        Logger.debug("onShowPopWindowInner");
        if (!FeedConfig.isForeground()) {
            Map<String, String> extras = new HashMap<>();
            extras.put("id", String.valueOf(newsModel.getId()));
            extras.put("reason", "background");
            // The map becomes a JSON string such as {"id":"42","reason":"background"}. HashMap
            // does not fix the key order.
            JSONObject ext = new JSONObject(extras);
            EventReporter.getInstance().onEvent("nfwdshow", ext.toString());
            return;
        }

        if (adPopWindow != null && adPopWindow.isShowing()) {
            return;
        }

        if (newsPopWindow == null) {
            newsPopWindow = new NewsPopWindow(getContext());
        }
        newsPopWindow.show(newsModel);
    }

    /**
     * Same as showNewsPopup with the priority reversed: an open news popup is dismissed, so the ad
     * never waits.
     */
    private void showAdPopup(AdModel adModel) {
        Logger.debug("onShowPopAdInner");
        if (!FeedConfig.isForeground()) {
            Map<String, String> extras = new HashMap<>();
            extras.put("id", String.valueOf(adModel.getId()));
            extras.put("reason", "background");
            JSONObject ext = new JSONObject(extras);
            // A separate event name keeps background ads apart from background news items in the
            // reports.
            EventReporter.getInstance().onEvent("nfwdshow_ad", ext.toString());
            return;
        }

        if (newsPopWindow != null && newsPopWindow.isShowing()) {
            newsPopWindow.dismiss();
        }

        if (adPopWindow == null) {
            adPopWindow = new AdPopWindow(getContext());
        }
        adPopWindow.show(adModel);
    }

    /**
     * The host must forward onResume and onPause; they are passed straight to the pager.
     */
    public void onResume() {
        if (newsViewPager != null) {
            newsViewPager.onResume();
        }
    }

    public void onPause() {
        if (newsViewPager != null) {
            newsViewPager.onPause();
        }
    }

    /**
     * Dismisses both popups, then detaches from the data manager and MessageBus so later results
     * and broadcasts no longer reach this view.
     */
    public void onDestroy() {
        if (newsPopWindow != null && newsPopWindow.isShowing()) {
            newsPopWindow.dismiss();
        }
        if (adPopWindow != null && adPopWindow.isShowing()) {
            adPopWindow.dismiss();
        }
        // The pager is torn down before the manager is detached.
        if (newsViewPager != null) {
            newsViewPager.onDestroy();
        }
        // The listener is cleared before release, so from this point the manager's callbacks can
        // no longer post to handler.
        feedDataManager.setListener(null);
        feedDataManager.release();
        MessageBus.getInstance().removeListener(messageListener);
        // Drop results already queued, so none of them opens a popup after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Handles the five codes given in its constructor array. A message with any other what falls
     * through the switch and does nothing.
     */
    private MessageHandler messageListener = new MessageHandler(new int[] {158020006,158020010,158020011,158020101,158020102}){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 158020006: {
                    if (feedDataManager != null)
                        feedDataManager.refresh();
                    break;
                }
                case 158020010: {
                    onCategoryMessage(msg);
                    break;
                }
                case 158020011: {
                    // msg.obj must be an Integer. A null obj fails when unboxing, and any other
                    // type fails the cast.
                    int index = (Integer) msg.obj;
                    selectPage(index);

                    break;
                }
                // Resets the manager and sets the unread message, count and notice in
                // FeedMessageHelper to zero, with empty strings for their text fields.
                case 158020101: {
                    if (feedDataManager != null)
                        feedDataManager.reset();

                    FeedMessageHelper.setUnreadMessage(0, "", "");
                    FeedMessageHelper.setUnreadCount(0);
                    FeedMessageHelper.setUnreadNotice(0, "", "");

                    break;
                }
                case 158020102:{
                    // msg.obj must be a String. The label maps the title to an index, and nothing
                    // happens before setTabLayout has set a label.
                    String title = (String) msg.obj;
                    if (tabLabel != null) {
                        int index = tabLabel.indexOfTab(title);
                        selectPage(index);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Host start and stop map to the pager's onSelected and onUnSelected, not to its onResume and
     * onPause.
     */
    public void onStart() {
        if (newsViewPager != null) {
            newsViewPager.onSelected();
        }
    }

    public void onStop() {
        if (newsViewPager != null) {
            newsViewPager.onUnSelected();
        }
    }

    /**
     * Returns the pager's isCurrentPageLoading result for the current page, or false when there is
     * no pager.
     */
    public boolean onBackPressed() {
        if (newsViewPager != null) {
            return newsViewPager.isCurrentPageLoading();
        }

        return false;
    }

    /**
     * A host refresh goes to the pager's onReSelected, not to the data manager's refresh, which
     * only MessageBus triggers.
     */
    public void onRefresh() {
        if (newsViewPager != null) {
            newsViewPager.onReSelected();
        }
    }

    /**
     * The bundle is handed to the pager unchanged and is not kept in this view.
     */
    public void setArguments(Bundle bundle) {
        if (newsViewPager != null) {
            newsViewPager.setArguments(bundle);
        }
    }
}
