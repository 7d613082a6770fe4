/*
 * Builds and binds one comment row. initView creates the whole view tree in code: the avatar, the
 * name and like row, the expandable comment text, the date/reply/delete row, the hot-reply block
 * and a floating "+1" label, plus two animator sets. updateItem fills these from the CommentItem
 * held in mItem, syncing the like icon and stopping animations so a reused cell carries nothing
 * over from its previous item. A tap on the like area flips the item's liked flag and calls
 * updateLike, which treats the icon's selected state as the record of what is already on screen.
 * Like and delete clicks are also passed to mChildListener along with this cell.
 */
package com.raltarel.feed.comment.ui.cells;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.BLDate;
import app.common.base.Logger;
import com.raltarel.core.android.BLDensity;
import com.raltarel.core.image.ImageLoader;
import com.raltarel.core.ui.widget.RoundImageView;
import com.raltarel.feed.FeedConfig;
import com.raltarel.feed.R;
import com.raltarel.feed.Utils;
import com.raltarel.feed.comment.model.CommentItem;
import com.raltarel.feed.comment.ui.components.CommentHotReplyLayout;
import com.elbebex.comment.ExpandableTextView;

public class CommentCell extends CommentBaseCell {
    protected RoundImageView mAvatar;
    protected TextView mUserName;
    protected LinearLayout mContent;
    protected TextView mLikeView;
    protected ImageView mLikeIcon;
    protected TextView mLikeAnim;
    protected ExpandableTextView mComment;
    protected TextView mDateView;
    protected View mDot;
    protected TextView mReplyView;
    protected RelativeLayout mTimeAndReply;
    protected TextView mDeleteView;
    protected CommentHotReplyLayout mHotReply;

    /**
     * Both animator sets are assigned only in initView, and the helper methods below use them
     * without null checks, so initView must have run before any of those helpers is called.
     */
    private AnimatorSet likeTextAnimator;    // 喜爱动效文本动画集
    private AnimatorSet likeIconAnimator;    // 喜爱动效图标动画集

    public CommentCell(Context context) {
        super(context);
    }

    /**
     * A positive count shows the formatted number, coloured by liked state. A zero or negative
     * count shows the fixed up-vote string in the neutral colour, so a liked item with count 0
     * still looks neutral.
     */
    private void refreshLikeView() {
        if (mItem.getLikeCount() > 0) {
            mLikeView.setText(Utils.convertCommentCount(mItem.getLikeCount()));
            mLikeView.setTextColor(mItem.isLiked() ? 0xFFFA3D3D : 0xFF979FAC);
        } else {
            mLikeView.setText(R.string.appara_feed_up);
            mLikeView.setTextColor(0xFF979FAC);
        }
    }

    /**
     * Uses end() rather than leaving a run in progress, so the animated alpha and scale jump to
     * their final values instead of freezing on an intermediate frame.
     */
    private void stopLikeAnimations() {
        if (likeTextAnimator.isRunning()) {
            likeTextAnimator.end();
        }
        if (likeIconAnimator.isRunning()) {
            likeIconAnimator.end();
        }
    }

    /**
     * Any run still in progress is ended first, so a quick second like replays the fade from the
     * start.
     */
    private void playLikeTextAnimation() {
        if (likeTextAnimator.isRunning()) {
            likeTextAnimator.end();
        }
        likeTextAnimator.start();
    }

    private void playLikeIconAnimation() {
        if (likeIconAnimator.isRunning()) {
            likeIconAnimator.end();
        }
        // The pivot is set to the icon's measured centre on each play because the measured size
        // exists only after layout. Setting it here makes the scale grow from the middle. Integer
        // division applies, so a 25-pixel width gives a pivot of 12.
        mLikeIcon.setPivotX(mLikeIcon.getMeasuredWidth() / 2);
        mLikeIcon.setPivotY(mLikeIcon.getMeasuredHeight() / 2);
        likeIconAnimator.start();
    }

