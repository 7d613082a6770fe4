/*
 * Builds a feed cell with a two-line title, tags and a dislike control on the left and a small
 * image on the right, followed by an attached-ad strip and a divider, then binds a feed item into
 * it. The right-side frame holds the image and a photo-count badge; it is protected so subclasses
 * can add overlays such as a video time. Text views are positioned by RelativeLayout rules that
 * refer to the image frame, title and dislike ids, so those views are given their ids before the
 * rules are set. On bind, the title and trimmed tags are shown, the first image or a placeholder
 * is loaded, and the badge appears only for FeedItem3 items with a positive count.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.FeedItem3;
import com.raltarel.feed.model.Label;
import com.raltarel.feed.ui.widget.AttachAdViewEx;
import com.raltarel.feed.ui.widget.PhotoSumTextView;
import com.raltarel.core.image.ImageLoader;
import com.elbebex.mastersim.R;

import java.util.List;

public class SmallImagePhotoSumCell extends AdCell {

    /**
     * Wraps its content, so its size comes from the image's getSmallImgWidth by getSmallImgHeight
     * box.
     */
    protected FrameLayout imageLayout;
    protected ImageView image;
    /**
     * Starts GONE and has its visibility set again on every bind.
     */
    private PhotoSumTextView photoSumView;

    public SmallImagePhotoSumCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        RelativeLayout contentLayout = new RelativeLayout(mContext);
        contentLayout.setId(R.id.feed_item_content);
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin comes from the same dimension that the divider's margin below is derived
        // from.
        contentLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_top);
        addView(contentLayout, contentLayoutParams);

        //attach
        adView = new AttachAdViewEx(mContext);
        adView.setId(R.id.feed_item_attach_info);
        LinearLayout.LayoutParams infoLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_height_attach_info_ex));
        infoLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_margin_attach_info_top);
        infoLayoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_margin_attach_info_one_pic_bottom);
        addView(adView, infoLayoutParams);

        //divider
        LinearLayout.LayoutParams bottomDividerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils2.dip2px(0.5f));
        // The divider's top margin is the image top margin minus the divider's own 0.5 dp height.
        // For example, with a 10 px margin and dip2px(0.5f) giving 1 px, the margin becomes 9 px.
        bottomDividerLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_top)
                - DisplayUtils2.dip2px(0.5f);
        addView(dividerView, bottomDividerLayoutParams);

        //image
        imageLayout = new FrameLayout(mContext);

        imageLayout.setId(R.id.feed_item_imagelayout);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The left margin is the gap between the text block and the image frame.
        imageLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_left);
        contentLayout.addView(imageLayout, imageLayoutParams);

        //image
        image = new ImageView(mContext);
        image.setId(R.id.feed_item_image1);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        image.setScaleType(scaleType);
        FrameLayout.LayoutParams imgLayoutParams = new FrameLayout.LayoutParams(
                getSmallImgWidth(),
                getSmallImgHeight());
        imageLayout.addView(image, imgLayoutParams);

        //photo sum
        photoSumView = new PhotoSumTextView(mContext);
        photoSumView.setVisibility(View.GONE);
        FrameLayout.LayoutParams photoSumViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        photoSumViewParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        photoSumViewParams.height = getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time);
        photoSumViewParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        photoSumViewParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        // Added after the image, so the frame draws it on top, in the bottom-right corner.
        imageLayout.addView(photoSumView, photoSumViewParams);

        //text info
        RelativeLayout infoLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams infoParentLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The text block fills the space left of the image frame and is centred vertically against
        // it.
        infoParentLayoutParams.addRule(RelativeLayout.LEFT_OF, imageLayout.getId());
        infoParentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        contentLayout.addView(infoLayout, infoParentLayoutParams);
        titleView.setMaxLines(2);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        infoLayout.addView(titleView, titleLayoutParams);

        // Padding is applied only on the left and top, pushing the dislike icon away from the
        // title and tags.
        dislikeView.setPadding(
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_dislike_left),
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_dislike_top_bottom),
                0, 0);
        RelativeLayout.LayoutParams dislikeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dislikeLayoutParams.addRule(RelativeLayout.BELOW, titleView.getId());
        dislikeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The margin is the one-picture info margin minus the standard info margin. For example,
        // values of 12 px and 8 px give 4 px.
        dislikeLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_info_top_one_pic)
        - getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_info_top);
        infoLayout.addView(dislikeView, dislikeLayoutParams);

        // tags
        RelativeLayout.LayoutParams infoLayoutLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_size_tag_icon));
        infoLayoutLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_info_top_one_pic);
        infoLayoutLayoutParams.addRule(RelativeLayout.BELOW, titleView.getId());
        // The tags sit below the title, with the one-picture info margin as their gap, and stop at
        // the dislike control's left edge.
        infoLayoutLayoutParams.addRule(RelativeLayout.LEFT_OF, dislikeView.getId());
        infoLayout.addView(tagListView, infoLayoutLayoutParams);
    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);

        String title = item.getTitle();
        FeedUtils.setTextMaybeHtml(titleView, title);

        // Removes the entry under key 1 only when there are two or more entries; with one or none
        // the tags are shown unchanged.
        SparseArray<List<Label>> labels = item.getDisplayTags();
        if (labels != null && labels.size() > 1) {
            labels.remove(1);
        }
        tagListView.setDataToView(item.getDisplayTags());

        // Both branches set the image, so a previous item's picture is replaced either by the new
        // image or by the placeholder.
        if (item.getImageCount() > 0) {
            ImageLoader.getInstance().loadImage(item.getImage(0), R.drawable.araapp_feed_image_bg, image);
        } else {
            image.setImageResource(R.drawable.araapp_feed_image_bg);
        }

        // Every branch sets the badge's visibility. For example, a FeedItem3 with a count of 3
        // shows "3", and a count of 0 or any other item type hides the badge.
        if (item instanceof FeedItem3) {
            FeedItem3 video = (FeedItem3) item;
            if (video.getImgCnt() > 0) {
                FeedUtils.setVisibilityIfChanged(photoSumView, View.VISIBLE);
                photoSumView.setPhotoSum(video.getImgCnt());
            } else {
                FeedUtils.setVisibilityIfChanged(photoSumView, View.GONE);
            }
        } else {
            FeedUtils.setVisibilityIfChanged(photoSumView, View.GONE);
        }
    }
}
