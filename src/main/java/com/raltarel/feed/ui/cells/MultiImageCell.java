/*
 * Builds and fills a feed row that shows a title, a row of three equally sized images, a tag list,
 * a dislike button and an ad info strip, with an optional photo-count badge on the third image.
 * initViews builds the view tree once, placing views the superclass supplies (titleView,
 * dividerView, dislikeView, tagListView) alongside the image views it creates itself. bindItem
 * then fills that tree for each FeedItem2. It sets the title and tags, loads up to three image
 * URLs and shows the count badge only for FeedItem3 items.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.image.ImageLoader;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.FeedItem3;
import com.raltarel.feed.ui.widget.AttachAdViewEx;
import com.raltarel.feed.ui.widget.PhotoSumTextView;
import com.elbebex.mastersim.R;

/**
 * 
 * 三张图列表项，组图
 *
 */
public class MultiImageCell extends AdCell {

    /**
     * Count badge over the bottom-right corner of the third image; it stays hidden unless bindItem
     * sees a FeedItem3 with a positive image count.
     */
    private PhotoSumTextView photoSum;
    /**
     * The three image slots are left, centre and right in one row; bindItem fills them by
     * position, from image index 0 to 2.
     */
    protected ImageView firstImage;
    protected ImageView secondImage;
    protected ImageView thirdImage;

    public MultiImageCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        // 内容
        RelativeLayout layout = new RelativeLayout(this.context);
        // The content block is added to this cell first, then the ad strip and then the divider,
        // so they follow in that order after anything the superclass added.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(layout, params);

        // 附加信息
        adView = new AttachAdViewEx(this.context);
        // The id is set before adding so that other views can refer to this strip.
        adView.setId(R.id.feed_item_attach_info);
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(
                        R.dimen.araapp_feed_height_attach_info_ex));
        // The bottom margin keeps the ad strip apart from the divider added just below it.
        adParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_margin_attach_info_bottom);
        addView(adView, adParams);

        // 分隔线
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(0.5f));
        // The divider is a fixed 0.5dp high, converted to pixels, and spans the full width.
        this.addView(dividerView, lineParams);

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title is pinned to the top of the content block, and the image row is anchored below
        // it.
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_title_top);
        titleParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_title_bottom);
        layout.addView(titleView, titleParams);

        RelativeLayout imgLayout = new RelativeLayout(this.context);
        imgLayout.setId(R.id.feed_item_imagelayout);
        RelativeLayout.LayoutParams imglayParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The image row is positioned by titleView's id, so titleView must have an id for the row
        // to sit under the title.
        imglayParams.addRule(RelativeLayout.BELOW, titleView.getId());
        layout.addView(imgLayout, imglayParams);

        firstImage = new ImageView(this.context);
        firstImage.setId(R.id.feed_item_image1);
        firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // All three images take the same width and height from getSmallImgWidth and
        // getSmallImgHeight, so the row's look depends on those sizes fitting three across.
        RelativeLayout.LayoutParams leftImgParams = new RelativeLayout.LayoutParams(getSmallImgWidth(),
                getSmallImgHeight());
        leftImgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imgLayout.addView(firstImage, leftImgParams);

        secondImage = new ImageView(this.context);
        secondImage.setId(R.id.feed_item_image2);
        secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams middleImgParams = new RelativeLayout.LayoutParams(getSmallImgWidth(),
                getSmallImgHeight());
        // The middle image is centred, not placed with LEFT_OF or RIGHT_OF, so the gaps depend on
        // the row width minus three image widths.
        middleImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imgLayout.addView(secondImage, middleImgParams);

        thirdImage = new ImageView(this.context);
        thirdImage.setId(R.id.feed_item_image3);
        thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams rightImgParams = new RelativeLayout.LayoutParams(getSmallImgWidth(),
                getSmallImgHeight());
        rightImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imgLayout.addView(thirdImage, rightImgParams);
        // The badge starts as GONE so rows without a count never show a stale one.
        photoSum = new PhotoSumTextView(this.context);
        photoSum.setVisibility(View.GONE);
        RelativeLayout.LayoutParams photoSumParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        photoSumParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Bottom alignment uses the third image's id, which is already set above, so the badge
        // sits on that image's lower edge.
        photoSumParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.feed_item_image3);
        photoSumParams.height = getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time);
        photoSumParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        photoSumParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        imgLayout.addView(photoSum, photoSumParams);

        // 不喜欢小X
        RelativeLayout.LayoutParams dislikeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The dislike button and the tag list both go below the image row; the tags stop at the
        // left of the dislike button.
        dislikeParams.addRule(RelativeLayout.BELOW, imgLayout.getId());
        dislikeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(dislikeView, dislikeParams);

        // TAG
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_info));
        tagParams.addRule(RelativeLayout.BELOW, imgLayout.getId());
        tagParams.addRule(RelativeLayout.LEFT_OF, dislikeView.getId());
        layout.addView(tagListView, tagParams);

    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);
        // The title goes through FeedUtils.setTextMaybeHtml, so it may contain markup.
        FeedUtils.setTextMaybeHtml(titleView, item.getTitle());
        tagListView.setDataToView(item.getDisplayTags());
        // When the count is zero or less, the image block is skipped and the image views keep
        // whatever they showed before.
        int imageSize = item.getImageCount();
        if (imageSize > 0) {
            String url1 = "", url2 = "", url3 = "";
            // Counts above three are capped, so an item with 5 images shows only images 0, 1 and
            // 2.
            if (imageSize > 3) {
                imageSize = 3;
            }
            // Each URL starts as an empty string. With imageSize 2, url3 stays empty and the third
            // slot gets the background drawable.
            if (imageSize == 3) {
                url1 = item.getImage(0);
                url2 = item.getImage(1);
                url3 = item.getImage(2);
            } else if (imageSize == 2) {
                url1 = item.getImage(0);
                url2 = item.getImage(1);
            } else if (imageSize == 1) {
                url1 = item.getImage(0);
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing URL at any index falls back
            // to the background drawable instead of a load.
            if (!TextUtils.isEmpty(url1)) {
                ImageLoader.getInstance().loadImage(url1, R.drawable.araapp_feed_image_bg, firstImage);
            } else {
                firstImage.setImageResource(R.drawable.araapp_feed_image_bg);
            }
            if (!TextUtils.isEmpty(url2)) {
                ImageLoader.getInstance().loadImage(url2, R.drawable.araapp_feed_image_bg, secondImage);
            } else {
                secondImage.setImageResource(R.drawable.araapp_feed_image_bg);
            }
            if (!TextUtils.isEmpty(url3)) {
                ImageLoader.getInstance().loadImage(url3, R.drawable.araapp_feed_image_bg, thirdImage);
            } else {
                thirdImage.setImageResource(R.drawable.araapp_feed_image_bg);
            }
        }
        // The badge count comes from getImgCnt, not from getImageCount, so it can differ from the
        // three images shown.
        if (item instanceof FeedItem3) {
            FeedItem3 feed = (FeedItem3) item;
            if (feed.getImgCnt() > 0) {
                FeedUtils.setVisibilityIfChanged(photoSum, View.VISIBLE);

                photoSum.setPhotoSum(feed.getImgCnt());
            } else {
                FeedUtils.setVisibilityIfChanged(photoSum, View.GONE);
            }
        } else {
            FeedUtils.setVisibilityIfChanged(photoSum, View.GONE);
        }
    }

}
