/*
 * Builds a feed cell that plays a video inline: a player at the top, sized from the screen width,
 * and under it a bar with the author's name on the left, a more button on the right that opens the
 * share dialog, and a 6dp strip along the bottom. initViews creates the player and the bar.
 * bindItem fills in the author name and hands the item to the player. stopVideo, autoPlay and
 * setVideoViewEventListener all go straight to the player, so they need initViews to have created
 * it first.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.share.ShareDialogBase;
import com.raltarel.feed.ui.widget.VideoViewEx;
import com.raltarel.video.PlayerEventListener;
import com.elbebex.mastersim.R;

/**
 * 
 * 列表内视频播放项
 *
 */
public class VideoPlayerCell extends BaseCell implements VideoCell {

    /**
     * Shows the author's name, not the item title.
     */
    protected TextView titleView2;
    protected VideoViewEx player;
    /**
     * Opens the share dialog for the last bound item; hidden when sharing is off at build time.
     */
    protected ImageView moreButton;

    public VideoPlayerCell(Context context) {
        super(context);
    }

    @Override
    public void stopVideo() {
        player.stop();
    }

    @Override
    public void autoPlay() {
        player.replay();
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        setPadding(0, 0, 0, 0);

        // Height follows a 1.78 width-to-height ratio. A 1080px-wide screen gives a 606px player.
        int playerHeight = (int) (DisplayUtils2.getScreenWidth() / 1.78f);
        android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, playerHeight);
        player = new VideoViewEx(this.context);
        player.setUrl("list");
        // The preload size is read from the settings once, when the player is built.
        player.setPreload(FeedSettings.getPreloadListVideoSize());
        player.setId(R.id.feed_item_videoplayer);
        // The player is added first, so it comes above the bottom bar in this container.
        addView(player, params);

        RelativeLayout rlBottom = new RelativeLayout(this.context);
        android.widget.LinearLayout.LayoutParams rlBottomParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_video_info_height));
        addView(rlBottom, rlBottomParams);

        View line = new View(context);
        line.setBackgroundColor(getResources().getColor(R.color.araapp_feed_ssxinheihui6));
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, DisplayUtils2.dip2px(6));
        // The 6dp strip sits on the bar's bottom edge, under the author name and the more button.
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlBottom.addView(line, lineParams);

        titleView2 = new TextView(context);
        titleView2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_attach_title_ex));
        titleView2.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        // Left-aligned and centred vertically, so the name shares one line with the right-aligned
        // more button.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Keeps the name 15dp from the bar's left edge.
        titleParams.leftMargin = DisplayUtils2.dip2px(15);
        rlBottom.addView(titleView2, titleParams);

        moreButton = new ImageView(this.context);
        moreButton.setImageResource(R.drawable.araapp_feed_more_button);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads item when clicked, so the dialog gets whichever item was bound last.
                BaseCell cell = VideoPlayerCell.this;
                ShareDialogBase.showShareDialog(cell.context, cell.item);
            }
        });
        RelativeLayout.LayoutParams moreButtonParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moreButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        moreButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rlBottom.addView(moreButton, moreButtonParams);
        // Checked once when the views are built. A later change to the setting does not affect
        // existing cells.
        if (!FeedSettings.isShareEnabled()) {
            // With sharing off, the button is hidden and nothing in this class shows it again.
            FeedUtils.setVisibilityIfChanged(moreButton, View.GONE);
        }
    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);

        // Only a non-empty trimmed author name is written; otherwise the text view is cleared.
        String title = "";
        // A null author or a null name leaves the title empty. The name "  abc  " is written as
        // "abc", and a name of only spaces trims to empty and clears the view.
        if (item.getAuthor() != null) {
            title = item.getAuthor().getName();
            if (title != null) {
                title = title.trim();
            }
        }
        if (!TextUtils.isEmpty(title)) {
            titleView2.setText(title);
        } else {
            // Cleared so a reused cell does not keep the previous author's name.
            titleView2.setText("");
        }
        // Controls on and looping off are set again on every bind, after the player gets the item.
        player.bindItem(item);
        player.setControls(true);
        player.setLoop(false);
    }

    @Override
    public void setVideoViewEventListener(PlayerEventListener eventListener) {
        // Passes the listener to the player; a later call hands a new listener to the same player.
        this.player.setEventListener(eventListener);
    }
}
