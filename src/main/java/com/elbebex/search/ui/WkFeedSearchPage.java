/*
 * Shows search results as a feed page that swaps between loading, error, empty and list views. A
 * SearchFeedLoader built from the tab model reports progress through a listener whose callbacks
 * become Messages for the handler, which runs the matching handle methods; the what codes set in
 * setupLoader and matched in handleMessage must stay in step. A visible loading layout marks a
 * first load or reload in progress, and handleNewsLoaded relies on it to decide whether to send
 * events and show the empty or error page. Lifecycle calls are passed on to the list, and destroy
 * detaches and releases the loader.
 */
package com.elbebex.search.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.base.Logger;
import com.elbebex.feed.R;
import com.elbebex.feed.core.analytics.EventReporter;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.base.NewsLoadListener;
import com.elbebex.feed.core.util.FormatUtil;
import com.elbebex.feed.core.model.FeedInfo;
import com.elbebex.feed.core.model.FeedItem;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.ui.WkFeedListView;
import com.elbebex.feed.ui.WkFeedPage;
import com.elbebex.feed.ui.widget.WKFeedNoticeView;
import com.elbebex.search.loader.SearchFeedLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WkFeedSearchPage extends WkFeedPage {
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	private ViewGroup emptyLayout;
	private WkFeedListView listView;
	private WKFeedNoticeView noticeView;
	private Animation loadingAnimation;
	private ImageView lightingView;

	// moves loader callbacks onto the UI thread
	private Handler handler = new Handler() {
		// Codes: 1 load start, 2 items loaded, 6 download status, 8 dislike, 9 delete; any other
		// code is ignored.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				handleLoadStart(msg.arg1);
				break;
			case 2:
				handleNewsLoaded(msg.arg1, msg.arg2, (List<NewsItem>) msg.obj);
				break;
			case 6:
				handleDownloadStatus((NewsItem) msg.obj);
				break;
			case 8:
				handleDislikeNews((NewsItem) msg.obj);
				break;
			case 9:
				handleDeleteNews();
				break;
			}

		}
	};

	public WkFeedSearchPage(Context context) {
		super(context);
		initViews();
	}

	public WkFeedSearchPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public WkFeedSearchPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public WkFeedSearchPage(Context context, FeedItem item) {
		super(context, item);
		initViews();
	}

	/**
	 * listView must be found before setupLoader, which hands it the loader; setupLoader and
	 * loadFeed do nothing while tabModel is null, so a page built without a model loads nothing
	 * until setTabModel.
	 */
	private void initViews() {
		inflate(getContext(), R.layout.feed_search_page, this);
		loadingLayout = ((RelativeLayout) findViewById(R.id.feed_loading));
		loadingAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.feed_logo_anim);
		lightingView = ((ImageView) findViewById(R.id.lighting_effect));
		errorLayout = ((RelativeLayout) findViewById(R.id.feed_error_layout));
		findViewById(R.id.error_refresh).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						reloadFeed();
					}
				});
		emptyLayout = ((ViewGroup) findViewById(R.id.feed_empty_layout));
		listView = ((WkFeedListView) findViewById(R.id.feed_list));
		noticeView = ((WKFeedNoticeView) findViewById(R.id.notice_layout));
		noticeView.setListView(listView);
		setupLoader();

		loadFeed();
	}

	@Override
	public void setTabModel(FeedItem item) {
		super.setTabModel(item);
		setupLoader();
		loadFeed();
	}

	@Override
	public void resume() {
		super.resume();
		if (listView != null) {
			listView.onStartFeed();
		}
	}

	@Override
	public void pause() {
		super.pause();
		if (listView != null) {
			listView.onStopFeed();
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		if (loader != null) {
			loader.setListener((NewsLoadListener) null);
			loader.release();
		}
	}

	private void setupLoader() {
		if (tabModel == null) {
			return;
		}
		loader = new SearchFeedLoader(tabModel.getTabId(), tabModel.getLoadParams());
		// Each callback only packs its arguments into a Message and posts it, so the handle
		// methods run on the handler's thread; text and feed-info callbacks are ignored.
		loader.setListener(new NewsLoadListener() {
			public void onDeleteNews() {
				Message msg = new Message();
				msg.what = 9;
				handler.sendMessage(msg);
			}

			public void onNewsLoadStart(int reqType) {
				Logger.debug("onNewsLoadStart " + reqType);

				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = reqType;
				handler.sendMessage(msg);
			}

			public void onNewsLoaded(int reqType, int count, List<NewsItem> data) {
				Message msg = new Message();
				msg.what = 2;
				msg.arg1 = reqType;
				msg.arg2 = count;
				msg.obj = data;
				handler.sendMessage(msg);
			}

			public void onDownloadStatusChanged(NewsItem newsItem) {
				Message msg = new Message();
				msg.what = 6;
				msg.obj = newsItem;
				handler.sendMessage(msg);
			}

			public void onDislikeNews(NewsItem newsItem) {
				Message msg = new Message();
				msg.what = 8;
				msg.obj = newsItem;
				handler.sendMessage(msg);
			}

			public void onTextsLoaded(List<String> texts) {
			}

			public void onFeedInfoLoaded(FeedInfo info) {
			}

			public void onFeedInfoChanged(FeedInfo info) {
			}
		});
		// The list shares the same loader and is refreshed for it.
		listView.setLoader(loader);
		listView.notifyDataChanged();
	}

	/**
	 * Type 2 shows the list's loading indicator, types 0 and 1 jump to the first item, and any
	 * other type does nothing.
	 */
	private void handleLoadStart(int reqType) {
		if (tabModel == null) {
			return;
		}
		Logger.debug("onNewsLoadStartInner aType:" + reqType + " "
				+ tabModel.getName());
		if (reqType == 2) {
			this.listView.showLoading();
		} else if ((reqType == 1) || (reqType == 0)) {
			this.listView.setSelection(0);
		}
	}

	private void handleNewsLoaded(int reqType, int count, List<NewsItem> data) {
		if (tabModel == null) {
			return;
		}
		Logger.debug("onNewsLoadedInner " + reqType + " " + tabModel.getName());

		// Every type except 1 and 3 first passes count to showLoadFailed, successful loads
		// included.
		if ((reqType != 1) && (reqType != 3)) {
			listView.showLoadFailed(count);
		}

		// Types 0 and 4 replace the list, type 2 appends with onMoreNewsReceived, and types 1 and
		// 3 have no further effect.
		switch (reqType) {
		case 0:
		case 4:
			if (count > 0) {
				// A visible loading layout means this is the first result since loadFeed or
				// reloadFeed, so the success event, carrying the tab id as JSON, is sent once per
				// load.
				if (loadingLayout.getVisibility() == View.VISIBLE) {
					hideErrorPage();
					hideEmptyLayout();

					Map<String, String> evt = new HashMap<String, String>();
					evt.put("tabId", tabModel.getTabId());
					EventReporter.getInstance().onEvent("dloadsuc_n",
							new JSONObject(evt).toString());
				}

				if (loadingLayout.getVisibility() != View.GONE) {
					loadingLayout.setVisibility(View.GONE);
					lightingView.clearAnimation();
				}

				if (listView.getVisibility() != View.VISIBLE) {
					listView.setVisibility(View.VISIBLE);
				}
				listView.onNewsDataChanged(data);
			} else if (loadingLayout.getVisibility() == View.VISIBLE) {
				if (count == 0) {
					showEmptyLayout();
				} else {
					showErrorPage();

					Map<String, String> evt = new HashMap<String, String>();
					evt.put("tabId", tabModel.getTabId());
					EventReporter.getInstance().onEvent("dloadfai",
							new JSONObject(evt).toString());
				}
			}
			break;
		case 2:
			listView.onMoreNewsReceived(count, data);
			break;
		}
	}

	private void handleDownloadStatus(NewsItem newsItem) {
		if (tabModel == null) {
			return;
		}
		Logger.debug("onDownloadStatusChangedInner " + tabModel.getName());
		if (listView != null)
			listView.refreshNewsItem(newsItem);
	}

	/**
	 * Only logs; the delete callback changes nothing on the page.
	 */
	private void handleDeleteNews() {
		if (tabModel == null) {
			return;
		}
		Logger.debug("onDeleteNewsInner " + tabModel.getName());
	}

	private void handleDislikeNews(NewsItem item) {
		if (tabModel == null) {
			return;
		}
		Logger.debug("onDislikeNewsInner " + tabModel.getName());
		// Uses different notice options when the list is scrolled to its top than when it is not.
		if (listView.getFirstVisiblePosition() == 0) {
			noticeView.show(
					getResources().getString(R.string.feed_tip_dislike), true,
					true);
		} else {
			noticeView.show(
					getResources().getString(R.string.feed_tip_dislike), false);
		}
	}

	/**
	 * Hides the list, loading and empty views, stopping the loading animation, so the error view
	 * is the only one left visible.
	 */
	private void showErrorPage() {
		if (tabModel != null) {
			Logger.debug("showErrorPage " + tabModel.getName());
		}
		if (listView.getVisibility() != View.GONE) {
			listView.setVisibility(View.GONE);
		}

		if (this.loadingLayout.getVisibility() != View.GONE) {
			this.loadingLayout.setVisibility(View.GONE);
			this.lightingView.clearAnimation();
		}

		hideEmptyLayout();

		if (this.errorLayout.getVisibility() != View.VISIBLE)
			this.errorLayout.setVisibility(View.VISIBLE);
	}

	private void hideErrorPage() {
		if (tabModel != null) {
			Logger.debug("hideErrorPage " + tabModel.getName());
		}
		if ((errorLayout != null) && (errorLayout.getVisibility() != View.GONE))
			errorLayout.setVisibility(View.GONE);
	}

	/**
	 * Leaves the list's visibility alone; on the load paths loadFeed or reloadFeed has already
	 * hidden it.
	 */
	private void showEmptyLayout() {
		if (tabModel != null) {
			Logger.debug("showEmptyLayout " + tabModel.getName());
		}
		if (loadingLayout.getVisibility() != View.GONE) {
			loadingLayout.setVisibility(View.GONE);
			lightingView.clearAnimation();
		}

		FeedUtils.setViewVisibility(errorLayout, View.GONE);
		FeedUtils.setViewVisibility(emptyLayout, View.VISIBLE);
	}

	private void hideEmptyLayout() {
		if (tabModel != null) {
			Logger.debug("hideEmptyLayout " + tabModel.getName());
		}
		FeedUtils.setViewVisibility(emptyLayout, View.GONE);
	}

	/**
	 * Same sequence as loadFeed, except that it first logs the loader state and asks for a load
	 * tagged reload instead of auto; the error page's refresh button leads here.
	 */
	private void reloadFeed() {
		if (tabModel == null) {
			return;
		}
		Logger.debug("reloadFeed " + tabModel.getName());
		FeedUtils.setViewVisibility(listView, View.GONE);
		hideErrorPage();
		hideEmptyLayout();

		FeedLogger.log("list", FormatUtil.format(loader.getState()));

		loadingLayout.setVisibility(View.VISIBLE);
		lightingView.startAnimation(loadingAnimation);
		loader.load("reload");
	}

	private void loadFeed() {
		if (tabModel == null) {
			return;
		}
		Logger.debug("loadFeed " + tabModel.getName());
		FeedUtils.setViewVisibility(listView, View.GONE);
		hideErrorPage();
		hideEmptyLayout();
		// Showing the loading layout before the load lets handleNewsLoaded treat the next result
		// as the first.
		loadingLayout.setVisibility(View.VISIBLE);
		lightingView.startAnimation(loadingAnimation);
		loader.load("auto");
	}
}
