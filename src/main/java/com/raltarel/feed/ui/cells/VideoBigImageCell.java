/*
 * Extends the big-image photo-count cell into a video cell by adding a centred play icon and a
 * duration label in the bottom-right corner of the image frame. The parent builds the layout and
 * binds the title, tags, image and photo count first; this class then sets the duration from
 * VideoItem2 items. The duration label is shown only when the duration is positive and is hidden
 * for any other item.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.VideoItem2;
import com.elbebex.mastersim.R;

public class VideoBigImageCell extends BigImagePhotoSumCell {

    /**
     * Starts GONE and has its visibility set again on every bind.
     */
    private TextView videoTimeView;

    public VideoBigImageCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        // Must run first, because imageLayout is created in the parent's initViews and is null
        // before that.
        super.initViews(context);

        ImageView playIcon = new ImageView(mContext);
        playIcon.setImageResource(R.drawable.araapp_feed_video_play);
        FrameLayout.LayoutParams playIconLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Centred over the picture; added after the image, so it is drawn on top of it.
        playIconLayoutParams.gravity = Gravity.CENTER;
        imageLayout.addView(playIcon, playIconLayoutParams);


        videoTimeView = new TextView(mContext);
        videoTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_video_time));
        videoTimeView.setTextColor(getResources().getColor(R.color.araapp_feed_white));
        videoTimeView.setGravity(Gravity.CENTER);
        videoTimeView.setVisibility(View.GONE);
        videoTimeView.setBackgroundResource(R.drawable.araapp_feed_video_time_bg);
        // Horizontal padding only; the height is fixed by the layout params below.
        videoTimeView.setPadding(getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_video_time_left_right),
                0, getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_video_time_left_right), 0);

        FrameLayout.LayoutParams videoTimeViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time));
        // The same corner as the photo-count badge, and added later, so if both are visible the
        // time is drawn over the badge.
        videoTimeViewLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        videoTimeViewLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        videoTimeViewLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        imageLayout.addView(videoTimeView, videoTimeViewLayoutParams);
    }

    @Override
    public void bindItem(FeedItem2 item) {
        // The parent binds first, so the image and photo-count badge are set before the duration
        // is handled.
        super.bindItem(item);

        if (item instanceof VideoItem2) {
            VideoItem2 video = (VideoItem2) item;
            // The duration is divided by 1000 before formatting, so it is read as milliseconds.
            // For example, 95000 gives 95 s, shown as 01:35, and 3725000 gives 1:02:05; zero or a
            // negative value hides the label.
            long duration = video.getDuration();
            if (duration > 0) {
                FeedUtils.setVisibilityIfChanged(videoTimeView, View.VISIBLE);
                videoTimeView.setText(DateUtils.formatElapsedTime(duration / 1000));
            } else {
                FeedUtils.setVisibilityIfChanged(videoTimeView, View.GONE);
            }
        } else {
            FeedUtils.setVisibilityIfChanged(videoTimeView, View.GONE);
        }

    }
}
