/*
 * A horizontal tab bar built from a CategoryModel's tab list: a scroll view holds a TabStrip of
 * TabItemView children, and a right-aligned edit icon is added when channel editing is enabled.
 * Selection, by tap, swipeTo or setSelectedTab, flows through TabStrip. It updates selectedIndex
 * and the static selectedModel, scrolls the tab into view and notifies the listener, clears red
 * dots over the MessageBus and posts FeedEvent3 events. Tabs are reported as seen the first time
 * an edge lands on screen during scrolling or layout. The red-dot message listener is registered
 * only while the view is attached. scrollHandler delays scroll corrections while pages are swiped.
 */
package com.elbebex.feed.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elbebex.feed.FeedStats;
import com.elbebex.feed.R;
import com.elbebex.feed.core.FeedConfig;
import com.elbebex.feed.core.manager.FeedChannelListener;
import com.elbebex.feed.core.event.FeedEventBus;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.analytics.EventReporter;
import com.elbebex.feed.core.utils.DensityUtils;
import com.elbebex.feed.core.utils.DimenUtils;
import com.elbebex.feed.core.model.CategoryModel;
import com.elbebex.feed.core.model.FeedEvent3;
import com.elbebex.feed.core.model.FeedItem;
import com.elbebex.feed.core.model.TabRedDot;
import com.elbebex.feed.ui.channel.ChannelEditLauncher;
import com.elbebex.feed.ui.widget.TabItemView;
import app.common.base.Logger;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WkFeedTabLabel extends RelativeLayout {

	private Context context;

	private HorizontalScrollView scrollView;

	private TabItemView titleItem;

	private TabStrip tabStrip;

	private ImageView editIcon;

	/**
	 * Index of the selected TabStrip child, where -1 means none. The outer class and TabStrip both
	 * read and write it.
	 */
	private int selectedIndex;

	private CategoryModel categoryModel;

	private FeedChannelListener listener;

	private SelectedCallback selectedCallback;

	/**
	 * Captured once at init. It is the visibility bound and the width that tabs are stretched to
	 * fill.
	 */
	private int screenWidth;

	private boolean searchMode;

	/**
	 * Static, so it is shared by every instance. It is updated whenever TabStrip.setSelected
	 * changes the selection.
	 */
	public static FeedItem selectedModel;

	public void setWkFeedSelectedCallback(SelectedCallback selectedCallback) {
		this.selectedCallback = selectedCallback;
	}

	/**
	 * Constructor
	 */
	@SuppressWarnings("unused")
	public WkFeedTabLabel(Context context) {
		super(context);
		this.context = context;
		init();
	}

	@SuppressWarnings("unused")
	public WkFeedTabLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	@SuppressWarnings("unused")
	public WkFeedTabLabel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * Initialization
	 */
	private void init() {
		selectedIndex = -1;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		setupViews();
		// The listener is added in onAttachedToWindow() and removed again in onDetachedFromWindow().
	}

	/**
	 * Set up views
	 */
	public void setupViews() {
		// The scroll view forwards scroll positions to the listener and reports tabs that scroll
		// into view.
		scrollView = new HorizontalScrollView(context) {
			@Override
			protected void onScrollChanged(int l, int t, int oldl, int oldt) {
				super.onScrollChanged(l, t, oldl, oldt);

				if (listener != null) {
					listener.onScrollChanged(l, t);
				}

				// Once the whole category has been reported, the per-tab scan is skipped.
				if (categoryModel == null || categoryModel.isReported()) {
					return;
				}

				int count = tabStrip.getChildCount();
				for (int i = 0; i < count; i++) {
					TabItemView view = (TabItemView) tabStrip.getChildAt(i);

					if (!view.getModel().isShowReported()) {
						// Subtracting the scroll offset converts layout positions to screen
						// positions. For example, a tab at 800–950 with l = 300 sits at 500–650,
						// which is inside a 1080 px screen, so it is reported.
						if (isEdgeOnScreen(view.getLeft() - l,
								view.getRight() - l)) {
							// The flag is set before posting, so each tab model posts its type 2
							// event at most once.
							view.getModel().setShowReported(true);

							// a tab came into view
							FeedEvent3 event = new FeedEvent3();
							event.type = 2;
							event.data = view.getModel();
							event.param = null;
							FeedEventBus.getInstance().post(event);
						}
					}
				}
			}
		};
		scrollView.setHorizontalScrollBarEnabled(false);
		scrollView.setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		addView(scrollView, params);

		tabStrip = new TabStrip(context);
		params = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		scrollView.addView(tabStrip, params);

		// This title tab is only a placeholder: setTabItems removes all children, including it.
		titleItem = new TabItemView(context);
		FeedItem model = new FeedItem();
		model.setTitle(getResources().getString(R.string.feed_tab_title));
		titleItem.setModel(model);
		addTabView(titleItem);

		if (FeedConfig.isChannelEditEnabled()) {
			editIcon = new ImageView(context);
			editIcon.setImageResource(R.drawable.feed_tab_channel_edit_icon);
			editIcon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					FeedLogger.onChannelEditClick();

					ChannelEditLauncher.launch(getContext(), categoryModel);
				}
			});
			editIcon.setVisibility(View.VISIBLE);
			// The width is the 40dp icon plus 14dp of left padding, so the image sits to the right
			// of the cover drawable.
			params = new LayoutParams(getEditTabIconWidth() + getEiditLeftWidth(), LayoutParams.MATCH_PARENT);
			params.addRule(ALIGN_PARENT_RIGHT);
			editIcon.setPadding(getEiditLeftWidth(), 0, 0, 0);
			Drawable add_channel_cover = getResources().getDrawable(R.drawable.feed_add_channel_cover);
			editIcon.setBackgroundDrawable(add_channel_cover);
			editIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			addView(editIcon, params);
		}
	}

	private int getEiditLeftWidth() {
		return DensityUtils.dp2px(14.0F);
	}

	public void setSearchMode(boolean mode) {
		searchMode = mode;

		// Only the bar background and icon are restyled here. Tabs read searchMode when
		// setTabItems builds them, so existing tabs keep their color mode.
		if (mode) {
			scrollView.setBackgroundColor(getResources().getColor(
					R.color.feed_tablabel_search_bg));
			if (FeedConfig.isChannelEditEnabled()) {
				Drawable add_channel = getResources().getDrawable(
						R.drawable.feed_icon_addchannel);
				editIcon.setBackgroundDrawable(add_channel);
				editIcon.setImageResource(R.drawable.feed_tab_channel_edit_icon_white_mode);
			}
		} else {
			scrollView.setBackgroundColor(getResources().getColor(
					R.color.feed_tablabel_bg));
			if (FeedConfig.isChannelEditEnabled()) {
				editIcon.setImageResource(R.drawable.feed_tab_channel_edit_icon);
				editIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.feed_add_channel_cover));
			}
		}
	}

	public void setListener(FeedChannelListener l) {
		listener = l;
	}

	private void addTabView(View tab) {
		if (tabStrip != null) {
			LayoutParams params = new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT);

			tabStrip.addView(tab, params);
			// TabStrip is the click listener for every tab, so all taps go through
			// TabStrip.onClick.
			tab.setOnClickListener(tabStrip);
		}
	}

	private void setTabItems(List<FeedItem> models) {
		tabStrip.removeAllViews();
		if (models != null) {
			for (FeedItem model : models) {
				TabItemView item = new TabItemView(context);
				item.setColorMode(searchMode);
				item.setModel(model);
				addTabView(item);
			}
		}
	}

	public void setCategoryModel(CategoryModel model) {
		categoryModel = model;
		if (categoryModel != null) {
			setTabItems(categoryModel.getTabList());

			// The type 1 event carries the full tab list.
			if (!model.isReported()) {
				// the whole tab list was shown
				FeedEvent3 event = new FeedEvent3();
				event.type = 1;
				event.param = categoryModel.getTabList();
				event.data = null;
				FeedEventBus.getInstance().post(event);
			}
		}
		// The previous index is kept across a list change, and selectedIndex is reset so
		// TabStrip.setSelected sees a change and marks the new child. For example, 3 stays 3. If
		// the new list has fewer than four tabs, nothing is selected and selectedIndex stays -1.
		int index = selectedIndex == -1 ? 0 : selectedIndex;
		selectedIndex = -1;
		tabStrip.setSelected(index);
	}

	public CategoryModel getCategoryModel() {
		return categoryModel;
	}

	public int getSelected() {
		return selectedIndex;
	}

	/**
	 * Unlike setSelected(int), this path notifies the listener but clears no red dot and posts no
	 * event.
	 */
	public void setSelectedTab(int index) {
		if (tabStrip == null) {
			return;
		}
		tabStrip.setSelectedTab(index);
	}

	public void setSelected(int index) {
		swipeTo(index);
	}

	public void setSelected(String tabId) {
		if (TextUtils.isEmpty(tabId)) {
			return;
		}

		// The search starts from the current index, so an unknown id leaves the index equal and
		// nothing happens.
		int index = selectedIndex;
		if (categoryModel != null && categoryModel.getTabList() != null) {
			List<FeedItem> models = categoryModel.getTabList();
			for (int i = 0; i < models.size(); i++) {
				if (tabId.equals(models.get(i).getId())) {
					index = i;
					break;
				}
			}
		}

		if (index != selectedIndex) {
			swipeTo(index);
		}
	}

	public void swipeTo(int index) {
		tabStrip.swipeTo(index);
	}

	/**
	 * True if either edge lies strictly inside (0, screenWidth), since && binds tighter than ||. A
	 * tab wider than the screen with both edges outside counts as off screen.
	 */
	private boolean isEdgeOnScreen(int left, int right) {
		return left > 0 && left < screenWidth || right > 0
				&& right < screenWidth;
	}

	private int getEditTabIconWidth() {
		return DensityUtils.dp2px(40.0F);
	}

	/**
	 * Shows the red dot on the tab whose id matches. The stats and event are reported only once
	 * per TabRedDot, via its reported flag.
	 */
	private void onNoShowTab(TabRedDot item) {
		if (item != null && !TextUtils.isEmpty(item.getTabId())) {
			int count = tabStrip.getChildCount();
			for (int i = 0; i < count; i++) {
				TabItemView view = (TabItemView) tabStrip.getChildAt(i);
				if (!item.getTabId().equals(view.getModel().getId())) {
					continue;
				}

				view.showRedDot(true, item);

				if (!item.isReported()) {
					item.setReported(true);
					FeedStats.reportRedDotShow(item.getTabId());
					Map<String, String> values = new HashMap<>();
					values.put("tabId", item.getTabId());
					EventReporter
							.getInstance()
							.onEvent("dnoshow",
									(new JSONObject(values)).toString());
				}

				break;
			}

			tabStrip.requestLayout();
		}
	}

	private void clearRedDot(String tabId) {
		// A null or empty id clears every tab's red dot, while any other id clears only the
		// matching tab.
		if (!TextUtils.isEmpty(tabId)) {
			int count = tabStrip.getChildCount();
			for (int i = 0; i < count; i++) {
				TabItemView view = (TabItemView) tabStrip.getChildAt(i);
				if (tabId.equals(view.getModel().getId())) {
					view.setRedDotVisible(false);
					break;
				}
			}
		} else {
			int count = tabStrip.getChildCount();
			for (int i = 0; i < count; i++) {
				TabItemView view = (TabItemView) tabStrip.getChildAt(i);
				view.setRedDotVisible(false);
			}
		}

		tabStrip.requestLayout();
	}

	// 158020002: show a tab's red dot, 158020003: clear red dots
	private MessageHandler messageReceiver = new MessageHandler(new int[] {
			158020002, 158020003 }) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 158020002:
				onNoShowTab((TabRedDot) msg.obj);
				break;
			case 158020003:
				clearRedDot((String) msg.obj);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Scrolls the inner scroll view rather than this layout, and skips the call when it is already
	 * at (x, y).
	 */
	@Override
	public void scrollTo(int x, int y) {
		if (x != scrollView.getScrollX() || y != scrollView.getScrollY()) {
			scrollView.scrollTo(x, y);
		}
	}

	public class TabStrip extends FrameLayout implements OnClickListener {
		public TabStrip(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The superclass measures first, so every child has a measured width to sum below.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			int heightSize = MeasureSpec.getSize(heightMeasureSpec);

			int childCount = getChildCount();
			if (childCount > 0) {
				int itemMargin = DimenUtils.getDimen(context,
						R.dimen.feed_margin_tab_item);
				int leftTotalWidth = itemMargin * childCount;

				int currTotalWidth = 0;
				int childWidth;

				// Sums child widths until the widths plus one margin per child exceed the screen.
				for (int i = 0; i < childCount; i++) {
					childWidth = getChildAt(i).getMeasuredWidth();
					currTotalWidth += childWidth;
					if (currTotalWidth + leftTotalWidth > screenWidth) {
						break;
					}
				}

				// When there is no edit icon and the tabs fit, the spare width is spread evenly.
				// For example, on a 1080 px screen with tabs totalling 600 px across 4 tabs, the
				// margin becomes (1080 − 600) / 4 = 120.
				if (!FeedConfig.isChannelEditEnabled()) {
					if (currTotalWidth + leftTotalWidth < screenWidth) {
						itemMargin = (screenWidth - currTotalWidth)
								/ childCount;
					}
				}

				currTotalWidth = 0;
				// Each child is remeasured at exactly its width plus the margin, and the strip
				// width becomes their sum.
				for (int i = 0; i < childCount; i++) {
					childWidth = getChildAt(i).getMeasuredWidth();
					childWidth = MeasureSpec.getSize(childWidth + itemMargin);
					getChildAt(i).measure(
							MeasureSpec.makeMeasureSpec(childWidth,
									MeasureSpec.EXACTLY), heightMeasureSpec);
					currTotalWidth += getChildAt(i).getMeasuredWidth();
				}

				// Adds room for the edit icon that overlays the right end of the strip.
				if (editIcon != null
						&& editIcon.getVisibility() == View.VISIBLE) {
					currTotalWidth += getEditTabIconWidth();
				}
				setMeasuredDimension(currTotalWidth, heightSize);
			}

		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			// Lays children out left to right in unscrolled coordinates. The last child's box is
			// widened by the icon width, matching onMeasure.
			int count = getChildCount();
			int totalWidth = 0;
			int childWidth;
			for (int i = 0; i < count; i++) {
				TabItemView view = (TabItemView) getChildAt(i);
				childWidth = getChildAt(i).getMeasuredWidth()
						+ totalWidth;
				if (i == count - 1
						&& (editIcon != null && editIcon.getVisibility() == View.VISIBLE)) {
					childWidth += getEditTabIconWidth();
				}
				getChildAt(i).layout(totalWidth, 0, childWidth,
						getHeight());
				totalWidth = childWidth;

				if (categoryModel != null
								&& !categoryModel.isReported()
								&& !view.getModel().isShowReported()) {
					// Uses layout positions without a scroll offset, so this catches tabs visible
					// at the start position.
					if (isEdgeOnScreen(view.getLeft() , view.getRight())) {
						view.getModel().setShowReported(true);

						// a tab came into view
						FeedEvent3 event = new FeedEvent3();
						event.type = 2;
						event.data = view.getModel();
						event.param = null;
						FeedEventBus.getInstance().post(event);
					}
				}
			}
		}

		public void setSelectedTab(int index) {
			if (index >= 0 && index < getChildCount()) {
				// Does nothing when the tab is already selected, so the listener is not notified
				// twice.
				if (selectedIndex != index) {
					setSelected(index);

					if (listener != null) {
						TabItemView view = (TabItemView) getChildAt(index);
						listener.onTabSelected(index, view.getModel());
					}

					postInvalidate();
				}
			}
		}

		public void setSelected(int index) {
			if (index >= 0 && index < getChildCount()) {
				if (selectedIndex != index) {
					// unselect
					if (selectedIndex >= 0 && selectedIndex < getChildCount()) {
						getChildAt(selectedIndex).setSelected(false);
					}

					// select
					selectedIndex = index;
					getChildAt(selectedIndex).setSelected(true);
					invalidate();

					// ensure
					ensureTabVisible(index, 0);
					selectedModel = ((TabItemView) getChildAt(index)).getModel();
				}
			}
		}

		/**
		 * offset is extra pixels from a page swipe. The usable window ends 50dp before the
		 * screen's right edge. For example, with maxRight = 930 and scrollX = 0, a tab whose right
		 * edge is 1200 scrolls to 270. A tab left of the view scrolls to sit 14dp from the left.
		 */
		private void ensureTabVisible(int position, int offset) {
			if (getChildCount() <= 0 || position >= getChildCount()) {
				return;
			}

			View selectedView = tabStrip.getChildAt(position);
			if (selectedView == null) {
				return;
			}
			int maxRight = DensityUtils.getScreenWidth() - DensityUtils.dp2px(50.0F);
			int selectRight = selectedView.getRight() + offset + getRightMargin(selectedView);
			int selectLeft = selectedView.getLeft() + offset - getLeftMargin(selectedView);

			if (selectRight > scrollView.getScrollX() + maxRight) {
				scrollView.smoothScrollTo(selectRight - maxRight, 0);
			}
			if (selectLeft < scrollView.getScrollX()) {
				scrollView.smoothScrollTo(selectLeft - DensityUtils.dp2px(14.0F), 0);
			}
		}

		/**
		 * Out-of-range indexes are ignored. Unlike onClick, this path does not call the listener,
		 * and it posts a type 4 event.
		 */
		public void swipeTo(int index) {
			if (index < 0 || index >= getChildCount()) {
				return;
			}

			if (selectedIndex != index) {
				setSelected(index);

				TabItemView view = (TabItemView) getChildAt(index);
				FeedItem item = view.getModel();

				Logger.log("swipeTo tab " + item.getTitle(), new Object[0]);

				TabRedDot redDotModel = view.getRedDotModel();
				// The clear message reaches this bar's messageReceiver only while the bar is
				// attached.
				if (redDotModel != null) {
					FeedStats.reportTabEvent("reddot", "", item.getId());

					Message message = Message.obtain();
					message.what = 158020003;
					message.obj = item.getId();
					MessageBus.getInstance().dispatch(message);
				}

				// The red-dot value is copied into the item before the event is posted, so
				// receivers see it.
				if (view.getRedDotModel() != null) {
					item.setRedDotValue(String.valueOf(view.getRedDotModel().getValue()));
				}

				// tab reached by swiping
				FeedEvent3 event = new FeedEvent3();
				event.type = 4;
				event.param = null;
				event.data = item;
				FeedEventBus.getInstance().post(event);
			}
		}

		@Override
		public void onClick(View v) {
			if (v instanceof TabItemView) {
				TabItemView view = (TabItemView) v;
				int index = indexOfChild(v);
				if (index < 0) {
					return;
				}

				FeedItem item = view.getModel();
				// The click is logged only when the selection changes. The listener call, red-dot
				// clearing and type 3 event happen on every tap, including a tap on the already
				// selected tab.
				if (selectedIndex != index) {
					FeedLogger.onTabAction("click", item.getId());
				}

				setSelected(index);

				if (listener != null) {
					listener.onTabSelected(index, item);
				}

				TabRedDot redDotModel = view.getRedDotModel();
				if (redDotModel != null) {
					FeedStats.reportTabEvent("reddot", "", item.getId());

					Message message = Message.obtain();
					message.what = 158020003;
					message.obj = item.getId();
					MessageBus.getInstance().dispatch(message);
				}

				if (view.getRedDotModel() != null) {
					item.setRedDotValue(String.valueOf(view.getRedDotModel().getValue()));
				}

				// tab clicked
				FeedEvent3 event = new FeedEvent3();
				event.type = 3;
				event.param = null;
				event.data = item;
				FeedEventBus.getInstance().post(event);

				Logger.log("onclick tab " + item.getTitle(), new Object[0]);
				if (selectedCallback != null)
					selectedCallback.onSelected();
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registration is paired with removal on detach, so messages only reach an attached bar.
		MessageBus.getInstance().addListener(messageReceiver);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Pending scroll corrections are dropped so they don't run after detach.
		scrollHandler.removeMessages(1);
		MessageBus.getInstance().removeListener(messageReceiver);
	}

	/**
	 * Message 1 carries the tab position in arg1 and a pixel offset in arg2 for ensureTabVisible.
	 */
	private Handler scrollHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 1) {
				tabStrip.ensureTabVisible(msg.arg1, msg.arg2);
			}
			return false;
		}
	});

	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// While swiping from one page to the next, the current tab fades by 1 − offset and the
		// next tab by offset. For example, 0.25 gives 0.75 and 0.25.
		if (positionOffset > 0) {

			TabItemView selectedTitle = getTabItem(position);
			TabItemView nextTitle = getTabItem(position + 1);
			selectedTitle.setTransition(1, 1.0f - positionOffset);
			nextTitle.setTransition(0, positionOffset);

		}

		if (position < tabStrip.getChildCount()) {

			Message message = Message.obtain();
			message.what = 1;
			message.arg1 = position;
			View currView = tabStrip.getChildAt(position);

			// The pixel offset is the fraction times the tab's width plus margins. For example,
			// 0.5 × 200 gives 100.
			message.arg2 = (int) (positionOffset * (currView.getWidth()
					+ getLeftMargin(currView) + getRightMargin(currView)));
			// Each call queues a new delayed message, and highlightTab cancels any that are still
			// pending.
			scrollHandler.sendMessageDelayed(message, 100);

		}

	}

	/**
	 * Returns 0 when the view's layout params carry no margins.
	 */
	private int getLeftMargin(View v) {
		int width = 0;
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp instanceof MarginLayoutParams) {
			MarginLayoutParams mlp = (MarginLayoutParams) lp;
			width += mlp.leftMargin;
		}
		return width;
	}

	private int getRightMargin(View v) {
		int width = 0;
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp instanceof MarginLayoutParams) {
			MarginLayoutParams mlp = (MarginLayoutParams) lp;
			width += mlp.rightMargin;
		}
		return width;
	}

	public TabItemView getTabItem(int i) {
		return (TabItemView) tabStrip.getChildAt(i);
	}

	/**
	 * Gives the tab at position full highlight and every other tab none, then cancels pending
	 * scroll corrections.
	 */
	public void highlightTab(int position) {
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			TabItemView item = getTabItem(i);

			if (i == position) {
				item.setHighlight(1.0f);
			} else {
				item.setHighlight(0.0f);
			}
		}
		scrollHandler.removeMessages(1);
		invalidate();
	}

	/**
	 * Returns 0 for an empty or unknown id, so such ids map to the first tab.
	 */
	public int indexOfTab(String id) {
		List<FeedItem> categories = categoryModel.getTabList();
		int index = 0;
		if (!TextUtils.isEmpty(id)) {
			for (int i = 0; i < categories.size(); i++) {
				if (categories.get(i).getId().equals(id)) {
					index = i;

					break;
				}
			}
		}
		return index;
	}
}
