/*
 * Shows one article's related feed items followed by its comments in a single RecyclerView, along
 * with a comment toolbar and an edit box. Work runs as tasks on the shared TaskExecutor; each task
 * carries the handler's id and a result code, and replies come back through the MessageHandler
 * into dispatchMessage, which updates the adapter, toolbar and visible cells. bindData must run
 * before anything else: it sets the article and registers the handler on MessageBus, and
 * unregister detaches it. The fields loadingMore, ended, page and loadState are shared by the
 * click listener, the scroll listener and the result handlers, and they decide when the next
 * comment page is requested and how the trailing row looks.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.core.ui.AlertDialog;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.cache.PageCache;
import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.comment.model.CommentWithLevel;
import com.raltarel.feed.comment2.CommentCountTask;
import com.raltarel.feed.comment2.CommentSubmitTask;
import com.raltarel.core.account.Account;
import com.raltarel.feed.comment2.CommentLikeTask;
import com.raltarel.feed.comment2.CommentListTask;
import com.raltarel.feed.comment2.CommentReportTask;
import com.raltarel.feed.comment.ui.cells.CommentCellListener;
import com.raltarel.feed.comment.ui.cells.CommentCenterCell;
import com.raltarel.feed.comment.ui.cells.CommentItemCell;
import com.raltarel.feed.comment.ui.cells.CommentItemHost;
import com.raltarel.feed.comment.ui.cells.EmptyCommentCell;
import com.raltarel.feed.comment.ui.cells.LoadMoreCell;
import com.raltarel.feed.comment.ui.components.CommentEditView;
import com.raltarel.feed.comment.ui.components.CommentToolBar;
import com.raltarel.feed.db.FeedDbHelper;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.ArticleItem;
import com.raltarel.feed.model.DividerItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.report.CommentReporter;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.task.FeedLoadTask;
import com.raltarel.feed.task.ReportTask;
import com.raltarel.feed.ui.cells.BaseCell;
import com.raltarel.feed.ui.cells.DownloadStatusView;
import com.raltarel.feed.ui.cells.FeedCell;
import com.elbebex.mastersim.R;

import app.common.base.Logger;
import com.raltarel.core.account.BLAccountManager;
import core.android.app.download.DownloadEvents.DetailEvent;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import app.common.handler.TaskExecutor;

import java.util.ArrayList;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentFeedPage {

	protected Context context;

	protected ArticleItem item; // current news
	/**
	 * Row position of the article, passed on to the related-feed task.
	 */
	protected int position;
	protected String channelId; // current channel id
	protected DetailRecyclerView recyclerView;
	private FeedAdapter adapter;
	/**
	 * Set through setTopOffset; isCommentBarVisible and getLastVisiblePosition compare it with the
	 * list's top edge.
	 */
	protected int topOffset = 0;

	/**
	 * Adds the comment rows plus one trailing row to getItemCount. bindData and refresh set it,
	 * and a comment-count reply can overwrite it in updateCommentBar.
	 */
	private boolean commentsEnabled; // if comments enabled
	/**
	 * Set true just before each comment request and cleared in onCommentsLoaded; while set, scroll
	 * and tap paging are blocked and an empty comment area shows its loading row type.
	 */
	private boolean loadingMore; // if loading more comments
	/**
	 * Taken from arg2 of a comment reply; only refresh resets it to false.
	 */
	private boolean ended; // if comments ended
	/**
	 * Last page that returned comments; the next request asks for page + 1, so an empty or failed
	 * reply repeats the same page later.
	 */
	private int page = 0; // current comment page number
	/**
	 * A value of 0 makes canLoadMore false, which stops scroll-triggered paging until bindData or
	 * refresh resets it to -1.
	 */
	private int loadState = -1; // -1:not loaded, 0:failed, 1:loaded
	/**
	 * Set to 0 by getItemCount whenever related feeds exist, and reset to -1 by bindData and
	 * refresh; reportRelateIfVisible reports nothing while either is -1.
	 */
	private int visibleStart = -1; // first of visible related feeds
	private int visibleEnd = -1; // last of visible related feeds

	private CommentToolBar toolBar;
	private CommentEditView editView;

	private TaskExecutor executor;
	/**
	 * The handler's id is given to every task so that replies come back here, and it is also built
	 * with the broadcast ids listed in messageIds. Every message is flattened into
	 * dispatchMessage.
	 */
	private MessageHandler handler = new MessageHandler(messageIds) {
		@Override
		public void handleMessage(Message msg) {
			CommentFeedPage.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
		}
	};

	/**
	 * Attached to every row in onCreateViewHolder. The action depends on the row's cell class, and
	 * any BaseCell is first marked read.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v instanceof BaseCell) {
				((BaseCell) v).markRead();
			}
			if (v instanceof FeedCell) {
				onItemClick(((FeedCell) v).getItem());
			} else if (v instanceof CommentItemCell) {
				onCommentClick(((CommentItemCell) v).getItem());
			} else if (v instanceof EmptyCommentCell) {
				if (FeedSettings.isCommentsEnabled()) {
					editView.show();
					FeedReporter.reportWriteComment(channelId, item);
				}
			} else if (v instanceof CommentCenterCell) {
				loadingMore = true;
				loadComments(item, 1);
				loadCommentCount(item);
				adapter.notifyDataSetChanged();
			} else if (v instanceof LoadMoreCell) {
				CommentWithLevel cwl = (CommentWithLevel) ((LoadMoreCell) v).getItem();
				if (!loadingMore) {
					if (cwl.getLevel() == 1) {
						loadingMore = true;
						loadComments(item, page + 1);
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	};

	/**
	 * Handles taps only on the attach-info area of an ad item and sends them to the navigator with
	 * code 2003; other child taps are ignored.
	 */
	private FeedCell.OnCellClickListener feedChildListener = new FeedCell.OnCellClickListener() {
		@Override
		public void onCellClick(View view, FeedCell cell) {
			if (view.getId() == R.id.feed_item_attach_info_layout) {
				FeedItem2 item = cell.getItem();
				if (item instanceof AppAdItem) {
					FeedItemNavigator.handleItemClick(view.getContext(), 2003, (AppAdItem) item);
				}
			}
		}
	};

	/**
	 * Dispatches the like, report and delete buttons inside a comment cell to the matching page
	 * methods.
	 */
	private CommentCellListener commentChildListener = new CommentCellListener() {
		@Override
		public void onCellClick(View view, CommentItemHost host) {
			if (view.getId() == R.id.feed_cmt_like) {
				// do like
				likeComment(item, host.getItem());
			} else if (view.getId() == R.id.feed_cmt_report) {
				// do report comment
				reportComment(host.getItem());
			} else if (view.getId() == R.id.feed_cmt_delete) {
				// do delete comment
				confirmDeleteComment(host.getItem());
			}
		}
	};

	private static class ContentHolder extends RecyclerView.ViewHolder {
		public ContentHolder(View view) {
			super(view);
		}
	}

	/**
	 * Row layout: feed items first, then comments, then one trailing row, but only when
	 * commentsEnabled. With comments disabled only feed rows exist.
	 */
	public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private Context context;
		/*
		* If has comments,
		*      if ended :
		*           null (empty), empty cell
		*           others, show comments and empty cell
		* */
		private ArrayList<FeedItem2> feeds;
		private ArrayList<Comment> comments;
		/**
		 * Remembers each recycled view's original top padding, so that rebinding an ad row adds
		 * 10dp once instead of stacking it. Weak keys let discarded views be collected.
		 */
		private final WeakHashMap<View, Integer> basePaddingTops = new WeakHashMap<View, Integer>();

		public FeedAdapter(Context context) {
			this.context = context;
			feeds = new ArrayList<FeedItem2>();
			comments = new ArrayList<Comment>();
		}

		/**
		 * A null list is ignored and the old one kept. The given list is stored by reference, and
		 * force triggers a redraw and a height update.
		 */
		public void setFeeds(ArrayList<FeedItem2> feeds, boolean force) {
			if (feeds != null) {
				this.feeds = feeds;
				if (force) {
					notifyDataSetChanged();
					recyclerView.scheduleHeightUpdate();
				}
			}
		}

		public void setComments(ArrayList<Comment> comments, boolean force) {
			if (comments != null) {
				this.comments = comments;
				if (force) {
					notifyDataSetChanged();
					recyclerView.scheduleHeightUpdate();
				}
			}
		}

		/**
		 * Appends to the current list, which stays the same object that setComments last stored.
		 */
		public void appendComments(ArrayList<Comment> comments, boolean force) {
			if (comments != null) {
				this.comments.addAll(comments);
				if (force) {
					notifyDataSetChanged();
					recyclerView.scheduleHeightUpdate();
				}
			}
		}

		public void removeComment(Comment comment) {
			if (comment != null) {
				comments.remove(comment);
				notifyDataSetChanged();
			}
		}

		/**
		 * Returns 0 when there are no comments even if feeds exist, so scrollToComments then goes
		 * to row 0.
		 */
		public int getFeedCount() {
			if (comments == null || comments.size() == 0) {
				return 0;
			}
			return feeds.size();
		}

		/**
		 * Comment-area rows use fixed type codes 1 to 4, and feed rows use their item's template.
		 * Example with 3 feeds, 0 comments and comments enabled: position 3 is the trailing row
		 * and gives 4 while loading, 2 once ended, or else 3. When comments exist, the trailing
		 * row is always 4.
		 */
		@Override
		public int getItemViewType(int position) {
			if (feeds.size() == 0 && comments.size() > 0) {
				// feeds empty and comments have
				boolean eof = (position == comments.size());
				return eof ? 4 : 1;
			} else if (feeds.size() > 0 && comments.size() == 0) {
				// feeds have and comments empty
				boolean eof = (position == feeds.size());
				if (eof) {
					if (loadingMore) {
						return 4;
					} else if (ended) {
						return 2;
					} else {
						return 3;
					}
				} else {
					return feeds.get(position).getTemplate();
				}
			} else {
				// feeds and comments both have or empty
				if (feeds.size() > 0 && position < feeds.size()) {
					return feeds.get(position).getTemplate();
				} else {
					if (comments.size() > 0) {
						// have
						boolean last = (position == getItemCount() - 1);
						return last ? 4 : 1;
					} else {
						// null
						if (loadingMore) {
							return 4;
						} else if (ended) {
							return 2;
						} else {
							return 3;
						}

					}
				}
			}
		}

		/**
		 * Has a side effect: whenever feeds exist it marks rows 0 to size - 1 as the related range
		 * used for show reports. Example: 5 feeds, 12 comments, comments enabled gives 5 + 12 + 1
		 * = 18 rows.
		 */
		@Override
		public int getItemCount() {
			// feed_item_size, if comments enabled: (comment_size + 1)
			int size = feeds.size();
			if (size > 0) {
				visibleStart = 0;
				visibleEnd = size - 1;
			}
			return commentsEnabled ? (size + comments.size() + 1) : size;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			Logger.log("position:" + position + " " + holder.itemView);
			bindCell(holder.itemView, position);
		}

		/**
		 * The content manager builds the cell for the view type; the click listener is attached
		 * once here, not in bind.
		 */
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			Logger.log("onCreateViewHolder viewType:" + viewType);
			View view = FeedApp.getSingleton().getContentManager().createView(parent.getContext(), viewType, 2);
			view.setOnClickListener(clickListener);
			ContentHolder holder = new ContentHolder(view);
			return holder;
		}

		/**
		 * Picks the binding by the view's class, not by position range. Comment rows index the
		 * comment list at position minus the feed count, so a feed count of 5 maps position 7 to
		 * comment 2.
		 */
		private void bindCell(View view, int position) {
			if (view instanceof FeedCell) {
				FeedItem2 item = feeds.get(position);
				((FeedCell) view).bindItem(item);
				// Related cells hide the divider and dislike controls and route child taps to
				// feedChildListener.
				if (view instanceof BaseCell) {
					BaseCell baseCell = (BaseCell) view;
					baseCell.setChildListener(feedChildListener);
					baseCell.setDividerVisibility(View.INVISIBLE);
					baseCell.setDislikeVisibility(View.GONE);
				}
				// Ad rows get 10dp added to the view's original top padding.
				Integer basePaddingTop = basePaddingTops.get(view);
				if (basePaddingTop == null) {
					basePaddingTop = view.getPaddingTop();
					basePaddingTops.put(view, basePaddingTop);
				}
				if (item instanceof AppAdItem) {
					view.setPadding(
							view.getPaddingLeft(),
							basePaddingTop + DisplayUtils2.dip2px(10f),
							view.getPaddingRight(),
							view.getPaddingBottom());
				}
				// Article items are prefetched into the page cache as soon as they are bound.
				if (item instanceof ArticleItem) {
					PageCache.getInstance().prefetch((ArticleItem) item);
				}
			} else if (view instanceof CommentItemCell) {
				Comment cmt = comments.get(position - feeds.size());
				((CommentItemCell) view).bindItem(cmt);
				((CommentItemCell) view).setChildListener(commentChildListener);
			} else if (view instanceof LoadMoreCell) {
				// Level 4 when ended, 0 while loading and 1 when idle; clickListener acts only on
				// level 1.
				CommentWithLevel cwl = new CommentWithLevel();
				if (ended) {
					cwl.setLevel(4);
				} else {
					cwl.setLevel(loadingMore ? 0 : 1);
				}
				((LoadMoreCell) view).bindItem(cwl);
			}
		}

		/**
		 * Changes only the models of ad items whose package equals the argument; updateFavState
		 * refreshes the visible cells separately.
		 */
		public void setFavoriteById(String packageName, boolean installed) {
			for (int i = 0; i < feeds.size(); i++) {
				FeedItem2 item = feeds.get(i);
				if (item instanceof AppAdItem) {
					AppAdItem app = (AppAdItem) item;
					if (packageName.equals(app.getPkg())) {
						app.setInstalled(installed);
					}
				}
			}
		}

		/**
		 * The event's JSON data chooses the key: a non-empty md5 matches ad items by md5;
		 * otherwise a cid naming another channel drops the event, a newsId matches by item id, and
		 * as a last resort event.id is compared with each ad's start time.
		 */
		public void applyEventUpdate(DetailEvent event) {
			// match items by md5, else by news id, else by the event id
			String md5 = null;
			String cid = null;
			String newsId = null;
			if (!TextUtils.isEmpty(event.data)) {
				try {
					JSONObject json = new JSONObject(event.data);
					// optString returns an empty string for a missing key, which TextUtils.isEmpty
					// treats the same as absent.
					md5 = json.optString("md5");
					cid = json.optString("cid");
					newsId = json.optString("newsId");
				} catch (JSONException e) {
					Logger.logException(e);
				}
			}
			if (!TextUtils.isEmpty(md5)) {
				for (int i = 0; i < feeds.size(); i++) {
					FeedItem2 item = feeds.get(i);
					if (item instanceof AppAdItem) {
						AppAdItem appAdItem = (AppAdItem) item;
						if (md5.equals(appAdItem.getMd5())) {
							appAdItem.setDownloadInfo(event);
						}
					}
				}
			} else {
				// Here item is the page's article; the loop variables with the same name are
				// declared only inside later blocks.
				if (!TextUtils.isEmpty(cid) && !item.chanId.equals(cid)) {
					return;
				}
				if (!TextUtils.isEmpty(newsId)) {
					for (int i = 0; i < feeds.size(); i++) {
						FeedItem2 item = feeds.get(i);
						if (item instanceof AppAdItem) {
							AppAdItem appAdItem = (AppAdItem) item;
							if (newsId.equals(appAdItem.getId())) {
								appAdItem.setDownloadInfo(event);
							}
						}
					}
				} else {
					long id = event.id;
					for (int i = 0; i < feeds.size(); i++) {
						FeedItem2 item = feeds.get(i);
						if (item instanceof AppAdItem) {
							AppAdItem appAdItem = (AppAdItem) item;
							if (id == appAdItem.getStartTime()) {
								appAdItem.setDownloadInfo(event);
							}
						}
					}
				}
			}
		}
	}

	// broadcast messages this page listens to
	private static final int[] messageIds = {
			88801001, 88801000, 58000001, 58000002
	};

	/**
	 * Views and the adapter are built at once, but there is no data until bindData is called.
	 */
	public CommentFeedPage(Context context, TaskExecutor executor) {
		this.context = context;
		this.executor = executor;
		initViews(context);
	}

	protected void initViews(Context context) {
		recyclerView = new DetailRecyclerView(context);
		// Scrolling only logs unless canLoadMore allows paging.
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				Logger.log("onScrollStateChanged:" + newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				Logger.log("onScrolled:" + dx + " " + dy + " state:" + recyclerView.getScrollState());
				if (!canLoadMore()) {
					return;
				}
				LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
				int total = recyclerView.getAdapter().getItemCount();
				int last = manager.findLastVisibleItemPosition();
				int count = recyclerView.getChildCount();
				// The next page is requested once the last adapter row is on screen; for example,
				// with 18 rows, a last visible position of 17 triggers page + 1. The child-count
				// check skips an empty layout.
				if (last == total - 1 && count > 0) {
					Logger.log("loadmore");
					loadingMore = true;
					loadComments(item, page + 1);
					adapter.notifyDataSetChanged();
				}
			}
		});
		adapter = new FeedAdapter(context);
		recyclerView.setAdapter(adapter);
		toolBar = new CommentToolBar(context);
		editView = new CommentEditView(context);
	}

	public CommentEditView getCommentEditView() {
		return editView;
	}

	public CommentToolBar getCommentToolBar() {
		return toolBar;
	}

	public DetailRecyclerView getRecyclerView() {
		return recyclerView;
	}

	/**
	 * Registers the handler before starting any task so that their replies are received.
	 */
	public void bindData(final ArticleItem newsItem, int position, String channelId) {
		item = newsItem;
		this.position = position;
		this.channelId = channelId;

		MessageBus.register(handler);

		// Comments need the scene's comment parameter equal to "1", the global show setting, and a
		// scene other than "lockscreen".
		commentsEnabled = isCommentEnabled(item.scene)
				&& FeedSettings.isCommentsShown()
				&& !("lockscreen".equals(item.scene));
		if (commentsEnabled) {
			// loadingMore is set before the redraw so the trailing row shows its loading state
			// right away.
			loadingMore = true;
			loadComments(item, 1);
			adapter.notifyDataSetChanged();
			loadCommentCount(item);
			queryFavStatus(item);
		} else {
			// no comment
			FeedUtils.setVisibilityIfChanged(toolBar, View.GONE);
			adapter.setComments(new ArrayList<Comment>(), true);
		}

		if (isRelatedEnabled(item.scene)) {
			loadRelated(item, position, isWksspnoFlagged(item.scene));
		} else {
			// no relate
			adapter.setFeeds(new ArrayList<FeedItem2>(), true);
		}
		// Reset after submitting the feed task; getItemCount sets the range again once feeds
		// arrive.
		visibleStart = visibleEnd = -1;
		loadState = -1;
	}

	public void unregister() {
		MessageBus.unregister(handler);
	}

	public void onShow() {
		// feed item show report
		reportRelateIfVisible();
	}

	/**
	 * Clears comments, ended and both lists, then reloads for the new article. Unlike bindData, it
	 * does not register the handler, request the comment count or favorite state, or change the
	 * toolbar, and it keeps the current page value.
	 */
	public void refresh(final ArticleItem newsItem) {
		item = newsItem;
		ended = false;
		adapter.setComments(new ArrayList<Comment>(), true);
		commentsEnabled = isCommentEnabled(item.scene) && FeedSettings.isCommentsShown()
				&& !("lockscreen".equals(item.scene));
		if (commentsEnabled) {
			loadingMore = true;
			loadComments(item, 1);
		}

		adapter.setFeeds(new ArrayList<FeedItem2>(), true);
		if (isRelatedEnabled(item.scene)) {
			loadRelated(item, position, isWksspnoFlagged(item.scene));
		}
		visibleStart = visibleEnd = -1;
		loadState = -1;
	}

	public void setTopOffset(int offset) {
		topOffset = offset;
	}

	/**
	 * The first comment row sits right after the feed rows, at index getFeedCount().
	 */
	public void scrollToComments() {
		((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(adapter.getFeedCount(), 0);
	}

	/**
	 * The toolbar counts as visible once the scrolled-off amount (topOffset minus the list's top)
	 * exceeds the height of the feed rows. Example: topOffset 800, top 300 and feed heights
	 * totalling 400 give 500 > 400, so true. If the feeds are at least topOffset tall, it is true
	 * only when the list is at or above 0 and the last visible row reaches the comments.
	 */
	public boolean isCommentBarVisible() {
		int scrollY = recyclerView.getTop();
		if (scrollY >= topOffset) {
			return false;
		}
		int feedCount = adapter.getFeedCount();
		if (feedCount < 0) {
			return false;
		}
		int offset = getOffsetBeforePosition(feedCount);
		boolean toolBarVisible = false;
		if (offset < topOffset) {
			if (topOffset - scrollY > offset) {
				toolBarVisible = true;
			}
		} else {
			if (scrollY <= 0) {
				LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
				int last = manager.findLastVisibleItemPosition();
				if (last >= adapter.getFeedCount()) {
					toolBarVisible = true;
				}
			}
		}
		return toolBarVisible;
	}

	// helper functions

	private int getFirstVisiblePosition() {
		LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
		return manager.findFirstVisibleItemPosition();
	}

	/**
	 * With the list flush at the top, the layout manager answers; otherwise the index comes from
	 * summing row heights until they cover the hidden amount.
	 */
	private int getLastVisiblePosition() {
		LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
		int index = -1;
		if (recyclerView.getTop() == 0) {
			index = manager.findLastVisibleItemPosition();
		} else {
			int hidden = topOffset - recyclerView.getTop();
			int totalHeight = 0;
			index = adapter.getItemCount() - 1;
			for (int i = 0; i < adapter.getItemCount(); i++) {
				totalHeight += recyclerView.getItemHeight(i);
				// With topOffset 800 and top 300, 500 px are hidden; heights 200, 200, 200 give
				// totals 200, 400, 600, so index 2. Rows that never cover it give the last row.
				if (hidden <= totalHeight) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	/**
	 * Sums the heights of rows 0 to position - 1; position 0 gives 0.
	 */
	private int getOffsetBeforePosition(int position) {
		int total = 0;
		for (int i = 0; i < position; i++) {
			total += recyclerView.getItemHeight(i);
		}
		return total;
	}

	private boolean canLoadMore() {
		return commentsEnabled
				&& !loadingMore
				&& !ended
				&& loadState != 0;
	}

	/**
	 * scene is read as a query string, and the flag is set only when the _wksspno parameter equals
	 * "1".
	 */
	private boolean isWksspnoFlagged(String scene) {
		String _wksspno = StringUtils2.getQueryParameter(scene, "_wksspno");
		return !TextUtils.isEmpty(_wksspno) && _wksspno.equals("1");
	}

	private boolean isCommentEnabled(String scene) {
		String comment = StringUtils2.getQueryParameter(scene, "comment");
		return !TextUtils.isEmpty(comment) && comment.equals("1");
	}

	private boolean isRelatedEnabled(String scene) {
		String related = StringUtils2.getQueryParameter(scene, "related");
		return !TextUtils.isEmpty(related) && related.equals("1");
	}

	/**
	 * The toolbar count and the local list change immediately, before the server task runs.
	 */
	private void deleteComment(Comment comment) {
		toolBar.setCommentCount(toolBar.getCommentCount() - 1);
		adapter.removeComment(comment);
		executor.execute(new CommentReportTask(handler.getId(), 58202023, item, comment));
	}

	/**
	 * Only the positive button deletes; both buttons dismiss the dialog.
	 */
	private void confirmDeleteComment(final Comment comment) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.araapp_feed_download_dlg_title);
		builder.setMessage(R.string.appara_feed_comment_del_msg);
		builder.setPositiveButton(R.string.araapp_browser_download_confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				deleteComment(comment);
			}
		});
		builder.setNegativeButton(R.string.araapp_browser_download_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create();
		builder.show();
	}

	/**
	 * Updates the models first, then rebinds the download status of cells on screen.
	 */
	private void onDownloadEvent(DetailEvent event) {
		adapter.applyEventUpdate(event);
		updateLikeState(event);
	}

	/**
	 * Comment detail opens only while the global comment setting is on.
	 */
	private void onCommentClick(Comment comment) {
		if (!FeedSettings.isCommentsEnabled()) {
			return;
		}
		FeedItemNavigator.openCommentDetail(context, 3000, item, comment);
	}

	/**
	 * Divider rows are not clickable; other items open a detail page and report the click to the
	 * host app with code 2000.
	 */
	private void onItemClick(FeedItem2 item) {
		if (item instanceof DividerItem) {
			return;
		}
		FeedItemNavigator.openDetail(context, 2000, item);
		FeedApp.callHostApp("reportItemClick", item, 2000);
	}

	/**
	 * Updates the model for later binds and the cells already on screen.
	 */
	private void setItemFavorite(String md5) {
		adapter.setFavoriteById(md5, true);
		updateFavState(md5, true);
	}

	private void clearItemFavorite(String md5) {
		adapter.setFavoriteById(md5, false);
		updateFavState(md5, false);
	}

	private void reportComment(Comment comment) {
		CommentReporter.getInstance().showCommentReport(
				context,
				item.getId(),
				item.getFromId(),
				comment.getCommentId(),
				1);
	}

	/**
	 * Reports only when the related range exists and overlaps the rows on screen.
	 */
	private void reportRelateIfVisible() {
		if (visibleStart != -1 && visibleEnd != -1) {
			int first = getFirstVisiblePosition();
			if (first != -1 && first <= visibleEnd) {
				int last = getLastVisiblePosition();
				if (last != -1 && last >= visibleStart) {
					reportRelateShow(first, last);
				}
			}
		}
	}

	/**
	 * Maps adapter positions to feed indices. Example: range 0 to 4 and visible rows 2 to 7 report
	 * feeds 2 to 4; visible rows 2 to 3 report feeds 2 and 3.
	 */
	private void reportRelateShow(int firstVisible, int lastVisible) {
		Logger.log("relate show report");
		if (adapter.feeds != null && adapter.feeds.size() > 0) {
			int first = (firstVisible < visibleStart) ? 0 : (firstVisible - visibleStart);
			int last = (lastVisible <= visibleEnd) ? (lastVisible - visibleStart + 1) : adapter.feeds.size();
			for (int i = first; i < last; i++) {
				// report feed item show
				FeedApp.callHostApp("reportItemShow", adapter.feeds.get(i), 2000);
				FeedReporter.getInstance().reportShow(adapter.feeds.get(i), 2000);
			}
		}
	}

	/**
	 * Status 1 turns comments off and hides the bar. Any other status turns them on, reports the
	 * bar as shown and sets the count if it is not negative. The redraw is needed because
	 * commentsEnabled changes the row count.
	 */
	private void updateCommentBar(int count, int status) {
		if (status == 1) {
			commentsEnabled = false;
			FeedUtils.setVisibilityIfChanged(toolBar, View.GONE);
		} else {
			commentsEnabled = true;
			boolean show = true;
			if (show) {
				FeedReporter.reportCmtBarShow(channelId, item);
				FeedUtils.setVisibilityIfChanged(toolBar, View.VISIBLE);
				if (count >= 0) {
					toolBar.setCommentCount(count);
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * A null list means failure and sets loadState to 0; an empty list counts as loaded. Neither
	 * moves page. Page 1 replaces the list and higher pages append, so a reply of 20 comments for
	 * page 3 makes the next request page 4.
	 */
	private void onCommentsLoaded(int page, ArrayList<Comment> comments) {
		loadingMore = false;
		if (comments == null || comments.size() <= 0) {
			// no comment or error
			adapter.notifyDataSetChanged();
			// No list setter runs on this path, so the row height has to be updated here.
			if (ended && adapter.comments.size() == 0) {
				recyclerView.scheduleHeightUpdate();
			}
		} else {
			this.page = page;
			if (page == 1) {
				adapter.setComments(comments, true);
			} else if (page > 1) {
				adapter.appendComments(comments, true);
			}
		}
		loadState = (comments == null) ? 0 : 1;
	}

	private void onFeedsLoaded(int page, ArrayList<FeedItem2> items) {
		FeedReporter.getInstance().prefetchItemList(items);
		adapter.setFeeds(items, true);
	}

	/**
	 * Rebinds download info on visible ad cells whose start time equals the event id.
	 */
	private void updateLikeState(DetailEvent event) {
		int childCount = recyclerView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = recyclerView.getChildAt(i);
			if (view instanceof FeedCell && view instanceof DownloadStatusView) {
				FeedItem2 item = ((FeedCell) view).getItem();
				if (item instanceof AppAdItem) {
					AppAdItem appAdItem = (AppAdItem) item;
					if (event.id == appAdItem.getStartTime()) {
						((DownloadStatusView) view).bindDownload(appAdItem.getDownloadInfo());
					}
				}
			}
		}
	}

	/**
	 * A match shows the installed state; otherwise the cell goes back to the item's download info.
	 */
	private void updateFavState(String packageName, boolean installed) {
		int childCount = recyclerView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = recyclerView.getChildAt(i);
			if (view instanceof FeedCell && view instanceof DownloadStatusView) {
				FeedItem2 item = ((FeedCell) view).getItem();
				if (item instanceof AppAdItem) {
					AppAdItem appAdItem = (AppAdItem) item;
					if (packageName.equals(appAdItem.getPkg())) {
						if (installed) {
							((DownloadStatusView) view).showInstalled();
						} else {
							((DownloadStatusView) view).bindDownload(appAdItem.getDownloadInfo());
						}
					}
				}
			}
		}
	}

	// tasks

	private void likeComment(final FeedItem2 item, final Comment comment) {
		// dispatchMessage has no branch for code 58202012, so any reply is ignored on this page.
		executor.execute(new CommentLikeTask(handler.getId(), 58202012, item, comment));
	}

	/**
	 * Called on the handler for every message. For 58202004, arg1 is the page and arg2 == 1 marks
	 * the end. ended is set before onCommentsLoaded because the redraw there reads it in bindCell.
	 * 58202019 carries count and status, and 58202025 carries the favorite flag from
	 * queryFavStatus.
	 */
	public void dispatchMessage(int what, int arg1, int arg2, Object obj) {
		if (what == 58202003) {
			if (obj != null) {
				onFeedsLoaded(arg1, (ArrayList<FeedItem2>) obj);
			}
		} else if (what == 58202004) {
			// comment result from server, arg1:page, arg2:end, obj:list
			if (obj == null) {
				onCommentsLoaded(arg1, null);
			} else {
				ended = (arg2 == 1);
				onCommentsLoaded(arg1, (ArrayList<Comment>) obj);
			}
		} else if (what == 58202019) {
			updateCommentBar(arg1, arg2);
		} else if (what == 58202021) {
			// ignored
		} else if (what == 88801001 || what == 88801000) {
			// download update
			onDownloadEvent((DetailEvent) obj);
		} else if (what == 58000001) {
			setItemFavorite((String) obj);
		} else if (what == 58000002) {
			clearItemFavorite((String) obj);
		} else if (what == 58202025) {
			toolBar.setFavIcon((Boolean) obj);
		}
	}

	private void loadComments(final FeedItem2 item, int page) {
		// Each loader tags its task with the handler id and the code that dispatchMessage branches
		// on.
		executor.execute(new CommentListTask(handler.getId(), 58202004, item, page));
	}

	private void loadRelated(final FeedItem2 item, int position, boolean wksspno) {
		executor.execute(new FeedLoadTask(handler.getId(), 58202003, item, position, wksspno));
	}

	private void loadCommentCount(final FeedItem2 item) {
		executor.execute(new CommentCountTask(handler.getId(), 58202019, item));
	}

	private void queryFavStatus(final FeedItem2 item) {
		// Skipped when favorites are disabled; otherwise the database answer arrives as a Boolean
		// under code 58202025 and sets the toolbar icon.
		if (toolBar == null || !FeedSettings.isFavEnabled()) {
			return;
		}
		executor.execute(new ReportTask<Boolean>(handler.getId(), 58202025) {
			@Override
			protected Boolean compute() {
				return FeedDbHelper.isFavorite(item);
			}
		});
	}

	/**
	 * Empty or null text is ignored. The comment is shown at once with a random UUID id, marked as
	 * the user's own, and filled from the account if one exists, before the submit task runs; the
	 * reply code 58202021 is ignored in dispatchMessage.
	 */
	public void addComment(String content) {
		if (TextUtils.isEmpty(content)) {
			return;
		}
		Comment comment = new Comment();
		comment.setCommentId(UUID.randomUUID().toString());
		comment.setContent(content);
		comment.setSelf(true);
		Account account = BLAccountManager.getInstance().getAccount();
		if (account != null) {
			comment.setUserId(account.getUhid());
			comment.setNickName(account.getNickName());
			comment.setHeadImg(account.getAvatar());
		}
		comment.setTime(System.currentTimeMillis());
		// Index 0 places it directly after the feed rows, ahead of loaded comments.
		adapter.comments.add(0, comment);
		adapter.notifyDataSetChanged();
		executor.execute(new CommentSubmitTask(handler.getId(), 58202021, item, comment));
	}

}
