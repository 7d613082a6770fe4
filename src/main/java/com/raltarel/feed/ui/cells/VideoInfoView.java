/*
 * Builds and drives a card that shows a feed item's title, play count, publish date and
 * description, with a collapsible section and a row of share buttons. The constructor calls
 * initViews, which lets createContentView build the whole view tree in code, keeps the child views
 * in fields and registers this view as their click listener. bind copies a DetailItem into the
 * text views and decides which rows may appear. expand and collapse then show or hide the date and
 * description rows, following the shared expanded flag. onClick flips that flag for the header and
 * arrow, copies the item's URL for the copy button and hands the item to the share manager's
 * listener for the other two buttons.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.ClipboardUtils;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.core.android.AndroidUtils;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.manager.TimeFormat;
import com.raltarel.feed.model.DetailItem;
import com.raltarel.feed.share.ResultCallback;
import app.common.handler.AppContext;
import app.common.base.Logger;
import com.elbebex.mastersim.R;

/**
 * Acts as the click listener for its own header, arrow and three share buttons, so onClick tells
 * them apart by identity.
 */
public class VideoInfoView extends FrameLayout implements View.OnClickListener {
    private RelativeLayout headerLayout;
    private ImageView arrowView;

    private TextView titleView;
    private TextView playCountView;
    private TextView pubDateView;
    private TextView detailView;

    private FrameLayout copyButton;
    private FrameLayout momentButton;
    private FrameLayout wechatButton;

    /**
     * Starts false, so the first bind of an expandable item shows it collapsed; only onClick
     * changes it, and bind keeps it when a new item is bound.
     */
    private boolean expanded;

    /**
     * Set by bind and read by expand, collapse and onClick; those methods dereference it, so they
     * rely on bind having stored a non-null item first.
     */
    private DetailItem item;

