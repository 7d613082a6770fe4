package com.elbebex.feed.message;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvodor.app.Fragment;

import com.belvodor.util.JsBridge;
import com.raltarel.core.android.NetworkUtils;
import com.belvodor.widget.ActionTopBarView;
import com.elbebex.comment.ListPositionHelper;
import com.elbebex.comment.ui.LoadingLayout;
import com.elbebex.feed.R;
import com.elbebex.feed.core.FeedConfig;
import com.elbebex.feed.core.callback.FeedCallback;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.utils.ClickUtils;
import com.elbebex.feed.core.util.DebugLogger;
import com.elbebex.feed.core.utils.ListUtils;
import com.elbebex.feed.message.model.MessageBean;
import com.elbebex.feed.message.model.MessageListResult;
import com.elbebex.feed.ui.TitleBar;

import java.util.ArrayList;

/**
 * Paged message list. lastTime is the createTime of the last accepted message and serves as the
 * cursor for the next page. items holds messages (types 1 and 2) followed by at most one footer
 * item (101 to 104).
 */
public class MessageCenterFragment extends Fragment {
    private final String tag = this.getClass().getSimpleName();
    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    private ArrayList<MessageItem> items = new ArrayList<>();
    /**
     * Skips an id already shown when it arrives again on a later page.
     */
    private ArrayList<String> addedIds = new ArrayList<>();
    private LoadingLayout loadingLayout;
    private boolean loading;
    private int loadState;
    private long lastTime;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Reset for each new view. handleResult adds 1 per result received.
        FeedMessageHelper.loadCount = 1;

        View convertView = inflater.inflate(R.layout.feed_activity_message, null);
        recyclerView = convertView.findViewById(R.id.recycle_view_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MessageAdapter(items);
        recyclerView.setAdapter(adapter);
        loadingLayout = convertView.findViewById(R.id.loading_message);
        loadingLayout.setRetryClickListener(itemClickListener);
        adapter.setOnLoadClickListener(itemClickListener);
        recyclerView.addOnScrollListener(scrollListener);

        loadData(lastTime);
        // Set after loadData, which sets it to 0, so scroll loading stays blocked until a result
        // changes the state. The first-page unread branch with a short page leaves it at 1.
        loadState = 1;
        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ActionTopBarView mTopBar = getActionTopBar();
        if (mTopBar != null) {
            if (FeedConfig.getTitleBarStyle() == 1) {
                mTopBar.setTitle("消息");
            } else {
                final TitleBar titleBar = new TitleBar(mContext);
                titleBar.getTitle().setText("消息");
                // The custom title bar's back button closes the page.
                titleBar.getBack().setOnClickListener(retryListener);
                mTopBar.setHomeButtonVisibility(View.GONE);
                mTopBar.setDividerVisibility(View.GONE);
                mTopBar.setCustomView(titleBar);
            }
        }
    }

    private void loadData(long time) {
        // A time of 0 or less means the first page, which shows the full-screen loading layout.
        if (time <= 0) {
            loadingLayout.show(true);
        }
        DebugLogger.log(tag, "loadData, time=" + time);
        loading = true;
        loadState = 0;
        MessageLoader.load(time, dataCallback);
        // Drops the old footer before adding the loading footer, keeping at most one at the tail.
        removeBottomFeatureItems();
        addLastItem(102);
        adapter.notifyDataSetChanged();
    }

