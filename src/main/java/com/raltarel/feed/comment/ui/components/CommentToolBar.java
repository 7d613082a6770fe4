/*
 * Builds a horizontal comment bar in code. The row holds a weighted text field that fills the free
 * width, then a comment bubble with a count badge, a favourite button and a share button, each in
 * its own frame. Taps on the text field and on the three frames all pass the tapped view to the
 * single ItemLongClickListener through onItemLongClick, so the receiver tells them apart by view
 * id. Every constructor runs initViews before returning, and setCommentCount and setFavIcon rely
 * on that because they touch views built there. The like and share frames are shown or hidden
 * once, at construction, from FeedSettings.
 */
package com.raltarel.feed.comment.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.LayoutParamsUtils;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.comment.ItemLongClickListener;
import com.elbebex.mastersim.R;

public class CommentToolBar extends LinearLayout {

    protected TextView inputView;
    protected FrameLayout bubbleLayout; 
    protected FrameLayout likeLayout; 
    protected ImageView favIcon;
    protected FrameLayout shareLayout; 
    /**
     * Badge drawn over the comment icon; it stays hidden until a positive count arrives.
     */
    protected TextView countBadge;

    /**
     * Last count stored by setCommentCount, already clamped to zero or above.
     */
    protected int commentCount;
    /**
     * Mirrors the icon shown by favIcon; it is false by default, matching the unselected drawable
     * set in initViews.
     */
    protected boolean favSelected;

    /**
     * Shared by all four clickable views; while it is null, taps are ignored.
     */
    protected ItemLongClickListener listener;

    public boolean isFavSelected() {
        return favSelected;
    }