    public VideoInfoView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Hides only the rows the item has data for; rows without data are left to bind, which hides
     * them itself.
     */
    private void collapse() {
        arrowView.setImageResource(R.drawable.araapp_feed_video_arrow_down);

        if (item.getPublishTime() != 0 && pubDateView.getVisibility() != View.GONE) {
            pubDateView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getDescription()) && detailView.getVisibility() != View.GONE) {
            detailView.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of collapse: the date row is shown only for a nonzero publish time and the
     * description row only for non-empty text, so an item with just a date expands to the date
     * alone.
     */
    private void expand() {
        arrowView.setImageResource(R.drawable.araapp_feed_video_arrow_up);

        if (item.getPublishTime() != 0 && pubDateView.getVisibility() != View.VISIBLE) {
            pubDateView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(item.getDescription()) && detailView.getVisibility() != View.VISIBLE) {
            detailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reapplies the current expanded state without flipping it, unlike onClick; bind uses it so a
     * newly bound item follows the state the user last chose.
     */
    private void toggle() {
        if (expanded) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * Builds the tree top to bottom: a header with title and arrow, then play count, date and
     * description rows, then a 36dp row of three share buttons. It also fills the fields the other
     * methods use, so it must run before any of them.
     */
    public View createContentView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(DisplayUtils2.dip2px(15), DisplayUtils2.dip2px(15), DisplayUtils2.dip2px(15),
                DisplayUtils2.dip2px(8));
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        headerLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(2));
        layout.addView(headerLayout, params);

        arrowView = new ImageView(context);
        // The id is set before the title is added because the title's LEFT_OF rule refers to it;
        // without it the rule has nothing to anchor to and the full-width title would overlap the
        // arrow.
        arrowView.setId(R.id.video_info_arrow);
        arrowView.setPadding(DisplayUtils2.dip2px(12), DisplayUtils2.dip2px(8), DisplayUtils2.dip2px(7),
                DisplayUtils2.dip2px(0));
        arrowView.setImageResource(R.drawable.araapp_feed_video_arrow_down);

        RelativeLayout.LayoutParams arrowViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        arrowViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headerLayout.addView(arrowView, arrowViewParams);

        titleView = new TextView(context);
        titleView.setMaxLines(2);
        titleView.setTextColor(Color.parseColor("#ff222222"));
        // sp2px already returns pixels, so the size is passed with COMPLEX_UNIT_PX to keep it from
        // being scaled a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(18));
        titleView.setTypeface(null, Typeface.BOLD);

        RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleViewParams.addRule(RelativeLayout.LEFT_OF, R.id.video_info_arrow);
        headerLayout.addView(titleView, titleViewParams);

        playCountView = new TextView(context);
        playCountView.setTextColor(Color.parseColor("#ff999999"));
        playCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(12));

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(1), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(2));
        layout.addView(playCountView, params);

        pubDateView = new TextView(context);
        pubDateView.setTextColor(Color.parseColor("#ff999999"));
        pubDateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(12));
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(2), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(0));
        layout.addView(pubDateView, params);

        detailView = new TextView(context);
        detailView.setMaxLines(3);
        detailView.setTextColor(Color.parseColor("#ff999999"));
        detailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(12));
        // The description starts hidden while the date row starts visible; bind, together with
        // expand or collapse, settles both once an item arrives.
        detailView.setVisibility(View.GONE);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(12), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(0));
        layout.addView(detailView, params);

        LinearLayout h = new LinearLayout(context);
        h.setOrientation(LinearLayout.HORIZONTAL);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils2.dip2px(36));
        params.setMargins(DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(10), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(0));
        layout.addView(h, params);

        copyButton = new FrameLayout(context);
        copyButton.setBackgroundResource(R.drawable.araapp_feed_video_info_share_bg);
        params = new LinearLayout.LayoutParams(DisplayUtils2.dip2px(106),
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Each button asks for 106dp plus a weight of 1, so the row's leftover width, positive or
        // negative, is split equally among the three: on a 360dp-wide row with two 6dp gaps, each
        // gets 106 + (360 - 318 - 12) / 3 = 116dp.
        params.weight = 1;
        h.addView(copyButton, params);

        TextView copyIcon = new TextView(context);
        copyIcon.setCompoundDrawablesWithIntrinsicBounds(
                context.getResources().getDrawable(R.drawable.araapp_feed_share_icon_copy), null, null, null);
        copyIcon.setCompoundDrawablePadding(DisplayUtils2.dip2px(4));
        copyIcon.setGravity(Gravity.CENTER);
        copyIcon.setText(R.string.araapp_video_header_share_copy);
        copyIcon.setTextColor(Color.parseColor("#ff222222"));
        copyIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(12));
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER;
        // The negative left margin nudges the copy label 2dp left of the centre of its button.
        params2.setMargins(DisplayUtils2.dip2px(-2), DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(0));
        copyButton.addView(copyIcon, params2);

        momentButton = new FrameLayout(context);
        momentButton.setBackgroundResource(R.drawable.araapp_feed_video_info_share_bg);
        params = new LinearLayout.LayoutParams(DisplayUtils2.dip2px(106), LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(DisplayUtils2.dip2px(6), DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(0));
        params.weight = 1;
        h.addView(momentButton, params);

        TextView momentIcon = new TextView(context);
        momentIcon.setCompoundDrawablesWithIntrinsicBounds(
                context.getResources().getDrawable(R.drawable.araapp_feed_share_icon_moment), null, null, null);
        momentIcon.setCompoundDrawablePadding(DisplayUtils2.dip2px(4));
        momentIcon.setGravity(Gravity.CENTER);
        momentIcon.setText(R.string.araapp_video_header_share_moment);
        momentIcon.setTextColor(Color.parseColor("#ff222222"));
        momentIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(12));
        params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER;
        momentButton.addView(momentIcon, params2);

        wechatButton = new FrameLayout(context);
        wechatButton.setBackgroundResource(R.drawable.araapp_feed_video_info_share_bg);
        params = new LinearLayout.LayoutParams(DisplayUtils2.dip2px(106), LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(DisplayUtils2.dip2px(6), DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(0),
                DisplayUtils2.dip2px(0));
        params.weight = 1;
        h.addView(wechatButton, params);

        TextView wechatIcon = new TextView(context);
        wechatIcon.setCompoundDrawablesWithIntrinsicBounds(
                context.getResources().getDrawable(R.drawable.araapp_feed_share_icon_wechat), null, null, null);
        wechatIcon.setCompoundDrawablePadding(DisplayUtils2.dip2px(4));
        wechatIcon.setGravity(Gravity.CENTER);
        wechatIcon.setMaxLines(3);
        wechatIcon.setText(R.string.araapp_video_header_share_wx);
        wechatIcon.setTextColor(Color.parseColor("#ff222222"));
        wechatIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(12));
        params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER;
        wechatButton.addView(wechatIcon, params2);

        return layout;
    }

    /**
     * Must follow createContentView, since the listener and visibility calls use the fields it
     * fills. All three share buttons start hidden here.
     */
    protected void initViews(Context context) {
        View contentView = createContentView(context);
        addView(contentView);

        headerLayout.setOnClickListener(this);
        arrowView.setOnClickListener(this);

        copyButton.setOnClickListener(this);
        copyButton.setVisibility(View.GONE);
        momentButton.setOnClickListener(this);
        momentButton.setVisibility(View.GONE);
        wechatButton.setOnClickListener(this);
        wechatButton.setVisibility(View.GONE);
    }

    /**
     * A null item is ignored and leaves the previous content on screen. Order matters: toggle runs
     * before the date is formatted, so a date that fails to format is hidden afterwards even when
     * the card is expanded.
     */
    public void bind(DetailItem item) {
        if (item == null) {
            return;
        }

        this.item = item;

        // Falls back to the description when the title is empty, so an item with only a
        // description shows it both as title and, when expanded, in the detail row; with neither,
        // the title is blank.
        String title = "";
        if (!TextUtils.isEmpty(this.item.getTitle())) {
            title = this.item.getTitle();
        } else if (!TextUtils.isEmpty(this.item.getDescription())) {
            title = this.item.getDescription();
        }

        // Title and description both go through FeedUtils.fromHtml and are set as spannable text.
        titleView.setText(FeedUtils.fromHtml(title), TextView.BufferType.SPANNABLE);

        String playCount = item.getPlayCount();
        // Only numeric counts within the int range are reformatted. Any other non-empty string is
        // shown as it is, with the suffix added.
        if (StringUtils2.isNumeric(playCount)) {
            try {
                // For a count such as "3000000000" Integer.valueOf throws, the exception is only
                // logged, and that raw string is what gets the suffix below.
                playCount = FeedUtils.formatCommentCount(Integer.valueOf(playCount));
            } catch (NumberFormatException e) {
                Logger.d(e);
            }
        }

        // The "0" test runs on the string after formatting, and an empty or null count also hides
        // the row; every other value is shown with the suffix appended.
        if (!TextUtils.isEmpty(playCount) && !"0".equals(playCount)) {
            if (playCountView.getVisibility() != View.VISIBLE) {
                playCountView.setVisibility(View.VISIBLE);
            }

            playCount = playCount + "次播放";
            playCountView.setText(playCount);
        } else {
            if (playCountView.getVisibility() != View.GONE) {
                playCountView.setVisibility(View.GONE);
            }
        }

        // The arrow is offered whenever there is something to reveal: a nonzero publish time or a
        // non-empty description. With both missing, the arrow is hidden and expanded is left
        // untouched.
        boolean isExpandable = !(this.item.getPublishTime() == 0 && TextUtils.isEmpty(this.item.getDescription()));

        if (isExpandable) {
            if (arrowView.getVisibility() != View.VISIBLE) {
                arrowView.setVisibility(View.VISIBLE);
            }
            toggle();
        } else {
            if (arrowView.getVisibility() != View.GONE) {
                arrowView.setVisibility(View.GONE);
            }
        }

        // Only this branch sets the date text; showing the row is otherwise left to expand and
        // collapse.
        if (this.item.getPublishTime() != 0) {
            String datestring = "";
            try {
                // The year, month and day pattern gets the resource string appended; any exception
                // while formatting leaves datestring empty.
                datestring = TimeFormat.formatDate(this.item.getPublishTime(), "yyyy年MM月dd日")
                        + getResources().getString(R.string.araapp_feed_video_pub);
            } catch (Exception e) {
                Logger.d(e);
            }
            pubDateView.setText(datestring);

            // An empty result hides the row after toggle has run, overriding an expand that just
            // showed it.
            if (TextUtils.isEmpty(datestring)) {
                if (pubDateView.getVisibility() != View.GONE) {
                    pubDateView.setVisibility(View.GONE);
                }
            }
        } else {
            if (pubDateView.getVisibility() != View.GONE) {
                pubDateView.setVisibility(View.GONE);
            }
        }

        // With text present, the row's visibility is left to expand and collapse; with none, it is
        // hidden here because those methods skip it.
        if (!TextUtils.isEmpty(this.item.getDescription())) {
            detailView.setText(FeedUtils.fromHtml(this.item.getDescription()), TextView.BufferType.SPANNABLE);
        } else {
            if (detailView.getVisibility() != View.GONE) {
                detailView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header and arrow share one toggle that flips expanded before applying it. The two share
     * buttons pass the bound item to the share manager's listener, if one is set, with 1 as the
     * first argument for momentButton and 0 for wechatButton.
     */
    @Override
    public void onClick(View v) {
        if (v == arrowView || v == headerLayout) {
            expanded = !expanded;
            if (expanded) {
                expand();
            } else {
                collapse();
            }
        } else if (v == copyButton) {
            // Copies the bound item's URL through the application context, then confirms with a
            // toast built from a string resource.
            ClipboardUtils.copyText(AppContext.getContext(), item.getUrl());

            AndroidUtils.showToastText(AppContext.getContext(),
                    getResources().getString(R.string.araapp_video_header_share_copy_success));

        } else if (v == momentButton) {
            ResultCallback callback = FeedApp.getSingleton().getShareManger().getListener();
            if (callback != null) {
                callback.onResult(1, item);
            }
        } else if (v == wechatButton) {
            ResultCallback callback = FeedApp.getSingleton().getShareManger().getListener();
            if (callback != null) {
                callback.onResult(0, item);
            }
        }
    }
}
