/*
 * Builds an ad-attachment row in code: a one-line title on the left with a size/pause line below
 * it, and on the right either a ProgressButton for download ads or a label with an optional phone
 * icon for other ads. setAdItem chooses which right-hand widget is visible from btnType.
 * bindDownload maps download events to the button text, colour and progress track, then always
 * finishes with updateProgressText, which writes the byte counts. showInstalled overrides all of
 * these with the installed state.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.ActionAttach;
import com.elbebex.mastersim.R;
import core.android.app.download.DownloadEvents;

import java.text.DecimalFormat;

public class AttachAdView extends AttachAdBaseView {
    /**
     * downloadButton and buttonLayout share one FrameLayout slot, and setAdItem keeps only one of
     * them visible.
     */
    private ProgressButton downloadButton;
    private TextView titleView;
    private ImageView phoneIcon;
    private TextView buttonText;
    private LinearLayout buttonLayout;

    /**
     * Holds sizeText on the left and pauseText on the right of the same line.
     */
    private FrameLayout sizeLayout;

    private TextView sizeText;
    private TextView pauseText;

    public AttachAdView(Context context) {
        super(context);
    }

    public AttachAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All views are built and added here, once per instance, from the base constructor.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);
        this.setBackgroundResource(R.drawable.araapp_feed_attach_info_bg);

        FrameLayout infoView = new FrameLayout(context);
        // The id must be set before the title column's LEFT_OF rule references it; without it,
        // that rule has no anchor.
        infoView.setId(R.id.feed_item_attach_info_layout);
        infoView.setPadding(DisplayUtils2.dip2px(30), DisplayUtils2.dip2px(10), DisplayUtils2.dip2px(18),
                DisplayUtils2.dip2px(10));
        infoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childListener != null) {
                    childListener.onCellClick(v, parentCell);
                }
            }
        });
        // Fixed height from a dimension and aligned right, so the info area keeps its width and
        // the title column gets the rest.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, getResources()
                .getDimensionPixelOffset(R.dimen.araapp_feed_height_attach_info));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.addView(infoView, layoutParams);

        LinearLayout textView = new LinearLayout(context);
        textView.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = getResources()
                .getDimensionPixelSize(R.dimen.araapp_feed_margin_attach_title_left);
        // LEFT_OF plus ALIGN_PARENT_LEFT stretch the title column between the left edge and the
        // info area, so long titles end in an ellipsis instead of running under the button.
        layoutParams.addRule(RelativeLayout.LEFT_OF, infoView.getId());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.addView(textView, layoutParams);
        titleView = new TextView(getContext());
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_attach_title));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_title));
        titleView.setMaxLines(1);
        titleView.setId(R.id.feed_item_attach_title);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        textView.addView(titleView);
        sizeLayout = new FrameLayout(context);
        textView.addView(sizeLayout);

        buttonLayout = new LinearLayout(context);
        buttonLayout.setBackgroundResource(R.drawable.araapp_feed_attach_btn_bg);
        buttonLayout.setPadding(DisplayUtils2.dip2px(3), 0, DisplayUtils2.dip2px(3), 0);
        // Starts hidden; setAdItem shows it only for non-download button types.
        buttonLayout.setVisibility(GONE);
        FrameLayout.LayoutParams infoViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        infoView.addView(buttonLayout, infoViewParams);

        // Gets a fixed width from a dimension and the full info-area height, so the progress track
        // spans the whole button.
        downloadButton = new ProgressButton(getContext());
        downloadButton.setText(R.string.araapp_feed_attach_download);
        downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_download_text));
        downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_info_btn));
        downloadButton.setMaxLines(1);
        downloadButton.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_width_attach_btn),
                ViewGroup.LayoutParams.MATCH_PARENT);
        infoView.addView(downloadButton, params);


        phoneIcon = new ImageView(getContext());
        phoneIcon.setImageResource(R.drawable.araapp_feed_attach_phone_small);
        LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        phoneParams.gravity = Gravity.CENTER_VERTICAL;
        buttonLayout.addView(phoneIcon, phoneParams);

        buttonText = new TextView(getContext());
        buttonText.setTextColor(getResources().getColor(R.color.araapp_feed_attach_btn_text));
        buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_info_btn));
        buttonText.setMaxLines(1);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_VERTICAL;
        buttonLayout.addView(buttonText, textParams);


        // The text size is the title size divided by 1.5; for example, a 30px title gives 20px
        // here.
        sizeText = new TextView(getContext());
        sizeText.setTextColor(getResources().getColor(R.color.araapp_feed_attach_title));
        sizeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_title) / 1.5f);
        sizeText.setMaxLines(1);
        sizeText.setEllipsize(TextUtils.TruncateAt.END);
        sizeText.setText("0B/0B");
        FrameLayout.LayoutParams textViewFramLayout = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textViewFramLayout.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_attach_title_top);
        sizeLayout.addView(sizeText, textViewFramLayout);

        pauseText = new TextView(getContext());
        pauseText.setTextColor(getResources().getColor(R.color.araapp_feed_attach_title));
        pauseText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_title) / 1.5f);
        pauseText.setMaxLines(1);
        pauseText.setEllipsize(TextUtils.TruncateAt.END);
        pauseText.setText(getResources().getString(R.string.araapp_feed_attach_title_download_pause));
        FrameLayout.LayoutParams pauseTextFramLayout = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        pauseTextFramLayout.topMargin = getResources()
                .getDimensionPixelSize(R.dimen.araapp_feed_margin_attach_title_top);
        // RIGHT gravity puts the pause or resume hint at the opposite end of sizeLayout from the
        // byte counts.
        pauseTextFramLayout.gravity = Gravity.RIGHT;
        sizeLayout.addView(pauseText, pauseTextFramLayout);
    }

    /**
     * Sets the button text, colour and track for the status, then lets updateProgressText set the
     * progress value and size text. Because updateProgressText runs last, it can replace the
     * sizeText set by a case.
     */
    @Override
    public void bindDownload(DownloadEvents.DetailEvent event) {
        super.bindDownload(event);
        // A null event is treated as status -1. Statuses with no case leave the button unchanged,
        // and only the progress text is updated.
        int status = event != null ? event.status : -1;
        switch (status) {
            // No event: shows the item's label again on a cleared button and hides the size line.
            case -1:
                downloadButton.resetProgress();//重置进度条
                downloadButton.setText(getBtnTxt());
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_download_text));
                FeedUtils.setVisibilityIfChanged(sizeLayout, View.GONE);
                break;
            // Same button reset as -1, but the size line stays visible with "0B/0B" and the pause
            // hint.
            case 16:
                downloadButton.resetProgress();
                downloadButton.setText(getBtnTxt());
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_download_text));

                FeedUtils.setVisibilityIfChanged(sizeLayout, View.VISIBLE);
                FeedUtils.setVisibilityIfChanged(pauseText, View.VISIBLE);
                FeedUtils.setVisibilityIfChanged(sizeText, View.VISIBLE);
                sizeText.setText("0B/0B");
                pauseText.setText(getResources().getString(R.string.araapp_feed_attach_title_download_pause));
                break;
            case 4:// paused
                downloadButton.showProgressTrack();
                downloadButton.setText(R.string.araapp_feed_attach_download_resume);
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_downloaded_text));

                FeedUtils.setVisibilityIfChanged(sizeLayout, View.VISIBLE);
                FeedUtils.setVisibilityIfChanged(pauseText, View.VISIBLE);
                FeedUtils.setVisibilityIfChanged(sizeText, View.VISIBLE);
                pauseText.setText(getResources().getString(R.string.araapp_feed_attach_title_download_resume));
                break;
            // These three statuses share the in-progress look: the track is visible, the button
            // offers pause, and the pause hint is shown.
            case 1:
            case 2:
            case 100:
                downloadButton.showProgressTrack();
                downloadButton.setText(R.string.araapp_feed_attach_download_pause);
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_downloaded_text));

                FeedUtils.setVisibilityIfChanged(sizeLayout, View.VISIBLE);
                FeedUtils.setVisibilityIfChanged(pauseText, View.VISIBLE);
                FeedUtils.setVisibilityIfChanged(sizeText, View.VISIBLE);
                pauseText.setText(getResources().getString(R.string.araapp_feed_attach_title_download_pause));
                break;
            case 8:// completed
            {
                // The bar is forced to full here; updateProgressText below may still set it again
                // from the byte counts.
                downloadButton.setProgress(100);
                downloadButton.setText(R.string.araapp_feed_attach_download_install);
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_downloaded_text));

                FeedUtils.setVisibilityIfChanged(sizeLayout, View.VISIBLE);
                FeedUtils.setVisibilityIfChanged(pauseText, View.GONE);
                FeedUtils.setVisibilityIfChanged(sizeText, View.VISIBLE);
                sizeText.setText(getResources().getString(R.string.araapp_feed_attach_title_download_install));
            }
        }

        // Runs for every status, including unmatched ones, so the bar and byte counts always
        // follow the latest event.
        updateProgressText(event);

    }

    /**
     * Fills the bar and hides the pause hint regardless of any earlier bindDownload state.
     */
    @Override
    public void showInstalled() {
        super.showInstalled();
        downloadButton.setProgress(100);
        downloadButton.setText(R.string.araapp_feed_attach_download_installed);
        downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_downloaded_text));

        FeedUtils.setVisibilityIfChanged(sizeLayout, View.VISIBLE);
        FeedUtils.setVisibilityIfChanged(sizeText, View.VISIBLE);
        FeedUtils.setVisibilityIfChanged(pauseText, View.GONE);
        sizeText.setText(getResources().getString(R.string.araapp_feed_attach_title_download_installed));
    }

    /**
     * Byte sizes take priority over event.progress. If 0 <= current <= total and total > 0, the
     * percentage is recomputed; otherwise a positive event.progress is used; otherwise the bar is
     * not touched.
     */
    private void updateProgressText(DownloadEvents.DetailEvent event) {
        long current = 0;
        long total = 0;
        int progress = 0;
        if (event != null) {
            current = event.currentSize;
            total = event.totalSize;
            progress = event.progress;
        }
        if (current >= 0 && total > 0 && current <= total) {
            // Truncating float percentage; for example, 512000 of 2097152 bytes gives 24.41,
            // stored as 24.
            progress = (int) ((float) current / (float) total * 100);
            downloadButton.setProgress(progress);
        } else if (progress > 0) {
            downloadButton.setProgress(progress);
        }
        // A progress of exactly 100, from either source, shows the install text instead of byte
        // counts.
        if (progress == 100) {
            sizeText.setText(getResources().getString(R.string.araapp_feed_attach_title_download_install));
        } else if (current >= 0 && total > 0 && current <= total) {
            // Current size is shown in KB until it reaches 1024 KB and in MB after that; total is
            // always in MB with at most two decimals. For example, 512000 of 2097152 bytes gives
            // "500KB/2MB", and 1536 KB gives "1.5MB".
            int curKb = (int) (current / 1024);
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            String totalMb = decimalFormat.format((float) total / 1024f / 1024f);
            String curMb = curKb + "KB";

            if (curKb >= 1024) {
                curMb = decimalFormat.format((float) curKb / 1024f) + "MB";
            }
            sizeText.setText(curMb + "/" + totalMb + "MB");
        } else {
            // Reached when the sizes are invalid and progress is not 100, including when the event
            // is null.
            sizeText.setText("0B/0B");
        }
    }

    /**
     * Expects a non-null item, because getBtnType is called on it directly. Switches the
     * right-hand area between the download button and the label layout.
     */
    @Override
    public void setAdItem(ActionAttach item) {
        super.setAdItem(item);
        // Download type: shows the progress button and size line, and hides the label layout.
        if ("3".equals(item.getBtnType())) {
            FeedUtils.setVisibilityIfChanged(buttonLayout, View.GONE);
            FeedUtils.setVisibilityIfChanged(downloadButton, View.VISIBLE);
            FeedUtils.setVisibilityIfChanged(sizeLayout, View.VISIBLE);
            downloadButton.setText(getBtnTxt());
        } else {
            FeedUtils.setVisibilityIfChanged(downloadButton, View.GONE);
            FeedUtils.setVisibilityIfChanged(sizeLayout, View.GONE);
            FeedUtils.setVisibilityIfChanged(buttonLayout, View.VISIBLE);
            // The phone icon is shown only for btnType "4"; other non-download types show the
            // label alone.
            if ("4".equals(item.getBtnType())) {
                FeedUtils.setVisibilityIfChanged(phoneIcon, View.VISIBLE);
            } else {
                FeedUtils.setVisibilityIfChanged(phoneIcon, View.GONE);
            }
            buttonText.setText(getBtnTxt());
        }
        titleView.setText(item.getTitle());
    }
}
