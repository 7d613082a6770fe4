package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.image.ImageLoader;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.video.VideoPlayerView;

/**
 * What lies over a small video: the poster until the video plays, the title, the play progress,
 * the loop and speed marks and the download button (for ads).
 */
public class SmallVideoCoverView extends FrameLayout {
    /** The speed of speed play. */
    public static final float speedRate = 2.0f;

    private final ImageView posterView;
    private final TextView titleView;
    private final TextView modeView;
    private final TextView downButton;
    private final ProgressBar progressBar;
    private VideoPlayerView player;
    private boolean loopPlay;
    private boolean speedPlay;

    public SmallVideoCoverView(Context context) {
        super(context);
        posterView = new ImageView(context);
        posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(posterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        int pad = DisplayUtils2.dip2px(12);
        bottom.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(16);
        bottom.addView(titleView);
        modeView = new TextView(context);
        modeView.setTextColor(Color.WHITE);
        modeView.setVisibility(GONE);
        bottom.addView(modeView);
        downButton = new TextView(context);
        downButton.setTextColor(Color.WHITE);
        downButton.setBackgroundColor(0xff0285f0);
        downButton.setGravity(Gravity.CENTER);
        downButton.setPadding(pad, pad / 2, pad, pad / 2);
        bottom.addView(downButton);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.gravity = Gravity.BOTTOM;
        addView(bottom, bottomParams);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(2));
        barParams.gravity = Gravity.BOTTOM;
        addView(progressBar, barParams);
    }

    public void setVideoInterface(VideoPlayerView player) {
        this.player = player;
    }

    public void setData(FeedItem2 item) {
        titleView.setText(item.getTitle());
        posterView.setVisibility(VISIBLE);
        if (item.getImageCount() > 0) {
            ImageLoader.getInstance().loadImage(item.getImage(0), posterView);
        }
        progressBar.setProgress(0);
    }

    /** Hides the poster once the video moves, and shows the position. */
    public void setProgress(int current, int total) {
        if (current > 0) {
            posterView.setVisibility(GONE);
        }
        progressBar.setMax(total > 0 ? total : 1);
        progressBar.setProgress(current);
    }

    public void setLoopPlay(boolean loopPlay) {
        this.loopPlay = loopPlay;
        updateMode();
    }

    public void setSpeedPlay(boolean speedPlay) {
        this.speedPlay = speedPlay;
        updateMode();
    }

    private void updateMode() {
        String text = (loopPlay ? "Loop " : "") + (speedPlay ? speedRate + "x" : "");
        modeView.setText(text.trim());
        modeView.setVisibility(loopPlay || speedPlay ? VISIBLE : GONE);
    }

    public TextView getDownButton() {
        return downButton;
    }
}
