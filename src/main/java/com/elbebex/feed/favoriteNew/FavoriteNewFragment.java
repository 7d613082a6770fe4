/*
 * Shows the user's favorites as a paged list, with an edit mode for deleting several at once.
 * onCreateView builds the list, registers a broadcast receiver and requests page 0.
 * FavoriteLoadTask results flow through onItemsLoaded into the shared items list that the adapter
 * displays, and a footer item kept at the end shows loading or idle state. Scrolling near the end,
 * or the adapter's PageListener, loads the next page, with loading and noMoreData preventing
 * repeats. In edit mode, items flagged cancelCollection are counted for the delete button,
 * confirmed in a dialog and sent to FavoriteDeleteTask. On success they are removed locally and
 * their favorite state is cleared.
 */
package com.elbebex.feed.favoriteNew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltarel.core.ui.MenuImpl;
import belvodor.app.Fragment;
import com.raltarel.core.ui.AlertDialog;

import app.common.base.Logger;
import com.belvodor.util.JsBridge;
import com.raltarel.core.android.NetworkUtils;
import com.belvodor.widget.ActionTopBarView;
import com.elbebex.comment.CommentHelper;
import com.elbebex.feed.R;
import com.elbebex.feed.core.FeedConfig;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.util.FormatUtil;
import com.elbebex.feed.core.model.NewsItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavoriteNewFragment extends Fragment implements View.OnClickListener,
        FavoriteAdapter.ItemChangeListener, FavoriteAdapter.PageListener {
    private final Handler handler = new Handler();
    /**
     * Static, so it is shared by every instance and read by createMenu. onCreate resets it to
     * false for each new fragment.
     */
    public static boolean isEditMode = false;

    FlashView loadingView;
    private FavorListLayout refreshView;
    private ListView favoriteList;
    private FavoriteAdapter adapter;
    private ArrayList<FavoriteItem> items;
    private FavoriteItem footerItem;

    private RelativeLayout deleteLayout;
    private TextView deleteText;
    int selectedCount = 0;
    FavoriteReceiver receiver;
    /**
     * Next page number to request. It advances only when a load returns at least one item.
     */
    private int page = 0;

    /**
     * A single footer entry with this id is kept at the end of items. ITEM_PAGE_FOOTER is its
     * template while more data is expected, and ITEM_PAGE_FOOTER_DEFAULT is its template
     * otherwise.
     */
    private static final String ITEM_PAGE_FOOTER_ID = "-1";
    private static final int ITEM_PAGE_FOOTER = -1;
    private static final int ITEM_PAGE_FOOTER_DEFAULT = -2;
    private boolean noMoreData = false;
    /**
     * Updated by the list's scroll listener. Only touch-scroll and fling states run the load-more
     * check.
     */
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;


    /**
     * Set when a page load starts from scrolling and cleared in the load callback, so a burst of
     * scroll events starts only one load.
     */
    private boolean loading = false;
    /**
     * Item matched by the id of an unfavorite broadcast. It is kept so that a later favorite
     * broadcast for the same id can put the same object back.
     */
    private FavoriteItem pendingItem;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEditMode = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionTopBarView topBarView = getActionTopBar();
        if (topBarView != null) {
            topBarView.setTitle(R.string.feed_fav_title);
        } else {
            setActionTitle(R.string.feed_fav_title);
        }

        // The menu starts disabled until onItemsLoaded knows whether there are any items.
        showMenu(menuTag, createMenu(false));
    }


    private MenuImpl createMenu(boolean enable) {
        MenuImpl menu = new MenuImpl(mContext);
        MenuItem title = menu.add(101, 1002, 0, "");
        String color = "#999999";
        // A night mode value of 1 selects the dark palette. Each palette has one color for enabled
        // and one for disabled.
        if (FeedConfig.getNightMode() == 1) {
            color = enable ? "#ffffff" : "#9acef9";
        } else {
            color = enable ? "#222222" : "#999999";
        }
        String edit = getString(R.string.feed_like_edit);
        // The label switches between edit and cancel according to the static flag, and the checked
        // state mirrors that flag.
        title.setTitle(Html.fromHtml("<font color='" + color + "'>" + (isEditMode ? getString(R.string.feed_like_edit_cancel) : edit) + "</font>"));
        title.setChecked(isEditMode);
        title.setEnabled(enable);
        return menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // 1002 is the id given to the single item in createMenu.
        if (menuItem.getItemId() == 1002) {
            setEditMode(!isEditMode);
            refreshMenu(true);
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
        if (isEditMode) {
            FeedLogger.reportEditMode();
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
        // Rows are rebuilt so the adapter can draw them under the new mode.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.feed_fav_list_new, container, false);
        refreshView = (FavorListLayout) mContentView.findViewById(R.id.feed_refresh_view);
        favoriteList = (ListView) mContentView.findViewById(R.id.feed_favorite_list);
        initList();


        loadingView = (FlashView) mContentView.findViewById(R.id.loading);
        // The loading animation runs until onItemsLoaded stops it.
        loadingView.start();

        deleteLayout = (RelativeLayout) mContentView.findViewById(R.id.favorite_delete_layout);
        deleteText = (TextView) mContentView.findViewById(R.id.delete_txt);
        deleteText.setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("wifi.intent.action.Favorite");
        receiver = new FavoriteReceiver();
        // Unregistered in onDestroy.
        mContext.registerReceiver(receiver, filter);

        // Resets paging for a fresh view before the first request.
        page = 0;
        loadFavorites();

        return mContentView;
    }

    @Override
    public void onClick(View v) {
        // Tapping delete with nothing selected does nothing.
        if (v.getId() == R.id.delete_txt && selectedCount > 0) {
            confirmDelete();
        }
    }

    private void initList() {
        adapter = new FavoriteAdapter(mContext, refreshView, this);
        adapter.setItemChangeListener(this);
        favoriteList.setAdapter(adapter);
        favoriteList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, int scrollState) {
                FavoriteNewFragment.this.scrollState = scrollState;
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem,
                                 final int visibleItemCount, final int totalItemCount) {
                // The idle state and programmatic scrolls don't count, so layout changes alone
                // never start a load.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                        || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });

    }

    private void checkLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loading || totalItemCount == 0) {
            return;
        }
        final int lastInScreen = firstVisibleItem + visibleItemCount;
        final int ITEM_OFFSET = 1;
        final int OFFSET = 3;
        // Example: with 20 rows, first visible row 12 and 5 rows visible, lastInScreen is 17 and
        // leftInList is 20 - 17 - 1 = 2. That is within 3, so the next page loads. The extra 1
        // discounts the footer row.
        int leftInList = totalItemCount - lastInScreen - ITEM_OFFSET;
        if (leftInList <= OFFSET) {//加载前3个的时候就加载更多，但是footer最后
            loadMoreIfNeeded();
        }
    }

    private void loadMoreIfNeeded() {
        if (JsBridge.isNetworkAvailable(getActivity())) {
            if (!noMoreData) {
                // Raised only when noMoreData is false, which is also the case where loadFavorites
                // goes on to start a task.
                loading = true;
                loadFavorites();
            }
        } else {
            // Without a network the footer switches to its idle template and loading is cleared.
            setFooterState(false);
            loading = false;
        }
    }

    @Override
    public void onLoadMore() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The footer is dropped first. Whichever path loadMoreIfNeeded takes adds it back through
        // setFooterState.
        removeFooter();
        loadMoreIfNeeded();
    }

    @Override
    public void onItemChanged(FavoriteItem item) {
        updateDeleteCount();
    }

    /**
     * Counts items flagged cancelCollection. The count labels the delete button, and through
     * selectedCount it gates onClick and fills the dialog text.
     */
    private void updateDeleteCount() {
        int count = 0;
        FavoriteItem item = null;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (item != null && item.cancelCollection) {
                count++;
            }
        }
        if (count > 0) {
            deleteText.setText(String
                    .format(getResources().getString((R.string.feed_fav_delete))
                            .toString(), count));
            deleteText.setTextColor(getResources().getColor(R.color.feed_fav_delete_enable));
        } else {
            deleteText.setText(getResources().getString(R.string.feed_fav_delete_0));
            deleteText.setTextColor(getResources().getColor(R.color.feed_fav_delete_disable));
        }

        selectedCount = count;
    }

    /**
     * id 是否与 pendingItem 的 id 相同
     */
    private boolean isPendingId(String id) {
        if (pendingItem != null && pendingItem.getId().equals(id)) {
            return true;
        }
        return false;
    }

    /**
     * Stores the first item whose id matches. If none matches, pendingItem keeps its old value,
     * which is why the receiver clears it first.
     */
    private void findPending(String id) {
        if (items == null) {
            return;
        }
        for (FavoriteItem item : items) {
            if (item.getId().equals(id)) {
                pendingItem = item;
                return;
            }
        }
    }


    private void removePending() {
        // Does nothing when there is no pending item or it is no longer in the list.
        if (pendingItem != null && items.contains(pendingItem)) {
            items.remove(pendingItem);
            adapter.notifyDataSetChanged();
        }
    }


    private void loadFavorites() {
        if (noMoreData) {
            return;
        }
        // The footer takes its loading template before the task starts. On the first load items is
        // still null, so no footer row is added yet.
        setFooterState(true);
        FavoriteLoadTask task = new FavoriteLoadTask(page);
        task.setLoadCallback(new FavoriteLoadTask.LoadCallback() {
            @Override
            public void onLoaded(int page, ArrayList<FavoriteItem> items, boolean hasMoreData) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    noMoreData = !hasMoreData;
                    if (page == 1) {
                        onItemsLoaded(items);
                    } else {
                        // Both branches append the results. Only the second also resets the footer
                        // to its idle template.
                        onItemsLoaded(items);
                        setFooterState(false);
                    }
                }
                // Cleared in every case, so a further load can start.
                loading = false;
            }
        });
        task.execute();
    }

    private void setFooterState(boolean hasMore) {
        // The footer object is created once and reused. It is appended only when the list already
        // has rows and doesn't already contain it.
        if (footerItem == null) {
            footerItem = new FavoriteItem();
            footerItem.setId(ITEM_PAGE_FOOTER_ID);
        }
        if (items != null && items.size() > 0 && !items.contains(footerItem)) {
            items.add(footerItem);
        }
        if (hasMore) {
            footerItem.setTemplate(ITEM_PAGE_FOOTER);
        } else {
            footerItem.setTemplate(ITEM_PAGE_FOOTER_DEFAULT);
        }
        // 需要刷新adapter列表
        adapter.notifyDataSetChanged();
    }

    public void onItemsLoaded(ArrayList<FavoriteItem> itemsProto) {
        if (items == null) {
            items = new ArrayList<FavoriteItem>();
        }

        // Removing the footer before appending makes new rows land ahead of it. setFooterState
        // adds it back later.
        removeFooter();
        if (itemsProto != null && itemsProto.size() > 0) {
            // page advances only on non-empty results, so an empty result asks for the same page
            // next time unless noMoreData stops it.
            page++;
            items.addAll(itemsProto);
            adapter.setItems(items);
        }

        loadingView.stop();

        // With no items at all, the menu stays disabled and the empty view shows.
        if (items.size() > 0) {
            refreshMenu(true);
        } else {
            refreshMenu(false);
            refreshView.setEmptyView(0);
            adapter.notifyDataSetChanged();
        }
    }

    private void removeFooter() {
        if (items != null && items.contains(footerItem)) {
            items.remove(footerItem);
        }
    }

    private void refreshMenu(boolean enable) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        updateMenu(menuTag, createMenu(enable));
    }

    private void confirmDelete() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Without a connection, a toast is shown instead of the dialog.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            JsBridge.showToast(mContext, "网络不给力，请稍后重试");
            return;
        }
        // Filled only when the user confirms, by scanning items for cancelCollection at that
        // moment.
        final List<FavoriteItem> selected = new ArrayList<FavoriteItem>();
        AlertDialog.Builder d = new AlertDialog.Builder(mContext);
        d.setMessage(Html.fromHtml(String
                .format(mContext.getResources()
                        .getString(R.string.feed_dialog_fav_delete)
                        .toString(), selectedCount)));
        d.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                FavoriteItem item = null;
                for (Iterator<FavoriteItem> iterator = items.iterator(); iterator
                        .hasNext(); ) {
                    item = iterator.next();
                    if (item != null && item.cancelCollection) {
                        selected.add(item);
                        int type = getItemType(item);
                        // getItemType derives the reported type from the id prefix.
                        FeedLogger.reportFavorDelete(item.getId(), type);
                    }
                }
                deleteItems(selected);
            }
        });
        d.setNegativeButton("取消", null);
        d.show();
    }

    @Override
    public void onDestroy() {
        refreshView = null;
        // Leaving while in edit mode resets the static flag and the menu.
        if (isEditMode) {
            refreshState();
        }
        super.onDestroy();
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
    }


    /**
     * Example: id "3~abc" splits to "3" and gives type 3. A non-numeric prefix is passed to
     * FormatUtil.parseInt with 0 as its default.
     */
    public static int getItemType(FavoriteItem item) {
        // ids without a "~" type prefix use type 26
        int type = 26;
        if (item.getId().contains("~")) {
            String[] types = item.getId().split("~");
            Logger.debug("r type is:" + types[0], new Object[0]);
            type = FormatUtil.parseInt(types[0], 0);
        }
        return type;
    }

    private void deleteItems(final List<FavoriteItem> selected) {
        // Builds a comma-separated id list, skipping null items and empty ids. For example, ids a
        // and b give "a,b" once the trailing comma is deleted.
        StringBuilder sb = new StringBuilder();
        FavoriteItem item = null;
        for (int i = 0; i < selected.size(); i++) {
            item = selected.get(i);
            if (item != null && !TextUtils.isEmpty(item.getId())) {
                sb.append(item.getId());
                sb.append(",");
            }
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        if (TextUtils.isEmpty(sb.toString())) {
            return;
        }

        FavoriteDeleteTask task = new FavoriteDeleteTask(sb.toString(), new FavoriteDeleteTask.DeleteCallback() {
            @Override
            public void onDeleted(final int result) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The result is handed to the handler created with this fragment, so the list and
                // menu changes run on that handler's looper.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a result of 1 counts as success. Any other value keeps the items
                        // and shows a failure toast.
                        if (result == 1) {
                            onItemsDeleted(selected);
                            refreshState();
                        } else {
                            Toast.makeText(mContext, R.string.feed_like_edit_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        task.execute();
    }

    private void refreshState() {
        setEditMode(false);
        if (items != null && items.size() > 0) {
            refreshMenu(true);
        } else {
            refreshMenu(false);
        }
    }

    private void onItemsDeleted(List<FavoriteItem> selected) {
        for (int i = 0; i < selected.size(); i++) {
            FavoriteItem item = selected.get(i);
            if (item != null) {
                // Each deleted favorite is also marked as not favorited through CommentHelper,
                // using a NewsItem that carries only the id.
                items.remove(item);
                NewsItem newsItem = new NewsItem();
                newsItem.setId(item.getId());
                CommentHelper.updateFavorState(newsItem, false);
            }
        }
        refreshAfterChange();
    }

    private void refreshAfterChange() {
        if (getActivity() == null || getActivity().isFinishing() || refreshView == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        refreshView.setEmptyView(items.size());
        // An emptied list leaves edit mode and disables the menu.
        if (items == null || items.size() == 0) {
            setEditMode(false);
            refreshMenu(false);
        } else {
            refreshMenu(true);
        }
        // Recounts after the removal, which returns the delete label to its zero-selection text
        // once the selected items are gone.
        updateDeleteCount();
    }


    class FavoriteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing is_Favor extra is treated as a favorite event.
            boolean isFavor = intent.getBooleanExtra("is_Favor", true);
            String id = intent.getStringExtra("id");
            if (isFavor) {//收藏
                // A favorite event restores an item only when its id matches the remembered
                // pending item and that item is absent from the list. Other ids are ignored.
                if (isPendingId(id) && items != null && !items.contains(pendingItem)) {
                    items.add(pendingItem);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (isPendingId(id)) {
                    removePending();
                } else {
                    // An unfavorite for a new id drops the old pending item and looks up the new
                    // one, so it can be restored if it is favorited again.
                    pendingItem = null;
                    findPending(id);
                    removePending();
                }
            }
        }
    }
}
