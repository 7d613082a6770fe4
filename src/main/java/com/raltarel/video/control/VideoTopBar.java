/*
 * A horizontal bar of overlay controls for a video player: a back button, a title and a battery
 * group holding an icon and a text label, all built in code by initViews. Callers reach the back
 * button and title through getters to wire clicks and set text. setListMode stores the mode that
 * setPortrait later reads, so call setListMode first whenever the mode changes, then setPortrait,
 * to get the intended visibility for the current orientation.
 */
package com.raltarel.video.control;

import android.content.Context;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.LayoutParamsUtils;
import com.elbebex.mastersim.R;

public class VideoTopBar extends LinearLayout {

    private ImageView backBtn;
    private TextView titleView;
    private ImageView batteryView;
    private TextView batteryText;
    /**
     * Starts true, so setPortrait behaves as in list mode until setListMode is called.
     */
    private boolean listMode = true;

    public VideoTopBar(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only a 12dp top padding, which leaves the bar's left and right edges to the children's
        // own margins.
        setPadding(0, DisplayUtils2.dip2px(12), 0, 0);

        backBtn = new ImageView(context);
        int pad = DisplayUtils2.dip2px(3);
        backBtn.setPadding(pad, pad, pad, pad);
        backBtn.setScaleType(ScaleType.CENTER_INSIDE);
        backBtn.setImageResource(R.drawable.araapp_video_click_back_selector);
        // The 26dp square, together with the 3dp padding and CENTER_INSIDE, leaves a 20dp area for
        // the drawable.
        int wh = DisplayUtils2.dip2px(26);
        LinearLayout.LayoutParams llp = LayoutParamsUtils.newLinearLayoutParams(wh, wh);
        addView(backBtn, llp);

        titleView = new TextView(context);
        titleView.setEllipsize(TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setMaxLines(2);
        titleView.setTextColor(0xffffffff);
        pad = DisplayUtils2.dip2px(12);
        llp = LayoutParamsUtils.newLinearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParamsUtils.setMargins(llp, pad, 0, pad, 0);
        // Weight 1 lets the title take all width left over after the back button and the battery
        // group, which pushes the battery group to the right end; long titles wrap to two lines
        // and are then ellipsized at the end.
        llp.weight = 1;
        addView(titleView, llp);

        LinearLayout batteryLayout = new LinearLayout(context);
        batteryLayout.setOrientation(LinearLayout.HORIZONTAL);
        llp = LayoutParamsUtils.newLinearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pad = DisplayUtils2.dip2px(14);
        batteryLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParamsUtils.setMargins(llp, pad, 0, pad, 0);
        addView(batteryLayout, llp);

        batteryView = new ImageView(context);
        // Shows the lowest icon until setBatteryLevel is first called.
        batteryView.setBackgroundResource(R.drawable.araapp_video_battery_level_10);
        llp = LayoutParamsUtils.newLinearLayoutParams(DisplayUtils2.dip2px(21),
                DisplayUtils2.dip2px(10));
        batteryLayout.addView(batteryView, llp);

        batteryText = new TextView(context);
        batteryText.setEllipsize(TruncateAt.END);
        batteryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        batteryText.setMaxLines(1);
        batteryText.setTextColor(0xffffffff);
        llp = LayoutParamsUtils.newLinearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        batteryLayout.addView(batteryText, llp);
    }

    public ImageView getBackBtn() {
        return backBtn;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Maps a 0–100 value to one of six icons, for example 50 falls in [40,60) and shows level_50,
     * and 96 shows level_100; negatives use the lowest icon, while values above 100 match no
     * branch and keep whichever icon is already shown.
     */
    public void setBatteryLevel(int progress) {
        if (progress < 15) {
            batteryView.setBackgroundResource(R.drawable.araapp_video_battery_level_10);
        } else if (progress >= 15 && progress < 40) {
            batteryView.setBackgroundResource(R.drawable.araapp_video_battery_level_30);
        } else if (progress >= 40 && progress < 60) {
            batteryView.setBackgroundResource(R.drawable.araapp_video_battery_level_50);
        } else if (progress >= 60 && progress < 80) {
            batteryView.setBackgroundResource(R.drawable.araapp_video_battery_level_70);
        } else if (progress >= 80 && progress < 95) {
            batteryView.setBackgroundResource(R.drawable.araapp_video_battery_level_90);
        } else if (progress >= 95 && progress <= 100) {
            batteryView.setBackgroundResource(R.drawable.araapp_video_battery_level_100);
        }
    }

    public void setListMode(boolean mode) {
        listMode = mode;
        // GONE frees the back button's slot so the title starts at the left edge, while INVISIBLE
        // keeps its 26dp slot.
        backBtn.setVisibility(listMode ? View.GONE : View.INVISIBLE);
        titleView.setVisibility(listMode ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPortrait(boolean portrait) {
        if (listMode) {
            // In list mode the back button only appears in landscape, and the title stays visible
            // in both orientations.
            backBtn.setVisibility(portrait ? View.GONE : View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(portrait ? View.INVISIBLE : View.VISIBLE);
            titleView.setVisibility(portrait ? View.INVISIBLE : View.VISIBLE);
        }
        // Only the battery icon is hidden in portrait; batteryText keeps its visibility.
        batteryView.setVisibility(portrait ? View.GONE : View.VISIBLE);
    }

    public void setText(CharSequence title) {
        titleView.setText(title);
    }

}
