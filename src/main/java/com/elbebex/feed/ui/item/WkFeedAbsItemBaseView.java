/*
 * Feed row base view: a factory picks a concrete row subclass from a news bean's layout type, and
 * the row then binds that bean and shows it through the abstract setDataToView. Each row owns one
 * reusable popup window, which shows either a dislike panel or another view and dims the activity
 * while open. Closing the popup restores the dim; if the user confirmed a dislike, it reports
 * events, collapses the row with an animation and asks the loader to remove the news. A separate
 * tip popup is rebuilt on each show. Rows whose bean is invalid measure to zero height.
 */
package com.elbebex.feed.ui.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.common.base.Logger;
import com.raltarel.core.android.DeviceInfo;
import com.elbebex.feed.R;
import com.elbebex.feed.core.FeedChannelHelper;
import com.elbebex.feed.core.analytics.EventReporter;
import com.elbebex.feed.core.manager.FeedEventReporter;
import com.elbebex.feed.core.manager.ReportManager;
import com.elbebex.feed.core.manager.WkFeedLoaderCallback;
import com.elbebex.feed.core.model.DislikeModel;
import com.elbebex.feed.core.model.ItemModel;
import com.elbebex.feed.core.model.NewsBean;
import com.elbebex.feed.core.model.NewsEventModel;
import com.elbebex.feed.core.utils.DimenUtils;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.ui.FeedTipPopup;
import com.elbebex.feed.ui.WkFeedListView;
import com.elbebex.feed.ui.widget.WkFeedDislikeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WkFeedAbsItemBaseView extends RelativeLayout implements
		View.OnClickListener, NewsItemView {
	protected Context context;
	protected PopupWindow popupWindow;
	private View currentPopupView;
	protected WkFeedDislikeLayout dislikeLayout;
	protected NewsBean newsData;
	protected ImageView dislikeButton;
	protected WkFeedLoaderCallback loader;
	/**
	 * Static, so it is computed once by the first instance and shared by all rows; createItemView
	 * uses it as the text width beside a single picture when counting title lines.
	 */
	private static float oneImageWidth = 0;
	private int position;
	private String channelId;
	protected FeedTipPopup tipPopup;

	public WkFeedAbsItemBaseView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public WkFeedAbsItemBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public WkFeedAbsItemBaseView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	private void init() {
		setId(R.id.feed_news);
		// Worked example: a 1080px screen with side margin 30 gives width 1020; mid gap 6 gives w
		// = (1020 - 12) / 3 = 336, one third-picture; with left picture margin 20, oneImageWidth =
		// 1020 - 20 - 336 = 664.
		if (oneImageWidth == 0) {
			float width = getResources().getDisplayMetrics().widthPixels
					- 2 * DimenUtils.getDimension(context,
							R.dimen.feed_margin_left_right);
			float w = width
					- DimenUtils.getDimension(context,
							R.dimen.feed_margin_img_mid)
					* 2;
			w /= 3;
			oneImageWidth = width
					- DimenUtils.getDimension(
							context,
							R.dimen.feed_margin_img_left)
					- w;
		}

		// 删除按钮
		dislikeButton = new ImageView(context);
		dislikeButton.setId(R.id.feed_item_dislike);
		dislikeButton.setImageResource(R.drawable.feed_dislike);
		dislikeButton.setPadding(
				DimenUtils.getDimensionPixelSize(context,
						R.dimen.feed_padding_dislike_left),
				DimenUtils.getDimensionPixelSize(context,
						R.dimen.feed_padding_dislike_top_bottom),
				DimenUtils.getDimensionPixelSize(context,
						R.dimen.feed_margin_left_right),
				DimenUtils.getDimensionPixelSize(context,
						R.dimen.feed_padding_dislike_top_bottom));
		// Clicks go through onDislikeClick, so subclasses that override it change what the button
		// does.
		dislikeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onDislikeClick(v);
			}
		});

	}

	protected void onDislikeClick(View v) {
		// bindData shows the button for a non-null but empty reason list, so in that case the
		// first click hides the button and opens nothing.
		if (newsData.getDislikeReasons() == null || newsData.getDislikeReasons().size() == 0) {
			// 没有详细原因不显示不喜欢
			dislikeButton.setVisibility(View.GONE);
			return;
		}
		// The popup window object is reused, but a new dislike layout is built on every click; the
		// layout gets the window and the anchor view.
		dismissPopup();
		initPopup();
		dislikeLayout = new WkFeedDislikeLayout(context);
		dislikeLayout.setPopWindow(popupWindow);
		dislikeLayout.setChannelId(getChannelId());
		dislikeLayout.setData(newsData, v);
		showPopupView(dislikeLayout);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", newsData.getId());
		// The click is reported twice: as an analytics event named "ddlkcli_" plus the news type,
		// with the id as JSON, and through FeedEventReporter with the channel.
		EventReporter.getInstance().onEvent("ddlkcli_" + newsData.getType(),
				new JSONObject(map).toString());

		Map<String, Object> values = new HashMap<String, Object>();
		FeedEventReporter.reportDislikeClick(newsData, getChannelId());
	}

	private void initPopup() {
		// The window is created once per row, so the dismiss listener set here handles the closing
		// of every view later shown in it. It fills the parent and is focusable.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			popupWindow.setFocusable(true);
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					// This undoes the 0.7 alpha set in showPopupView, whichever view was shown.
					setActivityAlpha(1f);
					// Only the closing of the dislike panel has follow-up work; any other view
					// just restores the alpha.
					if (currentPopupView == dislikeLayout) {
						// Dislike 的dismiss回调
						if (dislikeLayout.isDisliked()) {
							collapseItem();

							HashMap<String, String> map = new HashMap<String, String>();
							map.put("id", newsData.getId());
							String reason = "";
							// Selected reasons are joined with underscores; for example, "a" and
							// "b" give "a_b". The key is left out when the result is empty.
							for (DislikeModel dislikeModel : dislikeLayout
									.getSelectedModels()) {
								if (reason.equals("")) {
									reason = dislikeModel.getReason();
								} else {
									reason += "_" + dislikeModel.getReason();
								}
							}
							if (!reason.equals("")) {
								map.put("reason", reason);
							}
							EventReporter.getInstance().onEvent(
									"ddlkcom_" + newsData.getType(),
									new JSONObject(map).toString());

							String selected = "";
							List<DislikeModel> models = dislikeLayout
									.getSelectedModels();
							// This builds a JSON array of {id, reason} objects, one per selected
							// model. The string stays empty when nothing was selected, or when
							// building the JSON throws, in which case the error is logged.
							if (dislikeLayout.getSelectedModels()
									.size() > 0) {
								try {
									JSONArray jsonArray = new JSONArray();
									for (DislikeModel model : models) {
										JSONObject jsonObject = new JSONObject();
										jsonObject.put("id", model.getId());
										jsonObject.put("reason", model.getReason());
										jsonArray.put(jsonObject);
									}
									selected = jsonArray.toString();
								} catch (Exception e) {
									Logger.error(e);
								}
							}

							Map<String, Object> values = new HashMap<String, Object>();
							FeedEventReporter.reportDislike(selected, newsData,
									getChannelId());
						}

						// This runs whether or not the dislike was confirmed. It reports the
						// selection with the app version code, channel and aid.
						if (dislikeLayout.getSelectedModels().size() > 0) {
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("id", newsData.getId());
							map.put("verCode", String.valueOf(DeviceInfo.getVersionCode(context)));
							map.put("chanId", FeedChannelHelper.getAppChannel(context));
							map.put("aid", FeedUtils.getAid(context));
							EventReporter.getInstance().onEvent(
									"ddlksel_" + newsData.getType(),
									new JSONObject(map).toString());
						}

					}
				}
			});
		}
	}

	/**
	 * Returns this row's 1-based rank among sibling rows whose bean is valid and whose template is
	 * not 1. For example, with siblings [valid A, invalid B, valid this], A counts 1, B is skipped
	 * and this row returns 2. It returns -1 when the row is detached or is not counted itself.
	 */
	public int getShowRank() {
		int showRank = -1;

		ViewParent parent = getParent();
		if (parent != null && parent instanceof ViewGroup) {
			ViewGroup vgParent = (ViewGroup) parent;
			int count = vgParent.getChildCount();
			for (int i = 0; i < count; i++) {
				View child = vgParent.getChildAt(i);
				if (child instanceof WkFeedAbsItemBaseView) {
					WkFeedAbsItemBaseView curr = (WkFeedAbsItemBaseView) child;
					final NewsBean curNewsData = curr.getNewsData();
					if (isDataValid(curNewsData)
							&& curNewsData != null
							&& curNewsData.getTemplate() != 1) {
						if (showRank == -1) {
							showRank = 0;
						}
						++showRank;
						if (curr == this) {
							return showRank;
						}
					}
				}
			}
		}
		return -1;
	}

	/**
	 * 显示添加到这个对话框中view
	 */
	public void showPopupView(View view) {
		// Closing the open view first and making sure the window exists means only one view is
		// shown at a time.
		dismissPopup();
		initPopup();
		currentPopupView = view;
		popupWindow.setContentView(view);
		// The dislike panel is anchored to the dislike button and any other view to the row
		// itself. Both are shown with no gravity at offset 0,0.
		if (view == dislikeLayout) {
			popupWindow.showAtLocation(dislikeButton, Gravity.NO_GRAVITY, 0, 0);
		} else {
			popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, 0, 0);
		}
		setActivityAlpha(0.7f);
	}

	/**
	 * The dislike panel is closed through its own dismiss method; it was handed the window through
	 * setPopWindow.
	 */
	public void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			if (currentPopupView == dislikeLayout) {
				dislikeLayout.dismiss();
			} else {
				popupWindow.dismiss();
			}
		}
	}

	/**
	 * 设置Activity的背景透明度
	 */
	private void setActivityAlpha(float a) {
		// Only an Activity context is dimmed; otherwise nothing happens. FLAG_DIM_BEHIND is added
		// on every call and is never cleared here, even when alpha goes back to 1.
		Context context = getContext();
		if (context instanceof Activity) {
			Activity activity = (Activity) context;

			Window window = activity.getWindow();
			if (window != null) {
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.alpha = a;
				window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				window.setAttributes(lp);
			}

		}
	}

	/**
	 * Each layout type maps to one row class; any type not listed falls back to the no-picture
	 * row.
	 */
	public static WkFeedAbsItemBaseView createItemView(Context context,
			final NewsBean newsBean) {
		WkFeedItemBaseView view;
		switch (newsBean.getLayoutType()) {
			case E_NO_PIC:
				// 纯文字
				view = new WkFeedNoPicView(context);
				break;

			case E_ONE_PIC:
				// 一张图
				if (newsBean.isSmallPicStyle()
						|| TextUtils.isEmpty(newsBean.getTitle())
						|| FeedUtils.getTitleLineCount(newsBean,
								oneImageWidth,
								DimenUtils.getDimension(context, R.dimen.feed_text_size_title)) < 3) {
					// 标题不足3行时使用普通单图布局
					view = new WkFeedOnePicView(context);
				} else {
					// 标题可显示3行时使用单图三行布局
					view = new WkFeedOnePicThreeLineView(context);
				}
				break;

			case E_THREE_PIC:
				// 三张图
				view = new WkFeedThreePicView(context);
				break;

			case E_BIG_PIC:
				// 大图
				view = new WkFeedBigPicView(context);
				break;

			case E_VIDEO_PLAY:
				// 视频
				view = new WkFeedVideoPlayView(context);
				break;

			case E_ONE_PIC_THREE_LINE:
				// 一张图三行文字
				view = new WkFeedOnePicThreeLineView(context);
				break;
			case E_ONE_PIC_NORMAL:
				view = new WkFeedOnePicView(context);
				break;
			case E_NO_TITLE:
				view = new WkFeedNoTitleView(context);
				break;
			case E_DOWNLOAD:
				view = new WkFeedDownloadView(context);
				break;
			case E_LOCATION_AD:
				view = new WkFeedLocationAdView(context);
				break;
			case E_LOCATION_AD_NEW:
				view = new WkFeedLocationAdNewView(context);
				break;
			case E_DEEPLINK:
				view = new WkFeedDeeplinkView(context);
				break;
			case E_WECHATAD:
				view = new WkFeedWechatAdView(context);
				break;
			case E_THREE_PIC_NEW:
				view = new WkFeedThreePicNewView(context);
				break;
			case E_VIDEO_PLAY_NEW:
				view = new WkFeedVideoPlayNewView(context);
				break;
			case E_SERVICE:
				view = new WkFeedServiceView(context);
				break;
			case E_SERVICE_NEW:
				view = new WkFeedServiceNewView(context);
				break;
			case E_ONE_PIC_VIDEO:
				view = new WkFeedOnePicVideoView(context);
				break;
			case E_LAST_READ:
				view = new WkFeedLastReadView(context);
				break;
			case E_CITY_WEATHER:
				view = new WkFeedCityWeatherView(context);
				break;
			default:
				view = new WkFeedNoPicView(context);
				break;

		}
		return view;
	}

	public NewsBean getNewsData() {
		return newsData;
	}

	/**
	 * 当使用一个Item去显示数据时，要首先将数据进行绑定，绑定以后需要为该数据设置一个位置
	 */
	public void bindData(final NewsBean newsData, int position) {
		dismissPopup();
		dismissTip();
		this.newsData = newsData;
		this.position = position;
		if (getVisibility() != View.VISIBLE) {
			setVisibility(View.VISIBLE);
		}
		setBackgroundResource(this.newsData.getBackgroundResId());
		// A null reason list hides the dislike button; an empty list still shows it.
		if (this.newsData.getDislikeReasons() == null) {
			if (dislikeButton.getVisibility() != View.GONE) {
				dislikeButton.setVisibility(View.GONE);
			}
		} else {
			if (dislikeButton.getVisibility() != View.VISIBLE) {
				dislikeButton.setVisibility(View.VISIBLE);
			}
		}

		// An invalid bean is stored but not drawn; onMeasure then gives the row zero height.
		if (isDataValid(newsData)) {
			setDataToView(newsData);
		}
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	/**
	 * The loader's channel takes precedence over one set through setChannelId.
	 */
	public String getChannelId() {
		if (loader != null) {
			return loader.getChannelId();
		}
		return this.channelId;
	}

	/**
	 * 指定新闻数据所要显示到View上的具体方法
	 */
	public abstract void setDataToView(final NewsBean newsData);

	/** Loads what the row shows beyond its text (pictures) once the list lets it. */
	public abstract void loadContent();

	/** Holds back the row's loading while the feed is in front and scrolling. */
	public abstract void pauseContent();

	/** The row left the screen for reuse: its popups close. */
	public void onRecycle() {
		dismissPopup();
		dismissTip();
	}

	/** Shows the bound news again after it changed (download state, status). */
	public void refreshView() {
		if (newsData != null && isDataValid(newsData)) {
			setDataToView(newsData);
		}
	}

	/** The app download state of the item changed: the row shows it again. */
	public void refreshDownloadStatus() {
		refreshView();
	}

	public void onResume() {

	}

	public void onPause() {

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (newsData != null) {
			if (!isDataValid(newsData)) {
				int fixedWidth = MeasureSpec.getSize(widthMeasureSpec);
				int fixedHeight = 0;
				setMeasuredDimension(fixedWidth, fixedHeight);
			}
		}
	}

	public boolean isDataValid(final NewsBean newsBean) {
		return newsBean != null && newsBean.isValid();
	}

	public WkFeedLoaderCallback getLoader() {
		return loader;
	}

	public void setLoader(WkFeedLoaderCallback loader) {
		this.loader = loader;
	}

	/**
	 * 点击不喜欢后将Item折叠起来
	 */
	private void collapseItem() {
		// loader.onDislike is called right away, while removeNews is called only when the collapse
		// animation ends.
		Animation.AnimationListener aniListener = new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (loader != null) {
					loader.removeNews(newsData);
				}
			}
		};
		animateCollapse(this, aniListener);

		// 不喜欢某个新闻时通过该方法回调
		if (loader != null) {
			loader.onDislike(newsData);
		}

	}

	private void animateCollapse(final View v, Animation.AnimationListener aniListener) {
		// The height shrinks linearly from the measured height; for example, 300px at time 0.5
		// gives 150px. At the end the view goes GONE and its original layout height is restored,
		// so a reused row is sized normally again.
		final int initialHeight = v.getMeasuredHeight();
		final int originalLayoutHeight = v.getLayoutParams().height;
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				if (interpolatedTime == 1) {
					v.setVisibility(View.GONE);
					v.getLayoutParams().height = originalLayoutHeight;
				} else {
					v.getLayoutParams().height = initialHeight
							- (int) (initialHeight * interpolatedTime);
					v.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		if (aniListener != null) {
			a.setAnimationListener(aniListener);
		}

		ViewParent parent = getParent();
		// The collapse takes 100ms when the list's first visible position is 0 or the parent is
		// not a WkFeedListView, and 10ms otherwise.
		int dur = 100;
		if (parent != null && parent instanceof WkFeedListView) {
			dur = ((WkFeedListView) parent).getFirstVisiblePosition() == 0 ? 100
					: 10;
		}
		a.setDuration(dur);
		v.startAnimation(a);
	}

	/**
	 * For beans with type 2 and source type 1, every item model of kind 2 is reset to its default
	 * value. A bean must already be bound.
	 */
	public void refreshModels() {
		dismissPopup();
		dismissTip();
		if (newsData.getType() == 2
				&& newsData.getSourceType() == 1) {
			List<ItemModel>
					models = newsData.getItemModels(2);
			if (models != null && models.size() > 0) {
				for (ItemModel model : models) {
					model.setValue(model.getDefaultValue());
				}
			}
		}
	}

	private void initTipPopup() {
		tipPopup = new FeedTipPopup(context);
	}

	/**
	 * 显示tip提示
	 */
	public void showTip(String tip) {
		dismissPopup();
		dismissTip();
		// A new tip popup is built on every call, after both the popup window and any earlier tip
		// are closed.
		initTipPopup();
		tipPopup.show(tip);
	}

	/**
	 * 隐藏tip提示
	 */
	public void dismissTip() {
		if (tipPopup != null && tipPopup.isShowing()) {
			tipPopup.dismiss();
		}
	}

	public void reportRead() {
		// The reported flag makes this submit at most once per bean, and beans with source type 0
		// are never submitted. The event has type 2 and carries the current channel.
		if (!newsData.isReported() && newsData.getSourceType() != 0) {
			newsData.setReported(true);
			NewsEventModel m = new NewsEventModel();
			m.channelId = getChannelId();
			m.news = newsData;
			m.eventType = 2;
			ReportManager.getInstance().submit(
					m);
		}
	}

}
