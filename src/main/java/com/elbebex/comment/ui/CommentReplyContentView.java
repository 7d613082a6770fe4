/*
 * A scrolling page of replies under one comment. Binding starts two parallel requests: one for the
 * total reply count, which drives the title and may open the reply editor automatically, and one
 * for pages of replies. Paged results go into separate hot, message and regular lists,
 * deduplicated by reply id. refreshItems then flattens them into the adapter's items list with
 * section headers and a footer chosen by loadState. Scrolling near the end requests the next page,
 * and a like event on the bus updates the comment's like state in place. reset bumps a counter so
 * answers to requests sent earlier are ignored after the view is reused.
 */
package com.elbebex.comment.ui;

import android.content.Context;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.common.base.Logger;
import com.elbebex.comment.CommentLikeEvent;
import com.elbebex.comment.ListPositionHelper;
import com.elbebex.comment.bean.CommentBean;
import com.elbebex.comment.bean.CommentReplyBean;
import com.elbebex.comment.bean.CommentReplyCountResult;
import com.elbebex.comment.bean.CommentReplyResult;
import com.elbebex.comment.bean.CommentRequest;
import com.elbebex.comment.main.CommentListItem;
import com.elbebex.comment.main.CommentViewHolder;
import com.elbebex.feed.R;
import com.elbebex.feed.core.callback.FeedCallback;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.utils.ListUtils;
import com.elbebex.feed.core.util.FormatUtil;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.ui.TitleBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CommentReplyContentView extends FrameLayout implements View.OnClickListener {

    protected final String tag = getClass().getSimpleName();
    /**
     * These three scroll values are refreshed on each onScrolled and read by shouldLoadMore,
     * hasScrolled and the like handler.
     */
    public int firstVisibleItem;
    public int visibleCount;
    public int totalCount;
    private NewsItem newsData;
    private CommentBean commentBean;
    /**
     * True while a page request is in flight. It blocks concurrent page loads and selects the
     * in-progress footer.
     */
    private boolean loading;
    private RecyclerView recyclerView;
    private TitleBar titleBar;
    private CommentReplyToolBar toolBar;
    private CommentReplyAdapter adapter;
    private int loadState;// 0 可继续加载 1 无数据 2 已全部加载 3 加载失败
    private LinearLayoutManager layoutManager;
    private boolean showComment;
    private String msgId;
    private app.common.handler.MessageHandler likeHandler;
    /**
     * Filled only from the first response that carries hot replies. Later pages never add to it.
     */
    private List<CommentReplyBean> hotReplies = new ArrayList<>();
    private List<CommentReplyBean> msgReplies = new ArrayList<>();
    private List<CommentReplyBean> replies = new ArrayList<>();
    /**
     * Reply ids from loaded pages, used to skip entries a later page repeats. Replies added
     * through addReply are not recorded here.
     */
    private HashSet<String> replyIds = new HashSet<>();
    /**
     * This is the same list object handed to the adapter. refreshItems rebuilds it in place rather
     * than replacing it.
     */
    private List<CommentListItem> items = new ArrayList<>();
    private LoadingLayout loadingLayout;
    /**
     * The next page to request. It starts at 1 and advances only after a response adds something.
     */
    private int page = 1;
    /**
     * -1 means the count is not known yet. updateTitle shows the no-replies text for it, just as
     * it does for 0.
     */
    private int replyCount = -1;
    private String sourceType = "reply";
    /**
     * Counts resets: an answer to a request sent before the last reset is dropped.
     */
    private int resets;

    public CommentReplyContentView(Context context) {
        super(context);
        initViews();
    }

    public CommentReplyContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommentReplyContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.feed_comment_reply_content_layout, this);
        recyclerView = (RecyclerView) findViewById(R.id.reply_list);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommentReplyAdapter(getContext(), items);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Item count, visible child count and first visible position are captured
                // together. shouldLoadMore compares them within the same scroll event.
                totalCount = layoutManager.getItemCount();
                visibleCount = layoutManager.getChildCount();

                ListPositionHelper listPosHelper = ListPositionHelper.createHelper(recyclerView);
                firstVisibleItem = listPosHelper.findFirstVisibleItemPosition();
                if (shouldLoadMore()) {
                    loadReplies();
                }
            }
        });

        loadingLayout = (LoadingLayout) findViewById(R.id.reply_loading);
        // Retry hides the failure state and reissues both requests. loadReplyCount returns at once
        // in message mode.
        loadingLayout.setRetryClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.show(false);
                loadReplyCount();
                loadReplies();
            }
        });
    }

    /**
     * A non-empty msgId switches to message mode: reports use "message", the title becomes the
     * fixed detail text, and the count request is skipped. An empty msgId does not switch
     * sourceType back to "reply".
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
        if (!TextUtils.isEmpty(msgId)) {
            sourceType = "message";
        }
        updateTitle();
    }

    public void bindComment(NewsItem newsItem, CommentBean comment) {
        bindCommentData(newsItem, comment, true);
    }

    /**
     * Must run before any load, because loadReplies and loadReplyCount dereference newsData and
     * commentBean. The like handler is registered on each bind. reset is what unregisters it.
     */
    public void bindCommentData(NewsItem newsItem, CommentBean comment, boolean showComment) {
        this.newsData = newsItem;
        this.commentBean = comment;
        this.showComment = showComment;
        adapter.setNewsData(this.newsData);
        adapter.setCommentBean(commentBean);
        loadingLayout.show(false);
        loadReplyCount();
        loadReplies();
        registerLikeHandler();
        FeedLogger.reportReplyPageEnter(newsItem);
    }

    public void setTitleBar(TitleBar titleBar) {
        this.titleBar = titleBar;
        updateTitle();
    }

    public void setCommentToolBar(CommentReplyToolBar toolBar) {
        this.toolBar = toolBar;
    }

    /**
     * The new reply goes to the top of the regular list. If the first page had failed, that page
     * is requested again. The count moves from unknown (-1) to 1, or, for example, from 5 to 6,
     * and the comment's reply count and the title follow.
     */
    public void addReply(CommentReplyBean reply) {
        replies.add(0, reply);
        if (loadState == 3 && page == 1) {
            loadReplies();
        }
        // Because loadReplies has just set loading to true, the rebuilt list now ends with the
        // in-progress footer instead of the failure footer.
        refreshItems();
        if (replyCount == -1) {
            replyCount = 0;
        }
        replyCount++;
        commentBean.setReplyCnt(replyCount);
        updateTitle();
    }

    /**
     * The target position adds one for the comment header when it is shown, plus the number of hot
     * replies, and scrolls that item to the top.
     */
    public void scrollToFirstReply() {
        int firstPos = 0;
        if (showComment && commentBean != null) {
            firstPos += 1;
        }
        if (hotReplies != null) {
            firstPos += hotReplies.size();
        }
        layoutManager.scrollToPositionWithOffset(firstPos, 0);
    }

    public int getReplyCount() {
        return replyCount;
    }

    private boolean shouldLoadMore() {
        boolean should = false;
        // For example, with 20 items, 8 visible and the first visible at 11, 20 - 8 - 1 = 11 <=
        // 11, so loading starts once item 18, the second-to-last, comes into view.
        if (totalCount - visibleCount - 1 <= firstVisibleItem) {
            should = true;
        }
        if (should && !loading && loadState == 0) {
            return true;
        }
        return false;
    }

    private void loadReplies() {
        if (loading) {
            return;
        }
        loading = true;
        // Resetting the state to 0 clears a previous failure. A retry can therefore bring the list
        // back to a loadable state.
        loadState = 0;
        // The current reset counter is captured, so a callback from before a later reset sees a
        // different value and changes nothing.
        final int sentAt = resets;
        CommentRequest.getCommentReply(newsData.getNewsId(), newsData.getRequestParam(), commentBean.getCmtId(), msgId, page, new
                FeedCallback<CommentReplyResult>() {
                    @Override
                    public void onError(Throwable e) {
                        if (sentAt != resets) {
                            return;
                        }
                        loadingLayout.dismiss();
                        loading = false;
                        loadState = 3;
                        refreshItems();
                    }

                    @Override
                    public void onSuccess(CommentReplyResult replyResult) {
                        if (sentAt != resets) {
                            return;
                        }
                        loadingLayout.dismiss();
                        loading = false;
                        if (replyResult == null || !replyResult.isSuccess()) {
                            if (replies.size() == 0) {
                                loadingLayout.showFail(R.drawable.feed_not_network_loading, getContext().getString(R
                                                .string.feed_no_net_remind),
                                        getContext().getString(R.string.feed_click_to_retry));
                                loadingLayout.hide();
                            }
                            loadState = 3;
                            refreshItems();
                            return;
                        }

                        // shouldRefresh also decides whether the page advances. A response with
                        // comment news counts even if every reply in it was a duplicate.
                        boolean shouldRefresh = false;
                        //检查是否更新下评论
                        if (replyResult.getNews() != null) {
                            // The returned comment data replaces the header's fields. The page's
                            // NewsItem is attached to the result so later users of it have the
                            // article.
                            commentBean.updateByCommentNews(replyResult.getNews());
                            replyResult.getNews().news = newsData;
                            shouldRefresh = true;
                            if (!ListUtils.isEmpty(replyResult.getMsgReplies())) {
                                // Message replies are marked to animate their background. Each one
                                // is handed to the toolbar in turn, so the last reply in the list
                                // becomes the default reply target.
                                for (CommentReplyBean reply : replyResult.getMsgReplies()) {
                                    reply.shouldAnimateBg = true;
                                    msgReplies.add(reply);
                                    if (toolBar != null) {
                                        toolBar.setDefaultReplyBean(reply);
                                    }
                                }
                            }
                            if (toolBar != null) {
                                toolBar.setTooBarEnable(true);
                                toolBar.setCommentData(commentBean);
                            }
                        }

                        List<CommentReplyBean> replyBeans = replyResult.getComments();
                        if (replyBeans != null && replyBeans.size() > 0) {
                            for (CommentReplyBean bean : replyBeans) {
                                if (!replyIds.contains(bean.getReplyId())) {
                                    replies.add(bean);
                                    replyIds.add(bean.getReplyId());
                                    shouldRefresh = true;
                                }
                            }
                            // For example, if page 2 returns only ids already held and no news,
                            // page stays 2 and the same page is requested on the next scroll.
                            if (shouldRefresh) {
                                page++;
                            }
                        }

                        if (hotReplies.size() == 0) {
                            replyBeans = replyResult.getHots();
                            if (replyBeans != null && replyBeans.size() > 0) {
                                for (CommentReplyBean bean : replyBeans) {
                                    hotReplies.add(bean);
                                }
                                shouldRefresh = true;
                            }
                        }

                        if (replyResult.isLoadAll()) {
                            // A finished list goes to state 2 when any regular or message reply
                            // exists, and to state 1 when none do. Hot replies are not counted.
                            // Setting state 2 again does not force another rebuild.
                            if (replies.size() > 0 || msgReplies.size() > 0) {
                                if (loadState != 2) {
                                    loadState = 2;
                                    shouldRefresh = true;
                                }
                            } else {
                                loadState = 1;
                                shouldRefresh = true;
                            }
                        }
                        if (shouldRefresh) {
                            refreshItems();
                        }

                        // page is above 2 only after a second page has added data, so the first
                        // page is not reported as a load-more.
                        if (page > 2) {
                            FeedLogger.reportLoadMore(sourceType, newsData);
                        }
                    }
                });

    }

    private void loadReplyCount() {
        // In message mode no count is fetched, so replyCount stays at whatever it was: -1 after
        // reset, or the number addReply gave it.
        if (!TextUtils.isEmpty(msgId)) {
            return;
        }
        final int sentAt = resets;
        CommentRequest.getCommentReplyCount(newsData.getNewsId(), newsData.getRequestParam(), commentBean.getCmtId(), new
                FeedCallback<CommentReplyCountResult>() {
                    // A failed count request changes nothing, so the title keeps its current text.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(CommentReplyCountResult countResult) {
                        if (sentAt != resets) {
                            return;
                        }
                        if (countResult != null && countResult.isSuccess()) {
                            Logger.debug(tag, "---" + countResult.getCount());
                            CommentReplyContentView.this.replyCount = countResult.getCount();
                            updateTitle();
                            // A confirmed count of zero opens the reply editor on its own, so the
                            // user lands on the input instead of an empty list.
                            if (replyCount == 0) {
                                if (toolBar != null && TextUtils.isEmpty(msgId)) {
                                    toolBar.startReply(sourceType);
                                }
                                FeedLogger.reportReplyEditorShow(sourceType, newsData);
                            }
                        }
                    }
                });
    }

    /**
     * Layout order: the comment, with any message replies beneath it, when showComment is set;
     * then the hot section with its header; then the regular section with its header and a footer.
     * The footer is the in-progress item while loading and the failure item in state 3. When there
     * are no regular replies, failure still adds the failure item, and state 1 with no hot replies
     * adds the empty item.
     */
    private synchronized void refreshItems() {
        items.clear();
        if (showComment && commentBean != null) {
            CommentListItem comment = new CommentListItem(13, commentBean);
            items.add(comment);
            // 消息回复项显示在评论下方
            if (!ListUtils.isEmpty(msgReplies)) {
                for (CommentReplyBean reply : msgReplies) {
                    items.add(new CommentListItem(15, reply));
                }
            }
        }

        if (hotReplies != null && hotReplies.size() > 0) {
            items.add(new CommentListItem(9, "热门评论"));
            for (CommentReplyBean reply : hotReplies) {
                items.add(new CommentListItem(14, reply));
            }
        }

        if (replies != null && replies.size() > 0) {
            items.add(new CommentListItem(9, "全部评论"));
            for (CommentReplyBean reply : replies) {
                items.add(new CommentListItem(14, reply));
            }
            if (loadState != 2 && loadState != 1) {
                if (loading) {
                    items.add(new CommentListItem(7));
                } else if (loadState == 3) {
                    items.add(new CommentListItem(5));
                }
            }
        } else if (loadState == 3) {
            items.add(new CommentListItem(5));
        } else if ((hotReplies == null || hotReplies.size() == 0) && loadState == 1) {
            items.add(new CommentListItem(4));
        }

        adapter.notifyDataSetChanged();
    }

    private void updateTitle() {
        if (titleBar != null) {
            // This covers both -1 (unknown) and 0. In message mode the fixed detail title always
            // replaces the count text.
            if (replyCount <= 0) {
                titleBar.getTitle().setText("暂无回复");
            } else {
                titleBar.getTitle().setText(FormatUtil.formatCount(replyCount) + "条回复");
            }
            if (!TextUtils.isEmpty(msgId)) {
                titleBar.getTitle().setText("详情");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The clicked view's tag decides the action: a reply opens a quoted reply to it, and the
        // comment opens a plain reply. Either way, the editor opening is reported.
        if (vId == R.id.content) {
            if (toolBar != null) {
                Object o = v.getTag();
                if (o instanceof CommentReplyBean) {
                    CommentReplyBean replyBean = (CommentReplyBean) o;
                    toolBar.startQuoteReply(sourceType, replyBean);
                } else if (o instanceof CommentBean) {
                    toolBar.startReply(sourceType);
                }
                FeedLogger.reportReplyEditorShow(sourceType, newsData);
            }
        } else if (vId == R.id.comment_empty_layout) {
            if (toolBar != null) {
                toolBar.startReply(sourceType);
                FeedLogger.reportReplyEditorShow(sourceType, newsData);
            }
        } else if (vId == R.id.comment_loadmore) {
            loadReplies();
        } else if (vId == R.id.retry) {
            // The count is fetched again only when it is not yet a positive number, and the page
            // reload always runs.
            if (replyCount <= 0) {
                loadReplyCount();
            }
            loadReplies();
        }
    }

    private void registerLikeHandler() {
        likeHandler = new app.common.handler.MessageHandler(new int[]{CommentLikeEvent.MSG_COMMENT_LIKE}) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == CommentLikeEvent.MSG_COMMENT_LIKE) {
                    CommentLikeEvent likeBean = (CommentLikeEvent) msg.obj;
                    // The event must match this news id and comment id, and its like state must
                    // differ from the current one. A repeated event for the same state therefore
                    // does not change the count twice.
                    if (likeBean != null && FormatUtil.isEqual(newsData.getNewsId(), likeBean.newsId) && FormatUtil.isEqual(commentBean.getCmtId(),
                            likeBean.cmtId) && commentBean.getIsLike() != likeBean.isLike) {
                        commentBean.setIsLike(likeBean.isLike);
                        if (likeBean.isLike == 1) {
                            commentBean.setLikeCnt(commentBean.getLikeCnt() + 1);
                        } else {
                            commentBean.setLikeCnt(commentBean.getLikeCnt() - 1);
                        }
                        // When the top is visible, the holder at position 0 is updated directly,
                        // without rebinding it. Otherwise the adapter is notified, and the item
                        // refreshes when it is next bound.
                        if (firstVisibleItem == 0) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                            if (holder instanceof CommentViewHolder) {
                                ((CommentViewHolder) holder).updateLikeState(commentBean.getIsLike());
                            }
                        } else {
                            adapter.notifyItemChanged(0);
                        }
                    }
                }
            }
        };
        app.common.handler.MessageBus.getInstance().register(likeHandler);
    }

    private void unregisterLikeHandler() {
        if (likeHandler != null) {
            app.common.handler.MessageBus.getInstance().unregister(likeHandler);
        }
    }

    /**
     * The counter goes up first so in-flight callbacks are discarded. Lists, paging and the count
     * return to their starting values. msgId, sourceType, showComment, the bound data and the
     * adapter display are left unchanged.
     */
    public void reset() {
        resets++;
        unregisterLikeHandler();
        FeedLogger.reportReplyPageExit(newsData);
        hotReplies.clear();
        msgReplies.clear();
        replies.clear();
        replyIds.clear();
        items.clear();
        page = 1;
        replyCount = -1;
        firstVisibleItem = 0;
        visibleCount = 0;
        totalCount = 0;
        loading = false;
        loadState = 0;
    }

    /**
     * The list counts as scrolled when the first visible position is past 0, or when the first
     * child's top is above the list's top edge, meaning it is partly scrolled off.
     */
    public boolean hasScrolled() {
        if (firstVisibleItem > 0) {
            return true;
        } else if (recyclerView != null && recyclerView.getChildCount() > 0) {
            View child = recyclerView.getChildAt(0);
            if (child != null) {
                return child.getTop() < 0;
            }
        }
        return false;
    }
}
