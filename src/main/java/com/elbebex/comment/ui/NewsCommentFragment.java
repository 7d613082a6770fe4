/*
 * Shows a paged, de-duplicated list of comments for one news item. onCreate builds the news item
 * and an optional source comment from the arguments, and the source comment is shown first until
 * the server returns a matching copy. onCreateView wires the list and the loading layout, then
 * requests page 1. Scrolling near the end, the load-more row and the retry controls each request
 * the next page through loadComments. Each response merges into comments and updates loadState and
 * pageNumber, and refreshList then rebuilds the adapter rows from that state.
 */
package com.elbebex.comment.ui;

import android.app.Fragment;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbebex.comment.ListPositionHelper;
import com.elbebex.comment.bean.CommentBean;
import com.elbebex.comment.bean.CommentRequest;
import com.elbebex.comment.bean.CommentResult;
import com.elbebex.comment.main.CommentListItem;
import com.elbebex.feed.R;
import com.elbebex.feed.core.callback.FeedCallback;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.report.FeedLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 评论列表
 */
public class NewsCommentFragment extends Fragment implements View.OnClickListener {

    /**
     * Scroll metrics rewritten on every onScrolled and read by shouldLoadMore.
     */
    public int firstVisibleItem;
    public int visibleItemCount;
    public int totalItemCount;

    private final String tag = this.getClass().getSimpleName();

    /**
     * Built in onCreate; its newsId and token address every page request.
     */
    private NewsItem newsInfo;
    private CommentBean sourceComment;
    
    /**
     * Merged in arrival order; index 0 holds the source comment when one was passed in.
     */
    private List<CommentBean> comments = new ArrayList<>();
    /**
     * Ids already present in comments; a response skips any bean whose id is here.
     */
    private HashSet<String> commentIds = new HashSet<>();
    /**
     * Adapter rows, cleared and rebuilt from comments and loadState by refreshList.
     */
    private List<CommentListItem> items = new ArrayList<>();

    private CommentAdapter adapter;
    private RecyclerView commentList;
    private LoadingLayout loadingLayout;

    /**
     * True while a request is in flight; loadComments returns early while it is set, so only one
     * request runs at a time.
     */
    private boolean loading;
    private LinearLayoutManager layoutManager;

    private CommentBean selectedComment;
    /**
     * Advances only when a response adds at least one new comment, so a page that brings nothing
     * new is requested again.
     */
    private int pageNumber = 1; // 评论分页号
    private CommentToolBar toolBar;

