/*
 * Builds an ad cell whose title and optional ad label are drawn over a full-width image with a
 * shadow layer, followed by an attached-ad strip, and binds a feed item into it. The body is a
 * FrameLayout, so its children stack in add order: image, shadow over the image, white title near
 * the top, label in the bottom-right corner. The title is set white on bind and again after
 * markRead, so it stays white over the picture. The label is shown only for AppAdItem instances.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.ui.widget.AttachAdView;
import com.raltarel.core.image.ImageLoader;
import com.elbebex.mastersim.R;

public class VideoAdCell extends AdCell {
    /**
     * Hidden at first and shown only when the bound item is an AppAdItem.
     */
    protected TextView adLabel;
    protected ImageView image;

    public VideoAdCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        FrameLayout bodyLayout = new FrameLayout(mContext);
        // The body wraps its content, so its height comes from the image and shadow, both sized by
        // getBigImgHeight.
        addView(bodyLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        //attach
        adView = new AttachAdView(mContext);
        // Stored in the inherited adView field and added after the body, so the strip sits below
        // the picture.
        adView.setId(R.id.feed_item_attach_info);
        LinearLayout.LayoutParams infoLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_height_attach_info));
        addView(adView, infoLayoutParams);

        //image
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                getBigImgHeight());
        image = new ImageView(context);
        image.setId(R.id.feed_item_image1);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        image.setScaleType(scaleType);
        bodyLayout.addView(image, imageLayoutParams);

        //shadow
        View shadowView = new View(context);
        shadowView.setBackgroundResource(R.drawable.araapp_video_cover_shadow);
        // The shadow is the same size as the image and is added after it, so it is drawn over the
        // picture and under the title.
        bodyLayout.addView(shadowView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                getBigImgHeight()));

        //title
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_white));
        titleView.setMaxLines(2);
        FrameLayout.LayoutParams titleLayoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_video_big_ad_title_top_margin);
        titleLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_video_big_ad_title_left_margin);
        titleLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_video_big_ad_title_right_margin);
        // The title is added after the shadow, so it is drawn above it, offset by the top, left
        // and right margins.
        bodyLayout.addView(titleView, titleLayoutParams);

        adLabel = new TextView(mContext);
        adLabel.setText(R.string.appara_feed_ad);
        adLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_video_time));
        adLabel.setTextColor(getResources().getColor(R.color.araapp_feed_white));
        adLabel.setGravity(Gravity.CENTER);
        // Hidden until bindItem sees an AppAdItem.
        adLabel.setVisibility(View.GONE);
        adLabel.setBackgroundResource(R.drawable.araapp_feed_video_time_bg);
        // Horizontal padding only; the height comes from the layout params below.
        adLabel.setPadding(getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_video_time_left_right),
                0, getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_video_time_left_right), 0);

        FrameLayout.LayoutParams bigAdLabelLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time));
        // Bottom-right corner of the picture, inset by the video-time margins.
        bigAdLabelLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        bigAdLabelLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        bigAdLabelLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        bodyLayout.addView(adLabel, bigAdLabelLayoutParams);

    }

    @Override
    public void markRead() {
        // White is applied again after super.markRead, so the title stays white whatever color the
        // base class sets.
        super.markRead();
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_white));
    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);

        String title = item.getTitle();
        FeedUtils.setTextMaybeHtml(titleView, title);
        // Set on every bind, so a recycled cell's title returns to white even if markRead ran
        // before.
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_white));
        // Both branches set the image, so an earlier picture is replaced by the new image or by
        // the placeholder.
        if (item.getImageCount() > 0)
            ImageLoader.getInstance().loadImage(item.getImage(0), R.drawable.araapp_feed_image_bg, image);
        else
            image.setImageResource(R.drawable.araapp_feed_image_bg);

        // Both branches set the label's visibility, so a non-ad item bound after an ad hides the
        // label again.
        if (item instanceof AppAdItem) {
            FeedUtils.setVisibilityIfChanged(adLabel, View.VISIBLE);
        } else {
            FeedUtils.setVisibilityIfChanged(adLabel, View.GONE);
        }

    }
}
