/*
 * Builds a compact ad attachment row with a one-line title on the left and, in a right-aligned
 * frame, either a progress download button or a container holding an optional phone icon and a
 * label. initView creates every child once. setAdItem then picks which of the two action widgets
 * is visible from the item's button type, and bindDownload and showInstalled restyle the download
 * button from download events. Clicks on the right-hand frame are forwarded to the inherited
 * childListener together with the inherited parentCell.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.ActionAttach;
import core.android.app.download.DownloadEvents.DetailEvent;
import com.elbebex.mastersim.R;

public class GalleryAttachAdView extends AttachAdBaseView {

    /**
     * Shown only when the ad's button type is "3"; its label and progress track follow the
     * download state pushed in through bindDownload.
     */
    private ProgressButton downloadButton;
    private ImageView phoneIcon;
    private TextView titleView;
    /**
     * Holds phoneIcon and btnText side by side, is shown for every button type other than "3", and
     * starts hidden.
     */
    private LinearLayout btnContainer;
    private TextView btnText;

    public GalleryAttachAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GalleryAttachAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryAttachAdView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        // info view
        FrameLayout infoView = new FrameLayout(context);
        infoView.setId(R.id.feed_item_attach_info_layout);
        infoView.setPadding(DisplayUtils2.dip2px(30), DisplayUtils2.dip2px(10),
                DisplayUtils2.dip2px(18), DisplayUtils2.dip2px(10));
        // Only the right-hand frame gets this listener, not the whole row, and a click does
        // nothing while childListener is null.
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childListener != null) {
                    childListener.onCellClick(v, parentCell);
                }
            }
        });
        int h = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_height_attach_info);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, h);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(infoView, params);

        // info-title
        titleView = new TextView(getContext());
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_photo_dark_desc));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_title));
        titleView.setMaxLines(1);
        titleView.setId(R.id.feed_item_attach_title);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_attach_title_left);
        // LEFT_OF combined with ALIGN_PARENT_LEFT stretches the title between the row's left edge
        // and the button frame. With one max line and END ellipsize, a long title is cut with an
        // ellipsis instead of running under the button.
        params.addRule(RelativeLayout.LEFT_OF, infoView.getId());
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(titleView, params);

        // btn
        btnContainer = new LinearLayout(context);
        btnContainer.setBackgroundResource(R.drawable.araapp_feed_attach_btn_bg);
        btnContainer.setPadding(DisplayUtils2.dip2px(3), 0, DisplayUtils2.dip2px(3), 0);
        FrameLayout.LayoutParams widthParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Both action widgets share the same FrameLayout, and setAdItem makes exactly one of them
        // visible, so this container starts hidden while the download button starts visible.
        btnContainer.setVisibility(GONE);
        infoView.addView(btnContainer, widthParams);

        downloadButton = new ProgressButton(getContext());
        downloadButton.setText(R.string.araapp_feed_attach_download);
        downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_download_text));
        downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_info_btn));
        downloadButton.setMaxLines(1);
        downloadButton.setGravity(Gravity.CENTER);
        // The width comes from a fixed dimension instead of wrapping content, so the button keeps
        // its size as its label changes between download states.
        int w = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_width_attach_btn);
        widthParams = new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.MATCH_PARENT);
        infoView.addView(downloadButton, widthParams);

        phoneIcon = new ImageView(getContext());
        phoneIcon.setImageResource(R.drawable.araapp_feed_attach_phone_small);
        LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParam.gravity = Gravity.CENTER_VERTICAL;
        btnContainer.addView(phoneIcon, iconParam);

        btnText = new TextView(getContext());
        btnText.setTextColor(getResources().getColor(R.color.araapp_feed_attach_btn_text));
        btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_info_btn));
        btnText.setMaxLines(1);
        iconParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParam.gravity = Gravity.CENTER_VERTICAL;
        btnContainer.addView(btnText, iconParam);
    }


    @Override
    public void bindDownload(DetailEvent downloadModel) {
        super.bindDownload(downloadModel);

        int status = -1;
        if (downloadModel != null) {
            status = downloadModel.status;
        }

        switch (status) {
            case -1:
                downloadButton.resetProgress();
                downloadButton.setText(getBtnTxt());
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_download_text));
                break;
            case 100:
            case 1:
            case 2:
                downloadButton.showProgressTrack();
                downloadButton.setText(R.string.araapp_feed_attach_download_pause);
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_downloaded_text));
                break;
            case 8:
                downloadButton.setProgress(100);
                downloadButton.setText(R.string.araapp_feed_attach_download_install);
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_downloaded_text));
                break;
            case 4:
                downloadButton.showProgressTrack();
                downloadButton.setText(R.string.araapp_feed_attach_download_resume);
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_downloaded_text));
                break;
            case 16:
                downloadButton.resetProgress();
                downloadButton.setText(getBtnTxt());
                downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_download_text));
                break;
        }

        // Runs after every branch, including the reset ones, so a non-zero size or progress in the
        // same event can refill the bar right after resetProgress.
        updateProgress(downloadModel);
    }


    @Override
    public void showInstalled() {
        super.showInstalled();

        downloadButton.setProgress(100);
        downloadButton.setText(R.string.araapp_feed_attach_download_installed);
        downloadButton.setTextColor(getResources().getColor(R.color.araapp_feed_downloaded_text));
    }


    /**
     * Prefers the byte counts: current 30 and total 120 give a ratio of 0.25, so progress is 25.
     * When the counts are unusable (total 0, negative current, or current above total), it falls
     * back to the event's own progress. If that is not positive either, the button keeps whatever
     * progress it already had, which is also what happens for a null event.
     */
    private void updateProgress(DetailEvent downloadModel) {
        long current = 0;
        long total = 0;
        int progress = 0;

        if (downloadModel != null) {
            current = downloadModel.currentSize;
            total = downloadModel.totalSize;
            progress = downloadModel.progress;
        }

        if (current >= 0 && total > 0 && current <= total) {
            // Multiplying by 1f first makes the division floating point; integer division would
            // give 0 for any current below total.
            downloadButton.setProgress((int) ((1f * current / total) * 100));
        } else if (progress > 0) {
            downloadButton.setProgress(progress);
        }
    }

    @Override
    public void setAdItem(ActionAttach adItem) {
        super.setAdItem(adItem);
        // "3": download button, "4": phone icon with text
        if ("3".equals(adItem.getBtnType())) {
            FeedUtils.setVisibilityIfChanged(btnContainer, GONE);
            FeedUtils.setVisibilityIfChanged(downloadButton, VISIBLE);
            downloadButton.setText(getBtnTxt());
        } else {
            FeedUtils.setVisibilityIfChanged(downloadButton, GONE);
            FeedUtils.setVisibilityIfChanged(btnContainer, VISIBLE);
            if ("4".equals(adItem.getBtnType())) {
                FeedUtils.setVisibilityIfChanged(phoneIcon, VISIBLE);
            } else {
                FeedUtils.setVisibilityIfChanged(phoneIcon, GONE);
            }
            btnText.setText(getBtnTxt());
        }
        titleView.setText(adItem.getTitle());
    }
}
