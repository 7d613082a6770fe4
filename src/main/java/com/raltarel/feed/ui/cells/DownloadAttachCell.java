/*
 * Renders an app-download feed row: a right-aligned square thumbnail, a title with a bottom row
 * holding a description and a ProgressButton, and the dislike view and tag list underneath.
 * initViews builds the view tree once and keeps references in the fields. bindItem fills the
 * title, tags and image, and for an AppAdItem it also sets the button label and app name,
 * remembering the label in buttonText. bindDownload later maps a DetailEvent's status onto the
 * button's text, color and track, then updateProgress sets the fill level; showInstalled sets the
 * full, installed state. Button taps go to childListener with this cell as parent.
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
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.Label;
import com.raltarel.feed.ui.widget.ProgressButton;
import com.elbebex.mastersim.R;
import core.android.app.download.DownloadEvents.DetailEvent;
import com.raltarel.core.image.ImageLoader;

import java.util.List;

public class DownloadAttachCell extends BaseCell implements DownloadStatusView {
    protected TextView descText;
    protected ProgressButton downloadButton;
    protected ImageView thumbnail;
    protected RelativeLayout bottomLayout;

    /**
     * Default-state button label, assigned only in bindItem for an AppAdItem; it is null until
     * such an item is bound, and bindDownload's reset branch reuses it.
     */
    protected String buttonText;

    public DownloadAttachCell(Context context) {
        super(context);
    }

    @Override
    public void bindDownload(DetailEvent event) {
        // A null event counts as status -1, so it lands in the reset branch; updateProgress then
        // sees zero sizes and leaves the fill as it was.
        int status = -1;
        if (event != null) {
            status = event.status;
        }
        switch (status) {
            case -1:
            // Both -1 and 16 clear the progress and restore the buttonText label with the normal
            // download text color.
            case 16: {
                downloadButton.resetProgress();
                downloadButton.setText(buttonText);
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_download_text));
            }
            break;
            case 1:
            case 2:
            // Statuses 1, 2 and 100 show the track with the attach_download_pause string; the fill
            // amount itself is set afterwards by updateProgress.
            case 100: {
                downloadButton.showProgressTrack();
                downloadButton.setText(R.string.araapp_feed_attach_download_pause);
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_downloaded_text));
            }
            break;
            // Status 4 keeps the track visible but switches to the attach_download_resume string.
            case 4: {
                downloadButton.showProgressTrack();
                downloadButton.setText(R.string.araapp_feed_attach_download_resume);
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_downloaded_text));
            }
            break;
            // Status 8 fills the bar and shows the install string; updateProgress below may still
            // overwrite the fill with the event's own numbers.
            case 8: {
                downloadButton.setProgress(100);
                downloadButton.setText(R.string.araapp_feed_attach_download_install);
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_downloaded_text));
            }
            break;
            // Any other status leaves text and color unchanged; only the progress below is
            // refreshed.
            default:
        }

        // Runs whatever branch was taken, so the fill follows the event's sizes even when the
        // label did not change.
        updateProgress(event);
    }

    private void updateProgress(DetailEvent event) {
        long totalBytes = 0;
        long bytesDone = 0;
        int progress = 0;
        if (event != null) {
            bytesDone = event.currentSize;
            totalBytes = event.totalSize;
            progress = event.progress;
        }

        // Byte counts take priority when they are consistent: totalBytes positive and bytesDone
        // within 0..totalBytes, which also rules out division by zero and keeps the result within
        // 0..100. For example, 512 of 2048 bytes gives 25. Otherwise a positive event.progress is
        // used as is, and if neither holds the button keeps its previous progress.
        if (bytesDone >= 0 && totalBytes > 0 && bytesDone <= totalBytes) {
            // The float cast makes the division fractional instead of integer, which would give 0
            // for any partial download; the final int cast truncates, so 1023 of 1024 bytes gives
            // 99, not 100.
            int percentage = (int) ((float) bytesDone / totalBytes * 100f);
            downloadButton.setProgress(percentage);
        } else if (progress > 0) {
            downloadButton.setProgress(progress);
        }
    }

    @Override
    public void showInstalled() {
        // Separate from bindDownload: a later bindDownload call replaces this label and color with
        // a status-based one.
        downloadButton.setProgress(100);
        downloadButton.setText(R.string.araapp_feed_attach_download_installed);
        downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_downloaded_text));
    }

    @Override
    protected void initViews(Context context) {
        // The superclass setup has to run first, because titleView, dividerView, dislikeView and
        // tagListView are used below but are not created here.
        super.initViews(context);

        RelativeLayout layout = new RelativeLayout(mContext);
        layout.setId(R.id.feed_item_content);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_top);
        addView(layout, params);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(1f));
        // The divider is 1dp tall and its top margin is 1dp short of margin_img_top, so the margin
        // plus the line span exactly that dimension.
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_img_top)
                - DisplayUtils2.dip2px(1f);
        addView(dividerView, params);

        RelativeLayout thumbnailLayout = new RelativeLayout(mContext);
        // This id is what the dislike view and tag list refer to in their BELOW rules further
        // down.
        thumbnailLayout.setId(R.id.feed_item_imagelayout);
        layout.addView(thumbnailLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        thumbnail = new ImageView(mContext);
        // The thumbnail needs an id so that infoLayout's LEFT_OF rule can point at it.
        thumbnail.setId(R.id.feed_item_image1);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_size_download_img),
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_size_download_img));
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageParams.leftMargin = getResources().getDimensionPixelSize(
                R.dimen.araapp_feed_margin_img_left);
        thumbnailLayout.addView(thumbnail, imageParams);

        LinearLayout infoLayout = new LinearLayout(mContext);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        imageParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The info column fills the width to the left of the thumbnail and is centered vertically
        // against it.
        imageParams.addRule(RelativeLayout.LEFT_OF, thumbnail.getId());
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        thumbnailLayout.addView(infoLayout, imageParams);

        titleView.setMaxLines(2);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        infoLayout.addView(titleView, params2);

        // spacer
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_margin_download_top));
        infoLayout.addView(new View(mContext), params);

        // download info
        bottomLayout = new RelativeLayout(mContext);
        params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        infoLayout.addView(bottomLayout, params2);

        downloadButton = new ProgressButton(mContext);
        // This id anchors descText's LEFT_OF rule.
        downloadButton.setId(R.id.feed_item_download);
        // Passes both the tapped button and this cell, so the listener can tell which child fired
        // and for which item; the null check covers a cell with no listener set.
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (childListener != null) {
                    childListener.onCellClick(view, DownloadAttachCell.this);
                }
            }
        });

        imageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomLayout.addView(downloadButton, imageParams);

        descText = new TextView(mContext);
        descText.setGravity(Gravity.CENTER_VERTICAL);
        descText.setSingleLine(true);
        descText.setEllipsize(TextUtils.TruncateAt.END);
        descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_title));
        descText.setTextColor(getResources().getColor(R.color.araapp_feed_download_desc));

        imageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Pinned at the left and stopped at the button's left edge, so a long app name is cut with
        // an ellipsis instead of running under the button.
        imageParams.addRule(RelativeLayout.LEFT_OF, downloadButton.getId());
        bottomLayout.addView(descText, imageParams);

        // dislike
        imageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        imageParams.addRule(RelativeLayout.BELOW, thumbnailLayout.getId());
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(dislikeView, imageParams);

        imageParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_info));
        imageParams.addRule(RelativeLayout.BELOW, thumbnailLayout.getId());
        // The tag list takes the width left of the dislike view, at the fixed
        // araapp_feed_height_info height.
        imageParams.addRule(RelativeLayout.LEFT_OF, dislikeView.getId());
        layout.addView(tagListView, imageParams);
    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);
        FeedUtils.setTextMaybeHtml(titleView, item.getTitle());

        SparseArray<List<Label>> ls = item.getDisplayTags();
        // SparseArray.remove takes a key, not an index, so this drops the entry keyed 1, and only
        // when the array holds at least two entries.
        if (ls != null && ls.size() > 1) {
            ls.remove(1);
        }
        tagListView.setDataToView(item.getDisplayTags());

        // With no images, the placeholder is set directly, so a reused cell does not keep a
        // previous item's thumbnail.
        if (item.getImageCount() > 0) {
            ImageLoader.getInstance().display(item.getImage(0), R.drawable.araapp_feed_image_bg,
                    thumbnail);
        } else {
            thumbnail.setImageResource(R.drawable.araapp_feed_image_bg);
        }
        if (item instanceof AppAdItem) {
            AppAdItem app = (AppAdItem) item;
            // The label falls back to the default string when the ad's own text is null or empty,
            // since TextUtils.isEmpty covers both.
            buttonText = getResources().getString(R.string.araapp_feed_attach_download);
            if (!TextUtils.isEmpty(app.getDownloadBtnText())) {
                buttonText = app.getDownloadBtnText();
            }

            // desc stays empty when the name is null or empty, so the description view is cleared,
            // not left with stale text.
            String desc = "";
            if (!TextUtils.isEmpty(app.getName())) {
                desc = app.getName();
            }

            // Shows the label right away; a following bindDownload may replace it with a status
            // label.
            downloadButton.setText(buttonText);
            descText.setText(desc);
        }
    }
}
