/*
 * Builds a fixed-height strip that shows how long ago the feed was last read, followed by a
 * refresh label and icon. Each constructor calls initViews, which creates every child view once
 * and keeps only timeText for later updates. bindItem stores the item and fills timeText with the
 * tip_last format, using formatTime on the item's feed time to produce a relative value. No child
 * view gets a click listener, and getItem returns whatever bindItem last stored.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.feed.model.FeedItem2;
import com.elbebex.mastersim.R;

/**
 * Strip showing time since the last read, plus a refresh prompt. It is bound to an item but
 * forwards no clicks.
 */
public class LastReadCell extends FrameLayout implements FeedCell {
    /**
     * The only child view changed after construction; each bindItem call overwrites its text.
     */
    protected TextView timeText;
    /**
     * Null until bindItem is first called.
     */
    protected FeedItem2 item;

    public LastReadCell(Context context) {
        super(context);
        initViews(context);
    }

    public LastReadCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LastReadCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Returns relative time with truncating integer division. For example, 9,000,000 ms ago gives
     * "2" plus the hours suffix. A non-positive date, a future date, or anything up to exactly 60
     * s ago all give the time_1 text.
     */
    public String formatTime(long date) {
        // Without this guard, a zero date would make the elapsed time equal to the current epoch
        // time and produce a large year count.
        if (date <= 0) {
            return getResources().getString(R.string.araapp_feed_time_1);
        }
        // Elapsed milliseconds. This is negative for a future date; then no branch below matches,
        // and the time_1 default set on the next line is returned.
        long l = System.currentTimeMillis() - date;
        String timeFormat = getResources().getString(
                R.string.araapp_feed_time_1);
        // The year unit is 364 days. The L suffix is required because 364*24*3600*1000 =
        // 31,449,600,000 overflows int. The smaller units below fit in int.
        if (l > (364L * 24 * 3600 * 1000)) {
            // Integer division truncates. For example, 40,000,000,000 ms divided by 31,449,600,000
            // gives 1 year.
            timeFormat = (int) (l / (364L * 24 * 3600 * 1000)) + getResources().getString(R.string.araapp_feed_time_5);
        } else if (l > (3600 * 24 * 1000)) {
            // For example, 200,000,000 ms divided by the 86,400,000 ms day unit gives 2 days.
            timeFormat = (int) (l / (3600 * 24 * 1000)) + getResources().getString(R.string.araapp_feed_time_4);
        } else if (l > (3600 * 1000)) {
            // The comparisons are strict, so exactly 3,600,000 ms fails this test and falls to the
            // minutes branch, which gives 60 minutes.
            timeFormat = (int) (l / (3600 * 1000)) + getResources().getString(R.string.araapp_feed_time_3);
        } else if (l > (60 * 1000)) {
            timeFormat = (int) (l / (60 * 1000)) + getResources().getString(R.string.araapp_feed_time_2);
        } else if (l >= 0) {
            timeFormat = getResources().getString(R.string.araapp_feed_time_1);
        }
        return timeFormat;
    }

    protected void initViews(Context context) {
        setBackgroundColor(getResources().getColor(R.color.araapp_feed_tip_bg));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The vertical column stacks the top divider, the centered text row and the bottom divider
        // in the order they are added below.
        addView(layout, params);
        View topView = new View(context);
        topView.setBackgroundColor(getResources().getColor(R.color.araapp_feed_list_divider));
        // A 2 px divider, matching the bottom one; together they account for the 4 px subtracted
        // from the row height.
        layout.addView(
                topView,
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2));

        LinearLayout llContainer = new LinearLayout(context);
        llContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The two 2 px dividers take 4 px, so the whole strip stays at
        // araapp_feed_height_last_read.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_last_read) - 4);
        // Centers the wrap-content row horizontally, so the time, label and icon sit in the middle
        // of the strip.
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        layout.addView(llContainer, lp);
        View bottomView = new View(context);
        bottomView.setBackgroundColor(getResources().getColor(R.color.araapp_feed_list_divider));
        layout.addView(
                bottomView,
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2));

        timeText = new TextView(context);
        timeText.setIncludeFontPadding(false);
        timeText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(
                        R.dimen.araapp_feed_text_size_lastread));
        timeText.setTextColor(getResources().getColor(R.color.araapp_feed_tip_text));
        timeText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Vertical centering within the fixed-height row keeps the text level with the refresh
        // icon.
        lp1.gravity = Gravity.CENTER_VERTICAL;
        llContainer.addView(timeText, lp1);

        TextView text = new TextView(context);
        text.setIncludeFontPadding(false);
        text.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(
                        R.dimen.araapp_feed_text_size_lastread));
        text.setTextColor(getResources().getColor(R.color.araapp_feed_tip_text));
        text.setText(R.string.araapp_feed_tip_refresh);
        text.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.CENTER_VERTICAL;
        // Spaces the refresh label away from the time text; the icon below gets its own margin.
        lp2.leftMargin = getResources().getDimensionPixelSize(
                R.dimen.araapp_feed_margin_last_read_refresh_txt_left);
        llContainer.addView(text, lp2);

        // getContext() returns the context passed to super, so this is the same context the other
        // children use.
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.araapp_feed_last_read_refresh);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp3.gravity = Gravity.CENTER_VERTICAL;
        lp3.leftMargin = getResources().getDimensionPixelSize(
                R.dimen.araapp_feed_margin_last_read_refresh_img_left);
        llContainer.addView(imageView, lp3);
    }

    @Override
    public void bindItem(FeedItem2 item) {
        // Stored first; a later bind replaces both the item and the displayed time.
        this.item = item;
        // item must not be null. The tip_last string receives the relative time as its format
        // argument.
        timeText.setText(String.format(getResources().getString(R.string.araapp_feed_tip_last), formatTime(Long.valueOf(item.getFeedTime()))));
    }

    /**
     * The listener is not stored; this cell has no clickable children.
     */
    public void setChildListener(FeedCell.OnCellClickListener l) {
    }

    /**
     * Null before the first bind.
     */
    public FeedItem2 getItem() {
        return this.item;
    }
}
