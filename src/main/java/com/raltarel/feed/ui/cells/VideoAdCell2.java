/*
 * Builds a video ad cell: a full-width area of about 16:9 that holds a cover image, a gradient
 * shadow and a white title, and under it a fixed-height bar with a one-line description, a tag and
 * the attach info view chained left to right. initViews creates these views on top of what the
 * parent's initViews sets up. bindItem fills them with the title, the first image as the cover,
 * and a description and tag picked from the item's display tags. The title is set back to white
 * after both bindItem and markRead, whatever colour the parent applies.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.image.ImageLoader;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.Label;
import com.raltarel.feed.ui.widget.TagTextView;
import com.raltarel.feed.ui.widget.VideoAttachAdView;
import com.elbebex.mastersim.R;

import java.util.List;

/**
 * 
 * 视频广告列表项
 *
 */
public class VideoAdCell2 extends AdCell {

    /**
     * Shows the item's first image, or the placeholder background when the item has none.
     */
    protected ImageView coverImage;
    /**
     * Shows the label that bindItem picks as the tag; hidden when none is found.
     */
    private TagTextView tagView;
    /**
     * Shows the description text; hidden when bindItem finds none. Hiding it does not clear the
     * old text.
     */
    private TextView descText;

    public VideoAdCell2(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        // No padding, so the video area spans the full cell width.
        setPadding(0, 0, 0, 0);

        // 视频
        RelativeLayout rlVideo = new RelativeLayout(this.context);
        rlVideo.setId(R.id.feed_item_content);
        // Height follows a 1.78 width-to-height ratio, about 16:9. A 1080px screen gives 606px.
        int videoHeight = (int) (DisplayUtils2.getScreenWidth() / 1.78f);
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, videoHeight);
        // The video area is added to this container before the bottom bar, so it comes first.
        this.addView(rlVideo, videoParams);

