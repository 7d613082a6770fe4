/*
 * A ViewPager of feed channel pages backed by a FeedPagerAdapter, which tracks the selected index
 * and drives each page's select, unselect, pause and resume calls. Selecting a page logs swipe
 * direction and passes launch arguments to the page, either arguments held from setArguments or a
 * tab-switch bundle. Two broadcast receivers, registered at construction, map system download
 * events and package installs onto the loaders of matching pages. onTabLoaded replaces the tab
 * list while trying to keep the same tab selected. onDestroy must be called to unregister both
 * receivers.
 */
package com.elbebex.feed.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import app.common.base.Logger;
import com.elbebex.core.download.DownloadManagerHelper;
import com.elbebex.feed.core.manager.FeedLoader;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.model.CategoryModel;
import com.elbebex.feed.core.model.FeedItem;
import com.elbebex.feed.core.model.FeedPagerAdapter;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.detail.photo.view.PhotoDownloadHelper;

import java.util.List;

import org.json.JSONObject;

public class WkFeedNewsViewPager extends ViewPager {

    /**
     * Adapter index of the selected page; -1 means nothing has been selected yet.
     */
    private int selectedItem = -1;

    private BroadcastReceiver downloadReceiver;

    private BroadcastReceiver packageReceiver;

    private FeedPagerAdapter tabAdapter;

    /**
     * Arguments that arrived while no page was available; the next page selected in
     * selectPageInternal takes them.
     */
    private Bundle pendingArguments;

    public WkFeedNewsViewPager(Context context) {
        super(context);
        initView();
    }

    public WkFeedNewsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * Receivers are registered at construction time, so each pager needs a matching onDestroy.
     */
    private void initView() {
        Logger.log("initView");
        tabAdapter = new FeedPagerAdapter();

        setAdapter(tabAdapter);

        registerReceivers();
    }

