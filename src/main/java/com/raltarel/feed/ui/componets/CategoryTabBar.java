/*
 * Shows a horizontally scrolling strip of channel tabs: a HorizontalScrollView holds a
 * TabContainer that places ChannelTabView children side by side. setCategoryModel builds one tab
 * per ChannelTab and selects either the previous index or the first tab. A user tap goes through
 * TabContainer.onClick, which updates the shared selectedIndex and notifies OnTabListener.
 * selectTab, setSelected and setSelectedTab change the selection without calling the listener.
 * Each selection scrolls its tab into view. Tabs whose model is an AdItem get a one-time "show"
 * report when first seen on screen, checked on every layout pass and scroll change.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.model.AdItem;
import com.raltarel.feed.model.ChannelTab;
import com.raltarel.feed.report2.FeedReporter;
import com.elbebex.mastersim.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryTabBar extends RelativeLayout {

	// 编辑icon控件
	private ImageView editTabIcon;

	// 屏幕宽度
	private int screenWidth;

	// tab切换的回调接口
	private OnTabListener tabListener;

	/**
	 * These colors are applied to tabs built later in setTabItems and pushed to existing tabs by
	 * setTabColors, so either call order gives tabs the same colors.
	 */
	private int textOriginColor;
	private int textChangeColor;
	private int indicatorColor;

	// 分类tab的list
	private ArrayList<ChannelTab> categoryModels;
	// 当前选中的tab
	private int selectedIndex;
	// 存放tab控件容器的对象
	private HorizontalScrollView scrollView;
	// 存放tab控件的容器
	private TabContainer tabContainer;

	public interface OnTabListener {

		void onTabSelected(int index);

		void onTabReselected();
	}

	public class TabContainer extends FrameLayout implements OnClickListener {
		public TabContainer(Context context) {
			super(context);
		}

		/**
		 * 当tab没有在屏幕内完整显示的时候，让它完全显示在屏幕内。在切换和点击tab的时候需要调用。
		 * 
		 * @param position
		 *            tab的index
		 * @param offset
		 *            当前滑动的偏移量
		 */
		private void ensureTabVisible(int position, int offset) {

			// Returns when there are no tabs or the index is past the end. Negative positions are
			// screened out earlier by setSelected.
			int tabCount = getChildCount();
			if (tabCount <= 0 || position >= tabCount) {
				return;
			}

			// This container is the tabContainer instance, so this lookup reads its own child.
			View selectedChild = tabContainer.getChildAt(position);
			if (selectedChild != null) {
				// The visible scroll window is the screen width minus a 50dp reserve. On a
				// 1080px-wide screen at density 3, that is 1080 - 150 = 930px.
				int scrollAmount = DisplayUtils2.getScreenWidth()
						- DisplayUtils2.dip2px(50.0f);
				// Whatever their names, offsetForLeftEdge holds the tab's right edge plus its
				// right margin, and offsetForRightEdge holds its left edge minus its left margin.
				int offsetForLeftEdge = selectedChild.getRight() + offset
						+ getRightMargin(selectedChild);
				int offsetForRightEdge = selectedChild.getLeft() + offset
						- getLeftMargin(selectedChild);

				// 当滑动到最右侧的时候
				if (offsetForLeftEdge > scrollView.getScrollX() + scrollAmount) {
					scrollView.smoothScrollTo(offsetForLeftEdge - scrollAmount,
							0);
				}
				// 当滑动到最左侧的时候
				if (offsetForRightEdge < scrollView.getScrollX()) {

					// When the tab's left edge is scrolled off to the left, the scroll stops 14dp
					// before that edge, leaving a gap in front of the tab.
					int pad = DisplayUtils2.dip2px(14.0f);
					offsetForRightEdge -= pad;

					scrollView.smoothScrollTo(offsetForRightEdge, 0);
				}
			}
		}

		/** 选中某个tab，index不合法或该tab已选中时不处理 */
		public void selectTab(int position) {
			if (position < 0 || position >= getChildCount()
					|| selectedIndex == position) {
				return;
			}
			setSelected(position);
		}

		@Override
		public void onClick(View v) {
			// The clicked tab's index comes from its place among the container's children. A new
			// index selects the tab and calls onTabSelected. Tapping the tab that is already
			// selected calls only onTabReselected.
			if (v instanceof ChannelTabView) {
				ChannelTabView tv = (ChannelTabView) v;
				int position = indexOfChild(v);
				if (position < 0) {
					return;
				}
				if (selectedIndex != position) {
					setSelected(position);
					if (tabListener != null) {
						tabListener.onTabSelected(position);
					}
				} else {
					if (tabListener != null) {
						tabListener.onTabReselected();
					}
				}
			}
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			// Tabs sit edge to edge, starting at x = 0 and taking the full height. When the edit
			// icon is visible, the last tab is widened by the icon's 40dp so the icon space falls
			// inside it. Each layout pass also runs the ad exposure check.
			final int count = getChildCount();
			int displayLeft = 0;
			int displayRight = 0;

			for (int i = 0; i < count; i++) {
				final ChannelTabView child = (ChannelTabView) getChildAt(i);
				displayRight = displayLeft + child.getMeasuredWidth();
				// 给editicon留出空间，调整开始和结尾的位置
				if (i == count - 1) {
					if (editTabIcon != null
							&& editTabIcon.getVisibility() == View.VISIBLE) {
						displayRight += getEditTabIconWidth();
					}
				}
				getChildAt(i).layout(displayLeft, 0, displayRight, getHeight());
				reportTabExposure(child);
				displayLeft = displayRight;
			}
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// super.onMeasure measures the children first, which gives the loops below valid
			// measured widths to read.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			int totalWidth = 0;
			int layoutHeight = MeasureSpec.getSize(heightMeasureSpec);
			int count = getChildCount();
			if (count > 0) {
				int tabMargin = getResources().getDimensionPixelOffset(
						R.dimen.araapp_feed_margin_tab_item);
				int totalMargin = tabMargin * count;
				int realWidth = 0;
				for (int i = 0; i < count; i++) {
					int width = getChildAt(i).getMeasuredWidth();
					realWidth += width;
					// 总宽度已经超过了屏幕
					if (realWidth + totalMargin > screenWidth) {
						break;
					}
				}
				// 加上间隔后总宽度仍小于屏幕宽度时，将剩余宽度均分给每个tab，使tab铺满一屏
				if (realWidth + totalMargin < screenWidth) {
					tabMargin = (screenWidth - realWidth) / count;
				}
				for (int i = 0; i < count; i++) {
					int width = getChildAt(i).getMeasuredWidth();
					// Each child is re-measured at an exact width of its content width plus
					// tabMargin, so the padding becomes part of the tab's clickable area.
					getChildAt(i).measure(
							MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(width + tabMargin),
									MeasureSpec.EXACTLY), heightMeasureSpec);
					totalWidth += getChildAt(i).getMeasuredWidth();
				}
				if (editTabIcon != null
						&& editTabIcon.getVisibility() == View.VISIBLE) {
					totalWidth += getEditTabIconWidth();
				}
				setMeasuredDimension(totalWidth, layoutHeight);
			} else {
				// With no tabs, the size that super.onMeasure already set is kept.
				return;
			}
		}

		/** 设置某个tab为已选中状态，index不合法或该tab已选中时不处理 */
		public void setSelected(int position) {
			if (position < 0 || position >= getChildCount()
					|| selectedIndex == position) {
				return;
			}

			// The old index is range-checked because it is -1 before the first selection and can
			// point past the end after the tab list is rebuilt with fewer tabs.
			if (selectedIndex >= 0 && selectedIndex < getChildCount()) {
				getChildAt(selectedIndex).setSelected(false);
			}

			selectedIndex = position;
			getChildAt(selectedIndex).setSelected(true);

			invalidate();
			// The scroll runs after the new tab is marked, with no extra offset.
			ensureTabVisible(position, 0);
		}

		// 接口：设置某个tab为selected状态
		public void setSelectedTab(int selection) {
			if (selection < 0 || selection >= getChildCount()
					|| selectedIndex == selection) {
				return;
			}

			setSelected(selection);

			postInvalidate();

		}
	}

	public CategoryTabBar(Context context) {
		super(context);
		initViews();
	}

	/**
	 * The 40dp reserve is used by both onMeasure and onLayout, so the two stay consistent.
	 */
	private int getEditTabIconWidth() {
		return DisplayUtils2.dip2px(40.0f);
	}

	/** 把tab添加到容器中并设置点击监听 */
	private void addTabView(View tabView) {
		if (tabContainer != null) {
			final RelativeLayout.LayoutParams defaultLp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			tabContainer.addView(tabView, defaultLp);
			// Every tab shares the container as its click listener, and onClick reads the index
			// from the view's position among the children.
			tabView.setOnClickListener(tabContainer);
		}
	}

	/**
	 * Returns 0 unless the child's layout params carry margins. getRightMargin below works the
	 * same way.
	 */
	private int getLeftMargin(View child) {

		int margin = 0;

		ViewGroup.LayoutParams curParams = child.getLayoutParams();

		if (curParams instanceof MarginLayoutParams)
			margin = ((MarginLayoutParams) curParams).leftMargin;

		return margin;

	}

	private int getRightMargin(View child) {

		int margin = 0;

		ViewGroup.LayoutParams curParams = child.getLayoutParams();

		if (curParams instanceof MarginLayoutParams)
			margin = ((MarginLayoutParams) curParams).rightMargin;

		return margin;

	}

	private void createViews(Context context) {

		// Every scroll position change re-runs the exposure check on all tabs, so ad tabs scrolled
		// into view get reported.
		scrollView = new HorizontalScrollView(context) {
			// 在滑动的过程中，不断地对tab可见状态进行判断
			@Override
			protected void onScrollChanged(int l, int t, int oldl, int oldt) {
				super.onScrollChanged(l, t, oldl, oldt);
				int childCount = tabContainer.getChildCount();
				for (int i = 0; i < childCount; i++) {
					ChannelTabView child = (ChannelTabView) tabContainer
							.getChildAt(i);
					reportTabExposure(child);
				}
			}
		};
		scrollView.setHorizontalScrollBarEnabled(false);

		scrollView.setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);

		RelativeLayout.LayoutParams containerLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		addView(scrollView, containerLp);

		tabContainer = new TabContainer(context);
		tabContainer.setId(R.id.feed_channel_tab);
		RelativeLayout.LayoutParams tabLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		scrollView.addView(tabContainer, tabLp);

		// The edit icon starts hidden, and measuring and layout reserve space for it only while it
		// is visible.
		editTabIcon = new ImageView(context);
		editTabIcon.setVisibility(View.GONE);
	}

	/**
	 * 判定当前的tab是否处于可见的状态，注意该判断只针对滑动到边界位置而不完全可见的tab。
	 * 
	 * @param left
	 *            当前的tab距离左边的位置
	 * @param right
	 *            当前的tab距离右边的位置
	 */
	private boolean isTabVisible(int left, int right) {

		// 可见条件：左侧头部位置在屏幕内，或者右侧尾部位置在屏幕内
		if ((left > 0 && left < screenWidth)
				|| (right > 0 && right < screenWidth)) {
			return true;
		} else {
			return false;
		}

	}

	private void setTabItems(List<ChannelTab> models) {

		// Old tab views are dropped and one new tab is built per model, in list order, so a
		// child's index matches its position in the list.
		tabContainer.removeAllViews();
		if (models != null) {
			for (ChannelTab category : models) {
				ChannelTabView tab = new ChannelTabView(getContext());
				tab.setTextOriginColor(textOriginColor);
				tab.setTextChangeColor(textChangeColor);
				tab.setIndicatorColor(indicatorColor);
				tab.setModel(category);
				addTabView(tab);
			}
		}
	}

	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {
		// do nothing
	}

	private void reportTabExposure(ChannelTabView tab) {
		// The AdItem is marked finished before the report is sent, so each ad item reports "show"
		// at most once, whatever the number of later layouts and scrolls. Tab bounds are shifted
		// by scrollX into window coordinates.
		if (tab.getModel() instanceof AdItem) {
			AdItem item = (AdItem) tab.getModel();
			if (!item.isFinished()) {
				if (isTabVisible(tab.getLeft() - scrollView.getScrollX(),
						tab.getRight() - scrollView.getScrollX())) {
					item.markFinished();
					FeedReporter.getInstance().reportChannelEvent("show",
							tab.getModel());
				}
			}
		}
	}

	/**
	 * Returns the same list object that setCategoryModel received.
	 */
	public ArrayList<ChannelTab> getCategoryModel() {
		return categoryModels;
	}

	public int getSelected() {
		return selectedIndex;
	}

	public ChannelTab getTabModel(int index) {
		ChannelTabView tabView = (ChannelTabView) tabContainer.getChildAt(index);
		if (tabView != null) {
			return tabView.getModel();
		}
		return null;
	}

	public ChannelTabView getTabView(int index) {
		return (ChannelTabView) tabContainer.getChildAt(index);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	protected void initViews() {
		// -1 means no tab is selected. The screen width is read once here and used later for both
		// measuring and visibility checks.
		selectedIndex = -1;
		screenWidth = getResources().getDisplayMetrics().widthPixels; // 获取屏幕宽度
		createViews(getContext());
	}

	@Override
	public void scrollTo(int x, int y) {
		// Scrolling is forwarded to the inner scroll view, because that view, not this layout,
		// holds the scroll position. Calls that would not move it are skipped.
		if (x != scrollView.getScrollX() || y != scrollView.getScrollY()) {
			scrollView.scrollTo(x, y);
		}
	}

	// 根据model初始化该tabbar
	public void setCategoryModel(ArrayList<ChannelTab> models) {

		categoryModels = models;
		if (models != null) {
			setTabItems(models);
		}
		// The previous index is kept across a rebuild. selectedIndex is cleared first so that
		// setSelected's "already selected" guard does not skip marking the new tab views. If the
		// new list is shorter than the old index, nothing is selected and selectedIndex stays -1.
		int index = (selectedIndex == -1) ? 0 : selectedIndex;
		selectedIndex = -1;
		tabContainer.setSelected(index);
	}

	public void setOnTabListener(OnTabListener listener) {
		tabListener = listener;
	}

	public void setSelected(String channelId) {
		if (TextUtils.isEmpty(channelId)) {
			return;

		}
		// The first tab whose id matches wins. An id that matches no tab leaves position equal to
		// selectedIndex, so the call does nothing.
		int position = selectedIndex; // 默认
		if (categoryModels != null) {
			int size = categoryModels.size();
			for (int i = 0; i < size; i++) {
				if (channelId.equals(categoryModels.get(i).getId())) {
					position = i;
					break;
				}
			}
		}

		if (position != selectedIndex) {
			selectTab(position);
		}
	}

	public void setSelectedTab(int selection) {
		if (tabContainer == null) {
			return;
		}
		tabContainer.setSelectedTab(selection);
	}

	public void selectTab(int index) {
		tabContainer.selectTab(index);
	}

	public void setTabColors(int backgroundcolor, int textOriginColor, int textChangeColor, int indicatorColor) {
		// Only the background of the scroll view is recolored. The text and indicator colors are
		// stored for future tabs and applied to every current tab.
		scrollView.setBackgroundColor(backgroundcolor);
		this.textOriginColor = textOriginColor;
		this.textChangeColor = textChangeColor;
		this.indicatorColor = indicatorColor;
		int count = tabContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			ChannelTabView tab = (ChannelTabView) tabContainer.getChildAt(i);
			tab.setTextOriginColor(this.textOriginColor);
			tab.setTextChangeColor(this.textChangeColor);
			tab.setIndicatorColor(this.indicatorColor);
		}
	}

	public void setSelected(int position) {
		selectTab(position);
	}
}