    /**
     * The cell acts as a RelativeLayout parent. The avatar is pinned left, and mContent, a
     * vertical column to its right, stacks the name/like row, the comment, the date/reply/delete
     * row and the hot-reply block in that order.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);
        mAvatar = new RoundImageView(context);
        mAvatar.setId(R.id.feed_cmt_avatar);
        // The avatar is 36dp with a 13dp top margin, the same as the name's top margin, so the
        // avatar and the name start level.
        int imgSize = BLDensity.dp2px(36);
        RelativeLayout.LayoutParams icParams = new RelativeLayout.LayoutParams(imgSize, imgSize);
        icParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        icParams.leftMargin = BLDensity.dp2px(15);
        icParams.topMargin = BLDensity.dp2px(13);
        icParams.rightMargin = BLDensity.dp2px(9);
        addView(mAvatar, icParams);

        mContent = new LinearLayout(context);
        mContent.setId(R.id.feed_cmt_content);
        mContent.setPadding(0, 0, 0, BLDensity.dp2px(4));
        mContent.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT combined with RIGHT_OF makes the column fill the width left over after the
        // avatar and its margins.
        contentParams.addRule(RelativeLayout.RIGHT_OF, mAvatar.getId());
        addView(mContent, contentParams);

        RelativeLayout topLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams lyParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mContent.addView(topLayout, lyParams);


        mUserName = new TextView(context);
        mUserName.setId(R.id.feed_cmt_nickname);
        mUserName.setSingleLine(true);
        mUserName.setTextColor(0xFF858A94);
        mUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mUserName.setPadding(0, 0, 0, BLDensity.dp2px(5));

        LinearLayout likeLayout = new LinearLayout(context);
        likeLayout.setId(R.id.feed_cmt_like);
        likeLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding rather than margin is used so the clickable area grows around the icon and
        // count. The 13dp top padding matches the name's top margin.
        likeLayout.setPadding(BLDensity.dp2px(10), BLDensity.dp2px(13),
                BLDensity.dp2px(15), BLDensity.dp2px(5));
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // This rule refers to likeLayout by id, which is why that id is set before the rule. The
        // single-line name stops short of the like block.
        nameParams.addRule(RelativeLayout.LEFT_OF, likeLayout.getId());
        nameParams.topMargin = BLDensity.dp2px(13);
        topLayout.addView(mUserName, nameParams);
        RelativeLayout.LayoutParams likeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Both the name and the like block have 5dp bottom padding, so aligning their bottoms puts
        // their text on the same baseline area.
        likeParams.addRule(RelativeLayout.ALIGN_BOTTOM, mUserName.getId());
        likeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topLayout.addView(likeLayout, likeParams);
        likeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model must be flipped before updateLike runs, because updateLike compares
                // the new flag with the icon's selected state to choose like or unlike. The
                // listener hears about the tap only after the local update.
                mItem.setLiked(!mItem.isLiked());
                updateLike();
                if (mChildListener != null) {
                    mChildListener.onCellChildClickListener(v, CommentCell.this);
                }
            }
        });

        mLikeIcon = new ImageView(context);

        LinearLayout.LayoutParams liParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        mLikeIcon.setPadding(0, 0, BLDensity.dp2px(2), 0);
        // The selector drawable follows setSelected, which updateItem and updateLike toggle.
        mLikeIcon.setImageResource(R.drawable.araapp_feed_comment_like_selector);
        likeLayout.addView(mLikeIcon, liParams);

        mLikeView = new TextView(context);
        mLikeView.setSingleLine(true);
        mLikeView.setTextColor(0xFF979FAC);
        mLikeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        LinearLayout.LayoutParams lkParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        likeLayout.addView(mLikeView, lkParams);

        mComment = new ExpandableTextView(context);
        mComment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mComment.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        mComment.setEllipsize(TextUtils.TruncateAt.END);
        // The comment is collapsed to six lines with a trailing ellipsis. The reply header
        // subclass lifts this cap.
        mComment.setMaxLines(6);
        LinearLayout.LayoutParams commentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        commentParams.topMargin = BLDensity.dp2px(4);
        commentParams.rightMargin = BLDensity.dp2px(15);
        mContent.addView(mComment, commentParams);

        mTimeAndReply = new RelativeLayout(context);
        LinearLayout.LayoutParams trlParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        trlParams.topMargin = BLDensity.dp2px(11);
        trlParams.rightMargin = BLDensity.dp2px(15);
        // 11dp is the starting bottom margin; updateItem switches it to 9dp when the item has
        // replies.
        trlParams.bottomMargin = BLDensity.dp2px(11);
        mContent.addView(mTimeAndReply, trlParams);


        mDateView = new TextView(context);
        mDateView.setId(R.id.feed_cmt_date);
        mDateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mDateView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        RelativeLayout.LayoutParams dParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        dParams.addRule(RelativeLayout.CENTER_VERTICAL);
        dParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mTimeAndReply.addView(mDateView, dParams);

        mDot = new View(context);
        mDot.setId(R.id.feed_cmt_dot);
        mDot.setBackgroundResource(R.drawable.araapp_feed_comment_reply_dot);
        RelativeLayout.LayoutParams dtParams = new RelativeLayout.LayoutParams(BLDensity.dp2px(2),
                BLDensity.dp2px(2));
        dtParams.leftMargin = BLDensity.dp2px(5);
        dtParams.rightMargin = BLDensity.dp2px(5);
        dtParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The date, dot and reply label form a left-to-right chain through RIGHT_OF rules, so each
        // id must be set before the next rule uses it.
        dtParams.addRule(RelativeLayout.RIGHT_OF, mDateView.getId());
        mTimeAndReply.addView(mDot, dtParams);

        mReplyView = new TextView(context);
        mReplyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mReplyView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        mReplyView.setText(R.string.araapp_feed_news_comment_reply);
        RelativeLayout.LayoutParams rpParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rpParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rpParams.addRule(RelativeLayout.RIGHT_OF, mDot.getId());
        mTimeAndReply.addView(mReplyView, rpParams);

        // This check runs once, at build time. updateItem in this class never sets the dot or
        // reply label visible again, so with comments disabled they stay gone.
        if (!FeedConfig.isCommentsEnable()) {
            mDot.setVisibility(GONE);
            mReplyView.setVisibility(GONE);
        }

        mDeleteView = new TextView(context);
        // The cell does nothing itself on delete; the listener receives the clicked view and this
        // cell.
        mDeleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChildListener != null) {
                    mChildListener.onCellChildClickListener(v, CommentCell.this);
                }
            }
        });
        mDeleteView.setId(R.id.feed_cmt_delete);
        mDeleteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mDeleteView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        mDeleteView.setText(R.string.araapp_feed_news_comment_delete);
        // The delete view starts hidden. updateItem shows it only when comments are enabled and
        // mItem.isSelf() is true.
        mDeleteView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams dlParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        dlParams.addRule(RelativeLayout.CENTER_VERTICAL);
        dlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        mTimeAndReply.addView(mDeleteView, dlParams);

        //热评
        mHotReply = new CommentHotReplyLayout(context);
        mHotReply.setVisibility(View.GONE);
        LinearLayout.LayoutParams htParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        htParams.rightMargin = BLDensity.dp2px(15);
        htParams.bottomMargin = BLDensity.dp2px(9);
        mContent.addView(mHotReply, htParams);

        // The "+1" label starts fully transparent and is added to the cell last, so it draws above
        // the other children at the top-right, 20dp in.
        mLikeAnim = new TextView(context);
        mLikeAnim.setAlpha(0);
        mLikeAnim.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mLikeAnim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLikeAnim.setTextColor(getResources().getColor(R.color.araapp_feed_red_500));
        mLikeAnim.setText("+1");
        RelativeLayout.LayoutParams aParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        aParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        aParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        aParams.rightMargin = BLDensity.dp2px(20);

        addView(mLikeAnim, aParams);


        likeTextAnimator = new AnimatorSet();
        likeIconAnimator = new AnimatorSet();

        // Both alpha animators start together. The fade-in runs from 0 to 600 ms; the fade-out
        // waits 1000 ms and runs until 1300 ms, so the label is fully shown between 600 and 1000
        // ms.
        ObjectAnimator animDisplay = ObjectAnimator.ofFloat(mLikeAnim, "alpha", 0f, 1f);
        animDisplay.setDuration(600);
        ObjectAnimator animHide = ObjectAnimator.ofFloat(mLikeAnim, "alpha", 1f, 0f);
        animHide.setDuration(300);
        animHide.setStartDelay(1000);

        likeTextAnimator.play(animDisplay).with(animHide);

        // Both axes scale from 0.1 to 1.0 over 300 ms together, giving a pop that ends at normal
        // size.
        ObjectAnimator animIconX = ObjectAnimator.ofFloat(mLikeIcon, "scaleX", 0.1f, 1.0f);
        animIconX.setDuration(300);
        ObjectAnimator animIconY = ObjectAnimator.ofFloat(mLikeIcon, "scaleY", 0.1f, 1.0f);
        animIconY.setDuration(300);

        likeIconAnimator.play(animIconX).with(animIconY);
    }

    /**
     * updateItem is called again for each new item on the same view. For that reason the avatar,
     * like state, comment text and reply label are reset in both branches rather than only when
     * they change.
     */
    @Override
    public void updateItem(CommentItem item) {
        super.updateItem(item);
        Logger.d("avatar:" + item.getUserAvatar());
        if (item.isEmptyAvatar()) {
            mAvatar.setImageResource(R.drawable.araapp_feed_default_round_head);
        } else {
            ImageLoader.getInstance().loadImage(item.getUserAvatar(), mAvatar);
        }

        // This syncs the icon's selected state to the model without animating. updateLike later
        // compares the two, so the next tap starts from the state bound here.
        if (mItem.isLiked() && !mLikeIcon.isSelected()) {
            mLikeIcon.setSelected(true);
        } else if (!mItem.isLiked() && mLikeIcon.isSelected()) {
            mLikeIcon.setSelected(false);
        }
        refreshLikeView();
        // Stopping the animations here keeps an animation started for the previous item from
        // running on this one.
        stopLikeAnimations();

        mUserName.setText(item.getUserName());
        String cont = mItem.getContent();
        if (mItem.getQuoteReplys() != null && mItem.getQuoteReplys() != null && mItem.getQuoteReplys().size() > 0) {
            // Only the first quoted reply is shown. It is appended after "//" as "@name：content".
            CommentItem refComment = mItem.getQuoteReplys().get(0);
            String contentFlag = "//";
            String userNameFlag = "@";
            String colonFlag = "：";
            String end = cont + contentFlag;
            // Example: content "Nice", quoted name "Ann", quoted text "Hi". This gives end
            // "Nice//" (6), userName 10 and End "Nice//@Ann：Hi" (13). Span [0,6) covers "Nice//",
            // [6,10) covers "@Ann" in its own colour, and [10,13) covers "：Hi".
            int content = end.length();
            int userName = (end + userNameFlag + refComment.getUserName()).length();
            String End = end + userNameFlag + refComment.getUserName() + colonFlag + refComment.getContent();

            SpannableStringBuilder spannableString = new SpannableStringBuilder(End);
            spannableString.setSpan(new ForegroundColorSpan(0xFF222222), 0, content,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(0xFF456695), content, userName,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(0xFF222222), userName, End.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            mComment.setText(spannableString);
        } else {
            mComment.setText(cont);
        }

        mDateView.setText(Utils.convertCommentTime(mItem.getDate()));
        // With replies, the label becomes a padded pill showing the formatted count before the
        // reply string. Without replies, the padding and background (resource 0) are cleared so a
        // reused view loses the pill.
        if (mItem.getReplyCount() > 0) {
            mReplyView.setBackgroundResource(R.drawable.araapp_feed_comment_reply_bg);
            mReplyView.setText(Utils.convertCommentCount(mItem.getReplyCount())
                    + getResources().getString(R.string.araapp_feed_news_comment_reply));
            mReplyView.setPadding(BLDensity.dp2px(12), BLDensity.dp2px(5), BLDensity.dp2px(12), BLDensity.dp2px(5));
        } else {
            mReplyView.setText(R.string.araapp_feed_news_comment_reply);
            mReplyView.setPadding(0, 0, 0, 0);
            mReplyView.setBackgroundResource(0);
        }
        // The delete view is only touched when comments are enabled; otherwise it keeps the GONE
        // state set in initView.
        if (FeedConfig.isCommentsEnable()) {
            if (mItem.isSelf()) {
                Utils.setViewVisibale(mDeleteView, VISIBLE);
            } else {
                Utils.setViewVisibale(mDeleteView, GONE);
            }
        }

        // The existing params are reused, and the null branch builds fresh ones only for a view
        // that has none. setLayoutParams, which requests a new layout, is called only when the
        // bottom margin actually changes.
        LinearLayout.LayoutParams trlParams = (LinearLayout.LayoutParams) mTimeAndReply.getLayoutParams();
        if (trlParams == null) {
            trlParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            trlParams.topMargin = BLDensity.dp2px(11);
            trlParams.rightMargin = BLDensity.dp2px(15);
        }
        int dp11 = BLDensity.dp2px(11);
        int bottomMargin = (mItem.getReplyCount() > 0) ? BLDensity.dp2px(9) : dp11;

        if (trlParams.bottomMargin != bottomMargin) {
            trlParams.bottomMargin = bottomMargin;
            mTimeAndReply.setLayoutParams(trlParams);
        }
        // 评论时间
        mDateView.setText(BLDate.makeTimeString(item.getDate() / 1000, "MM-dd HH:mm"));
        // 展示热评
        if (mItem.hasHotReplys()) {
            // The total reply count is passed to the hot-reply block together with the hot
            // replies.
            mHotReply.setCommentHotReply(mItem.getHotReplys(), mItem.getReplyCount());
            mHotReply.setVisibility(View.VISIBLE);
        } else {
            mHotReply.setVisibility(View.GONE);
        }

    }

    /**
     * 点赞状态切换时手动更新点赞数与动效
     */
    public void updateLike() {
        // The direction comes from comparing the model flag with the icon's selected state. Liked
        // but not selected is a new like: count +1, then the "+1" fade. Not liked but selected is
        // an unlike: count -1, with no text animation. If they already match, nothing changes and
        // nothing plays, so a second call does nothing. Example: count 4, tap gives 5 with "+1";
        // tap again gives 4.
        if (mItem.isLiked() && !mLikeIcon.isSelected()) {
            mLikeIcon.setSelected(true);
            mItem.setLikeCount(mItem.getLikeCount() + 1);
            refreshLikeView();
            stopLikeAnimations();
            playLikeTextAnimation();
        } else if (!mItem.isLiked() && mLikeIcon.isSelected()) {
            mLikeIcon.setSelected(false);
            mItem.setLikeCount(mItem.getLikeCount() - 1);
            refreshLikeView();
            stopLikeAnimations();
        } else {
            return;
        }
        // Both like and unlike reach this line, so the icon pops in either direction.
        playLikeIconAnimation();
    }
}