        RelativeLayout rlBottom = new RelativeLayout(context);
        LinearLayout.LayoutParams rlBottomParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.araapp_feed_video_info_height));
        this.addView(rlBottom, rlBottomParams);

        // Used only for the cover. The shadow gets its own params of the same MATCH_PARENT size,
        // so both fill the video area.
        RelativeLayout.LayoutParams plParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // 视频封面图
        coverImage = new ImageView(context);
        coverImage.setId(R.id.feed_item_image1);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rlVideo.addView(coverImage, plParams);

        // 渐变视图
        View coverShadow = new View(context);
        coverShadow.setBackgroundResource(R.drawable.araapp_video_cover_shadow);
        // Added after the cover and before the title, so the drawing order is cover, shadow, then
        // title.
        rlVideo.addView(coverShadow, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 标题
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_white));
        titleView.setMaxLines(2);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // No alignment rule is set, so the title sits at the top-left of the video area, offset by
        // these margins.
        titleParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_video_big_ad_title_top_margin);
        titleParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_video_big_ad_title_left_margin);
        titleParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_video_big_ad_title_right_margin);
        rlVideo.addView(titleView, titleParams);

        // 一行描述
        descText = new TextView(context);
        // The id is needed because the tag is placed RIGHT_OF this view.
        descText.setId(R.id.feed_list_desc);
        descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.araapp_feed_video_big_ad_title_size));
        descText.setGravity(Gravity.CENTER);
        descText.setTextColor(getResources().getColor(R.color.araapp_feed_title_text));
        RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        descParams.addRule(RelativeLayout.CENTER_VERTICAL);
        descParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_margin_left_right);
        rlBottom.addView(descText, descParams);

        // 标签
        tagView = new TagTextView(this.context);
        // The id is needed because the attach info is placed RIGHT_OF this view.
        tagView.setId(R.id.feed_item_tag);
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_video_big_ad_title_left);
        tagParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Description, tag and attach info are chained left to right on one vertically centred
        // line. The attach info is also pinned to the right edge.
        tagParams.addRule(RelativeLayout.RIGHT_OF, descText.getId());
        rlBottom.addView(tagView, tagParams);

        // 附加信息
        adView = new VideoAttachAdView(this.context);
        adView.setId(R.id.feed_item_attach_info);
        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_info));
        adViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // With both ALIGN_PARENT_RIGHT and RIGHT_OF set, RelativeLayout fixes both edges, so the
        // attach info spans from the tag's right edge to the bar's right edge despite
        // WRAP_CONTENT.
        adViewParams.addRule(RelativeLayout.RIGHT_OF, tagView.getId());
        rlBottom.addView(adView, adViewParams);
    }

    @Override
    public void markRead() {
        // The title is set back to white after the parent's markRead.
        super.markRead();
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_white));
    }

    @Override
    public void bindItem(FeedItem2 item) {
        // Called first, so the values set below are applied after whatever the parent sets.
        super.bindItem(item);
        FeedUtils.setTextMaybeHtml(titleView, item.getTitle());
        // Reapplied after super.bindItem so the title is white whatever the parent applied.
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_white));
        // 加载封面
        if (item.getImageCount() > 0) {
            String url1 = item.getImage(0);
            ImageLoader.getInstance().loadImage(url1, R.drawable.araapp_feed_image_bg, coverImage);
        } else {
            // With no images the placeholder is set directly, so a reused cell does not keep the
            // previous cover.
            coverImage.setImageResource(R.drawable.araapp_feed_image_bg);
        }

        // Stays empty when no label text is found, which hides the description.
        String descString = "";
        // Stays null when neither group has a second label, which hides the tag.
        Label targetLabel = null;

        // The description comes from the first label and the tag from the second label in the
        // group under key 0. Key 1 fills only what key 0 lacks: with key 0 = [A] and key 1 = [B,
        // C], the description is A and the tag is C. A null or empty label text counts as no
        // description.
        SparseArray<List<Label>> labelArray = item.getDisplayTags();
        if (labelArray != null && labelArray.size() > 0) {
            // get returns null when there is no key 0, for example when the array holds only key
            // 1. That case falls through to the key 1 lookup below: with key 1 = [B, C], the
            // description is B and the tag is C.
            List<Label> labelList = labelArray.get(0);
            if (labelList != null && labelList.size() > 0) {
                descString = labelList.get(0).getText();
                if (labelList.size() > 1) {
                    targetLabel = labelList.get(1);
                }
            }
            // 第一组缺少描述或标签时，从第二组补齐
            if (TextUtils.isEmpty(descString) || targetLabel == null) {
                // Each value is taken from key 1 only while it is still missing, so a value found
                // under key 0 is never replaced. With key 0 = [A, X] and A having text, key 1 is
                // not read at all.
                labelList = labelArray.get(1);
                if (TextUtils.isEmpty(descString) && labelList != null && labelList.size() > 0) {
                    descString = labelList.get(0).getText();
                }
                if (targetLabel == null && labelList != null && labelList.size() > 1) {
                    targetLabel = labelList.get(1);
                }
            }
            if (!TextUtils.isEmpty(descString)) {
                FeedUtils.setVisibilityIfChanged(descText, View.VISIBLE);
                descText.setText(descString);
            } else {
                FeedUtils.setVisibilityIfChanged(descText, View.GONE);
            }
            if (targetLabel != null) {
                FeedUtils.setVisibilityIfChanged(tagView, View.VISIBLE);
                tagView.setModel(targetLabel);
            } else {
                FeedUtils.setVisibilityIfChanged(tagView, View.GONE);
            }
        } else {
            // A null or empty tag array hides both views, so a reused cell does not show the
            // previous ad's description or tag.
            FeedUtils.setVisibilityIfChanged(descText, View.GONE);
            FeedUtils.setVisibilityIfChanged(tagView, View.GONE);
        }

    }

}
