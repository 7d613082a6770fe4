/*
 * Lays out a white card framed by 10dp gray bands. The card holds a HotSmallVideoView content area
 * with an icon-and-title overlay at its top left, then a bottom bar with a centered refresh prompt
 * and the dislike view on the right. bindItem hands the item to the content view, and tapping the
 * bottom bar asks that view to refresh. Touch dispatch stops the nearest ViewPager ancestor from
 * intercepting gestures, and on attach the cell drops its own click handling so only its inner
 * views respond.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.ui.componets.HotSmallVideoView;
import com.elbebex.mastersim.R;

public class HotSmallVideoCell extends BaseCell {
	private RelativeLayout bottomBar;
	private HotSmallVideoView contentView;

	public HotSmallVideoCell(Context context) {
		super(context);
		// 隐藏分割线
		setDividerVisibility(View.INVISIBLE);
	}

	@Override
	protected void initViews(Context context) {
		super.initViews(context);
		// Zero padding lets the white card and the gray bands reach the cell's edges.
		setPadding(0, 0, 0, 0);
		// BODY外层一个LinearLayout
		LinearLayout outermostLayout = new LinearLayout(context);
		outermostLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		outermostLayout.setOrientation(LinearLayout.VERTICAL);
		// Each LayoutParams here is created as 0x0 and then given its real width and height; only
		// those assigned values matter.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(0, 0);
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		addView(outermostLayout, lp);
		// 顶部灰色条
		View topView = new View(context);
		topView.setBackgroundColor(Color.parseColor("#F4F5F6"));
		LinearLayout.LayoutParams topLineLay = new LinearLayout.LayoutParams(0, 0);
		topLineLay.width = LayoutParams.MATCH_PARENT;
		topLineLay.height = DisplayUtils2.dip2px(10f);
		outermostLayout.addView(topView, topLineLay);
		// body内部layout
		RelativeLayout bodyBackgroundLayout = new RelativeLayout(context);
		LinearLayout.LayoutParams bodyLy = new LinearLayout.LayoutParams(0, 0);
		bodyLy.width = LayoutParams.MATCH_PARENT;
		bodyLy.height = LayoutParams.WRAP_CONTENT;
		outermostLayout.addView(bodyBackgroundLayout, bodyLy);
		// content外层layout
		RelativeLayout contentLayout = new RelativeLayout(context);
		// This id is the anchor for bottomBar's BELOW rule further down.
		contentLayout.setId(R.id.araapp_mid_content_layout);
		RelativeLayout.LayoutParams contentLayLp = new RelativeLayout.LayoutParams(0, 0);
		contentLayLp.width = LayoutParams.MATCH_PARENT;
		contentLayLp.height = LayoutParams.WRAP_CONTENT;
		contentLayLp.setMargins(DisplayUtils2.dip2px(0f), DisplayUtils2.dip2px(14f),
				DisplayUtils2.dip2px(0f), DisplayUtils2.dip2px(0f));
		bodyBackgroundLayout.addView(contentLayout, contentLayLp);
		// 内容区域
		contentView = new HotSmallVideoView(context);
		LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(0, 0);
		contentLp.width = LayoutParams.MATCH_PARENT;
		contentLp.height = LayoutParams.WRAP_CONTENT;
		contentLayout.addView(contentView, contentLp);
		// 小视频layout
		LinearLayout titleLayout = new LinearLayout(context);
		RelativeLayout.LayoutParams titleLayoutLP = new RelativeLayout.LayoutParams(0, 0);
		titleLayoutLP.width = LayoutParams.WRAP_CONTENT;
		titleLayoutLP.height = LayoutParams.WRAP_CONTENT;
		titleLayoutLP.setMargins(DisplayUtils2.dip2px(24.5f), DisplayUtils2.dip2px(10f),
				DisplayUtils2.dip2px(0f), DisplayUtils2.dip2px(0f));
		// Added after contentView with no position rules, so it is drawn on top of the content at
		// its top-left corner, offset 24.5dp right and 10dp down.
		contentLayout.addView(titleLayout, titleLayoutLP);
		// 小视频图标
		ImageView titleIcon = new ImageView(context);
		titleIcon.setImageResource(R.drawable.araapp_icon_hotnews);
		LinearLayout.LayoutParams titleIconLp = new LinearLayout.LayoutParams(0, 0);
		titleIconLp.width = LayoutParams.WRAP_CONTENT;
		titleIconLp.height = LayoutParams.WRAP_CONTENT;
		titleLayout.addView(titleIcon, titleIconLp);
		// 小视频标题
		TextView titleText = new TextView(context);
		// Gives the white bold title a dark shadow (radius 5, offset 2,2) so it stands out over
		// the content underneath.
		titleText.setShadowLayer(5, 2, 2, Color.parseColor("#66000000"));
		titleText.setText(R.string.araapp_feed_hot_smallvideo_view_title);
		titleText.setTypeface(null, Typeface.BOLD);
		titleText.setTextColor(Color.parseColor("#FFFFFFFF"));
		// sp2px converts 14sp to pixels, matching the COMPLEX_UNIT_PX unit passed here.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(14f));
		LinearLayout.LayoutParams titleTextLp = new LinearLayout.LayoutParams(0, 0);
		titleTextLp.width = LayoutParams.WRAP_CONTENT;
		titleTextLp.height = LayoutParams.WRAP_CONTENT;
		titleLayout.addView(titleText, titleTextLp);
		// 底部区域
		bottomBar = new RelativeLayout(context);
		bottomBar.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams bottomBarLp = new RelativeLayout.LayoutParams(0, 0);
		bottomBarLp.width = LayoutParams.MATCH_PARENT;
		bottomBarLp.height = LayoutParams.WRAP_CONTENT;
		// Sits under the content block through its id, with 5dp above and 10dp below.
		bottomBarLp.addRule(RelativeLayout.BELOW, R.id.araapp_mid_content_layout);
		bottomBarLp.setMargins(DisplayUtils2.dip2px(0f), DisplayUtils2.dip2px(5f),
				DisplayUtils2.dip2px(0f), DisplayUtils2.dip2px(10f));
		bodyBackgroundLayout.addView(bottomBar, bottomBarLp);
		// 刷新提示
		LinearLayout refreshLayout = new LinearLayout(context);
		refreshLayout.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams refreshLp = new RelativeLayout.LayoutParams(0, 0);
		refreshLp.width = LayoutParams.WRAP_CONTENT;
		refreshLp.height = LayoutParams.WRAP_CONTENT;
		refreshLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		bottomBar.addView(refreshLayout, refreshLp);
		// 刷新文字
		TextView refreshText = new TextView(context);
		refreshText.setText(R.string.araapp_feed_hotsoonvideo_view_title_new);
		refreshText.setTextColor(Color.parseColor("#FF333333"));
		refreshText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(14f));
		LinearLayout.LayoutParams refreshTextLp = new LinearLayout.LayoutParams(0, 0);
		refreshTextLp.width = LayoutParams.WRAP_CONTENT;
		refreshTextLp.height = LayoutParams.WRAP_CONTENT;
		refreshLayout.addView(refreshText, refreshTextLp);
		// 刷新图标
		ImageView refreshIcon = new ImageView(context);
		refreshIcon.setImageResource(R.drawable.araapp_feed_hotsoon_arrow_new);
		LinearLayout.LayoutParams refreshIconLp = new LinearLayout.LayoutParams(0, 0);
		// The arrow is 13dp square and sits 5dp to the right of the refresh text.
		refreshIconLp.width = DisplayUtils2.dip2px(13f);
		refreshIconLp.height = DisplayUtils2.dip2px(13f);
		refreshIconLp.setMargins(DisplayUtils2.dip2px(5f), DisplayUtils2.dip2px(0f),
				DisplayUtils2.dip2px(0f), DisplayUtils2.dip2px(0f));
		refreshLayout.addView(refreshIcon, refreshIconLp);
		// 更多
		LinearLayout moreLayout = new LinearLayout(context);
		moreLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams moreLayoutLp = new RelativeLayout.LayoutParams(0, 0);
		moreLayoutLp.width = LayoutParams.WRAP_CONTENT;
		moreLayoutLp.height = LayoutParams.WRAP_CONTENT;
		moreLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		moreLayoutLp.addRule(RelativeLayout.CENTER_VERTICAL);
		// 15dp of right padding keeps the dislike icon away from the card's right edge.
		dislikeView.setPadding(0, 0, DisplayUtils2.dip2px(15f), 0);
		// 更多按钮
		moreLayout.addView(dislikeView);
		bottomBar.addView(moreLayout, moreLayoutLp);
		// 底部分割线
		View bottomView = new View(context);
		bottomView.setBackgroundColor(Color.parseColor("#F4F5F6"));
		LinearLayout.LayoutParams bottomViewLay = new LinearLayout.LayoutParams(0, 0);
		bottomViewLay.width = LayoutParams.MATCH_PARENT;
		bottomViewLay.height = DisplayUtils2.dip2px(10f);
		// Added last to the outer column, so this gray band follows the body, mirroring the top
		// band.
		outermostLayout.addView(bottomView, bottomViewLay);
		// Must come after bottomBar is created, since the listener is attached to it.
		setupClickListener();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// keep the nearest ViewPager ancestor from stealing the touch
		ViewParent p = this;
		do {
			p = p.getParent();
			if (p instanceof ViewPager) {
				// Only the nearest ViewPager is asked, and the request also passes up to its own
				// ancestors. It is repeated on every event because a ViewGroup clears the flag
				// when a new down event arrives.
				p.requestDisallowInterceptTouchEvent(true);
				break;
			}
		} while (p != null);

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void bindItem(FeedItem2 data) {
		super.bindItem(data);
		// A null item is still passed to super.bindItem, but the content view is not updated.
		if (data != null)
			contentView.setData(data);
	}

	public void setupClickListener() {
		bottomBar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				contentView.requestRefresh();
			}
		});
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Runs on every attach, so any click listener set on the cell itself before it is shown is
		// removed; bottomBar and the inner views keep their own listeners.
		setClickable(false);
		setOnClickListener(null);
	}
}
