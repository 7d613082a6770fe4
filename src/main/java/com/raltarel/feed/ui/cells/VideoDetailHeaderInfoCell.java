/*
 * Builds, in code, the header block of a video detail screen: a bold title with a toggle arrow, a
 * play-count line, a publish-time line, a description and a row of three share buttons. The
 * constructor runs initView, which builds the view tree through inflate and then registers this
 * cell as click listener on the header, arrow and buttons. updateItem stores the item and fills or
 * hides each line, while the expanded flag, flipped by header or arrow taps, decides whether the
 * publish-time and description lines show. The copy and share actions read the same stored item,
 * so they depend on updateItem having stored one.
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

import app.common.base.Logger;
import com.raltarel.core.android.BLCilpboard;
import com.raltarel.core.android.BLDensity;
import com.raltarel.core.android.BLStringUtil;
import com.raltarel.core.android.BLUtils;
import app.common.handler.AppContext;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.R;
import com.raltarel.feed.Utils;
import com.raltarel.feed.model.RelateHeaderInfoItem;
import com.raltarel.feed.share.IShare;
import com.raltarel.feed.util.DateUtil;

public class VideoDetailHeaderInfoCell extends FrameLayout implements View.OnClickListener {
    private FrameLayout copyButton, wechatShareButton, momentShareButton;
    private TextView descView, titleView, playCountView, publishTimeView;
    private ImageView arrowView;
    private RelativeLayout headerLayout;
    /**
     * False until the first header or arrow tap; updateItem never resets it, so a newly bound item
     * keeps the current open or closed state.
     */
    private boolean expanded;
    /**
     * Assigned only by updateItem, and only with a non-null value; read by expand, collapse and
     * the button actions in onClick.
     */
    private RelateHeaderInfoItem item;

    public VideoDetailHeaderInfoCell(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Does not change expanded; it reapplies the current flag to the views, which is why
     * updateItem calls it after binding a new item.
     */
    private void toggle() {
        if (expanded) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * Shows a line only when the item has data for it, a nonzero publish time or a non-empty
     * description; a line without data keeps whatever visibility updateItem gave it. The
     * visibility checks skip setVisibility calls that would change nothing.
     */
    private void expand() {
        arrowView.setImageResource(R.drawable.araapp_feed_video_arrow_up);
        if (0 != item.getPublishTime() && publishTimeView.getVisibility() != View.VISIBLE) {
            publishTimeView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getDesc()) && descView.getVisibility() != View.VISIBLE) {
            descView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of expand: hides only the lines that have data, so updateItem's own hiding of empty
     * lines is never undone here.
     */
    private void collapse() {
        arrowView.setImageResource(R.drawable.araapp_feed_video_arrow_down);
        if (0 != item.getPublishTime() && publishTimeView.getVisibility() != View.GONE) {
            publishTimeView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getDesc()) && descView.getVisibility() != View.GONE) {
            descView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the whole view tree and assigns every view field as a side effect, returning the
     * vertical root for the caller to attach. Each sp2px result is applied as raw pixels through
     * COMPLEX_UNIT_PX.
     */
    public View inflate(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(BLDensity.dp2px(15), BLDensity.dp2px(15), BLDensity.dp2px(15), BLDensity.dp2px(8));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0, 0);
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(params);
        // header
        headerLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(0, 0);
        headerParams.width = LayoutParams.MATCH_PARENT;
        headerParams.height = LayoutParams.WRAP_CONTENT;
        headerParams.setMargins(BLDensity.dp2px(0), BLDensity.dp2px(0), BLDensity.dp2px(0), BLDensity.dp2px(2));
        layout.addView(headerLayout, headerParams);
        // arrow
        arrowView = new ImageView(context);
        // The title is placed with a LEFT_OF rule against this id, so the id must be set before
        // the title is added.
        arrowView.setId(R.id.video_info_arrow);
        // The padding enlarges the arrow's bounds, and with them its clickable area, beyond the
        // icon itself.
        arrowView.setPadding(BLDensity.dp2px(12), BLDensity.dp2px(8), BLDensity.dp2px(7), BLDensity.dp2px(0));
        arrowView.setImageResource(R.drawable.araapp_feed_video_arrow_down);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(0, 0);
        arrowParams.width = LayoutParams.WRAP_CONTENT;
        arrowParams.height = LayoutParams.WRAP_CONTENT;
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headerLayout.addView(arrowView, arrowParams);
        // title
        titleView = new TextView(context);
        // Capped at two lines, and its right edge stops at the arrow rather than running under it.
        titleView.setMaxLines(2);
        titleView.setTextColor(Color.parseColor("#ff222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BLDensity.sp2px(18));
        titleView.setTypeface(null, Typeface.BOLD);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(0, 0);
        titleParams.width = LayoutParams.MATCH_PARENT;
        titleParams.height = LayoutParams.WRAP_CONTENT;
        titleParams.addRule(RelativeLayout.LEFT_OF, R.id.video_info_arrow);
        headerLayout.addView(titleView, titleParams);
        // playtimes
        playCountView = new TextView(context);
        playCountView.setTextColor(Color.parseColor("#ff999999"));
        playCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BLDensity.sp2px(12));
        LinearLayout.LayoutParams playCountParams = new LinearLayout.LayoutParams(0, 0);
        playCountParams.width = LayoutParams.MATCH_PARENT;
        playCountParams.height = LayoutParams.WRAP_CONTENT;
        playCountParams.setMargins(BLDensity.dp2px(0), BLDensity.dp2px(1), BLDensity.dp2px(0), BLDensity.dp2px(2));
        layout.addView(playCountView, playCountParams);
        // pulishtime
        publishTimeView = new TextView(context);
        publishTimeView.setTextColor(Color.parseColor("#ff999999"));
        publishTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BLDensity.sp2px(12));
        LinearLayout.LayoutParams publishTimeParams = new LinearLayout.LayoutParams(0, 0);
        publishTimeParams.width = LayoutParams.MATCH_PARENT;
        publishTimeParams.height = LayoutParams.WRAP_CONTENT;
        publishTimeParams.setMargins(BLDensity.dp2px(0), BLDensity.dp2px(2), BLDensity.dp2px(0), BLDensity.dp2px(0));
        layout.addView(publishTimeView, publishTimeParams);
        // desc
        descView = new TextView(context);
        descView.setMaxLines(3);
        descView.setTextColor(Color.parseColor("#ff999999"));
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BLDensity.sp2px(12));
        // Starts hidden and only expand shows it, so a description appears only once the header
        // has been opened.
        descView.setVisibility(GONE);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(0, 0);
        descParams.width = LayoutParams.MATCH_PARENT;
        descParams.height = LayoutParams.WRAP_CONTENT;
        descParams.setMargins(BLDensity.dp2px(0), BLDensity.dp2px(12), BLDensity.dp2px(0), BLDensity.dp2px(0));
        layout.addView(descView, descParams);
        // share
        LinearLayout shareLayout = new LinearLayout(context);
        shareLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams shareParams = new LinearLayout.LayoutParams(0, 0);
        shareParams.width = LayoutParams.MATCH_PARENT;
        // Fixed 36dp row; each button uses MATCH_PARENT height and fills it.
        shareParams.height = BLDensity.dp2px(36);
        shareParams.setMargins(BLDensity.dp2px(0), BLDensity.dp2px(10), BLDensity.dp2px(0), BLDensity.dp2px(0));
        layout.addView(shareLayout, shareParams);
        // copy
        copyButton = new FrameLayout(context);
        copyButton.setBackgroundResource(R.drawable.araapp_feed_video_info_share_bg);
        LinearLayout.LayoutParams copyParams = new LinearLayout.LayoutParams(0, 0);
        copyParams.width = BLDensity.dp2px(106);
        copyParams.height = LayoutParams.MATCH_PARENT;
        // With weight 1 on all three buttons, LinearLayout first gives each its 106dp, then splits
        // leftover width equally: a 360dp row minus 318dp of widths and 12dp of margins leaves
        // 30dp, so 10dp extra per button.
        copyParams.weight = 1;
        shareLayout.addView(copyButton, copyParams);
        TextView shareText = new TextView(context);
        shareText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.araapp_feed_share_icon_copy), null, null, null);
        shareText.setCompoundDrawablePadding(BLDensity.dp2px(4));
        shareText.setGravity(Gravity.CENTER);
        shareText.setText(R.string.araapp_video_header_share_copy);
        shareText.setTextColor(Color.parseColor("#ff222222"));
        shareText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BLDensity.sp2px(12));
        FrameLayout.LayoutParams shareTextParams = new FrameLayout.LayoutParams(0, 0);
        shareTextParams.width = LayoutParams.WRAP_CONTENT;
        shareTextParams.height = LayoutParams.WRAP_CONTENT;
        shareTextParams.gravity = Gravity.CENTER;
        // The negative 2dp left margin nudges only the copy label slightly left of centre.
        shareTextParams.setMargins(BLDensity.dp2px(-2), BLDensity.dp2px(0), BLDensity.dp2px(0), BLDensity.dp2px(0));
        copyButton.addView(shareText, shareTextParams);
        // moment
        momentShareButton = new FrameLayout(context);
        momentShareButton.setBackgroundResource(R.drawable.araapp_feed_video_info_share_bg);
        LinearLayout.LayoutParams momentParams = new LinearLayout.LayoutParams(0, 0);
        momentParams.width = BLDensity.dp2px(106);
        momentParams.height = LayoutParams.MATCH_PARENT;
        // The 6dp left margins here and on wechatShareButton make the only gaps between the three
        // buttons.
        momentParams.setMargins(BLDensity.dp2px(6), BLDensity.dp2px(0), BLDensity.dp2px(0), BLDensity.dp2px(0));
        momentParams.weight = 1;
        shareLayout.addView(momentShareButton, momentParams);
        TextView momentShareText = new TextView(context);
        momentShareText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.araapp_feed_share_icon_moment), null, null, null);
        momentShareText.setCompoundDrawablePadding(BLDensity.dp2px(4));
        momentShareText.setGravity(Gravity.CENTER);
        momentShareText.setText(R.string.araapp_video_header_share_moment);
        momentShareText.setTextColor(Color.parseColor("#ff222222"));
        momentShareText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BLDensity.sp2px(12));
        FrameLayout.LayoutParams momentShareTextParams = new FrameLayout.LayoutParams(0, 0);
        momentShareTextParams.width = LayoutParams.WRAP_CONTENT;
        momentShareTextParams.height = LayoutParams.WRAP_CONTENT;
        momentShareTextParams.gravity = Gravity.CENTER;
        momentShareButton.addView(momentShareText, momentShareTextParams);
        // wechat
        wechatShareButton = new FrameLayout(context);
        wechatShareButton.setBackgroundResource(R.drawable.araapp_feed_video_info_share_bg);
        LinearLayout.LayoutParams wechatParams = new LinearLayout.LayoutParams(0, 0);
        wechatParams.width = BLDensity.dp2px(106);
        wechatParams.height = LayoutParams.MATCH_PARENT;
        wechatParams.setMargins(BLDensity.dp2px(6), BLDensity.dp2px(0), BLDensity.dp2px(0), BLDensity.dp2px(0));
        wechatParams.weight = 1;
        shareLayout.addView(wechatShareButton, wechatParams);
        TextView wechatShareText = new TextView(context);
        wechatShareText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.araapp_feed_share_icon_wechat), null, null, null);
        wechatShareText.setCompoundDrawablePadding(BLDensity.dp2px(4));
        wechatShareText.setGravity(Gravity.CENTER);
        wechatShareText.setMaxLines(3);
        wechatShareText.setText(R.string.araapp_video_header_share_wx);
        wechatShareText.setTextColor(Color.parseColor("#ff222222"));
        wechatShareText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BLDensity.sp2px(12));
        FrameLayout.LayoutParams wechatShareTextParams = new FrameLayout.LayoutParams(0, 0);
        wechatShareTextParams.width = LayoutParams.WRAP_CONTENT;
        wechatShareTextParams.height = LayoutParams.WRAP_CONTENT;
        wechatShareTextParams.gravity = Gravity.CENTER;
        wechatShareButton.addView(wechatShareText, wechatShareTextParams);

        return layout;
    }

    /**
     * Order matters: inflate must run first because the listener calls below dereference fields it
     * assigns.
     */
    protected void initView(Context context) {
        addView(inflate(context));
        headerLayout.setOnClickListener(this);
        arrowView.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        momentShareButton.setOnClickListener(this);
        wechatShareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Header and arrow taps run the same branch, so both act as one toggle that flips expanded
        // and applies it at once.
        if (view == arrowView || view == headerLayout) {
            expanded = !expanded;
            if (expanded) {
                expand();
            } else {
                collapse();
            }
        } else if (view == copyButton) {
            // Copies the item's URL through the application context, then shows the confirmation
            // string from resources.
            BLCilpboard.addCopyText(AppContext.getAppContext(), item.getURL());
            BLUtils.show(AppContext.getAppContext(), getResources().getString(R.string.araapp_video_header_share_copy_success));
        } else if (view == momentShareButton) {
            // The share implementation is looked up on every tap and may be missing; when
            // getShareImpl returns null the tap does nothing. momentShareButton passes 1 as the
            // first shareTo argument and wechatShareButton passes 0.
            IShare ishare = FeedApp.getSingleton().getShareManger().getShareImpl();
            if (ishare != null) {
                ishare.shareTo(1, item);
            }
        } else if (view == wechatShareButton) {
            IShare ishare = FeedApp.getSingleton().getShareManger().getShareImpl();
            if (ishare != null) {
                ishare.shareTo(0, item);
            }
        }
    }

    /**
     * Binds a new item. A null item is ignored and leaves the previous item and every view
     * unchanged; otherwise each line is filled or hidden on its own, and the arrow is shown only
     * when there is something to expand.
     */
    public void updateItem(RelateHeaderInfoItem item) {
        if (null == item) return;
        this.item = item;
        // The title falls back to the description when the title is empty, and to empty text when
        // both are; either way the text goes through Utils.fromHtml and is set as spannable.
        String title = "";
        if (!TextUtils.isEmpty(this.item.getTitle())) {
            title = this.item.getTitle();
        } else if (!TextUtils.isEmpty(this.item.getDesc())) {
            title = this.item.getDesc();
        }
        titleView.setText(Utils.fromHtml(title), TextView.BufferType.SPANNABLE);
        String playCount = item.getPlayCount();
        // Numeric counts within the int range are reformatted; any other text is shown as given.
        if (BLStringUtil.isNumber(playCount)) {
            try {
                // For example, "3000000000" exceeds the int range, so Integer.valueOf throws, the
                // catch logs it and the raw digits are shown.
                playCount = Utils.convertCommentCount(Integer.valueOf(playCount));
            } catch (NumberFormatException e) {
                Logger.e(e);
            }
        }
        // Checked after conversion, so it hides the line for a missing count or for text that is
        // exactly "0" at this point; any other text gets the fixed suffix appended and is shown.
        if (TextUtils.isEmpty(playCount) || "0".equals(playCount)) {
            if (playCountView.getVisibility() != View.GONE) {
                playCountView.setVisibility(View.GONE);
            }
        } else {
            if (playCountView.getVisibility() != View.VISIBLE) {
                playCountView.setVisibility(View.VISIBLE);
            }
            playCount = playCount + "次播放";
            playCountView.setText(playCount);
        }
        // Expandable unless the publish time is 0 and the description is empty: time 0 with
        // description "abc" is expandable, while time 0 with an empty description hides the arrow.
        boolean isExpandable = 0 == this.item.getPublishTime() && TextUtils.isEmpty(this.item.getDesc()) ? false : true;
        if (isExpandable) {
            if (arrowView.getVisibility() != View.VISIBLE) {
                arrowView.setVisibility(View.VISIBLE);
            }
            // Brings the publish-time and description lines in line with the current expanded flag
            // for this item.
            toggle();
        } else {
            if (arrowView.getVisibility() != View.GONE) {
                arrowView.setVisibility(View.GONE);
            }
        }
        if (0 != this.item.getPublishTime()) {
            String publishTime = "";
            try {
                // Formats the time with a year-month-day pattern through DateUtil.msToUtc and
                // appends a string resource; any exception is logged and leaves empty text.
                publishTime = DateUtil.msToUtc(this.item.getPublishTime(), "yyyy年MM月dd日") + getResources().getString(R.string.araapp_feed_video_pub);
            } catch (Exception e) {
                Logger.e(e);
            }
            publishTimeView.setText(publishTime);
            // Hidden here only when formatting produced empty text; otherwise the line keeps the
            // visibility toggle chose above.
            if (TextUtils.isEmpty(publishTime) && publishTimeView.getVisibility() != View.GONE) {
                publishTimeView.setVisibility(View.GONE);
            }
        } else {
            // With no publish time the line is hidden whatever expanded says, and expand and
            // collapse leave it alone since both require a nonzero time.
            if (publishTimeView.getVisibility() != View.GONE) {
                publishTimeView.setVisibility(View.GONE);
            }
        }
        // Only the text is set here; visibility of a non-empty description stays with expand and
        // collapse, and an empty one is forced hidden.
        if (!TextUtils.isEmpty(this.item.getDesc())) {
            descView.setText(Utils.fromHtml(this.item.getDesc()), TextView.BufferType.SPANNABLE);
        } else {
            if (this.descView.getVisibility() != View.GONE) {
                this.descView.setVisibility(View.GONE);
            }
        }
    }
}