    public void notifyTabsChanged() {
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers one receiver for the download actions and one for package installs.
     */
    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction("android.intent.action.DOWNLOAD_STATUS_CHANGED");
        intentFilter.addAction("android.intent.action.DOWNLOAD_REMOVE");

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                String action = intent.getAction();
                // The id is 0 when the extra is missing.
                long id = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // -1 marks a missing status extra; the comment further down gives how each value
                // is handled.
                int status = intent.getIntExtra(
                        "status", -1);
                Logger.log("downloadReceiver action:" + action + " id:" + id);
                // Removal finds the page by download id and drops the matching item from its
                // loader.
                if ("android.intent.action.DOWNLOAD_REMOVE".equals(action)) {
                    WkFeedPage page = tabAdapter.getPageByDownloadId(id);
                    if (page != null && page.getLoader() != null) {
                        FeedLoader loader = page.getLoader();
                        NewsItem item = loader.getItemByDownloadId(id);
                        if (item != null) {
                            loader.removeItem(item);
                        }
                    }
                } else {
                    // Other actions read the download's row to get its status and description.
                    DownloadManagerHelper downloadManagerHelper = new DownloadManagerHelper(context);
                    DownloadManagerHelper.DownloadQuery query = new DownloadManagerHelper.DownloadQuery();
                    query.setId(id);
                    Cursor cursor = downloadManagerHelper.query(query);
                    if (cursor != null && cursor.moveToFirst()) {
                        int statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int statusCode = cursor.getInt(statusColumnIndex);
                        int uriColumnIndex = -1;
                        String descriptionString = cursor.getString(
                                cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
                        // The description is expected to hold JSON with channelId, newsId and
                        // appMd5. When it cannot be parsed, the whole description is used as the
                        // news id, the channel id stays empty and md5 stays null.
                        if (!TextUtils.isEmpty(descriptionString)) {
                            String channelId = "";
                            String newsId = descriptionString;
                            String md5 = null;
                            String imgUri = null;
                            try {
                                JSONObject json = new JSONObject(descriptionString);
                                channelId = json.optString("channelId");
                                newsId = json.optString("newsId");
                                md5 = json.optString("appMd5");
                            } catch (Exception e) {
                                Logger.log(e);
                            }
                            // May be null, for example when no page matches the channel id.
                            WkFeedPage page = tabAdapter.getPageById(channelId);
                            // A successful completion passes the local URI to PhotoDownloadHelper
                            // even when no page matches.
                            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE
                                    .equals(action)
                                    && statusCode == DownloadManager.STATUS_SUCCESSFUL) {

                                uriColumnIndex = cursor
                                        .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                                if (uriColumnIndex != -1) {
                                    imgUri = cursor.getString(uriColumnIndex);
                                    PhotoDownloadHelper.onDownloadComplete(
                                            md5, imgUri);
                                }
                            }

                            if (page != null) {
                                FeedLoader loader = page.getLoader();
                                NewsItem item = loader.getItemById(newsId);
                                // Falls back to the app MD5 when no item matches the news id.
                                if (item == null && !TextUtils.isEmpty(md5)) {
                                    item = loader.getItemByAppMd5(md5);
                                }
                                if (item != null) {
                                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE
                                            .equals(action)) {
                                        if (statusCode == DownloadManager.STATUS_SUCCESSFUL
                                                && uriColumnIndex != -1) {
                                            if (!TextUtils.isEmpty(imgUri)) {
                                                try {
                                                    item.setLocalUri(Uri
                                                            .parse(imgUri));
                                                    loader.saveItem(item);
                                                } catch (Exception e) {
                                                    Logger.log(e);
                                                }
                                            }
                                            // This early return skips the close at the end of the
                                            // method, so the cursor is closed here.
                                            cursor.close();
                                            return;
                                        } else {
                                            // A completion without success marks the item failed.
                                            loader.markFailed(item);
                                        }
                                    } else {
                                        // For the other actions the status extra decides: 190 or
                                        // 192 (pending, running) marks downloading, 200 and a
                                        // missing status (-1) leave the item unchanged, any other
                                        // value marks failed.
                                        if (status == 190 || status == 192) {
                                            loader.markDownloading(item);
                                        } else if (status != 200 && status != -1) {
                                            loader.markFailed(item);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Closes the cursor on every other path, including when the row or description
                    // is missing.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        };

        getContext().registerReceiver(downloadReceiver, intentFilter);

        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a "package:" data URI, and a filter without that scheme would
        // not match them.
        packageFilter.addDataScheme("package");
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }

                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    Uri uri = intent.getData();
                    // The scheme-specific part of the "package:" URI is the installed package
                    // name.
                    String packageName = uri.getSchemeSpecificPart();
                    tabAdapter.onPackageAdded(packageName);

                    PhotoDownloadHelper.onPackageInstalled(packageName);
                }
            }
        };

        getContext().registerReceiver(packageReceiver, packageFilter);
    }

    /**
     * Public entry point; isUpdate is false, so reselecting the current index does nothing.
     */
    public void selectPage(int position, boolean fromSwipe) {
        selectPageInternal(position, fromSwipe, false);
    }

    /**
     * A new index unselects the old page, gets the new one from the adapter, reports swipe
     * direction, sets arguments, selects the page and stores the index. The same index is only
     * selected again when isUpdate is true.
     */
    public void selectPageInternal(int position, boolean fromSwipe, boolean isUpdate) {
        Logger.log("onPageSelected " + position + " mSelectedItem:" + selectedItem + " swipe:" + fromSwipe);
        if (position != selectedItem) {
            if (selectedItem != -1) {
                // make old view unselected
                WkFeedPage oldPage = tabAdapter.getPage(selectedItem);
                if (oldPage != null) {
                    oldPage.unselect();
                }
            }

            WkFeedPage newPage = (WkFeedPage) tabAdapter.instantiateItem(this, position);
            if (newPage != null) {
                String id = "";
                if (newPage.getLoader() != null) {
                    id = newPage.getLoader().getChannelId();
                }
                if (!TextUtils.isEmpty(id)) {
                    if (fromSwipe) {
                        // A higher index is a left slide; on the first selection selectedItem is
                        // -1, so any swipe counts as left.
                        if (position > selectedItem) {
                            FeedLogger.report("leftSlide", id);
                        } else {
                            FeedLogger.report("rightSlide", id);
                        }
                    }
                }

                // Held arguments win and are used once; otherwise a tab-switch bundle is built,
                // except on the very first selection, which gets no bundle.
                if (pendingArguments != null) {
                    newPage.setArguments(pendingArguments);
                    this.pendingArguments = null;
                } else if (selectedItem != -1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("feedsrc", "tabSwitch");
                    if (fromSwipe) {
                        bundle.putString("feedsrctype", "s");
                    } else {
                        bundle.putString("feedsrctype", "c");
                    }
                    newPage.setArguments(bundle);
                }

                newPage.select();
                // Stored only when the adapter returned a page, so a null page leaves the old
                // index.
                selectedItem = position;
            }
        } else if (isUpdate) {
            WkFeedPage newPage = (WkFeedPage) tabAdapter.instantiateItem(this, position);
            if (newPage != null) {
                newPage.select();
            }
        }
    }



    /**
     * Tapping the tab already selected forwards a reselect; any other tab is selected and shown
     * without animation.
     */
    public void onTabSelected(int position) {
        Logger.log("onTabSelected " + position + " current item:" + selectedItem);
        if (position == selectedItem) {
            onTabReSelected();
        } else {
            selectPage(position, false);
            setCurrentItem(position, false);
        }
    }

    public int onTabLoaded(CategoryModel newModel) {
        return onTabLoaded(null, newModel);
    }

    /**
     * Example: the old tabs are A, B, C with B selected and the new tabs are B, C. findTabIndex
     * returns 0, so index 0 is selected. When no old match exists the first tab is chosen.
     */
    public int onTabLoaded(CategoryModel oldModel, CategoryModel newModel) {
        Logger.log("onTabLoaded");
        int newSelectedItem = 0;

        int newIndex = -1;
        if (oldModel != null && oldModel.getItems() != null && oldModel.getItems().size() > 0 && selectedItem >= 0 && selectedItem < oldModel.getItems().size()) {
            // keep the previously selected tab
            FeedItem selectTabItem = oldModel.getItems().get(selectedItem);
            newIndex = findTabIndex(selectTabItem, newModel.getItems());
        }
        if (newIndex != -1) {
            newSelectedItem = newIndex;
        }

        // The tabs are replaced before the index changes, so the index refers to the new list.
        tabAdapter.setTabs(newModel.getItems());

        if (newSelectedItem != selectedItem) {
            setCurrentItem(newSelectedItem);
            // With no earlier selection the page is selected fully; otherwise only the stored
            // index moves, and the selection is left to the ViewPager's own page change.
            if (selectedItem == -1) {
                selectPage(newSelectedItem, false);
            } else {
                selectedItem = newSelectedItem;
            }
        } else {
            // Same index but a different channel id means a different tab sits there, so it is
            // selected again through the isUpdate path. This reads the same index in both lists,
            // so both must be that long.
            if (oldModel != null) {
                FeedItem mOld = oldModel.getItems().get(selectedItem);
                FeedItem mNew = newModel.getItems().get(selectedItem);
                if (!mOld.getId().equals(mNew.getId())) {
                    selectPageInternal(selectedItem, false, true);
                }
            }
        }
        return selectedItem;
    }

    /**
     * Tries list equality first, then the first tab with the same id. That tab matches only when
     * neither is downloadable, or when both are downloadable with non-empty download URLs.
     */
    private int findTabIndex(FeedItem selectedItem, List<FeedItem> list) {
        int result = -1;
        if (list != null) {
            result = list.indexOf(selectedItem);
        }
        if (result == -1 && list != null) {
            String id = selectedItem.getId();
            // only the first tab with the same id is considered
            for (FeedItem item : list) {
                if (item.getId().equals(id)) {
                    if ((!item.isDownloadable() && !selectedItem.isDownloadable()) ||
                            (item.isDownloadable() && selectedItem.isDownloadable() &&
                                    !TextUtils.isEmpty(item.getDownloadUrl()) && !TextUtils.isEmpty(selectedItem.getDownloadUrl()))) {
                        return list.indexOf(item);
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Each of the lifecycle forwards below applies only to the page at selectedItem; nothing
     * happens if the adapter has no page there.
     */
    public void onPause() {
        Logger.log("onPause " + selectedItem);
        WkFeedPage currentPage = tabAdapter.getPage(selectedItem);
        if (currentPage != null) {
            currentPage.pause();
        }
    }

    public void onResume() {
        Logger.log("onResume " + selectedItem);
        WkFeedPage currentPage = tabAdapter.getPage(selectedItem);
        if (currentPage != null) {
            currentPage.resume();
        }
    }

    public void onSelected() {
        Logger.log("onSelected " + selectedItem);
        WkFeedPage currentPage = tabAdapter.getPage(selectedItem);
        if (currentPage != null) {
            currentPage.select();
        }
    }

    public void onUnSelected() {
        Logger.log("onUnSelected " + selectedItem);
        WkFeedPage currentPage = tabAdapter.getPage(selectedItem);
        if (currentPage != null) {
            currentPage.unselect();
        }
    }

    public void onTabReSelected() {
        Logger.log("onTabReSelected " + selectedItem);
        WkFeedPage currentPage = tabAdapter.getPage(selectedItem);
        if (currentPage != null) {
            currentPage.tabReselect();
        }
    }

    public boolean isCurrentPageLoading() {
        WkFeedPage currentPage = tabAdapter.getPage(selectedItem);
        if (currentPage != null) {
            // Returns the current page's backRefresh result; false when there is no current page.
            return currentPage.backRefresh();
        }
        return false;
    }

    public void onReSelected() {
        Logger.log("onReSelected " + selectedItem);
        WkFeedPage currentPage = tabAdapter.getPage(selectedItem);
        if (currentPage != null) {
            currentPage.reselect();
        }
    }

    /**
     * Unregisters both receivers and then destroys the adapter; it must be called only once, after
     * construction.
     */
    public void onDestroy() {
        Logger.log("onDestroy");
        getContext().unregisterReceiver(downloadReceiver);
        getContext().unregisterReceiver(packageReceiver);

        tabAdapter.destroy();
    }

    /**
     * When a current page exists it takes the arguments now and the held copy is cleared;
     * otherwise they wait for the next selection.
     */
    public void setArguments(Bundle arguments) {
        Logger.log("setArguments " + selectedItem);
        this.pendingArguments = arguments;

        WkFeedPage currentPage = tabAdapter.getPage(selectedItem);
        if (currentPage != null) {
            currentPage.setArguments(arguments);
            this.pendingArguments = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException thrown from ViewPager's touch handling is logged and the
        // event is reported as not handled.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger.log(e);
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger.log(e);
            return false;
        }
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Treats a SeekBar as horizontally scrollable so the pager does not take its drags as page
        // swipes.
        if (v instanceof SeekBar) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
