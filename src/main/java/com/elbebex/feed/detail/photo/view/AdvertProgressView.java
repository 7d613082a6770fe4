/*
 * Shows a download progress bar behind a text label, inflated from a layout in each constructor.
 * setProgress switches the view between a progress state and an idle button state: a value of zero
 * or more gives the progress state and a negative value gives the idle state. setText sets the
 * label in either state.
 */
package com.elbebex.feed.detail.photo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.feed.R;

public class AdvertProgressView extends RelativeLayout {
    private ProgressBar progressBar;
    private TextView downloadText;

    public AdvertProgressView(Context context) {
        super(context);
        init(context);
    }

    public AdvertProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdvertProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor, so progressBar and downloadText are set before any public
     * method can use them.
     */
    private void init(Context context) {
        inflate(context, R.layout.feed_photo_advert_progress, this);
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar_advert_download);
        downloadText = (TextView) this.findViewById(R.id.txt_photo_advert_download);
    }

    /**
     * A value such as 40 shows the bar at 40, with a transparent label background and white text.
     * A value such as -1 hides the bar and brings back the download background and the blue text.
     */
    public void setProgress(int progress) {
        if (progress >= 0) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
            downloadText.setBackgroundResource(R.drawable.feed_transparent);
            downloadText.setTextColor(Color.WHITE);
        } else {
            progressBar.setVisibility(View.GONE);
            downloadText.setBackgroundResource(R.drawable.feed_photo_advert_download_bg);
            downloadText.setTextColor(getResources().getColor(R.color.feed_photo_download_blue));
        }
    }

    public void setText(String title) {
        downloadText.setText(title);
    }
}
