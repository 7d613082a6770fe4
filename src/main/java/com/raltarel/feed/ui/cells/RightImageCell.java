/*
 * Builds an 82 dp tall row with an 89 by 58 dp image on the right, a title and tag row filling the
 * space to its left, and a 0.3 dp divider below, then binds a feed item into it. The text block is
 * placed LEFT_OF the image by id, so the image is given its id and added before that rule is set.
 * bindItem sets the title, removes the tag entry under key 1 when there are at least two entries,
 * shows the tags, and loads the first image or a placeholder.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.Label;
import com.raltarel.core.image.ImageLoader;
import com.elbebex.mastersim.R;

import java.util.List;

public class RightImageCell extends BaseCell {

    /**
     * Fixed 89 by 58 dp and center-cropped, so any source picture fills the box.
     */
    protected ImageView image;

    public RightImageCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        RelativeLayout contentLayout = new RelativeLayout(mContext);
        contentLayout.setId(R.id.feed_item_content);
        // The whole content block has a fixed height of 82 dp, so the two-line title and the tag
        // row must fit inside it.
        addView(contentLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils2.dip2px(82.0f)));

        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils2.dip2px(0.3f));
        addView(dividerView, dividerLayoutParams);

        //image
        image = new ImageView(mContext);
        image.setId(R.id.feed_item_image1);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        image.setScaleType(scaleType);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                DisplayUtils2.dip2px(89.0f),
                DisplayUtils2.dip2px(58.0f));
        imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Centering the 58 dp image in the 82 dp row leaves 12 dp above and 12 dp below it.
        imageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // This 14 dp margin is the gap between the text block and the image.
        imageLayoutParams.leftMargin = DisplayUtils2.dip2px(14.0f);
        contentLayout.addView(image, imageLayoutParams);

        //text info
        RelativeLayout infoLayout = new RelativeLayout(mContext);
        // Padding of 11 dp on top and 10 dp on the bottom is applied inside the text block and
        // kept clear of the title and tags.
        infoLayout.setPadding(0, DisplayUtils2.dip2px(11.0f), 0, DisplayUtils2.dip2px(10.0f));
        RelativeLayout.LayoutParams infoParentLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The text block runs from the left edge to the image's left margin, so the title wraps
        // before it reaches the picture.
        infoParentLayoutParams.addRule(RelativeLayout.LEFT_OF, image.getId());
        contentLayout.addView(infoLayout, infoParentLayoutParams);

        //title
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().
                getDimensionPixelSize(R.dimen.araapp_feed_text_size_relate_title));
        titleView.setMaxLines(2);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        infoLayout.addView(titleView, titleLayoutParams);

        // tags
        RelativeLayout.LayoutParams infoLayoutLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_size_tag_icon));
        // The tag row is anchored to the bottom of the text block and is as tall as one tag icon.
        infoLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        infoLayout.addView(tagListView, infoLayoutLayoutParams);
    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);

        String title = item.getTitle();
        FeedUtils.setTextMaybeHtml(titleView, title);

        // Removes the entry under key 1, and only when there are two or more entries; the tag list
        // is then given getDisplayTags() again.
        SparseArray<List<Label>> labels = item.getDisplayTags();
        if (labels != null && labels.size() > 1) {
            labels.remove(1);
        }

        tagListView.setDataToView(item.getDisplayTags());

        // Both branches set the image, so a cell that is bound again does not keep the earlier
        // item's picture.
        if (item.getImageCount() > 0) {
            ImageLoader.getInstance().loadImage(item.getImage(0), R.drawable.araapp_feed_image_bg, image);
        } else {
            image.setImageResource(R.drawable.araapp_feed_image_bg);
        }
    }
}
