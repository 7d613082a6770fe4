/*
 * Full-screen photo gallery for one feed item: the launching Intent is read into a NewsItem, a
 * PhotoDetailPresenter loads the photo details, and a PhotoPagerAdapter shows them in a pager
 * whose page changes retitle the bar and fill the description panel. Related and ad pages hide the
 * description and show fixed titles, while plain photo pages follow a full-screen state toggled by
 * taps. Dragging a photo fades the background and bars, and a finished drag closes the screen. On
 * destroy it releases adapter and presenter and reports stay time plus how far through the photos
 * the user got.
 */
package com.elbebex.feed.detail.photo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;

import com.elbebex.comment.ui.LoadingLayout;
import com.elbebex.feed.R;
import com.elbebex.feed.core.base.ActivityHelper;
import com.elbebex.feed.core.base.BaseFeedActivity;
import com.elbebex.feed.core.model.NewsContent;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.utils.ClickUtils;
import com.elbebex.feed.core.utils.DebugLog;
import com.elbebex.feed.core.utils.DensityUtils;
import com.elbebex.feed.core.utils.PrefUtils;
import com.elbebex.feed.detail.photo.model.PhotoDetailResult;
import com.elbebex.feed.detail.photo.view.DragListener;
import com.elbebex.feed.detail.photo.view.PhotoCoverLayout;
import com.elbebex.feed.detail.photo.view.PhotoDescLayout;
import com.elbebex.feed.detail.photo.view.PhotoPagerAdapter;
import com.elbebex.feed.detail.photo.view.PhotosDescScrollWrapper;
import com.elbebex.feed.detail.photo.view.WkImagePager;
import com.elbebex.feed.detail.ui.FadeAnimator;
import com.elbebex.feed.detail.ui.VisibilityAnimListener;
import com.elbebex.feed.notice.FeedNoticeHelper;
import com.elbebex.feed.ui.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;

public class FeedPhotosActivity extends BaseFeedActivity implements View.OnClickListener {

	private String source;
	private String channelId;
	private NewsItem feedItem;
	private PhotoDetailPresenter presenter;
	private PhotoDetailResult photoDetail;
	/**
	 * Highest photo-page index selected so far; only plain photo pages raise it, and onDestroy
	 * turns it into a viewing percentage.
	 */
	private int maxPageIndex;

	private View rootView;
	private TitleBar titleBar;
	private PhotoCoverLayout coverLayout;
	private LoadingLayout loadingLayout;
	private WkImagePager photoPager;
	private PhotosDescScrollWrapper descScrollWrapper;
	private PhotoDescLayout descLayout;
	private PhotoPagerAdapter photoAdapter;

