/*
 * Builds a reply toolbar on top of CommentToolBar that hides the inherited comment, share and
 * favorite layouts and adds a like button in their place. initView runs the parent setup first,
 * then appends a padded FrameLayout holding a centered 23dp icon. Tapping the like area flips the
 * icon's selected state and then passes the tapped view to mListener when one is set.
 */
package com.raltarel.feed.comment.ui.components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltarel.core.android.BLDensity;
import com.raltarel.feed.FeedConfig;
import com.raltarel.feed.R;
import com.raltarel.feed.Utils;

public class CommentReplyToolBar extends CommentToolBar {

    /**
     * Created in initView; updateLike and the click handler both dereference it, so neither may
     * run before initView has built the view.
     */
    private ImageView likeIcon;

    public CommentReplyToolBar(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        // The parent setup must run first: the three layouts hidden next are expected to exist by
        // the time they are hidden.
        super.initView(context);

        Utils.setViewVisibale(mCmtLayout, View.GONE);
        Utils.setViewVisibale(mShareLayout, View.GONE);
        Utils.setViewVisibale(mFavLayout, View.GONE);

        FrameLayout likeLayout = new FrameLayout(context);
        likeLayout.setId(R.id.feed_cmt_toolbar_like);
        likeLayout.setPadding(BLDensity.dp2px(9.0F), 0, BLDensity.dp2px(9.0F), 0);
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is flipped before the listener is told, so a listener reading
                // the icon sees the new state: unselected becomes selected and the reverse.
                updateLike(!likeIcon.isSelected());
                if (mListener != null) {
                    mListener.onChildClickListener(v);
                }
            }
        });
        LinearLayout.LayoutParams lpLike = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        lpLike.leftMargin = BLDensity.dp2px(22.0F);
        addView(likeLayout, lpLike);
        // The whole like area follows the share flag from FeedConfig; when that flag is off, the
        // toolbar shows none of the four actions.
        if (!FeedConfig.isShareEnable()) {
            likeLayout.setVisibility(View.GONE);
        }

        likeIcon = new ImageView(context);
        likeIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        likeIcon.setImageResource(R.drawable.araapp_feed_comment_like_selector);
        FrameLayout.LayoutParams lpLikeIcon = new FrameLayout.LayoutParams(
                BLDensity.dp2px(23.0F), BLDensity.dp2px(23.0F));
        lpLikeIcon.gravity = Gravity.CENTER;
        likeLayout.addView(likeIcon, lpLikeIcon);

    }

    /**
     * Sets only the icon's selected state and does not call the listener, so callers can restore a
     * known like state without it counting as a tap.
     */
    public void updateLike(boolean isSelected) {
        likeIcon.setSelected(isSelected);
    }
}
