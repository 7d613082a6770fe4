/*
 * Presents feed items as pages of a ViewPager over a black background and loads more items when
 * the user reaches the end. setItems seeds the adapter and records channelId and nextToken from
 * the first item; selectPage registers the message handler and selects a page. When the adapter
 * builds the last page, loadMore runs a FeedPageTask whose 58202007 reply is filtered by
 * filterItems and appended by appendItems. pageListener moves the unselected, selected and
 * reselected callbacks between page views, found by their item tags. videoListener turns player
 * events into reports, progress control, auto-advance, and loop and speed settings that carry over
 * to the next selected page.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.SimpleItem;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.task.FeedPageTask;
import com.raltarel.feed.ui.cells.FeedCell;
import com.raltarel.video.PlayerEventListener;
import com.raltarel.video.VideoPlayer;

import app.common.base.Logger;
import app.common.handler.AppContext;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;

import java.util.ArrayList;

public class VideoPagerLayout extends RelativeLayout {

    private ViewPager viewPager;
    private TextView leftText;
    private TextView rightText;

    private ContentPagerAdapter pagerAdapter;

    /**
     * Index of the page that last received onSelected; it stays -1 until the first selection, so
     * no page is unselected then.
     */
    private int currentIndex = -1;
    /**
     * Page number of the last loaded batch; requests ask for pageNo + 1, and setPageNo or message
     * 58202015 can overwrite it.
     */
    private int pageNo = 1;
    private String channelId;
    /**
     * Taken from the first item's chanId in setItems and posted with each appended batch.
     */
    private String nextToken;
    /**
     * Set when the last page starts a request and cleared in appendItems, so at most one load is
     * in flight from instantiateItem.
     */
    private boolean loadingMore;
    /**
     * loopPlay and speedPlay are set by player events 7 and 8 and applied to each newly selected
     * video page.
     */
    private boolean loopPlay;
    private boolean speedPlay;

    public VideoPagerLayout(Context context) {
        super(context);
        initLayout(context);
    }

    /**
     * loadingMore is cleared even on an empty or null result, so reaching the last page again
     * retries. pageNo only advances when items arrive, and the new value is posted as 58202008
     * with the items' channel.
     */
    private void appendItems(ArrayList<FeedItem2> itemArray) {
        loadingMore = false;
        if (itemArray != null && itemArray.size() > 0) {
            pageNo++;
            pagerAdapter.addItems(itemArray, true);
            MessageBus.post(58202008, pageNo, 0, nextToken);
        }
        // pageNo starts at 1 and only grows here, so the refresh report runs for every result
        // unless setPageNo or 58202015 have set it to 0.
        if (pageNo != 0) {
            FeedReporter.getInstance().reportRefresh(pageNo, itemArray);
        }
    }

    private void loadMore(FeedItem item) {
        // The task gets the handler's target, reply id 58202007, the item's tabId and chanId, the
        // next page number and the stored channelId; onMessage handles the matching 58202007
        // reply.
        AppContext.getExecutor().execute(new FeedPageTask(messageHandler.getTarget(), 58202007, item.tabId, item.chanId, pageNo + 1, channelId, "loadmore"));
    }

    /**
     * Built without an id list; selectPage registers it, and loadInitial and destroy unregister
     * it.
     */
    protected MessageHandler messageHandler = new MessageHandler() {

        public void handleMessage(Message msg) {
            onMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    /**
     * Keeps only SimpleItem and AppAdItem entries, gives ads type 123 and renumbers position by
     * index in the kept list, e.g. [simple, other, ad] becomes [simple at 0, ad at 1]. Null input
     * returns null; an empty list returns a new empty list.
     */
    private ArrayList<FeedItem2> filterItems(ArrayList<FeedItem2> itemArray) {
        ArrayList<FeedItem2> filteredArray = null;
        if (itemArray != null) {
            filteredArray = new ArrayList<FeedItem2>();
            if (itemArray.size() > 0) {
                for (FeedItem2 item : itemArray) {
                    if (item instanceof SimpleItem || item instanceof AppAdItem) {
                        if (item instanceof AppAdItem) {
                            item.setType(123);
                        }
                        ((FeedItem) item).position = filteredArray.size();
                        filteredArray.add(item);
                    }
                }
            }
        }
        return filteredArray;
    }

    private class ContentPagerAdapter extends PagerAdapter {

        /**
         * Backs the pager; instantiateItem tags each page view with its item, so views are later
         * found by item.
         */
        private ArrayList<FeedItem2> items = new ArrayList<FeedItem2>();

        /**
         * With append false the pager is not notified, so the caller must call
         * notifyDataSetChanged itself.
         */
        public void addItems(ArrayList<FeedItem2> items, boolean append) {
            if (items != null) {
                this.items.addAll(items);
                if (append) {
                    notifyDataSetChanged();
                }
            }
        }

        public FeedItem2 getItem(int position) {
            return items.get(position);
        }

        /**
         * A non-null list is kept as the same object, so later addItems calls add to the caller's
         * list; null clears the current list. Neither path notifies the pager.
         */
        public void replaceItems(ArrayList<FeedItem2> items) {
            if (items == null) {
                this.items.clear();
            } else {
                this.items = items;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(container != null && object instanceof  View){
                container.removeView((View)object);
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // Exceptions from the base finishUpdate are logged as warnings instead of propagating
            // out of the pager's update.
            try {
                super.finishUpdate(container);
            } catch (Exception e) {
                Logger.warn("Exception:" + e.getMessage());
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FeedItem2 item = items.get(position);
            Logger.debug("instantiateItem position:"+position+" "+item);
            View view = viewPager.findViewWithTag(item);
            if(view !=null){
                Logger.debug("childview has added:"+view);
                return view;
            }else{
                view = FeedApp.getSingleton().getContentManager().createItemView(container.getContext(), item);
                view.setTag(item);
                if(view instanceof  FeedCell){
                    ((FeedCell)view).bindItem(item);
                }
                if(view instanceof  SmallVideoItemView){
                    ((SmallVideoItemView) view).setVideoViewEventListener(videoListener);
                }
                container.addView(view);
            }

            //load more is not begin
            if (!loadingMore) {
                //last one
                if (position == items.size() - 1) {
                    loadingMore = true;
                    loadMore((FeedItem) item);
                }
            }

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Page objects are the views themselves, as instantiateItem returns the view.
            return view == object;
        }
    }

    /**
     * 58202007 carries a page of loaded items, or null when none arrived; 58202015 overrides
     * pageNo with arg1 and refreshes the pager.
     */
    protected void onMessage(int what, int arg1, int arg2, Object obj) {
        Logger.debugFormat("what:%s arg1:%s arg2:%s data:%s", what, arg1, arg2, obj);
        if (what == 58202007) {
            ArrayList<FeedItem2> itemArray = null;
            if (obj != null) {
                itemArray = (ArrayList<FeedItem2>) obj;
                itemArray = filterItems(itemArray);
            }
            appendItems(itemArray);
        } else if (what == 58202015) {
            pageNo = arg1;
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public View getDragContentView() {
        return viewPager;
    }

    public int getPageNo() {
        return pageNo;
    }

    private void initLayout(Context context) {
        // Starts opaque black; applyDragOffset later fades it.
        setBackgroundColor(0xFF000000);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(pageListener);
        pagerAdapter = new ContentPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        addView(viewPager);
        leftText = new TextView(context);
        addView(leftText);
        rightText = new TextView(context);
        addView(rightText);
    }

    /**
     * Replaces the pages; a first item that is a FeedItem supplies channelId from its scene and
     * nextToken from its chanId. A null list changes nothing, while an empty one still empties the
     * pager.
     */
    public void setItems(ArrayList<FeedItem2> items) {
        if (items != null) {
            if (items.size() > 0) {
                FeedItem2 item = items.get(0);
                if (item instanceof FeedItem) {
                    FeedItem feedItem = (FeedItem) item;
                    channelId = ((FeedItem) item).scene;
                    nextToken = feedItem.chanId;
                }
            }
            pagerAdapter.replaceItems(items);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public void loadInitial() {
        MessageBus.unregister(messageHandler);
        // After this view's handler is taken off the bus, 58202009 is posted with a 10 ms delay,
        // carrying the current page index and nextToken.
        MessageBus.postDelayed(58202009, 0, viewPager.getCurrentItem(), nextToken, 10);
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Fades the background and side texts as content is dragged. With a 1200 px display and an
     * offset of 200, percent = 600 / 1200 = 0.5, so the background alpha is (int)(255 * 0.75) =
     * 191 and the text alpha is 0. An offset of a third of the display height or more gives a
     * fully transparent background.
     */
    public void applyDragOffset(float offset) {
        float percent = (offset * 3) / DisplayUtils2.getDisplayHeight();
        percent = Math.abs(percent);
        if(percent>1){
            percent = 1;
        }
        int value = (int) (255 * (1 - percent * percent));
        setBackgroundColor(Color.argb(value, 0, 0, 0));

        float textAlpha = 1 - percent * 2;
        if(textAlpha<0){
            textAlpha = 0;
        }
        leftText.setAlpha(textAlpha);
        rightText.setAlpha(textAlpha);
    }

    /**
     * Only children the pager currently holds are paused; pages not yet built or already removed
     * are not reached.
     */
    public void pauseAll() {
        int count = viewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewPager.getChildAt(i);
            if (child instanceof FeedComponent) {
                FeedComponent component = (FeedComponent) child;
                component.onPause();
            }
        }
    }


    /**
     * Ends the pages (they stop their players) and stops listening for results.
     */
    public void destroy() {
        MessageBus.unregister(messageHandler);
        int count = viewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewPager.getChildAt(i);
            if (child instanceof FeedComponent) {
                ((FeedComponent) child).onDestroy();
            }
        }
    }

    public void resumeAll() {
        int count = viewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewPager.getChildAt(i);
            if (child instanceof FeedComponent) {
                FeedComponent component = (FeedComponent) child;
                component.onResume();
            }
        }
    }

    /**
     * Set on each SmallVideoItemView page that the adapter builds.
     */
    private PlayerEventListener videoListener = new PlayerEventListener() {
        public void onEvent(VideoPlayer player, int event, int extra, String info, Object data) {
            // The player is cast to a View; its events are ignored unless its direct parent is a
            // SmallVideoItemView.
            View view = (View) player;
            ViewParent parent = view.getParent();
            if (!(parent instanceof SmallVideoItemView)) {
                return;
            }
            SmallVideoItemView viewer = (SmallVideoItemView) parent;
            FeedItem2 item = viewer.getItem();
            if (event == 101) {
                FeedReporter.getInstance().reportClick(item, 3002);
            } else if (event == 104) {
                viewer.stopProgress();
                long duration = player.getDuration();
                long current = player.getPlayTime();
                int progress = 0;
                // For example, 45 s played of 60 s gives 75; a zero duration leaves 0, and the
                // result is capped at 100.
                if (duration > 0) {
                    progress = (int) (current * 1.0f / duration * 100);
                }
                progress = progress > 100 ? 100 : progress;
                FeedReporter.getInstance().reportExit(item, current, progress, 3000);
            } else if (event == 401) {
                FeedReporter.getInstance().reportClick(item, 3002);
            } else if (event == 404) {
                FeedReporter.getInstance().reportExit(item, 0, 0, 3000);
            } else if (event == 500) {
                viewer.stopProgress();
            } else if (event == 7) {
                loopPlay = extra == 1;
            } else if (event == 8) {
                speedPlay = extra == 1;
            } else if (event == 302) {
                // Moves to the following page when one exists; on the last page nothing happens.
                int position = viewPager.getCurrentItem() + 1;
                if (position <= pagerAdapter.getCount() - 1) {
                    viewPager.setCurrentItem(position);
                }
            } else if (event == 301) {
                viewer.startProgress();
            }
        }
    };

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Logger.debugFormat("onPageScrolled:%s,%s,%s", position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Logger.debug("onPageScrollStateChanged:" + state);
        }

        @Override
        public void onPageSelected(int position) {
            Logger.debug("onPageSelected:" + position);

            // Reselecting the current page only calls onReselected on it.
            if (position == currentIndex) {
                View view = viewPager.findViewWithTag(pagerAdapter.getItem(position));
                if (view instanceof FeedComponent) {
                    FeedComponent component = (FeedComponent) view;
                    component.onReselected();
                }
                return;
            }

            // The previous page is unselected only while its index is still within the adapter's
            // items.
            if (currentIndex >= 0 && currentIndex < pagerAdapter.getCount()) {
                View view = viewPager.findViewWithTag(pagerAdapter.getItem(currentIndex));
                if (view instanceof FeedComponent) {
                    FeedComponent component = (FeedComponent) view;
                    component.onUnselected();
                }
            }

            Logger.debug("count:"+viewPager.getChildCount());
            // The selected page may not be built yet, so it is instantiated here before onSelected.
            View current = viewPager.findViewWithTag(pagerAdapter.getItem(position));
            if(current == null){
                current = (View) pagerAdapter.instantiateItem(viewPager,position);
            }
            if(current instanceof FeedComponent){
                ((FeedComponent) current).onSelected();
            }
            if(current instanceof  SmallVideoItemView) {
                ((SmallVideoItemView) current).setLoopPlay(loopPlay);
                ((SmallVideoItemView) current).setSpeedPlay(speedPlay);
            }
            // Recorded last, so a second call for the same position takes the reselect branch.
            currentIndex = position;
        }
    };

    public void selectPage(int position) {
        // Pending 58202015 and 58202007 messages are removed from the handler before it goes back
        // on the bus.
        messageHandler.remove(58202015);
        messageHandler.remove(58202007);
        MessageBus.register(messageHandler);
        boolean unchanged = viewPager.getCurrentItem() == position;
        viewPager.setCurrentItem(position, false);
        // setCurrentItem does not fire onPageSelected when the position is unchanged, so it is
        // called directly in that case only.
        if (unchanged) {
            pageListener.onPageSelected(position);
        }
    }
}