	/**
	 * True while the bars are hidden; flipped by toggleBarsListener and read on each page change
	 * so a new photo page keeps the same state.
	 */
	private boolean inFullScreen;
	/**
	 * Set once the related hint has been inflated, which stops showFirstTimeHint from inflating it
	 * again during this activity.
	 */
	private View relatedCoverView;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ActivityHelper.initWindow(this);
		ActivityHelper.initStatusBar(this);
		setContentView(R.layout.feed_activity_photo);
		FeedNoticeHelper.setEnabled(true);
		// parseIntent fails only for a null Intent; the early return leaves adapter, presenter and
		// feedItem null, and onDestroy's null checks then skip release and reporting.
		if (!parseIntent()) {
			finish();
			return;
		}
		initViews();
		setupPager();
		// The presenter and its callback must exist before requestData, which calls
		// presenter.load.
		presenter = new PhotoDetailPresenter();
		presenter.setCallback(resultCallback);
		requestData();
	}

	private void bindContent() {
		loadingLayout.dismiss();

		titleBar.getTitle().setText(photoDetail.getTitle());

		photoAdapter.setData(photoDetail);

		photoAdapter.setReportParams(channelId, source);

		// ViewPager does not report its initial page as selected, so the listener is called by
		// hand to set the title and description for page 0.
		pageChangeListener.onPageSelected(0);
	}

	private PhotoDetailPresenter.Callback resultCallback = new PhotoDetailPresenter.Callback() {

		@Override
		public void onLoaded(PhotoDetailResult photoDetailResult) {
			// A result arriving after finish() is dropped so a closing screen is not bound.
			if (isFinishing()) {
				return;
			}
			photoDetail = photoDetailResult;
			bindContent();
		}

		@Override
		public void onFailed() {
			showError();
		}
	};

	private boolean parseIntent() {

		DebugLog.d(TAG, "getIntentData");

		Intent intent = getIntent();
		if (intent == null) {
			DebugLog.d(TAG, "getIntentData NO DATA");
			return false;
		}
		source = intent.getStringExtra("source");
		channelId = intent.getStringExtra("cid");

		feedItem = new NewsItem();
		feedItem.setId(intent.getStringExtra("id"));
		feedItem.setImgCnt(intent.getIntExtra("imgCnt", 0));
		// Replaced a few lines below by the category extra, whose default is also 11.
		feedItem.setCategory(11);
		feedItem.setPageNo(intent.getIntExtra("pageno", 1));
		feedItem.setPos(intent.getIntExtra("pos", 1));
		feedItem.setToken(intent.getStringExtra("token"));
		feedItem.setFromId(intent.getStringExtra("fromId"));
		feedItem.setMdaType(intent.getIntExtra("mdaType", 1));
		feedItem.setDataType(intent.getIntExtra("datatype", 1));
		feedItem.setShowRank(intent.getIntExtra("showrank", 0));
		feedItem.setTemplate(intent.getIntExtra("template", 0));
		feedItem.setBatch(intent.getIntExtra("batch", 102));
		feedItem.setCategory(intent.getIntExtra("category", 11));

		// Content is built only when url or img_url is non-empty; with both empty the item has no
		// content and title and recInfo are not read.
		NewsContent content = null;
		String url = intent.getStringExtra("url");
		if (!TextUtils.isEmpty(url)) {
			content = new NewsContent();
			content.setUrl(url);
		}
		String imgUrl = intent.getStringExtra("img_url");
		if (!TextUtils.isEmpty(imgUrl)) {
			if (content == null) {
				content = new NewsContent();
			}
			// The image list holds just the single img_url.
			content.setImgs(new ArrayList<String>());
			content.getImgs().add(imgUrl);
		}
		if (content != null) {
			content.setTitle(intent.getStringExtra("title"));
			content.setRecInfo(intent.getStringExtra("recInfo"));
			feedItem.setContent(content);
		}
		DebugLog.d(TAG, "getIntentData SUC");
		return true;
	}

	private void initViews() {
		rootView = findViewById(R.id.root);
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.applyDarkMode();
		titleBar.getMore().setVisibility(View.GONE);

		coverLayout = (PhotoCoverLayout) findViewById(R.id.layout_photo_cover);
		loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout_photo_main);
		photoPager = (WkImagePager) findViewById(R.id.viewPager_photos);

		descScrollWrapper = (PhotosDescScrollWrapper) findViewById(R.id.layout_photo_bottom_text);
		descLayout = (PhotoDescLayout) findViewById(R.id.photo_layout_desc);
		// The wrapper's first child must be a ScrollView or this cast throws.
		descScrollWrapper.attach(
				(ScrollView) descScrollWrapper.getChildAt(0),
				descLayout);
	}

	private void setupPager() {
		titleBar.getBack().setOnClickListener(this);

		photoAdapter = new PhotoPagerAdapter(this);
		photoAdapter.setNewsItem(feedItem);
		// Report params are set here and again in bindContent once the details load.
		photoAdapter.setReportParams(channelId, source);
		photoAdapter.setListeners(toggleBarsListener, nextPageClickListener,
				scrollListener, descScrollWrapper);

		photoPager.setAdapter(photoAdapter);
		photoPager.setPageMargin(DensityUtils.dp2px(2.0F));
		photoPager.setOnPageChangeListener(pageChangeListener);
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int state) {
			DebugLog.d(TAG, "scrollStateChanged: " + state);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			coverLayout.setCoverOffset(positionOffsetPixels, positionOffset);
		}

		@Override
		public void onPageSelected(int position) {

			DebugLog.d(TAG, "onPageSelected: " + position);

			updateFirstPageState(position == 0);
			setFirstPageFlag(position == 0);

			// Related and ad pages hide the description and use fixed titles; only the final
			// branch reads photoDetail, so that branch needs the load to have finished.
			if (photoAdapter.isRelatedPage(position)) {
				titleBar.setHeadIconVisibility(false);
				titleBar.getTitle().setText("图片推荐");
				titleBar.setVisibility(View.VISIBLE);
				descScrollWrapper.setVisibility(View.GONE);

				photoAdapter.onRelatedPageShow();
				showFirstTimeHint();
			} else if (photoAdapter.isAdPage(position)) {
				titleBar.setHeadIconVisibility(false);
				titleBar.getTitle().setText("广告");
				titleBar.setVisibility(View.VISIBLE);
				descScrollWrapper.setVisibility(View.GONE);

				photoAdapter.onAdPageShow();
			} else {

				if (inFullScreen) {
					descScrollWrapper.setVisibility(View.GONE);
					titleBar.setVisibility(View.GONE);
				} else {
					descScrollWrapper.setVisibility(View.VISIBLE);
					titleBar.setVisibility(View.VISIBLE);
				}
				titleBar.setHeadIconVisibility(true);
				titleBar.getTitle().setText(photoDetail.getTitle());

				// Example: selecting pages 0, 4 and then 2 leaves maxPageIndex at 4.
				maxPageIndex = Math.max(position, maxPageIndex);
				// The counter is 1-based: position 0 shows as photo 1 of getPhotoSum().
				descLayout.setContent(position + 1,
						photoDetail.getPhotoSum(), photoDetail.getTag(),
						photoDetail.getDescAt(position));
			}
		}
	};

	private View.OnClickListener toggleBarsListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Animations start from the current state before the flag flips, so one tap fades the
			// bars from 1 to 0 and the next fades them back in.
			if (!inFullScreen) {
				new FadeAnimator(1F, 0F, true).start(titleBar);
				new FadeAnimator(1F, 0F, true)
						.start(descScrollWrapper);
			} else {
				new FadeAnimator(0F, 1F, false).start(titleBar);
				new FadeAnimator(0F, 1F, false)
						.start(descScrollWrapper);
			}
			inFullScreen = !inFullScreen;
		}
	};

	private View.OnClickListener nextPageClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Rapid repeated taps are ignored so one burst advances a single page.
			if (!ClickUtils.isFastClick()) {
				photoPager.setCurrentItem(photoPager.getCurrentItem() + 1,
						true);
			}
		}
	};

	// fades the background and the bars while a photo is dragged away
	private DragListener scrollListener = new DragListener() {

		@Override
		public void onDrag(float yDiff) {
			// Drag distance is scaled so a third of the screen height reaches the cap of 1; for
			// yDiff equal to screenHeight/6, absY is 0.5.
			float absY = Math.abs(yDiff * 3.0F / DensityUtils.getScreenHeight());
			if (absY > 1) {
				absY = 1;
			}
			// The background fades quadratically: with absY 0.5, alpha is 0.75 and the black
			// background gets alpha 191.
			float alpha = 1f - absY * absY;
			rootView.setBackgroundColor(Color.argb((int) (alpha * 255), 0, 0, 0));

			// The bars fade twice as fast as the drag: with absY 0.5 they are already at 0, and
			// the clamp keeps larger drags at 0.
			alpha = 1f - 2 * absY;
			if (alpha < 0) {
				alpha = 0;
			}
			descScrollWrapper.setAlpha(alpha);
			titleBar.setAlpha(alpha);
		}

		@Override
		public void onDismiss() {
			// A completed drag-away closes the activity.
			finish();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (photoAdapter != null) {
			photoAdapter.release();
		}
		if (presenter != null) {
			presenter.release();
		}
		if (feedItem != null) {
			HashMap<String, String> extInfo = new HashMap<String, String>();
			int photoSum;
			int percent = 0;
			if (photoDetail != null
					&& (photoSum = photoDetail.getPhotoSum()) > 0) {
				// Integer percentage: a furthest index of 4 with 10 photos gives 100*5/10 = 50,
				// and 3 of 7 gives 300/7 = 42; without details or with a zero sum, percent stays 0
				// and extInfo stays empty.
				percent = 100 * (maxPageIndex + 1) / photoSum;
				extInfo.put("current",
						String.valueOf(maxPageIndex + 1));
				extInfo.put("total",
						String.valueOf(photoSum));
			}

			DebugLog.d(TAG, "reportNewsShow: " + extInfo + " " + percent);
			FeedLogger.reportNewsShow(source, channelId, feedItem,
					stayTimer.getDuration(), percent, extInfo);
		}
	}

	private void requestData() {
		// Used at start and by the retry click; the load is issued before the loading view shows.
		presenter.load(channelId, feedItem);

		loadingLayout.show(false);
	}

	private void showError() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.showFail(R.drawable.feed_not_network_loading_dark,
				getString(R.string.feed_video_play_failed3),
				getString(R.string.feed_click_to_retry));
		loadingLayout.setRetryClickListener(this);
		loadingLayout.hide();
	}

	private void showFirstTimeHint() {
		// The preference is set to false before inflation, so the hint is attempted only while it
		// reads true, and a missing stub still uses up that one chance.
		if (!PrefUtils.getBoolean("first_show", true)
				|| relatedCoverView != null) {
			return;
		}
		PrefUtils.putBoolean("first_show", false);
		ViewStub relatedHintStub = (ViewStub) findViewById(R.id.viewStub_photo_related);
		if (relatedHintStub == null) {
			return;
		}
		relatedHintStub.inflate();
		relatedCoverView = findViewById(R.id.layout_photo_related_cover);
		if (relatedCoverView != null) {

			Animation showEnterAnim = AnimationUtils.loadAnimation(
					FeedPhotosActivity.this, R.anim.feed_top_enter);
			// The entry animation waits 300 ms; the exit animation gets a 3500 ms offset and a
			// VisibilityAnimListener given the view and GONE.
			showEnterAnim.setStartOffset(300);
			relatedCoverView.startAnimation(showEnterAnim);

			Animation showExitAnim = AnimationUtils.loadAnimation(
					FeedPhotosActivity.this, R.anim.feed_top_exit);
			showExitAnim.setAnimationListener(new VisibilityAnimListener(relatedCoverView,
					View.GONE));
			showExitAnim.setStartOffset(3500);
			relatedCoverView.startAnimation(showExitAnim);
		}
	}

	@Override
	public void onClick(View v) {
		// The title-bar back listener from setupPager and the retry listener from showError both
		// arrive here: the id img_title_left finishes the screen and layout_loading_fail reloads
		// the data.
		int id = v.getId();
		if (id == R.id.img_title_left) {
			finish();
		} else if (id == R.id.layout_loading_fail) {
			requestData();
		}
	}
}
