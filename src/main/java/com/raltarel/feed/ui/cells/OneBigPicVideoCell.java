/*
 * Turns the big-picture cell into a video cell. It adds a centred play icon and a bottom-right
 * duration label on top of the inherited picture container. The duration is shown only when the
 * item is a VideoItem with a positive total time and is hidden otherwise.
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

import com.raltarel.feed.R;
import com.raltarel.feed.Utils;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.VideoItem;

public class OneBigPicVideoCell extends OneBigPicCell {

    private  TextView videoTimeView;

    public OneBigPicVideoCell(Context context) {
        super(context);
    }

    protected void initView(Context context) {
        super.initView(context);
        // These views are added after super.initView, so the FrameLayout draws them above the
        // picture and the photo-count badge.
        ImageView videoIconView = new ImageView(mContext);
        videoIconView.setImageResource(R.drawable.araapp_feed_video_play);
        FrameLayout.LayoutParams videoIconParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        videoIconParam.gravity = Gravity.CENTER;
        mImageContainer.addView(videoIconView, videoIconParam);

        videoTimeView = new TextView(mContext);
        videoTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_video_time));
        videoTimeView.setTextColor(getResources().getColor(R.color.araapp_feed_white));
        videoTimeView.setGravity(Gravity.CENTER);
        videoTimeView.setVisibility(View.GONE);
        videoTimeView.setBackgroundResource(R.drawable.araapp_feed_video_time_bg);
        videoTimeView.setPadding(getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_video_time_left_right), 0, getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_video_time_left_right), 0);
        FrameLayout.LayoutParams videoTimeParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_video_time));
        // Takes the same bottom-right corner and margins as the inherited photo-count badge, so
        // both would occupy the same spot if shown together.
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
                // Divides the total time by 1000 with integer division, so the value is read as
                // milliseconds and truncated to whole seconds. For example, 125999 becomes 125,
                // which formatElapsedTime shows as "02:05". An hour or more gains an hour field.
                videoTimeView.setText(DateUtils.formatElapsedTime(videoItem.getTotalTime() / 1000));
                return;
            }
        }
        // Reached for items that are not videos and for a total time of 0 or less, so a rebound
        // cell does not keep an old duration.
        Utils.setViewVisibale(videoTimeView, View.GONE);
    }
}
