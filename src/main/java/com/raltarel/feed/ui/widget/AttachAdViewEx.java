/*
 * Builds a compact ad-attachment row in code: a title and an optional progress percentage on the
 * left, and a divider, icon and action label on the right. setAdItem chooses the icon and label
 * from btnType. bindDownload swaps the title and label for download states and then calls
 * updateProgressText, which alone decides whether the percentage is shown, except in the cases
 * that hide it first. showInstalled resets to the installed label and the item title.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.ActionAttach;
import com.elbebex.mastersim.R;
import core.android.app.download.DownloadEvents;

public class AttachAdViewEx extends AttachAdBaseView {
    private ImageView iconView;
    private TextView titleText;
    private TextView buttonText;

    private TextView progressText;

    public AttachAdViewEx(Context context) {
        super(context);
    }

    public AttachAdViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachAdViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        this.setBackgroundResource(R.drawable.araapp_feed_attach_info_bg);
        LinearLayout infoView = new LinearLayout(context);
        // The id is needed because the title column's LEFT_OF rule references it.
        infoView.setId(R.id.feed_item_attach_info_layout);
        infoView.setPadding(getResources().getDimensionPixelOffset(R.dimen.araapp_feed_padding_attach_info_ex), 0,
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_padding_attach_info_ex), 0);
        infoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childListener != null) {
                    childListener.onCellClick(v, parentCell);
                }
            }
        });
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, getResources()
                .getDimensionPixelOffset(R.dimen.araapp_feed_height_attach_info_ex));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.addView(infoView, layoutParams);

        // The horizontal title column sits between the left edge and the info area and holds
        // titleText followed by progressText.
        LinearLayout textView = new LinearLayout(context);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.LEFT_OF, infoView.getId());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.addView(textView, layoutParams);

        // A thin vertical divider, sized from dimensions, separating the title column from the
        // icon and label.
        View div = new View(getContext());
        div.setBackgroundColor(getResources().getColor(R.color.araapp_feed_attach_divider));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_width_attach_divider),
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_height_attach_divider)
        );
        params.gravity = Gravity.CENTER_VERTICAL;
        params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.araapp_feed_margin_attach_btn_right);
        infoView.addView(div, params);

        iconView = new ImageView(getContext());
        iconView.setImageResource(R.drawable.araapp_feed_attach_download);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.CENTER_VERTICAL;
        imageParams.rightMargin = getResources()
                .getDimensionPixelOffset(R.dimen.araapp_feed_margin_attach_download_right);
        infoView.addView(iconView, imageParams);

        buttonText = new TextView(getContext());
        buttonText.setText(R.string.araapp_feed_attach_download);
        buttonText.setTextColor(getResources().getColor(R.color.araapp_feed_attach_btn_text));
        buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.araapp_feed_text_size_attach_info_btn_ex));
        buttonText.setMaxLines(1);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_VERTICAL;
        infoView.addView(buttonText, textParams);


        titleText = new TextView(getContext());
        titleText.setTextColor(getResources().getColor(R.color.araapp_feed_attach_title));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_title_ex));
        titleText.setMaxLines(1);
        titleText.setId(R.id.feed_item_attach_title);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams textLParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textLParams.leftMargin = getResources()
                .getDimensionPixelSize(R.dimen.araapp_feed_margin_attach_title_left);
        textLParams.gravity = Gravity.CENTER_VERTICAL;
        textView.addView(titleText, textLParams);


        progressText = new TextView(getContext());
        // Hidden until updateProgressText has a percentage below 100 to show.
        progressText.setVisibility(View.GONE);
        progressText.setTextColor(getResources().getColor(R.color.araapp_feed_attach_title));
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.araapp_feed_text_size_attach_title_ex));
        progressText.setMaxLines(1);
        progressText.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER_VERTICAL;
        textView.addView(progressText, progressParams);
    }


    /**
     * Unlike AttachAdView, download states replace the title text with status strings and restore
     * the item title when idle or completed. Cases -1, 16 and 8 read adItem directly, so they
     * expect setAdItem to have been called first.
     */
    @Override
    public void bindDownload(DownloadEvents.DetailEvent event) {
        super.bindDownload(event);
        // A null event is treated as status -1. Statuses with no case change only the progress
        // text.
        int status = event != null ? event.status : -1;
        switch (status) {
            case -1:
            case 16:
                buttonText.setText(getBtnTxt());
                FeedUtils.setVisibilityIfChanged(progressText, View.GONE);
                titleText.setText(StringUtils2.toStringSafe(adItem.getTitle()));
                break;
            // The paused and in-progress cases leave progressText's visibility to
            // updateProgressText.
            case 4:// paused
                buttonText.setText(R.string.araapp_feed_attach_download_resume);
                titleText.setText(getResources().getString(R.string.araapp_feed_attach_title_download_resume_ex));
                break;
            case 1:
            case 2:
            case 100:
                buttonText.setText(R.string.araapp_feed_attach_download_pause);
                titleText.setText(getResources().getString(R.string.araapp_feed_attach_title_download_pause_ex));
                break;
            case 8:// completed
            {
                buttonText.setText(R.string.araapp_feed_attach_download_install);
                FeedUtils.setVisibilityIfChanged(progressText, View.GONE);
                titleText.setText(StringUtils2.toStringSafe(adItem.getTitle()));
            }
        }

        // Runs for every status, so it can show progressText again after a case hid it, if the
        // byte counts give less than 100%.
        updateProgressText(event);
    }

    /**
     * Restores the item title only when an item is set; otherwise the title keeps its current
     * text.
     */
    @Override
    public void showInstalled() {
        super.showInstalled();

        buttonText.setText(R.string.araapp_feed_attach_download_installed);
        FeedUtils.setVisibilityIfChanged(progressText, View.GONE);
        if (adItem != null) {
            titleText.setText(StringUtils2.toStringSafe(adItem.getTitle()));
        }
    }

    /**
     * Shows "...N%" only for a computed percentage from 0 to 99 and hides it at 100. When the
     * sizes are invalid, a positive event.progress is shown as it is. For example, 512000 of
     * 2097152 bytes shows "...24%".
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
            progress = (int) ((float) current / (float) total * 100);
            // When current equals total the percentage is 100, so the text is hidden.
            if (progress >= 0 && progress < 100) {
                FeedUtils.setVisibilityIfChanged(progressText, View.VISIBLE);
                progressText.setText("..." + progress + "%");
            } else {
                FeedUtils.setVisibilityIfChanged(progressText, View.GONE);
            }
        } else if (progress > 0) {
            FeedUtils.setVisibilityIfChanged(progressText, View.VISIBLE);
            progressText.setText("..." +progress+"%");
        } else {
            FeedUtils.setVisibilityIfChanged(progressText, View.GONE);
        }
    }

    /**
     * Expects a non-null item, because getBtnType is called on it directly.
     */
    @Override
    public void setAdItem(ActionAttach item) {
        super.setAdItem(item);
        // btnType "3" shows the download icon, "4" the phone icon, and any other type hides the
        // icon.
        if ("3".equals(item.getBtnType())) {
            FeedUtils.setVisibilityIfChanged(iconView, View.VISIBLE);
            iconView.setImageResource(R.drawable.araapp_feed_attach_download);
        } else if ("4".equals(item.getBtnType())) {
            FeedUtils.setVisibilityIfChanged(iconView, View.VISIBLE);
            iconView.setImageResource(R.drawable.araapp_feed_attach_phone_icon);
        } else {
            FeedUtils.setVisibilityIfChanged(iconView, View.GONE);
        }
        // The label comes from getBtnTxt, so a non-empty btnTxt on the item overrides the
        // type-based label.
        buttonText.setText(getBtnTxt());


        titleText.setText(StringUtils2.toStringSafe(item.getTitle()));
    }

}
