/*
 * Builds a dimmed overlay in code: a replay row at the bottom left, and a centred share row with a
 * title and two thin divider lines above it. The instance itself is the click listener for the
 * replay row and both share buttons, so every tap ends in onClick. Replay taps call the listener
 * set through setOnReplayClick. Share taps read the result callback from the FeedApp singleton's
 * share manager at tap time and pass it the last item given to setShareData. Both setters may be
 * called at any time after construction, because nothing is read until a click arrives.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.share.ResultCallback;
import com.elbebex.mastersim.R;

/**
 * Overlay shown when a video ends, with a replay control at the bottom left and two share buttons
 * in the centre. Clicks are routed through onClick by comparing the view.
 */
public class VideoFinishShareView extends FrameLayout implements View.OnClickListener {

    /**
     * Read only inside onClick, so a share tap reports whichever item was set most recently, or
     * null if setShareData was never called.
     */
    private FeedItem2 shareData;
    private TextView timelineButton;
    private TextView wechatButton;
    private Context context;
    private LinearLayout replayContainer;
    private OnReplayClickListener replayListener;

    /**
     * Each constructor calls initViews once, right after super, so the button and container fields
     * are non-null before the view can receive a click.
     */
    public VideoFinishShareView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * The tree is FrameLayout, then a full-size RelativeLayout, then the replay row, two divider
     * views, the title and the centre row, which holds the two share buttons.
     */
    private void initViews(Context context) {

        this.context = context;

        RelativeLayout container = new RelativeLayout(context);
        // The colour string is ARGB, so an alpha of 0x99 (153 of 255) gives black at about 60
        // percent opacity over the finished video.
        container.setBackgroundColor(Color.parseColor("#99000000"));
        // The zero sizes given to the constructor are overwritten on the next two lines, so the
        // container fills this FrameLayout.
        ViewGroup.LayoutParams container_container = new ViewGroup.LayoutParams(
                0, 0);
        container_container.width = ViewGroup.LayoutParams.MATCH_PARENT;
        container_container.height = ViewGroup.LayoutParams.MATCH_PARENT;
        addView(container, container_container);

        // The whole row, icon and label together, is the click target for replay.
        replayContainer = new LinearLayout(context);
        replayContainer.setOnClickListener(this);
        RelativeLayout.LayoutParams container_replayContainer = new RelativeLayout.LayoutParams(
                0, 0);
        container_replayContainer.width = LayoutParams.WRAP_CONTENT;
        // The fixed 40dp height with CENTER_VERTICAL on each child keeps the icon and the label on
        // one centre line at the bottom left corner.
        container_replayContainer.height = DisplayUtils2.dip2px(40);
        container_replayContainer.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        container_replayContainer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(replayContainer, container_replayContainer);

        ImageView imageViewReplay = new ImageView(context);
        imageViewReplay.setImageResource(R.drawable.araapp_feed_video_replay);
        LinearLayout.LayoutParams container_android_ID_imageViewReplay = new LinearLayout.LayoutParams(
                0, 0);
        container_android_ID_imageViewReplay.width = LayoutParams.WRAP_CONTENT;
        container_android_ID_imageViewReplay.height = LayoutParams.WRAP_CONTENT;
        container_android_ID_imageViewReplay.gravity = Gravity.CENTER_VERTICAL;
        // The 16dp left margin insets the icon from the overlay edge, and the label below adds a
        // 4dp gap after the icon.
        container_android_ID_imageViewReplay.setMargins(DisplayUtils2.dip2px(16),
                DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(0));
        replayContainer.addView(imageViewReplay,
                container_android_ID_imageViewReplay);

        TextView textViewReplay = new TextView(context);
        textViewReplay.setText(R.string.appara_replay_text);
        textViewReplay.setTextColor(Color.parseColor("#b3ffffff"));
        // sp2px already returns pixels, so the unit is COMPLEX_UNIT_PX. Passing sp here would
        // scale the size a second time.
        textViewReplay.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(12));
        LinearLayout.LayoutParams container_textViewReplay = new LinearLayout.LayoutParams(
                0, 0);
        container_textViewReplay.width = LayoutParams.WRAP_CONTENT;
        container_textViewReplay.height = LayoutParams.WRAP_CONTENT;
        container_textViewReplay.gravity = Gravity.CENTER_VERTICAL;
        container_textViewReplay.setMargins(DisplayUtils2.dip2px(4), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(0));
        replayContainer.addView(textViewReplay, container_textViewReplay);

