/*
 * Lays out a feed cell with a fixed-size thumbnail on the right and, to its left, a title of up to
 * two lines with tags and a dislike button below it. An AttachAdViewEx and a divider follow. The
 * inherited title, tags, dislike button and divider are positioned with RelativeLayout rules that
 * refer to view ids, so each id must be set before a rule uses it. updateItem binds the title, may
 * remove one tag entry, loads the first picture and toggles a photo-count badge for galleries.
 * OnePicVideoCell adds a duration overlay to mImageContainer.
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

public class OnePicCell extends AttachBaseCell {

    /**
     * Frame around the thumbnail. It is protected so subclasses can add overlays to it.
     */
    protected FrameLayout mImageContainer;
    protected ImageView mPicView1;
    private PhotoSumTextView photoSumView;

    public OnePicCell(Context context) {
        super(context);
    }

    protected void initView(Context context) {
        super.initView(context);
        RelativeLayout containView = new RelativeLayout(mContext);
        containView.setId(R.id.feed_item_content);
        LinearLayout.LayoutParams containViewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containViewParam.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_top);
        addView(containView, containViewParam);
        //结尾
        mAttachAdView = new AttachAdViewEx(mContext);
        mAttachAdView.setId(R.id.feed_item_attach_info);
        LinearLayout.LayoutParams feedAttachInfoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_height_attach_info_ex));
        feedAttachInfoParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_margin_attach_info_top);
        feedAttachInfoParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_margin_attach_info_one_pic_bottom);
        addView(mAttachAdView, feedAttachInfoParams);

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, BLDensity.dp2px(0.5f));
        // Subtracts the 0.5dp line height from the top-margin dimension so margin plus line add up
        // to that dimension. For example, with a 12px dimension and a 0.5dp line that rounds to
        // 1px, the margin is 11px.
        lineParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_top) - BLDensity.dp2px(0.5f);
        addView(mDivider, lineParams);

        mImageContainer = new FrameLayout(mContext);
        // This id has to be set here because the title area's LEFT_OF rule below reads it.
        mImageContainer.setId(R.id.feed_item_imagelayout);
        RelativeLayout.LayoutParams imgLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The thumbnail is pinned to the right and centred vertically, with a left margin that
        // keeps it apart from the title area.
        imgLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imgLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
        imgLayoutParam.leftMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_left);
        containView.addView(mImageContainer, imgLayoutParam);

        mPicView1 = new ImageView(mContext);
        mPicView1.setId(R.id.feed_item_image1);
        mPicView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail size comes from getSmallImgWidth and getSmallImgHeight. CENTER_CROP fills
        // that box and trims the excess.
        FrameLayout.LayoutParams mPicViewLayoutParams = new FrameLayout.LayoutParams(getSmallImgWidth(), getSmallImgHeight());
        mImageContainer.addView(mPicView1, mPicViewLayoutParams);

        photoSumView = new PhotoSumTextView(mContext);
        photoSumView.setVisibility(View.GONE);
        // The height is overwritten just below with the video-time height, so only the width stays
        // as wrap-content.
        FrameLayout.LayoutParams photoSumParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        photoSumParam.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        photoSumParam.height = getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time);
        photoSumParam.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        photoSumParam.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        mImageContainer.addView(photoSumView, photoSumParam);

        //左边标题区域
        RelativeLayout.LayoutParams picParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout titleContainer = new RelativeLayout(mContext);
        // The title area spans the width left of the thumbnail and is centred vertically beside
        // it.
        picParams.addRule(RelativeLayout.LEFT_OF, mImageContainer.getId());
        picParams.addRule(RelativeLayout.CENTER_VERTICAL);
        containView.addView(titleContainer, picParams);
        //标题
        mTitle.setMaxLines(2);
        RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleContainer.addView(mTitle, titleParam);
        mDislike.setPadding(getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_dislike_left),
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_dislike_top_bottom),
                0,
                0);
        RelativeLayout.LayoutParams disParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        disParams.addRule(RelativeLayout.BELOW, mTitle.getId());
        disParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The dislike button's top margin is the gap between the two dimensions, while the tags
        // use the full one-pic dimension. For example, with 10px and 6px, the button sits 4px
        // below the title and the tags sit 10px below it.
        disParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_info_top_one_pic) - getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_info_top);
        titleContainer.addView(mDislike, disParams);
        // 标签
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_size_tag_icon));
        tagParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_info_top_one_pic);
        tagParams.addRule(RelativeLayout.BELOW, mTitle.getId());
        tagParams.addRule(RelativeLayout.LEFT_OF, mDislike.getId());
        titleContainer.addView(mTags, tagParams);

    }

    @Override
    public void updateItem(FeedItem item) {
        super.updateItem(item);
        Utils.setText(mTitle, item.getTitle());
        SparseArray<List<TagItem>> itemArray = item.getTagArray();
        if (itemArray != null) {
            // When there is more than one entry, the entry under key 1 is removed.
            // SparseArray.remove takes a key, not an index, so with keys {0, 2} nothing is
            // removed. getTagArray is read again below, after this step.
            if (itemArray.size() > 1) {
                itemArray.remove(1);
            }
        }
        mTags.setDataToView(item.getTagArray());
        // Only the first picture URL is used. With a picture count of 0, no load is started.
        if (item.getPicCount() > 0) {
            ImageLoader.getInstance().loadImage(item.getPicUrl(0), R.drawable.araapp_feed_image_bg, mPicView1);
        }
        if (item instanceof GalleyItem) {
            GalleyItem galleyItem = (GalleyItem) item;
            // The early return keeps the badge shown. Every other path, including a GalleyItem
            // with count 0, falls through and hides it.
            if (galleyItem.getGalleryCount() > 0) {
                Utils.setViewVisibale(photoSumView, View.VISIBLE);
                photoSumView.setPhotoSum(galleyItem.getGalleryCount());
                return;
            }
        }
        Utils.setViewVisibale(photoSumView, View.GONE);
    }
}
