/*
 * A full black overlay that shows a fixed tip, a video info line and a play button in a column
 * centred vertically. The caller fills the info line through getVideoInfo and attaches the click
 * action through getPlayBtn; neither is set here.
 */
package com.raltarel.video.control;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.elbebex.mastersim.R;

public class WifiTipView extends FrameLayout {

    private TextView playBtn;
    private TextView videoInfo;

    public WifiTipView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setBackgroundColor(0xff000000);

        LinearLayout realView = new LinearLayout(context);
        realView.setOrientation(LinearLayout.VERTICAL);
        // Full width but wrap-content height, so CENTER_VERTICAL centres the whole column inside
        // the overlay.
        LayoutParams flp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.CENTER_VERTICAL;
        addView(realView, flp);

        TextView tip = new TextView(context);
        tip.setTextColor(0xffc9c9c9);
        tip.setGravity(Gravity.CENTER_HORIZONTAL);
        // Text sizes here use DIP, unlike the SP used in VideoTopBar, so they do not scale with
        // the user's font-size setting.
        tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tip.setText(R.string.appara_video_wifi_tip);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        realView.addView(tip, llp);

        videoInfo = new TextView(context);
        videoInfo.setTextColor(0xffc9c9c9);
        videoInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        videoInfo.setGravity(Gravity.CENTER_HORIZONTAL);
        llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.topMargin = DisplayUtils2.dip2px(12);
        realView.addView(videoInfo, llp);

        playBtn = new TextView(context);
        playBtn.setTextColor(0xffffffff);
        playBtn.setBackgroundResource(R.drawable.araapp_video_retry_bg);
        playBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        playBtn.setText(R.string.appara_video_wifi_play);
        playBtn.setGravity(Gravity.CENTER);
        // A fixed 80×28dp button centred horizontally, 22dp below the info line, with its label
        // centred by Gravity.CENTER.
        llp = new LinearLayout.LayoutParams(DisplayUtils2.dip2px(80), DisplayUtils2.dip2px(28));
        llp.topMargin = DisplayUtils2.dip2px(22);
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        realView.addView(playBtn, llp);
    }

    public TextView getPlayBtn() {
        return playBtn;
    }

    public TextView getVideoInfo() {
        return videoInfo;
    }
}
