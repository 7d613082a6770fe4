/*
 * Builds a feed cell with a title above a full-width image, then an attached-ad strip, a tag row
 * with a dislike control, and a divider, and fills it from a feed item. initViews must run before
 * bindItem, because bindItem writes into the views it creates and into the title, tag, dislike and
 * divider views inherited from AdCell. The image frame is kept in a protected field so subclasses
 * can stack more overlays on the picture. A photo-count badge sits in the frame's bottom-right
 * corner and is shown only for FeedItem3 items with a positive image count.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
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
import com.raltarel.feed.ui.widget.AttachAdView;
import com.raltarel.feed.ui.widget.PhotoSumTextView;
import com.raltarel.core.image.ImageLoader;
import com.elbebex.mastersim.R;

public class BigImagePhotoSumCell extends AdCell {

    /**
     * Shows the item's first image, cropped to fill the full width and the height from
     * getBigImgHeight.
     */
    protected ImageView image;
    /**
     * Holds the image and its overlays; protected so subclasses such as VideoBigImageCell can add
     * their own views on top of the picture.
     */
    protected FrameLayout imageLayout;
    /**
     * Starts GONE and has its visibility set again on every bind.
     */
    private PhotoSumTextView photoSumView;

    public BigImagePhotoSumCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        // The base class runs first because the title, tag, dislike and divider views placed below
        // are used here but not created here.
        super.initViews(context);

        RelativeLayout contentLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The cell's direct children are laid out in the order they are added: content block, ad
        // strip, tag row, divider. Moving an addView call moves that section.
        addView(contentLayout, contentLayoutParams);

        //attach info
        adView = new AttachAdView(mContext);
        // Assigned to the inherited adView field, so the base class works with this strip; the id
        // lets other views refer to it.
        adView.setId(R.id.feed_item_attach_info);
        LinearLayout.LayoutParams infoLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_height_attach_info));
        addView(adView, infoLayoutParams);

        //info
        RelativeLayout infoLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams infoParentLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(infoLayout, infoParentLayoutParams);
        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils2.dip2px(0.5f));
        // The 0.5 dp divider is added last, so it sits after the tag row.
        addView(dividerView, dividerLayoutParams);

        //title
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_title_top);
        titleLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_title_bottom);
        // The title is pinned to the top of the content block, and the image frame is placed below
        // it by id.
        titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        contentLayout.addView(titleView, titleLayoutParams);

        //image layout
        imageLayout = new FrameLayout(mContext);

        imageLayout.setId(R.id.feed_item_imagelayout);

        RelativeLayout.LayoutParams imageParentLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getBigImgHeight());
        // This rule uses titleView's id, so the title must carry a view id for the image to sit
        // under it.
        imageParentLayoutParams.addRule(RelativeLayout.BELOW, titleView.getId());
        contentLayout.addView(imageLayout, imageParentLayoutParams);

        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                getBigImgHeight());
        //image
        image = new ImageView(context);
        image.setId(R.id.feed_item_image1);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        // CENTER_CROP fills the fixed-height box and crops whatever overflows, keeping the
        // picture's aspect ratio.
        image.setScaleType(scaleType);
        imageLayout.addView(image, imageLayoutParams);

        photoSumView = new PhotoSumTextView(mContext);
        photoSumView.setVisibility(View.GONE);
        FrameLayout.LayoutParams photoSumViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time));
        // Bottom-right corner of the image; the margins keep the badge off the edges.
        photoSumViewParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        photoSumViewParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        photoSumViewParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        photoSumViewParams.height = getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time);
        imageLayout.addView(photoSumView, photoSumViewParams);

        // dislike
        RelativeLayout.LayoutParams dislikeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dislikeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        infoLayout.addView(dislikeView, dislikeLayoutParams);

        // tags
        RelativeLayout.LayoutParams infoLayoutLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_info));
        // The tag row is MATCH_PARENT wide but LEFT_OF the dislike control, so it ends where
        // dislike begins. That control needs an id for the rule to apply.
        infoLayoutLayoutParams.addRule(RelativeLayout.LEFT_OF, dislikeView.getId());
        infoLayout.addView(tagListView, infoLayoutLayoutParams);
    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);

        String title = item.getTitle();
        FeedUtils.setTextMaybeHtml(titleView, title);

        tagListView.setDataToView(item.getDisplayTags());

        // Both branches set the image, so the else branch clears any picture left from a previous
        // bind. The same drawable is also the placeholder handed to the loader.
        if (item.getImageCount() > 0) {
            ImageLoader.getInstance().loadImage(item.getImage(0), R.drawable.araapp_feed_image_bg, image);
        } else {
            image.setImageResource(R.drawable.araapp_feed_image_bg);
        }

        // Every branch sets the badge's visibility, so a badge from the previous item is hidden
        // when the new one has none. For example, a FeedItem3 with getImgCnt 5 shows the badge
        // with 5, while a count of 0 or a plain FeedItem2 hides it.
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
