/*
 * Builds a feed cell that shows one cover image with a gradient shadow over it, a small ad tag in
 * the top-right corner and a title of up to two lines along the bottom. The constructor stores
 * useRatio and then builds all children in initView. bindItem fills them from a FeedItem2 and
 * keeps that item for getItem. With useRatio on, bindItem also resizes the cover and shadow by the
 * item's position, so even and odd positions get different heights.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.image.ImageLoader;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.elbebex.mastersim.R;

/**
 * 封面图，标题叠加在底部
 *
 */
public class CoverTitleCell extends FrameLayout implements FeedCell {

    /**
     * Null until the first bindItem call; replaced on each bind and returned by getItem.
     */
    protected FeedItem2 item;
    /**
     * Read only in bindItem, where true turns on the position-based height change.
     */
    protected boolean useRatio;
    protected ImageView coverView;
    protected View shadowView;
    protected TextView titleView;
    private TextView adTag;

    /**
     * initView runs inside the constructor, so a subclass override runs before the subclass's own
     * field initializers.
     */
    public CoverTitleCell(Context context, boolean useRatio) {
        super(context);
        // Stored before initView runs, so an override of initView can already read it.
        this.useRatio = useRatio;
        initView(context);
    }

    protected void initView(Context context) {
        this.setBackgroundResource(R.drawable.araapp_framework_list_view_item_bg);
        setPadding(0, 0, 0, 0);

        // Half the screen width at a 0.5625 width-to-height ratio. A 1080px screen gives 540x960.
        float width = DisplayUtils2.getScreenWidth() / 2;
        LayoutParams params = new LayoutParams((int) width, (int) (width / 0.5625f));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, params);

        shadowView = new View(context);
        shadowView.setBackgroundResource(R.drawable.araapp_small_video_shadow);
        // The shadow shares the cover's params, so the two are the same size. Children draw in the
        // order they are added: the shadow lies over the cover, and the ad tag and title lie over
        // the shadow.
        addView(shadowView, params);

        adTag = new TextView(context);
        adTag.setText(R.string.appara_feed_ad);
        adTag.setBackgroundResource(R.drawable.araapp_feed_ad_tag_bg);
        adTag.setTextColor(getResources().getColor(R.color.araapp_feed_video_ad_tag_text));
        // Starts hidden; bindItem shows it only for an AppAdItem.
        adTag.setVisibility(View.GONE);
        adTag.setTextSize(10.0f);
        adTag.setPadding(DisplayUtils2.dip2px(4), DisplayUtils2.dip2px(1), DisplayUtils2.dip2px(4),
                DisplayUtils2.dip2px(1));
        LayoutParams adTagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With a 4dp top margin and an 8dp right margin, the tag sits just inside the cover's
        // top-right corner.
        adTagParams.gravity = Gravity.RIGHT | Gravity.TOP;
        adTagParams.topMargin = DisplayUtils2.dip2px(4);
        adTagParams.rightMargin = DisplayUtils2.dip2px(8);
        addView(adTag, adTagParams);

        titleView = new TextView(context);
        titleView.setId(R.id.feed_item_title);
        titleView.setIncludeFontPadding(false);
        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
        // second time as sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_title));
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_white));
        titleView.setMaxLines(2);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Bottom gravity with 8dp side margins and a 2dp bottom margin puts the title on the lower
        // edge, over the shadow.
        titleParams.gravity = Gravity.BOTTOM;
        titleParams.bottomMargin = DisplayUtils2.dip2px(2);
        titleParams.leftMargin = DisplayUtils2.dip2px(8);
        titleParams.rightMargin = DisplayUtils2.dip2px(8);
        addView(titleView, titleParams);
    }

    @Override
    public void bindItem(FeedItem2 item) {
        this.item = item;
        FeedUtils.setTextMaybeHtml(titleView, item.getTitle());

        // 瀑布流：偶数位与奇数位使用不同高度
        if (useRatio && item instanceof FeedItem) {
            // If useRatio is off or the item is not a FeedItem, this block is skipped and both
            // views keep their size from initView or from the last bind that resized them.
            // Position 0 is even and keeps the same 0.5625 ratio that initView uses. A negative
            // odd position gives a remainder of -1 and also takes the taller branch.
            if (((FeedItem) item).position % 2 == 0) {
                float width = DisplayUtils2.getScreenWidth() / 2;
                LayoutParams params = new LayoutParams((int) width, (int) (width / 0.5625f));
                // One params object is set on both views, so the shadow keeps covering exactly the
                // cover area.
                coverView.setLayoutParams(params);
                shadowView.setLayoutParams(params);
            } else {
                float width = DisplayUtils2.getScreenWidth() / 2;
                // Odd positions are taller: 540 / 0.4625 gives 1167px instead of 960.
                LayoutParams params = new LayoutParams((int) width, (int) (width / 0.4625f));
                coverView.setLayoutParams(params);
                shadowView.setLayoutParams(params);
            }

        }
        if (item.getImageCount() > 0) {
            String url1 = item.getImage(0);
            ImageLoader.getInstance().loadImage(url1, coverView);
        } else {
            // Cleared when there is no image, so a reused cell does not keep the previous cover.
            coverView.setImageDrawable(null);
        }
        // Set on every bind so that a reused cell does not keep the tag.
        if (item instanceof AppAdItem) {
            adTag.setVisibility(View.VISIBLE);
        } else {
            adTag.setVisibility(View.GONE);
        }
    }

    public void setChildListener(OnCellClickListener listener) {

    }

    @Override
    public FeedItem2 getItem() {
        return item;
    }

}
