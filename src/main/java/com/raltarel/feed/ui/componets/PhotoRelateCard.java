/*
 * Shows an ad item as a card on a photo page: a GalleryAttachCell centered in a RelativeLayout,
 * with an arrow label pinned to the bottom right. bindItem stores the item that both click
 * handlers read later, so it has to run before the card can be tapped. Download events and the
 * installed state go straight to the cell. showArrowAnimated reveals the arrow only when bindItem
 * left it INVISIBLE.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.ui.cells.DownloadStatusView;
import com.raltarel.feed.ui.cells.FeedCell;
import com.raltarel.feed.ui.cells.GalleryAttachCell;
import com.elbebex.mastersim.R;

import core.android.app.download.DownloadEvents.DetailEvent;

public class PhotoRelateCard extends NewsFrameLayout implements DownloadStatusView {
    private GalleryAttachCell cellView;
    private RelativeLayout arrowLayout;
    /**
     * The item from the latest bindItem call; null until then.
     */
    private AppAdItem feedItem;

    public PhotoRelateCard(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void bindDownload(DetailEvent event) {
        cellView.bindDownload(event);
    }

    @Override
    public void showInstalled() {
        cellView.showInstalled();
    }

    public void initViews(Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        addView(relativeLayout, lp);

        cellView = new GalleryAttachCell(context);
        cellView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap on the cell opens the ad under scene 2000 and also reports it to the host
                // app. The host report is sent even when openDetail drops the tap as a fast click.
                FeedItemNavigator.openDetail(getContext(), 2000, feedItem);
                FeedApp.callHostApp("reportItemClick", feedItem, 2000);

            }
        });
        cellView.setChildListener(new FeedCell.OnCellClickListener() {
            @Override
            public void onCellClick(View v, FeedCell cell) {
                // Only the attachment info area goes to handleItemClick, under scene 2003; taps on
                // other child views are ignored here.
                if (v.getId() == R.id.feed_item_attach_info_layout) {
                    FeedItemNavigator.handleItemClick(v.getContext(), 2003, feedItem);
                }
            }
        });
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp2.leftMargin = DisplayUtils2.dip2px(15);
        lp2.rightMargin = DisplayUtils2.dip2px(15);
        relativeLayout.addView(cellView, lp2);

        arrowLayout = new RelativeLayout(context);
        arrowLayout.setPadding(DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(10),
                DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(10));
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(0, 0);
        lp5.width = DisplayUtils2.dip2px(120);
        lp5.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The arrow block is 120 dp wide, sits 93 dp above the bottom and has 10 dp of padding
        // above and below.
        lp5.bottomMargin = DisplayUtils2.dip2px(93);
        relativeLayout.addView(arrowLayout, lp5);
        TextView tv = new TextView(context);
        tv.setText(R.string.appara_photo_relate);
        tv.setTextColor(getResources().getColor(R.color.araapp_framework_white_color));
        // The size is converted from 12 dp to pixels, so it does not follow the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.dip2px(12));
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(0, 0);
        lp3.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp3.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp3.rightMargin = DisplayUtils2.dip2px(10);
        arrowLayout.addView(tv, lp3);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.araapp_feed_arrow_photo);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(0, 0);
        lp4.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp4.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp4.topMargin = DisplayUtils2.dip2px(12);
        arrowLayout.addView(imageView, lp4);
    }

    /**
     * Slides the arrow in from the right after a 300 ms delay and gives the listener VISIBLE for
     * it. It runs only while the arrow is INVISIBLE, so an arrow that bindItem(item, false) set to
     * GONE is never shown.
     */
    public void showArrowAnimated() {
        if (arrowLayout.getVisibility() == View.INVISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.araapp_feed_slide_in_from_right);
            anim.setStartOffset(300);
            anim.setAnimationListener(new VisibilityAnimationListener(arrowLayout, VISIBLE));
            arrowLayout.startAnimation(anim);
        }
    }

    /**
     * keepSpace true hides the arrow but keeps its space for a later showArrowAnimated. false
     * removes the arrow from the layout, and showArrowAnimated then does nothing.
     */
    public void bindItem(AppAdItem feedItem, boolean keepSpace) {
        this.feedItem = feedItem;
        cellView.bindItem(feedItem);
        if (keepSpace) {
            arrowLayout.setVisibility(INVISIBLE);
        } else {
            arrowLayout.setVisibility(GONE);
        }
    }
}
