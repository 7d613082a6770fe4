/*
 * Builds a feed cell with three children stacked in order: a content row, the attach-info strip
 * and a divider. In the content row, a small fixed-size image sits on the right, with a
 * photo-count badge in its lower right corner. The title is centered vertically to the image's
 * left, and the tag row and dislike button sit below the image. The inherited mTitle, mTags,
 * mDislike and mDivider are only placed here, not created. updateItem binds the title, the trimmed
 * tag array, the first picture and the gallery count.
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

import com.raltarel.core.android.BLDensity;
import com.raltarel.core.image.ImageLoader;
import com.raltarel.feed.R;
import com.raltarel.feed.Utils;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.GalleyItem;
import com.raltarel.feed.model.TagItem;
import com.raltarel.feed.ui.widget.AttachAdViewEx;
import com.raltarel.feed.ui.widget.PhotoSumTextView;

import java.util.List;

/**
 * One-picture cell with the title centered beside the image, and the tag row and dislike button
 * placed under the image.
 */
public class OnePicThreeLineCell extends AttachBaseCell {

    /**
     * Wraps the image and badge; its id is the anchor for the title, dislike button and tag row,
     * so it must be set before those rules are added.
     */
    protected FrameLayout mImageContainer;
    protected ImageView mPicView1;
    /**
     * Badge overlaid on the image; only updateItem changes its visibility after creation.
     */
    private PhotoSumTextView photoSumView;

    public  OnePicThreeLineCell(Context context) {
        super(context);
    }

    /**
     * Order of the addView calls on this view fixes the vertical order: the content row first,
     * then the attach info, then the divider.
     */
    protected void initView(Context context) {
        super.initView(context);
        RelativeLayout containView = new RelativeLayout(mContext);
        containView.setId(R.id.feed_item_content);
        LinearLayout.LayoutParams containViewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The same dimension also drives the divider's top margin below, so changing it moves both
        // gaps.
        containViewParam.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_top);
        addView(containView, containViewParam);
        //结尾
        mAttachAdView = new AttachAdViewEx(mContext);
        mAttachAdView.setId(R.id.feed_item_attach_info);
        LinearLayout.LayoutParams feedAttachInfoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_height_attach_info_ex));
        // Only a bottom margin is set, so the attach info sits directly under the content row.
        feedAttachInfoParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_margin_attach_info_bottom);
        addView(mAttachAdView, feedAttachInfoParams);

        // The divider is 1dp here, and its topMargin subtracts the same 1dp so margin plus line
        // equals margin_img_top; e.g. 12px minus a 2px line gives 10px.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, BLDensity.dp2px(1.0f));
        lineParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_top) - BLDensity.dp2px(1.0f);
        addView(mDivider, lineParams);


        mImageContainer = new FrameLayout(mContext);
        mImageContainer.setId(R.id.feed_item_imagelayout);
        // WRAP_CONTENT around a fixed-size image makes the container exactly the small image size.
        RelativeLayout.LayoutParams imgLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imgLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imgLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
        // Gap between the title column and the image.
        imgLayoutParam.leftMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_left);
        containView.addView(mImageContainer, imgLayoutParam);

        mPicView1 = new ImageView(mContext);
        mPicView1.setId(R.id.feed_item_image1);
        mPicView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Fixed width and height from the base cell; CENTER_CROP fills that box and crops the
        // overflow.
        FrameLayout.LayoutParams mPicViewLayoutParams = new FrameLayout.LayoutParams(getSmallImgWidth(), getSmallImgHeight());
        mImageContainer.addView(mPicView1, mPicViewLayoutParams);

        // Not set to GONE here; updateItem sets its visibility on every call, hiding it unless the
        // item is a gallery with a positive count.
        photoSumView = new PhotoSumTextView(mContext);
        FrameLayout.LayoutParams photoSumParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Gravity places the badge in the lower right corner; the margins inset it from the image
        // edges.
        photoSumParam.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        photoSumParam.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        photoSumParam.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        photoSumParam.height = getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time);
        mImageContainer.addView(photoSumView, photoSumParam);

        //标题
        RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The title spans the width left of the image and centers against the row's height. With
        // no max-lines set here, its line count comes from mTitle's own settings.
        titleParam.addRule(RelativeLayout.LEFT_OF, mImageContainer.getId());
        titleParam.addRule(RelativeLayout.CENTER_VERTICAL);
        containView.addView(mTitle, titleParam);

        //不喜欢
        RelativeLayout.LayoutParams disParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Anchored below the image, not the title, so the info row starts under the image's bottom
        // edge.
        disParams.addRule(RelativeLayout.BELOW, mImageContainer.getId());
        disParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        containView.addView(mDislike, disParams);
        // 标签
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_info));
        tagParams.addRule(RelativeLayout.BELOW, mImageContainer.getId());
        // Tags end at the dislike button, which needs an id for this rule.
        tagParams.addRule(RelativeLayout.LEFT_OF, mDislike.getId());
        containView.addView(mTags, tagParams);
    }

    @Override
    public void updateItem(FeedItem item) {
        // Base binding runs first; the rest of this method only touches this cell's views.
        super.updateItem(item);
        Utils.setText(mTitle, item.getTitle());
        SparseArray<List<TagItem>> itemArray = item.getTagArray();
        if (itemArray != null) {
            if (itemArray.size() > 1) {
                // Removes by key, not by index, and only when the array holds more than one key; a
                // null array is passed on unchanged.
                itemArray.remove(1);
            }
        }
        mTags.setDataToView(item.getTagArray());
        // Loads only the first picture URL, showing the placeholder drawable while it loads.
        if (item.getPicCount() > 0) {
            ImageLoader.getInstance().loadImage(item.getPicUrl(0), R.drawable.araapp_feed_image_bg, mPicView1);
        }
        if (item instanceof GalleyItem) {
            GalleyItem galleyItem = (GalleyItem) item;
            // The early return skips the hide below, so a shown badge is never hidden in the same
            // call.
            if (galleyItem.getGalleryCount() > 0) {
                Utils.setViewVisibale(photoSumView, View.VISIBLE);
                photoSumView.setPhotoSum(galleyItem.getGalleryCount());
                return;
            }
        }
        // Reached for non-gallery items and for galleries whose count is zero or negative.
        Utils.setViewVisibale(photoSumView, View.GONE);
    }
}