    private void handleResult(MessageListResult result) {
        loading = false;
        loadingLayout.dismiss();
        removeBottomFeatureItems();
        // Captured before the loop, which moves lastTime.
        boolean firstPage = lastTime == 0;
        boolean unread = false;
        // Only the first page marks messages read and clears the unread counters.
        if (lastTime == 0) {
            if (result.hasUnread()) {
                unread = true;
                DebugLogger.log(tag, "onGetResult has unread");
                MessageLoader.markRead();
            }
            FeedMessageHelper.setUnreadMessage(0, "", "");
            FeedMessageHelper.setUnreadNotice(0, "", "");
            FeedMessageHelper.setUnreadCount(0);
        }
        if (result.getMessages() != null) {
            for (MessageBean bean : result.getMessages()) {
                if (bean != null && bean.getCmt() != null) {
                    if (!addedIds.contains(bean.getId())) {
                        if (bean.getType() == 1
                                || bean.getType() == 2) {
                            items.add(new MessageItem(bean.getType(), bean));
                            addedIds.add(bean.getId());
                            DebugLogger.log(tag, "onGetResult add: " + bean);
                            // The next request starts from the createTime of the last message
                            // added. This relies on the server order.
                            lastTime = bean.getCreateTime();
                        }
                    } else {
                        DebugLogger.log(tag, "onGetResult already Added: " + bean);
                    }
                }
            }
        }
        if (firstPage) {
            if (ListUtils.isEmpty(result.getMessages())) {
                loadState = 3;
                addLastItem(103);
                DebugLogger.log(tag, "onGetResult empty");
            } else if (unread) {
                DebugLogger.log(tag, "onGetResult has unread");
                // An empty page never reaches this point, since the first branch handles it.
                if (!ListUtils.isEmpty(result.getMessages()) && result.getMessages().size() < result.getResult().getPageSize()) {
                    addLastItem(101);
                    DebugLogger.log(tag, "onGetResult load more");
                } else {
                    loadState = 2;
                    DebugLogger.log(tag, "onGetResult all");
                }
            } else if (result.isAllLoaded()) {
                loadState = 2;
                DebugLogger.log(tag, "onGetResult all");
            } else {
                loadState = 0;
                DebugLogger.log(tag, "onGetResult idle");
            }
        } else if (result.isAllLoaded()) {
            loadState = 2;
            DebugLogger.log(tag, "onGetResult all");
        }
        FeedMessageHelper.loadCount++;
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes trailing non-message items and stops at the last message. Returns whether anything
     * was removed.
     */
    private boolean removeBottomFeatureItems() {
        if (items.isEmpty()) {
            return false;
        }

        boolean remove = false;
        while (!items.isEmpty()) {
            MessageItem item = items.get(items.size() - 1);
            if (item.type == 1
                    || item.type == 2) {
                return remove;
            }

            items.remove(item);
            DebugLogger.log(tag, "removeBottomFeatureItem: " + item);
            remove = true;
        }
        return remove;
    }

    private boolean addLastItem(int type) {
        MessageItem item = new MessageItem(type, null);
        DebugLogger.log(tag, "addLastItem: " + item);
        return items.add(item);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DebugLogger.log(tag, "load By Click: " + view);
            if (ClickUtils.isFastClick()) {
                return;
            }
            loadData(lastTime);
            Object statsTagObj = view.getTag();
            if (statsTagObj instanceof String) {
                FeedLogger.reportEvent(String.valueOf(statsTagObj));
            }
        }
    };

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Loads only when idle, and only when at most 3 items lie beyond the visible ones. For
            // example, 20 items with 8 shown from position 10 gives 2, so the next page loads.
            if (loading || loadState != 0) {
                return;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int lastVisibleItemPosition = layoutManager.getItemCount() - layoutManager.getChildCount()
                    - ListPositionHelper.createHelper(recyclerView).findFirstVisibleItemPosition();
            if (lastVisibleItemPosition > 3) {
                return;
            }

            if (!NetworkUtils.isNetworkConnected(mContext)) {
                DebugLogger.log(tag, "no net on loadData");
                JsBridge.showToastText(mContext, "网络不给力，请稍后重试");
                return;
            }

            loadData(lastTime);
        }
    };

    private FeedCallback<MessageListResult> dataCallback = new FeedCallback<MessageListResult>() {
        @Override
        public void onError(Throwable error) {
            // Results arriving after the fragment is detached are ignored.
            if (isDetached()) {
                return;
            }
            DebugLogger.logMessage("onError: " + error);
            loadState = 4;
            loading = false;
            removeBottomFeatureItems();
            addLastItem(104);
            loadingLayout.dismiss();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onSuccess(MessageListResult result) {
            if (isDetached()) {
                return;
            }
            DebugLogger.log(tag, "MessageListResult: " + result);
            if (result == null || !result.isSuccess()) {
                // A null or unsuccessful result goes through the error path with a null throwable.
                onError(null);
                return;
            }
            handleResult(result);
        }
    };
}