        // Each 32dp rule sits beside the title and 8dp below its top edge. RelativeLayout resolves
        // rules by sibling id at measure time, so these rules can name the title before it is
        // added.
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#4Dffffff"));
        RelativeLayout.LayoutParams container_view = new RelativeLayout.LayoutParams(
                0, 0);
        container_view.width = DisplayUtils2.dip2px(32);
        // dip2px also accepts fractional dp values, which gives a hairline rule about 0.7dp thick.
        container_view.height = DisplayUtils2.dip2px(0.7f);
        container_view.addRule(RelativeLayout.ALIGN_TOP, R.id.araapp_center_title);
        container_view.setMargins(DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(8), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(0));
        container_view.addRule(RelativeLayout.LEFT_OF, R.id.araapp_center_title);
        container.addView(view, container_view);

        View view2 = new View(context);
        view2.setBackgroundColor(Color.parseColor("#4Dffffff"));
        RelativeLayout.LayoutParams container_view2 = new RelativeLayout.LayoutParams(
                0, 0);
        container_view2.width = DisplayUtils2.dip2px(32);
        container_view2.height = DisplayUtils2.dip2px(0.7f);
        container_view2.addRule(RelativeLayout.ALIGN_TOP, R.id.araapp_center_title);
        container_view2.setMargins(DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(8), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(0));
        // This rule mirrors the first one on the right side of the title. Together they frame the
        // title text like brackets.
        container_view2.addRule(RelativeLayout.RIGHT_OF, R.id.araapp_center_title);
        container.addView(view2, container_view2);

