/*
 * An ad strip for video that adds a download button aligned to the right of the base view and
 * keeps it in step with the download state. initView builds a clickable container that holds the
 * action label. It places an icon and a progress label in the same spot to the left of that
 * container. Every state change here leaves at most one of those two visible. bindDownload turns a
 * DetailEvent status into which of them is shown and what the action text says, then
 * updateProgress writes the percentage. setAdItem chooses between the download and web variants by
 * button type, and showInstalled switches to the installed label.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.android.app.download.DownloadEvents.DetailEvent;

import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.ActionAttach;
import com.elbebex.mastersim.R;

public class VideoAttachAdView extends AttachAdBaseView {

    private ImageView iconView;
    private TextView progressText;
    private TextView actionText;
    private FrameLayout downloadContainer;

    public VideoAttachAdView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        downloadContainer = new FrameLayout(context);

        // The id must be set before the LEFT_OF rules below refer to it, because RelativeLayout
        // matches those rules to the sibling by id.
        downloadContainer.setId(R.id.feed_item_download);
        downloadContainer.setPadding(
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_video_big_ad_process_right_margin),
                0, getResources().getDimensionPixelOffset(R.dimen.araapp_feed_dp_18), 0);
        // Clicks anywhere in the button area go to childListener along with parentCell, both
        // inherited from the base view. With no listener set, the click does nothing.
        downloadContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childListener != null) {
                    childListener.onCellClick(v, parentCell);
                }
            }
        });

        // The container fills the full height at the right edge, so the whole right strip can be
        // tapped. Its padding keeps the label away from the edge.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(downloadContainer, layout);

        iconView = new ImageView(context);
        RelativeLayout.LayoutParams ivl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ivl.addRule(RelativeLayout.CENTER_VERTICAL);
        ivl.addRule(RelativeLayout.LEFT_OF, downloadContainer.getId());
        addView(iconView, ivl);

        // Starts as GONE, so only the icon shows until a download status reports progress.
        progressText = new TextView(getContext());
        progressText.setVisibility(GONE);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.araapp_feed_text_size_attach_title_ex));
        progressText.setTextColor(getResources().getColor(R.color.araapp_feed_attach_title));
        progressText.setMaxLines(1);
        progressText.setEllipsize(TextUtils.TruncateAt.END);

        RelativeLayout.LayoutParams tvl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvl.addRule(RelativeLayout.CENTER_VERTICAL);
        tvl.addRule(RelativeLayout.LEFT_OF, downloadContainer.getId());
        addView(progressText, tvl);

        actionText = new TextView(context);
        actionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_title_ex));
        actionText.setTextColor(getResources().getColor(R.color.araapp_feed_attach_btn_text));
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.CENTER_VERTICAL;
        downloadContainer.addView(actionText, flp);
    }

    @Override
    public void bindDownload(DetailEvent event) {
        super.bindDownload(event);

        // A null event is treated as status -1, the state that shows the icon and the download
        // label.
        int status = event != null ? event.status : -1;

        switch (status) {
            case -1:
                FeedUtils.setVisibilityIfChanged(progressText, View.GONE);
                FeedUtils.setVisibilityIfChanged(iconView, View.VISIBLE);
                actionText.setText(R.string.araapp_feed_attach_download);
                break;
            // Statuses 1, 2 and 100 are all treated as downloading. They show the progress text
            // and offer the pause label.
            case 1:
            case 2:
            case 100://下载中
                FeedUtils.setVisibilityIfChanged(progressText, View.VISIBLE);
                FeedUtils.setVisibilityIfChanged(iconView, View.GONE);
                actionText.setText(R.string.araapp_feed_attach_download_pause);
                break;
            case 4: //下载暂停
                FeedUtils.setVisibilityIfChanged(progressText, View.VISIBLE);
                FeedUtils.setVisibilityIfChanged(iconView, View.GONE);
                actionText.setText(R.string.araapp_feed_attach_download_resume);
                break;
            case 8://下载完成
                FeedUtils.setVisibilityIfChanged(progressText, View.GONE);
                FeedUtils.setVisibilityIfChanged(iconView, View.GONE);
                actionText.setText(R.string.araapp_feed_attach_download_install);
                break;
            // Any status not listed above hides both the icon and the progress text and shows the
            // plain download label.
            default:
                FeedUtils.setVisibilityIfChanged(progressText, View.GONE);
                FeedUtils.setVisibilityIfChanged(iconView, View.GONE);
                actionText.setText(R.string.araapp_feed_attach_download);
                break;

        }

        // The progress text is refreshed for every status, even when it is hidden, so it is
        // already current when it appears again.
        updateProgress(event);
    }

    private void updateProgress(DetailEvent event) {

        // With a null event, every value stays 0, so 0 is shown.
        int progress = 0;

        long current = 0, total = 0;
        if (event != null) {
            current = event.currentSize;
            total = event.totalSize;
            progress = event.progress;
        }
        //防止乱七八糟的数据导致进度没有在0-100之间
        if (current >= 0 && total > 0 && current <= total) {
            progress = (int) ((current / (float) total) * 100);
        }
        // A literal percent sign is appended after the formatted resource string.
        progressText.setText(getResources().getString(R.string.appara_feed_download_progress, progress) + "%");
    }

    @Override
    public void showInstalled() {
        // Hides both the icon and the progress text, leaving only the installed label in the
        // button.
        super.showInstalled();
        FeedUtils.setVisibilityIfChanged(progressText, View.GONE);
        FeedUtils.setVisibilityIfChanged(iconView, View.GONE);
        actionText.setText(R.string.araapp_feed_attach_download_installed);
    }

    @Override
    public void setAdItem(ActionAttach adItem) {
        super.setAdItem(adItem);
        // For button type "3", only the icon image and the label change, and visibility is left to
        // bindDownload. Any other type shows the eye icon with the web label and resets the strip
        // to show the icon only.
        if ("3".equals(adItem.getBtnType())) {
            iconView.setImageResource(R.drawable.araapp_feed_attach_download);
            actionText.setText(R.string.araapp_feed_attach_download);
        } else {
            FeedUtils.setVisibilityIfChanged(progressText, View.GONE);
            FeedUtils.setVisibilityIfChanged(iconView, View.VISIBLE);
            iconView.setImageResource(R.drawable.araapp_feed_big_video_ad_c_eye);
            actionText.setText(R.string.araapp_feed_attach_web);
        }

    }

    public VideoAttachAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoAttachAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
