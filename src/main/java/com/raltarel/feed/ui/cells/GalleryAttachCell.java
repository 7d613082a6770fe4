/*
 * Shows a gallery-style ad row: a title above one large center-cropped image, followed by a
 * GalleryAttachAdView strip of fixed height. initViews runs after the superclass setup, clears the
 * inherited background, and builds the title and image inside a RelativeLayout. bindItem fills the
 * title, restores its dark color and loads the first image; markRead turns the title white until
 * the next bind.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.ui.widget.GalleryAttachAdView;
import com.elbebex.mastersim.R;
import com.raltarel.core.image.ImageLoader;

public class GalleryAttachCell extends AdCell {
    protected ImageView imageView;
    protected FrameLayout imageContainer;

    public GalleryAttachCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        // Resource id 0 removes whatever background the superclass set.
        setBackgroundResource(0);

        RelativeLayout layout = new RelativeLayout(mContext);
        addView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Added to the cell after the RelativeLayout, so it follows the title and image, with
        // height araapp_feed_height_attach_info.
        adView = new GalleryAttachAdView(mContext);
        adView.setId(R.id.feed_item_attach_info);
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_height_attach_info));
        addView(adView, p2);

        // title
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_photo_dark_desc));
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = getResources().getDimensionPixelSize(
                R.dimen.araapp_feed_margin_title_top);
        textParams.bottomMargin = getResources().getDimensionPixelSize(
                R.dimen.araapp_feed_margin_title_bottom);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(titleView, textParams);

        imageContainer = new FrameLayout(mContext);
        imageContainer.setId(R.id.feed_item_imagelayout);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Places the image container under the title through the title's id.
        imageLayoutParams.addRule(RelativeLayout.BELOW, titleView.getId());
        layout.addView(imageContainer, imageLayoutParams);

        // The image fills the container's width, and getBigImgHeight sets its fixed height.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, getBigImgHeight());
        // image 1
        imageView = new ImageView(context);
        imageView.setId(R.id.feed_item_image1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageContainer.addView(imageView, frameLayoutParams);
    }

    @Override
    public void markRead() {
        super.markRead();
        // Turns the title white for a read item; bindItem reverts this.
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_white));
    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);
        FeedUtils.setTextMaybeHtml(titleView, item.getTitle());
        // Applied on every bind, so a reused view that markRead turned white starts dark again.
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_photo_dark_desc));

        // Loads the first image over the background placeholder; when the item has no images the
        // ImageView is not touched.
        if (item.getImageCount() > 0) {
            ImageLoader.getInstance().display(item.getImage(0), R.drawable.araapp_feed_image_bg,
                    imageView);
        }
    }
}
