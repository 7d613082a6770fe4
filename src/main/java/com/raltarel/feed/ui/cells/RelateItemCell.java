/*
 * Builds and fills a related-article row with a fixed height. A two-line title and a tag list sit
 * on the left, and a single cover image on the right, with an optional duration label over it.
 * initViews builds the tree once around the superclass's titleView, tagListView and dividerView.
 * bindItem sets the title, drops one tag group, loads the first image and shows the duration only
 * for VideoItem2 items with a positive duration.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.image.ImageLoader;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.Label;
import com.raltarel.feed.model.VideoItem2;
import com.raltarel.feed.ui.widget.VideoTimeView;
import com.elbebex.mastersim.R;

import java.util.List;

/**
 * 
 * 关联文章列表项，右侧单图
 *
 */
public class RelateItemCell extends BaseCell {

    private ImageView coverImage;
    private VideoTimeView timeView;

    public RelateItemCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        RelativeLayout layout = new RelativeLayout(this.context);
        // The content block has a fixed height of 82dp, so the title and tags must fit that space.
        layout.setId(R.id.feed_item_content);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(82));
        this.addView(layout, params);

        // 分隔线
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(
                        R.dimen.araapp_feed_video_detail_divider_height));
        this.addView(dividerView, lineParams);

        // 只显示一张图
        FrameLayout fl = new FrameLayout(this.context);
        fl.setId(R.id.feed_item_imagelayout);
        RelativeLayout.LayoutParams imglayParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The image frame is pinned to the right and centred vertically; the title block is laid
        // out to its left through this frame's id.
        imglayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imglayParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imglayParams.leftMargin = DisplayUtils2.dip2px(14);
        layout.addView(fl, imglayParams);

        coverImage = new ImageView(this.context);
        coverImage.setId(R.id.feed_item_image1);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                DisplayUtils2.dip2px(89), DisplayUtils2.dip2px(58));
        fl.addView(coverImage, imageParams);
        timeView = new VideoTimeView(this.context);
        timeView.setVisibility(View.GONE);
        FrameLayout.LayoutParams timeParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The duration label sits in the bottom-right corner of the cover and is inset by the same
        // margin on both sides.
        timeParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        timeParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        timeParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        fl.addView(timeView, timeParams);

        // 标题
        RelativeLayout titleLayout = new RelativeLayout(this.context);
        // The padding above and below the title block sets the gap between the title and the tags
        // and the row's edges.
        titleLayout.setPadding(0, DisplayUtils2.dip2px(11), 0, DisplayUtils2.dip2px(10));
        RelativeLayout.LayoutParams titleLayParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLayParams.addRule(RelativeLayout.LEFT_OF, fl.getId());
        layout.addView(titleLayout, titleLayParams);
        // The size is given in raw pixels (COMPLEX_UNIT_PX) because getDimensionPixelSize has
        // already converted the dimension.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_relate_title));
        titleView.setMaxLines(2);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleLayout.addView(titleView, titleParams);
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_size_tag_icon));
        // The title is pinned to the top and the tags to the bottom of the same block, so a long
        // two-line title can run toward the tags.
        tagParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        titleLayout.addView(tagListView, tagParams);

    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);
        FeedUtils.setTextMaybeHtml(titleView, item.getTitle());
        SparseArray<List<Label>> labelArray = item.getDisplayTags();
        // SparseArray.remove takes a key, not an index, so this drops the group stored under key 1
        // when there is more than one group.
        if (labelArray != null && labelArray.size() > 1) {
            labelArray.remove(1);
        }
        tagListView.setDataToView(item.getDisplayTags());
        // Only image 0 is used. With no images, the background drawable is shown.
        if (item.getImageCount() > 0) {
            String url1 = item.getImage(0);
            ImageLoader.getInstance().loadImage(url1, R.drawable.araapp_feed_image_bg, coverImage);
        } else {
            coverImage.setImageResource(R.drawable.araapp_feed_image_bg);
        }

        if (item instanceof VideoItem2) {
            VideoItem2 videoItem = (VideoItem2) item;
            // The duration is divided by 1000 before formatting, so 125000 becomes 125 seconds and
            // shows as 02:05.
            if (videoItem.getDuration() > 0) {
                FeedUtils.setVisibilityIfChanged(timeView, View.VISIBLE);
                this.timeView.setText(DateUtils.formatElapsedTime(videoItem
                        .getDuration() / 1000));
            } else {
                FeedUtils.setVisibilityIfChanged(timeView, View.GONE);
            }
        } else {
            FeedUtils.setVisibilityIfChanged(timeView, View.GONE);
        }
    }

}
