/*
 * A RecyclerView placed under a news detail page that shows related news for the current article
 * and tracks the measured height of its rows so the owner can size it. setNewsData supplies the
 * id, and loadRelate fetches related items. The success callback stores the result, and
 * rebuildItems replaces the list with at most one related-news row. Row heights are cached per
 * adapter position on each scroll and in a delayed pass after each rebuild. Their sum,
 * totalHeight, goes to the HeightChangedListener only when it changes. maybeShowRelate reports an
 * impression once after a rebuild that added related items.
 */
package com.elbebex.browser.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.belvodor.util.JsBridge;
import com.elbebex.browser.R;
import com.elbebex.browser.WkBrowserWebView;
import com.elbebex.comment.ListPositionHelper;
import com.elbebex.comment.RelateContentView;
import com.elbebex.comment.bean.RelateResult;
import com.elbebex.comment.bean.RelateResultBean;
import com.elbebex.comment.ui.CommentAdapter;
import com.elbebex.comment.main.CommentListItem;
import com.elbebex.feed.request.FeedRequester;
import com.elbebex.feed.core.callback.FeedCallback;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.utils.ListUtils;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.core.model.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WKDetailBottomRecyclerView extends RecyclerView implements View.OnClickListener {

    private String newsId = "";

    private LinearLayoutManager layoutManager;
    private CommentAdapter recyclerAdapter;
    private List<CommentListItem> items = new ArrayList<CommentListItem>();
    private BrowserMainView mainView;
    private RelateResult relateResult;
    /**
     * True from a rebuild that added the related row until its impression has been reported.
     */
    private boolean relatePending;
    private ListPositionHelper commentHelper;
    private NewsItem newsData;
    /**
     * Set by the owner; maybeShowRelate compares this view's top against it.
     */
    private int containerHeight;
    private HeightChangedListener heightListener;

    //当前列表所有子项的总高度
    private int totalHeight;

    //列表各位置子view的高度
    private HashMap<Integer, Integer> childHeights = new HashMap<Integer, Integer>();

    // 列表头部 顶部偏移值
    public int topOffset = 0;
    // 表头部 已浏览部分 偏移值
    public int viewedOffset = 0;

    public WKDetailBottomRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public WKDetailBottomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WKDetailBottomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        recyclerAdapter = new CommentAdapter(context, items);
        recyclerAdapter.setClickListener(this);
        setAdapter(recyclerAdapter);
        // The helper supplies the first visible adapter position used to key cached row heights.
        commentHelper = ListPositionHelper.attach(this);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll re-measures the visible rows and may report the related-news
                // impression.
                int childCount = recyclerView.getLayoutManager().getChildCount();
                updateChildHeights(childCount);
                maybeShowRelate();
            }
        });
    }

    /**
     * Child i on screen is adapter position firstVisible + i, and its height includes its vertical
     * margins. For example, with first visible 3, child 1 at height 200 and margins of 10 and 10
     * gives childHeights[4] = 220. The total is recomputed only if some entry is new or changed,
     * and the listener fires only if the sum differs.
     */
    private void updateChildHeights(int childCount) {
        int firstVisibleItem = commentHelper.getFirstVisiblePosition();
        if (firstVisibleItem < 0) {
            return;
        }
        boolean changed = false;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (null != view) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                int newHeight = view.getHeight() + params.topMargin + params.bottomMargin;
                Integer prev = childHeights.put(firstVisibleItem + i, newHeight);
                if (null == prev || newHeight != prev.intValue()) {
                    changed = true;
                }
            }
        }
        if (changed) {
            int prev = totalHeight;
            recalcTotalHeight();
            if (null != heightListener && prev != totalHeight) {
                heightListener.onHeightChanged(totalHeight);
            }
        }
    }

    /**
     * The rebuild yields an empty list, which clears cached heights and reports height 0 if the
     * previous total was non-zero.
     */
    public void reset() {
        newsData = null;
        newsId = "";
        topOffset = 0;
        viewedOffset = 0;
        relateResult = null;
        rebuildItems();
    }

    /**
     * 设置列表总高度变化监听器
     */
    public void setInitialFinishedListener(HeightChangedListener listener) {
        heightListener = listener;
    }

    /**
     * 设置本视图的行容器高度
     */
    public void setContainerHeight(int height) {
        containerHeight = height;
    }

    /**
     * 加载相关内容
     */
    public void loadRelate(String title) {
        // Without a news id, which setNewsData supplies, nothing is fetched.
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        requestRelate(title);
    }

    /**
     * 加载相关内容数据
     */
    private void requestRelate(String title) {
        // A result that already holds items blocks refetching; a null or empty result allows
        // another request.
        if (null != relateResult && !ListUtils.isEmpty(relateResult.getResult())) {
            return;
        }
        FeedRequester.fetchRelate(newsId, title, new FeedCallback<RelateResult>() {
            @Override
            public void onSuccess(RelateResult result) {
                relateResult = result;
                rebuildItems();
            }

            // Failures are ignored, so the list keeps its previous items.
            @Override
            public void onError(Throwable cause) {
            }
        });
    }

    /**
     * 可以的话则显示相关资讯内容<br>
     * <p>
     * 判断本视图 top 坐标与行容器高度关系即可
     */
    public void maybeShowRelate() {
        if (!relatePending) {
            return;
        }
        // 滑上来，显示相关资讯
        if (getTop() < containerHeight) {
            View view = getChildAt(0);
            if (view instanceof RelateContentView) {
                // 显示后上报结果
                ((RelateContentView) view).reportShows();
                relatePending = false;
            }
        }
    }

    /**
     * The list holds at most one item of type 2 that wraps the whole related list. Clearing cached
     * heights first means the total drops to 0 here, and the delayed pass 50 ms later measures the
     * newly laid-out rows and reports the real total.
     */
    private void rebuildItems() {
        items.clear();
        if (relateResult != null) {
            List<RelateResultBean> list = relateResult.getResult();
            if (list != null && list.size() > 0) {
                items.add(new CommentListItem(2, list));
                relatePending = true;
            }
        }
        childHeights.clear();
        int prevTotal = totalHeight;
        recalcTotalHeight();
        if (null != heightListener && prevTotal != totalHeight) {
            heightListener.onHeightChanged(totalHeight);
        }
        recyclerAdapter.notifyDataSetChanged();
        postDelayed(new Runnable() {

            @Override
            public void run() {
                updateChildHeights(getChildCount());
            }
        }, 50);
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    /**
     * Sums cached heights for positions 0 to size-1; positions never measured count as 0.
     */
    private void recalcTotalHeight() {
        if (items.size() == 0) {
            totalHeight = 0;
            return;
        }
        int newHeight = 0;
        for (int i = 0; i < items.size(); i++) {
            if (childHeights.containsKey(i)) {
                newHeight += childHeights.get(i);

            }
        }
        totalHeight = newHeight;
    }

    /**
     * 实际列表已浏览部分
     */
    public int getViewedY() {
        // Sums the rows fully scrolled past, then adds how far the first visible row is above the
        // top. For example, with first visible 2, rows 0 and 1 at 300 and 200, and the first
        // child's top at -50, the result is 550.
        if (items.size() == 0 || childHeights.isEmpty()) {
            return 0;
        }
        int viewedY = 0;
        int childVisible = commentHelper.getFirstVisiblePosition();
        for (int i = 0; i < childVisible; i++) {
            if (childHeights.containsKey(i)) {
                viewedY += childHeights.get(i);
            }
        }
        if (getChildAt(0).getTop() < 0) {
            viewedY = viewedY - getChildAt(0).getTop();
        }
        return viewedY;
    }

    public void setMainView(BrowserMainView mainView) {
        this.mainView = mainView;
    }

    public void setNewsData(NewsItem newsItem) {
        newsData = newsItem;
        // A null item leaves the previous id and adapter item in place.
        if (newsData != null) {
            newsId = newsData.getNewsId();
            recyclerAdapter.setNewsItem(newsData);
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.relate_news) {
            // Related-news rows carry their bean as the view tag.
            RelateResultBean bean = (RelateResultBean) view.getTag();
            openRelateItem(bean);
        }
    }

    private void openRelateItem(RelateResultBean relate) {
        if (relate == null) {
            return;
        }
        String newsId = FeedUtils.parseNewsId(relate.getUrl());
        int dataType = FeedUtils.getDataType(newsId);
        // Downloads default to allowed when no main view is set; otherwise the browser settings
        // decide.
        boolean isAllowDownload = false;
        if (null != mainView) {
            isAllowDownload = mainView.getBrowserSettings().isDownloadAllowed();
        } else {
            isAllowDownload = true;
        }
        WkBrowserWebView webView = null != mainView ? mainView.getWebView() : null;
        // The intent is limited to this app's package and carries the related article's id. The
        // current web view's page id, tab id and original news id are added when present.
        Intent intent = new Intent("wifi.intent.action.BROWSER",
                Uri.parse(relate.getUrl()));
        intent.setPackage(getContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("allowdownload", isAllowDownload);
        intent.putExtra("title", relate.getTitle());
        intent.putExtra("from", "relate_news");
        intent.putExtra("newsId", newsId);
        intent.putExtra("datatype", dataType + "");
        if (null != webView) {
            intent.putExtra("web_page_id", webView.getPageId());
            Object tabIdObj = webView.getExtra("tabId");
            if (tabIdObj != null) {
                intent.putExtra("tabId", String.valueOf(tabIdObj));
            }
            Object newsIdObj = webView.getExtra("newsId");
            if (newsIdObj != null) {
                intent.putExtra("originNewsId", String.valueOf(newsIdObj));
            }
        }
        JsBridge.startActivity(getContext(), intent);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("showrank", relate.rank + "");
        map.put("datatype", dataType + "");
        // this.newsId is the field holding the current article, not the local variable holding the
        // related article's id, so the log records the page the click came from.
        map.put("extra", "{\"nid\":\"" + this.newsId + "\"}");
        FeedLogger.logEvent("nemo", "", "", relate.getId(), map, 1);
    }

    /**
     * 重置控件上次滑动记录值
     */
    public void resetViewedOffset() {
        viewedOffset = 0;
    }

    /**
     * 列表是否已滚动到顶部
     */
    public boolean isAtTop() {
        // An empty or GONE list counts as at the top. Otherwise the first child must be adapter
        // position 0 and not scrolled above the top edge.
        if (getChildCount() < 1 || getVisibility() == View.GONE) {
            return true;
        }
        View firstChild = getChildAt(0);
        if (firstChild.getTop() < 0) {
            return false;
        }
        int firstChildPosition = getChildAdapterPosition(firstChild);
        if (firstChildPosition != 0) {
            return false;
        }
        return true;
    }

    /**
     * 列表是否已滚动到底部
     */
    public boolean isAtBottom() {
        // An empty or GONE list counts as at the bottom. Otherwise the last child must fit within
        // the view and be the adapter's last item.
        if (getChildCount() < 1 || getVisibility() == View.GONE) {
            return true;
        }

        View lastChild = getChildAt(getChildCount() - 1);
        if (lastChild.getBottom() > getHeight()) {
            return false;
        }
        int lastChildPosition = getChildAdapterPosition(lastChild);
        // compare last child index to last item index in the list
        if (lastChildPosition + 1 != getAdapter().getItemCount()) {
            return false;
        }
        return true;
    }

    /**
     * Receives the new summed row height each time it changes.
     */
    public interface HeightChangedListener {

        void onHeightChanged(int newHeight);
    }
}
