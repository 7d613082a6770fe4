/*
 * Turns the one-picture cell into a video cell. It adds a VideoTimeView in the bottom-right corner
 * of the inherited thumbnail container. For a VideoItem with a positive total time, the view shows
 * that time as a clock-style duration; otherwise it is hidden.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.raltarel.feed.R;
import com.raltarel.feed.Utils;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.VideoItem;
import com.raltarel.feed.ui.widget.VideoTimeView;

public class OnePicVideoCell extends OnePicCell{

    private VideoTimeView videoTimeView;

    public OnePicVideoCell(Context context) {
        super(context);
    }

    protected void initView(Context context) {
        super.initView(context);
        videoTimeView = new VideoTimeView(mContext);
        videoTimeView.setVisibility(View.GONE);
        // No height is fixed here, unlike the inherited photo-count badge. The label sizes itself
        // from its content, in the same corner with the same margins.
        FrameLayout.LayoutParams videoTimeParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        videoTimeParam.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        videoTimeParam.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        videoTimeParam.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_video_time);
        mImageContainer.addView(videoTimeView, videoTimeParam);
    }

    @Override
    public void updateItem(FeedItem item) {
        super.updateItem(item);
        if (item instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) item;
            if (videoItem.getTotalTime() > 0) {
                Utils.setViewVisibale(videoTimeView, View.VISIBLE);
                // The total time is divided by 1000 and truncated to whole seconds before
                // formatting. For example, 65000 becomes 65, which is shown as "01:05".
                videoTimeView.setText(DateUtils.formatElapsedTime(videoItem.getTotalTime() / 1000));
                return;
            }
        }
        // Reached for items that are not videos and for a total time of 0 or less, so a rebound
        // cell does not keep an old duration.
        Utils.setViewVisibale(videoTimeView, View.GONE);
    }
}
