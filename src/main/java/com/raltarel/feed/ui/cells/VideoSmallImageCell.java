/*
 * Extends the small-image photo-count cell by adding a duration label in the bottom-right corner
 * of the image frame, filled from VideoItem2 items after the parent has bound the title, tags,
 * image and badge. The label is shown only for a positive duration and is hidden for any other
 * item.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.VideoItem2;
import com.raltarel.feed.ui.widget.VideoTimeView;
import com.elbebex.mastersim.R;

public class VideoSmallImageCell extends SmallImagePhotoSumCell {
    private VideoTimeView videoTimeView;

    public VideoSmallImageCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        // Must run first, because imageLayout is created in the parent's initViews.
        super.initViews(context);

        videoTimeView = new VideoTimeView(mContext);
        // Hidden until a positive duration is bound.
        videoTimeView.setVisibility(View.GONE);
        FrameLayout.LayoutParams videoTimeViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The same corner as the photo-count badge; added later, so it is drawn above the badge
        // when both are visible.
        videoTimeViewLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        videoTimeViewLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        videoTimeViewLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        imageLayout.addView(videoTimeView, videoTimeViewLayoutParams);
    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);

        if (item instanceof VideoItem2) {
            VideoItem2 video = (VideoItem2) item;
            // Read as milliseconds and divided by 1000, which truncates: 600000 shows 10:00 and
            // 59999 shows 00:59. Zero or a negative value hides the label.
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