    // 0: 可加载, 1: 无评论, 2: 已全部加载, 3: 加载失败
    private int loadState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created; they are read here without a null
        // check.
        Bundle arguments = this.getArguments();
        this.newsInfo = new NewsItem();
        // The same newsId fills both the news id and the plain id.
        this.newsInfo.setNewsId(arguments.getString("newsId"));
        this.newsInfo.setId(arguments.getString("newsId"));
        this.newsInfo.setToken(arguments.getString("token"));
        // datatype and category arrive as strings and default to "0" when absent; a non-numeric
        // value makes Integer.valueOf throw NumberFormatException.
        this.newsInfo.setDataType(Integer.valueOf(arguments.getString("datatype", "0")).intValue());
        this.newsInfo.setCategory(Integer.valueOf(arguments.getString("category", "0")).intValue());
        this.sourceComment = (CommentBean)arguments.getParcelable("cmt_bean");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_news_comment_layout, container, false);
        // initViews must run before loadComments because the request callbacks use the
        // loadingLayout and adapter it creates.
        this.initViews(view);
        this.loadComments();
        return view;
    }

    private void initViews(View view) {
        this.commentList = (RecyclerView)view.findViewById(R.id.comment_list);
        this.layoutManager = new LinearLayoutManager(this.getActivity());
        this.commentList.setLayoutManager(this.layoutManager);
        this.adapter = new CommentAdapter(this.getActivity(), this.items);
        this.adapter.setNewsItem(this.newsInfo);
        this.adapter.setItemClickListener(this);
        this.commentList.setAdapter(this.adapter);
        this.commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                NewsCommentFragment.this.totalItemCount = manager.getItemCount();
                NewsCommentFragment.this.visibleItemCount = manager.getChildCount();
                ListPositionHelper positionHelper = ListPositionHelper.createHelper(recyclerView);
                NewsCommentFragment.this.firstVisibleItem = positionHelper.findFirstVisibleItemPosition();
                // shouldLoadMore also checks loading and loadState, so repeated scroll events
                // during one request start no second request.
                if(NewsCommentFragment.this.shouldLoadMore()) {
                    NewsCommentFragment.this.loadComments();
                }

            }
        });
        this.loadingLayout = (LoadingLayout)view.findViewById(R.id.comment_loading);
        this.loadingLayout.show(true);
        this.loadingLayout.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NewsCommentFragment.this.toolBar != null) {
                    // The retry control in the loading layout refreshes the comment count as well
                    // as the list when a toolbar is present.
                    NewsCommentFragment.this.toolBar.loadCommentCount();
                }
                NewsCommentFragment.this.loadComments();
            }
        });
        // Seeds the source comment as the first entry and records its id; the isEmpty check adds
        // it only once, and onSuccess may later replace it in place.
        if(this.sourceComment != null && this.comments.isEmpty()) {
            this.comments.add(this.sourceComment);
            this.commentIds.add(this.sourceComment.getCmtId());
        }

    }

    private boolean shouldLoadMore() {
        // With 20 items, 8 of them visible, the threshold is 20 - 8 - 3 = 9, so loading starts
        // once the first visible position reaches 9.
        boolean nearEnd = this.totalItemCount - this.visibleItemCount - 3 <= this.firstVisibleItem;
        return nearEnd && !this.loading && this.loadState == 0;
    }

    private void loadComments() {
        if (this.loading) {
            return;
        }
        this.loading = true;
        // Resetting to 0 lets a request follow an earlier failure (3) and lets scroll-triggered
        // loading resume after it.
        this.loadState = 0;
        CommentRequest.getComment(this.newsInfo.getNewsId(), this.newsInfo.getToken(), this.pageNumber, new FeedCallback<CommentResult>() {
            @Override
            public void onFailure(Throwable error) {
                // Callbacks arrive after the request completes, so views are touched only while
                // the fragment is attached and its activity alive; otherwise the response is
                // dropped and loading stays true.
                if (!NewsCommentFragment.this.isDetached() && NewsCommentFragment.this.getActivity() != null && !NewsCommentFragment.this.getActivity().isFinishing()) {
                    NewsCommentFragment.this.loadingLayout.dismiss();
                    if (NewsCommentFragment.this.comments.size() == 0) {
                        NewsCommentFragment.this.loadingLayout.showFail(R.drawable.feed_not_network_loading, NewsCommentFragment.this.getString(R.string.feed_no_net_remind), NewsCommentFragment.this.getString(R.string.feed_click_to_retry));
                        NewsCommentFragment.this.loadingLayout.hide();
                    }

                    // Cleared before refreshList so the rebuilt rows reflect the failed state.
                    NewsCommentFragment.this.loading = false;
                    NewsCommentFragment.this.loadState = 3;
                    NewsCommentFragment.this.refreshList();
                }
            }

            @Override
            public void onSuccess(CommentResult result) {
                if (!NewsCommentFragment.this.isDetached() && NewsCommentFragment.this.getActivity() != null && !NewsCommentFragment.this.getActivity().isFinishing()) {
                    NewsCommentFragment.this.loadingLayout.dismiss();
                    NewsCommentFragment.this.loading = false;
                    boolean changed = false;
                    if (result != null && result.isSuccess()) {
                        List<CommentBean> newComments = result.getComments();
                        if (newComments != null && newComments.size() > 0) {
                            Iterator iterator = newComments.iterator();

                            while (iterator.hasNext()) {
                                CommentBean bean = (CommentBean) iterator.next();
                                // A bean whose id is already known is ignored, so overlapping
                                // pages add no duplicates.
                                if (!NewsCommentFragment.this.commentIds.contains(bean.getCmtId())) {
                                    changed = true;
                                    // On page 1, a server comment from the same user with
                                    // identical content replaces the locally seeded source comment
                                    // at index 0 instead of being appended; its id joins the set
                                    // while the seed's id stays.
                                    if (NewsCommentFragment.this.pageNumber == 1 && NewsCommentFragment.this.sourceComment != null && bean.getUhid().equals(NewsCommentFragment.this.sourceComment.getUhid()) && bean.getContent().equals(NewsCommentFragment.this.sourceComment.getContent())) {
                                        NewsCommentFragment.this.comments.set(0, bean);
                                        NewsCommentFragment.this.commentIds.add(bean.getCmtId());
                                    } else {
                                        NewsCommentFragment.this.comments.add(bean);
                                        NewsCommentFragment.this.commentIds.add(bean.getCmtId());
                                    }
                                }
                            }

                            if (changed) {
                                ++NewsCommentFragment.this.pageNumber;
                            }
                        }

                        // When the server reports everything loaded, the state becomes 1 if the
                        // list is still empty, otherwise 2; changed forces one refresh for the
                        // state change even if no comment was added.
                        if (result.isLoadAll()) {
                            if (NewsCommentFragment.this.comments.size() <= 0) {
                                NewsCommentFragment.this.loadState = 1;
                                changed = true;
                            } else if (NewsCommentFragment.this.loadState != 2) {
                                NewsCommentFragment.this.loadState = 2;
                                changed = true;
                            }
                        }

                        if (changed) {
                            NewsCommentFragment.this.refreshList();
                        }

                        // After two pages have added comments, pageNumber is 3 or more, so every
                        // later successful response is reported as a load-more.
                        if (NewsCommentFragment.this.pageNumber > 2) {
                            FeedLogger.reportCommentLoadMore("content", NewsCommentFragment.this.newsInfo);
                        }
                    } else {
                        // A null or unsuccessful result is handled like a network failure; the
                        // full failure view appears only when there are no comments to show.
                        if (NewsCommentFragment.this.comments.size() == 0) {
                            NewsCommentFragment.this.loadingLayout.showFail(R.drawable.feed_not_network_loading, NewsCommentFragment.this.getString(R.string.feed_no_net_remind), NewsCommentFragment.this.getString(R.string.feed_click_to_retry));
                            NewsCommentFragment.this.loadingLayout.hide();
                        }

                        NewsCommentFragment.this.loadState = 3;
                        NewsCommentFragment.this.refreshList();
                    }

                }
            }
        });
    }

    /**
     * Adds one row of type 3 per comment, then at most one state row: 7 while loading or 5 after a
     * failure when comments exist, and 5 after a failure or 4 when nothing was found when the list
     * is empty.
     */
    private synchronized void refreshList() {
        this.items.clear();
        if(this.comments != null && this.comments.size() > 0) {
            Iterator iterator = this.comments.iterator();

            while(iterator.hasNext()) {
                CommentBean bean = (CommentBean)iterator.next();
                this.items.add(new CommentListItem(3, bean));
            }

            // A footer is added only while more pages may exist, meaning loadState is not 2 or 1.
            if(this.loadState != 2 && this.loadState != 1) {
                if(this.loading) {
                    this.items.add(new CommentListItem(7));
                } else if(this.loadState == 3) {
                    this.items.add(new CommentListItem(5));
                }
            }
        } else if(this.loadState == 3) {
            this.items.add(new CommentListItem(5));
        } else if(this.loadState == 1) {
            this.items.add(new CommentListItem(4));
        }

        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(R.id.comment_item == viewId) {
            // Comment rows carry their CommentBean as the view tag; an untagged view opens
            // nothing.
            this.selectedComment = (CommentBean)view.getTag();
            if(this.selectedComment != null) {
                CommentNavigator.openCommentDetail(this.getActivity(), this.newsInfo, this.selectedComment);
            }

        } else {
            if(R.id.comment_empty_layout == viewId) {
                if (toolBar != null) {
                    toolBar.startComment("content");
                    FeedLogger.reportCommentClick("content", this.newsInfo);
                }
            } else if(R.id.comment_loadmore == viewId) {
                this.loadComments();
            } else if(R.id.retry == viewId){
                // The comment count is reloaded only when the toolbar shows none, then the list is
                // requested again.
                if (toolBar != null && toolBar.getCommentCount() <= 0) {
                    toolBar.loadCommentCount();
                }
                this.loadComments();
            }
        }
    }
}