        TextView textViewShare = new TextView(context);
        // These ids link the title, the divider rules and the centre row. Siblings name them in
        // layout rules, so changing one id breaks the alignment.
        textViewShare.setId(R.id.araapp_center_title);
        textViewShare.setText(R.string.appara_finish_share_title);
        textViewShare.setTextColor(Color.parseColor("#b3ffffff"));
        textViewShare.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(12));
        RelativeLayout.LayoutParams container_textViewShare = new RelativeLayout.LayoutParams(
                0, 0);
        container_textViewShare.width = LayoutParams.WRAP_CONTENT;
        container_textViewShare.height = LayoutParams.WRAP_CONTENT;
        // The title sits above the centred share row, with a 13dp gap.
        container_textViewShare.addRule(RelativeLayout.ABOVE, R.id.araapp_center_share_lay);
        container_textViewShare.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // RelativeLayout counts the anchor's margins in LEFT_OF and RIGHT_OF, so these 12dp side
        // margins also leave a 12dp gap between each divider and the title text.
        container_textViewShare.setMargins(DisplayUtils2.dip2px(12), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(12), DisplayUtils2.dip2px(13));
        container.addView(textViewShare, container_textViewShare);

        LinearLayout center = new LinearLayout(context);
        center.setId(R.id.araapp_center_share_lay);
        center.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams container_android_ID_center = new RelativeLayout.LayoutParams(
                0, 0);
        container_android_ID_center.width = LayoutParams.WRAP_CONTENT;
        container_android_ID_center.height = LayoutParams.WRAP_CONTENT;
        // Only this row is centred in the parent. The title and the dividers hang off it by id, so
        // they stay attached to the row when it moves.
        container_android_ID_center.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(center, container_android_ID_center);

        timelineButton = new TextView(context);
        // The drawable goes in the top slot, so each icon sits above its label, with 3.5dp of
        // padding between them.
        timelineButton
                .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        context.getResources().getDrawable(
                                R.drawable.araapp_feed_icon_moment_selector),
                        null, null);
        timelineButton.setCompoundDrawablePadding(DisplayUtils2.dip2px(3.5f));
        // Centres the label horizontally under the icon when the label is narrower than the icon.
        timelineButton.setGravity(Gravity.CENTER_HORIZONTAL);
        timelineButton.setText(R.string.appara_share_timeline);
        timelineButton.setTextColor(Color.parseColor("#b3ffffff"));
        timelineButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(12));
        timelineButton.setOnClickListener(this);
        LinearLayout.LayoutParams container_timelineButton = new LinearLayout.LayoutParams(
                0, 0);
        container_timelineButton.width = LayoutParams.WRAP_CONTENT;
        container_timelineButton.height = LayoutParams.WRAP_CONTENT;
        center.addView(timelineButton, container_timelineButton);

        wechatButton = new TextView(context);
        wechatButton
                .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        context.getResources().getDrawable(
                                R.drawable.araapp_feed_icon_wechat_selector),
                        null, null);
        wechatButton.setCompoundDrawablePadding(DisplayUtils2.dip2px(3.5f));
        wechatButton.setGravity(Gravity.CENTER_HORIZONTAL);
        wechatButton.setText(R.string.appara_share_wxchat);
        wechatButton.setTextColor(Color.parseColor("#b3ffffff"));
        wechatButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(12));
        wechatButton.setOnClickListener(this);
        LinearLayout.LayoutParams container_wechatButton = new LinearLayout.LayoutParams(
                0, 0);
        container_wechatButton.width = LayoutParams.WRAP_CONTENT;
        container_wechatButton.height = LayoutParams.WRAP_CONTENT;
        container_wechatButton.gravity = Gravity.CENTER_HORIZONTAL;
        // The 18dp left margin is the only spacing between the two share buttons, because both
        // have wrap_content width.
        container_wechatButton.setMargins(DisplayUtils2.dip2px(18), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(0));
        center.addView(wechatButton, container_wechatButton);
    }

    /**
     * The item is stored as given. It may be null if never set, and it is passed to the share
     * callback unchanged.
     */
    public void setShareData(FeedItem2 shareItem){
        this.shareData = shareItem;
    }

    /**
     * The three listened views are compared by reference. Any other view that is handed this
     * listener falls through every branch and the tap has no effect.
     */
    @Override
    public void onClick(View v) {
        if(v == replayContainer){
            // A null check is needed because replayListener starts as null and setOnReplayClick
            // accepts null.
            if(null != replayListener){
                replayListener.onReplayClick();
            }
        }else if (v == timelineButton) {
            // The callback is looked up on every click, so one registered later still applies. If
            // none is registered, the tap does nothing. This button passes 1 and wechatButton
            // passes 0.
            ResultCallback cb = FeedApp
                    .getSingleton().getShareManger().getListener();
            if (cb != null)
                cb.onResult(1, shareData);
        } else if (v == wechatButton) {
            ResultCallback cb = FeedApp
                    .getSingleton().getShareManger().getListener();
            if (cb != null)
                cb.onResult(0, shareData);
        }
    }

    /**
     * The method has no arguments. The host receives no item, so it must already know which video
     * to replay.
     */
    public interface OnReplayClickListener{
        void onReplayClick();
    }

    /**
     * Optional. With no listener, replay taps are ignored.
     */
    public void setOnReplayClick(OnReplayClickListener replayListener) {
        this.replayListener = replayListener;
    }

    /**
     * attrs goes only to the superclass. initViews builds the same children however the view is
     * inflated.
     */
    public VideoFinishShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * defStyle is passed to the superclass only, so the children get their styling from the
     * hard-coded values in initViews.
     */
    public VideoFinishShareView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

}