    /**
     * Clamps negatives to zero, then changes the badge and the input text together. For 12, the
     * badge shows the formatted 12 and the input shows araapp_feed_news_comment. For -3, the
     * stored count is 0, the badge is gone and the input shows araapp_feed_news_comment_sofa.
     */
    public void setCommentCount(int count) {
        if (count < 0){
            count = 0;
        }
        this.commentCount = count;

        if (count > 0) {
            FeedUtils.setVisibilityIfChanged(countBadge, View.VISIBLE);
            countBadge.setText(FeedUtils.formatCommentCount(count));
            inputView.setText(R.string.araapp_feed_news_comment);
        } else {
            FeedUtils.setVisibilityIfChanged(countBadge, View.GONE);
            inputView.setText(R.string.araapp_feed_news_comment_sofa);
        }
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Stores the state and swaps the drawable in one step, so isFavSelected agrees with the icon
     * on screen.
     */
    public void setFavIcon(boolean favSelected){
        this.favSelected = favSelected;
        favIcon.setImageResource(favSelected ? R.drawable.araapp_feed_comment_bar_fav_selected :
                R.drawable.araapp_feed_comment_bar_fav);
    }

    public CommentToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CommentToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CommentToolBar(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Children are added in a fixed order and no orientation is set, so LinearLayout's horizontal
     * default lays them out left to right: input, bubble, like, share.
     */
    protected void initViews(Context context) {
        setBackgroundResource(R.drawable.araapp_feed_comment_toolbar_bg);
        setPadding(DisplayUtils2.dip2px(15), 0, DisplayUtils2.dip2px(15), 0);

        inputView = new TextView(context);
        inputView.setId(R.id.feed_cmt_toolbar_input);
        inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(v);
                }
            }
        });
        inputView.setPadding(DisplayUtils2.dip2px(12), 0, 0, 0);
        inputView.setBackgroundResource(R.drawable.araapp_feed_comment_btn_bg);
        inputView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        inputView.setText(R.string.araapp_feed_news_comment);
        inputView.setTextColor(getResources().getColor(R.color.araapp_feed_write_comment_text));
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Drawable imageDrawable = getResources().getDrawable(R.drawable.araapp_feed_comment_pen_write);
        inputView.setCompoundDrawablesWithIntrinsicBounds(imageDrawable, null, null, null);
        inputView.setCompoundDrawablePadding(DisplayUtils2.dip2px(6));
        // Width 0 with weight 1 lets the input take all the width left over after the three frames
        // and their margins are measured.
        LinearLayout.LayoutParams inputLayoutParams = new LayoutParams(0, DisplayUtils2.dip2px(32));
        inputLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        inputLayoutParams.weight = 1;
        addView(inputView, inputLayoutParams);

        bubbleLayout = new FrameLayout(context);
        bubbleLayout.setId(R.id.feed_cmt_toolbar_bubble);
        bubbleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(v);
                }
            }
        });
        LinearLayout.LayoutParams bubbleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Margins, not padding, space the frames apart, so each gap lies outside that frame's
        // clickable area.
        bubbleLayoutParams.leftMargin = DisplayUtils2.dip2px(28);
        addView(bubbleLayout, bubbleLayoutParams);

        likeLayout = new FrameLayout(context);
        likeLayout.setId(R.id.feed_cmt_toolbar_like);
        LayoutParams likeLayoutParams = LayoutParamsUtils.newLinearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        likeLayoutParams.leftMargin = DisplayUtils2.dip2px(16);
        addView(likeLayout, likeLayoutParams);

        favIcon = new ImageView(context);
        favIcon.setImageResource(R.drawable.araapp_feed_comment_bar_fav);
        FrameLayout.LayoutParams favIconParams = LayoutParamsUtils.newFrameLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        favIconParams.leftMargin = DisplayUtils2.dip2px(3);
        favIconParams.rightMargin = DisplayUtils2.dip2px(3);
        favIconParams.gravity = Gravity.CENTER;
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(v);
                }
            }
        });

        likeLayout.addView(favIcon, favIconParams);
        // GONE rather than INVISIBLE drops the like frame and its 16dp margin out of the row, so
        // the input widens to fill the space.
        if (!FeedSettings.isFavEnabled()) {
            likeLayout.setVisibility(View.GONE);
        }

        shareLayout = new FrameLayout(context);
        shareLayout.setId(R.id.feed_cmt_toolbar_share);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(v);
                }
            }
        });
        shareLayout.setPadding(DisplayUtils2.dip2px(3), 0, DisplayUtils2.dip2px(3), 0);
        LinearLayout.LayoutParams shareLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        shareLayoutParams.leftMargin = DisplayUtils2.dip2px(16);
        addView(shareLayout, shareLayoutParams);
        // Same rule as the like frame: when sharing is off, the share frame takes no space.
        if (!FeedSettings.isShareEnabled()) {
            shareLayout.setVisibility(View.GONE);
        }
        ImageView commentIcon = new ImageView(context);
        commentIcon.setImageResource(R.drawable.araapp_feed_comment_icon_comment);
        commentIcon.setScaleType(ImageView.ScaleType.CENTER);
        FrameLayout.LayoutParams commentIconParams = new FrameLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_comment_bar_icon),
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_comment_bar_bubble));
        commentIconParams.leftMargin = DisplayUtils2.dip2px(3);
        commentIconParams.rightMargin = DisplayUtils2.dip2px(3);
        commentIconParams.gravity = Gravity.CENTER;
        // The icon is added before the badge, so the FrameLayout draws the badge on top of it.
        bubbleLayout.addView(commentIcon, commentIconParams);

        countBadge = new TextView(context);
        countBadge.setVisibility(View.GONE);
        countBadge.setBackgroundResource(R.drawable.araapp_feed_comment_badge_bg);
        countBadge.setPadding(DisplayUtils2.dip2px(3), 0, DisplayUtils2.dip2px(3), 0);
        countBadge.setTextColor(getResources().getColor(R.color.araapp_feed_action_comment_text));
        countBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);

        FrameLayout.LayoutParams countBadgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Places the badge's top-left corner 15dp right of and 8.5dp below the bubble frame's
        // top-left corner.
        countBadgeParams.leftMargin = DisplayUtils2.dip2px(15);
        countBadgeParams.topMargin = DisplayUtils2.dip2px(8.5f);
        bubbleLayout.addView(countBadge, countBadgeParams);

        ImageView shareIcon = new ImageView(context);
        shareIcon.setImageResource(R.drawable.araapp_feed_comment_icon_repost);
        shareIcon.setScaleType(ImageView.ScaleType.CENTER);
        FrameLayout.LayoutParams shareIconParams = new FrameLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.araapp_feed_comment_bar_icon),
                getResources().getDimensionPixelOffset(R.dimen.araapp_feed_comment_bar_icon));
        shareIconParams.gravity = Gravity.CENTER;
        shareLayout.addView(shareIcon, shareIconParams);
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setListener(ItemLongClickListener listener) {
        this.listener = listener;
    }
}
