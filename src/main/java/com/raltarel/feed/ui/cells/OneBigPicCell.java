/*
 * Lays out a feed cell with a title above a full-width picture, then an attach view, a row with
 * tags and a dislike button, and a divider, in the order they are added to the cell. The title,
 * dislike button, tags and divider come from AttachBaseCell and are placed here but not created,
 * so super.initView must run first. updateItem binds the title, the tags and the first picture. It
 * shows a photo-count badge only for a GalleyItem with a positive gallery count.
 * OneBigPicVideoCell adds more overlays to mImageContainer once this initView has returned.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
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
import com.raltarel.feed.ui.widget.AttachAdView;
import com.raltarel.feed.ui.widget.PhotoSumTextView;

public class OneBigPicCell extends AttachBaseCell {
    /**
     * Frame that holds the picture and its overlays. It is protected so subclasses can stack extra
     * views on top.
     */
    protected FrameLayout mImageContainer;
    protected ImageView mPicView1;
    private PhotoSumTextView photoSumView;

    public OneBigPicCell(Context context) {
        super(context);
    }

    protected void initView(Context context) {
        // Runs first so the inherited views used below already exist.
        super.initView(context);
        RelativeLayout containView = new RelativeLayout(mContext);
        // The order of these addView calls on the cell sets the order of its children: the title
        // and picture block, the attach view, the info row, then the divider.
        addView(containView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 附加信息
        mAttachAdView = new AttachAdView(mContext);
        mAttachAdView.setId(R.id.feed_item_attach_info);
        LinearLayout.LayoutParams feedAttachInfoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.araapp_feed_height_attach_info));
        addView(mAttachAdView, feedAttachInfoParams);

        RelativeLayout infoContainer = new RelativeLayout(context);
        addView(infoContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, BLDensity.dp2px(0.5f));
        addView(mDivider, lineParams);

        RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParam.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_title_top);
        titleParam.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_title_bottom);
        titleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        containView.addView(mTitle, titleParam);

        mImageContainer = new FrameLayout(mContext);
        mImageContainer.setId(R.id.feed_item_imagelayout);
        RelativeLayout.LayoutParams imgLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getBigImgHeight());
        // Places the picture under the title by id. This rule only works if mTitle has been given
        // an id.
        imgLayoutParam.addRule(RelativeLayout.BELOW, mTitle.getId());
        containView.addView(mImageContainer, imgLayoutParam);

        // Uses the same getBigImgHeight value as the container, so the picture fills it exactly.
        // CENTER_CROP trims whatever overflows.
        FrameLayout.LayoutParams  mPicViewLayoutParams= new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, getBigImgHeight());
        mPicView1 = new ImageView(context);
        mPicView1.setId(R.id.feed_item_image1);
        mPicView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageContainer.addView(mPicView1, mPicViewLayoutParams);

        photoSumView = new PhotoSumTextView(mContext);
        photoSumView.setVisibility(View.GONE);
        FrameLayout.LayoutParams photoSumParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time));
        // Puts the badge in the picture's bottom-right corner, inset on both sides by the
        // video-time margin.
        photoSumParam.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        photoSumParam.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        photoSumParam.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        photoSumParam.height = getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time);
        mImageContainer.addView(photoSumView, photoSumParam);

        RelativeLayout.LayoutParams disParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        disParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        infoContainer.addView(mDislike, disParams);

        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_info));
        // The MATCH_PARENT width is cut off at the dislike button's left edge, so the tags take
        // the remaining width. This is why mDislike is added first with its id in place.
        tagParams.addRule(RelativeLayout.LEFT_OF, mDislike.getId());
        infoContainer.addView(mTags, tagParams);

    }

    @Override
    public void updateItem(FeedItem item) {
        // Lets the base class bind its shared parts before the fields specific to this layout are
        // filled.
        super.updateItem(item);
        Utils.setText(mTitle, item.getTitle());
        mTags.setDataToView(item.getTagArray());
        // Only the first picture URL is used. With a picture count of 0, no load is started.
        if (item.getPicCount() > 0) {
            ImageLoader.getInstance().loadImage(item.getPicUrl(0), R.drawable.araapp_feed_image_bg, mPicView1);
        }
        if (item instanceof GalleyItem) {
            GalleyItem galleyItem = (GalleyItem) item;
            // The early return keeps the badge visible. Every other path, such as a GalleyItem
            // with count 0 or an item that is not a gallery, falls through and hides it, so a
            // rebound cell never keeps an old count.
            if (galleyItem.getGalleryCount() > 0) {
                Utils.setViewVisibale(photoSumView, View.VISIBLE);
                photoSumView.setPhotoSum(galleyItem.getGalleryCount());
                return;
            }
        }
        Utils.setViewVisibale(photoSumView, View.GONE);
    }

}
