/*
 * Shows a video's title, play count, publish time and description, and lets the user open or close
 * the time and description. bind stores the header, shows the arrow only for expandable headers,
 * applies the header's stored expanded flag, then fills the time and description texts.
 * bindTitleAndCount sets the title and count separately. Tapping the title row or the arrow flips
 * the expanded flag on the bound header and calls expand or collapse, so bind must run before any
 * tap because both handlers read videoInfo.
 */
package com.elbebex.feed.detail.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.base.Logger;
import com.elbebex.feed.R;
import com.elbebex.feed.core.util.FormatUtil;
import com.elbebex.feed.core.util.DateUtil;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.detail.model.VideoDetailHeader;

public class WkVideoInfoLayout extends FrameLayout {
    private TextView titleView;
    private ImageView arrowView;
    private TextView countView;
    private TextView timeView;
    private TextView descView;

    /**
     * Set by bind and read by the click handlers, expand, collapse and hasPublishTime. Its
     * expanded flag is changed in place, so the open or closed state travels with the header
     * object rather than with this view.
     */
    private VideoDetailHeader videoInfo;
    private NewsItem feedItem;

    public WkVideoInfoLayout(Context context) {
        super(context);
        initViews();
    }

    public WkVideoInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WkVideoInfoLayout(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {

        // Inflates into this layout itself, so the findViewById calls below search the inflated
        // children.
        inflate(getContext(), R.layout.feed_video_detail_info, this);

        findViewById(R.id.video_title_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the header and not on this view, so binding the same
                // header again restores the state the user left.
                videoInfo.expanded = !videoInfo.expanded;
                if (videoInfo.expanded) {
                    expand();
                } else {
                    collapse();
                }
            }
        });

        titleView = (TextView) findViewById(R.id.video_info_title);

        arrowView = (ImageView) findViewById(R.id.video_info_arrow);
        arrowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the title row, so either target opens and closes the section.
                videoInfo.expanded = !videoInfo.expanded;
                if (videoInfo.expanded) {
                    expand();
                } else {
                    collapse();
                }
            }
        });

        countView = (TextView) findViewById(R.id.video_info_cnt);

        timeView = (TextView) findViewById(R.id.video_info_time);
        descView = (TextView) findViewById(R.id.video_info_desc);
    }


    /**
     * Reapplies the stored flag during bind without changing it.
     */
    private void updateExpandState() {
        if (videoInfo.expanded) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * A view is revealed only if its source text is non-empty (and, for the time, numeric), so a
     * missing time or description stays hidden even when expanded.
     */
    private void expand() {
        arrowView.setImageResource(R.drawable.feed_video_arrow_up);
        if (hasPublishTime()) {
            if (timeView.getVisibility() != View.VISIBLE) {
                timeView.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(videoInfo.description)) {
            if (descView.getVisibility() != View.VISIBLE) {
                descView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True only for a non-empty string that Long.valueOf accepts. For example, "1500000000000"
     * passes, while "abc" or "12.5" throws and returns false. The parsed value itself is
     * discarded.
     */
    private boolean hasPublishTime() {
        if (TextUtils.isEmpty(videoInfo.publishTime)) {
            return false;
        }
        try {
            Long.valueOf(videoInfo.publishTime);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void collapse() {
        arrowView.setImageResource(R.drawable.feed_video_arrow_down);
        // Hiding checks only for emptiness, not for a numeric value as hasPublishTime does.
        if (!TextUtils.isEmpty(videoInfo.publishTime)) {
            if (timeView.getVisibility() != View.GONE) {
                timeView.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(videoInfo.description)) {
            if (descView.getVisibility() != View.GONE) {
                descView.setVisibility(View.GONE);
            }
        }
    }

    public void bindTitleAndCount(String title, int count) {
        CharSequence charSequence = FeedUtils.fromHtml(title);
        titleView.setText(charSequence, TextView.BufferType.SPANNABLE);
        // A count of zero or below hides the count view. A positive count is formatted by
        // FormatUtil.formatCount and given a fixed suffix.
        if (count > 0) {
            if (countView.getVisibility() != View.VISIBLE) {
                countView.setVisibility(View.VISIBLE);
            }
            String playtext = FormatUtil.formatCount(count) + "次播放";
            countView.setText(playtext);
        } else {
            if (countView.getVisibility() != View.GONE) {
                countView.setVisibility(View.GONE);
            }
        }
    }

    public void bind(VideoDetailHeader headerInfo, NewsItem feedItem) {
        this.feedItem = feedItem;
        this.videoInfo = headerInfo;

        // The arrow and the toggle state apply only to expandable headers. For other headers, time
        // and description visibility is left to the steps below.
        if (videoInfo.isExpandable()) {
            if (arrowView.getVisibility() != View.VISIBLE) {
                arrowView.setVisibility(View.VISIBLE);
            }
            // Runs before the texts are set, so expand and collapse decide visibility from the raw
            // header fields.
            updateExpandState();
        } else {
            if (arrowView.getVisibility() != View.GONE) {
                arrowView.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(videoInfo.publishTime)) {
            String timeStr = "";
            try {
                // A non-numeric time throws here. The exception is logged and timeStr stays empty,
                // which hides the time view just below.
                timeStr = DateUtil.formatDate(Long.valueOf(videoInfo.publishTime)) + getResources().getString(R.string.feed_video_pub);
            } catch (Exception e) {
                Logger.error(e);
            }
            timeView.setText(timeStr);
            if (TextUtils.isEmpty(timeStr)) {
                if (timeView.getVisibility() != View.GONE) {
                    timeView.setVisibility(View.GONE);
                }
            }
        } else {
            if (timeView.getVisibility() != View.GONE) {
                timeView.setVisibility(View.GONE);
            }
        }

        // The description text is set here but never made visible. Only expand reveals it.
        if (!TextUtils.isEmpty(videoInfo.description)) {
            descView.setText(FeedUtils.fromHtml(videoInfo.description), TextView.BufferType.SPANNABLE);
        } else {
            if (descView.getVisibility() != View.GONE) {
                descView.setVisibility(View.GONE);
            }
        }
    }
}
