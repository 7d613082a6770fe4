package com.elbebex.feed.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.core.model.NewsItem;

/**
 * The download progress of an attachment bar, in the title's place: a bar with the percent and
 * what the download is doing (2 running, 3 paused, 4 finished, 5 installed).
 */
public class WkFeedAttachProgressView extends LinearLayout {

    private final ProgressBar bar;
    private final TextView state;

    public WkFeedAttachProgressView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        addView(bar, new LayoutParams(getResources().getDimensionPixelSize(R.dimen.feed_width_attach_progress),
                LayoutParams.WRAP_CONTENT));
        state = new TextView(context);
        state.setTextColor(getResources().getColor(R.color.feed_attach_title));
        addView(state);
    }

    public void setProgress(int downloadedBytes, int totalBytes) {
        bar.setProgress(totalBytes > 0 ? (int) ((float) downloadedBytes / totalBytes * 100.0F) : 0);
    }

    /** The bar belongs to download attachments (type 3) only. */
    public void setAttachType(NewsItem model) {
        setVisibility(model.getAttachType() == 3 && getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    public void setDownloadState(NewsItem model) {
        switch (model.getDownloadStatus()) {
            case 2:
                state.setText(R.string.feed_attach_download_pause);
                break;
            case 3:
                state.setText(R.string.feed_attach_download_resume);
                break;
            case 4:
                bar.setProgress(100);
                state.setText(R.string.feed_attach_download_install);
                break;
            case 5:
                state.setText(R.string.feed_attach_download_installed);
                break;
            default:
                state.setText("");
                break;
        }
    }

    public void reset() {
        bar.setProgress(0);
        state.setText("");
    }
}
